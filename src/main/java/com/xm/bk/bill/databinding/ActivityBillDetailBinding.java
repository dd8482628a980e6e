/*
 * Binds the views of the activity_bill_detail layout into final fields. These are text views,
 * divider views, two row layouts, a CategoryView, a Guideline and a nested title binding. inflate
 * builds the layout unattached and passes the root to bind. bind makes twenty-three lookups in a
 * fixed order and returns a binding only if all of them succeed. The first id not found is named
 * in a NullPointerException.
 */
package com.xm.bk.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.xm.bk.bill.R;
import com.xm.bk.common.databinding.CommonTitleLayoutBinding;
import com.xm.bk.common.ui.widgets.CategoryView;

public final class ActivityBillDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * accountLabel and accountName come from tv_account_label and tv_account_name. Most TextView
   * fields follow this tv_ id pattern, but description uses tv_desc and categoryName uses
   * category_name.
   */
  @NonNull
  public final TextView accountLabel;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView amount;

  /**
   * Comes from view_bg and is kept as a plain View, so it offers only View methods without a cast.
   */
  @NonNull
  public final View background;

  /**
   * The CategoryView found at iv_icon.
   */
  @NonNull
  public final CategoryView icon;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline verticalGuide;

  /**
   * editLayout and deleteLayout come from ll_edit and ll_delete.
   */
  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final TextView bookName;

  /**
   * line1 to line5 come from line_1 to line_5 and are plain Views here. ActivityAddTemplateBinding
   * binds ids with the same names as LinearLayout, because each class casts to the type in its own
   * layout.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final TextView typeLabel;

  @NonNull
  public final TextView bookLabel;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView descriptionLabel;

  /**
   * Built from the view with id rl_title, so the title's child views are reached through this
   * nested binding rather than as a plain view.
   */
  @NonNull
  public final CommonTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView type;

  /**
   * Private, so bind is the only way to get an instance. Twelve parameters are TextViews, so
   * swapping two in the positional call in bind still compiles but shows text in the wrong place.
   */
  private ActivityBillDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountLabel, @NonNull TextView accountName, @NonNull TextView amount,
      @NonNull View background, @NonNull CategoryView icon, @NonNull TextView categoryName,
      @NonNull TextView date, @NonNull TextView description, @NonNull Guideline verticalGuide,
      @NonNull LinearLayout editLayout, @NonNull TextView bookName, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull View line4, @NonNull View line5,
      @NonNull LinearLayout deleteLayout, @NonNull TextView typeLabel, @NonNull TextView bookLabel,
      @NonNull TextView dateLabel, @NonNull TextView descriptionLabel,
      @NonNull CommonTitleLayoutBinding titleLayout, @NonNull TextView type) {
    this.rootView = rootView;
    this.accountLabel = accountLabel;
    this.accountName = accountName;
    this.amount = amount;
    this.background = background;
    this.icon = icon;
    this.categoryName = categoryName;
    this.date = date;
    this.description = description;
    this.verticalGuide = verticalGuide;
    this.editLayout = editLayout;
    this.bookName = bookName;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.deleteLayout = deleteLayout;
    this.typeLabel = typeLabel;
    this.bookLabel = bookLabel;
    this.dateLabel = dateLabel;
    this.descriptionLabel = descriptionLabel;
    this.titleLayout = titleLayout;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so bind sees the layout's own root. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_bill_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups run in this order, not in field order, so the earliest missing id wins. With tv_date
    // and ll_edit both absent, the error names ll_edit, because the ll_ ids come before the tv_
    // ids.
    missingId: {
      id = R.id.category_name;
      TextView categoryName = (TextView) rootView.findViewById(id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      CategoryView icon = (CategoryView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line_4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line_5;
      View line5 = rootView.findViewById(id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout deleteLayout = (LinearLayout) rootView.findViewById(id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout editLayout = (LinearLayout) rootView.findViewById(id);
      if (editLayout == null) {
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

      id = R.id.tv_account_label;
      TextView accountLabel = (TextView) rootView.findViewById(id);
      if (accountLabel == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView accountName = (TextView) rootView.findViewById(id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView amount = (TextView) rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.tv_book_label;
      TextView bookLabel = (TextView) rootView.findViewById(id);
      if (bookLabel == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView bookName = (TextView) rootView.findViewById(id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView date = (TextView) rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_date_label;
      TextView dateLabel = (TextView) rootView.findViewById(id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView description = (TextView) rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_desc_label;
      TextView descriptionLabel = (TextView) rootView.findViewById(id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView type = (TextView) rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.tv_type_label;
      TextView typeLabel = (TextView) rootView.findViewById(id);
      if (typeLabel == null) {
        break missingId;
      }

      id = R.id.vertical_guide;
      Guideline verticalGuide = (Guideline) rootView.findViewById(id);
      if (verticalGuide == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order above. For
      // example, categoryName is looked up first but passed sixth, and type is passed last. The
      // root must be a ConstraintLayout or the cast throws.
      return new ActivityBillDetailBinding((ConstraintLayout) rootView, accountLabel, accountName,
          amount, background, icon, categoryName, date, description, verticalGuide, editLayout,
          bookName, line1, line2, line3, line4, line5, deleteLayout, typeLabel, bookLabel, dateLabel,
          descriptionLabel, binding_titleLayout, type);
    }
    // Reached only through a break, when id holds the last id tried. Its resource name is appended
    // to the prefix returned by StringCipher.decrypt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
  }
}
