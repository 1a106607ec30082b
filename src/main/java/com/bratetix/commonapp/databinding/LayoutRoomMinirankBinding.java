/*
 * Wraps the layout_room_minirank view tree so callers get typed references to its three avatar
 * XfermodeImageViews and its background ImageView. Both inflate overloads build the tree and hand
 * its root to bind, which looks up each child by id in a fixed order before calling the private
 * constructor. If any child is absent, bind throws instead of returning, so every field of a
 * returned instance is set.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

import lib.shapeview.xfer.XfermodeImageView;

public final class LayoutRoomMinirankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XfermodeImageView ivAvatar1;

  @NonNull
  public final XfermodeImageView ivAvatar2;

  @NonNull
  public final XfermodeImageView ivAvatar3;

  @NonNull
  public final ImageView ivBg;

  private LayoutRoomMinirankBinding(@NonNull ConstraintLayout rootView,
      @NonNull XfermodeImageView ivAvatar1, @NonNull XfermodeImageView ivAvatar2,
      @NonNull XfermodeImageView ivAvatar3, @NonNull ImageView ivBg) {
    this.rootView = rootView;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivBg = ivBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomMinirankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomMinirankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root rather than the parent.
    // The parent is used only for layout params, and addView attaches the root on request, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_room_minirank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomMinirankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the failing id; e.g.
      // with iv_avatar1 and iv_avatar2 found but iv_avatar3 absent, the message names iv_avatar3.
      id = R.id.iv_avatar1;
      XfermodeImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar2;
      XfermodeImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar3;
      XfermodeImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // This cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new LayoutRoomMinirankBinding((ConstraintLayout) rootView, ivAvatar1, ivAvatar2,
          ivAvatar3, ivBg);
    }
    // Reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
