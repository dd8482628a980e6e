/*
 * Binds the thirteen named views of dialog_edit_asset_layout to final typed fields. These are
 * three LinearLayout containers, a plain EditText for a name, two AmountEditText inputs, a close
 * image, a divider View and five text views. Callers get an instance from either inflate overload
 * or from bind on an existing tree. bind looks up every id under the root in declaration order and
 * returns only a fully populated instance; if any id is absent, it throws, naming the first
 * missing id.
 */
package com.xm.bk.budget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.tools.base.ui.widgets.AmountEditText;
import com.xm.bk.budget.R;

public final class DialogEditAssetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout background2;

  @NonNull
  public final LinearLayout background3;

  @NonNull
  public final LinearLayout background4;

  @NonNull
  public final EditText etName;

  /**
   * Declared as AmountEditText rather than EditText, so findViewById infers that type. The layout
   * must use that class at et_num, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AmountEditText etNum;

  @NonNull
  public final AmountEditText etNumAll;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvLabel4;

  @NonNull
  public final TextView tvRefresh;

  private DialogEditAssetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout background2, @NonNull LinearLayout background3,
      @NonNull LinearLayout background4, @NonNull EditText etName, @NonNull AmountEditText etNum,
      @NonNull AmountEditText etNumAll, @NonNull ImageView ivClose, @NonNull View line,
      @NonNull TextView tvDelete, @NonNull TextView tvLabel2, @NonNull TextView tvLabel3,
      @NonNull TextView tvLabel4, @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.background2 = background2;
    this.background3 = background3;
    this.background4 = background4;
    this.etName = etName;
    this.etNum = etNum;
    this.etNumAll = etNumAll;
    this.ivClose = ivClose;
    this.line = line;
    this.tvDelete = tvDelete;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLabel4 = tvLabel4;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditAssetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout parameters from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditAssetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the argument, so the inflater returns the layout's own root
    // rather than the parent, and bind receives that root. Attaching is done separately with
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edit_asset_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditAssetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it naming the view that returned null.
    // The checks stop at the first failure, so if both et_num and tv_refresh are missing, only
    // et_num appears in the exception.
    missingId: {
      id = R.id.background_2;
      LinearLayout background2 = rootView.findViewById(id);
      if (background2 == null) {
        break missingId;
      }

      id = R.id.background_3;
      LinearLayout background3 = rootView.findViewById(id);
      if (background3 == null) {
        break missingId;
      }

      id = R.id.background_4;
      LinearLayout background4 = rootView.findViewById(id);
      if (background4 == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_num;
      AmountEditText etNum = rootView.findViewById(id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.et_num_all;
      AmountEditText etNumAll = rootView.findViewById(id);
      if (etNumAll == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_label_2;
      TextView tvLabel2 = rootView.findViewById(id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_label_3;
      TextView tvLabel3 = rootView.findViewById(id);
      if (tvLabel3 == null) {
        break missingId;
      }

      id = R.id.tv_label_4;
      TextView tvLabel4 = rootView.findViewById(id);
      if (tvLabel4 == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = rootView.findViewById(id);
      if (tvRefresh == null) {
        break missingId;
      }

      // Built only after all thirteen lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new DialogEditAssetLayoutBinding((ConstraintLayout) rootView, background2, background3,
          background4, etName, etNum, etNumAll, ivClose, line, tvDelete, tvLabel2, tvLabel3,
          tvLabel4, tvRefresh);
    }
    // Converts the failing id to its full resource name from the root's resources, and that name
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
  }
}
