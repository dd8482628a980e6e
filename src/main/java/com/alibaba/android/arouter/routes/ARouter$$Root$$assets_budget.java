/*
 * Maps the group names "assets" and "budget" to their group classes, so the router can find either
 * group's routes by the path's first segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$assets_budget implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("assets", ARouter$$Group$$assets.class);
    routes.put("budget", ARouter$$Group$$budget.class);
  }
}
