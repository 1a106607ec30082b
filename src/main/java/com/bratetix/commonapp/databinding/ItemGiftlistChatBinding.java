/*
 * Binds item_giftlist_chat: a RelativeLayout root with eight required children, namely two plain
 * View elements, two image views and four text views. Callers either inflate through one of the
 * two inflate methods or pass an existing tree to bind. Both return a binding whose fields point
 * into that one tree.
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

public final class ItemGiftlistChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so any widget with this ID is accepted. Callers get no subclass methods
   * without a cast.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivGiftLock;

  @NonNull
  public final View right;

  @NonNull
  public final TextView tvCorner;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuantity;

  private ItemGiftlistChatBinding(@NonNull RelativeLayout rootView, @NonNull View bottom,
      @NonNull ImageView ivGift, @NonNull ImageView ivGiftLock, @NonNull View right,
      @NonNull TextView tvCorner, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.ivGift = ivGift;
    this.ivGiftLock = ivGiftLock;
    this.right = right;
    this.tvCorner = tvCorner;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftlistChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned without layout params built from the layout file,
    // and it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftlistChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_giftlist_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftlistChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, bottom first and tvQuantity last, and the first null stops the
    // rest. With all eight present, the return below is reached. If, say, right is missing, id
    // equals R.id.right at the break and the three views already found are discarded.
    missingId: {
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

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

      id = R.id.right;
      View right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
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

      // The view passed to bind must be a RelativeLayout. Otherwise this cast throws
      // ClassCastException rather than the missing-view NullPointerException.
      return new ItemGiftlistChatBinding((RelativeLayout) rootView, bottom, ivGift, ivGiftLock,
          right, tvCorner, tvName, tvPrice, tvQuantity);
    }
    // Reached only through a break, never after the return. The exception is a
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
