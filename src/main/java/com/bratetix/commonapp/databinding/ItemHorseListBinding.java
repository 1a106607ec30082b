/*
 * Binds the item_horse_list layout to final typed fields. Its AttrConstraintLayout root contains a
 * nested ConstraintLayout, an SVGAImageView, a LinearLayout, three text views and seven plain
 * views. inflate produces the tree and passes it to bind, which casts the root and then resolves
 * thirteen children one by one in a fixed order. Each lookup records its ID before searching, so
 * the first absent child stops the sequence and is named in the thrown NullPointerException. The
 * holder is built only when all thirteen exist.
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

public final class ItemHorseListBinding implements ViewBinding {
  @NonNull
  private final AttrConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns it by casting the root rather than by
   * searching for a child.
   */
  @NonNull
  public final AttrConstraintLayout attrCL;

  @NonNull
  public final ConstraintLayout contentCL;

  /**
   * id1, id2, idBg and the four v_*Space fields are typed only as View, so callers get no
   * widget-specific methods on them.
   */
  @NonNull
  public final View id1;

  @NonNull
  public final View id2;

  @NonNull
  public final View idBg;

  @NonNull
  public final SVGAImageView ivCar;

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

  /**
   * Every argument must be non-null, and bind only calls this after all thirteen lookups have
   * succeeded.
   */
  private ItemHorseListBinding(@NonNull AttrConstraintLayout rootView,
      @NonNull AttrConstraintLayout attrCL, @NonNull ConstraintLayout contentCL, @NonNull View id1,
      @NonNull View id2, @NonNull View idBg, @NonNull SVGAImageView ivCar,
      @NonNull LinearLayout priceLL, @NonNull TextView tvBuy, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull View vBottomSpace, @NonNull View vLeftSpace,
      @NonNull View vRightSpace, @NonNull View vTopSpace) {
    this.rootView = rootView;
    this.attrCL = attrCL;
    this.contentCL = contentCL;
    this.id1 = id1;
    this.id2 = id2;
    this.idBg = idBg;
    this.ivCar = ivCar;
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
  public static ItemHorseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_horse_list, parent, false);
    // Adding after inflation, instead of letting the inflater attach, keeps root pointing at the
    // item itself, which is what bind needs to cast to AttrConstraintLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorseListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root of any other type throws ClassCastException here, before any child is searched.
      AttrConstraintLayout attrCL = (AttrConstraintLayout) rootView;

      // Assigning id ahead of the lookup means the break below needs no extra step, and the same
      // pattern repeats for every child.
      id = R.id.contentCL;
      ConstraintLayout contentCL = ViewBindings.findChildViewById(rootView, R.id.contentCL);
      if (contentCL == null) {
        break missingId;
      }

      id = R.id.id_1;
      View id1 = ViewBindings.findChildViewById(rootView, R.id.id_1);
      if (id1 == null) {
        break missingId;
      }

      id = R.id.id_2;
      View id2 = ViewBindings.findChildViewById(rootView, R.id.id_2);
      if (id2 == null) {
        break missingId;
      }

      id = R.id.id_bg;
      View idBg = ViewBindings.findChildViewById(rootView, R.id.id_bg);
      if (idBg == null) {
        break missingId;
      }

      id = R.id.iv_car;
      // The generic lookup is assigned straight to SVGAImageView, so if iv_car in the layout were
      // a different view type the implicit cast would throw.
      SVGAImageView ivCar = ViewBindings.findChildViewById(rootView, R.id.iv_car);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.priceLL;
      LinearLayout priceLL = ViewBindings.findChildViewById(rootView, R.id.priceLL);
      if (priceLL == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, R.id.tv_buy);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.v_bottom_space;
      View vBottomSpace = ViewBindings.findChildViewById(rootView, R.id.v_bottom_space);
      if (vBottomSpace == null) {
        break missingId;
      }

      id = R.id.v_left_space;
      View vLeftSpace = ViewBindings.findChildViewById(rootView, R.id.v_left_space);
      if (vLeftSpace == null) {
        break missingId;
      }

      id = R.id.v_right_space;
      View vRightSpace = ViewBindings.findChildViewById(rootView, R.id.v_right_space);
      if (vRightSpace == null) {
        break missingId;
      }

      // For example, a layout with every child except v_top_space passes the twelve earlier checks
      // and leaves id at R.id.v_top_space, so the exception message names that entry.
      id = R.id.v_top_space;
      View vTopSpace = ViewBindings.findChildViewById(rootView, R.id.v_top_space);
      if (vTopSpace == null) {
        break missingId;
      }

      return new ItemHorseListBinding((AttrConstraintLayout) rootView, attrCL, contentCL, id1, id2,
          idBg, ivCar, priceLL, tvBuy, tvName, tvPrice, vBottomSpace, vLeftSpace, vRightSpace,
          vTopSpace);
    }
    // Shared failure path for all thirteen lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
