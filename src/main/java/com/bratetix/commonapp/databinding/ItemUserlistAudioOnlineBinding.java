/*
 * Creates and holds typed references to the views of the item_userlist_audio_online layout, whose
 * root is a RelativeLayout with six required child views, three of them TextViews. inflate
 * inflates the layout and calls bind. bind resolves the children by id in a fixed order and aborts
 * with a NullPointerException at the first one missing. The instance keeps only these final
 * references.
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

public final class ItemUserlistAudioOnlineBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts it to RelativeLayout, so the inflated layout's root must be of
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final GenderView ivGender;

  @NonNull
  public final LevelView levelView;

  @NonNull
  public final TextView tvHaomapre;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUsernumber;

  private ItemUserlistAudioOnlineBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarView avatarView, @NonNull GenderView ivGender, @NonNull LevelView levelView,
      @NonNull TextView tvHaomapre, @NonNull TextView tvName, @NonNull TextView tvUsernumber) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.ivGender = ivGender;
    this.levelView = levelView;
    this.tvHaomapre = tvHaomapre;
    this.tvName = tvName;
    this.tvUsernumber = tvUsernumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserlistAudioOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent gives the root suitable layout params. Attach is forced off so
   * the returned view is the root, not the parent, and the root is added afterwards if requested.
   * When attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static ItemUserlistAudioOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_userlist_audio_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserlistAudioOnlineBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports the id that was not found.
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

      id = R.id.tv_usernumber;
      TextView tvUsernumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernumber == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed: avatarView, iv_gender, levelView, tv_haomapre,
      // tv_name, tv_usernumber.
      return new ItemUserlistAudioOnlineBinding((RelativeLayout) rootView, avatarView, ivGender,
          levelView, tvHaomapre, tvName, tvUsernumber);
    }
    // Example: with tv_usernumber missing but the rest present, five lookups pass, and id holds
    // R.id.tv_usernumber at the break. The exception message ends in the package:id/tv_usernumber
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
