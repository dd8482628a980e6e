/*
 * Callback that receives the RefreshLayout whose result has arrived.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface ResultCallback  {
    void onResultReceived(@NonNull RefreshLayout refreshLayout);
}
