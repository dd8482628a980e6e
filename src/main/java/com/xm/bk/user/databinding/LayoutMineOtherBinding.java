/*
 * Binds the layout_mine_other resource, whose root is a LinearLayout, to a WrapRecyclerview list
 * and a TextView. inflate builds the tree and calls bind. bind finds both children by id and fails
 * on the first one that is absent.
 */
package com.xm.bk.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.tools.base.ui.widgets.WrapRecyclerview;
import com.xm.bk.user.R;

public final class LayoutMineOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WrapRecyclerview functionList;

  @NonNull
  public final TextView dataTitle;

  /**
   * Private; bind is the only caller and has already null-checked both views.
   */
  private LayoutMineOtherBinding(@NonNull LinearLayout rootView,
      @NonNull WrapRecyclerview functionList, @NonNull TextView dataTitle) {
    this.rootView = rootView;
    this.functionList = functionList;
    this.dataTitle = dataTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned value the inflated root. parent must be non-null
    // when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_mine_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineOtherBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // rlv_function is checked first, so if both children are missing the message names
      // rlv_function.
      id = R.id.rlv_function;
      WrapRecyclerview functionList = rootView.findViewById(id);
      if (functionList == null) {
        break missingId;
      }

      id = R.id.tv_data_title;
      TextView dataTitle = rootView.findViewById(id);
      if (dataTitle == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout roots bound in the classes above, this root must be a
      // LinearLayout or the cast throws ClassCastException.
      return new LayoutMineOtherBinding((LinearLayout) rootView, functionList, dataTitle);
    }
    // Builds the exception message from StringCipher.decrypt followed by the failed id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
  }
}
