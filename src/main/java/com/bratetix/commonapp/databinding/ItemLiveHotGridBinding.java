/*
 * Binds the item_live_hot_grid layout to seventeen typed child fields plus its root, so callers
 * reach each view without repeated lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up every child by id, stops at the first one it cannot find and
 * reports that id by name, and otherwise hands all views to the private constructor. The root must
 * be an AttrConstraintLayout; it is held both by rootView and by attrCL. All fields are final, so
 * a binding stays tied to the one tree it was built from.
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
import com.bratetix.commonapp.widget.layout.AttrConstraintLayout;
import com.bratetix.commonapp.widget.view.live.CoverIconsView;
import com.bratetix.commonapp.widget.view.live.LocationView;
import com.bratetix.commonapp.widget.view.live.StatusView;
import com.bratetix.commonapp.widget.view.user.LevelView;

import lib.shapeview.xfer.XfermodeImageView;
import lib.textview.MediumBoldTextView;

public final class ItemLiveHotGridBinding implements ViewBinding {
  /**
   * Same object as attrCL. It is private and exposed through getRoot, which narrows the
   * ViewBinding return type to AttrConstraintLayout.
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

  @NonNull
  public final LevelView levelViewAnchor;

  @NonNull
  public final LinearLayout numLL;

  @NonNull
  public final StatusView statusView;

  /**
   * Plain ImageView looked up under its own id, separate from the custom StatusView held in
   * statusView.
   */
  @NonNull
  public final ImageView statusView2;

  @NonNull
  public final TextView tvLivePoint;

  @NonNull
  public final LocationView tvLocation;

  @NonNull
  public final MediumBoldTextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final RelativeLayout userRL;

  @NonNull
  public final View vBottomSpace;

  @NonNull
  public final View vLeftSpace;

  @NonNull
  public final View vRightSpace;

  @NonNull
  public final View vTopSpace;

  private ItemLiveHotGridBinding(@NonNull AttrConstraintLayout rootView,
      @NonNull AttrConstraintLayout attrCL, @NonNull CoverIconsView coverIconsView,
      @NonNull RelativeLayout coverRL, @NonNull XfermodeImageView ivCover,
      @NonNull LevelView levelView, @NonNull LevelView levelViewAnchor, @NonNull LinearLayout numLL,
      @NonNull StatusView statusView, @NonNull ImageView statusView2,
      @NonNull TextView tvLivePoint, @NonNull LocationView tvLocation,
      @NonNull MediumBoldTextView tvName, @NonNull TextView tvNum, @NonNull RelativeLayout userRL,
      @NonNull View vBottomSpace, @NonNull View vLeftSpace, @NonNull View vRightSpace,
      @NonNull View vTopSpace) {
    this.rootView = rootView;
    this.attrCL = attrCL;
    this.coverIconsView = coverIconsView;
    this.coverRL = coverRL;
    this.ivCover = ivCover;
    this.levelView = levelView;
    this.levelViewAnchor = levelViewAnchor;
    this.numLL = numLL;
    this.statusView = statusView;
    this.statusView2 = statusView2;
    this.tvLivePoint = tvLivePoint;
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
  public static ItemLiveHotGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveHotGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params of the parent's type.
    // attachToRoot stays false so the call returns the layout root itself rather than the parent,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_live_hot_grid, parent, false);
    if (attachToParent) {
      // The root joins the parent with the layout params created during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on an already inflated copy of this layout, such as a recycled item view. Children
   * are looked up in field order, and the method fails on the first id that is absent.
   */
  @NonNull
  public static ItemLiveHotGridBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // A break leaves this labeled block, skips the constructor and falls through to the error
    // path. Reaching the return means all seventeen lookups succeeded.
    missingId: {
      // The root itself supplies attrCL, so a root of any other type throws ClassCastException
      // here, before any child lookup.
      final AttrConstraintLayout attrCL = (AttrConstraintLayout) rootView;
      id = R.id.coverIconsView;
      // ViewBindings.findChildViewById searches the root's descendants and yields null when the id
      // is absent; each null check below relies on that.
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

      id = R.id.levelViewAnchor;
      LevelView levelViewAnchor = ViewBindings.findChildViewById(rootView, id);
      if (levelViewAnchor == null) {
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

      id = R.id.statusView2;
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

      // The four space views are required like the visible children, so a layout without any one
      // of them makes bind throw.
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

      // The root is cast again for rootView, so getRoot() and attrCL return the same view.
      return new ItemLiveHotGridBinding((AttrConstraintLayout) rootView, attrCL, coverIconsView,
          coverRL, ivCover, levelView, levelViewAnchor, numLL, statusView, statusView2,
          tvLivePoint, tvLocation, tvName, tvNum, userRL, vBottomSpace, vLeftSpace, vRightSpace,
          vTopSpace);
    }
    // getResourceName turns the int id into a package:type/entry name. For example, if iv_cover is
    // absent, id still holds R.id.iv_cover and the message ends with ":id/iv_cover".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException instead of a null return, so
    // callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
