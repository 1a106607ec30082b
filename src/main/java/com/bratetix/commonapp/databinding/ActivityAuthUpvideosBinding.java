/*
 * Wraps the root ConstraintLayout of the activity_auth_upvideos layout and exposes no child views,
 * because bind resolves no ids. Inflation creates the root, optionally attaches it to a parent,
 * and then hands it to bind.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bratetix.commonapp.R;

public final class ActivityAuthUpvideosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Reachable only through bind.
   */
  private ActivityAuthUpvideosBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthUpvideosBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned unattached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthUpvideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params; the addView below does the actual attaching.
    View root = inflater.inflate(R.layout.activity_auth_upvideos, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthUpvideosBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the root is not a ConstraintLayout.
    return new ActivityAuthUpvideosBinding((ConstraintLayout) rootView);
  }
}
