/*
 * Wraps it_live_msg_tag4, whose root is an SVGAImageView and which has no other bound views.
 * inflate loads the layout and bind checks and casts the root into the binding.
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

public final class ItLiveMsgTag4Binding implements ViewBinding {
  @NonNull
  private final SVGAImageView rootView;

  /**
   * Only the root is kept; bind does no child lookups.
   */
  private ItLiveMsgTag4Binding(@NonNull SVGAImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SVGAImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItLiveMsgTag4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItLiveMsgTag4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps attaching to the addView below, which runs only for a true
    // attachToParent and then needs a non-null parent.
    View root = inflater.inflate(R.layout.it_live_msg_tag4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItLiveMsgTag4Binding bind(@NonNull View rootView) {
    // The null check is explicit because the cast below accepts null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not an SVGAImageView.
    return new ItLiveMsgTag4Binding((SVGAImageView) rootView);
  }
}
