/*
 * Binds the item_empty_myavatar layout, whose ConstraintLayout root must contain one child with
 * the id equipCL. inflate expands the layout and delegates to bind. bind does a single lookup and
 * throws if that child is absent, so a returned instance always holds both views.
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

public final class ItemEmptyMyavatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout equipCL;

  private ItemEmptyMyavatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout equipCL) {
    this.rootView = rootView;
    this.equipCL = equipCL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyMyavatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyMyavatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_empty_myavatar, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemEmptyMyavatarBinding bind(@NonNull View rootView) {
    // Looks below the root for equipCL and returns null when there is no such view; the root
    // itself is not the match.
    ConstraintLayout equipCL = ViewBindings.findChildViewById(rootView, R.id.equipCL);
    if (equipCL == null) {
      // The message names the id through getResourceName, so a layout without equipCL fails with
      // that name.
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.equipCL)));
    } else {
      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemEmptyMyavatarBinding((ConstraintLayout) rootView, equipCL);
    }
  }
}
