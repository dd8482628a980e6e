/*
 * Thin typed wrappers over the default MMKV instance, each get taking the value returned when the
 * key is absent. MMKV must be initialised before the first call.
 */
package com.obraren.tool.utils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

/**
 * Key-value settings of the app, kept in the default MMKV (initialised by ToolBootstrap.init).
 */
public class PreferenceUtils {

    /**
     * Looked up on every call rather than cached.
     */
    private static MMKV store() {
        return MMKV.defaultMMKV();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return store().decodeBool(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        store().encode(key, value);
    }

    public static int getInt(String key, int defaultValue) {
        return store().decodeInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        store().encode(key, value);
    }

    public static long getLong(String key, long defaultValue) {
        return store().decodeLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        store().encode(key, value);
    }

    public static float getFloat(String key, float defaultValue) {
        return store().decodeFloat(key, defaultValue);
    }

    public static void putFloat(String key, float value) {
        store().encode(key, value);
    }

    public static double getDouble(String key, double defaultValue) {
        return store().decodeDouble(key, defaultValue);
    }

    public static void putDouble(String key, double value) {
        store().encode(key, value);
    }

    /**
     * A missing key yields the empty string.
     */
    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        return store().decodeString(key, defaultValue);
    }

    /**
     * Same as getString(key, defaultValue).
     */
    public static String getStringOrDefault(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        store().encode(key, value);
    }

    /** Typed put for the plain types; any other object is kept as its JSON text. */
    public static void put(String key, Object value) {
        if (value instanceof Boolean) {
            putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            putLong(key, (Long) value);
        } else if (value instanceof Float) {
            putFloat(key, (Float) value);
        } else if (value instanceof Double) {
            putDouble(key, (Double) value);
        } else if (value instanceof String) {
            putString(key, (String) value);
        } else {
            // A null value also ends up here and is stored as fastjson's JSON text for null.
            putString(key, JSON.toJSONString(value));
        }
    }
}
