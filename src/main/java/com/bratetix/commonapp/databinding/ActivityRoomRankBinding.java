/*
 * Turns the activity_room_rank layout into a holder of typed references to a ConvenientBanner, an
 * ImageView, a RelativeLayout, a RankTopView, a LinearLayout and a ShapeTextView. The root here is
 * a LinearLayout, and unlike similar holders there is no field that repeats the root. Both inflate
 * overloads build the tree and call bind. bind finds each required descendant by id and returns
 * the holder, or throws naming the first missing id.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.rank.topview.RankTopView;

import lib.viewpager.banner.ConvenientBanner;

public final class ActivityRoomRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConvenientBanner cbRank;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final RankTopView rankTopView;

  @NonNull
  public final LinearLayout rightRL;

  @NonNull
  public final ShapeTextView tvSwitchRank;

  /**
   * Reached only from bind after every lookup has succeeded, so all fields are non-null for the
   * life of the holder.
   */
  private ActivityRoomRankBinding(@NonNull LinearLayout rootView,
      @NonNull ConvenientBanner cbRank, @NonNull ImageView ivBack,
      @NonNull RelativeLayout leftRL, @NonNull RankTopView rankTopView,
      @NonNull LinearLayout rightRL, @NonNull ShapeTextView tvSwitchRank) {
    this.rootView = rootView;
    this.cbRank = cbRank;
    this.ivBack = ivBack;
    this.leftRL = leftRL;
    this.rankTopView = rankTopView;
    this.rightRL = rightRL;
    this.tvSwitchRank = tvSwitchRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater. The addView below does it, and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_room_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomRankBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so any break leaves id naming the view that was not
    // found, for example R.id.rankTopView if the banner, back icon and leftRL exist but that view
    // does not.
    missingId: {
      id = R.id.cb_rank;
      ConvenientBanner cbRank = ViewBindings.findChildViewById(rootView, id);
      if (cbRank == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.leftRL;
      RelativeLayout leftRL = ViewBindings.findChildViewById(rootView, id);
      if (leftRL == null) {
        break missingId;
      }

      id = R.id.rankTopView;
      RankTopView rankTopView = ViewBindings.findChildViewById(rootView, id);
      if (rankTopView == null) {
        break missingId;
      }

      id = R.id.rightRL;
      LinearLayout rightRL = ViewBindings.findChildViewById(rootView, id);
      if (rightRL == null) {
        break missingId;
      }

      id = R.id.tvSwitchRank;
      ShapeTextView tvSwitchRank = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchRank == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout with a different root type fails with
      // ClassCastException only after all six lookups pass.
      return new ActivityRoomRankBinding((LinearLayout) rootView, cbRank, ivBack, leftRL,
          rankTopView, rightRL, tvSwitchRank);
    }
    // Turns the failing id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
