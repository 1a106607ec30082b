/*
 * Binds one inflated item_oto_hot_list tree that exposes only its ConstraintLayout root and no
 * child views. inflate builds the tree, and bind checks it and wraps it.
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

public final class ItemOtoHotListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemOtoHotListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtoHotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtoHotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params, and attachment is done below. Requesting it
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_oto_hot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtoHotListBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check stops a binding from holding a null root and
    // reports the problem by the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException at this cast.
    return new ItemOtoHotListBinding((ConstraintLayout) rootView);
  }
}
