/*
 * Draws an eight-seat panel for a couple-pairing game and moves it through the prepare, select,
 * publish and wedding phases, passing taps on to a Listener. Seat data arrives through setUsers
 * and setMicStatuses. These keep mMicUsers and mMicStatuses keyed by slot 0–7 and redraw each
 * slot's name, avatar, frame, lock image and sound wave; showMvp, showSelfLover and
 * changeChoosersStatus add badges on top of that. The phase methods prepareViews or rePrepare,
 * startMarryLove, publicMarryLove and startWedding swap the visible buttons and title;
 * publicMarryLove queues a two-second heart animation per couple and startWedding plays an SVGA
 * clip. Slot numbers that leave the view, or come in as list positions, pass through unFixIndex or
 * genFixIndex, which swap 2 with 4 and 3 with 5. Bitmaps are loaded lazily by the check helpers
 * and recycled by hide, which release also calls.
 */
package com.bratetix.commonapp.module.room.extra.likeyy.view;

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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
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
import lib.util.ListUtil;
import lib.util.StringUtil;

/**
 * 姻缘 相亲控件
 */
public class MarryLoveView extends RelativeLayout implements View.OnClickListener {

    /**
     * Root of the inflated layout; setBaseHeight writes its height straight into its existing
     * layout params.
     */
    private View base;
    /**
     * Top title strip; prepareViews pulls it upward by 85% of its own measured height through a
     * negative top margin.
     */
    private RelativeLayout bgProgressRL;
    /**
     * Seat area, also returned by getBottomView; prepareViews overlaps it onto the title strip by
     * 14.5% of that strip's height.
     */
    private RelativeLayout usersRL;

    private ImageView iv_bg_progress;
    private TextView tv_lianmai_pk_title;

    /**
     * Per-seat views come in groups of eight: the views numbered 1 to 8 belong to slots 0 to 7 in
     * every switch below, so slot 4 is drawn by the views numbered 5.
     */
    private XfermodeImageView iv_micuser1_avatar;
    private XfermodeImageView iv_micuser2_avatar;
    private XfermodeImageView iv_micuser3_avatar;
    private XfermodeImageView iv_micuser4_avatar;
    private XfermodeImageView iv_micuser5_avatar;
    private XfermodeImageView iv_micuser6_avatar;
    private XfermodeImageView iv_micuser7_avatar;
    private XfermodeImageView iv_micuser8_avatar;

    private TextView tv_micuser1_name;
    private TextView tv_micuser2_name;
    private TextView tv_micuser3_name;
    private TextView tv_micuser4_name;
    private TextView tv_micuser5_name;
    private TextView tv_micuser6_name;
    private TextView tv_micuser7_name;
    private TextView tv_micuser8_name;

    private ImageView iv_micuser1_bor;
    private ImageView iv_micuser2_bor;
    private ImageView iv_micuser3_bor;
    private ImageView iv_micuser4_bor;
    private ImageView iv_micuser5_bor;
    private ImageView iv_micuser6_bor;
    private ImageView iv_micuser7_bor;
    private ImageView iv_micuser8_bor;

    private ImageView iv_micuser1_btm;
    private ImageView iv_micuser2_btm;
    private ImageView iv_micuser3_btm;
    private ImageView iv_micuser4_btm;
    private ImageView iv_micuser5_btm;
    private ImageView iv_micuser6_btm;
    private ImageView iv_micuser7_btm;
    private ImageView iv_micuser8_btm;

    /**
     * Sound-wave views; startShengBo caches the AnimationDrawable each one yields in the matching
     * userNShengBo field.
     */
    private AnimationImageView iv_micuser1_shengbo;
    private AnimationImageView iv_micuser2_shengbo;
    private AnimationImageView iv_micuser3_shengbo;
    private AnimationImageView iv_micuser4_shengbo;
    private AnimationImageView iv_micuser5_shengbo;
    private AnimationImageView iv_micuser6_shengbo;
    private AnimationImageView iv_micuser7_shengbo;
    private AnimationImageView iv_micuser8_shengbo;

    private ImageView iv_micuser1_selflove;
    private ImageView iv_micuser2_selflove;
    private ImageView iv_micuser3_selflove;
    private ImageView iv_micuser4_selflove;
    private ImageView iv_micuser5_selflove;
    private ImageView iv_micuser6_selflove;
    private ImageView iv_micuser7_selflove;
    private ImageView iv_micuser8_selflove;

    /**
     * Per-seat choose markers; changeChoosersStatus toggles them, and removeUser, clearSelect and
     * the phase methods hide them.
     */
    private TextView tv_micuser1_select;
    private TextView tv_micuser2_select;
    private TextView tv_micuser3_select;
    private TextView tv_micuser4_select;
    private TextView tv_micuser5_select;
    private TextView tv_micuser6_select;
    private TextView tv_micuser7_select;
    private TextView tv_micuser8_select;

    private ImageView iv_micuser1_mvp;
    private ImageView iv_micuser2_mvp;
    private ImageView iv_micuser3_mvp;
    private ImageView iv_micuser4_mvp;
    private ImageView iv_micuser5_mvp;
    private ImageView iv_micuser6_mvp;
    private ImageView iv_micuser7_mvp;
    private ImageView iv_micuser8_mvp;

    /**
     * Whole-seat tap targets; onClick maps user1CL to slot 0 through user8CL to slot 7 before
     * calling onClickPosition.
     */
    private View user1CL;
    private View user2CL;
    private View user3CL;
    private View user4CL;
    private View user5CL;
    private View user6CL;
    private View user7CL;
    private View user8CL;

    /**
     * Join and leave buttons for non-anchors; changeSelfStatus swaps them until the game has
     * started.
     */
    private ImageView iv_joingame;
    private ImageView iv_byegame;

    private ImageView iv_public;//公布喜讯
    private ImageView iv_again_game;//再玩一局
    /**
     * Anchor buttons: changeAnchorStatus and the phase methods pick which of start, publish, start
     * wedding, end wedding and play again are visible at each step.
     */
    private ImageView iv_startgame;
    private ImageView iv_start_wedding;
    private ImageView iv_over_wedding;
    private ImageView iv_cover;

    /**
     * Rules text; tapping it opens a web page, but only once initActivity has supplied an
     * activity.
     */
    private TextView tv_teampk_guize;

    /**
     * Up to four couple blocks; showLoverAnimation shows one per couple in the result and
     * setTeamValue fills in their numbers.
     */
    private RelativeLayout cp1valueRL;
    private RelativeLayout cp2valueRL;
    private RelativeLayout cp3valueRL;
    private RelativeLayout cp4valueRL;

    private ImageView iv_cp1_sweet;
    private ImageView iv_cp2_sweet;
    private ImageView iv_cp3_sweet;
    private ImageView iv_cp4_sweet;

    private TextView tv_cp1_value;
    private TextView tv_cp2_value;
    private TextView tv_cp3_value;
    private TextView tv_cp4_value;

    /**
     * Large heart with two avatars. The publish animation queue and startWedding both use it, and
     * startWedding resets its alpha and scale before showing it.
     */
    private RelativeLayout loverLargeRL;
    private ImageView iv_pub_heart;
    private ImageView iv_ani_avatar_a;
    private ImageView iv_ani_avatar_b;

    private boolean isAnchor = false;//是否是主播
    private boolean isMarryStarted = false;//相亲是否已经开始了

    /**
     * Value of isOnMic after the previous setUsers or hide, so onSelfStautsChange fires only when
     * the on-seat state flips.
     */
    private boolean isLastOnMic = false;
    private boolean isOnMic = false;//当前用户是否是麦上人员
    private boolean isCanMic = true;//默认可以上麦

    private boolean isVoicing = false;//是否正在讲话


    private Listener listener;

    private Activity mActivity;

    /**
     * Slot of the current user. Only setUsers writes it, when it finds that user on a seat, so it
     * keeps the last such slot and starts at 0.
     */
    private int selfIndex;//自己的座位
    /**
     * Keyed by slot 0–7; after setMicStatuses stores a removed status, that key maps to null.
     */
    private HashMap<Integer, String> mMicStatuses;//麦的状态
    /**
     * Keyed by slot 0–7; setUsers stores every slot, null for empty ones, so a null lookup means
     * an empty or unknown seat.
     */
    private HashMap<Integer, MicStatusInfo.User> mMicUsers;//麦位上的用户
    /**
     * Last cover URL given to setCover.
     */
    private String mCover;

    private Bitmap mEmptySeatBM;//空位置
    private Bitmap mEmptyBorBM;//空的边框
    private Bitmap mEmptyBtnBM;//空的底部
    /**
     * Title strip background; prepareViews loads it and hide recycles it.
     */
    private Bitmap mBgProgressBM;

    /**
     * Filled lazily by startShengBo from the wave views. hide sets them back to null, so the next
     * start loads the animation again.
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
     * Per-slot flags that guard startShengBo and stopShengBo: a second start does not restart a
     * running animation, and a stop on a silent slot does nothing.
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
     * Gender frames and bottoms shared by all seats; checkBoyBm or checkGirlBm loads them and only
     * hide recycles them.
     */
    private Bitmap mBoyBorBM;
    private Bitmap mGirlBorBM;
    private Bitmap mBoyBtmBM;
    private Bitmap mGirlBtmBM;
    private Bitmap mLockBM;

