/*
 * Binds it_dynamic_func_s, whose whole content is one TextView that serves as both getRoot and
 * tvName.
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

public final class ItDynamicFuncSBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvName;

  /**
   * bind passes the same TextView for both parameters, so the two fields alias one view.
   */
  private ItDynamicFuncSBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItDynamicFuncSBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItDynamicFuncSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent; the inflater itself never attaches, so
    // addView runs at most once.
    View root = inflater.inflate(R.layout.it_dynamic_func_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItDynamicFuncSBinding bind(@NonNull View rootView) {
    // A null root is rejected here, because casting null would otherwise succeed silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched, so a non-TextView root throws ClassCastException.
    TextView tvName = (TextView) rootView;

    return new ItDynamicFuncSBinding((TextView) rootView, tvName);
  }
}
