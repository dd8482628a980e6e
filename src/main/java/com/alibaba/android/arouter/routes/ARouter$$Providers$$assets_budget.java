/*
 * Maps the fully qualified name of IAssetsService to AssetsProvider. A lookup by service interface
 * therefore finds the same class, path "/assets/provider" and group that the assets group table
 * registers.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import unnamed.AssetsProvider;

public class ARouter$$Providers$$assets_budget implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.xm.bk.common.services.IAssetsService", RouteMeta.build(RouteType.PROVIDER, AssetsProvider.class, "/assets/provider", "assets", null, -1, -2147483648));
  }
}
