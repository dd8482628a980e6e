package com.telmeno.core.adcore.web;

/** Style 1 of the in-app web page (no title bar handling of its own). */
public class CommonWebViewStyle1Activity extends CommonWebViewActivity {
}
