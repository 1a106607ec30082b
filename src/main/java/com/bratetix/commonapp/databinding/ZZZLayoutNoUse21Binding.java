/*
 * Wraps one inflated layout whose root is a RelativeLayout and keeps a final reference to each
 * required child view, so callers read fields instead of calling findViewById. Both inflate
 * overloads end in bind, which looks up every child id in a fixed order and passes the results to
 * the private constructor; there is no other way to get an instance. If any id is absent, bind
 * throws with that id's resource name and no binding is created. All children except whatsappLL
 * are held as plain View, so bind checks the type of only that child and the root.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ZZZLayoutNoUse21Binding implements ViewBinding {
  /**
   * The layout's own top-level view, returned by getRoot. bind casts it to RelativeLayout, so a
   * layout with a different root type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as plain View, like most fields here. Callers must cast it themselves to reach
   * widget-specific methods, and a wrong cast fails at the caller, not in bind.
   */
  @NonNull
  public final View cbTqs;

  @NonNull
  public final View chargelistCL;

  @NonNull
  public final View femaleLL;

  @NonNull
  public final View itemPCL;

  @NonNull
  public final View ivAnchorAvatar;

  @NonNull
  public final View ivFemale;

  @NonNull
  public final View ivLikestatus;

  @NonNull
  public final View ivMale;

  @NonNull
  public final View ivNext;

  @NonNull
  public final View ivSelfCamera;

  @NonNull
  public final View ivSend;

  @NonNull
  public final View ivStartOto;

  @NonNull
  public final View ivVipLock;

  @NonNull
  public final View maleLL;

  @NonNull
  public final View otoListTag;

  @NonNull
  public final View otoTimeTip;

  @NonNull
  public final View photoLL;

  @NonNull
  public final View selfbtnLL;

  @NonNull
  public final View smallAvatarView;

  @NonNull
  public final View tvAboutMe;

  @NonNull
  public final View tvAging;

  @NonNull
  public final View tvAnchorName;

  @NonNull
  public final View tvFemale;

  @NonNull
  public final View tvHint;

  @NonNull
  public final View tvMale;

  @NonNull
  public final View tvOtoAgain;

  @NonNull
  public final View tvPayTxt;

  @NonNull
  public final View tvPhotoNum;

  @NonNull
  public final View tvPriceDes;

  @NonNull
  public final View tvPriceNum;

  @NonNull
  public final View tvSelfStatus;

  @NonNull
  public final View tvSmallName;

  @NonNull
  public final View tvSmallTime;

  @NonNull
  public final View tvSuccessRate;

  @NonNull
  public final View tvTalkTime;

  @NonNull
  public final View tvTitleVipx;

  @NonNull
  public final View tvVideoNum;

  @NonNull
  public final View vTopHalfCover;

  @NonNull
  public final View videoCL;

  /**
   * The only child with a concrete type. The typed assignment in bind rejects a view with this id
   * that is not a LinearLayout.
   */
  @NonNull
  public final LinearLayout whatsappLL;

  /**
   * Private, so instances come only from bind, which has already rejected any null lookup. The
   * constructor only copies each argument into the matching final field.
   */
  private ZZZLayoutNoUse21Binding(@NonNull RelativeLayout rootView, @NonNull View cbTqs,
      @NonNull View chargelistCL, @NonNull View femaleLL, @NonNull View itemPCL,
      @NonNull View ivAnchorAvatar, @NonNull View ivFemale, @NonNull View ivLikestatus,
      @NonNull View ivMale, @NonNull View ivNext, @NonNull View ivSelfCamera, @NonNull View ivSend,
      @NonNull View ivStartOto, @NonNull View ivVipLock, @NonNull View maleLL,
      @NonNull View otoListTag, @NonNull View otoTimeTip, @NonNull View photoLL,
      @NonNull View selfbtnLL, @NonNull View smallAvatarView, @NonNull View tvAboutMe,
      @NonNull View tvAging, @NonNull View tvAnchorName, @NonNull View tvFemale,
      @NonNull View tvHint, @NonNull View tvMale, @NonNull View tvOtoAgain, @NonNull View tvPayTxt,
      @NonNull View tvPhotoNum, @NonNull View tvPriceDes, @NonNull View tvPriceNum,
      @NonNull View tvSelfStatus, @NonNull View tvSmallName, @NonNull View tvSmallTime,
      @NonNull View tvSuccessRate, @NonNull View tvTalkTime, @NonNull View tvTitleVipx,
      @NonNull View tvVideoNum, @NonNull View vTopHalfCover, @NonNull View videoCL,
      @NonNull LinearLayout whatsappLL) {
    this.rootView = rootView;
    this.cbTqs = cbTqs;
    this.chargelistCL = chargelistCL;
    this.femaleLL = femaleLL;
    this.itemPCL = itemPCL;
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.ivFemale = ivFemale;
    this.ivLikestatus = ivLikestatus;
    this.ivMale = ivMale;
    this.ivNext = ivNext;
    this.ivSelfCamera = ivSelfCamera;
    this.ivSend = ivSend;
    this.ivStartOto = ivStartOto;
    this.ivVipLock = ivVipLock;
    this.maleLL = maleLL;
    this.otoListTag = otoListTag;
    this.otoTimeTip = otoTimeTip;
    this.photoLL = photoLL;
    this.selfbtnLL = selfbtnLL;
    this.smallAvatarView = smallAvatarView;
    this.tvAboutMe = tvAboutMe;
    this.tvAging = tvAging;
    this.tvAnchorName = tvAnchorName;
    this.tvFemale = tvFemale;
    this.tvHint = tvHint;
    this.tvMale = tvMale;
    this.tvOtoAgain = tvOtoAgain;
    this.tvPayTxt = tvPayTxt;
    this.tvPhotoNum = tvPhotoNum;
    this.tvPriceDes = tvPriceDes;
    this.tvPriceNum = tvPriceNum;
    this.tvSelfStatus = tvSelfStatus;
    this.tvSmallName = tvSmallName;
    this.tvSmallTime = tvSmallTime;
    this.tvSuccessRate = tvSuccessRate;
    this.tvTalkTime = tvTalkTime;
    this.tvTitleVipx = tvTitleVipx;
    this.tvVideoNum = tvVideoNum;
    this.vTopHalfCover = vTopHalfCover;
    this.videoCL = videoCL;
    this.whatsappLL = whatsappLL;
  }

  /**
   * Returns the same view that was passed to bind, typed as the layout's RelativeLayout root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZZZLayoutNoUse21Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are not turned into layout params, and the
    // returned view is detached; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  /**
   * A parent may be given even when attachToParent is false. The inflater then uses it to build
   * layout params for the root that suit that parent.
   */
  @NonNull
  public static ZZZLayoutNoUse21Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout root itself
    // rather than the parent; attaching, if wanted, is done by hand below.
    View root = inflater.inflate(R.layout.z_z_z_layout_no_use_21, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException. The
    // view is added before bind runs, so if bind then throws, the view stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout, not only one that came from inflate.
   */
  @NonNull
  public static ZZZLayoutNoUse21Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step stores the id before the lookup, so after a break id names the lookup that failed.
    // Example: if both iv_send and tv_hint are absent, lookups stop at iv_send because it is
    // checked first, and only iv_send is reported.
    missingId: {
      id = R.id.cb_tqs;
      // findChildViewById searches the views below rootView; a null result means no view with this
      // id exists there.
      View cbTqs = ViewBindings.findChildViewById(rootView, id);
      if (cbTqs == null) {
        break missingId;
      }

      id = R.id.chargelistCL;
      View chargelistCL = ViewBindings.findChildViewById(rootView, id);
      if (chargelistCL == null) {
        break missingId;
      }

      id = R.id.femaleLL;
      View femaleLL = ViewBindings.findChildViewById(rootView, id);
      if (femaleLL == null) {
        break missingId;
      }

      id = R.id.itemPCL;
      View itemPCL = ViewBindings.findChildViewById(rootView, id);
      if (itemPCL == null) {
        break missingId;
      }

      id = R.id.iv_anchor_avatar;
      View ivAnchorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.iv_female;
      View ivFemale = ViewBindings.findChildViewById(rootView, id);
      if (ivFemale == null) {
        break missingId;
      }

      id = R.id.iv_likestatus;
      View ivLikestatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLikestatus == null) {
        break missingId;
      }

      id = R.id.iv_male;
      View ivMale = ViewBindings.findChildViewById(rootView, id);
      if (ivMale == null) {
        break missingId;
      }

      id = R.id.iv_next;
      View ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_self_camera;
      View ivSelfCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfCamera == null) {
        break missingId;
      }

      id = R.id.iv_send;
      View ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.iv_start_oto;
      View ivStartOto = ViewBindings.findChildViewById(rootView, id);
      if (ivStartOto == null) {
        break missingId;
      }

      id = R.id.iv_vip_lock;
      View ivVipLock = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLock == null) {
        break missingId;
      }

      id = R.id.maleLL;
      View maleLL = ViewBindings.findChildViewById(rootView, id);
      if (maleLL == null) {
        break missingId;
      }

      id = R.id.otoListTag;
      View otoListTag = ViewBindings.findChildViewById(rootView, id);
      if (otoListTag == null) {
        break missingId;
      }

      id = R.id.otoTimeTip;
      View otoTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (otoTimeTip == null) {
        break missingId;
      }

      id = R.id.photoLL;
      View photoLL = ViewBindings.findChildViewById(rootView, id);
      if (photoLL == null) {
        break missingId;
      }

      id = R.id.selfbtnLL;
      View selfbtnLL = ViewBindings.findChildViewById(rootView, id);
      if (selfbtnLL == null) {
        break missingId;
      }

      id = R.id.smallAvatarView;
      View smallAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (smallAvatarView == null) {
        break missingId;
      }

      id = R.id.tv_about_me;
      View tvAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutMe == null) {
        break missingId;
      }

      id = R.id.tv_aging;
      View tvAging = ViewBindings.findChildViewById(rootView, id);
      if (tvAging == null) {
        break missingId;
      }

      id = R.id.tv_anchor_name;
      View tvAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorName == null) {
        break missingId;
      }

      id = R.id.tv_female;
      View tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      View tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_male;
      View tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tv_oto_again;
      View tvOtoAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvOtoAgain == null) {
        break missingId;
      }

      id = R.id.tv_pay_txt;
      View tvPayTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTxt == null) {
        break missingId;
      }

      id = R.id.tv_photo_num;
      View tvPhotoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoNum == null) {
        break missingId;
      }

      id = R.id.tv_price_des;
      View tvPriceDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDes == null) {
        break missingId;
      }

      id = R.id.tv_price_num;
      View tvPriceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNum == null) {
        break missingId;
      }

      id = R.id.tv_self_status;
      View tvSelfStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfStatus == null) {
        break missingId;
      }

      id = R.id.tv_small_name;
      View tvSmallName = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallName == null) {
        break missingId;
      }

      id = R.id.tv_small_time;
      View tvSmallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallTime == null) {
        break missingId;
      }

      id = R.id.tv_success_rate;
      View tvSuccessRate = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessRate == null) {
        break missingId;
      }

      id = R.id.tv_talk_time;
      View tvTalkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTalkTime == null) {
        break missingId;
      }

      id = R.id.tv_title_vipx;
      View tvTitleVipx = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVipx == null) {
        break missingId;
      }

      id = R.id.tv_video_num;
      View tvVideoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoNum == null) {
        break missingId;
      }

      id = R.id.v_top_half_cover;
      View vTopHalfCover = ViewBindings.findChildViewById(rootView, id);
      if (vTopHalfCover == null) {
        break missingId;
      }

      id = R.id.videoCL;
      View videoCL = ViewBindings.findChildViewById(rootView, id);
      if (videoCL == null) {
        break missingId;
      }

      id = R.id.whatsappLL;
      // The generic lookup result is cast on assignment, so a view with this id that is not a
      // LinearLayout throws ClassCastException here instead of taking the missing-id path.
      LinearLayout whatsappLL = ViewBindings.findChildViewById(rootView, id);
      if (whatsappLL == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView is the only type check on
      // the root.
      return new ZZZLayoutNoUse21Binding((RelativeLayout) rootView, cbTqs, chargelistCL, femaleLL,
          itemPCL, ivAnchorAvatar, ivFemale, ivLikestatus, ivMale, ivNext, ivSelfCamera, ivSend,
          ivStartOto, ivVipLock, maleLL, otoListTag, otoTimeTip, photoLL, selfbtnLL, smallAvatarView,
          tvAboutMe, tvAging, tvAnchorName, tvFemale, tvHint, tvMale, tvOtoAgain, tvPayTxt,
          tvPhotoNum, tvPriceDes, tvPriceNum, tvSelfStatus, tvSmallName, tvSmallTime, tvSuccessRate,
          tvTalkTime, tvTitleVipx, tvVideoNum, vTopHalfCover, videoCL, whatsappLL);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    // getResourceName turns it into a readable package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException rather than a checked exception, so
    // callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
