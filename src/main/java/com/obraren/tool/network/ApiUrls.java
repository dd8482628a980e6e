package com.obraren.tool.network;

import com.obraren.tool.bucket.ToolBootstrap;

/**
 * Full URLs of the server's API.
 */
public class ApiUrls {

    /** The configured base URL (ToolConfig) followed by the path. */
    public static String getUrl(String path) {
        return ToolBootstrap.getConfig().getBaseUrl() + path;
    }
}
