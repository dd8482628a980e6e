package com.xm.bk.user;

/**
 * 用户库的编译信息
 */

public final class UserBuildConfig {

    // 是否为Debug版本
    public static final boolean DEBUG = false;

    // 库的包名
    public static final String LIBRARY_PACKAGE_NAME = "com.xm.bk.user";

    // 构建类型
    public static final String BUILD_TYPE = "release";

}
