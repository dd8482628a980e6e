/*
 * Fills the group table with the two "user" routes, both typed FRAGMENT and both without extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.xm.bk.user.ui.dialog.UserLoginDialog;
import com.xm.bk.user.ui.fragment.UserFragment;

import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // UserLoginDialog is registered with the FRAGMENT type, so the router handles it the same way
    // as UserFragment on the next entry.
    atlas.put("/user/loginFragment", RouteMeta.build(RouteType.FRAGMENT, UserLoginDialog.class, "/user/loginfragment", "user", null, -1, -2147483648));
    atlas.put("/user/userFragment", RouteMeta.build(RouteType.FRAGMENT, UserFragment.class, "/user/userfragment", "user", null, -1, -2147483648));
  }
}
