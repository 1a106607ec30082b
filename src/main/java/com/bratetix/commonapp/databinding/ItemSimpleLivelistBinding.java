/*
 * Wraps the item_simple_livelist layout. It exposes only its ConstraintLayout root, so bind just
 * checks for null and casts.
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

public final class ItemSimpleLivelistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stores only the root, because the layout binds no children by id.
   */
  private ItemSimpleLivelistBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleLivelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleLivelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent is used only for layout parameters. A null parent
    // combined with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_simple_livelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleLivelistBinding bind(@NonNull View rootView) {
    // The annotation does not stop null at runtime, so the explicit check gives a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException for any root that is not a ConstraintLayout.
    return new ItemSimpleLivelistBinding((ConstraintLayout) rootView);
  }
}
