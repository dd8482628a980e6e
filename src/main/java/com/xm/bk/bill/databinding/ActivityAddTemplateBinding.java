/*
 * Binds the views of the activity_add_template layout into final fields. The included title layout
 * is wrapped in its own nested CommonTitleLayoutBinding. inflate always builds the layout
 * unattached and hands its root to bind. bind checks fifteen ids one by one and builds the binding
 * through the private constructor only when every one resolves. Otherwise it throws a
 * NullPointerException naming the first id that was not found.
 */
package com.xm.bk.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.tools.base.ui.widgets.AmountEditText;
import com.xm.bk.bill.R;
import com.xm.bk.common.databinding.CommonTitleLayoutBinding;

public final class ActivityAddTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names do not always match their ids. amount comes from et_amount, description from
   * et_desc, and background from tv_assets_name.
   */
  @NonNull
  public final AmountEditText amount;

  @NonNull
  public final SwitchCompat autoSwitch;

  @NonNull
  public final TextView background;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView delete;

  @NonNull
  public final EditText description;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout line3;

  @NonNull
  public final LinearLayout line4;

  @NonNull
  public final LinearLayout line5;

  @NonNull
  public final TextView save;

  /**
   * Built from the view with id rl_title, so the title's own child views are reached through this
   * nested binding.
   */
  @NonNull
  public final CommonTitleLayoutBinding titleLayout;

  @NonNull
  public final View viewBg;

  /**
   * Private, so bind is the only way to get an instance. Several parameters share a type
   * (TextView, LinearLayout), so swapping two of them in the positional call in bind still
   * compiles but binds the wrong views.
   */
  private ActivityAddTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AmountEditText amount, @NonNull SwitchCompat autoSwitch, @NonNull TextView background,
      @NonNull TextView category, @NonNull TextView delete, @NonNull EditText description,
      @NonNull Guideline guideline, @NonNull LinearLayout line1, @NonNull LinearLayout line2,
      @NonNull LinearLayout line3, @NonNull LinearLayout line4, @NonNull LinearLayout line5,
      @NonNull TextView save, @NonNull CommonTitleLayoutBinding titleLayout,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.amount = amount;
    this.autoSwitch = autoSwitch;
    this.background = background;
    this.category = category;
    this.delete = delete;
    this.description = description;
    this.guideline = guideline;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.save = save;
    this.titleLayout = titleLayout;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so bind receives the layout's own root whether or not a parent
    // is given. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_add_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTemplateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups run in this order, so the earliest missing id wins. With tv_category and tv_save
    // both absent, the error names tv_category.
    missingId: {
      id = R.id.et_amount;
      AmountEditText amount = (AmountEditText) rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.et_desc;
      EditText description = (EditText) rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.line_1;
      LinearLayout line1 = (LinearLayout) rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      LinearLayout line2 = (LinearLayout) rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      LinearLayout line3 = (LinearLayout) rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line_4;
      LinearLayout line4 = (LinearLayout) rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line_5;
      LinearLayout line5 = (LinearLayout) rootView.findViewById(id);
      if (line5 == null) {
        break missingId;
      }

      // The include is found as a plain View first, so a missing include reports rl_title before
      // any nested binding is tried.
      id = R.id.rl_title;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Any failure inside the nested bind comes from CommonTitleLayoutBinding itself, not from
      // the missingId block here.
      CommonTitleLayoutBinding binding_titleLayout = CommonTitleLayoutBinding.bind(titleLayout);

      id = R.id.switch_auto;
      SwitchCompat autoSwitch = (SwitchCompat) rootView.findViewById(id);
      if (autoSwitch == null) {
        break missingId;
      }

      id = R.id.tv_assets_name;
      TextView background = (TextView) rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView category = (TextView) rootView.findViewById(id);
      if (category == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView delete = (TextView) rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView save = (TextView) rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order above. For
      // example, autoSwitch is looked up ninth but passed second. The root must also be a
      // ConstraintLayout or the cast throws.
      return new ActivityAddTemplateBinding((ConstraintLayout) rootView, amount, autoSwitch,
          background, category, delete, description, guideline, line1, line2, line3, line4, line5,
          save, binding_titleLayout, viewBg);
    }
    // Reached only through a break, when id holds the last id tried. Its resource name is appended
    // to the prefix returned by StringCipher.decrypt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
  }
}
