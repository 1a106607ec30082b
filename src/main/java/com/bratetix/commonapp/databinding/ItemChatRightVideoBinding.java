/*
 * Gives typed access to the eight views of the item_chat_right_video layout. Here bubbleLL is a
 * ConstraintLayout inside a LinearLayout root. The inflate overloads inflate the layout and hand
 * the root to bind. bind looks up each child by id and builds the binding through the private
 * constructor only when every one is found. Otherwise it throws a NullPointerException naming the
 * first missing id. Fields are final and set once.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

import lib.shapeview.xfer.XfermodeImageView;

public final class ItemChatRightVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bubbleLL;

  @NonNull
  public final XfermodeImageView ivAvatar;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vResend;

  /**
   * The constructor is private, so only bind creates instances, after all eight lookups have
   * succeeded.
   */
  private ItemChatRightVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bubbleLL, @NonNull XfermodeImageView ivAvatar,
      @NonNull ImageView ivCheck, @NonNull ImageView ivPlay, @NonNull ImageView ivVideo,
      @NonNull ProgressBar pbProgress, @NonNull TextView tvTime, @NonNull View vResend) {
    this.rootView = rootView;
    this.bubbleLL = bubbleLL;
    this.ivAvatar = ivAvatar;
    this.ivCheck = ivCheck;
    this.ivPlay = ivPlay;
    this.ivVideo = ivVideo;
    this.pbProgress = pbProgress;
    this.tvTime = tvTime;
    this.vResend = vResend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, not the ConstraintLayout held in bubbleLL.
    return rootView;
  }

  @NonNull
  public static ItemChatRightVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is built without parent-generated layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRightVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root view is returned; any given parent still provides layout
    // parameters.
    View root = inflater.inflate(R.layout.item_chat_right_video, parent, false);
    // A true flag with a null parent makes this addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRightVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any failed lookup breaks to the throw with id left on that view. The order here decides
    // which id is reported when several are absent.
    missingId: {
      id = R.id.bubbleLL;
      // The lookup is generic, so the ConstraintLayout type is set by this assignment. A view of
      // another class under bubbleLL would throw ClassCastException instead of being reported as
      // missing.
      ConstraintLayout bubbleLL = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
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

      // Reached only when all eight views exist. The root must be a LinearLayout or the cast
      // throws.
      return new ItemChatRightVideoBinding((LinearLayout) rootView, bubbleLL, ivAvatar, ivCheck,
          ivPlay, ivVideo, pbProgress, tvTime, vResend);
    }
    // The name is in package:type/entry form, so a missing iv_video gives a message ending in
    // id/iv_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
