/*
 * Holds typed references to the views of the item_gift_list_balance3 layout: one image view and
 * three text views under an AutoSizeRelativeLayout root. Either inflate overload builds the view
 * tree and hands it to bind, which looks up each child by ID, casts the root and returns one
 * instance. bind can also be called on a tree inflated elsewhere. Every field is final and set
 * once, so a binding stays tied to the tree it was built from.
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

public final class ItemGiftListBalance3Binding implements ViewBinding {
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
   * Private, so instances come only from bind, and only after every view has been found non-null.
   */
  private ItemGiftListBalance3Binding(@NonNull AutoSizeRelativeLayout rootView,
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
  public static ItemGiftListBalance3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftListBalance3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while still passing parent lets the inflater build layout
    // params from the parent, and leaves the add to the next step. When attachToParent is true,
    // parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.item_gift_list_balance3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftListBalance3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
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

      return new ItemGiftListBalance3Binding((AutoSizeRelativeLayout) rootView, ivGift, tvCorner,
          tvName, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
