/*
 * Binds the item_userlist_rank_room layout: a RelativeLayout root with seven required children,
 * checked in bind in the order avatarView, iv_gender, iv_icon, tv_name, tv_position, tv_rankdes,
 * v_icon. Both inflate overloads funnel into bind, and the private constructor runs only after all
 * seven lookups succeed. Otherwise bind throws a NullPointerException naming the first missing id.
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
import com.bratetix.commonapp.widget.view.live.GenderView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.RankDesView;

public final class ItemUserlistRankRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final GenderView ivGender;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final RankDesView tvRankdes;

  /**
   * Declared as plain View, so any view class with id v_icon satisfies the lookup in bind.
   */
  @NonNull
  public final View vIcon;

  private ItemUserlistRankRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarView avatarView, @NonNull GenderView ivGender, @NonNull ImageView ivIcon,
      @NonNull TextView tvName, @NonNull TextView tvPosition, @NonNull RankDesView tvRankdes,
      @NonNull View vIcon) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.ivGender = ivGender;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvRankdes = tvRankdes;
    this.vIcon = vIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserlistRankRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, the same as passing null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserlistRankRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's top view for bind; the parent, if any, only
    // provides layout params here.
    View root = inflater.inflate(R.layout.item_userlist_rank_room, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserlistRankRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Example: if every view through tv_name exists but tv_position does not, id ends at
    // R.id.tv_position and the later lookups are skipped.
    missingId: {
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

      id = R.id.iv_icon;
      // The generic lookup casts on assignment, so a view with id iv_icon that is not an ImageView
      // throws ClassCastException rather than breaking out.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_rankdes;
      RankDesView tvRankdes = ViewBindings.findChildViewById(rootView, id);
      if (tvRankdes == null) {
        break missingId;
      }

      id = R.id.v_icon;
      View vIcon = ViewBindings.findChildViewById(rootView, id);
      if (vIcon == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new ItemUserlistRankRoomBinding((RelativeLayout) rootView, avatarView, ivGender,
          ivIcon, tvName, tvPosition, tvRankdes, vIcon);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
