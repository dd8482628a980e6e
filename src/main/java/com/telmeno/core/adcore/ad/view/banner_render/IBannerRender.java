package com.telmeno.core.adcore.ad.view.banner_render;

import unnamed.BaseAdWrapper;

/** Fills the banner (main image) area of a native ad. */
public interface IBannerRender {
    void render(BaseAdWrapper<?> adWrapper);
}
