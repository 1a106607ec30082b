/*
 * Binds the dialog_paidan_success layout and exposes only its RelativeLayout root; no child views
 * are looked up or stored.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratetix.commonapp.R;

public final class DialogPaidanSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private DialogPaidanSuccessBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaidanSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaidanSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_paidan_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaidanSuccessBinding bind(@NonNull View rootView) {
    // With no children to find, there is no missing-view path. A null rootView is rejected here,
    // and a root that is not a RelativeLayout fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a RelativeLayout, matching the return type of
    // getRoot.
    return new DialogPaidanSuccessBinding((RelativeLayout) rootView);
  }
}
