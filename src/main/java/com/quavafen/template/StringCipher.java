package com.quavafen.template;

/**
 * The app's hidden strings pass through here. They stay hidden: each call hands back the text it is
 * given and decodes nothing, so a hidden value is the empty text (or its cipher text) at run time.
 */
public final class StringCipher {
    private StringCipher() {
    }

    public static String decrypt(String text) {
        return text;
    }

    public static String decode(String text) {
        return text;
    }

    public static String encrypt(String text) {
        return text;
    }
}
