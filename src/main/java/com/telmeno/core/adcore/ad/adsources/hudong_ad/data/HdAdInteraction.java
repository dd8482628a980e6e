package com.telmeno.core.adcore.ad.adsources.hudong_ad.data;

import android.view.View;

public interface HdAdInteraction {

    /**
     * @Description 获取标签文字
     */
    String getLabel();

    /**
     * @Description 获取图片url
     */
    String getImage();

    /**
     * @Description 获取点击链接
     */
    String getJumpProtocol();

    /**
     * @Description 注册监听
     */
    void registerClickListener(View adContainer);
}
