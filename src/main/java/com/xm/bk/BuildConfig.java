package com.xm.bk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.xm.bk";
  public static final String BUILD_TYPE = "release";
}
