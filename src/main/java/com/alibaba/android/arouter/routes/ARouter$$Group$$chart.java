/*
 * Fills the group table with the two "chart" routes, an activity and a fragment. Neither declares
 * typed extras, so both pass null for the extras map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.xm.bk.chart.ui.activity.ClassifyBillDetailActivity;
import com.xm.bk.chart.ui.fragment.ChartFragment;

import java.util.Map;

public class ARouter$$Group$$chart implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key "/chart/billDetail" is distinct from the bill group's "/bill/detail", and the two
    // keys lead to different activities.
    atlas.put("/chart/billDetail", RouteMeta.build(RouteType.ACTIVITY, ClassifyBillDetailActivity.class, "/chart/billdetail", "chart", null, -1, -2147483648));
    atlas.put("/chart/chartFragment", RouteMeta.build(RouteType.FRAGMENT, ChartFragment.class, "/chart/chartfragment", "chart", null, -1, -2147483648));
  }
}
