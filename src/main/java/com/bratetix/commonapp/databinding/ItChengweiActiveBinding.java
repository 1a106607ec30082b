/*
 * Binds the it_chengwei_active layout, a LinearLayout root holding six child views including an
 * SVGAImageView and a nested LinearLayout, to typed final references. The inflate overloads load
 * the layout and feed the root to bind. bind resolves each child by ID in a fixed order and builds
 * the instance only when all of them are found.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ItChengweiActiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActive;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final SVGAImageView ivChengwei;

  @NonNull
  public final ImageView ivChengwei2;

  @NonNull
  public final ImageView ivUnused;

  @NonNull
  public final LinearLayout llChengwei;

  /**
   * Only bind calls this, after each of the six lookups has produced a non-null view.
   */
  private ItChengweiActiveBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivActive,
      @NonNull ImageView ivCancel, @NonNull SVGAImageView ivChengwei,
      @NonNull ImageView ivChengwei2, @NonNull ImageView ivUnused,
      @NonNull LinearLayout llChengwei) {
    this.rootView = rootView;
    this.ivActive = ivActive;
    this.ivCancel = ivCancel;
    this.ivChengwei = ivChengwei;
    this.ivChengwei2 = ivChengwei2;
    this.ivUnused = ivUnused;
    this.llChengwei = llChengwei;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItChengweiActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container LayoutParams and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItChengweiActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and the parent only supplies LayoutParams. The addView
    // below runs when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.it_chengwei_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItChengweiActiveBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // Lookups run in the order iv_active, iv_cancel, iv_chengwei, iv_chengwei2, iv_unused,
    // ll_chengwei, and the first null one ends the block. If iv_cancel is missing, the exception
    // names iv_cancel and the rest are not checked.
    missingId: {
      id = R.id.iv_active;
      ImageView ivActive = ViewBindings.findChildViewById(rootView, id);
      if (ivActive == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_chengwei;
      SVGAImageView ivChengwei = ViewBindings.findChildViewById(rootView, id);
      if (ivChengwei == null) {
        break missingId;
      }

      id = R.id.iv_chengwei2;
      ImageView ivChengwei2 = ViewBindings.findChildViewById(rootView, id);
      if (ivChengwei2 == null) {
        break missingId;
      }

      id = R.id.iv_unused;
      ImageView ivUnused = ViewBindings.findChildViewById(rootView, id);
      if (ivUnused == null) {
        break missingId;
      }

      id = R.id.ll_chengwei;
      LinearLayout llChengwei = ViewBindings.findChildViewById(rootView, id);
      if (llChengwei == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItChengweiActiveBinding((LinearLayout) rootView, ivActive, ivCancel, ivChengwei,
          ivChengwei2, ivUnused, llChengwei);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
