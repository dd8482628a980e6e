package unnamed;

import androidx.annotation.NonNull;

public interface ResultCallback  {
    void onResultReceived(@NonNull RefreshLayout refreshLayout);
}
