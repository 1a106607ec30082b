/*
 * Binds the layout_info_videovoiceswitch views. inflate builds the tree and passes its root to
 * bind, which requires two ImageViews and a plain background View. The returned holder exposes
 * them under the RelativeLayout root. Absence of any child stops binding with an exception naming
 * the first missing ID.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class LayoutInfoVideovoiceswitchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSwitchVideo;

  @NonNull
  public final ImageView ivSwitchVoice;

  /**
   * Typed as a plain View, so any view class with the v_on_bg ID is accepted.
   */
  @NonNull
  public final View vOnBg;

  private LayoutInfoVideovoiceswitchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSwitchVideo, @NonNull ImageView ivSwitchVoice, @NonNull View vOnBg) {
    this.rootView = rootView;
    this.ivSwitchVideo = ivSwitchVideo;
    this.ivSwitchVoice = ivSwitchVoice;
    this.vOnBg = vOnBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInfoVideovoiceswitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfoVideovoiceswitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params without attaching the view; the add below runs only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_info_videovoiceswitch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInfoVideovoiceswitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order iv_switch_video, iv_switch_voice, v_on_bg. id is set before each
      // one, so if both image views are missing the break reports iv_switch_video.
      id = R.id.iv_switch_video;
      ImageView ivSwitchVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchVideo == null) {
        break missingId;
      }

      id = R.id.iv_switch_voice;
      ImageView ivSwitchVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchVoice == null) {
        break missingId;
      }

      id = R.id.v_on_bg;
      View vOnBg = ViewBindings.findChildViewById(rootView, id);
      if (vOnBg == null) {
        break missingId;
      }

      return new LayoutInfoVideovoiceswitchBinding((RelativeLayout) rootView, ivSwitchVideo,
          ivSwitchVoice, vOnBg);
    }
    // The missing ID becomes its full resource name, which is appended to the fixed prefix of the
    // thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
