/*
 * Gives typed access to the eight views of the item_chat_right_voice layout, including two
 * ImageView fields, ivAnim and ivVoice, and a tvInterval TextView. inflate produces the root and
 * passes it to bind. bind finds every child by id in a fixed order and calls the private
 * constructor only when none is missing. The first missing one becomes a NullPointerException with
 * its resource name. All fields are final and set once, and getRoot returns the outer
 * LinearLayout.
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

public final class ItemChatRightVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bubbleLL;

  @NonNull
  public final ImageView ivAnim;

  @NonNull
  public final XfermodeImageView ivAvatar;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final TextView tvInterval;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vResend;

  /**
   * The constructor is private, so the only way in is through bind, after every lookup has
   * returned a view.
   */
  private ItemChatRightVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bubbleLL, @NonNull ImageView ivAnim,
      @NonNull XfermodeImageView ivAvatar, @NonNull ImageView ivCheck,
      @NonNull ImageView ivVoice, @NonNull TextView tvInterval, @NonNull TextView tvTime,
      @NonNull View vResend) {
    this.rootView = rootView;
    this.bubbleLL = bubbleLL;
    this.ivAnim = ivAnim;
    this.ivAvatar = ivAvatar;
    this.ivCheck = ivCheck;
    this.ivVoice = ivVoice;
    this.tvInterval = tvInterval;
    this.tvTime = tvTime;
    this.vResend = vResend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRightVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no parent layout parameters are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRightVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root itself is returned. A non-null parent still determines the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.item_chat_right_voice, parent, false);
    // When the flag is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRightVoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out jumps over the return to the throw, with id still on the view that failed. For
    // example, if iv_anim and tv_interval are both absent, iv_anim is reported because it is
    // checked earlier.
    missingId: {
      id = R.id.bubbleLL;
      LinearLayout bubbleLL = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLL == null) {
        break missingId;
      }

      id = R.id.iv_anim;
      ImageView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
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

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.tv_interval;
      // The generic lookup takes its type from this assignment. A non-TextView under tv_interval
      // throws ClassCastException here.
      TextView tvInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvInterval == null) {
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

      // Runs only after all eight views were found. The root must be a LinearLayout for this cast
      // to succeed.
      return new ItemChatRightVoiceBinding((LinearLayout) rootView, bubbleLL, ivAnim, ivAvatar,
          ivCheck, ivVoice, tvInterval, tvTime, vResend);
    }
    // Produces a package:type/entry name, so the message ends in, for example, id/iv_voice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
