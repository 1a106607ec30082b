/*
 * Holds the five TextViews of the item_charge_record layout, under a RelativeLayout root, for a
 * caller to fill in. inflate builds the view tree and passes it to bind, which must find all five
 * children. The first child bind fails to find ends binding with a NullPointerException naming it,
 * so a holder never has an unset field.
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

public final class ItemChargeRecordBinding implements ViewBinding {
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
  public final TextView tvUnit;

  private ItemChargeRecordBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvRmb,
      @NonNull TextView tvShell, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.tvRmb = tvRmb;
    this.tvShell = tvShell;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and attachToParent false, so the returned root has no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached; when attachToParent is true the next line attaches
    // it, and a null parent there throws.
    View root = inflater.inflate(R.layout.item_charge_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargeRecordBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports which one is missing.
    int id;
    // The lookup order is tv_rmb, tv_shell, tv_status, tv_time, tv_unit; if only tv_status and
    // tv_unit were missing, binding would stop at tv_status, and tv_time and tv_unit would never
    // be searched.
    missingId: {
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

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException for any other type.
      return new ItemChargeRecordBinding((RelativeLayout) rootView, tvRmb, tvShell, tvStatus, tvTime,
          tvUnit);
    }
    // The resource name of the id left by the failed lookup becomes the tail of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
