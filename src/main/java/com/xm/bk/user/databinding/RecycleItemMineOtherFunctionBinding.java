/*
 * Binds recycle_item_mine_other_function, a LinearLayout holding one ImageView and one TextView
 * found by iv_function_icon and tv_function_name. inflate creates the view and calls bind, which
 * checks both ids before building the object.
 */
package com.xm.bk.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.xm.bk.user.R;

public final class RecycleItemMineOtherFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView functionIcon;

  @NonNull
  public final TextView functionName;

  /**
   * Private; reached only after bind has found both children.
   */
  private RecycleItemMineOtherFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView functionIcon, @NonNull TextView functionName) {
    this.rootView = rootView;
    this.functionIcon = functionIcon;
    this.functionName = functionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemMineOtherFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemMineOtherFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the new root instead of parent; addView then runs only when asked and
    // needs parent non-null.
    View root = inflater.inflate(R.layout.recycle_item_mine_other_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemMineOtherFunctionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The icon is checked first, so a view missing both children reports iv_function_icon.
      id = R.id.iv_function_icon;
      ImageView functionIcon = rootView.findViewById(id);
      if (functionIcon == null) {
        break missingId;
      }

      id = R.id.tv_function_name;
      TextView functionName = rootView.findViewById(id);
      if (functionName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new RecycleItemMineOtherFunctionBinding((LinearLayout) rootView, functionIcon,
          functionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringCipher.decrypt result followed by the failed id's resource name.
    throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
  }
}
