/*
 * Gives typed access to the activity_skill_typeuser layout: a RelativeLayout root and eighteen
 * child views, including an AppBarLayout, a PullLayout, a MyRecyclerView, an XfermodeImageView and
 * a SkillUsersParamView. The one-argument inflate passes a null parent to the three-argument one,
 * which inflates and then hands the root to bind. bind can also be used alone on a view inflated
 * elsewhere. It checks each id in the order listed and either returns an instance whose fields are
 * all non-null or throws naming the first absent id.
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
import com.bratetix.commonapp.module.skilluser.types.view.SkillUsersParamView;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;
import lib.shapeview.xfer.XfermodeImageView;

@SuppressWarnings("unused")
public final class ActivitySkillTypeuserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout genderLL;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final XfermodeImageView ivBg;

  @NonNull
  public final ImageView ivGenderMore;

  @NonNull
  public final ImageView ivSortMore;

  @NonNull
  public final ImageView ivSxMore;

  @NonNull
  public final LinearLayout ivbgLL;

  @NonNull
  public final SkillUsersParamView paramView;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final MyRecyclerView rvList;

  @NonNull
  public final LinearLayout shaixuanLL;

  @NonNull
  public final LinearLayout sortLL;

  @NonNull
  public final LinearLayout topTitleLL;

  @NonNull
  public final TextView tvGenderUse;

  @NonNull
  public final TextView tvSkill;

  @NonNull
  public final TextView tvSortUse;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind. The constructor does no checks of its own and
   * trusts bind's null tests. The arguments are positional, and many share a type, so reordering
   * them would still compile but assign views to the wrong fields.
   */
  private ActivitySkillTypeuserBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout genderLL, @NonNull ImageView ivBack,
      @NonNull XfermodeImageView ivBg, @NonNull ImageView ivGenderMore,
      @NonNull ImageView ivSortMore, @NonNull ImageView ivSxMore, @NonNull LinearLayout ivbgLL,
      @NonNull SkillUsersParamView paramView, @NonNull PullLayout pullView,
      @NonNull MyRecyclerView rvList, @NonNull LinearLayout shaixuanLL,
      @NonNull LinearLayout sortLL, @NonNull LinearLayout topTitleLL,
      @NonNull TextView tvGenderUse, @NonNull TextView tvSkill, @NonNull TextView tvSortUse,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.genderLL = genderLL;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivGenderMore = ivGenderMore;
    this.ivSortMore = ivSortMore;
    this.ivSxMore = ivSxMore;
    this.ivbgLL = ivbgLL;
    this.paramView = paramView;
    this.pullView = pullView;
    this.rvList = rvList;
    this.shaixuanLL = shaixuanLL;
    this.sortLL = sortLL;
    this.topTitleLL = topTitleLL;
    this.tvGenderUse = tvGenderUse;
    this.tvSkill = tvSkill;
    this.tvSortUse = tvSortUse;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkillTypeuserBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkillTypeuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the addView call below, so root is the layout's own
    // RelativeLayout and not the parent.
    View root = inflater.inflate(R.layout.activity_skill_typeuser, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkillTypeuserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id first. A break out of this labeled block leaves id naming the view that
    // failed, and the code after the block turns it into the exception message.
    missingId: {
      id = R.id.appbar;
      // findChildViewById returns null when no view with the id exists under rootView. A view that
      // exists with a different class fails with ClassCastException at this assignment instead of
      // reaching the break.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.genderLL;
      LinearLayout genderLL = ViewBindings.findChildViewById(rootView, id);
      if (genderLL == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      XfermodeImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_gender_more;
      ImageView ivGenderMore = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderMore == null) {
        break missingId;
      }

      id = R.id.iv_sort_more;
      ImageView ivSortMore = ViewBindings.findChildViewById(rootView, id);
      if (ivSortMore == null) {
        break missingId;
      }

      id = R.id.iv_sx_more;
      ImageView ivSxMore = ViewBindings.findChildViewById(rootView, id);
      if (ivSxMore == null) {
        break missingId;
      }

      id = R.id.ivbgLL;
      LinearLayout ivbgLL = ViewBindings.findChildViewById(rootView, id);
      if (ivbgLL == null) {
        break missingId;
      }

      // The custom SkillUsersParamView and PullLayout are looked up the same way as platform
      // views. bind checks only that they exist and have the declared type.
      id = R.id.paramView;
      SkillUsersParamView paramView = ViewBindings.findChildViewById(rootView, id);
      if (paramView == null) {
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

      id = R.id.shaixuanLL;
      LinearLayout shaixuanLL = ViewBindings.findChildViewById(rootView, id);
      if (shaixuanLL == null) {
        break missingId;
      }

      id = R.id.sortLL;
      LinearLayout sortLL = ViewBindings.findChildViewById(rootView, id);
      if (sortLL == null) {
        break missingId;
      }

      id = R.id.top_title_LL;
      LinearLayout topTitleLL = ViewBindings.findChildViewById(rootView, id);
      if (topTitleLL == null) {
        break missingId;
      }

      id = R.id.tv_gender_use;
      TextView tvGenderUse = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderUse == null) {
        break missingId;
      }

      id = R.id.tv_skill;
      TextView tvSkill = ViewBindings.findChildViewById(rootView, id);
      if (tvSkill == null) {
        break missingId;
      }

      id = R.id.tv_sort_use;
      TextView tvSortUse = ViewBindings.findChildViewById(rootView, id);
      if (tvSortUse == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivitySkillTypeuserBinding((RelativeLayout) rootView, appbar, genderLL, ivBack,
          ivBg, ivGenderMore, ivSortMore, ivSxMore, ivbgLL, paramView, pullView, rvList,
          shaixuanLL, sortLL, topTitleLL, tvGenderUse, tvSkill, tvSortUse, tvTitle);
    }
    // Only the first missing id in lookup order appears in the message, even when several views
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
