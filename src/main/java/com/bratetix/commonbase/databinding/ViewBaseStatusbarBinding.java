/*
 * Wraps the view_base_statusbar layout, whose only bound view is its root, so no child lookup
 * takes place. inflate builds the tree and passes it to bind. bind only rejects null and stores
 * the same View as both the root and vBStatus.
 */
package com.bratetix.commonbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratetix.commonbase.R;

public final class ViewBaseStatusbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View vBStatus;

  private ViewBaseStatusbarBinding(@NonNull View rootView, @NonNull View vBStatus) {
    this.rootView = rootView;
    this.vBStatus = vBStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBaseStatusbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBaseStatusbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, not the parent. The view is
    // added in a separate step below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_base_statusbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBaseStatusbarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields reference one object, so getRoot() and vBStatus are interchangeable.
    return new ViewBaseStatusbarBinding(rootView, rootView);
  }
}
