/*
 * Holds fixed build settings for the category module: debugging off, a release build type and the
 * library package name.
 */
package com.xm.bk.category;

public final class CategoryBuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.xm.bk.category";

  public static final String BUILD_TYPE = "release";
}
