/*
 * Wraps the item_chat_order layout, a RelativeLayout root with two image views and two text views,
 * in an object that holds typed references to them. Both inflate overloads end in bind, which
 * finds each child by id and fills the final fields. No other state is kept.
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

import lib.shapeview.autosize.AutoSizeImageView;

public final class ItemChatOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOrderIcon;

  /**
   * The view with id iv_order_status must be the library's AutoSizeImageView in the layout, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AutoSizeImageView ivOrderStatus;

  @NonNull
  public final TextView tvOrderInfo;

  @NonNull
  public final TextView tvOrderOp;

  private ItemChatOrderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivOrderIcon,
      @NonNull AutoSizeImageView ivOrderStatus, @NonNull TextView tvOrderInfo,
      @NonNull TextView tvOrderOp) {
    this.rootView = rootView;
    this.ivOrderIcon = ivOrderIcon;
    this.ivOrderStatus = ivOrderStatus;
    this.tvOrderInfo = tvOrderInfo;
    this.tvOrderOp = tvOrderOp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the layout root itself is returned and the parent only
    // shapes its layout params. Attaching, if asked, is done by addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_chat_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first null lookup breaks out past the return. If iv_order_icon is found but
    // iv_order_status is not, id still holds R.id.iv_order_status, and that name is reported.
    missingId: {
      id = R.id.iv_order_icon;
      ImageView ivOrderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderIcon == null) {
        break missingId;
      }

      id = R.id.iv_order_status;
      AutoSizeImageView ivOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_info;
      TextView tvOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderInfo == null) {
        break missingId;
      }

      id = R.id.tv_order_op;
      TextView tvOrderOp = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderOp == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ItemChatOrderBinding((RelativeLayout) rootView, ivOrderIcon, ivOrderStatus,
          tvOrderInfo, tvOrderOp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
