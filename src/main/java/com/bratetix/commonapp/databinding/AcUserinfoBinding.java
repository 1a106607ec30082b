/*
 * Wraps the view tree of the ac_userinfo layout in an object whose public fields point at its
 * required child views, so callers reach them without their own lookups. Both inflate overloads
 * end in bind. bind finds each id in a fixed order below the given root, wraps the isshowView
 * subtree in its own LayoutUserLivingBinding, and passes everything to the private constructor. If
 * any lookup comes back null, no object is built: bind throws a NullPointerException naming the
 * first id that was missing. getRoot returns the root that was passed to bind, typed as a
 * RelativeLayout.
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
import com.bratetix.commonapp.widget.view.roomguizu.GuiZuImgView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.LevelView;
import com.bratetix.commonapp.widget.view.user.SummaryView;
import com.bratetix.commonapp.widget.view.user.contribution.ContributionSimpleView;

import lib.pulllayout.PullLayout;
import lib.viewpager.banner.ConvenientBanner;

/**
 * Every field is final and assigned once in the private constructor, and only bind calls that
 * constructor, so a binding object never holds a null view reference.
 */
public final class AcUserinfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which fulfils the ViewBinding contract with the
   * narrower RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final AvatarView avatarViewTop;

  @NonNull
  public final LinearLayout bottomFloatLL;

  @NonNull
  public final ConvenientBanner cbBottom;

  @NonNull
  public final ContributionSimpleView contributionView;

  @NonNull
  public final LinearLayout fansLL;

  @NonNull
  public final LinearLayout focusLL;

  @NonNull
  public final LinearLayout friendLL;

  /**
   * This field is a nested binding rather than a view; the view found at isshowView is reached
   * through that binding's own root.
   */
  @NonNull
  public final LayoutUserLivingBinding isshowView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final GenderView ivGender;

  @NonNull
  public final GuiZuImgView ivGuizu;

  @NonNull
  public final ImageView ivPrivate;

  @NonNull
  public final ImageView ivTopDraw;

  @NonNull
  public final LinearLayout ivbgLL;

  @NonNull
  public final RelativeLayout ivbgRL;

  @NonNull
  public final LevelView levelView;

  @NonNull
  public final LevelView levelViewAnchor;

  @NonNull
  public final LinearLayout llDymSelected;

  @NonNull
  public final LinearLayout llSubinfoSelected;

  @NonNull
  public final TextView llToDym;

  @NonNull
  public final TextView llToSubinfo;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final TextView toPublishDym;

  @NonNull
  public final LinearLayout topTitleLL;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvEmotion;

  @NonNull
  public final TextView tvFannum;

  @NonNull
  public final TextView tvFavnum;

  @NonNull
  public final TextView tvFriendnum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTop;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvShengao;

  @NonNull
  public final SummaryView tvSumary;

  @NonNull
  public final TextView tvTizhong;

  @NonNull
  public final TextView tvUserInfoEdit;

  @NonNull
  public final TextView tvXingzuo;

  @NonNull
  public final LinearLayout viewTop;

  /**
   * Does no checks of its own; it relies on bind having broken out on any null lookup before
   * reaching this call.
   */
  private AcUserinfoBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull AvatarView avatarView, @NonNull AvatarView avatarViewTop,
      @NonNull LinearLayout bottomFloatLL, @NonNull ConvenientBanner cbBottom,
      @NonNull ContributionSimpleView contributionView, @NonNull LinearLayout fansLL,
      @NonNull LinearLayout focusLL, @NonNull LinearLayout friendLL,
      @NonNull LayoutUserLivingBinding isshowView, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull ImageView ivFollow, @NonNull GenderView ivGender, @NonNull GuiZuImgView ivGuizu,
      @NonNull ImageView ivPrivate, @NonNull ImageView ivTopDraw, @NonNull LinearLayout ivbgLL,
      @NonNull RelativeLayout ivbgRL, @NonNull LevelView levelView,
      @NonNull LevelView levelViewAnchor, @NonNull LinearLayout llDymSelected,
      @NonNull LinearLayout llSubinfoSelected, @NonNull TextView llToDym,
      @NonNull TextView llToSubinfo, @NonNull PullLayout pullView, @NonNull TextView toPublishDym,
      @NonNull LinearLayout topTitleLL, @NonNull TextView tvAge,
      @NonNull TextView tvCity, @NonNull TextView tvEmotion, @NonNull TextView tvFannum,
      @NonNull TextView tvFavnum, @NonNull TextView tvFriendnum, @NonNull TextView tvName,
      @NonNull TextView tvNameTop, @NonNull TextView tvNumber, @NonNull TextView tvShengao,
      @NonNull SummaryView tvSumary, @NonNull TextView tvTizhong, @NonNull TextView tvUserInfoEdit,
      @NonNull TextView tvXingzuo, @NonNull LinearLayout viewTop) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.avatarView = avatarView;
    this.avatarViewTop = avatarViewTop;
    this.bottomFloatLL = bottomFloatLL;
    this.cbBottom = cbBottom;
    this.contributionView = contributionView;
    this.fansLL = fansLL;
    this.focusLL = focusLL;
    this.friendLL = friendLL;
    this.isshowView = isshowView;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivFollow = ivFollow;
    this.ivGender = ivGender;
    this.ivGuizu = ivGuizu;
    this.ivPrivate = ivPrivate;
    this.ivTopDraw = ivTopDraw;
    this.ivbgLL = ivbgLL;
    this.ivbgRL = ivbgRL;
    this.levelView = levelView;
    this.levelViewAnchor = levelViewAnchor;
    this.llDymSelected = llDymSelected;
    this.llSubinfoSelected = llSubinfoSelected;
    this.llToDym = llToDym;
    this.llToSubinfo = llToSubinfo;
    this.pullView = pullView;
    this.toPublishDym = toPublishDym;
    this.topTitleLL = topTitleLL;
    this.tvAge = tvAge;
    this.tvCity = tvCity;
    this.tvEmotion = tvEmotion;
    this.tvFannum = tvFannum;
    this.tvFavnum = tvFavnum;
    this.tvFriendnum = tvFriendnum;
    this.tvName = tvName;
    this.tvNameTop = tvNameTop;
    this.tvNumber = tvNumber;
    this.tvShengao = tvShengao;
    this.tvSumary = tvSumary;
    this.tvTizhong = tvTizhong;
    this.tvUserInfoEdit = tvUserInfoEdit;
    this.tvXingzuo = tvXingzuo;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same object bind received, cast to RelativeLayout, so it is the top of the
    // inflated layout rather than any parent it was added to.
    return rootView;
  }

  @NonNull
  public static AcUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to build LayoutParams for the root,
    // so its layout_ attributes are not applied; a caller that adds this root to a container later
    // must supply the params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false for attach lets the parent generate LayoutParams from the
    // root's layout_ attributes, while inflate still returns the layout root itself; with attach
    // true it would return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.ac_userinfo, parent, false);
    // A true flag with a null parent fails here with a NullPointerException, so callers that ask
    // to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups search only the inflated subtree, so the result is the same whether or not the root
    // was added to the parent first.
    return bind(root);
  }

  @NonNull
  public static AcUserinfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently being tried; after a break it still names the view that
    // came back null, which the code after the block reports.
    int id;
    // Labelled block: any failed lookup breaks out past the return below and falls through to the
    // throw, so a partly filled binding is never built.
    missingId: {
      id = R.id.appbar;
      // findChildViewById is generic and takes its type from the variable being assigned. A view
      // of a different class under this id therefore raises a ClassCastException instead of taking
      // the null break.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.avatarView_top;
      // The id here is avatarView_top while the field is avatarViewTop; the id string, not the
      // field name, is what appears in the error message.
      AvatarView avatarViewTop = ViewBindings.findChildViewById(rootView, id);
      if (avatarViewTop == null) {
        break missingId;
      }

      id = R.id.bottomFloatLL;
      LinearLayout bottomFloatLL = ViewBindings.findChildViewById(rootView, id);
      if (bottomFloatLL == null) {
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

      id = R.id.friendLL;
      LinearLayout friendLL = ViewBindings.findChildViewById(rootView, id);
      if (friendLL == null) {
        break missingId;
      }

      id = R.id.isshowView;
      // Fetched as a plain View because it only serves as the root handed to the nested binding
      // below.
      View isshowView = ViewBindings.findChildViewById(rootView, id);
      if (isshowView == null) {
        break missingId;
      }
      // The nested bind runs before iv_back and every later id are looked up, so any failure it
      // raises surfaces ahead of problems further down this sequence.
      LayoutUserLivingBinding binding_isshowView = LayoutUserLivingBinding.bind(isshowView);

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

      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      GenderView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_guizu;
      GuiZuImgView ivGuizu = ViewBindings.findChildViewById(rootView, id);
      if (ivGuizu == null) {
        break missingId;
      }

      id = R.id.iv_private;
      ImageView ivPrivate = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivate == null) {
        break missingId;
      }

      id = R.id.iv_top_draw;
      ImageView ivTopDraw = ViewBindings.findChildViewById(rootView, id);
      if (ivTopDraw == null) {
        break missingId;
      }

      id = R.id.ivbgLL;
      LinearLayout ivbgLL = ViewBindings.findChildViewById(rootView, id);
      if (ivbgLL == null) {
        break missingId;
      }

      id = R.id.ivbgRL;
      RelativeLayout ivbgRL = ViewBindings.findChildViewById(rootView, id);
      if (ivbgRL == null) {
        break missingId;
      }

      id = R.id.levelView;
      // levelView and levelViewAnchor share the LevelView class but are separate ids, and each
      // must be present.
      LevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.levelViewAnchor;
      LevelView levelViewAnchor = ViewBindings.findChildViewById(rootView, id);
      if (levelViewAnchor == null) {
        break missingId;
      }

      id = R.id.ll_dym_selected;
      LinearLayout llDymSelected = ViewBindings.findChildViewById(rootView, id);
      if (llDymSelected == null) {
        break missingId;
      }

      id = R.id.ll_subinfo_selected;
      LinearLayout llSubinfoSelected = ViewBindings.findChildViewById(rootView, id);
      if (llSubinfoSelected == null) {
        break missingId;
      }

      id = R.id.ll_to_dym;
      TextView llToDym = ViewBindings.findChildViewById(rootView, id);
      if (llToDym == null) {
        break missingId;
      }

      id = R.id.ll_to_subinfo;
      TextView llToSubinfo = ViewBindings.findChildViewById(rootView, id);
      if (llToSubinfo == null) {
        break missingId;
      }

      // The type check comes from the assignment, so pullView must be a PullLayout in the layout
      // or the call fails with a ClassCastException.
      id = R.id.pullView;
      PullLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      id = R.id.to_publish_dym;
      TextView toPublishDym = ViewBindings.findChildViewById(rootView, id);
      if (toPublishDym == null) {
        break missingId;
      }

      id = R.id.top_title_LL;
      LinearLayout topTitleLL = ViewBindings.findChildViewById(rootView, id);
      if (topTitleLL == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_emotion;
      TextView tvEmotion = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotion == null) {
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

      id = R.id.tv_friendnum;
      TextView tvFriendnum = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendnum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_top;
      TextView tvNameTop = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTop == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_shengao;
      TextView tvShengao = ViewBindings.findChildViewById(rootView, id);
      if (tvShengao == null) {
        break missingId;
      }

      id = R.id.tv_sumary;
      // Assigned to SummaryView, so the view under tv_sumary must be that class even though its id
      // uses the tv_ prefix of the plain TextView fields.
      SummaryView tvSumary = ViewBindings.findChildViewById(rootView, id);
      if (tvSumary == null) {
        break missingId;
      }

      id = R.id.tv_tizhong;
      TextView tvTizhong = ViewBindings.findChildViewById(rootView, id);
      if (tvTizhong == null) {
        break missingId;
      }

      id = R.id.tv_user_info_edit;
      TextView tvUserInfoEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoEdit == null) {
        break missingId;
      }

      id = R.id.tv_xingzuo;
      TextView tvXingzuo = ViewBindings.findChildViewById(rootView, id);
      if (tvXingzuo == null) {
        break missingId;
      }

      id = R.id.view_top;
      // This is the last check. Reaching the return means every lookup above found a view.
      LinearLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast requires the given root to be a RelativeLayout. Through inflate it is the top of
      // ac_userinfo; a caller of bind that passes another kind of view gets a ClassCastException.
      return new AcUserinfoBinding((RelativeLayout) rootView, appbar, avatarView, avatarViewTop,
          bottomFloatLL, cbBottom, contributionView, fansLL, focusLL, friendLL, binding_isshowView,
          ivBack, ivBg, ivFollow, ivGender, ivGuizu, ivPrivate, ivTopDraw, ivbgLL, ivbgRL,
          levelView, levelViewAnchor, llDymSelected, llSubinfoSelected, llToDym, llToSubinfo,
          pullView, toPublishDym, topTitleLL, tvAge, tvCity, tvEmotion, tvFannum,
          tvFavnum, tvFriendnum, tvName, tvNameTop, tvNumber, tvShengao, tvSumary, tvTizhong,
          tvUserInfoEdit, tvXingzuo, viewTop);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry form, so a
    // missing appbar yields "Missing required view with ID: com.bratetix.commonapp:id/appbar", and
    // an id the resources do not know throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a checked exception, so callers of inflate or bind are
    // not forced to catch it, and the error names the first missing id in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
