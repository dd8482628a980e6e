/*
 * Declares the module service contract for launching a Tuia scene from a Context, scene string,
 * type and SceneAdPath, and for producing a Fox ad source that is typed only as Object. The nested
 * EmptyService ignores launch requests and hands out a plain Object as the ad source.
 */
package com.telmeno.core.base.services;

import android.content.Context;

import androidx.annotation.Keep;

import com.telmeno.core.base.common.ad.SceneAdPath;
import com.telmeno.core.base.services.base.BaseModuleService;
import com.telmeno.core.base.services.base.IModuleService;
import com.quavafen.template.StringCipher;

@Keep
public interface ITuiaAdService extends IModuleService {
    /**
     * 启动推啊
     *
     * @param path 场景路径信息
     */
    void launchTuia(Context activity, String scene, int type, SceneAdPath path);

    /**
     * 生成推啊Fox广告源实例
     */
    Object generateTuiaFoxAdSource();

    @Keep
    final class EmptyService extends BaseModuleService implements ITuiaAdService {

        public static final String ERROR_MSG = StringCipher.decrypt("");

        @Override
        public void launchTuia(Context activity, String scene, int type, SceneAdPath path) {
        }

        @Override
        public Object generateTuiaFoxAdSource() {
            // A new non-null Object is returned on each call, so callers get a value that carries
            // no ad behaviour.
            return new Object();
        }
    }
}
