/*
 * Binds the item_category layout, a LinearLayout holding a category view and a name text view,
 * into typed fields. Both inflate paths end in bind, which checks the two children by id and
 * throws NullPointerException naming the first one that is absent.
 */
package com.xm.bk.budget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.xm.bk.budget.R;
import com.xm.bk.common.ui.widgets.CategoryView;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CategoryView categoryView;

  @NonNull
  public final TextView nameText;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private ItemCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull CategoryView categoryView, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.categoryView = categoryView;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false keeps the returned view as the LinearLayout root while still
    // taking layout params from the parent. Attaching is done separately, so bind always sees that
    // root.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_logo;
      CategoryView categoryView = rootView.findViewById(id);
      if (categoryView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ItemCategoryBinding((LinearLayout) rootView, categoryView, nameText);
    }
    // id still holds the lookup that failed, either iv_logo or tv_name, so the exception text
    // names it after the StringCipher prefix.
    String missingId = StringCipher.decrypt("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
