/*
 * Binds the item_live_new_grid layout, rooted at an AttrConstraintLayout, to fourteen looked-up
 * children plus attrCL, which is the root itself. The inflate overloads create the tree and pass
 * its root to bind. bind casts the root first, then resolves each child id in field order,
 * throwing on the first one not found. Its structure matches the hot grid binding, but it has no
 * anchor level view, second status image or live point text. Its count container is held as numLLz
 * under the id numLLz.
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
import com.bratetix.commonapp.widget.layout.AttrConstraintLayout;
import com.bratetix.commonapp.widget.view.live.CoverIconsView;
import com.bratetix.commonapp.widget.view.live.LocationView;
import com.bratetix.commonapp.widget.view.live.StatusView;
import com.bratetix.commonapp.widget.view.user.LevelView;

import lib.shapeview.xfer.XfermodeImageView;

public final class ItemLiveNewGridBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to attrCL, because both come from casting the same root
   * view.
   */
  @NonNull
  private final AttrConstraintLayout rootView;

  @NonNull
  public final AttrConstraintLayout attrCL;

  @NonNull
  public final CoverIconsView coverIconsView;

  @NonNull
  public final RelativeLayout coverRL;

  @NonNull
  public final XfermodeImageView ivCover;

  @NonNull
  public final LevelView levelView;

  /**
   * Bound under the id numLLz. Renaming either the field or the layout id breaks the pairing that
   * bind relies on.
   */
  @NonNull
  public final LinearLayout numLLz;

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
   * Spacer views are required: bind throws if any of the four is absent, even though they hold no
   * content.
   */
  @NonNull
  public final View vBottomSpace;

  @NonNull
  public final View vLeftSpace;

  @NonNull
  public final View vRightSpace;

  @NonNull
  public final View vTopSpace;

  /**
   * Invoked only from bind once all lookups are non-null. It stores the root twice, as rootView
   * and as attrCL.
   */
  private ItemLiveNewGridBinding(@NonNull AttrConstraintLayout rootView,
      @NonNull AttrConstraintLayout attrCL, @NonNull CoverIconsView coverIconsView,
      @NonNull RelativeLayout coverRL, @NonNull XfermodeImageView ivCover,
      @NonNull LevelView levelView, @NonNull LinearLayout numLLz, @NonNull StatusView statusView,
      @NonNull LocationView tvLocation, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull RelativeLayout userRL, @NonNull View vBottomSpace, @NonNull View vLeftSpace,
      @NonNull View vRightSpace, @NonNull View vTopSpace) {
    this.rootView = rootView;
    this.attrCL = attrCL;
    this.coverIconsView = coverIconsView;
    this.coverRL = coverRL;
    this.ivCover = ivCover;
    this.levelView = levelView;
    this.numLLz = numLLz;
    this.statusView = statusView;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.userRL = userRL;
    this.vBottomSpace = vBottomSpace;
    this.vLeftSpace = vLeftSpace;
    this.vRightSpace = vRightSpace;
    this.vTopSpace = vTopSpace;
  }

  @Override
  @NonNull
  public AttrConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveNewGridBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveNewGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the item root, and attaching happens only through
    // the explicit addView below.
    View root = inflater.inflate(R.layout.item_live_new_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveNewGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type fails immediately with
      // ClassCastException rather than with a missing-id message.
      final AttrConstraintLayout attrCL = (AttrConstraintLayout) rootView;
      id = R.id.coverIconsView;
      // Returns null when no descendant has this id, which sends control to the error path with id
      // still equal to R.id.coverIconsView.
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

      id = R.id.levelView;
      LevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.numLLz;
      LinearLayout numLLz = ViewBindings.findChildViewById(rootView, id);
      if (numLLz == null) {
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

      id = R.id.v_bottom_space;
      View vBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (vBottomSpace == null) {
        break missingId;
      }

      id = R.id.v_left_space;
      View vLeftSpace = ViewBindings.findChildViewById(rootView, id);
      if (vLeftSpace == null) {
        break missingId;
      }

      id = R.id.v_right_space;
      View vRightSpace = ViewBindings.findChildViewById(rootView, id);
      if (vRightSpace == null) {
        break missingId;
      }

      id = R.id.v_top_space;
      View vTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (vTopSpace == null) {
        break missingId;
      }

      // The second cast of the same root cannot fail here, since the first one at the top of the
      // block already succeeded.
      return new ItemLiveNewGridBinding((AttrConstraintLayout) rootView, attrCL, coverIconsView,
          coverRL, ivCover, levelView, numLLz, statusView, tvLocation, tvName, tvNum, userRL,
          vBottomSpace, vLeftSpace, vRightSpace, vTopSpace);
    }
    // Turns the id left in id into its resource name. If v_top_space, the last lookup, were
    // missing, every earlier check would have passed and the message would end with
    // ":id/v_top_space".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
