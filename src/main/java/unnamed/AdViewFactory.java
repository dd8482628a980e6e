/*
 * Builds a non-null FlagHolder ad view for a context inside a parent RefreshLayout.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface AdViewFactory {

    @NonNull
    FlagHolder createAdView(@NonNull Context context, @NonNull RefreshLayout parent);

}
