/*
 * Maps four group names (toolconfig, toolecpm, toolliteos, toolstatistics) to their group classes.
 * The router can then find each group's routes by the path's first segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$toolbucket implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("toolconfig", ARouter$$Group$$toolconfig.class);
    routes.put("toolecpm", ARouter$$Group$$toolecpm.class);
    routes.put("toolliteos", ARouter$$Group$$toolliteos.class);
    routes.put("toolstatistics", ARouter$$Group$$toolstatistics.class);
  }
}
