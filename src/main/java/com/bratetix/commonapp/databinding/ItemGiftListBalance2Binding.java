/*
 * Binds the item_gift_list_balance2 layout: an AutoSizeRelativeLayout root holding an ImageView
 * and three TextViews (tvCorner, tvName, tvPrice). inflate creates the views from the layout and
 * hands the root to bind. bind resolves all four by id, wraps them in an immutable holder, and
 * throws a NullPointerException naming the first id it cannot find.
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

import lib.shapeview.autosize.AutoSizeRelativeLayout;

public final class ItemGiftListBalance2Binding implements ViewBinding {
  @NonNull
  private final AutoSizeRelativeLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvCorner;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so instances come only from bind, with every lookup already checked non-null.
   */
  private ItemGiftListBalance2Binding(@NonNull AutoSizeRelativeLayout rootView,
      @NonNull ImageView ivGift, @NonNull TextView tvCorner, @NonNull TextView tvName,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.tvCorner = tvCorner;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public AutoSizeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftListBalance2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftListBalance2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is always this layout's root. Otherwise
    // inflate would return the parent, and bind would search and cast that instead.
    View root = inflater.inflate(R.layout.item_gift_list_balance2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftListBalance2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_corner;
      TextView tvCorner = ViewBindings.findChildViewById(rootView, id);
      if (tvCorner == null) {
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

      // The root must be an AutoSizeRelativeLayout, or this cast throws ClassCastException.
      return new ItemGiftListBalance2Binding((AutoSizeRelativeLayout) rootView, ivGift, tvCorner,
          tvName, tvPrice);
    }
    // If iv_gift and tv_corner are found but tv_name is absent, id equals R.id.tv_name here and
    // tv_price is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
