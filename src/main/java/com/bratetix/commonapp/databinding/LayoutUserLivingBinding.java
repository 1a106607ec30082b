/*
 * Binds the layout_user_living layout, whose only bound view is its LinearLayout root; no child
 * ids are looked up. inflate builds the tree and passes it to bind, which just checks the root for
 * null and wraps it.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratetix.commonapp.R;

public final class LayoutUserLivingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutUserLivingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserLivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_user_living, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserLivingBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null argument at run time, so it is checked here and reported
    // as a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null root is accepted, but the cast throws ClassCastException unless it is a
    // LinearLayout.
    return new LayoutUserLivingBinding((LinearLayout) rootView);
  }
}
