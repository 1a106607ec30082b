/*
 * Gives typed access to the item_chengwei_shop layout: an AttrConstraintLayout root, held
 * privately as rootView and publicly as attrCL, plus thirteen child views, among them an
 * SVGAImageView, three TextViews and a LinearLayout. Both inflate overloads end in bind, which
 * casts the root and then resolves each child id in a fixed order, stopping at the first one that
 * is not found. The binding is built only when all thirteen lookups succeed, so every public field
 * is non-null for the life of the object.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.layout.AttrConstraintLayout;
import com.opensource.svgaplayer.SVGAImageView;

public final class ItemChengweiShopBinding implements ViewBinding {
  @NonNull
  private final AttrConstraintLayout rootView;

  @NonNull
  public final AttrConstraintLayout attrCL;

  @NonNull
  public final ConstraintLayout contentCL;

  @NonNull
  public final View id1;

  @NonNull
  public final View id2;

  @NonNull
  public final View idBg;

  /**
   * bind assigns whatever view it finds under iv_image to this SVGAImageView type, so a view of
   * another class under that id fails with a ClassCastException rather than the missing-view
   * NullPointerException.
   */
  @NonNull
  public final SVGAImageView ivImage;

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
  public final View vTopSpace;

  private ItemChengweiShopBinding(@NonNull AttrConstraintLayout rootView,
      @NonNull AttrConstraintLayout attrCL, @NonNull ConstraintLayout contentCL, @NonNull View id1,
      @NonNull View id2, @NonNull View idBg, @NonNull SVGAImageView ivImage,
      @NonNull LinearLayout priceLL, @NonNull TextView tvBuy, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull View vBottomSpace, @NonNull View vLeftSpace,
      @NonNull View vRightSpace, @NonNull View vTopSpace) {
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
    this.vTopSpace = vTopSpace;
  }

  @Override
  @NonNull
  public AttrConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChengweiShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChengweiShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the parent's type,
    // while attach is forced to false; the addView below does the attaching, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chengwei_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChengweiShopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    AttrConstraintLayout attrCL = (AttrConstraintLayout) rootView;

    // id always holds the resource id of the lookup in progress, so when the block is left early
    // it names exactly the view that was not found.
    int id;
    // Lookups run in field order from contentCL to vTopSpace and stop at the first null. For
    // example, if tv_buy is absent, the six views found before it are discarded, id is left as
    // R.id.tv_buy, and the message ends in a resource name of the form package:id/tv_buy.
    missingId: {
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
      SVGAImageView ivImage = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.v_top_space;
      View vTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (vTopSpace == null) {
        break missingId;
      }

      return new ItemChengweiShopBinding((AttrConstraintLayout) rootView, attrCL, contentCL, id1,
          id2, idBg, ivImage, priceLL, tvBuy, tvName, tvPrice, vBottomSpace, vLeftSpace,
          vRightSpace, vTopSpace);
    }
    // Reached only by a break, since the block's last statement returns; the numeric id left in id
    // is turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
