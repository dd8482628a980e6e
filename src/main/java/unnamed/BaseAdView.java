/*
 * An ad wrapper that forwards the ad and its optional listener to BaseAdWrapper, with a renderView
 * that draws nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telmeno.core.adcore.core.IAdListener;

public abstract class BaseAdView<T> extends BaseAdWrapper<T> {
    public BaseAdView(T ad, @Nullable IAdListener iAdListener) {
        super(ad, iAdListener);
    }

    /**
     * Left empty, so calling it leaves the given ViewGroup and View untouched.
     */
    @Override
    public void renderView(@NonNull ViewGroup viewGroup, @NonNull View view) {
    }
}
