/*
 * Binds the item_shangpin_room_list layout, a RelativeLayout root, to a holder that exposes eleven
 * child views: a CoverIconsView, a nested RelativeLayout coverRL, an XfermodeImageView, an
 * ImageView and seven TextViews. inflate builds the tree and passes it to bind, which walks the
 * eleven ids in a fixed order and creates the holder only if every one resolves. A missing id ends
 * the walk at once and is reported by name through a NullPointerException. As a result, a layout
 * change that drops or renames one of these ids breaks binding at runtime rather than leaving a
 * null field.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.live.CoverIconsView;

import lib.shapeview.xfer.XfermodeImageView;

public final class ItemShangpinRoomListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoverIconsView coverIconsView;

  /**
   * coverRL shares the root's RelativeLayout type but comes from its own id lookup, while getRoot
   * returns the view that was passed to bind.
   */
  @NonNull
  public final RelativeLayout coverRL;

  @NonNull
  public final XfermodeImageView ivCover;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopping;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvXiajia;

  private ItemShangpinRoomListBinding(@NonNull RelativeLayout rootView,
      @NonNull CoverIconsView coverIconsView, @NonNull RelativeLayout coverRL,
      @NonNull XfermodeImageView ivCover, @NonNull ImageView ivHot, @NonNull TextView tvBuy,
      @NonNull TextView tvIndex, @NonNull TextView tvPrice, @NonNull TextView tvTitle,
      @NonNull TextView tvTopping, @NonNull TextView tvUnit, @NonNull TextView tvXiajia) {
    this.rootView = rootView;
    this.coverIconsView = coverIconsView;
    this.coverRL = coverRL;
    this.ivCover = ivCover;
    this.ivHot = ivHot;
    this.tvBuy = tvBuy;
    this.tvIndex = tvIndex;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvTopping = tvTopping;
    this.tvUnit = tvUnit;
    this.tvXiajia = tvXiajia;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShangpinRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShangpinRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only informs the root's layout params. When attachToParent is true, the next
    // step adds the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shangpin_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShangpinRoomListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block acts as an early exit: any null lookup breaks out past the return, leaving
    // id set to the failing view. If coverRL were missing, coverIconsView would already have been
    // found, the message would name coverRL, and no later ids would be tried.
    missingId: {
      id = R.id.coverIconsView;
      CoverIconsView coverIconsView = ViewBindings.findChildViewById(rootView, id);
      if (coverIconsView == null) {
        break missingId;
      }

      id = R.id.coverRL;
      RelativeLayout coverRL = ViewBindings.findChildViewById(rootView, id);
      if (coverRL == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      // The declared type must match the layout's view type. findChildViewById infers it from the
      // assignment, so a mismatch shows up as a ClassCastException here rather than as a null.
      XfermodeImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_hot;
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_topping;
      TextView tvTopping = ViewBindings.findChildViewById(rootView, id);
      if (tvTopping == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_xiajia;
      TextView tvXiajia = ViewBindings.findChildViewById(rootView, id);
      if (tvXiajia == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter order. Several arguments are
      // TextViews, so swapping two of them would still compile and would bind the wrong views.
      return new ItemShangpinRoomListBinding((RelativeLayout) rootView, coverIconsView, coverRL,
          ivCover, ivHot, tvBuy, tvIndex, tvPrice, tvTitle, tvTopping, tvUnit, tvXiajia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
