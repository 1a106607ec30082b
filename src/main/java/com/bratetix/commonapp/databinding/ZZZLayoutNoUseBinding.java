/*
 * Binds the children of one inflated layout, whose root must be a RelativeLayout, to typed final
 * fields so callers can reach each view without doing their own lookups. Control runs from either
 * inflate overload into bind. bind searches the tree for every required ID in a fixed order, and
 * only when all are found does it pass them by position to the private constructor. A single
 * missing ID stops binding with a NullPointerException that names that ID's resource. An instance
 * holds no mutable state: every reference is set once in the constructor, and getRoot exposes the
 * root the other views sit under.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.hot.bannerview.MarqueeNoticeView;
import com.bratetix.commonapp.module.hot.recommendview.HotRecView;
import com.bratetix.commonapp.module.user.gift.InfoGiftListView;
import com.bratetix.commonapp.module.user.guard.InfoGuardListView;
import com.bratetix.commonapp.widget.view.jingangqu.tagview.JinGangView;
import com.bratetix.commonapp.widget.view.live.LiveTitleView;
import com.bratetix.commonapp.widget.view.live.tagview.TagView;
import com.bratetix.commonapp.widget.view.number.NumTextView;
import com.bratetix.commonapp.widget.view.roomlqadv.RoomLQAdvListView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.contribution.ContributionSimpleView;
import com.bratetix.commonapp.widget.view.user.oto.InfoVideoVoiceSwitch;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;
import lib.shapeview.imageview.AutoAniImageView;
import lib.viewpager.banner.ConvenientBanner;
import lib.wheelview.one.TimePickWheelView;
import lib.wheelview.one.widget.WheelView;

/**
 * Holds one reference per bound view plus the root. Implementing ViewBinding lets code that knows
 * only that interface ask for the root through getRoot. The constructor is private, so instances
 * come only from the two inflate overloads and bind, and bind checks every view for null before
 * construction.
 */
public final class ZZZLayoutNoUseBinding implements ViewBinding {
  /**
   * Holds the view that bind was given, cast to RelativeLayout. It is private, so outside code
   * reaches it only through getRoot. At bind time it is the top of the tree the other fields were
   * searched in, so each of them was found somewhere below it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from the first ID bind checks. If rootView has no children at all, or is not a
   * ViewGroup, this lookup is the one that fails, and addVoiceLL's ID is the one named in the
   * exception.
   */
  @NonNull
  public final LinearLayout addVoiceLL;

  /**
   * Found under the ID aiv_autoani. Because the target variable in bind is declared
   * AutoAniImageView, a view of another class under that ID fails with ClassCastException inside
   * bind rather than later in a caller.
   */
  @NonNull
  public final AutoAniImageView aivAutoani;

  @NonNull
  public final LinearLayout anchorLiveLL;

  @NonNull
  public final LinearLayout attaLL;

  /**
   * Declared as plain View, like avatarView2RL and avatarView3RL, so callers get only View methods
   * and must cast to use anything more specific. bind accepts a view of any class under this ID.
   */
  @NonNull
  public final View avatarView1RL;

  @NonNull
  public final View avatarView2RL;

  @NonNull
  public final View avatarView3RL;

  /**
   * Typed AvatarView and bound from the ID avatarView_voice, which mixes camel case with an
   * underscore. The mapping from field to ID is therefore written out in bind rather than derived
   * from the name.
   */
  @NonNull
  public final AvatarView avatarViewVoice;

  /**
   * Comes from cb_photos. The class ConvenientBanner is taken from the imported banner library, so
   * the view under that ID must be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ConvenientBanner cbPhotos;

  @NonNull
  public final LinearLayout contactLL;

  @NonNull
  public final ContributionSimpleView contributionView;

  @NonNull
  public final ImageView disableEditCover;

  /**
   * Looked up under drawer_layout like any other child. It is a descendant of the RelativeLayout
   * root, never the root itself, because the lookup in bind searches only below the root.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Kept as View. Any widget class under dsb_seekbar is accepted, so changing that widget's class
   * in the layout needs no change here, but callers that cast it must change with it.
   */
  @NonNull
  public final View dsbSeekbar;

  @NonNull
  public final View etActPrice;

  @NonNull
  public final View etAddressDetail;

  /**
   * One of only two et-prefixed fields typed EditText, the other being etKaihuBank. etActPrice,
   * etAddressDetail, etFanwei, etNum and etShopage are plain View, so reading their text needs a
   * cast first.
   */
  @NonNull
  public final EditText etAli;

  @NonNull
  public final View etFanwei;

  @NonNull
  public final EditText etKaihuBank;

  @NonNull
  public final View etNum;

  @NonNull
  public final View etShopage;

  /**
   * Comes from focus_underline and, like friendUnderline and messageUnderline, is typed
   * RelativeLayout. By contrast, underlineA to underlineD are plain View.
   */
  @NonNull
  public final RelativeLayout focusUnderline;

  @NonNull
  public final LinearLayout followLL;

  @NonNull
  public final LinearLayout friendLL;

  @NonNull
  public final RelativeLayout friendUnderline;

  /**
   * Unlike followLL or friendLL, this is typed plain View. The same goes for info1LL, info2LL,
   * info3LL, inviteOtoLL, micOptLL, phototagLL and videoPlayLL, so LinearLayout methods on them
   * need a cast.
   */
  @NonNull
  public final View goodsLL;

  @NonNull
  public final HotRecView hotrecview;

  @NonNull
  public final View info1LL;

  @NonNull
  public final View info2LL;

  @NonNull
  public final View info3LL;

  @NonNull
  public final View inviteOtoLL;

  /**
   * Bound from iv_anchor_avatar. Every field named iv followed by a capital letter is an ImageView
   * except ivBottomMall, ivGiveMoney and ivPublishTop, which are plain View. ivvSwitch has its own
   * view class.
   */
  @NonNull
  public final ImageView ivAnchorAvatar;

  @NonNull
  public final ImageView ivBor;

  @NonNull
  public final ImageView ivBottomAdv;

  @NonNull
  public final ImageView ivBottomLaba;

  @NonNull
  public final View ivBottomMall;

  @NonNull
  public final ImageView ivBottomMic;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivContacts;

  @NonNull
  public final ImageView ivCoverBlur;

  @NonNull
  public final ImageView ivCoverVoice;

  @NonNull
  public final View ivGiveMoney;

