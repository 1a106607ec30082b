/*
 * Wraps the activity_auto_reply_set layout and keeps only its root ConstraintLayout, because bind
 * has no child ids to resolve. The inflate overloads inflate the layout and delegate to bind,
 * which null-checks and casts the root.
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

public final class ActivityAutoReplySetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private constructor used only by bind.
   */
  private ActivityAutoReplySetBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoReplySetBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoReplySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params; because attachToRoot is false, the layout root is
    // returned instead of the parent.
    View root = inflater.inflate(R.layout.activity_auto_reply_set, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoReplySetBinding bind(@NonNull View rootView) {
    // A null root fails at once with a NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout, otherwise the cast throws a ClassCastException.
    return new ActivityAutoReplySetBinding((ConstraintLayout) rootView);
  }
}
