/*
 * Gives typed access to the root ConstraintLayout of the activity_auto_invite_setting layout and
 * to no children, so bind performs no id lookups. Either inflate overload creates the root and
 * passes it to bind, which checks it for null and casts it.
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

public final class ActivityAutoInviteSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private; instances are created only in bind.
   */
  private ActivityAutoInviteSettingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoInviteSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoInviteSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is always the layout root that
    // bind expects.
    View root = inflater.inflate(R.layout.activity_auto_invite_setting, parent, false);
    // attachToParent true with a null parent fails when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoInviteSettingBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout; any other type throws a ClassCastException here.
    return new ActivityAutoInviteSettingBinding((ConstraintLayout) rootView);
  }
}
