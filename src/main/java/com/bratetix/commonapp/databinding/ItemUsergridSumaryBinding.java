/*
 * Binds the item_usergrid_sumary layout: inflate builds the views, and bind finds seven children
 * under the RelativeLayout root (the AvatarView, GenderView, FollowView, two LevelViews, the name
 * text and the SummaryView) and stores them with the root. The first id not found ends bind with a
 * NullPointerException naming it.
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
import com.bratetix.commonapp.widget.view.user.FollowView;
import com.bratetix.commonapp.widget.view.user.LevelView;
import com.bratetix.commonapp.widget.view.user.SummaryView;

public final class ItemUsergridSumaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final GenderView ivGender;

  @NonNull
  public final FollowView ivStatus;

  @NonNull
  public final LevelView levelView;

  /**
   * A second LevelView, bound from its own id levelViewAnchor and separate from levelView.
   */
  @NonNull
  public final LevelView levelViewAnchor;

  @NonNull
  public final TextView tvName;

  /**
   * tvSumary is a SummaryView, not a TextView, bound from the id tv_sumary.
   */
  @NonNull
  public final SummaryView tvSumary;

  private ItemUsergridSumaryBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarView avatarView, @NonNull GenderView ivGender, @NonNull FollowView ivStatus,
      @NonNull LevelView levelView, @NonNull LevelView levelViewAnchor, @NonNull TextView tvName,
      @NonNull SummaryView tvSumary) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.ivGender = ivGender;
    this.ivStatus = ivStatus;
    this.levelView = levelView;
    this.levelViewAnchor = levelViewAnchor;
    this.tvName = tvName;
    this.tvSumary = tvSumary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsergridSumaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsergridSumaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching keeps the returned view the layout root while
    // letting parent supply layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_usergrid_sumary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsergridSumaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reset before every lookup, so a break leaves it on the first view not found; for
    // example, if levelView is found but levelViewAnchor is not, the message names
    // levelViewAnchor, and tv_name and tv_sumary are skipped.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      // findChildViewById is generic, so assigning its result to GenderView casts it; a view with
      // this id but of another type throws ClassCastException rather than taking the missing-id
      // path.
      GenderView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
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

      id = R.id.levelViewAnchor;
      LevelView levelViewAnchor = ViewBindings.findChildViewById(rootView, id);
      if (levelViewAnchor == null) {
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

      return new ItemUsergridSumaryBinding((RelativeLayout) rootView, avatarView, ivGender, ivStatus,
          levelView, levelViewAnchor, tvName, tvSumary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
