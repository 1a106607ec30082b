/*
 * Binds the item_live_near_grid layout, rooted at a LinearLayout, to ten typed child fields.
 * Inflation and binding follow the same path as the other item bindings: the inflate overloads
 * feed the root to bind. bind checks each required id in field order and either builds the binding
 * or throws on the first absent one. This layout has no location view and no spacer views, and it
 * carries a gender view beside the level view.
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
import com.bratetix.commonapp.widget.view.user.LevelView;

import lib.shapeview.xfer.XfermodeImageView;

public final class ItemLiveNearGridBinding implements ViewBinding {
  /**
   * Only readable through getRoot; it is the view to add to a list or grid.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoverIconsView coverIconsView;

  @NonNull
  public final RelativeLayout coverRL;

  /**
   * Typed as XfermodeImageView, so the layout must declare that class under iv_cover for the typed
   * lookup to succeed.
   */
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
   * Receives views that bind has already found non-null; it stores them without further checks.
   */
  private ItemLiveNearGridBinding(@NonNull LinearLayout rootView,
      @NonNull CoverIconsView coverIconsView, @NonNull RelativeLayout coverRL,
      @NonNull XfermodeImageView ivCover, @NonNull GenderView ivGender,
      @NonNull LevelView levelView, @NonNull LinearLayout numLL, @NonNull StatusView statusView,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull RelativeLayout userRL) {
    this.rootView = rootView;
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
  public static ItemLiveNearGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveNearGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given, yet the returned view is always the
    // item root because attachToRoot is false.
    View root = inflater.inflate(R.layout.item_live_near_grid, parent, false);
    if (attachToParent) {
      // With attachToParent true the item is appended to the parent as its last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveNearGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // Cast only after all lookups, so a non-LinearLayout root throws ClassCastException here
      // rather than earlier.
      return new ItemLiveNearGridBinding((LinearLayout) rootView, coverIconsView, coverRL, ivCover,
          ivGender, levelView, numLL, statusView, tvName, tvNum, userRL);
    }
    // For example, if tv_num were absent, the loop stops there and the message ends with
    // ":id/tv_num", even if later views such as userRL exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
