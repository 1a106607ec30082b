/*
 * Maps the views of layout R.layout.z_z_z_layout_no_use_15 onto typed, final fields, so callers
 * reach them without their own findViewById calls. Control runs one way. Either inflate overload
 * inflates the layout and hands its root to bind. bind looks up each required child by id in a
 * fixed order and then calls the private constructor, which only stores the references. A binding
 * therefore exists only when all 64 children were found and the root is a LinearLayout; otherwise
 * bind throws and no instance is made. The class keeps no mutable state of its own, and its fields
 * point at the live views in the hierarchy, so changes made through them act on the displayed
 * layout.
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
import com.bratetix.commonapp.widget.view.live.vbanner.HotLaBaView;
import com.bratetix.commonbase.widget.view.MyRecyclerView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Implements ViewBinding and meets its getRoot contract with the narrower LinearLayout return
 * type; instances are immutable holders that only bind can create.
 */
public final class ZZZLayoutNoUse15Binding implements ViewBinding {
  /**
   * The outermost view of the layout. bind casts the view it is given to LinearLayout and stores
   * it here, so this is the very object passed to bind, not a child found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is non-null in every instance, because bind stops at the first missing id
   * before the constructor runs. Each declared type matches the type used at lookup, so callers
   * need no cast for the API of the types shown.
   */
  @NonNull
  public final LinearLayout bossValueLL;

  /**
   * Exposed only as View, so any subtype-specific method needs an explicit cast by the caller. The
   * same holds for lineLL, the tv0 to tv16 group, tvKdhhb and the three v-prefixed views typed as
   * View.
   */
  @NonNull
  public final View dhhbinfLL;

  @NonNull
  public final LinearLayout eLL;

  @NonNull
  public final LinearLayout huaweiLL;

  @NonNull
  public final LinearLayout hwLL;

  @NonNull
  public final RelativeLayout hwRL;

  @NonNull
  public final ImageView ivBackExtra;

  @NonNull
  public final ImageView ivBluePoint;

  @NonNull
  public final ImageView ivDtbq;

  @NonNull
  public final ImageView ivE;

  @NonNull
  public final ImageView ivEditExtra;

  @NonNull
  public final ImageView ivFansgroup;

  /**
   * Declared and looked up as a TextView even though it sits among ImageView fields, so callers
   * get TextView methods such as setText, not ImageView ones.
   */
  @NonNull
  public final TextView ivInfo;

  @NonNull
  public final ImageView ivPklevel;

  /**
   * Held as an SVGAImageView from the svgaplayer library; the binding only stores the reference
   * and loads or starts nothing on it.
   */
  @NonNull
  public final SVGAImageView ivTop3bgSvga;

  @NonNull
  public final ImageView ivTopPublish;

  @NonNull
  public final ImageView ivYsMall;

  @NonNull
  public final View lineLL;

  @NonNull
  public final LinearLayout llAvatarRight;

  @NonNull
  public final LinearLayout micuser1ValueLL;

  @NonNull
  public final LinearLayout micuser2ValueLL;

  @NonNull
  public final LinearLayout micuser3ValueLL;

  @NonNull
  public final LinearLayout micuser4ValueLL;

  @NonNull
  public final LinearLayout micuser5ValueLL;

  @NonNull
  public final LinearLayout micuser6ValueLL;

  @NonNull
  public final LinearLayout micuser7ValueLL;

  @NonNull
  public final LinearLayout micuser8ValueLL;

  @NonNull
  public final LinearLayout roleLL;

  @NonNull
  public final RelativeLayout roomProfileRL;

  /**
   * Both list fields use the app's MyRecyclerView type; the binding attaches no adapter or layout
   * manager and leaves that setup to callers.
   */
  @NonNull
  public final MyRecyclerView rvListFg;

  @NonNull
  public final MyRecyclerView rvTags;

  /**
   * The numbered fields follow the string order of their ids (tv0, tv1, tv10 to tv16, then tv2 to
   * tv9), and bind looks them up in that same order.
   */
  @NonNull
  public final View tv0;

  @NonNull
  public final View tv1;

  @NonNull
  public final View tv10;

  @NonNull
  public final View tv11;

  @NonNull
  public final View tv12;

  @NonNull
  public final View tv13;

  @NonNull
  public final View tv14;

  @NonNull
  public final View tv15;

  @NonNull
  public final View tv16;

  @NonNull
  public final View tv2;

  @NonNull
  public final View tv3;

  @NonNull
  public final View tv4;

  @NonNull
  public final View tv5;

  @NonNull
  public final View tv6;

  @NonNull
  public final View tv7;

  @NonNull
  public final View tv8;

