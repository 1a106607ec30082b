/*
 * Binds the item_userlist_source layout, which has a RelativeLayout root and seven required
 * children, including two separate LevelViews and a FanSourceView. Both inflate overloads inflate
 * the layout, optionally attach it, and pass the root to bind. bind fetches each child by id in
 * declaration order and stops at the first one it cannot find. A binding is constructed only when
 * every lookup succeeded, so its public fields are never null.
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
import com.bratetix.commonapp.widget.view.user.FanSourceView;
import com.bratetix.commonapp.widget.view.user.FollowView;
import com.bratetix.commonapp.widget.view.user.LevelView;

public final class ItemUserlistSourceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final GenderView ivGender;

  @NonNull
  public final FollowView ivStatus;

  @NonNull
  public final LevelView levelView;

  /**
   * Bound from the levelViewAnchor id. It is a separate view from levelView, and both must exist
   * in the layout.
   */
  @NonNull
  public final LevelView levelViewAnchor;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as FanSourceView, so the view under tv_source in this layout must be that type, not a
   * plain TextView.
   */
  @NonNull
  public final FanSourceView tvSource;

  private ItemUserlistSourceBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarView avatarView, @NonNull GenderView ivGender, @NonNull FollowView ivStatus,
      @NonNull LevelView levelView, @NonNull LevelView levelViewAnchor, @NonNull TextView tvName,
      @NonNull FanSourceView tvSource) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.ivGender = ivGender;
    this.ivStatus = ivStatus;
    this.levelView = levelView;
    this.levelViewAnchor = levelViewAnchor;
    this.tvName = tvName;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation with no parent, so the caller must place getRoot() into a container.
   */
  @NonNull
  public static ItemUserlistSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserlistSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root for bind. parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_userlist_source, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserlistSourceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Example: if only tv_source is missing, the first six lookups succeed, the seventh breaks
      // with id = R.id.tv_source, and that name appears in the exception.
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

      id = R.id.levelView;
      LevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.levelViewAnchor;
      LevelView levelViewAnchor = ViewBindings.findChildViewById(rootView, id);
      if (levelViewAnchor == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_source;
      FanSourceView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      // All seven children were found at this point. The cast still demands a RelativeLayout root.
      return new ItemUserlistSourceBinding((RelativeLayout) rootView, avatarView, ivGender, ivStatus,
          levelView, levelViewAnchor, tvName, tvSource);
    }
    // Built only after a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
