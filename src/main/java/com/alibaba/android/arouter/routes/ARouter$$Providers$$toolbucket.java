/*
 * Maps four service interface names to their provider classes in one table, though each class
 * belongs to a different group: toolecpm, toolstatistics, toolliteos and toolconfig. Each
 * RouteMeta repeats the path and group of the matching group-table entry, so lookups by interface
 * and lookups by path resolve to the same class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import unnamed.EcpmProvider;
import unnamed.LiteOsConfigProvider;
import unnamed.StatisticsService;
import unnamed.ToolConfigProvider;

public class ARouter$$Providers$$toolbucket implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The order of these puts has no effect on lookups, since every key is a distinct interface
    // name.
    providers.put("com.obraren.tool.router.service.IEcpmService", RouteMeta.build(RouteType.PROVIDER, EcpmProvider.class, "/toolecpm/ecpm", "toolecpm", null, -1, -2147483648));
    providers.put("com.obraren.tool.router.service.IStatisticsService", RouteMeta.build(RouteType.PROVIDER, StatisticsService.class, "/toolstatistics/statistics", "toolstatistics", null, -1, -2147483648));
    providers.put("com.obraren.tool.router.service.ILiteOSConfigService", RouteMeta.build(RouteType.PROVIDER, LiteOsConfigProvider.class, "/toolliteos/config", "toolliteos", null, -1, -2147483648));
    providers.put("com.obraren.tool.router.service.IToolConfigService", RouteMeta.build(RouteType.PROVIDER, ToolConfigProvider.class, "/toolconfig/config", "toolconfig", null, -1, -2147483648));
  }
}