    private Bitmap mMvpBM;

    private Bitmap mSelfLoverBM;

    /**
     * Last list given to showMvp; setUser checks it, so a user who sits down later still gets the
     * badge.
     */
    private ArrayList<String> mMvpUserids;
    /**
     * Couple-block icon; showLoverAnimation loads it and clearCpInfo recycles it after the four
     * image views drop it.
     */
    private Bitmap mCpSweetBM;
    private Bitmap mCpLargeBM;

    /**
     * Queue of couples for the publish animation. It is the same list object as the result's
     * lovers, and each finished round removes its head.
     */
    private ArrayList<MarryLoveResultInfo.LoverInfo> mLovers;
    /**
     * Six scale keyframes and five alpha keyframes, spread over each 2000 ms round. Alpha ends at
     * 0, so loverLargeRL is transparent after a round completes.
     */
    private float[] scales = {0.9f, 1f, 0.9f, 1f, 0.9f, 1f};
    private float[] alphas = {0f, 1f, 0.7f, 1, 0};

    /**
     * Animators of the current round; playPubAniInfo cancels and replaces them each round, and
     * stopLoverAnimation cancels them.
     */
    private ObjectAnimator scaleXOA;
    private ObjectAnimator scaleYOA;
    private ObjectAnimator alphOA;

    private AnimatorSet cpPubOS;
    /**
     * One listener reused by every round's AnimatorSet; its onAnimationEnd drives the queue
     * forward.
     */
    private Animator.AnimatorListener mPubAniListener;

    private SVGACallback svgaCallback;

    private SVGAImageView marry_wedding_svga;

    /**
     * Created at the first wedding and reused afterwards; the completion and callback below are
     * also created once and shared.
     */
    private SVGAParser mSVGAParser;
    private SVGAParser.ParseCompletion parseCompletion;
    /**
     * Decoded wedding clip while it plays; onFinished or hide releases it.
     */
    private SVGAVideoEntity mShowingSvgaEntity;
    /**
     * Timestamp passed to NetConfig.getAvatar for the couple avatars. 0 means none has been taken
     * yet; prepareViews resets it and checkAvatarTime sets it once.
     */
    private long update_avatar_time = 0;
    /**
     * Last list given to changeChoosersStatus; only that method stores and iterates it.
     */
    private ArrayList<Boolean> mSelectStatus;
    /**
     * Last translation given to setBaseHeight.
     */
    private float setTransY;

    /**
     * Every constructor passes its style arguments to obtainStyledAttributes and then calls init,
     * which builds the whole view hierarchy.
     */
    public MarryLoveView(Context context) {
        super(context);
        init();
    }

