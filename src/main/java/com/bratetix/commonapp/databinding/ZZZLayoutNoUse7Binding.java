/*
 * Binds the views of layout z_z_z_layout_no_use_7 to typed final fields, so callers can reach the
 * RelativeLayout root and 37 child views without repeated lookups. The inflate overloads build the
 * view tree from the layout resource and hand its root to bind. bind looks up every required child
 * by id in a fixed order and passes all of them to the private constructor. It either returns a
 * fully populated instance or throws a NullPointerException naming the first id it could not find,
 * so no field is ever left null. Instances hold no state beyond these view references.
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

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.message.topview.MessageTopView_B;
import com.bratetix.commonapp.module.user.activity.userbottomtag.UserBottomTagView_B;
import com.bratetix.commonapp.widget.view.dynamic.sixpic.DynamicSixPicView;
import com.bratetix.commonapp.widget.view.roomuser.mix.MixUserListView;
import com.bratetix.commonapp.widget.view.user.detail.uservoice.UserVoiceView;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Implements ViewBinding so generic code can obtain the root through getRoot. The class is final
 * and its only constructor is private, so instances come solely from bind or from the inflate
 * methods that call it.
 */
public final class ZZZLayoutNoUse7Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type from View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout agentLL;

  @NonNull
  public final LinearLayout bankLL;

  /**
   * Typed as plain View, so whatever view class carries this id in the layout is accepted.
   * vSkipNow and viewPopBg are bound the same way.
   */
  @NonNull
  public final View isshowView;

  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final ImageView ivCloseFun;

  @NonNull
  public final ImageView ivCoverEdit;

  @NonNull
  public final ImageView ivFollowTopright;

  @NonNull
  public final ImageView ivNear;

  @NonNull
  public final ImageView ivNumber;

  @NonNull
  public final ImageView ivPwdIconStartview;

  @NonNull
  public final ImageView ivRandom;

  @NonNull
  public final ImageView ivTop3bg;

  /**
   * Custom view classes like this one are bound exactly like platform widgets. The view under this
   * id in the layout must be this class or a subclass, or the typed assignment in bind fails.
   */
  @NonNull
  public final MessageTopView_B messageTopViewB;

  @NonNull
  public final MixUserListView mixuserListView;

  @NonNull
  public final LinearLayout publishcommentLL;

  @NonNull
  public final SwitchButton sbTotalOn;

  @NonNull
  public final RelativeLayout settingRL;

  @NonNull
  public final LinearLayout shouhuLL;

  @NonNull
  public final LinearLayout shouhuhelpLL;

  @NonNull
  public final DynamicSixPicView sixpicView;

  @NonNull
  public final TextView tvAnchorShouhu;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvDynamicnum;

  @NonNull
  public final TextView tvJifen;

  @NonNull
  public final TextView tvPriceNumber;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvPublishComment;

  @NonNull
  public final TextView tvShengao;

  @NonNull
  public final TextView tvShouhunum;

  @NonNull
  public final TextView tvUgvBuyguard;

  @NonNull
  public final TextView tvUp;

  @NonNull
  public final TextView tvZima;

  @NonNull
  public final LinearLayout upphotoLL;

  @NonNull
  public final UserBottomTagView_B userBottomTagViewB;

  @NonNull
  public final UserVoiceView userVoiceView;

  @NonNull
  public final View vSkipNow;

  @NonNull
  public final View viewPopBg;

  /**
   * Receives views that bind has already checked to be non-null. It only stores references and
   * does no validation of its own.
   */
  private ZZZLayoutNoUse7Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout agentLL,
      @NonNull LinearLayout bankLL, @NonNull View isshowView, @NonNull ImageView ivAll,
      @NonNull ImageView ivCloseFun, @NonNull ImageView ivCoverEdit,
      @NonNull ImageView ivFollowTopright, @NonNull ImageView ivNear, @NonNull ImageView ivNumber,
      @NonNull ImageView ivPwdIconStartview, @NonNull ImageView ivRandom,
      @NonNull ImageView ivTop3bg, @NonNull MessageTopView_B messageTopViewB,
      @NonNull MixUserListView mixuserListView, @NonNull LinearLayout publishcommentLL,
      @NonNull SwitchButton sbTotalOn, @NonNull RelativeLayout settingRL,
      @NonNull LinearLayout shouhuLL, @NonNull LinearLayout shouhuhelpLL,
      @NonNull DynamicSixPicView sixpicView, @NonNull TextView tvAnchorShouhu,
      @NonNull TextView tvBank, @NonNull TextView tvDynamicnum, @NonNull TextView tvJifen,
      @NonNull TextView tvPriceNumber, @NonNull TextView tvPriceUnit,
      @NonNull TextView tvPublishComment, @NonNull TextView tvShengao, @NonNull TextView tvShouhunum,
      @NonNull TextView tvUgvBuyguard, @NonNull TextView tvUp, @NonNull TextView tvZima,
      @NonNull LinearLayout upphotoLL, @NonNull UserBottomTagView_B userBottomTagViewB,
      @NonNull UserVoiceView userVoiceView, @NonNull View vSkipNow, @NonNull View viewPopBg) {
    this.rootView = rootView;
    this.agentLL = agentLL;
    this.bankLL = bankLL;
    this.isshowView = isshowView;
    this.ivAll = ivAll;
    this.ivCloseFun = ivCloseFun;
    this.ivCoverEdit = ivCoverEdit;
    this.ivFollowTopright = ivFollowTopright;
    this.ivNear = ivNear;
    this.ivNumber = ivNumber;
    this.ivPwdIconStartview = ivPwdIconStartview;
    this.ivRandom = ivRandom;
    this.ivTop3bg = ivTop3bg;
    this.messageTopViewB = messageTopViewB;
    this.mixuserListView = mixuserListView;
    this.publishcommentLL = publishcommentLL;
    this.sbTotalOn = sbTotalOn;
    this.settingRL = settingRL;
    this.shouhuLL = shouhuLL;
    this.shouhuhelpLL = shouhuhelpLL;
    this.sixpicView = sixpicView;
    this.tvAnchorShouhu = tvAnchorShouhu;
    this.tvBank = tvBank;
    this.tvDynamicnum = tvDynamicnum;
    this.tvJifen = tvJifen;
    this.tvPriceNumber = tvPriceNumber;
    this.tvPriceUnit = tvPriceUnit;
    this.tvPublishComment = tvPublishComment;
    this.tvShengao = tvShengao;
    this.tvShouhunum = tvShouhunum;
    this.tvUgvBuyguard = tvUgvBuyguard;
    this.tvUp = tvUp;
    this.tvZima = tvZima;
    this.upphotoLL = upphotoLL;
    this.userBottomTagViewB = userBottomTagViewB;
    this.userVoiceView = userVoiceView;
    this.vSkipNow = vSkipNow;
    this.viewPopBg = viewPopBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind cast and stored, which is the top of the bound
    // view tree.
    return rootView;
  }

  @NonNull
  public static ZZZLayoutNoUse7Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZZZLayoutNoUse7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from the parent without adding the view. Attachment happens separately below, so bind always
    // receives this layout's own root rather than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.z_z_z_layout_no_use_7, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing id raises its exception only after the view
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ZZZLayoutNoUse7Binding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break out of the labeled block it still
    // names the lookup that failed, which the error message at the end relies on.
    int id;
    // Each break missingId jumps past the return to the error code after the block. Control
    // reaches the return only when every lookup has succeeded.
    missingId: {
      id = R.id.agentLL;
      // findChildViewById returns null when no view with this id exists under rootView. If such a
      // view exists but is not a LinearLayout, the assignment throws ClassCastException instead of
      // taking the missing-id path.
      LinearLayout agentLL = ViewBindings.findChildViewById(rootView, id);
      if (agentLL == null) {
        break missingId;
      }

      id = R.id.bankLL;
      LinearLayout bankLL = ViewBindings.findChildViewById(rootView, id);
      if (bankLL == null) {
        break missingId;
      }

      id = R.id.isshowView;
      View isshowView = ViewBindings.findChildViewById(rootView, id);
      if (isshowView == null) {
        break missingId;
      }

      id = R.id.iv_all;
      ImageView ivAll = ViewBindings.findChildViewById(rootView, id);
      if (ivAll == null) {
        break missingId;
      }

      id = R.id.iv_close_fun;
      ImageView ivCloseFun = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseFun == null) {
        break missingId;
      }

      id = R.id.iv_cover_edit;
      ImageView ivCoverEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverEdit == null) {
        break missingId;
      }

      id = R.id.iv_follow_topright;
      ImageView ivFollowTopright = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowTopright == null) {
        break missingId;
      }

      id = R.id.iv_near;
      ImageView ivNear = ViewBindings.findChildViewById(rootView, id);
      if (ivNear == null) {
        break missingId;
      }

      id = R.id.iv_number;
      ImageView ivNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivNumber == null) {
        break missingId;
      }

      id = R.id.iv_pwd_icon_startview;
      ImageView ivPwdIconStartview = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdIconStartview == null) {
        break missingId;
      }

      id = R.id.iv_random;
      ImageView ivRandom = ViewBindings.findChildViewById(rootView, id);
      if (ivRandom == null) {
        break missingId;
      }

      id = R.id.iv_top3bg;
      ImageView ivTop3bg = ViewBindings.findChildViewById(rootView, id);
      if (ivTop3bg == null) {
        break missingId;
      }

      id = R.id.messageTopView_B;
      MessageTopView_B messageTopViewB = ViewBindings.findChildViewById(rootView, id);
      if (messageTopViewB == null) {
        break missingId;
      }

      id = R.id.mixuserListView;
      MixUserListView mixuserListView = ViewBindings.findChildViewById(rootView, id);
      if (mixuserListView == null) {
        break missingId;
      }

      id = R.id.publishcommentLL;
      LinearLayout publishcommentLL = ViewBindings.findChildViewById(rootView, id);
      if (publishcommentLL == null) {
        break missingId;
      }

      // The switch widget comes from the kyleduo SwitchButton library and is bound like any other
      // typed view.
      id = R.id.sb_total_on;
      SwitchButton sbTotalOn = ViewBindings.findChildViewById(rootView, id);
      if (sbTotalOn == null) {
        break missingId;
      }

      id = R.id.settingRL;
      RelativeLayout settingRL = ViewBindings.findChildViewById(rootView, id);
      if (settingRL == null) {
        break missingId;
      }

      id = R.id.shouhuLL;
      LinearLayout shouhuLL = ViewBindings.findChildViewById(rootView, id);
      if (shouhuLL == null) {
        break missingId;
      }

      id = R.id.shouhuhelpLL;
      LinearLayout shouhuhelpLL = ViewBindings.findChildViewById(rootView, id);
      if (shouhuhelpLL == null) {
        break missingId;
      }

      id = R.id.sixpicView;
      DynamicSixPicView sixpicView = ViewBindings.findChildViewById(rootView, id);
      if (sixpicView == null) {
        break missingId;
      }

      id = R.id.tv_anchor_shouhu;
      TextView tvAnchorShouhu = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorShouhu == null) {
        break missingId;
      }

      id = R.id.tv_bank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tv_dynamicnum;
      TextView tvDynamicnum = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicnum == null) {
        break missingId;
      }

      id = R.id.tv_jifen;
      TextView tvJifen = ViewBindings.findChildViewById(rootView, id);
      if (tvJifen == null) {
        break missingId;
      }

      id = R.id.tv_price_number;
      TextView tvPriceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNumber == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_publish_comment;
      TextView tvPublishComment = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishComment == null) {
        break missingId;
      }

      id = R.id.tv_shengao;
      TextView tvShengao = ViewBindings.findChildViewById(rootView, id);
      if (tvShengao == null) {
        break missingId;
      }

      id = R.id.tv_shouhunum;
      TextView tvShouhunum = ViewBindings.findChildViewById(rootView, id);
      if (tvShouhunum == null) {
        break missingId;
      }

      id = R.id.tv_ugv_buyguard;
      TextView tvUgvBuyguard = ViewBindings.findChildViewById(rootView, id);
      if (tvUgvBuyguard == null) {
        break missingId;
      }

      id = R.id.tv_up;
      TextView tvUp = ViewBindings.findChildViewById(rootView, id);
      if (tvUp == null) {
        break missingId;
      }

      id = R.id.tv_zima;
      TextView tvZima = ViewBindings.findChildViewById(rootView, id);
      if (tvZima == null) {
        break missingId;
      }

      id = R.id.upphotoLL;
      LinearLayout upphotoLL = ViewBindings.findChildViewById(rootView, id);
      if (upphotoLL == null) {
        break missingId;
      }

      id = R.id.userBottomTagView_B;
      UserBottomTagView_B userBottomTagViewB = ViewBindings.findChildViewById(rootView, id);
      if (userBottomTagViewB == null) {
        break missingId;
      }

      id = R.id.userVoiceView;
      UserVoiceView userVoiceView = ViewBindings.findChildViewById(rootView, id);
      if (userVoiceView == null) {
        break missingId;
      }

      id = R.id.v_skip_now;
      View vSkipNow = ViewBindings.findChildViewById(rootView, id);
      if (vSkipNow == null) {
        break missingId;
      }

      // This is the last required lookup. Adding a view to this binding means adding a field, a
      // constructor parameter, a lookup block here, and an argument in the matching position of
      // the constructor call below.
      id = R.id.view_pop_bg;
      View viewPopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewPopBg == null) {
        break missingId;
      }

      // rootView is cast here, so binding a view that is not a RelativeLayout throws
      // ClassCastException even when every child was found.
      return new ZZZLayoutNoUse7Binding((RelativeLayout) rootView, agentLL, bankLL, isshowView,
          ivAll, ivCloseFun, ivCoverEdit, ivFollowTopright, ivNear, ivNumber, ivPwdIconStartview,
          ivRandom, ivTop3bg, messageTopViewB, mixuserListView, publishcommentLL, sbTotalOn,
          settingRL, shouhuLL, shouhuhelpLL, sixpicView, tvAnchorShouhu, tvBank, tvDynamicnum,
          tvJifen, tvPriceNumber, tvPriceUnit, tvPublishComment, tvShengao, tvShouhunum,
          tvUgvBuyguard, tvUp, tvZima, upphotoLL, userBottomTagViewB, userVoiceView, vSkipNow,
          viewPopBg);
    }
    // Lookups run in declaration order, so only the first missing id is reported. For example, if
    // agentLL and bankLL resolve but isshowView does not, id equals R.id.isshowView, and
    // getResourceName yields a name of the form package:id/isshowView.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers of bind or inflate are not forced to handle
    // it, and a layout that lacks a required view fails at binding time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
