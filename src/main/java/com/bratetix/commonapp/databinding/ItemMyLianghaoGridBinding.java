/*
 * Binds the item_my_lianghao_grid layout: an AttrConstraintLayout root with three plain Views and
 * four TextViews. Both inflate overloads route into bind, which resolves the children in field
 * order and throws naming the first missing ID. The public attrCL field is the root itself, so it
 * and getRoot return the same object.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.layout.AttrConstraintLayout;

public final class ItemMyLianghaoGridBinding implements ViewBinding {
  @NonNull
  private final AttrConstraintLayout rootView;

  /**
   * Refers to the root view, not to a separate child; changes made through it affect getRoot as
   * well.
   */
  @NonNull
  public final AttrConstraintLayout attrCL;

  @NonNull
  public final View id1;

  @NonNull
  public final View id2;

  @NonNull
  public final View id3;

  @NonNull
  public final TextView tvEquip;

  @NonNull
  public final TextView tvIndate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRenew;

  private ItemMyLianghaoGridBinding(@NonNull AttrConstraintLayout rootView,
      @NonNull AttrConstraintLayout attrCL, @NonNull View id1, @NonNull View id2,
      @NonNull View id3, @NonNull TextView tvEquip, @NonNull TextView tvIndate,
      @NonNull TextView tvName, @NonNull TextView tvRenew) {
    this.rootView = rootView;
    this.attrCL = attrCL;
    this.id1 = id1;
    this.id2 = id2;
    this.id3 = id3;
    this.tvEquip = tvEquip;
    this.tvIndate = tvIndate;
    this.tvName = tvName;
    this.tvRenew = tvRenew;
  }

  @Override
  @NonNull
  public AttrConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyLianghaoGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyLianghaoGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_lianghao_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyLianghaoGridBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      // Taken from the root by cast, not by ID, so it never triggers the missing-view path. A root
      // of another type fails here first.
      AttrConstraintLayout attrCL = (AttrConstraintLayout) rootView;

      // Lookups run in field order, so a layout missing both id_3 and tv_name reports id_3.
      View id1 = ViewBindings.findChildViewById(rootView, R.id.id_1);
      if (id1 == null) {
        id = R.id.id_1;
        break missingId;
      }
      View id2 = ViewBindings.findChildViewById(rootView, R.id.id_2);
      if (id2 == null) {
        id = R.id.id_2;
        break missingId;
      }
      View id3 = ViewBindings.findChildViewById(rootView, R.id.id_3);
      if (id3 == null) {
        id = R.id.id_3;
        break missingId;
      }
      TextView tvEquip = ViewBindings.findChildViewById(rootView, R.id.tv_equip);
      if (tvEquip == null) {
        id = R.id.tv_equip;
        break missingId;
      }
      TextView tvIndate = ViewBindings.findChildViewById(rootView, R.id.tv_indate);
      if (tvIndate == null) {
        id = R.id.tv_indate;
        break missingId;
      }
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }
      TextView tvRenew = ViewBindings.findChildViewById(rootView, R.id.tv_renew);
      if (tvRenew == null) {
        id = R.id.tv_renew;
        break missingId;
      }
      // Both the first and second arguments are the same root instance.
      return new ItemMyLianghaoGridBinding((AttrConstraintLayout) rootView, attrCL, id1, id2, id3,
          tvEquip, tvIndate, tvName, tvRenew);
    }
    // id holds the first ID not found, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
