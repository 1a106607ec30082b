/*
 * Holds typed references to the seven children of the item_befriend_list layout, including the
 * AvatarView, LevelView and SummaryView widgets, under a RelativeLayout root. Callers reach bind
 * either directly with an inflated view or through inflate, which creates the view and attaches it
 * when asked. bind searches for each child by id in a fixed sequence. It builds the holder only
 * when every search succeeds and otherwise reports the first id it could not find.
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
import com.bratetix.commonapp.widget.view.user.LevelView;
import com.bratetix.commonapp.widget.view.user.SummaryView;

public final class ItemBefriendListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final LevelView levelView;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  /**
   * Bound from the tv_sumary id and typed as SummaryView, so the view under that id in the layout
   * must be a SummaryView.
   */
  @NonNull
  public final SummaryView tvSumary;

  @NonNull
  public final TextView tvTimeOnline;

  @NonNull
  public final TextView tvUserData;

  private ItemBefriendListBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarView avatarView, @NonNull LevelView levelView,
      @NonNull TextView tvDistance, @NonNull TextView tvName, @NonNull SummaryView tvSumary,
      @NonNull TextView tvTimeOnline, @NonNull TextView tvUserData) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.levelView = levelView;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvSumary = tvSumary;
    this.tvTimeOnline = tvTimeOnline;
    this.tvUserData = tvUserData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBefriendListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root keeps no parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBefriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false, so attaching is decided only by the check below.
    View root = inflater.inflate(R.layout.item_befriend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBefriendListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports which one is missing.
    int id;
    // avatarView and levelView are searched first, then the other five in order; a missing
    // avatarView is reported even if later views are also absent.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.levelView;
      LevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sumary;
      // The assignment casts the found view to SummaryView, so a view of another type under
      // tv_sumary fails with ClassCastException rather than the missing-view message.
      SummaryView tvSumary = ViewBindings.findChildViewById(rootView, id);
      if (tvSumary == null) {
        break missingId;
      }

      id = R.id.tv_time_online;
      TextView tvTimeOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOnline == null) {
        break missingId;
      }

      id = R.id.tv_user_data;
      TextView tvUserData = ViewBindings.findChildViewById(rootView, id);
      if (tvUserData == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so each field of the new holder is non-null as
      // its annotation states.
      return new ItemBefriendListBinding((RelativeLayout) rootView, avatarView, levelView,
          tvDistance, tvName, tvSumary, tvTimeOnline, tvUserData);
    }
    // This runs only after a break, and id still holds the value of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
