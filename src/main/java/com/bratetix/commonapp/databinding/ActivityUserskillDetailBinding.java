/*
 * Binds the views of the activity_userskill_detail layout to typed final fields, so callers reach
 * each child without their own lookups. Creation always runs inflate, then bind, then the private
 * constructor. bind looks up the 25 child ids in a fixed order and stops at the first absent one
 * with a NullPointerException that names it. Only when every lookup succeeds does it cast the root
 * to RelativeLayout and pass all the views to the constructor. The object holds no state beyond
 * these references, and getRoot returns the tree's root.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.user.FollowView;
import com.bratetix.commonapp.widget.view.user.detail.uservoice.UserVoiceView;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;
import lib.shapeview.xfer.XfermodeImageView;
import lib.viewpager.banner.ConvenientBanner;

public final class ActivityUserskillDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * RelativeLayout; it is only assigned after bind's cast of the root has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field here is assigned once, in the constructor, from bind's lookup of the
   * matching id, and is non-null because bind throws instead of passing a null view on.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout bottomFloatLL;

  @NonNull
  public final ConvenientBanner cbSkill;

  @NonNull
  public final FollowView follwStatusView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivPrivate;

  @NonNull
  public final XfermodeImageView ivUseravatar;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final RatingBar rbPingfen;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final MyRecyclerView rvComments;

  @NonNull
  public final TextView tvBalancename;

  @NonNull
  public final TextView tvJieNum;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPingfen;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSkillname;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvUsernumber;

  @NonNull
  public final RelativeLayout userRL;

  @NonNull
  public final UserVoiceView userVoiceView;

  /**
   * Private, so bind is the only way to get an instance and has already checked every argument;
   * the constructor itself only stores references and does no lookup or validation.
   */
  private ActivityUserskillDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout bottomFloatLL,
      @NonNull ConvenientBanner cbSkill, @NonNull FollowView follwStatusView,
      @NonNull ImageView ivBack, @NonNull ImageView ivFollow, @NonNull ImageView ivPrivate,
      @NonNull XfermodeImageView ivUseravatar, @NonNull RelativeLayout leftRL,
      @NonNull PullLayout pullView, @NonNull RatingBar rbPingfen, @NonNull RelativeLayout rightRL,
      @NonNull MyRecyclerView rvComments, @NonNull TextView tvBalancename,
      @NonNull TextView tvJieNum, @NonNull TextView tvNum, @NonNull TextView tvPingfen,
      @NonNull TextView tvPrice, @NonNull TextView tvSkillname, @NonNull TextView tvTitle,
      @NonNull TextView tvUnit, @NonNull TextView tvUsername, @NonNull TextView tvUsernumber,
      @NonNull RelativeLayout userRL, @NonNull UserVoiceView userVoiceView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomFloatLL = bottomFloatLL;
    this.cbSkill = cbSkill;
    this.follwStatusView = follwStatusView;
    this.ivBack = ivBack;
    this.ivFollow = ivFollow;
    this.ivPrivate = ivPrivate;
    this.ivUseravatar = ivUseravatar;
    this.leftRL = leftRL;
    this.pullView = pullView;
    this.rbPingfen = rbPingfen;
    this.rightRL = rightRL;
    this.rvComments = rvComments;
    this.tvBalancename = tvBalancename;
    this.tvJieNum = tvJieNum;
    this.tvNum = tvNum;
    this.tvPingfen = tvPingfen;
    this.tvPrice = tvPrice;
    this.tvSkillname = tvSkillname;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.tvUsername = tvUsername;
    this.tvUsernumber = tvUsernumber;
    this.userRL = userRL;
    this.userVoiceView = userVoiceView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root's layout_ attributes get no LayoutParams from a container and
   * the view is left unattached, for the caller to place.
   */
  @NonNull
  public static ActivityUserskillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent given, the inflater uses it only to build LayoutParams for the root, because
   * attachToRoot is passed as false; attachToParent true therefore needs a non-null parent.
   */
  @NonNull
  public static ActivityUserskillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_userskill_detail, parent, false);
    // Attaching with addView after inflation, rather than through the inflater, keeps root as the
    // layout's own top view; an inflater that attaches returns the parent instead, and bind would
    // then search the wrong tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout, not only one made by inflate; rootView must be a
   * RelativeLayout because it is cast at the end, and each id is searched for among its
   * descendants.
   */
  @NonNull
  public static ActivityUserskillDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Lookups run in field order, so the error names the first missing id in that order; for
    // example, if appbar and bottomFloatLL are found but cb_skill is not, the block exits there
    // and follwStatusView and all later ids are never checked.
    missingId: {
      id = R.id.appbar;
      // findChildViewById is generic, so this assignment casts the found view; a view of another
      // class under this id fails here with ClassCastException instead of the missing-view error.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottomFloatLL;
      LinearLayout bottomFloatLL = ViewBindings.findChildViewById(rootView, id);
      if (bottomFloatLL == null) {
        break missingId;
      }

      id = R.id.cb_skill;
      ConvenientBanner cbSkill = ViewBindings.findChildViewById(rootView, id);
      if (cbSkill == null) {
        break missingId;
      }

      id = R.id.follwStatusView;
      FollowView follwStatusView = ViewBindings.findChildViewById(rootView, id);
      if (follwStatusView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_private;
      ImageView ivPrivate = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivate == null) {
        break missingId;
      }

      id = R.id.iv_useravatar;
      XfermodeImageView ivUseravatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUseravatar == null) {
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

      id = R.id.rb_pingfen;
      RatingBar rbPingfen = ViewBindings.findChildViewById(rootView, id);
      if (rbPingfen == null) {
        break missingId;
      }

      id = R.id.rightRL;
      RelativeLayout rightRL = ViewBindings.findChildViewById(rootView, id);
      if (rightRL == null) {
        break missingId;
      }

      id = R.id.rv_comments;
      MyRecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.tv_balancename;
      TextView tvBalancename = ViewBindings.findChildViewById(rootView, id);
      if (tvBalancename == null) {
        break missingId;
      }

      id = R.id.tv_jie_num;
      TextView tvJieNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJieNum == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_pingfen;
      TextView tvPingfen = ViewBindings.findChildViewById(rootView, id);
      if (tvPingfen == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_skillname;
      TextView tvSkillname = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillname == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_usernumber;
      TextView tvUsernumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernumber == null) {
        break missingId;
      }

      id = R.id.userRL;
      RelativeLayout userRL = ViewBindings.findChildViewById(rootView, id);
      if (userRL == null) {
        break missingId;
      }

      id = R.id.userVoiceView;
      UserVoiceView userVoiceView = ViewBindings.findChildViewById(rootView, id);
      if (userVoiceView == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null views, so every constructor argument is
      // filled.
      return new ActivityUserskillDetailBinding((RelativeLayout) rootView, appbar, bottomFloatLL,
          cbSkill, follwStatusView, ivBack, ivFollow, ivPrivate, ivUseravatar, leftRL, pullView,
          rbPingfen, rightRL, rvComments, tvBalancename, tvJieNum, tvNum, tvPingfen, tvPrice,
          tvSkillname, tvTitle, tvUnit, tvUsername, tvUsernumber, userRL, userVoiceView);
    }
    // id still holds the resource id that failed, because each step assigns id before its lookup;
    // getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
