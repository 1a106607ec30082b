/*
 * Gives typed access to the single required image view of the layout_userclosevideo layout. Both
 * inflate overloads inflate that layout and pass its root to bind, which finds iv_videoclose under
 * it and wraps both.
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

public final class LayoutUserclosevideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVideoclose;

  private LayoutUserclosevideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivVideoclose) {
    this.rootView = rootView;
    this.ivVideoclose = ivVideoclose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserclosevideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserclosevideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the layout's root rather than parent.
    // parent only shapes that root's layout params.
    View root = inflater.inflate(R.layout.layout_userclosevideo, parent, false);
    // Attaching is done by hand, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserclosevideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    missingId: {
      id = R.id.iv_videoclose;
      // findChildViewById returns null when no view under rootView has this id. That null takes
      // the break below.
      ImageView ivVideoclose = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoclose == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other type throws ClassCastException here.
      return new LayoutUserclosevideoBinding((RelativeLayout) rootView, ivVideoclose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
