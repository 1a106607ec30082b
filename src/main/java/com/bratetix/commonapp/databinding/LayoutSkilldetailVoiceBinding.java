/*
 * Binds the layout_skilldetail_voice layout: a RelativeLayout root with two ImageViews, a TextView
 * and a nested RelativeLayout, voiceRL. inflate creates the tree, and bind resolves the four
 * children by ID in the order iv_anim, iv_voice, tv_time, voiceRL. bind then passes them to the
 * private constructor, or throws NullPointerException with the name of the first one not found.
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

public final class LayoutSkilldetailVoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAnim;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final TextView tvTime;

  /**
   * voiceRL is found by ID among the root's descendants, so it is a different object from the root
   * returned by getRoot, even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout voiceRL;

  private LayoutSkilldetailVoiceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAnim,
      @NonNull ImageView ivVoice, @NonNull TextView tvTime, @NonNull RelativeLayout voiceRL) {
    this.rootView = rootView;
    this.ivAnim = ivAnim;
    this.ivVoice = ivVoice;
    this.tvTime = tvTime;
    this.voiceRL = voiceRL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkilldetailVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkilldetailVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if non-null, lends layout parameters here; attaching waits for the addView call,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_skilldetail_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkilldetailVoiceBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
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

      // Reached only after all four lookups succeed; the cast requires the root to be a
      // RelativeLayout.
      return new LayoutSkilldetailVoiceBinding((RelativeLayout) rootView, ivAnim, ivVoice, tvTime,
          voiceRL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
