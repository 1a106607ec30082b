/*
 * Inflates layout_base_view_statusbar_trans_noextra_0, whose root element is a StatusBarView. bind
 * reuses that root as the public statusBarViewTransNoextra0 field, so getRoot and the field return
 * the same instance and no child is searched for.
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

public final class LayoutBaseViewStatusbarTransNoextra0Binding implements ViewBinding {
  @NonNull
  private final StatusBarView rootView;

  @NonNull
  public final StatusBarView statusBarViewTransNoextra0;

  private LayoutBaseViewStatusbarTransNoextra0Binding(@NonNull StatusBarView rootView,
      @NonNull StatusBarView statusBarViewTransNoextra0) {
    this.rootView = rootView;
    this.statusBarViewTransNoextra0 = statusBarViewTransNoextra0;
  }

  @Override
  @NonNull
  public StatusBarView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseViewStatusbarTransNoextra0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseViewStatusbarTransNoextra0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag means the returned view is the StatusBarView root, not parent. Only when
    // attachToParent is true is it added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.layout_base_view_statusbar_trans_noextra_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseViewStatusbarTransNoextra0Binding bind(@NonNull View rootView) {
    // Null is refused up front with the message "rootView". A root of another class fails at the
    // cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root is the only work; no id is looked up, so nothing can be reported missing.
    StatusBarView statusBarViewTransNoextra0 = (StatusBarView) rootView;

    return new LayoutBaseViewStatusbarTransNoextra0Binding((StatusBarView) rootView, statusBarViewTransNoextra0);
  }
}
