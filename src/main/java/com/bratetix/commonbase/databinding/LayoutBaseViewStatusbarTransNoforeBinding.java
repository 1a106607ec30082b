/*
 * Inflates layout_base_view_statusbar_trans_nofore, whose root element is a StatusBarView. bind
 * exposes that root both through getRoot and through statusBarViewTransNofore, which therefore
 * name the same object, and it performs no search for children.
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

public final class LayoutBaseViewStatusbarTransNoforeBinding implements ViewBinding {
  @NonNull
  private final StatusBarView rootView;

  @NonNull
  public final StatusBarView statusBarViewTransNofore;

  private LayoutBaseViewStatusbarTransNoforeBinding(@NonNull StatusBarView rootView,
      @NonNull StatusBarView statusBarViewTransNofore) {
    this.rootView = rootView;
    this.statusBarViewTransNofore = statusBarViewTransNofore;
  }

  @Override
  @NonNull
  public StatusBarView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseViewStatusbarTransNoforeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseViewStatusbarTransNoforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the StatusBarView root instead of parent. Attachment then
    // happens only on request, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_base_view_statusbar_trans_nofore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseViewStatusbarTransNoforeBinding bind(@NonNull View rootView) {
    // A null root throws here with "rootView". A root of the wrong type throws ClassCastException
    // at the following cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The bound view is the root, so no id lookup takes place and no missing-view error can arise.
    StatusBarView statusBarViewTransNofore = (StatusBarView) rootView;

    return new LayoutBaseViewStatusbarTransNoforeBinding((StatusBarView) rootView, statusBarViewTransNofore);
  }
}
