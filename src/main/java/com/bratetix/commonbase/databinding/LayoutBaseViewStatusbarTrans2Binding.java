/*
 * Inflates layout_base_view_statusbar_trans_2, a layout consisting of a StatusBarView root. bind
 * makes rootView and statusBarViewTrans2 point to that one object, so either reference can be used
 * to change it.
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

public final class LayoutBaseViewStatusbarTrans2Binding implements ViewBinding {
  @NonNull
  private final StatusBarView rootView;

  @NonNull
  public final StatusBarView statusBarViewTrans2;

  private LayoutBaseViewStatusbarTrans2Binding(@NonNull StatusBarView rootView,
      @NonNull StatusBarView statusBarViewTrans2) {
    this.rootView = rootView;
    this.statusBarViewTrans2 = statusBarViewTrans2;
  }

  @Override
  @NonNull
  public StatusBarView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseViewStatusbarTrans2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseViewStatusbarTrans2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than parent. When
    // attachToParent is true, parent has to be non-null.
    View root = inflater.inflate(R.layout.layout_base_view_statusbar_trans_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseViewStatusbarTrans2Binding bind(@NonNull View rootView) {
    // Throws NullPointerException with "rootView" for a null root. Any other root type is caught
    // by the cast below as ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The bound view is the root itself, so bind never searches by id and reports no missing
    // child.
    StatusBarView statusBarViewTrans2 = (StatusBarView) rootView;

    return new LayoutBaseViewStatusbarTrans2Binding((StatusBarView) rootView, statusBarViewTrans2);
  }
}
