/*
 * Gives typed access to the activity_jiazu_detail layout: its LinearLayout root and seventeen
 * child views, each held in a field so callers don't repeat lookups. Either inflate overload
 * builds the view tree and hands its root to bind. bind resolves every required ID in a fixed
 * sequence and only then creates the object through the private constructor. bind can also be
 * called directly on a tree that is already inflated. An instance never changes after that, since
 * every field is final and set exactly once.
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

import com.google.android.material.appbar.AppBarLayout;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.clan.ClanTypeView;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;

public final class ActivityJiazuDetailBinding implements ViewBinding {
  /**
   * The top of the tree is private and reached only through getRoot, while the child views are
   * public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RelativeLayout coverRL;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final LinearLayout rankLL;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final MyRecyclerView rvZhubo;

  @NonNull
  public final MyRecyclerView rvZuzhang;

  @NonNull
  public final TextView tvClanname;

  @NonNull
  public final TextView tvMembernum;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ClanTypeView tvType;

  @NonNull
  public final TextView tvZhubonum;

  /**
   * Private, so bind is the only way to get an instance, and each argument has already been
   * checked as non-null there.
   */
  private ActivityJiazuDetailBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull RelativeLayout coverRL, @NonNull ImageView ivBack, @NonNull ImageView ivCover,
      @NonNull RelativeLayout leftRL, @NonNull PullLayout pullView, @NonNull LinearLayout rankLL,
      @NonNull RelativeLayout rightRL, @NonNull MyRecyclerView rvZhubo,
      @NonNull MyRecyclerView rvZuzhang, @NonNull TextView tvClanname,
      @NonNull TextView tvMembernum, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull ClanTypeView tvType, @NonNull TextView tvZhubonum) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.coverRL = coverRL;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.leftRL = leftRL;
    this.pullView = pullView;
    this.rankLL = rankLL;
    this.rightRL = rightRL;
    this.rvZhubo = rvZhubo;
    this.rvZuzhang = rvZuzhang;
    this.tvClanname = tvClanname;
    this.tvMembernum = tvMembernum;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvZhubonum = tvZhubonum;
  }

  /**
   * Returns the view bind cast from its argument, so it is exactly the view that was inflated or
   * passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and stays detached, so the caller
   * must place it somewhere itself.
   */
  @NonNull
  public static ActivityJiazuDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJiazuDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's result as the layout's own root rather than the parent;
    // the parent is still passed so matching layout params can be built for the root.
    View root = inflater.inflate(R.layout.activity_jiazu_detail, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // The root is added before bind runs, so if bind then throws, the root stays inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJiazuDetailBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its ID.
    int id;
    // Any failed lookup breaks out of this block to the error path below, with id still holding
    // the ID that was not found. Reaching the return inside the block means all seventeen views
    // exist.
    missingId: {
      // id is assigned before each lookup so the error path names the right view. The order of
      // these lookups decides which ID is reported when several are missing: if both appbar and
      // tv_time are absent, appbar is the one named.
      id = R.id.appbar;
      // findChildViewById returns its match typed as this local variable. A view with this ID but
      // of another class therefore fails with ClassCastException instead of being reported as
      // missing.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.coverRL;
      RelativeLayout coverRL = ViewBindings.findChildViewById(rootView, id);
      if (coverRL == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.leftRL;
      RelativeLayout leftRL = ViewBindings.findChildViewById(rootView, id);
      if (leftRL == null) {
        break missingId;
      }

      id = R.id.pullView;
      PullLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      id = R.id.rankLL;
      LinearLayout rankLL = ViewBindings.findChildViewById(rootView, id);
      if (rankLL == null) {
        break missingId;
      }

      id = R.id.rightRL;
      RelativeLayout rightRL = ViewBindings.findChildViewById(rootView, id);
      if (rightRL == null) {
        break missingId;
      }

      id = R.id.rv_zhubo;
      MyRecyclerView rvZhubo = ViewBindings.findChildViewById(rootView, id);
      if (rvZhubo == null) {
        break missingId;
      }

      id = R.id.rv_zuzhang;
      MyRecyclerView rvZuzhang = ViewBindings.findChildViewById(rootView, id);
      if (rvZuzhang == null) {
        break missingId;
      }

      id = R.id.tv_clanname;
      TextView tvClanname = ViewBindings.findChildViewById(rootView, id);
      if (tvClanname == null) {
        break missingId;
      }

      id = R.id.tv_membernum;
      TextView tvMembernum = ViewBindings.findChildViewById(rootView, id);
      if (tvMembernum == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      ClanTypeView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_zhubonum;
      TextView tvZhubonum = ViewBindings.findChildViewById(rootView, id);
      if (tvZhubonum == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree whose top is anything else throws
      // ClassCastException even when every child was found.
      return new ActivityJiazuDetailBinding((LinearLayout) rootView, appbar, coverRL, ivBack,
          ivCover, leftRL, pullView, rankLL, rightRL, rvZhubo, rvZuzhang, tvClanname, tvMembernum,
          tvStatus, tvTime, tvTitle, tvType, tvZhubonum);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for a readable
    // message. It throws Resources.NotFoundException itself if these resources don't know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces here, during bind, rather than later when a null field would first be
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
