/*
 * Binds the item_my_horse_grid layout, whose root is the custom AttrConstraintLayout holding two
 * plain Views, an ImageView and four TextViews. Every inflate overload ends in bind, which checks
 * the children in declaration order and throws on the first missing ID. The root is exposed twice,
 * through getRoot and the public attrCL field, and both point at the same object.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.layout.AttrConstraintLayout;

public final class ItemMyHorseGridBinding implements ViewBinding {
  @NonNull
  private final AttrConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the root itself here rather than looking up a child.
   */
  @NonNull
  public final AttrConstraintLayout attrCL;

  @NonNull
  public final View id1;

  @NonNull
  public final View id2;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final TextView tvEquip;

  @NonNull
  public final TextView tvIndate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRenew;

  private ItemMyHorseGridBinding(@NonNull AttrConstraintLayout rootView,
      @NonNull AttrConstraintLayout attrCL, @NonNull View id1, @NonNull View id2,
      @NonNull ImageView ivCar, @NonNull TextView tvEquip, @NonNull TextView tvIndate,
      @NonNull TextView tvName, @NonNull TextView tvRenew) {
    this.rootView = rootView;
    this.attrCL = attrCL;
    this.id1 = id1;
    this.id2 = id2;
    this.ivCar = ivCar;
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
  public static ItemMyHorseGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyHorseGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment, if requested, happens next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_my_horse_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyHorseGridBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      // The root itself fills attrCL, so no lookup can fail for it. A root that is not an
      // AttrConstraintLayout fails this cast before any child is checked.
      AttrConstraintLayout attrCL = (AttrConstraintLayout) rootView;

      // Children are checked in field order, so if both id_1 and tv_renew were absent the
      // exception would name id_1.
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
      ImageView ivCar = ViewBindings.findChildViewById(rootView, R.id.iv_car);
      if (ivCar == null) {
        id = R.id.iv_car;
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
      // Casts the root again for the rootView field; the same instance is passed as attrCL.
      return new ItemMyHorseGridBinding((AttrConstraintLayout) rootView, attrCL, id1, id2, ivCar,
          tvEquip, tvIndate, tvName, tvRenew);
    }
    // id is set before each break that leads here, so this names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
