/*
 * Binds the fragment_category_manage layout: an add row, two WrapRecyclerview lists with ids
 * rv_hide and rv_parent, and a hide label, all under a ConstraintLayout root. Inflation goes
 * through inflate into bind, which looks up the four children in declaration order. It throws on
 * the first missing one, so the returned binding has every field set.
 */
package com.xm.bk.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.tools.base.ui.widgets.WrapRecyclerview;
import com.xm.bk.category.R;

public final class FragmentCategoryManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final WrapRecyclerview rvHide;

  @NonNull
  public final WrapRecyclerview rvParent;

  @NonNull
  public final TextView tvHideText;

  private FragmentCategoryManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAdd, @NonNull WrapRecyclerview rvHide,
      @NonNull WrapRecyclerview rvParent, @NonNull TextView tvHideText) {
    this.rootView = rootView;
    this.llAdd = llAdd;
    this.rvHide = rvHide;
    this.rvParent = rvParent;
    this.tvHideText = tvHideText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is its root. Attaching, when
    // requested, happens separately just below.
    View root = inflater.inflate(R.layout.fragment_category_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryManageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_add;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      // rv_hide and rv_parent are looked up as WrapRecyclerview. findViewById casts to the
      // declared type, so a plain view with this id would throw ClassCastException at assignment.
      id = R.id.rv_hide;
      WrapRecyclerview rvHide = rootView.findViewById(id);
      if (rvHide == null) {
        break missingId;
      }

      id = R.id.rv_parent;
      WrapRecyclerview rvParent = rootView.findViewById(id);
      if (rvParent == null) {
        break missingId;
      }

      id = R.id.tv_hide_text;
      TextView tvHideText = rootView.findViewById(id);
      if (tvHideText == null) {
        break missingId;
      }

      return new FragmentCategoryManageBinding((ConstraintLayout) rootView, llAdd, rvHide, rvParent,
          tvHideText);
    }
    // id still holds the id whose lookup returned null, for example rv_parent if ll_add and
    // rv_hide were found. getResourceName turns it into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
  }
}
