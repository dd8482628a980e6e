/*
 * Holds typed references to the views of the activity_user_setting layout, so callers look them up
 * only once. Callers either inflate the layout through one of the two inflate methods or pass an
 * already inflated view to bind. Both paths end in bind, which looks up every child id under the
 * root. It calls the private constructor only when all of them are found. A missing id stops the
 * lookup and raises a NullPointerException naming that id, so bind never returns a half-filled
 * instance.
 */
package com.xm.bk.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.tools.base.ui.widgets.FakeStatusBar;
import com.xm.bk.user.R;

public final class ActivityUserSettingBinding implements ViewBinding {
  /**
   * Top-level view of the layout, exposed through getRoot. bind casts the view it is given to
   * ConstraintLayout, so a layout whose root is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView changeAvatar;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final LinearLayout llId;

  @NonNull
  public final LinearLayout llNick;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout llWxNick;

  @NonNull
  public final FakeStatusBar statusBar;

  @NonNull
  public final TextView tvChangeNick;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvWxNick;

  /**
   * Only bind calls this constructor, after it has checked that each view is non-null; the
   * constructor stores the references without further checks.
   */
  private ActivityUserSettingBinding(@NonNull ConstraintLayout root, @NonNull ImageView avatar,
      @NonNull ImageView back, @NonNull ImageView changeAvatar, @NonNull LinearLayout llAvatar,
      @NonNull LinearLayout llId, @NonNull LinearLayout llNick, @NonNull LinearLayout llSex,
      @NonNull LinearLayout llWxNick, @NonNull FakeStatusBar statusBar,
      @NonNull TextView tvChangeNick, @NonNull TextView tvDay, @NonNull TextView tvId,
      @NonNull TextView tvInfoTitle, @NonNull TextView tvLogout, @NonNull TextView tvNick,
      @NonNull TextView tvPageTitle, @NonNull TextView tvSex, @NonNull TextView tvWxNick) {
    this.root = root;
    this.avatar = avatar;
    this.back = back;
    this.changeAvatar = changeAvatar;
    this.llAvatar = llAvatar;
    this.llId = llId;
    this.llNick = llNick;
    this.llSex = llSex;
    this.llWxNick = llWxNick;
    this.statusBar = statusBar;
    this.tvChangeNick = tvChangeNick;
    this.tvDay = tvDay;
    this.tvId = tvId;
    this.tvInfoTitle = tvInfoTitle;
    this.tvLogout = tvLogout;
    this.tvNick = tvNick;
    this.tvPageTitle = tvPageTitle;
    this.tvSex = tvSex;
    this.tvWxNick = tvWxNick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add it to the screen.
   */
  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater with attach set to false lets the inflater build layout params
   * for the root from parent, while this method does the adding itself. When attachToParent is
   * true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_setting, parent, false);
    // Adding after inflation keeps the inflated layout's own root as the view handed to bind; an
    // inflater told to attach would return parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each expected child under rootView in a fixed order sorted by id name, and stops at
   * the first id that findViewById does not find. Example: if the layout lacks iv_back, the
   * iv_avatar lookup succeeds and id is set to R.id.iv_back. The null check then breaks out of the
   * block, and the thrown message names iv_back. Later ids such as tv_nick are never looked up.
   */
  @NonNull
  public static ActivityUserSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the constructor call. The code after the block therefore
    // runs only when some view was missing, and id still holds the id that failed.
    missingId: {
      id = R.id.iv_avatar;
      ImageView avatar = (ImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_change_avatar;
      ImageView changeAvatar = (ImageView) rootView.findViewById(id);
      if (changeAvatar == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      LinearLayout llAvatar = (LinearLayout) rootView.findViewById(id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.ll_id;
      LinearLayout llId = (LinearLayout) rootView.findViewById(id);
      if (llId == null) {
        break missingId;
      }

      id = R.id.ll_nick;
      LinearLayout llNick = (LinearLayout) rootView.findViewById(id);
      if (llNick == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = (LinearLayout) rootView.findViewById(id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.ll_wx_nick;
      LinearLayout llWxNick = (LinearLayout) rootView.findViewById(id);
      if (llWxNick == null) {
        break missingId;
      }

      id = R.id.status_bar;
      FakeStatusBar statusBar = (FakeStatusBar) rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_change_nick;
      TextView tvChangeNick = (TextView) rootView.findViewById(id);
      if (tvChangeNick == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = (TextView) rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = (TextView) rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      TextView tvInfoTitle = (TextView) rootView.findViewById(id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = (TextView) rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = (TextView) rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = (TextView) rootView.findViewById(id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = (TextView) rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_wx_nick;
      TextView tvWxNick = (TextView) rootView.findViewById(id);
      if (tvWxNick == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast of rootView happens here, after
      // the lookups, so a wrong root type is reported only when every child exists.
      return new ActivityUserSettingBinding((ConstraintLayout) rootView, avatar, back, changeAvatar,
          llAvatar, llId, llNick, llSex, llWxNick, statusBar, tvChangeNick, tvDay, tvId, tvInfoTitle,
          tvLogout, tvNick, tvPageTitle, tvSex, tvWxNick);
    }
    // getResourceName turns the numeric id into its full name of the form package:type/entry. That
    // name is appended to the text from StringCipher.decrypt to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
  }
}
