/*
 * Fills the group table with the five "category" routes: two activities, two fragments and
 * CategoryServiceImpl as the provider. The add activity declares five typed extras, and both
 * fragments declare categoryType and parentId, so the category screens agree on the codes that
 * those shared names carry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.xm.bk.category.serviceimpl.CategoryServiceImpl;
import com.xm.bk.category.ui.activity.AddCategoryActivity;
import com.xm.bk.category.ui.activity.CategoryManageActivity;
import com.xm.bk.category.ui.fragment.CategoryFragment;
import com.xm.bk.category.ui.fragment.CategoryManageFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$category implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // parentCategoryId here and parentId on the fragments both use code 4, while
    // parentCategoryName and initialName share code 8.
    atlas.put("/category/addActivity", RouteMeta.build(RouteType.ACTIVITY, AddCategoryActivity.class, "/category/addactivity", "category", new HashMap<String, Integer>() {{put("categoryType", 3); put("parentCategoryName", 8); put("category", 9); put("parentCategoryId", 4); put("initialName", 8); }}, -1, -2147483648));
    // categoryType and parentId carry the same codes as on the add route. A URI value
    // therefore converts the same way whichever of these paths it names.
    atlas.put("/category/categoryFragment", RouteMeta.build(RouteType.FRAGMENT, CategoryFragment.class, "/category/categoryfragment", "category", new HashMap<String, Integer>() {{put("categoryType", 3); put("parentId", 4); }}, -1, -2147483648));
    // Its extras map has the same contents as the one for categoryFragment but is built as a
    // separate instance.
    atlas.put("/category/categoryManageFragment", RouteMeta.build(RouteType.FRAGMENT, CategoryManageFragment.class, "/category/categorymanagefragment", "category", new HashMap<String, Integer>() {{put("categoryType", 3); put("parentId", 4); }}, -1, -2147483648));
    atlas.put("/category/manageActivity", RouteMeta.build(RouteType.ACTIVITY, CategoryManageActivity.class, "/category/manageactivity", "category", null, -1, -2147483648));
    // Provider entries take no extras map; the null here matches every provider entry in the other
    // groups.
    atlas.put("/category/provider", RouteMeta.build(RouteType.PROVIDER, CategoryServiceImpl.class, "/category/provider", "category", null, -1, -2147483648));
  }
}
