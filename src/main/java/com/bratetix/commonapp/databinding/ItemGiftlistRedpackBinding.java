/*
 * Binds item_giftlist_redpack, whose only required child is one image view under an
 * AutoSizeRelativeLayout root. inflate builds the tree and defers to bind, which checks that
 * single child and casts the root.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

import lib.shapeview.autosize.AutoSizeRelativeLayout;

public final class ItemGiftlistRedpackBinding implements ViewBinding {
  @NonNull
  private final AutoSizeRelativeLayout rootView;

  @NonNull
  public final ImageView ivGift;

  private ItemGiftlistRedpackBinding(@NonNull AutoSizeRelativeLayout rootView,
      @NonNull ImageView ivGift) {
    this.rootView = rootView;
    this.ivGift = ivGift;
  }

  @Override
  @NonNull
  public AutoSizeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftlistRedpackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftlistRedpackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_giftlist_redpack, parent, false);
    // When attachToParent is true, the root is added as the last child of parent, so parent must
    // then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftlistRedpackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup there is one break, so id is always R.id.iv_gift when the code after the
    // block runs.
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      // Returned only when iv_gift exists. The root must be an AutoSizeRelativeLayout or the cast
      // throws ClassCastException.
      return new ItemGiftlistRedpackBinding((AutoSizeRelativeLayout) rootView, ivGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
