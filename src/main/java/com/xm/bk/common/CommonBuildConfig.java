/*
 * Fixed build constants for the common module: release build, debugging off.
 */
package com.xm.bk.common;

public final class CommonBuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.xm.bk.common";

  public static final String BUILD_TYPE = "release";
}
