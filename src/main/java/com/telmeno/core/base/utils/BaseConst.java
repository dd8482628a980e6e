/*
 * Holds two shared string constants that are decoded through StringCipher when the class first
 * loads.
 */
package com.telmeno.core.base.utils;

import com.quavafen.template.StringCipher;

public class BaseConst {
    public static final String KEY_START_FROM = StringCipher.decrypt("");

    public static final String CONFIG_JSON_OBJECT = StringCipher.decrypt("");
}
