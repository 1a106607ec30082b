/*
 * Binds the follow tip layout's five required child views and its RelativeLayout root to typed
 * fields. Both inflate methods inflate the layout and pass the root to bind. bind looks each child
 * up by id in field order and stops at the first absent one with a NullPointerException that names
 * it, so any instance it returns has every field set.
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
import com.bratetix.commonapp.widget.view.user.SummaryView;

public final class LayoutRoomFollowtipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  /**
   * This field is typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final SummaryView tvSumary;

  /**
   * The constructor is private and only stores references that bind has already checked.
   */
  private LayoutRoomFollowtipBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarView avatarView, @NonNull View bottom, @NonNull TextView tvFollow,
      @NonNull TextView tvNick, @NonNull SummaryView tvSumary) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.bottom = bottom;
    this.tvFollow = tvFollow;
    this.tvNick = tvNick;
    this.tvSumary = tvSumary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomFollowtipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomFollowtipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; the root is attached below, and
    // only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.layout_room_followtip, parent, false);
    // parent must be non-null here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the order avatarView, bottom, tv_follow, tv_nick, tv_sumary. If both
   * tv_nick and tv_sumary are absent, only tv_nick is reported.
   */
  @NonNull
  public static LayoutRoomFollowtipBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_sumary;
      SummaryView tvSumary = ViewBindings.findChildViewById(rootView, id);
      if (tvSumary == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed. It throws ClassCastException if
      // the root is not a RelativeLayout.
      return new LayoutRoomFollowtipBinding((RelativeLayout) rootView, avatarView, bottom, tvFollow,
          tvNick, tvSumary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
