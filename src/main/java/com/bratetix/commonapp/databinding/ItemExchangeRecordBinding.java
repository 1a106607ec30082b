/*
 * Binds the item_exchange_record layout, a RelativeLayout root with seven TextViews, to typed
 * fields. inflate expands the layout and passes the root to bind. bind resolves the TextViews one
 * at a time in declaration order, stops at the first missing one, and reports its id. A returned
 * instance therefore has all seven TextViews set and never a partial set.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ItemExchangeRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvRmb;

  @NonNull
  public final TextView tvShell;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUnit;

  /**
   * A separate view from tvUnit, with its own id tv_unit1; bind requires both.
   */
  @NonNull
  public final TextView tvUnit1;

  private ItemExchangeRecordBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvRmb,
      @NonNull TextView tvShell, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTip, @NonNull TextView tvUnit, @NonNull TextView tvUnit1) {
    this.rootView = rootView;
    this.tvRmb = tvRmb;
    this.tvShell = tvShell;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.tvUnit = tvUnit;
    this.tvUnit1 = tvUnit1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, the inflater uses it only to create layout params, because attachment
    // is done below.
    View view = inflater.inflate(R.layout.item_exchange_record, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemExchangeRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run from tv_rmb to tv_unit1, so if both tv_status and tv_time are missing, the error
    // names tv_status, the first one reached.
    missingId: {
      // Assigning id before each lookup keeps it pointing at the view being searched, which the
      // error path relies on.
      id = R.id.tv_rmb;
      TextView tvRmb = ViewBindings.findChildViewById(rootView, id);
      if (tvRmb == null) {
        break missingId;
      }

      id = R.id.tv_shell;
      TextView tvShell = ViewBindings.findChildViewById(rootView, id);
      if (tvShell == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_unit1;
      TextView tvUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit1 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have succeeded.
      return new ItemExchangeRecordBinding((RelativeLayout) rootView, tvRmb, tvShell, tvStatus,
          tvTime, tvTip, tvUnit, tvUnit1);
    }
    // Reached only through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
