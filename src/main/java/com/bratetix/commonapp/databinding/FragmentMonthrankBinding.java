/*
 * Binds R.layout.fragment_monthrank, whose binding keeps only its LinearLayout root and no child
 * views, so bind makes no ID lookups and never reports a missing view.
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

public final class FragmentMonthrankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentMonthrankBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthrankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthrankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_monthrank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthrankBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check and the LinearLayout cast below are the only
    // validation; a root of another type throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMonthrankBinding((LinearLayout) rootView);
  }
}
