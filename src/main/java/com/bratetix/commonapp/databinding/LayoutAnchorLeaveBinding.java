/*
 * Binds the layout_anchor_leave layout, a RelativeLayout with one required child image, to a typed
 * field. inflate builds the tree and passes the root to bind. bind either finds iv_videoclose and
 * returns the binding, or throws naming that ID.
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

public final class LayoutAnchorLeaveBinding implements ViewBinding {
  /**
   * bind casts the passed root to RelativeLayout, so the layout's root must have that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVideoclose;

  private LayoutAnchorLeaveBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivVideoclose) {
    this.rootView = rootView;
    this.ivVideoclose = ivVideoclose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnchorLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnchorLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here, and attaching happens below when requested.
    View root = inflater.inflate(R.layout.layout_anchor_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnchorLeaveBinding bind(@NonNull View rootView) {
    int id;
    // The same labeled-block pattern is used even with one lookup: a null result breaks out to the
    // shared error path.
    missingId: {
      id = R.id.iv_videoclose;
      ImageView ivVideoclose = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoclose == null) {
        break missingId;
      }

      return new LayoutAnchorLeaveBinding((RelativeLayout) rootView, ivVideoclose);
    }
    // The only ID that can reach this point is iv_videoclose, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
