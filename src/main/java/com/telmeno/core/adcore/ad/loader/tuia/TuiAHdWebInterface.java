/*
 * Object exposed to a WebView's JavaScript. The page can call close to ask the hosting container
 * to close, or reward to set the shared static reward flag. Each call is logged under the
 * interface name.
 */
package com.telmeno.core.adcore.ad.loader.tuia;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.Keep;

import com.telmeno.core.base.common.BaseWebInterface;
import com.telmeno.core.base.common.IBaseWebViewContainer;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringCipher;

import unnamed.RewardState;

@Keep
public class TuiAHdWebInterface extends BaseWebInterface{

    /**
     * Also used as the log tag.
     */
    public static final String NAME_INTERFACE= StringCipher.decrypt("");

    public TuiAHdWebInterface(Context context, WebView webView, IBaseWebViewContainer iBaseWebViewContainer) {
        super(context, webView, iBaseWebViewContainer);
    }

    @JavascriptInterface
    public void close() {
        IBaseWebViewContainer closeAble = getContainer();
        if (closeAble != null) {
            closeAble.close();
        }
        LogUtils.logi(NAME_INTERFACE, StringCipher.decrypt(""));
    }

    @JavascriptInterface
    public void reward(String type) {
        // Sets a shared static flag instead of calling back. The type argument is used only in the
        // log line.
        RewardState.rewarded = true;
        LogUtils.logi(NAME_INTERFACE, StringCipher.decrypt("")+type);
    }
}
