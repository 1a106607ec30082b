/*
 * Wraps the item_chat_right_invite_ipv6 layout, a LinearLayout root with seven required children,
 * in a holder of typed references. Both inflate overloads route through bind, which looks up each
 * child by id in a fixed order and hands the views to the private constructor. The holder keeps no
 * other state.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

import lib.shapeview.xfer.XfermodeImageView;

public final class ItemChatRightInviteIpv6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bubbleLL;

  @NonNull
  public final XfermodeImageView ivAvatar;

  @NonNull
  public final ImageView ivCheck;

  /**
   * Typed as TextView, so the view with id tv_status must be a TextView or a subclass, or bind
   * throws a ClassCastException.
   */
  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vResend;

  private ItemChatRightInviteIpv6Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bubbleLL, @NonNull XfermodeImageView ivAvatar,
      @NonNull ImageView ivCheck, @NonNull TextView tvStatus, @NonNull TextView tvText,
      @NonNull TextView tvTime, @NonNull View vResend) {
    this.rootView = rootView;
    this.bubbleLL = bubbleLL;
    this.ivAvatar = ivAvatar;
    this.ivCheck = ivCheck;
    this.tvStatus = tvStatus;
    this.tvText = tvText;
    this.tvTime = tvTime;
    this.vResend = vResend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRightInviteIpv6Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is returned detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRightInviteIpv6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view. When attachToParent is true,
    // addView attaches the root, and parent must be non-null.
    View root = inflater.inflate(R.layout.item_chat_right_invite_ipv6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRightInviteIpv6Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Seven lookups run in order, and the first null one ends the block. If tv_status is absent,
    // for example, id holds R.id.tv_status, and tv_text, tv_time and v_resend are not searched.
    missingId: {
      id = R.id.bubbleLL;
      LinearLayout bubbleLL = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLL == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      XfermodeImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_resend;
      View vResend = ViewBindings.findChildViewById(rootView, id);
      if (vResend == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, and the arguments follow the constructor's parameter
      // order.
      return new ItemChatRightInviteIpv6Binding((LinearLayout) rootView, bubbleLL, ivAvatar, ivCheck,
          tvStatus, tvText, tvTime, vResend);
    }
    // getResourceName gives the full package:id/entry name, or throws Resources.NotFoundException
    // for an id these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
