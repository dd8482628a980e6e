package com.telmeno.core;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telmeno.core";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 22500;
  public static final String VERSION_NAME = "2.25.0.0";
}
