/*
 * Binds the layout_hot_guide views. inflate builds the tree from the resource and passes the root
 * to bind, which requires one child, an AutoSizeImageView with ID iv_guide_1. bind returns a
 * holder for the RelativeLayout root and that image, or throws if the image is absent.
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

public final class LayoutHotGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoSizeImageView ivGuide1;

  private LayoutHotGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoSizeImageView ivGuide1) {
    this.rootView = rootView;
    this.ivGuide1 = ivGuide1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHotGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; adding to it happens separately and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_hot_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHotGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If iv_guide_1 is missing, the break skips the return. The exception below then names this
      // ID.
      id = R.id.iv_guide_1;
      AutoSizeImageView ivGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide1 == null) {
        break missingId;
      }

      return new LayoutHotGuideBinding((RelativeLayout) rootView, ivGuide1);
    }
    // The exception message is the fixed prefix followed by the full resource name of the missing
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
