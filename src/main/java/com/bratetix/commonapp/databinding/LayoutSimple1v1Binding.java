/*
 * Wraps the layout_simple_1v1 layout, whose ConstraintLayout root is the only view this binding
 * exposes; with no child fields, bind needs no ID lookups.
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

public final class LayoutSimple1v1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutSimple1v1Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimple1v1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimple1v1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_simple_1v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimple1v1Binding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only case checked. It throws
    // NullPointerException naming rootView instead of storing a null root that getRoot would later
    // return.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout fails here with ClassCastException.
    return new LayoutSimple1v1Binding((ConstraintLayout) rootView);
  }
}
