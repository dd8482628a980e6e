package com.obraren.tool.network;

/**
 * Creates the app's POST requests.
 */
public class RequestFactory {

    public static NetRequest newRequest(String url) {
        return NetRequest.create(url);
    }
}
