/*
 * Binds the views of the dialog_user_login layout: a CheckBox, two images and four text views
 * under a ConstraintLayout root. The inflate methods create the view tree and pass its root to
 * bind, and bind also works on a view inflated elsewhere. bind searches each id in a fixed order
 * and constructs the binding only when all seven are found, so every public field of a returned
 * instance is non-null. Otherwise it throws a NullPointerException naming the first id it could
 * not find.
 */
package com.xm.bk.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.xm.bk.user.R;

public final class DialogUserLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CheckBox checkPrivacyPolicy;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final TextView tvBubble;

  @NonNull
  public final TextView tvOtherLogin;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, with views already checked against null.
   */
  private DialogUserLoginBinding(@NonNull ConstraintLayout root,
      @NonNull CheckBox checkPrivacyPolicy, @NonNull ImageView ivLogo, @NonNull ImageView ivWechat,
      @NonNull TextView tvBubble, @NonNull TextView tvOtherLogin,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvTitle) {
    this.root = root;
    this.checkPrivacyPolicy = checkPrivacyPolicy;
    this.ivLogo = ivLogo;
    this.ivWechat = ivWechat;
    this.tvBubble = tvBubble;
    this.tvOtherLogin = tvOtherLogin;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. The inflater gets parent but is told not to
   * attach, so it returns the inflated root, which addView then attaches.
   */
  @NonNull
  public static DialogUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_user_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The CheckBox is found and cast like the other views. A view with this id but of another
      // type fails here with ClassCastException rather than with the missing-view exception.
      id = R.id.check_privacy_policy;
      CheckBox checkPrivacyPolicy = (CheckBox) rootView.findViewById(id);
      if (checkPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = (ImageView) rootView.findViewById(id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.tv_bubble;
      TextView tvBubble = (TextView) rootView.findViewById(id);
      if (tvBubble == null) {
        break missingId;
      }

      id = R.id.tv_other_login;
      TextView tvOtherLogin = (TextView) rootView.findViewById(id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = (TextView) rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogUserLoginBinding((ConstraintLayout) rootView, checkPrivacyPolicy, ivLogo,
          ivWechat, tvBubble, tvOtherLogin, tvPrivacyPolicy, tvTitle);
    }
    // Example: a layout without tv_other_login passes the first four lookups and breaks with id
    // set to R.id.tv_other_login. The message then ends in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
  }
}
