/*
 * Maps the IToolWebFunctionService interface name to ToolWebFunctionProvider. Its stored path
 * "/toolwebview/provider/webviewService" keeps the capital S, matching the group table's key
 * instead of the lower-cased path stored there.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import unnamed.ToolWebFunctionProvider;

public class ARouter$$Providers$$toolwebview implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.obraren.tool.router.service.IToolWebFunctionService", RouteMeta.build(RouteType.PROVIDER, ToolWebFunctionProvider.class, "/toolwebview/provider/webviewService", "toolwebview", null, -1, -2147483648));
  }
}
