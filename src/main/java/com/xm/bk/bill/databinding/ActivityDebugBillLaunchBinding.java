/*
 * Binds the two views of the activity_debug_bill_launch layout, a Button and a TextView, into
 * final fields. inflate builds the layout unattached and passes its root to bind. bind returns a
 * binding only when both ids resolve, and otherwise throws a NullPointerException naming the
 * missing one.
 */
package com.xm.bk.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.xm.bk.bill.R;

public final class ActivityDebugBillLaunchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button billAddButton;

  @NonNull
  public final TextView name;

  private ActivityDebugBillLaunchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button billAddButton, @NonNull TextView name) {
    this.rootView = rootView;
    this.billAddButton = billAddButton;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugBillLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBillLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_debug_bill_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugBillLaunchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // btn_bill_add is checked before name, so if both are absent the error names btn_bill_add.
      id = R.id.btn_bill_add;
      Button billAddButton = (Button) rootView.findViewById(id);
      if (billAddButton == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new ActivityDebugBillLaunchBinding((ConstraintLayout) rootView, billAddButton, name);
    }
    // id still holds the id that failed, and its resource name is appended to the
    // StringCipher.decrypt prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
  }
}
