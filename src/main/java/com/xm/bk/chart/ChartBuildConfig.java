/*
 * Constant build settings for the chart library: release build with debug off.
 */
package com.xm.bk.chart;

public final class ChartBuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.xm.bk.chart";

  public static final String BUILD_TYPE = "release";
}
