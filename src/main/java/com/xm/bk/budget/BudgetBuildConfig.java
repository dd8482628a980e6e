/*
 * Fixed build constants for the budget module: its application id, a release build type and
 * debugging turned off.
 */
package com.xm.bk.budget;

public final class BudgetBuildConfig {
  public static final String APPLICATION_ID= "com.xm.bk.budget";

  public static final String BUILD_TYPE= "release";

  public static final boolean DEBUG= false;
}
