/*
 * Wraps the fragment_tuhaorank layout, exposing only its LinearLayout root. Inflation goes through
 * bind, which null-checks the view and casts it. It looks up no children, so the only failures are
 * a null root or a root of a different type.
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

public final class FragmentTuhaorankBinding implements ViewBinding {
  /**
   * The sole held view; there are no child fields to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  private FragmentTuhaorankBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTuhaorankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTuhaorankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params; with a true flag it is also dereferenced by addView below.
    View root = inflater.inflate(R.layout.fragment_tuhaorank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTuhaorankBinding bind(@NonNull View rootView) {
    // An explicit guard, since the cast below would accept null silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentTuhaorankBinding((LinearLayout) rootView);
  }
}
