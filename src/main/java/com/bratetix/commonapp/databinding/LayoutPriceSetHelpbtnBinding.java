/*
 * Wraps the layout_price_set_helpbtn layout, whose root LinearLayout is itself the helpLL view, so
 * getRoot and helpLL return the same object.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratetix.commonapp.R;

public final class LayoutPriceSetHelpbtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout helpLL;

  private LayoutPriceSetHelpbtnBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout helpLL) {
    this.rootView = rootView;
    this.helpLL = helpLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPriceSetHelpbtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPriceSetHelpbtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching, when asked, is done below by addView,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_price_set_helpbtn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPriceSetHelpbtnBinding bind(@NonNull View rootView) {
    // No child lookup runs here that could fail first on a null root, so the null check is done
    // explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout. No ids are searched because the
    // root is the only bound view.
    LinearLayout helpLL = (LinearLayout) rootView;

    return new LayoutPriceSetHelpbtnBinding((LinearLayout) rootView, helpLL);
  }
}
