/*
 * Binds the item_dynamic_gridvideo layout, whose root is a RelativeLayout, to seven typed fields:
 * an avatar, a cover container and image, a like-status icon, and three text views. inflate builds
 * the tree and defers to bind. bind checks each id in turn and either constructs the binding or
 * throws on the first absent view. The fields are public and final, so code that fills a grid cell
 * writes straight into these views and never re-queries the tree.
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
import com.bratetix.commonapp.widget.view.user.AvatarView;

import lib.shapeview.xfer.XfermodeImageView;

public final class ItemDynamicGridvideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  /**
   * A container bound like any leaf view. The lookups search below the root, so views nested
   * inside it are still found by id.
   */
  @NonNull
  public final RelativeLayout coverRL;

  /**
   * Uses the XfermodeImageView type, so the layout must declare that class for the lookup's
   * generic return to be assigned without a ClassCastException.
   */
  @NonNull
  public final XfermodeImageView ivCover;

  @NonNull
  public final ImageView ivLikestatus;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLikenum;

  @NonNull
  public final TextView tvName;

  private ItemDynamicGridvideoBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarView avatarView, @NonNull RelativeLayout coverRL,
      @NonNull XfermodeImageView ivCover, @NonNull ImageView ivLikestatus,
      @NonNull TextView tvContent, @NonNull TextView tvLikenum, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.coverRL = coverRL;
    this.ivCover = ivCover;
    this.ivLikestatus = ivLikestatus;
    this.tvContent = tvContent;
    this.tvLikenum = tvLikenum;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicGridvideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that yields a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicGridvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent even though it is not attached yet. With attachToParent true
    // the explicit addView attaches it, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_dynamic_gridvideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicGridvideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A failed lookup stops the chain at once, so later ids are never queried. If avatarView is
      // absent, the error names avatarView even when other views are missing too.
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
      XfermodeImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_likestatus;
      ImageView ivLikestatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLikestatus == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_likenum;
      TextView tvLikenum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikenum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Runs only when all seven lookups returned non-null. The cast requires the tree's root to
      // be a RelativeLayout.
      return new ItemDynamicGridvideoBinding((RelativeLayout) rootView, avatarView, coverRL, ivCover,
          ivLikestatus, tvContent, tvLikenum, tvName);
    }
    // The id of the failed lookup is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
