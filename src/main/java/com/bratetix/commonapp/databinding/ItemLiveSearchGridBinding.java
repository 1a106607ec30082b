/*
 * Binds the item_live_search_grid layout to eight typed child fields plus its LinearLayout root.
 * inflate builds the layout and passes the root to bind, which looks each ID up in turn and either
 * returns a complete binding or throws naming the first ID it could not find. The cover is held as
 * an XfermodeImageView here, so callers get that type without casting.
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
import com.bratetix.commonapp.widget.view.live.LocationView;

import lib.shapeview.xfer.XfermodeImageView;

public final class ItemLiveSearchGridBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoverIconsView coverIconsView;

  @NonNull
  public final RelativeLayout coverRL;

  @NonNull
  public final XfermodeImageView ivCover;

  @NonNull
  public final LinearLayout numLL;

  @NonNull
  public final LocationView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final RelativeLayout userRL;

  /**
   * Only bind calls this, after checking each view exists.
   */
  private ItemLiveSearchGridBinding(@NonNull LinearLayout rootView,
      @NonNull CoverIconsView coverIconsView, @NonNull RelativeLayout coverRL,
      @NonNull XfermodeImageView ivCover, @NonNull LinearLayout numLL,
      @NonNull LocationView tvLocation, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull RelativeLayout userRL) {
    this.rootView = rootView;
    this.coverIconsView = coverIconsView;
    this.coverRL = coverRL;
    this.ivCover = ivCover;
    this.numLL = numLL;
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
  public static ItemLiveSearchGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveSearchGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied separately by addView below; a true flag with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.item_live_search_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveSearchGridBinding bind(@NonNull View rootView) {
    // Keeps the last attempted ID so the code after the block can report which lookup broke out.
    int id;
    missingId: {
      // Each miss exits the block at once, so later views are never searched once one is missing.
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

      id = R.id.numLL;
      LinearLayout numLL = ViewBindings.findChildViewById(rootView, id);
      if (numLL == null) {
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

      // Cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemLiveSearchGridBinding((LinearLayout) rootView, coverIconsView, coverRL,
          ivCover, numLL, tvLocation, tvName, tvNum, userRL);
    }
    // Only reached through a break, so id is the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
