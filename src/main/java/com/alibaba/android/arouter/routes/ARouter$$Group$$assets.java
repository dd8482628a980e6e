/*
 * Fills the router's group table with the five "assets" routes (four activities and one provider),
 * each keyed by its path as written. Every RouteMeta carries the target class, the path in lower
 * case, the group name, an optional map from extra name to type code, priority -1 and an extra
 * value equal to Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.xm.bk.budget.ui.activity.AddAssetsAccountActivity;
import com.xm.bk.budget.ui.activity.AssetsActivity;
import com.xm.bk.budget.ui.activity.AssetsDetailActivity;
import com.xm.bk.budget.ui.activity.BankListActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.AssetsProvider;

public class ARouter$$Group$$assets implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The double-brace HashMap is an anonymous subclass whose map is built anew on each call; it
    // declares only assetType, with type code 3.
    atlas.put("/assets/account/add", RouteMeta.build(RouteType.ACTIVITY, AddAssetsAccountActivity.class, "/assets/account/add", "assets", new HashMap<String, Integer>() {{put("assetType", 3); }}, -1, -2147483648));
    atlas.put("/assets/bank/list", RouteMeta.build(RouteType.ACTIVITY, BankListActivity.class, "/assets/bank/list", "assets", null, -1, -2147483648));
    // Map keys compare case-sensitively, so this entry is found only under "/assets/myAssets" and
    // not under the lower-cased path it stores.
    atlas.put("/assets/myAssets", RouteMeta.build(RouteType.ACTIVITY, AssetsActivity.class, "/assets/myassets", "assets", null, -1, -2147483648));
    atlas.put("/assets/myAssetsDetail", RouteMeta.build(RouteType.ACTIVITY, AssetsDetailActivity.class, "/assets/myassetsdetail", "assets", new HashMap<String, Integer>() {{put("assetEntity", 9); }}, -1, -2147483648));
    atlas.put("/assets/provider", RouteMeta.build(RouteType.PROVIDER, AssetsProvider.class, "/assets/provider", "assets", null, -1, -2147483648));
  }
}
