/*
 * Renders a two-team PK panel across eight mic seats. Seats 0 to 3 belong to the left team and 4
 * to 7 to the right. Callers drive it through public methods: prepareViews or rePrepare resets the
 * panel and shows it, setUsers and setMicStatuses fill the seats, startPK and startPKEnd run a
 * TimeTask countdown, and stopResult shows the outcome. The seat helpers share mMicUsers,
 * mMicStatuses, dangerIndex and mMuBeiStatus, and showWuqiAni reads all of them before animating.
 * Bitmaps load lazily and are recycled in hide(), so prepareViews must run again after hide.
 */
package com.bratetix.commonapp.module.room.extra.likeyy.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.CancelNoEndAnimatorListener;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.live.entity.MicStatusInfo;
import com.bratetix.live.entity.TeamPKEndInfo;
import com.bratetix.live.entity.TeamPKLevellInfo;
import com.bratetix.live.entity.TeamPKSkillInfo;
import com.bratetix.live.entity.TeamPKValueInfo;
import com.bratetix.live.entity.TeamPkStartInfo;
import com.bratetix.live.entity.TeamPkTeamMineInfo;
import com.bratetix.live.entity.TeamPkTeamNumInfo;

import java.util.ArrayList;
import java.util.HashMap;

import lib.progressbar.circleprogressbar.CircleProgressBar;
import lib.shapeview.xfer.XfermodeImageView;
import lib.util.BitmapUtil;
import lib.util.CountDownTimer;
import lib.util.DateUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;

/**
 * Acts as its own click listener. init registers this instance on sixteen child views, and onClick
 * dispatches on the view id. Most of the per-seat members come in groups of eight, one for each of
 * the user1CL to user8CL containers, and every per-seat switch maps case 0 to the user1 views
 * through case 7 to the user8 views.
 */
public class LianMaiPkView extends RelativeLayout implements View.OnClickListener {
    /**
     * Root child whose layout height is overwritten by setBaseHeight.
     */
    private View base;

    private ImageView iv_bg_progress;
    /**
     * Pulled upward in prepareViews by a negative top margin derived from its own measured height.
     */
    private RelativeLayout bgProgressRL;
    private ImageView iv_startgame;
    private ImageView iv_addtime;
    private ImageView iv_over_pk;
    /*标题*/
    private ImageView iv_cover_left;
    private ImageView iv_cover_right;
    private ImageView iv_cover;
    private TextView tv_lianmai_pk_title;
    private TextView tv_lianmai_pk_time;

    /**
     * Seat area, also shifted up in prepareViews by a fraction of bgProgressRL's height so the
     * seats overlap the background strip.
     */
    private RelativeLayout usersRL;

    private ImageView iv_joingame;
    private ImageView iv_byegame;

    private TextView tv_teampk_guize;

    private LinearLayout statusLL;
    private ImageView iv_status_right;
    private ImageView iv_status_left;

    private ImageView iv_skillright;
    private CircleProgressBar pr_skillright;
    private ImageView iv_skillleft;
    private CircleProgressBar pr_skillleft;

    private RelativeLayout skillRightRL;
    private RelativeLayout skillLeftRL;
    private ImageView iv_left_anchor;
    private TextView tv_left_anchor;
    private ImageView iv_right_anchor;
    private TextView tv_right_anchor;


    private ImageView iv_right_add;
    private TextView tv_right_value;
    private TextView tv_right_level;
    private ImageView iv_right_levelbg;
    private ImageView iv_left_add;
    private TextView tv_left_value;
    private TextView tv_left_level;
    private ImageView iv_left_levelbg;
    private ProgressBar pr_right;
    private ProgressBar pr_left;

    /**
     * Seat occupants keyed by display seat 0 to 7, the same index the per-seat switches use. A
     * null value or a missing key means the seat is empty. Created lazily in setUsers and cleared,
     * not nulled, by hide().
     */
    private HashMap<Integer, MicStatusInfo.User> mMicUsers;
    /**
     * Raw status string per display seat. It is read only through MicStatusInfo's isLock, isMute,
     * isVoice and shouldIgnore helpers. Created lazily in setMicStatuses.
     */
    private HashMap<Integer, String> mMicStatuses;

    /**
     * Chooses which action buttons are shown. Anchors get start, add-time and over buttons through
     * changeAnchorStatus, and other viewers get join and bye buttons through changeSelfStatus.
     */
    private boolean isAnchor = false;
    /**
     * Set by startPK and cleared by startPKEnd. TimeTask.onFinish reads it to fire onPkTimeEnd
     * when the main countdown runs out.
     */
    private boolean isStartTime = false;
    /**
     * The opposite flag of isStartTime. When it is set, the finished countdown fires onPkTimeOver
     * instead.
     */
    private boolean isEndTime = false;
    /**
     * Set through setPKMode. prepareViews, startPK, setRoomInfo and the rules link all read it, so
     * it must be set before prepareViews for the layout to switch modes.
     */
    private boolean isLuanDou = false;

    /**
     * Holds the previous isOnMic value. setUsers notifies onSelfStautsChange only when the two
     * differ, and hide() resets it to false.
     */
    private boolean isLastOnMic = false;
    private boolean isOnMic = false;
    /**
     * Reflects whether the current user's own seat is muted. setMicStatuses updates it whenever
     * that seat's status changes.
     */
    private boolean isCanMic = true;

    private boolean isVoicing = false;

    private LinearLayout team_num_LL;
    private TextView tv_teamnum_left;
    private TextView tv_teamnum_right;


    private ImageView iv_left_avatar;
    private ImageView iv_right_avatar;


    private View user1CL;
    private XfermodeImageView iv_micuser1_avatar;
    private ImageView iv_micuser1_bor;
    private ImageView iv_micuser1_btm;
    private AnimationImageView iv_micuser1_shengbo;
    private ImageView iv_micuser1_danger;
    private ImageView iv_micuser1_mubei;
    private ImageView iv_micuser1_wuqi;
    private ImageView iv_micuser1_mvp;
    private TextView tv_micuser1_name;

    private View user2CL;
    private XfermodeImageView iv_micuser2_avatar;
    private ImageView iv_micuser2_bor;
    private ImageView iv_micuser2_btm;
    private AnimationImageView iv_micuser2_shengbo;
    private ImageView iv_micuser2_danger;
    private ImageView iv_micuser2_mubei;
    private ImageView iv_micuser2_wuqi;
    private ImageView iv_micuser2_mvp;
    private TextView tv_micuser2_name;

    private View user3CL;
    private XfermodeImageView iv_micuser3_avatar;
    private ImageView iv_micuser3_bor;
    private ImageView iv_micuser3_btm;
    private AnimationImageView iv_micuser3_shengbo;
    private ImageView iv_micuser3_danger;
    private ImageView iv_micuser3_mubei;
    private ImageView iv_micuser3_wuqi;
    private ImageView iv_micuser3_mvp;
    private TextView tv_micuser3_name;

    private View user4CL;
    private XfermodeImageView iv_micuser4_avatar;
    private ImageView iv_micuser4_bor;
    private ImageView iv_micuser4_btm;
    private AnimationImageView iv_micuser4_shengbo;
    private ImageView iv_micuser4_danger;
    private ImageView iv_micuser4_mubei;
    private ImageView iv_micuser4_wuqi;
    private ImageView iv_micuser4_mvp;
    private TextView tv_micuser4_name;

    private View user5CL;
    private XfermodeImageView iv_micuser5_avatar;
    private ImageView iv_micuser5_bor;
    private ImageView iv_micuser5_btm;
    private AnimationImageView iv_micuser5_shengbo;
    private ImageView iv_micuser5_danger;
    private ImageView iv_micuser5_mubei;
    private ImageView iv_micuser5_wuqi;
    private ImageView iv_micuser5_mvp;
    private TextView tv_micuser5_name;

    private View user6CL;
    private XfermodeImageView iv_micuser6_avatar;
    private ImageView iv_micuser6_bor;
    private ImageView iv_micuser6_btm;
    private AnimationImageView iv_micuser6_shengbo;
    private ImageView iv_micuser6_danger;
    private ImageView iv_micuser6_mubei;
    private ImageView iv_micuser6_wuqi;
    private ImageView iv_micuser6_mvp;
    private TextView tv_micuser6_name;

    private View user7CL;
    private XfermodeImageView iv_micuser7_avatar;
    private ImageView iv_micuser7_bor;
    private ImageView iv_micuser7_btm;
    private AnimationImageView iv_micuser7_shengbo;
    private ImageView iv_micuser7_danger;
    private ImageView iv_micuser7_mubei;
    private ImageView iv_micuser7_wuqi;
    private ImageView iv_micuser7_mvp;
    private TextView tv_micuser7_name;

    private View user8CL;
    private XfermodeImageView iv_micuser8_avatar;
    private ImageView iv_micuser8_bor;
    private ImageView iv_micuser8_btm;
    private AnimationImageView iv_micuser8_shengbo;
    private ImageView iv_micuser8_danger;
    private ImageView iv_micuser8_mubei;
    private ImageView iv_micuser8_wuqi;
    private ImageView iv_micuser8_mvp;
    private TextView tv_micuser8_name;


    private Listener listener;

    /**
     * Background strip bitmap. It is reloaded in prepareViews if it is null or recycled, and
     * recycled in hide().
     */
    private Bitmap mBgProgressBM;
    private String mCover;

    /**
     * Last translationY applied through setBaseHeight, kept so the offset is stored alongside the
     * height.
     */
    private float setTransY;
    private Bitmap mStatusNoLeftBM;
    private Bitmap mStatusNoRightBM;

    private Bitmap mBorLeftBM;
    private Bitmap mBorRightBM;

    private Bitmap mBtmLeftBM;
    private Bitmap mBtmRightBM;

    private Activity mActivity;


    /**
     * Per-seat guard flags that make startShengBo and stopShengBo idempotent. Each start returns
     * early while its flag is true, and each stop returns early while it is false. hide() resets
     * all eight.
     */
    private boolean isUser1Voicing = false;
    private boolean isUser2Voicing = false;
    private boolean isUser3Voicing = false;
    private boolean isUser4Voicing = false;
    private boolean isUser5Voicing = false;
    private boolean isUser6Voicing = false;
    private boolean isUser7Voicing = false;
    private boolean isUser8Voicing = false;

    /**
     * AnimationDrawables are created lazily in startShengBo from each seat's AnimationImageView.
     * hide() releases and nulls them, so the next start rebuilds them.
     */
    private AnimationDrawable user1ShengBo;
    private AnimationDrawable user2ShengBo;
    private AnimationDrawable user3ShengBo;
    private AnimationDrawable user4ShengBo;
    private AnimationDrawable user5ShengBo;
    private AnimationDrawable user6ShengBo;
    private AnimationDrawable user7ShengBo;
    private AnimationDrawable user8ShengBo;

    /**
     * Sentinel meaning that no seat currently carries the danger overlay.
     */
    private final int DANGER_INVALIED = -1;
    /**
     * The single seat that carries the danger overlay. showDanger sets it and cancelDanger resets
     * it. showWuqiAni refuses this seat, and lockPosition, removeUser and showMuBei cancel the
     * overlay when it matches their seat.
     */
    private int dangerIndex = DANGER_INVALIED;


    /**
     * Alpha pulse animators, one per seat. Each is created on first showDanger for that seat and
     * cancelled together in cancelDanger.
     */
    private ObjectAnimator danger1Animation;
    private ObjectAnimator danger2Animation;
    private ObjectAnimator danger3Animation;
    private ObjectAnimator danger4Animation;
    private ObjectAnimator danger5Animation;
    private ObjectAnimator danger6Animation;
    private ObjectAnimator danger7Animation;
    private ObjectAnimator danger8Animation;



    /**
     * Active countdown. start() replaces it, and stop() and hide() stop and null it, so at most
     * one TimeTask ticks at a time.
     */
    private TimeTask mTimeTask;

    /**
     * Duration in milliseconds of the rise-and-grow animation in animateMubei.
     */
    private long mubeidur = 1000;
    //武器动画时长
    private long wuqidur = 12000;

    /**
     * Shared mubei image for all seats. It is loaded on first showMuBei and recycled in hide().
     */
    private Bitmap mMuBeiBM;
    private Bitmap mLockLeftBM;
    private Bitmap mLockRightBM;

    /**
     * Per-seat flag recording whether the mubei overlay is up. A missing entry counts as false.
     */
    private HashMap<Integer, Boolean> mMuBeiStatus;

    /**
     * Skill level icons. Levels 1 to 4 map to mLe1Skill through mLe4Skill, and level 0 maps to
     * mLe1SkillNO.
     */
    private Bitmap mLe1Skill;
    private Bitmap mLe1SkillNO;
    private Bitmap mLe2Skill;
    private Bitmap mLe3Skill;
    private Bitmap mLe4Skill;

    private Bitmap mMvpBM;
    /**
     * Id of the current mvp user. setUser compares each newly seated user against it, so an mvp
     * arriving after notifyPKValue still gets the badge.
     */
    private String mMvpUserid;

    private Bitmap mDangerBM;

    private Bitmap mWuqiLeft;
    private Bitmap mWuqiRight;

    /**
     * Length in milliseconds of one skill cycle. It is also the max of both circular progress
     * bars, so progress reads as remaining milliseconds.
     */
    private static int skillDuration = 30000;

    /**
     * Each seat has a rotation animator, a translationY animator and an AnimatorSet that plays
     * both. showWuqiAni builds them on demand.
     */
    private ObjectAnimator oaRoUser1;
    private ObjectAnimator oaTlUser1;
    private AnimatorSet asUser1;

    private ObjectAnimator oaRoUser2;
    private ObjectAnimator oaTlUser2;
    private AnimatorSet asUser2;

    private ObjectAnimator oaRoUser3;
    private ObjectAnimator oaTlUser3;
    private AnimatorSet asUser3;

    private ObjectAnimator oaRoUser4;
    private ObjectAnimator oaTlUser4;
    private AnimatorSet asUser4;

    private ObjectAnimator oaRoUser5;
    private ObjectAnimator oaTlUser5;
    private AnimatorSet asUser5;

    private ObjectAnimator oaRoUser6;
    private ObjectAnimator oaTlUser6;
    private AnimatorSet asUser6;

    private ObjectAnimator oaRoUser7;
    private ObjectAnimator oaTlUser7;
    private AnimatorSet asUser7;

    private ObjectAnimator oaRoUser8;
    private ObjectAnimator oaTlUser8;
    private AnimatorSet asUser8;

    /**
     * Rotation keyframes for left seats. With 48 values spread evenly over wuqidur (12000 ms),
     * each step lasts about 255 ms. The swing 0, 45, 0, 45, 0, 45 ends back at 0 around 1.5 s, and
     * the image stays still for the rest of the cycle.
     */
    private float[] rotationsLeft = {0f, 45f, 0f, 45f, 0f, 45f, 0f, 0f, 0f, 0f, 0f,
            0f, 0f, 0f, 0f, 0f,
            0f, 0f, 0f, 0f, 0f,
            0f, 0f, 0f, 0f, 0f,
            0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
            0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
    };
    /**
     * Mirror of rotationsLeft with negative angles, used for the right-hand seats 4 to 7.
     */
    private float[] rotationsRight = {0f, -45f, 0f, -45f, 0f, -45f, 0f, 0f, 0f, 0f, 0f,
            0f, 0f, 0f, 0f, 0f,
            0f, 0f, 0f, 0f, 0f,
            0f, 0f, 0f, 0f, 0f,
            0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
            0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,};
    /**
     * translationY keyframes in pixels. The 28 values give 27 steps of about 444 ms over 12000 ms,
     * so the -25 dips at indices 3, 5 and 7 fall near 1.3 s, 2.2 s and 3.1 s, followed by rest.
     */
    private float[] translations = {0, 0, 0, -25, 0, -25, 0, -25, 0,
            0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
    };
    /**
     * Team level from notifyLevel or prepareViews. A value of 0 or less hides every wuqi on that
     * side.
     */
    private int currentLeftLevel = 0;
    private int currentRightLevel = 0;
    /**
     * The level the cached mWuqiLeft or mWuqiRight bitmap was loaded for. checkWuqi compares it
     * with the current level to decide whether to reload.
     */
    private int currentLeftWuqi = 0;
    private int currentRightWuqi = 0;


