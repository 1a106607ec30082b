/*
 * Wraps the item_up_photo_add layout, whose root is a ConstraintLayout; this binding keeps no
 * child views, so the holder exposes only that root through getRoot.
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

public final class ItemUpPhotoAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemUpPhotoAddBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpPhotoAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpPhotoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand after inflation so the returned view is the layout root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_up_photo_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpPhotoAddBinding bind(@NonNull View rootView) {
    // Null is rejected with a message naming the argument; any non-null view that is not a
    // ConstraintLayout fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemUpPhotoAddBinding((ConstraintLayout) rootView);
  }
}
