/*
 * Compile-time constants for this release build; ToolBootstrap.getVersionCode returns VERSION_CODE
 * from here.
 */
package com.obraren.tool.bucket;

public final class BuildInfo {

    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = "com.obraren.tool.bucket";

    public static final String BUILD_TYPE = "release";

    public static final int VERSION_CODE = 349;

    public static final String VERSION_NAME = "3.4.9";

}
