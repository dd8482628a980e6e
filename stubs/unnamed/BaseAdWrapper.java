// Stand-in for the ad SDK's native-ad wrapper (unnamed.BaseAdWrapper), the object an ad network hands back
// for a native ad. No ad network is part of this app: a wrapper carries only what its maker sets,
// and binding/registering clicks does nothing beyond remembering the render.
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.core.IAdListener;

import java.util.List;

public abstract class BaseAdWrapper<T> {

    protected final T ad;
    private final IAdListener adListener;
    private INativeAdRender nativeAdRender;

    public BaseAdWrapper(T ad, IAdListener adListener) {
        this.ad = ad;
        this.adListener = adListener;
    }

    public IAdListener getAdListener() { return adListener; }
    public String getTitle() { return null; }
    public String getDescription() { return null; }
    public String getBtnText() { return null; }
    public String getIconUrl() { return null; }
    public List<String> getImageUrls() { return null; }
    public int getAdTagResId() { return 0; }
    public String getAdTagUrl() { return null; }

    public void setNativeAdRender(INativeAdRender render) {
        this.nativeAdRender = render;
    }

    public void bindAdContainer(ViewGroup bannerContainer, ViewGroup adContainer) {
    }

    public void registerClickViews(ViewGroup bannerContainer, List<View> clickViews) {
    }

    public abstract void renderView(ViewGroup viewGroup, View view);
}
