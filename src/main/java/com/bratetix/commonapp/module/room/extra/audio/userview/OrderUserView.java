/*
 * Draws a ten-seat room panel and keeps its seat state. Indexes 0 to 7 are the micuser seats, 8 is
 * the zhuchi seat and 9 is the boss seat, which is why getMaxIndex returns 10. Callers push data
 * through setUsers, setMicStatuses, setValues and setZhuChi. These store maps keyed by seat index
 * and redraw mainly the seats whose user or status changed, while show, hide and release bracket
 * the visible life of the panel and load or recycle the shared bitmaps. The layout is inflated
 * lazily by loadRealView on the first call that needs it; a copy made by cloneForHold is never
 * inflated, keeps the state without drawing, and sends leaving a seat or being muted to
 * RoomService or FloatActionController instead of the Listener. Clicks on seats, value labels and
 * bottom buttons go through onClick to a Listener whose methods are empty by default.
 */
package com.bratetix.commonapp.module.room.extra.audio.userview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.extra.likeyy.view.AnimationImageView;
import com.bratetix.commonapp.module.room.viewer.audio.FloatActionController;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.live.entity.MicStatusInfo;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.HashMap;

import lib.shapeview.xfer.XfermodeImageView;
import lib.util.BitmapUtil;
import lib.util.DisplayUtil;
import lib.util.StringUtil;

/**
 * Seat views are held as one field per seat rather than in arrays, so every per-seat method
 * switches on the index, and a change to one seat's behaviour has to be repeated in each case of
 * each switch. The view is its own OnClickListener, so onClick tells click sources apart only by
 * view id.
 */
public class OrderUserView extends RelativeLayout implements View.OnClickListener {

    /**
     * Views of the zhuchi seat, index 8: container, animation view, avatar, name and value label.
     * Its border ImageView is declared further down, next to iv_boss_novoice.
     */
    private ConstraintLayout zhuchiCL;//主持

    private AnimationImageView iv_zhuchi_shengbo;
    private XfermodeImageView iv_zhuchi_avatar;
    private TextView tv_zhuchi_name;
    private TextView tv_zhuchi_value;

    /**
     * Views of the boss seat, index 9. Unlike the zhuchi seat it has a mute icon, iv_boss_novoice
     * (declared later), and show puts mBossBorBM on iv_boss_bor.
     */
    private ConstraintLayout bossCL;//boss
    private AnimationImageView iv_boss_shengbo;
    private XfermodeImageView iv_boss_avatar;
    private ImageView iv_boss_bor;
    private TextView tv_boss_name;
    private TextView tv_boss_value;

    /**
     * Views of micuser seats 1 to 8, which map to indexes 0 to 7: micuser1 is index 0 and micuser8
     * is index 7. Each seat has a container, animation view, avatar, border, name, mute icon and
     * value label.
     */
    private ConstraintLayout micuser1CL;
    private AnimationImageView iv_micuser1_shengbo;
    private XfermodeImageView iv_micuser1_avatar;
    private ImageView iv_micuser1_bor;
    private TextView tv_micuser1_name;
    private ImageView iv_micuser1_novoice;
    private TextView tv_micuser1_value;

    private ConstraintLayout micuser2CL;
    private AnimationImageView iv_micuser2_shengbo;
    private XfermodeImageView iv_micuser2_avatar;
    private ImageView iv_micuser2_bor;
    private TextView tv_micuser2_name;
    private ImageView iv_micuser2_novoice;
    private TextView tv_micuser2_value;

    private ConstraintLayout micuser3CL;
    private AnimationImageView iv_micuser3_shengbo;
    private XfermodeImageView iv_micuser3_avatar;
    private ImageView iv_micuser3_bor;
    private TextView tv_micuser3_name;
    private ImageView iv_micuser3_novoice;
    private TextView tv_micuser3_value;

    private ConstraintLayout micuser4CL;
    private AnimationImageView iv_micuser4_shengbo;
    private XfermodeImageView iv_micuser4_avatar;
    private ImageView iv_micuser4_bor;
    private TextView tv_micuser4_name;
    private ImageView iv_micuser4_novoice;
    private TextView tv_micuser4_value;

    private ConstraintLayout micuser5CL;
    private AnimationImageView iv_micuser5_shengbo;
    private XfermodeImageView iv_micuser5_avatar;
    private ImageView iv_micuser5_bor;
    private TextView tv_micuser5_name;
    private ImageView iv_micuser5_novoice;
    private TextView tv_micuser5_value;

    private ConstraintLayout micuser6CL;
    private AnimationImageView iv_micuser6_shengbo;
    private XfermodeImageView iv_micuser6_avatar;
    private ImageView iv_micuser6_bor;
    private TextView tv_micuser6_name;
    private ImageView iv_micuser6_novoice;
    private TextView tv_micuser6_value;

    private ConstraintLayout micuser7CL;
    private AnimationImageView iv_micuser7_shengbo;
    private XfermodeImageView iv_micuser7_avatar;
    private ImageView iv_micuser7_bor;
    private TextView tv_micuser7_name;
    private ImageView iv_micuser7_novoice;
    private TextView tv_micuser7_value;

    private ConstraintLayout micuser8CL;
    private AnimationImageView iv_micuser8_shengbo;
    private XfermodeImageView iv_micuser8_avatar;
    private ImageView iv_micuser8_bor;
    private TextView tv_micuser8_name;
    private ImageView iv_micuser8_novoice;
    private TextView tv_micuser8_value;

    /**
     * Bottom-row buttons whose visibility the changeBtmOp methods set as a group. tv_boss_wait
     * also serves as the anchor for checkMovePointView and is returned by getBottomView.
     */
    private TextView tv_boss_wait;
    private TextView tv_dian;
    private TextView tv_pai;
    private TextView tv_boss_xia;

    /**
     * Given from outside through setOrderEditView and setOrderListBtn rather than found in the
     * inflated layout, so they stay null until set, and every use checks them for null.
     */
    private ImageView iv_order_edit;
    private TextView tv_order_list;

    private Listener listener;
    /**
     * Always true in the shown code. As a result the XML constructors defer inflation to
     * loadRealView, and the branches that would inflate at once, or hide inside init, are not
     * taken.
     */
    private boolean lazyLoad = true;

    /**
     * pointView is an outside view kept by setPointView and shifted once by checkMovePointView.
     * realView becomes non-null when init has inflated the layout and is the loaded flag that
     * loadRealView tests.
     */
    private View pointView;
    private View realView;

    /**
     * One cached AnimationDrawable per seat. Each is built on that seat's first startShengBo and
     * then reused; release sets them all back to null so the next start builds them again.
     */
    private AnimationDrawable zhuchiShengBo;
    private AnimationDrawable bossShengBo;
    private AnimationDrawable user1ShengBo;
    private AnimationDrawable user2ShengBo;
    private AnimationDrawable user3ShengBo;
    private AnimationDrawable user4ShengBo;
    private AnimationDrawable user5ShengBo;
    private AnimationDrawable user6ShengBo;
    private AnimationDrawable user7ShengBo;
    private AnimationDrawable user8ShengBo;

    /**
     * Bitmaps shared between seats. The check methods load them only when null or recycled, and
     * release detaches them from every view before recycling and nulling them, so they are
     * reloaded after the next show.
     */
    private Bitmap mDSeatBM;//默认座
    private Bitmap mZhuChiBorBM;//主持边框
    private Bitmap mBossBorBM;//老板边框
    private Bitmap mNoVoiceBM;
    private Bitmap mLockBM;

    /**
     * Seat index of the zhuchi seat as a string, the same form that getSelfIndex returns and
     * isLock parses.
     */
    public static String ZHUCHI_POSITION = "8";//主持位置的索引
    /**
     * isShowing gates setUsers, setMicStatuses and setValues, which do nothing before show.
     * isLastOnMic and isOnMic together detect a flip of the user's own seat, so the listener or
     * RoomService is called only when the state changes.
     */
    private boolean isShowing = false;
    private boolean isLastOnMic = false;//上一次自己是否在麦上
    private boolean isOnMic = false;//自己是否在麦上
    private boolean isCanMic = true;//能否上麦，player被主持mute后，就不可以上麦了

    /**
     * Per-seat flags that make startShengBo and stopShengBo repeat-safe: a start on a flagged seat
     * returns at once, and a stop on an unflagged seat does nothing. isVoicing is separate and
     * only follows setVoicing and setCanMic.
     */
    private boolean isVoicing = false;//自己是否开启音频
    private boolean isUser1Voicing = false;
    private boolean isUser2Voicing = false;
    private boolean isUser3Voicing = false;
    private boolean isUser4Voicing = false;
    private boolean isUser5Voicing = false;
    private boolean isUser6Voicing = false;
    private boolean isUser7Voicing = false;
    private boolean isUser8Voicing = false;
    private boolean isZhuChiVoicing = false;
    private boolean isBossVoicing = false;

    /**
     * Index of the last seat where setUsers found the current user. It is not reset when the user
     * leaves a seat, so read it together with isOnMic.
     */
    private int selfIndex;

    /**
     * Seat index to status string, seat index to user, and seat index to value text. setUsers
     * stores an entry for every index 0 to 9, null users included, so after one non-null call the
     * users map has ten keys. cloneForHold hands these same map objects to the copy, so writes by
     * either view are seen by both.
     */
    private HashMap<Integer, String> mMicStatuses;
    private HashMap<Integer, MicStatusInfo.User> mMicUsers;
    private HashMap<Integer, String> mMicValues;
    /**
     * Set by setZhuChi, which setUser also calls for seat 8. Comparing it with the cached user id
     * decides whether the current user is the zhuchi; when so, setUsers and hide skip their
     * own-seat handling.
     */
    private String mZhuChiUserId;
    private String mZhuChiUserNumber;

    /**
     * Used only by the Lottie branch of playSvga to post work to the UI thread. Until initActivity
     * sets it, that branch plays nothing.
     */
    private BaseActivity mActivity;
    /**
     * Rows holding each seat's value label. They are shown when a user is drawn on the seat and
     * hidden when the seat is emptied or locked; a layout may leave them out, so each use checks
     * for null.
     */
    private LinearLayout boss_valueLL;
    private LinearLayout zhuchi_valueLL;
    private LinearLayout micuser1_valueLL;
    private LinearLayout micuser2_valueLL;
    private LinearLayout micuser3_valueLL;
    private LinearLayout micuser4_valueLL;
    private LinearLayout micuser5_valueLL;
    private LinearLayout micuser6_valueLL;
    private LinearLayout micuser7_valueLL;
    private LinearLayout micuser8_valueLL;

    /**
     * Emoji players per seat. playSvga uses the SVGA views when svga_emoji_zhuchi was found in the
     * layout, otherwise the Lottie views when lot_emoji_zhuchi was found. The parser is created on
     * the first SVGA emoji.
     */
    private SVGAParser mSVGAParser;
    private SVGAImageView svga_emoji_boss;
    private SVGAImageView svga_emoji_zhuchi;
    private SVGAImageView svga_emoji_user1;
    private SVGAImageView svga_emoji_user2;
    private SVGAImageView svga_emoji_user3;
    private SVGAImageView svga_emoji_user4;
    private SVGAImageView svga_emoji_user5;
    private SVGAImageView svga_emoji_user6;
    private SVGAImageView svga_emoji_user7;
    private SVGAImageView svga_emoji_user8;


    /**
     * Lottie emoji views, used only when the layout has no svga_emoji_zhuchi.
     */
    private LottieAnimationView lot_emoji_boss;
    private LottieAnimationView lot_emoji_zhuchi;
    private LottieAnimationView lot_emoji_user1;
    private LottieAnimationView lot_emoji_user2;
    private LottieAnimationView lot_emoji_user3;
    private LottieAnimationView lot_emoji_user4;
    private LottieAnimationView lot_emoji_user5;
    private LottieAnimationView lot_emoji_user6;
    private LottieAnimationView lot_emoji_user7;
    private LottieAnimationView lot_emoji_user8;

