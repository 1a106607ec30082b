/*
 * Binds the item_avatar_shop layout, whose root is an AttrConstraintLayout, and exposes fifteen
 * views as final fields. These are the root again as attrCL, the contentCL ConstraintLayout, eight
 * plain Views (id1, id2, idBg, four space views and vSelect), an ImageView, the priceLL
 * LinearLayout and three TextViews. Both inflate overloads hand the inflated root to bind. bind
 * takes attrCL straight from the root and looks up the other fourteen by id, stopping at the first
 * one that is absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.layout.AttrConstraintLayout;

public final class ItemAvatarShopBinding implements ViewBinding {
  @NonNull
  private final AttrConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns both from the root passed in, so this is not a separate
   * child.
   */
  @NonNull
  public final AttrConstraintLayout attrCL;

  @NonNull
  public final ConstraintLayout contentCL;

  /**
   * Named after the ids id_1, id_2 and id_bg, and typed only as plain View.
   */
  @NonNull
  public final View id1;

  @NonNull
  public final View id2;

  @NonNull
  public final View idBg;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout priceLL;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final View vBottomSpace;

  @NonNull
  public final View vLeftSpace;

  @NonNull
  public final View vRightSpace;

  @NonNull
  public final View vSelect;

  @NonNull
  public final View vTopSpace;

  private ItemAvatarShopBinding(@NonNull AttrConstraintLayout rootView,
      @NonNull AttrConstraintLayout attrCL, @NonNull ConstraintLayout contentCL, @NonNull View id1,
      @NonNull View id2, @NonNull View idBg, @NonNull ImageView ivImage,
      @NonNull LinearLayout priceLL, @NonNull TextView tvBuy, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull View vBottomSpace, @NonNull View vLeftSpace,
      @NonNull View vRightSpace, @NonNull View vSelect, @NonNull View vTopSpace) {
    this.rootView = rootView;
    this.attrCL = attrCL;
    this.contentCL = contentCL;
    this.id1 = id1;
    this.id2 = id2;
    this.idBg = idBg;
    this.ivImage = ivImage;
    this.priceLL = priceLL;
    this.tvBuy = tvBuy;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.vBottomSpace = vBottomSpace;
    this.vLeftSpace = vLeftSpace;
    this.vRightSpace = vRightSpace;
    this.vSelect = vSelect;
    this.vTopSpace = vTopSpace;
  }

  @Override
  @NonNull
  public AttrConstraintLayout getRoot() {
    // Returns the same instance that is exposed as attrCL.
    return rootView;
  }

  @NonNull
  public static ItemAvatarShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, giving a root with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatarShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params here. Attaching is done by addView below,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_avatar_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatarShopBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's id.
    int id;
    missingId: {
      // attrCL is the root cast to its own type, not a findChildViewById result, so it needs no
      // null check and leaves id unassigned until the first lookup.
      AttrConstraintLayout attrCL = (AttrConstraintLayout) rootView;

      // Fourteen lookups follow in a fixed order, contentCL through v_top_space, and the first one
      // returning null breaks out with id left on that view. For example, a layout with tv_buy but
      // without tv_price exits after tv_name succeeds, and the message names tv_price.
      id = R.id.contentCL;
      ConstraintLayout contentCL = ViewBindings.findChildViewById(rootView, id);
      if (contentCL == null) {
        break missingId;
      }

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

      id = R.id.id_bg;
      View idBg = ViewBindings.findChildViewById(rootView, id);
      if (idBg == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.priceLL;
      LinearLayout priceLL = ViewBindings.findChildViewById(rootView, id);
      if (priceLL == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.v_bottom_space;
      View vBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (vBottomSpace == null) {
        break missingId;
      }

      id = R.id.v_left_space;
      View vLeftSpace = ViewBindings.findChildViewById(rootView, id);
      if (vLeftSpace == null) {
        break missingId;
      }

      id = R.id.v_right_space;
      View vRightSpace = ViewBindings.findChildViewById(rootView, id);
      if (vRightSpace == null) {
        break missingId;
      }

      id = R.id.v_select;
      View vSelect = ViewBindings.findChildViewById(rootView, id);
      if (vSelect == null) {
        break missingId;
      }

      id = R.id.v_top_space;
      View vTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (vTopSpace == null) {
        break missingId;
      }

      // rootView is cast again here, so the private root and the public attrCL field get the same
      // reference.
      return new ItemAvatarShopBinding((AttrConstraintLayout) rootView, attrCL, contentCL, id1, id2,
          idBg, ivImage, priceLL, tvBuy, tvName, tvPrice, vBottomSpace, vLeftSpace, vRightSpace,
          vSelect, vTopSpace);
    }
    // Reached only through a break from the block above, so id always holds the resource id of the
    // first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
