package com.obraren.tool.utils;

/**
 * Debug switch of the tool module, set from ToolConfig.Builder.build().
 */
public class DebugUtils {
    private static volatile boolean debug;

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }
}
