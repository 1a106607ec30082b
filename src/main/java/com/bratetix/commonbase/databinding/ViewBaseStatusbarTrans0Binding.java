/*
 * Wraps the view_base_statusbar_trans_0 layout, where the bound view vBStatusTrans0 is the layout
 * root itself. inflate produces the tree and forwards it to bind. bind only guards against a null
 * root and then passes that one View to the constructor twice.
 */
package com.bratetix.commonbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratetix.commonbase.R;

public final class ViewBaseStatusbarTrans0Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View vBStatusTrans0;

  private ViewBaseStatusbarTrans0Binding(@NonNull View rootView,
      @NonNull View vBStatusTrans0) {
    this.rootView = rootView;
    this.vBStatusTrans0 = vBStatusTrans0;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBaseStatusbarTrans0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBaseStatusbarTrans0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout root. A parent is
    // still used for layout params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_base_statusbar_trans_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBaseStatusbarTrans0Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object fills both fields, so no child has to be found.
    return new ViewBaseStatusbarTrans0Binding(rootView, rootView);
  }
}
