/*
 * Binds the layout R.layout.item_chat_left_invite_ipv6 to typed references for its LinearLayout
 * root and nine child views: a row of text fields, two image views, a container and one plain
 * View. Both inflate overloads end in bind, which can also be applied to a view inflated
 * elsewhere. bind looks up each ID in a fixed order and builds the object only if all nine are
 * found. Callers then read the public final fields directly, with no further lookups.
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

public final class ItemChatLeftInviteIpv6Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bubbleLL;

  @NonNull
  public final XfermodeImageView ivAvatar;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvInto;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vResend;

  private ItemChatLeftInviteIpv6Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bubbleLL, @NonNull XfermodeImageView ivAvatar,
      @NonNull ImageView ivCheck, @NonNull TextView tvInto, @NonNull TextView tvName,
      @NonNull TextView tvStatus, @NonNull TextView tvText, @NonNull TextView tvTime,
      @NonNull View vResend) {
    this.rootView = rootView;
    this.bubbleLL = bubbleLL;
    this.ivAvatar = ivAvatar;
    this.ivCheck = ivCheck;
    this.tvInto = tvInto;
    this.tvName = tvName;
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

  /**
   * With no parent, the inflated root gets no layout params from a container. Callers that will
   * add the row to a ViewGroup can use the three-argument overload instead.
   */
  @NonNull
  public static ItemChatLeftInviteIpv6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLeftInviteIpv6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout's own root and not
    // the parent. Attaching, if requested, happens in the next step.
    View root = inflater.inflate(R.layout.item_chat_left_invite_ipv6, parent, false);
    // A true attachToParent with a null parent fails at addView, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLeftInviteIpv6Binding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends up in the exception.
    int id;
    // Each break missingId leaves this block and skips the return, so control falls through to the
    // throw with id set to the ID just tried.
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

      // Because the IDs are checked in this fixed order, a layout missing both ivCheck and tv_into
      // reports only ivCheck.
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_into;
      TextView tvInto = ViewBindings.findChildViewById(rootView, id);
      if (tvInto == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      // The unchecked cast needs the layout's root element to be a LinearLayout, or
      // ClassCastException is thrown.
      return new ItemChatLeftInviteIpv6Binding((LinearLayout) rootView, bubbleLL, ivAvatar, ivCheck,
          tvInto, tvName, tvStatus, tvText, tvTime, vResend);
    }
    // getResourceName turns the failed int ID into its package:type/entry name, for example one
    // ending in ":id/tv_status" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
