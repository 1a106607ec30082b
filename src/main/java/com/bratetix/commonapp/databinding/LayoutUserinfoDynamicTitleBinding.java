/*
 * Wraps the root of the layout_userinfo_dynamic_title layout, which binds no child views by id.
 * Inflating and binding only check and cast that root.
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

public final class LayoutUserinfoDynamicTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutUserinfoDynamicTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserinfoDynamicTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserinfoDynamicTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root. The manual addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_userinfo_dynamic_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserinfoDynamicTitleBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" despite the @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With nothing to look up, binding succeeds for any LinearLayout root. Any other root type
    // throws ClassCastException.
    return new LayoutUserinfoDynamicTitleBinding((LinearLayout) rootView);
  }
}
