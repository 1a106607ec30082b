/*
 * Gives typed access to the views of the activity_otouserinfo layout. Both inflate overloads end
 * in bind. It checks seventeen child IDs one after another under the root and builds the binding
 * only when every one is present. A missing child stops the sequence at once and becomes a
 * NullPointerException naming that ID. The bound fields are final and set once, so a binding stays
 * tied to the views found at bind time.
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
import com.bratetix.commonapp.widget.view.user.LevelView;
import com.bratetix.commonapp.widget.view.user.SummaryView;
import com.bratetix.commonapp.widget.view.user.contribution.ContributionSimpleView;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;

public final class ActivityOtouserinfoBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to RelativeLayout after the lookups, so a root
   * of another class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * ContributionSimpleView, GenderView, LevelView, SummaryView and MyRecyclerView fields require
   * the view found under that ID to be of that class. The generic lookup result is cast on
   * assignment in bind, so a mismatch throws ClassCastException instead of taking the missing-ID
   * path.
   */
  @NonNull
  public final ContributionSimpleView contributionView;

  @NonNull
  public final LinearLayout fansLL;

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
  public final MyRecyclerView rvList;

  @NonNull
  public final TextView tvFannum;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOto;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final SummaryView tvSumary;

  /**
   * Private, so instances come only from bind, which passes a constructor argument only after its
   * lookup returned non-null.
   */
  private ActivityOtouserinfoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ContributionSimpleView contributionView,
      @NonNull LinearLayout fansLL, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull GenderView ivGender, @NonNull ImageView ivMore, @NonNull LevelView levelView,
      @NonNull PullLayout pullView, @NonNull MyRecyclerView rvList, @NonNull TextView tvFannum,
      @NonNull TextView tvFollow, @NonNull TextView tvName, @NonNull TextView tvOto,
      @NonNull TextView tvPrice, @NonNull TextView tvPrivate, @NonNull SummaryView tvSumary) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.contributionView = contributionView;
    this.fansLL = fansLL;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivGender = ivGender;
    this.ivMore = ivMore;
    this.levelView = levelView;
    this.pullView = pullView;
    this.rvList = rvList;
    this.tvFannum = tvFannum;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
    this.tvOto = tvOto;
    this.tvPrice = tvPrice;
    this.tvPrivate = tvPrivate;
    this.tvSumary = tvSumary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtouserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtouserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so a non-null parent shapes the root's layout
    // params without adding it; attachToParent true then needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.activity_otouserinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtouserinfoBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the seventeen lookups, so after a break it still names the
    // view whose lookup returned null.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. There the
    // partly collected views are dropped and no binding is built.
    missingId: {
      // Lookups run in this fixed order, so when several IDs are missing, only the first one in
      // this order is reported.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.contributionView;
      ContributionSimpleView contributionView = ViewBindings.findChildViewById(rootView, id);
      if (contributionView == null) {
        break missingId;
      }

      id = R.id.fansLL;
      LinearLayout fansLL = ViewBindings.findChildViewById(rootView, id);
      if (fansLL == null) {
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
      // The result is assigned to a GenderView, so a view with iv_gender of another class throws
      // ClassCastException at this line.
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

      id = R.id.rv_list;
      MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_fannum;
      TextView tvFannum = ViewBindings.findChildViewById(rootView, id);
      if (tvFannum == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_oto;
      TextView tvOto = ViewBindings.findChildViewById(rootView, id);
      if (tvOto == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_private;
      TextView tvPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tv_sumary;
      SummaryView tvSumary = ViewBindings.findChildViewById(rootView, id);
      if (tvSumary == null) {
        break missingId;
      }

      // The root cast runs only after all seventeen lookups have succeeded.
      return new ActivityOtouserinfoBinding((RelativeLayout) rootView, appbar, contributionView,
          fansLL, ivBack, ivBg, ivGender, ivMore, levelView, pullView, rvList, tvFannum, tvFollow,
          tvName, tvOto, tvPrice, tvPrivate, tvSumary);
    }
    // For example, with every view present except tv_price, id equals R.id.tv_price here.
    // getResourceName then yields its full "package:id/entry" name, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
