/*
 * Registers LiteOsConfigProvider as the only route of the "toolliteos" group, under
 * "/toolliteos/config"; the toolbucket provider table reaches the same class through the
 * ILiteOSConfigService interface name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import unnamed.LiteOsConfigProvider;

public class ARouter$$Group$$toolliteos implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/toolliteos/config", RouteMeta.build(RouteType.PROVIDER, LiteOsConfigProvider.class, "/toolliteos/config", "toolliteos", null, -1, -2147483648));
  }
}
