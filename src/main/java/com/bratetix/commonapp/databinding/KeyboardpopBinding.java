/*
 * Binds the keyboardpop layout, which exposes only its RelativeLayout root and no child views. The
 * inflate overloads inflate the layout, optionally attach it, and pass the root to bind, which
 * wraps it after a null check.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratetix.commonapp.R;

public final class KeyboardpopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Private; bind is the only way to obtain an instance.
   */
  private KeyboardpopBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardpopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardpopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's root rather than the parent because attachToRoot is false.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.keyboardpop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardpopBinding bind(@NonNull View rootView) {
    // With no child views to look up, this null test is bind's only check. The cast below still
    // requires a RelativeLayout root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new KeyboardpopBinding((RelativeLayout) rootView);
  }
}
