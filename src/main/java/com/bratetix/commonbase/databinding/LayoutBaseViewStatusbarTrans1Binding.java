/*
 * Inflates layout_base_view_statusbar_trans_1 and exposes its root, which must be a StatusBarView.
 * bind places the same instance in rootView and in statusBarViewTrans1, so getRoot and the field
 * are interchangeable.
 */
package com.bratetix.commonbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratetix.commonbase.R;
import com.bratetix.commonbase.widget.view.StatusBarView;

public final class LayoutBaseViewStatusbarTrans1Binding implements ViewBinding {
  @NonNull
  private final StatusBarView rootView;

  @NonNull
  public final StatusBarView statusBarViewTrans1;

  private LayoutBaseViewStatusbarTrans1Binding(@NonNull StatusBarView rootView,
      @NonNull StatusBarView statusBarViewTrans1) {
    this.rootView = rootView;
    this.statusBarViewTrans1 = statusBarViewTrans1;
  }

  @Override
  @NonNull
  public StatusBarView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseViewStatusbarTrans1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseViewStatusbarTrans1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated StatusBarView itself. If attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_base_view_statusbar_trans_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseViewStatusbarTrans1Binding bind(@NonNull View rootView) {
    // Null is rejected before casting, with the message "rootView". A root that is not a
    // StatusBarView fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is involved, because the bound view is the root, so a missing id cannot
    // occur here.
    StatusBarView statusBarViewTrans1 = (StatusBarView) rootView;

    return new LayoutBaseViewStatusbarTrans1Binding((StatusBarView) rootView, statusBarViewTrans1);
  }
}
