/*
 * Binds the item_empty_mychengwei layout, whose ConstraintLayout root must contain a child with
 * the id equipCL. The structure matches the empty avatar item: inflate expands the layout, and
 * bind performs one lookup and either builds the pair of views or throws.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ItemEmptyMychengweiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout equipCL;

  private ItemEmptyMychengweiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout equipCL) {
    this.rootView = rootView;
    this.equipCL = equipCL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent, so the returned root carries no layout params from a
   * container.
   */
  @NonNull
  public static ItemEmptyMychengweiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyMychengweiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching supplies layout params, and attaching is then
    // left to the attachToParent check.
    View view = inflater.inflate(R.layout.item_empty_mychengwei, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemEmptyMychengweiBinding bind(@NonNull View rootView) {
    // findChildViewById gives null when equipCL is not found under the root.
    ConstraintLayout equipCL = ViewBindings.findChildViewById(rootView, R.id.equipCL);
    if (equipCL == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.equipCL)));
    } else {
      // The cast assumes the inflated root is a ConstraintLayout, which is the type getRoot()
      // promises.
      return new ItemEmptyMychengweiBinding((ConstraintLayout) rootView, equipCL);
    }
  }
}
