package com.xm.bk.bill;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.xm.bk.bill";
  public static final String BUILD_TYPE = "release";
}
