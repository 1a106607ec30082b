/*
 * Binds the item_spec_rec_content layout, whose root is a ConstraintLayout. bind looks up no child
 * views, so the binding holds only the root. inflate creates the view and delegates to bind.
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

public final class ItemSpecRecContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemSpecRecContentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecRecContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecRecContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root and not parent; attaching, if
    // asked for, is done on the next line.
    View root = inflater.inflate(R.layout.item_spec_rec_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecRecContentBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null argument at run time, so this explicit check
    // fails fast with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast assumes the layout's root element is a ConstraintLayout and throws
    // ClassCastException otherwise.
    return new ItemSpecRecContentBinding((ConstraintLayout) rootView);
  }
}
