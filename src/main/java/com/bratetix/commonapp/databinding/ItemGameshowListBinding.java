/*
 * Binds the item_gameshow_list layout, a LinearLayout root with thirteen child views. These are
 * the same eleven ids bound for item_gameshow_grid, plus a BiaoQianView and a LocationView, with
 * the cover typed as a plain ImageView. inflate creates the views from the layout and hands the
 * root to bind. bind resolves each child by id in field order and returns the holder only when
 * none is missing; otherwise it throws a NullPointerException that names the absent id.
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
import com.bratetix.commonapp.widget.view.live.CoverIconsView;
import com.bratetix.commonapp.widget.view.live.GenderView;
import com.bratetix.commonapp.widget.view.live.LocationView;
import com.bratetix.commonapp.widget.view.live.StatusView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.LevelView;
import com.bratetix.commonapp.widget.view.user.detail.biaoqian.BiaoQianView;

public final class ItemGameshowListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final BiaoQianView biaoqianView;

  @NonNull
  public final CoverIconsView coverIconsView;

  @NonNull
  public final RelativeLayout coverRL;

  /**
   * Typed as ImageView, so the view under iv_cover may be an ImageView or any subclass. Any other
   * class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final GenderView ivGender;

  @NonNull
  public final LevelView levelView;

  @NonNull
  public final LinearLayout numLL;

  @NonNull
  public final StatusView statusView;

  /**
   * Typed as LocationView, not TextView, despite the tv prefix. The view under tv_location must be
   * of that class.
   */
  @NonNull
  public final LocationView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final RelativeLayout userRL;

  /**
   * Private, with fourteen parameters in the same order as bind's lookups and its final call. Two
   * RelativeLayouts and two TextViews share types, so a swapped pair compiles without error; keep
   * all three orders aligned when adding a view.
   */
  private ItemGameshowListBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatarView,
      @NonNull BiaoQianView biaoqianView, @NonNull CoverIconsView coverIconsView,
      @NonNull RelativeLayout coverRL, @NonNull ImageView ivCover, @NonNull GenderView ivGender,
      @NonNull LevelView levelView, @NonNull LinearLayout numLL, @NonNull StatusView statusView,
      @NonNull LocationView tvLocation, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull RelativeLayout userRL) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.biaoqianView = biaoqianView;
    this.coverIconsView = coverIconsView;
    this.coverRL = coverRL;
    this.ivCover = ivCover;
    this.ivGender = ivGender;
    this.levelView = levelView;
    this.numLL = numLL;
    this.statusView = statusView;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.userRL = userRL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameshowListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameshowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is this layout's root. parent, if given,
    // only lends layout params here and is used by addView below.
    View root = inflater.inflate(R.layout.item_gameshow_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameshowListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its id.
    int id;
    // Every failed lookup breaks to the shared error path after this block. Falling through to the
    // return means all thirteen lookups succeeded.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.biaoqianView;
      BiaoQianView biaoqianView = ViewBindings.findChildViewById(rootView, id);
      if (biaoqianView == null) {
        break missingId;
      }

      id = R.id.coverIconsView;
      CoverIconsView coverIconsView = ViewBindings.findChildViewById(rootView, id);
      if (coverIconsView == null) {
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

      id = R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tv_location;
      LocationView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.userRL;
      RelativeLayout userRL = ViewBindings.findChildViewById(rootView, id);
      if (userRL == null) {
        break missingId;
      }

      // The root is cast only here, after every child is confirmed, so it must be a LinearLayout.
      return new ItemGameshowListBinding((LinearLayout) rootView, avatarView, biaoqianView,
          coverIconsView, coverRL, ivCover, ivGender, levelView, numLL, statusView, tvLocation,
          tvName, tvNum, userRL);
    }
    // If the first nine views are found and tv_location is missing, id holds R.id.tv_location, so
    // the message names that resource. tv_name, tv_num and userRL are then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
