/*
 * Wraps one item_live_city_grid row: a LinearLayout root with eleven required children for avatar,
 * cover, gender, level, status, name and count. Both inflate overloads end in bind, which is also
 * the entry point for a root inflated elsewhere. bind resolves the children one id at a time and
 * passes them to the private constructor only after all are found. Afterwards the object does not
 * change and only points into the view tree.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.bratetix.commonapp.widget.view.live.StatusView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.LevelView;

import lib.shapeview.xfer.XfermodeImageView;

public final class ItemLiveCityGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final CoverIconsView coverIconsView;

  @NonNull
  public final RelativeLayout coverRL;

  @NonNull
  public final XfermodeImageView ivCover;

  @NonNull
  public final GenderView ivGender;

  @NonNull
  public final LevelView levelView;

  @NonNull
  public final LinearLayout numLL;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final RelativeLayout userRL;

  /**
   * Takes the root first, then the children in the same field-name order bind uses. Swapping two
   * arguments of the same type, such as tvName and tvNum, would still compile but bind the wrong
   * views.
   */
  private ItemLiveCityGridBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatarView,
      @NonNull CoverIconsView coverIconsView, @NonNull RelativeLayout coverRL,
      @NonNull XfermodeImageView ivCover, @NonNull GenderView ivGender,
      @NonNull LevelView levelView, @NonNull LinearLayout numLL, @NonNull StatusView statusView,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull RelativeLayout userRL) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.coverIconsView = coverIconsView;
    this.coverRL = coverRL;
    this.ivCover = ivCover;
    this.ivGender = ivGender;
    this.levelView = levelView;
    this.numLL = numLL;
    this.statusView = statusView;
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
  public static ItemLiveCityGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveCityGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_city_grid, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException, so the flag
    // only works together with a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveCityGridBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Here the order is avatarView, coverIconsView, coverRL, iv_cover, iv_gender, levelView,
    // numLL, statusView, tv_name, tv_num, userRL. A row missing only levelView is reported after
    // six lookups.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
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
      XfermodeImageView ivCover = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_name;
      // tvName and tvNum are both plain TextView, so a layout that swaps their ids still binds
      // without error; only the id decides which field gets which view.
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

      // Reached only when every lookup succeeded. The root cast to LinearLayout is the last check
      // and throws ClassCastException for any other root type.
      return new ItemLiveCityGridBinding((LinearLayout) rootView, avatarView, coverIconsView,
          coverRL, ivCover, ivGender, levelView, numLL, statusView, tvName, tvNum, userRL);
    }
    // The NullPointerException carries the resource name rather than the raw int, so the message
    // shows which id was not found under this root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
