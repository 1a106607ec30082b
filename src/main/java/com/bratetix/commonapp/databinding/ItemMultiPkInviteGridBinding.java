/*
 * Wraps the item_multi_pk_invite_grid layout: a ConstraintLayout root holding five image views, an
 * XfermodeImageView avatar, a name text and a plain cover view. inflate builds the tree from the
 * layout and passes the root to bind. bind finds the eight children by id in a fixed order and
 * stores them in final fields. If any one is missing, bind throws and no binding is created.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

import lib.shapeview.xfer.XfermodeImageView;

public final class ItemMultiPkInviteGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final XfermodeImageView ivAvatar;

  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final ImageView ivOriginator;

  @NonNull
  public final ImageView ivSelfBg;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvName;

  /**
   * Held as a plain View, so no widget-specific methods are available through this field.
   */
  @NonNull
  public final View vCover;

  private ItemMultiPkInviteGridBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd,
      @NonNull XfermodeImageView ivAvatar, @NonNull ImageView ivInvite,
      @NonNull ImageView ivOriginator, @NonNull ImageView ivSelfBg, @NonNull ImageView ivStatus,
      @NonNull TextView tvName, @NonNull View vCover) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivAvatar = ivAvatar;
    this.ivInvite = ivInvite;
    this.ivOriginator = ivOriginator;
    this.ivSelfBg = ivSelfBg;
    this.ivStatus = ivStatus;
    this.tvName = tvName;
    this.vCover = vCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiPkInviteGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, using parent only for the root's layout params, then adds the root
   * when attachToParent is true. That case needs a non-null parent, or addView throws.
   */
  @NonNull
  public static ItemMultiPkInviteGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_multi_pk_invite_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiPkInviteGridBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Checked order is ivAdd, ivAvatar, ivInvite, ivOriginator, ivSelfBg, ivStatus, tvName,
      // vCover. If ivInvite and vCover are both missing, only ivInvite is reported.
      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // ivAvatar is assigned as an XfermodeImageView. A different view type under this id throws
      // ClassCastException instead of taking the missing-view path.
      XfermodeImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivInvite;
      ImageView ivInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.ivOriginator;
      ImageView ivOriginator = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginator == null) {
        break missingId;
      }

      id = R.id.ivSelfBg;
      ImageView ivSelfBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfBg == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vCover;
      View vCover = ViewBindings.findChildViewById(rootView, id);
      if (vCover == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight lookups succeed, so a wrong root
      // type is caught here and not earlier.
      return new ItemMultiPkInviteGridBinding((ConstraintLayout) rootView, ivAdd, ivAvatar,
          ivInvite, ivOriginator, ivSelfBg, ivStatus, tvName, vCover);
    }
    // Reached only through a break, with id set to the lookup that returned null. It is turned
    // into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
