/*
 * Gives typed access to the volume image and the tip text of the layout_voicerecord layout. Both
 * inflate overloads inflate that layout and pass its root to bind. bind finds both views by id and
 * builds the instance, or throws naming the first one missing.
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

public final class LayoutVoicerecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVolume;

  @NonNull
  public final TextView tvTip;

  private LayoutVoicerecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVolume,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivVolume = ivVolume;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoicerecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoicerecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root. Attaching to parent is done
    // separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_voicerecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoicerecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    // iv_volume is checked before tv_tip, so when both are absent only iv_volume is named.
    missingId: {
      id = R.id.iv_volume;
      ImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even after both children
      // were found.
      return new LayoutVoicerecordBinding((LinearLayout) rootView, ivVolume, tvTip);
    }
    // getResourceName turns the numeric id left in id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
