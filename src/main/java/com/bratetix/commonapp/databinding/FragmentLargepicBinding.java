/*
 * Binds the fragment_largepic layout, a FrameLayout root with a circular progress bar and a
 * scalable image view. inflate creates the views and calls bind, which finds both children by ID
 * before building the holder. The constructor is private and called only after both checks pass,
 * so any instance returned has both fields set.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

import lib.progressbar.circleprogressbar.CircleProgressBar;
import lib.shapeview.scale.ScaleMatrixImageView;

public final class FragmentLargepicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleProgressBar cpbProgress;

  @NonNull
  public final ScaleMatrixImageView ivPhoto;

  private FragmentLargepicBinding(@NonNull FrameLayout rootView,
      @NonNull CircleProgressBar cpbProgress, @NonNull ScaleMatrixImageView ivPhoto) {
    this.rootView = rootView;
    this.cpbProgress = cpbProgress;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLargepicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params are not derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLargepicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below attaches it and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_largepic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLargepicBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The progress bar is checked before the image, so a missing progress bar is reported even if
    // the image is also absent.
    missingId: {
      id = R.id.cpb_progress;
      CircleProgressBar cpbProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpbProgress == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ScaleMatrixImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentLargepicBinding((FrameLayout) rootView, cpbProgress, ivPhoto);
    }
    // Converts the numeric ID left from the failed lookup into its readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
