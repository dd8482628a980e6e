/*
 * Maps the IBillService interface name to BillProvider with path "/bill/provider" and group
 * "bill", matching the provider entry of the bill group table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import unnamed.BillProvider;

public class ARouter$$Providers$$bill implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.xm.bk.common.services.IBillService", RouteMeta.build(RouteType.PROVIDER, BillProvider.class, "/bill/provider", "bill", null, -1, -2147483648));
  }
}
