/*
 * Binds a second layout with a RelativeLayout root, keeping a final reference to each required
 * child under its concrete widget or custom view class. Both inflate overloads end in bind, which
 * resolves every id in a fixed order and hands the results to the private constructor. Every field
 * except the two pullView children is typed. So a view of the wrong class under an id fails inside
 * bind with ClassCastException, and an absent id fails with a NullPointerException naming it.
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
import com.bratetix.commonapp.module.hot.SpecialHotItemView;
import com.bratetix.commonapp.module.personal.special.FunctionHorView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.GenderAgeView;
import com.bratetix.commonapp.widget.view.user.detail.FollowView;
import com.bratetix.commonapp.widget.view.user.detail.biaoqian.BiaoQianView;

import lib.pulllayout.extra.PullableScrollView;

public final class ZZZLayoutNoUse2Binding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts it to RelativeLayout, so a layout whose root has another type
   * fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarView avatarViewTop;

  @NonNull
  public final LinearLayout bottomBtnLL;

  @NonNull
  public final FunctionHorView functionHorView;

  @NonNull
  public final GenderAgeView genderAgeView;

  @NonNull
  public final LinearLayout heightLL;

  @NonNull
  public final BiaoQianView hobbyBiaoqianView;

  @NonNull
  public final LinearLayout hobbyLL;

  @NonNull
  public final LinearLayout homeLL;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final RelativeLayout ivbgRL;

  @NonNull
  public final PullableScrollView personalScrollview;

  /**
   * Held as plain View, like pullViewShouhu, so bind does no type check for either id. Callers
   * must cast them themselves.
   */
  @NonNull
  public final View pullViewGuizu;

  @NonNull
  public final View pullViewShouhu;

  @NonNull
  public final SpecialHotItemView specialHotItemView;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvNameTop;

  @NonNull
  public final TextView tvXingge;

  @NonNull
  public final TextView tvXingzuo;

  @NonNull
  public final FollowView userFollowView;

  @NonNull
  public final LinearLayout viewTop;

  @NonNull
  public final LinearLayout xinggeLL;

  @NonNull
  public final LinearLayout xingzuoLL;

  /**
   * Private, so only bind creates instances, and only after every lookup is non-null. The
   * constructor copies each argument into the field of the same name.
   */
  private ZZZLayoutNoUse2Binding(@NonNull RelativeLayout rootView,
      @NonNull AvatarView avatarViewTop, @NonNull LinearLayout bottomBtnLL,
      @NonNull FunctionHorView functionHorView, @NonNull GenderAgeView genderAgeView,
      @NonNull LinearLayout heightLL, @NonNull BiaoQianView hobbyBiaoqianView,
      @NonNull LinearLayout hobbyLL, @NonNull LinearLayout homeLL, @NonNull ImageView ivReport,
      @NonNull RelativeLayout ivbgRL, @NonNull PullableScrollView personalScrollview,
      @NonNull View pullViewGuizu, @NonNull View pullViewShouhu,
      @NonNull SpecialHotItemView specialHotItemView, @NonNull TextView tvHeight,
      @NonNull TextView tvNameTop, @NonNull TextView tvXingge, @NonNull TextView tvXingzuo,
      @NonNull FollowView userFollowView, @NonNull LinearLayout viewTop,
      @NonNull LinearLayout xinggeLL, @NonNull LinearLayout xingzuoLL) {
    this.rootView = rootView;
    this.avatarViewTop = avatarViewTop;
    this.bottomBtnLL = bottomBtnLL;
    this.functionHorView = functionHorView;
    this.genderAgeView = genderAgeView;
    this.heightLL = heightLL;
    this.hobbyBiaoqianView = hobbyBiaoqianView;
    this.hobbyLL = hobbyLL;
    this.homeLL = homeLL;
    this.ivReport = ivReport;
    this.ivbgRL = ivbgRL;
    this.personalScrollview = personalScrollview;
    this.pullViewGuizu = pullViewGuizu;
    this.pullViewShouhu = pullViewShouhu;
    this.specialHotItemView = specialHotItemView;
    this.tvHeight = tvHeight;
    this.tvNameTop = tvNameTop;
    this.tvXingge = tvXingge;
    this.tvXingzuo = tvXingzuo;
    this.userFollowView = userFollowView;
    this.viewTop = viewTop;
    this.xinggeLL = xinggeLL;
    this.xingzuoLL = xingzuoLL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZZZLayoutNoUse2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZZZLayoutNoUse2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the layout root itself is returned; the parent, if
    // any, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.z_z_z_layout_no_use_2, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    // Attaching happens before bind, so a failed bind leaves the view in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, not only one that came from inflate.
   */
  @NonNull
  public static ZZZLayoutNoUse2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Ids are checked in the order written, and the first null lookup ends the block. Example: if
    // both tv_height and userFollowView are absent, only tv_height is reported, because it comes
    // first.
    missingId: {
      id = R.id.avatarView_top;
      // The generic result is cast to the declared type on assignment. A view with this id of
      // another class throws ClassCastException here instead of taking the missing-id path.
      AvatarView avatarViewTop = ViewBindings.findChildViewById(rootView, id);
      if (avatarViewTop == null) {
        break missingId;
      }

      id = R.id.bottom_btnLL;
      LinearLayout bottomBtnLL = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLL == null) {
        break missingId;
      }

      id = R.id.functionHorView;
      FunctionHorView functionHorView = ViewBindings.findChildViewById(rootView, id);
      if (functionHorView == null) {
        break missingId;
      }

      id = R.id.genderAgeView;
      GenderAgeView genderAgeView = ViewBindings.findChildViewById(rootView, id);
      if (genderAgeView == null) {
        break missingId;
      }

      id = R.id.heightLL;
      LinearLayout heightLL = ViewBindings.findChildViewById(rootView, id);
      if (heightLL == null) {
        break missingId;
      }

      id = R.id.hobby_biaoqianView;
      BiaoQianView hobbyBiaoqianView = ViewBindings.findChildViewById(rootView, id);
      if (hobbyBiaoqianView == null) {
        break missingId;
      }

      id = R.id.hobbyLL;
      LinearLayout hobbyLL = ViewBindings.findChildViewById(rootView, id);
      if (hobbyLL == null) {
        break missingId;
      }

      id = R.id.homeLL;
      LinearLayout homeLL = ViewBindings.findChildViewById(rootView, id);
      if (homeLL == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.ivbgRL;
      RelativeLayout ivbgRL = ViewBindings.findChildViewById(rootView, id);
      if (ivbgRL == null) {
        break missingId;
      }

      id = R.id.personal_scrollview;
      PullableScrollView personalScrollview = ViewBindings.findChildViewById(rootView, id);
      if (personalScrollview == null) {
        break missingId;
      }

      id = R.id.pullView_guizu;
      // No cast happens here, so any view class under this id is accepted.
      View pullViewGuizu = ViewBindings.findChildViewById(rootView, id);
      if (pullViewGuizu == null) {
        break missingId;
      }

      id = R.id.pullView_shouhu;
      View pullViewShouhu = ViewBindings.findChildViewById(rootView, id);
      if (pullViewShouhu == null) {
        break missingId;
      }

      id = R.id.specialHotItemView;
      SpecialHotItemView specialHotItemView = ViewBindings.findChildViewById(rootView, id);
      if (specialHotItemView == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_name_top;
      TextView tvNameTop = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTop == null) {
        break missingId;
      }

      id = R.id.tv_xingge;
      TextView tvXingge = ViewBindings.findChildViewById(rootView, id);
      if (tvXingge == null) {
        break missingId;
      }

      id = R.id.tv_xingzuo;
      TextView tvXingzuo = ViewBindings.findChildViewById(rootView, id);
      if (tvXingzuo == null) {
        break missingId;
      }

      id = R.id.userFollowView;
      FollowView userFollowView = ViewBindings.findChildViewById(rootView, id);
      if (userFollowView == null) {
        break missingId;
      }

      id = R.id.view_top;
      LinearLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.xinggeLL;
      LinearLayout xinggeLL = ViewBindings.findChildViewById(rootView, id);
      if (xinggeLL == null) {
        break missingId;
      }

      id = R.id.xingzuoLL;
      LinearLayout xingzuoLL = ViewBindings.findChildViewById(rootView, id);
      if (xingzuoLL == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The RelativeLayout cast is the type
      // check for the root.
      return new ZZZLayoutNoUse2Binding((RelativeLayout) rootView, avatarViewTop, bottomBtnLL,
          functionHorView, genderAgeView, heightLL, hobbyBiaoqianView, hobbyLL, homeLL, ivReport,
          ivbgRL, personalScrollview, pullViewGuizu, pullViewShouhu, specialHotItemView, tvHeight,
          tvNameTop, tvXingge, tvXingzuo, userFollowView, viewTop, xinggeLL, xingzuoLL);
    }
    // Reached only through a break, so id is the first unresolved id. getResourceName gives its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
