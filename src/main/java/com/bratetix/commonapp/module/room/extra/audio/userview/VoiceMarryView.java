/*
 * Draws and drives a nine-seat voice-room matchmaking round, with eight guest seats keyed 0 to 7
 * and the zhuchi seat keyed 8. The round moves through ready, start, public, end and over phases
 * held in mNowStatus. Callers push seat users, mic status strings, values, selections, couples and
 * wedding data through the public setters, and notifyViewStatus turns the current phase into
 * buttons, titles and animations; taps go back out through Listener. Inflation waits until a
 * public call needs the layout, and bitmaps are decoded on demand and recycled by hide. A hold
 * copy from cloneForHold keeps the state but never touches views.
 */
package com.bratetix.commonapp.module.room.extra.audio.userview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.extra.audio.userview.control.VoiceMarryStatus;
import com.bratetix.commonapp.module.room.extra.likeyy.view.AnimationImageView;
import com.bratetix.commonapp.module.room.viewer.audio.FloatActionController;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.live.entity.MarryEndInfo;
import com.bratetix.live.entity.MarryLoveResultInfo;
import com.bratetix.live.entity.MarryLoverValueInfo;
import com.bratetix.live.entity.MicStatusInfo;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.ArrayList;
import java.util.HashMap;

import lib.shapeview.xfer.XfermodeImageView;
import lib.util.BitmapUtil;
import lib.util.DateUtil;
import lib.util.DisplayUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;

/**
 * Seat indices used by the data maps and by setUser, removeUser, lockPosition, showMvp,
 * showChooseBtn and the other per-seat switches map to views as 0 to user1, 1 to user2, 2 to
 * user5, 3 to user6, 4 to user3, 5 to user4, 6 to user7, 7 to user8 and 8 to zhuchi. The value
 * labels in setValue and onClickValue instead take index i as micuser(i+1). A new per-seat view
 * must follow the same table in every switch, or taps, badges and avatars end up on different
 * seats.
 */
public class VoiceMarryView extends RelativeLayout implements View.OnClickListener, View.OnLayoutChangeListener {

    /**
     * Round phases in the order a round advances. readyStatus through overStatus only store one of
     * these, and notifyViewStatus then redraws for it; end and over both leave the anchor with
     * only the again button.
     */
    private static final int STATUS_READY = 0;
    private static final int STATUS_START = 1;
    private static final int STATUS_PUBLIC = 2;
    private static final int STATUS_END = 3;
    private static final int STATUS_OVER = 4;
    /**
     * While true, the attribute constructors only hide the view and leave inflation to
     * loadRealView on the first public call that needs the layout.
     */
    private boolean lazyLoad = true;
    /**
     * Set by prepareViews and cleared by hide. setValues ignores updates while it is false, and
     * notifyViewStatus uses it to choose between the full prepareViews and the lighter rePrepare.
     */
    private boolean isShowing = false;
    /**
     * True for copies built with the two-argument constructor given false. Such a copy never
     * inflates, skips every view update, and sends the current user's mute and leave actions to
     * RoomService or FloatActionController itself instead of the listener.
     */
    private boolean isHold;
    /**
     * Whether the current user runs the round; set by setIsZhuChi, prepareViews and rePrepare. It
     * decides whether the start, public, wedding and again buttons or the join and bye buttons can
     * appear.
     */
    private boolean isAnchor = false;
    /**
     * Non-null once init has inflated the layout; loadRealView and hide treat it as the inflated
     * flag.
     */
    private View realView;

    private Listener listener;
    private View base;

    /**
     * Current phase, one of the STATUS constants; it starts at ready and is changed only by
     * prepareViews, rePrepare and the status setters.
     */
    private int mNowStatus = STATUS_READY;

    /**
     * Timestamp passed as the second argument of NetConfig.getAvatar for couple, wedding and
     * zhuchi avatars. checkAvatarTime sets it once while it is 0 and prepareViews resets it to 0,
     * so every avatar URL built in one round carries the same value.
     */
    private long update_avatar_time;

    private SVGAImageView svga_emoji_zhuchi;

    private SVGAImageView marry_wedding_svga;//情侣关系相关svga

    /**
     * One parser serves both the wedding animation and the seat emojis; it is created on the first
     * decode.
     */
    private SVGAParser mSVGAParser;
    /**
     * Entity of the wedding animation now playing; released when it finishes or in hide, so it is
     * null while nothing plays.
     */
    private SVGAVideoEntity mShowingSvgaEntity;

    private RelativeLayout controlRL;/* 底部按钮 */
    private ImageView iv_joingame;
    private ImageView iv_byegame;
    private ImageView iv_startgame;
    private ImageView iv_public;//公布情侣
    private ImageView iv_again_game;
    private ImageView iv_start_wedding;
    private TextView tv_teampk_guize;

    private ConstraintLayout zhuchiCL;
    private AnimationImageView iv_zhuchi_shengbo;
    private ImageView iv_zhuchi_bor;
    private XfermodeImageView iv_zhuchi_avatar;
    private TextView tv_zhuchi_name;
    private TextView tv_zhuchi_value;
    private LinearLayout zhuchi_valueLL;
    private AnimationDrawable zhuchiShengBo;// 主持说话

    private TextView tv_lianmai_pk_title;
    private RelativeLayout usersRL;

    private View user1CL;
    private XfermodeImageView iv_micuser1_avatar;
    private ImageView iv_micuser1_bor;
    private ImageView iv_micuser1_btm;
    private AnimationImageView iv_micuser1_shengbo;
    private ImageView iv_micuser1_selflove;
    private ImageView iv_micuser1_choose;
    private TextView tv_micuser1_select;
    private ImageView iv_micuser1_mvp;
    private TextView tv_micuser1_name;
    private TextView tv_micuser1_value;
    private LinearLayout micuser1_valueLL;
    private AnimationDrawable user1ShengBo;// 用户1说话
    private SVGAImageView svga_emoji_user1;

    private View user2CL;
    private XfermodeImageView iv_micuser2_avatar;
    private ImageView iv_micuser2_bor;
    private ImageView iv_micuser2_btm;
    private AnimationImageView iv_micuser2_shengbo;
    private ImageView iv_micuser2_selflove;
    private ImageView iv_micuser2_choose;
    private TextView tv_micuser2_select;
    private ImageView iv_micuser2_mvp;
    private TextView tv_micuser2_name;
    private TextView tv_micuser2_value;
    private LinearLayout micuser2_valueLL;
    private AnimationDrawable user2ShengBo;// 用户2说话
    private SVGAImageView svga_emoji_user2;

    private View user3CL;
    private XfermodeImageView iv_micuser3_avatar;
    private ImageView iv_micuser3_bor;
    private ImageView iv_micuser3_btm;
    private AnimationImageView iv_micuser3_shengbo;
    private ImageView iv_micuser3_selflove;
    private ImageView iv_micuser3_choose;
    private TextView tv_micuser3_select;
    private ImageView iv_micuser3_mvp;
    private TextView tv_micuser3_name;
    private TextView tv_micuser3_value;
    private LinearLayout micuser3_valueLL;
    private AnimationDrawable user3ShengBo;// 用户3说话
    private SVGAImageView svga_emoji_user3;

    private View user4CL;
    private XfermodeImageView iv_micuser4_avatar;
    private ImageView iv_micuser4_bor;
    private ImageView iv_micuser4_btm;
    private AnimationImageView iv_micuser4_shengbo;
    private ImageView iv_micuser4_selflove;
    private ImageView iv_micuser4_choose;
    private TextView tv_micuser4_select;
    private ImageView iv_micuser4_mvp;
    private TextView tv_micuser4_name;
    private TextView tv_micuser4_value;
    private LinearLayout micuser4_valueLL;
    private AnimationDrawable user4ShengBo;// 用户4说话
    private SVGAImageView svga_emoji_user4;

    private View user5CL;
    private XfermodeImageView iv_micuser5_avatar;
    private ImageView iv_micuser5_bor;
    private ImageView iv_micuser5_btm;
    private AnimationImageView iv_micuser5_shengbo;
    private ImageView iv_micuser5_selflove;
    private ImageView iv_micuser5_choose;
    private TextView tv_micuser5_select;
    private ImageView iv_micuser5_mvp;
    private TextView tv_micuser5_name;
    private TextView tv_micuser5_value;
    private LinearLayout micuser5_valueLL;
    private AnimationDrawable user5ShengBo;// 用户5说话
    private SVGAImageView svga_emoji_user5;

    private View user6CL;
    private XfermodeImageView iv_micuser6_avatar;
    private ImageView iv_micuser6_bor;
    private ImageView iv_micuser6_btm;
    private AnimationImageView iv_micuser6_shengbo;
    private ImageView iv_micuser6_selflove;
    private ImageView iv_micuser6_choose;
    private TextView tv_micuser6_select;
    private ImageView iv_micuser6_mvp;
    private TextView tv_micuser6_name;
    private TextView tv_micuser6_value;
    private LinearLayout micuser6_valueLL;
    private AnimationDrawable user6ShengBo;// 用户6说话
    private SVGAImageView svga_emoji_user6;

    private View user7CL;
    private XfermodeImageView iv_micuser7_avatar;
    private ImageView iv_micuser7_bor;
    private ImageView iv_micuser7_btm;
    private AnimationImageView iv_micuser7_shengbo;
    private ImageView iv_micuser7_selflove;
    private ImageView iv_micuser7_choose;
    private TextView tv_micuser7_select;
    private ImageView iv_micuser7_mvp;
    private TextView tv_micuser7_name;
    private TextView tv_micuser7_value;
    private LinearLayout micuser7_valueLL;
    private AnimationDrawable user7ShengBo;// 用户7说话
    private SVGAImageView svga_emoji_user7;

    private View user8CL;
    private XfermodeImageView iv_micuser8_avatar;
    private ImageView iv_micuser8_bor;
    private ImageView iv_micuser8_btm;
    private AnimationImageView iv_micuser8_shengbo;
    private ImageView iv_micuser8_selflove;
    private ImageView iv_micuser8_choose;
    private TextView tv_micuser8_select;
    private ImageView iv_micuser8_mvp;
    private TextView tv_micuser8_name;
    private TextView tv_micuser8_value;
    private LinearLayout micuser8_valueLL;
    private AnimationDrawable user8ShengBo;// 用户8说话
    private SVGAImageView svga_emoji_user8;

    private ImageView iv_bg_progress;//进度条背景

    /**
     * Per-seat flags behind startShengBo and stopShengBo, named by view number rather than seat
     * index, so seat 2 uses isUser5Voicing. They make repeated start or stop calls no-ops.
     */
    private boolean isUser1Voicing = false;
    private boolean isUser2Voicing = false;
    private boolean isUser3Voicing = false;
    private boolean isUser4Voicing = false;
    private boolean isUser5Voicing = false;
    private boolean isUser6Voicing = false;
    private boolean isUser7Voicing = false;
    private boolean isUser8Voicing = false;
    private boolean isZhuChiVoicing = false;

    /**
     * Four couple rows, filled in order by showLoverAnimation and given their totals by
     * setTeamValue.
     */
    private RelativeLayout cp1valueRL;
    private TextView tv_cp1_value;
    private ImageView iv_cp1_sweet;
    private RelativeLayout cp2valueRL;
    private TextView tv_cp2_value;
    private ImageView iv_cp2_sweet;
    private RelativeLayout cp3valueRL;
    private TextView tv_cp3_value;
    private ImageView iv_cp3_sweet;
    private RelativeLayout cp4valueRL;
    private TextView tv_cp4_value;
    private ImageView iv_cp4_sweet;

    /**
     * Frame holding the two couple avatars and the heart; playPubAniInfo animates its scale and
     * alpha, and the wedding completion resets it to full size.
     */
    private RelativeLayout loverLargeRL;
    private ImageView iv_pub_heart;
    /**
     * Queue of couples still to animate. playPubAniInfo shows the head and the end listener
     * removes it before playing the next, so the list empties as the animation runs.
     */
    private ArrayList<MarryLoveResultInfo.LoverInfo> mLovers;
    private ImageView iv_ani_avatar_a;
    private ImageView iv_ani_avatar_b;
    /**
     * Recreated for each couple by playPubAniInfo and cancelled by stopLoverAnimation.
     */
    private ObjectAnimator scaleXOA;
    private ObjectAnimator scaleYOA;
    private ObjectAnimator alphOA;
    private AnimatorSet cpPubOS;
    /**
     * Keyframes spread evenly over the 2000 ms set: six scale values give five steps of 400 ms,
     * pulsing between 0.9 and 1.0 three times, and five alpha values give four steps of 500 ms,
     * fading in, dipping to 0.7 and fading out once per couple.
     */
    private float[] scales = {0.9f, 1.0f, 0.9f, 1.0F, 0.9F, 1.0F};
    private float[] alphas = {0.0f, 1.0f, 0.7F, 1.0F, 0.0F};
    private Animator.AnimatorListener mPubAniListener;

    /**
     * Kept even on a hold copy so setUser can put the badge back when a seat's user is redrawn.
     */
    private ArrayList<String> mMvpUserids;

    private RelativeLayout bgProgressRL;

    /**
     * isOnMic is the current user's seat state after the latest setUsers or setZhuChi; isLastOnMic
     * holds the previous value so a change is reported once, through onSelfStautsChange or, on a
     * hold copy, through xiaMaiSelf.
     */
    private boolean isOnMic = false;
    private boolean isLastOnMic = false;
    /**
     * Cleared when the current user's seat turns mute in setMicStatuses; clearing it also clears
     * isVoicing.
     */
    private boolean isCanMic = true;
    private boolean isVoicing = false;
    /**
     * Last seat index where setUsers found the current user; showChooseBtn compares it as a string
     * to skip the user's own seat.
     */
    private int selfIndex;
    /**
     * Bitmaps decoded on demand by the check methods, which decode again after recycling. hide and
     * the clear methods detach them from their image views before recycling them.
     */
    private Bitmap mEmptySeatBM;
    private Bitmap mEmptyBorBM;
    private Bitmap mEmptyBtnBM;
    private Bitmap mBgProgressBM;
    private Bitmap mBoyBorBM;
    private Bitmap mBoyBtmBM;
    private Bitmap mGirlBorBM;
    private Bitmap mGirlBtmBM;
    private Bitmap mLockBM;
    private Bitmap mMvpBM;
    private Bitmap mCpLargeBM;
    private Bitmap mCpSweetBM;
    private Bitmap mSelfLoverBM;
    private Bitmap mChooseBMBoy;
    private Bitmap mChooseBMGirl;
    /**
     * Seat index to occupant. setUsers writes every index from 0 to 8, storing null for empty
     * seats, so after any non-null update the map holds exactly nine keys.
     */
    private HashMap<Integer, MicStatusInfo.User> mMicUsers;
    private String mZhuChiUserId;
    private String mZhuChiUserNumber;

    /**
     * Seat index to status string from setMicStatuses, read through MicStatusInfo for lock, mute
     * and voice. showChooseBtn shows nothing while this is still null.
     */
    private HashMap<Integer, String> mMicStatuses;

    /**
     * mMicValues holds the last map given to setValues by reference; mSelectStatus holds the
     * chosen flags from changeChoosersStatus, entry i meaning seat i.
     */
    private HashMap<Integer, String> mMicValues;
    private ArrayList<Boolean> mSelectStatus;

    /**
     * Needed only to open the rules page; set through initActivity.
     */
    private Activity mActivity;

    /**
     * Code-only construction hides the view; the layout is built later by loadRealView.
     */
    public VoiceMarryView(Context context) {
        super(context);
        setVisibility(INVISIBLE);
    }

