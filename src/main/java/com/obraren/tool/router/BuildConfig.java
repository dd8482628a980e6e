package com.obraren.tool.router;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.obraren.tool.router";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 314;
  public static final String VERSION_NAME = "3.1.4";
}
