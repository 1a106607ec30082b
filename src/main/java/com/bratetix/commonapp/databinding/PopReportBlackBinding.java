/*
 * Binds the pop_report_black layout, a LinearLayout with two TextView children, to a typed holder.
 * The inflate overloads create the tree and call bind, which resolves tv_to_black and then
 * tv_to_report before building the holder, or throws with the resource name of the first absent
 * one.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class PopReportBlackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvToBlack;

  @NonNull
  public final TextView tvToReport;

  /**
   * Reached only from bind, after both children resolved to non-null views, which keeps every
   * non-null field filled.
   */
  private PopReportBlackBinding(@NonNull LinearLayout rootView, @NonNull TextView tvToBlack,
      @NonNull TextView tvToReport) {
    this.rootView = rootView;
    this.tvToBlack = tvToBlack;
    this.tvToReport = tvToReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopReportBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopReportBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params only. When attachToParent is true the root is added
    // by addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.pop_report_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopReportBlackBinding bind(@NonNull View rootView) {
    int id;
    // tv_to_black is checked before tv_to_report, so when both are absent only tv_to_black is
    // named in the exception.
    missingId: {
      id = R.id.tv_to_black;
      TextView tvToBlack = ViewBindings.findChildViewById(rootView, id);
      if (tvToBlack == null) {
        break missingId;
      }

      id = R.id.tv_to_report;
      TextView tvToReport = ViewBindings.findChildViewById(rootView, id);
      if (tvToReport == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and a different root type throws ClassCastException.
      return new PopReportBlackBinding((LinearLayout) rootView, tvToBlack, tvToReport);
    }
    // For example, with tv_to_black present and tv_to_report absent, id is R.id.tv_to_report when
    // the block breaks, and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
