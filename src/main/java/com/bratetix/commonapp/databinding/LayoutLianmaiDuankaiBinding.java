/*
 * Binds the layout_lianmai_duankai layout, whose only bound view is its ConstraintLayout root.
 * Because no children are looked up, bind cannot fail for a missing ID, only for a null or wrongly
 * typed root.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bratetix.commonapp.R;

public final class LayoutLianmaiDuankaiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout tvDuankai;

  private LayoutLianmaiDuankaiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout tvDuankai) {
    this.rootView = rootView;
    this.tvDuankai = tvDuankai;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLianmaiDuankaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLianmaiDuankaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_lianmai_duankai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLianmaiDuankaiBinding bind(@NonNull View rootView) {
    // With no child lookups to report on, this null check is the only guard; it throws with the
    // message "rootView" before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvDuankai is the root itself, so getRoot and tvDuankai return the same object.
    ConstraintLayout tvDuankai = (ConstraintLayout) rootView;

    return new LayoutLianmaiDuankaiBinding((ConstraintLayout) rootView, tvDuankai);
  }
}
