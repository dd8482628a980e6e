// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshLayout), not served by any registry.
// Called members only: the app uses it as a type in the default header/footer creators.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
