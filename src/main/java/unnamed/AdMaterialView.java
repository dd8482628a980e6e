/*
 * Contract for a view that binds an ad material, exposes its Android view and receives status
 * changes and shown events.
 */
package unnamed;

import android.view.View;

import com.telmeno.core.adcore.ad.adsources.zhike_ad.data.MaterialDto;

public interface AdMaterialView {

    void onStatusChanged(int status);

    void onShown();

    View getAdView();
    void bindMaterial(MaterialDto material);

}