    /**
     * Completion callbacks cached per seat by the newParseCompletion methods, so repeated emoji on
     * one seat reuse one callback bound to that seat's SVGAImageView.
     */
    private SVGAParser.ParseCompletion parseCompletionZhuChi;
    private SVGAParser.ParseCompletion parseCompletionBoss;
    private SVGAParser.ParseCompletion parseCompletionUser1;
    private SVGAParser.ParseCompletion parseCompletionUser2;
    private SVGAParser.ParseCompletion parseCompletionUser3;
    private SVGAParser.ParseCompletion parseCompletionUser4;
    private SVGAParser.ParseCompletion parseCompletionUser5;
    private SVGAParser.ParseCompletion parseCompletionUser6;
    private SVGAParser.ParseCompletion parseCompletionUser7;
    private SVGAParser.ParseCompletion parseCompletionUser8;

    /**
     * Hidden at creation with nothing inflated; the first show or data call inflates the layout
     * through loadRealView.
     */
    public OrderUserView(Context context) {
        super(context);
        setVisibility(INVISIBLE);
    }

    /**
     * false builds a held copy. It stays visible and is never inflated.
     */
    public OrderUserView(Context context, boolean init) {
        super(context);
        // With true the result is the same as the one-argument constructor: hidden and inflated
        // later.
        if (init) {
            setVisibility(INVISIBLE);
        } else {
            isHold = true;
        }
    }

