package com.xm.bk.model;

/**
 * 模型库的编译信息
 */

public final class ModelBuildConfig {

    // 是否为Debug版本
    public static final boolean DEBUG = false;

    // 库的包名
    public static final String LIBRARY_PACKAGE_NAME = "com.xm.bk.model";

    // 构建类型
    public static final String BUILD_TYPE = "release";

}
