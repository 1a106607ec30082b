/*
 * Binds the item_befriend_grid layout: an avatar XfermodeImageView, two ImageViews, a distance
 * TextView and the RelativeLayout root, which is exposed a second time as rlContent. Both inflate
 * methods funnel into bind. bind looks up three children, reuses the root for rlContent without
 * any lookup, then looks up the last child before building the holder. Any missing child stops
 * binding with an exception.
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

import lib.shapeview.xfer.XfermodeImageView;

public final class ItemBefriendGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XfermodeImageView ivAvatar;

  @NonNull
  public final ImageView ivLanV;

  @NonNull
  public final ImageView ivOnlinePoint;

  /**
   * This is the same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvDistance;

  private ItemBefriendGridBinding(@NonNull RelativeLayout rootView,
      @NonNull XfermodeImageView ivAvatar, @NonNull ImageView ivLanV,
      @NonNull ImageView ivOnlinePoint, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvDistance) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLanV = ivLanV;
    this.ivOnlinePoint = ivOnlinePoint;
    this.rlContent = rlContent;
    this.tvDistance = tvDistance;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBefriendGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBefriendGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and the caller's attachToParent choice is applied just
    // below.
    View root = inflater.inflate(R.layout.item_befriend_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBefriendGridBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports which one is missing.
    int id;
    // Up to four lookups run, in the order iv_avatar, iv_lan_v, iv_online_point, tv_distance; the
    // first one that returns null decides which id is reported.
    missingId: {
      id = R.id.iv_avatar;
      XfermodeImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_lan_v;
      ImageView ivLanV = ViewBindings.findChildViewById(rootView, id);
      if (ivLanV == null) {
        break missingId;
      }

      id = R.id.iv_online_point;
      ImageView ivOnlinePoint = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlinePoint == null) {
        break missingId;
      }

      // rlContent is the root itself, so it is cast rather than searched for; a root that is not a
      // RelativeLayout throws ClassCastException here, before tv_distance is looked up.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      return new ItemBefriendGridBinding((RelativeLayout) rootView, ivAvatar, ivLanV, ivOnlinePoint,
          rlContent, tvDistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
