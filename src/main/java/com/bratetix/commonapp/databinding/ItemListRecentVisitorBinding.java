/*
 * Holds typed references into the item_list_recent_visitor layout, a RelativeLayout root with
 * avatar, level and summary views plus four text views. Callers get an instance from inflate,
 * which creates the tree and then calls bind, or by calling bind on a tree they already have. bind
 * resolves the seven children in a fixed order and returns a binding only when every lookup
 * succeeds. The first failure ends the search and raises an exception naming that id.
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

public final class ItemListRecentVisitorBinding implements ViewBinding {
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
   * Typed as SummaryView. The lookup result is cast to the assigned type, so a different view
   * class under tv_sumary would throw ClassCastException.
   */
  @NonNull
  public final SummaryView tvSumary;

  @NonNull
  public final TextView tvTimeOnline;

  @NonNull
  public final TextView tvUserData;

  private ItemListRecentVisitorBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarView avatarView, @NonNull LevelView levelView, @NonNull TextView tvDistance,
      @NonNull TextView tvName, @NonNull SummaryView tvSumary, @NonNull TextView tvTimeOnline,
      @NonNull TextView tvUserData) {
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
  public static ItemListRecentVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListRecentVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built against parent but left unattached; attachToParent alone decides whether
    // addView runs.
    View root = inflater.inflate(R.layout.item_list_recent_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListRecentVisitorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out leaves id at the view that failed and skips all
    // later checks.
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

      return new ItemListRecentVisitorBinding((RelativeLayout) rootView, avatarView, levelView,
          tvDistance, tvName, tvSumary, tvTimeOnline, tvUserData);
    }
    // Example: with avatarView through tv_sumary present but tv_time_online absent, five lookups
    // pass and the sixth breaks. The message then carries the resource name of
    // R.id.tv_time_online, and tv_user_data is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
