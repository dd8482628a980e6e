/*
 * Registers one group, "books", mapping that name to the class whose loadInto fills the group's
 * routes; no other group is listed here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$books implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("books", ARouter$$Group$$books.class);
  }
}
