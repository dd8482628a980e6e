/*
 * Binds the select assets account dialog layout, whose ConstraintLayout root holds a close icon, a
 * LinearLayout for adding an account, a RecyclerView listing accounts and a title text, to typed
 * fields. Each inflate overload inflates the layout detached, attaches it if asked, and hands it
 * to bind. bind resolves iv_close, ll_add_assets_account, rv_account and tv_title in order and
 * throws NullPointerException naming the first that is absent. The fields only expose the views,
 * and filling the RecyclerView with an adapter is left to callers.
 */
package com.xm.bk.budget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.xm.bk.budget.R;

public final class LayoutSelectAssetsAccountDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout addAccountLayout;

  @NonNull
  public final RecyclerView accountList;

  @NonNull
  public final TextView titleText;

  /**
   * Called only by bind, after all four views have been found.
   */
  private LayoutSelectAssetsAccountDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull LinearLayout addAccountLayout,
      @NonNull RecyclerView accountList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.addAccountLayout = addAccountLayout;
    this.accountList = accountList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectAssetsAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is not attached and receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectAssetsAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so that the layout root, not the parent, is returned for
    // bind. A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_select_assets_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectAssetsAccountDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ll_add_assets_account;
      // The generic lookup casts on assignment, so a view under ll_add_assets_account that is not
      // a LinearLayout throws ClassCastException instead of reaching the null check.
      LinearLayout addAccountLayout = rootView.findViewById(id);
      if (addAccountLayout == null) {
        break missingId;
      }

      id = R.id.rv_account;
      RecyclerView accountList = rootView.findViewById(id);
      if (accountList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutSelectAssetsAccountDialogBinding((ConstraintLayout) rootView, closeIcon,
          addAccountLayout, accountList, titleText);
    }
    // For example, if only rv_account is missing, iv_close and ll_add_assets_account are found
    // first, and the message names rv_account.
    String missingId = StringCipher.decrypt("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
