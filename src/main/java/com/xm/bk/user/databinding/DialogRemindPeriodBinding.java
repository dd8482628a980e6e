/*
 * Binds the dialog_remind_period layout: a RecyclerView and a confirm text view under a
 * LinearLayout root. Both inflate paths end in bind, which looks up rlv_period and then tv_confirm
 * and builds the instance only when both exist. Otherwise it throws a NullPointerException naming
 * the first missing id. The binding only holds the views; nothing here sets an adapter on the
 * RecyclerView.
 */
package com.xm.bk.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.xm.bk.user.R;

public final class DialogRemindPeriodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView rlvPeriod;

  @NonNull
  public final TextView tvConfirm;

  private DialogRemindPeriodBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView rlvPeriod, @NonNull TextView tvConfirm) {
    this.root = root;
    this.rlvPeriod = rlvPeriod;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRemindPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params for the root. When attachToParent is true it is also the
   * container, and it must then be non-null.
   */
  @NonNull
  public static DialogRemindPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_remind_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemindPeriodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rlv_period;
      RecyclerView rlvPeriod = (RecyclerView) rootView.findViewById(id);
      if (rlvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if rootView has another type, even when
      // both children were found.
      return new DialogRemindPeriodBinding((LinearLayout) rootView, rlvPeriod, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
  }
}
