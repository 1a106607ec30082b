/*
 * Inflates dialog_base_animate_progress and wraps its root LinearLayout with the ImageView ivGif
 * and TextView tvTip found inside it. Both inflate overloads end in bind. bind finds each child by
 * id in a fixed order and builds the holder only when all of them are present.
 */
package com.bratetix.commonbase.databinding;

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

import com.bratetix.commonbase.R;

public final class DialogBaseAnimateProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final TextView tvTip;

  private DialogBaseAnimateProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGif, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivGif = ivGif;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseAnimateProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseAnimateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, and
    // bind needs that root; parent still supplies the layout params. When attachToParent is true,
    // parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_base_animate_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseAnimateProgressBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the id of the child that was not found.
    int id;
    // Breaking out at the first null leaves id on that child. For example, if iv_gif exists but
    // tv_tip does not, the exception names tv_tip.
    missingId: {
      id = R.id.iv_gif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new DialogBaseAnimateProgressBinding((LinearLayout) rootView, ivGif, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
