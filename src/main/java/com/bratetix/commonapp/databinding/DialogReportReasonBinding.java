/*
 * Binds the dialog_report_reason layout to ten final fields under a LinearLayout root: a cancel
 * TextView, eight numbered reason TextViews and a plain View. Inflation always ends in bind. bind
 * finds the children in field order, builds the binding only when all ten exist, and otherwise
 * throws a NullPointerException naming the first missing one.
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

public final class DialogReportReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvReason1;

  @NonNull
  public final TextView tvReason2;

  @NonNull
  public final TextView tvReason3;

  @NonNull
  public final TextView tvReason4;

  @NonNull
  public final TextView tvReason5;

  @NonNull
  public final TextView tvReason6;

  @NonNull
  public final TextView tvReason7;

  @NonNull
  public final TextView tvReason8;

  /**
   * Typed as plain View, so a widget of any class with id v_bottom satisfies bind; only its
   * presence is checked.
   */
  @NonNull
  public final View vBottom;

  /**
   * The arguments are positional and nine of them share the TextView type. Swapping two reasons
   * here or at the call in bind would compile but bind each field to the wrong view.
   */
  private DialogReportReasonBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvReason1, @NonNull TextView tvReason2, @NonNull TextView tvReason3,
      @NonNull TextView tvReason4, @NonNull TextView tvReason5, @NonNull TextView tvReason6,
      @NonNull TextView tvReason7, @NonNull TextView tvReason8, @NonNull View vBottom) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvReason1 = tvReason1;
    this.tvReason2 = tvReason2;
    this.tvReason3 = tvReason3;
    this.tvReason4 = tvReason4;
    this.tvReason5 = tvReason5;
    this.tvReason6 = tvReason6;
    this.tvReason7 = tvReason7;
    this.tvReason8 = tvReason8;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root, which bind casts and searches.
    View root = inflater.inflate(R.layout.dialog_report_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportReasonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Ten lookups run in field order. If tv_reason_3 is missing, the block exits with id set to
    // it, and tv_reason_4 through v_bottom are never looked up.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_reason_1;
      TextView tvReason1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReason1 == null) {
        break missingId;
      }

      id = R.id.tv_reason_2;
      TextView tvReason2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReason2 == null) {
        break missingId;
      }

      id = R.id.tv_reason_3;
      TextView tvReason3 = ViewBindings.findChildViewById(rootView, id);
      if (tvReason3 == null) {
        break missingId;
      }

      id = R.id.tv_reason_4;
      TextView tvReason4 = ViewBindings.findChildViewById(rootView, id);
      if (tvReason4 == null) {
        break missingId;
      }

      id = R.id.tv_reason_5;
      TextView tvReason5 = ViewBindings.findChildViewById(rootView, id);
      if (tvReason5 == null) {
        break missingId;
      }

      id = R.id.tv_reason_6;
      TextView tvReason6 = ViewBindings.findChildViewById(rootView, id);
      if (tvReason6 == null) {
        break missingId;
      }

      id = R.id.tv_reason_7;
      TextView tvReason7 = ViewBindings.findChildViewById(rootView, id);
      if (tvReason7 == null) {
        break missingId;
      }

      id = R.id.tv_reason_8;
      TextView tvReason8 = ViewBindings.findChildViewById(rootView, id);
      if (tvReason8 == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // The argument order matches the constructor's parameter list. The cast requires the root to
      // be a LinearLayout.
      return new DialogReportReasonBinding((LinearLayout) rootView, tvCancel, tvReason1, tvReason2,
          tvReason3, tvReason4, tvReason5, tvReason6, tvReason7, tvReason8, vBottom);
    }
    // id holds the first resource whose lookup failed, turned into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
