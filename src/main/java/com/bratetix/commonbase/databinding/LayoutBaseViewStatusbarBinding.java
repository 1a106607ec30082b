/*
 * Inflates layout_base_view_statusbar, whose root is itself a StatusBarView. bind casts that root
 * and stores it both as the root and as the public statusBarView field, so the two refer to the
 * same object.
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

public final class LayoutBaseViewStatusbarBinding implements ViewBinding {
  @NonNull
  private final StatusBarView rootView;

  @NonNull
  public final StatusBarView statusBarView;

  private LayoutBaseViewStatusbarBinding(@NonNull StatusBarView rootView,
      @NonNull StatusBarView statusBarView) {
    this.rootView = rootView;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public StatusBarView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseViewStatusbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseViewStatusbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the StatusBarView root itself. Attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_base_view_statusbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseViewStatusbarBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView". A root of another type fails at the cast
    // below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by id is made, so this binding cannot fail on a missing child.
    StatusBarView statusBarView = (StatusBarView) rootView;

    return new LayoutBaseViewStatusbarBinding((StatusBarView) rootView, statusBarView);
  }
}
