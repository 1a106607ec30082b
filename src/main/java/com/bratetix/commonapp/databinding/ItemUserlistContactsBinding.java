/*
 * Creates and holds typed references to the views of the item_userlist_contacts layout, whose root
 * is a RelativeLayout with four required child views. inflate inflates the layout and hands the
 * root to bind. bind looks up avatarView, iv_status, tv_localname and tv_name in that order and
 * throws a NullPointerException naming the first id not found.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.FollowView;

public final class ItemUserlistContactsBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after a cast to RelativeLayout, so the layout root must be that
   * type or the cast throws.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  /**
   * Under the iv_status id this layout holds a FollowView.
   */
  @NonNull
  public final FollowView ivStatus;

  @NonNull
  public final TextView tvLocalname;

  @NonNull
  public final TextView tvName;

  private ItemUserlistContactsBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarView avatarView, @NonNull FollowView ivStatus, @NonNull TextView tvLocalname,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.ivStatus = ivStatus;
    this.tvLocalname = tvLocalname;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the root has no parent layout params and is left for the
   * caller to attach.
   */
  @NonNull
  public static ItemUserlistContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is always off in the inflater call, so the root itself is returned; it is added to the
   * parent by hand when requested. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ItemUserlistContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_userlist_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserlistContactsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports the id that was not found.
    int id;
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.iv_status;
      FollowView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_localname;
      TextView tvLocalname = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalname == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all four lookups have returned a view.
      return new ItemUserlistContactsBinding((RelativeLayout) rootView, avatarView, ivStatus,
          tvLocalname, tvName);
    }
    // Example: a layout without tv_localname passes the first two lookups and breaks with id equal
    // to R.id.tv_localname. The message ends in the package:id/tv_localname resource name, and
    // tv_name is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
