/*
 * Binds item_spec_taglist_line, a layout whose root is a SpecTagLineView, and exposes that root
 * both through getRoot and as the public specTagLineView field. inflate builds the view and passes
 * it to bind, which checks for null and casts.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.hot.spectag.SpecTagLineView;

public final class ItemSpecTaglistLineBinding implements ViewBinding {
  @NonNull
  private final SpecTagLineView rootView;

  /**
   * Same object as rootView, since bind performs no child lookup.
   */
  @NonNull
  public final SpecTagLineView specTagLineView;

  private ItemSpecTaglistLineBinding(@NonNull SpecTagLineView rootView,
      @NonNull SpecTagLineView specTagLineView) {
    this.rootView = rootView;
    this.specTagLineView = specTagLineView;
  }

  @Override
  @NonNull
  public SpecTagLineView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecTaglistLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecTaglistLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params with attach left false, so parent.addView runs here
    // only when attachToParent is true, and bind receives the inflated root.
    View root = inflater.inflate(R.layout.item_spec_taglist_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecTaglistLineBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting to SpecTagLineView throws ClassCastException if the inflated root is of another
    // class.
    SpecTagLineView specTagLineView = (SpecTagLineView) rootView;

    return new ItemSpecTaglistLineBinding((SpecTagLineView) rootView, specTagLineView);
  }
}
