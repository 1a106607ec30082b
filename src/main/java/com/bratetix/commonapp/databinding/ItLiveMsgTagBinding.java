/*
 * Wraps the it_live_msg_tag layout, whose root is itself an SVGAImageView with no bound children.
 * Both inflate paths and a direct bind call end with the binding holding only a typed reference to
 * that root.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratetix.commonapp.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ItLiveMsgTagBinding implements ViewBinding {
  @NonNull
  private final SVGAImageView rootView;

  private ItLiveMsgTagBinding(@NonNull SVGAImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SVGAImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItLiveMsgTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItLiveMsgTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it. attachToRoot false makes the
    // call return the inflated root, not the parent, which bind needs.
    View root = inflater.inflate(R.layout.it_live_msg_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItLiveMsgTagBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an SVGAImageView raises ClassCastException here.
    return new ItLiveMsgTagBinding((SVGAImageView) rootView);
  }
}
