/*
 * Binds the three MprItem children of layout_mpr_view to fields on a ConstraintLayout root.
 * inflate builds the tree and passes the root to bind, which looks up mprItem1, mprItem2 and
 * mprItem3 in that order. It throws a NullPointerException naming the first id it cannot find.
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
import com.bratetix.commonapp.widget.view.room.MprItem;

public final class LayoutMprViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MprItem mprItem1;

  @NonNull
  public final MprItem mprItem2;

  @NonNull
  public final MprItem mprItem3;

  private LayoutMprViewBinding(@NonNull ConstraintLayout rootView, @NonNull MprItem mprItem1,
      @NonNull MprItem mprItem2, @NonNull MprItem mprItem3) {
    this.rootView = rootView;
    this.mprItem1 = mprItem1;
    this.mprItem2 = mprItem2;
    this.mprItem3 = mprItem3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMprViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMprViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get layout parameters, and attaches below. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_mpr_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMprViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out here with id left at that item's id, so a missing mprItem2 is
    // reported even if mprItem3 is also absent.
    missingId: {
      id = R.id.mprItem1;
      MprItem mprItem1 = ViewBindings.findChildViewById(rootView, id);
      if (mprItem1 == null) {
        break missingId;
      }

      id = R.id.mprItem2;
      MprItem mprItem2 = ViewBindings.findChildViewById(rootView, id);
      if (mprItem2 == null) {
        break missingId;
      }

      id = R.id.mprItem3;
      MprItem mprItem3 = ViewBindings.findChildViewById(rootView, id);
      if (mprItem3 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new LayoutMprViewBinding((ConstraintLayout) rootView, mprItem1, mprItem2, mprItem3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
