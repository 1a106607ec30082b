/*
 * Typed holder for the activity_chat layout, exposing a FrameLayout, a plain View for vStatusBar
 * and the LinearLayout root. bind looks up framelayout and vStatusBar by id, reuses the root for
 * parentLL, and throws a NullPointerException naming the first id it cannot find.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout framelayout;

  /**
   * Refers to the same object as rootView rather than to a separate child view.
   */
  @NonNull
  public final LinearLayout parentLL;

  @NonNull
  public final View vStatusBar;

  private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout framelayout,
      @NonNull LinearLayout parentLL, @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.parentLL = parentLL;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the addView below attaches it and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      // The root itself is the parentLL view
      LinearLayout parentLL = (LinearLayout) rootView;

      // Since parentLL takes no lookup, a break after this point can only report vStatusBar, the
      // sole id checked after framelayout.
      id = R.id.vStatusBar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      return new ActivityChatBinding((LinearLayout) rootView, framelayout, parentLL, vStatusBar);
    }
    // getResourceName maps the stored id back to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