    /**
     * lazyLoad already holds true here, because Java runs field initializers right after the super
     * call and before the rest of the constructor body. The view is hidden until show.
     */
    public OrderUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
        if (lazyLoad) {
            setVisibility(INVISIBLE);
        } else {
            init();
        }
    }

    /**
     * Same lazy path as the two-argument XML constructor.
     */
    public OrderUserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        if (lazyLoad) {
            setVisibility(INVISIBLE);
        } else {
            init();
        }
    }

    /**
     * The lazy branch here does not hide the view, so it keeps the visibility from its XML until
     * show or hide sets it.
     */
    public OrderUserView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        if (lazyLoad) {

        } else {
            init();
        }
    }

    /**
     * Builds a held copy that carries this view's flags, own seat index, zhuchi id and number, and
     * the very same status, user and value maps. The copy gets no listener, no child views and no
     * bitmaps, so it can follow seat changes off screen, and its map updates are visible to this
     * view too.
     */
    public OrderUserView cloneForHold() {
        OrderUserView view = new OrderUserView(getContext(), false);
        view.isShowing = this.isShowing;
        view.isLastOnMic = this.isLastOnMic;
        view.isOnMic = this.isOnMic;
        view.isCanMic = this.isCanMic;
        view.isVoicing = this.isVoicing;
        view.selfIndex = this.selfIndex;
        view.mMicStatuses = this.mMicStatuses;
        view.mMicUsers = this.mMicUsers;
        view.mZhuChiUserId = this.mZhuChiUserId;
        view.mZhuChiUserNumber = this.mZhuChiUserNumber;
        view.mMicValues = this.mMicValues;
        return view;
    }

    /**
     * Copies this held copy's flags, seat index, zhuchi id and number, and values map onto a live
     * view. The statuses and users maps are not assigned here; a live view that made this copy
     * with cloneForHold already shares those objects.
     */
    public void cloneFromHold(OrderUserView to) {
        to.isShowing = this.isShowing;
        to.isLastOnMic = this.isLastOnMic;
        to.isOnMic = this.isOnMic;
        to.isCanMic = this.isCanMic;
        to.isVoicing = this.isVoicing;
        to.selfIndex = this.selfIndex;
        to.mZhuChiUserId = this.mZhuChiUserId;
        to.mZhuChiUserNumber = this.mZhuChiUserNumber;
        to.mMicValues = this.mMicValues;
    }

    /**
     * Inflates on first need and never for a held copy. Exceptions from init are caught and
     * dropped; if the inflate step had succeeded before the failure, realView is already set and
     * init will not be tried again.
     */
    private void loadRealView() {
        if (realView == null && !isHold) {
            try {
                init();
            } catch (Exception e) {
            }
        }
    }

    /**
     * True only for a view built with init false, which is how cloneForHold builds its copy.
     * Drawing methods return early or skip their drawing for it, and leaving a seat or being muted
     * goes to RoomService or FloatActionController instead of the listener.
     */
    private boolean isHold;

    private void init() {
        // loadRealView never inflates a held copy, so clearing isHold here only affects a view
        // inflated directly through init.
        isHold = false;
        // With a root and attachToRoot true, inflate adds the layout's children to this view and
        // returns this view itself, so realView ends up pointing at this OrderUserView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_orderuser_view, this, true);
        realView = view;
        // The casts need the layout to hold views of these types under these ids. Value labels and
        // value rows are null-checked wherever they are used, and the emoji branch is picked by
        // testing the zhuchi emoji views; the other views are used without checks.
        zhuchiCL = (ConstraintLayout) view.findViewById(R.id.zhuchiCL);
        iv_zhuchi_shengbo = (AnimationImageView) view.findViewById(R.id.iv_zhuchi_shengbo);
        iv_zhuchi_avatar = (XfermodeImageView) view.findViewById(R.id.iv_zhuchi_avatar);
        iv_zhuchi_bor = (ImageView) view.findViewById(R.id.iv_zhuchi_bor);
        tv_zhuchi_name = (TextView) view.findViewById(R.id.tv_zhuchi_name);
        tv_zhuchi_value = (TextView) view.findViewById(R.id.tv_zhuchi_value);
        zhuchi_valueLL = (LinearLayout) view.findViewById(R.id.zhuchi_value_LL);
        svga_emoji_zhuchi = (SVGAImageView) view.findViewById(R.id.svga_emoji_zhuchi);
        lot_emoji_zhuchi = (LottieAnimationView) view.findViewById(R.id.lot_emoji_zhuchi);

        bossCL = (ConstraintLayout) view.findViewById(R.id.bossCL);
        iv_boss_shengbo = (AnimationImageView) view.findViewById(R.id.iv_boss_shengbo);
        iv_boss_avatar = (XfermodeImageView) view.findViewById(R.id.iv_boss_avatar);
        iv_boss_bor = view.findViewById(R.id.iv_boss_bor);
        iv_boss_novoice = (ImageView) view.findViewById(R.id.iv_boss_novoice);
        tv_boss_name = (TextView) view.findViewById(R.id.tv_boss_name);
        tv_boss_value = (TextView) view.findViewById(R.id.tv_boss_value);
        boss_valueLL = (LinearLayout) view.findViewById(R.id.boss_value_LL);
        svga_emoji_boss = (SVGAImageView) view.findViewById(R.id.svga_emoji_boss);
        lot_emoji_boss = (LottieAnimationView) view.findViewById(R.id.lot_emoji_boss);

        micuser1CL = (ConstraintLayout) view.findViewById(R.id.micuser1CL);
        iv_micuser1_shengbo = (AnimationImageView) view.findViewById(R.id.iv_micuser1_shengbo);
        iv_micuser1_avatar = (XfermodeImageView) view.findViewById(R.id.iv_micuser1_avatar);
        iv_micuser1_bor = view.findViewById(R.id.iv_micuser1_bor);
        tv_micuser1_name = (TextView) view.findViewById(R.id.tv_micuser1_name);
        tv_micuser1_value = (TextView) view.findViewById(R.id.tv_micuser1_value);
        micuser1_valueLL = (LinearLayout) view.findViewById(R.id.micuser1_value_LL);
        iv_micuser1_novoice = (ImageView) view.findViewById(R.id.iv_micuser1_novoice);
        svga_emoji_user1 = (SVGAImageView) view.findViewById(R.id.svga_emoji_user1);
        lot_emoji_user1 = (LottieAnimationView) view.findViewById(R.id.lot_emoji_user1);

        micuser2CL = (ConstraintLayout) view.findViewById(R.id.micuser2CL);
        iv_micuser2_shengbo = (AnimationImageView) view.findViewById(R.id.iv_micuser2_shengbo);
        iv_micuser2_avatar = (XfermodeImageView) view.findViewById(R.id.iv_micuser2_avatar);
        iv_micuser2_bor = view.findViewById(R.id.iv_micuser2_bor);
        tv_micuser2_name = (TextView) view.findViewById(R.id.tv_micuser2_name);
        tv_micuser2_value = (TextView) view.findViewById(R.id.tv_micuser2_value);
        micuser2_valueLL = (LinearLayout) view.findViewById(R.id.micuser2_value_LL);
        iv_micuser2_novoice = (ImageView) view.findViewById(R.id.iv_micuser2_novoice);
        svga_emoji_user2 = (SVGAImageView) view.findViewById(R.id.svga_emoji_user2);
        lot_emoji_user2 = (LottieAnimationView) view.findViewById(R.id.lot_emoji_user2);

        micuser3CL = (ConstraintLayout) view.findViewById(R.id.micuser3CL);
        iv_micuser3_shengbo = (AnimationImageView) view.findViewById(R.id.iv_micuser3_shengbo);
        iv_micuser3_avatar = (XfermodeImageView) view.findViewById(R.id.iv_micuser3_avatar);
        iv_micuser3_bor = view.findViewById(R.id.iv_micuser3_bor);
        tv_micuser3_name = (TextView) view.findViewById(R.id.tv_micuser3_name);
        tv_micuser3_value = (TextView) view.findViewById(R.id.tv_micuser3_value);
        micuser3_valueLL = (LinearLayout) view.findViewById(R.id.micuser3_value_LL);
        iv_micuser3_novoice = (ImageView) view.findViewById(R.id.iv_micuser3_novoice);

        svga_emoji_user3 = (SVGAImageView) view.findViewById(R.id.svga_emoji_user3);
        lot_emoji_user3 = (LottieAnimationView) view.findViewById(R.id.lot_emoji_user3);

        micuser4CL = (ConstraintLayout) view.findViewById(R.id.micuser4CL);
        iv_micuser4_shengbo = (AnimationImageView) view.findViewById(R.id.iv_micuser4_shengbo);
        iv_micuser4_avatar = (XfermodeImageView) view.findViewById(R.id.iv_micuser4_avatar);
        iv_micuser4_bor = view.findViewById(R.id.iv_micuser4_bor);
        tv_micuser4_name = (TextView) view.findViewById(R.id.tv_micuser4_name);
        tv_micuser4_value = (TextView) view.findViewById(R.id.tv_micuser4_value);
        micuser4_valueLL = (LinearLayout) view.findViewById(R.id.micuser4_value_LL);
        iv_micuser4_novoice = (ImageView) view.findViewById(R.id.iv_micuser4_novoice);
        svga_emoji_user4 = (SVGAImageView) view.findViewById(R.id.svga_emoji_user4);
        lot_emoji_user4 = (LottieAnimationView) view.findViewById(R.id.lot_emoji_user4);

        micuser5CL = (ConstraintLayout) view.findViewById(R.id.micuser5CL);
        iv_micuser5_shengbo = (AnimationImageView) view.findViewById(R.id.iv_micuser5_shengbo);
        iv_micuser5_avatar = (XfermodeImageView) view.findViewById(R.id.iv_micuser5_avatar);
        iv_micuser5_bor = view.findViewById(R.id.iv_micuser5_bor);
        tv_micuser5_name = (TextView) view.findViewById(R.id.tv_micuser5_name);
        tv_micuser5_value = (TextView) view.findViewById(R.id.tv_micuser5_value);
        micuser5_valueLL = (LinearLayout) view.findViewById(R.id.micuser5_value_LL);
        iv_micuser5_novoice = (ImageView) view.findViewById(R.id.iv_micuser5_novoice);
        svga_emoji_user5 = (SVGAImageView) view.findViewById(R.id.svga_emoji_user5);
        lot_emoji_user5 = (LottieAnimationView) view.findViewById(R.id.lot_emoji_user5);

        micuser6CL = (ConstraintLayout) view.findViewById(R.id.micuser6CL);
        iv_micuser6_shengbo = (AnimationImageView) view.findViewById(R.id.iv_micuser6_shengbo);
        iv_micuser6_avatar = (XfermodeImageView) view.findViewById(R.id.iv_micuser6_avatar);
        iv_micuser6_bor = view.findViewById(R.id.iv_micuser6_bor);
        tv_micuser6_name = (TextView) view.findViewById(R.id.tv_micuser6_name);
        tv_micuser6_value = (TextView) view.findViewById(R.id.tv_micuser6_value);
        micuser6_valueLL = (LinearLayout) view.findViewById(R.id.micuser6_value_LL);
        iv_micuser6_novoice = (ImageView) view.findViewById(R.id.iv_micuser6_novoice);
        svga_emoji_user6 = (SVGAImageView) view.findViewById(R.id.svga_emoji_user6);
        lot_emoji_user6 = (LottieAnimationView) view.findViewById(R.id.lot_emoji_user6);

        micuser7CL = (ConstraintLayout) view.findViewById(R.id.micuser7CL);
        iv_micuser7_shengbo = (AnimationImageView) view.findViewById(R.id.iv_micuser7_shengbo);
        iv_micuser7_avatar = (XfermodeImageView) view.findViewById(R.id.iv_micuser7_avatar);
        iv_micuser7_bor = view.findViewById(R.id.iv_micuser7_bor);
        tv_micuser7_name = (TextView) view.findViewById(R.id.tv_micuser7_name);
        tv_micuser7_value = (TextView) view.findViewById(R.id.tv_micuser7_value);
        micuser7_valueLL = (LinearLayout) view.findViewById(R.id.micuser7_value_LL);
        iv_micuser7_novoice = (ImageView) view.findViewById(R.id.iv_micuser7_novoice);
        svga_emoji_user7 = (SVGAImageView) view.findViewById(R.id.svga_emoji_user7);
        lot_emoji_user7 = (LottieAnimationView) view.findViewById(R.id.lot_emoji_user7);

        micuser8CL = (ConstraintLayout) view.findViewById(R.id.micuser8CL);
        iv_micuser8_shengbo = (AnimationImageView) view.findViewById(R.id.iv_micuser8_shengbo);
        iv_micuser8_avatar = (XfermodeImageView) view.findViewById(R.id.iv_micuser8_avatar);
        iv_micuser8_bor = view.findViewById(R.id.iv_micuser8_bor);
        tv_micuser8_name = (TextView) view.findViewById(R.id.tv_micuser8_name);
        tv_micuser8_value = (TextView) view.findViewById(R.id.tv_micuser8_value);
        micuser8_valueLL = (LinearLayout) view.findViewById(R.id.micuser8_value_LL);
        iv_micuser8_novoice = (ImageView) view.findViewById(R.id.iv_micuser8_novoice);
        svga_emoji_user8 = (SVGAImageView) view.findViewById(R.id.svga_emoji_user8);
        lot_emoji_user8 = (LottieAnimationView) view.findViewById(R.id.lot_emoji_user8);

        tv_boss_wait = (TextView) view.findViewById(R.id.tv_boss_wait);
        tv_dian = (TextView) view.findViewById(R.id.tv_dian);
        tv_pai = (TextView) view.findViewById(R.id.tv_pai);
        tv_boss_xia = (TextView) view.findViewById(R.id.tv_boss_xia);

        // With lazyLoad true this branch leaves visibility alone; show makes the panel visible.
        if (lazyLoad) {

        } else {
            setVisibility(INVISIBLE);
        }
        // All clicks land in onClick, which maps the view id to a seat index or a listener call.
        zhuchiCL.setOnClickListener(this);
        bossCL.setOnClickListener(this);
        micuser1CL.setOnClickListener(this);
        micuser2CL.setOnClickListener(this);
        micuser3CL.setOnClickListener(this);
        micuser4CL.setOnClickListener(this);
        micuser5CL.setOnClickListener(this);
        micuser6CL.setOnClickListener(this);
        micuser7CL.setOnClickListener(this);
        micuser8CL.setOnClickListener(this);
        tv_pai.setOnClickListener(this);
        tv_dian.setOnClickListener(this);
        tv_boss_wait.setOnClickListener(this);
        tv_boss_xia.setOnClickListener(this);
        // Value labels are optional in the layout and are only wired when present.
        if (tv_zhuchi_value != null) {
            tv_zhuchi_value.setOnClickListener(this);
        }
        if (tv_boss_value != null) {
            tv_boss_value.setOnClickListener(this);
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
     * Seat containers micuser1CL to micuser8CL become indexes 0 to 7 and bossCL becomes 9. The
     * zhuchi container skips onClickPosition and passes mZhuChiUserId and mZhuChiUserNumber
     * directly, so onClickUser is never called with index 8.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zhuchiCL:
                if (listener != null) {
                    listener.onClickZhuChi(mZhuChiUserId, mZhuChiUserNumber);
                }
                break;
            case R.id.bossCL:
                onClickPosition(9);
                break;
            case R.id.micuser1CL:
                onClickPosition(0);
                break;
            case R.id.micuser2CL:
                onClickPosition(1);
                break;
            case R.id.micuser3CL:
                onClickPosition(2);
                break;
            case R.id.micuser4CL:
                onClickPosition(3);
                break;
            case R.id.micuser5CL:
                onClickPosition(4);
                break;
            case R.id.micuser6CL:
                onClickPosition(5);
                break;
            case R.id.micuser7CL:
                onClickPosition(6);
                break;
            case R.id.micuser8CL:
                onClickPosition(7);
                break;
            // tv_order_list and iv_order_edit are the outside views given to setOrderListBtn and
            // setOrderEditView; their clicks reach these cases only if those views carry these
            // ids.
            case R.id.tv_order_list:
                if (listener != null) {
                    listener.onClickOrderList();
                }
                break;
            case R.id.tv_pai:
                if (listener != null) {
                    listener.onClickPai();
                }
                break;
            case R.id.tv_dian:
                if (listener != null) {
                    listener.onClickBossShang();
                }
                break;
            case R.id.tv_boss_wait:
                if (listener != null) {
                    listener.onClickBossWait();
                }
                break;
            case R.id.tv_boss_xia:
                if (listener != null) {
                    listener.onClickBossXia();
                }
                break;
            // Value labels use the seat mapping with 8 for zhuchi and 9 for boss; for example, a
            // click on tv_micuser3_value reaches onClickUserValue(2).
            case R.id.tv_zhuchi_value:
                onClickValue(8);
                break;
            case R.id.tv_boss_value:
                onClickValue(9);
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
            case R.id.iv_order_edit:
                if (listener != null) {
                    listener.onClickOrderEdit();
                }
                break;
        }
    }

    /**
     * Unlike onClickPosition, it sends only the seat index, with no user or status.
     */
    private void onClickValue(int posin) {
        if (listener != null) {
            listener.onClickUserValue(posin);
        }
    }

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * Loads the boss border once and again after release recycled it; a held copy never loads
     * bitmaps.
     */
    private void checkBossBorBM() {
        if (isHold) {
            return;
        }
        if (mBossBorBM == null || mBossBorBM.isRecycled()) {
            mBossBorBM = BitmapUtil.resToBitmap(getResources(), R.drawable.paidan_boss_bor);
        }
    }

    /**
     * isShowing is set before the hold check, so a held copy also starts accepting setUsers,
     * setMicStatuses and setValues and stores their state without drawing.
     */
    public void show() {
        isShowing = true;
        if (isHold) {
            return;
        }
        loadRealView();
        // Resets every seat to the empty look: default seat bitmap with setNeedXfer false,
        // placeholder name, mute icon hidden. Stored users are not redrawn here, and the next
        // setUsers redraws only seats whose user id differs from the stored one.
        tv_zhuchi_name.setText("");
        // The default seat bitmap must exist before the setImageBitmap calls below; after release
        // it is null until this check reloads it.
        checkDefaultSeatBM();
        ImageUtil.clearTag(iv_zhuchi_avatar);
        iv_zhuchi_avatar.setNeedXfer(false);
        iv_zhuchi_avatar.setImageBitmap(mDSeatBM);

        // The boss border is reloaded here too, since release recycled and nulled it.
        checkBossBorBM();
        iv_boss_avatar.setNeedXfer(false);
        iv_boss_avatar.setImageBitmap(mDSeatBM);
        iv_boss_bor.setImageBitmap(mBossBorBM);
        tv_boss_name.setText(getResources().getString(R.string.AUDIOROOM_txt_1));

        iv_micuser1_avatar.setNeedXfer(false);
        iv_micuser1_avatar.setImageBitmap(mDSeatBM);
        tv_micuser1_name.setText(getResources().getString(R.string.AUDIOROOM_txt_1));
        iv_micuser1_novoice.setVisibility(INVISIBLE);

        iv_micuser2_avatar.setNeedXfer(false);
        iv_micuser2_avatar.setImageBitmap(mDSeatBM);
        tv_micuser2_name.setText(getResources().getString(R.string.AUDIOROOM_txt_1));
        iv_micuser2_novoice.setVisibility(INVISIBLE);

        iv_micuser3_avatar.setNeedXfer(false);
        iv_micuser3_avatar.setImageBitmap(mDSeatBM);
        tv_micuser3_name.setText(getResources().getString(R.string.AUDIOROOM_txt_1));
        iv_micuser3_novoice.setVisibility(INVISIBLE);

        iv_micuser4_avatar.setNeedXfer(false);
        iv_micuser4_avatar.setImageBitmap(mDSeatBM);
        tv_micuser4_name.setText(getResources().getString(R.string.AUDIOROOM_txt_1));
        iv_micuser4_novoice.setVisibility(INVISIBLE);

        iv_micuser5_avatar.setNeedXfer(false);
        iv_micuser5_avatar.setImageBitmap(mDSeatBM);
        tv_micuser5_name.setText(getResources().getString(R.string.AUDIOROOM_txt_1));
        iv_micuser5_novoice.setVisibility(INVISIBLE);

        iv_micuser6_avatar.setNeedXfer(false);
        iv_micuser6_avatar.setImageBitmap(mDSeatBM);
        tv_micuser6_name.setText(getResources().getString(R.string.AUDIOROOM_txt_1));
        iv_micuser6_novoice.setVisibility(INVISIBLE);

        iv_micuser7_avatar.setNeedXfer(false);
        iv_micuser7_avatar.setImageBitmap(mDSeatBM);
        tv_micuser7_name.setText(getResources().getString(R.string.AUDIOROOM_txt_1));
        iv_micuser7_novoice.setVisibility(INVISIBLE);

        iv_micuser8_avatar.setNeedXfer(false);
        iv_micuser8_avatar.setImageBitmap(mDSeatBM);
        tv_micuser8_name.setText(getResources().getString(R.string.AUDIOROOM_txt_1));
        iv_micuser8_novoice.setVisibility(INVISIBLE);

        // The panel is made visible only after every seat is reset, so old contents do not flash
        // on screen.
        setVisibility(VISIBLE);
    }

    /**
     * Loaded from de_seat on demand. removeUser and clearZhuChi reuse the field without calling
     * this check.
     */
    private void checkDefaultSeatBM() {
        if (isHold) {
            return;
        }
        if (mDSeatBM == null || mDSeatBM.isRecycled()) {
            mDSeatBM = BitmapUtil.resToBitmap(getResources(), R.drawable.de_seat);
        }
    }

    /**
     * Mute icon bitmap, loaded when mutePosition first needs it.
     */
    private void checkMuteBM() {
        if (isHold) {
            return;
        }
        if (mNoVoiceBM == null || mNoVoiceBM.isRecycled()) {
            mNoVoiceBM = BitmapUtil.resToBitmap(getResources(), R.drawable.novoice);
        }
    }

    /**
     * Same as hide(false), so a live view tells the listener the user is off a seat.
     */
    public void hide() {
        hide(false);
    }

    /**
     * Clears the stored users and statuses, settles the user's own seat, then frees bitmaps;
     * mMicValues is kept. Because cloneForHold shares the maps, clearing them here also empties
     * the maps of a held copy made from this view. When the user is not the zhuchi, a held copy
     * leaves its seat through RoomService if valied returns true and through FloatActionController
     * otherwise, while a live view calls onSelfStautsChange(false) unless ishold is true. This
     * runs whether or not the user was on a seat.
     */
    public void hide(boolean ishold) {
        isShowing = false;
        if (mMicStatuses != null) {
            mMicStatuses.clear();
        }
        if (mMicUsers != null) {
            mMicUsers.clear();
        }
        // A null mZhuChiUserId never equals the cached id, so with no zhuchi set the own-seat
        // branch always runs.
        if (!UserCache.getInstance().getCache().userid.equals(mZhuChiUserId)) {//自己不是主持，判断自己是否下麦
            if (isHold) {
                if (RoomService.valied()) {
                    RoomService.getInstance().xiaMaiSelf();
                } else {
                    FloatActionController.getInstance().xiaMaiSelf();
                }
            } else {
                if (listener != null) {
                    if (!ishold) {
                        listener.onSelfStautsChange(false);
                    }
                }
            }
        }
        // Reset so that the next setUsers that finds the user reports the change again.
        isLastOnMic = false;
        if (!isHold) {
            setVisibility(INVISIBLE);
        }
        // release returns at once for a held copy or a view that was never inflated.
        release();
    }

    /**
     * Detaches each shared bitmap from its views before recycling it, so no view is left holding a
     * recycled bitmap. Every bitmap field ends null, so the check methods reload them on the next
     * show or seat update.
     */
    public void release() {//释放图片
        if (isHold) {
            return;
        }
        if (realView == null) {
            return;
        }
        iv_zhuchi_bor.setImageBitmap(null);
        if (mZhuChiBorBM != null) {
            if (!mZhuChiBorBM.isRecycled()) {
                mZhuChiBorBM.recycle();
            }
            mZhuChiBorBM = null;
        }

        iv_boss_bor.setImageBitmap(null);
        if (mBossBorBM != null) {
            if (!mBossBorBM.isRecycled()) {
                mBossBorBM.recycle();
            }
            mBossBorBM = null;
        }

        // Avatars may hold the default seat bitmap, the lock bitmap or an image set through
        // ImageUtil.showUrl, so all ten are cleared before mDSeatBM and mLockBM are recycled
        // below.
        ImageUtil.clearTag(iv_zhuchi_avatar);
        iv_zhuchi_avatar.setImageBitmap(null);

        ImageUtil.clearTag(iv_boss_avatar);
        iv_boss_avatar.setImageBitmap(null);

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

        if (mDSeatBM != null) {
            if (!mDSeatBM.isRecycled()) {
                mDSeatBM.recycle();
            }
            mDSeatBM = null;
        }

        if (mLockBM != null) {
            if (!mLockBM.isRecycled()) {
                mLockBM.recycle();
            }
            mLockBM = null;
        }

        // Every mute icon may show mNoVoiceBM, so all nine are detached before it is recycled.
        iv_micuser1_novoice.setImageBitmap(null);
        iv_micuser2_novoice.setImageBitmap(null);
        iv_micuser3_novoice.setImageBitmap(null);
        iv_micuser4_novoice.setImageBitmap(null);
        iv_micuser5_novoice.setImageBitmap(null);
        iv_micuser6_novoice.setImageBitmap(null);
        iv_micuser7_novoice.setImageBitmap(null);
        iv_micuser8_novoice.setImageBitmap(null);
        iv_boss_novoice.setImageBitmap(null);
        if (mNoVoiceBM != null) {
            if (!mNoVoiceBM.isRecycled()) {
                mNoVoiceBM.recycle();
            }
            mNoVoiceBM = null;
        }
        // The voice animation drawables on the views are released here. Every seat is stopped
        // first, and the cached AnimationDrawable fields are cleared so they are rebuilt.
        for (int i = 0; i < getMaxIndex(); i++) {
            stopShengBo(i);
        }
        // The fields are nulled only after the stop loop, because stopShengBo hides a seat's
        // animation view only while that seat's drawable field is still set.
        zhuchiShengBo = bossShengBo = user1ShengBo = user2ShengBo = user3ShengBo = user4ShengBo = user5ShengBo = user6ShengBo = user7ShengBo = user8ShengBo = null;
        iv_zhuchi_shengbo.releaseDrawable();
        iv_boss_shengbo.releaseDrawable();
        iv_micuser1_shengbo.releaseDrawable();
        iv_micuser2_shengbo.releaseDrawable();
        iv_micuser3_shengbo.releaseDrawable();
        iv_micuser4_shengbo.releaseDrawable();
        iv_micuser5_shengbo.releaseDrawable();
        iv_micuser6_shengbo.releaseDrawable();
        iv_micuser7_shengbo.releaseDrawable();
        iv_micuser8_shengbo.releaseDrawable();
    }

    /**
     * Passes the seat's user id, or null for an empty seat, with lock and mute flags read from the
     * stored status. Both flags stay false while no statuses are stored.
     */
    private void onClickPosition(int po) {
        if (isHold) {
            return;
        }
        if (listener != null) {
            String userid = null;
            if (mMicUsers != null) {
                MicStatusInfo.User user = mMicUsers.get(po);
                if (user != null) {
                    userid = user.userid;
                }
            }
            boolean isLock = false;
            boolean isMute = false;
            if (mMicStatuses != null) {
                isLock = MicStatusInfo.isLock(mMicStatuses.get(po));
                isMute = MicStatusInfo.isMute(mMicStatuses.get(po));
            }
            listener.onClickUser(userid, isLock, isMute, po);
        }
    }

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
     * Turning mic use off also turns voicing off. Turning it on leaves isVoicing as it was, so
     * audio has to be switched on separately.
     */
    public void setCanMic(boolean isCanMic) {
        this.isCanMic = isCanMic;
        if (!isCanMic) {//不可以上麦了就自动关闭语音
            setVoicing(false);
        }
    }

    public boolean isOnMic() {
        return isOnMic;
    }

    /**
     * Returns the index as text, for example 5 as "5". It is 0 until setUsers first finds the
     * user.
     */
    public String getSelfIndex() {
        return selfIndex + "";
    }

    /**
     * Parses touser as a seat index, so "3" reads seat 3. Integer.valueOf throws
     * NumberFormatException for null or non-numeric text. Returns false while no statuses are
     * stored.
     */
    public boolean isLock(String touser) {
        int index = Integer.valueOf(touser);
        if (mMicStatuses == null) {
            return false;
        }
        return MicStatusInfo.isLock(mMicStatuses.get(index));
    }


    /**
     * Merges new seat statuses into the stored map and redraws a seat only when its status
     * changed. Nothing happens until show; a held copy updates the map and its own-seat flags but
     * draws nothing. Users should be set before statuses: isSelf reads mMicUsers, and startShengBo
     * stops rather than starts on a seat with no stored user.
     */
    public void setMicStatuses(HashMap<Integer, String> statuses) {//索引->状态
        if (!isShowing) {
            return;
        }
        loadRealView();
        if (mMicStatuses == null) {
            mMicStatuses = new HashMap<>();
        }
        // A null map resets micuser seats 0 to 7 on screen and empties the stored map; the zhuchi
        // and boss seats keep their current drawing.
        if (statuses == null) {
            clearStatuses();
            mMicStatuses.clear();
        } else {
            // Each seat 0 to 9 is compared with its stored status, and a missing key counts as
            // null.
            for (int i = 0; i < getMaxIndex(); i++) {
                boolean isSelf = false;
                if (mMicUsers != null) {
                    MicStatusInfo.User us = mMicUsers.get(i);
                    if (us != null) {
                        isSelf = us.userid.equals(UserCache.getInstance().getCache().userid);
                    }
                }

                String orgStatus = mMicStatuses.get(i);
                String newStatus = statuses.get(i);
                // Updates that shouldIgnore accepts are skipped before storing, so the stored
                // status stays the old one.
                if (MicStatusInfo.shouldIgnore(orgStatus, newStatus)) {
                    continue;
                }
                // Stored before redrawing, null included, so the next update compares against this
                // value.
                mMicStatuses.put(i, newStatus);
                //显示静音需要刷新；显示禁言也需要刷新；解锁也需要刷新；解禁也需要刷新，同是删除用户也需要刷新该位置；还有开始语音和结束语音都需要刷新
                if (newStatus == null) {
                    restoreStatus(i);//清空位置上所有状态 静音状态，禁言状态 显示 和加锁状态 显示
                } else if (orgStatus != null && orgStatus.equals(newStatus)) {//位置上的状态未有变，不需要刷新
                    continue;
                } else {
                    // Order matters. The animation is set first, then mute, then lock, because
                    // lockPosition stops the animation and hides the mute icon. For example, a
                    // seat 2 status that isVoice, isMute and isLock all accept ends with the lock
                    // bitmap, no animation and no mute icon.
                    if (MicStatusInfo.isVoice(newStatus)) {
                        startShengBo(i);
                    } else {
                        stopShengBo(i);
                    }
                    // When the muted seat holds the current user, setCanMic(false) also clears
                    // isVoicing. A held copy then mutes through RoomService or
                    // FloatActionController, and a live view tells the listener.
                    if (MicStatusInfo.isMute(newStatus)) {
                        mutePosition(i);//显示禁言
                        if (isSelf) {//自己被禁言了
                            setCanMic(false);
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
                        // For the user's own seat this runs on any changed status that isMute
                        // rejects, not only on leaving mute, so setCanMic(true) and
                        // onSelfMuteChange(false) can repeat. The listener is called even on a
                        // held copy, which has none unless setListener was called on it.
                        unMutePosition(i);
                        if (isSelf) {//自己被解禁了
                            setCanMic(true);
                            if (listener != null) {
                                listener.onSelfMuteChange(false);
                            }
                        }
                    }
                    // A locked seat shows the lock bitmap whoever sits there. A status that is
                    // neither lock nor voice redraws the seat from mMicUsers through
                    // unLockPosition, and a voice status leaves the avatar as drawn. For seat 8
                    // with no stored user, unLockPosition reaches removeUser(8) and clearZhuChi,
                    // which clears the zhuchi id.
                    if (MicStatusInfo.isLock(newStatus)) {
                        lockPosition(i);
                    } else {
                        if (MicStatusInfo.isVoice(newStatus)) {
                        } else {//非锁，非语音
                            unLockPosition(i);
                        }
                    }
                }
            }
        }
    }

    /**
     * Resets micuser seats 0 to 7 only; the zhuchi and boss seats stay as drawn.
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
     * Brings one seat back to its plain look: animation stopped, seat redrawn from mMicUsers or
     * drawn empty, mute icon hidden.
     */
    public void restoreStatus(int index) {
        if (isHold) {
            return;
        }
        stopShengBo(index);
        unLockPosition(index);
        unMutePosition(index);
    }

    /**
     * Lock bitmap, loaded when lockPosition first needs it and after release.
     */
    private void checkLockBM() {
        if (isHold) {
            return;
        }
        if (mLockBM == null || mLockBM.isRecycled()) {
            mLockBM = BitmapUtil.resToBitmap(getResources(), R.drawable.audio_lock);
        }
    }

    /**
     * Shows the lock bitmap and placeholder name on a micuser or boss seat, stops its animation
     * and hides its mute icon and value row. The ImageUtil tag is cleared before the local bitmap
     * is set, as in show and removeUser. Index 8 and indexes outside 0 to 9 do nothing.
     */
    private void lockPosition(int position) {//加锁
        if (isHold) {
            return;
        }
        checkLockBM();
        switch (position) {
            case 0:
                tv_micuser1_name.setText(getResources().getString(R.string.AUDIOROOM_txt_1));//加锁
                ImageUtil.clearTag(iv_micuser1_avatar);
                iv_micuser1_avatar.setNeedXfer(false);
                iv_micuser1_avatar.setImageBitmap(mLockBM);
                stopShengBo(0);
                unMutePosition(0);
                if (micuser1_valueLL != null) {
                    micuser1_valueLL.setVisibility(INVISIBLE);
                }
                break;
            case 1:
                tv_micuser2_name.setText(getResources().getString(R.string.AUDIOROOM_txt_1));//加锁
                ImageUtil.clearTag(iv_micuser2_avatar);
                iv_micuser2_avatar.setNeedXfer(false);
                iv_micuser2_avatar.setImageBitmap(mLockBM);
                stopShengBo(1);
                unMutePosition(1);
                if (micuser2_valueLL != null) {
                    micuser2_valueLL.setVisibility(INVISIBLE);
                }
                break;
            case 2:
                tv_micuser3_name.setText(getResources().getString(R.string.AUDIOROOM_txt_1));//加锁
                ImageUtil.clearTag(iv_micuser3_avatar);
                iv_micuser3_avatar.setNeedXfer(false);
                iv_micuser3_avatar.setImageBitmap(mLockBM);
                stopShengBo(2);
                unMutePosition(2);
                if (micuser3_valueLL != null) {
                    micuser3_valueLL.setVisibility(INVISIBLE);
                }
                break;
            case 3:
                tv_micuser4_name.setText(getResources().getString(R.string.AUDIOROOM_txt_1));//加锁
                ImageUtil.clearTag(iv_micuser4_avatar);
                iv_micuser4_avatar.setNeedXfer(false);
                iv_micuser4_avatar.setImageBitmap(mLockBM);
                stopShengBo(3);
                unMutePosition(3);
                if (micuser4_valueLL != null) {
                    micuser4_valueLL.setVisibility(INVISIBLE);
                }
                break;
            case 4:
                tv_micuser5_name.setText(getResources().getString(R.string.AUDIOROOM_txt_1));//加锁
                ImageUtil.clearTag(iv_micuser5_avatar);
                iv_micuser5_avatar.setNeedXfer(false);
                iv_micuser5_avatar.setImageBitmap(mLockBM);
                stopShengBo(4);
                unMutePosition(4);
                if (micuser5_valueLL != null) {
                    micuser5_valueLL.setVisibility(INVISIBLE);
                }
                break;
            case 5:
                tv_micuser6_name.setText(getResources().getString(R.string.AUDIOROOM_txt_1));//加锁
                ImageUtil.clearTag(iv_micuser6_avatar);
                iv_micuser6_avatar.setNeedXfer(false);
                iv_micuser6_avatar.setImageBitmap(mLockBM);
                stopShengBo(5);
                unMutePosition(5);
                if (micuser6_valueLL != null) {
                    micuser6_valueLL.setVisibility(INVISIBLE);
                }
                break;
            case 6:
                tv_micuser7_name.setText(getResources().getString(R.string.AUDIOROOM_txt_1));//加锁
                ImageUtil.clearTag(iv_micuser7_avatar);
                iv_micuser7_avatar.setNeedXfer(false);
                iv_micuser7_avatar.setImageBitmap(mLockBM);
                stopShengBo(6);
                unMutePosition(6);
                if (micuser7_valueLL != null) {
                    micuser7_valueLL.setVisibility(INVISIBLE);
                }
                break;
            case 7:
                tv_micuser8_name.setText(getResources().getString(R.string.AUDIOROOM_txt_1));//加锁
                ImageUtil.clearTag(iv_micuser8_avatar);
                iv_micuser8_avatar.setNeedXfer(false);
                iv_micuser8_avatar.setImageBitmap(mLockBM);
                stopShengBo(7);
                unMutePosition(7);
                if (micuser8_valueLL != null) {
                    micuser8_valueLL.setVisibility(INVISIBLE);
                }
                break;
            case 9:
                tv_boss_name.setText(getResources().getString(R.string.AUDIOROOM_txt_1));//加锁
                ImageUtil.clearTag(iv_boss_avatar);
                iv_boss_avatar.setNeedXfer(false);
                iv_boss_avatar.setImageBitmap(mLockBM);
                stopShengBo(9);
                unMutePosition(9);
                if (boss_valueLL != null) {
                    boss_valueLL.setVisibility(INVISIBLE);
                }
                break;
            case 8://8为主持，不能加锁
            default:
                break;
        }
    }

    /**
     * Redraws the seat from the stored user, or draws it empty when none is stored. For index 8
     * these paths go through setZhuChi or clearZhuChi, so they can change the zhuchi id and fire
     * onSelfStautsChange.
     */
    private void unLockPosition(int position) {//解锁
        if (isHold) {
            return;
        }
        if (mMicUsers != null && mMicUsers.get(position) != null) {
            setUser(position, mMicUsers.get(position));
        } else {
            removeUser(position);
        }
    }

    /**
     * 开始静音
     */
    private void mutePosition(int position) {
        if (isHold) {
            return;
        }
        // Index 8 has no mute icon and falls through to the empty default.
        checkMuteBM();
        switch (position) {
            case 0:
                iv_micuser1_novoice.setVisibility(VISIBLE);
                iv_micuser1_novoice.setImageBitmap(mNoVoiceBM);
                break;
            case 1:
                iv_micuser2_novoice.setVisibility(VISIBLE);
                iv_micuser2_novoice.setImageBitmap(mNoVoiceBM);
                break;
            case 2:
                iv_micuser3_novoice.setVisibility(VISIBLE);
                iv_micuser3_novoice.setImageBitmap(mNoVoiceBM);
                break;
            case 3:
                iv_micuser4_novoice.setVisibility(VISIBLE);
                iv_micuser4_novoice.setImageBitmap(mNoVoiceBM);
                break;
            case 4:
                iv_micuser5_novoice.setVisibility(VISIBLE);
                iv_micuser5_novoice.setImageBitmap(mNoVoiceBM);
                break;
            case 5:
                iv_micuser6_novoice.setVisibility(VISIBLE);
                iv_micuser6_novoice.setImageBitmap(mNoVoiceBM);
                break;
            case 6:
                iv_micuser7_novoice.setVisibility(VISIBLE);
                iv_micuser7_novoice.setImageBitmap(mNoVoiceBM);
                break;
            case 7:
                iv_micuser8_novoice.setVisibility(VISIBLE);
                iv_micuser8_novoice.setImageBitmap(mNoVoiceBM);
                break;
            case 9:
                iv_boss_novoice.setVisibility(VISIBLE);
                iv_boss_novoice.setImageBitmap(mNoVoiceBM);
                break;
            case 8://8为主持，不能禁言
            default:
                break;
        }
    }

    /**
     * 结束静音
     */
    private void unMutePosition(int position) {
        if (isHold) {
            return;
        }
        // Hides the icon and detaches its bitmap; index 8 has no icon.
        switch (position) {
            case 0:
                iv_micuser1_novoice.setVisibility(INVISIBLE);
                iv_micuser1_novoice.setImageBitmap(null);
                break;
            case 1:
                iv_micuser2_novoice.setVisibility(INVISIBLE);
                iv_micuser2_novoice.setImageBitmap(null);
                break;
            case 2:
                iv_micuser3_novoice.setVisibility(INVISIBLE);
                iv_micuser3_novoice.setImageBitmap(null);
                break;
            case 3:
                iv_micuser4_novoice.setVisibility(INVISIBLE);
                iv_micuser4_novoice.setImageBitmap(null);
                break;
            case 4:
                iv_micuser5_novoice.setVisibility(INVISIBLE);
                iv_micuser5_novoice.setImageBitmap(null);
                break;
            case 5:
                iv_micuser6_novoice.setVisibility(INVISIBLE);
                iv_micuser6_novoice.setImageBitmap(null);
                break;
            case 6:
                iv_micuser7_novoice.setVisibility(INVISIBLE);
                iv_micuser7_novoice.setImageBitmap(null);
                break;
            case 7:
                iv_micuser8_novoice.setVisibility(INVISIBLE);
                iv_micuser8_novoice.setImageBitmap(null);
                break;
            case 9:
                iv_boss_novoice.setVisibility(INVISIBLE);
                iv_boss_novoice.setImageBitmap(null);
                break;
            case 8:
            default:
                break;
        }
    }

    private void showMute(int posin) {

    }

    /**
     * Keeps the given map itself as mMicValues, not a copy, and writes every seat's label; seats
     * missing from the map show "0". For example, a map holding only 2 to "150" shows 150 on
     * micuser3 and 0 on the other nine labels. A held copy stores the map but skips the labels.
     */
    public void setValues(HashMap<Integer, String> values) {
        if (!isShowing) {
            return;
        }
        loadRealView();
        mMicValues = values;
        if (values == null) {
            mMicValues = new HashMap<>();
        }
        for (int i = 0; i < getMaxIndex(); i++) {
            setValue(i, mMicValues.get(i));
        }
    }

    /**
     * Null or empty text shows as "0". Absent labels are skipped, and indexes outside 0 to 9 do
     * nothing.
     */
    private void setValue(int posin, String value) {
        switch (posin) {
            case 0:
                if (isHold) {
                    break;
                }
                if (tv_micuser1_value != null) {
                    if (StringUtil.isEmptyOrNull(value)) {
                        tv_micuser1_value.setText("0");
                    } else {
                        tv_micuser1_value.setText(value);
                    }
                }
                break;
            case 1:
                if (isHold) {
                    break;
                }
                if (tv_micuser2_value != null) {
                    if (StringUtil.isEmptyOrNull(value)) {
                        tv_micuser2_value.setText("0");
                    } else {
                        tv_micuser2_value.setText(value);
                    }
                }
                break;
            case 2:
                if (isHold) {
                    break;
                }
                if (tv_micuser3_value != null) {
                    if (StringUtil.isEmptyOrNull(value)) {
                        tv_micuser3_value.setText("0");
                    } else {
                        tv_micuser3_value.setText(value);
                    }
                }
                break;
            case 3:
                if (isHold) {
                    break;
                }
                if (tv_micuser4_value != null) {
                    if (StringUtil.isEmptyOrNull(value)) {
                        tv_micuser4_value.setText("0");
                    } else {
                        tv_micuser4_value.setText(value);
                    }
                }
                break;
            case 4:
                if (isHold) {
                    break;
                }
                if (tv_micuser5_value != null) {
                    if (StringUtil.isEmptyOrNull(value)) {
                        tv_micuser5_value.setText("0");
                    } else {
                        tv_micuser5_value.setText(value);
                    }
                }
                break;
            case 5:
                if (isHold) {
                    break;
                }
                if (tv_micuser6_value != null) {
                    if (StringUtil.isEmptyOrNull(value)) {
                        tv_micuser6_value.setText("0");
                    } else {
                        tv_micuser6_value.setText(value);
                    }
                }
                break;
            case 6:
                if (isHold) {
                    break;
                }
                if (tv_micuser7_value != null) {
                    if (StringUtil.isEmptyOrNull(value)) {
                        tv_micuser7_value.setText("0");
                    } else {
                        tv_micuser7_value.setText(value);
                    }
                }
                break;
            case 7:
                if (isHold) {
                    break;
                }
                if (tv_micuser8_value != null) {
                    if (StringUtil.isEmptyOrNull(value)) {
                        tv_micuser8_value.setText("0");
                    } else {
                        tv_micuser8_value.setText(value);
                    }
                }
                break;
            case 8:
                if (isHold) {
                    break;
                }
                if (tv_zhuchi_value != null) {
                    if (StringUtil.isEmptyOrNull(value)) {
                        tv_zhuchi_value.setText("0");
                    } else {
                        tv_zhuchi_value.setText(value);
                    }
                }
                break;
            case 9:
                if (isHold) {
                    break;
                }
                if (tv_boss_value != null) {
                    if (StringUtil.isEmptyOrNull(value)) {
                        tv_boss_value.setText("0");
                    } else {
                        tv_boss_value.setText(value);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The format string takes num as its argument. There is no isShowing guard, so this inflates
     * a live view that is not yet inflated. A held copy is skipped.
     */
    public void notifyWaitNum(String num) {
        if (isHold) {
            return;
        }
        loadRealView();
        // The label keeps this text until the next call; its visibility is set by the changeBtmOp
        // methods.
        tv_boss_wait.setText(String.format(getContext().getResources().getString(R.string.orderroom_bosswait_format), num));
    }

    /**
     * Stores users per seat and redraws a seat only when its user id differs from the stored one,
     * so a new nickname or avatar under the same id is not redrawn. statuses is read only to keep
     * a locked seat's lock bitmap when its user leaves; with statuses null, an emptied seat keeps
     * its old drawing. Afterwards it checks whether the current user holds any seat and reports a
     * change, unless the user is the zhuchi.
     */
    public void setUsers(HashMap<Integer, MicStatusInfo.User> users, HashMap<Integer, String> statuses) {
        if (!isShowing) {
            return;
        }
        loadRealView();
        if (mMicUsers == null) {
            mMicUsers = new HashMap<>();
        }
        boolean found = false;
        // A null map empties micuser seats 0 to 7 on screen and clears the stored map. found stays
        // false, so a user who had a seat is reported as off it.
        if (users == null) {
            clearUsers();
            mMicUsers.clear();
        } else {
            for (int i = 0; i < getMaxIndex(); i++) {
                MicStatusInfo.User org = null;//原来位置上的用户
                if (mMicUsers != null) {
                    org = mMicUsers.get(i);

                }
                MicStatusInfo.User newuer = users.get(i);//新位置上的用户
                // Null users are stored as well, so every index 0 to 9 is a key afterwards, which
                // lets playEmojiSvga walk the map by size.
                mMicUsers.put(i, newuer);
                if (newuer == null) {//新位置上没有人了
                    if (statuses != null) {
                        if (MicStatusInfo.isLock(statuses.get(i))) {
                            //新位置上无人，但是位置是锁定的，不需要处理
                        } else {
                            //新位置上无人，位置也未锁定，移除原位置上用户
                            removeUser(i);
                        }
                    }

                } else {
                    // With the user on more than one seat, the highest index wins, since the loop
                    // runs upward.
                    if (newuer.userid.equals(UserCache.getInstance().getCache().userid)) {
                        selfIndex = i;
                        found = true;
                    }
                    boolean needUpdate = false;//判断新位置上的用户是否是 原来用户
                    if (org == null) {//原来位置上没有用户，新位置上有用户，就需要更新新位置上的用户
                        needUpdate = true;
                    } else {//原来位置上有用户，判断是否是同一个用户
                        if (newuer.userid.equals(org.userid)) {//新旧用户是同一个用户，不需要更新
                            needUpdate = false;
                        } else {
                            needUpdate = true;
                        }
                    }
                    // For index 8, setUser also calls setZhuChi, so seating a new user there
                    // changes the zhuchi id before the zhuchi check below.
                    if (needUpdate) {
                        setUser(i, newuer);
                    }
                }
            }
        }
        // While the user is the zhuchi, isOnMic and isLastOnMic are kept by setZhuChi instead.
        if (UserCache.getInstance().getCache().userid.equals(mZhuChiUserId)) {//自己是主持所以不处理

        } else {
            isOnMic = found;
            // Worked case: the user was off a seat (isLastOnMic false) and now sits on seat 5, so
            // found is true, selfIndex is 5, and a live view calls onSelfStautsChange(true). When
            // a later call no longer finds the user, it calls onSelfStautsChange(false). A held
            // copy reacts only to leaving, through xiaMaiSelf.
            if (isLastOnMic != found) {//状态有变
                if (isHold) {
                    if (!found) {//自己不在麦上，下麦操作
                        if (RoomService.valied()) {
                            RoomService.getInstance().xiaMaiSelf();
                        } else {
                            FloatActionController.getInstance().xiaMaiSelf();
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onSelfStautsChange(found);
                    }
                }
            }

            isLastOnMic = isOnMic;
        }
        // Runs after every accepted update, but pointView moves at most once.
        checkMovePointView();
    }

    /**
     * Moves pointView once so that its bottom ends 0.2 times its own height above the bottom of
     * tv_boss_wait. A non-zero translation means it has already moved, and the check stops there.
     */
    private void checkMovePointView() {
        if (pointView == null || pointView.getTranslationY() != 0) {
            return;
        }
        // Before layout, when either height is 0, it retries every 500 ms through postDelayed,
        // unless pointView's layout height is 0, in which case it gives up.
        if (pointView.getHeight() == 0 || this.getHeight() == 0) {
            if (pointView.getLayoutParams().height != 0) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkMovePointView();
                    }
                }, 500);
            }
            return;
        }
        float bottomY = DisplayUtil.getViewBottomY(tv_boss_wait);
        float topY = DisplayUtil.getViewTopY(pointView);
        float move = bottomY - topY;
        // Example: bottomY 900, topY 1200 and height 50 give 900 - 1200 - 60 = -360, so
        // pointView's top goes to 840 and its bottom to 890, ten units above 900.
        move = move - pointView.getHeight() * 1.2f;
        pointView.setTranslationY(move);
    }

    public String getZhuChiUserid() {
        return mZhuChiUserId;
    }

    /**
     * A null or empty id counts as no zhuchi.
     */
    public boolean hasZhuChi() {
        return !StringUtil.isEmptyOrNull(mZhuChiUserId);
    }

    /**
     * Stores the zhuchi id and number and reports only a change in whether the current user is the
     * zhuchi. Example: the user's id equals the new zhuchi id but not the old one, so isOnMic
     * becomes true and a live view calls onSelfStautsChange(true). A later call with another id
     * gives false, and on a held copy it calls xiaMaiSelf. isLastOnMic is kept in step with
     * isOnMic.
     */
    public void setZhuChi(String zhuchi, String zhuchiNumber) {//设置主持
        boolean iszhuchi = UserCache.getInstance().getCache().userid.equals(mZhuChiUserId);
        this.mZhuChiUserId = zhuchi;
        this.mZhuChiUserNumber = zhuchiNumber;
        boolean iszhuchi1 = UserCache.getInstance().getCache().userid.equals(mZhuChiUserId);
        if (iszhuchi != iszhuchi1) {//主持位置有变
            this.isOnMic = iszhuchi1;
            if (isHold) {
                if (!iszhuchi1) {//自己不是主持了，下麦操作
                    if (RoomService.valied()) {
                        RoomService.getInstance().xiaMaiSelf();
                    } else {
                        FloatActionController.getInstance().xiaMaiSelf();
                    }
                }
            } else {
                if (listener != null) {
                    listener.onSelfStautsChange(iszhuchi1);
                }
            }
            this.isLastOnMic = isOnMic;
        }
    }

    private ImageView iv_boss_novoice;
    private ImageView iv_zhuchi_bor;

    /**
     * Clears the zhuchi id through setZhuChi, which may report the user off a seat, then draws the
     * zhuchi seat empty on a live view.
     */
    public void clearZhuChi() {
        setZhuChi(null, null);
        if (!isHold) {
            ImageUtil.clearTag(iv_zhuchi_avatar);
            iv_zhuchi_avatar.setNeedXfer(false);
            iv_zhuchi_avatar.setImageBitmap(mDSeatBM);
            tv_zhuchi_name.setText("");
            if (zhuchi_valueLL != null) {
                zhuchi_valueLL.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * The avatar URL is built from mZhuChiUserId, so setZhuChi has to run first, as setUser does
     * for index 8.
     */
    public void showZhuChiInfo(String avatar, String name) {
        if (isHold) {
            return;
        }
        loadRealView();
        iv_zhuchi_avatar.setVisibility(VISIBLE);
        iv_zhuchi_avatar.setNeedXfer(true);
        ImageUtil.showUrl(getContext(), iv_zhuchi_avatar, NetConfig.getAvatar(mZhuChiUserId, avatar));
        tv_zhuchi_name.setText(name);
        if (zhuchi_valueLL != null) {
            zhuchi_valueLL.setVisibility(VISIBLE);
        }
    }

    /**
     * Draws a user on a seat: name, avatar loaded by URL with setNeedXfer true, value row shown.
     * The animation is stopped so the next status update decides it, and the mute icon is left as
     * it is.
     */
    private void setUser(int position, MicStatusInfo.User user) {
        switch (position) {
            case 0:
                if (!isHold) {
                    tv_micuser1_name.setText(user.nickname);
                    iv_micuser1_avatar.setNeedXfer(true);
                    ImageUtil.showUrl(getContext(), iv_micuser1_avatar, user.getAvatar());
                    stopShengBo(0);
                    if (micuser1_valueLL != null) {
                        micuser1_valueLL.setVisibility(VISIBLE);
                    }
                }
                break;
            case 1:
                if (!isHold) {
                    tv_micuser2_name.setText(user.nickname);
                    iv_micuser2_avatar.setNeedXfer(true);
                    ImageUtil.showUrl(getContext(), iv_micuser2_avatar, user.getAvatar());
                    stopShengBo(1);
                    if (micuser2_valueLL != null) {
                        micuser2_valueLL.setVisibility(VISIBLE);
                    }
                }
                break;
            case 2:
                if (!isHold) {
                    tv_micuser3_name.setText(user.nickname);
                    iv_micuser3_avatar.setNeedXfer(true);
                    ImageUtil.showUrl(getContext(), iv_micuser3_avatar, user.getAvatar());
                    stopShengBo(2);
                    if (micuser3_valueLL != null) {
                        micuser3_valueLL.setVisibility(VISIBLE);
                    }
                }
                break;
            case 3:
                if (!isHold) {
                    tv_micuser4_name.setText(user.nickname);
                    iv_micuser4_avatar.setNeedXfer(true);
                    ImageUtil.showUrl(getContext(), iv_micuser4_avatar, user.getAvatar());
                    stopShengBo(3);
                    if (micuser4_valueLL != null) {
                        micuser4_valueLL.setVisibility(VISIBLE);
                    }
                }
                break;
            case 4:
                if (!isHold) {
                    tv_micuser5_name.setText(user.nickname);
                    iv_micuser5_avatar.setNeedXfer(true);
                    ImageUtil.showUrl(getContext(), iv_micuser5_avatar, user.getAvatar());
                    stopShengBo(4);
                    if (micuser5_valueLL != null) {
                        micuser5_valueLL.setVisibility(VISIBLE);
                    }
                }
                break;
            case 5:
                if (!isHold) {
                    tv_micuser6_name.setText(user.nickname);
                    iv_micuser6_avatar.setNeedXfer(true);
                    ImageUtil.showUrl(getContext(), iv_micuser6_avatar, user.getAvatar());
                    stopShengBo(5);
                    if (micuser6_valueLL != null) {
                        micuser6_valueLL.setVisibility(VISIBLE);
                    }
                }
                break;
            case 6:
                if (!isHold) {
                    tv_micuser7_name.setText(user.nickname);
                    iv_micuser7_avatar.setNeedXfer(true);
                    ImageUtil.showUrl(getContext(), iv_micuser7_avatar, user.getAvatar());
                    stopShengBo(6);
                    if (micuser7_valueLL != null) {
                        micuser7_valueLL.setVisibility(VISIBLE);
                    }
                }
                break;
            case 7:
                if (!isHold) {
                    tv_micuser8_name.setText(user.nickname);
                    iv_micuser8_avatar.setNeedXfer(true);
                    ImageUtil.showUrl(getContext(), iv_micuser8_avatar, user.getAvatar());
                    stopShengBo(7);
                    if (micuser8_valueLL != null) {
                        micuser8_valueLL.setVisibility(VISIBLE);
                    }
                }
                break;
            // Index 8 updates the zhuchi id even on a held copy, then draws through showZhuChiInfo
            // on a live view.
            case 8:
                setZhuChi(user.userid, user.usernumber);
                if (!isHold) {
                    showZhuChiInfo(user.getAvatar(), user.nickname);
                    stopShengBo(8);
                }
                break;
            case 9:
                if (!isHold) {
                    tv_boss_name.setText(user.nickname);
                    iv_boss_avatar.setNeedXfer(true);
                    ImageUtil.showUrl(getContext(), iv_boss_avatar, user.getAvatar());
                    stopShengBo(9);
                    if (boss_valueLL != null) {
                        boss_valueLL.setVisibility(VISIBLE);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Draws a seat empty with the default seat bitmap and placeholder name, stops its animation
     * and hides its mute icon and value row.
     */
    private void removeUser(int position) {
        switch (position) {
            case 0:
                if (!isHold) {
                    tv_micuser1_name.setText(getResources().getString(R.string.AUDIOROOM_txt_1));
                    ImageUtil.clearTag(iv_micuser1_avatar);
                    iv_micuser1_avatar.setNeedXfer(false);
                    iv_micuser1_avatar.setImageBitmap(mDSeatBM);
                    stopShengBo(0);
                    unMutePosition(0);
                    if (micuser1_valueLL != null) {
                        micuser1_valueLL.setVisibility(INVISIBLE);
                    }
                }
                break;
            case 1:
                if (!isHold) {
                    tv_micuser2_name.setText(getResources().getString(R.string.AUDIOROOM_txt_1));
                    ImageUtil.clearTag(iv_micuser2_avatar);
                    iv_micuser2_avatar.setNeedXfer(false);
                    iv_micuser2_avatar.setImageBitmap(mDSeatBM);
                    stopShengBo(1);
                    unMutePosition(1);
                    if (micuser2_valueLL != null) {
                        micuser2_valueLL.setVisibility(INVISIBLE);
                    }
                }
                break;
            case 2:
                if (!isHold) {
                    tv_micuser3_name.setText(getResources().getString(R.string.AUDIOROOM_txt_1));
                    ImageUtil.clearTag(iv_micuser3_avatar);
                    iv_micuser3_avatar.setNeedXfer(false);
                    iv_micuser3_avatar.setImageBitmap(mDSeatBM);
                    stopShengBo(2);
                    unMutePosition(2);
                    if (micuser3_valueLL != null) {
                        micuser3_valueLL.setVisibility(INVISIBLE);
                    }
                }
                break;
            case 3:
                if (!isHold) {
                    tv_micuser4_name.setText(getResources().getString(R.string.AUDIOROOM_txt_1));
                    ImageUtil.clearTag(iv_micuser4_avatar);
                    iv_micuser4_avatar.setNeedXfer(false);
                    iv_micuser4_avatar.setImageBitmap(mDSeatBM);
                    stopShengBo(3);
                    unMutePosition(3);
                    if (micuser4_valueLL != null) {
                        micuser4_valueLL.setVisibility(INVISIBLE);
                    }
                }
                break;
            case 4:
                if (!isHold) {
                    tv_micuser5_name.setText(getResources().getString(R.string.AUDIOROOM_txt_1));
                    ImageUtil.clearTag(iv_micuser5_avatar);
                    iv_micuser5_avatar.setNeedXfer(false);
                    iv_micuser5_avatar.setImageBitmap(mDSeatBM);
                    stopShengBo(4);
                    unMutePosition(4);
                    if (micuser5_valueLL != null) {
                        micuser5_valueLL.setVisibility(INVISIBLE);
                    }
                }
                break;
            case 5:
                if (!isHold) {
                    tv_micuser6_name.setText(getResources().getString(R.string.AUDIOROOM_txt_1));
                    ImageUtil.clearTag(iv_micuser6_avatar);
                    iv_micuser6_avatar.setNeedXfer(false);
                    iv_micuser6_avatar.setImageBitmap(mDSeatBM);
                    stopShengBo(5);
                    unMutePosition(5);
                    if (micuser6_valueLL != null) {
                        micuser6_valueLL.setVisibility(INVISIBLE);
                    }
                }
                break;
            case 6:
                if (!isHold) {
                    tv_micuser7_name.setText(getResources().getString(R.string.AUDIOROOM_txt_1));
                    ImageUtil.clearTag(iv_micuser7_avatar);
                    iv_micuser7_avatar.setNeedXfer(false);
                    iv_micuser7_avatar.setImageBitmap(mDSeatBM);
                    stopShengBo(6);
                    unMutePosition(6);
                    if (micuser7_valueLL != null) {
                        micuser7_valueLL.setVisibility(INVISIBLE);
                    }
                }
                break;
            case 7:
                if (!isHold) {
                    tv_micuser8_name.setText(getResources().getString(R.string.AUDIOROOM_txt_1));
                    ImageUtil.clearTag(iv_micuser8_avatar);
                    iv_micuser8_avatar.setNeedXfer(false);
                    iv_micuser8_avatar.setImageBitmap(mDSeatBM);
                    stopShengBo(7);
                    unMutePosition(7);
                    if (micuser8_valueLL != null) {
                        micuser8_valueLL.setVisibility(INVISIBLE);
                    }
                }
                break;
            // clearZhuChi runs even on a held copy, so the zhuchi id is cleared and the user may
            // be reported off a seat.
            case 8:
                clearZhuChi();
                if (!isHold) {
                    stopShengBo(8);
                }
                break;
            case 9:
                if (!isHold) {
                    tv_boss_name.setText(getResources().getString(R.string.AUDIOROOM_txt_1));
                    ImageUtil.clearTag(iv_boss_avatar);
                    iv_boss_avatar.setNeedXfer(false);
                    iv_boss_avatar.setImageBitmap(mDSeatBM);
                    stopShengBo(9);
                    unMutePosition(9);
                    if (boss_valueLL != null) {
                        boss_valueLL.setVisibility(INVISIBLE);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Empties micuser seats 0 to 7 only.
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
     * The voice animation shows only for a seat with a stored user. Otherwise the seat is stopped.
     * The per-seat voicing flag makes repeated starts no-ops. The AnimationDrawable is built once
     * per seat and then reused until release.
     */
    public void startShengBo(int index) {
        if (isHold) {
            return;
        }
        loadRealView();
        if (mMicUsers == null) {//没有人在麦上，也不需要显示语音
            stopShengBo(index);
            return;
        }
        MicStatusInfo.User us = mMicUsers.get(index);
        if (us == null) {
            stopShengBo(index);
            return;
        }
        // Each case sets its flag before starting. The drawable is taken from the seat's
        // AnimationImageView after setAnimationResId and reused while its field is non-null.
        switch (index) {
            case 0:
                // A repeated voice status for seat 0 returns here, so the running animation is not
                // restarted.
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
            case 9:
                if (isBossVoicing) {
                    return;
                }
                isBossVoicing = true;
                if (bossShengBo == null) {
                    iv_boss_shengbo.setAnimationResId(R.drawable.dr_al_au_voice);
                    bossShengBo = iv_boss_shengbo.getAnimationDrawable();
                }
                iv_boss_shengbo.setVisibility(VISIBLE);
                bossShengBo.start();
                break;
            default:
                break;
        }
    }

    /**
     * Stops one seat's animation and hides its view. A seat whose flag is false returns at once,
     * which lets release stop all ten cheaply. On a live view that is not inflated yet, it
     * inflates first.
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
            case 9:
                if (!isBossVoicing) {
                    return;
                }
                isBossVoicing = false;
                if (bossShengBo != null) {
                    bossShengBo.stop();
                    iv_boss_shengbo.setVisibility(INVISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the first view given and wires it to onClick; later calls are ignored. Its clicks
     * reach onClickOrderEdit only if its id is R.id.iv_order_edit.
     */
    public void setOrderEditView(ImageView v) {
        if (iv_order_edit == null) {
            iv_order_edit = v;
            iv_order_edit.setOnClickListener(this);
        }

    }

    /**
     * Keeps the first view given; later calls are ignored. checkMovePointView shifts it after
     * setUsers.
     */
    public void setPointView(View view) {
        if (pointView == null) {
            pointView = view;
        }
    }

    /**
     * Keeps the first view given and wires it to onClick. Its clicks reach onClickOrderList only
     * if its id is R.id.tv_order_list.
     */
    public void setOrderListBtn(TextView tv_order_list) {
        if (this.tv_order_list == null) {
            this.tv_order_list = tv_order_list;
            this.tv_order_list.setOnClickListener(this);
        }
    }

    /**
     * Ten seats: 0 to 7 micuser, 8 zhuchi, 9 boss. The loops in setMicStatuses, setValues,
     * setUsers and release run over this range.
     */
    public int getMaxIndex() {
        return 10;
    }

    /**
     * 排单室状态机
     */
    public void changeBtmOp_NoZhuChi() {
        if (isHold) {
            return;
        }
        loadRealView();
        // Each changeBtmOp method sets the same controls, so the last one called wins. Here all
        // four bottom buttons and the edit button are hidden and only the list button is shown;
        // the list and edit buttons are skipped when they were never set.
        tv_boss_wait.setVisibility(INVISIBLE);
        tv_dian.setVisibility(INVISIBLE);
        tv_pai.setVisibility(INVISIBLE);
        tv_boss_xia.setVisibility(INVISIBLE);
        if (iv_order_edit != null) {
            iv_order_edit.setVisibility(INVISIBLE);
        }
        if (tv_order_list != null) {
            tv_order_list.setVisibility(VISIBLE);
        }

    }

    /**
     * Shows tv_pai, whose click calls onClickPai, and the edit button, and hides the list button.
     * The result is the same as changeBtmOp_SelfZhuChi_HasBoss.
     */
    public void changeBtmOp_SelfZhuChi_NoBoss_NoWait() {
        if (isHold) {
            return;
        }
        loadRealView();
        tv_boss_wait.setVisibility(INVISIBLE);
        tv_dian.setVisibility(INVISIBLE);
        tv_pai.setVisibility(VISIBLE);
        tv_boss_xia.setVisibility(INVISIBLE);
        if (iv_order_edit != null) {
            iv_order_edit.setVisibility(VISIBLE);
        }
        if (tv_order_list != null) {
            tv_order_list.setVisibility(INVISIBLE);
        }
    }

    /**
     * Shows tv_boss_wait, whose text notifyWaitNum sets, and the edit button, while tv_pai stays
     * hidden.
     */
    public void changeBtmOp_SelfZhuChi_NoBoss_HasWait() {
        if (isHold) {
            return;
        }
        loadRealView();
        tv_boss_wait.setVisibility(VISIBLE);
        tv_dian.setVisibility(INVISIBLE);
        tv_pai.setVisibility(INVISIBLE);
        tv_boss_xia.setVisibility(INVISIBLE);
        if (iv_order_edit != null) {
            iv_order_edit.setVisibility(VISIBLE);
        }
        if (tv_order_list != null) {
            tv_order_list.setVisibility(INVISIBLE);
        }
    }

    /**
     * Same visibilities as changeBtmOp_SelfZhuChi_NoBoss_NoWait.
     */
    public void changeBtmOp_SelfZhuChi_HasBoss() {
        if (isHold) {
            return;
        }
        loadRealView();
        tv_boss_wait.setVisibility(INVISIBLE);
        tv_dian.setVisibility(INVISIBLE);
        tv_pai.setVisibility(VISIBLE);
        tv_boss_xia.setVisibility(INVISIBLE);
        if (iv_order_edit != null) {
            iv_order_edit.setVisibility(VISIBLE);
        }
        if (tv_order_list != null) {
            tv_order_list.setVisibility(INVISIBLE);
        }
    }

    /**
     * Shows tv_dian, whose click calls onClickBossShang, and the list button; every other control
     * is hidden.
     */
    public void changeBtmOp_OtherZhuChi_SelfNoBossWait() {
        if (isHold) {
            return;
        }
        loadRealView();
        tv_boss_wait.setVisibility(INVISIBLE);
        tv_dian.setVisibility(VISIBLE);
        tv_pai.setVisibility(INVISIBLE);
        tv_boss_xia.setVisibility(INVISIBLE);
        if (iv_order_edit != null) {
            iv_order_edit.setVisibility(INVISIBLE);
        }
        if (tv_order_list != null) {
            tv_order_list.setVisibility(VISIBLE);
        }
    }

    /**
     * Hides every bottom button and the edit button and shows the list button, the same result as
     * changeBtmOp_NoZhuChi.
     */
    public void changeBtmOp_OtherZhuChi_SelfInNorMic() {
        if (isHold) {
            return;
        }
        loadRealView();
        tv_boss_wait.setVisibility(INVISIBLE);
        tv_dian.setVisibility(INVISIBLE);
        tv_pai.setVisibility(INVISIBLE);
        tv_boss_xia.setVisibility(INVISIBLE);
        if (iv_order_edit != null) {
            iv_order_edit.setVisibility(INVISIBLE);
        }
        if (tv_order_list != null) {
            tv_order_list.setVisibility(VISIBLE);
        }
    }

    /**
     * Same visibilities as changeBtmOp_OtherZhuChi_SelfInNorMic.
     */
    public void changeBtmOp_OtherZhuChi_SelfInNorWait() {
        if (isHold) {
            return;
        }
        loadRealView();
        tv_boss_wait.setVisibility(INVISIBLE);
        tv_dian.setVisibility(INVISIBLE);
        tv_pai.setVisibility(INVISIBLE);
        tv_boss_xia.setVisibility(INVISIBLE);
        if (iv_order_edit != null) {
            iv_order_edit.setVisibility(INVISIBLE);
        }
        if (tv_order_list != null) {
            tv_order_list.setVisibility(VISIBLE);
        }
    }

    /**
     * Shows tv_boss_wait, whose click calls onClickBossWait, and the list button.
     */
    public void changeBtmOp_OtherZhuChi_SelfInBossWait() {
        if (isHold) {
            return;
        }
        loadRealView();
        tv_boss_wait.setVisibility(VISIBLE);
        tv_dian.setVisibility(INVISIBLE);
        tv_pai.setVisibility(INVISIBLE);
        tv_boss_xia.setVisibility(INVISIBLE);
        if (iv_order_edit != null) {
            iv_order_edit.setVisibility(INVISIBLE);
        }
        if (tv_order_list != null) {
            tv_order_list.setVisibility(VISIBLE);
        }
    }

    /**
     * Shows tv_boss_xia, whose click calls onClickBossXia, and the list button.
     */
    public void changeBtmOp_OtherZhuChi_SelfBoss() {
        if (isHold) {
            return;
        }
        loadRealView();
        tv_boss_wait.setVisibility(INVISIBLE);
        tv_dian.setVisibility(INVISIBLE);
        tv_pai.setVisibility(INVISIBLE);
        tv_boss_xia.setVisibility(VISIBLE);
        if (iv_order_edit != null) {
            iv_order_edit.setVisibility(INVISIBLE);
        }
        if (tv_order_list != null) {
            tv_order_list.setVisibility(VISIBLE);
        }
    }

    /**
     * Null until the layout is inflated, and always null on a held copy.
     */
    public View getBottomView() {
        return tv_boss_wait;
    }


    /**
     * Plays an emoji on every seat held by fromUserId. It walks keys 0 to size minus 1, which
     * covers all ten seats once setUsers has stored a full map; after hide clears the map, the
     * size is 0 and nothing plays. fromUserId must be non-null, since equals is called on it.
     */
    public void playEmojiSvga(String fromUserId, String svgaAssets) {
        if (mMicUsers == null) {
            return;
        }
        loadRealView();
        int size = mMicUsers.size();
        MicStatusInfo.User us = null;
        for (int i = 0; i < size; i++) {
            us = mMicUsers.get(i);
            if (us == null) {
                continue;
            }
            if (fromUserId.equals(us.userid)) {
                playSvga(i, svgaAssets);
            }
        }
    }

    /**
     * Needed before the Lottie branch of playSvga can play anything.
     */
    public void initActivity(BaseActivity activity) {
        this.mActivity = activity;
    }

    /**
     * Picks the emoji player from the inflated layout: SVGA when svga_emoji_zhuchi exists, else
     * Lottie when lot_emoji_zhuchi exists, else nothing. Both branches pass svgaassets on as an
     * asset name. A held copy plays nothing.
     */
    private void playSvga(final int position, String svgaassets) {
        if (isHold) {
            return;
        }
        if (svga_emoji_zhuchi != null) {
            if (mSVGAParser == null) {
                mSVGAParser = new SVGAParser(getContext());
            }
            // The completion is cached per seat, so repeated emoji on one seat reuse it. Indexes
            // outside 0 to 9 return below without decoding.
            SVGAParser.ParseCompletion parseCompletion = null;
            switch (position) {
                case 0:
                    parseCompletion = newParseCompletionUser1();
                    break;
                case 1:
                    parseCompletion = newParseCompletionUser2();
                    break;
                case 2:
                    parseCompletion = newParseCompletionUser3();
                    break;
                case 3:
                    parseCompletion = newParseCompletionUser4();
                    break;
                case 4:
                    parseCompletion = newParseCompletionUser5();
                    break;
                case 5:
                    parseCompletion = newParseCompletionUser6();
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
                case 9:
                    parseCompletion = newParseCompletionBoss();
                    break;
                default:
                    break;
            }
            if (parseCompletion == null) {
                return;
            }
            // The parser is handed the cached completion for this seat, and that completion starts
            // the seat's SVGA view.
            mSVGAParser.decodeFromAssets(svgaassets, parseCompletion);
        } else if (lot_emoji_zhuchi != null) {
            if (mActivity != null) {
                // Lottie calls are posted through the activity's runOnUiThread. Without
                // initActivity, nothing plays.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        switch (position) {
                            case 0:
                                lot_emoji_user1.setAnimation(svgaassets);
                                // A repeat count of 2 adds two repeats to the first run, three
                                // runs in all, the same as setLoops(3) on the SVGA branch.
                                lot_emoji_user1.setRepeatCount(2);
                                lot_emoji_user1.playAnimation();
                                break;
                            case 1:
                                lot_emoji_user2.setAnimation(svgaassets);
                                lot_emoji_user2.setRepeatCount(2);
                                lot_emoji_user2.playAnimation();
                                break;
                            case 2:
                                lot_emoji_user3.setAnimation(svgaassets);
                                lot_emoji_user3.setRepeatCount(2);
                                lot_emoji_user3.playAnimation();
                                break;
                            case 3:
                                lot_emoji_user4.setAnimation(svgaassets);
                                lot_emoji_user4.setRepeatCount(2);
                                lot_emoji_user4.playAnimation();
                                break;
                            case 4:
                                lot_emoji_user5.setAnimation(svgaassets);
                                lot_emoji_user5.setRepeatCount(2);
                                lot_emoji_user5.playAnimation();
                                break;
                            case 5:
                                lot_emoji_user6.setAnimation(svgaassets);
                                lot_emoji_user6.setRepeatCount(2);
                                lot_emoji_user6.playAnimation();
                                break;
                            case 6:
                                lot_emoji_user7.setAnimation(svgaassets);
                                lot_emoji_user7.setRepeatCount(2);
                                lot_emoji_user7.playAnimation();
                                break;
                            case 7:
                                lot_emoji_user8.setAnimation(svgaassets);
                                lot_emoji_user8.setRepeatCount(2);
                                lot_emoji_user8.playAnimation();
                                break;
                            case 8:
                                lot_emoji_zhuchi.setAnimation(svgaassets);
                                lot_emoji_zhuchi.setRepeatCount(2);
                                lot_emoji_zhuchi.playAnimation();
                                break;
                            case 9:
                                lot_emoji_boss.setAnimation(svgaassets);
                                lot_emoji_boss.setRepeatCount(2);
                                lot_emoji_boss.playAnimation();
                                break;
                            default:
                                break;
                        }
                    }
                });

            }
        }

    }

    /**
     * Seat 8 callback, created once: it sets the decoded video on svga_emoji_zhuchi, plays three
     * loops and clears the frame after it stops.
     */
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

    /**
     * Seat 0 callback, bound to svga_emoji_user1, with the same play settings as the zhuchi
     * callback.
     */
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

    /**
     * Seat 1 callback, bound to svga_emoji_user2.
     */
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

    /**
     * Seat 2 callback, bound to svga_emoji_user3.
     */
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

    /**
     * Seat 3 callback, bound to svga_emoji_user4.
     */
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

    /**
     * Seat 4 callback, bound to svga_emoji_user5.
     */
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

    /**
     * Seat 5 callback, bound to svga_emoji_user6.
     */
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

    /**
     * Seat 6 callback, bound to svga_emoji_user7.
     */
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

    /**
     * Seat 7 callback, bound to svga_emoji_user8.
     */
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

    /**
     * Seat 9 callback, bound to svga_emoji_boss.
     */
    private SVGAParser.ParseCompletion newParseCompletionBoss() {
        if (parseCompletionBoss == null) {
            parseCompletionBoss = new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    svga_emoji_boss.setVideoItem(svgaVideoEntity);
                    svga_emoji_boss.setLoops(3);
                    svga_emoji_boss.setClearsAfterStop(true);
                    svga_emoji_boss.startAnimation();
                }

                @Override
                public void onError() {

                }
            };
        }
        return parseCompletionBoss;
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    }

    /**
     * Replaces any earlier listener. Passing null silences the callbacks, since every call site
     * checks for null.
     */
    public void setListener(Listener li) {
        this.listener = li;
    }

    /**
     * Callback base class with empty bodies, so a subclass overrides only the events it needs. A
     * held copy reports leaving a seat and being muted through RoomService or
     * FloatActionController instead.
     */
    public static class Listener {
        /**
         * Click on the zhuchi container, with the stored zhuchi id and number; both are null when
         * no zhuchi is set.
         */
        public void onClickZhuChi(String zhuchiUserId, String zhuchiNumber) {

        }

        /**
         * Click on tv_dian.
         */
        public void onClickBossShang() {

        }

        /**
         * Click on tv_boss_wait.
         */
        public void onClickBossWait() {

        }

        /**
         * Click on tv_boss_xia.
         */
        public void onClickBossXia() {

        }

        /**
         * Click on a seat's value label, with a seat index from 0 to 9.
         */
        public void onClickUserValue(int posin) {

        }

        /**
         * Click on a micuser or boss seat: userId is null for an empty seat, lock and mute come
         * from the stored status, and position is 0 to 7 or 9.
         */
        public void onClickUser(String userId, boolean isLock, boolean isMute, int position) {
        }

        /**
         * Click on the view given to setOrderEditView.
         */
        public void onClickOrderEdit() {

        }

        /**
         * Click on the view given to setOrderListBtn.
         */
        public void onClickOrderList() {

        }

        /**
         * Click on tv_pai.
         */
        public void onClickPai() {

        }

        /**
         * true when the user takes a seat or becomes the zhuchi; false when leaving a seat, losing
         * the zhuchi role, or on hide(false) for a user who is not the zhuchi.
         */
        public void onSelfStautsChange(boolean onmic) {
        }

        /**
         * true when the user's own seat becomes muted; false on any later changed status of that
         * seat that isMute rejects.
         */
        public void onSelfMuteChange(boolean isMute) {

        }
    }
}
