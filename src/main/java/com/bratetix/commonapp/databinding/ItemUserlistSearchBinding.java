/*
 * Binds the item_userlist_search layout, whose RelativeLayout root has seven required children: an
 * AvatarView, a GenderView, a FollowView and four TextViews. Both inflate overloads inflate the
 * layout and hand its root to bind, which can also be called directly on a root inflated
 * elsewhere. bind resolves every child before it constructs anything, so a returned instance has
 * no null fields. A missing child makes bind throw instead.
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
import com.bratetix.commonapp.widget.view.live.GenderView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.FollowView;

public final class ItemUserlistSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final GenderView ivGender;

  /**
   * Declared as FollowView despite the iv prefix, so the view under iv_status must be a FollowView
   * for the lookup and the assignment to succeed.
   */
  @NonNull
  public final FollowView ivStatus;

  @NonNull
  public final TextView tvHaomapre;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUserData;

  @NonNull
  public final TextView tvUsernumber;

  private ItemUserlistSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarView avatarView, @NonNull GenderView ivGender, @NonNull FollowView ivStatus,
      @NonNull TextView tvHaomapre, @NonNull TextView tvName, @NonNull TextView tvUserData,
      @NonNull TextView tvUsernumber) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.ivGender = ivGender;
    this.ivStatus = ivStatus;
    this.tvHaomapre = tvHaomapre;
    this.tvName = tvName;
    this.tvUserData = tvUserData;
    this.tvUsernumber = tvUsernumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and with no parent. Adding getRoot() to a container is left to the caller.
   */
  @NonNull
  public static ItemUserlistSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserlistSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here. Attaching happens separately, so bind receives the
    // item root rather than the parent.
    View root = inflater.inflate(R.layout.item_userlist_search, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserlistSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Example: a layout that lacks only tv_user_data passes the first five lookups, breaks with
      // id = R.id.tv_user_data, and the message ends in that id's resource name.
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      GenderView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_status;
      FollowView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_haomapre;
      TextView tvHaomapre = ViewBindings.findChildViewById(rootView, id);
      if (tvHaomapre == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_user_data;
      TextView tvUserData = ViewBindings.findChildViewById(rootView, id);
      if (tvUserData == null) {
        break missingId;
      }

      id = R.id.tv_usernumber;
      TextView tvUsernumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernumber == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast still requires the root itself to
      // be a RelativeLayout.
      return new ItemUserlistSearchBinding((RelativeLayout) rootView, avatarView, ivGender, ivStatus,
          tvHaomapre, tvName, tvUserData, tvUsernumber);
    }
    // id holds the lookup that failed, so the exception names the first missing view in the order
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