    /**
     * The single-argument constructor skips obtainStyledAttributes. Every constructor ends in
     * init().
     */
    public LianMaiPkView(Context context) {
        super(context);
        init();
    }

    public LianMaiPkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public LianMaiPkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    public LianMaiPkView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Inflates the layout with attachToRoot set to true, so the returned view is this layout
     * itself and the findViewById calls search its children. The casts must match the layout's
     * view types, or a ClassCastException is thrown here.
     */
    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_lianmai_pkview, this, true);
        base = view.findViewById(R.id.base);
        bgProgressRL = view.findViewById(R.id.bgProgressRL);
        usersRL = view.findViewById(R.id.usersRL);
        iv_bg_progress = view.findViewById(R.id.iv_bg_progress);

        statusLL = (LinearLayout) view.findViewById(R.id.statusLL);
        iv_status_right = (ImageView) view.findViewById(R.id.iv_status_right);
        iv_status_left = (ImageView) view.findViewById(R.id.iv_status_left);
        tv_lianmai_pk_title = (TextView) view.findViewById(R.id.tv_lianmai_pk_title);
        tv_lianmai_pk_time = (TextView) view.findViewById(R.id.tv_lianmai_pk_time);
        iv_left_add = (ImageView) view.findViewById(R.id.iv_left_add);
        iv_right_add = (ImageView) view.findViewById(R.id.iv_right_add);
        iv_skillleft = (ImageView) view.findViewById(R.id.iv_skillleft);
        pr_skillleft = (CircleProgressBar) view.findViewById(R.id.pr_skillleft);
        tv_left_value = (TextView) view.findViewById(R.id.tv_left_value);
        iv_skillright = (ImageView) view.findViewById(R.id.iv_skillright);
        pr_skillright = (CircleProgressBar) view.findViewById(R.id.pr_skillright);
        tv_right_value = (TextView) view.findViewById(R.id.tv_right_value);
        tv_left_level = (TextView) view.findViewById(R.id.tv_left_level);
        iv_left_levelbg = (ImageView) view.findViewById(R.id.iv_left_levelbg);
        tv_right_level = (TextView) view.findViewById(R.id.tv_right_level);
        iv_right_levelbg = (ImageView) view.findViewById(R.id.iv_right_levelbg);
        iv_left_avatar = (ImageView) view.findViewById(R.id.iv_left_avatar);
        iv_right_avatar = (ImageView) view.findViewById(R.id.iv_right_avatar);

        pr_right = (ProgressBar) view.findViewById(R.id.pr_right);
        pr_left = (ProgressBar) view.findViewById(R.id.pr_left);

        tv_teamnum_left = (TextView) view.findViewById(R.id.tv_teamnum_left);
        tv_teamnum_right = (TextView) view.findViewById(R.id.tv_teamnum_right);


        user1CL = view.findViewById(R.id.user1CL);
        iv_micuser1_avatar = (XfermodeImageView) view.findViewById(R.id.iv_micuser1_avatar);
        iv_micuser1_bor = (ImageView) view.findViewById(R.id.iv_micuser1_bor);
        iv_micuser1_btm = (ImageView) view.findViewById(R.id.iv_micuser1_btm);
        iv_micuser1_shengbo = (AnimationImageView) view.findViewById(R.id.iv_micuser1_shengbo);
        iv_micuser1_danger = (ImageView) view.findViewById(R.id.iv_micuser1_danger);
        iv_micuser1_mubei = (ImageView) view.findViewById(R.id.iv_micuser1_mubei);
        iv_micuser1_wuqi = (ImageView) view.findViewById(R.id.iv_micuser1_wuqi);
        iv_micuser1_mvp = (ImageView) view.findViewById(R.id.iv_micuser1_mvp);
        tv_micuser1_name = (TextView) view.findViewById(R.id.tv_micuser1_name);


        user2CL = view.findViewById(R.id.user2CL);
        iv_micuser2_avatar = (XfermodeImageView) view.findViewById(R.id.iv_micuser2_avatar);
        iv_micuser2_bor = (ImageView) view.findViewById(R.id.iv_micuser2_bor);
        iv_micuser2_btm = (ImageView) view.findViewById(R.id.iv_micuser2_btm);
        iv_micuser2_shengbo = (AnimationImageView) view.findViewById(R.id.iv_micuser2_shengbo);
        iv_micuser2_danger = (ImageView) view.findViewById(R.id.iv_micuser2_danger);
        iv_micuser2_mubei = (ImageView) view.findViewById(R.id.iv_micuser2_mubei);
        iv_micuser2_wuqi = (ImageView) view.findViewById(R.id.iv_micuser2_wuqi);
        iv_micuser2_mvp = (ImageView) view.findViewById(R.id.iv_micuser2_mvp);
        tv_micuser2_name = (TextView) view.findViewById(R.id.tv_micuser2_name);

        user3CL = view.findViewById(R.id.user3CL);
        iv_micuser3_avatar = (XfermodeImageView) view.findViewById(R.id.iv_micuser3_avatar);
        iv_micuser3_bor = (ImageView) view.findViewById(R.id.iv_micuser3_bor);
        iv_micuser3_btm = (ImageView) view.findViewById(R.id.iv_micuser3_btm);
        iv_micuser3_shengbo = (AnimationImageView) view.findViewById(R.id.iv_micuser3_shengbo);
        iv_micuser3_danger = (ImageView) view.findViewById(R.id.iv_micuser3_danger);
        iv_micuser3_mubei = (ImageView) view.findViewById(R.id.iv_micuser3_mubei);
        iv_micuser3_wuqi = (ImageView) view.findViewById(R.id.iv_micuser3_wuqi);
        iv_micuser3_mvp = (ImageView) view.findViewById(R.id.iv_micuser3_mvp);
        tv_micuser3_name = (TextView) view.findViewById(R.id.tv_micuser3_name);


        user4CL = view.findViewById(R.id.user4CL);
        iv_micuser4_avatar = (XfermodeImageView) view.findViewById(R.id.iv_micuser4_avatar);
        iv_micuser4_bor = (ImageView) view.findViewById(R.id.iv_micuser4_bor);
        iv_micuser4_btm = (ImageView) view.findViewById(R.id.iv_micuser4_btm);
        iv_micuser4_shengbo = (AnimationImageView) view.findViewById(R.id.iv_micuser4_shengbo);
        iv_micuser4_danger = (ImageView) view.findViewById(R.id.iv_micuser4_danger);
        iv_micuser4_mubei = (ImageView) view.findViewById(R.id.iv_micuser4_mubei);
        iv_micuser4_wuqi = (ImageView) view.findViewById(R.id.iv_micuser4_wuqi);
        iv_micuser4_mvp = (ImageView) view.findViewById(R.id.iv_micuser4_mvp);
        tv_micuser4_name = (TextView) view.findViewById(R.id.tv_micuser4_name);

        user5CL = view.findViewById(R.id.user5CL);
        iv_micuser5_avatar = (XfermodeImageView) view.findViewById(R.id.iv_micuser5_avatar);
        iv_micuser5_bor = (ImageView) view.findViewById(R.id.iv_micuser5_bor);
        iv_micuser5_btm = (ImageView) view.findViewById(R.id.iv_micuser5_btm);
        iv_micuser5_shengbo = (AnimationImageView) view.findViewById(R.id.iv_micuser5_shengbo);
        iv_micuser5_danger = (ImageView) view.findViewById(R.id.iv_micuser5_danger);
        iv_micuser5_mubei = (ImageView) view.findViewById(R.id.iv_micuser5_mubei);
        iv_micuser5_wuqi = (ImageView) view.findViewById(R.id.iv_micuser5_wuqi);
        iv_micuser5_mvp = (ImageView) view.findViewById(R.id.iv_micuser5_mvp);
        tv_micuser5_name = (TextView) view.findViewById(R.id.tv_micuser5_name);

        user6CL = view.findViewById(R.id.user6CL);
        iv_micuser6_avatar = (XfermodeImageView) view.findViewById(R.id.iv_micuser6_avatar);
        iv_micuser6_bor = (ImageView) view.findViewById(R.id.iv_micuser6_bor);
        iv_micuser6_btm = (ImageView) view.findViewById(R.id.iv_micuser6_btm);
        iv_micuser6_shengbo = (AnimationImageView) view.findViewById(R.id.iv_micuser6_shengbo);
        iv_micuser6_danger = (ImageView) view.findViewById(R.id.iv_micuser6_danger);
        iv_micuser6_mubei = (ImageView) view.findViewById(R.id.iv_micuser6_mubei);
        iv_micuser6_wuqi = (ImageView) view.findViewById(R.id.iv_micuser6_wuqi);
        iv_micuser6_mvp = (ImageView) view.findViewById(R.id.iv_micuser6_mvp);
        tv_micuser6_name = (TextView) view.findViewById(R.id.tv_micuser6_name);

        user7CL = view.findViewById(R.id.user7CL);
        iv_micuser7_avatar = (XfermodeImageView) view.findViewById(R.id.iv_micuser7_avatar);
        iv_micuser7_bor = (ImageView) view.findViewById(R.id.iv_micuser7_bor);
        iv_micuser7_btm = (ImageView) view.findViewById(R.id.iv_micuser7_btm);
        iv_micuser7_shengbo = (AnimationImageView) view.findViewById(R.id.iv_micuser7_shengbo);
        iv_micuser7_danger = (ImageView) view.findViewById(R.id.iv_micuser7_danger);
        iv_micuser7_mubei = (ImageView) view.findViewById(R.id.iv_micuser7_mubei);
        iv_micuser7_wuqi = (ImageView) view.findViewById(R.id.iv_micuser7_wuqi);
        iv_micuser7_mvp = (ImageView) view.findViewById(R.id.iv_micuser7_mvp);
        tv_micuser7_name = (TextView) view.findViewById(R.id.tv_micuser7_name);

        user8CL = view.findViewById(R.id.user8CL);
        iv_micuser8_avatar = (XfermodeImageView) view.findViewById(R.id.iv_micuser8_avatar);
        iv_micuser8_bor = (ImageView) view.findViewById(R.id.iv_micuser8_bor);
        iv_micuser8_btm = (ImageView) view.findViewById(R.id.iv_micuser8_btm);
        iv_micuser8_shengbo = (AnimationImageView) view.findViewById(R.id.iv_micuser8_shengbo);
        iv_micuser8_danger = (ImageView) view.findViewById(R.id.iv_micuser8_danger);
        iv_micuser8_mubei = (ImageView) view.findViewById(R.id.iv_micuser8_mubei);
        iv_micuser8_wuqi = (ImageView) view.findViewById(R.id.iv_micuser8_wuqi);
        iv_micuser8_mvp = (ImageView) view.findViewById(R.id.iv_micuser8_mvp);
        tv_micuser8_name = (TextView) view.findViewById(R.id.tv_micuser8_name);


        iv_joingame = (ImageView) view.findViewById(R.id.iv_joingame);
        iv_byegame = (ImageView) view.findViewById(R.id.iv_byegame);

        iv_addtime = (ImageView) view.findViewById(R.id.iv_addtime);
        iv_over_pk = (ImageView) view.findViewById(R.id.iv_over_pk);

        iv_startgame = (ImageView) view.findViewById(R.id.iv_startgame);
        iv_cover_left = (ImageView) view.findViewById(R.id.iv_cover_left);
        iv_cover_right = (ImageView) view.findViewById(R.id.iv_cover_right);
        iv_cover = (ImageView) view.findViewById(R.id.iv_cover);
        tv_teampk_guize = (TextView) view.findViewById(R.id.tv_teampk_guize);
        team_num_LL = (LinearLayout) view.findViewById(R.id.team_num_LL);
        skillLeftRL = (RelativeLayout) view.findViewById(R.id.skillLeftRL);
        iv_left_anchor = (ImageView) view.findViewById(R.id.iv_left_anchor);
        tv_left_anchor = (TextView) view.findViewById(R.id.tv_left_anchor);
        skillRightRL = (RelativeLayout) view.findViewById(R.id.skillRightRL);
        iv_right_anchor = (ImageView) view.findViewById(R.id.iv_right_anchor);
        tv_right_anchor = (TextView) view.findViewById(R.id.tv_right_anchor);


        // The panel starts hidden, and prepareViews or rePrepare makes it visible.
        setVisibility(INVISIBLE);
        // These sixteen registrations match the sixteen cases in onClick. A new clickable child
        // needs both a registration here and a case there.
        iv_startgame.setOnClickListener(this);
        iv_addtime.setOnClickListener(this);
        iv_over_pk.setOnClickListener(this);
        iv_joingame.setOnClickListener(this);
        iv_byegame.setOnClickListener(this);
        iv_left_add.setOnClickListener(this);
        iv_right_add.setOnClickListener(this);
        user1CL.setOnClickListener(this);
        user2CL.setOnClickListener(this);
        user3CL.setOnClickListener(this);
        user4CL.setOnClickListener(this);
        user5CL.setOnClickListener(this);
        user6CL.setOnClickListener(this);
        user7CL.setOnClickListener(this);
        user8CL.setOnClickListener(this);
        tv_teampk_guize.setOnClickListener(this);
    }

    /**
     * Most buttons only forward to the listener and do nothing when none is set. The rules link
     * and the seat views also do work of their own.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_add:
                if (listener != null) {
                    listener.onClickAddTeam(true, false);
                }
                break;
            case R.id.iv_right_add:
                if (listener != null) {
                    listener.onClickAddTeam(false, true);
                }
                break;
            case R.id.iv_startgame:
                if (listener != null) {
                    listener.onClickStartGame();
                }
                break;
            case R.id.iv_addtime:
                if (listener != null) {
                    listener.onClickAddTime();
                }
                break;
            case R.id.iv_over_pk:
                if (listener != null) {
                    listener.onClickOverPK();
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
            case R.id.tv_teampk_guize:
                // The rules page is opened through the activity passed to initActivity. Without
                // it, the tap does nothing.
                if (mActivity == null) {
                    return;
                }
                Intent intent = new Intent();
                // The rules URL depends on isLuanDou, so the same link opens a different page in
                // each PK mode.
                if(isLuanDou){
                    intent.putExtra("URL", getContext().getResources().getString(R.string.flav_teampk_ld_guize_url));
                }else{
                    intent.putExtra("URL", getContext().getResources().getString(R.string.flav_teampk_guize_url));
                }
                // Routes through RouterManager's WEBACTIVITY entry and passes the URL as the "URL"
                // extra.
                RouterManager.getActivityRouter("WEBACTIVITY").startActivity(mActivity, intent);
                break;
            // Maps each seat container to its display index. onClickPosition converts that index
            // back with unFixIndex before reporting it.
            case R.id.user1CL:
                onClickPosition(0);
                break;
            case R.id.user2CL:
                onClickPosition(1);
                break;
            case R.id.user3CL:
                onClickPosition(2);
                break;
            case R.id.user4CL:
                onClickPosition(3);
                break;
            case R.id.user5CL:
                onClickPosition(4);
                break;
            case R.id.user6CL:
                onClickPosition(5);
                break;
            case R.id.user7CL:
                onClickPosition(6);
                break;
            case R.id.user8CL:
                onClickPosition(7);
                break;


        }
    }

    /**
     * An empty or null url clears the image and sets the view to GONE, which frees its layout
     * space. The left and right variants use INVISIBLE and keep their space.
     */
    public void setCover(String cover) {
        mCover = cover;
        if (StringUtil.isEmptyOrNull(cover)) {
            ImageUtil.clearTag(iv_cover);
            iv_cover.setImageBitmap(null);
            iv_cover.setVisibility(GONE);
        } else {
            ImageUtil.showUrl(getContext(), iv_cover, cover);
            iv_cover.setVisibility(VISIBLE);
        }
    }

    /**
     * Same pattern as setCover but for the left cover. When empty it becomes INVISIBLE, so
     * neighbouring views do not shift.
     */
    public void setLeftCover(String leftcover) {
        mLeftCover = leftcover;
        if (StringUtil.isEmptyOrNull(leftcover)) {
            ImageUtil.clearTag(iv_cover_left);
            iv_cover_left.setImageBitmap(null);
            iv_cover_left.setVisibility(INVISIBLE);
        } else {
            ImageUtil.showUrl(getContext(), iv_cover_left, leftcover);
            iv_cover_left.setVisibility(VISIBLE);
        }
    }

    public void setRightCover(String rightcover) {
        mRightCover = rightcover;
        if (StringUtil.isEmptyOrNull(rightcover)) {
            ImageUtil.clearTag(iv_cover_right);
            iv_cover_right.setImageBitmap(null);
            iv_cover_right.setVisibility(INVISIBLE);
        } else {
            ImageUtil.showUrl(getContext(), iv_cover_right, rightcover);
            iv_cover_right.setVisibility(VISIBLE);
        }
    }

    /**
     * Builds the click payload from the cached maps. The userid stays null for an empty seat, and
     * lock and mute stay false when no statuses are cached.
     */
    private void onClickPosition(int position) {
        if (listener != null) {
            String userid = null;
            boolean lock = false;
            boolean mute = false;
            if (mMicUsers != null) {
                MicStatusInfo.User user = mMicUsers.get(position);
                if (user != null) {
                    userid = user.userid;
                }
            }
            if (mMicStatuses != null) {
                lock = MicStatusInfo.isLock(mMicStatuses.get(position));
                mute = MicStatusInfo.isMute(mMicStatuses.get(position));
            }
            // The listener gets the unswapped index. Tapping user3CL gives position 2, which is
            // reported as 4, while positions 0, 1, 6 and 7 pass through unchanged.
            listener.onClickUser(userid, lock, mute,unFixIndex(position));
        }
    }

    /**
     * Stores the activity used to start the rules web page. It is required for the tv_teampk_guize
     * tap to do anything.
     */
    public void initActivity(Activity activity) {
        mActivity = activity;
    }


    /**
     * Resets the whole panel for a new PK and shows it. Call it after layout, since both margins
     * come from bgProgressRL.getHeight(). Before the first layout pass that height is 0, and both
     * margins stay 0.
     */
    public void prepareViews(boolean isanchor) {
        // Zeroing this makes the next setRoomInfo capture a fresh timestamp for the room avatar
        // URLs.
        updata_avatar_time=0;
        isAnchor = isanchor;
        RelativeLayout.LayoutParams bgprlp = (LayoutParams) bgProgressRL.getLayoutParams();
        // The strip is pulled up by 85 percent of its own height. For a 200 px strip the top
        // margin becomes -170.
        bgprlp.topMargin = ((int) (-bgProgressRL.getHeight() * 0.85f));
        bgProgressRL.setLayoutParams(bgprlp);
        // Bitmaps recycled by hide() are reloaded here, so the panel can be reused after hide.
        if (mBgProgressBM == null || mBgProgressBM.isRecycled()) {
            mBgProgressBM = BitmapUtil.resToBitmap(getContext().getResources(), R.drawable.lianmai_pk_bg);
        }
        iv_bg_progress.setImageBitmap(mBgProgressBM);

        RelativeLayout.LayoutParams usersrllp = (LayoutParams) usersRL.getLayoutParams();
        // With the same 200 px strip, the seats move up by (int)(-29.0) = -29 px.
        usersrllp.topMargin = ((int) (-bgProgressRL.getHeight() * 0.145f));
        usersRL.setLayoutParams(usersrllp);


        // The empty-seat placeholders must exist before setUsers below, because removeUser draws
        // them. If they were loaded later, empty seats would be painted with a null bitmap.
        if (mStatusNoLeftBM == null || mStatusNoLeftBM.isRecycled()) {
            mStatusNoLeftBM = BitmapUtil.resToBitmap(getContext().getResources(), R.drawable.lianmai_pk_no_left);
        }
        if (mStatusNoRightBM == null || mStatusNoRightBM.isRecycled()) {
            mStatusNoRightBM = BitmapUtil.resToBitmap(getContext().getResources(), R.drawable.lianmai_pk_no_right);
        }


        // Passing the cached map as the new map re-renders nothing for seats whose userid is
        // unchanged. An empty cache routes to clearUsers, which paints all eight placeholders.
        setUsers(mMicUsers, mMicStatuses);

        if (mBorLeftBM == null || mBorLeftBM.isRecycled()) {
            mBorLeftBM = BitmapUtil.resToBitmap(getContext().getResources(), R.drawable.lianmai_pk_bor_left);
        }
        if (mBorRightBM == null || mBorRightBM.isRecycled()) {
            mBorRightBM = BitmapUtil.resToBitmap(getContext().getResources(), R.drawable.lianmai_pk_bor_right);
        }

        // Left seats 0 to 3 share the left frame bitmap and right seats 4 to 7 share the right
        // one. hide() detaches and recycles both.
        iv_micuser1_bor.setImageBitmap(mBorLeftBM);
        iv_micuser2_bor.setImageBitmap(mBorLeftBM);
        iv_micuser3_bor.setImageBitmap(mBorLeftBM);
        iv_micuser4_bor.setImageBitmap(mBorLeftBM);

        iv_micuser5_bor.setImageBitmap(mBorRightBM);
        iv_micuser6_bor.setImageBitmap(mBorRightBM);
        iv_micuser7_bor.setImageBitmap(mBorRightBM);
        iv_micuser8_bor.setImageBitmap(mBorRightBM);


        if (mBtmLeftBM == null || mBtmLeftBM.isRecycled()) {
            mBtmLeftBM = BitmapUtil.resToBitmap(getContext().getResources(), R.drawable.lianmai_pk_btm_left);
        }
        if (mBtmRightBM == null || mBtmRightBM.isRecycled()) {
            mBtmRightBM = BitmapUtil.resToBitmap(getContext().getResources(), R.drawable.lianmai_pk_btm_right);
        }

        iv_micuser1_btm.setImageBitmap(mBtmLeftBM);
        iv_micuser2_btm.setImageBitmap(mBtmLeftBM);
        iv_micuser3_btm.setImageBitmap(mBtmLeftBM);
        iv_micuser4_btm.setImageBitmap(mBtmLeftBM);

        iv_micuser5_btm.setImageBitmap(mBtmRightBM);
        iv_micuser6_btm.setImageBitmap(mBtmRightBM);
        iv_micuser7_btm.setImageBitmap(mBtmRightBM);
        iv_micuser8_btm.setImageBitmap(mBtmRightBM);


        // Anchors see neither join nor bye. Other viewers start with join visible, and setUsers
        // later swaps it for bye if they are found on a seat.
        if (isanchor) {
            iv_joingame.setVisibility(INVISIBLE);
            iv_byegame.setVisibility(INVISIBLE);
        } else {
            iv_joingame.setVisibility(VISIBLE);
            iv_byegame.setVisibility(INVISIBLE);
        }
        // Returns the anchor buttons to the pre-start state and clears any earlier win or lose
        // images.
        changeAnchorStatus(false);
        iv_status_left.setImageBitmap(null);
        iv_status_right.setImageBitmap(null);
        iv_status_left.setVisibility(INVISIBLE);
        iv_status_right.setVisibility(INVISIBLE);

        // In luandou mode the two room anchor avatars and names are shown, and the title switches
        // straight to the luandou text.
        if (isLuanDou) {
            tv_lianmai_pk_title.setText(getResources().getString(R.string.lianmaipk_title_luandou_ing));
            iv_left_anchor.setVisibility(VISIBLE);
            iv_right_anchor.setVisibility(VISIBLE);
            tv_left_anchor.setVisibility(VISIBLE);
            tv_right_anchor.setVisibility(VISIBLE);
        } else {
            tv_lianmai_pk_title.setText(getResources().getString(R.string.lianmaipk_title_pre));
            iv_left_anchor.setVisibility(INVISIBLE);
            iv_right_anchor.setVisibility(INVISIBLE);
            tv_left_anchor.setVisibility(INVISIBLE);
            tv_right_anchor.setVisibility(INVISIBLE);
        }

        // second2String(0) renders as "00:00".
        tv_lianmai_pk_time.setText(second2String(0));
        // Called before the level reset below. It clears the overlay on every seat and then asks
        // showWuqiAni to restore the former danger seat.
        cancelDanger();


        tv_teamnum_left.setText("0");
        tv_teamnum_right.setText("0");
        if (isLuanDou) {
            // Team head counts are hidden in luandou mode.
            team_num_LL.setVisibility(INVISIBLE);
        } else {
            team_num_LL.setVisibility(VISIBLE);
        }


        iv_left_avatar.setVisibility(INVISIBLE);
        iv_right_avatar.setVisibility(INVISIBLE);

        if (isLuanDou) {
            iv_left_add.setVisibility(INVISIBLE);
            iv_right_add.setVisibility(INVISIBLE);
        } else {
            iv_left_add.setVisibility(VISIBLE);
            iv_right_add.setVisibility(VISIBLE);
        }


        tv_left_value.setText(fixPKValue("0"));
        tv_right_value.setText(fixPKValue("0"));


        // Clearing the mvp id first means any later setUser no longer re-badges the previous mvp.
        showMvp(null);
        // Setting both levels to 0 hides all eight wuqi animations, because showWuqiAni refuses a
        // side whose level is 0 or less.
        setCurrentLeftLevel(0);
        setCurrentRightLevel(0);

        if (isLuanDou) {
            skillLeftRL.setVisibility(INVISIBLE);
            skillRightRL.setVisibility(INVISIBLE);
            iv_left_levelbg.setVisibility(INVISIBLE);
            iv_right_levelbg.setVisibility(INVISIBLE);
            tv_left_level.setVisibility(INVISIBLE);
            tv_right_level.setVisibility(INVISIBLE);
        } else {

            skillLeftRL.setVisibility(VISIBLE);
            skillRightRL.setVisibility(VISIBLE);
            iv_left_levelbg.setVisibility(VISIBLE);
            iv_right_levelbg.setVisibility(VISIBLE);
            tv_left_level.setVisibility(VISIBLE);
            tv_right_level.setVisibility(VISIBLE);

        }
        // Resets both skill icons and progress before the panel becomes visible.
        restoreSkills();
        setVisibility(VISIBLE);
    }

    /**
     * A lighter reset than prepareViews. It reloads no bitmaps, ignores isLuanDou for the title
     * and add buttons, and also clears every mubei overlay.
     */
    public void rePrepare(boolean isanchor) {
        isAnchor = isanchor;
        changeAnchorStatus(false);
        iv_status_left.setImageBitmap(null);
        iv_status_right.setImageBitmap(null);
        iv_status_left.setVisibility(INVISIBLE);
        iv_status_right.setVisibility(INVISIBLE);


        tv_lianmai_pk_title.setText(getResources().getString(R.string.lianmaipk_title_pre));

        tv_lianmai_pk_time.setText(second2String(0));
        cancelDanger();
        // hideMuBei calls showWuqiAni, which can restart wuqi on occupied seats. The level reset
        // further down runs afterwards and hides them again.
        hideMuBei(0);
        hideMuBei(1);
        hideMuBei(2);
        hideMuBei(3);
        hideMuBei(4);
        hideMuBei(5);
        hideMuBei(6);
        hideMuBei(7);
        tv_teamnum_left.setText("0");
        tv_teamnum_right.setText("0");
        iv_left_avatar.setVisibility(INVISIBLE);
        iv_right_avatar.setVisibility(INVISIBLE);
        iv_left_add.setVisibility(VISIBLE);
        iv_right_add.setVisibility(VISIBLE);
        tv_left_value.setText(fixPKValue("0"));
        tv_right_value.setText(fixPKValue("0"));
        showMvp(null);
        // Must follow the hideMuBei calls so the panel ends with every wuqi hidden.
        setCurrentLeftLevel(0);
        setCurrentRightLevel(0);
        restoreSkills();
        setVisibility(VISIBLE);
    }

    /**
     * Shows the level 0 icon on both sides and empties both circular progress bars.
     */
    private void restoreSkills() {
        if (mLe1SkillNO == null || mLe1SkillNO.isRecycled()) {
            mLe1SkillNO = BitmapUtil.resToBitmap(getResources(), R.drawable.skill_le_1_no);
        }
        iv_skillleft.setImageBitmap(mLe1SkillNO);
        iv_skillright.setImageBitmap(mLe1SkillNO);
        pr_skillleft.setProgress(0);
        pr_skillright.setProgress(0);
    }

    /**
     * Team 0 feeds the left skill timer and team 1 the right. Any other team value is ignored.
     */
    public void showSkillInfo(TeamPKSkillInfo info) {
        if(info==null){
            return;
        }
        if (info.team == 0) {
            showLeftSkill(info.showlevel, info.level, info.showtime);
        }else if (info.team == 1) {
            showRightSkill(info.showlevel, info.level, info.showtime);
        }
    }

    /**
     * Current and maximum skill level for the left side. The end listener reads them to compute
     * the next level.
     */
    private int mShowSkillLeft;
    private int mMaxSkillLeft;
    /**
     * One reusable animator per side. hide() nulls it, so the next showLeftSkill rebuilds it with
     * fresh listeners.
     */
    private ValueAnimator leftSkillAnimator;
    private String mLeftCover;

    /**
     * Starts or restarts the left skill cycle at showlevel, showtime seconds into it. A maxlevel
     * of 0 or less leaves the current state untouched, which avoids the division by zero in the
     * modulo below.
     */
    private void showLeftSkill(int showlevel, int maxlevel, long showtime) {
        if (maxlevel <= 0) {
            return;
        }
        mShowSkillLeft = showlevel;
        mMaxSkillLeft = maxlevel;
        if (leftSkillAnimator == null) {
            // Created once so its listeners are attached only once. Later calls reuse it.
            leftSkillAnimator = ValueAnimator.ofFloat(0f, 1f);
            leftSkillAnimator.setDuration(skillDuration);
            pr_skillleft.setMax(skillDuration);
            leftSkillAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The bar counts down. At 12000 ms of play time the progress is 30000 - 12000
                    // = 18000, so 18 s remain.
                    int progress = skillDuration - (int) animation.getCurrentPlayTime();
                    pr_skillleft.setProgress(progress);
                }
            });
            leftSkillAnimator.addListener(new CancelNoEndAnimatorListener() {
                @Override
                public void onAnimationEndNoCancel(Animator animation) {
                    // Advances cyclically through 1 to max. With max 4, level 3 goes to 4, level 4
                    // wraps to 1, and level 0 goes to 1. The new cycle starts at play time 0.
                    showLeftSkill(mShowSkillLeft % mMaxSkillLeft + 1, mMaxSkillLeft, 0);
                }
            });
        } else {
            // An existing animator is cancelled before restarting so the old cycle stops before
            // the new one begins.
            leftSkillAnimator.cancel();
        }
        leftSkillAnimator.start();
        // Seeking after start() jumps into the cycle. A showtime of 10 seconds gives a play time
        // of 10000 ms, and the bar starts at 20000.
        leftSkillAnimator.setCurrentPlayTime(showtime * 1000);
        // Only levels 0 to 4 have an icon. Any other value leaves the previous icon in place.
        switch (mShowSkillLeft) {
            case 0:
                checkSkill1NoBM();
                iv_skillleft.setImageBitmap(mLe1SkillNO);
                break;
            case 1:
                checkSkill1BM();
                iv_skillleft.setImageBitmap(mLe1Skill);
                break;
            case 2:
                checkSkill2BM();
                iv_skillleft.setImageBitmap(mLe2Skill);
                break;
            case 3:
                checkSkill3BM();
                iv_skillleft.setImageBitmap(mLe3Skill);
                break;
            case 4:
                checkSkill4BM();
                iv_skillleft.setImageBitmap(mLe4Skill);
                break;
        }
    }


    private int mShowSkillRight;
    private int mMaxSkillRight;
    private ValueAnimator rightSkillAnimator;
    private String mRightCover;

    /**
     * Mirror of showLeftSkill for the right team, with its own animator and state fields.
     */
    private void showRightSkill(int showlevel, int maxlevel, long showtime) {
        if (maxlevel <= 0) {
            return;
        }
        mShowSkillRight = showlevel;
        mMaxSkillRight = maxlevel;
        if (rightSkillAnimator == null) {
            rightSkillAnimator = ValueAnimator.ofFloat(0f, 1f);
            rightSkillAnimator.setDuration(skillDuration);
            pr_skillright.setMax(skillDuration);
            rightSkillAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int progress = skillDuration - (int) animation.getCurrentPlayTime();
                    pr_skillright.setProgress(progress);
                }
            });
            rightSkillAnimator.addListener(new CancelNoEndAnimatorListener() {
                @Override
                public void onAnimationEndNoCancel(Animator animation) {
                    // Same wrap rule as the left side. For example, max 3 cycles through 1, 2, 3,
                    // 1, and so on.
                    showRightSkill(mShowSkillRight % mMaxSkillRight + 1, mMaxSkillRight, 0);
                }
            });
        } else {
            rightSkillAnimator.cancel();
        }
        rightSkillAnimator.start();
        // Seeks into the cycle after starting. It uses the same seconds-to-milliseconds conversion
        // as the left side.
        rightSkillAnimator.setCurrentPlayTime(showtime * 1000);
        switch (mShowSkillRight) {
            case 0:
                checkSkill1NoBM();
                iv_skillright.setImageBitmap(mLe1SkillNO);
                break;
            case 1:
                checkSkill1BM();
                iv_skillright.setImageBitmap(mLe1Skill);
                break;
            case 2:
                checkSkill2BM();
                iv_skillright.setImageBitmap(mLe2Skill);
                break;
            case 3:
                checkSkill3BM();
                iv_skillright.setImageBitmap(mLe3Skill);
                break;
            case 4:
                checkSkill4BM();
                iv_skillright.setImageBitmap(mLe4Skill);
                break;
        }
    }

    /**
     * Each check helper reloads its bitmap only when it is null or recycled. This lets hide()
     * recycle the bitmaps without breaking later draws.
     */
    private void checkSkill1NoBM() {
        if (mLe1SkillNO == null || mLe1SkillNO.isRecycled()) {
            mLe1SkillNO = BitmapUtil.resToBitmap(getResources(), R.drawable.skill_le_1_no);
        }
    }

    private void checkSkill1BM() {
        if (mLe1Skill == null || mLe1Skill.isRecycled()) {
            mLe1Skill = BitmapUtil.resToBitmap(getResources(), R.drawable.skill_le_1);
        }
    }

    private void checkSkill2BM() {
        if (mLe2Skill == null || mLe2Skill.isRecycled()) {
            mLe2Skill = BitmapUtil.resToBitmap(getResources(), R.drawable.skill_le_2);
        }
    }

    private void checkSkill3BM() {
        if (mLe3Skill == null || mLe3Skill.isRecycled()) {
            mLe3Skill = BitmapUtil.resToBitmap(getResources(), R.drawable.skill_le_3);
        }
    }

    private void checkSkill4BM() {
        if (mLe4Skill == null || mLe4Skill.isRecycled()) {
            mLe4Skill = BitmapUtil.resToBitmap(getResources(), R.drawable.skill_le_4);
        }
    }

    /**
     * Only non-anchors see these buttons. On a seat, bye replaces join.
     */
    private void changeSelfStatus(boolean onmic) {
        if (!isAnchor) {
            if (onmic) {
                iv_joingame.setVisibility(INVISIBLE);
                iv_byegame.setVisibility(VISIBLE);
            } else {
                iv_joingame.setVisibility(VISIBLE);
                iv_byegame.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Anchors see start before the PK and add-time after it. Non-anchors see none of the three.
     * The over button stays hidden here and appears only through showOverBtn.
     */
    private void changeAnchorStatus(boolean started) {
        if (isAnchor) {
            if (started) {
                iv_startgame.setVisibility(INVISIBLE);
                iv_addtime.setVisibility(VISIBLE);
                iv_over_pk.setVisibility(INVISIBLE);
            } else {
                iv_startgame.setVisibility(VISIBLE);
                iv_addtime.setVisibility(INVISIBLE);
                iv_over_pk.setVisibility(INVISIBLE);
            }
        } else {
            iv_startgame.setVisibility(INVISIBLE);
            iv_addtime.setVisibility(INVISIBLE);
            iv_over_pk.setVisibility(INVISIBLE);
        }
    }

    /**
     * Hides only add-time. The other anchor buttons keep their state.
     */
    public void hideAddTime() {
        iv_addtime.setVisibility(INVISIBLE);
    }

    /**
     * The only path that makes the over button visible. The next changeAnchorStatus call hides it
     * again.
     */
    public void showOverBtn() {
        iv_over_pk.setVisibility(VISIBLE);
    }

    /**
     * Restarts the countdown with a new length in seconds. It leaves isStartTime and isEndTime
     * alone, so the same end callback fires as before.
     */
    public void renewPKTime(long time) {
        start(time);
    }

    /**
     * Only stores the mode. The layout changes once prepareViews runs.
     */
    public void setPKMode(boolean isluandou) {
        isLuanDou = isluandou;
    }

    /**
     * time is in seconds. A value of 0 or less ends the phase at once through onPkTimeEnd, and
     * start() then returns without creating a timer.
     */
    public void startPK(long time) {
        if (isAnchor) {
            changeAnchorStatus(true);
        }
        if (isLuanDou) {
            tv_lianmai_pk_title.setText(getResources().getString(R.string.lianmaipk_title_luandou_ing));
        } else {
            tv_lianmai_pk_title.setText(getResources().getString(R.string.lianmaipk_title_ing));
        }


        // These flags decide which callback TimeTask.onFinish fires, so they are set before the
        // timer starts.
        isStartTime = true;
        isEndTime = false;
        if (time <= 0) {
            if (listener != null) {
                listener.onPkTimeEnd();
            }
        }
        start(time);

    }

    /**
     * Switches to the end phase, whose countdown fires onPkTimeOver. The title changes only when a
     * positive time is given.
     */
    public void startPKEnd(long time) {
        if (time > 0) {
            tv_lianmai_pk_title.setText(getResources().getString(R.string.lianmaipk_title_end));
        }
        isStartTime = false;
        isEndTime = true;
        start(time);
    }

    /**
     * Formats the result into the title with String.format and the
     * lianmaipk_title_cf_result_format resource.
     */
    public void setChenFaResult(String result) {
        tv_lianmai_pk_title.setText(String.format(getResources().getString(R.string.lianmaipk_title_cf_result_format),result));
    }


    public void setVoicing(boolean voicing) {
        isVoicing = voicing;
    }

    public boolean isVoicing() {
        return isVoicing;
    }

    /**
     * Kept in step with the current user's mute state by setMicStatuses.
     */
    public boolean isCanMic() {
        return isCanMic;
    }

    public void setCanMic(boolean canMic) {
        this.isCanMic = canMic;
    }

    /**
     * Updated by setUsers when the current user's id is found on a seat.
     */
    public boolean isOnMic() {
        return isOnMic;
    }

    /**
     * Updates both head counts and restarts both skill timers from the server's level and elapsed
     * seconds.
     */
    public void setTeamInfo(TeamPkTeamNumInfo info) {
        if(info==null){
            return;
        }
        tv_teamnum_left.setText(info.leftnum);
        tv_teamnum_right.setText(info.rightnum);
        showLeftSkill(info.leftshowlevel,info.leftlevel,info.leftshowtime);
        showRightSkill(info.rightshowlevel,info.rightlevel,info.rightshowtime);
    }

    /**
     * Shows the current user's avatar on their own team side and hides that side's add button.
     * When selfteam is neither 0 nor 1, both add buttons show and neither avatar does.
     */
    public void setTeamInfo(TeamPkTeamMineInfo info) {
        if(info==null){
            return;
        }
        if (info.selfteam== 0) {
            iv_left_avatar.setVisibility(VISIBLE);
            iv_right_avatar.setVisibility(INVISIBLE);
            iv_left_add.setVisibility(INVISIBLE);
            iv_right_add.setVisibility(VISIBLE);
            // The avatar URL is built from the cached user's id and update_avatar_time through
            // NetConfig.getAvatar.
            ImageUtil.showUrl(getContext(), iv_left_avatar, NetConfig.getAvatar(UserCache.getInstance().getCache().userid, UserCache.getInstance().getCache().update_avatar_time));

        }else if (info.selfteam== 1) {
            iv_left_avatar.setVisibility(INVISIBLE);
            iv_right_avatar.setVisibility(VISIBLE);
            iv_left_add.setVisibility(VISIBLE);
            iv_right_add.setVisibility(INVISIBLE);
            ImageUtil.showUrl(getContext(), iv_right_avatar, NetConfig.getAvatar(UserCache.getInstance().getCache().userid, UserCache.getInstance().getCache().update_avatar_time));
        }else{
            iv_left_avatar.setVisibility(INVISIBLE);
            iv_right_avatar.setVisibility(INVISIBLE);
            iv_left_add.setVisibility(VISIBLE);
            iv_right_add.setVisibility(VISIBLE);
        }
    }

    /**
     * Display seat of the current user, recorded in setUsers. It is not reset when the user leaves
     * a seat.
     */
    private int selfIndex;

    /**
     * Converts back to the unswapped index. Display seat 4 is reported as "2".
     */
    public String getSelfIndex(){
        return String.valueOf(unFixIndex(selfIndex));
    }

    /**
     * Applies a new status snapshot seat by seat. A null snapshot restores every seat to plain
     * occupant or placeholder rendering and empties the cache.
     */
    public void setMicStatuses(HashMap<Integer, String> statuses) {
        if (mMicStatuses == null) {
            mMicStatuses = new HashMap<>();
        }
        if (statuses == null) {
            clearStatuses();
            mMicStatuses.clear();
            return;
        }
        boolean isme;
        // Walks all eight display seats. A seat missing from statuses yields a null newStatus and
        // is restored below, unless MicStatusInfo.shouldIgnore skips it.
        for (int i = 0; i < 8; i++) {
            isme = false;
            if (mMicUsers != null) {
                MicStatusInfo.User user = mMicUsers.get(i);
                if (user != null) {
                    // Compares against the cached current user to decide whether mute changes
                    // concern this client.
                    isme = user.userid.equals(UserCache.getInstance().getCache().userid);
                }
            }
            String status = mMicStatuses.get(i);
            String newStatus = statuses.get(i);
            // MicStatusInfo.shouldIgnore decides whether a transition is skipped. A skipped seat
            // keeps its cached status unchanged.
            if (MicStatusInfo.shouldIgnore(status, newStatus)) {
                continue;
            }
            // The cache is updated before the null check, so a vanished status is also removed
            // from later comparisons.
            mMicStatuses.put(i, newStatus);
            if (newStatus == null) {
                //状态不存在代表着要把现在的坑恢复为正常的空麦状态
                restoreStatus(i);
                continue;
            }
            // An identical status needs no redraw, which avoids restarting shengbo and reloading
            // avatars on every snapshot.
            if (status != null && status.equals(newStatus)) {
                continue;
            }

            // Voice starts the seat's shengbo. Any other status stops it. startShengBo itself
            // stops again if the seat is empty.
            if (MicStatusInfo.isVoice(newStatus)) {
                startShengBo(i);
            } else {
                stopShengBo(i);
            }
            //监听更新后的状态
            if (MicStatusInfo.isMute(newStatus)) {
                // This fires for the current user on every changed status that passes the checks
                // above, not only when mute flips. Listeners may therefore get repeated identical
                // values.
                if (isme) {
                    isCanMic = false;
                    if (listener != null) {
                        listener.onSelfMuteChange(true);
                    }
                }
            } else {
                if (isme) {
                    isCanMic = true;
                    if (listener != null) {
                        listener.onSelfMuteChange(false);
                    }
                }
            }
            // A locked seat shows the lock image. An unlocked, non-voice status re-renders the
            // occupant or placeholder. A voice status leaves the avatar as is, so the shengbo
            // drawn above is not wiped.
            if (MicStatusInfo.isLock(newStatus)) {
                lockPosition(i);
            } else {
                if (!MicStatusInfo.isVoice(newStatus)) {
                    unLockPosition(i);
                }

            }
        }
    }

    /**
     * Restores all eight seats to occupant or placeholder rendering, with no shengbo.
     */
    public void clearStatuses() {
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
     * Stops the shengbo, then redraws the seat from mMicUsers, showing either the user or the
     * empty placeholder.
     */
    public void restoreStatus(int position) {
        stopShengBo(position);
        unLockPosition(position);
    }

    /**
     * Lock images are shared by each side's seats and recycled in hide().
     */
    private void checkLeftLockBM() {
        if (mLockLeftBM == null || mLockLeftBM.isRecycled()) {
            mLockLeftBM = BitmapUtil.resToBitmap(getResources(), R.drawable.teampk_lock_left);
        }
    }

    private void checkRightLockBM() {
        if (mLockRightBM == null || mLockRightBM.isRecycled()) {
            mLockRightBM = BitmapUtil.resToBitmap(getResources(), R.drawable.teampk_lock_right);
        }
    }

    /**
     * Replaces the seat's avatar with the lock image and strips the mvp badge, danger overlay,
     * shengbo and wuqi. Seats 0 to 3 use the left lock image and 4 to 7 the right.
     */
    private void lockPosition(int position) {
        hideMvp(position);
        // The danger overlay is cleared only if it sits on this seat. Overlays on other seats
        // stay.
        if (dangerIndex == position) {
            cancelDanger();
        }
        switch (position) {
            case 0:
                checkLeftLockBM();
                tv_micuser1_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                ImageUtil.clearTag(iv_micuser1_avatar);
                iv_micuser1_avatar.setNeedXfer(false);
                iv_micuser1_avatar.setImageBitmap(mLockLeftBM);
                stopShengBo(0);
                hideWuqiAni(0);
                break;
            case 1:
                checkLeftLockBM();
                tv_micuser2_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                ImageUtil.clearTag(iv_micuser2_avatar);
                iv_micuser2_avatar.setNeedXfer(false);
                iv_micuser2_avatar.setImageBitmap(mLockLeftBM);
                stopShengBo(1);
                hideWuqiAni(1);
                break;
            case 2:
                checkLeftLockBM();
                tv_micuser3_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                ImageUtil.clearTag(iv_micuser3_avatar);
                iv_micuser3_avatar.setNeedXfer(false);
                iv_micuser3_avatar.setImageBitmap(mLockLeftBM);
                stopShengBo(2);
                hideWuqiAni(2);
                break;
            case 3:
                checkLeftLockBM();
                tv_micuser4_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                ImageUtil.clearTag(iv_micuser4_avatar);
                iv_micuser4_avatar.setNeedXfer(false);
                iv_micuser4_avatar.setImageBitmap(mLockLeftBM);
                stopShengBo(3);
                hideWuqiAni(3);
                break;
            case 4:
                checkRightLockBM();
                tv_micuser5_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                ImageUtil.clearTag(iv_micuser5_avatar);
                iv_micuser5_avatar.setNeedXfer(false);
                iv_micuser5_avatar.setImageBitmap(mLockRightBM);
                stopShengBo(4);
                hideWuqiAni(4);
                break;
            case 5:
                checkRightLockBM();
                tv_micuser6_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                ImageUtil.clearTag(iv_micuser6_avatar);
                iv_micuser6_avatar.setNeedXfer(false);
                iv_micuser6_avatar.setImageBitmap(mLockRightBM);
                stopShengBo(5);
                hideWuqiAni(5);
                break;
            case 6:
                checkRightLockBM();
                tv_micuser7_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                ImageUtil.clearTag(iv_micuser7_avatar);
                iv_micuser7_avatar.setNeedXfer(false);
                iv_micuser7_avatar.setImageBitmap(mLockRightBM);
                stopShengBo(6);
                hideWuqiAni(6);
                break;
            case 7:
                checkRightLockBM();
                tv_micuser8_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                ImageUtil.clearTag(iv_micuser8_avatar);
                iv_micuser8_avatar.setNeedXfer(false);
                iv_micuser8_avatar.setImageBitmap(mLockRightBM);
                stopShengBo(7);
                hideWuqiAni(7);
                break;
        }
    }

    /**
     * Undoes a lock by redrawing the seat from the cached occupant. An empty seat or missing map
     * falls back to removeUser.
     */
    private void unLockPosition(int position) {
        if (mMicUsers == null || mMicUsers.get(position) == null) {

            removeUser(position);
            return;
        }
        setUser(position, mMicUsers.get(position));
    }

    /**
     * Applies a new occupant snapshot. Users are compared by userid, so only changed seats reload
     * avatars. The method also derives isOnMic and selfIndex for the current user.
     */
    public void setUsers(HashMap<Integer, MicStatusInfo.User> users, HashMap<Integer, String> statuses) {
        boolean isonmic = false;
        if (mMicUsers == null) {
            mMicUsers = new HashMap<>();
        }
        // A null or empty snapshot clears every seat. When called from prepareViews with the
        // cached map, both names refer to the same map.
        if (users == null||users.size()==0) {
            clearUsers();
            mMicUsers.clear();
        } else {
            for (int i = 0; i < 8; i++) {
                MicStatusInfo.User old = null;
                if (mMicUsers != null) {
                    old = mMicUsers.get(i);
                }
                MicStatusInfo.User user = users.get(i);
                // The snapshot value is stored even when null, so the cache matches the server's
                // view of the seat.
                mMicUsers.put(i, user);
                if (user == null) {
                    //用户end代表着要把现在的会员头像删除
                    if (statuses != null && !MicStatusInfo.isLock(statuses.get(i))) {
                        // A seat that just emptied is blanked only when statuses are given and the
                        // seat is not locked. A locked seat keeps its lock image, and with null
                        // statuses the old drawing stays.
                        removeUser(i);
                    }
                    continue;
                }

                // Finding the current user here is the only place isOnMic becomes true and
                // selfIndex is recorded.
                if (user.userid.equals(UserCache.getInstance().getCache().userid)) {
                    isonmic = true;
                    selfIndex=i;
                }
                // An unchanged occupant is left alone, which keeps its running shengbo and wuqi. A
                // new or swapped occupant is fully redrawn.
                if (old == null || !user.userid.equals(old.userid)) {
                    setUser(i, user);
                }
            }
        }
        // Updates the join and bye buttons for non-anchors from the freshly computed flag.
        this.isOnMic = isonmic;
        changeSelfStatus(isonmic);
        //监听更新后的状态
        if (isLastOnMic != isOnMic) {
            // Fires only on a change. For example, joining a seat fires onSelfStautsChange(true)
            // once, and later snapshots with the same seat stay silent.
            if (listener != null) {
                listener.onSelfStautsChange(isOnMic);
            }
        }
        // Recorded after the comparison so the next call compares against this snapshot.
        isLastOnMic = isOnMic;
    }

    /**
     * Draws a newly seated user. It restores the mvp badge if this user is the stored mvp. It
     * stops any previous shengbo, because the fresh occupant's voice arrives through
     * setMicStatuses, and it starts wuqi when the rules in showWuqiAni allow.
     */
    private void setUser(int position, MicStatusInfo.User user) {
        if(user.userid.equals(mMvpUserid)){
            showMvp(position);
        }
        switch (position) {
            case 0:
                tv_micuser1_name.setText(user.nickname);
                iv_micuser1_avatar.setNeedXfer(true);
                ImageUtil.showUrl(getContext(), iv_micuser1_avatar, user.getAvatar());
                // Called before showWuqiAni, so a seat switching occupants never keeps the
                // previous user's shengbo.
                stopShengBo(0);
                showWuqiAni(0);
                break;
            case 1:
                tv_micuser2_name.setText(user.nickname);
                iv_micuser2_avatar.setNeedXfer(true);
                ImageUtil.showUrl(getContext(), iv_micuser2_avatar, user.getAvatar());
                stopShengBo(1);
                showWuqiAni(1);
                break;
            case 2:
                tv_micuser3_name.setText(user.nickname);
                iv_micuser3_avatar.setNeedXfer(true);
                ImageUtil.showUrl(getContext(), iv_micuser3_avatar, user.getAvatar());
                stopShengBo(2);
                showWuqiAni(2);
                break;
            case 3:
                tv_micuser4_name.setText(user.nickname);
                iv_micuser4_avatar.setNeedXfer(true);
                ImageUtil.showUrl(getContext(), iv_micuser4_avatar, user.getAvatar());
                stopShengBo(3);
                showWuqiAni(3);
                break;
            case 4:
                tv_micuser5_name.setText(user.nickname);
                iv_micuser5_avatar.setNeedXfer(true);
                ImageUtil.showUrl(getContext(), iv_micuser5_avatar, user.getAvatar());
                stopShengBo(4);
                showWuqiAni(4);
                break;
            case 5:
                tv_micuser6_name.setText(user.nickname);
                iv_micuser6_avatar.setNeedXfer(true);
                ImageUtil.showUrl(getContext(), iv_micuser6_avatar, user.getAvatar());
                stopShengBo(5);
                showWuqiAni(5);
                break;
            case 6:
                tv_micuser7_name.setText(user.nickname);
                iv_micuser7_avatar.setNeedXfer(true);
                ImageUtil.showUrl(getContext(), iv_micuser7_avatar, user.getAvatar());
                stopShengBo(6);
                showWuqiAni(6);
                break;
            case 7:
                tv_micuser8_name.setText(user.nickname);
                iv_micuser8_avatar.setNeedXfer(true);
                ImageUtil.showUrl(getContext(), iv_micuser8_avatar, user.getAvatar());
                stopShengBo(7);
                showWuqiAni(7);
                break;
        }
    }

    /**
     * Paints a seat as empty. It clears the danger overlay when this seat holds it, hides the mvp
     * badge, shengbo and wuqi, and shows the side's placeholder.
     */
    private void removeUser(int position) {
        if (dangerIndex == position) {
            cancelDanger();
        }
        hideMvp(position);
        switch (position) {
            case 0:
                tv_micuser1_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                ImageUtil.clearTag(iv_micuser1_avatar);
                iv_micuser1_avatar.setNeedXfer(false);
                // The placeholders are loaded only in prepareViews and nulled by hide(). Outside
                // that window the avatar is set to a null bitmap.
                iv_micuser1_avatar.setImageBitmap(mStatusNoLeftBM);
                stopShengBo(0);
                hideWuqiAni(0);
                break;
            case 1:
                tv_micuser2_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                ImageUtil.clearTag(iv_micuser2_avatar);
                iv_micuser2_avatar.setNeedXfer(false);
                iv_micuser2_avatar.setImageBitmap(mStatusNoLeftBM);
                stopShengBo(1);
                hideWuqiAni(1);
                break;
            case 2:
                tv_micuser3_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                ImageUtil.clearTag(iv_micuser3_avatar);
                iv_micuser3_avatar.setNeedXfer(false);
                iv_micuser3_avatar.setImageBitmap(mStatusNoLeftBM);
                stopShengBo(2);
                hideWuqiAni(2);
                break;
            case 3:
                tv_micuser4_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                ImageUtil.clearTag(iv_micuser4_avatar);
                iv_micuser4_avatar.setNeedXfer(false);
                iv_micuser4_avatar.setImageBitmap(mStatusNoLeftBM);
                stopShengBo(3);
                hideWuqiAni(3);
                break;
            case 4:
                tv_micuser5_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                ImageUtil.clearTag(iv_micuser5_avatar);
                iv_micuser5_avatar.setNeedXfer(false);
                iv_micuser5_avatar.setImageBitmap(mStatusNoRightBM);
                stopShengBo(4);
                hideWuqiAni(4);
                break;
            case 5:
                tv_micuser6_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                ImageUtil.clearTag(iv_micuser6_avatar);
                iv_micuser6_avatar.setNeedXfer(false);
                iv_micuser6_avatar.setImageBitmap(mStatusNoRightBM);
                stopShengBo(5);

                hideWuqiAni(5);
                break;
            case 6:
                tv_micuser7_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                ImageUtil.clearTag(iv_micuser7_avatar);
                iv_micuser7_avatar.setNeedXfer(false);
                iv_micuser7_avatar.setImageBitmap(mStatusNoRightBM);
                stopShengBo(6);
                hideWuqiAni(6);
                break;
            case 7:
                tv_micuser8_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                ImageUtil.clearTag(iv_micuser8_avatar);
                iv_micuser8_avatar.setNeedXfer(false);
                iv_micuser8_avatar.setImageBitmap(mStatusNoRightBM);
                stopShengBo(7);
                hideWuqiAni(7);
                break;
        }
    }

    /**
     * Blanks every seat through removeUser, including danger and mvp cleanup for each.
     */
    private void clearUsers() {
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
     * Pads a score to seven characters. "123" becomes "0000123", and null or empty becomes
     * "0000000". Values too long to fit collapse to a capped string.
     */
    private String fixPKValue(String value) {
        if (StringUtil.isEmptyOrNull(value)) {
            value = "0";
        }
        int length = value.length();
        // A negative value is padded with its minus sign still embedded, and the sign is then
        // moved to the front. "-45" becomes "0000-45" and then "-000045", still seven characters
        // in total.
        if (value.startsWith("-")) {
            // A negative value longer than eight characters, such as "-12345678", is shown as
            // "-9999999+".
            if (length > 8) {
                return "-9999999+";
            }
            for (int i = length; i < 7; i++) {
                value = "0" + value;
            }
            return "-" + value.replace("-", "");
        } else {
            // Positive values longer than seven digits, such as "12345678", are shown as
            // "9999999+".
            if (length > 7) {
                return "9999999+";
            }
            for (int i = length; i < 7; i++) {
                value = "0" + value;
            }
            return value;
        }
    }

    /**
     * The valueInfo argument is dereferenced without a check, so it must not be null. The mvp
     * badge follows the id it carries.
     */
    public void notifyPKValue(TeamPKValueInfo valueInfo) {
        tv_left_value.setText(fixPKValue(valueInfo.valueleft));
        tv_right_value.setText(fixPKValue(valueInfo.valueright));
        showMvp(valueInfo.mvpuserid);
    }

    /**
     * Stores the mvp id and badges the one seat holding that user, unbadging the other seven. A
     * null or empty id clears all badges.
     */
    private void showMvp(String userid) {
        mMvpUserid=userid;
        boolean isMvp = false;
        // This clearing path only drops the images and leaves visibility unchanged. The per-seat
        // path below also toggles visibility.
        if (StringUtil.isEmptyOrNull(userid) || mMicUsers == null) {
            iv_micuser1_mvp.setImageBitmap(null);
            iv_micuser2_mvp.setImageBitmap(null);
            iv_micuser3_mvp.setImageBitmap(null);
            iv_micuser4_mvp.setImageBitmap(null);
            iv_micuser5_mvp.setImageBitmap(null);
            iv_micuser6_mvp.setImageBitmap(null);
            iv_micuser7_mvp.setImageBitmap(null);
            iv_micuser8_mvp.setImageBitmap(null);
            return;
        }
        // Compares each occupant's userid with the mvp id. If the same user somehow sat twice,
        // both seats would be badged.
        for (int i = 0; i < 8; i++) {
            isMvp = false;
            MicStatusInfo.User user = mMicUsers.get(i);
            if (user != null) {
                isMvp = userid.equals(user.userid);
            }
            if (isMvp) {
                showMvp(i);
            } else {
                hideMvp(i);
            }
        }
    }

    private void checkMvpBM() {
        if (mMvpBM == null || mMvpBM.isRecycled()) {
            mMvpBM = BitmapUtil.resToBitmap(getResources(), R.drawable.lmpk_mvp);
        }
    }

    /**
     * Loads the shared badge on demand and shows it on one seat. Positions outside 0 to 7 do
     * nothing.
     */
    private void showMvp(int postion) {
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
                iv_micuser3_mvp.setImageBitmap(mMvpBM);
                iv_micuser3_mvp.setVisibility(VISIBLE);
                break;
            case 3:
                iv_micuser4_mvp.setImageBitmap(mMvpBM);
                iv_micuser4_mvp.setVisibility(VISIBLE);
                break;
            case 4:
                iv_micuser5_mvp.setImageBitmap(mMvpBM);
                iv_micuser5_mvp.setVisibility(VISIBLE);
                break;
            case 5:
                iv_micuser6_mvp.setImageBitmap(mMvpBM);
                iv_micuser6_mvp.setVisibility(VISIBLE);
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
     * Removes the badge image and hides the view for one seat. It is used by lockPosition,
     * removeUser and showMvp.
     */
    private void hideMvp(int postion) {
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
                iv_micuser3_mvp.setImageBitmap(null);
                iv_micuser3_mvp.setVisibility(INVISIBLE);
                break;
            case 3:
                iv_micuser4_mvp.setImageBitmap(null);
                iv_micuser4_mvp.setVisibility(INVISIBLE);
                break;
            case 4:
                iv_micuser5_mvp.setImageBitmap(null);
                iv_micuser5_mvp.setVisibility(INVISIBLE);
                break;
            case 5:
                iv_micuser6_mvp.setImageBitmap(null);
                iv_micuser6_mvp.setVisibility(INVISIBLE);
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
     * Sets the root child's height and shifts the whole panel vertically by transy pixels.
     */
    public void setBaseHeight(float transy, int height) {
        base.getLayoutParams().height = height;
        setTransY = transy;
        setTranslationY(setTransY);
    }

    /**
     * Sets the result strip's height through its existing layout params.
     */
    public void setStatusHeight(int height) {
        statusLL.getLayoutParams().height = height;
    }

    /**
     * Starts the seat's shengbo only when an occupant exists. An empty seat or missing map turns
     * it off instead, so a voice status on an empty seat never animates.
     */
    public void startShengBo(int position) {
        if (mMicUsers == null) {
            stopShengBo(position);
            return;
        }
        if (mMicUsers.get(position) == null) {
            stopShengBo(position);
            return;
        }
        switch (position) {
            case 0:
                // An already running animation is not restarted, so repeated voice statuses keep
                // the frames going smoothly.
                if (isUser1Voicing) {
                    return;
                }
                isUser1Voicing = true;
                // The drawable is created from dr_al_au_voice only on first use per seat, or after
                // hide() has released it.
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
            case 3:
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
            case 4:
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
            case 5:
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
        }
    }

    /**
     * Stops one seat's shengbo if it is running. Positions outside 0 to 7 are ignored.
     */
    public void stopShengBo(int position) {
        switch (position) {
            case 0:
                if (!isUser1Voicing) {
                    return;
                }
                isUser1Voicing = false;
                // The flag is cleared even when no drawable exists. In that case the view's
                // visibility is left unchanged.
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
                if (!isUser3Voicing) {
                    return;
                }
                isUser3Voicing = false;
                if (user3ShengBo != null) {
                    user3ShengBo.stop();
                    iv_micuser3_shengbo.setVisibility(INVISIBLE);
                }

                break;
            case 3:
                if (!isUser4Voicing) {
                    return;
                }
                isUser4Voicing = false;
                if (user4ShengBo != null) {
                    user4ShengBo.stop();
                    iv_micuser4_shengbo.setVisibility(INVISIBLE);
                }

                break;
            case 4:
                if (!isUser5Voicing) {
                    return;
                }
                isUser5Voicing = false;
                if (user5ShengBo != null) {
                    user5ShengBo.stop();
                    iv_micuser5_shengbo.setVisibility(INVISIBLE);
                }

                break;
            case 5:
                if (!isUser6Voicing) {
                    return;
                }
                isUser6Voicing = false;
                if (user6ShengBo != null) {
                    user6ShengBo.stop();
                    iv_micuser6_shengbo.setVisibility(INVISIBLE);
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
        }
    }

    /**
     * One danger image is shared by all seats and recycled in hide().
     */
    private void checkDangerBM() {
        if (mDangerBM == null || mDangerBM.isRecycled()) {
            mDangerBM = BitmapUtil.resToBitmap(getResources(), R.drawable.lianmai_pk_danger_3);
        }
    }

    /**
     * Builds a pulse that fades the target between half and full opacity. With 1500 ms per cycle
     * it peaks at 750 ms, and it repeats until cancelled.
     */
    private ObjectAnimator newDangerAnimation(View target) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "alpha",
                0.5f, 1.0f, 0.5f);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.setDuration(1500);
        return animator;
    }

    /**
     * Marks one seat as the danger seat. It hides that seat's wuqi and clears the danger image
     * from the other seven. When several seats are reported in a row, each call clears the others,
     * so only the last stays marked.
     */
    public void showDanger(int position) {
        checkDangerBM();
        // Recorded before hideWuqiAni and later showWuqiAni calls, so the wuqi stays off while the
        // overlay is up.
        dangerIndex = position;

        hideWuqiAni(position);
        switch (position) {
            case 0:
                iv_micuser1_danger.setImageBitmap(mDangerBM);
                iv_micuser1_danger.setVisibility(VISIBLE);
                if (danger1Animation == null) {
                    danger1Animation = newDangerAnimation(iv_micuser1_danger);
                }
                danger1Animation.start();

                // The other seats lose only their images here. Their pulse animators stop in
                // cancelDanger.
                iv_micuser2_danger.setImageDrawable(null);
                iv_micuser3_danger.setImageDrawable(null);
                iv_micuser4_danger.setImageDrawable(null);

                iv_micuser5_danger.setImageDrawable(null);
                iv_micuser6_danger.setImageDrawable(null);
                iv_micuser7_danger.setImageDrawable(null);
                iv_micuser8_danger.setImageDrawable(null);
                break;
            case 1:
                iv_micuser1_danger.setImageDrawable(null);

                iv_micuser2_danger.setImageBitmap(mDangerBM);
                iv_micuser2_danger.setVisibility(VISIBLE);
                if (danger2Animation == null) {
                    danger2Animation = newDangerAnimation(iv_micuser2_danger);
                }
                danger2Animation.start();
                iv_micuser3_danger.setImageDrawable(null);
                iv_micuser4_danger.setImageDrawable(null);

                iv_micuser5_danger.setImageDrawable(null);
                iv_micuser6_danger.setImageDrawable(null);
                iv_micuser7_danger.setImageDrawable(null);
                iv_micuser8_danger.setImageDrawable(null);
                break;
            case 2:
                iv_micuser1_danger.setImageDrawable(null);
                iv_micuser2_danger.setImageDrawable(null);

                iv_micuser3_danger.setImageBitmap(mDangerBM);
                iv_micuser3_danger.setVisibility(VISIBLE);
                if (danger3Animation == null) {
                    danger3Animation = newDangerAnimation(iv_micuser3_danger);
                }
                danger3Animation.start();
                iv_micuser4_danger.setImageDrawable(null);

                iv_micuser5_danger.setImageDrawable(null);
                iv_micuser6_danger.setImageDrawable(null);
                iv_micuser7_danger.setImageDrawable(null);
                iv_micuser8_danger.setImageDrawable(null);
                break;
            case 3:
                iv_micuser1_danger.setImageDrawable(null);
                iv_micuser2_danger.setImageDrawable(null);
                iv_micuser3_danger.setImageDrawable(null);

                iv_micuser4_danger.setImageBitmap(mDangerBM);
                iv_micuser4_danger.setVisibility(VISIBLE);
                if (danger4Animation == null) {
                    danger4Animation = newDangerAnimation(iv_micuser4_danger);
                }
                danger4Animation.start();

                iv_micuser5_danger.setImageDrawable(null);
                iv_micuser6_danger.setImageDrawable(null);
                iv_micuser7_danger.setImageDrawable(null);
                iv_micuser8_danger.setImageDrawable(null);
                break;
            case 4:
                iv_micuser1_danger.setImageDrawable(null);
                iv_micuser2_danger.setImageDrawable(null);
                iv_micuser3_danger.setImageDrawable(null);
                iv_micuser4_danger.setImageDrawable(null);

                iv_micuser5_danger.setImageBitmap(mDangerBM);
                iv_micuser5_danger.setVisibility(VISIBLE);
                if (danger5Animation == null) {
                    danger5Animation = newDangerAnimation(iv_micuser5_danger);
                }
                danger5Animation.start();
                iv_micuser6_danger.setImageDrawable(null);
                iv_micuser7_danger.setImageDrawable(null);
                iv_micuser8_danger.setImageDrawable(null);
                break;
            case 5:
                iv_micuser1_danger.setImageDrawable(null);
                iv_micuser2_danger.setImageDrawable(null);
                iv_micuser3_danger.setImageDrawable(null);
                iv_micuser4_danger.setImageDrawable(null);
                iv_micuser5_danger.setImageDrawable(null);

                iv_micuser6_danger.setImageBitmap(mDangerBM);
                iv_micuser6_danger.setVisibility(VISIBLE);
                if (danger6Animation == null) {
                    danger6Animation = newDangerAnimation(iv_micuser6_danger);
                }
                danger6Animation.start();
                iv_micuser7_danger.setImageDrawable(null);
                iv_micuser8_danger.setImageDrawable(null);
                break;
            case 6:
                iv_micuser1_danger.setImageDrawable(null);
                iv_micuser2_danger.setImageDrawable(null);
                iv_micuser3_danger.setImageDrawable(null);
                iv_micuser4_danger.setImageDrawable(null);
                iv_micuser5_danger.setImageDrawable(null);
                iv_micuser6_danger.setImageDrawable(null);

                iv_micuser7_danger.setImageBitmap(mDangerBM);
                iv_micuser7_danger.setVisibility(VISIBLE);
                if (danger7Animation == null) {
                    danger7Animation = newDangerAnimation(iv_micuser7_danger);
                }
                danger7Animation.start();
                iv_micuser8_danger.setImageDrawable(null);
                break;
            case 7:
                iv_micuser1_danger.setImageDrawable(null);
                iv_micuser2_danger.setImageDrawable(null);
                iv_micuser3_danger.setImageDrawable(null);
                iv_micuser4_danger.setImageDrawable(null);
                iv_micuser5_danger.setImageDrawable(null);
                iv_micuser6_danger.setImageDrawable(null);
                iv_micuser7_danger.setImageDrawable(null);

                iv_micuser8_danger.setImageBitmap(mDangerBM);
                iv_micuser8_danger.setVisibility(VISIBLE);
                if (danger8Animation == null) {
                    danger8Animation = newDangerAnimation(iv_micuser8_danger);
                }
                danger8Animation.start();
                break;
        }
    }

    /**
     * Clears the danger overlay from every seat and stops every pulse, then lets the former danger
     * seat show its wuqi again.
     */
    public void cancelDanger() {
        int index = dangerIndex;
        // The sentinel is stored before showWuqiAni, because showWuqiAni refuses the seat while
        // dangerIndex still equals it. When no seat was marked, showWuqiAni(-1) finds no occupant
        // and matches no case, so it does nothing.
        dangerIndex = DANGER_INVALIED;
        showWuqiAni(index);
        iv_micuser1_danger.setImageBitmap(null);
        if (danger1Animation != null) {
            danger1Animation.cancel();
        }
        iv_micuser2_danger.setImageBitmap(null);
        if (danger2Animation != null) {
            danger2Animation.cancel();
        }
        iv_micuser3_danger.setImageBitmap(null);
        if (danger3Animation != null) {
            danger3Animation.cancel();
        }
        iv_micuser4_danger.setImageBitmap(null);
        if (danger4Animation != null) {
            danger4Animation.cancel();
        }
        iv_micuser5_danger.setImageBitmap(null);
        if (danger5Animation != null) {
            danger5Animation.cancel();
        }
        iv_micuser6_danger.setImageBitmap(null);
        if (danger6Animation != null) {
            danger6Animation.cancel();
        }
        iv_micuser7_danger.setImageBitmap(null);
        if (danger7Animation != null) {
            danger7Animation.cancel();
        }
        iv_micuser8_danger.setImageBitmap(null);
        if (danger8Animation != null) {
            danger8Animation.cancel();
        }
    }

    /**
     * Starts the target at half size, shifted down by its own height, then grows it to full size
     * while it rises into place over mubeidur. A view that has not been laid out has height 0 and
     * only scales.
     */
    private void animateMubei(View target) {
        target.setScaleX(0.5f);
        target.setScaleY(0.5f);
        target.setTranslationY(target.getHeight());
        target.animate()
                .translationY(0)
                .scaleX(1)
                .scaleY(1)
                .setDuration(mubeidur)
                .start();
    }

    /**
     * Puts the mubei overlay on a seat and removes that seat's wuqi and danger overlay.
     */
    public void showMuBei(int position) {
        if (mMuBeiBM == null || mMuBeiBM.isRecycled()) {
            mMuBeiBM = BitmapUtil.resToBitmap(getResources(), R.drawable.lianmai_pk_mubei);
        }
        // The status is recorded before cancelDanger, whose showWuqiAni call would otherwise
        // restart the wuqi on this seat.
        refreshMuBeiStatus(position, true);
        hideWuqiAni(position);
        if (dangerIndex == position) {
            cancelDanger();
        }
        switch (position) {
            case 0:
                animateMubei(iv_micuser1_mubei);
                iv_micuser1_mubei.setImageBitmap(mMuBeiBM);
                iv_micuser1_mubei.setVisibility(VISIBLE);
                break;
            case 1:
                animateMubei(iv_micuser2_mubei);
                iv_micuser2_mubei.setImageBitmap(mMuBeiBM);
                iv_micuser2_mubei.setVisibility(VISIBLE);
                break;
            case 2:
                animateMubei(iv_micuser3_mubei);
                iv_micuser3_mubei.setImageBitmap(mMuBeiBM);
                iv_micuser3_mubei.setVisibility(VISIBLE);
                break;
            case 3:
                animateMubei(iv_micuser4_mubei);
                iv_micuser4_mubei.setImageBitmap(mMuBeiBM);
                iv_micuser4_mubei.setVisibility(VISIBLE);
                break;
            case 4:
                animateMubei(iv_micuser5_mubei);
                iv_micuser5_mubei.setImageBitmap(mMuBeiBM);
                iv_micuser5_mubei.setVisibility(VISIBLE);
                break;
            case 5:
                animateMubei(iv_micuser6_mubei);
                iv_micuser6_mubei.setImageBitmap(mMuBeiBM);
                iv_micuser6_mubei.setVisibility(VISIBLE);
                break;
            case 6:
                animateMubei(iv_micuser7_mubei);
                iv_micuser7_mubei.setImageBitmap(mMuBeiBM);
                iv_micuser7_mubei.setVisibility(VISIBLE);
                break;
            case 7:
                animateMubei(iv_micuser8_mubei);
                iv_micuser8_mubei.setImageBitmap(mMuBeiBM);
                iv_micuser8_mubei.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Clears the mubei status first so the showWuqiAni call right after can bring the wuqi back on
     * an occupied seat.
     */
    public void hideMuBei(int position) {
        refreshMuBeiStatus(position, false);
        showWuqiAni(position);
        switch (position) {
            case 0:
                iv_micuser1_mubei.setImageBitmap(null);
                iv_micuser1_mubei.setVisibility(INVISIBLE);
                break;
            case 1:
                iv_micuser2_mubei.setImageBitmap(null);
                iv_micuser2_mubei.setVisibility(INVISIBLE);
                break;
            case 2:
                iv_micuser3_mubei.setImageBitmap(null);
                iv_micuser3_mubei.setVisibility(INVISIBLE);
                break;
            case 3:
                iv_micuser4_mubei.setImageBitmap(null);
                iv_micuser4_mubei.setVisibility(INVISIBLE);
                break;
            case 4:
                iv_micuser5_mubei.setImageBitmap(null);
                iv_micuser5_mubei.setVisibility(INVISIBLE);
                break;
            case 5:
                iv_micuser6_mubei.setImageBitmap(null);
                iv_micuser6_mubei.setVisibility(INVISIBLE);
                break;
            case 6:
                iv_micuser7_mubei.setImageBitmap(null);
                iv_micuser7_mubei.setVisibility(INVISIBLE);
                break;
            case 7:
                iv_micuser8_mubei.setImageBitmap(null);
                iv_micuser8_mubei.setVisibility(INVISIBLE);
                break;
        }
    }

    /**
     * Creates the map on first use. hide() does not touch it, but rePrepare clears all eight
     * entries through hideMuBei.
     */
    private void refreshMuBeiStatus(int position, boolean die) {
        if (mMuBeiStatus == null) {
            mMuBeiStatus = new HashMap<>();
        }
        mMuBeiStatus.put(position, die);
    }

    /**
     * An unknown seat or a missing map counts as not having a mubei.
     */
    private boolean getMuBeiStatus(int position) {
        if (mMuBeiStatus == null) {
            return false;
        }
        Boolean die = mMuBeiStatus.get(position);
        if (die == null) {
            return false;
        }
        return die;
    }

    /**
     * Team 0 sets the left level and team 1 the right. Each then shows or hides that side's four
     * wuqi.
     */
    public void notifyLevel(TeamPKLevellInfo info) {
        if(info==null){
            return;
        }
        if (info.team == 0) {
            setCurrentLeftLevel(info.level);
        }else if (info.team == 1) {
            setCurrentRightLevel(info.level);
        }
    }

    /**
     * Timestamp passed to getAvatarWithNumber. It is captured on the first setRoomInfo after
     * prepareViews and reused, so repeated calls build identical room avatar URLs.
     */
    private long updata_avatar_time;

    /**
     * Fills the two room anchor avatars and names, but only in luandou mode. The timestamp is
     * still captured in the other mode.
     */
    public void setRoomInfo(TeamPkStartInfo pkinfo) {
        if (updata_avatar_time == 0) {
            updata_avatar_time = DateUtil.getCurrentMS();
        }
        if (pkinfo != null && isLuanDou) {
            ImageUtil.showUrl(getContext(), iv_left_anchor, NetConfig.getAvatarWithNumber(pkinfo.left_roomnumber, String.valueOf(updata_avatar_time)));
            ImageUtil.showUrl(getContext(), iv_right_anchor, NetConfig.getAvatarWithNumber(pkinfo.right_roomnumber, String.valueOf(updata_avatar_time)));
            tv_left_anchor.setText(pkinfo.left_nickname);
            tv_right_anchor.setText(pkinfo.right_nickname);
        }
    }

    /**
     * Same as the start-info overload, but it reads the end info's room numbers and nicknames.
     */
    public void setRoomInfo(TeamPKEndInfo pkinfo) {
        if (updata_avatar_time == 0) {
            updata_avatar_time = DateUtil.getCurrentMS();
        }
        if (pkinfo != null && isLuanDou) {
            ImageUtil.showUrl(getContext(), iv_left_anchor, NetConfig.getAvatarWithNumber(pkinfo.left_roomnumber, String.valueOf(updata_avatar_time)));
            ImageUtil.showUrl(getContext(), iv_right_anchor, NetConfig.getAvatarWithNumber(pkinfo.right_roomnumber, String.valueOf(updata_avatar_time)));
            tv_left_anchor.setText(pkinfo.left_nickname);
            tv_right_anchor.setText(pkinfo.right_nickname);
        }
    }

    /**
     * Stores the level and shows it formatted. A positive level tries to show wuqi on seats 0 to
     * 3, subject to showWuqiAni's checks. Zero or less hides them.
     */
    public void setCurrentLeftLevel(int level) {
        currentLeftLevel = level;
        tv_left_level.setText(String.format(getResources().getString(R.string.lianmaipk_level_format), level));
        if (currentLeftLevel > 0) {
            showWuqiAni(0);
            showWuqiAni(1);
            showWuqiAni(2);
            showWuqiAni(3);
        } else {
            hideWuqiAni(0);
            hideWuqiAni(1);
            hideWuqiAni(2);
            hideWuqiAni(3);
        }
    }

    /**
     * Right-side counterpart that drives seats 4 to 7.
     */
    public void setCurrentRightLevel(int level) {
        currentRightLevel = level;
        tv_right_level.setText(String.format(getResources().getString(R.string.lianmaipk_level_format), level));
        if (currentRightLevel > 0) {
            showWuqiAni(4);
            showWuqiAni(5);
            showWuqiAni(6);
            showWuqiAni(7);
        } else {
            hideWuqiAni(4);
            hideWuqiAni(5);
            hideWuqiAni(6);
            hideWuqiAni(7);
        }
    }

    /**
     * Replays each reported seat's state after a start event. mic_no is an unswapped index, so
     * genFixIndex converts it to the display seat. Seats that are not alive get a mubei, and seats
     * that are alive but not saved get the danger overlay.
     */
    public void initUserStatus(ArrayList<TeamPkStartInfo.StatusInfo> statuses) {
        if (!ListUtil.isEmptyOrNull(statuses)) {
            for (TeamPkStartInfo.StatusInfo info : statuses) {
                if(info==null){
                    continue;
                }
                if (!info.is_alive) {
                    showMuBei(genFixIndex(info.mic_no));
                } else {
                    if (!info.is_save) {
                        showDanger(genFixIndex(info.mic_no));
                    }
                }
            }
        }
    }

    /**
     * Same replay as initUserStatus, for the statuses carried by an end event.
     */
    public void initEndUserStatus(ArrayList<TeamPKEndInfo.StatusInfo> statuses) {
        if (!ListUtil.isEmptyOrNull(statuses)) {
            for (TeamPKEndInfo.StatusInfo info : statuses) {
                if(info==null){
                    continue;
                }
                if (!info.is_alive) {
                    showMuBei(genFixIndex(info.mic_no));
                } else {
                    if (!info.is_save) {
                        showDanger(genFixIndex(info.mic_no));
                    }
                }
            }
        }
    }


    /**
     * Reports whether the seat's side has a positive level and makes sure the matching wuqi bitmap
     * is loaded. Positions below 4 are on the left. Only levels 1 to 3 are mapped to a drawable.
     */
    private boolean checkWuqi(int position) {
        int resid = -1;
        if (position < 4) {
            if (currentLeftLevel <= 0) {
                return false;
            }
            switch (currentLeftLevel) {
                case 1:
                    resid = R.drawable.wuqi_1_left;
                    break;
                case 2:
                    resid = R.drawable.wuqi_2_left;
                    break;
                case 3:
                    resid = R.drawable.wuqi_3_left;
                    break;
            }
            // The bitmap is reloaded only when the level has changed since the last load or the
            // bitmap is missing. For example, a level going from 1 to 2 loads wuqi_2_left once for
            // all four left seats.
            if (currentLeftWuqi != currentLeftLevel || mWuqiLeft == null || mWuqiLeft.isRecycled()) {
                currentLeftWuqi = currentLeftLevel;
                mWuqiLeft = BitmapUtil.resToBitmap(getResources(), resid);
            }
        } else {
            if (currentRightLevel <= 0) {
                return false;
            }
            switch (currentRightLevel) {
                case 1:
                    resid = R.drawable.wuqi_1_right;
                    break;
                case 2:
                    resid = R.drawable.wuqi_2_right;
                    break;
                case 3:
                    resid = R.drawable.wuqi_3_right;
                    break;
            }
            if (currentRightWuqi != currentRightLevel || mWuqiRight == null || mWuqiRight.isRecycled()) {
                currentRightWuqi = currentRightLevel;
                mWuqiRight = BitmapUtil.resToBitmap(getResources(), resid);
            }
        }

        return true;
    }

    /**
     * Runs the wuqi animation on a seat only when every check passes: the side has a level, a user
     * occupies the seat, and the seat carries no danger overlay and no mubei. Otherwise it hides
     * any running animation, so it is safe to call after any state change.
     */
    public void showWuqiAni(int position) {
        if (!checkWuqi(position)) {
            hideWuqiAni(position);
            return;
        }
        if (mMicUsers == null) {
            hideWuqiAni(position);
            return;
        }
        // The danger check comes before the occupant check, so a danger seat never shows wuqi even
        // while occupied.
        if (dangerIndex == position) {
            hideWuqiAni(position);
            return;
        }
        if (getMuBeiStatus(position)) {
            hideWuqiAni(position);
            return;
        }
        if (mMicUsers.get(position) == null) {
            hideWuqiAni(position);
            return;
        }
        switch (position) {
            case 0:
                iv_micuser1_wuqi.setVisibility(VISIBLE);
                iv_micuser1_wuqi.setImageBitmap(mWuqiLeft);
                // Rotation uses a linear interpolator, so the keyframe timing computed for
                // rotationsLeft holds. Translation keeps ValueAnimator's default
                // accelerate-decelerate interpolator.
                if (oaRoUser1 == null) {
                    oaRoUser1 = ObjectAnimator.ofFloat(iv_micuser1_wuqi, "rotation", rotationsLeft);
                    oaRoUser1.setInterpolator(new LinearInterpolator());
                    oaRoUser1.setRepeatCount(ObjectAnimator.INFINITE);
                } else {
                    // Existing animators are cancelled before the set restarts, so each call
                    // replays the cycle from its first keyframe.
                    oaRoUser1.cancel();
                }
                if (oaTlUser1 == null) {
                    oaTlUser1 = ObjectAnimator.ofFloat(iv_micuser1_wuqi, "translationY", translations);
                    oaTlUser1.setRepeatCount(ObjectAnimator.INFINITE);
                } else {
                    oaTlUser1.cancel();
                }
                // The set's duration of 12000 ms is applied to both child animators, and
                // playTogether runs them in parallel.
                if (asUser1 == null) {
                    asUser1 = new AnimatorSet();
                    asUser1.setDuration(wuqidur);
                    asUser1.playTogether(oaRoUser1, oaTlUser1);
                } else {
                    asUser1.cancel();
                }
                asUser1.start();
                break;
            case 1:
                iv_micuser2_wuqi.setVisibility(VISIBLE);
                iv_micuser2_wuqi.setImageBitmap(mWuqiLeft);
                if (oaRoUser2 == null) {
                    oaRoUser2 = ObjectAnimator.ofFloat(iv_micuser2_wuqi, "rotation", rotationsLeft);
                    oaRoUser2.setInterpolator(new LinearInterpolator());
                    oaRoUser2.setRepeatCount(ObjectAnimator.INFINITE);
                } else {
                    oaRoUser2.cancel();
                }
                if (oaTlUser2 == null) {
                    oaTlUser2 = ObjectAnimator.ofFloat(iv_micuser2_wuqi, "translationY", translations);
                    oaTlUser2.setRepeatCount(ObjectAnimator.INFINITE);
                } else {
                    oaTlUser2.cancel();
                }
                if (asUser2 == null) {
                    asUser2 = new AnimatorSet();
                    asUser2.setDuration(wuqidur);
                    asUser2.playTogether(oaRoUser2, oaTlUser2);
                } else {
                    asUser2.cancel();
                }
                asUser2.start();
                break;
            case 2:
                iv_micuser3_wuqi.setVisibility(VISIBLE);
                iv_micuser3_wuqi.setImageBitmap(mWuqiLeft);
                if (oaRoUser3 == null) {
                    oaRoUser3 = ObjectAnimator.ofFloat(iv_micuser3_wuqi, "rotation", rotationsLeft);
                    oaRoUser3.setInterpolator(new LinearInterpolator());
                    oaRoUser3.setRepeatCount(ObjectAnimator.INFINITE);
                } else {
                    oaRoUser3.cancel();
                }
                if (oaTlUser3 == null) {
                    oaTlUser3 = ObjectAnimator.ofFloat(iv_micuser3_wuqi, "translationY", translations);
                    oaTlUser3.setRepeatCount(ObjectAnimator.INFINITE);
                } else {
                    oaTlUser3.cancel();
                }
                if (asUser3 == null) {
                    asUser3 = new AnimatorSet();
                    asUser3.setDuration(wuqidur);
                    asUser3.playTogether(oaRoUser3, oaTlUser3);
                } else {
                    asUser3.cancel();
                }
                asUser3.start();
                break;
            case 3:
                iv_micuser4_wuqi.setVisibility(VISIBLE);
                iv_micuser4_wuqi.setImageBitmap(mWuqiLeft);
                if (oaRoUser4 == null) {
                    oaRoUser4 = ObjectAnimator.ofFloat(iv_micuser4_wuqi, "rotation", rotationsLeft);
                    oaRoUser4.setInterpolator(new LinearInterpolator());
                    oaRoUser4.setRepeatCount(ObjectAnimator.INFINITE);
                } else {
                    oaRoUser4.cancel();
                }
                if (oaTlUser4 == null) {
                    oaTlUser4 = ObjectAnimator.ofFloat(iv_micuser4_wuqi, "translationY", translations);
                    oaTlUser4.setRepeatCount(ObjectAnimator.INFINITE);
                } else {
                    oaTlUser4.cancel();
                }
                if (asUser4 == null) {
                    asUser4 = new AnimatorSet();
                    asUser4.setDuration(wuqidur);
                    asUser4.playTogether(oaRoUser4, oaTlUser4);
                } else {
                    asUser4.cancel();
                }
                asUser4.start();
                break;
            case 4:
                iv_micuser5_wuqi.setVisibility(VISIBLE);
                iv_micuser5_wuqi.setImageBitmap(mWuqiRight);
                if (oaRoUser5 == null) {
                    oaRoUser5 = ObjectAnimator.ofFloat(iv_micuser5_wuqi, "rotation", rotationsRight);
                    oaRoUser5.setInterpolator(new LinearInterpolator());
                    oaRoUser5.setRepeatCount(ObjectAnimator.INFINITE);
                } else {
                    oaRoUser5.cancel();
                }
                if (oaTlUser5 == null) {
                    oaTlUser5 = ObjectAnimator.ofFloat(iv_micuser5_wuqi, "translationY", translations);
                    oaTlUser5.setRepeatCount(ObjectAnimator.INFINITE);
                } else {
                    oaTlUser5.cancel();
                }
                if (asUser5 == null) {
                    asUser5 = new AnimatorSet();
                    asUser5.setDuration(wuqidur);
                    asUser5.playTogether(oaRoUser5, oaTlUser5);
                } else {
                    asUser5.cancel();
                }
                asUser5.start();
                break;
            case 5:
                iv_micuser6_wuqi.setVisibility(VISIBLE);
                iv_micuser6_wuqi.setImageBitmap(mWuqiRight);
                if (oaRoUser6 == null) {
                    oaRoUser6 = ObjectAnimator.ofFloat(iv_micuser6_wuqi, "rotation", rotationsRight);
                    oaRoUser6.setInterpolator(new LinearInterpolator());
                    oaRoUser6.setRepeatCount(ObjectAnimator.INFINITE);
                } else {
                    oaRoUser6.cancel();
                }
                if (oaTlUser6 == null) {
                    oaTlUser6 = ObjectAnimator.ofFloat(iv_micuser6_wuqi, "translationY", translations);
                    oaTlUser6.setRepeatCount(ObjectAnimator.INFINITE);
                } else {
                    oaTlUser6.cancel();
                }
                if (asUser6 == null) {
                    asUser6 = new AnimatorSet();
                    asUser6.setDuration(wuqidur);
                    asUser6.playTogether(oaRoUser6, oaTlUser6);
                } else {
                    asUser6.cancel();
                }
                asUser6.start();
                break;
            case 6:
                iv_micuser7_wuqi.setVisibility(VISIBLE);
                iv_micuser7_wuqi.setImageBitmap(mWuqiRight);
                if (oaRoUser7 == null) {
                    oaRoUser7 = ObjectAnimator.ofFloat(iv_micuser7_wuqi, "rotation", rotationsRight);
                    oaRoUser7.setInterpolator(new LinearInterpolator());
                    oaRoUser7.setRepeatCount(ObjectAnimator.INFINITE);
                } else {
                    oaRoUser7.cancel();
                }
                if (oaTlUser7 == null) {
                    oaTlUser7 = ObjectAnimator.ofFloat(iv_micuser7_wuqi, "translationY", translations);
                    oaTlUser7.setRepeatCount(ObjectAnimator.INFINITE);
                } else {
                    oaTlUser7.cancel();
                }
                if (asUser7 == null) {
                    asUser7 = new AnimatorSet();
                    asUser7.setDuration(wuqidur);
                    asUser7.playTogether(oaRoUser7, oaTlUser7);
                } else {
                    asUser7.cancel();
                }
                asUser7.start();
                break;
            case 7:
                iv_micuser8_wuqi.setVisibility(VISIBLE);
                iv_micuser8_wuqi.setImageBitmap(mWuqiRight);
                if (oaRoUser8 == null) {
                    oaRoUser8 = ObjectAnimator.ofFloat(iv_micuser8_wuqi, "rotation", rotationsRight);
                    oaRoUser8.setInterpolator(new LinearInterpolator());
                    oaRoUser8.setRepeatCount(ObjectAnimator.INFINITE);
                } else {
                    oaRoUser8.cancel();
                }
                if (oaTlUser8 == null) {
                    oaTlUser8 = ObjectAnimator.ofFloat(iv_micuser8_wuqi, "translationY", translations);
                    oaTlUser8.setRepeatCount(ObjectAnimator.INFINITE);
                } else {
                    oaTlUser8.cancel();
                }
                if (asUser8 == null) {
                    asUser8 = new AnimatorSet();
                    asUser8.setDuration(wuqidur);
                    asUser8.playTogether(oaRoUser8, oaTlUser8);
                } else {
                    asUser8.cancel();
                }
                asUser8.start();
                break;
        }
    }

    /**
     * Hides the seat's wuqi, drops its bitmap reference and cancels all three animators. Positions
     * outside 0 to 7, including the -1 danger sentinel, do nothing.
     */
    public void hideWuqiAni(int position) {
        switch (position) {
            case 0:
                iv_micuser1_wuqi.setVisibility(INVISIBLE);
                iv_micuser1_wuqi.setImageBitmap(null);
                if (oaRoUser1 != null) {
                    oaRoUser1.cancel();
                }
                if (oaTlUser1 != null) {
                    oaTlUser1.cancel();
                }
                if (asUser1 != null) {
                    asUser1.cancel();
                }
                break;
            case 1:
                iv_micuser2_wuqi.setVisibility(INVISIBLE);
                iv_micuser2_wuqi.setImageBitmap(null);
                if (oaRoUser2 != null) {
                    oaRoUser2.cancel();
                }
                if (oaTlUser2 != null) {
                    oaTlUser2.cancel();
                }
                if (asUser2 != null) {
                    asUser2.cancel();
                }
                break;
            case 2:
                iv_micuser3_wuqi.setVisibility(INVISIBLE);
                iv_micuser3_wuqi.setImageBitmap(null);
                if (oaRoUser3 != null) {
                    oaRoUser3.cancel();
                }
                if (oaTlUser3 != null) {
                    oaTlUser3.cancel();
                }
                if (asUser3 != null) {
                    asUser3.cancel();
                }
                break;
            case 3:
                iv_micuser4_wuqi.setVisibility(INVISIBLE);
                iv_micuser4_wuqi.setImageBitmap(null);
                if (oaRoUser4 != null) {
                    oaRoUser4.cancel();
                }
                if (oaTlUser4 != null) {
                    oaTlUser4.cancel();
                }
                if (asUser4 != null) {
                    asUser4.cancel();
                }
                break;
            case 4:
                iv_micuser5_wuqi.setVisibility(INVISIBLE);
                iv_micuser5_wuqi.setImageBitmap(null);
                if (oaRoUser5 != null) {
                    oaRoUser5.cancel();
                }
                if (oaTlUser5 != null) {
                    oaTlUser5.cancel();
                }
                if (asUser5 != null) {
                    asUser5.cancel();
                }
                break;
            case 5:
                iv_micuser6_wuqi.setVisibility(INVISIBLE);
                iv_micuser6_wuqi.setImageBitmap(null);
                if (oaRoUser6 != null) {
                    oaRoUser6.cancel();
                }
                if (oaTlUser6 != null) {
                    oaTlUser6.cancel();
                }
                if (asUser6 != null) {
                    asUser6.cancel();
                }
                break;
            case 6:
                iv_micuser7_wuqi.setVisibility(INVISIBLE);
                iv_micuser7_wuqi.setImageBitmap(null);
                if (oaRoUser7 != null) {
                    oaRoUser7.cancel();
                }
                if (oaTlUser7 != null) {
                    oaTlUser7.cancel();
                }
                if (asUser7 != null) {
                    asUser7.cancel();
                }
                break;
            case 7:
                iv_micuser8_wuqi.setVisibility(INVISIBLE);
                iv_micuser8_wuqi.setImageBitmap(null);
                if (oaRoUser8 != null) {
                    oaRoUser8.cancel();
                }
                if (oaTlUser8 != null) {
                    oaTlUser8.cancel();
                }
                if (asUser8 != null) {
                    asUser8.cancel();
                }
                break;
        }
    }

    /**
     * Tears the panel down. It clears the seat caches, tells the listener the user is off the mic,
     * stops every animation and the countdown, and recycles the lazily loaded bitmaps before
     * hiding the view.
     */
    public void hide() {
        if (mMicStatuses != null) {
            mMicStatuses.clear();
        }
        if (mMicUsers != null) {
            mMicUsers.clear();
        }
        // The listener is notified unconditionally, even if the user was never seated.
        if (listener != null) {
            listener.onSelfStautsChange(false);
        }
        isLastOnMic = false;

        // Each image view drops its bitmap before that bitmap is recycled. Drawing a recycled
        // bitmap would throw when the view next draws.
        iv_bg_progress.setImageBitmap(null);
        if (mBgProgressBM != null) {
            mBgProgressBM.recycle();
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

        if (mStatusNoLeftBM != null) {
            mStatusNoLeftBM.recycle();
            mStatusNoLeftBM = null;
        }
        if (mStatusNoRightBM != null) {
            mStatusNoRightBM.recycle();
            mStatusNoRightBM = null;
        }
        if (mBorLeftBM != null) {
            mBorLeftBM.recycle();
            mBorLeftBM = null;
        }
        if (mBorRightBM != null) {
            mBorRightBM.recycle();
            mBorRightBM = null;
        }
        if (mBtmLeftBM != null) {
            mBtmLeftBM.recycle();
            mBtmLeftBM = null;
        }
        if (mBtmRightBM != null) {
            mBtmRightBM.recycle();
            mBtmRightBM = null;
        }
        // Releases the shengbo drawables and resets the voicing flags, so the next startShengBo
        // rebuilds each drawable from scratch.
        iv_micuser1_shengbo.releaseDrawable();
        iv_micuser2_shengbo.releaseDrawable();
        iv_micuser3_shengbo.releaseDrawable();
        iv_micuser4_shengbo.releaseDrawable();
        iv_micuser5_shengbo.releaseDrawable();
        iv_micuser6_shengbo.releaseDrawable();
        iv_micuser7_shengbo.releaseDrawable();
        iv_micuser8_shengbo.releaseDrawable();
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
        // The caches were emptied above, so cancelDanger's showWuqiAni call finds no occupant and
        // only hides.
        cancelDanger();

        iv_micuser1_danger.setImageBitmap(null);
        iv_micuser2_danger.setImageBitmap(null);
        iv_micuser3_danger.setImageBitmap(null);
        iv_micuser4_danger.setImageBitmap(null);
        iv_micuser5_danger.setImageBitmap(null);
        iv_micuser6_danger.setImageBitmap(null);
        iv_micuser7_danger.setImageBitmap(null);
        iv_micuser8_danger.setImageBitmap(null);

        for (int i = 0; i < 8; i++) {
            hideWuqiAni(i);
        }
        // Stopping the timer here prevents a late onFinish from firing onPkTimeEnd or onPkTimeOver
        // after the panel is hidden.
        if (mTimeTask != null) {
            mTimeTask.stop();
            mTimeTask = null;
        }


        iv_micuser1_mubei.setImageBitmap(null);
        iv_micuser2_mubei.setImageBitmap(null);
        iv_micuser3_mubei.setImageBitmap(null);
        iv_micuser4_mubei.setImageBitmap(null);
        iv_micuser5_mubei.setImageBitmap(null);
        iv_micuser6_mubei.setImageBitmap(null);
        iv_micuser7_mubei.setImageBitmap(null);
        iv_micuser8_mubei.setImageBitmap(null);
        if (mMuBeiBM != null) {
            mMuBeiBM.recycle();
            mMuBeiBM = null;
        }
        if (mLockLeftBM != null) {
            mLockLeftBM.recycle();
            mLockLeftBM = null;
        }
        if (mLockRightBM != null) {
            mLockRightBM.recycle();
            mLockRightBM = null;
        }

        iv_micuser1_danger.setImageBitmap(null);
        iv_micuser2_danger.setImageBitmap(null);
        iv_micuser3_danger.setImageBitmap(null);
        iv_micuser4_danger.setImageBitmap(null);
        iv_micuser5_danger.setImageBitmap(null);
        iv_micuser6_danger.setImageBitmap(null);
        iv_micuser7_danger.setImageBitmap(null);
        iv_micuser8_danger.setImageBitmap(null);
        if (mDangerBM != null) {
            mDangerBM.recycle();
            mDangerBM = null;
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
            mMvpBM.recycle();
            mMvpBM = null;
        }

        iv_status_left.setImageBitmap(null);
        iv_status_right.setImageBitmap(null);
        if (DefeatBM != null) {
            DefeatBM.recycle();
            DefeatBM = null;
        }
        if (VectorBM != null) {
            VectorBM.recycle();
            VectorBM = null;
        }
        if (NoWinBM != null) {
            NoWinBM.recycle();
            NoWinBM = null;
        }
        // Listeners are removed and the animator is nulled, so a later showLeftSkill creates a
        // fresh one instead of resuming this one.
        if (leftSkillAnimator != null) {
            leftSkillAnimator.cancel();
            leftSkillAnimator.removeAllUpdateListeners();
            leftSkillAnimator.removeAllListeners();
            leftSkillAnimator = null;
        }
        if (rightSkillAnimator != null) {
            rightSkillAnimator.cancel();
            rightSkillAnimator.removeAllUpdateListeners();
            rightSkillAnimator.removeAllListeners();
            rightSkillAnimator = null;
        }
        iv_skillleft.setImageBitmap(null);
        iv_skillright.setImageBitmap(null);
        if (mLe1Skill != null) {
            mLe1Skill.recycle();
            mLe1Skill = null;
        }
        if (mLe1SkillNO != null) {
            mLe1SkillNO.recycle();
            mLe1SkillNO = null;
        }
        if (mLe2Skill != null) {
            mLe2Skill.recycle();
            mLe2Skill = null;
        }
        if (mLe3Skill != null) {
            mLe3Skill.recycle();
            mLe3Skill = null;
        }
        if (mLe4Skill != null) {
            mLe4Skill.recycle();
            mLe4Skill = null;
        }

        // hide() ends invisible. prepareViews or rePrepare brings the panel back.
        setVisibility(INVISIBLE);
    }

    /**
     * hide() runs before the listener is detached, so its onSelfStautsChange(false) still reaches
     * the current listener.
     */
    public void release() {
        hide();
        setListener(null);
    }


    /**
     * Replaces any running countdown with one of time seconds, ticking each second. A time of 0 or
     * less leaves the existing timer and text alone.
     */
    private void start(long time) {
        if (time <= 0) {
            return;
        }
        // The full length is shown right away. A start of 300 seconds reads "05:00" before the
        // first tick.
        tv_lianmai_pk_time.setText(second2String(time * 1000));
        if (mTimeTask != null) {
            mTimeTask.stop();
            mTimeTask = null;
        }
        mTimeTask = new TimeTask(time * 1000, 1000);
        mTimeTask.start();

    }

    /**
     * Countdown bound to this panel. It shares isStartTime, isEndTime, listener and the time label
     * with the outer view.
     */
    private class TimeTask extends CountDownTimer {
        public TimeTask(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Formats the remaining milliseconds. 65000 ms shows as "01:05".
            String text = second2String(millisUntilFinished);
            tv_lianmai_pk_time.setText(text);
        }

        @Override
        public void onFinish() {
            // The label is forced to "00:00" at the end, whatever the last tick displayed.
            String text = second2String(0);
            tv_lianmai_pk_time.setText(text);
            if (listener != null) {
                // startPK and startPKEnd set the two flags as opposites, so exactly one of these
                // callbacks fires.
                if (isStartTime) {
                    listener.onPkTimeEnd();
                }
                if (isEndTime) {
                    listener.onPkTimeOver();
                }
            }
        }
    }


    /**
     * Result image for the winning side. It is loaded by checkVectorBM and recycled in hide().
     */
    private Bitmap VectorBM;


    private void checkVectorBM() {
        if (VectorBM == null || VectorBM.isRecycled()) {
            VectorBM = BitmapUtil.resToBitmap(getResources(), R.drawable.vector);
        }
    }

    private Bitmap DefeatBM;

    private void checkDefeatBM() {
        if (DefeatBM == null || DefeatBM.isRecycled()) {
            DefeatBM = BitmapUtil.resToBitmap(getResources(), R.drawable.defeat);
        }
    }

    private Bitmap NoWinBM;

    private void checkNoWinBM() {
        if (NoWinBM == null || NoWinBM.isRecycled()) {
            NoWinBM = BitmapUtil.resToBitmap(getResources(), R.drawable.nowin);
        }
    }


    /**
     * Winner 0 marks the left team as winner and 1 the right. Any other value shows the nowin
     * image on both sides. The info argument must not be null.
     */
    public void stopResult(TeamPKEndInfo info) {
        if (info.winner == 0) {
            stop(true, false);
        } else if (info.winner == 1) {
            stop(false, true);
        } else {
            stop(false, false);
        }
    }

    /**
     * Stops the countdown without firing its callbacks, puts result images on both status views,
     * and halts both skill cycles. The skill animators stay allocated until hide().
     */
    private void stop(boolean leftWin, boolean rightWin) {
        if (mTimeTask != null) {
            mTimeTask.stop();
            mTimeTask = null;
        }
        if (leftWin) {
            checkVectorBM();
            iv_status_left.setImageBitmap(VectorBM);
            checkDefeatBM();
            iv_status_right.setImageBitmap(DefeatBM);
        } else if (rightWin) {
            checkDefeatBM();
            iv_status_left.setImageBitmap(DefeatBM);
            checkVectorBM();
            iv_status_right.setImageBitmap(VectorBM);
        } else {
            checkNoWinBM();
            iv_status_left.setImageBitmap(NoWinBM);
            iv_status_right.setImageBitmap(NoWinBM);
        }
        iv_status_left.setVisibility(VISIBLE);
        iv_status_right.setVisibility(VISIBLE);
        if (leftSkillAnimator != null) {
            leftSkillAnimator.cancel();
        }
        if (rightSkillAnimator != null) {
            rightSkillAnimator.cancel();
        }
    }

    /**
     * Callback base class with empty bodies, so a caller overrides only the events it needs.
     */
    public static class Listener {
        /**
         * @param userid    如果为null 说明这个位置没有用户
         * @param isLock    位置是否被锁
         * @param isMute    位置自己是否被禁言
         * @param position
         */
        public void onClickUser(String userid, boolean isLock, boolean isMute, int position) {

        }

        public void onClickJoinGame() {

        }

        public void onClickByeGame() {

        }

        public void onClickStartGame() {

        }

        public void onClickOverPK() {

        }

        public void onClickAddTime() {

        }

        /**
         * Fired when the main PK countdown finishes, or immediately by startPK when it is given a
         * time of 0 or less.
         */
        public void onPkTimeEnd() {

        }

        /**
         * Fired when the countdown started by startPKEnd finishes.
         */
        public void onPkTimeOver() {

        }

        /**
         * The two flags are always opposite: the left add button sends (true, false) and the right
         * one sends (false, true).
         */
        public void onClickAddTeam(boolean isleft, boolean isright) {

        }

        /**
         * Fired by setUsers when the seated state flips, and unconditionally by hide() with false.
         */
        public void onSelfStautsChange(boolean isOnMic) {

        }

        /**
         * Fired from setMicStatuses for the current user's seat whenever its status changes.
         */
        public void onSelfMuteChange(boolean muteNow) {

        }

    }

    /**
     * Passing null silences every callback. release() does this after hide().
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Formats milliseconds as MM:SS, adding an HH: prefix only when at least one hour remains.
     * 3725000 ms gives "01:02:05", 0 gives "00:00", and 36000000 gives "10:00:00", since hours of
     * two or more digits are not padded.
     */
    private String second2String(long millis) {
        long hour = millis / (60 * 60 * 1000);
        millis = millis % (60 * 60 * 1000);
        long minute = millis / (60 * 1000);
        millis = millis % (60 * 1000);
        // Leftover milliseconds are floored, so 59999 ms shows as "00:59".
        int second = (int) Math.floor(((double) millis) / 1000);
        String text = "";
        if (hour > 0) {
            if (hour > 0 && hour < 10) {
                text = "0" + hour + ":";
            } else {
                text = hour + ":";
            }
        }
        if (minute > 0) {
            if (minute > 0 && minute < 10) {
                text = text + "0" + minute + ":";
            } else {
                text = text + minute + ":";
            }
        } else {
            // Zero minutes still print as "00", so the MM:SS shape holds below one minute.
            text = text + "00" + ":";
        }
        if (second > 0) {
            if (second > 0 && second < 10) {
                text = text + "0" + second;
            } else {
                text = text + second;
            }
        } else {
            text = text + "00";
        }
        return text;
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    }


    /**
     * 获取主播PK时候的index对应的位置（2与4、3与5互换）
     * @param i 正常的index
     * @return
     */
    public  int genFixIndex(int i){
        // Swaps seats 2 and 4 and seats 3 and 5, and passes every other index through. The swap is
        // its own inverse, so applying it twice returns the input, and unFixIndex performs the
        // same mapping.
        if(i==2){
            return 4;
        }
        if(i==3){
            return 5;
        }
        if(i==4){
            return 2;
        }
        if(i==5){
            return 3;
        }
        return i;
    }

    /**
     * 需要将麦位恢复为正常的index时，使用该方法恢复
     * @param i 显示位置的index
     * @return
     */
    public int unFixIndex(int i){
        // Same mapping as genFixIndex. For example, display seat 5 maps back to 3, and 3 maps to
        // 5.
        if(i==2){
            return 4;
        }
        if(i==3){
            return 5;
        }
        if(i==4){
            return 2;
        }
        if(i==5){
            return 3;
        }
        return i;
    }
}
