/*
 * Holds typed references to the child views of one inflated item_myavatarlist tree so that callers
 * look each view up only once. Both inflate overloads end in bind, which resolves the required
 * children in a fixed order. It then either builds a binding whose fields are final or throws,
 * naming the first ID that was not found. The root must be an AttrConstraintLayout, and it also
 * serves as attrCL.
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

public final class ItemMyavatarlistBinding implements ViewBinding {
  @NonNull
  private final AttrConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for it.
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
   * The constructor is private, so instances come only from bind, after every reference has been
   * checked for null.
   */
  private ItemMyavatarlistBinding(@NonNull AttrConstraintLayout rootView,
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
  public static ItemMyavatarlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyavatarlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from the parent
    // while the attach decision stays here. When attachToParent is true, parent must be non-null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_myavatarlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyavatarlistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block to the error path below. Because id is
    // assigned before each lookup, at the break it still holds the ID of the view that was
    // missing.
    missingId: {
      // A root of any other type throws ClassCastException here, before any child is looked up.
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

      return new ItemMyavatarlistBinding((AttrConstraintLayout) rootView, attrCL, id1, id2, ivImage,
          tvEquip, tvIndate, tvName, tvRenew);
    }
    // For example, if id_1 through tv_equip resolve but tv_indate does not, id holds
    // R.id.tv_indate and the message ends with that resource name. Only the first missing view is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
