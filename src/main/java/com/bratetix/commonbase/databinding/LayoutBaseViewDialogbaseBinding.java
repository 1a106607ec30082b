/*
 * Inflates layout_base_view_dialogbase and wraps its root RelativeLayout together with its single
 * child vBBack. The inflate overloads hand the new root to bind, which requires that child to be
 * present.
 */
package com.bratetix.commonbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonbase.R;

public final class LayoutBaseViewDialogbaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View vBBack;

  private LayoutBaseViewDialogbaseBinding(@NonNull RelativeLayout rootView,
      @NonNull View vBBack) {
    this.rootView = rootView;
    this.vBBack = vBBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseViewDialogbaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseViewDialogbaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout root rather than parent. Attaching happens
    // afterwards only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_base_view_dialogbase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseViewDialogbaseBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the id of the child that was not found.
    int id;
    // There is only one lookup, so reaching the code after the block always means v_b_back was
    // absent. The message then carries that id's full name in package:type/entry form.
    missingId: {
      id = R.id.v_b_back;
      View vBBack = ViewBindings.findChildViewById(rootView, id);
      if (vBBack == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutBaseViewDialogbaseBinding((RelativeLayout) rootView, vBBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
