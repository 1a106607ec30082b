/*
 * Binds the item_giftlist layout: two image views and five text views under an
 * AutoSizeRelativeLayout root. Inflation and binding are split, so bind works on any tree built
 * from this layout, while inflate builds the tree first. Both paths end in the same seven lookups
 * and a single constructor call.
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

public final class ItemGiftlistBinding implements ViewBinding {
  @NonNull
  private final AutoSizeRelativeLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivGiftLock;

  @NonNull
  public final TextView tvBalancename;

  @NonNull
  public final TextView tvCorner;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuantity;

  /**
   * The seven child views and the root are stored in final fields that are set here and nowhere
   * else.
   */
  private ItemGiftlistBinding(@NonNull AutoSizeRelativeLayout rootView, @NonNull ImageView ivGift,
      @NonNull ImageView ivGiftLock, @NonNull TextView tvBalancename, @NonNull TextView tvCorner,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.ivGiftLock = ivGiftLock;
    this.tvBalancename = tvBalancename;
    this.tvCorner = tvCorner;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public AutoSizeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_giftlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftlistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is a single exit for all lookups: reaching its end means a lookup failed,
    // and the return inside it is the only success path. For example, if tv_balancename is
    // missing, the first two lookups succeed, id is left at R.id.tv_balancename, and the exception
    // message carries its resource name.
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivGiftLock;
      ImageView ivGiftLock = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftLock == null) {
        break missingId;
      }

      id = R.id.tv_balancename;
      TextView tvBalancename = ViewBindings.findChildViewById(rootView, id);
      if (tvBalancename == null) {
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

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // The root is cast to AutoSizeRelativeLayout. If bind was given a view of another type, this
      // throws ClassCastException, after all the lookups have passed.
      return new ItemGiftlistBinding((AutoSizeRelativeLayout) rootView, ivGift, ivGiftLock,
          tvBalancename, tvCorner, tvName, tvPrice, tvQuantity);
    }
    // getResourceName turns the stored int ID into its package:type/entry name, so the message
    // shows the layout ID instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
