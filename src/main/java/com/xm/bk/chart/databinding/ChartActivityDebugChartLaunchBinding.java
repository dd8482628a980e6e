/*
 * Binds the single text view of the chart_activity_debug_chart_launch layout, whose root must be a
 * ConstraintLayout. inflate builds the layout without attaching it and passes the root to bind.
 * bind looks up the view by id and throws a NullPointerException naming the id if it is missing.
 */
package com.xm.bk.chart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringCipher;
import com.xm.bk.chart.R;

public final class ChartActivityDebugChartLaunchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameView;

  private ChartActivityDebugChartLaunchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameView) {
    this.rootView = rootView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartActivityDebugChartLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartActivityDebugChartLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; when attachToParent is true it must be non-null,
    // because the root is then added to it.
    View root = inflater.inflate(R.layout.chart_activity_debug_chart_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartActivityDebugChartLaunchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.name;
      TextView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      return new ChartActivityDebugChartLaunchBinding((ConstraintLayout) rootView, nameView);
    }
    // Reached only when the lookup failed; the resource name of that id is appended to the
    // decrypted message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
  }
}