    public MarryLoveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public MarryLoveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    public MarryLoveView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Inflates the layout into this view; attachToRoot is true, so the returned view is this
     * layout itself. It looks up every child once, starts hidden, and routes all button, seat and
     * rules taps to onClick.
     */
    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.layout_marrylove_view, this, true);
        base = view.findViewById(R.id.base);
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
        tv_micuser1_select = view.findViewById(R.id.tv_micuser1_select);
        iv_micuser1_mvp = view.findViewById(R.id.iv_micuser1_mvp);
        tv_micuser1_name = view.findViewById(R.id.tv_micuser1_name);

        user2CL = view.findViewById(R.id.user2CL);
        iv_micuser2_avatar = view.findViewById(R.id.iv_micuser2_avatar);
        iv_micuser2_bor = view.findViewById(R.id.iv_micuser2_bor);
        iv_micuser2_btm = view.findViewById(R.id.iv_micuser2_btm);
        iv_micuser2_shengbo = view.findViewById(R.id.iv_micuser2_shengbo);
        iv_micuser2_selflove = view.findViewById(R.id.iv_micuser2_selflove);
        tv_micuser2_select = view.findViewById(R.id.tv_micuser2_select);
        iv_micuser2_mvp = view.findViewById(R.id.iv_micuser2_mvp);
        tv_micuser2_name = view.findViewById(R.id.tv_micuser2_name);

        user3CL = view.findViewById(R.id.user3CL);
        iv_micuser3_avatar = view.findViewById(R.id.iv_micuser3_avatar);
        iv_micuser3_bor = view.findViewById(R.id.iv_micuser3_bor);
        iv_micuser3_btm = view.findViewById(R.id.iv_micuser3_btm);
        iv_micuser3_shengbo = view.findViewById(R.id.iv_micuser3_shengbo);
        iv_micuser3_selflove = view.findViewById(R.id.iv_micuser3_selflove);
        tv_micuser3_select = view.findViewById(R.id.tv_micuser3_select);
        iv_micuser3_mvp = view.findViewById(R.id.iv_micuser3_mvp);
        tv_micuser3_name = view.findViewById(R.id.tv_micuser3_name);

        user4CL = view.findViewById(R.id.user4CL);
        iv_micuser4_avatar = view.findViewById(R.id.iv_micuser4_avatar);
        iv_micuser4_bor = view.findViewById(R.id.iv_micuser4_bor);
        iv_micuser4_btm = view.findViewById(R.id.iv_micuser4_btm);
        iv_micuser4_shengbo = view.findViewById(R.id.iv_micuser4_shengbo);
        iv_micuser4_selflove = view.findViewById(R.id.iv_micuser4_selflove);
        tv_micuser4_select = view.findViewById(R.id.tv_micuser4_select);
        iv_micuser4_mvp = view.findViewById(R.id.iv_micuser4_mvp);
        tv_micuser4_name = view.findViewById(R.id.tv_micuser4_name);

        user5CL = view.findViewById(R.id.user5CL);
        iv_micuser5_avatar = view.findViewById(R.id.iv_micuser5_avatar);
        iv_micuser5_bor = view.findViewById(R.id.iv_micuser5_bor);
        iv_micuser5_btm = view.findViewById(R.id.iv_micuser5_btm);
        iv_micuser5_shengbo = view.findViewById(R.id.iv_micuser5_shengbo);
        iv_micuser5_selflove = view.findViewById(R.id.iv_micuser5_selflove);
        tv_micuser5_select = view.findViewById(R.id.tv_micuser5_select);
        iv_micuser5_mvp = view.findViewById(R.id.iv_micuser5_mvp);
        tv_micuser5_name = view.findViewById(R.id.tv_micuser5_name);

        user6CL = view.findViewById(R.id.user6CL);
        iv_micuser6_avatar = view.findViewById(R.id.iv_micuser6_avatar);
        iv_micuser6_bor = view.findViewById(R.id.iv_micuser6_bor);
        iv_micuser6_btm = view.findViewById(R.id.iv_micuser6_btm);
        iv_micuser6_shengbo = view.findViewById(R.id.iv_micuser6_shengbo);
        iv_micuser6_selflove = view.findViewById(R.id.iv_micuser6_selflove);
        tv_micuser6_select = view.findViewById(R.id.tv_micuser6_select);
        iv_micuser6_mvp = view.findViewById(R.id.iv_micuser6_mvp);
        tv_micuser6_name = view.findViewById(R.id.tv_micuser6_name);

        user7CL = view.findViewById(R.id.user7CL);
        iv_micuser7_avatar = view.findViewById(R.id.iv_micuser7_avatar);
        iv_micuser7_bor = view.findViewById(R.id.iv_micuser7_bor);
        iv_micuser7_btm = view.findViewById(R.id.iv_micuser7_btm);
        iv_micuser7_shengbo = view.findViewById(R.id.iv_micuser7_shengbo);
        tv_micuser7_select = view.findViewById(R.id.tv_micuser7_select);
        iv_micuser7_selflove = view.findViewById(R.id.iv_micuser7_selflove);
        iv_micuser7_mvp = view.findViewById(R.id.iv_micuser7_mvp);
        tv_micuser7_name = view.findViewById(R.id.tv_micuser7_name);

        user8CL = view.findViewById(R.id.user8CL);
        iv_micuser8_avatar = view.findViewById(R.id.iv_micuser8_avatar);
        iv_micuser8_bor = view.findViewById(R.id.iv_micuser8_bor);
        iv_micuser8_btm = view.findViewById(R.id.iv_micuser8_btm);
        iv_micuser8_shengbo = view.findViewById(R.id.iv_micuser8_shengbo);
        iv_micuser8_selflove = view.findViewById(R.id.iv_micuser8_selflove);
        tv_micuser8_select = view.findViewById(R.id.tv_micuser8_select);
        iv_micuser8_mvp = view.findViewById(R.id.iv_micuser8_mvp);
        tv_micuser8_name = view.findViewById(R.id.tv_micuser8_name);

        iv_joingame = view.findViewById(R.id.iv_joingame);
        iv_byegame = view.findViewById(R.id.iv_byegame);

        iv_public = view.findViewById(R.id.iv_public);
        iv_again_game = view.findViewById(R.id.iv_again_game);
        iv_startgame = view.findViewById(R.id.iv_startgame);
        iv_start_wedding = view.findViewById(R.id.iv_start_wedding);
        iv_over_wedding = view.findViewById(R.id.iv_over_wedding);
        iv_cover = view.findViewById(R.id.iv_cover);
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

        // Stays invisible until prepareViews or rePrepare makes it visible.
        setVisibility(INVISIBLE);


        iv_startgame.setOnClickListener(this);
        iv_public.setOnClickListener(this);
        iv_again_game.setOnClickListener(this);
        iv_joingame.setOnClickListener(this);
        iv_byegame.setOnClickListener(this);
        iv_start_wedding.setOnClickListener(this);
        iv_over_wedding.setOnClickListener(this);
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
     * Buttons map one-to-one to Listener callbacks, and seat taps go through onClickPosition with
     * slots 0–7. Each listener-backed case checks for null, so taps before setListener or after
     * release are dropped.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_again_game:
                if (listener != null) {
                    listener.onClickAgainGame();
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
            case R.id.iv_over_wedding:
                if (listener != null) {
                    listener.onClickOverWendding();
                }
                break;
            case R.id.iv_start_wedding:
                if (listener != null) {
                    listener.onClickStartWedding();
                }
                break;
            case R.id.tv_teampk_guize:
                // Without the activity from initActivity there is nothing to start the page from,
                // so the tap is ignored.
                if (mActivity == null) {
                    return;
                }
                // The URL comes from a string resource and goes under the extra key URL to the
                // activity router registered as WEBACTIVITY.
                Intent goWeb = new Intent();
                goWeb.putExtra("URL", getContext().getResources().getString(R.string.flav_marrylove_url));
                RouterManager.getActivityRouter("WEBACTIVITY").startActivity(mActivity, goWeb);
                break;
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
     * Collects what the listener needs about a tapped seat: the user id, null for an empty seat,
     * and lock and mute flags read from the stored status through MicStatusInfo. With no status
     * map both flags stay false. The slot goes out through unFixIndex, so tapping slot 2 reports
     * index 4 and slot 0 reports 0.
     */
    private void onClickPosition(int index) {
        if (listener != null) {
            String userid = null;
            MicStatusInfo.User user = null;
            if (mMicUsers != null) {
                user = mMicUsers.get(index);
            }
            if (user != null) {
                userid = user.userid;
            }
            boolean isLock = false;
            boolean isMute = false;
            if (mMicStatuses != null) {
                String status = mMicStatuses.get(index);
                isLock = MicStatusInfo.isLock(status);
                isMute = MicStatusInfo.isMute(status);
            }
            listener.onClickUser(userid, isLock, isMute, unFixIndex(index));
        }
    }

    /**
     * Needed before the rules link works; the activity only serves as the starting point for the
     * web page.
     */
    public void initActivity(Activity activity) {
        mActivity = activity;
    }

    /**
     * Resets the panel to the prepare phase. It clears the started flag and avatar timestamp and
     * lays out the title strip and seat area from the strip's current height. It then redraws
     * seats from the stored users and resets buttons, title, MVP badges, couple blocks and choose
     * markers before showing the view.
     */
    public void prepareViews(boolean isAnchor) {
        isMarryStarted = false;
        update_avatar_time = 0;
        this.isAnchor = isAnchor;
        //顶部
        RelativeLayout.LayoutParams fclp = (RelativeLayout.LayoutParams) bgProgressRL.getLayoutParams();
        // Uses the measured height, so before the first layout pass it is 0 and both margins
        // become 0. Example: a height of 400 px gives mbg 340 and topMargin -340, and the seat
        // area gets -(int)(400 × 0.145) = -58.
        int fclpheight = bgProgressRL.getHeight();
        int mbg = (int) (fclpheight * 0.85f);
        fclp.topMargin = (-mbg);
        bgProgressRL.setLayoutParams(fclp);
        // Loaded only when missing or recycled, so a prepare after hide reloads it and a repeated
        // prepare reuses it.
        if (mBgProgressBM == null || mBgProgressBM.isRecycled()) {
            mBgProgressBM = BitmapUtil.resToBitmap(getContext().getResources(), R.drawable.marrylove_title_bg);
        }
        iv_bg_progress.setImageBitmap(mBgProgressBM);

        RelativeLayout.LayoutParams usersplp = (RelativeLayout.LayoutParams) usersRL.getLayoutParams();
        int height = (int) (bgProgressRL.getHeight() * 0.145f);
        usersplp.topMargin = -height;

        usersRL.setLayoutParams(usersplp);
        //底部
        if (mEmptySeatBM == null || mEmptySeatBM.isRecycled()) {
            mEmptySeatBM = BitmapUtil.resToBitmap(getContext().getResources(), R.drawable.marry_seat_empty);
        }
        // Redraws seats from the stored maps; mEmptySeatBM is loaded just above because removeUser
        // draws it. The first time, mMicUsers is null, so setUsers clears all seats and creates an
        // empty map.
        setUsers(mMicUsers, mMicStatuses);

        // Then all eight frames and bottoms are set to the empty images, whatever setUsers drew
        // into them.
        if (mEmptyBorBM == null || mEmptyBorBM.isRecycled()) {
            mEmptyBorBM = BitmapUtil.resToBitmap(getContext().getResources(), R.drawable.marry_seat_bor_empty);
        }
        iv_micuser1_bor.setImageBitmap(mEmptyBorBM);
        iv_micuser2_bor.setImageBitmap(mEmptyBorBM);
        iv_micuser3_bor.setImageBitmap(mEmptyBorBM);
        iv_micuser4_bor.setImageBitmap(mEmptyBorBM);
        iv_micuser5_bor.setImageBitmap(mEmptyBorBM);
        iv_micuser6_bor.setImageBitmap(mEmptyBorBM);
        iv_micuser7_bor.setImageBitmap(mEmptyBorBM);
        iv_micuser8_bor.setImageBitmap(mEmptyBorBM);

        if (mEmptyBtnBM == null || mEmptyBtnBM.isRecycled()) {
            mEmptyBtnBM = BitmapUtil.resToBitmap(getContext().getResources(), R.drawable.marry_seat_btm_empty);
        }
        iv_micuser1_btm.setImageBitmap(mEmptyBtnBM);
        iv_micuser2_btm.setImageBitmap(mEmptyBtnBM);
        iv_micuser3_btm.setImageBitmap(mEmptyBtnBM);
        iv_micuser4_btm.setImageBitmap(mEmptyBtnBM);
        iv_micuser5_btm.setImageBitmap(mEmptyBtnBM);
        iv_micuser6_btm.setImageBitmap(mEmptyBtnBM);
        iv_micuser7_btm.setImageBitmap(mEmptyBtnBM);
        iv_micuser8_btm.setImageBitmap(mEmptyBtnBM);
        //按钮
        if (isAnchor) {
            iv_joingame.setVisibility(INVISIBLE);
            iv_byegame.setVisibility(INVISIBLE);
        } else {
            iv_joingame.setVisibility(VISIBLE);
            iv_byegame.setVisibility(INVISIBLE);
        }
        // false selects the pre-start button set: start for anchors, nothing for others.
        changeAnchorStatus(false);
        //文字
        tv_lianmai_pk_title.setText(getResources().getString(R.string.marry_title_prepare));
        //mvp
        showMvp(null);
        // The couple blocks, heart and choose markers from any earlier round are cleared before
        // the view is shown.
        clearCpInfo();
        clearSelect();
        setVisibility(VISIBLE);
    }

    /**
     * Lighter reset for another round. It does the same button, title, badge, couple and marker
     * resets as prepareViews, but leaves layout margins, seat drawings, cached bitmaps and the
     * avatar timestamp as they are.
     */
    public void rePrepare(boolean isAnchor) {
        isMarryStarted = false;
        this.isAnchor = isAnchor;
        //按钮
        changeAnchorStatus(false);
        if (isAnchor) {
            iv_joingame.setVisibility(INVISIBLE);
            iv_byegame.setVisibility(INVISIBLE);
        } else {
            iv_joingame.setVisibility(VISIBLE);
            iv_byegame.setVisibility(INVISIBLE);
        }
        //文字
        tv_lianmai_pk_title.setText(getResources().getString(R.string.marry_title_prepare));
        //mvp
        showMvp(null);
        clearCpInfo();
        clearSelect();
        setVisibility(VISIBLE);
    }

    public View getBottomView() {
        return usersRL;
    }

    /**
     * Shows join when the current non-anchor user is off the seats and leave when on. Once the
     * game has started the buttons are left alone, since startMarryLove hides both.
     */
    private void changeSelfStatus(boolean isOnMic) {
        if (isMarryStarted) {
            return;
        }
        if (!isAnchor) {
            if (isOnMic) {
                iv_joingame.setVisibility(INVISIBLE);
                iv_byegame.setVisibility(VISIBLE);
            } else {
                iv_joingame.setVisibility(VISIBLE);
                iv_byegame.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * The parameter shadows the field: it only picks which button set to show and does not change
     * isMarryStarted. For non-anchors all five anchor buttons are hidden in either case.
     */
    private void changeAnchorStatus(boolean isMarryStarted) {
        if (isAnchor) {
            if (isMarryStarted) {
                iv_startgame.setVisibility(INVISIBLE);
                iv_public.setVisibility(VISIBLE);
                iv_again_game.setVisibility(INVISIBLE);
                iv_over_wedding.setVisibility(INVISIBLE);
                iv_start_wedding.setVisibility(INVISIBLE);
            } else {
                iv_startgame.setVisibility(VISIBLE);
                iv_public.setVisibility(INVISIBLE);
                iv_again_game.setVisibility(INVISIBLE);
                iv_over_wedding.setVisibility(INVISIBLE);
                iv_start_wedding.setVisibility(INVISIBLE);
            }
        } else {
            iv_startgame.setVisibility(INVISIBLE);
            iv_public.setVisibility(INVISIBLE);
            iv_again_game.setVisibility(INVISIBLE);
            iv_over_wedding.setVisibility(INVISIBLE);
            iv_start_wedding.setVisibility(INVISIBLE);
        }
    }

    /**
     * Enters the select phase; from now on setUsers stops touching join and leave because
     * isMarryStarted is true. For anchors only start and publish change; the other anchor buttons
     * keep their state.
     */
    public void startMarryLove() {
        isMarryStarted = true;
        //按钮
        if (isAnchor) {
            iv_startgame.setVisibility(INVISIBLE);
            iv_public.setVisibility(VISIBLE);
        } else {
            iv_joingame.setVisibility(INVISIBLE);
            iv_byegame.setVisibility(INVISIBLE);
        }
        //文字
        tv_lianmai_pk_title.setText(getResources().getString(R.string.marry_title_select));
    }

    /**
     * Enters the publish phase. It drops the self-lover markers with their bitmap and the choose
     * markers, gives anchors the start-wedding button, and queues the couples animation; a null
     * result clears the couple blocks instead.
     */
    public void publicMarryLove(MarryLoveResultInfo readyinfo) {
        clearSelfLover();
        clearSelect();
        if (isAnchor) {
            // Only anchors get a button change; for others publishing leaves the buttons hidden by
            // startMarryLove.
            iv_public.setVisibility(INVISIBLE);
            iv_start_wedding.setVisibility(VISIBLE);
        }
        showLoverAnimation(readyinfo);
        //文字
        tv_lianmai_pk_title.setText(getResources().getString(R.string.marry_title_public));
    }

    /**
     * Enters the wedding phase. The queue is emptied and the publish animation stopped first, so
     * no queued round can redraw the heart over the wedding. Then anchors get end-wedding and
     * play-again, and the title changes.
     */
    public void startWedding(MarryEndInfo endinfo) {
        mLovers = null;
        stopLoverAnimation();
        if (isAnchor) {
            iv_start_wedding.setVisibility(INVISIBLE);
            iv_over_wedding.setVisibility(VISIBLE);
            iv_again_game.setVisibility(VISIBLE);
        }
        //文字
        tv_lianmai_pk_title.setText(getResources().getString(R.string.marry_title_wedding));
        // With neither partner id set, the heart layout and clip are skipped and only buttons and
        // title have changed.
        if (StringUtil.isEmptyOrNull(endinfo.useridA) && StringUtil.isEmptyOrNull(endinfo.useridB)) {
            return;
        }

        // Takes the timestamp only if prepareViews has reset it, so all avatar URLs within one
        // prepared game share it.
        checkAvatarTime();
        // A finished publish round ends at alpha 0, and a cancelled one can stop at any alpha or
        // scale, so both are reset before the couple is shown.
        loverLargeRL.setVisibility(VISIBLE);
        loverLargeRL.setAlpha(1);
        loverLargeRL.setScaleX(1);
        loverLargeRL.setScaleY(1);
        ImageUtil.showUrl(getContext(), iv_ani_avatar_a, NetConfig.getAvatar(endinfo.useridA,String.valueOf(update_avatar_time)));
        ImageUtil.showUrl(getContext(), iv_ani_avatar_b, NetConfig.getAvatar(endinfo.useridB,String.valueOf(update_avatar_time)));

        playWeddingSvga();
    }

    /**
     * Decodes the clip from the app assets on every call; playback starts only when the shared
     * completion receives the result.
     */
    private void playWeddingSvga() {
        if (mSVGAParser == null) {
            mSVGAParser = new SVGAParser(getContext());
        }
        mSVGAParser.decodeFromAssets("marry/marry_wedding.svga", newParseCompletion());

    }

    /**
     * Built once and reused. On success it shows the player, keeps the entity for later release,
     * plays once and clears the frame at the end. Errors are ignored, so nothing plays and the
     * heart layout stays as startWedding left it.
     */
    private SVGAParser.ParseCompletion newParseCompletion() {
        if (parseCompletion == null) {
            parseCompletion = new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    marry_wedding_svga.setVisibility(VISIBLE);
                    mShowingSvgaEntity = svgaVideoEntity;
                    marry_wedding_svga.setVideoItem(svgaVideoEntity);
                    marry_wedding_svga.setLoops(1);
                    marry_wedding_svga.setClearsAfterStop(true);
                    marry_wedding_svga.startAnimation();
                    // The callback is attached after startAnimation; its onFinished hides the clip
                    // and the heart layout together.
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
     * Built once. Only onFinished acts: it hides both the heart layout and the player and releases
     * the decoded entity, so a later startWedding decodes the clip again.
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

    /**
     * Stored for callers; the seat waves are driven by setMicStatuses instead.
     */
    public void setVoicing(boolean isVoicing) {
        this.isVoicing = isVoicing;
    }

    public boolean isVoicing() {
        return isVoicing;
    }

    public boolean isCanMic() {
        return isCanMic;
    }

    /**
     * Stores the argument unchanged into isCanMic, the same flag setMicStatuses sets to false or
     * true when the current user's own seat becomes muted or unmuted.
     */
    public void setCanMic(boolean isMute) {
        this.isCanMic = isMute;
    }

    public boolean isOnMic() {
        return isOnMic;
    }

    /**
     * Returns the current user's slot through unFixIndex as a string; example: selfIndex 3 gives
     * "5", selfIndex 0 gives "0".
     */
    public String getSelfIndex() {
        return String.valueOf(unFixIndex(selfIndex));
    }



    /**
     * Applies a full snapshot of seat statuses keyed by slot. A null snapshot silences and redraws
     * every seat and empties the map. Otherwise each slot whose old and new pair passes
     * MicStatusInfo.shouldIgnore stores the new status. A removed status restores the seat; a
     * changed one updates the wave, the current user's mute flag and the lock drawing.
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
        String oldStatus;
        String newStatus;
        // Always walks all eight slots; a slot missing from the snapshot reads as null, which
        // counts as a removed status.
        for (int i = 0; i < 8; i++) {//对于所有的0-7座位
            MicStatusInfo.User mMicUser = null;
            boolean isSelf = false;
            if (mMicUsers != null) {
                mMicUser = mMicUsers.get(i);
            }
            if (mMicUser != null) {
                // isSelf lets mute changes on the current user's own seat update isCanMic and
                // reach onSelfMuteChange; other seats only change drawings.
                isSelf = mMicUser.userid.equals(UserCache.getInstance().getCache().userid);
            }

            oldStatus = mMicStatuses.get(i);
            newStatus = statuses.get(i);
            // When shouldIgnore returns true the stored status is not updated either, so the next
            // comparison still uses the older value.
            if (MicStatusInfo.shouldIgnore(oldStatus, newStatus)) {
                continue;
            }

            // Stored before the null check, so a removed status leaves the slot mapped to null.
            mMicStatuses.put(i, newStatus);

            if (newStatus == null) {   // 移除状态：
                //停止声波，恢复麦位的显示
                restoreStatus(i);
                continue;
            }

            // Equal old and new statuses change nothing; only a new or changed status is redrawn.
            if (oldStatus == null || !oldStatus.equals(newStatus)) {
                //正在发声
                if (MicStatusInfo.isVoice(newStatus)) {
                    startShengBo(i);
                } else {
                    stopShengBo(i);
                }
                //麦状态
                if (MicStatusInfo.isMute(newStatus)) {//禁麦
                    if (isSelf) {
                        isCanMic = false;
                        if (listener != null) {
                            listener.onSelfMuteChange(true);
                        }
                    }
                } else {//开麦
                    if (isSelf) {
                        isCanMic = true;
                        if (listener != null) {
                            listener.onSelfMuteChange(false);
                        }
                    }
                }
                //是否锁麦
                if (MicStatusInfo.isLock(newStatus)) {//是锁麦
                    // lockPosition keeps the frame and bottom images and swaps only the name and
                    // avatar.
                    lockPosition(i);
                } else {//不是锁麦
                    // A voice status without lock skips unLockPosition, because its setUser or
                    // removeUser would call stopShengBo and end the wave just started.
                    if (MicStatusInfo.isVoice(newStatus)) {
                        //发声时不处理

                    } else {
                        unLockPosition(i);
                    }
                }

            }
        }


    }

    /**
     * Runs when a null snapshot arrives: silences all eight seats and redraws them from the stored
     * users.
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
     * Stops the slot's wave, then redraws it from mMicUsers: the stored user if there is one, the
     * empty seat otherwise.
     */
    public void restoreStatus(int i) {
        stopShengBo(i);
        unLockPosition(i);
    }

    /**
     * The lock bitmap is shared by all seats, loaded once and recycled only in hide.
     */
    private void checkLockBM() {
        if (mLockBM == null || mLockBM.isRecycled()) {
            mLockBM = BitmapUtil.resToBitmap(getResources(), R.drawable.teampk_lock_left);
        }
    }

    /**
     * Draws a locked seat: hides its MVP badge and shows the placeholder name and the lock image
     * in the avatar with setNeedXfer(false). It also stops the wave, and an index outside 0–7 does
     * nothing.
     */
    private void lockPosition(int index) {
        hideMvp(index);
        switch (index) {
            case 0:
                checkLockBM();
                tv_micuser1_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                // ImageUtil.clearTag runs before the bitmap is set directly; every place here that
                // sets an avatar bitmap directly uses the same order.
                ImageUtil.clearTag(iv_micuser1_avatar);
                iv_micuser1_avatar.setNeedXfer(false);
                iv_micuser1_avatar.setImageBitmap(mLockBM);
                stopShengBo(0);
                break;
            case 1:
                checkLockBM();
                tv_micuser2_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                ImageUtil.clearTag(iv_micuser2_avatar);
                iv_micuser2_avatar.setNeedXfer(false);
                iv_micuser2_avatar.setImageBitmap(mLockBM);
                stopShengBo(1);
                break;

            case 2:
                checkLockBM();
                tv_micuser3_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                ImageUtil.clearTag(iv_micuser3_avatar);
                iv_micuser3_avatar.setNeedXfer(false);
                iv_micuser3_avatar.setImageBitmap(mLockBM);
                stopShengBo(2);
                break;

            case 3:
                checkLockBM();
                tv_micuser4_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                ImageUtil.clearTag(iv_micuser4_avatar);
                iv_micuser4_avatar.setNeedXfer(false);
                iv_micuser4_avatar.setImageBitmap(mLockBM);
                stopShengBo(3);
                break;

            case 4:
                checkLockBM();
                tv_micuser5_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                ImageUtil.clearTag(iv_micuser5_avatar);
                iv_micuser5_avatar.setNeedXfer(false);
                iv_micuser5_avatar.setImageBitmap(mLockBM);
                stopShengBo(4);
                break;

            case 5:
                checkLockBM();
                tv_micuser6_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                ImageUtil.clearTag(iv_micuser6_avatar);
                iv_micuser6_avatar.setNeedXfer(false);
                iv_micuser6_avatar.setImageBitmap(mLockBM);
                stopShengBo(5);
                break;
            case 6:
                checkLockBM();
                tv_micuser7_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                ImageUtil.clearTag(iv_micuser7_avatar);
                iv_micuser7_avatar.setNeedXfer(false);
                iv_micuser7_avatar.setImageBitmap(mLockBM);
                stopShengBo(6);
                break;

            case 7:
                checkLockBM();
                tv_micuser8_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                ImageUtil.clearTag(iv_micuser8_avatar);
                iv_micuser8_avatar.setNeedXfer(false);
                iv_micuser8_avatar.setImageBitmap(mLockBM);
                stopShengBo(7);
                break;
        }
    }

    /**
     * Also serves unlocks without voice in setMicStatuses; the setUser path re-adds the MVP badge
     * when listed and stops the wave.
     */
    private void unLockPosition(int index) {
        //解锁后，位置上有用户就显示用户，否则显示无人
        if (mMicUsers != null && mMicUsers.get(index) != null) {
            setUser(index, mMicUsers.get(index));
        } else {
            removeUser(index);
        }
    }

    /**
     * Applies a snapshot of seated users keyed by slot and tracks whether the current user is
     * among them; a null snapshot empties every seat. Otherwise each slot stores the new user,
     * null included. An empty slot is redrawn empty only when a status map is given and the slot
     * is not locked; an occupied slot is redrawn only when its user id changed, so repeated
     * snapshots don't reload avatars.
     */
    public void setUsers(HashMap<Integer, MicStatusInfo.User> newUsers, HashMap<Integer, String> micStatuses) {
        if (mMicUsers == null) {
            mMicUsers = new HashMap<>();
        }
        boolean hasInMic = false;
        if (newUsers == null) {
            //清空
            clearUsers();
            mMicUsers.clear();
        } else {
            // Only slots 0–7 are read, so keys outside that range in the snapshot are ignored.
            for (int i = 0; i < 8; i++) {
                MicStatusInfo.User oldu = null;
                if (mMicUsers != null) {
                    oldu = mMicUsers.get(i);
                }

                MicStatusInfo.User newu = newUsers.get(i);
                mMicUsers.put(i, newu);
                // Example: slot 3 empties while micStatuses marks it locked, so the lock image
                // stays; with micStatuses null the old drawing stays too.
                if (newu == null) {
                    //只有已知麦状态且未锁麦时才移除
                    if (micStatuses != null) {
                        String status = micStatuses.get(i);
                        if (!MicStatusInfo.isLock(status)) {
                            removeUser(i);
                        }
                    }
                    continue;
                } else {
                    // Finding the current user sets selfIndex; when they are on no seat, hasInMic
                    // stays false and selfIndex keeps its old value.
                    if (newu.userid.equals(UserCache.getInstance().getCache().userid)) {
                        hasInMic = true;
                        selfIndex = i;
                    }
                    if (oldu == null || !newu.userid.equals(oldu.userid)) {//麦位上没有，或者新老用户uid不一样
                        setUser(i, newu);
                    }
                }
            }
        }
        // The join and leave buttons follow the new state. The listener hears only a change from
        // the previous call, off to on or on to off.
        isOnMic = hasInMic;
        changeSelfStatus(hasInMic);
        if (isLastOnMic != isOnMic) {
            if (listener != null) {
                listener.onSelfStautsChange(isOnMic);
            }
        }
        isLastOnMic = isOnMic;
    }

    /**
     * Loads the boy frame and bottom once each; both live until hide recycles them.
     */
    private void checkBoyBm() {
        if (mBoyBorBM == null || mBoyBorBM.isRecycled()) {
            mBoyBorBM = BitmapUtil.resToBitmap(getResources(), R.drawable.marry_seat_bor_boy);
        }

        if (mBoyBtmBM == null || mBoyBtmBM.isRecycled()) {
            mBoyBtmBM = BitmapUtil.resToBitmap(getResources(), R.drawable.marry_seat_btm_boy);
        }
    }

    private void checkGirlBm() {
        if (mGirlBorBM == null || mGirlBorBM.isRecycled()) {
            mGirlBorBM = BitmapUtil.resToBitmap(getResources(), R.drawable.marry_seat_bor_girl);
        }

        if (mGirlBtmBM == null || mGirlBtmBM.isRecycled()) {
            mGirlBtmBM = BitmapUtil.resToBitmap(getResources(), R.drawable.marry_seat_btm_girl);
        }
    }

    /**
     * Draws a seated user into a slot: an MVP badge if their id is in the last showMvp list, plus
     * nickname and avatar from the user's URL with setNeedXfer(true). It also sets the gender
     * frame and bottom and a stopped wave. Both callers pass a non-null user.
     */
    private void setUser(int index, MicStatusInfo.User user) {
        if (!ListUtil.isEmptyOrNull(mMvpUserids)) {
            // The badge is only added here; removeUser, lockPosition and showMvp are where it is
            // cleared.
            if (mMvpUserids.contains(user.userid)) {
                showMvp(index);
            }
        }

        boolean isBoy = user.isBoy();
        // Only the gender set needed is loaded; the other set stays as it is.
        if (isBoy) {
            checkBoyBm();
        } else {
            checkGirlBm();
        }
        switch (index) {
            case 0:
                tv_micuser1_name.setText(user.nickname);
                iv_micuser1_avatar.setNeedXfer(true);
                ImageUtil.showUrl(getContext(), iv_micuser1_avatar, user.getAvatar());
                if (isBoy) {
                    iv_micuser1_bor.setImageBitmap(mBoyBorBM);
                    iv_micuser1_btm.setImageBitmap(mBoyBtmBM);
                } else {
                    iv_micuser1_bor.setImageBitmap(mGirlBorBM);
                    iv_micuser1_btm.setImageBitmap(mGirlBtmBM);
                }
                // A freshly drawn seat starts without a wave; setMicStatuses starts it again on
                // the next voice status change.
                stopShengBo(0);
                break;
            case 1:
                tv_micuser2_name.setText(user.nickname);
                iv_micuser2_avatar.setNeedXfer(true);
                ImageUtil.showUrl(getContext(), iv_micuser2_avatar, user.getAvatar());
                if (isBoy) {
                    iv_micuser2_bor.setImageBitmap(mBoyBorBM);
                    iv_micuser2_btm.setImageBitmap(mBoyBtmBM);
                } else {
                    iv_micuser2_bor.setImageBitmap(mGirlBorBM);
                    iv_micuser2_btm.setImageBitmap(mGirlBtmBM);
                }
                stopShengBo(1);
                break;
            case 2:
                tv_micuser3_name.setText(user.nickname);
                iv_micuser3_avatar.setNeedXfer(true);
                ImageUtil.showUrl(getContext(), iv_micuser3_avatar, user.getAvatar());
                if (isBoy) {
                    iv_micuser3_bor.setImageBitmap(mBoyBorBM);
                    iv_micuser3_btm.setImageBitmap(mBoyBtmBM);
                } else {
                    iv_micuser3_bor.setImageBitmap(mGirlBorBM);
                    iv_micuser3_btm.setImageBitmap(mGirlBtmBM);
                }
                stopShengBo(2);
                break;
            case 3:
                tv_micuser4_name.setText(user.nickname);
                iv_micuser4_avatar.setNeedXfer(true);
                ImageUtil.showUrl(getContext(), iv_micuser4_avatar, user.getAvatar());
                if (isBoy) {
                    iv_micuser4_bor.setImageBitmap(mBoyBorBM);
                    iv_micuser4_btm.setImageBitmap(mBoyBtmBM);
                } else {
                    iv_micuser4_bor.setImageBitmap(mGirlBorBM);
                    iv_micuser4_btm.setImageBitmap(mGirlBtmBM);
                }
                stopShengBo(3);
                break;

            case 4:
                tv_micuser5_name.setText(user.nickname);
                iv_micuser5_avatar.setNeedXfer(true);
                ImageUtil.showUrl(getContext(), iv_micuser5_avatar, user.getAvatar());
                if (isBoy) {
                    iv_micuser5_bor.setImageBitmap(mBoyBorBM);
                    iv_micuser5_btm.setImageBitmap(mBoyBtmBM);
                } else {
                    iv_micuser5_bor.setImageBitmap(mGirlBorBM);
                    iv_micuser5_btm.setImageBitmap(mGirlBtmBM);
                }
                stopShengBo(4);
                break;

            case 5:
                tv_micuser6_name.setText(user.nickname);
                iv_micuser6_avatar.setNeedXfer(true);
                ImageUtil.showUrl(getContext(), iv_micuser6_avatar, user.getAvatar());
                if (isBoy) {
                    iv_micuser6_bor.setImageBitmap(mBoyBorBM);
                    iv_micuser6_btm.setImageBitmap(mBoyBtmBM);
                } else {
                    iv_micuser6_bor.setImageBitmap(mGirlBorBM);
                    iv_micuser6_btm.setImageBitmap(mGirlBtmBM);
                }
                stopShengBo(5);
                break;

            case 6:
                tv_micuser7_name.setText(user.nickname);
                iv_micuser7_avatar.setNeedXfer(true);
                ImageUtil.showUrl(getContext(), iv_micuser7_avatar, user.getAvatar());
                if (isBoy) {
                    iv_micuser7_bor.setImageBitmap(mBoyBorBM);
                    iv_micuser7_btm.setImageBitmap(mBoyBtmBM);
                } else {
                    iv_micuser7_bor.setImageBitmap(mGirlBorBM);
                    iv_micuser7_btm.setImageBitmap(mGirlBtmBM);
                }
                stopShengBo(6);
                break;
            case 7:
                tv_micuser8_name.setText(user.nickname);
                iv_micuser8_avatar.setNeedXfer(true);
                ImageUtil.showUrl(getContext(), iv_micuser8_avatar, user.getAvatar());
                if (isBoy) {
                    iv_micuser8_bor.setImageBitmap(mBoyBorBM);
                    iv_micuser8_btm.setImageBitmap(mBoyBtmBM);
                } else {
                    iv_micuser8_bor.setImageBitmap(mGirlBorBM);
                    iv_micuser8_btm.setImageBitmap(mGirlBtmBM);
                }
                stopShengBo(7);
                break;
        }
    }

    /**
     * Draws an empty seat: hides the MVP and choose markers, shows the placeholder name and the
     * shared empty seat, frame and bottom images, and stops the wave. If those shared bitmaps are
     * null at that moment the views are simply cleared.
     */
    private void removeUser(int index) {
        hideMvp(index);
        hideSelect(index);
        switch (index) {
            case 0:
                tv_micuser1_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                ImageUtil.clearTag(iv_micuser1_avatar);
                iv_micuser1_avatar.setNeedXfer(false);
                iv_micuser1_avatar.setImageBitmap(mEmptySeatBM);
                iv_micuser1_bor.setImageBitmap(mEmptyBorBM);
                iv_micuser1_btm.setImageBitmap(mEmptyBtnBM);
                stopShengBo(0);
                break;
            case 1:
                tv_micuser2_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                ImageUtil.clearTag(iv_micuser2_avatar);
                iv_micuser2_avatar.setNeedXfer(false);
                iv_micuser2_avatar.setImageBitmap(mEmptySeatBM);
                iv_micuser2_bor.setImageBitmap(mEmptyBorBM);
                iv_micuser2_btm.setImageBitmap(mEmptyBtnBM);
                stopShengBo(1);
                break;

            case 2:
                tv_micuser3_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                ImageUtil.clearTag(iv_micuser3_avatar);
                iv_micuser3_avatar.setNeedXfer(false);
                iv_micuser3_avatar.setImageBitmap(mEmptySeatBM);
                iv_micuser3_bor.setImageBitmap(mEmptyBorBM);
                iv_micuser3_btm.setImageBitmap(mEmptyBtnBM);
                stopShengBo(2);
                break;

            case 3:
                tv_micuser4_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                ImageUtil.clearTag(iv_micuser4_avatar);
                iv_micuser4_avatar.setNeedXfer(false);
                iv_micuser4_avatar.setImageBitmap(mEmptySeatBM);
                iv_micuser4_bor.setImageBitmap(mEmptyBorBM);
                iv_micuser4_btm.setImageBitmap(mEmptyBtnBM);
                stopShengBo(3);
                break;

            case 4:
                tv_micuser5_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                ImageUtil.clearTag(iv_micuser5_avatar);
                iv_micuser5_avatar.setNeedXfer(false);
                iv_micuser5_avatar.setImageBitmap(mEmptySeatBM);
                iv_micuser5_bor.setImageBitmap(mEmptyBorBM);
                iv_micuser5_btm.setImageBitmap(mEmptyBtnBM);
                stopShengBo(4);
                break;

            case 5:
                tv_micuser6_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                ImageUtil.clearTag(iv_micuser6_avatar);
                iv_micuser6_avatar.setNeedXfer(false);
                iv_micuser6_avatar.setImageBitmap(mEmptySeatBM);
                iv_micuser6_bor.setImageBitmap(mEmptyBorBM);
                iv_micuser6_btm.setImageBitmap(mEmptyBtnBM);
                stopShengBo(5);
                break;
            case 6:
                tv_micuser7_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                ImageUtil.clearTag(iv_micuser7_avatar);
                iv_micuser7_avatar.setNeedXfer(false);
                iv_micuser7_avatar.setImageBitmap(mEmptySeatBM);
                iv_micuser7_bor.setImageBitmap(mEmptyBorBM);
                iv_micuser7_btm.setImageBitmap(mEmptyBtnBM);
                stopShengBo(6);
                break;

            case 7:
                tv_micuser8_name.setText(getResources().getString(R.string.lianmaipk_name_no));
                ImageUtil.clearTag(iv_micuser8_avatar);
                iv_micuser8_avatar.setNeedXfer(false);
                iv_micuser8_avatar.setImageBitmap(mEmptySeatBM);
                iv_micuser8_bor.setImageBitmap(mEmptyBorBM);
                iv_micuser8_btm.setImageBitmap(mEmptyBtnBM);
                stopShengBo(7);
                break;
        }
    }

    /**
     * Empties the drawings of all eight seats; setUsers clears mMicUsers separately.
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
     * Null or empty values show as "0"; anything else is shown as given, e.g. "15" stays "15".
     */
    private String fixPKValue(String value) {
        if (StringUtil.isEmptyOrNull(value)) {
            value = "0";
        }
        return value;
    }

    /**
     * Hides the four couple blocks with zero values, and the heart layout. The image views drop
     * the shared icon before it is recycled, since drawing a recycled bitmap throws; the next
     * showLoverAnimation reloads it.
     */
    private void clearCpInfo() {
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

    private void checkCpLargeBM() {
        if (mCpLargeBM == null || mCpLargeBM.isRecycled()) {
            mCpLargeBM = BitmapUtil.resToBitmap(getResources(), R.drawable.marry_publove_heart);
        }
    }


    private void checkCpSweetBM() {
        if (mCpSweetBM == null || mCpSweetBM.isRecycled()) {
            mCpSweetBM = BitmapUtil.resToBitmap(getResources(), R.drawable.marrylove_sweet);
        }
    }

    /**
     * Shows one couple block per couple, at most four, then starts the heart animation over the
     * queue. Example: three couples show blocks 1–3 and leave block 4 as it was. An empty list
     * returns before any of this, leaving the blocks untouched.
     */
    private void showLoverAnimation(MarryLoveResultInfo readyinfo) {
        if (readyinfo == null) {
            clearCpInfo();
            return;
        }
        // Keeps the result's own list rather than a copy, so the rounds below also shrink
        // readyinfo.lovers.
        mLovers = readyinfo.lovers;
        if (ListUtil.isEmptyOrNull(mLovers)) {
            return;
        }
        // Loaded before the blocks take it; clearCpInfo recycles it again.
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
        // The heart is shown before the first round; playPubAniInfo hides it again once the queue
        // is empty.
        checkCpLargeBM();
        loverLargeRL.setVisibility(VISIBLE);
        iv_pub_heart.setImageBitmap(mCpLargeBM);
        playPubAniInfo();
    }

    /**
     * Only the first call after a reset takes the current time; later calls reuse it.
     */
    private void checkAvatarTime() {
        if (update_avatar_time == 0) {
            update_avatar_time = DateUtil.getCurrentMS();
        }
    }

    /**
     * Image view first, bitmap second, so no view is left holding the recycled heart.
     */
    private void clearLargeHeart() {
        iv_pub_heart.setImageBitmap(null);
        if (mCpLargeBM != null) {
            if (!mCpLargeBM.isRecycled()) {
                mCpLargeBM.recycle();
            }
            mCpLargeBM = null;
        }
    }


    /**
     * One round per queued couple: shows the head couple's avatars and runs scale and alpha
     * keyframes on the heart layout together for 2000 ms. When the round ends, the listener
     * removes the head and calls this again; with an empty queue the layout is hidden and the
     * heart recycled, ending the chain. Example: three couples give three rounds of about 2 s
     * each.
     */
    private void playPubAniInfo() {
        if (ListUtil.isEmptyOrNull(mLovers)) {
            loverLargeRL.setVisibility(INVISIBLE);
            clearLargeHeart();
            return;
        }
        // Reads userA and userB of the head couple only; the rest wait in the queue.
        MarryLoveResultInfo.LoverInfo loverInfo = mLovers.get(0);
        //设置头像
        checkAvatarTime();
        ImageUtil.showUrl(getContext(), iv_ani_avatar_a, NetConfig.getAvatar(loverInfo.userA.userid, String.valueOf(update_avatar_time)));
        ImageUtil.showUrl(getContext(), iv_ani_avatar_b, NetConfig.getAvatar(loverInfo.userB.userid, String.valueOf(update_avatar_time)));
        //做动画
        if (scaleXOA != null) {
            scaleXOA.cancel();
            scaleXOA = null;
        }
        // Keyframes: scale 0.9→1→0.9→1→0.9→1 pulses three times, while alpha 0→1→0.7→1→0 fades in,
        // dips, and fades out.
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

        // Listeners come off before cancel because cancelling an AnimatorSet also reports its end;
        // that would pop a couple and start another round on top of this one.
        if (cpPubOS != null) {
            cpPubOS.removeAllListeners();
            cpPubOS.cancel();
            cpPubOS = null;
        }
        cpPubOS = new AnimatorSet();
        // setDuration on the set applies 2000 ms to each child, so scale and alpha run side by
        // side over the same span.
        cpPubOS.setDuration(2000L);
        cpPubOS.playTogether(scaleXOA, scaleYOA, alphOA);
        cpPubOS.addListener(newPubAniListener());
        cpPubOS.start();
    }

    /**
     * Created once and shared by every round; only the end event acts. Cancelled rounds have their
     * listeners removed first, so this fires only for a round that ran to its end.
     */
    private Animator.AnimatorListener newPubAniListener() {
        if (mPubAniListener == null) {
            mPubAniListener = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    //完成后播放下一个：
                    if (!ListUtil.isEmptyOrNull(mLovers)) {
                        // The head is removed only if something is still queued; playPubAniInfo
                        // then hides the heart when nothing is left.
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
     * Cancels the current round without letting its end event advance the queue, then clears the
     * heart image and bitmap. The animators stay referenced until the next playPubAniInfo replaces
     * them.
     */
    private void stopLoverAnimation() {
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
        //清空爱心
        clearLargeHeart();
    }


    /**
     * Stores the list for later setUser calls, then sets each slot's badge by whether its seated
     * user's id is in it. With a null or empty list, or no user map yet, only the eight badge
     * images are cleared and their visibility is left unchanged.
     */
    public void showMvp(ArrayList<String> useridList) {
        mMvpUserids = useridList;
        if (ListUtil.isEmptyOrNull(useridList) || mMicUsers == null) {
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
        for (int i = 0; i < 8; i++) {
            MicStatusInfo.User user = mMicUsers.get(i);
            boolean show = false;
            if (user != null) {
                show = useridList.contains(user.userid);
            }
            if (show) {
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
     * The badge bitmap is shared, loaded once and recycled only in hide; an index outside 0–7 only
     * loads it.
     */
    private void showMvp(int index) {
        checkMvpBM();
        switch (index) {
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

    private void checkLoverSelfBM() {
        if (mSelfLoverBM == null || mSelfLoverBM.isRecycled()) {
            mSelfLoverBM = BitmapUtil.resToBitmap(getResources(), R.drawable.marry_loveta);
        }
    }

    /**
     * Marks one slot with the heart marker and hides it on the other seven; an index outside 0–7
     * hides all eight. The index is used as a slot directly, without genFixIndex.
     */
    public void showSelfLover(int index) {
        checkLoverSelfBM();
        switch (index) {
            case 0:
                iv_micuser1_selflove.setImageBitmap(mSelfLoverBM);
                iv_micuser1_selflove.setVisibility(VISIBLE);
                break;

            case 1:
                iv_micuser2_selflove.setImageBitmap(mSelfLoverBM);
                iv_micuser2_selflove.setVisibility(VISIBLE);
                break;
            case 2:
                iv_micuser3_selflove.setImageBitmap(mSelfLoverBM);
                iv_micuser3_selflove.setVisibility(VISIBLE);
                break;

            case 3:
                iv_micuser4_selflove.setImageBitmap(mSelfLoverBM);
                iv_micuser4_selflove.setVisibility(VISIBLE);
                break;

            case 4:
                iv_micuser5_selflove.setImageBitmap(mSelfLoverBM);
                iv_micuser5_selflove.setVisibility(VISIBLE);
                break;

            case 5:
                iv_micuser6_selflove.setImageBitmap(mSelfLoverBM);
                iv_micuser6_selflove.setVisibility(VISIBLE);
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
        if (index != 0) {
            hideSelfLover(0);
        }
        if (index != 1) {
            hideSelfLover(1);
        }
        if (index != 2) {
            hideSelfLover(2);
        }
        if (index != 3) {
            hideSelfLover(3);
        }
        if (index != 4) {
            hideSelfLover(4);
        }
        if (index != 5) {
            hideSelfLover(5);
        }
        if (index != 6) {
            hideSelfLover(6);
        }
        if (index != 7) {
            hideSelfLover(7);
        }
    }

    /**
     * Hides all markers, then recycles the shared bitmap once no view holds it; showSelfLover
     * reloads it on demand.
     */
    private void clearSelfLover() {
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

    private void hideSelfLover(int index) {
        switch (index) {
            case 0:
                iv_micuser1_selflove.setImageBitmap(null);
                iv_micuser1_selflove.setVisibility(INVISIBLE);
                break;

            case 1:
                iv_micuser2_selflove.setImageBitmap(null);
                iv_micuser2_selflove.setVisibility(INVISIBLE);
                break;
            case 2:
                iv_micuser3_selflove.setImageBitmap(null);
                iv_micuser3_selflove.setVisibility(INVISIBLE);
                break;

            case 3:
                iv_micuser4_selflove.setImageBitmap(null);
                iv_micuser4_selflove.setVisibility(INVISIBLE);
                break;

            case 4:
                iv_micuser5_selflove.setImageBitmap(null);
                iv_micuser5_selflove.setVisibility(INVISIBLE);
                break;

            case 5:
                iv_micuser6_selflove.setImageBitmap(null);
                iv_micuser6_selflove.setVisibility(INVISIBLE);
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
     * Each list position is mapped to a slot through genFixIndex. Example: [false, false, true]
     * hides slots 0 and 1 and shows the marker at slot 4, the views numbered 5. Slots past the end
     * of a short list keep their state, and positions 8 and above match no switch case. A null or
     * empty list clears all eight.
     */
    public void changeChoosersStatus(ArrayList<Boolean> chooserstatus) {
        this.mSelectStatus = chooserstatus;
        if (ListUtil.isEmptyOrNull(chooserstatus)) {
            clearSelect();
            return;
        }

        int size = mSelectStatus.size();
        for (int i = 0; i < size; i++) {
            if (mSelectStatus.get(i)) {
                showSelect(genFixIndex(i));
            } else {
                hideSelect(genFixIndex(i));
            }
        }
    }

    /**
     * Hides all eight choose markers; hideSelect and showSelect only toggle visibility and ignore
     * indices outside 0–7.
     */
    private void clearSelect() {
        hideSelect(0);
        hideSelect(1);
        hideSelect(2);
        hideSelect(3);
        hideSelect(4);
        hideSelect(5);
        hideSelect(6);
        hideSelect(7);
    }

    private void hideSelect(int index) {
        switch (index) {
            case 0:
                tv_micuser1_select.setVisibility(INVISIBLE);
                break;

            case 1:
                tv_micuser2_select.setVisibility(INVISIBLE);
                break;
            case 2:
                tv_micuser3_select.setVisibility(INVISIBLE);
                break;

            case 3:
                tv_micuser4_select.setVisibility(INVISIBLE);
                break;

            case 4:
                tv_micuser5_select.setVisibility(INVISIBLE);
                break;

            case 5:
                tv_micuser6_select.setVisibility(INVISIBLE);
                break;

            case 6:
                tv_micuser7_select.setVisibility(INVISIBLE);
                break;

            case 7:
                tv_micuser8_select.setVisibility(INVISIBLE);
                break;
        }
    }

    private void showSelect(int index) {
        switch (index) {
            case 0:
                tv_micuser1_select.setVisibility(VISIBLE);
                break;

            case 1:
                tv_micuser2_select.setVisibility(VISIBLE);
                break;
            case 2:
                tv_micuser3_select.setVisibility(VISIBLE);
                break;

            case 3:
                tv_micuser4_select.setVisibility(VISIBLE);
                break;

            case 4:
                tv_micuser5_select.setVisibility(VISIBLE);
                break;

            case 5:
                tv_micuser6_select.setVisibility(VISIBLE);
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
     * Clears both the image and the visibility, whereas the list form of showMvp clears only
     * images.
     */
    private void hideMvp(int index) {
        switch (index) {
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
     * Fills the four couple values in order; a null info leaves them as they are, and missing
     * values show as "0".
     */
    public void setTeamValue(MarryLoverValueInfo info) {
        if (info == null) {
            return;
        }
        tv_cp1_value.setText(fixPKValue(info.team1value));
        tv_cp2_value.setText(fixPKValue(info.team2value));
        tv_cp3_value.setText(fixPKValue(info.team3value));
        tv_cp4_value.setText(fixPKValue(info.team4value));
    }


    /**
     * Sets the root's height through its existing layout params and moves the whole panel by
     * transy; the value is also kept in setTransY.
     */
    public void setBaseHeight(float transy, int pagerHeight) {
        base.getLayoutParams().height = pagerHeight;
        this.setTransY = transy;
        this.setTranslationY(transy);
    }
    ///////////////////////////////////////////////////////////////////声波

    public void startShengBo(int postion) {
        // A wave starts only for a slot with a stored user; otherwise the slot is stopped. The
        // per-slot flag makes a second start do nothing, and the drawable is fetched from the view
        // once and reused until hide drops it.
        if (mMicUsers == null) {
            stopShengBo(postion);
            return;
        }
        Object user = mMicUsers.get(postion);
        if (user == null) {
            stopShengBo(postion);
            return;
        }
        switch (postion) {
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
     * Acts only on a slot flagged as voicing: clears the flag and, when the drawable exists, stops
     * it and hides the wave view. Every redraw path calls this, and the flag check makes those
     * calls cheap on silent seats.
     */
    public void stopShengBo(int postion) {
        switch (postion) {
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
     * Null or empty hides and clears the cover image; otherwise it is loaded from the given URL
     * and shown.
     */
    public void setCover(String cover) {
        this.mCover = cover;
        if (StringUtil.isEmptyOrNull(cover)) {
            ImageUtil.clearTag(iv_cover);
            iv_cover.setImageBitmap(null);
            iv_cover.setVisibility(INVISIBLE);
        } else {
            ImageUtil.showUrl(getContext(), iv_cover, cover);
            iv_cover.setVisibility(VISIBLE);
        }
    }

    /**
     * Tears the panel down. It empties both seat maps and reports the current user as off the
     * seats. It recycles every cached seat, title, lock and badge bitmap after the views drop them
     * and releases the wave drawables. It clears couple and self-lover state, stops and releases
     * the wedding clip, and hides the view; a later prepareViews reloads what it needs.
     */
    public void hide() {
        if (mMicStatuses != null) {
            mMicStatuses.clear();
        }
        if (mMicUsers != null) {
            mMicUsers.clear();
        }
        // onSelfStautsChange(false) is sent whether or not the user was seated, and isLastOnMic is
        // reset, so the next setUsers that finds them reports true again.
        if (listener != null) {
            listener.onSelfStautsChange(false);
        }
        isLastOnMic = false;
        //顶部
        iv_bg_progress.setImageBitmap(null);
        // In this method every view lets go of a bitmap before that bitmap is recycled.
        if (mBgProgressBM != null) {
            mBgProgressBM.recycle();
            mBgProgressBM = null;
        }

        //底部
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

        // The empty-seat images are recycled only after all seat image views were cleared above;
        // prepareViews loads them again.
        if (mEmptySeatBM != null) {
            mEmptySeatBM.recycle();
            mEmptySeatBM = null;
        }

        if (mEmptyBorBM != null) {
            mEmptyBorBM.recycle();
            mEmptyBorBM = null;
        }

        if (mEmptyBtnBM != null) {
            mEmptyBtnBM.recycle();
            mEmptyBtnBM = null;
        }

        if (mGirlBtmBM != null) {
            mGirlBtmBM.recycle();
            mGirlBtmBM = null;
        }

        if (mGirlBorBM != null) {
            mGirlBorBM.recycle();
            mGirlBorBM = null;
        }

        if (mBoyBtmBM != null) {
            mBoyBtmBM.recycle();
            mBoyBtmBM = null;
        }

        if (mBoyBorBM != null) {
            mBoyBorBM.recycle();
            mBoyBorBM = null;
        }

        // releaseDrawable belongs to AnimationImageView. The cached drawables and voicing flags
        // are reset after it, so startShengBo loads the animation again next time.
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

        // Self-lover views drop their images here, and clearSelfLover below recycles the shared
        // bitmap.
        iv_micuser1_selflove.setImageBitmap(null);
        iv_micuser2_selflove.setImageBitmap(null);
        iv_micuser3_selflove.setImageBitmap(null);
        iv_micuser4_selflove.setImageBitmap(null);
        iv_micuser5_selflove.setImageBitmap(null);
        iv_micuser6_selflove.setImageBitmap(null);
        iv_micuser7_selflove.setImageBitmap(null);
        iv_micuser8_selflove.setImageBitmap(null);

        // The lock bitmap is recycled after the avatars that showed it were cleared above.
        if (mLockBM != null) {
            mLockBM.recycle();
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
        // The badge bitmap is recycled after the eight badge views drop it.
        if (mMvpBM != null) {
            mMvpBM.recycle();
            mMvpBM = null;
        }

        // clearCpInfo also hides the heart layout and recycles the couple icon and heart bitmaps.
        clearCpInfo();
        clearSelfLover();
        // stopAnimation(true) also clears the player's frame; the null check keeps a release
        // already done by onFinished from being repeated.
        marry_wedding_svga.stopAnimation(true);
        marry_wedding_svga.setVisibility(INVISIBLE);
        if (mShowingSvgaEntity != null) {
            mShowingSvgaEntity.release();
            mShowingSvgaEntity = null;
        }
        setVisibility(INVISIBLE);
    }


    /**
     * Receives the constructor's style arguments and reads none of them; init does all the setup.
     */
    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {


    }

    /**
     * Hides and recycles everything, including the onSelfStautsChange(false) report, then drops
     * the listener so callbacks stop after this.
     */
    public void release() {
        hide();
        setListener(null);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Callback base class with empty bodies, so a subclass overrides only the events it needs;
     * while no listener is set, every event is skipped.
     */
    public static class Listener {
        public void onClickJoinGame() {

        }

        public void onClickByeGame() {

        }

        public void onClickStartGame() {

        }

        public void onClickStartWedding(){}

        public void onClickOverWendding(){}

        public void onClickPubLove(){}

        /**
         * index is the tapped slot after unFixIndex, e.g. slot 3 arrives as 5; userid is null for
         * an empty seat.
         */
        public void onClickUser(String userid, boolean isLock, boolean isMute, int index) {

        }

        public void onClickAgainGame() {

        }

        /**
         * setUsers fires this only when the on-seat state flips, and hide fires it with false.
         */
        public void onSelfStautsChange(boolean isOnMic) {

        }

        /**
         * setMicStatuses fires this when the current user's own seat status changes between muted
         * and not muted.
         */
        public void onSelfMuteChange(boolean isMute) {

        }

    }

    /**
     * Swaps 2 with 4 and 3 with 5, leaving 0, 1, 6, 7 and any other value unchanged; it turns list
     * positions into slots. Applying it twice gives the input back, e.g. 2 → 4 → 2.
     */
    public int genFixIndex(int index) {
        //2->4; 3->5; 4->2; 5->3
        if (index == 2) {
            index = 4;
        } else if (index == 3) {
            index = 5;
        } else if (index == 4) {
            index = 2;
        } else if (index == 5) {
            index = 3;
        }

        return index;
    }

    /**
     * Same swap as genFixIndex, used for slots handed out to callers. Because the swap undoes
     * itself, unFixIndex(genFixIndex(i)) equals i for every i, e.g. 3 → 5 → 3.
     */
    public int unFixIndex(int index) {
        //2->4; 3->5; 4->2; 5->3
        if (index == 2) {
            index = 4;
        } else if (index == 3) {
            index = 5;
        } else if (index == 4) {
            index = 2;
        } else if (index == 5) {
            index = 3;
        }
        return index;
    }
}
