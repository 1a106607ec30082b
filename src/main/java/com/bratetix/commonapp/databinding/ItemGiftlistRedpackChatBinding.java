/*
 * Binds item_giftlist_redpack_chat: a RelativeLayout root with two generic View children, bottom
 * and right, and one image view. The inflate overloads produce the tree and pass it to bind, which
 * returns a binding only when all three children are found.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ItemGiftlistRedpackChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only View is required, so any view type with ID bottom matches.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final View right;

  private ItemGiftlistRedpackChatBinding(@NonNull RelativeLayout rootView, @NonNull View bottom,
      @NonNull ImageView ivGift, @NonNull View right) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.ivGift = ivGift;
    this.right = right;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftlistRedpackChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftlistRedpackChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout params during inflation. The view is attached
    // solely by the addView call below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_giftlist_redpack_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftlistRedpackChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is bottom, iv_gift, right. For example, with bottom present but iv_gift absent,
    // the break fires with id = R.id.iv_gift, and right is never looked up.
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

      id = R.id.right;
      View right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      return new ItemGiftlistRedpackChatBinding((RelativeLayout) rootView, bottom, ivGift, right);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
