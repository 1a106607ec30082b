/*
 * Binds item_chat_left_voice to typed fields: a LinearLayout root and nine children, namely a
 * bubble container, four images (one of them an XfermodeImageView avatar), three text views and a
 * resend view. inflate inflates the row and delegates to bind. bind resolves the children by id in
 * a fixed order. It returns a binding through the private constructor only when every child
 * exists, and otherwise throws an exception naming the first one missing.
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

public final class ItemChatLeftVoiceBinding implements ViewBinding {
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
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vResend;

  private ItemChatLeftVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bubbleLL, @NonNull ImageView ivAnim,
      @NonNull XfermodeImageView ivAvatar, @NonNull ImageView ivCheck,
      @NonNull ImageView ivVoice, @NonNull TextView tvInterval, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull View vResend) {
    this.rootView = rootView;
    this.bubbleLL = bubbleLL;
    this.ivAnim = ivAnim;
    this.ivAvatar = ivAvatar;
    this.ivCheck = ivCheck;
    this.ivVoice = ivVoice;
    this.tvInterval = tvInterval;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.vResend = vResend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatLeftVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the row unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLeftVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to inflate keeps the row root as the result; attaching happens on the next
    // lines if requested.
    View root = inflater.inflate(R.layout.item_chat_left_voice, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLeftVoiceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    missingId: {
      // Nine lookups follow in a fixed order, and that order decides which id is reported when
      // several are missing: with iv_anim and tvName both absent, iv_anim is named.
      id = R.id.bubbleLL;
      LinearLayout bubbleLL = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLL == null) {
        break missingId;
      }

      id = R.id.iv_anim;
      // ivAnim and ivVoice are both plain ImageView fields, so any ImageView subclass with these
      // ids passes.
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
      TextView tvInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvInterval == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_resend;
      // This is the last lookup; because the type is View, any widget with this id is accepted.
      View vResend = ViewBindings.findChildViewById(rootView, id);
      if (vResend == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root; a different root fails here after all nine
      // children were found.
      return new ItemChatLeftVoiceBinding((LinearLayout) rootView, bubbleLL, ivAnim, ivAvatar,
          ivCheck, ivVoice, tvInterval, tvName, tvTime, vResend);
    }
    // Converts the failing id to its full resource name before throwing, so the message is
    // readable rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
