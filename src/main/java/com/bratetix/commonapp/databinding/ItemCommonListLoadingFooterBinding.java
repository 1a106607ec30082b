/*
 * Wraps the item_common_list_loading_footer layout and exposes nothing but its LinearLayout root;
 * both inflate overloads produce that root and hand it to bind.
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

public final class ItemCommonListLoadingFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemCommonListLoadingFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonListLoadingFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated for the root, so its layout_ sizes from
    // the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonListLoadingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_common_list_loading_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonListLoadingFooterBinding bind(@NonNull View rootView) {
    // This layout has no child views to find, so the null check here takes the place of the per-id
    // lookups used by the other bindings, and the exception message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCommonListLoadingFooterBinding((LinearLayout) rootView);
  }
}
