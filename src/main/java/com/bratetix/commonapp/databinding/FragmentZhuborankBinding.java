/*
 * Wraps the fragment_zhuborank layout, which exposes only its LinearLayout root: inflate passes
 * the root to bind, which null-checks and wraps it without looking up any children.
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

public final class FragmentZhuborankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentZhuborankBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZhuborankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZhuborankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_zhuborank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZhuborankBinding bind(@NonNull View rootView) {
    // An explicit check is needed because the @NonNull annotation is not enforced at runtime; a
    // null root fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException.
    return new FragmentZhuborankBinding((LinearLayout) rootView);
  }
}
