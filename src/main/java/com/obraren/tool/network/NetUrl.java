package com.obraren.tool.network;

/**
 * URL builder used by the books module; the same URLs as {@link ApiUrls}.
 */
public class NetUrl {

    public static String build(String path) {
        return ApiUrls.getUrl(path);
    }
}
