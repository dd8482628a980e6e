/*
 * Chooses a native ad renderer for a render style number, given the context, target container and
 * ad wrapper.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import unnamed.BaseAdWrapper;

public interface INativeAdRenderFactory {
    INativeAdRender getNativeAdRender(int renderStyle, Context context, ViewGroup container, BaseAdWrapper<?> adWrapper);
}