  @NonNull
  public final View tv9;

  @NonNull
  public final TextView tvE;

  @NonNull
  public final TextView tvFglist;

  @NonNull
  public final TextView tvGoShopPage;

  @NonNull
  public final View tvKdhhb;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvShareDetail;

  @NonNull
  public final TextView tvShareIncome;

  @NonNull
  public final TextView tvShareIncomeTitle;

  @NonNull
  public final TextView tvTitleDiamond;

  /**
   * Held as the app's HotLaBaView type; like every other field, only the reference is stored here.
   */
  @NonNull
  public final HotLaBaView vBannerView;

  @NonNull
  public final View vNoResizeBg;

  @NonNull
  public final View vTopAlpha;

  @NonNull
  public final View vTopAlphaLine;

  @NonNull
  public final LinearLayout viewAboveBottomLL;

  @NonNull
  public final LinearLayout zhuchiValueLL;

  /**
   * Private, so bind is the only way to build an instance. It takes the root and 64 children in
   * one fixed positional order. Many neighbouring parameters share a type, for example the 17
   * plain View parameters from tv0 to tv9. Swapping two arguments of the same type would still
   * compile but would wire the wrong views to the fields.
   */
  private ZZZLayoutNoUse15Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout bossValueLL,
      @NonNull View dhhbinfLL, @NonNull LinearLayout eLL, @NonNull LinearLayout huaweiLL,
      @NonNull LinearLayout hwLL, @NonNull RelativeLayout hwRL, @NonNull ImageView ivBackExtra,
      @NonNull ImageView ivBluePoint, @NonNull ImageView ivDtbq, @NonNull ImageView ivE,
      @NonNull ImageView ivEditExtra, @NonNull ImageView ivFansgroup, @NonNull TextView ivInfo,
      @NonNull ImageView ivPklevel, @NonNull SVGAImageView ivTop3bgSvga,
      @NonNull ImageView ivTopPublish, @NonNull ImageView ivYsMall, @NonNull View lineLL,
      @NonNull LinearLayout llAvatarRight, @NonNull LinearLayout micuser1ValueLL,
      @NonNull LinearLayout micuser2ValueLL, @NonNull LinearLayout micuser3ValueLL,
      @NonNull LinearLayout micuser4ValueLL, @NonNull LinearLayout micuser5ValueLL,
      @NonNull LinearLayout micuser6ValueLL, @NonNull LinearLayout micuser7ValueLL,
      @NonNull LinearLayout micuser8ValueLL, @NonNull LinearLayout roleLL,
      @NonNull RelativeLayout roomProfileRL, @NonNull MyRecyclerView rvListFg,
      @NonNull MyRecyclerView rvTags, @NonNull View tv0, @NonNull View tv1, @NonNull View tv10,
      @NonNull View tv11, @NonNull View tv12, @NonNull View tv13, @NonNull View tv14,
      @NonNull View tv15, @NonNull View tv16, @NonNull View tv2, @NonNull View tv3,
      @NonNull View tv4, @NonNull View tv5, @NonNull View tv6, @NonNull View tv7, @NonNull View tv8,
      @NonNull View tv9, @NonNull TextView tvE, @NonNull TextView tvFglist,
      @NonNull TextView tvGoShopPage, @NonNull View tvKdhhb, @NonNull TextView tvShare,
      @NonNull TextView tvShareCount, @NonNull TextView tvShareDetail,
      @NonNull TextView tvShareIncome, @NonNull TextView tvShareIncomeTitle,
      @NonNull TextView tvTitleDiamond, @NonNull HotLaBaView vBannerView, @NonNull View vNoResizeBg,
      @NonNull View vTopAlpha, @NonNull View vTopAlphaLine, @NonNull LinearLayout viewAboveBottomLL,
      @NonNull LinearLayout zhuchiValueLL) {
    // Plain reference assignments with no checks; the non-null guarantee comes entirely from bind
    // having tested every value before calling here.
    this.rootView = rootView;
    this.bossValueLL = bossValueLL;
    this.dhhbinfLL = dhhbinfLL;
    this.eLL = eLL;
    this.huaweiLL = huaweiLL;
    this.hwLL = hwLL;
    this.hwRL = hwRL;
    this.ivBackExtra = ivBackExtra;
    this.ivBluePoint = ivBluePoint;
    this.ivDtbq = ivDtbq;
    this.ivE = ivE;
    this.ivEditExtra = ivEditExtra;
    this.ivFansgroup = ivFansgroup;
    this.ivInfo = ivInfo;
    this.ivPklevel = ivPklevel;
    this.ivTop3bgSvga = ivTop3bgSvga;
    this.ivTopPublish = ivTopPublish;
    this.ivYsMall = ivYsMall;
    this.lineLL = lineLL;
    this.llAvatarRight = llAvatarRight;
    this.micuser1ValueLL = micuser1ValueLL;
    this.micuser2ValueLL = micuser2ValueLL;
    this.micuser3ValueLL = micuser3ValueLL;
    this.micuser4ValueLL = micuser4ValueLL;
    this.micuser5ValueLL = micuser5ValueLL;
    this.micuser6ValueLL = micuser6ValueLL;
    this.micuser7ValueLL = micuser7ValueLL;
    this.micuser8ValueLL = micuser8ValueLL;
    this.roleLL = roleLL;
    this.roomProfileRL = roomProfileRL;
    this.rvListFg = rvListFg;
    this.rvTags = rvTags;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv13 = tv13;
    this.tv14 = tv14;
    this.tv15 = tv15;
    this.tv16 = tv16;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvE = tvE;
    this.tvFglist = tvFglist;
    this.tvGoShopPage = tvGoShopPage;
    this.tvKdhhb = tvKdhhb;
    this.tvShare = tvShare;
    this.tvShareCount = tvShareCount;
    this.tvShareDetail = tvShareDetail;
    this.tvShareIncome = tvShareIncome;
    this.tvShareIncomeTitle = tvShareIncomeTitle;
    this.tvTitleDiamond = tvTitleDiamond;
    this.vBannerView = vBannerView;
    this.vNoResizeBg = vNoResizeBg;
    this.vTopAlpha = vTopAlpha;
    this.vTopAlphaLine = vTopAlphaLine;
    this.viewAboveBottomLL = viewAboveBottomLL;
    this.zhuchiValueLL = zhuchiValueLL;
  }

  /**
   * Returns the stored root, the view that was passed to bind; for the inflate overloads that is
   * the freshly inflated layout root, whether or not it was attached to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root therefore gets no layout params from a
   * parent, and the caller must add it to a hierarchy itself, for example through setContentView
   * or addView.
   */
  @NonNull
  public static ZZZLayoutNoUse15Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly. When attachToParent is false, parent may be null; a non-null parent is
   * then used only during inflation and never receives the root.
   */
  @NonNull
  public static ZZZLayoutNoUse15Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when a parent is given. LayoutInflater then returns the
    // inflated root itself rather than the parent, which bind needs because it casts that root to
    // LinearLayout. A non-null parent still supplies matching layout params for the root.
    View root = inflater.inflate(R.layout.z_z_z_layout_no_use_15, parent, false);
    // Attaching is done here with addView after inflation instead, so the binding's root is the
    // layout root in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required child is missing the root has already been
    // added to parent when the NullPointerException propagates.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds this layout's ids, not only on a view produced by
   * inflate. The root itself must be a LinearLayout, or the cast at the end throws
   * ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static ZZZLayoutNoUse15Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the throw at the
    // end with a single break. The success path returns from inside the block, so control leaves
    // it normally only through such a break.
    missingId: {
      // Each step searches the views below rootView, not rootView itself, and gets null when the
      // id is absent. The lookups therefore stop at the first id not found, and later ids are
      // never searched.
      id = R.id.boss_value_LL;
      LinearLayout bossValueLL = ViewBindings.findChildViewById(rootView, id);
      if (bossValueLL == null) {
        break missingId;
      }

      id = R.id.dhhbinfLL;
      View dhhbinfLL = ViewBindings.findChildViewById(rootView, id);
      if (dhhbinfLL == null) {
        break missingId;
      }

      id = R.id.eLL;
      LinearLayout eLL = ViewBindings.findChildViewById(rootView, id);
      if (eLL == null) {
        break missingId;
      }

      id = R.id.huaweiLL;
      LinearLayout huaweiLL = ViewBindings.findChildViewById(rootView, id);
      if (huaweiLL == null) {
        break missingId;
      }

      id = R.id.hwLL;
      LinearLayout hwLL = ViewBindings.findChildViewById(rootView, id);
      if (hwLL == null) {
        break missingId;
      }

      id = R.id.hwRL;
      RelativeLayout hwRL = ViewBindings.findChildViewById(rootView, id);
      if (hwRL == null) {
        break missingId;
      }

      id = R.id.iv_back_extra;
      ImageView ivBackExtra = ViewBindings.findChildViewById(rootView, id);
      if (ivBackExtra == null) {
        break missingId;
      }

      id = R.id.iv_blue_point;
      ImageView ivBluePoint = ViewBindings.findChildViewById(rootView, id);
      if (ivBluePoint == null) {
        break missingId;
      }

      id = R.id.iv_dtbq;
      ImageView ivDtbq = ViewBindings.findChildViewById(rootView, id);
      if (ivDtbq == null) {
        break missingId;
      }

      id = R.id.iv_e;
      ImageView ivE = ViewBindings.findChildViewById(rootView, id);
      if (ivE == null) {
        break missingId;
      }

      id = R.id.iv_edit_extra;
      ImageView ivEditExtra = ViewBindings.findChildViewById(rootView, id);
      if (ivEditExtra == null) {
        break missingId;
      }

      id = R.id.iv_fansgroup;
      ImageView ivFansgroup = ViewBindings.findChildViewById(rootView, id);
      if (ivFansgroup == null) {
        break missingId;
      }

      id = R.id.iv_info;
      TextView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_pklevel;
      ImageView ivPklevel = ViewBindings.findChildViewById(rootView, id);
      if (ivPklevel == null) {
        break missingId;
      }

      // An id that is present on a view of another type is not treated as missing. The generic
      // result is cast at this assignment, so a plain ImageView carrying iv_top3bg_svga would fail
      // here with ClassCastException rather than reach the NullPointerException below.
      id = R.id.iv_top3bg_svga;
      SVGAImageView ivTop3bgSvga = ViewBindings.findChildViewById(rootView, id);
      if (ivTop3bgSvga == null) {
        break missingId;
      }

      id = R.id.iv_top_publish;
      ImageView ivTopPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivTopPublish == null) {
        break missingId;
      }

      id = R.id.iv_ys_mall;
      ImageView ivYsMall = ViewBindings.findChildViewById(rootView, id);
      if (ivYsMall == null) {
        break missingId;
      }

      id = R.id.lineLL;
      View lineLL = ViewBindings.findChildViewById(rootView, id);
      if (lineLL == null) {
        break missingId;
      }

      id = R.id.ll_avatar_right;
      LinearLayout llAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (llAvatarRight == null) {
        break missingId;
      }

      id = R.id.micuser1_value_LL;
      LinearLayout micuser1ValueLL = ViewBindings.findChildViewById(rootView, id);
      if (micuser1ValueLL == null) {
        break missingId;
      }

      id = R.id.micuser2_value_LL;
      LinearLayout micuser2ValueLL = ViewBindings.findChildViewById(rootView, id);
      if (micuser2ValueLL == null) {
        break missingId;
      }

      id = R.id.micuser3_value_LL;
      LinearLayout micuser3ValueLL = ViewBindings.findChildViewById(rootView, id);
      if (micuser3ValueLL == null) {
        break missingId;
      }

      id = R.id.micuser4_value_LL;
      LinearLayout micuser4ValueLL = ViewBindings.findChildViewById(rootView, id);
      if (micuser4ValueLL == null) {
        break missingId;
      }

      id = R.id.micuser5_value_LL;
      LinearLayout micuser5ValueLL = ViewBindings.findChildViewById(rootView, id);
      if (micuser5ValueLL == null) {
        break missingId;
      }

      id = R.id.micuser6_value_LL;
      LinearLayout micuser6ValueLL = ViewBindings.findChildViewById(rootView, id);
      if (micuser6ValueLL == null) {
        break missingId;
      }

      id = R.id.micuser7_value_LL;
      LinearLayout micuser7ValueLL = ViewBindings.findChildViewById(rootView, id);
      if (micuser7ValueLL == null) {
        break missingId;
      }

      id = R.id.micuser8_value_LL;
      LinearLayout micuser8ValueLL = ViewBindings.findChildViewById(rootView, id);
      if (micuser8ValueLL == null) {
        break missingId;
      }

      id = R.id.roleLL;
      LinearLayout roleLL = ViewBindings.findChildViewById(rootView, id);
      if (roleLL == null) {
        break missingId;
      }

      id = R.id.room_profileRL;
      RelativeLayout roomProfileRL = ViewBindings.findChildViewById(rootView, id);
      if (roomProfileRL == null) {
        break missingId;
      }

      id = R.id.rv_list_fg;
      MyRecyclerView rvListFg = ViewBindings.findChildViewById(rootView, id);
      if (rvListFg == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      MyRecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.tv_0;
      View tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      View tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // Because tv_10 is checked right after tv_1 and before tv_2, a layout lacking both tv_2 and
      // tv_10 reports tv_10 in the exception, not tv_2.
      id = R.id.tv_10;
      View tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv_11;
      View tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv_12;
      View tv12 = ViewBindings.findChildViewById(rootView, id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv_13;
      View tv13 = ViewBindings.findChildViewById(rootView, id);
      if (tv13 == null) {
        break missingId;
      }

      id = R.id.tv_14;
      View tv14 = ViewBindings.findChildViewById(rootView, id);
      if (tv14 == null) {
        break missingId;
      }

      id = R.id.tv_15;
      View tv15 = ViewBindings.findChildViewById(rootView, id);
      if (tv15 == null) {
        break missingId;
      }

      id = R.id.tv_16;
      View tv16 = ViewBindings.findChildViewById(rootView, id);
      if (tv16 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      View tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      View tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      View tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      View tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      View tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_7;
      View tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv_8;
      View tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv_9;
      View tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tv_e;
      TextView tvE = ViewBindings.findChildViewById(rootView, id);
      if (tvE == null) {
        break missingId;
      }

      id = R.id.tv_fglist;
      TextView tvFglist = ViewBindings.findChildViewById(rootView, id);
      if (tvFglist == null) {
        break missingId;
      }

      id = R.id.tv_go_shop_page;
      TextView tvGoShopPage = ViewBindings.findChildViewById(rootView, id);
      if (tvGoShopPage == null) {
        break missingId;
      }

      id = R.id.tv_kdhhb;
      View tvKdhhb = ViewBindings.findChildViewById(rootView, id);
      if (tvKdhhb == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_share_count;
      TextView tvShareCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCount == null) {
        break missingId;
      }

      id = R.id.tv_share_detail;
      TextView tvShareDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDetail == null) {
        break missingId;
      }

      id = R.id.tv_share_income;
      TextView tvShareIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvShareIncome == null) {
        break missingId;
      }

      id = R.id.tv_share_income_title;
      TextView tvShareIncomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareIncomeTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_diamond;
      TextView tvTitleDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDiamond == null) {
        break missingId;
      }

      // The remaining lookups keep the same pattern; each is a separate search of the subtree, so
      // a successful bind performs 64 searches of the hierarchy.
      id = R.id.vBannerView;
      HotLaBaView vBannerView = ViewBindings.findChildViewById(rootView, id);
      if (vBannerView == null) {
        break missingId;
      }

      id = R.id.v_no_resize_bg;
      View vNoResizeBg = ViewBindings.findChildViewById(rootView, id);
      if (vNoResizeBg == null) {
        break missingId;
      }

      id = R.id.v_top_alpha;
      View vTopAlpha = ViewBindings.findChildViewById(rootView, id);
      if (vTopAlpha == null) {
        break missingId;
      }

      id = R.id.v_top_alpha_line;
      View vTopAlphaLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopAlphaLine == null) {
        break missingId;
      }

      id = R.id.view_above_bottomLL;
      LinearLayout viewAboveBottomLL = ViewBindings.findChildViewById(rootView, id);
      if (viewAboveBottomLL == null) {
        break missingId;
      }

      id = R.id.zhuchi_value_LL;
      LinearLayout zhuchiValueLL = ViewBindings.findChildViewById(rootView, id);
      if (zhuchiValueLL == null) {
        break missingId;
      }

      // Reached only when all 64 lookups returned non-null. The root is cast to LinearLayout only
      // here, so a wrong root type surfaces once every child has been found.
      return new ZZZLayoutNoUse15Binding((LinearLayout) rootView, bossValueLL, dhhbinfLL, eLL,
          huaweiLL, hwLL, hwRL, ivBackExtra, ivBluePoint, ivDtbq, ivE, ivEditExtra, ivFansgroup,
          ivInfo, ivPklevel, ivTop3bgSvga, ivTopPublish, ivYsMall, lineLL, llAvatarRight,
          micuser1ValueLL, micuser2ValueLL, micuser3ValueLL, micuser4ValueLL, micuser5ValueLL,
          micuser6ValueLL, micuser7ValueLL, micuser8ValueLL, roleLL, roomProfileRL, rvListFg,
          rvTags, tv0, tv1, tv10, tv11, tv12, tv13, tv14, tv15, tv16, tv2, tv3, tv4, tv5, tv6, tv7,
          tv8, tv9, tvE, tvFglist, tvGoShopPage, tvKdhhb, tvShare, tvShareCount, tvShareDetail,
          tvShareIncome, tvShareIncomeTitle, tvTitleDiamond, vBannerView, vNoResizeBg, vTopAlpha,
          vTopAlphaLine, viewAboveBottomLL, zhuchiValueLL);
    }
    // Runs only after a break, when id holds the id whose lookup returned null. getResourceName
    // turns it into its full package:type/entry name, so a missing tv_e yields a message ending in
    // id/tv_e.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly filled binding; the
    // exception has no cause and names a single id even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
