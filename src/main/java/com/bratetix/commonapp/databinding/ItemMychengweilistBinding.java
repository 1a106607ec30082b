/*
 * Binds one inflated item_mychengweilist tree, keeping typed references to its root and child
 * views. The field set matches the avatar-list item's: an AttrConstraintLayout root and the same
 * IDs. Both inflate overloads pass the new root to bind. bind checks the required children one
 * after another and either returns the binding or throws, naming the first ID it could not find.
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

public final class ItemMychengweilistBinding implements ViewBinding {
  @NonNull
  private final AttrConstraintLayout rootView;

  /**
   * This field and rootView hold one object, since bind takes the root itself instead of finding a
   * child with this role.
   */
  @NonNull
  public final AttrConstraintLayout attrCL;

  @NonNull
  public final View id1;

  @NonNull
  public final View id2;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvEquip;

  @NonNull
  public final TextView tvIndate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRenew;

  /**
   * The constructor is private, so a binding exists only after bind has found every required view.
   */
  private ItemMychengweilistBinding(@NonNull AttrConstraintLayout rootView,
      @NonNull AttrConstraintLayout attrCL, @NonNull View id1, @NonNull View id2,
      @NonNull ImageView ivImage, @NonNull TextView tvEquip, @NonNull TextView tvIndate,
      @NonNull TextView tvName, @NonNull TextView tvRenew) {
    this.rootView = rootView;
    this.attrCL = attrCL;
    this.id1 = id1;
    this.id2 = id2;
    this.ivImage = ivImage;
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
  public static ItemMychengweilistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMychengweilistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so that layout params can be computed, and
    // attaching is done by hand just below. Requesting attachment with a null parent fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.item_mychengweilist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMychengweilistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its ID into id first, so when the block is left through break, id
    // identifies the absent view.
    missingId: {
      // The cast throws ClassCastException unless the root is an AttrConstraintLayout.
      AttrConstraintLayout attrCL = (AttrConstraintLayout) rootView;

      id = R.id.id_1;
      View id1 = ViewBindings.findChildViewById(rootView, id);
      if (id1 == null) {
        break missingId;
      }

      id = R.id.id_2;
      View id2 = ViewBindings.findChildViewById(rootView, id);
      if (id2 == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_equip;
      TextView tvEquip = ViewBindings.findChildViewById(rootView, id);
      if (tvEquip == null) {
        break missingId;
      }

      id = R.id.tv_indate;
      TextView tvIndate = ViewBindings.findChildViewById(rootView, id);
      if (tvIndate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_renew;
      TextView tvRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvRenew == null) {
        break missingId;
      }

      return new ItemMychengweilistBinding((AttrConstraintLayout) rootView, attrCL, id1, id2,
          ivImage, tvEquip, tvIndate, tvName, tvRenew);
    }
    // For example, if id_2 is absent, the lookups stop there without checking iv_image and later
    // IDs. The exception names id_2's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
