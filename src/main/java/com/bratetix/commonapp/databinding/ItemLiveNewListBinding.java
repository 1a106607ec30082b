/*
 * Binds the views of the item_live_new_list layout to typed fields so callers reach them without
 * repeated lookups. A binding is made by inflate, which builds the layout and hands its root to
 * bind, or by calling bind directly on an existing view tree. bind resolves thirteen child IDs in
 * a fixed order, fills every public field and wraps the LinearLayout root. If any ID is absent it
 * throws rather than return a partly filled binding, and since all fields are final an instance
 * never changes once built.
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

public final class ItemLiveNewListBinding implements ViewBinding {
  /**
   * Root of the item, kept private and exposed through getRoot with the narrower LinearLayout
   * type.
   */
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

  @NonNull
  public final LocationView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final RelativeLayout userRL;

  /**
   * Private, so every instance comes from bind, which has already rejected any null lookup result.
   */
  private ItemLiveNewListBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatarView,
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

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is left
   * unattached.
   */
  @NonNull
  public static ItemLiveNewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveNewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies LayoutParams and the
    // returned view is the layout's own root, not the parent; attaching happens by hand below.
    View root = inflater.inflate(R.layout.item_live_new_list, parent, false);
    // Passing true with a null parent reaches addView on null, so attaching callers must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveNewListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the ID whose
    // lookup failed.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss; e.g. with avatarView through coverRL
      // found but iv_cover absent, the break leaves id at R.id.iv_cover and the message names that
      // view.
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

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemLiveNewListBinding((LinearLayout) rootView, avatarView, biaoqianView,
          coverIconsView, coverRL, ivCover, ivGender, levelView, numLL, statusView, tvLocation,
          tvName, tvNum, userRL);
    }
    // Turns the int ID into its full package:type/entry resource name so the error says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
