/*
 * Binds the add-category screen, holding a name input, a colour list, a category preview, a pager
 * with an indicator and a shared title bar, all under a ConstraintLayout root. inflate builds the
 * view tree and passes its root to bind. bind finds each child by id in a fixed order and wraps
 * the title bar in its own binding, and only then calls the constructor. A missing child ends the
 * process with a NullPointerException that names the id, so a returned binding has every field
 * filled.
 */
package com.xm.bk.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.quavafen.template.StringCipher;
import com.xm.bk.category.R;
import com.xm.bk.common.databinding.CommonTitleLayoutBinding;
import com.xm.bk.common.ui.widgets.CategoryView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityAddCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottom;

  @NonNull
  public final CategoryView customCategoryView;

  @NonNull
  public final View etBg;

  @NonNull
  public final EditText etName;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final TextView parentName;

  /**
   * A nested binding rather than a raw view; the included title bar's children are reached through
   * it.
   */
  @NonNull
  public final CommonTitleLayoutBinding titleLayout;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final ViewPager viewPager;

  private ActivityAddCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull View bottom,
      @NonNull CategoryView customCategoryView, @NonNull View etBg, @NonNull EditText etName,
      @NonNull MagicIndicator indicator, @NonNull TextView parentName,
      @NonNull CommonTitleLayoutBinding titleLayout, @NonNull RecyclerView rvColor,
      @NonNull TextView tvSave, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.customCategoryView = customCategoryView;
    this.etBg = etBg;
    this.etName = etName;
    this.indicator = indicator;
    this.parentName = parentName;
    this.titleLayout = titleLayout;
    this.rvColor = rvColor;
    this.tvSave = tvSave;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form with no parent, so the root starts without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params, and attachment is false so that bind
    // receives the layout root. When attachToParent is true, the manual addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_add_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCategoryBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first id that is missing is reported by name.
    int id;
    missingId: {
      id = R.id.bottom;
      // bottom and etBg are kept as plain View with no cast, so any view type carrying these ids
      // is accepted.
      View bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.custom_category_view;
      CategoryView customCategoryView = (CategoryView) rootView.findViewById(id);
      if (customCategoryView == null) {
        break missingId;
      }

      id = R.id.et_bg;
      View etBg = rootView.findViewById(id);
      if (etBg == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = (EditText) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = (MagicIndicator) rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.parent_name;
      TextView parentName = (TextView) rootView.findViewById(id);
      if (parentName == null) {
        break missingId;
      }

      // The id is rl_title while the field is titleLayout; renaming one does not rename the other.
      id = R.id.rl_title;
      View rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }
      // The found view is bound as a CommonTitleLayoutBinding, so the included layout must match
      // what that class expects. Its null check comes first so that a missing include is reported
      // under rl_title.
      CommonTitleLayoutBinding titleLayout = CommonTitleLayoutBinding.bind(rlTitle);

      id = R.id.rv_color;
      RecyclerView rvColor = (RecyclerView) rootView.findViewById(id);
      if (rvColor == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed. The cast requires the inflated root to be a
      // ConstraintLayout.
      return new ActivityAddCategoryBinding((ConstraintLayout) rootView, bottom, customCategoryView,
          etBg, etName, indicator, parentName, titleLayout, rvColor, tvSave, viewPager);
    }
    // id still holds the value assigned just before the failing lookup. For example, if rv_color
    // is missing, every earlier check passed and the message ends with the resource name of
    // rv_color.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
  }
}
