/*
 * Binds layout_pk_mute, rooted at a ConstraintLayout, to an ImageView, a TextView and a plain
 * View. inflate builds the tree and passes its root to bind. bind finds the three children by ID
 * and returns an instance only if all are present, throwing otherwise.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class LayoutPkMuteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStatusMute;

  @NonNull
  public final TextView tvPkName;

  /**
   * Typed only as View, so the lookup for vBg accepts any view class with that ID.
   */
  @NonNull
  public final View vBg;

  private LayoutPkMuteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStatusMute, @NonNull TextView tvPkName, @NonNull View vBg) {
    this.rootView = rootView;
    this.ivStatusMute = ivStatusMute;
    this.tvPkName = tvPkName;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkMuteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkMuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout parameters only; attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.layout_pk_mute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkMuteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The three lookups run in this order, so if both iv_status_mute and vBg are absent the
      // error names iv_status_mute.
      id = R.id.iv_status_mute;
      ImageView ivStatusMute = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusMute == null) {
        break missingId;
      }

      id = R.id.tv_pk_name;
      TextView tvPkName = ViewBindings.findChildViewById(rootView, id);
      if (tvPkName == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      return new LayoutPkMuteBinding((ConstraintLayout) rootView, ivStatusMute, tvPkName, vBg);
    }
    // getResourceName renders the numeric ID left in id as a name of the form package:id/entry for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
