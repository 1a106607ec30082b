/*
 * Gives typed access to the views of the ac_home layout, so callers reach them without repeated
 * lookups. Either inflate method builds the layout's view tree and hands it to bind, which finds
 * nine required children by id and passes them, with the root, to the private constructor. Every
 * field is final and set once there, so a binding describes one inflated tree for its whole life.
 * bind throws instead of returning a partial binding, so a caller gets either every view or none.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.home.topview.HomeTopView_B;
import com.bratetix.commonapp.module.main.bottom.MainBottomView2;

import lib.viewpager.banner.ConvenientBanner;

import me.grantland.widget.AutofitTextView;

public final class AcHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConvenientBanner cbHome;

  @NonNull
  public final HomeTopView_B homeTopViewB;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivStartAudio;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final MainBottomView2 mainBottomB;

  /**
   * Holds a TextView despite its name, matching the type requested by the rightRL lookup in bind.
   */
  @NonNull
  public final TextView rightRL;

  @NonNull
  public final AutofitTextView tvMsgCount;

  @NonNull
  public final FrameLayout vHomeTopRank;

  private AcHomeBinding(@NonNull FrameLayout rootView, @NonNull ConvenientBanner cbHome,
      @NonNull HomeTopView_B homeTopViewB, @NonNull ImageView ivScan,
      @NonNull ImageView ivStartAudio, @NonNull RelativeLayout leftRL,
      @NonNull MainBottomView2 mainBottomB, @NonNull TextView rightRL,
      @NonNull AutofitTextView tvMsgCount, @NonNull FrameLayout vHomeTopRank) {
    this.rootView = rootView;
    this.cbHome = cbHome;
    this.homeTopViewB = homeTopViewB;
    this.ivScan = ivScan;
    this.ivStartAudio = ivStartAudio;
    this.leftRL = leftRL;
    this.mainBottomB = mainBottomB;
    this.rightRL = rightRL;
    this.tvMsgCount = tvMsgCount;
    this.vHomeTopRank = vHomeTopRank;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent. The parent, when given, only supplies layout params, and attaching happens
    // afterwards through addView.
    View root = inflater.inflate(R.layout.ac_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcHomeBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // Each lookup first stores its id, so when a view is null the break leaves the block with id
    // naming exactly that view. Lookups run in a fixed order and stop at the first gap: if cb_home
    // exists but homeTopView_B does not, id holds R.id.homeTopView_B and the seven later ids are
    // never checked.
    missingId: {
      id = R.id.cb_home;
      ConvenientBanner cbHome = ViewBindings.findChildViewById(rootView, id);
      if (cbHome == null) {
        break missingId;
      }

      id = R.id.homeTopView_B;
      HomeTopView_B homeTopViewB = ViewBindings.findChildViewById(rootView, id);
      if (homeTopViewB == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_start_audio;
      ImageView ivStartAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivStartAudio == null) {
        break missingId;
      }

      id = R.id.leftRL;
      RelativeLayout leftRL = ViewBindings.findChildViewById(rootView, id);
      if (leftRL == null) {
        break missingId;
      }

      id = R.id.mainBottom_B;
      MainBottomView2 mainBottomB = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomB == null) {
        break missingId;
      }

      id = R.id.rightRL;
      TextView rightRL = ViewBindings.findChildViewById(rootView, id);
      if (rightRL == null) {
        break missingId;
      }

      id = R.id.tv_msg_count;
      AutofitTextView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.v_home_top_rank;
      FrameLayout vHomeTopRank = ViewBindings.findChildViewById(rootView, id);
      if (vHomeTopRank == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. The cast needs the layout's root to be a
      // FrameLayout; a root of any other type raises ClassCastException here.
      return new AcHomeBinding((FrameLayout) rootView, cbHome, homeTopViewB, ivScan, ivStartAudio,
          leftRL, mainBottomB, rightRL, tvMsgCount, vHomeTopRank);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message names the
    // view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
