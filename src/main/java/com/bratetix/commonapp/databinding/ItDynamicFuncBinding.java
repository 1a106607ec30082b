/*
 * Binds it_dynamic_func, a layout made of a single TextView, exposing that view both as the root
 * and as tvName.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratetix.commonapp.R;

public final class ItDynamicFuncBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvName;

  /**
   * rootView and tvName hold the same object, since bind passes the root for both.
   */
  private ItDynamicFuncBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItDynamicFuncBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the TextView detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItDynamicFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.it_dynamic_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItDynamicFuncBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below and be stored, so the failure is
    // raised here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed; a root that is not a TextView throws ClassCastException here.
    TextView tvName = (TextView) rootView;

    return new ItDynamicFuncBinding((TextView) rootView, tvName);
  }
}
