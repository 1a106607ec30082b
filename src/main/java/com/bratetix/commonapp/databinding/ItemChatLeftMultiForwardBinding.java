/*
 * Binds the layout R.layout.item_chat_left_multi_forward to typed references for its LinearLayout
 * root and eight child views, including four TextViews. The two inflate overloads inflate the
 * layout and then call bind, which callers may also use on a view inflated by other means. bind
 * resolves all IDs in a set order before building the object and stops at the first one that is
 * absent. The public final fields are set once and point at views inside the same root.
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

public final class ItemChatLeftMultiForwardBinding implements ViewBinding {
  /**
   * Returned by getRoot; callers add or recycle this view, not the individual child fields.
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
  public final TextView tvName;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vResend;

  /**
   * Only bind invokes this, after confirming every view exists, so callers can read each field
   * without null checks.
   */
  private ItemChatLeftMultiForwardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bubbleLL, @NonNull XfermodeImageView ivAvatar,
      @NonNull ImageView ivCheck, @NonNull TextView tvName, @NonNull TextView tvText,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View vResend) {
    this.rootView = rootView;
    this.bubbleLL = bubbleLL;
    this.ivAvatar = ivAvatar;
    this.ivCheck = ivCheck;
    this.tvName = tvName;
    this.tvText = tvText;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vResend = vResend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root receives no layout params from a container.
   */
  @NonNull
  public static ItemChatLeftMultiForwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLeftMultiForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row's root; with true it would return the
    // parent, and bind would look up the IDs there.
    View root = inflater.inflate(R.layout.item_chat_left_multi_forward, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLeftMultiForwardBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends up in the exception.
    int id;
    // The labeled block lets every failed lookup share one throw below. id is updated before each
    // lookup, so it always names the ID that failed.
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

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      // tvTitle is checked seventh. If the layout lacks it and all earlier IDs resolve, the
      // exception names tvTitle even when v_resend is also missing.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_resend;
      View vResend = ViewBindings.findChildViewById(rootView, id);
      if (vResend == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast needs the layout's root element to
      // be a LinearLayout.
      return new ItemChatLeftMultiForwardBinding((LinearLayout) rootView, bubbleLL, ivAvatar,
          ivCheck, tvName, tvText, tvTime, tvTitle, vResend);
    }
    // getResourceName yields the package:type/entry form of the failed ID, for example a name
    // ending in ":id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