    /**
     * With lazyLoad set the view only hides itself, and inflation waits for loadRealView.
     */
    public VoiceMarryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
        if (lazyLoad) {
            setVisibility(INVISIBLE);
        } else {
            init();
        }

    }

    public VoiceMarryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        if (lazyLoad) {
            setVisibility(INVISIBLE);
        } else {
            init();
        }
    }

    public VoiceMarryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        if (lazyLoad) {
            setVisibility(INVISIBLE);
        } else {
            init();
        }
    }

    /**
     * Given false, builds a hold copy that never inflates, as used by cloneForHold; given true, an
     * ordinary lazily inflated view hidden until prepareViews.
     */
    public VoiceMarryView(Context context, boolean init) {
        super(context);
        if (init) {
            setVisibility(INVISIBLE);
        } else {
            this.isHold = true;
        }
    }

    /**
     * Builds a non-inflating copy carrying the round state. Maps and lists are assigned by
     * reference, so the copy and this view share one mMicUsers, mMicStatuses, mLovers,
     * mSelectStatus and mMicValues; a put or clear on either side is seen by both.
     */
    public VoiceMarryView cloneForHold() {
        VoiceMarryView holdView = new VoiceMarryView(getContext(), false);

        holdView.isShowing = isShowing;

        holdView.isLastOnMic = isLastOnMic;
        holdView.isOnMic = isOnMic;
        holdView.isCanMic = isCanMic;
        holdView.isVoicing = isVoicing;
        holdView.selfIndex = selfIndex;
        holdView.mMicStatuses = mMicStatuses;
        holdView.mMicUsers = mMicUsers;
        holdView.mZhuChiUserId = mZhuChiUserId;
        holdView.mZhuChiUserNumber = mZhuChiUserNumber;
        holdView.isAnchor = isAnchor;
        holdView.mNowStatus = mNowStatus;
        holdView.mLovers = mLovers;
        holdView.mSelectStatus = mSelectStatus;
        holdView.mMicValues = mMicValues;
        return holdView;
    }

    /**
     * Assigns this view's flags, zhuchi identity, phase and the lovers, selection and value
     * references onto the view passed in, overwriting what it held.
     */
    public void cloneFromHold(VoiceMarryView holdView) {
        holdView.isShowing = isShowing;

        holdView.isLastOnMic = isLastOnMic;
        holdView.isOnMic = isOnMic;
        holdView.isCanMic = isCanMic;
        holdView.isVoicing = isVoicing;
        holdView.selfIndex = selfIndex;
        holdView.mZhuChiUserId = mZhuChiUserId;
        holdView.mZhuChiUserNumber = mZhuChiUserNumber;
        holdView.isAnchor = isAnchor;
        holdView.mNowStatus = mNowStatus;
        holdView.mLovers = mLovers;
        holdView.mSelectStatus = mSelectStatus;
        holdView.mMicValues = mMicValues;
    }

    /**
     * Inflates on first use; hold copies never inflate. If init throws before realView is
     * assigned, realView stays null and the next call tries again.
     */
    private void loadRealView() {
        if (realView == null && !isHold) {
            try {
                init();
            } catch (Exception e) {
            }

        }
    }

    private void init() {
        // Inflating turns this into a full view, so isHold is cleared here. loadRealView never
        // inflates a hold copy.
        isHold = false;
        // With attachToRoot true the inflater adds the layout's children to this view and returns
        // this view, so realView becomes this and the lookups below search the inflated tree.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_marrya_view, this, true);
        realView = view;
        base = view.findViewById(R.id.base);

        zhuchiCL = view.findViewById(R.id.zhuchiCL);
        iv_zhuchi_shengbo = view.findViewById(R.id.iv_zhuchi_shengbo);
        iv_zhuchi_avatar = view.findViewById(R.id.iv_zhuchi_avatar);
        iv_zhuchi_bor = view.findViewById(R.id.iv_zhuchi_bor);
        tv_zhuchi_name = view.findViewById(R.id.tv_zhuchi_name);
        tv_zhuchi_value = view.findViewById(R.id.tv_zhuchi_value);
        zhuchi_valueLL = view.findViewById(R.id.zhuchi_value_LL);
        svga_emoji_zhuchi = view.findViewById(R.id.svga_emoji_zhuchi);
        marry_wedding_svga = view.findViewById(R.id.marry_wedding_svga);

        bgProgressRL = view.findViewById(R.id.bgProgressRL);
        usersRL = view.findViewById(R.id.usersRL);
        iv_bg_progress = view.findViewById(R.id.iv_bg_progress);
        tv_lianmai_pk_title = view.findViewById(R.id.tv_lianmai_pk_title);

        user1CL = view.findViewById(R.id.user1CL);
        iv_micuser1_avatar = view.findViewById(R.id.iv_micuser1_avatar);
        iv_micuser1_bor = view.findViewById(R.id.iv_micuser1_bor);
        iv_micuser1_btm = view.findViewById(R.id.iv_micuser1_btm);
        iv_micuser1_shengbo = view.findViewById(R.id.iv_micuser1_shengbo);
        iv_micuser1_selflove = view.findViewById(R.id.iv_micuser1_selflove);
        iv_micuser1_choose = view.findViewById(R.id.iv_micuser1_choose);
        tv_micuser1_select = view.findViewById(R.id.tv_micuser1_select);
        iv_micuser1_mvp = view.findViewById(R.id.iv_micuser1_mvp);
        tv_micuser1_name = view.findViewById(R.id.tv_micuser1_name);
        tv_micuser1_value = view.findViewById(R.id.tv_micuser1_value);
        micuser1_valueLL = view.findViewById(R.id.micuser1_value_LL);
        svga_emoji_user1 = view.findViewById(R.id.svga_emoji_user1);

        user2CL = view.findViewById(R.id.user2CL);
        iv_micuser2_avatar = view.findViewById(R.id.iv_micuser2_avatar);
        iv_micuser2_bor = view.findViewById(R.id.iv_micuser2_bor);
        iv_micuser2_btm = view.findViewById(R.id.iv_micuser2_btm);
        iv_micuser2_shengbo = view.findViewById(R.id.iv_micuser2_shengbo);
        iv_micuser2_selflove = view.findViewById(R.id.iv_micuser2_selflove);
        iv_micuser2_choose = view.findViewById(R.id.iv_micuser2_choose);
        tv_micuser2_select = view.findViewById(R.id.tv_micuser2_select);
        iv_micuser2_mvp = view.findViewById(R.id.iv_micuser2_mvp);
        tv_micuser2_name = view.findViewById(R.id.tv_micuser2_name);
        tv_micuser2_value = view.findViewById(R.id.tv_micuser2_value);
        micuser2_valueLL = view.findViewById(R.id.micuser2_value_LL);
        svga_emoji_user2 = view.findViewById(R.id.svga_emoji_user2);

        user3CL = view.findViewById(R.id.user3CL);
        iv_micuser3_avatar = view.findViewById(R.id.iv_micuser3_avatar);
        iv_micuser3_bor = view.findViewById(R.id.iv_micuser3_bor);
        iv_micuser3_btm = view.findViewById(R.id.iv_micuser3_btm);
        iv_micuser3_shengbo = view.findViewById(R.id.iv_micuser3_shengbo);
        iv_micuser3_selflove = view.findViewById(R.id.iv_micuser3_selflove);
        iv_micuser3_choose = view.findViewById(R.id.iv_micuser3_choose);
        tv_micuser3_select = view.findViewById(R.id.tv_micuser3_select);
        iv_micuser3_mvp = view.findViewById(R.id.iv_micuser3_mvp);
        tv_micuser3_name = view.findViewById(R.id.tv_micuser3_name);
        tv_micuser3_value = view.findViewById(R.id.tv_micuser3_value);
        micuser3_valueLL = view.findViewById(R.id.micuser3_value_LL);
        svga_emoji_user3 = view.findViewById(R.id.svga_emoji_user3);

        user4CL = view.findViewById(R.id.user4CL);
        iv_micuser4_avatar = view.findViewById(R.id.iv_micuser4_avatar);
        iv_micuser4_bor = view.findViewById(R.id.iv_micuser4_bor);
        iv_micuser4_btm = view.findViewById(R.id.iv_micuser4_btm);
        iv_micuser4_shengbo = view.findViewById(R.id.iv_micuser4_shengbo);
        iv_micuser4_selflove = view.findViewById(R.id.iv_micuser4_selflove);
        iv_micuser4_choose = view.findViewById(R.id.iv_micuser4_choose);
        tv_micuser4_select = view.findViewById(R.id.tv_micuser4_select);
        iv_micuser4_mvp = view.findViewById(R.id.iv_micuser4_mvp);
        tv_micuser4_name = view.findViewById(R.id.tv_micuser4_name);
        tv_micuser4_value = view.findViewById(R.id.tv_micuser4_value);
        micuser4_valueLL = view.findViewById(R.id.micuser4_value_LL);
        svga_emoji_user4 = view.findViewById(R.id.svga_emoji_user4);

        user5CL = view.findViewById(R.id.user5CL);
        iv_micuser5_avatar = view.findViewById(R.id.iv_micuser5_avatar);
        iv_micuser5_bor = view.findViewById(R.id.iv_micuser5_bor);
        iv_micuser5_btm = view.findViewById(R.id.iv_micuser5_btm);
        iv_micuser5_shengbo = view.findViewById(R.id.iv_micuser5_shengbo);
        iv_micuser5_selflove = view.findViewById(R.id.iv_micuser5_selflove);
        iv_micuser5_choose = view.findViewById(R.id.iv_micuser5_choose);
        tv_micuser5_select = view.findViewById(R.id.tv_micuser5_select);
        iv_micuser5_mvp = view.findViewById(R.id.iv_micuser5_mvp);
        tv_micuser5_name = view.findViewById(R.id.tv_micuser5_name);
        tv_micuser5_value = view.findViewById(R.id.tv_micuser5_value);
        micuser5_valueLL = view.findViewById(R.id.micuser5_value_LL);
        svga_emoji_user5 = view.findViewById(R.id.svga_emoji_user5);

        user6CL = view.findViewById(R.id.user6CL);
        iv_micuser6_avatar = view.findViewById(R.id.iv_micuser6_avatar);
        iv_micuser6_bor = view.findViewById(R.id.iv_micuser6_bor);
        iv_micuser6_btm = view.findViewById(R.id.iv_micuser6_btm);
        iv_micuser6_shengbo = view.findViewById(R.id.iv_micuser6_shengbo);
        iv_micuser6_selflove = view.findViewById(R.id.iv_micuser6_selflove);
        iv_micuser6_choose = view.findViewById(R.id.iv_micuser6_choose);
        tv_micuser6_select = view.findViewById(R.id.tv_micuser6_select);
        iv_micuser6_mvp = view.findViewById(R.id.iv_micuser6_mvp);
        tv_micuser6_name = view.findViewById(R.id.tv_micuser6_name);
        tv_micuser6_value = view.findViewById(R.id.tv_micuser6_value);
        micuser6_valueLL = view.findViewById(R.id.micuser6_value_LL);
        svga_emoji_user6 = view.findViewById(R.id.svga_emoji_user6);

        user7CL = view.findViewById(R.id.user7CL);
        iv_micuser7_avatar = view.findViewById(R.id.iv_micuser7_avatar);
        iv_micuser7_bor = view.findViewById(R.id.iv_micuser7_bor);
        iv_micuser7_btm = view.findViewById(R.id.iv_micuser7_btm);
        iv_micuser7_shengbo = view.findViewById(R.id.iv_micuser7_shengbo);
        tv_micuser7_select = view.findViewById(R.id.tv_micuser7_select);
        iv_micuser7_selflove = view.findViewById(R.id.iv_micuser7_selflove);
        iv_micuser7_choose = view.findViewById(R.id.iv_micuser7_choose);
        iv_micuser7_mvp = view.findViewById(R.id.iv_micuser7_mvp);
        tv_micuser7_name = view.findViewById(R.id.tv_micuser7_name);
        tv_micuser7_value = view.findViewById(R.id.tv_micuser7_value);
        micuser7_valueLL = view.findViewById(R.id.micuser7_value_LL);
        svga_emoji_user7 = view.findViewById(R.id.svga_emoji_user7);

        user8CL = view.findViewById(R.id.user8CL);
        iv_micuser8_avatar = view.findViewById(R.id.iv_micuser8_avatar);
        iv_micuser8_bor = view.findViewById(R.id.iv_micuser8_bor);
        iv_micuser8_btm = view.findViewById(R.id.iv_micuser8_btm);
        iv_micuser8_shengbo = view.findViewById(R.id.iv_micuser8_shengbo);
        iv_micuser8_selflove = view.findViewById(R.id.iv_micuser8_selflove);
        iv_micuser8_choose = view.findViewById(R.id.iv_micuser8_choose);
        tv_micuser8_select = view.findViewById(R.id.tv_micuser8_select);
        iv_micuser8_mvp = view.findViewById(R.id.iv_micuser8_mvp);
        tv_micuser8_name = view.findViewById(R.id.tv_micuser8_name);
        tv_micuser8_value = view.findViewById(R.id.tv_micuser8_value);
        micuser8_valueLL = view.findViewById(R.id.micuser8_value_LL);
        svga_emoji_user8 = view.findViewById(R.id.svga_emoji_user8);

        iv_joingame = view.findViewById(R.id.iv_joingame);
        iv_byegame = view.findViewById(R.id.iv_byegame);
        iv_public = view.findViewById(R.id.iv_public);
        iv_again_game = view.findViewById(R.id.iv_again_game);
        iv_startgame = view.findViewById(R.id.iv_startgame);
        iv_start_wedding = view.findViewById(R.id.iv_start_wedding);
        tv_teampk_guize = view.findViewById(R.id.tv_teampk_guize);

        cp1valueRL = view.findViewById(R.id.cp1valueRL);
        iv_cp1_sweet = view.findViewById(R.id.iv_cp1_sweet);
        tv_cp1_value = view.findViewById(R.id.tv_cp1_value);
        cp2valueRL = view.findViewById(R.id.cp2valueRL);
        iv_cp2_sweet = view.findViewById(R.id.iv_cp2_sweet);
        tv_cp2_value = view.findViewById(R.id.tv_cp2_value);
        cp3valueRL = view.findViewById(R.id.cp3valueRL);
        iv_cp3_sweet = view.findViewById(R.id.iv_cp3_sweet);
        tv_cp3_value = view.findViewById(R.id.tv_cp3_value);
        cp4valueRL = view.findViewById(R.id.cp4valueRL);
        iv_cp4_sweet = view.findViewById(R.id.iv_cp4_sweet);
        tv_cp4_value = view.findViewById(R.id.tv_cp4_value);
        loverLargeRL = view.findViewById(R.id.loverLargeRL);
        iv_pub_heart = view.findViewById(R.id.iv_pub_heart);
        iv_ani_avatar_a = view.findViewById(R.id.iv_ani_avatar_a);
        iv_ani_avatar_b = view.findViewById(R.id.iv_ani_avatar_b);

        controlRL = view.findViewById(R.id.controlRL);

        if (!lazyLoad) {
            setVisibility(INVISIBLE);
        }
        // Layout passes of base reach onLayoutChange, which tells the listener one second after
        // base has a positive height.
        base.addOnLayoutChangeListener(this);

        // Every clickable part goes through onClick, which turns the view id into a listener call
        // or a seat index.
        zhuchiCL.setOnClickListener(this);
        iv_startgame.setOnClickListener(this);
        iv_public.setOnClickListener(this);
        iv_again_game.setOnClickListener(this);
        iv_joingame.setOnClickListener(this);
        iv_byegame.setOnClickListener(this);

        iv_start_wedding.setOnClickListener(this);

        user1CL.setOnClickListener(this);
        user2CL.setOnClickListener(this);
        user3CL.setOnClickListener(this);
        user4CL.setOnClickListener(this);
        user5CL.setOnClickListener(this);
        user6CL.setOnClickListener(this);
        user7CL.setOnClickListener(this);
        user8CL.setOnClickListener(this);

        iv_micuser1_choose.setOnClickListener(this);
        iv_micuser2_choose.setOnClickListener(this);
        iv_micuser3_choose.setOnClickListener(this);
        iv_micuser4_choose.setOnClickListener(this);
        iv_micuser5_choose.setOnClickListener(this);
        iv_micuser6_choose.setOnClickListener(this);
        iv_micuser7_choose.setOnClickListener(this);
        iv_micuser8_choose.setOnClickListener(this);

        tv_teampk_guize.setOnClickListener(this);
        // The value labels are null-checked before wiring, as they are again in setValue and
        // wherever their containers are shown or hidden.
        if (tv_zhuchi_value != null) {
            tv_zhuchi_value.setOnClickListener(this);
        }
        if (tv_micuser1_value != null) {
            tv_micuser1_value.setOnClickListener(this);
        }
        if (tv_micuser2_value != null) {
            tv_micuser2_value.setOnClickListener(this);
        }
        if (tv_micuser3_value != null) {
            tv_micuser3_value.setOnClickListener(this);
        }
        if (tv_micuser4_value != null) {
            tv_micuser4_value.setOnClickListener(this);
        }
        if (tv_micuser5_value != null) {
            tv_micuser5_value.setOnClickListener(this);
        }
        if (tv_micuser6_value != null) {
            tv_micuser6_value.setOnClickListener(this);
        }
        if (tv_micuser7_value != null) {
            tv_micuser7_value.setOnClickListener(this);
        }
        if (tv_micuser8_value != null) {
            tv_micuser8_value.setOnClickListener(this);
        }

    }

    /**
     * Seat containers and choose buttons become seat indices by the class table, so user3 is seat
     * 4 and user5 is seat 2. Value labels use the direct order, micuser n being n-1 and the zhuchi
     * label 8. Control buttons go straight to the listener with no phase check here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zhuchiCL:
                if (listener != null) {
                    listener.onClickZhuChi(mZhuChiUserId, mZhuChiUserNumber);
                }
                break;
            case R.id.iv_start_wedding:
                if (listener != null) {
                    listener.onClickStartWedding();
                }
                break;
            case R.id.iv_startgame:
                if (listener != null) {
                    listener.onClickStartGame();
                }
                break;
            case R.id.iv_public:
                if (listener != null) {
                    listener.onClickPubLove();
                }
                break;
            case R.id.iv_again_game:
                if (listener != null) {
                    listener.onClickAgainGame();
                }
                break;
            case R.id.iv_joingame:
                if (listener != null) {
                    listener.onClickJoinGame();
                }
                break;
            case R.id.iv_byegame:
                if (listener != null) {
                    listener.onClickByeGame();
                }
                break;

            // From here on the case order lists views, not seats; the argument is the seat index.
            case R.id.user1CL:
                onClickPosition(0);
                break;
            case R.id.user2CL:
                onClickPosition(1);
                break;
            case R.id.user3CL:
                onClickPosition(4);
                break;
            case R.id.user4CL:
                onClickPosition(5);
                break;
            case R.id.user5CL:
                onClickPosition(2);
                break;
            case R.id.user6CL:
                onClickPosition(3);
                break;
            case R.id.user7CL:
                onClickPosition(6);
                break;
            case R.id.user8CL:
                onClickPosition(7);
                break;
            case R.id.iv_micuser1_choose:
                onChoosePosition(0);
                break;
            case R.id.iv_micuser2_choose:
                onChoosePosition(1);
                break;
            case R.id.iv_micuser3_choose:
                onChoosePosition(4);
                break;
            case R.id.iv_micuser4_choose:
                onChoosePosition(5);
                break;
            case R.id.iv_micuser5_choose:
                onChoosePosition(2);
                break;
            case R.id.iv_micuser6_choose:
                onChoosePosition(3);
                break;
            case R.id.iv_micuser7_choose:
                onChoosePosition(6);
                break;
            case R.id.iv_micuser8_choose:
                onChoosePosition(7);
                break;
            // Opens the rules page through the WEBACTIVITY route with the URL from resources; does
            // nothing until initActivity has supplied an activity.
            case R.id.tv_teampk_guize:
                if (mActivity == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("URL", getContext().getResources().getString(R.string.flav_marrylove_url));
                RouterManager.getActivityRouter("WEBACTIVITY").startActivity(mActivity, intent);
                break;
            case R.id.tv_zhuchi_value:
                onClickValue(8);
                break;
            case R.id.tv_micuser1_value:
                onClickValue(0);
                break;
            case R.id.tv_micuser2_value:
                onClickValue(1);
                break;
            case R.id.tv_micuser3_value:
                onClickValue(2);
                break;
            case R.id.tv_micuser4_value:
                onClickValue(3);
                break;
            case R.id.tv_micuser5_value:
                onClickValue(4);
                break;
            case R.id.tv_micuser6_value:
                onClickValue(5);
                break;
            case R.id.tv_micuser7_value:
                onClickValue(6);
                break;
            case R.id.tv_micuser8_value:
                onClickValue(7);
                break;
        }

    }

    /**
     * Reports a seat tap with the occupant id and the seat's lock and mute flags. Outside ready an
     * empty seat is ignored; in ready an empty seat is still reported, with a null userid. Hold
     * copies report nothing.
     */
    private void onClickPosition(int position) {
        if (isHold) {
            return;
        }
        if (listener != null) {
            String userid = null;
            if (mMicUsers != null) {
                MicStatusInfo.User user = mMicUsers.get(position);
                if (user != null) {
                    userid = user.userid;
                }
            }
            if (StringUtil.isEmptyOrNull(userid) && mNowStatus != STATUS_READY) {
                return;//空位置点击没用
            }
            boolean isLock = false, mute = false;
            if (mMicStatuses != null) {
                // With no statuses received yet both flags stay false.
                isLock = MicStatusInfo.isLock(mMicStatuses.get(position));
                mute = MicStatusInfo.isMute(mMicStatuses.get(position));
            }
            listener.onClickUser(userid, isLock, mute, position);
        }
    }

    /**
     * Sends the tapped seat's occupant id as the chosen partner; an empty seat or an absent map
     * sends nothing, and a hold copy ignores the tap.
     */
    private void onChoosePosition(int position) {
        if (isHold) {
            return;
        }
        if (listener != null) {
            if (mMicUsers != null) {
                MicStatusInfo.User user = mMicUsers.get(position);
                if (user != null) {
                    String userid = user.userid;
                    listener.onChooseMarryUser(userid);
                }
            }
        }
    }

    /**
     * Unlike the seat taps this is not blocked on a hold copy; position 8 stands for the zhuchi
     * value.
     */
    private void onClickValue(int position) {
        if (listener != null) {
            listener.onClickUserValue(position);
        }
    }

    public void initActivity(Activity activity) {
        mActivity = activity;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setIsZhuChi(boolean isZhuChi) {
        this.isAnchor = isZhuChi;
    }

    /**
     * Decodes the empty frame, seat and base images when absent or recycled by hide.
     */
    private void checkEmptyBM() {
        if (mEmptyBorBM == null || mEmptyBorBM.isRecycled()) {
            mEmptyBorBM = BitmapUtil.resToBitmap(getContext().getResources(), R.drawable.vmarry_seat_bor_empty);
        }
        if (mEmptySeatBM == null || mEmptySeatBM.isRecycled()) {
            mEmptySeatBM = BitmapUtil.resToBitmap(getContext().getResources(), R.drawable.vmarry_seat_empty);
        }
        if (mEmptyBtnBM == null || mEmptyBtnBM.isRecycled()) {
            mEmptyBtnBM = BitmapUtil.resToBitmap(getContext().getResources(), R.drawable.vmarry_seat_btm_empty);
        }
    }

    /**
     * Decodes the progress background when absent or recycled by hide.
     */
    private void checkBGMidBM() {
        if (mBgProgressBM == null || mBgProgressBM.isRecycled()) {
            mBgProgressBM = BitmapUtil.resToBitmap(getContext().getResources(), R.drawable.au_marry_mid);
        }
    }

    /**
     * 显示之前的准备动画 房主准备游戏\覆盖之前的结果开启准备
     */
    public void prepareViews(boolean isZhuChi) {
        // Full reset for a fresh round: marks the view showing, enters ready, resets the avatar
        // timestamp and empties the zhuchi seat, redraws guests from the stored maps, clears mvp,
        // couple and selection marks, and finally makes the view visible. On a hold copy only the
        // state fields and setUsers run.
        loadRealView();
        isShowing = true;
        mNowStatus = STATUS_READY;
        update_avatar_time = 0;
        this.isAnchor = isZhuChi;
        if (!isHold) {
            checkEmptyBM();

            iv_zhuchi_bor.setImageBitmap(mEmptyBorBM);
            ImageUtil.clearTag(iv_zhuchi_avatar);
            iv_zhuchi_avatar.setNeedXfer(false);
            iv_zhuchi_avatar.setImageBitmap(mEmptySeatBM);
            tv_zhuchi_name.setText("");

            checkBGMidBM();
            iv_bg_progress.setImageBitmap(mBgProgressBM);
        }

        // setUsers receives the stored maps themselves, so every seat compares equal to its old
        // occupant and setUser is skipped there; the call still updates isOnMic and the join and
        // bye buttons.
        setUsers(mMicUsers, mMicStatuses);

        // Runs after setUsers, so every guest border and base is reset to the empty images, and
        // occupied seats are then redrawn through setUser with their boy or girl frame.
        if (!isHold) {
            checkEmptyBM();
            iv_micuser1_bor.setImageBitmap(mEmptyBorBM);
            iv_micuser2_bor.setImageBitmap(mEmptyBorBM);
            iv_micuser3_bor.setImageBitmap(mEmptyBorBM);
            iv_micuser4_bor.setImageBitmap(mEmptyBorBM);
            iv_micuser5_bor.setImageBitmap(mEmptyBorBM);
            iv_micuser6_bor.setImageBitmap(mEmptyBorBM);
            iv_micuser7_bor.setImageBitmap(mEmptyBorBM);
            iv_micuser8_bor.setImageBitmap(mEmptyBorBM);

            iv_micuser1_btm.setImageBitmap(mEmptyBtnBM);
            iv_micuser2_btm.setImageBitmap(mEmptyBtnBM);
            iv_micuser3_btm.setImageBitmap(mEmptyBtnBM);
            iv_micuser4_btm.setImageBitmap(mEmptyBtnBM);
            iv_micuser5_btm.setImageBitmap(mEmptyBtnBM);
            iv_micuser6_btm.setImageBitmap(mEmptyBtnBM);
            iv_micuser7_btm.setImageBitmap(mEmptyBtnBM);
            iv_micuser8_btm.setImageBitmap(mEmptyBtnBM);
            // Only guest seats 0 to 7 are redrawn; the zhuchi seat emptied above stays empty until
            // a later call draws it.
            if (mMicUsers != null) {
                for (int i = 0; i < 8; i++) {
                    if (mMicUsers.get(i) != null) {
                        setUser(i, mMicUsers.get(i));
                    }
                }
            }
            // The anchor sees neither join nor bye in ready; anyone else starts with join, and
            // setUsers already switched it to bye if the user is seated, so this resets a seated
            // guest to join until the next setUsers.
            if (isZhuChi) {
                iv_joingame.setVisibility(INVISIBLE);
                iv_byegame.setVisibility(INVISIBLE);
            } else {
                iv_joingame.setVisibility(VISIBLE);
                iv_byegame.setVisibility(INVISIBLE);
            }
            changeAnchorStatus();
            tv_lianmai_pk_title.setText(getResources().getString(R.string.marry_title_prepare));
            // A null list is stored, so setUser adds no badges until a new list arrives.
            showMvp(null);
            clearCpInfo();
            clearSelect();
            setVisibility(VISIBLE);
        }

    }

    /**
     * 客户端继续上次的结果开始准备
     */
    public void rePrepare(boolean isZhuChi) {
        // Returns to ready while keeping seat avatars, values and the zhuchi seat as drawn; only
        // buttons, title, mvp badges, couple rows and selection marks are reset. notifyViewStatus
        // uses it when the view is already showing.
        loadRealView();
        mNowStatus = STATUS_READY;
        this.isAnchor = isZhuChi;
        if (!isHold) {
            changeAnchorStatus();
            if (isZhuChi) {
                iv_joingame.setVisibility(INVISIBLE);
                iv_byegame.setVisibility(INVISIBLE);
            } else {
                iv_joingame.setVisibility(VISIBLE);
                iv_byegame.setVisibility(INVISIBLE);
            }
            tv_lianmai_pk_title.setText(getResources().getString(R.string.marry_title_prepare));

        }
        // Called outside the hold check so a hold copy also drops its mvp list.
        showMvp(null);
        if (!isHold) {
            clearCpInfo();
            clearSelect();
            setVisibility(VISIBLE);
        }
    }

    /**
     * 是否可以恢复值
     */
    public boolean canRestoreValue() {
        // True only in public and end; false in ready, start and over.
        if (mNowStatus == STATUS_PUBLIC) {
            return true;
        }

        if (mNowStatus == STATUS_END) {
            return true;
        }
        return false;
    }


    /**
     * 是否可以恢复选择
     */
    public boolean canRestoreChoose() {
        // True only in start, the phase in which choose buttons are shown.
        if (mNowStatus == STATUS_START) {
            return true;
        }

        return false;
    }


    public View getBottomView() {
        return controlRL;
    }

    /**
     * The anchor's buttons follow changeAnchorStatus. For anyone else the four anchor buttons are
     * hidden and only join or bye can show, only in ready: join while off a seat, bye while
     * seated.
     */
    private void changeSelfStatus(boolean isOnmin) {//上下麦状态变化
        if (isHold) {
            return;
        }
        if (isAnchor) {
            changeAnchorStatus();
        } else {
            iv_startgame.setVisibility(INVISIBLE);
            iv_public.setVisibility(INVISIBLE);
            iv_again_game.setVisibility(INVISIBLE);
            iv_start_wedding.setVisibility(INVISIBLE);
            if (mNowStatus == STATUS_READY) {
                if (isOnmin) {
                    iv_joingame.setVisibility(INVISIBLE);
                    iv_byegame.setVisibility(VISIBLE);
                } else {
                    iv_joingame.setVisibility(VISIBLE);
                    iv_byegame.setVisibility(INVISIBLE);
                }
            } else {//不在准备状态
                iv_joingame.setVisibility(INVISIBLE);
                iv_byegame.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Gives the anchor one control per phase: start in ready, public in start, wedding in public,
     * again in end and over. Non-anchors get none of these four, and their join and bye are left
     * as they were.
     */
    private void changeAnchorStatus() {
        if (isHold) {
            return;
        }
        if (isAnchor) {
            iv_joingame.setVisibility(INVISIBLE);
            iv_byegame.setVisibility(INVISIBLE);
            if (mNowStatus == STATUS_READY) {
                iv_startgame.setVisibility(VISIBLE);
                iv_public.setVisibility(INVISIBLE);
                iv_again_game.setVisibility(INVISIBLE);
                iv_start_wedding.setVisibility(INVISIBLE);
            } else if (mNowStatus == STATUS_START) {
                iv_startgame.setVisibility(INVISIBLE);
                iv_public.setVisibility(VISIBLE);
                iv_again_game.setVisibility(INVISIBLE);
                iv_start_wedding.setVisibility(INVISIBLE);
            } else if (mNowStatus == STATUS_PUBLIC) {
                iv_startgame.setVisibility(INVISIBLE);
                iv_public.setVisibility(INVISIBLE);
                iv_start_wedding.setVisibility(VISIBLE);
                iv_again_game.setVisibility(INVISIBLE);
            } else if (mNowStatus == STATUS_END) {
                iv_startgame.setVisibility(INVISIBLE);
                iv_public.setVisibility(INVISIBLE);
                iv_start_wedding.setVisibility(INVISIBLE);
                iv_again_game.setVisibility(VISIBLE);
            } else {
                iv_startgame.setVisibility(INVISIBLE);
                iv_public.setVisibility(INVISIBLE);
                iv_start_wedding.setVisibility(INVISIBLE);
                iv_again_game.setVisibility(VISIBLE);
            }
        } else {
            iv_startgame.setVisibility(INVISIBLE);
            iv_public.setVisibility(INVISIBLE);
            iv_again_game.setVisibility(INVISIBLE);
            iv_start_wedding.setVisibility(INVISIBLE);
        }
    }

    /**
     * 刷新现在在麦上的用户，只在准备状态生效
     */
    public void refreshUsers(HashMap<Integer, MicStatusInfo.User> users, HashMap<Integer, String> statuses) {
        // Seats are redrawn only in ready; in later phases the call only inflates, leaving both
        // the seats and mMicUsers as they were.
        loadRealView();
        if (mNowStatus == STATUS_READY) {
            setUsers(users, statuses);
        }

    }

    /**
     * 是否可以发送准备
     */
    public boolean canSendPrepare() {
        // True only in ready.
        if (mNowStatus == STATUS_READY) {
            return true;
        }
        return false;
    }

    /**
     * 切换为准备状态
     */
    public void readyStatus() {
        // Stores the phase only; nothing is redrawn until notifyViewStatus.
        mNowStatus = STATUS_READY;
    }

    /**
     * 切换为开始状态
     */
    public void startStatus() {
        // Stores the phase only; startMarryLove or notifyViewStatus draws it.
        mNowStatus = STATUS_START;
    }

    public void publicStatus() {
        mNowStatus = STATUS_PUBLIC;
    }

    public void endStatus() {
        mNowStatus = STATUS_END;
    }

    public void overStatus() {
        mNowStatus = STATUS_OVER;
    }

    /**
     * Applies mNowStatus to the views, so callers set the phase first and then call this. In end
     * with restore info, the couple rows are drawn first without the heart, since isRestore skips
     * it, and then the wedding. Over draws nothing. A non-null listener then receives a
     * VoiceMarryStatus whose canShowWait follows canShowMicWait.
     */
    public void notifyViewStatus(boolean isZhuChi, MarryLoveResultInfo info, MarryEndInfo endinfo) {
        loadRealView();
        if (!isHold) {
            checkBGMidBM();
            iv_bg_progress.setImageBitmap(mBgProgressBM);
        }
        VoiceMarryStatus status = new VoiceMarryStatus();
        switch (mNowStatus) {
            case STATUS_READY://准备
                // A view already showing keeps its seats through rePrepare; a first show runs the
                // full prepareViews.
                if (isShowing) {
                    rePrepare(isZhuChi);
                } else {
                    prepareViews(isZhuChi);
                }
                break;
            case STATUS_START://开始
                startMarryLove();
                break;
            case STATUS_PUBLIC://公布
                publicMarryLove(info);
                break;
            case STATUS_END:
                if (info != null && info.isRestore) {
                    publicMarryLove(info);
                }
                startWedding(endinfo);
                break;
            case STATUS_OVER://结束
                break;
        }
        status.canShowWait = canShowMicWait();
        if (listener != null) {
            listener.onStatusChange(status);
        }
    }

    /**
     * True only in ready and over; notifyViewStatus passes it on as canShowWait.
     */
    public boolean canShowMicWait() {
        if (mNowStatus == STATUS_READY) {
            return true;
        }
        if (mNowStatus == STATUS_OVER) {
            return true;
        }
        return false;
    }


    /**
     * Start phase: the anchor swaps start for public, guests lose join and bye, the title changes,
     * and seated guests get choose buttons on every other occupied seat. A hold copy returns
     * before any of this.
     */
    public void startMarryLove() {
        if (isHold) {
            return;
        }
        loadRealView();

        if (isAnchor) {
            iv_startgame.setVisibility(INVISIBLE);
            iv_public.setVisibility(VISIBLE);
        } else {
            iv_joingame.setVisibility(INVISIBLE);
            iv_byegame.setVisibility(INVISIBLE);
        }
        tv_lianmai_pk_title.setText(getResources().getString(R.string.marry_title_select));
        showChooseBtns();
    }

    /**
     * Only a seated non-anchor in start gets buttons; showChooseBtn then skips empty seats and the
     * user's own seat.
     */
    private void showChooseBtns() {
        if (isAnchor) {
            return;
        }
        if (!isOnMic()) {
            return;
        }
        if (mNowStatus != STATUS_START) {
            return;
        }
        showChooseBtn(0);
        showChooseBtn(1);
        showChooseBtn(2);
        showChooseBtn(3);
        showChooseBtn(4);
        showChooseBtn(5);
        showChooseBtn(6);
        showChooseBtn(7);
    }

    /**
     * Clears the selection layer, meaning the own lover mark, chosen labels, choose buttons and
     * their bitmaps, before showing the result, so the couple rows replace it. A null info clears
     * the couple rows instead.
     */
    public void publicMarryLove(MarryLoveResultInfo info) {
        loadRealView();
        clearSelfLover();
        clearSelect();
        clearChooseBtn();
        if (!isHold) {
            if (isAnchor) {
                iv_public.setVisibility(INVISIBLE);
                iv_start_wedding.setVisibility(VISIBLE);
            }
        }
        showLoverAnimation(info);
        if (!isHold) {
            tv_lianmai_pk_title.setText(getResources().getString(R.string.marry_title_public));
        }
    }

    /**
     * Drops the couple queue and stops the heart animation before the wedding. When info names
     * neither partner no wedding plays; a null info also plays nothing, though buttons and title
     * still update.
     */
    public void startWedding(MarryEndInfo info) {
        loadRealView();
        mLovers = null;
        stopLoverAnimation();
        if (!isHold) {
            if (isAnchor) {
                iv_start_wedding.setVisibility(INVISIBLE);
                iv_again_game.setVisibility(VISIBLE);
            }
            tv_lianmai_pk_title.setText(getResources().getString(R.string.marry_title_wedding));
        }
        if (info != null && StringUtil.isEmptyOrNull(info.useridA) && StringUtil.isEmptyOrNull(info.useridB)) {//没有达成情侣关系
            return;
        }

        if (!isHold) {
            if (info != null) {
                // Fixes update_avatar_time first so both partners' avatar URLs carry the same
                // value.
                checkAvatarTime();
                ImageUtil.showUrl(getContext(), iv_ani_avatar_a, NetConfig.getAvatar(info.useridA, String.valueOf(update_avatar_time)));
                ImageUtil.showUrl(getContext(), iv_ani_avatar_b, NetConfig.getAvatar(info.useridB, String.valueOf(update_avatar_time)));
                playWeddingSvga();
            }
        }
    }

    /**
     * Decodes the wedding animation from assets on each call; the shared completion shows it once
     * decoded.
     */
    private void playWeddingSvga() {
        if (isHold) {
            return;
        }
        if (mSVGAParser == null) {
            mSVGAParser = new SVGAParser(getContext());
        }
        mSVGAParser.decodeFromAssets("marry/marry_wedding.svga", newParseCompletion());
    }

    private SVGAParser.ParseCompletion parseCompletion;

    /**
     * One completion is made and reused for every wedding decode. It resets the couple frame to
     * full alpha and scale, since the heart animation may have left it faded or scaled, then plays
     * the animation once with the finish callback attached.
     */
    private SVGAParser.ParseCompletion newParseCompletion() {
        if (parseCompletion == null) {
            parseCompletion = new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    loverLargeRL.setVisibility(VISIBLE);
                    loverLargeRL.setAlpha(1.0f);
                    loverLargeRL.setScaleX(1.0f);
                    loverLargeRL.setScaleY(1.0f);
                    marry_wedding_svga.setVisibility(VISIBLE);
                    mShowingSvgaEntity = svgaVideoEntity;
                    marry_wedding_svga.setVideoItem(svgaVideoEntity);
                    marry_wedding_svga.setLoops(1);
                    marry_wedding_svga.setClearsAfterStop(true);
                    marry_wedding_svga.startAnimation();
                    marry_wedding_svga.setCallback(newSvgaCallback());
                }

                @Override
                public void onError() {

                }
            };
        }
        return parseCompletion;
    }

    /**
     * After the single loop the couple frame and player are hidden and the entity is released,
     * keeping mShowingSvgaEntity null while nothing plays.
     */
    private SVGACallback newSvgaCallback() {
        if (svgaCallback == null) {
            svgaCallback = new SVGACallback() {
                @Override
                public void onPause() {

                }

                @Override
                public void onFinished() {
                    loverLargeRL.setVisibility(INVISIBLE);
                    marry_wedding_svga.setVisibility(INVISIBLE);
                    if (mShowingSvgaEntity != null) {
                        mShowingSvgaEntity.release();
                        mShowingSvgaEntity = null;
                    }
                }

                @Override
                public void onRepeat() {

                }

                @Override
                public void onStep(int i, double v) {

                }
            };
        }
        return svgaCallback;
    }


    private SVGACallback svgaCallback;


    public void setVoicing(boolean voicing) {
        isVoicing = voicing;
    }

    public boolean isVoicing() {
        return isVoicing;
    }

    public boolean isCanMic() {
        return isCanMic;
    }

    /**
     * Losing the right to speak also drops isVoicing, so a muted user is never left marked as
     * speaking.
     */
    public void setCanMic(boolean canMic) {
        this.isCanMic = canMic;
        if (!canMic) {
            setVoicing(false);
        }
    }

    public boolean isOnMic() {
        return isOnMic;
    }

    /**
     * Returned as a string; showChooseBtn compares String.valueOf(position) against it.
     */
    public String getSelfIndex() {
        return String.valueOf(selfIndex);
    }

    /**
     * Merges a seat-index to status map into mMicStatuses and redraws only seats whose status
     * changed. A null status restores the seat; otherwise voice starts or stops the wave, a mute
     * or unmute of the current user's seat updates isCanMic, a lock draws the lock, and a status
     * that is neither lock nor voice redraws the occupant.
     */
    public void setMicStatuses(HashMap<Integer, String> mics) {
        loadRealView();
        if (mMicStatuses == null) {
            mMicStatuses = new HashMap<>();
        }

        // A null map stops every guest wave, redraws each guest seat unlocked and empties the
        // stored statuses; the zhuchi seat is left as is.
        if (mics == null) {//全部清空
            clearStatuses();
            mMicStatuses.clear();
        } else {
            // getMaxIndex is 9, so the zhuchi status at index 8 is handled too; lockPosition draws
            // nothing for that index.
            for (int i = 0; i < getMaxIndex(); i++) {
                boolean isSelf = false;

                if (mMicUsers != null) {
                    MicStatusInfo.User user = mMicUsers.get(i);
                    if (user != null) {
                        // The current user's seat is found by comparing the occupant id with the
                        // cached user id.
                        isSelf = user.userid.equals(UserCache.getInstance().getCache().userid);
                    }
                }

                String oldMC = mMicStatuses.get(i);
                String newMC = mics.get(i);
                // When shouldIgnore rejects the pair, the stored status is also left unchanged.
                if (MicStatusInfo.shouldIgnore(oldMC, newMC)) {
                    continue;
                }
                mMicStatuses.put(i, newMC);
                if (newMC == null) {
                    restoreStatus(i);
                } else {
                    // Equal strings are skipped, so sending the same map again causes no redraw.
                    if (oldMC == null || !oldMC.equals(newMC)) {
                        if (MicStatusInfo.isVoice(newMC)) {
                            startShengBo(i);
                        } else {
                            stopShengBo(i);
                        }
                        if (MicStatusInfo.isMute(newMC)) {//禁麦

                            // A hold copy has no listener path, so the mute goes to RoomService
                            // when it is valid and to FloatActionController otherwise.
                            if (isSelf) {//如果是自已禁麦了
                                setCanMic(false);//设置为不能麦了
                                if (isHold) {
                                    if (RoomService.valied()) {
                                        RoomService.getInstance().muteSelf();
                                    } else {
                                        FloatActionController.getInstance().muteSelf();
                                    }
                                } else {
                                    if (listener != null) {
                                        listener.onSelfMuteChange(true);
                                    }
                                }
                            }

                        } else {
                            if (isSelf) {//如果是自已没有被禁麦
                                setCanMic(true);//设置为能麦了
                                if (listener != null) {
                                    listener.onSelfMuteChange(false);
                                }
                            }
                        }
                        // A voicing, unlocked seat keeps its current look; only a status that is
                        // neither locked nor voicing redraws through unLockPosition.
                        if (MicStatusInfo.isLock(newMC)) {//加锁了
                            lockPosition(i);
                        } else if (!MicStatusInfo.isVoice(newMC)) {//不加锁也不说话就恢复
                            unLockPosition(i);
                        }
                    }
                }
            }
        }
    }


    /**
     * Stops every guest wave and redraws each guest seat from mMicUsers; the zhuchi seat is not
     * touched.
     */
    public void clearStatuses() {
        if (isHold) {
            return;
        }
        restoreStatus(0);
        restoreStatus(1);
        restoreStatus(2);
        restoreStatus(3);
        restoreStatus(4);
        restoreStatus(5);
        restoreStatus(6);
        restoreStatus(7);
    }

    /**
     * Puts a seat back to its unlocked look: wave stopped, then the occupant or the empty seat
     * drawn.
     */
    public void restoreStatus(int index) {
        if (isHold) {
            return;
        }
        stopShengBo(index);
        unLockPosition(index);
    }

    private void checkLockBM() {
        if (isHold) {
            return;
        }
        if (mLockBM == null || mLockBM.isRecycled()) {
            mLockBM = BitmapUtil.resToBitmap(getResources(), R.drawable.teampk_lock_left);
        }
    }

    /**
     * Draws a locked seat: lock image as avatar with the xfer mask off, placeholder name, empty
     * frame and base, wave stopped, value hidden and mvp badge removed. Index 2 draws on the user5
     * views, following the class table.
     */
    private void lockPosition(int index) {
        if (isHold) {
            return;
        }
        hideMvp(index);
        checkEmptyBM();
        switch (index) {
            case 0:
                checkLockBM();
                tv_micuser1_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                ImageUtil.clearTag(iv_micuser1_avatar);
                iv_micuser1_avatar.setNeedXfer(false);
                iv_micuser1_avatar.setImageBitmap(mLockBM);
                stopShengBo(0);
                iv_micuser1_bor.setImageBitmap(mEmptyBorBM);
                iv_micuser1_btm.setImageBitmap(mEmptyBtnBM);
                if (micuser1_valueLL != null) {
                    micuser1_valueLL.setVisibility(INVISIBLE);
                }
                break;
            case 1:

                checkLockBM();
                tv_micuser2_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                ImageUtil.clearTag(iv_micuser2_avatar);
                iv_micuser2_avatar.setNeedXfer(false);
                iv_micuser2_avatar.setImageBitmap(mLockBM);
                stopShengBo(1);
                iv_micuser2_bor.setImageBitmap(mEmptyBorBM);
                iv_micuser2_btm.setImageBitmap(mEmptyBtnBM);
                if (micuser2_valueLL != null) {
                    micuser2_valueLL.setVisibility(INVISIBLE);
                }
                break;
            case 2:

                checkLockBM();
                tv_micuser5_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                ImageUtil.clearTag(iv_micuser5_avatar);
                iv_micuser5_avatar.setNeedXfer(false);
                iv_micuser5_avatar.setImageBitmap(mLockBM);
                stopShengBo(2);
                iv_micuser5_bor.setImageBitmap(mEmptyBorBM);
                iv_micuser5_btm.setImageBitmap(mEmptyBtnBM);
                if (micuser5_valueLL != null) {
                    micuser5_valueLL.setVisibility(INVISIBLE);
                }
                break;
            case 3:

                checkLockBM();
                tv_micuser6_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                ImageUtil.clearTag(iv_micuser6_avatar);
                iv_micuser6_avatar.setNeedXfer(false);
                iv_micuser6_avatar.setImageBitmap(mLockBM);
                stopShengBo(3);
                iv_micuser6_bor.setImageBitmap(mEmptyBorBM);
                iv_micuser6_btm.setImageBitmap(mEmptyBtnBM);
                if (micuser6_valueLL != null) {
                    micuser6_valueLL.setVisibility(INVISIBLE);
                }
                break;
            case 4:

                checkLockBM();
                tv_micuser3_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                ImageUtil.clearTag(iv_micuser3_avatar);
                iv_micuser3_avatar.setNeedXfer(false);
                iv_micuser3_avatar.setImageBitmap(mLockBM);
                stopShengBo(4);
                iv_micuser3_bor.setImageBitmap(mEmptyBorBM);
                iv_micuser3_btm.setImageBitmap(mEmptyBtnBM);
                if (micuser3_valueLL != null) {
                    micuser3_valueLL.setVisibility(INVISIBLE);
                }
                break;

            case 5:

                checkLockBM();
                tv_micuser4_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                ImageUtil.clearTag(iv_micuser4_avatar);
                iv_micuser4_avatar.setNeedXfer(false);
                iv_micuser4_avatar.setImageBitmap(mLockBM);
                stopShengBo(5);
                iv_micuser4_bor.setImageBitmap(mEmptyBorBM);
                iv_micuser4_btm.setImageBitmap(mEmptyBtnBM);
                if (micuser4_valueLL != null) {
                    micuser4_valueLL.setVisibility(INVISIBLE);
                }
                break;
            case 6:

                checkLockBM();
                tv_micuser7_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                ImageUtil.clearTag(iv_micuser7_avatar);
                iv_micuser7_avatar.setNeedXfer(false);
                iv_micuser7_avatar.setImageBitmap(mLockBM);
                stopShengBo(6);
                iv_micuser7_bor.setImageBitmap(mEmptyBorBM);
                iv_micuser7_btm.setImageBitmap(mEmptyBtnBM);
                if (micuser7_valueLL != null) {
                    micuser7_valueLL.setVisibility(INVISIBLE);
                }
                break;
            case 7:
                checkLockBM();
                tv_micuser8_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                ImageUtil.clearTag(iv_micuser8_avatar);
                iv_micuser8_avatar.setNeedXfer(false);
                iv_micuser8_avatar.setImageBitmap(mLockBM);
                stopShengBo(7);
                iv_micuser8_bor.setImageBitmap(mEmptyBorBM);
                iv_micuser8_btm.setImageBitmap(mEmptyBtnBM);
                if (micuser8_valueLL != null) {
                    micuser8_valueLL.setVisibility(INVISIBLE);
                }
                break;
        }
    }

    /**
     * Redraws the stored occupant, or the empty seat when there is none or no map yet.
     */
    private void unLockPosition(int index) {
        if (isHold) {
            return;
        }
        if (mMicUsers != null) {
            MicStatusInfo.User user = mMicUsers.get(index);
            if (user != null) {
                setUser(index, mMicUsers.get(index));
                return;
            }
        }

        removeUser(index);
    }

    /**
     * Ignored until prepareViews has shown the view. Each seat 0 to 8 gets its value and an absent
     * or empty one shows "0", so a null map resets every label to "0". The given map is kept by
     * reference.
     */
    public void setValues(HashMap<Integer, String> values) {
        if (!isShowing) {
            return;
        }
        this.mMicValues = values;
        if (values == null) {
            mMicValues = new HashMap<>();
        }
        for (int i = 0; i < getMaxIndex(); i++) {
            String value = mMicValues.get(i);
            setValue(i, value);
        }
    }

    /**
     * Index i writes to micuser(i+1)'s label and 8 to the zhuchi label, unlike the seat table; a
     * hold copy writes nothing.
     */
    private void setValue(int index, String value) {
        switch (index) {
            case 0:
                if (!isHold && tv_micuser1_value != null) {
                    if (StringUtil.isEmptyOrNull(value)) {
                        tv_micuser1_value.setText("0");
                    } else {
                        tv_micuser1_value.setText(value);
                    }
                }
                break;
            case 1:
                if (!isHold && tv_micuser2_value != null) {
                    if (StringUtil.isEmptyOrNull(value)) {
                        tv_micuser2_value.setText("0");
                    } else {
                        tv_micuser2_value.setText(value);
                    }
                }
                break;
            case 2:
                if (!isHold && tv_micuser3_value != null) {
                    if (StringUtil.isEmptyOrNull(value)) {
                        tv_micuser3_value.setText("0");
                    } else {
                        tv_micuser3_value.setText(value);
                    }
                }
                break;
            case 3:
                if (!isHold && tv_micuser4_value != null) {
                    if (StringUtil.isEmptyOrNull(value)) {
                        tv_micuser4_value.setText("0");
                    } else {
                        tv_micuser4_value.setText(value);
                    }
                }
                break;
            case 4:
                if (!isHold && tv_micuser5_value != null) {
                    if (StringUtil.isEmptyOrNull(value)) {
                        tv_micuser5_value.setText("0");
                    } else {
                        tv_micuser5_value.setText(value);
                    }
                }
                break;
            case 5:
                if (!isHold && tv_micuser6_value != null) {
                    if (StringUtil.isEmptyOrNull(value)) {
                        tv_micuser6_value.setText("0");
                    } else {
                        tv_micuser6_value.setText(value);
                    }
                }
                break;
            case 6:
                if (!isHold && tv_micuser7_value != null) {
                    if (StringUtil.isEmptyOrNull(value)) {
                        tv_micuser7_value.setText("0");
                    } else {
                        tv_micuser7_value.setText(value);
                    }
                }
                break;
            case 7:
                if (!isHold && tv_micuser8_value != null) {
                    if (StringUtil.isEmptyOrNull(value)) {
                        tv_micuser8_value.setText("0");
                    } else {
                        tv_micuser8_value.setText(value);
                    }
                }
                break;
            case 8:
                if (!isHold && tv_zhuchi_value != null) {
                    if (StringUtil.isEmptyOrNull(value)) {
                        tv_zhuchi_value.setText("0");
                    } else {
                        tv_zhuchi_value.setText(value);
                    }
                }
                break;
        }
    }

    /**
     * Copies every index 0 to 8 into mMicUsers, redraws seats whose occupant id changed, and
     * clears emptied seats only when statuses says they are unlocked. It then decides whether the
     * current user sits anywhere and, unless that user is the recorded zhuchi, updates isOnMic and
     * the join and bye buttons and reports a change once. A null map clears guest seats 0 to 7 and
     * the map.
     */
    public void setUsers(HashMap<Integer, MicStatusInfo.User> users, HashMap<Integer, String> statuses) {
        loadRealView();
        boolean isSelfOnMin = false;
        if (mMicUsers == null) {
            mMicUsers = new HashMap<>();
        }
        if (users == null) {//全部清空
            clearUsers();
            mMicUsers.clear();
        } else {
            for (int i = 0; i < getMaxIndex(); i++) {
                MicStatusInfo.User oldUser = null;
                if (mMicUsers != null) {
                    oldUser = mMicUsers.get(i);
                }
                MicStatusInfo.User newUser = users.get(i);
                mMicUsers.put(i, newUser);
                if (newUser == null) {
                    // A locked seat keeps its lock image; with statuses null the emptied seat is
                    // not redrawn here.
                    if (statuses != null) {//看这个位置是否被锁了，锁了就不能显示为空位
                        String newMC = statuses.get(i);
                        if (!MicStatusInfo.isLock(newMC)) {
                            removeUser(i);
                        }
                    }
                } else {
                    // The search covers index 8 too, so a current user in the map's zhuchi slot
                    // also counts as seated and sets selfIndex to 8.
                    if (newUser.userid.equals(UserCache.getInstance().getCache().userid)) {
                        isSelfOnMin = true;
                        selfIndex = i;
                    }

                    // Only a changed user id triggers a redraw, so a new name or gender for the
                    // same id is not drawn by this call.
                    if (oldUser == null || !newUser.userid.equals(oldUser.userid)) {
                        setUser(i, newUser);
                    }
                }
            }
        }

        // When the current user is the zhuchi, seat state is tracked by setZhuChi, so isOnMic is
        // left alone here.
        if (UserCache.getInstance().getCache().userid.equals(mZhuChiUserId)) {//主持人不用处理

        } else {
            isOnMic = isSelfOnMin;
            changeSelfStatus(isSelfOnMin);
            // Example: seated last time and absent now gives isLastOnMic true and isOnMic false; a
            // full view calls onSelfStautsChange(false), a hold copy calls xiaMaiSelf.
            if (isLastOnMic != isOnMic) {//上下麦的是自已了
                if (isHold) {
                    if (!isOnMic) {
                        if (RoomService.valied()) {
                            RoomService.getInstance().xiaMaiSelf();
                        } else {
                            FloatActionController.getInstance().xiaMaiSelf();
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onSelfStautsChange(isOnMic);
                    }
                }
            }
            isLastOnMic = isOnMic;
        }
    }

    /**
     * Decodes the boy frame and base when absent or recycled; hold copies skip it.
     */
    private void checkBoyBm() {
        if (isHold) {
            return;
        }
        if (mBoyBorBM == null || mBoyBorBM.isRecycled()) {
            mBoyBorBM = BitmapUtil.resToBitmap(getResources(), R.drawable.marry_seat_bor_boy);
        }
        if (mBoyBtmBM == null || mBoyBtmBM.isRecycled()) {
            mBoyBtmBM = BitmapUtil.resToBitmap(getResources(), R.drawable.marry_seat_btm_boy);
        }
    }

    private void checkGirlBm() {
        if (isHold) {
            return;
        }
        if (mGirlBorBM == null || mGirlBorBM.isRecycled()) {
            mGirlBorBM = BitmapUtil.resToBitmap(getResources(), R.drawable.marry_seat_bor_girl);
        }
        if (mGirlBtmBM == null || mGirlBtmBM.isRecycled()) {
            mGirlBtmBM = BitmapUtil.resToBitmap(getResources(), R.drawable.marry_seat_btm_girl);
        }
    }

    public String getZhuChiUserid() {
        return mZhuChiUserId;
    }

    /**
     * True once setZhuChi has recorded a non-empty id.
     */
    public boolean hasZhuChi() {
        return !StringUtil.isEmptyOrNull(mZhuChiUserId);
    }

    /**
     * Records the zhuchi and tracks whether the current user gained or lost that seat. Only a
     * change counts: becoming zhuchi sets isOnMic true and reports it; losing it sets isOnMic
     * false, and a hold copy then calls xiaMaiSelf. A null id never matches the current user.
     */
    public void setZhuChi(String userid, String usernumber) {
        boolean lastIschuchi = UserCache.getInstance().getCache().userid.equals(mZhuChiUserId);
        mZhuChiUserId = userid;
        mZhuChiUserNumber = usernumber;
        boolean isChuChi = UserCache.getInstance().getCache().userid.equals(mZhuChiUserId);
        if (lastIschuchi != isChuChi) {
            isOnMic = isChuChi;
            if (isHold) {
                if (!isOnMic) {
                    if (RoomService.valied()) {
                        RoomService.getInstance().xiaMaiSelf();
                    } else {
                        FloatActionController.getInstance().xiaMaiSelf();
                    }
                }
            } else {
                if (listener != null) {
                    listener.onSelfStautsChange(isOnMic);
                }
            }
        }
        isLastOnMic = isOnMic;
    }

    /**
     * Goes through setZhuChi first, so a current user who held the seat is reported as leaving,
     * then draws the empty zhuchi seat and hides its value.
     */
    public void clearZhuChi() {
        setZhuChi(null, null);
        if (!isHold) {
            checkEmptyBM();
            ImageUtil.clearTag(iv_zhuchi_avatar);
            iv_zhuchi_avatar.setNeedXfer(false);
            iv_zhuchi_avatar.setImageBitmap(mEmptySeatBM);
            iv_zhuchi_bor.setImageBitmap(mEmptyBorBM);
            tv_zhuchi_name.setText("");
            if (zhuchi_valueLL != null) {
                zhuchi_valueLL.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Reads mZhuChiUserId, so setZhuChi must run first, as setUser does for seat 8. The avatar
     * gets the xfer mask that empty and locked seats switch off.
     */
    public void showZhuChiInfo(String avatarTime, String nickname) {
        if (isHold) {
            return;
        }
        loadRealView();
        iv_zhuchi_avatar.setVisibility(VISIBLE);
        iv_zhuchi_avatar.setNeedXfer(true);
        ImageUtil.showUrl(getContext(), iv_zhuchi_avatar, NetConfig.getAvatar(mZhuChiUserId, avatarTime));
        tv_zhuchi_name.setText(nickname);

        changeAnchorStatus();
        if (zhuchi_valueLL != null) {
            zhuchi_valueLL.setVisibility(VISIBLE);
        }
    }


    /**
     * Draws one occupant with the boy or girl frame and base, shows the value, stops any wave left
     * from the previous occupant, and puts back the mvp badge when the user is in mMvpUserids.
     * Seat 8 also records the zhuchi through setZhuChi, which runs even on a hold copy.
     */
    private void setUser(int index, MicStatusInfo.User userInfo) {
        if (!ListUtil.isEmptyOrNull(mMvpUserids) && mMvpUserids.contains(userInfo.userid)) {//mvp
            showMvp(index);
        }

        // Frame bitmaps are decoded before the switch so every branch can use them; on a hold copy
        // both checks return early.
        if (userInfo.isBoy()) {
            checkBoyBm();
        } else {
            checkGirlBm();
        }

        switch (index) {
            case 0:
                if (!isHold) {
                    tv_micuser1_name.setText(userInfo.nickname);
                    iv_micuser1_avatar.setNeedXfer(true);
                    ImageUtil.showUrl(getContext(), iv_micuser1_avatar, userInfo.getAvatar());
                    if (userInfo.isBoy()) {
                        iv_micuser1_bor.setImageBitmap(mBoyBorBM);
                        iv_micuser1_btm.setImageBitmap(mBoyBtmBM);
                    } else {
                        iv_micuser1_bor.setImageBitmap(mGirlBorBM);
                        iv_micuser1_btm.setImageBitmap(mGirlBtmBM);
                    }
                    stopShengBo(0);
                    if (micuser1_valueLL != null) {
                        micuser1_valueLL.setVisibility(VISIBLE);
                    }
                }
                break;
            case 1:
                if (!isHold) {
                    tv_micuser2_name.setText(userInfo.nickname);
                    iv_micuser2_avatar.setNeedXfer(true);
                    ImageUtil.showUrl(getContext(), iv_micuser2_avatar, userInfo.getAvatar());
                    if (userInfo.isBoy()) {
                        iv_micuser2_bor.setImageBitmap(mBoyBorBM);
                        iv_micuser2_btm.setImageBitmap(mBoyBtmBM);
                    } else {
                        iv_micuser2_bor.setImageBitmap(mGirlBorBM);
                        iv_micuser2_btm.setImageBitmap(mGirlBtmBM);
                    }
                    stopShengBo(1);
                    if (micuser2_valueLL != null) {
                        micuser2_valueLL.setVisibility(VISIBLE);
                    }
                }
                break;
            case 2:
                if (!isHold) {
                    tv_micuser5_name.setText(userInfo.nickname);
                    iv_micuser5_avatar.setNeedXfer(true);
                    ImageUtil.showUrl(getContext(), iv_micuser5_avatar, userInfo.getAvatar());
                    if (userInfo.isBoy()) {
                        iv_micuser5_bor.setImageBitmap(mBoyBorBM);
                        iv_micuser5_btm.setImageBitmap(mBoyBtmBM);
                    } else {
                        iv_micuser5_bor.setImageBitmap(mGirlBorBM);
                        iv_micuser5_btm.setImageBitmap(mGirlBtmBM);
                    }
                    stopShengBo(2);
                    if (micuser5_valueLL != null) {
                        micuser5_valueLL.setVisibility(VISIBLE);
                    }
                }
                break;
            case 3:
                if (!isHold) {
                    tv_micuser6_name.setText(userInfo.nickname);
                    iv_micuser6_avatar.setNeedXfer(true);
                    ImageUtil.showUrl(getContext(), iv_micuser6_avatar, userInfo.getAvatar());
                    if (userInfo.isBoy()) {
                        iv_micuser6_bor.setImageBitmap(mBoyBorBM);
                        iv_micuser6_btm.setImageBitmap(mBoyBtmBM);
                    } else {
                        iv_micuser6_bor.setImageBitmap(mGirlBorBM);
                        iv_micuser6_btm.setImageBitmap(mGirlBtmBM);
                    }
                    stopShengBo(3);
                    if (micuser6_valueLL != null) {
                        micuser6_valueLL.setVisibility(VISIBLE);
                    }
                }
                break;
            case 4:
                if (!isHold) {
                    tv_micuser3_name.setText(userInfo.nickname);
                    iv_micuser3_avatar.setNeedXfer(true);
                    ImageUtil.showUrl(getContext(), iv_micuser3_avatar, userInfo.getAvatar());
                    if (userInfo.isBoy()) {
                        iv_micuser3_bor.setImageBitmap(mBoyBorBM);
                        iv_micuser3_btm.setImageBitmap(mBoyBtmBM);
                    } else {
                        iv_micuser3_bor.setImageBitmap(mGirlBorBM);
                        iv_micuser3_btm.setImageBitmap(mGirlBtmBM);
                    }
                    stopShengBo(4);
                    if (micuser3_valueLL != null) {
                        micuser3_valueLL.setVisibility(VISIBLE);
                    }
                }
                break;
            case 5:
                if (!isHold) {
                    tv_micuser4_name.setText(userInfo.nickname);
                    iv_micuser4_avatar.setNeedXfer(true);
                    ImageUtil.showUrl(getContext(), iv_micuser4_avatar, userInfo.getAvatar());
                    if (userInfo.isBoy()) {
                        iv_micuser4_bor.setImageBitmap(mBoyBorBM);
                        iv_micuser4_btm.setImageBitmap(mBoyBtmBM);
                    } else {
                        iv_micuser4_bor.setImageBitmap(mGirlBorBM);
                        iv_micuser4_btm.setImageBitmap(mGirlBtmBM);
                    }
                    stopShengBo(5);
                    if (micuser4_valueLL != null) {
                        micuser4_valueLL.setVisibility(VISIBLE);
                    }
                }
                break;
            case 6:
                if (!isHold) {
                    tv_micuser7_name.setText(userInfo.nickname);
                    iv_micuser7_avatar.setNeedXfer(true);
                    ImageUtil.showUrl(getContext(), iv_micuser7_avatar, userInfo.getAvatar());
                    if (userInfo.isBoy()) {
                        iv_micuser7_bor.setImageBitmap(mBoyBorBM);
                        iv_micuser7_btm.setImageBitmap(mBoyBtmBM);
                    } else {
                        iv_micuser7_bor.setImageBitmap(mGirlBorBM);
                        iv_micuser7_btm.setImageBitmap(mGirlBtmBM);
                    }
                    stopShengBo(6);
                    if (micuser7_valueLL != null) {
                        micuser7_valueLL.setVisibility(VISIBLE);
                    }
                }
                break;
            case 7:
                if (!isHold) {
                    tv_micuser8_name.setText(userInfo.nickname);
                    iv_micuser8_avatar.setNeedXfer(true);
                    ImageUtil.showUrl(getContext(), iv_micuser8_avatar, userInfo.getAvatar());
                    if (userInfo.isBoy()) {
                        iv_micuser8_bor.setImageBitmap(mBoyBorBM);
                        iv_micuser8_btm.setImageBitmap(mBoyBtmBM);
                    } else {
                        iv_micuser8_bor.setImageBitmap(mGirlBorBM);
                        iv_micuser8_btm.setImageBitmap(mGirlBtmBM);
                    }
                    stopShengBo(7);
                    if (micuser8_valueLL != null) {
                        micuser8_valueLL.setVisibility(VISIBLE);
                    }
                }
                break;
            case 8:
                setZhuChi(userInfo.userid, userInfo.usernumber);
                if (!isHold) {
                    checkAvatarTime();
                    showZhuChiInfo(String.valueOf(update_avatar_time), userInfo.nickname);
                    if (userInfo.isBoy()) {
                        iv_zhuchi_bor.setImageBitmap(mBoyBorBM);
                    } else {
                        iv_zhuchi_bor.setImageBitmap(mGirlBorBM);
                    }
                    stopShengBo(8);
                }
                break;
        }
    }

    /**
     * Clears one seat to empty: mvp badge, chosen label, own lover mark and choose button first,
     * then placeholder name, empty avatar without mask, empty frame and base, wave stopped and
     * value hidden. Seat 8 goes through clearZhuChi.
     */
    private void removeUser(int index) {
        hideMvp(index);
        hideSelect(index);
        hideSelfLover(index);
        hideChooseBtn(index);
        checkEmptyBM();
        switch (index) {
            case 0:
                if (!isHold) {
                    tv_micuser1_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                    ImageUtil.clearTag(iv_micuser1_avatar);
                    iv_micuser1_avatar.setNeedXfer(false);
                    iv_micuser1_avatar.setImageBitmap(mEmptySeatBM);
                    iv_micuser1_bor.setImageBitmap(mEmptyBorBM);
                    iv_micuser1_btm.setImageBitmap(mEmptyBtnBM);
                    stopShengBo(0);
                    if (micuser1_valueLL != null) {
                        micuser1_valueLL.setVisibility(INVISIBLE);
                    }
                }
                break;
            case 1:
                if (!isHold) {
                    tv_micuser2_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                    ImageUtil.clearTag(iv_micuser2_avatar);
                    iv_micuser2_avatar.setNeedXfer(false);
                    iv_micuser2_avatar.setImageBitmap(mEmptySeatBM);
                    iv_micuser2_bor.setImageBitmap(mEmptyBorBM);
                    iv_micuser2_btm.setImageBitmap(mEmptyBtnBM);
                    stopShengBo(1);
                    if (micuser2_valueLL != null) {
                        micuser2_valueLL.setVisibility(INVISIBLE);
                    }
                }
                break;
            case 2:
                if (!isHold) {
                    tv_micuser5_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                    ImageUtil.clearTag(iv_micuser5_avatar);
                    iv_micuser5_avatar.setNeedXfer(false);
                    iv_micuser5_avatar.setImageBitmap(mEmptySeatBM);
                    iv_micuser5_bor.setImageBitmap(mEmptyBorBM);
                    iv_micuser5_btm.setImageBitmap(mEmptyBtnBM);
                    stopShengBo(2);
                    if (micuser5_valueLL != null) {
                        micuser5_valueLL.setVisibility(INVISIBLE);
                    }
                }
                break;
            case 3:
                if (!isHold) {
                    tv_micuser6_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                    ImageUtil.clearTag(iv_micuser6_avatar);
                    iv_micuser6_avatar.setNeedXfer(false);
                    iv_micuser6_avatar.setImageBitmap(mEmptySeatBM);
                    iv_micuser6_bor.setImageBitmap(mEmptyBorBM);
                    iv_micuser6_btm.setImageBitmap(mEmptyBtnBM);
                    stopShengBo(3);
                    if (micuser6_valueLL != null) {
                        micuser6_valueLL.setVisibility(INVISIBLE);
                    }
                }
                break;
            case 4:
                if (!isHold) {
                    tv_micuser3_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                    ImageUtil.clearTag(iv_micuser3_avatar);
                    iv_micuser3_avatar.setNeedXfer(false);
                    iv_micuser3_avatar.setImageBitmap(mEmptySeatBM);
                    iv_micuser3_bor.setImageBitmap(mEmptyBorBM);
                    iv_micuser3_btm.setImageBitmap(mEmptyBtnBM);
                    stopShengBo(4);
                    if (micuser3_valueLL != null) {
                        micuser3_valueLL.setVisibility(INVISIBLE);
                    }
                }
                break;
            case 5:
                if (!isHold) {
                    tv_micuser4_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                    ImageUtil.clearTag(iv_micuser4_avatar);
                    iv_micuser4_avatar.setNeedXfer(false);
                    iv_micuser4_avatar.setImageBitmap(mEmptySeatBM);
                    iv_micuser4_bor.setImageBitmap(mEmptyBorBM);
                    iv_micuser4_btm.setImageBitmap(mEmptyBtnBM);
                    stopShengBo(5);
                    if (micuser4_valueLL != null) {
                        micuser4_valueLL.setVisibility(INVISIBLE);
                    }
                }
                break;
            case 6:
                if (!isHold) {
                    tv_micuser7_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                    ImageUtil.clearTag(iv_micuser7_avatar);
                    iv_micuser7_avatar.setNeedXfer(false);
                    iv_micuser7_avatar.setImageBitmap(mEmptySeatBM);
                    iv_micuser7_bor.setImageBitmap(mEmptyBorBM);
                    iv_micuser7_btm.setImageBitmap(mEmptyBtnBM);
                    stopShengBo(6);
                    if (micuser7_valueLL != null) {
                        micuser7_valueLL.setVisibility(INVISIBLE);
                    }
                }
                break;
            case 7:
                if (!isHold) {
                    tv_micuser8_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                    ImageUtil.clearTag(iv_micuser8_avatar);
                    iv_micuser8_avatar.setNeedXfer(false);
                    iv_micuser8_avatar.setImageBitmap(mEmptySeatBM);
                    iv_micuser8_bor.setImageBitmap(mEmptyBorBM);
                    iv_micuser8_btm.setImageBitmap(mEmptyBtnBM);
                    stopShengBo(7);
                    if (micuser8_valueLL != null) {
                        micuser8_valueLL.setVisibility(INVISIBLE);
                    }
                }
                break;
            case 8:
                clearZhuChi();
                if (!isHold) {
                    stopShengBo(8);
                }
                break;
        }

    }

    /**
     * Covers guest seats 0 to 7 only; the zhuchi seat keeps its drawing.
     */
    private void clearUsers() {
        if (isHold) {
            return;
        }
        removeUser(0);
        removeUser(1);
        removeUser(2);
        removeUser(3);
        removeUser(4);
        removeUser(5);
        removeUser(6);
        removeUser(7);
    }

    /**
     * Shows "0" for a null or empty value.
     */
    private String fixPKValue(String value) {
        if (StringUtil.isEmptyOrNull(value)) {
            return "0";
        }
        return value;
    }

    /**
     * Hides the four couple rows, resets their totals to "0" and hides the couple frame. The image
     * views drop the sweet bitmap before it is recycled, since a view drawing a recycled bitmap
     * fails.
     */
    private void clearCpInfo() {
        if (isHold) {
            return;
        }
        cp1valueRL.setVisibility(INVISIBLE);
        cp2valueRL.setVisibility(INVISIBLE);
        cp3valueRL.setVisibility(INVISIBLE);
        cp4valueRL.setVisibility(INVISIBLE);

        iv_cp1_sweet.setImageBitmap(null);
        iv_cp2_sweet.setImageBitmap(null);
        iv_cp3_sweet.setImageBitmap(null);
        iv_cp4_sweet.setImageBitmap(null);

        tv_cp1_value.setText(fixPKValue("0"));
        tv_cp2_value.setText(fixPKValue("0"));
        tv_cp3_value.setText(fixPKValue("0"));
        tv_cp4_value.setText(fixPKValue("0"));
        if (mCpSweetBM != null) {
            if (!mCpSweetBM.isRecycled()) {
                mCpSweetBM.recycle();
            }
            mCpSweetBM = null;
        }

        loverLargeRL.setVisibility(INVISIBLE);
        clearLargeHeart();
    }

    /**
     * Decodes the large heart when absent or recycled by clearLargeHeart.
     */
    private void checkCpLargeBM() {
        if (isHold) {
            return;
        }
        if (mCpLargeBM == null || mCpLargeBM.isRecycled()) {
            mCpLargeBM = BitmapUtil.resToBitmap(getResources(), R.drawable.marry_publove_heart);
        }
    }

    private void checkCpSweetBM() {
        if (isHold) {
            return;
        }
        if (mCpSweetBM == null || mCpSweetBM.isRecycled()) {
            mCpSweetBM = BitmapUtil.resToBitmap(getResources(), R.drawable.marrylove_sweet);
        }
    }

    /**
     * Copies the couples into mLovers and shows one row per couple, at most four: three couples
     * show rows 1 to 3. A null result clears everything; an empty list leaves earlier rows
     * untouched. Unless this is a restore, the large heart then plays once per couple in turn.
     */
    private void showLoverAnimation(MarryLoveResultInfo lovers) {
        if (lovers == null) {//结果重置
            clearCpInfo();
            return;
        }
        if (ListUtil.isEmptyOrNull(lovers.lovers)) {
            return;
        }
        if (mLovers == null) {
            mLovers = new ArrayList<>();
        } else {
            mLovers.clear();
        }
        mLovers.addAll(lovers.lovers);
        if (!isHold) {
            checkCpSweetBM();
            int size = mLovers.size();
            if (size > 0) {
                cp1valueRL.setVisibility(VISIBLE);
                iv_cp1_sweet.setImageBitmap(mCpSweetBM);
            }
            if (size > 1) {
                cp2valueRL.setVisibility(VISIBLE);
                iv_cp2_sweet.setImageBitmap(mCpSweetBM);
            }
            if (size > 2) {
                cp3valueRL.setVisibility(VISIBLE);
                iv_cp3_sweet.setImageBitmap(mCpSweetBM);
            }
            if (size > 3) {
                cp4valueRL.setVisibility(VISIBLE);
                iv_cp4_sweet.setImageBitmap(mCpSweetBM);
            }

            // A restore shows only the rows, so a client rejoining mid-round sees the result
            // without replaying the heart.
            if (!lovers.isRestore) {//如果不是恢复
                checkCpLargeBM();
                loverLargeRL.setVisibility(VISIBLE);
                iv_pub_heart.setImageBitmap(mCpLargeBM);
                playPubAniInfo();
            }
        }
    }

    /**
     * Sets the timestamp only while it is 0, so the first caller of a round fixes it until
     * prepareViews resets it.
     */
    private void checkAvatarTime() {
        if (isHold) {
            return;
        }
        if (update_avatar_time == 0) {
            update_avatar_time = DateUtil.getCurrentMS();
        }
    }

    /**
     * Detaches the heart from its view before recycling it.
     */
    private void clearLargeHeart() {
        if (isHold) {
            return;
        }
        iv_pub_heart.setImageBitmap(null);
        if (mCpLargeBM != null) {
            if (!mCpLargeBM.isRecycled()) {
                mCpLargeBM.recycle();
            }
            mCpLargeBM = null;
        }
    }

    /**
     * Plays the heart for the couple at the head of mLovers and is called again by the end
     * listener after that couple is removed, so n couples play back to back at 2 s each: three
     * couples take about 6 s. An empty queue hides the frame and frees the heart, ending the
     * chain.
     */
    private void playPubAniInfo() {
        if (isHold) {
            return;
        }
        if (ListUtil.isEmptyOrNull(mLovers)) {
            loverLargeRL.setVisibility(INVISIBLE);
            clearLargeHeart();
            return;
        }
        MarryLoveResultInfo.LoverInfo info = mLovers.get(0);

        // Both avatars share the round's timestamp so their URLs match the ones built elsewhere.
        checkAvatarTime();
        //设置头像
        ImageUtil.showUrl(getContext(), iv_ani_avatar_a, NetConfig.getAvatar(info.userA.userid, String.valueOf(update_avatar_time)));
        ImageUtil.showUrl(getContext(), iv_ani_avatar_b, NetConfig.getAvatar(info.userB.userid, String.valueOf(update_avatar_time)));

        // Old animators are cancelled before being replaced.
        if (scaleXOA != null) {
            scaleXOA.cancel();
            scaleXOA = null;
        }
        scaleXOA = ObjectAnimator.ofFloat(loverLargeRL, "scaleX", scales);
        if (scaleYOA != null) {
            scaleYOA.cancel();
            scaleYOA = null;
        }
        scaleYOA = ObjectAnimator.ofFloat(loverLargeRL, "scaleY", scales);

        if (alphOA != null) {
            alphOA.cancel();
            alphOA = null;
        }
        alphOA = ObjectAnimator.ofFloat(loverLargeRL, "alpha", alphas);

        // Listeners are removed before cancel because cancelling an AnimatorSet also fires
        // onAnimationEnd, which would pop a couple and start another animation.
        if (cpPubOS != null) {
            cpPubOS.removeAllListeners();
            cpPubOS.cancel();
            cpPubOS = null;
        }
        cpPubOS = new AnimatorSet();
        // The set's duration overrides each child's, so all three animators share the 2000 ms and
        // their keyframes spread over it.
        cpPubOS.setDuration(2000); // 设置总时长

        cpPubOS.playTogether(scaleXOA, scaleYOA, alphOA);
        cpPubOS.addListener(newPubAniListener());
        cpPubOS.start();

    }

    /**
     * Shared by every set; onAnimationEnd pops the finished couple and plays the next.
     */
    private Animator.AnimatorListener newPubAniListener() {
        if (mPubAniListener == null) {
            mPubAniListener = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!ListUtil.isEmptyOrNull(mLovers)) {
                        mLovers.remove(0);
                    }
                    playPubAniInfo();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            };
        }
        return mPubAniListener;
    }

    /**
     * Listeners go before cancel so the end callback neither pops a couple nor restarts the chain;
     * the heart bitmap is then released.
     */
    private void stopLoverAnimation() {
        if (isHold) {
            return;
        }
        if (scaleXOA != null) {
            scaleXOA.cancel();
        }
        if (scaleYOA != null) {
            scaleYOA.cancel();
        }
        if (alphOA != null) {
            alphOA.cancel();
        }
        if (cpPubOS != null) {
            cpPubOS.removeAllListeners();
            cpPubOS.cancel();
        }
        clearLargeHeart();
    }

    /**
     * 显示结果的mvp动画
     */
    public void showMvp(ArrayList<String> mvpUserids) {
        // The list is stored before the hold check so a hold copy carries it. A null or empty
        // list, or no seat map, removes the badge image from every guest seat; otherwise each
        // guest seat 0 to 7 shows or hides its badge by occupant id.
        this.mMvpUserids = mvpUserids;
        if (isHold) {
            return;
        }
        loadRealView();
        if (ListUtil.isEmptyOrNull(mMvpUserids) || mMicUsers == null) {
            iv_micuser1_mvp.setImageBitmap(null);
            iv_micuser2_mvp.setImageBitmap(null);
            iv_micuser3_mvp.setImageBitmap(null);
            iv_micuser4_mvp.setImageBitmap(null);
            iv_micuser5_mvp.setImageBitmap(null);
            iv_micuser6_mvp.setImageBitmap(null);
            iv_micuser7_mvp.setImageBitmap(null);
            iv_micuser8_mvp.setImageBitmap(null);
        } else {
            for (int i = 0; i < 8; i++) {
                boolean isMvp = false;
                MicStatusInfo.User user = mMicUsers.get(i);
                if (user != null && mvpUserids.contains(user.userid)) {
                    isMvp = true;
                }
                if (isMvp) {
                    showMvp(i);
                } else {
                    hideMvp(i);
                }
            }
        }
    }

    private void checkMvpBM() {
        if (isHold) {
            return;
        }
        if (mMvpBM == null || mMvpBM.isRecycled()) {
            mMvpBM = BitmapUtil.resToBitmap(getResources(), R.drawable.lmpk_mvp);
        }
    }


    /**
     * Shows the badge on one guest seat using the class table; index 8 draws nothing.
     */
    private void showMvp(int postion) {
        if (isHold) {
            return;
        }
        checkMvpBM();
        switch (postion) {
            case 0:
                iv_micuser1_mvp.setImageBitmap(mMvpBM);
                iv_micuser1_mvp.setVisibility(VISIBLE);

                break;
            case 1:
                iv_micuser2_mvp.setImageBitmap(mMvpBM);
                iv_micuser2_mvp.setVisibility(VISIBLE);

                break;
            case 2:
                iv_micuser5_mvp.setImageBitmap(mMvpBM);
                iv_micuser5_mvp.setVisibility(VISIBLE);

                break;
            case 3:
                iv_micuser6_mvp.setImageBitmap(mMvpBM);
                iv_micuser6_mvp.setVisibility(VISIBLE);

                break;
            case 4:
                iv_micuser3_mvp.setImageBitmap(mMvpBM);
                iv_micuser3_mvp.setVisibility(VISIBLE);

                break;
            case 5:
                iv_micuser4_mvp.setImageBitmap(mMvpBM);
                iv_micuser4_mvp.setVisibility(VISIBLE);

                break;
            case 6:
                iv_micuser7_mvp.setImageBitmap(mMvpBM);
                iv_micuser7_mvp.setVisibility(VISIBLE);

                break;
            case 7:
                iv_micuser8_mvp.setImageBitmap(mMvpBM);
                iv_micuser8_mvp.setVisibility(VISIBLE);

                break;
        }
    }


    /**
     * Decodes the own lover mark when absent or recycled by clearSelfLover.
     */
    private void checkLoverSelfBM() {
        if (isHold) {
            return;
        }
        if (mSelfLoverBM == null || mSelfLoverBM.isRecycled()) {
            mSelfLoverBM = BitmapUtil.resToBitmap(getResources(), R.drawable.marry_loveta);
        }
    }

    /**
     * 显示自已的情侣标识
     */
    public void showSelfLover(int postion) {
        // Shows the own lover mark on one seat and removes it elsewhere, so at most one seat
        // carries it. For a seated non-anchor the marked seat's choose button is then hidden and
        // every other seat's shown again, with showChooseBtn still skipping empty seats and the
        // user's own seat. Example: position 4 marks the user3 views.
        if (isHold) {
            return;
        }
        loadRealView();
        checkLoverSelfBM();
        switch (postion) {
            case 0:
                iv_micuser1_selflove.setImageBitmap(mSelfLoverBM);
                iv_micuser1_selflove.setVisibility(VISIBLE);
                break;
            case 1:
                iv_micuser2_selflove.setImageBitmap(mSelfLoverBM);
                iv_micuser2_selflove.setVisibility(VISIBLE);
                break;
            case 2:
                iv_micuser5_selflove.setImageBitmap(mSelfLoverBM);
                iv_micuser5_selflove.setVisibility(VISIBLE);
                break;
            case 3:
                iv_micuser6_selflove.setImageBitmap(mSelfLoverBM);
                iv_micuser6_selflove.setVisibility(VISIBLE);
                break;
            case 4:
                iv_micuser3_selflove.setImageBitmap(mSelfLoverBM);
                iv_micuser3_selflove.setVisibility(VISIBLE);
                break;
            case 5:
                iv_micuser4_selflove.setImageBitmap(mSelfLoverBM);
                iv_micuser4_selflove.setVisibility(VISIBLE);
                break;
            case 6:
                iv_micuser7_selflove.setImageBitmap(mSelfLoverBM);
                iv_micuser7_selflove.setVisibility(VISIBLE);
                break;
            case 7:
                iv_micuser8_selflove.setImageBitmap(mSelfLoverBM);
                iv_micuser8_selflove.setVisibility(VISIBLE);
                break;
        }
        if (postion != 0) {
            hideSelfLover(0);
        }
        if (postion != 1) {
            hideSelfLover(1);
        }
        if (postion != 2) {
            hideSelfLover(2);
        }
        if (postion != 3) {
            hideSelfLover(3);
        }
        if (postion != 4) {
            hideSelfLover(4);
        }
        if (postion != 5) {
            hideSelfLover(5);
        }
        if (postion != 6) {
            hideSelfLover(6);
        }
        if (postion != 7) {
            hideSelfLover(7);
        }

        if (isAnchor || !isOnMic()) {
            return;
        }
        hideChooseBtn(postion);
        if (postion != 0) {
            showChooseBtn(0);
        }
        if (postion != 1) {
            showChooseBtn(1);
        }
        if (postion != 2) {
            showChooseBtn(2);
        }
        if (postion != 3) {
            showChooseBtn(3);
        }
        if (postion != 4) {
            showChooseBtn(4);
        }
        if (postion != 5) {
            showChooseBtn(5);
        }
        if (postion != 6) {
            showChooseBtn(6);
        }
        if (postion != 7) {
            showChooseBtn(7);
        }

    }

    /**
     * Hides the mark on every guest seat, then recycles its bitmap once no view holds it.
     */
    private void clearSelfLover() {
        if (isHold) {
            return;
        }
        hideSelfLover(0);
        hideSelfLover(1);
        hideSelfLover(2);
        hideSelfLover(3);
        hideSelfLover(4);
        hideSelfLover(5);
        hideSelfLover(6);
        hideSelfLover(7);
        if (mSelfLoverBM != null) {
            if (!mSelfLoverBM.isRecycled()) {
                mSelfLoverBM.recycle();
            }
            mSelfLoverBM = null;
        }
    }

    /**
     * Clears the image as well as hiding it, so the shared bitmap can be recycled later.
     */
    private void hideSelfLover(int postion) {
        if (isHold) {
            return;
        }
        switch (postion) {
            case 0:
                iv_micuser1_selflove.setImageBitmap(null);
                iv_micuser1_selflove.setVisibility(INVISIBLE);
                break;
            case 1:
                iv_micuser2_selflove.setImageBitmap(null);
                iv_micuser2_selflove.setVisibility(INVISIBLE);
                break;
            case 2:
                iv_micuser5_selflove.setImageBitmap(null);
                iv_micuser5_selflove.setVisibility(INVISIBLE);
                break;
            case 3:
                iv_micuser6_selflove.setImageBitmap(null);
                iv_micuser6_selflove.setVisibility(INVISIBLE);
                break;
            case 4:
                iv_micuser3_selflove.setImageBitmap(null);
                iv_micuser3_selflove.setVisibility(INVISIBLE);
                break;
            case 5:
                iv_micuser4_selflove.setImageBitmap(null);
                iv_micuser4_selflove.setVisibility(INVISIBLE);
                break;
            case 6:
                iv_micuser7_selflove.setImageBitmap(null);
                iv_micuser7_selflove.setVisibility(INVISIBLE);
                break;
            case 7:
                iv_micuser8_selflove.setImageBitmap(null);
                iv_micuser8_selflove.setVisibility(INVISIBLE);
                break;
        }
    }

    /**
     * Decodes both choose images when absent or recycled by clearChooseBtn.
     */
    private void checkChooseBM() {
        if (isHold) {
            return;
        }
        if (mChooseBMBoy == null || mChooseBMBoy.isRecycled()) {
            mChooseBMBoy = BitmapUtil.resToBitmap(getResources(), R.drawable.marry_choose_boy);
        }
        if (mChooseBMGirl == null || mChooseBMGirl.isRecycled()) {
            mChooseBMGirl = BitmapUtil.resToBitmap(getResources(), R.drawable.marry_choose_girl);
        }
    }

    /**
     * 显示可以选择为情侣得按钮
     */
    public void showChooseBtn(int position) {
        // Shows a choose button drawn by the occupant's gender. Needs mMicStatuses to exist; empty
        // seats get nothing and the user's own seat is hidden instead. Seat indices follow the
        // class table, and index 8 draws nothing.
        if (isHold) {
            return;
        }
        if (mMicStatuses == null) {
            return;
        }
        loadRealView();
        MicStatusInfo.User user = mMicUsers.get(position);
        if (user == null) {
            return;
        }
        checkChooseBM();
        if (isOnMic() && String.valueOf(position).equals(getSelfIndex())) {//自已不显示
            hideChooseBtn(position);
            return;
        }
        switch (position) {
            case 0:
                if (user.isBoy()) {
                    iv_micuser1_choose.setImageBitmap(mChooseBMBoy);
                } else {
                    iv_micuser1_choose.setImageBitmap(mChooseBMGirl);
                }
                iv_micuser1_choose.setVisibility(VISIBLE);
                break;
            case 1:
                if (user.isBoy()) {
                    iv_micuser2_choose.setImageBitmap(mChooseBMBoy);
                } else {
                    iv_micuser2_choose.setImageBitmap(mChooseBMGirl);
                }
                iv_micuser2_choose.setVisibility(VISIBLE);
                break;
            case 2:
                if (user.isBoy()) {
                    iv_micuser5_choose.setImageBitmap(mChooseBMBoy);
                } else {
                    iv_micuser5_choose.setImageBitmap(mChooseBMGirl);
                }
                iv_micuser5_choose.setVisibility(VISIBLE);
                break;
            case 3:
                if (user.isBoy()) {
                    iv_micuser6_choose.setImageBitmap(mChooseBMBoy);
                } else {
                    iv_micuser6_choose.setImageBitmap(mChooseBMGirl);
                }
                iv_micuser6_choose.setVisibility(VISIBLE);
                break;
            case 4:
                if (user.isBoy()) {
                    iv_micuser3_choose.setImageBitmap(mChooseBMBoy);
                } else {
                    iv_micuser3_choose.setImageBitmap(mChooseBMGirl);
                }
                iv_micuser3_choose.setVisibility(VISIBLE);
                break;
            case 5:
                if (user.isBoy()) {
                    iv_micuser4_choose.setImageBitmap(mChooseBMBoy);
                } else {
                    iv_micuser4_choose.setImageBitmap(mChooseBMGirl);
                }
                iv_micuser4_choose.setVisibility(VISIBLE);
                break;
            case 6:
                if (user.isBoy()) {
                    iv_micuser7_choose.setImageBitmap(mChooseBMBoy);
                } else {
                    iv_micuser7_choose.setImageBitmap(mChooseBMGirl);
                }
                iv_micuser7_choose.setVisibility(VISIBLE);
                break;
            case 7:
                if (user.isBoy()) {
                    iv_micuser8_choose.setImageBitmap(mChooseBMBoy);
                } else {
                    iv_micuser8_choose.setImageBitmap(mChooseBMGirl);
                }
                iv_micuser8_choose.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Hides every guest choose button, then recycles both choose images once no view holds them.
     */
    private void clearChooseBtn() {
        if (isHold) {
            return;
        }
        hideChooseBtn(0);
        hideChooseBtn(1);
        hideChooseBtn(2);
        hideChooseBtn(3);
        hideChooseBtn(4);
        hideChooseBtn(5);
        hideChooseBtn(6);
        hideChooseBtn(7);

        if (mChooseBMBoy != null) {
            if (!mChooseBMBoy.isRecycled()) {
                mChooseBMBoy.recycle();
            }
            mChooseBMBoy = null;
        }
        if (mChooseBMGirl != null) {
            if (!mChooseBMGirl.isRecycled()) {
                mChooseBMGirl.recycle();
            }
            mChooseBMGirl = null;
        }
    }

    /**
     * Clears the image along with hiding so the bitmaps can be recycled.
     */
    private void hideChooseBtn(int postion) {
        if (isHold) {
            return;
        }
        switch (postion) {
            case 0:
                iv_micuser1_choose.setImageBitmap(null);
                iv_micuser1_choose.setVisibility(INVISIBLE);
                break;
            case 1:
                iv_micuser2_choose.setImageBitmap(null);
                iv_micuser2_choose.setVisibility(INVISIBLE);
                break;
            case 2:
                iv_micuser5_choose.setImageBitmap(null);
                iv_micuser5_choose.setVisibility(INVISIBLE);
                break;
            case 3:
                iv_micuser6_choose.setImageBitmap(null);
                iv_micuser6_choose.setVisibility(INVISIBLE);
                break;
            case 4:
                iv_micuser3_choose.setImageBitmap(null);
                iv_micuser3_choose.setVisibility(INVISIBLE);
                break;
            case 5:
                iv_micuser4_choose.setImageBitmap(null);
                iv_micuser4_choose.setVisibility(INVISIBLE);
                break;
            case 6:
                iv_micuser7_choose.setImageBitmap(null);
                iv_micuser7_choose.setVisibility(INVISIBLE);
                break;
            case 7:
                iv_micuser8_choose.setImageBitmap(null);
                iv_micuser8_choose.setVisibility(INVISIBLE);
                break;
        }
    }

    /**
     * Flags are stored before the hold check so a hold copy keeps them. Flag i shows or hides the
     * chosen label on seat i; entries past index 7 are ignored by the switches. A null or empty
     * list hides every label.
     */
    public void changeChoosersStatus(ArrayList<Boolean> status) {
        this.mSelectStatus = status;
        if (isHold) {
            return;
        }
        loadRealView();
        if (ListUtil.isEmptyOrNull(mSelectStatus)) {
            clearSelect();
            return;
        }
        int size = mSelectStatus.size();
        for (int i = 0; i < size; i++) {
            if (mSelectStatus.get(i)) {
                showSelect(i);
            } else {
                hideSelect(i);
            }
        }
    }

    /**
     * Hides the chosen label on every guest seat.
     */
    private void clearSelect() {
        if (isHold) {
            return;
        }
        hideSelect(0);
        hideSelect(1);
        hideSelect(2);
        hideSelect(3);
        hideSelect(4);
        hideSelect(5);
        hideSelect(6);
        hideSelect(7);
    }

    private void hideSelect(int postion) {
        if (isHold) {
            return;
        }
        // Seat indices follow the class table, so seat 4 hides the user3 label.
        switch (postion) {
            case 0:
                tv_micuser1_select.setVisibility(INVISIBLE);
                break;
            case 1:
                tv_micuser2_select.setVisibility(INVISIBLE);
                break;
            case 2:
                tv_micuser5_select.setVisibility(INVISIBLE);
                break;
            case 3:
                tv_micuser6_select.setVisibility(INVISIBLE);
                break;
            case 4:
                tv_micuser3_select.setVisibility(INVISIBLE);
                break;
            case 5:
                tv_micuser4_select.setVisibility(INVISIBLE);
                break;
            case 6:
                tv_micuser7_select.setVisibility(INVISIBLE);
                break;
            case 7:
                tv_micuser8_select.setVisibility(INVISIBLE);
                break;
        }
    }

    /**
     * Shows the chosen label on one guest seat by the class table.
     */
    private void showSelect(int postion) {
        if (isHold) {
            return;
        }
        switch (postion) {
            case 0:
                tv_micuser1_select.setVisibility(VISIBLE);
                break;
            case 1:
                tv_micuser2_select.setVisibility(VISIBLE);
                break;
            case 2:
                tv_micuser5_select.setVisibility(VISIBLE);
                break;
            case 3:
                tv_micuser6_select.setVisibility(VISIBLE);
                break;
            case 4:
                tv_micuser3_select.setVisibility(VISIBLE);
                break;
            case 5:
                tv_micuser4_select.setVisibility(VISIBLE);
                break;
            case 6:
                tv_micuser7_select.setVisibility(VISIBLE);
                break;
            case 7:
                tv_micuser8_select.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Clears the badge image as well, so hide can recycle the shared mvp bitmap.
     */
    private void hideMvp(int postion) {
        if (isHold) {
            return;
        }
        switch (postion) {
            case 0:
                iv_micuser1_mvp.setImageBitmap(null);
                iv_micuser1_mvp.setVisibility(INVISIBLE);
                break;
            case 1:
                iv_micuser2_mvp.setImageBitmap(null);
                iv_micuser2_mvp.setVisibility(INVISIBLE);
                break;
            case 2:
                iv_micuser5_mvp.setImageBitmap(null);
                iv_micuser5_mvp.setVisibility(INVISIBLE);
                break;
            case 3:
                iv_micuser6_mvp.setImageBitmap(null);
                iv_micuser6_mvp.setVisibility(INVISIBLE);
                break;
            case 4:
                iv_micuser3_mvp.setImageBitmap(null);
                iv_micuser3_mvp.setVisibility(INVISIBLE);
                break;
            case 5:
                iv_micuser4_mvp.setImageBitmap(null);
                iv_micuser4_mvp.setVisibility(INVISIBLE);
                break;
            case 6:
                iv_micuser7_mvp.setImageBitmap(null);
                iv_micuser7_mvp.setVisibility(INVISIBLE);
                break;
            case 7:
                iv_micuser8_mvp.setImageBitmap(null);
                iv_micuser8_mvp.setVisibility(INVISIBLE);
                break;
        }
    }

    /**
     * Writes the four couple totals, an empty one shown as "0"; a null value changes nothing.
     * Which rows are visible is decided by showLoverAnimation, not here.
     */
    public void setTeamValue(MarryLoverValueInfo value) {
        if (isHold) {
            return;
        }
        if (value == null) {
            return;
        }
        loadRealView();
        tv_cp1_value.setText(fixPKValue(value.team1value));
        tv_cp2_value.setText(fixPKValue(value.team2value));
        tv_cp3_value.setText(fixPKValue(value.team3value));
        tv_cp4_value.setText(fixPKValue(value.team4value));
    }

    /**
     * Sets base's height to the top view's bottom as given by DisplayUtil.getViewBottomY; the work
     * is posted to the top view so it runs after this call returns, and the new height then
     * reaches onLayoutChange.
     */
    public void setTopView(View topView) {
        if (topView != null && !isHold) {
            loadRealView();
            topView.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams layoutParams = base.getLayoutParams();
                    layoutParams.height = (int) DisplayUtil.getViewBottomY(topView);
                    base.setLayoutParams(layoutParams);
                }
            });
        }
    }

    /**
     * Only base is registered. Each layout pass with a positive height posts its own delayed call,
     * so several passes within a second produce several onLayoutChanged calls.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (v.getId() == R.id.base) {
            int newHeight = bottom - top;
            if (newHeight > 0) {//触发布局
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onLayoutChanged();
                        }
                    }
                }, 1000);
            }

        }
    }

    /**
     * Starts the speaking wave for an occupied seat; an empty seat or absent map stops it instead.
     * The per-seat flag makes repeats no-ops, and the AnimationDrawable is built from the voice
     * resource on first use and built again after hide clears it.
     */
    public void startShengBo(int index) {
        if (isHold) {
            return;
        }
        loadRealView();
        if (mMicUsers == null) {
            stopShengBo(index);
            return;
        }
        if (mMicUsers.get(index) == null) {
            stopShengBo(index);
            return;
        }
        switch (index) {
            case 0:
                if (isUser1Voicing) {
                    return;
                }
                isUser1Voicing = true;
                if (user1ShengBo == null) {
                    iv_micuser1_shengbo.setAnimationResId(R.drawable.dr_al_au_voice);
                    user1ShengBo = iv_micuser1_shengbo.getAnimationDrawable();
                }
                iv_micuser1_shengbo.setVisibility(VISIBLE);
                user1ShengBo.start();
                break;
            case 1:
                if (isUser2Voicing) {
                    return;
                }
                isUser2Voicing = true;
                if (user2ShengBo == null) {
                    iv_micuser2_shengbo.setAnimationResId(R.drawable.dr_al_au_voice);
                    user2ShengBo = iv_micuser2_shengbo.getAnimationDrawable();
                }
                iv_micuser2_shengbo.setVisibility(VISIBLE);
                user2ShengBo.start();
                break;
            case 2:
                if (isUser5Voicing) {
                    return;
                }
                isUser5Voicing = true;
                if (user5ShengBo == null) {
                    iv_micuser5_shengbo.setAnimationResId(R.drawable.dr_al_au_voice);
                    user5ShengBo = iv_micuser5_shengbo.getAnimationDrawable();
                }
                iv_micuser5_shengbo.setVisibility(VISIBLE);
                user5ShengBo.start();
                break;
            case 3:
                if (isUser6Voicing) {
                    return;
                }
                isUser6Voicing = true;
                if (user6ShengBo == null) {
                    iv_micuser6_shengbo.setAnimationResId(R.drawable.dr_al_au_voice);
                    user6ShengBo = iv_micuser6_shengbo.getAnimationDrawable();
                }
                iv_micuser6_shengbo.setVisibility(VISIBLE);
                user6ShengBo.start();
                break;
            case 4:
                if (isUser3Voicing) {
                    return;
                }
                isUser3Voicing = true;
                if (user3ShengBo == null) {
                    iv_micuser3_shengbo.setAnimationResId(R.drawable.dr_al_au_voice);
                    user3ShengBo = iv_micuser3_shengbo.getAnimationDrawable();
                }
                iv_micuser3_shengbo.setVisibility(VISIBLE);
                user3ShengBo.start();
                break;
            case 5:
                if (isUser4Voicing) {
                    return;
                }
                isUser4Voicing = true;
                if (user4ShengBo == null) {
                    iv_micuser4_shengbo.setAnimationResId(R.drawable.dr_al_au_voice);
                    user4ShengBo = iv_micuser4_shengbo.getAnimationDrawable();
                }
                iv_micuser4_shengbo.setVisibility(VISIBLE);
                user4ShengBo.start();
                break;
            case 6:
                if (isUser7Voicing) {
                    return;
                }
                isUser7Voicing = true;
                if (user7ShengBo == null) {
                    iv_micuser7_shengbo.setAnimationResId(R.drawable.dr_al_au_voice);
                    user7ShengBo = iv_micuser7_shengbo.getAnimationDrawable();
                }
                iv_micuser7_shengbo.setVisibility(VISIBLE);
                user7ShengBo.start();
                break;
            case 7:
                if (isUser8Voicing) {
                    return;
                }
                isUser8Voicing = true;
                if (user8ShengBo == null) {
                    iv_micuser8_shengbo.setAnimationResId(R.drawable.dr_al_au_voice);
                    user8ShengBo = iv_micuser8_shengbo.getAnimationDrawable();
                }
                iv_micuser8_shengbo.setVisibility(VISIBLE);
                user8ShengBo.start();
                break;
            case 8:
                if (isZhuChiVoicing) {
                    return;
                }
                isZhuChiVoicing = true;
                if (zhuchiShengBo == null) {
                    iv_zhuchi_shengbo.setAnimationResId(R.drawable.dr_al_au_voice);
                    zhuchiShengBo = iv_zhuchi_shengbo.getAnimationDrawable();
                }
                iv_zhuchi_shengbo.setVisibility(VISIBLE);
                zhuchiShengBo.start();
                break;
        }
    }

    /**
     * Returns at once when the seat's flag is clear, so it only hides a wave that startShengBo
     * started; the view is hidden only when its drawable exists.
     */
    public void stopShengBo(int index) {
        if (isHold) {
            return;
        }
        loadRealView();
        switch (index) {
            case 0:
                if (!isUser1Voicing) {
                    return;
                }
                isUser1Voicing = false;
                if (user1ShengBo != null) {
                    user1ShengBo.stop();
                    iv_micuser1_shengbo.setVisibility(INVISIBLE);
                }
                break;
            case 1:
                if (!isUser2Voicing) {
                    return;
                }
                isUser2Voicing = false;
                if (user2ShengBo != null) {
                    user2ShengBo.stop();
                    iv_micuser2_shengbo.setVisibility(INVISIBLE);
                }
                break;
            case 2:
                if (!isUser5Voicing) {
                    return;
                }
                isUser5Voicing = false;
                if (user5ShengBo != null) {
                    user5ShengBo.stop();
                    iv_micuser5_shengbo.setVisibility(INVISIBLE);
                }
                break;
            case 3:
                if (!isUser6Voicing) {
                    return;
                }
                isUser6Voicing = false;
                if (user6ShengBo != null) {
                    user6ShengBo.stop();
                    iv_micuser6_shengbo.setVisibility(INVISIBLE);
                }
                break;
            case 4:
                if (!isUser3Voicing) {
                    return;
                }
                isUser3Voicing = false;
                if (user3ShengBo != null) {
                    user3ShengBo.stop();
                    iv_micuser3_shengbo.setVisibility(INVISIBLE);
                }
                break;
            case 5:
                if (!isUser4Voicing) {
                    return;
                }
                isUser4Voicing = false;
                if (user4ShengBo != null) {
                    user4ShengBo.stop();
                    iv_micuser4_shengbo.setVisibility(INVISIBLE);
                }
                break;
            case 6:
                if (!isUser7Voicing) {
                    return;
                }
                isUser7Voicing = false;
                if (user7ShengBo != null) {
                    user7ShengBo.stop();
                    iv_micuser7_shengbo.setVisibility(INVISIBLE);
                }
                break;
            case 7:
                if (!isUser8Voicing) {
                    return;
                }
                isUser8Voicing = false;
                if (user8ShengBo != null) {
                    user8ShengBo.stop();
                    iv_micuser8_shengbo.setVisibility(INVISIBLE);
                }
                break;
            case 8:
                if (!isZhuChiVoicing) {
                    return;
                }
                isZhuChiVoicing = false;
                if (zhuchiShengBo != null) {
                    zhuchiShengBo.stop();
                    iv_zhuchi_shengbo.setVisibility(INVISIBLE);
                }
                break;
        }
    }

    /**
     * Same as hide(false), so the listener is told the current user left.
     */
    public void hide() {
        hide(false);
    }

    /**
     * Ends the round display. The seat maps are cleared in place, so a hold copy sharing them
     * through cloneForHold sees them empty too. A current user who is zhuchi is taken off mic on a
     * hold copy; anyone else is reported off mic to the listener unless anyway is true. Without a
     * built layout it stops there; otherwise images are detached before their bitmaps are
     * recycled.
     */
    public void hide(boolean anyway) {
        isShowing = false;
        if (mMicStatuses != null) {
            mMicStatuses.clear();
        }
        if (mMicUsers != null) {
            mMicUsers.clear();
        }
        if (UserCache.getInstance().getCache().userid.equals(mZhuChiUserId)) {
            if (isHold) {
                if (RoomService.valied()) {
                    RoomService.getInstance().xiaMaiSelf();
                } else {
                    FloatActionController.getInstance().xiaMaiSelf();
                }
            }
        } else {
            if (listener != null) {
                if (!anyway) {
                    listener.onSelfStautsChange(false);
                }
            }
        }
        // Reset so the next setUsers that seats the user counts as a change and is reported.
        isLastOnMic = false;
        if (isHold) {
            return;
        }
        // A view never inflated has no images or animations to release.
        if (realView == null) {//没有加载view说明没有被使用
            return;
        }
        iv_zhuchi_bor.setImageBitmap(null);
        iv_bg_progress.setImageBitmap(null);
        if (mBgProgressBM != null) {
            if (!mBgProgressBM.isRecycled()) {
                mBgProgressBM.recycle();
            }
            mBgProgressBM = null;
        }
        ImageUtil.clearTag(iv_micuser1_avatar);
        iv_micuser1_avatar.setImageBitmap(null);
        ImageUtil.clearTag(iv_micuser2_avatar);
        iv_micuser2_avatar.setImageBitmap(null);
        ImageUtil.clearTag(iv_micuser3_avatar);
        iv_micuser3_avatar.setImageBitmap(null);
        ImageUtil.clearTag(iv_micuser4_avatar);
        iv_micuser4_avatar.setImageBitmap(null);
        ImageUtil.clearTag(iv_micuser5_avatar);
        iv_micuser5_avatar.setImageBitmap(null);
        ImageUtil.clearTag(iv_micuser6_avatar);
        iv_micuser6_avatar.setImageBitmap(null);
        ImageUtil.clearTag(iv_micuser7_avatar);
        iv_micuser7_avatar.setImageBitmap(null);
        ImageUtil.clearTag(iv_micuser8_avatar);
        iv_micuser8_avatar.setImageBitmap(null);
        iv_micuser1_bor.setImageBitmap(null);
        iv_micuser1_btm.setImageBitmap(null);
        iv_micuser2_bor.setImageBitmap(null);
        iv_micuser2_btm.setImageBitmap(null);
        iv_micuser3_bor.setImageBitmap(null);
        iv_micuser3_btm.setImageBitmap(null);
        iv_micuser4_bor.setImageBitmap(null);
        iv_micuser4_btm.setImageBitmap(null);
        iv_micuser5_bor.setImageBitmap(null);
        iv_micuser5_btm.setImageBitmap(null);
        iv_micuser6_bor.setImageBitmap(null);
        iv_micuser6_btm.setImageBitmap(null);
        iv_micuser7_bor.setImageBitmap(null);
        iv_micuser7_btm.setImageBitmap(null);
        iv_micuser8_bor.setImageBitmap(null);
        iv_micuser8_btm.setImageBitmap(null);
        if (mEmptySeatBM != null) {
            if (!mEmptySeatBM.isRecycled()) {
                mEmptySeatBM.recycle();
            }
            mEmptySeatBM = null;
        }
        if (mEmptyBorBM != null) {
            if (!mEmptyBorBM.isRecycled()) {
                mEmptyBorBM.recycle();
            }
            mEmptyBorBM = null;
        }
        if (mEmptyBtnBM != null) {
            if (!mEmptyBtnBM.isRecycled()) {
                mEmptyBtnBM.recycle();
            }
            mEmptyBtnBM = null;
        }
        if (mGirlBtmBM != null) {
            if (!mGirlBtmBM.isRecycled()) {
                mGirlBtmBM.recycle();
            }
            mGirlBtmBM = null;
        }
        if (mGirlBorBM != null) {
            if (!mGirlBorBM.isRecycled()) {
                mGirlBorBM.recycle();
            }
            mGirlBorBM = null;
        }
        if (mBoyBtmBM != null) {
            if (!mBoyBtmBM.isRecycled()) {
                mBoyBtmBM.recycle();
            }
            mBoyBtmBM = null;
        }
        if (mBoyBorBM != null) {
            if (!mBoyBorBM.isRecycled()) {
                mBoyBorBM.recycle();
            }
            mBoyBorBM = null;
        }

        // Voice wave drawables are released here, and the per-seat drawable fields and voicing
        // flags are cleared so the next start rebuilds them.
        iv_zhuchi_shengbo.releaseDrawable();

        iv_micuser1_shengbo.releaseDrawable();
        iv_micuser2_shengbo.releaseDrawable();
        iv_micuser3_shengbo.releaseDrawable();
        iv_micuser4_shengbo.releaseDrawable();
        iv_micuser5_shengbo.releaseDrawable();
        iv_micuser6_shengbo.releaseDrawable();
        iv_micuser7_shengbo.releaseDrawable();
        iv_micuser8_shengbo.releaseDrawable();
        zhuchiShengBo = null;
        user1ShengBo = null;
        user2ShengBo = null;
        user3ShengBo = null;
        user4ShengBo = null;
        user5ShengBo = null;
        user6ShengBo = null;
        user7ShengBo = null;
        user8ShengBo = null;
        isUser1Voicing = false;
        isUser2Voicing = false;
        isUser3Voicing = false;
        isUser4Voicing = false;
        isUser5Voicing = false;
        isUser6Voicing = false;
        isUser7Voicing = false;
        isUser8Voicing = false;
        isZhuChiVoicing = false;

        iv_micuser1_selflove.setImageBitmap(null);
        iv_micuser2_selflove.setImageBitmap(null);
        iv_micuser3_selflove.setImageBitmap(null);
        iv_micuser4_selflove.setImageBitmap(null);
        iv_micuser5_selflove.setImageBitmap(null);
        iv_micuser6_selflove.setImageBitmap(null);
        iv_micuser7_selflove.setImageBitmap(null);
        iv_micuser8_selflove.setImageBitmap(null);
        if (mLockBM != null) {
            if (!mLockBM.isRecycled()) {
                mLockBM.recycle();
            }
            mLockBM = null;
        }
        iv_micuser1_mvp.setImageBitmap(null);
        iv_micuser2_mvp.setImageBitmap(null);
        iv_micuser3_mvp.setImageBitmap(null);
        iv_micuser4_mvp.setImageBitmap(null);
        iv_micuser5_mvp.setImageBitmap(null);
        iv_micuser6_mvp.setImageBitmap(null);
        iv_micuser7_mvp.setImageBitmap(null);
        iv_micuser8_mvp.setImageBitmap(null);
        if (mMvpBM != null) {
            if (!mMvpBM.isRecycled()) {
                mMvpBM.recycle();
            }
            mMvpBM = null;
        }
        // clearCpInfo, clearSelfLover and clearChooseBtn each detach and recycle their own
        // bitmaps.
        clearCpInfo();
        clearSelfLover();
        iv_micuser1_choose.setImageBitmap(null);
        iv_micuser2_choose.setImageBitmap(null);
        iv_micuser3_choose.setImageBitmap(null);
        iv_micuser4_choose.setImageBitmap(null);
        iv_micuser5_choose.setImageBitmap(null);
        iv_micuser6_choose.setImageBitmap(null);
        iv_micuser7_choose.setImageBitmap(null);
        iv_micuser8_choose.setImageBitmap(null);
        clearChooseBtn();
        if (mChooseBMGirl != null) {
            if (!mChooseBMGirl.isRecycled()) {
                mChooseBMGirl.recycle();
            }
            mChooseBMGirl = null;
        }
        if (mChooseBMBoy != null) {
            if (!mChooseBMBoy.isRecycled()) {
                mChooseBMBoy.recycle();
            }
            mChooseBMBoy = null;
        }
        // The wedding animation is stopped and cleared and its entity released, so a hidden view
        // holds no decoded animation.
        marry_wedding_svga.stopAnimation(true);
        marry_wedding_svga.setVisibility(INVISIBLE);
        if (mShowingSvgaEntity != null) {
            mShowingSvgaEntity.release();
            mShowingSvgaEntity = null;
        }
        setVisibility(INVISIBLE);
    }

    /**
     * Hides the view, then drops the listener so the delayed layout callback and later setters
     * reach no one.
     */
    public void release(boolean anyway) {
        hide(anyway);
        setListener(null);
    }

    public void release() {
        release(false);
    }

    /**
     * Plays the svga asset on every seat whose occupant matches userid. The loop runs over indices
     * below the map size, which covers seats 0 to 8 because setUsers stores every index; after
     * hide clears the map nothing plays.
     */
    public void playEmojiSvga(String userid, String svga) {
        if (mMicUsers == null) {
            return;
        }
        loadRealView();
        int size = mMicUsers.size();
        for (int i = 0; i < size; i++) {
            MicStatusInfo.User user = mMicUsers.get(i);
            if (user != null && userid.equals(user.userid)) {
                playSvga(i, svga);
            }
        }
    }

    /**
     * svga_emoji_zhuchi is assigned only by init, so this check skips playback before inflation.
     * Each seat has its own cached completion that plays the decoded asset on that seat's player;
     * indices follow the class table.
     */
    private void playSvga(int position, String svga) {
        if (isHold) {
            return;
        }
        if (svga_emoji_zhuchi != null) {
            if (mSVGAParser == null) {
                mSVGAParser = new SVGAParser(getContext());
            }
            SVGAParser.ParseCompletion parseCompletion = null;
            switch (position) {
                case 0:
                    parseCompletion = newParseCompletionUser1();
                    break;
                case 1:
                    parseCompletion = newParseCompletionUser2();
                    break;
                case 2:
                    parseCompletion = newParseCompletionUser5();
                    break;
                case 3:
                    parseCompletion = newParseCompletionUser6();
                    break;
                case 4:
                    parseCompletion = newParseCompletionUser3();
                    break;
                case 5:
                    parseCompletion = newParseCompletionUser4();
                    break;
                case 6:
                    parseCompletion = newParseCompletionUser7();
                    break;
                case 7:
                    parseCompletion = newParseCompletionUser8();
                    break;
                case 8:
                    parseCompletion = newParseCompletionZhuChi();
                    break;
            }
            if (parseCompletion != null) {
                mSVGAParser.decodeFromAssets(svga, parseCompletion);
            }
        }
    }

    /**
     * Completions are made once per seat and reused, each bound to its own player, so emojis on
     * different seats play side by side; every one loops three times and clears its frame when
     * done.
     */
    private SVGAParser.ParseCompletion parseCompletionZhuChi;

    private SVGAParser.ParseCompletion newParseCompletionZhuChi() {
        if (parseCompletionZhuChi == null) {
            parseCompletionZhuChi = new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    svga_emoji_zhuchi.setVideoItem(svgaVideoEntity);
                    svga_emoji_zhuchi.setLoops(3);
                    svga_emoji_zhuchi.setClearsAfterStop(true);
                    svga_emoji_zhuchi.startAnimation();
                }

                @Override
                public void onError() {

                }
            };
        }
        return parseCompletionZhuChi;
    }

    private SVGAParser.ParseCompletion parseCompletionUser1;

    private SVGAParser.ParseCompletion newParseCompletionUser1() {
        if (parseCompletionUser1 == null) {
            parseCompletionUser1 = new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    svga_emoji_user1.setVideoItem(svgaVideoEntity);
                    svga_emoji_user1.setLoops(3);
                    svga_emoji_user1.setClearsAfterStop(true);
                    svga_emoji_user1.startAnimation();
                }

                @Override
                public void onError() {

                }
            };
        }
        return parseCompletionUser1;
    }

    private SVGAParser.ParseCompletion parseCompletionUser2;

    private SVGAParser.ParseCompletion newParseCompletionUser2() {
        if (parseCompletionUser2 == null) {
            parseCompletionUser2 = new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    svga_emoji_user2.setVideoItem(svgaVideoEntity);
                    svga_emoji_user2.setLoops(3);
                    svga_emoji_user2.setClearsAfterStop(true);
                    svga_emoji_user2.startAnimation();
                }

                @Override
                public void onError() {

                }
            };
        }
        return parseCompletionUser2;
    }

    private SVGAParser.ParseCompletion parseCompletionUser3;

    private SVGAParser.ParseCompletion newParseCompletionUser3() {
        if (parseCompletionUser3 == null) {
            parseCompletionUser3 = new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    svga_emoji_user3.setVideoItem(svgaVideoEntity);
                    svga_emoji_user3.setLoops(3);
                    svga_emoji_user3.setClearsAfterStop(true);
                    svga_emoji_user3.startAnimation();
                }

                @Override
                public void onError() {

                }
            };
        }
        return parseCompletionUser3;
    }

    private SVGAParser.ParseCompletion parseCompletionUser4;

    private SVGAParser.ParseCompletion newParseCompletionUser4() {
        if (parseCompletionUser4 == null) {
            parseCompletionUser4 = new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    svga_emoji_user4.setVideoItem(svgaVideoEntity);
                    svga_emoji_user4.setLoops(3);
                    svga_emoji_user4.setClearsAfterStop(true);
                    svga_emoji_user4.startAnimation();
                }

                @Override
                public void onError() {

                }
            };
        }
        return parseCompletionUser4;
    }

    private SVGAParser.ParseCompletion parseCompletionUser5;

    private SVGAParser.ParseCompletion newParseCompletionUser5() {
        if (parseCompletionUser5 == null) {
            parseCompletionUser5 = new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    svga_emoji_user5.setVideoItem(svgaVideoEntity);
                    svga_emoji_user5.setLoops(3);
                    svga_emoji_user5.setClearsAfterStop(true);
                    svga_emoji_user5.startAnimation();
                }

                @Override
                public void onError() {

                }
            };
        }
        return parseCompletionUser5;
    }

    private SVGAParser.ParseCompletion parseCompletionUser6;

    private SVGAParser.ParseCompletion newParseCompletionUser6() {
        if (parseCompletionUser6 == null) {
            parseCompletionUser6 = new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    svga_emoji_user6.setVideoItem(svgaVideoEntity);
                    svga_emoji_user6.setLoops(3);
                    svga_emoji_user6.setClearsAfterStop(true);
                    svga_emoji_user6.startAnimation();
                }

                @Override
                public void onError() {

                }
            };
        }
        return parseCompletionUser6;
    }

    private SVGAParser.ParseCompletion parseCompletionUser7;

    private SVGAParser.ParseCompletion newParseCompletionUser7() {
        if (parseCompletionUser7 == null) {
            parseCompletionUser7 = new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    svga_emoji_user7.setVideoItem(svgaVideoEntity);
                    svga_emoji_user7.setLoops(3);
                    svga_emoji_user7.setClearsAfterStop(true);
                    svga_emoji_user7.startAnimation();
                }

                @Override
                public void onError() {

                }
            };
        }
        return parseCompletionUser7;
    }

    private SVGAParser.ParseCompletion parseCompletionUser8;

    private SVGAParser.ParseCompletion newParseCompletionUser8() {
        if (parseCompletionUser8 == null) {
            parseCompletionUser8 = new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    svga_emoji_user8.setVideoItem(svgaVideoEntity);
                    svga_emoji_user8.setLoops(3);
                    svga_emoji_user8.setClearsAfterStop(true);
                    svga_emoji_user8.startAnimation();
                }

                @Override
                public void onError() {

                }
            };
        }
        return parseCompletionUser8;
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Nine seats, guests 0 to 7 and zhuchi 8; loops over seat data, statuses and values use this
     * bound.
     */
    public int getMaxIndex() {
        return 9;
    }

    /**
     * Base class with empty bodies, so a caller overrides only the callbacks it needs;
     * onLayoutChanged arrives from a runnable posted one second after base is laid out.
     */
    public static class Listener {

        public void onClickZhuChi(String userid, String usernumber) {

        }

        public void onLayoutChanged() {

        }

        /**
         * Sent at the end of every notifyViewStatus call.
         */
        public void onStatusChange(VoiceMarryStatus status) {
        }

        public void onClickAgainGame() {
        }

        public void onClickByeGame() {

        }

        public void onClickJoinGame() {

        }

        public void onClickOverWendding() {
        }

        public void onClickPubLove() {

        }

        public void onClickStartWedding() {

        }

        public void onClickStartGame() {
        }

        /**
         * Carries the occupant id of the tapped choose button; empty seats never send it.
         */
        public void onChooseMarryUser(String userid) {

        }

        /**
         * Position 8 is the zhuchi value; 0 to 7 count the labels in order, micuser1 being 0.
         */
        public void onClickUserValue(int postion) {

        }

        /**
         * userid is null for an empty seat tapped in ready; position is the seat index from the
         * class table.
         */
        public void onClickUser(String userid, boolean isLock, boolean isMute, int postion) {

        }

        /**
         * Sent by setUsers and setZhuChi when the current user's seat state changes, and by hide
         * with false unless called with anyway.
         */
        public void onSelfStautsChange(boolean isOnTeam) {

        }

        /**
         * From setMicStatuses: true when the current user's seat turns mute on a full view, false
         * when a changed status without mute arrives for that seat.
         */
        public void onSelfMuteChange(boolean isMute) {

        }
    }
}
