/*
 * Binds one inflated item_oto_hot_grid tree that exposes no child views, only its ConstraintLayout
 * root. inflate creates the tree and bind wraps it.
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

public final class ItemOtoHotGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemOtoHotGridBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtoHotGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtoHotGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_oto_hot_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtoHotGridBinding bind(@NonNull View rootView) {
    // A cast of null succeeds silently, so without this check a null root would yield a binding
    // whose getRoot returns null. Checking first makes it fail at once, naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of any type other than ConstraintLayout throws ClassCastException here.
    return new ItemOtoHotGridBinding((ConstraintLayout) rootView);
  }
}
