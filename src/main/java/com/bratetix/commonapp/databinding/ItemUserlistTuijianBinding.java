/*
 * Binds the item_userlist_tuijian layout, a RelativeLayout root with four required children: an
 * AvatarView, a FollowView and two TextViews. Both inflate overloads inflate this layout and end
 * in bind, which can also take a root inflated elsewhere. bind finds each child by id in order and
 * constructs the binding only when all four are present. Otherwise it throws, naming the first one
 * that is missing.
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

public final class ItemUserlistTuijianBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final FollowView ivStatus;

  @NonNull
  public final TextView tvName;

  /**
   * Here tv_source is a plain TextView, unlike the FanSourceView bound under the same id in
   * ItemUserlistSourceBinding.
   */
  @NonNull
  public final TextView tvSource;

  private ItemUserlistTuijianBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarView avatarView, @NonNull FollowView ivStatus, @NonNull TextView tvName,
      @NonNull TextView tvSource) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.ivStatus = ivStatus;
    this.tvName = tvName;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller must attach getRoot() and the root gets no parent
   * layout params.
   */
  @NonNull
  public static ItemUserlistTuijianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserlistTuijianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the item root rather than parent.
    View root = inflater.inflate(R.layout.item_userlist_tuijian, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserlistTuijianBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Example: with iv_status absent, avatarView resolves, the second lookup breaks with id =
      // R.id.iv_status, and tv_name and tv_source are never searched.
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      // Reached only with all four views found. The root must still be a RelativeLayout for the
      // cast.
      return new ItemUserlistTuijianBinding((RelativeLayout) rootView, avatarView, ivStatus, tvName,
          tvSource);
    }
    // id holds the failed lookup's id when control arrives here from a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
