/*
 * Gives typed access to the eight views of the item_chat_right_pic layout, among them a
 * ProgressBar alongside two XfermodeImageView fields. Both inflate overloads end in bind, which
 * looks each child up by id. Only when every lookup succeeds does bind call the private
 * constructor; the first failure turns into a NullPointerException carrying that view's resource
 * name. All fields are final and set once, and getRoot returns the outer LinearLayout.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

import lib.shapeview.xfer.XfermodeImageView;

public final class ItemChatRightPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bubbleLL;

  @NonNull
  public final XfermodeImageView ivAvatar;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final XfermodeImageView ivPic;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vResend;

  /**
   * The constructor is private; instances exist only once bind has found all eight views, and the
   * arguments are stored as given.
   */
  private ItemChatRightPicBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bubbleLL,
      @NonNull XfermodeImageView ivAvatar, @NonNull ImageView ivCheck,
      @NonNull XfermodeImageView ivPic, @NonNull ProgressBar pbProgress, @NonNull TextView tvText,
      @NonNull TextView tvTime, @NonNull View vResend) {
    this.rootView = rootView;
    this.bubbleLL = bubbleLL;
    this.ivAvatar = ivAvatar;
    this.ivCheck = ivCheck;
    this.ivPic = ivPic;
    this.pbProgress = pbProgress;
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
  public static ItemChatRightPicBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives a root without parent-generated layout parameters, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRightPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the root is returned rather than the parent. A supplied parent
    // still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.item_chat_right_pic, parent, false);
    // When attaching is requested, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRightPicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out of this block skips the return and reaches the throw with id set to the lookup
    // that failed. Checks run top to bottom, so the first absent view wins.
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

      id = R.id.iv_pic;
      XfermodeImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      // findChildViewById is generic, so the ProgressBar type comes from this assignment. A view
      // of another class under pb_progress would throw ClassCastException here rather than being
      // reported as missing.
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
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

      // Reached only when all eight views were found. The root must be a LinearLayout or this cast
      // throws.
      return new ItemChatRightPicBinding((LinearLayout) rootView, bubbleLL, ivAvatar, ivCheck, ivPic,
          pbProgress, tvText, tvTime, vResend);
    }
    // Turns the numeric id into a package:type/entry name, so a missing pb_progress reads as
    // ending in id/pb_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
