/*
 * Declares the module service contract for showing an Ali authorization page from an Activity and
 * reporting the outcome through an IAliCallback. The nested EmptyService implements it by only
 * logging a warning, so its outerCallback is never invoked.
 */
package com.telmeno.core.base.services;

import android.app.Activity;

import androidx.annotation.Keep;

import com.telmeno.core.base.beans.ali.IAliCallback;
import com.telmeno.core.base.services.base.BaseModuleService;
import com.telmeno.core.base.services.base.IModuleService;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringCipher;

@Keep
public interface IAliLoginService extends IModuleService {
    /**
     * 提供用户授权页面，获取授权结果
     * 回调结果为{@link IAliCallback}
     */
    void callAliLoginAuthorize(Activity activity, IAliCallback outerCallback);

    @Keep
    final class EmptyService extends BaseModuleService implements IAliLoginService {

        public static final String ERROR_MSG = StringCipher.decrypt("");

        @Override
        public void callAliLoginAuthorize(Activity activity, IAliCallback outerCallback) {
            LogUtils.logw(null, ERROR_MSG);
        }
    }
}
