/*
 * Binds the layout_room_close layout: a RelativeLayout root with the ImageView ivVideoclose and
 * the TextView tvLeave. inflate builds the tree and hands it to bind, which looks up both ids and
 * either returns the binding or throws, naming the first id not found.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class LayoutRoomCloseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVideoclose;

  @NonNull
  public final TextView tvLeave;

  private LayoutRoomCloseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivVideoclose, @NonNull TextView tvLeave) {
    this.rootView = rootView;
    this.ivVideoclose = ivVideoclose;
    this.tvLeave = tvLeave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, which bind needs. Attaching, if
    // asked, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_room_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere, as long as it is a RelativeLayout containing both ids.
   */
  @NonNull
  public static LayoutRoomCloseBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // If both views are missing, the break here leaves id at R.id.iv_videoclose, so only that id
      // is reported.
      id = R.id.iv_videoclose;
      ImageView ivVideoclose = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoclose == null) {
        break missingId;
      }

      id = R.id.tv_leave;
      TextView tvLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvLeave == null) {
        break missingId;
      }

      return new LayoutRoomCloseBinding((RelativeLayout) rootView, ivVideoclose, tvLeave);
    }
    // Resolves id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
