/*
 * Wraps the include_pk_vv layout, whose root is a PKValueView exposed both through getRoot and
 * through the pkValueView field. inflate creates the view, and bind null-checks and casts it; no
 * child lookups occur.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.room.extra.PKValueView;

public final class IncludePkVvBinding implements ViewBinding {
  @NonNull
  private final PKValueView rootView;

  /**
   * The same object as rootView, since bind fills both from one cast.
   */
  @NonNull
  public final PKValueView pkValueView;

  private IncludePkVvBinding(@NonNull PKValueView rootView, @NonNull PKValueView pkValueView) {
    this.rootView = rootView;
    this.pkValueView = pkValueView;
  }

  @Override
  @NonNull
  public PKValueView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePkVvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePkVvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_pk_vv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePkVvBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is bound as pkValueView itself, so no id lookup is needed; this cast throws
    // ClassCastException if the layout root is of another type.
    PKValueView pkValueView = (PKValueView) rootView;

    return new IncludePkVvBinding((PKValueView) rootView, pkValueView);
  }
}
