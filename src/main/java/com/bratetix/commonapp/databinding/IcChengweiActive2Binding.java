/*
 * Wraps the ic_chengwei_active2 layout, whose root is a single ImageView with no children to bind;
 * inflate creates it and bind casts it after a null check.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratetix.commonapp.R;

public final class IcChengweiActive2Binding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private IcChengweiActive2Binding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static IcChengweiActive2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcChengweiActive2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ic_chengwei_active2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcChengweiActive2Binding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at runtime, so this check raises a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    return new IcChengweiActive2Binding((ImageView) rootView);
  }
}
