package com.telmeno.core.adcore.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.telmeno.core.base.BaseActivity;

/**
 * The SDK's in-app web page. It shows the address in EXTRA_URL with EXTRA_TITLE as title.
 * WebLinkHandler puts its extras under hidden keys, so from there the page opens empty.
 */
public class CommonWebViewActivity extends BaseActivity {

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
