/*
 * Binds the item_my_lianghao_list_new layout, a LinearLayout root with an ImageView and four
 * TextViews. The public llItem field is the root itself, so it and getRoot return the same object.
 * Both inflate overloads end in bind, which checks each child by ID in field order and throws
 * naming the first missing one.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ItemMyLianghaoListNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCar;

  /**
   * Same object as rootView; bind assigns the root here instead of looking up a child.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvEquip;

  @NonNull
  public final TextView tvIndate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRenew;

  private ItemMyLianghaoListNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCar,
      @NonNull LinearLayout llItem, @NonNull TextView tvEquip, @NonNull TextView tvIndate,
      @NonNull TextView tvName, @NonNull TextView tvRenew) {
    this.rootView = rootView;
    this.ivCar = ivCar;
    this.llItem = llItem;
    this.tvEquip = tvEquip;
    this.tvIndate = tvIndate;
    this.tvName = tvName;
    this.tvRenew = tvRenew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyLianghaoListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyLianghaoListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching happens next and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_lianghao_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyLianghaoListNewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      // Checked before the root cast below, so a missing iv_car is reported even when the root is
      // not a LinearLayout.
      ImageView ivCar = ViewBindings.findChildViewById(rootView, R.id.iv_car);
      if (ivCar == null) {
        id = R.id.iv_car;
        break missingId;
      }
      // Cast from the root rather than found by ID, so it never takes the missing-view path; a
      // non-LinearLayout root fails here.
      LinearLayout llItem = (LinearLayout) rootView;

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
      // The first and third arguments are the same root instance.
      return new ItemMyLianghaoListNewBinding((LinearLayout) rootView, ivCar, llItem, tvEquip,
          tvIndate, tvName, tvRenew);
    }
    // id holds the first ID not found; for example, with only tv_renew absent the message names
    // tv_renew.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
