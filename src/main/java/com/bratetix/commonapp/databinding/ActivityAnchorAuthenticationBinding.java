/*
 * Binds the activity_anchor_authentication layout, exposing only its root ConstraintLayout and no
 * child views. The inflate overloads inflate the layout detached, add it to the parent only on
 * request, and pass the root to bind, which wraps it.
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

public final class ActivityAnchorAuthenticationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityAnchorAuthenticationBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnchorAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnchorAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_anchor_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnchorAuthenticationBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, and a null would pass the cast below. This check makes
    // a null argument fail by name instead of producing a binding that wraps null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ConstraintLayout.
    return new ActivityAnchorAuthenticationBinding((ConstraintLayout) rootView);
  }
}
