// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshFooter): the load-more footer view.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
