/*
 * Fills the group table with the five "bill" routes: three activities, one fragment and one
 * provider. The layout matches the other groups, with the key being the path as written and the
 * stored path its lower-cased form.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.xm.bk.bill.ui.activity.AddBillActivity;
import com.xm.bk.bill.ui.activity.AddTemplateActivity;
import com.xm.bk.bill.ui.activity.BillDetailActivity;
import com.xm.bk.bill.ui.fragment.BillFragment;

import java.util.HashMap;
import java.util.Map;

import unnamed.BillProvider;

public class ARouter$$Group$$bill implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Declares five extras. billMethod and openEntrance share code 8 and the three bean extras
    // share code 9, so values under the same code are converted alike.
    atlas.put("/bill/add", RouteMeta.build(RouteType.ACTIVITY, AddBillActivity.class, "/bill/add", "bill", new HashMap<String, Integer>() {{put("billMethod", 8); put("templateDetailBean", 9); put("openEntrance", 8); put("assetEntity", 9); put("billDetailBean", 9); }}, -1, -2147483648));
    // A FRAGMENT entry whose extras map is null, so this route declares no typed extras.
    atlas.put("/bill/billFragment", RouteMeta.build(RouteType.FRAGMENT, BillFragment.class, "/bill/billfragment", "bill", null, -1, -2147483648));
    atlas.put("/bill/detail", RouteMeta.build(RouteType.ACTIVITY, BillDetailActivity.class, "/bill/detail", "bill", new HashMap<String, Integer>() {{put("billDetailBean", 9); }}, -1, -2147483648));
    atlas.put("/bill/provider", RouteMeta.build(RouteType.PROVIDER, BillProvider.class, "/bill/provider", "bill", null, -1, -2147483648));
    atlas.put("/bill/templateActivity", RouteMeta.build(RouteType.ACTIVITY, AddTemplateActivity.class, "/bill/templateactivity", "bill", new HashMap<String, Integer>() {{put("templateDetailBean", 9); }}, -1, -2147483648));
  }
}
