/*
 * Binds the item_live_hot_list layout, whose root is a LinearLayout, to thirteen typed child
 * fields. The inflate overloads create the tree from the layout resource and pass its root to
 * bind. bind resolves each child by id in a fixed order and builds the binding only when every one
 * is present. Otherwise it throws, naming the first absent id. Unlike the grid items, this row
 * holds an avatar, a gender view and a tag view, and it has no spacer views.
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

public final class ItemLiveHotListBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, so the ViewBinding contract yields a LinearLayout here.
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

  /**
   * A plain ImageView in this layout, whereas the grid layouts use an XfermodeImageView for the
   * cover.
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

  @NonNull
  public final LocationView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final RelativeLayout userRL;

  /**
   * Called only after all thirteen lookups in bind have succeeded; it stores the references
   * without further checks.
   */
  private ItemLiveHotListBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatarView,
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
  public static ItemLiveHotListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the inflater has no parent type from which to
    // derive the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveHotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root rather than the parent, which
    // bind needs for its lookups.
    View root = inflater.inflate(R.layout.item_live_hot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveHotListBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Leaving the block by break bypasses the return and reaches the code that reports the missing
    // view.
    missingId: {
      id = R.id.avatarView;
      // findChildViewById yields null when no descendant carries the id. A view whose id matches
      // but whose class does not match the declared type would fail on assignment instead.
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

      // The cast is deferred to this point, after all lookups.
      return new ItemLiveHotListBinding((LinearLayout) rootView, avatarView, biaoqianView,
          coverIconsView, coverRL, ivCover, ivGender, levelView, numLL, statusView, tvLocation,
          tvName, tvNum, userRL);
    }
    // Resolves the failing id to its resource name. If iv_gender is missing, the message ends with
    // ":id/iv_gender".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
