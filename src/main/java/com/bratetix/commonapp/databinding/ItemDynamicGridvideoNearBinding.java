/*
 * Binds the item_dynamic_gridvideo_near layout, whose root is a RelativeLayout, to six typed
 * children, including a status view and a distance label. inflate creates the tree and passes its
 * root to bind. bind looks each view up by id in order and returns a binding only when all are
 * present. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id.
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
import com.bratetix.commonapp.widget.view.live.StatusView;
import com.bratetix.commonapp.widget.view.user.AvatarView;

public final class ItemDynamicGridvideoNearBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final RelativeLayout coverRL;

  /**
   * Typed as a plain ImageView, so any ImageView subclass declared under iv_cover binds here.
   */
  @NonNull
  public final ImageView ivCover;

  /**
   * StatusView is a project widget; the lookup's generic return is assigned to it, so the view
   * under this id must be a StatusView or the assignment throws ClassCastException.
   */
  @NonNull
  public final StatusView statusView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDistance;

  private ItemDynamicGridvideoNearBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarView avatarView, @NonNull RelativeLayout coverRL, @NonNull ImageView ivCover,
      @NonNull StatusView statusView, @NonNull TextView tvContent, @NonNull TextView tvDistance) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.coverRL = coverRL;
    this.ivCover = ivCover;
    this.statusView = statusView;
    this.tvContent = tvContent;
    this.tvDistance = tvDistance;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicGridvideoNearBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a root that is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicGridvideoNearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent only for layout params; attaching is done separately below, so
    // the view is added at most once. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_dynamic_gridvideo_near, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicGridvideoNearBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup overwrites id before it runs, so when a later break happens, id names exactly
      // the lookup that just failed. For example, if statusView is missing, id equals
      // R.id.statusView.
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.coverRL;
      RelativeLayout coverRL = ViewBindings.findChildViewById(rootView, id);
      if (coverRL == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      // All six children were found; the cast fails with ClassCastException if the root is not a
      // RelativeLayout.
      return new ItemDynamicGridvideoNearBinding((RelativeLayout) rootView, avatarView, coverRL,
          ivCover, statusView, tvContent, tvDistance);
    }
    // Converts the failed numeric id to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
