/*
 * Holds typed references to the views of the activity_user_info layout, so callers can reach them
 * without their own id lookups. Either inflate overload loads the layout and hands the resulting
 * tree to bind. bind looks up each required child by id in a fixed order and passes them to the
 * private constructor only when all are found. The returned object keeps the root RelativeLayout
 * and every child in final fields, so it stays usable for as long as that view tree is. A layout
 * lacking any listed id makes bind throw rather than return a partly filled object.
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
import com.bratetix.commonapp.widget.view.live.GenderView;
import com.bratetix.commonapp.widget.view.number.NumTextView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.LevelView;
import com.bratetix.commonapp.widget.view.user.contribution.ContributionSimpleView;

import lib.pulllayout.PullLayout;
import lib.viewpager.banner.ConvenientBanner;

/**
 * Each public field is assigned once, in the constructor, from a lookup result that bind has
 * already checked for null, so callers may use the fields without null checks.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot; its RelativeLayout type
   * is fixed by the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ConvenientBanner cbBottom;

  @NonNull
  public final ContributionSimpleView contributionView;

  @NonNull
  public final LinearLayout costLL;

  @NonNull
  public final LinearLayout fansLL;

  @NonNull
  public final LinearLayout focusLL;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final GenderView ivGender;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LevelView levelView;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final NumTextView tvCost;

  @NonNull
  public final TextView tvCosttip;

  @NonNull
  public final TextView tvFannum;

  @NonNull
  public final TextView tvFavnum;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvHaomapre;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPrivate;

  /**
   * Private, so bind is the only way to build an instance. Arguments follow the same order as the
   * fields and the lookups: 23 views counting the root.
   */
  private ActivityUserInfoBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull AvatarView avatarView, @NonNull ConvenientBanner cbBottom,
      @NonNull ContributionSimpleView contributionView, @NonNull LinearLayout costLL,
      @NonNull LinearLayout fansLL, @NonNull LinearLayout focusLL, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull GenderView ivGender, @NonNull ImageView ivMore,
      @NonNull LevelView levelView, @NonNull PullLayout pullView, @NonNull NumTextView tvCost,
      @NonNull TextView tvCosttip, @NonNull TextView tvFannum, @NonNull TextView tvFavnum,
      @NonNull TextView tvFollow, @NonNull TextView tvHaomapre, @NonNull TextView tvName,
      @NonNull TextView tvNumber, @NonNull TextView tvPrivate) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.avatarView = avatarView;
    this.cbBottom = cbBottom;
    this.contributionView = contributionView;
    this.costLL = costLL;
    this.fansLL = fansLL;
    this.focusLL = focusLL;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivGender = ivGender;
    this.ivMore = ivMore;
    this.levelView = levelView;
    this.pullView = pullView;
    this.tvCost = tvCost;
    this.tvCosttip = tvCosttip;
    this.tvFannum = tvFannum;
    this.tvFavnum = tvFavnum;
    this.tvFollow = tvFollow;
    this.tvHaomapre = tvHaomapre;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPrivate = tvPrivate;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent: the inflater has no parent to build LayoutParams from, and the
   * root is not attached anywhere.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. Passing parent still lets the
    // inflater build LayoutParams from it, and attaching by hand below keeps root as the inflated
    // layout itself rather than the parent the inflater would return.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown although root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before looking it up, so on a break id names exactly the view that
    // was not found. The step order therefore decides which id is reported when several are
    // missing: with both iv_back and tv_name absent, the message names iv_back.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches below rootView and returns null when no view has the id. If a
      // view with the id exists but is not an AppBarLayout, the implicit generic cast throws
      // ClassCastException instead; the same holds for every later lookup.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.cb_bottom;
      ConvenientBanner cbBottom = ViewBindings.findChildViewById(rootView, id);
      if (cbBottom == null) {
        break missingId;
      }

      id = R.id.contributionView;
      ContributionSimpleView contributionView = ViewBindings.findChildViewById(rootView, id);
      if (contributionView == null) {
        break missingId;
      }

      id = R.id.costLL;
      LinearLayout costLL = ViewBindings.findChildViewById(rootView, id);
      if (costLL == null) {
        break missingId;
      }

      id = R.id.fansLL;
      LinearLayout fansLL = ViewBindings.findChildViewById(rootView, id);
      if (fansLL == null) {
        break missingId;
      }

      id = R.id.focusLL;
      LinearLayout focusLL = ViewBindings.findChildViewById(rootView, id);
      if (focusLL == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      GenderView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.levelView;
      LevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.pullView;
      PullLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      NumTextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_costtip;
      TextView tvCosttip = ViewBindings.findChildViewById(rootView, id);
      if (tvCosttip == null) {
        break missingId;
      }

      id = R.id.tv_fannum;
      TextView tvFannum = ViewBindings.findChildViewById(rootView, id);
      if (tvFannum == null) {
        break missingId;
      }

      id = R.id.tv_favnum;
      TextView tvFavnum = ViewBindings.findChildViewById(rootView, id);
      if (tvFavnum == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_haomapre;
      TextView tvHaomapre = ViewBindings.findChildViewById(rootView, id);
      if (tvHaomapre == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_private;
      TextView tvPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivate == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded. The cast requires the layout root to be a
      // RelativeLayout and throws ClassCastException for any other root type.
      return new ActivityUserInfoBinding((RelativeLayout) rootView, appbar, avatarView, cbBottom,
          contributionView, costLL, fansLL, focusLL, ivBack, ivBg, ivGender, ivMore, levelView,
          pullView, tvCost, tvCosttip, tvFannum, tvFavnum, tvFollow, tvHaomapre, tvName, tvNumber,
          tvPrivate);
    }
    // getResourceName turns the stored id into its full package:type/entry name, so the message
    // points at the exact layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is raised rather than reported by returning null, so no caller ever holds a binding
    // with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
