/*
 * Inflates layout_base_view_null and wraps its root LinearLayout. The layout exposes no child
 * views, so bind only checks and casts the root.
 */
package com.bratetix.commonbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratetix.commonbase.R;

public final class LayoutBaseViewNullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutBaseViewNullBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseViewNullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseViewNullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the layout root. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.layout_base_view_null, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseViewNullBinding bind(@NonNull View rootView) {
    // A null root fails fast with a message naming the parameter. A root that is not a
    // LinearLayout instead throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutBaseViewNullBinding((LinearLayout) rootView);
  }
}
