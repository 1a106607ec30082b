/*
 * Inflates layout_base_view_statusbar_black, a layout whose root element is a StatusBarView. bind
 * returns a holder in which getRoot and statusBarViewBlack give back one and the same view
 * instance.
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

public final class LayoutBaseViewStatusbarBlackBinding implements ViewBinding {
  @NonNull
  private final StatusBarView rootView;

  @NonNull
  public final StatusBarView statusBarViewBlack;

  private LayoutBaseViewStatusbarBlackBinding(@NonNull StatusBarView rootView,
      @NonNull StatusBarView statusBarViewBlack) {
    this.rootView = rootView;
    this.statusBarViewBlack = statusBarViewBlack;
  }

  @Override
  @NonNull
  public StatusBarView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseViewStatusbarBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseViewStatusbarBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the StatusBarView root instead of parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_base_view_statusbar_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseViewStatusbarBlackBinding bind(@NonNull View rootView) {
    // Guards against null before the cast. Any root that is not a StatusBarView throws
    // ClassCastException at the cast that follows.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the bound view, so no id search is needed and nothing can be reported
    // missing.
    StatusBarView statusBarViewBlack = (StatusBarView) rootView;

    return new LayoutBaseViewStatusbarBlackBinding((StatusBarView) rootView, statusBarViewBlack);
  }
}
