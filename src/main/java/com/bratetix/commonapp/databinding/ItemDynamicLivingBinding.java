/*
 * Holds typed references to the nine child views of the item_dynamic_living layout, whose root is
 * a RelativeLayout. Both inflate overloads build the view from the layout and pass its root to
 * bind, and bind can also be used directly on a view that is already inflated. bind checks the ids
 * one at a time in a fixed order and calls the constructor only when every view is present.
 * Otherwise it throws, naming the first id it could not find. The references are final and are set
 * once, from a single bind call.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ItemDynamicLivingBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout; bind casts the given root to this type, so a root
   * of any other class causes a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final RelativeLayout coverRL;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final GenderView ivGender;

  @NonNull
  public final LevelView levelView;

  @NonNull
  public final LinearLayout numLL;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvViewnum;

  @NonNull
  public final RelativeLayout userRL;

  /**
   * Private; the only caller is bind, after all nine lookups have succeeded.
   */
  private ItemDynamicLivingBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarView avatarView, @NonNull RelativeLayout coverRL, @NonNull ImageView ivCover,
      @NonNull GenderView ivGender, @NonNull LevelView levelView, @NonNull LinearLayout numLL,
      @NonNull TextView tvName, @NonNull TextView tvViewnum, @NonNull RelativeLayout userRL) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.coverRL = coverRL;
    this.ivCover = ivCover;
    this.ivGender = ivGender;
    this.levelView = levelView;
    this.numLL = numLL;
    this.tvName = tvName;
    this.tvViewnum = tvViewnum;
    this.userRL = userRL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicLivingBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent, so its layout parameters are not adapted to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout parameters suit it; attaching happens next, and
    // only when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_dynamic_living, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicLivingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // If several views are missing, only the first one in this sequence is reported, for example
      // avatarView ahead of userRL.
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.coverRL;
      RelativeLayout coverRL = ViewBindings.findChildViewById(rootView, id);
      if (coverRL == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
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

      id = R.id.numLL;
      LinearLayout numLL = ViewBindings.findChildViewById(rootView, id);
      if (numLL == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_viewnum;
      TextView tvViewnum = ViewBindings.findChildViewById(rootView, id);
      if (tvViewnum == null) {
        break missingId;
      }

      id = R.id.userRL;
      RelativeLayout userRL = ViewBindings.findChildViewById(rootView, id);
      if (userRL == null) {
        break missingId;
      }

      // Only reached when every lookup found its view, so each NonNull field really holds a view.
      return new ItemDynamicLivingBinding((RelativeLayout) rootView, avatarView, coverRL, ivCover,
          ivGender, levelView, numLL, tvName, tvViewnum, userRL);
    }
    // id is left at the failed lookup's value, and getResourceName turns it into the full
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
