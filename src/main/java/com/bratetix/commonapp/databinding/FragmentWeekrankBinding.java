/*
 * Binds the fragment_weekrank layout by exposing only its LinearLayout root. No child views are
 * looked up, so bind cannot fail on a missing id.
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

public final class FragmentWeekrankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds nothing but the root; callers reach any inner views through getRoot().
   */
  private FragmentWeekrankBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeekrankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeekrankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_weekrank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeekrankBinding bind(@NonNull View rootView) {
    // A cast of null would succeed. This check keeps a null root from yielding a binding whose
    // getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the inflated root is not a LinearLayout.
    return new FragmentWeekrankBinding((LinearLayout) rootView);
  }
}
