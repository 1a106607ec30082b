/*
 * Gives typed access to the six required views of the layout_user_voice layout. Both inflate
 * overloads inflate that layout and hand its root to bind. bind resolves each child by id in a
 * fixed order and fails on the first one missing. The instance holds its references for its
 * lifetime and keeps no other state. Callers set values on those views through its public fields.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.user.AvatarView;

import lib.shapeview.xfer.XfermodeImageView;

public final class LayoutUserVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarViewVoice;

  @NonNull
  public final ImageView ivAnim;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final RelativeLayout voiceRL;

  @NonNull
  public final XfermodeImageView xivBg;

  private LayoutUserVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView avatarViewVoice, @NonNull ImageView ivAnim, @NonNull ImageView ivVoice,
      @NonNull TextView tvTime, @NonNull RelativeLayout voiceRL,
      @NonNull XfermodeImageView xivBg) {
    this.rootView = rootView;
    this.avatarViewVoice = avatarViewVoice;
    this.ivAnim = ivAnim;
    this.ivVoice = ivVoice;
    this.tvTime = tvTime;
    this.voiceRL = voiceRL;
    this.xivBg = xivBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned view is this layout's root, never the
    // parent. Any attaching is done by the next step.
    View root = inflater.inflate(R.layout.layout_user_voice, parent, false);
    // A true attachToParent with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserVoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    // Lookups stop at the first missing view, so only one id is reported even when several are
    // absent.
    missingId: {
      id = R.id.avatarView_voice;
      AvatarView avatarViewVoice = ViewBindings.findChildViewById(rootView, id);
      if (avatarViewVoice == null) {
        break missingId;
      }

      id = R.id.iv_anim;
      ImageView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.voiceRL;
      RelativeLayout voiceRL = ViewBindings.findChildViewById(rootView, id);
      if (voiceRL == null) {
        break missingId;
      }

      id = R.id.xiv_bg;
      XfermodeImageView xivBg = ViewBindings.findChildViewById(rootView, id);
      if (xivBg == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A root of another type fails with ClassCastException
      // rather than the missing-view message.
      return new LayoutUserVoiceBinding((LinearLayout) rootView, avatarViewVoice, ivAnim, ivVoice,
          tvTime, voiceRL, xivBg);
    }
    // Example: if avatarView_voice, iv_anim and iv_voice resolve but tv_time does not, id holds
    // R.id.tv_time, and voiceRL and xiv_bg are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
