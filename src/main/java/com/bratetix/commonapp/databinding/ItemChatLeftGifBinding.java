/*
 * Gives typed access to the views of the item_chat_left_gif row, whose root is a LinearLayout, so
 * getRoot returns that type. bind looks up eight children: a LinearLayout, an XfermodeImageView,
 * two ImageViews, three TextViews and a plain View. It stops at the first id that is missing. The
 * ids mix snake-case and camel-case names, so each field must be matched to the id actually used
 * below, not to its own name.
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

public final class ItemChatLeftGifBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bubbleLL;

  @NonNull
  public final XfermodeImageView ivAvatar;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vResend;

  private ItemChatLeftGifBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bubbleLL,
      @NonNull XfermodeImageView ivAvatar, @NonNull ImageView ivCheck, @NonNull ImageView ivPic,
      @NonNull TextView tvName, @NonNull TextView tvText, @NonNull TextView tvTime,
      @NonNull View vResend) {
    this.rootView = rootView;
    this.bubbleLL = bubbleLL;
    this.ivAvatar = ivAvatar;
    this.ivCheck = ivCheck;
    this.ivPic = ivPic;
    this.tvName = tvName;
    this.tvText = tvText;
    this.tvTime = tvTime;
    this.vResend = vResend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Covariant return: callers get the LinearLayout without casting, while code typed against
    // ViewBinding still sees a View.
    return rootView;
  }

  @NonNull
  public static ItemChatLeftGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLeftGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The same layout resource is read every time; whether parent is null decides if the root
    // keeps its layout_ attributes as layout params.
    View root = inflater.inflate(R.layout.item_chat_left_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLeftGifBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bubbleLL;
      LinearLayout bubbleLL = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLL == null) {
        break missingId;
      }

      // ivAvatar comes from id iv_avatar, while ivCheck next comes from ivCheck. Renaming either
      // id in the layout breaks its lookup here and throws.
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

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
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

      id = R.id.v_resend;
      // Fetched as a plain View, so any widget class with id v_resend passes; callers can only use
      // View methods on it without a cast.
      View vResend = ViewBindings.findChildViewById(rootView, id);
      if (vResend == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; a mismatch throws
      // ClassCastException instead of the missing-view NullPointerException.
      return new ItemChatLeftGifBinding((LinearLayout) rootView, bubbleLL, ivAvatar, ivCheck, ivPic,
          tvName, tvText, tvTime, vResend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
