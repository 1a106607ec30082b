/*
 * Binds the item_userlist_sumary layout, whose RelativeLayout root has eight required children,
 * among them a SummaryView and two LevelViews. The inflate overloads inflate this layout, attach
 * it if asked, and then call bind on the root. bind resolves the children in a fixed order and
 * constructs the binding only when none of the lookups return null. On the first null it throws,
 * naming that view.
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

public final class ItemUserlistSumaryBinding implements ViewBinding {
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

  @NonNull
  public final LevelView levelViewAnchor;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as SummaryView, so the view under tv_sumary must be a SummaryView for the lookup result
   * to be assignable here.
   */
  @NonNull
  public final SummaryView tvSumary;

  @NonNull
  public final TextView tvUserData;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ItemUserlistSumaryBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarView avatarView, @NonNull GenderView ivGender, @NonNull FollowView ivStatus,
      @NonNull LevelView levelView, @NonNull LevelView levelViewAnchor, @NonNull TextView tvName,
      @NonNull SummaryView tvSumary, @NonNull TextView tvUserData) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.ivGender = ivGender;
    this.ivStatus = ivStatus;
    this.levelView = levelView;
    this.levelViewAnchor = levelViewAnchor;
    this.tvName = tvName;
    this.tvSumary = tvSumary;
    this.tvUserData = tvUserData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given parent layout
   * params.
   */
  @NonNull
  public static ItemUserlistSumaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserlistSumaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item root. Passing true would return
    // parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_userlist_sumary, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserlistSumaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      // The lookup order fixes which missing view gets reported. If tv_name and tv_user_data are
      // both absent, id is R.id.tv_name at the break, so only tv_name is named.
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

      id = R.id.tv_user_data;
      TextView tvUserData = ViewBindings.findChildViewById(rootView, id);
      if (tvUserData == null) {
        break missingId;
      }

      // All eight lookups succeeded. The cast still throws ClassCastException if the root is not a
      // RelativeLayout.
      return new ItemUserlistSumaryBinding((RelativeLayout) rootView, avatarView, ivGender, ivStatus,
          levelView, levelViewAnchor, tvName, tvSumary, tvUserData);
    }
    // id was assigned just before the lookup that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
