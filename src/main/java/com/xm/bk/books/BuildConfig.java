package com.xm.bk.books;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.xm.bk.books";
  public static final String BUILD_TYPE = "release";
}
