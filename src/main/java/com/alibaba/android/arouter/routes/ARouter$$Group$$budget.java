/*
 * Adds the single route of the "budget" group, a fragment, to the router's table. Its key keeps
 * the camel case, while the path stored in RouteMeta is lowercased.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.xm.bk.budget.ui.fragment.BudgetFragment;

import java.util.Map;

public class ARouter$$Group$$budget implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/budget/budgetFragment", RouteMeta.build(RouteType.FRAGMENT, BudgetFragment.class, "/budget/budgetfragment", "budget", null, -1, -2147483648));
  }
}
