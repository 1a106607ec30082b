/*
 * Inflates layout_base_view_statusbar_trans_0, whose root element is a StatusBarView. bind stores
 * that single view twice, as the private root and as the public statusBarViewTrans0 field, so
 * changes through either reach the same object.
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

public final class LayoutBaseViewStatusbarTrans0Binding implements ViewBinding {
  @NonNull
  private final StatusBarView rootView;

  @NonNull
  public final StatusBarView statusBarViewTrans0;

  private LayoutBaseViewStatusbarTrans0Binding(@NonNull StatusBarView rootView,
      @NonNull StatusBarView statusBarViewTrans0) {
    this.rootView = rootView;
    this.statusBarViewTrans0 = statusBarViewTrans0;
  }

  @Override
  @NonNull
  public StatusBarView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseViewStatusbarTrans0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseViewStatusbarTrans0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater hands back the StatusBarView root, not parent. The optional
    // addView that follows requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_base_view_statusbar_trans_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseViewStatusbarTrans0Binding bind(@NonNull View rootView) {
    // A null argument stops here with the message "rootView". A root of the wrong type throws
    // ClassCastException at the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root itself rather than a child found by id, so this bind has no
    // missing-view case.
    StatusBarView statusBarViewTrans0 = (StatusBarView) rootView;

    return new LayoutBaseViewStatusbarTrans0Binding((StatusBarView) rootView, statusBarViewTrans0);
  }
}
