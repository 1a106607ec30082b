/*
 * Binds layout_otouser_guide, rooted at a RelativeLayout, to three AutoSizeImageView fields.
 * Either inflate overload builds the tree and calls bind. bind finds the three images in order and
 * returns an instance only when all are present; otherwise it throws, naming the first one
 * missing.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

import lib.shapeview.autosize.AutoSizeImageView;

public final class LayoutOtouserGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoSizeImageView ivGuide1;

  @NonNull
  public final AutoSizeImageView ivGuide2;

  @NonNull
  public final AutoSizeImageView ivGuide3;

  /**
   * The fields are final and set only here, so a binding keeps pointing at the same views for its
   * whole life.
   */
  private LayoutOtouserGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoSizeImageView ivGuide1, @NonNull AutoSizeImageView ivGuide2,
      @NonNull AutoSizeImageView ivGuide3) {
    this.rootView = rootView;
    this.ivGuide1 = ivGuide1;
    this.ivGuide2 = ivGuide2;
    this.ivGuide3 = ivGuide3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtouserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtouserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used only for layout parameters during inflation; attaching, if asked for,
    // is done by the addView call below.
    View root = inflater.inflate(R.layout.layout_otouser_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtouserGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup; for example, if iv_guide_1 is found but iv_guide_2 is
      // not, the break leaves id at R.id.iv_guide_2 for the error message.
      id = R.id.iv_guide_1;
      AutoSizeImageView ivGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide1 == null) {
        break missingId;
      }

      id = R.id.iv_guide_2;
      AutoSizeImageView ivGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide2 == null) {
        break missingId;
      }

      id = R.id.iv_guide_3;
      AutoSizeImageView ivGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide3 == null) {
        break missingId;
      }

      return new LayoutOtouserGuideBinding((RelativeLayout) rootView, ivGuide1, ivGuide2, ivGuide3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
