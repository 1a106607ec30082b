/*
 * Gives typed access to a RelativeLayout-rooted list item made of an avatar, gender and level view
 * plus three text views. bind checks six child ids in a fixed order and stops at the first one
 * that is missing. If all six are found, it passes them with the root into the private
 * constructor. Both inflate overloads end in bind, and the one-argument form inflates with no
 * parent and no attachment.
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
import com.bratetix.commonapp.widget.view.user.LevelView;

public final class ItemLabahallListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final GenderView ivGender;

  @NonNull
  public final LevelView levelView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemLabahallListBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarView avatarView, @NonNull GenderView ivGender, @NonNull LevelView levelView,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.ivGender = ivGender;
    this.levelView = levelView;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabahallListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabahallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from the parent without adding it.
    // When attachToParent is true, the root is added afterwards, before bind runs.
    View root = inflater.inflate(R.layout.item_labahall_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabahallListBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, on failure, it still names the view that was not
    // found.
    int id;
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

      id = R.id.levelView;
      LevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind must be given this layout's root; a root of
      // any other class throws ClassCastException.
      return new ItemLabahallListBinding((RelativeLayout) rootView, avatarView, ivGender, levelView,
          tvContent, tvName, tvTime);
    }
    // Example: with avatarView, iv_gender and levelView present but tv_content absent, id stays
    // R.id.tv_content and its resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
