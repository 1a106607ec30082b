/*
 * Binds the layout_live_status layout, a RelativeLayout root with a single image view. bind looks
 * that image up by ID and throws a NullPointerException naming it if it is absent.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class LayoutLiveStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStatusIn;

  private LayoutLiveStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivStatusIn) {
    this.rootView = rootView;
    this.ivStatusIn = ivStatusIn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached: with no parent, the root gets no layout params from a
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so any NullPointerException from bind names iv_status_in.
      id = R.id.iv_status_in;
      ImageView ivStatusIn = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIn == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a RelativeLayout. Any other root type
      // throws ClassCastException even when the image is found.
      return new LayoutLiveStatusBinding((RelativeLayout) rootView, ivStatusIn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
