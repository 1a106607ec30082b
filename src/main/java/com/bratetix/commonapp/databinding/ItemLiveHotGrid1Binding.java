/*
 * Binds an item_live_hot_grid_1 row whose root is an AttrConstraintLayout. It exposes fifteen
 * public views: the root again as attrCL, plus fourteen children for the cover, two level views,
 * two status views, live point, location, name and four spacer views. As in the other bindings,
 * inflate leads to bind, which resolves each child by id and throws on the first one absent.
 * Unlike them, the root also serves as a public field and is taken directly rather than looked up.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import lib.textview.MediumBoldTextView;

public final class ItemLiveHotGrid1Binding implements ViewBinding {
  /**
   * Same object as attrCL; getRoot returns it typed as AttrConstraintLayout.
   */
  @NonNull
  private final AttrConstraintLayout rootView;

  /**
   * Not found by id: bind sets it from the root itself, so attrCL and getRoot() are the same
   * reference in every instance.
   */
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

  @NonNull
  public final LevelView levelViewAnchor;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final ImageView statusView2;

  @NonNull
  public final TextView tvLivePoint;

  @NonNull
  public final LocationView tvLocation;

  @NonNull
  public final MediumBoldTextView tvName;

  /**
   * The four v_*_space fields are typed only as View, so callers get no type-specific methods on
   * them, yet bind still requires each to exist.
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
   * Receives the root twice, as rootView and as attrCL, then the children in lookup order.
   */
  private ItemLiveHotGrid1Binding(@NonNull AttrConstraintLayout rootView,
      @NonNull AttrConstraintLayout attrCL, @NonNull CoverIconsView coverIconsView,
      @NonNull RelativeLayout coverRL, @NonNull XfermodeImageView ivCover,
      @NonNull LevelView levelView, @NonNull LevelView levelViewAnchor,
      @NonNull StatusView statusView, @NonNull ImageView statusView2,
      @NonNull TextView tvLivePoint, @NonNull LocationView tvLocation,
      @NonNull MediumBoldTextView tvName, @NonNull View vBottomSpace, @NonNull View vLeftSpace,
      @NonNull View vRightSpace, @NonNull View vTopSpace) {
    this.rootView = rootView;
    this.attrCL = attrCL;
    this.coverIconsView = coverIconsView;
    this.coverRL = coverRL;
    this.ivCover = ivCover;
    this.levelView = levelView;
    this.levelViewAnchor = levelViewAnchor;
    this.statusView = statusView;
    this.statusView2 = statusView2;
    this.tvLivePoint = tvLivePoint;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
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
  public static ItemLiveHotGrid1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveHotGrid1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, so bind receives the
    // AttrConstraintLayout root rather than the parent.
    View root = inflater.inflate(R.layout.item_live_hot_grid_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveHotGrid1Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // here and never reaches the missing-id path.
      AttrConstraintLayout attrCL = (AttrConstraintLayout) rootView;

      // Fourteen lookups follow in field-name order. With both levelViewAnchor and v_top_space
      // absent, the error names levelViewAnchor, the fifth id tried.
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

      id = R.id.levelView;
      LevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      // levelView and levelViewAnchor share the LevelView type, so only their ids keep them apart;
      // swapping the ids in the layout would bind them crosswise without error.
      id = R.id.levelViewAnchor;
      LevelView levelViewAnchor = ViewBindings.findChildViewById(rootView, id);
      if (levelViewAnchor == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.statusView2;
      // Looked up as ImageView, so any ImageView subclass under statusView2 is accepted.
      ImageView statusView2 = ViewBindings.findChildViewById(rootView, id);
      if (statusView2 == null) {
        break missingId;
      }

      id = R.id.tv_live_point;
      TextView tvLivePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvLivePoint == null) {
        break missingId;
      }

      id = R.id.tv_location;
      LocationView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MediumBoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      // The root is cast a second time here. It cannot fail, since the same cast already succeeded
      // above, and both arguments get the same reference.
      return new ItemLiveHotGrid1Binding((AttrConstraintLayout) rootView, attrCL, coverIconsView,
          coverRL, ivCover, levelView, levelViewAnchor, statusView, statusView2, tvLivePoint,
          tvLocation, tvName, vBottomSpace, vLeftSpace, vRightSpace, vTopSpace);
    }
    // Reached only by a break, so id is the constant of the child that was not found, and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