  @NonNull
  public final ImageView ivHotMode;

  @NonNull
  public final ImageView ivHotTag;

  @NonNull
  public final ImageView ivKefu;

  @NonNull
  public final ImageView ivModeDynamic;

  @NonNull
  public final ImageView ivModeVideo;

  @NonNull
  public final ImageView ivOnlinePoint;

  @NonNull
  public final ImageView ivPklevel;

  @NonNull
  public final ImageView ivPreSwitch;

  @NonNull
  public final ImageView ivProgressBg;

  @NonNull
  public final View ivPublishTop;

  @NonNull
  public final ImageView ivPwdIcon;

  @NonNull
  public final ImageView ivReceSelAll;

  @NonNull
  public final ImageView ivShowFunction;

  @NonNull
  public final ImageView ivStartAudio;

  @NonNull
  public final ImageView ivStartLive;

  @NonNull
  public final ImageView ivTopPublishPicVideo;

  @NonNull
  public final ImageView ivVipLock;

  /**
   * Bound from the ID ivvSwitch and typed InfoVideoVoiceSwitch. The view under that ID must be of
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final InfoVideoVoiceSwitch ivvSwitch;

  @NonNull
  public final JinGangView jingangView;

  @NonNull
  public final LinearLayout labelLL;

  @NonNull
  public final LiveTitleView livetitleView;

  /**
   * llAddProduct, llGoodsOrder and llPriceEndtime are plain View, while llSkillOrder below is a
   * LinearLayout. Only the last can be used as a LinearLayout without a cast.
   */
  @NonNull
  public final View llAddProduct;

  @NonNull
  public final View llGoodsOrder;

  @NonNull
  public final View llPriceEndtime;

  @NonNull
  public final LinearLayout llSkillOrder;

  @NonNull
  public final View lotView;

  @NonNull
  public final MarqueeNoticeView marqueeNoticeView;

  @NonNull
  public final RelativeLayout messageUnderline;

  @NonNull
  public final View micOptLL;

  @NonNull
  public final View phototagLL;

  @NonNull
  public final RelativeLayout preCheckRL;

  @NonNull
  public final LinearLayout privateLL;

  /**
   * From pullView_user, typed PullLayout from the imported pulllayout library. bind requires this
   * exact class or a subclass under that ID.
   */
  @NonNull
  public final PullLayout pullViewUser;

  @NonNull
  public final LinearLayout receSelAllLL;

  @NonNull
  public final LinearLayout receiverLL;

  @NonNull
  public final RelativeLayout receiverselectRL;

  @NonNull
  public final LinearLayout renqiLL;

  @NonNull
  public final RelativeLayout rlHomeTopRank;

  @NonNull
  public final RoomLQAdvListView roomLQAdvListView;

  /**
   * rvListUser, rvReceivers and rvYinxiang share the type MyRecyclerView. Since the constructor
   * takes them side by side, swapping two of them at the call in bind would still compile and
   * silently cross-wire the lists.
   */
  @NonNull
  public final MyRecyclerView rvListUser;

  @NonNull
  public final MyRecyclerView rvReceivers;

  @NonNull
  public final MyRecyclerView rvYinxiang;

  @NonNull
  public final TagView tagView;

  @NonNull
  public final LinearLayout tagsLL;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. A framework Toolbar placed
   * under this ID would fail the cast in bind, because the two classes are unrelated.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout totalLL;

  /**
   * Plain View although named tv. The same holds for tvCheckProduct, tvCountAll, tvDanmu, tvGoods,
   * tvLaba, tvNext, tvPriceEndtime, tvSendAll, tvVideoPlay and tvXiaqu, so setText on any of them
   * needs a cast to TextView first.
   */
  @NonNull
  public final View tvAddress;

  @NonNull
  public final TextView tvAdv;

  @NonNull
  public final TextView tvAgeOk;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvBefriendMoreList2;

  @NonNull
  public final TextView tvBefriendMoreList4;

  @NonNull
  public final TextView tvBottomWaitser;

  @NonNull
  public final TextView tvChatMoney;

  @NonNull
  public final View tvCheckProduct;

  /**
   * tvCount19, tvCount59 and tvCount9 are TextView, while tvCountAll is plain View. Their order in
   * the fields and in the constructor is 19, 59, 9, then all, following the sort order of their
   * names rather than numeric order.
   */
  @NonNull
  public final TextView tvCount19;

  @NonNull
  public final TextView tvCount59;

  @NonNull
  public final TextView tvCount9;

  @NonNull
  public final View tvCountAll;

  @NonNull
  public final View tvDanmu;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvFriendnum;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGoShopPage;

  @NonNull
  public final View tvGoods;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final View tvLaba;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvLove;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final View tvNext;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final View tvPriceEndtime;

  @NonNull
  public final TextView tvReceivername;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final View tvSendAll;

  @NonNull
  public final TextView tvSettingOrChat;

  /**
   * Typed NumTextView rather than TextView. bind requires the view under tv_shell_fix to be a
   * NumTextView or a subclass of it.
   */
  @NonNull
  public final NumTextView tvShellFix;

  @NonNull
  public final TextView tvSkill;

  @NonNull
  public final TextView tvTimeHint;

  @NonNull
  public final View tvVideoPlay;

  @NonNull
  public final View tvXiaqu;

  /**
   * From tw_date and typed TimePickWheelView from the wheelview library. whvAge at the end uses
   * that library's WheelView, and the two are looked up independently.
   */
  @NonNull
  public final TimePickWheelView twDate;

  @NonNull
  public final InfoGuardListView ugListView;

  @NonNull
  public final InfoGiftListView ugfitListView;

  /**
   * underlineA to underlineD come from underline_a to underline_d and are plain View. This differs
   * from the RelativeLayout-typed underline fields earlier in the class.
   */
  @NonNull
  public final View underlineA;

  @NonNull
  public final View underlineB;

  @NonNull
  public final View underlineC;

  @NonNull
  public final View underlineD;

  @NonNull
  public final View vLine0;

  @NonNull
  public final View vSignLine;

  @NonNull
  public final View vUnreadDynamic;

  @NonNull
  public final View videoPlayLL;

  @NonNull
  public final View videoPlayRL;

  /**
   * Bound from the last ID bind checks. bind reaches this lookup only after every other one
   * succeeded, so a bind that fails here had all other views present.
   */
  @NonNull
  public final WheelView whvAge;

  private ZZZLayoutNoUseBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout addVoiceLL,
      @NonNull AutoAniImageView aivAutoani, @NonNull LinearLayout anchorLiveLL,
      @NonNull LinearLayout attaLL, @NonNull View avatarView1RL, @NonNull View avatarView2RL,
      @NonNull View avatarView3RL, @NonNull AvatarView avatarViewVoice,
      @NonNull ConvenientBanner cbPhotos, @NonNull LinearLayout contactLL,
      @NonNull ContributionSimpleView contributionView, @NonNull ImageView disableEditCover,
      @NonNull DrawerLayout drawerLayout, @NonNull View dsbSeekbar, @NonNull View etActPrice,
      @NonNull View etAddressDetail, @NonNull EditText etAli, @NonNull View etFanwei,
      @NonNull EditText etKaihuBank, @NonNull View etNum, @NonNull View etShopage,
      @NonNull RelativeLayout focusUnderline, @NonNull LinearLayout followLL,
      @NonNull LinearLayout friendLL, @NonNull RelativeLayout friendUnderline, @NonNull View goodsLL,
      @NonNull HotRecView hotrecview, @NonNull View info1LL, @NonNull View info2LL,
      @NonNull View info3LL, @NonNull View inviteOtoLL, @NonNull ImageView ivAnchorAvatar,
      @NonNull ImageView ivBor, @NonNull ImageView ivBottomAdv, @NonNull ImageView ivBottomLaba,
      @NonNull View ivBottomMall, @NonNull ImageView ivBottomMic, @NonNull ImageView ivCheck,
      @NonNull ImageView ivContacts, @NonNull ImageView ivCoverBlur, @NonNull ImageView ivCoverVoice,
      @NonNull View ivGiveMoney, @NonNull ImageView ivHotMode, @NonNull ImageView ivHotTag,
      @NonNull ImageView ivKefu, @NonNull ImageView ivModeDynamic, @NonNull ImageView ivModeVideo,
      @NonNull ImageView ivOnlinePoint, @NonNull ImageView ivPklevel, @NonNull ImageView ivPreSwitch,
      @NonNull ImageView ivProgressBg, @NonNull View ivPublishTop, @NonNull ImageView ivPwdIcon,
      @NonNull ImageView ivReceSelAll, @NonNull ImageView ivShowFunction,
      @NonNull ImageView ivStartAudio, @NonNull ImageView ivStartLive,
      @NonNull ImageView ivTopPublishPicVideo, @NonNull ImageView ivVipLock,
      @NonNull InfoVideoVoiceSwitch ivvSwitch, @NonNull JinGangView jingangView,
      @NonNull LinearLayout labelLL, @NonNull LiveTitleView livetitleView,
      @NonNull View llAddProduct, @NonNull View llGoodsOrder, @NonNull View llPriceEndtime,
      @NonNull LinearLayout llSkillOrder, @NonNull View lotView,
      @NonNull MarqueeNoticeView marqueeNoticeView, @NonNull RelativeLayout messageUnderline,
      @NonNull View micOptLL, @NonNull View phototagLL, @NonNull RelativeLayout preCheckRL,
      @NonNull LinearLayout privateLL, @NonNull PullLayout pullViewUser,
      @NonNull LinearLayout receSelAllLL, @NonNull LinearLayout receiverLL,
      @NonNull RelativeLayout receiverselectRL, @NonNull LinearLayout renqiLL,
      @NonNull RelativeLayout rlHomeTopRank, @NonNull RoomLQAdvListView roomLQAdvListView,
      @NonNull MyRecyclerView rvListUser, @NonNull MyRecyclerView rvReceivers,
      @NonNull MyRecyclerView rvYinxiang, @NonNull TagView tagView, @NonNull LinearLayout tagsLL,
      @NonNull Toolbar toolbar, @NonNull LinearLayout totalLL, @NonNull View tvAddress,
      @NonNull TextView tvAdv, @NonNull TextView tvAgeOk, @NonNull TextView tvAnchorName,
      @NonNull TextView tvBefriendMoreList2, @NonNull TextView tvBefriendMoreList4,
      @NonNull TextView tvBottomWaitser, @NonNull TextView tvChatMoney,
      @NonNull View tvCheckProduct, @NonNull TextView tvCount19, @NonNull TextView tvCount59,
      @NonNull TextView tvCount9, @NonNull View tvCountAll, @NonNull View tvDanmu,
      @NonNull TextView tvEdit, @NonNull TextView tvFemale, @NonNull TextView tvFriendnum,
      @NonNull TextView tvGender, @NonNull TextView tvGoShopPage, @NonNull View tvGoods,
      @NonNull TextView tvHome, @NonNull View tvLaba, @NonNull TextView tvLeft,
      @NonNull TextView tvLove, @NonNull TextView tvMale, @NonNull TextView tvMsgCount,
      @NonNull View tvNext, @NonNull TextView tvOnline, @NonNull TextView tvPrice,
      @NonNull View tvPriceEndtime, @NonNull TextView tvReceivername, @NonNull TextView tvRight,
      @NonNull View tvSendAll, @NonNull TextView tvSettingOrChat, @NonNull NumTextView tvShellFix,
      @NonNull TextView tvSkill, @NonNull TextView tvTimeHint, @NonNull View tvVideoPlay,
      @NonNull View tvXiaqu, @NonNull TimePickWheelView twDate,
      @NonNull InfoGuardListView ugListView, @NonNull InfoGiftListView ugfitListView,
      @NonNull View underlineA, @NonNull View underlineB, @NonNull View underlineC,
      @NonNull View underlineD, @NonNull View vLine0, @NonNull View vSignLine,
      @NonNull View vUnreadDynamic, @NonNull View videoPlayLL, @NonNull View videoPlayRL,
      @NonNull WheelView whvAge) {
    // The root is assigned first, then the views in declared order. Each field is final, so this
    // constructor is the only place any of them can be set.
    this.rootView = rootView;
    this.addVoiceLL = addVoiceLL;
    this.aivAutoani = aivAutoani;
    this.anchorLiveLL = anchorLiveLL;
    this.attaLL = attaLL;
    this.avatarView1RL = avatarView1RL;
    this.avatarView2RL = avatarView2RL;
    this.avatarView3RL = avatarView3RL;
    this.avatarViewVoice = avatarViewVoice;
    this.cbPhotos = cbPhotos;
    this.contactLL = contactLL;
    this.contributionView = contributionView;
    this.disableEditCover = disableEditCover;
    this.drawerLayout = drawerLayout;
    this.dsbSeekbar = dsbSeekbar;
    this.etActPrice = etActPrice;
    this.etAddressDetail = etAddressDetail;
    this.etAli = etAli;
    this.etFanwei = etFanwei;
    this.etKaihuBank = etKaihuBank;
    this.etNum = etNum;
    this.etShopage = etShopage;
    this.focusUnderline = focusUnderline;
    this.followLL = followLL;
    this.friendLL = friendLL;
    this.friendUnderline = friendUnderline;
    this.goodsLL = goodsLL;
    this.hotrecview = hotrecview;
    this.info1LL = info1LL;
    this.info2LL = info2LL;
    this.info3LL = info3LL;
    this.inviteOtoLL = inviteOtoLL;
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.ivBor = ivBor;
    this.ivBottomAdv = ivBottomAdv;
    this.ivBottomLaba = ivBottomLaba;
    this.ivBottomMall = ivBottomMall;
    this.ivBottomMic = ivBottomMic;
    this.ivCheck = ivCheck;
    this.ivContacts = ivContacts;
    this.ivCoverBlur = ivCoverBlur;
    this.ivCoverVoice = ivCoverVoice;
    this.ivGiveMoney = ivGiveMoney;
    this.ivHotMode = ivHotMode;
    this.ivHotTag = ivHotTag;
    this.ivKefu = ivKefu;
    this.ivModeDynamic = ivModeDynamic;
    this.ivModeVideo = ivModeVideo;
    this.ivOnlinePoint = ivOnlinePoint;
    this.ivPklevel = ivPklevel;
    this.ivPreSwitch = ivPreSwitch;
    this.ivProgressBg = ivProgressBg;
    this.ivPublishTop = ivPublishTop;
    this.ivPwdIcon = ivPwdIcon;
    this.ivReceSelAll = ivReceSelAll;
    this.ivShowFunction = ivShowFunction;
    this.ivStartAudio = ivStartAudio;
    this.ivStartLive = ivStartLive;
    this.ivTopPublishPicVideo = ivTopPublishPicVideo;
    this.ivVipLock = ivVipLock;
    this.ivvSwitch = ivvSwitch;
    this.jingangView = jingangView;
    this.labelLL = labelLL;
    this.livetitleView = livetitleView;
    this.llAddProduct = llAddProduct;
    this.llGoodsOrder = llGoodsOrder;
    this.llPriceEndtime = llPriceEndtime;
    this.llSkillOrder = llSkillOrder;
    this.lotView = lotView;
    this.marqueeNoticeView = marqueeNoticeView;
    this.messageUnderline = messageUnderline;
    this.micOptLL = micOptLL;
    this.phototagLL = phototagLL;
    this.preCheckRL = preCheckRL;
    this.privateLL = privateLL;
    this.pullViewUser = pullViewUser;
    this.receSelAllLL = receSelAllLL;
    this.receiverLL = receiverLL;
    this.receiverselectRL = receiverselectRL;
    this.renqiLL = renqiLL;
    this.rlHomeTopRank = rlHomeTopRank;
    this.roomLQAdvListView = roomLQAdvListView;
    this.rvListUser = rvListUser;
    this.rvReceivers = rvReceivers;
    this.rvYinxiang = rvYinxiang;
    this.tagView = tagView;
    this.tagsLL = tagsLL;
    this.toolbar = toolbar;
    this.totalLL = totalLL;
    this.tvAddress = tvAddress;
    this.tvAdv = tvAdv;
    this.tvAgeOk = tvAgeOk;
    this.tvAnchorName = tvAnchorName;
    this.tvBefriendMoreList2 = tvBefriendMoreList2;
    this.tvBefriendMoreList4 = tvBefriendMoreList4;
    this.tvBottomWaitser = tvBottomWaitser;
    this.tvChatMoney = tvChatMoney;
    this.tvCheckProduct = tvCheckProduct;
    this.tvCount19 = tvCount19;
    this.tvCount59 = tvCount59;
    this.tvCount9 = tvCount9;
    this.tvCountAll = tvCountAll;
    this.tvDanmu = tvDanmu;
    this.tvEdit = tvEdit;
    this.tvFemale = tvFemale;
    this.tvFriendnum = tvFriendnum;
    this.tvGender = tvGender;
    this.tvGoShopPage = tvGoShopPage;
    this.tvGoods = tvGoods;
    this.tvHome = tvHome;
    this.tvLaba = tvLaba;
    this.tvLeft = tvLeft;
    this.tvLove = tvLove;
    this.tvMale = tvMale;
    this.tvMsgCount = tvMsgCount;
    this.tvNext = tvNext;
    this.tvOnline = tvOnline;
    this.tvPrice = tvPrice;
    this.tvPriceEndtime = tvPriceEndtime;
    this.tvReceivername = tvReceivername;
    this.tvRight = tvRight;
    this.tvSendAll = tvSendAll;
    this.tvSettingOrChat = tvSettingOrChat;
    this.tvShellFix = tvShellFix;
    this.tvSkill = tvSkill;
    this.tvTimeHint = tvTimeHint;
    this.tvVideoPlay = tvVideoPlay;
    this.tvXiaqu = tvXiaqu;
    this.twDate = twDate;
    this.ugListView = ugListView;
    this.ugfitListView = ugfitListView;
    this.underlineA = underlineA;
    this.underlineB = underlineB;
    this.underlineC = underlineC;
    this.underlineD = underlineD;
    this.vLine0 = vLine0;
    this.vSignLine = vSignLine;
    this.vUnreadDynamic = vUnreadDynamic;
    this.videoPlayLL = videoPlayLL;
    this.videoPlayRL = videoPlayRL;
    this.whvAge = whvAge;
  }

  /**
   * Covariant override: the ViewBinding interface returns View, and this returns the
   * RelativeLayout, so callers can use RelativeLayout methods on it without a cast. Every call
   * returns the same object stored by the constructor.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. With no parent, the
   * inflater has nothing to build layout parameters from, so the layout_ attributes on the XML
   * root are not turned into LayoutParams. Whoever adds the view later must supply them.
   */
  @NonNull
  public static ZZZLayoutNoUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout z_z_z_layout_no_use and binds it. A parent, when given, is used during
   * inflation only to create layout parameters for the root. Attaching is a separate step so that
   * bind always receives the layout's own root rather than the parent.
   */
  @NonNull
  public static ZZZLayoutNoUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, the inflater would return the parent instead
    // of the new view, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.z_z_z_layout_no_use, parent, false);
    // Precondition: passing attachToParent as true requires a non-null parent, otherwise the
    // addView call below throws NullPointerException.
    if (attachToParent) {
      // The view is added before bind runs. If bind then throws over a missing child, the view
      // stays attached to the parent even though no binding is returned.
      parent.addView(root);
    }
    // Because any missing child makes bind throw, this method either returns a complete binding or
    // throws; no partly filled binding ever reaches the caller.
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, for example one inflated elsewhere or
   * restored from a parent. If all required children are found, rootView is cast to
   * RelativeLayout, so a root of another class throws ClassCastException only after every lookup
   * has succeeded.
   */
  @NonNull
  public static ZZZLayoutNoUseBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A labelled block rather than a loop. Each break missingId jumps straight to the code after
    // the block and skips the constructor call; the only normal way out of the block is the return
    // at its end.
    missingId: {
      id = R.id.addVoiceLL;
      // findChildViewById returns null when rootView is not a ViewGroup. Otherwise it searches the
      // subtree of each child in index order and returns the first match, so with duplicate IDs
      // the view under the earliest child wins, and rootView's own ID is never matched.
      LinearLayout addVoiceLL = ViewBindings.findChildViewById(rootView, id);
      // A null here means no view with this ID exists below the root. Breaking out carries
      // addVoiceLL's ID to the error path after the block.
      if (addVoiceLL == null) {
        break missingId;
      }

      id = R.id.aiv_autoani;
      // The inferred type argument makes the result be cast to AutoAniImageView on assignment. A
      // view of another class under this ID therefore throws ClassCastException here, not the
      // NullPointerException of the missing-view path.
      AutoAniImageView aivAutoani = ViewBindings.findChildViewById(rootView, id);
      if (aivAutoani == null) {
        break missingId;
      }

      id = R.id.anchor_live_LL;
      LinearLayout anchorLiveLL = ViewBindings.findChildViewById(rootView, id);
      if (anchorLiveLL == null) {
        break missingId;
      }

      id = R.id.attaLL;
      LinearLayout attaLL = ViewBindings.findChildViewById(rootView, id);
      if (attaLL == null) {
        break missingId;
      }

      id = R.id.avatarView1RL;
      // Held as View, so no cast beyond View happens and a view of any class under avatarView1RL
      // is accepted.
      View avatarView1RL = ViewBindings.findChildViewById(rootView, id);
      if (avatarView1RL == null) {
        break missingId;
      }

      id = R.id.avatarView2RL;
      View avatarView2RL = ViewBindings.findChildViewById(rootView, id);
      if (avatarView2RL == null) {
        break missingId;
      }

      id = R.id.avatarView3RL;
      View avatarView3RL = ViewBindings.findChildViewById(rootView, id);
      if (avatarView3RL == null) {
        break missingId;
      }

      id = R.id.avatarView_voice;
      AvatarView avatarViewVoice = ViewBindings.findChildViewById(rootView, id);
      if (avatarViewVoice == null) {
        break missingId;
      }

      id = R.id.cb_photos;
      ConvenientBanner cbPhotos = ViewBindings.findChildViewById(rootView, id);
      if (cbPhotos == null) {
        break missingId;
      }

      id = R.id.contactLL;
      LinearLayout contactLL = ViewBindings.findChildViewById(rootView, id);
      if (contactLL == null) {
        break missingId;
      }

      id = R.id.contributionView;
      ContributionSimpleView contributionView = ViewBindings.findChildViewById(rootView, id);
      if (contributionView == null) {
        break missingId;
      }

      id = R.id.disableEditCover;
      ImageView disableEditCover = ViewBindings.findChildViewById(rootView, id);
      if (disableEditCover == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      // Searched like every other ID. A DrawerLayout nested anywhere below the root is found,
      // however deep it sits, because the search walks each child's whole subtree.
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.dsb_seekbar;
      View dsbSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (dsbSeekbar == null) {
        break missingId;
      }

      id = R.id.et_act_price;
      View etActPrice = ViewBindings.findChildViewById(rootView, id);
      if (etActPrice == null) {
        break missingId;
      }

      id = R.id.et_address_detail;
      View etAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (etAddressDetail == null) {
        break missingId;
      }

      id = R.id.et_ali;
      // Example of the reporting order: if both et_ali and tv_adv were absent, the checks stop
      // here because et_ali is looked up earlier, and the exception names et_ali. The absence of
      // tv_adv shows up only once et_ali is present again.
      EditText etAli = ViewBindings.findChildViewById(rootView, id);
      if (etAli == null) {
        break missingId;
      }

      id = R.id.et_fanwei;
      View etFanwei = ViewBindings.findChildViewById(rootView, id);
      if (etFanwei == null) {
        break missingId;
      }

      id = R.id.et_kaihu_bank;
      EditText etKaihuBank = ViewBindings.findChildViewById(rootView, id);
      if (etKaihuBank == null) {
        break missingId;
      }

      id = R.id.et_num;
      View etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.et_shopage;
      View etShopage = ViewBindings.findChildViewById(rootView, id);
      if (etShopage == null) {
        break missingId;
      }

      id = R.id.focus_underline;
      RelativeLayout focusUnderline = ViewBindings.findChildViewById(rootView, id);
      if (focusUnderline == null) {
        break missingId;
      }

      id = R.id.followLL;
      LinearLayout followLL = ViewBindings.findChildViewById(rootView, id);
      if (followLL == null) {
        break missingId;
      }

      id = R.id.friendLL;
      LinearLayout friendLL = ViewBindings.findChildViewById(rootView, id);
      if (friendLL == null) {
        break missingId;
      }

      id = R.id.friend_underline;
      RelativeLayout friendUnderline = ViewBindings.findChildViewById(rootView, id);
      if (friendUnderline == null) {
        break missingId;
      }

      id = R.id.goodsLL;
      View goodsLL = ViewBindings.findChildViewById(rootView, id);
      if (goodsLL == null) {
        break missingId;
      }

      // Each search walks the subtree of the root again from the start, so binding costs one tree
      // traversal per ID. Adding fields makes bind proportionally slower on large layouts.
      id = R.id.hotrecview;
      HotRecView hotrecview = ViewBindings.findChildViewById(rootView, id);
      if (hotrecview == null) {
        break missingId;
      }

      id = R.id.info1LL;
      View info1LL = ViewBindings.findChildViewById(rootView, id);
      if (info1LL == null) {
        break missingId;
      }

      id = R.id.info2LL;
      View info2LL = ViewBindings.findChildViewById(rootView, id);
      if (info2LL == null) {
        break missingId;
      }

      id = R.id.info3LL;
      View info3LL = ViewBindings.findChildViewById(rootView, id);
      if (info3LL == null) {
        break missingId;
      }

      id = R.id.inviteOtoLL;
      View inviteOtoLL = ViewBindings.findChildViewById(rootView, id);
      if (inviteOtoLL == null) {
        break missingId;
      }

      id = R.id.iv_anchor_avatar;
      ImageView ivAnchorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bor;
      ImageView ivBor = ViewBindings.findChildViewById(rootView, id);
      if (ivBor == null) {
        break missingId;
      }

      id = R.id.iv_bottom_adv;
      ImageView ivBottomAdv = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomAdv == null) {
        break missingId;
      }

      id = R.id.iv_bottom_laba;
      ImageView ivBottomLaba = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLaba == null) {
        break missingId;
      }

      id = R.id.iv_bottom_mall;
      View ivBottomMall = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomMall == null) {
        break missingId;
      }

      id = R.id.iv_bottom_mic;
      ImageView ivBottomMic = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomMic == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_contacts;
      ImageView ivContacts = ViewBindings.findChildViewById(rootView, id);
      if (ivContacts == null) {
        break missingId;
      }

      id = R.id.iv_cover_blur;
      ImageView ivCoverBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBlur == null) {
        break missingId;
      }

      id = R.id.iv_cover_voice;
      ImageView ivCoverVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverVoice == null) {
        break missingId;
      }

      id = R.id.iv_give_money;
      View ivGiveMoney = ViewBindings.findChildViewById(rootView, id);
      if (ivGiveMoney == null) {
        break missingId;
      }

      id = R.id.iv_hot_mode;
      ImageView ivHotMode = ViewBindings.findChildViewById(rootView, id);
      if (ivHotMode == null) {
        break missingId;
      }

      id = R.id.iv_hot_tag;
      ImageView ivHotTag = ViewBindings.findChildViewById(rootView, id);
      if (ivHotTag == null) {
        break missingId;
      }

      id = R.id.iv_kefu;
      ImageView ivKefu = ViewBindings.findChildViewById(rootView, id);
      if (ivKefu == null) {
        break missingId;
      }

      id = R.id.iv_mode_dynamic;
      ImageView ivModeDynamic = ViewBindings.findChildViewById(rootView, id);
      if (ivModeDynamic == null) {
        break missingId;
      }

      id = R.id.iv_mode_video;
      ImageView ivModeVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivModeVideo == null) {
        break missingId;
      }

      id = R.id.iv_online_point;
      ImageView ivOnlinePoint = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlinePoint == null) {
        break missingId;
      }

      id = R.id.iv_pklevel;
      ImageView ivPklevel = ViewBindings.findChildViewById(rootView, id);
      if (ivPklevel == null) {
        break missingId;
      }

      id = R.id.iv_pre_switch;
      ImageView ivPreSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivPreSwitch == null) {
        break missingId;
      }

      id = R.id.iv_progress_bg;
      ImageView ivProgressBg = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressBg == null) {
        break missingId;
      }

      id = R.id.iv_publish_top;
      View ivPublishTop = ViewBindings.findChildViewById(rootView, id);
      if (ivPublishTop == null) {
        break missingId;
      }

      id = R.id.iv_pwd_icon;
      ImageView ivPwdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdIcon == null) {
        break missingId;
      }

      id = R.id.iv_rece_sel_all;
      ImageView ivReceSelAll = ViewBindings.findChildViewById(rootView, id);
      if (ivReceSelAll == null) {
        break missingId;
      }

      id = R.id.iv_show_function;
      ImageView ivShowFunction = ViewBindings.findChildViewById(rootView, id);
      if (ivShowFunction == null) {
        break missingId;
      }

      id = R.id.iv_start_audio;
      ImageView ivStartAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivStartAudio == null) {
        break missingId;
      }

      id = R.id.iv_start_live;
      ImageView ivStartLive = ViewBindings.findChildViewById(rootView, id);
      if (ivStartLive == null) {
        break missingId;
      }

      id = R.id.iv_top_publish_pic_video;
      ImageView ivTopPublishPicVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivTopPublishPicVideo == null) {
        break missingId;
      }

      id = R.id.iv_vip_lock;
      ImageView ivVipLock = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLock == null) {
        break missingId;
      }

      id = R.id.ivvSwitch;
      InfoVideoVoiceSwitch ivvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivvSwitch == null) {
        break missingId;
      }

      id = R.id.jingangView;
      JinGangView jingangView = ViewBindings.findChildViewById(rootView, id);
      if (jingangView == null) {
        break missingId;
      }

      id = R.id.labelLL;
      LinearLayout labelLL = ViewBindings.findChildViewById(rootView, id);
      if (labelLL == null) {
        break missingId;
      }

      id = R.id.livetitleView;
      LiveTitleView livetitleView = ViewBindings.findChildViewById(rootView, id);
      if (livetitleView == null) {
        break missingId;
      }

      id = R.id.ll_add_product;
      View llAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (llAddProduct == null) {
        break missingId;
      }

      id = R.id.ll_goods_order;
      View llGoodsOrder = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsOrder == null) {
        break missingId;
      }

      id = R.id.ll_price_endtime;
      View llPriceEndtime = ViewBindings.findChildViewById(rootView, id);
      if (llPriceEndtime == null) {
        break missingId;
      }

      id = R.id.ll_skill_order;
      LinearLayout llSkillOrder = ViewBindings.findChildViewById(rootView, id);
      if (llSkillOrder == null) {
        break missingId;
      }

      id = R.id.lotView;
      View lotView = ViewBindings.findChildViewById(rootView, id);
      if (lotView == null) {
        break missingId;
      }

      id = R.id.marqueeNoticeView;
      MarqueeNoticeView marqueeNoticeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeNoticeView == null) {
        break missingId;
      }

      id = R.id.message_underline;
      RelativeLayout messageUnderline = ViewBindings.findChildViewById(rootView, id);
      if (messageUnderline == null) {
        break missingId;
      }

      id = R.id.micOptLL;
      View micOptLL = ViewBindings.findChildViewById(rootView, id);
      if (micOptLL == null) {
        break missingId;
      }

      id = R.id.phototagLL;
      View phototagLL = ViewBindings.findChildViewById(rootView, id);
      if (phototagLL == null) {
        break missingId;
      }

      id = R.id.pre_checkRL;
      RelativeLayout preCheckRL = ViewBindings.findChildViewById(rootView, id);
      if (preCheckRL == null) {
        break missingId;
      }

      id = R.id.privateLL;
      LinearLayout privateLL = ViewBindings.findChildViewById(rootView, id);
      if (privateLL == null) {
        break missingId;
      }

      // Looked up under pullView_user. If a view with this ID exists but is not a PullLayout, the
      // cast on assignment throws ClassCastException before the null check is reached.
      id = R.id.pullView_user;
      PullLayout pullViewUser = ViewBindings.findChildViewById(rootView, id);
      if (pullViewUser == null) {
        break missingId;
      }

      id = R.id.rece_sel_allLL;
      LinearLayout receSelAllLL = ViewBindings.findChildViewById(rootView, id);
      if (receSelAllLL == null) {
        break missingId;
      }

      id = R.id.receiverLL;
      LinearLayout receiverLL = ViewBindings.findChildViewById(rootView, id);
      if (receiverLL == null) {
        break missingId;
      }

      id = R.id.receiverselectRL;
      RelativeLayout receiverselectRL = ViewBindings.findChildViewById(rootView, id);
      if (receiverselectRL == null) {
        break missingId;
      }

      id = R.id.renqiLL;
      LinearLayout renqiLL = ViewBindings.findChildViewById(rootView, id);
      if (renqiLL == null) {
        break missingId;
      }

      id = R.id.rl_home_top_rank;
      RelativeLayout rlHomeTopRank = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeTopRank == null) {
        break missingId;
      }

      id = R.id.roomLQAdvListView;
      RoomLQAdvListView roomLQAdvListView = ViewBindings.findChildViewById(rootView, id);
      if (roomLQAdvListView == null) {
        break missingId;
      }

      // The first of the three MyRecyclerView lookups. Each needs its own ID, and none of them is
      // checked for a distinct instance, so two IDs resolving to one view would bind the same
      // object twice.
      id = R.id.rv_list_user;
      MyRecyclerView rvListUser = ViewBindings.findChildViewById(rootView, id);
      if (rvListUser == null) {
        break missingId;
      }

      id = R.id.rv_receivers;
      MyRecyclerView rvReceivers = ViewBindings.findChildViewById(rootView, id);
      if (rvReceivers == null) {
        break missingId;
      }

      id = R.id.rv_yinxiang;
      MyRecyclerView rvYinxiang = ViewBindings.findChildViewById(rootView, id);
      if (rvYinxiang == null) {
        break missingId;
      }

      id = R.id.tagView;
      TagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tagsLL;
      LinearLayout tagsLL = ViewBindings.findChildViewById(rootView, id);
      if (tagsLL == null) {
        break missingId;
      }

      // The variable is the androidx Toolbar, so the implicit cast on assignment rejects a
      // framework android.widget.Toolbar with ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalLL;
      LinearLayout totalLL = ViewBindings.findChildViewById(rootView, id);
      if (totalLL == null) {
        break missingId;
      }

      // Stored as View, so any class is accepted here. Only callers that cast tvAddress later
      // would fail if the widget under tv_address changed class.
      id = R.id.tv_address;
      View tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_adv;
      TextView tvAdv = ViewBindings.findChildViewById(rootView, id);
      if (tvAdv == null) {
        break missingId;
      }

      id = R.id.tv_age_ok;
      TextView tvAgeOk = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeOk == null) {
        break missingId;
      }

      id = R.id.tv_anchor_name;
      TextView tvAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorName == null) {
        break missingId;
      }

      id = R.id.tv_befriend_more_list_2;
      TextView tvBefriendMoreList2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBefriendMoreList2 == null) {
        break missingId;
      }

      id = R.id.tv_befriend_more_list_4;
      TextView tvBefriendMoreList4 = ViewBindings.findChildViewById(rootView, id);
      if (tvBefriendMoreList4 == null) {
        break missingId;
      }

      id = R.id.tv_bottom_waitser;
      TextView tvBottomWaitser = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomWaitser == null) {
        break missingId;
      }

      id = R.id.tv_chat_money;
      TextView tvChatMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvChatMoney == null) {
        break missingId;
      }

      id = R.id.tv_check_product;
      View tvCheckProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckProduct == null) {
        break missingId;
      }

      // The lookups for tv_count_19, tv_count_59, tv_count_9 and tv_count_all run in that order.
      // If tv_count_9 and tv_count_19 were both missing, the error names tv_count_19.
      id = R.id.tv_count_19;
      TextView tvCount19 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount19 == null) {
        break missingId;
      }

      id = R.id.tv_count_59;
      TextView tvCount59 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount59 == null) {
        break missingId;
      }

      id = R.id.tv_count_9;
      TextView tvCount9 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount9 == null) {
        break missingId;
      }

      id = R.id.tv_count_all;
      View tvCountAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCountAll == null) {
        break missingId;
      }

      id = R.id.tv_danmu;
      View tvDanmu = ViewBindings.findChildViewById(rootView, id);
      if (tvDanmu == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_female;
      TextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_friendnum;
      TextView tvFriendnum = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendnum == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_go_shop_page;
      TextView tvGoShopPage = ViewBindings.findChildViewById(rootView, id);
      if (tvGoShopPage == null) {
        break missingId;
      }

      id = R.id.tv_goods;
      View tvGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvGoods == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_laba;
      View tvLaba = ViewBindings.findChildViewById(rootView, id);
      if (tvLaba == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_love;
      TextView tvLove = ViewBindings.findChildViewById(rootView, id);
      if (tvLove == null) {
        break missingId;
      }

      id = R.id.tv_male;
      TextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tv_msg_count;
      TextView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_next;
      View tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_endtime;
      View tvPriceEndtime = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceEndtime == null) {
        break missingId;
      }

      id = R.id.tv_receivername;
      TextView tvReceivername = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivername == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_send_all;
      View tvSendAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAll == null) {
        break missingId;
      }

      id = R.id.tv_setting_or_chat;
      TextView tvSettingOrChat = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingOrChat == null) {
        break missingId;
      }

      // Needs a NumTextView under tv_shell_fix. A plain TextView there fails the implicit cast
      // with ClassCastException.
      id = R.id.tv_shell_fix;
      NumTextView tvShellFix = ViewBindings.findChildViewById(rootView, id);
      if (tvShellFix == null) {
        break missingId;
      }

      id = R.id.tv_skill;
      TextView tvSkill = ViewBindings.findChildViewById(rootView, id);
      if (tvSkill == null) {
        break missingId;
      }

      id = R.id.tv_time_hint;
      TextView tvTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHint == null) {
        break missingId;
      }

      id = R.id.tv_video_play;
      View tvVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPlay == null) {
        break missingId;
      }

      id = R.id.tv_xiaqu;
      View tvXiaqu = ViewBindings.findChildViewById(rootView, id);
      if (tvXiaqu == null) {
        break missingId;
      }

      // Needs a TimePickWheelView under tw_date; the implicit cast rejects any other class with
      // ClassCastException.
      id = R.id.tw_date;
      TimePickWheelView twDate = ViewBindings.findChildViewById(rootView, id);
      if (twDate == null) {
        break missingId;
      }

      id = R.id.ugListView;
      InfoGuardListView ugListView = ViewBindings.findChildViewById(rootView, id);
      if (ugListView == null) {
        break missingId;
      }

      id = R.id.ugfitListView;
      InfoGiftListView ugfitListView = ViewBindings.findChildViewById(rootView, id);
      if (ugfitListView == null) {
        break missingId;
      }

      // underline_a through underline_d are checked in alphabetical order. Any one of them missing
      // stops the search before the v_ and video IDs are tried.
      id = R.id.underline_a;
      View underlineA = ViewBindings.findChildViewById(rootView, id);
      if (underlineA == null) {
        break missingId;
      }

      id = R.id.underline_b;
      View underlineB = ViewBindings.findChildViewById(rootView, id);
      if (underlineB == null) {
        break missingId;
      }

      id = R.id.underline_c;
      View underlineC = ViewBindings.findChildViewById(rootView, id);
      if (underlineC == null) {
        break missingId;
      }

      id = R.id.underline_d;
      View underlineD = ViewBindings.findChildViewById(rootView, id);
      if (underlineD == null) {
        break missingId;
      }

      id = R.id.v_line_0;
      View vLine0 = ViewBindings.findChildViewById(rootView, id);
      if (vLine0 == null) {
        break missingId;
      }

      id = R.id.v_sign_line;
      View vSignLine = ViewBindings.findChildViewById(rootView, id);
      if (vSignLine == null) {
        break missingId;
      }

      id = R.id.v_unread_dynamic;
      View vUnreadDynamic = ViewBindings.findChildViewById(rootView, id);
      if (vUnreadDynamic == null) {
        break missingId;
      }

      id = R.id.videoPlayLL;
      View videoPlayLL = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayLL == null) {
        break missingId;
      }

      id = R.id.videoPlayRL;
      View videoPlayRL = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayRL == null) {
        break missingId;
      }

      // The final lookup. Success here is the only way control falls through to the constructor
      // call below.
      id = R.id.whv_age;
      WheelView whvAge = ViewBindings.findChildViewById(rootView, id);
      if (whvAge == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView to RelativeLayout happens
      // only here, so a root of another ViewGroup class fails after all the searches have already
      // run. The arguments must stay in exactly the constructor's parameter order.
      return new ZZZLayoutNoUseBinding((RelativeLayout) rootView, addVoiceLL, aivAutoani,
          anchorLiveLL, attaLL, avatarView1RL, avatarView2RL, avatarView3RL, avatarViewVoice,
          cbPhotos, contactLL, contributionView, disableEditCover, drawerLayout, dsbSeekbar,
          etActPrice, etAddressDetail, etAli, etFanwei, etKaihuBank, etNum, etShopage,
          focusUnderline, followLL, friendLL, friendUnderline, goodsLL, hotrecview, info1LL,
          info2LL, info3LL, inviteOtoLL, ivAnchorAvatar, ivBor, ivBottomAdv, ivBottomLaba,
          ivBottomMall, ivBottomMic, ivCheck, ivContacts, ivCoverBlur, ivCoverVoice, ivGiveMoney,
          ivHotMode, ivHotTag, ivKefu, ivModeDynamic, ivModeVideo, ivOnlinePoint, ivPklevel,
          ivPreSwitch, ivProgressBg, ivPublishTop, ivPwdIcon, ivReceSelAll, ivShowFunction,
          ivStartAudio, ivStartLive, ivTopPublishPicVideo, ivVipLock, ivvSwitch, jingangView,
          labelLL, livetitleView, llAddProduct, llGoodsOrder, llPriceEndtime, llSkillOrder, lotView,
          marqueeNoticeView, messageUnderline, micOptLL, phototagLL, preCheckRL, privateLL,
          pullViewUser, receSelAllLL, receiverLL, receiverselectRL, renqiLL, rlHomeTopRank,
          roomLQAdvListView, rvListUser, rvReceivers, rvYinxiang, tagView, tagsLL, toolbar, totalLL,
          tvAddress, tvAdv, tvAgeOk, tvAnchorName, tvBefriendMoreList2, tvBefriendMoreList4,
          tvBottomWaitser, tvChatMoney, tvCheckProduct, tvCount19, tvCount59, tvCount9, tvCountAll,
          tvDanmu, tvEdit, tvFemale, tvFriendnum, tvGender, tvGoShopPage, tvGoods, tvHome, tvLaba,
          tvLeft, tvLove, tvMale, tvMsgCount, tvNext, tvOnline, tvPrice, tvPriceEndtime,
          tvReceivername, tvRight, tvSendAll, tvSettingOrChat, tvShellFix, tvSkill, tvTimeHint,
          tvVideoPlay, tvXiaqu, twDate, ugListView, ugfitListView, underlineA, underlineB,
          underlineC, underlineD, vLine0, vSignLine, vUnreadDynamic, videoPlayLL, videoPlayRL,
          whvAge);
    }
    // Reached only through a break, with id naming the missing view. getResourceName turns it into
    // the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException because a @NonNull field could not be filled. No binding
    // object exists at this point, so callers never see some fields set and others not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
