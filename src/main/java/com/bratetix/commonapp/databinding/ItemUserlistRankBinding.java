/*
 * Binds the item_userlist_rank layout into a holder with a RelativeLayout root and seven required
 * children, among them AvatarView, FollowView, LevelView, RankDesView and MediumBoldTextView
 * instances. Inflation always goes through bind, which finds each child by id in field order. It
 * passes all seven to the private constructor only when none is null, and otherwise reports the
 * first missing id by resource name in the exception.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.FollowView;
import com.bratetix.commonapp.widget.view.user.LevelView;
import com.bratetix.commonapp.widget.view.user.RankDesView;

import lib.textview.MediumBoldTextView;

public final class ItemUserlistRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout avatarLL;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final FollowView ivStatus;

  @NonNull
  public final LevelView levelView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final MediumBoldTextView tvPosition;

  @NonNull
  public final RankDesView tvRankdes;

  /**
   * Only bind calls this, once every lookup has returned non-null.
   */
  private ItemUserlistRankBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout avatarLL,
      @NonNull AvatarView avatarView, @NonNull FollowView ivStatus, @NonNull LevelView levelView,
      @NonNull TextView tvName, @NonNull MediumBoldTextView tvPosition,
      @NonNull RankDesView tvRankdes) {
    this.rootView = rootView;
    this.avatarLL = avatarLL;
    this.avatarView = avatarView;
    this.ivStatus = ivStatus;
    this.levelView = levelView;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvRankdes = tvRankdes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserlistRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached item with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserlistRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind needs; the
    // parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.item_userlist_rank, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserlistRankBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Example: avatarLL and avatarView found but iv_status absent leaves id at R.id.iv_status, and
    // the message names it; the later ids are not checked.
    missingId: {
      id = R.id.avatarLL;
      LinearLayout avatarLL = ViewBindings.findChildViewById(rootView, id);
      if (avatarLL == null) {
        break missingId;
      }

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

      id = R.id.levelView;
      LevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      // findChildViewById is generic, so the result is cast to MediumBoldTextView on assignment; a
      // view of another class under tv_position throws ClassCastException here instead of taking
      // the break.
      MediumBoldTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_rankdes;
      RankDesView tvRankdes = ViewBindings.findChildViewById(rootView, id);
      if (tvRankdes == null) {
        break missingId;
      }

      return new ItemUserlistRankBinding((RelativeLayout) rootView, avatarLL, avatarView, ivStatus,
          levelView, tvName, tvPosition, tvRankdes);
    }
    // Reached only by a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
