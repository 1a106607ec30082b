/*
 * Holds typed references to the item_skill_comment layout: a LinearLayout root with an AvatarView,
 * a RatingBar and three TextViews. inflate creates the views and delegates to bind. bind resolves
 * all five children by id in a fixed order, returning a populated binding or throwing
 * NullPointerException for the first id not found.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.user.AvatarView;

public final class ItemSkillCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final RatingBar rbPingfen;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so every field is filled by bind with a view it has already null-checked.
   */
  private ItemSkillCommentBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView avatarView, @NonNull RatingBar rbPingfen, @NonNull TextView tvComment,
      @NonNull TextView tvNick, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.rbPingfen = rbPingfen;
    this.tvComment = tvComment;
    this.tvNick = tvNick;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkillCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkillCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent shapes layout parameters only. Passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_skill_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkillCommentBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Lookups go avatarView, rb_pingfen, tv_comment, tv_nick, tv_time. A layout lacking rb_pingfen
    // breaks after one successful lookup, with id at R.id.rb_pingfen.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.rb_pingfen;
      // The generic return is cast on assignment, so a view with this id that is not a RatingBar
      // throws ClassCastException.
      RatingBar rbPingfen = ViewBindings.findChildViewById(rootView, id);
      if (rbPingfen == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or ClassCastException is thrown.
      return new ItemSkillCommentBinding((LinearLayout) rootView, avatarView, rbPingfen, tvComment,
          tvNick, tvTime);
    }
    // The id left by the break is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
