/*
 * Inflates or wraps the activity_hometipimg layout and exposes its LinearLayout root plus one
 * ImageView child and one AutoSizeImageView child. inflate always resolves children through bind,
 * which either returns a binding with every field non-null or throws. Callers reach the views
 * through the public final fields once the binding exists.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

import lib.shapeview.autosize.AutoSizeImageView;

public final class ActivityHometipimgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AutoSizeImageView ivTip;

  private ActivityHometipimgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull AutoSizeImageView ivTip) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTip = ivTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHometipimgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHometipimgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the explicit addView below is the only attachment path; with a
    // null parent and attachToParent true, that call would throw.
    View root = inflater.inflate(R.layout.activity_hometipimg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHometipimgBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      AutoSizeImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other class fails here with
      // ClassCastException, after both children were already found.
      return new ActivityHometipimgBinding((LinearLayout) rootView, ivClose, ivTip);
    }
    // The block label and this local share the name missingId without a clash, because Java keeps
    // labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
