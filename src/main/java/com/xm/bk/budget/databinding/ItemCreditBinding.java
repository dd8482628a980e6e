/*
 * Binds the item_credit row, a ConstraintLayout with an expand icon and a number text, to typed
 * fields. Both inflate overloads end in bind, which looks up iv_credit_expand and then
 * tv_credit_num and fails fast on the first one that is missing.
 */
package com.xm.bk.budget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.xm.bk.budget.R;

public final class ItemCreditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final TextView numText;

  /**
   * Both children are non-null here, because bind is the only caller.
   */
  private ItemCreditBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView expandIcon,
      @NonNull TextView numText) {
    this.rootView = rootView;
    this.expandIcon = expandIcon;
    this.numText = numText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_credit, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreditBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_credit_expand;
      ImageView expandIcon = rootView.findViewById(id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.tv_credit_num;
      TextView numText = rootView.findViewById(id);
      if (numText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ItemCreditBinding((ConstraintLayout) rootView, expandIcon, numText);
    }
    // The resource name comes from the root's Resources, for the id that broke out of the labelled
    // block.
    String missingId = StringCipher.decrypt("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
