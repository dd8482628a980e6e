/*
 * Binds the layout_mine_data_management resource to a ConstraintLayout root plus six children: an
 * ImageView, a LinearLayout, a SwitchCompat and three TextViews. Callers either inflate it or pass
 * an existing view to bind. bind resolves the children by id one after another and builds the
 * instance only when none is missing. iv_sync, tv_sync, tv_data_title and tv_sync_tip are also
 * looked up by LayoutMineBillPreferenceBinding. Each bind searches only under the root it is
 * given.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.xm.bk.user.R;

public final class LayoutMineDataManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView syncIcon;

  @NonNull
  public final LinearLayout exportBill;

  @NonNull
  public final SwitchCompat syncSwitch;

  @NonNull
  public final TextView dataTitle;

  @NonNull
  public final TextView sync;

  @NonNull
  public final TextView syncTip;

  /**
   * Reached only from bind; it stores the views without further checks.
   */
  private LayoutMineDataManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView syncIcon, @NonNull LinearLayout exportBill,
      @NonNull SwitchCompat syncSwitch, @NonNull TextView dataTitle, @NonNull TextView sync,
      @NonNull TextView syncTip) {
    this.rootView = rootView;
    this.syncIcon = syncIcon;
    this.exportBill = exportBill;
    this.syncSwitch = syncSwitch;
    this.dataTitle = dataTitle;
    this.sync = sync;
    this.syncTip = syncTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached root with no parent.
   */
  @NonNull
  public static LayoutMineDataManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineDataManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning root rather than parent relies on attach being false here. When attachToParent is
    // true the view is added afterwards, and parent may then not be null.
    View root = inflater.inflate(R.layout.layout_mine_data_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineDataManagementBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path instead of
    // repeating the throw.
    missingId: {
      id = R.id.iv_sync;
      ImageView syncIcon = rootView.findViewById(id);
      if (syncIcon == null) {
        break missingId;
      }

      id = R.id.ll_export_bill;
      LinearLayout exportBill = rootView.findViewById(id);
      if (exportBill == null) {
        break missingId;
      }

      // If this view is missing, id equals R.id.switch_sync when the block is left, and that is
      // the name reported.
      id = R.id.switch_sync;
      SwitchCompat syncSwitch = rootView.findViewById(id);
      if (syncSwitch == null) {
        break missingId;
      }

      id = R.id.tv_data_title;
      TextView dataTitle = rootView.findViewById(id);
      if (dataTitle == null) {
        break missingId;
      }

      id = R.id.tv_sync;
      TextView sync = rootView.findViewById(id);
      if (sync == null) {
        break missingId;
      }

      id = R.id.tv_sync_tip;
      TextView syncTip = rootView.findViewById(id);
      if (syncTip == null) {
        break missingId;
      }

      // Only reached when all six lookups returned a view.
      return new LayoutMineDataManagementBinding((ConstraintLayout) rootView, syncIcon,
          exportBill, syncSwitch, dataTitle, sync, syncTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws with the failed id's resource name appended to the StringCipher.decrypt result.
    throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
  }
}
