/*
 * Gives typed access to the views of the layout_user_status layout. Either inflate overload
 * inflates that layout and passes its root to bind, which looks up each required child by id and
 * builds an instance whose fields point at views inside that tree.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class LayoutUserStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatusIn;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvStatusIn;

  /**
   * Private, so an instance exists only after bind has found every required view.
   */
  private LayoutUserStatusBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatusIn,
      @NonNull LinearLayout llStatus, @NonNull TextView tvStatusIn) {
    this.rootView = rootView;
    this.ivStatusIn = ivStatusIn;
    this.llStatus = llStatus;
    this.tvStatusIn = tvStatusIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout's own root. Passing parent
    // still lets the inflater size that root's layout params for it.
    View root = inflater.inflate(R.layout.layout_user_status, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    missingId: {
      id = R.id.iv_status_in;
      ImageView ivStatusIn = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIn == null) {
        break missingId;
      }

      // llStatus is the root itself, not a child, so it needs no lookup and cannot be missing.
      LinearLayout llStatus = (LinearLayout) rootView;

      id = R.id.tv_status_in;
      TextView tvStatusIn = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusIn == null) {
        break missingId;
      }

      return new LayoutUserStatusBinding((LinearLayout) rootView, ivStatusIn, llStatus, tvStatusIn);
    }
    // Example: if iv_status_in is found but tv_status_in is not, id still holds R.id.tv_status_in,
    // so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
