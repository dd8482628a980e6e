/*
 * Registers the two routes of the "books" group in the router's table: each key maps to a
 * RouteMeta holding the route type (activity or fragment) and target class. The key keeps its
 * camel case, while the path given to RouteMeta is lowercased.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.xm.bk.books.ui.activity.BooksActivity;
import com.xm.bk.books.ui.fragment.BooksFragment;

import java.util.Map;

public class ARouter$$Group$$books implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/books/booksActivity", RouteMeta.build(RouteType.ACTIVITY, BooksActivity.class, "/books/booksactivity", "books", null, -1, -2147483648));
    atlas.put("/books/booksFragment", RouteMeta.build(RouteType.FRAGMENT, BooksFragment.class, "/books/booksfragment", "books", null, -1, -2147483648));
  }
}
