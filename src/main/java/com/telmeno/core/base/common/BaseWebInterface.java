package com.telmeno.core.base.common;

import android.content.Context;
import android.webkit.WebView;

/** Base of the JavaScript interfaces the SDK's web pages register: knows its web view and container. */
public class BaseWebInterface {

    protected final Context context;
    protected final WebView webView;
    private final IBaseWebViewContainer container;

    public BaseWebInterface(Context context, WebView webView, IBaseWebViewContainer container) {
        this.context = context;
        this.webView = webView;
        this.container = container;
    }

    public IBaseWebViewContainer getContainer() {
        return container;
    }
}
