/*
 * Draws a live PK score bar in one of seven inflated layouts, styles A to G, picked by mUITag from
 * XML attributes or by changeUITagToF/changeUITagToG. It shows two scores, or three in G, as
 * proportional bar widths, plus a countdown, top-three supporter avatars and a win, lose or draw
 * result. Callers set colorMode and is3pk first, then call setUser, startPK, notifyValue and
 * notifyTop3User repeatedly, then startPKEnd and stop, and finally hide or release. When colorMode
 * is not MODE_LEFT_BLUE the public methods swap left and right data; for names, scores, top lists
 * and results they do so only while is3pk is false. A TimeTask countdown updates the clock, enters
 * the double period and posts PkTimeDownData on the default EventBus when it runs out, while
 * result bitmaps are decoded on a worker executor and style F's cover animation starts from a
 * PkAnimateCoverStatus event.
 */
package com.bratetix.commonapp.module.room.extra;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.room.extra.pk.PkAnimateCoverStatus;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.util.LogUtils;
import com.bratetix.commonapp.widget.layout.AttrImp;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.live.entity.RoomTopUser;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.shapeview.xfer.XfermodeImageView;
import lib.util.BitmapUtil;
import lib.util.CountDownTimer;
import lib.util.DateUtil;
import lib.util.DisplayUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A LinearLayout that hosts exactly one inflated child layout chosen by mUITag; nearly every
 * method branches on mUITag and touches only that style's fields, so fields of the other styles
 * stay null or point at views that were removed by a style change.
 */
public class PKValueView extends LinearLayout {

    /**
     * Passed to setColorMode. Any value other than MODE_LEFT_BLUE takes the swapped path, so
     * setColorMode treats MODE_RIGHT_BLUE and any unknown int the same way. These are non-final
     * statics, so reassigning them changes the comparisons for every instance.
     */
    public static int MODE_LEFT_BLUE = 1;
    public static int MODE_RIGHT_BLUE = 2;
    /**
     * Style ids matched against mUITag and the pkvalueview_uitag attribute. A value outside 0 to 6
     * inflates nothing in init, and later calls find only null fields.
     */
    private static final int TAG_A = 0;
    private static final int TAG_B = 1;
    private static final int TAG_C = 2;
    private static final int TAG_D = 3;
    private static final int TAG_E = 4;
    private static final int TAG_F = 5;
    private static final int TAG_G = 6;

    private View pr_RLA, pr_leftA, pr_rightA, midA, baseA;
    private TextView tv_time_nameA, tv_timeA, tv_fqrvA, tv_fqrA, tv_jsrvA, tv_jsrA;
    private ImageView iv_statusA;
    private LinearLayout timeLLA;
    private RelativeLayout doubletimeRLA;
    private TextView tv_time_doubleA;
    private SVGAImageView doublesvgaA;

    private RelativeLayout parentRLB;
    private TextView tv_time_nameB, tv_timeB, tv_fqrvB, tv_fqrB, tv_jsrvB, tv_jsrB;
    private LinearLayout timeLLB;
    private ImageView iv_bgB, iv_midB;
    private View pr_leftB, pr_rightB;
    private ImageView iv_statusB;

    private View paretViewC;
    private TextView  tv_time_nameC, tv_timeC, tv_fqrvC, tv_fqrC, tv_jsrvC, tv_jsrC;
    private View pr_leftC, pr_rightC, midC;
    private ImageView iv_status_leftC, iv_status_rightC;
    private LinearLayout timeLLC, fqr_userLLC, jsr_userLLC;
    private AvatarView pk_fqr_avatarC, pk_jsr_avatarC;

    private View pr_RLD, pr_leftD, pr_rightD, midD, baseD;
    private TextView  tv_time_nameD, tv_timeD, tv_fqrvD, tv_fqrD, tv_jsrvD, tv_jsrD;
    private ImageView iv_statusD;
    private LinearLayout timeLLD;
    private ImageView iv_remote_avatarD;

    private LinearLayout timeLLE, usersLLE;
    private TextView tv_time_nameE, tv_timeE, tv_fqrvE, tv_fqrE, tv_jsrvE, tv_jsrE;
    private ImageView iv_status_leftE, iv_status_rightE;
    private View pr_leftE, pr_rightE, midE, baseE;
    private LinearLayout statusLLE;
    private ImageView iv_djs_numberE;

    private RelativeLayout pk_top3_avatar_left_oneRLE, pk_top3_avatar_left_twoRLE, pk_top3_avatar_left_threeRLE;
    private RelativeLayout pk_top3_avatar_right_oneRLE, pk_top3_avatar_right_twoRLE, pk_top3_avatar_right_threeRLE;

    /**
     * Last list sizes drawn into the E and F top-three slots. Visibility is only rewritten when a
     * new size differs from these values, so starting at 3 means a first list of three leaves the
     * slots as the layout inflated them, while changeUITagToF sets -1 to force a full redraw.
     */
    private int lastLeftTop3Size = 3;
    private int lastRightTop3Size = 3;

    private AvatarView pk_top3_avatar_left_oneE, pk_top3_avatar_left_twoE, pk_top3_avatar_left_threeE;
    private AvatarView pk_top3_avatar_right_oneE, pk_top3_avatar_right_twoE, pk_top3_avatar_right_threeE;

    private View pr_RLF, pr_leftF, pr_rightF, baseF;
    private TextView tv_timeF, tv_fqrvF, tv_fqrF, tv_jsrvF, tv_jsrF;
    private LinearLayout timeLLF, statusLLF;
    private ImageView iv_status_leftF, iv_status_rightF, iv_cover_leftF, iv_cover_rightF;
    private ConstraintLayout usersCLF;
    private XfermodeImageView pk_top3_avatar_left_oneF, pk_top3_avatar_left_twoF, pk_top3_avatar_left_threeF;
    private XfermodeImageView pk_top3_avatar_right_oneF, pk_top3_avatar_right_twoF, pk_top3_avatar_right_threeF;

    private ConstraintLayout pk_top3_avatar_left_oneCLF, pk_top3_avatar_left_twoCLF, pk_top3_avatar_left_threeCLF;
    private ConstraintLayout pk_top3_avatar_right_oneCLF, pk_top3_avatar_right_twoCLF, pk_top3_avatar_right_threeCLF;

    private ImageView iv_top3_bor_left_oneF, iv_top3_bor_left_twoF, iv_top3_bor_left_threeF;
    private ImageView iv_top3_bor_right_oneF, iv_top3_bor_right_twoF, iv_top3_bor_right_threeF;

    private ImageView iv_pk_topuser_bgF, iv_pklevel_leftF, iv_pklevel_rightF;

    private LinearLayout timeLLG;
    private TextView tv_timeG, tv_fqrvG, tv_jsrvG, tv_threeG;
    private View pr_RLG, pr_leftG, pr_midG, pr_rightG, baseG;
    private ImageView iv_status_leftG, iv_status_midG, iv_status_rightG, iv_cover_leftG, iv_cover_rightG;

    private LinearLayout statusLLG;
    private LinearLayout ll_pr_leftG, ll_pr_midG, ll_pr_rightG;
    private RelativeLayout pklevel_RLG, pklevel_RLF;

    private String fqrNumber;
    private String jsrNumber;

    /**
     * Width-to-height divisor for style B: the B layout's height is set to its width divided by
     * this value, both after layout in init and in the getViewHeight fallback.
     */
    private float rateB = 4.3865f;
    /**
     * Read each time names, numbers, scores, top lists, level images or results come in, to decide
     * whether the "fqr" data goes on the left bar or on the right one.
     */
    private int colorMode = MODE_LEFT_BLUE;
    /**
     * When true, names, scores, top lists and results keep the caller's order whatever colorMode
     * is; setUserNumbers and showUserPkImg ignore this flag.
     */
    private boolean is3pk = false;

    /**
     * Last translationY applied by setBaseHeight, exposed through getSetTransY. Style B does not
     * update it.
     */
    private float setTransY;

    /**
     * Remaining PK milliseconds. It is set by startPK and refreshed on each tick only during the
     * main phase, so the extra phase started by startPKEnd does not change it.
     */
    private long mPKTimeLefted;
    private TimeTask mTimeTask;
    /**
     * Guards the end-of-countdown event: start sets it, while stop and hide clear it, so a
     * countdown that is stopped on purpose posts no PkTimeDownData even if the timer still reports
     * finishing.
     */
    private boolean needPostStop = false;
    /**
     * Phase flags copied into PkTimeDownData when the countdown ends. startPK sets the main phase
     * and startPKEnd the extra phase, and only the main phase drives showDjsNumber and the
     * double-time switch.
     */
    private boolean isStartTime = false;
    private boolean isEndTime = false;
    /**
     * Created lazily by loadBitmaps as a cached thread pool and shut down in release; each
     * loadBitmaps call submits one more decoding task.
     */
    private ExecutorService mExecutorService;

    /**
     * Timestamp string set on every init and passed with each top-three user id to
     * NetConfig.getAvatar, so avatar URLs stay the same until the style is re-initialised.
     */
    private String mUpdate_Avatar_time;

    private ObjectAnimator mLeftAnimatorX;
    private ObjectAnimator mLeftAnimatorY;
    private AnimatorSet mLeftAnimator;
    /**
     * Label text put before the clock: G writes it in every tick, and startPK, startPKEnd and
     * onInDoubleTime replace it for F and G.
     */
    private String mTimePre;
    /**
     * Cached by timeTemp on first use and never reset here, so the C and D avatars built from
     * fqrNumber and jsrNumber reuse one value for the life of the view.
     */
    private String mTimeTemp;

    /**
     * Result images shared by every style: VectorBM for the winning side, DefeatBM for the losing
     * side and NoWinBM for a draw. loadBitmaps fills them on a worker thread and hide recycles
     * them, so they are null between a hide and the next load.
     */
    private Bitmap BGBM;
    private Bitmap VectorBM;
    private Bitmap DefeatBM;
    private Bitmap NoWinBM;
    /**
     * Style F cover halves, decoded in loadBitmaps and recycled by releasePKAnimate once the cover
     * animation ends or is cancelled, so each load plays the animation at most once.
     */
    private Bitmap CoverLeftBM;
    private Bitmap CoverRightBM;

    /**
     * Selected style; read from attributes before init, or replaced by
     * changeUITagToF/changeUITagToG, which call init again.
     */
    private int mUITag;
    /**
     * Sentinel default for pkvalueview_top_y meaning "no fixed top"; setBaseHeight uses mTopY only
     * when it differs from this value. The Context-only constructor never reads attributes, which
     * leaves mTopY at 0, so that instance always takes a top of 0.
     */
    private static final int INVALIEDTOPY = Integer.MIN_VALUE;
    private int mTopY;
    /**
     * Zero until setDoubleTime is called, in which case the onTick test compares the remaining
     * time against zero.
     */
    private long doubletime = 0;// 剩余时间不超过该值（毫秒）时进入加倍时段
    /**
     * Duration in milliseconds of every animator in the style F cover animation.
     */
    private long pkanimdur = 1500;

    /**
     * Centre image of style F; null-checked because notifyValuez and setColorMode may run for F
     * before or without this view being found.
     */
    private ImageView midF;
    private int min3PkPrW;
    /**
     * Starts true so onTick cannot enter the double period before startPK resets it to false; it
     * flips back to true on the first qualifying tick, which makes onInDoubleTime run once per PK.
     */
    private boolean hasChangeDoubleStatus = true;

    /**
     * Set to true by each init branch after its views are found; a tag outside A to G leaves it
     * false.
     */
    public boolean inited = false;


    /**
     * Registers with the default EventBus before inflating so onCoverBMLoad can receive
     * PkAnimateCoverStatus; release is the matching unregister. Without attributes the style
     * defaults to A.
     */
    public PKValueView(Context context) {
        super(context);
        EventBus.getDefault().register(this);
        init();
    }

    /**
     * Each attribute-taking constructor reads the style and top offset first, because init
     * inflates the layout chosen by mUITag.
     */
    public PKValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        EventBus.getDefault().register(this);
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public PKValueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        EventBus.getDefault().register(this);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    public PKValueView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        EventBus.getDefault().register(this);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * The pkvalueview_uitag and pkvalueview_top_y attributes select the style and a fixed top
     * offset. Without a style attribute the view uses A, and INVALIEDTOPY marks that no offset was
     * given. This must run before init(), which inflates by mUITag.
     */
    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PKValueView, defStyleAttr, defStyleRes);
        mUITag = typedArray.getInteger(R.styleable.PKValueView_pkvalueview_uitag, TAG_A);
        mTopY = typedArray.getDimensionPixelSize(R.styleable.PKValueView_pkvalueview_top_y, INVALIEDTOPY);
        // TypedArray instances are pooled by the framework and must be recycled once their values
        // have been read.
        typedArray.recycle();
    }

    public boolean isAUI() {
        return mUITag == TAG_A;
    }

    public boolean isBUI() {
        return mUITag == TAG_B;
    }

    public boolean isCUI() {
        return mUITag == TAG_C;
    }

    public boolean isDUI() {
        return mUITag == TAG_D;
    }

    public boolean isEUI() {
        return mUITag == TAG_E;
    }

    public boolean isFUI() {
        return mUITag == TAG_F;
    }

    public boolean isGUI() {
        return mUITag == TAG_G;
    }

    public int getTopY() {
        return mTopY;
    }

    /**
     * Inflates the layout for mUITag, caches its child views in the matching fields, hides the
     * result images until showResult runs and sets inited. Calling it again after removeAllViews,
     * as the style changers do, rebinds the fields to the new layout.
     */
    private void init() {
        mUpdate_Avatar_time = String.valueOf(DateUtil.getCurrentMS());
        switch (mUITag) {
            case TAG_A:
                // Inflating with this as parent but attachToRoot false gives the child layout
                // parameters from this LinearLayout, and the explicit addView then attaches it.
                View viewA = LayoutInflater.from(getContext()).inflate(R.layout.layout_pk_value_a, this, false);
                addView(viewA);
                timeLLA = (LinearLayout) viewA.findViewById(R.id.timeLL);

                pr_RLA = viewA.findViewById(R.id.pr_RL);
                tv_time_nameA = (TextView) viewA.findViewById(R.id.tv_time_name);
                tv_timeA = (TextView) viewA.findViewById(R.id.tv_time);
                tv_fqrA = (TextView) viewA.findViewById(R.id.tv_fqr);
                tv_fqrvA = (TextView) viewA.findViewById(R.id.tv_fqrv);
                tv_jsrA = (TextView) viewA.findViewById(R.id.tv_jsr);
                tv_jsrvA = (TextView) viewA.findViewById(R.id.tv_jsrv);
                pr_leftA = viewA.findViewById(R.id.pr_left);
                pr_rightA = viewA.findViewById(R.id.pr_right);
                midA = viewA.findViewById(R.id.mid);
                baseA = viewA.findViewById(R.id.base);
                iv_statusA = (ImageView) viewA.findViewById(R.id.iv_status);
                doubletimeRLA = (RelativeLayout) viewA.findViewById(R.id.doubletimeRL);
                tv_time_doubleA = (TextView) viewA.findViewById(R.id.tv_time_double);
                doublesvgaA = (SVGAImageView) viewA.findViewById(R.id.doublesvga);

                // Result icons start hidden and become visible only in showResult.
                iv_statusA.setVisibility(INVISIBLE);
                inited = true;
                break;
            case TAG_B:
                parentRLB = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_pk_value_b, this, false);
                addView(parentRLB);
                timeLLB = parentRLB.findViewById(R.id.timeLL);
                tv_time_nameB = (TextView) parentRLB.findViewById(R.id.tv_time_name);
                tv_timeB = (TextView) parentRLB.findViewById(R.id.tv_time);
                tv_fqrB = (TextView) parentRLB.findViewById(R.id.tv_fqr);
                tv_fqrvB = (TextView) parentRLB.findViewById(R.id.tv_fqrv);
                tv_jsrB = (TextView) parentRLB.findViewById(R.id.tv_jsr);
                tv_jsrvB = (TextView) parentRLB.findViewById(R.id.tv_jsrv);
                iv_midB = (ImageView) parentRLB.findViewById(R.id.iv_mid);
                pr_leftB = parentRLB.findViewById(R.id.pr_left);
                pr_rightB = parentRLB.findViewById(R.id.pr_right);
                iv_bgB = (ImageView) parentRLB.findViewById(R.id.iv_bg);
                iv_statusB = (ImageView) parentRLB.findViewById(R.id.iv_status);

                iv_statusB.setVisibility(INVISIBLE);
                inited = true;

                // Posted so that it runs after layout, when parentRLB.getWidth() is real; before
                // layout the width is 0 and the height would become 0.
                post(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup.LayoutParams layoutParamsB = parentRLB.getLayoutParams();
                        // Keeps style B at a fixed aspect: the height becomes the width divided by
                        // rateB, truncated to whole pixels.
                        layoutParamsB.height = (int) (parentRLB.getWidth() / rateB);
                        parentRLB.setLayoutParams(layoutParamsB);
                    }
                });
                break;
            case TAG_C:
                paretViewC = LayoutInflater.from(getContext()).inflate(R.layout.layout_pk_value_c, this, false);
                addView(paretViewC);
                timeLLC = (LinearLayout) paretViewC.findViewById(R.id.timeLL);
                tv_time_nameC = (TextView) paretViewC.findViewById(R.id.tv_time_name);
                tv_timeC = (TextView) paretViewC.findViewById(R.id.tv_time);
                tv_fqrC = (TextView) paretViewC.findViewById(R.id.tv_fqr);
                tv_fqrvC = (TextView) paretViewC.findViewById(R.id.tv_fqrv);
                tv_jsrC = (TextView) paretViewC.findViewById(R.id.tv_jsr);
                tv_jsrvC = (TextView) paretViewC.findViewById(R.id.tv_jsrv);
                pr_leftC = paretViewC.findViewById(R.id.pr_left);
                pr_rightC = paretViewC.findViewById(R.id.pr_right);
                fqr_userLLC = (LinearLayout) paretViewC.findViewById(R.id.fqr_userLL);
                jsr_userLLC = (LinearLayout) paretViewC.findViewById(R.id.jsr_userLL);
                midC = paretViewC.findViewById(R.id.mid);
                pk_fqr_avatarC = (AvatarView) paretViewC.findViewById(R.id.pk_fqr_avatar);
                pk_jsr_avatarC = (AvatarView) paretViewC.findViewById(R.id.pk_jsr_avatar);
                iv_status_leftC = (ImageView) paretViewC.findViewById(R.id.iv_status_left);
                iv_status_rightC = (ImageView) paretViewC.findViewById(R.id.iv_status_right);

                iv_status_leftC.setVisibility(INVISIBLE);
                iv_status_rightC.setVisibility(INVISIBLE);
                inited = true;
                break;
            case TAG_D:
                View viewD = LayoutInflater.from(getContext()).inflate(R.layout.layout_pk_value_d, this, false);
                addView(viewD);
                timeLLD = (LinearLayout) viewD.findViewById(R.id.timeLL);

                pr_RLD = viewD.findViewById(R.id.pr_RL);
                tv_time_nameD = (TextView) viewD.findViewById(R.id.tv_time_name);
                tv_timeD = (TextView) viewD.findViewById(R.id.tv_time);
                tv_fqrD = (TextView) viewD.findViewById(R.id.tv_fqr);
                tv_fqrvD = (TextView) viewD.findViewById(R.id.tv_fqrv);
                tv_jsrD = (TextView) viewD.findViewById(R.id.tv_jsr);
                tv_jsrvD = (TextView) viewD.findViewById(R.id.tv_jsrv);
                pr_leftD = viewD.findViewById(R.id.pr_left);
                pr_rightD = viewD.findViewById(R.id.pr_right);
                midD = viewD.findViewById(R.id.mid);
                baseD = viewD.findViewById(R.id.base);
                iv_statusD = (ImageView) viewD.findViewById(R.id.iv_status);
                iv_remote_avatarD = (ImageView) viewD.findViewById(R.id.iv_remote_avatar);

                iv_statusD.setVisibility(INVISIBLE);
                inited = true;
                break;
            case TAG_E:
                View viewE = LayoutInflater.from(getContext()).inflate(R.layout.layout_pk_value_e, this, false);
                addView(viewE);
                timeLLE = (LinearLayout) viewE.findViewById(R.id.timeLL);
                usersLLE = viewE.findViewById(R.id.usersLL);
                tv_time_nameE = (TextView) viewE.findViewById(R.id.tv_time_name);
                tv_timeE = (TextView) viewE.findViewById(R.id.tv_time);
                tv_fqrE = (TextView) viewE.findViewById(R.id.tv_fqr);
                tv_fqrvE = (TextView) viewE.findViewById(R.id.tv_fqrv);
                tv_jsrE = (TextView) viewE.findViewById(R.id.tv_jsr);
                tv_jsrvE = (TextView) viewE.findViewById(R.id.tv_jsrv);
                pr_leftE = viewE.findViewById(R.id.pr_left);
                pr_rightE = viewE.findViewById(R.id.pr_right);
                midE = viewE.findViewById(R.id.mid);
                baseE = viewE.findViewById(R.id.base);
                statusLLE = viewE.findViewById(R.id.statusLL);
                iv_status_leftE = (ImageView) viewE.findViewById(R.id.iv_status_left);
                iv_status_leftE.setVisibility(INVISIBLE);
                iv_status_rightE = (ImageView) viewE.findViewById(R.id.iv_status_right);
                iv_status_rightE.setVisibility(INVISIBLE);
                iv_djs_numberE = (ImageView) viewE.findViewById(R.id.iv_djs_number);

                pk_top3_avatar_left_oneE = viewE.findViewById(R.id.pk_top3_avatar_left_one);
                pk_top3_avatar_left_twoE = viewE.findViewById(R.id.pk_top3_avatar_left_two);
                pk_top3_avatar_left_threeE = viewE.findViewById(R.id.pk_top3_avatar_left_three);

                pk_top3_avatar_right_oneE = viewE.findViewById(R.id.pk_top3_avatar_right_one);
                pk_top3_avatar_right_twoE = viewE.findViewById(R.id.pk_top3_avatar_right_two);
                pk_top3_avatar_right_threeE = viewE.findViewById(R.id.pk_top3_avatar_right_three);

                pk_top3_avatar_left_oneRLE = viewE.findViewById(R.id.pk_top3_avatar_left_oneRL);
                pk_top3_avatar_left_twoRLE = viewE.findViewById(R.id.pk_top3_avatar_left_twoRL);
                pk_top3_avatar_left_threeRLE = viewE.findViewById(R.id.pk_top3_avatar_left_threeRL);
                pk_top3_avatar_right_oneRLE = viewE.findViewById(R.id.pk_top3_avatar_right_oneRL);
                pk_top3_avatar_right_twoRLE = viewE.findViewById(R.id.pk_top3_avatar_right_twoRL);
                pk_top3_avatar_right_threeRLE = viewE.findViewById(R.id.pk_top3_avatar_right_threeRL);

                inited = true;
                break;
            case TAG_F:
                View viewF = LayoutInflater.from(getContext()).inflate(R.layout.layout_pk_value_f, this, false);
                addView(viewF);
                timeLLF = viewF.findViewById(R.id.timeLL);

                pr_RLF = viewF.findViewById(R.id.pr_RL);
                tv_timeF = viewF.findViewById(R.id.tv_time);
                tv_fqrvF = viewF.findViewById(R.id.tv_fqrv);
                tv_jsrvF = viewF.findViewById(R.id.tv_jsrv);
                pr_leftF = viewF.findViewById(R.id.pr_left);
                pr_rightF = viewF.findViewById(R.id.pr_right);
                baseF = viewF.findViewById(R.id.base);
                statusLLF = viewF.findViewById(R.id.statusLL);
                iv_status_leftF = viewF.findViewById(R.id.iv_status_left);
                iv_status_rightF = viewF.findViewById(R.id.iv_status_right);
                iv_cover_leftF = viewF.findViewById(R.id.iv_cover_left);
                iv_cover_rightF = viewF.findViewById(R.id.iv_cover_right);

                usersCLF = viewF.findViewById(R.id.usersCL);

                pk_top3_avatar_left_oneF = viewF.findViewById(R.id.pk_top3_avatar_left_one);
                pk_top3_avatar_left_twoF = viewF.findViewById(R.id.pk_top3_avatar_left_two);
                pk_top3_avatar_left_threeF = viewF.findViewById(R.id.pk_top3_avatar_left_three);

                pk_top3_avatar_right_oneF = viewF.findViewById(R.id.pk_top3_avatar_right_one);
                pk_top3_avatar_right_twoF = viewF.findViewById(R.id.pk_top3_avatar_right_two);
                pk_top3_avatar_right_threeF = viewF.findViewById(R.id.pk_top3_avatar_right_three);

                pk_top3_avatar_left_oneCLF = viewF.findViewById(R.id.pk_top3_avatar_left_oneCL);
                pk_top3_avatar_left_twoCLF = viewF.findViewById(R.id.pk_top3_avatar_left_twoCL);
                pk_top3_avatar_left_threeCLF = viewF.findViewById(R.id.pk_top3_avatar_left_threeCL);

                pk_top3_avatar_right_oneCLF = viewF.findViewById(R.id.pk_top3_avatar_right_oneCL);
                pk_top3_avatar_right_twoCLF = viewF.findViewById(R.id.pk_top3_avatar_right_twoCL);
                pk_top3_avatar_right_threeCLF = viewF.findViewById(R.id.pk_top3_avatar_right_threeCL);

                iv_top3_bor_left_oneF = viewF.findViewById(R.id.iv_top3_bor_left_one);
                iv_top3_bor_left_twoF = viewF.findViewById(R.id.iv_top3_bor_left_two);
                iv_top3_bor_left_threeF = viewF.findViewById(R.id.iv_top3_bor_left_three);

                iv_top3_bor_right_oneF = viewF.findViewById(R.id.iv_top3_bor_right_one);
                iv_top3_bor_right_twoF = viewF.findViewById(R.id.iv_top3_bor_right_two);
                iv_top3_bor_right_threeF = viewF.findViewById(R.id.iv_top3_bor_right_three);

                midF = viewF.findViewById(R.id.iv_mid);
                iv_pk_topuser_bgF = viewF.findViewById(R.id.iv_pk_topuser_bg);

                iv_status_leftF.setVisibility(INVISIBLE);
                iv_status_rightF.setVisibility(INVISIBLE);
                iv_cover_leftF.setVisibility(INVISIBLE);
                iv_cover_rightF.setVisibility(INVISIBLE);
                inited = true;

                break;
            case TAG_G:
                View viewG = LayoutInflater.from(getContext()).inflate(R.layout.layout_pk_value_g, this, false);
                addView(viewG);
                timeLLG = viewG.findViewById(R.id.timeLL);

                pr_RLG = viewG.findViewById(R.id.pr_RL);
                tv_timeG = viewG.findViewById(R.id.tv_time);
                tv_fqrvG = viewG.findViewById(R.id.tv_fqrv);
                tv_jsrvG = viewG.findViewById(R.id.tv_jsrv);
                tv_threeG = viewG.findViewById(R.id.tv_three);

                ll_pr_leftG = viewG.findViewById(R.id.ll_pr_left);
                ll_pr_midG = viewG.findViewById(R.id.ll_pr_mid);
                ll_pr_rightG = viewG.findViewById(R.id.ll_pr_right);

                pr_leftG = viewG.findViewById(R.id.pr_left);
                pr_midG = viewG.findViewById(R.id.pr_mid);
                pr_rightG = viewG.findViewById(R.id.pr_right);

                baseG = viewG.findViewById(R.id.base);
                statusLLG = viewG.findViewById(R.id.statusLL);

                iv_status_leftG = viewG.findViewById(R.id.iv_status_left);
                iv_status_midG = viewG.findViewById(R.id.iv_status_mid);
                iv_status_rightG = viewG.findViewById(R.id.iv_status_right);
                iv_cover_leftG = viewG.findViewById(R.id.iv_cover_left);
                iv_cover_rightG = viewG.findViewById(R.id.iv_cover_right);

                iv_status_leftG.setVisibility(INVISIBLE);
                iv_status_rightG.setVisibility(INVISIBLE);
                iv_cover_leftG.setVisibility(INVISIBLE);
                iv_cover_rightG.setVisibility(INVISIBLE);

                pklevel_RLG = viewG.findViewById(R.id.pklevel_RL);

                inited = true;
                break;
        }
    }

    /**
     * 设置为G样式
     */
    public void changeUITagToG() {
        // Switches to style G at run time by dropping the current child, inflating the G layout,
        // loading result bitmaps for G and resetting all three bars to an empty score.
        removeAllViews();
        mUITag = TAG_G;
        init();
        // Result bitmaps are decoded per style, so the G set is requested again after the tag
        // changes.
        loadBitmaps();
        notifyValue("0", "0", "0");
    }

    public void changeUITagToF() {
        removeAllViews();
        mUITag = TAG_F;
        init();
        notifyValue("0", "0", "0");
        // -1 differs from every real list size, including 0, so the following null lists always
        // rewrite the F slots as empty, either with placeholders or hidden.
        lastRightTop3Size = lastLeftTop3Size = -1;
        notifyTop3User(null, null, null);
    }

    /**
     * pk顶部排行榜如果为空时要显示占位图
     */
    public boolean pkTopShouEmpty() {
        // The flag is read through AttrImp from the F users container; any other style, a null
        // container or a container that does not implement AttrImp yields false.
        if (mUITag == TAG_F) {
            if (usersCLF != null && usersCLF instanceof AttrImp) {
                return ((AttrImp) usersCLF).getAttrs().pktopShowEmpty();
            }
        }
        return false;
    }

    /**
     * 设置两个流的用户名称
     */
    public void setUser(String fqrName, String jsrName) {
        // In the swapped colour mode the receiving side's name goes on the left so that it matches
        // the swapped bar colours; three-way PK keeps the given order.
        if (colorMode == MODE_LEFT_BLUE || is3pk) {
            setUserz(fqrName, jsrName);
        } else {
            setUserz(jsrName, fqrName);
        }
    }

    public void setDoubleTime(String time) {
        try {
            // The argument is in whole seconds and is stored in milliseconds, so "30" becomes
            // 30000. Null or non-numeric text makes doubletime 0.
            doubletime = Long.valueOf(time) * 1000;
        } catch (Exception e) {
            doubletime = 0;
        }
    }

    public void setUserNumbers(String numberA, String numberB) {
        // Swapped only by colorMode, not by is3pk, so that the C and D avatars built from these
        // numbers follow the same side as the names.
        if (colorMode == MODE_LEFT_BLUE) {
            this.fqrNumber = numberA;
            this.jsrNumber = numberB;
        } else {
            this.fqrNumber = numberB;
            this.jsrNumber = numberA;
        }
    }

    /**
     * Returns the first timestamp ever requested and keeps it, so later avatar URLs from setUserz
     * carry the same value.
     */
    private String timeTemp() {
        if (StringUtil.isEmptyOrNull(mTimeTemp)) {
            mTimeTemp = String.valueOf(DateUtil.getCurrentMS());
        }
        return mTimeTemp;
    }

    /**
     * Resets the chosen style to a fresh match: it loads the result bitmaps, sets both names,
     * zeroes the scores, clears the top-three slots, hides the result icons, loads C and D
     * avatars, and finally makes this view visible. Style G has no branch here, so for G only the
     * bitmap load and the visibility change happen.
     */
    private void setUserz(String fqrName, String jsrName) {
        // Starts the background decode early so the result images are likely to be ready when stop
        // calls showResult; for F it also leads to the cover animation through
        // PkAnimateCoverStatus.
        loadBitmaps();
        if (mUITag == TAG_A) {
            tv_fqrA.setText(fqrName);
            tv_jsrA.setText(jsrName);
            notifyValue("0", "0", "0");
            notifyTop3User(null, null, null);
            iv_statusA.setVisibility(INVISIBLE);
        } else if (mUITag == TAG_B) {
            tv_fqrB.setText(fqrName);
            tv_jsrB.setText(jsrName);
            notifyValue("0", "0", "0");
            notifyTop3User(null, null, null);

            // The B background is decoded on the calling thread, unlike the result bitmaps, and
            // hide recycles it.
            BGBM = BitmapUtil.resToBitmap(getResources(), R.drawable.pk_n_bg);
            iv_statusB.setVisibility(INVISIBLE);

            iv_bgB.setImageBitmap(BGBM);
        } else if (mUITag == TAG_C) {
            tv_fqrC.setText(fqrName);
            tv_jsrC.setText(jsrName);
            notifyValue("0", "0", "0");
            notifyTop3User(null, null, null);

            iv_status_leftC.setVisibility(INVISIBLE);
            iv_status_rightC.setVisibility(INVISIBLE);

            // fqrNumber and jsrNumber must have been set by setUserNumbers before this call; the
            // avatar URL is built from each number plus the cached timeTemp value.
            String A2M2 = timeTemp();
            String A2Url = NetConfig.getAvatarWithNumber(fqrNumber, A2M2);
            pk_fqr_avatarC.setAvatarUrl(A2Url);

            String B2M2 = timeTemp();
            String B2Url = NetConfig.getAvatarWithNumber(jsrNumber, B2M2);
            pk_jsr_avatarC.setAvatarUrl(B2Url);
        } else if (mUITag == TAG_D) {
            tv_fqrD.setText(fqrName);
            tv_jsrD.setText(jsrName);
            notifyValue("0", "0", "0");
            notifyTop3User(null, null, null);
            iv_statusD.setVisibility(INVISIBLE);

            String B2M2 = timeTemp();
            String B2Url = NetConfig.getAvatarWithNumber(jsrNumber, B2M2);
            ImageUtil.showUrl(getContext(), iv_remote_avatarD, B2Url);
        } else if (mUITag == TAG_E) {
            tv_fqrE.setText(fqrName);
            tv_jsrE.setText(jsrName);
            notifyValue("0", "0", "0");
            notifyTop3User(null, null, null);

            iv_status_leftE.setVisibility(INVISIBLE);
            iv_status_rightE.setVisibility(INVISIBLE);
        } else if (mUITag == TAG_F) {
            // Null-checked because the F names are not found in init.
            if (tv_fqrF != null) {
                tv_fqrF.setText(fqrName);
            }
            if (tv_jsrF != null) {
                tv_jsrF.setText(jsrName);
            }
            notifyValue("0", "0", "0");
            notifyTop3User(null, null, null);

            iv_status_leftF.setVisibility(INVISIBLE);
            iv_status_rightF.setVisibility(INVISIBLE);
        }
        // Runs for every style, after the per-style reset.
        setVisibility(VISIBLE);
    }

    public void setIs3pk(boolean is3pk) {
        this.is3pk = is3pk;
    }

    /**
     * 显示PK数据
     */
    public void notifyValue(String fqrValue, String jsrValue, String threeValue) {
        // Empty or null scores are ignored silently. threeValue is not checked here, and text that
        // does not parse as a number makes notifyValuez throw NumberFormatException.
        if (StringUtil.isEmptyOrNull(fqrValue)) {
            return;
        }
        if (StringUtil.isEmptyOrNull(jsrValue)) {
            return;
        }

        // Mirrors setUser: in the swapped colour mode the second score is drawn on the left bar.
        if (colorMode == MODE_LEFT_BLUE || is3pk) {
            notifyValuez(fqrValue, jsrValue, threeValue);
        } else {
            notifyValuez(jsrValue, fqrValue, threeValue);
        }

    }

    public void notifyTop3User(ArrayList<RoomTopUser> leftList, ArrayList<RoomTopUser> rightList, ArrayList<RoomTopUser> threeList) {
        // The log line reads the first user id only when the list is non-empty, so null or empty
        // lists are safe here.
        LogUtils.d("pk...notifyTop3User..." + (ListUtil.isEmptyOrNull(leftList) ? null : leftList.get(0).userid) + "..." + (ListUtil.isEmptyOrNull(rightList) ? null : rightList.get(0).userid));
        if (colorMode == MODE_LEFT_BLUE || is3pk) {
            notifyTop3Userz(leftList, rightList, threeList);
        } else {
            notifyTop3Userz(rightList, leftList, threeList);
        }
    }

    /**
     * Draws up to three supporter avatars per side, but only for styles E and F; the other styles
     * ignore the call and threeList is never used. Slot visibility is updated only when the list
     * size changes since the last call, while avatar images reload on every call.
     */
    private void notifyTop3Userz(ArrayList<RoomTopUser> leftList, ArrayList<RoomTopUser> rightList, ArrayList<RoomTopUser> threeList) {
        // Read once per call; when true, style F shows the empty placeholder in unused slots
        // instead of hiding them.
        boolean emptyShow = pkTopShouEmpty();
        switch (mUITag) {
            case TAG_E:
                if (ListUtil.isEmptyOrNull(leftList)) {
                    // Slots are hidden only on the transition to empty; repeated empty lists skip
                    // the visibility calls.
                    if (lastLeftTop3Size != 0) {
                        pk_top3_avatar_left_oneRLE.setVisibility(INVISIBLE);
                        pk_top3_avatar_left_twoRLE.setVisibility(INVISIBLE);
                        pk_top3_avatar_left_threeRLE.setVisibility(INVISIBLE);
                    }
                    lastLeftTop3Size = 0;
                } else {
                    int size = leftList.size();
                    // For example, going from three users to two keeps slots one and two visible
                    // and hides slot three; going to one hides slots two and three through the
                    // else branch of the size >= 2 test.
                    if (lastLeftTop3Size != size) {
                        if (size >= 1) {
                            pk_top3_avatar_left_oneRLE.setVisibility(VISIBLE);
                        }
                        if (size >= 2) {
                            pk_top3_avatar_left_twoRLE.setVisibility(VISIBLE);
                        } else {
                            pk_top3_avatar_left_twoRLE.setVisibility(INVISIBLE);
                            pk_top3_avatar_left_threeRLE.setVisibility(INVISIBLE);
                        }
                        if (size >= 3) {
                            pk_top3_avatar_left_threeRLE.setVisibility(VISIBLE);
                        } else {
                            pk_top3_avatar_left_threeRLE.setVisibility(INVISIBLE);
                        }
                    }
                    lastLeftTop3Size = size;
                    // Each present user's avatar URL is rebuilt from its userid and
                    // mUpdate_Avatar_time; slots beyond the list size keep their old image but are
                    // hidden by the visibility step above.
                    if (size >= 1) {
                        RoomTopUser mRoomTopUser = leftList.get(0);
                        pk_top3_avatar_left_oneE.setAvatarUrl(NetConfig.getAvatar(mRoomTopUser.userid, mUpdate_Avatar_time));
                    }

                    if (size >= 2) {
                        RoomTopUser mRoomTopUser = leftList.get(1);
                        pk_top3_avatar_left_twoE.setAvatarUrl(NetConfig.getAvatar(mRoomTopUser.userid, mUpdate_Avatar_time));
                    }

                    if (size >= 3) {
                        RoomTopUser mRoomTopUser = leftList.get(2);
                        pk_top3_avatar_left_threeE.setAvatarUrl(NetConfig.getAvatar(mRoomTopUser.userid, mUpdate_Avatar_time));
                    }
                }

                if (ListUtil.isEmptyOrNull(rightList)) {
                    if (lastRightTop3Size != 0) {
                        pk_top3_avatar_right_oneRLE.setVisibility(INVISIBLE);
                        pk_top3_avatar_right_twoRLE.setVisibility(INVISIBLE);
                        pk_top3_avatar_right_threeRLE.setVisibility(INVISIBLE);
                    }
                    lastRightTop3Size = 0;
                } else {
                    int size = rightList.size();
                    if (lastRightTop3Size != size) {
                        if (size >= 1) {
                            pk_top3_avatar_right_oneRLE.setVisibility(VISIBLE);
                        }
                        if (size >= 2) {
                            pk_top3_avatar_right_twoRLE.setVisibility(VISIBLE);
                        } else {
                            pk_top3_avatar_right_twoRLE.setVisibility(INVISIBLE);
                            pk_top3_avatar_right_threeRLE.setVisibility(INVISIBLE);
                        }
                        if (size >= 3) {
                            pk_top3_avatar_right_threeRLE.setVisibility(VISIBLE);
                        } else {
                            pk_top3_avatar_right_threeRLE.setVisibility(INVISIBLE);
                        }
                    }
                    lastRightTop3Size = size;
                    if (size >= 1) {
                        RoomTopUser mRoomTopUser = rightList.get(0);
                        pk_top3_avatar_right_oneE.setAvatarUrl(NetConfig.getAvatar(mRoomTopUser.userid, mUpdate_Avatar_time));
                    }

                    if (size >= 2) {
                        RoomTopUser mRoomTopUser = rightList.get(1);
                        pk_top3_avatar_right_twoE.setAvatarUrl(NetConfig.getAvatar(mRoomTopUser.userid, mUpdate_Avatar_time));
                    }

                    if (size >= 3) {
                        RoomTopUser mRoomTopUser = rightList.get(2);
                        pk_top3_avatar_right_threeE.setAvatarUrl(NetConfig.getAvatar(mRoomTopUser.userid, mUpdate_Avatar_time));
                    }
                }
                break;
            case TAG_F:
                if (usersCLF != null) {
                    if (ListUtil.isEmptyOrNull(leftList)) {
                        if (lastLeftTop3Size != 0) {
                            // With placeholders enabled the containers stay visible and every
                            // image switches to the empty drawable with xfer turned off; otherwise
                            // the three containers are hidden.
                            if (emptyShow) {
                                pk_top3_avatar_left_oneF.setNeedXfer(false);
                                pk_top3_avatar_left_oneF.setImageResource(R.drawable.ic_pk_top_empty);

                                pk_top3_avatar_left_twoF.setNeedXfer(false);
                                pk_top3_avatar_left_twoF.setImageResource(R.drawable.ic_pk_top_empty);

                                pk_top3_avatar_left_threeF.setNeedXfer(false);
                                pk_top3_avatar_left_threeF.setImageResource(R.drawable.ic_pk_top_empty);
                            } else {
                                pk_top3_avatar_left_oneCLF.setVisibility(INVISIBLE);
                                pk_top3_avatar_left_twoCLF.setVisibility(INVISIBLE);
                                pk_top3_avatar_left_threeCLF.setVisibility(INVISIBLE);
                            }
                        }
                        lastLeftTop3Size = 0;
                    } else {
                        int size = leftList.size();
                        // With placeholders enabled, slots beyond the list size are never hidden
                        // here; they get the empty image in the loading step below instead.
                        if (lastLeftTop3Size != size) {
                            if (size >= 1) {
                                pk_top3_avatar_left_oneCLF.setVisibility(VISIBLE);
                            }
                            if (size >= 2) {
                                pk_top3_avatar_left_twoCLF.setVisibility(VISIBLE);
                            } else if (!emptyShow) {
                                pk_top3_avatar_left_twoCLF.setVisibility(INVISIBLE);
                                pk_top3_avatar_left_threeCLF.setVisibility(INVISIBLE);
                            }
                            if (size >= 3) {
                                pk_top3_avatar_left_threeCLF.setVisibility(VISIBLE);
                            } else if (!emptyShow) {
                                pk_top3_avatar_left_threeCLF.setVisibility(INVISIBLE);
                            }
                        }
                        lastLeftTop3Size = size;
                        if (size >= 1) {
                            RoomTopUser mRoomTopUser = leftList.get(0);
                            // xfer is enabled before a real avatar loads into a slot and disabled
                            // for the placeholder, so the same slot switches mode as users come
                            // and go.
                            pk_top3_avatar_left_oneF.setNeedXfer(true);
                            ImageUtil.showUrl(getContext(), pk_top3_avatar_left_oneF, NetConfig.getAvatar(mRoomTopUser.userid, mUpdate_Avatar_time));
                        }

                        if (size >= 2) {
                            RoomTopUser mRoomTopUser = leftList.get(1);
                            pk_top3_avatar_left_twoF.setNeedXfer(true);
                            ImageUtil.showUrl(getContext(), pk_top3_avatar_left_twoF, NetConfig.getAvatar(mRoomTopUser.userid, mUpdate_Avatar_time));
                        } else if (emptyShow) {
                            pk_top3_avatar_left_twoF.setNeedXfer(false);
                            pk_top3_avatar_left_twoF.setImageResource(R.drawable.ic_pk_top_empty);

                            pk_top3_avatar_left_threeF.setNeedXfer(false);
                            pk_top3_avatar_left_threeF.setImageResource(R.drawable.ic_pk_top_empty);
                        }

                        if (size >= 3) {
                            RoomTopUser mRoomTopUser = leftList.get(2);
                            pk_top3_avatar_left_threeF.setNeedXfer(true);
                            ImageUtil.showUrl(getContext(), pk_top3_avatar_left_threeF, NetConfig.getAvatar(mRoomTopUser.userid, mUpdate_Avatar_time));
                        } else if (emptyShow) {
                            pk_top3_avatar_left_threeF.setNeedXfer(false);
                            pk_top3_avatar_left_threeF.setImageResource(R.drawable.ic_pk_top_empty);
                        }
                    }

                    // Same rules as the left side, applied to the right-hand containers, images
                    // and lastRightTop3Size.
                    if (ListUtil.isEmptyOrNull(rightList)) {
                        if (lastRightTop3Size != 0) {
                            if (emptyShow) {
                                pk_top3_avatar_right_oneF.setNeedXfer(false);
                                pk_top3_avatar_right_oneF.setImageResource(R.drawable.ic_pk_top_empty);

                                pk_top3_avatar_right_twoF.setNeedXfer(false);
                                pk_top3_avatar_right_twoF.setImageResource(R.drawable.ic_pk_top_empty);

                                pk_top3_avatar_right_threeF.setNeedXfer(false);
                                pk_top3_avatar_right_threeF.setImageResource(R.drawable.ic_pk_top_empty);
                            } else {
                                pk_top3_avatar_right_oneCLF.setVisibility(INVISIBLE);
                                pk_top3_avatar_right_twoCLF.setVisibility(INVISIBLE);
                                pk_top3_avatar_right_threeCLF.setVisibility(INVISIBLE);
                            }
                        }
                        lastRightTop3Size = 0;
                    } else {
                        int size = rightList.size();
                        if (lastRightTop3Size != size) {
                            if (size >= 1) {
                                pk_top3_avatar_right_oneCLF.setVisibility(VISIBLE);
                            }
                            if (size >= 2) {
                                pk_top3_avatar_right_twoCLF.setVisibility(VISIBLE);
                            } else if (!emptyShow) {
                                pk_top3_avatar_right_twoCLF.setVisibility(INVISIBLE);
                                pk_top3_avatar_right_threeCLF.setVisibility(INVISIBLE);
                            }
                            if (size >= 3) {
                                pk_top3_avatar_right_threeCLF.setVisibility(VISIBLE);
                            } else if (!emptyShow) {
                                pk_top3_avatar_right_threeCLF.setVisibility(INVISIBLE);
                            }
                        }
                        lastRightTop3Size = size;
                        if (size >= 1) {
                            RoomTopUser mRoomTopUser = rightList.get(0);
                            pk_top3_avatar_right_oneF.setNeedXfer(true);
                            ImageUtil.showUrl(getContext(), pk_top3_avatar_right_oneF, NetConfig.getAvatar(mRoomTopUser.userid, mUpdate_Avatar_time));
                        }

                        if (size >= 2) {
                            RoomTopUser mRoomTopUser = rightList.get(1);
                            pk_top3_avatar_right_twoF.setNeedXfer(true);
                            ImageUtil.showUrl(getContext(), pk_top3_avatar_right_twoF, NetConfig.getAvatar(mRoomTopUser.userid, mUpdate_Avatar_time));
                        } else if (emptyShow) {
                            pk_top3_avatar_right_twoF.setNeedXfer(false);
                            pk_top3_avatar_right_twoF.setImageResource(R.drawable.ic_pk_top_empty);

                            pk_top3_avatar_right_threeF.setNeedXfer(false);
                            pk_top3_avatar_right_threeF.setImageResource(R.drawable.ic_pk_top_empty);
                        }

                        if (size >= 3) {
                            RoomTopUser mRoomTopUser = rightList.get(2);
                            pk_top3_avatar_right_threeF.setNeedXfer(true);
                            ImageUtil.showUrl(getContext(), pk_top3_avatar_right_threeF, NetConfig.getAvatar(mRoomTopUser.userid, mUpdate_Avatar_time));
                        } else if (emptyShow) {
                            pk_top3_avatar_right_threeF.setNeedXfer(false);
                            pk_top3_avatar_right_threeF.setImageResource(R.drawable.ic_pk_top_empty);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Sets the score texts and resizes the bars. Styles A to F split the free width between two
     * bars in proportion to their scores, and G gives each of its three bars a share of its own
     * container. The widths are read from the current layout, so before the first layout pass
     * getWidth() is 0 and the computed widths are not meaningful.
     */
    private void notifyValuez(String fqrValue, String jsrValue, String threeValue) {
        if (mUITag == TAG_A) {
            tv_fqrvA.setText(fqrValue);
            tv_jsrvA.setText(jsrValue);
            float A2 = Float.valueOf(fqrValue);
            float B2 = Float.valueOf(jsrValue);

            // Two-bar split as used in A, C, D, E and F: with a width of 1080, a mid width of 60
            // and scores 30 and 10, fullW1 is 720, the left part is 540 and the right part 180, so
            // the bars become 690 and 330 after adding 150 each.
            int fullW1 = getWidth() - midA.getWidth() - 300;
            int A2W1 = (int) ((A2 / (A2 + B2)) * fullW1);
            // When both scores are 0 the float division yields NaN and the int cast gives 0, so
            // this test replaces it with an even split; a 720 free width gives 360 per side.
            if (A2 + B2 == 0) {
                A2W1 = fullW1 / 2;
            }
            int B2W1 = fullW1 - A2W1;

            ViewGroup.LayoutParams layoutParamsLeft = pr_leftA.getLayoutParams();
            layoutParamsLeft.width = A2W1 + 150;

            ViewGroup.LayoutParams layoutParamsRight = pr_rightA.getLayoutParams();
            layoutParamsRight.width = B2W1 + 150;
        } else if (mUITag == TAG_B) {
            tv_fqrvB.setText(fqrValue);
            tv_jsrvB.setText(jsrValue);

            float A2 = Float.valueOf(fqrValue);
            float B2 = Float.valueOf(jsrValue);
            // Style B takes its free width from the bars' current widths instead of from this
            // view's width, so each update starts from the previous layout's bar sizes.
            int A3W1 = pr_leftB.getWidth();
            int B3W1 = pr_rightB.getWidth();

            int fullW2 = (A3W1 + B3W1) - 100;// 100为两个边角的宽度和

            int A2W2 = (int) ((A2 / (A2 + B2)) * fullW2);
            if (A2 + B2 == 0) {
                A2W2 = fullW2 / 2;
            }
            int B2W2 = fullW2 - A2W2;

            ViewGroup.LayoutParams layoutParamsLeft2 = pr_leftB.getLayoutParams();
            ViewGroup.LayoutParams layoutParamsRight2 = pr_rightB.getLayoutParams();
            layoutParamsLeft2.width = A2W2 + 50;
            layoutParamsRight2.width = B2W2 + 50;
            pr_leftB.setLayoutParams(layoutParamsLeft2);
            pr_rightB.setLayoutParams(layoutParamsRight2);
        } else if (mUITag == TAG_C) {
            tv_fqrvC.setText(fqrValue);
            tv_jsrvC.setText(jsrValue);
            float A2 = Float.valueOf(fqrValue);
            float B2 = Float.valueOf(jsrValue);

            int fullW1 = getWidth() - midC.getWidth() - 300;
            int A2W1 = (int) ((A2 / (A2 + B2)) * fullW1);
            if (A2 + B2 == 0) {
                A2W1 = fullW1 / 2;
            }
            int B2W1 = fullW1 - A2W1;

            ViewGroup.LayoutParams layoutParamsLeft = pr_leftC.getLayoutParams();
            layoutParamsLeft.width = A2W1 + 150;

            ViewGroup.LayoutParams layoutParamsRight = pr_rightC.getLayoutParams();
            layoutParamsRight.width = B2W1 + 150;
        } else if (mUITag == TAG_D) {
            tv_fqrvD.setText(fqrValue);
            tv_jsrvD.setText(jsrValue);
            float A2 = Float.valueOf(fqrValue);
            float B2 = Float.valueOf(jsrValue);

            int fullW1 = getWidth() - midD.getWidth() - 300;
            int A2W1 = (int) ((A2 / (A2 + B2)) * fullW1);
            if (A2 + B2 == 0) {
                A2W1 = fullW1 / 2;
            }
            int B2W1 = fullW1 - A2W1;

            ViewGroup.LayoutParams layoutParamsLeft = pr_leftD.getLayoutParams();
            layoutParamsLeft.width = A2W1 + 150;

            ViewGroup.LayoutParams layoutParamsRight = pr_rightD.getLayoutParams();
            layoutParamsRight.width = B2W1 + 150;
        } else if (mUITag == TAG_E) {
            tv_fqrvE.setText(fqrValue);
            tv_jsrvE.setText(jsrValue);
            float A2 = Float.valueOf(fqrValue);
            float B2 = Float.valueOf(jsrValue);

            int fullW1 = getWidth() - midE.getWidth() - 300;
            int A2W1 = (int) ((A2 / (A2 + B2)) * fullW1);
            if (A2 + B2 == 0) {
                A2W1 = fullW1 / 2;
            }
            int B2W1 = fullW1 - A2W1;

            ViewGroup.LayoutParams layoutParamsLeft = pr_leftE.getLayoutParams();
            layoutParamsLeft.width = A2W1 + 150;

            ViewGroup.LayoutParams layoutParamsRight = pr_rightE.getLayoutParams();
            layoutParamsRight.width = B2W1 + 150;
        } else if (mUITag == TAG_F) {
            tv_fqrvF.setText(fqrValue);
            tv_jsrvF.setText(jsrValue);
            float A2 = Float.valueOf(fqrValue);
            float B2 = Float.valueOf(jsrValue);

            // midF may be null, in which case the whole view width minus 300 is shared between the
            // two bars.
            int fullW1 = getWidth() - (midF == null ? 0 : midF.getWidth()) - 300;
            int A2W1 = (int) ((A2 / (A2 + B2)) * fullW1);
            if (A2 + B2 == 0) {
                A2W1 = fullW1 / 2;
            }
            int B2W1 = fullW1 - A2W1;

            ViewGroup.LayoutParams layoutParamsLeft = pr_leftF.getLayoutParams();
            layoutParamsLeft.width = A2W1 + 150;

            ViewGroup.LayoutParams layoutParamsRight = pr_rightF.getLayoutParams();
            layoutParamsRight.width = B2W1 + 150;
        } else if (mUITag == TAG_G) {
            tv_fqrvG.setText(fqrValue);
            tv_jsrvG.setText(jsrValue);
            tv_threeG.setText(threeValue);
            // The G style parses all three values as longs. threeValue must therefore hold an integer
            // here, although notifyValue checks only the first two; decimals throw
            // NumberFormatException.
            long A2 = Long.valueOf(fqrValue);
            long B2 = Long.valueOf(jsrValue);
            long C2 = Long.valueOf(threeValue);

            // G uses integer arithmetic, and when all three scores are 0 the bars keep their
            // previous widths.
            long AllNum = A2 + B2 + C2;
            if (AllNum > 0) {
                // Each bar is at least this minimum wide and receives its own container's
                // remaining width scaled by its share of the total. With containers of 300, a
                // minimum of 40 and scores 50, 30 and 20, the widths become 170, 118 and 92.
                int fullW = getResources().getDimensionPixelSize(R.dimen.pk3_progress_min_w);

                int A2W2 = ll_pr_leftG.getWidth() - fullW;
                int B2W2 = ll_pr_midG.getWidth() - fullW;
                int C2W2 = ll_pr_rightG.getWidth() - fullW;

                LinearLayout.LayoutParams layoutParamsLeft = (LinearLayout.LayoutParams) pr_leftG.getLayoutParams();
                layoutParamsLeft.width = (int) (A2W2 * A2 / AllNum) + fullW;
                pr_leftG.setLayoutParams(layoutParamsLeft);

                LinearLayout.LayoutParams layoutParamsMid = (LinearLayout.LayoutParams) pr_midG.getLayoutParams();
                layoutParamsMid.width = (int) (B2W2 * B2 / AllNum) + fullW;
                pr_midG.setLayoutParams(layoutParamsMid);


                LinearLayout.LayoutParams layoutParamsRight = (LinearLayout.LayoutParams) pr_rightG.getLayoutParams();
                layoutParamsRight.width = (int) (C2W2 * C2 / AllNum) + fullW;
                pr_rightG.setLayoutParams(layoutParamsRight);
            }
        }
    }

    /**
     * 设置基础显示的高度
     */
    public void setBaseHeight(float transY, int mBaseHeight) {
        // A fixed top from the layout attributes overrides the caller's offset for every style.
        if (mTopY != INVALIEDTOPY) {
            transY = mTopY;
        }
        if (mUITag == TAG_A) {
            baseA.getLayoutParams().height = mBaseHeight;
            // A and E move up by the time row's height, so the row sits above transY; before
            // layout that height is 0 and nothing is subtracted.
            setTransY = transY - timeLLA.getHeight();
            setTranslationY(setTransY);
        } else if (mUITag == TAG_B) {
            // Style B centres itself on transY using half of getViewHeight, ignores mBaseHeight
            // and leaves setTransY unchanged.
            setTranslationY(transY - getViewHeight() / 2);
        } else if (mUITag == TAG_C) {
            paretViewC.getLayoutParams().height = mBaseHeight;
            setTransY = transY;
            setTranslationY(setTransY);
        } else if (mUITag == TAG_D) {
            baseD.getLayoutParams().height = mBaseHeight;
            setTransY = transY;
            setTranslationY(setTransY);
        } else if (mUITag == TAG_E) {
            baseE.getLayoutParams().height = mBaseHeight;
            setTransY = transY - timeLLE.getHeight();
            setTranslationY(setTransY);
        } else if (mUITag == TAG_F) {
            baseF.getLayoutParams().height = mBaseHeight;
            setTransY = transY;
            setTranslationY(setTransY);
        } else if (mUITag == TAG_G) {
            baseG.getLayoutParams().height = mBaseHeight;
            setTransY = transY;
            setTranslationY(setTransY);
        }
        LogUtils.d("setBaseHeight..." + transY + "..." + mBaseHeight);
    }

    /**
     * 返回底部视图
     */
    public View getBottomView() {
        // Returns the child view that callers treat as the bottom part of the current style.
        if (mUITag == TAG_A) {
            return pr_RLA;
        } else if (mUITag == TAG_B) {
            return iv_statusB;
        } else if (mUITag == TAG_C) {
            return paretViewC;
        } else if (mUITag == TAG_D) {
            return pr_RLD;
        } else if (mUITag == TAG_E) {
            return usersLLE;
        } else if (mUITag == TAG_F) {
            return pr_RLF;
        } else if (mUITag == TAG_G) {
            return pr_RLG;
        }
        // Reached only when mUITag is not one of the seven styles.
        return this;
    }

    /**
     * 设置状态显示高度
     */
    public void setStatusHeight(int height) {
        // Only E, F and G have a status row whose height can be set; the other styles ignore the
        // call.
        if (mUITag == TAG_E) {
            ViewGroup.LayoutParams layoutParams = statusLLE.getLayoutParams();
            layoutParams.height = height;
        } else if (mUITag == TAG_F) {
            ViewGroup.LayoutParams layoutParams = statusLLF.getLayoutParams();
            layoutParams.height = height;
        } else if (mUITag == TAG_G) {
            ViewGroup.LayoutParams layoutParams = statusLLG.getLayoutParams();
            layoutParams.height = height;
        }
    }

    public float getSetTransY() {
        return setTransY;
    }

    public int getViewHeight() {
        if (mUITag == TAG_B) {
            // Before the first layout the B child reports a height of 0, so the height is
            // estimated from the screen width divided by rateB; 1080 pixels give 246.
            int childHeight = parentRLB.getHeight();
            if (childHeight == 0) {
                DisplayMetrics dm = DisplayUtil.getDisplayMetrics(getContext());
                childHeight = (int) (dm.widthPixels / rateB);
            }
            return childHeight;
        }
        return 0;
    }

    public int getExtraBottomH() {
        if (mUITag == TAG_F) {
            // Uses the measured progress row when it exists, otherwise sums the progress, level
            // and top-user dimensions for the parts whose views are present.
            int height = pr_RLF == null ? 0 : pr_RLF.getHeight();
            if (height == 0) {
                height = getResources().getDimensionPixelSize(R.dimen.pk_progress_h);
                if (pklevel_RLF != null) {
                    height += getResources().getDimensionPixelSize(R.dimen.pk_progress_level_h);
                }
                if (usersCLF != null) {
                    height += getResources().getDimensionPixelSize(R.dimen.pk_progress_topuser_h);
                }
            }
            return height;
        } else if (mUITag == TAG_G) {
            // G estimates the same way but has no top-user part.
            int h = pr_RLG == null ? 0 : pr_RLG.getHeight();
            if (h == 0) {
                h = getResources().getDimensionPixelSize(R.dimen.pk_progress_h);
                if (pklevel_RLG != null) {
                    h += getResources().getDimensionPixelSize(R.dimen.pk_progress_level_h);
                }
            }
            return h;
        }
        return 0;
    }

    /**
     * Stores the mode used by the swapping methods and applies the matching left and right
     * drawables to the current style. Styles without a branch here, such as G, only store the
     * mode. It should be called before setUser and the value updates, since they read colorMode at
     * call time.
     */
    public void setColorMode(int colorMode) {
        this.colorMode = colorMode;
        if (mUITag == TAG_A) {
            if (colorMode == MODE_LEFT_BLUE) {
                pr_leftA.setBackgroundResource(R.drawable.shape_pk_blue);
                pr_rightA.setBackgroundResource(R.drawable.shape_pk_red);
                midA.setBackgroundResource(R.drawable.pk_mid1);
            } else {
                pr_leftA.setBackgroundResource(R.drawable.shape_pk_red2);
                pr_rightA.setBackgroundResource(R.drawable.shape_pk_blue2);
                midA.setBackgroundResource(R.drawable.pk_mid2);
            }
        } else if (mUITag == TAG_B) {
            if (colorMode == MODE_LEFT_BLUE) {
                pr_leftB.setBackgroundResource(R.drawable.shape_pk_n_leftblue);
                pr_rightB.setBackgroundResource(R.drawable.shape_pk_n_rightred);
            } else {
                pr_leftB.setBackgroundResource(R.drawable.shape_pk_n_leftred);
                pr_rightB.setBackgroundResource(R.drawable.shape_pk_n_rightblue);
            }
            iv_midB.setImageResource(R.drawable.pk_n_mid);
        } else if (mUITag == TAG_C) {
            if (colorMode == MODE_LEFT_BLUE) {
                fqr_userLLC.setBackgroundResource(R.drawable.pk_user_bg_blue_c);
                jsr_userLLC.setBackgroundResource(R.drawable.pk_user_bg_red_c);
                pr_leftC.setBackgroundResource(R.drawable.shape_pk_blue_c);
                pr_rightC.setBackgroundResource(R.drawable.shape_pk_red_c);
                midC.setBackgroundResource(R.drawable.pk_mid1_c);
            } else {
                fqr_userLLC.setBackgroundResource(R.drawable.pk_user_bg_red2_c);
                jsr_userLLC.setBackgroundResource(R.drawable.pk_user_bg_blue2_c);
                pr_leftC.setBackgroundResource(R.drawable.shape_pk_red2_c);
                pr_rightC.setBackgroundResource(R.drawable.shape_pk_blue2_c);
                midC.setBackgroundResource(R.drawable.pk_mid2_c);
            }
        } else if (mUITag == TAG_D) {
            if (colorMode == MODE_LEFT_BLUE) {
                pr_leftD.setBackgroundResource(R.drawable.shape_pk_blue);
                pr_rightD.setBackgroundResource(R.drawable.shape_pk_red);
                midD.setBackgroundResource(R.drawable.pk_mid1);
            } else {
                pr_leftD.setBackgroundResource(R.drawable.shape_pk_red2);
                pr_rightD.setBackgroundResource(R.drawable.shape_pk_blue2);
                midD.setBackgroundResource(R.drawable.pk_mid2);
            }
        } else if (mUITag == TAG_E) {
            if (colorMode == MODE_LEFT_BLUE) {
                pr_leftE.setBackgroundResource(R.drawable.shape_pk_blue);
                pr_rightE.setBackgroundResource(R.drawable.shape_pk_red);
                midE.setBackgroundResource(R.drawable.pk_mid1);
            } else {
                pr_leftE.setBackgroundResource(R.drawable.shape_pk_red2);
                pr_rightE.setBackgroundResource(R.drawable.shape_pk_blue2);
                midE.setBackgroundResource(R.drawable.pk_mid2);
            }
        } else if (mUITag == TAG_F) {
            if (colorMode == MODE_LEFT_BLUE) {
                pr_leftF.setBackgroundResource(R.drawable.shape_pk_blue);
                pr_rightF.setBackgroundResource(R.drawable.shape_pk_red);
                if (midF != null) {
                    midF.setImageResource(R.drawable.pk_mid1_f);
                }
                if (iv_pk_topuser_bgF != null) {
                    iv_pk_topuser_bgF.setImageResource(R.drawable.pk_progress_bg_1);
                }
                if (iv_top3_bor_left_oneF != null) {
                    iv_top3_bor_left_oneF.setImageResource(R.drawable.pk_rank_top3_one_blue);
                }
                if (iv_top3_bor_left_twoF != null) {
                    iv_top3_bor_left_twoF.setImageResource(R.drawable.pk_rank_top3_two_blue);
                }
                if (iv_top3_bor_left_threeF != null) {
                    iv_top3_bor_left_threeF.setImageResource(R.drawable.pk_rank_top3_three_blue);
                }

                if (iv_top3_bor_right_oneF != null) {
                    iv_top3_bor_right_oneF.setImageResource(R.drawable.pk_rank_top3_one_red);
                }
                if (iv_top3_bor_right_twoF != null) {
                    iv_top3_bor_right_twoF.setImageResource(R.drawable.pk_rank_top3_two_red);
                }
                if (iv_top3_bor_right_threeF != null) {
                    iv_top3_bor_right_threeF.setImageResource(R.drawable.pk_rank_top3_three_red);
                }
            } else {
                pr_leftF.setBackgroundResource(R.drawable.shape_pk_red2);
                pr_rightF.setBackgroundResource(R.drawable.shape_pk_blue2);
                if (midF != null) {
                    midF.setImageResource(R.drawable.pk_mid2_f);
                }
                if (iv_pk_topuser_bgF != null) {
                    iv_pk_topuser_bgF.setImageResource(R.drawable.pk_progress_bg_2);
                }
                if (iv_top3_bor_left_oneF != null) {
                    iv_top3_bor_left_oneF.setImageResource(R.drawable.pk_rank_top3_one_red);
                }
                if (iv_top3_bor_left_twoF != null) {
                    iv_top3_bor_left_twoF.setImageResource(R.drawable.pk_rank_top3_two_red);
                }
                if (iv_top3_bor_left_threeF != null) {
                    iv_top3_bor_left_threeF.setImageResource(R.drawable.pk_rank_top3_three_red);
                }

                if (iv_top3_bor_right_oneF != null) {
                    iv_top3_bor_right_oneF.setImageResource(R.drawable.pk_rank_top3_one_blue);
                }
                if (iv_top3_bor_right_twoF != null) {
                    iv_top3_bor_right_twoF.setImageResource(R.drawable.pk_rank_top3_two_blue);
                }
                if (iv_top3_bor_right_threeF != null) {
                    iv_top3_bor_right_threeF.setImageResource(R.drawable.pk_rank_top3_three_blue);
                }
            }
        }
    }

    /**
     * Remaining main-phase time in milliseconds, and below it in whole seconds truncated toward
     * zero.
     */
    public long getPKTimeLeftedMS() {
        return mPKTimeLefted;
    }
    public long getPKTimeLeftedS() {
        return mPKTimeLefted/1000;
    }

    /**
     * Begins the main countdown: it sets the phase label for the style, marks the main phase,
     * re-arms the double-time switch and starts a new TimeTask from timeLefted milliseconds.
     */
    public void startPK(long timeLefted) {
        mPKTimeLefted = timeLefted;
        if (mUITag == TAG_A) {
            tv_time_nameA.setText(getResources().getString(R.string.PK_txt_8));
        } else if (mUITag == TAG_B) {
            tv_time_nameB.setText(getResources().getString(R.string.PK_txt_8));
        } else if (mUITag == TAG_C) {
            tv_time_nameC.setText(getResources().getString(R.string.PK_txt_8));
        } else if (mUITag == TAG_D) {
            tv_time_nameD.setText(getResources().getString(R.string.PK_txt_8));
        } else if (mUITag == TAG_E) {
            tv_time_nameE.setText(getResources().getString(R.string.PK_txt_8));
        } else if (mUITag == TAG_F) {
            timeLLF.setBackgroundResource(R.drawable.pk_time_ing_bg);
            mTimePre = getResources().getString(R.string.PK_txt_8);
        } else if (mUITag == TAG_G) {
            mTimePre = getResources().getString(R.string.PK_txt_8);
        }
        isStartTime = true;
        isEndTime = false;
        // Must be cleared before start so that the first tick at or below doubletime can enter the
        // double period.
        hasChangeDoubleStatus = false;
        start(timeLefted);
    }

    /**
     * 显示双方的PK等级图
     */
    public void showUserPkImg(String fqrImg, String jsrImg) {
        if (colorMode == MODE_LEFT_BLUE) {
            showUserPkImgz(fqrImg, jsrImg);
        } else {
            showUserPkImgz(jsrImg, fqrImg);
        }
    }

    /**
     * Only style F shows level images, and only when its level views exist; an empty name hides
     * that side's image.
     */
    public void showUserPkImgz(String fqrImg, String jsrImg) {
        if (mUITag == TAG_F) {
            if (iv_pklevel_leftF != null) {
                if (StringUtil.isEmptyOrNull(fqrImg)) {
                    iv_pklevel_leftF.setVisibility(INVISIBLE);
                } else {
                    ImageUtil.showUrl(getContext(), iv_pklevel_leftF, NetConfig.getImageUrl(fqrImg));
                    iv_pklevel_leftF.setVisibility(VISIBLE);
                }
            }

            if (iv_pklevel_rightF != null) {
                if (StringUtil.isEmptyOrNull(jsrImg)) {
                    iv_pklevel_rightF.setVisibility(INVISIBLE);
                } else {
                    ImageUtil.showUrl(getContext(), iv_pklevel_rightF, NetConfig.getImageUrl(jsrImg));
                    iv_pklevel_rightF.setVisibility(VISIBLE);
                }
            }
        }
    }

    /**
     * Begins the extra phase after the main countdown: it sets the phase label, clears the E
     * countdown digit, leaves the double period and counts down timeAdd milliseconds.
     */
    public void startPKEnd(long timeAdd) {
        if (mUITag == TAG_A) {
            tv_time_nameA.setText(getResources().getString(R.string.PK_txt_9));
        } else if (mUITag == TAG_B) {
            tv_time_nameB.setText(getResources().getString(R.string.PK_txt_9));
        } else if (mUITag == TAG_C) {
            tv_time_nameC.setText(getResources().getString(R.string.PK_txt_9));
        } else if (mUITag == TAG_D) {
            tv_time_nameD.setText(getResources().getString(R.string.PK_txt_9));
        } else if (mUITag == TAG_E) {
            tv_time_nameE.setText(getResources().getString(R.string.PK_txt_9));
            iv_djs_numberE.setImageBitmap(null);
            iv_djs_numberE.setVisibility(INVISIBLE);
        } else if (mUITag == TAG_F) {
            timeLLF.setBackgroundResource(R.drawable.pk_time_cf_bg);
            mTimePre = getResources().getString(R.string.PK_txt_9);
        } else if (mUITag == TAG_G) {
            mTimePre = getResources().getString(R.string.PK_txt_9);
        }
        isStartTime = false;
        isEndTime = true;
        // Leaving the double period first restores style A's normal time row and stops its
        // double-time animation before the new countdown begins.
        onOutDoubleTime();
        start(timeAdd);
    }

    /**
     * Shows the starting time at once, so the display does not wait for the first tick, and then
     * replaces any running TimeTask with a new one ticking every 1000 ms.
     */
    private void start(long timeLefted) {
        if (mUITag == TAG_A) {
            tv_timeA.setText(second2String(timeLefted));
        } else if (mUITag == TAG_B) {
            tv_timeB.setText(second2String(timeLefted));
        } else if (mUITag == TAG_C) {
            tv_timeC.setText(second2String(timeLefted));
        } else if (mUITag == TAG_D) {
            tv_timeD.setText(second2String(timeLefted));
        } else if (mUITag == TAG_E) {
            tv_timeE.setText(second2String(timeLefted));
        } else if (mUITag == TAG_F) {
            tv_timeF.setText(second2String(timeLefted));
        } else if (mUITag == TAG_G) {
            // Only G puts the phase label in front of the clock text.
            tv_timeG.setText(mTimePre + second2String(timeLefted));
        }

        // Stopping the old timer first keeps two countdowns from writing the same text views.
        if (mTimeTask != null) {
            mTimeTask.stop();
            mTimeTask = null;
        }

        mTimeTask = new TimeTask(timeLefted, 1000);
        mTimeTask.start();
        // Set after the task starts, so only a countdown that reaches its end without stop or hide
        // posts PkTimeDownData.
        needPostStop = true;
    }

    public void stop(boolean iswinA, boolean iswinB, boolean iswinC) {
        // Cleared before the timer is stopped so that its finish cannot post the time-up event.
        needPostStop = false;
        if (mTimeTask != null) {
            mTimeTask.stop();
            mTimeTask = null;
        }
        // The win flags are swapped like the scores, but showResult decides the two main sides
        // from the displayed score text and reads only iswinC.
        if (colorMode == MODE_LEFT_BLUE || is3pk) {
            showResult(iswinA, iswinB, iswinC);
        } else {
            showResult(iswinB, iswinA, iswinC);
        }
    }

    /**
     * Returns the left or right score text view for the current style; F and any unknown tag use
     * the default branch.
     */
    private TextView scoreView(boolean left) {
        switch (mUITag) {
            case TAG_A: return left ? tv_fqrvA : tv_jsrvA;
            case TAG_B: return left ? tv_fqrvB : tv_jsrvB;
            case TAG_C: return left ? tv_fqrvC : tv_jsrvC;
            case TAG_D: return left ? tv_fqrvD : tv_jsrvD;
            case TAG_E: return left ? tv_fqrvE : tv_jsrvE;
            case TAG_G: return left ? tv_fqrvG : tv_jsrvG;
            default: return left ? tv_fqrvF : tv_jsrvF;
        }
    }

    /**
     * Shows the result icons from the scores currently displayed. The left side wins when its
     * number is larger, the right side when it is smaller, and equal scores count as a draw. The
     * icons use the bitmaps from loadBitmaps, so if the worker has not finished, or hide has
     * recycled them, the icons receive null.
     */
    private void showResult(boolean iswinA, boolean iswinB, boolean iswinC) {
        String A1Z = scoreView(true).getText().toString();
        String B1Z = scoreView(false).getText().toString();
        // The score texts must hold numbers, as notifyValuez left them; other text throws
        // NumberFormatException.
        float A1 = Float.valueOf(A1Z);
        float B1 = Float.valueOf(B1Z);
        boolean a1Win = A1 > B1;
        boolean b1Win = A1 < B1;

        // Any pulse from an earlier result is cancelled before a new one can be created.
        if (mLeftAnimator != null) {
            mLeftAnimator.cancel();
        }
        if (mLeftAnimatorX != null) {
            mLeftAnimatorX.cancel();
        }
        if (mLeftAnimatorY != null) {
            mLeftAnimatorY.cancel();
        }
        if (mUITag == TAG_A) {
            if (a1Win) {
                iv_statusA.setImageBitmap(VectorBM);
                mLeftAnimator = new AnimatorSet();
                // The winner icon pulses from 0.7 to 1.2 and back over 950 ms and repeats forever,
                // until the next showResult or hide cancels it. Only a left-side win gets the
                // pulse.
                mLeftAnimatorX = ObjectAnimator.ofFloat(iv_statusA, "scaleX", 0.7f, 1.2f, 0.7f).setDuration(950);
                mLeftAnimatorX.setRepeatMode(ObjectAnimator.RESTART);
                mLeftAnimatorX.setRepeatCount(ObjectAnimator.INFINITE);

                mLeftAnimatorY = ObjectAnimator.ofFloat(iv_statusA, "scaleY", 0.7f, 1.2f, 0.7f).setDuration(950);
                mLeftAnimatorY.setRepeatMode(ObjectAnimator.RESTART);
                mLeftAnimatorY.setRepeatCount(ObjectAnimator.INFINITE);
                mLeftAnimator.playTogether(mLeftAnimatorX, mLeftAnimatorY);
                mLeftAnimator.start();
            } else {
                if (b1Win) {
                    iv_statusA.setImageBitmap(DefeatBM);
                } else {
                    iv_statusA.setImageBitmap(NoWinBM);
                }
            }

            iv_statusA.setVisibility(VISIBLE);
        } else if (mUITag == TAG_B) {
            if (a1Win) {
                iv_statusB.setImageBitmap(VectorBM);
                mLeftAnimator = new AnimatorSet();
                mLeftAnimatorX = ObjectAnimator.ofFloat(iv_statusB, "scaleX", 0.7f, 1.2f, 0.7f).setDuration(950);
                mLeftAnimatorX.setRepeatMode(ObjectAnimator.RESTART);
                mLeftAnimatorX.setRepeatCount(ObjectAnimator.INFINITE);

                mLeftAnimatorY = ObjectAnimator.ofFloat(iv_statusB, "scaleY", 0.7f, 1.2f, 0.7f).setDuration(950);
                mLeftAnimatorY.setRepeatMode(ObjectAnimator.RESTART);
                mLeftAnimatorY.setRepeatCount(ObjectAnimator.INFINITE);
                mLeftAnimator.playTogether(mLeftAnimatorX, mLeftAnimatorY);
                mLeftAnimator.start();
            } else {
                if (b1Win) {
                    iv_statusB.setImageBitmap(DefeatBM);
                } else {
                    iv_statusB.setImageBitmap(NoWinBM);
                }
            }

            iv_statusB.setVisibility(VISIBLE);
        } else if (mUITag == TAG_C) {
            if (a1Win) {
                iv_status_leftC.setImageBitmap(VectorBM);
                mLeftAnimator = new AnimatorSet();
                mLeftAnimatorX = ObjectAnimator.ofFloat(iv_status_leftC, "scaleX", 0.7f, 1.2f, 0.7f).setDuration(950);
                mLeftAnimatorX.setRepeatMode(ObjectAnimator.RESTART);
                mLeftAnimatorX.setRepeatCount(ObjectAnimator.INFINITE);

                mLeftAnimatorY = ObjectAnimator.ofFloat(iv_status_leftC, "scaleY", 0.7f, 1.2f, 0.7f).setDuration(950);
                mLeftAnimatorY.setRepeatMode(ObjectAnimator.RESTART);
                mLeftAnimatorY.setRepeatCount(ObjectAnimator.INFINITE);
                mLeftAnimator.playTogether(mLeftAnimatorX, mLeftAnimatorY);
                mLeftAnimator.start();

                // C and E show icons on both sides, so a left win also marks the right side as
                // defeated.
                iv_status_rightC.setImageBitmap(DefeatBM);
            } else {
                if (b1Win) {
                    iv_status_leftC.setImageBitmap(DefeatBM);
                    iv_status_rightC.setImageBitmap(VectorBM);
                } else {
                    iv_status_leftC.setImageBitmap(NoWinBM);
                    iv_status_rightC.setImageBitmap(NoWinBM);
                }

            }

            iv_status_leftC.setVisibility(VISIBLE);
            iv_status_rightC.setVisibility(VISIBLE);
        } else if (mUITag == TAG_D) {
            if (a1Win) {
                iv_statusD.setImageBitmap(VectorBM);
                mLeftAnimator = new AnimatorSet();
                mLeftAnimatorX = ObjectAnimator.ofFloat(iv_statusD, "scaleX", 0.7f, 1.2f, 0.7f).setDuration(950);
                mLeftAnimatorX.setRepeatMode(ObjectAnimator.RESTART);
                mLeftAnimatorX.setRepeatCount(ObjectAnimator.INFINITE);

                mLeftAnimatorY = ObjectAnimator.ofFloat(iv_statusD, "scaleY", 0.7f, 1.2f, 0.7f).setDuration(950);
                mLeftAnimatorY.setRepeatMode(ObjectAnimator.RESTART);
                mLeftAnimatorY.setRepeatCount(ObjectAnimator.INFINITE);
                mLeftAnimator.playTogether(mLeftAnimatorX, mLeftAnimatorY);
                mLeftAnimator.start();
            } else {
                if (b1Win) {
                    iv_statusD.setImageBitmap(DefeatBM);
                } else {
                    iv_statusD.setImageBitmap(NoWinBM);
                }
            }

            iv_statusD.setVisibility(VISIBLE);
        } else if (mUITag == TAG_E) {
            // In E a draw sets no icon and leaves both result views hidden as setUserz left them.
            if (a1Win) {
                iv_status_leftE.setImageBitmap(VectorBM);
                mLeftAnimator = new AnimatorSet();
                mLeftAnimatorX = ObjectAnimator.ofFloat(iv_status_leftE, "scaleX", 0.7f, 1.2f, 0.7f).setDuration(950);
                mLeftAnimatorX.setRepeatMode(ObjectAnimator.RESTART);
                mLeftAnimatorX.setRepeatCount(ObjectAnimator.INFINITE);

                mLeftAnimatorY = ObjectAnimator.ofFloat(iv_status_leftE, "scaleY", 0.7f, 1.2f, 0.7f).setDuration(950);
                mLeftAnimatorY.setRepeatMode(ObjectAnimator.RESTART);
                mLeftAnimatorY.setRepeatCount(ObjectAnimator.INFINITE);
                mLeftAnimator.playTogether(mLeftAnimatorX, mLeftAnimatorY);
                mLeftAnimator.start();

                iv_status_rightE.setImageBitmap(DefeatBM);
                iv_status_leftE.setVisibility(VISIBLE);
                iv_status_rightE.setVisibility(VISIBLE);
            } else {
                if (b1Win) {
                    iv_status_leftE.setImageBitmap(DefeatBM);
                    iv_status_rightE.setImageBitmap(VectorBM);
                    iv_status_leftE.setVisibility(VISIBLE);
                    iv_status_rightE.setVisibility(VISIBLE);
                }
            }
        } else if (mUITag == TAG_F) {
            if (a1Win) {
                iv_status_leftF.setImageBitmap(VectorBM);
                mLeftAnimator = new AnimatorSet();
                mLeftAnimatorX = ObjectAnimator.ofFloat(iv_status_leftF, "scaleX", 0.7f, 1.2f, 0.7f).setDuration(950);
                mLeftAnimatorX.setRepeatMode(ObjectAnimator.RESTART);
                mLeftAnimatorX.setRepeatCount(ObjectAnimator.INFINITE);

                mLeftAnimatorY = ObjectAnimator.ofFloat(iv_status_leftF, "scaleY", 0.7f, 1.2f, 0.7f).setDuration(950);
                mLeftAnimatorY.setRepeatMode(ObjectAnimator.RESTART);
                mLeftAnimatorY.setRepeatCount(ObjectAnimator.INFINITE);
                mLeftAnimator.playTogether(mLeftAnimatorX, mLeftAnimatorY);
                mLeftAnimator.start();

                iv_status_rightF.setImageBitmap(DefeatBM);
                iv_status_leftF.setVisibility(VISIBLE);
                iv_status_rightF.setVisibility(VISIBLE);
            } else {
                if (b1Win) {
                    iv_status_leftF.setImageBitmap(DefeatBM);
                    iv_status_rightF.setImageBitmap(VectorBM);
                    iv_status_leftF.setVisibility(VISIBLE);
                    iv_status_rightF.setVisibility(VISIBLE);
                } else {
                    iv_status_leftF.setImageBitmap(NoWinBM);
                    iv_status_rightF.setImageBitmap(NoWinBM);
                    iv_status_leftF.setVisibility(VISIBLE);
                    iv_status_rightF.setVisibility(VISIBLE);
                }
            }
        } else if (mUITag == TAG_G) {
            // Three-way draw only when neither of the first two sides beats the other on score and
            // the caller reports no third-side win. Otherwise each side shows win or defeat
            // independently, so for example the left and mid sides can both show defeat while the
            // third side wins.
            if (a1Win == false && b1Win == false && iswinC == false) {
                // 平局
                iv_status_leftG.setImageBitmap(NoWinBM);
                iv_status_midG.setImageBitmap(NoWinBM);
                iv_status_rightG.setImageBitmap(NoWinBM);
                iv_status_leftG.setVisibility(VISIBLE);
                iv_status_midG.setVisibility(VISIBLE);
                iv_status_rightG.setVisibility(VISIBLE);
            } else {
                iv_status_leftG.setVisibility(VISIBLE);
                iv_status_midG.setVisibility(VISIBLE);
                iv_status_rightG.setVisibility(VISIBLE);

                if (a1Win) {
                    iv_status_leftG.setImageBitmap(VectorBM);
                } else {
                    iv_status_leftG.setImageBitmap(DefeatBM);
                }

                if (b1Win) {
                    iv_status_midG.setImageBitmap(VectorBM);
                } else {
                    iv_status_midG.setImageBitmap(DefeatBM);
                }

                if (iswinC) {
                    iv_status_rightG.setImageBitmap(VectorBM);
                } else {
                    iv_status_rightG.setImageBitmap(DefeatBM);
                }
            }
        }
    }

    /**
     * The listener is created once and reused, so adding it to each new cover AnimatorSet does not
     * allocate again.
     */
    private Animator.AnimatorListener newPKAnimateListener(){
        if(mPkAnimateListener==null){
            mPkAnimateListener = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    releasePKAnimate();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    releasePKAnimate();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            };
        }
        return mPkAnimateListener;
    }

    private Animator.AnimatorListener mPkAnimateListener;
    /**
     * Plays style F's opening effect once the cover bitmaps are ready: the two halves slide in
     * from the sides, bounce, then slide out, while the time row drops in and scales down to
     * normal size.
     */
    private void showPkAnimate(){
        if(mUITag==TAG_F){
            // Runs only while both covers are loaded and not recycled; after releasePKAnimate they
            // are null, so a later event without a new loadBitmaps does nothing.
            if(CoverLeftBM!=null&&!CoverLeftBM.isRecycled()
                    &&CoverRightBM!=null&&!CoverRightBM.isRecycled()){
                iv_cover_leftF.setImageBitmap(CoverLeftBM);
                iv_cover_leftF.setVisibility(VISIBLE);

                iv_cover_rightF.setImageBitmap(CoverRightBM);
                iv_cover_rightF.setVisibility(VISIBLE);

                // Earlier cover animators are cancelled before new ones are created in the same
                // fields. The earlier set's listener is cancelled too, and it calls
                // releasePKAnimate.
                if(mPkAnimator!=null){
                    mPkAnimator.cancel();
                }
                if(mCoverLeftAnimatorX!=null){
                    mCoverLeftAnimatorX.cancel();
                }
                if(mCoverRightAnimatorX!=null){
                    mCoverRightAnimatorX.cancel();
                }
                if(mTimeAnimatorY!=null){
                    mTimeAnimatorY.cancel();
                }
                if(mTimeAnimatorScaleX!=null){
                    mTimeAnimatorScaleX.cancel();
                }
                if(mTimeAnimatorScaleY!=null){
                    mTimeAnimatorScaleY.cancel();
                }
                // Half the view width is the off-screen offset. With a width of 1080, the left
                // cover passes through -540, 0, -108, 0, -54, 0 and -540, and the right cover
                // mirrors it with positive values.
                int width = getWidth()/2;

                mPkAnimator = new AnimatorSet();
                mCoverLeftAnimatorX = ObjectAnimator.ofFloat(iv_cover_leftF, "translationX", -width,0,-width*0.2f,0,-width*0.1f,0,-width).setDuration(pkanimdur);
                mCoverRightAnimatorX = ObjectAnimator.ofFloat(iv_cover_rightF, "translationX",width,0,width*0.2f,0,width*0.1f,0,width).setDuration(pkanimdur);
                mTimeAnimatorScaleX = ObjectAnimator.ofFloat(timeLLF, "scaleX",1.3f,1.5f,1f).setDuration(pkanimdur);
                mTimeAnimatorScaleY = ObjectAnimator.ofFloat(timeLLF, "scaleY",1.3f,1.5f,1f).setDuration(pkanimdur);

                // The time row starts half of baseF's height above its place, holds there for the
                // first part of the run, then eases down to 0 while scaling from 1.3 to 1.5 and
                // back to 1.
                int height = baseF.getHeight()/2;
                mTimeAnimatorY = ObjectAnimator.ofFloat(timeLLF, "translationY",-height,
                        -height,
                        -height,
                        -height*0.2f,
                        -height*0.1f,
                        -height*0.05f,
                        0).setDuration(pkanimdur);
                mPkAnimator.playTogether(mCoverLeftAnimatorX,mCoverRightAnimatorX,
                        mTimeAnimatorScaleX,mTimeAnimatorScaleY,mTimeAnimatorY);
                // When the set ends or is cancelled, the listener releases the covers, so the
                // animation can play only once per decode.
                mPkAnimator.addListener(newPKAnimateListener());
                mPkAnimator.start();
            }

        }
    }

    /**
     * Stops the cover animation and frees the cover bitmaps. It runs from the cover listener and
     * from hide, and it must be safe to call when no animation exists.
     */
    private void releasePKAnimate(){
        if(mUITag==TAG_F){
            // Images are removed from the views before the bitmaps are recycled below, so the
            // views do not try to draw recycled bitmaps.
            iv_cover_leftF.setImageBitmap(null);
            iv_cover_rightF.setImageBitmap(null);
        }
        if(mUITag==TAG_G){
            iv_cover_leftG.setImageBitmap(null);
            iv_cover_rightG.setImageBitmap(null);
        }
        if(mPkAnimator!=null){
            // Listeners are removed before cancelling so that cancel does not call
            // onAnimationCancel and enter this method again.
            mPkAnimator.removeAllListeners();
            mPkAnimator.cancel();
        }
        if(mCoverLeftAnimatorX!=null){
            mCoverLeftAnimatorX.cancel();
        }
        if(mCoverRightAnimatorX!=null){
            mCoverRightAnimatorX.cancel();
        }
        if(mTimeAnimatorScaleX!=null){
            mTimeAnimatorScaleX.cancel();
        }
        if(mTimeAnimatorScaleY!=null){
            mTimeAnimatorScaleY.cancel();
        }
        if(mTimeAnimatorY!=null){
            mTimeAnimatorY.cancel();
        }
        // After recycling, the fields are set to null so that showPkAnimate's checks fail until
        // loadBitmaps decodes new covers.
        if(CoverLeftBM!=null){
            CoverLeftBM.recycle();
            CoverLeftBM = null;
        }
        if(CoverRightBM!=null){
            CoverRightBM.recycle();
            CoverRightBM = null;
        }
    }

    /**
     * Puts the view out of a match: it stops every animation, detaches and recycles all bitmaps,
     * hides the view and stops the countdown without posting the time-up event. setUser must run
     * again, through loadBitmaps, before results can be shown.
     */
    public void hide() {
        if (mLeftAnimator != null) {
            mLeftAnimator.cancel();
        }
        if (mLeftAnimatorX != null) {
            mLeftAnimatorX.cancel();
        }
        if (mLeftAnimatorY != null) {
            mLeftAnimatorY.cancel();
        }

        releasePKAnimate();

        // Views are detached from the shared bitmaps before they are recycled below.
        if (mUITag == TAG_A) {
            iv_statusA.setImageBitmap(null);
        } else if (mUITag == TAG_B) {
            iv_statusB.setImageBitmap(null);
            iv_bgB.setImageBitmap(null);
        } else if (mUITag == TAG_C) {
            iv_status_leftC.setImageBitmap(null);
            iv_status_rightC.setImageBitmap(null);

        } else if (mUITag == TAG_D) {
            iv_statusD.setImageBitmap(null);
        } else if (mUITag == TAG_E) {
            iv_status_leftE.setImageBitmap(null);
            iv_status_rightE.setImageBitmap(null);
        } else if (mUITag == TAG_F) {
            iv_status_leftF.setImageBitmap(null);
            iv_status_rightF.setImageBitmap(null);
            iv_cover_leftF.setImageBitmap(null);
            iv_cover_rightF.setImageBitmap(null);
        } else if (mUITag == TAG_G) {
            iv_status_leftG.setImageBitmap(null);
            iv_status_midG.setImageBitmap(null);
            iv_status_rightG.setImageBitmap(null);
            iv_cover_leftG.setImageBitmap(null);
            iv_cover_rightG.setImageBitmap(null);
        }

        if (BGBM != null) {
            BGBM.recycle();
            BGBM = null;
        }
        if (VectorBM != null) {
            VectorBM.recycle();
            VectorBM = null;
        }
        if (DefeatBM != null) {
            DefeatBM.recycle();
            DefeatBM = null;
        }
        if (NoWinBM != null) {
            NoWinBM.recycle();
            NoWinBM = null;
        }

        setVisibility(INVISIBLE);
        if (mTimeTask != null) {
            mTimeTask.stop();
            mTimeTask = null;
        }
        // Also cleared so that a timer finishing after hide does not post PkTimeDownData.
        needPostStop = false;
    }

    public boolean isVisiable() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Formats milliseconds as [hh:]mm:ss. The hour part appears only when at least one hour
     * remains, and hours of ten or more are not zero-padded. For example, 3725000 gives
     * "01:02:05", 59999 gives "00:59", and zero or negative input gives "00:00".
     */
    private String second2String(long time) {
        String duration = "";
        // Integer division drops the fractions, so 1999 ms shows as "00:01".
        long hour = time / (60 * 60 * 1000);
        long minute = ((time % (60 * 60 * 1000)) / (60 * 1000));
        int smallsecond = (int) Math.floor(((time % (60 * 60 * 1000)) % (60 * 1000)));
        smallsecond = smallsecond / 1000;
        // The inner hour > 0 test repeats the outer one and changes nothing; only hours from 1 to
        // 9 get a leading zero.
        if (hour > 0) {
            if (hour > 0 && hour < 10) {
                duration += "0" + hour + ":";
            } else {
                duration += hour + ":";
            }
        }

        // Minutes are taken after removing whole hours, so they stay between 0 and 59 and the
        // display never shows 60 minutes.
        if (minute <= 0) {
            duration += "00:";
        } else {
            if (minute > 0 && minute < 10) {
                duration += "0" + minute + ":";
            } else {
                duration += minute + ":";
            }
        }
        if (smallsecond <= 0) {
            duration += "00";
        } else if (smallsecond > 0 && smallsecond < 10) {
            duration += "0" + smallsecond;
        } else {
            duration += smallsecond;
        }

        return duration;
    }

    /**
     * Countdown whose ticks refresh the clock of the current style and, in the main phase, track
     * the remaining time, show E's last-seconds digit and switch once into the double period. When
     * it finishes it posts the phase flags on EventBus.
     */
    private class TimeTask extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public TimeTask(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Both the normal and the double-period time texts of style A are kept in step, so
            // either row shows the current time when it becomes visible.
            String duration = second2String(millisUntilFinished);
            if (mUITag == TAG_A) {
                tv_timeA.setText(duration);
                tv_time_doubleA.setText(duration);
            } else if (mUITag == TAG_B) {
                tv_timeB.setText(duration);
            } else if (mUITag == TAG_C) {
                tv_timeC.setText(duration);
            } else if (mUITag == TAG_D) {
                tv_timeD.setText(duration);
            } else if (mUITag == TAG_E) {
                tv_timeE.setText(duration);
            } else if (mUITag == TAG_F) {
                tv_timeF.setText(duration);
            }else if (mUITag == TAG_G) {
                tv_timeG.setText(mTimePre + duration);
            }
            // Only the main phase updates mPKTimeLefted, the countdown digit and the double
            // period; the extra phase only refreshes the clock text.
            if (isStartTime) {
                mPKTimeLefted = millisUntilFinished;
                showDjsNumber(millisUntilFinished);
                // For example, with doubletime set to 30000, the first tick at 30000 ms or less
                // triggers onInDoubleTime, and hasChangeDoubleStatus keeps later ticks from
                // triggering it again.
                if (millisUntilFinished <= doubletime && hasChangeDoubleStatus == false) {
                   hasChangeDoubleStatus = true;
                    onInDoubleTime();
                }
            }
        }

        @Override
        public void onFinish() {
            // One PkTimeDownData instance is reused for every post, so subscribers read the phase
            // flags as they were at the moment of posting.
            if (needPostStop) {
                needPostStop = false;
                if (pkTimeDownData == null) {
                    pkTimeDownData = new PkTimeDownData();
                }
                pkTimeDownData.isEndTime = isEndTime;
                pkTimeDownData.isStartTime = isStartTime;
                EventBus.getDefault().post(pkTimeDownData);
            }
        }

        @Override
        public void onStart() {

        }
    }

    private SVGAParser.ParseCompletion parseCompletion;
    private SVGACallback svgaCallback;
    private SVGAParser mSVGAParser;

    /**
     * Marks the double period: A hides its normal time row behind the double layout and plays the
     * SVGA effect, while F changes its clock label and background. Other styles are unchanged.
     */
    private void onInDoubleTime() {
        if (mUITag == TAG_A) {
            doubletimeRLA.setVisibility(VISIBLE);
            timeLLA.setVisibility(INVISIBLE);
            playDoubleSvga();
        } else if (mUITag == TAG_F) {
            mTimePre = getResources().getString(R.string.PK_txt_13);
            timeLLF.setBackgroundResource(R.drawable.pk_time_bj_bg);
        }
    }

    /**
     * The parser is created once and reused. Each entry to the double period parses the animation
     * again and plays it through the cached completion.
     */
    private void playDoubleSvga() {
        if (mSVGAParser == null) {
            mSVGAParser = new SVGAParser(getContext());

        }
        mSVGAParser.parse("pkdouble/pk_double.svga", newParseCompletion());
    }

    /**
     * On success the parsed animation plays a single loop and keeps its final frame on screen.
     * Parse errors are ignored, which leaves the double layout visible without the effect.
     */
    private SVGAParser.ParseCompletion newParseCompletion(){
        if(parseCompletion==null){
            parseCompletion = new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    doublesvgaA.setImageDrawable(drawable);
                    // One loop, and setClearsAfterStop(false) keeps the last frame visible after
                    // playback ends.
                    doublesvgaA.setLoops(1);
                    doublesvgaA.setClearsAfterStop(false);
                    doublesvgaA.startAnimation();
                    doublesvgaA.setCallback(newSvgaCallback());
                }

                @Override
                public void onError() {
                }
            };
        }
        return parseCompletion;
    }

    /**
     * A single no-op callback instance is created and reused for every playback.
     */
    private SVGACallback newSvgaCallback(){
        if(svgaCallback==null){
            svgaCallback = new SVGACallback() {
                @Override
                public void onPause() {

                }

                @Override
                public void onFinished() {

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
     * Reverses onInDoubleTime for style A only; F keeps its double-period background until
     * startPKEnd or startPK sets a new one.
     */
    private void onOutDoubleTime() {
        if (mUITag == TAG_A) {
            doubletimeRLA.setVisibility(INVISIBLE);
            timeLLA.setVisibility(VISIBLE);
            stopDoubleSvga();
        }
    }

    /**
     * Uses style A's SVGA view, so it is only called from the A branch.
     */
    private void stopDoubleSvga() {
        doublesvgaA.stopAnimation(true);
    }

    /**
     * Shows a digit image in style E while 1 to 9 whole seconds remain. For example, 4999 ms gives
     * 4 and pk_djs_4; at 0 or 10 and above no image is chosen and the previous digit stays as it
     * was.
     */
    private void showDjsNumber(long millisUntilFinished) {
        // The integer division already drops the fraction, so the floor does not change the value.
        int djsnumber = (int) Math.floor(millisUntilFinished / 1000);
        int res = -1;
        if (djsnumber == 1) {
            res = R.drawable.pk_djs_1;
        } else if (djsnumber == 2) {
            res = R.drawable.pk_djs_2;
        } else if (djsnumber == 3) {
            res = R.drawable.pk_djs_3;
        } else if (djsnumber == 4) {
            res = R.drawable.pk_djs_4;
        } else if (djsnumber == 5) {
            res = R.drawable.pk_djs_5;
        } else if (djsnumber == 6) {
            res = R.drawable.pk_djs_6;
        } else if (djsnumber == 7) {
            res = R.drawable.pk_djs_7;
        } else if (djsnumber == 8) {
            res = R.drawable.pk_djs_8;
        } else if (djsnumber == 9) {
            res = R.drawable.pk_djs_9;
        }

        // Only style E has a digit view; the resource is still worked out for other styles but not
        // shown.
        if (res != -1) {
            if (mUITag == TAG_E) {
                iv_djs_numberE.setImageResource(res);
                iv_djs_numberE.setVisibility(VISIBLE);
            }
        }
    }

    public void initViews() {
    }

    /**
     * Final teardown: it stops receiving EventBus events, runs hide, then shuts the worker pool
     * down. shutdownNow also interrupts any running decode. After this, loadBitmaps would create a
     * new pool.
     */
    public void release() {
        EventBus.getDefault().unregister(this);
        hide();
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
            mExecutorService = null;
        }
    }

    private PkAnimateCoverStatus pkAnimateCoverStatus;
    private PkTimeDownData pkTimeDownData;
    private ObjectAnimator mCoverLeftAnimatorX;
    private ObjectAnimator mCoverRightAnimatorX;
    private ObjectAnimator mTimeAnimatorScaleX;
    private ObjectAnimator mTimeAnimatorScaleY;
    private ObjectAnimator mTimeAnimatorY;
    private AnimatorSet mPkAnimator;

    /**
     * Decodes the result bitmaps for the current style on a worker thread and writes them straight
     * into the shared fields, so showResult sees them only once the task has finished. Style C
     * uses its own set of images, and F also decodes the two cover halves.
     */
    private void loadBitmaps() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        // Each call submits a new task, and the new bitmaps replace the previous references
        // without recycling them.
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                if (mUITag == TAG_A) {
                    VectorBM = BitmapUtil.resToBitmap(getResources(),R.drawable.vector);
                    DefeatBM = BitmapUtil.resToBitmap(getResources(),R.drawable.defeat);
                    NoWinBM = BitmapUtil.resToBitmap(getResources(),R.drawable.nowin);
                } else if (mUITag == TAG_B) {
                    VectorBM = BitmapUtil.resToBitmap(getResources(),R.drawable.vector);
                    DefeatBM = BitmapUtil.resToBitmap(getResources(),R.drawable.defeat);
                    NoWinBM = BitmapUtil.resToBitmap(getResources(),R.drawable.nowin);
                } else if (mUITag == TAG_C) {
                    VectorBM = BitmapUtil.resToBitmap(getResources(),R.drawable.vector_c);
                    DefeatBM = BitmapUtil.resToBitmap(getResources(),R.drawable.defeat_c);
                    NoWinBM = BitmapUtil.resToBitmap(getResources(),R.drawable.nowin_c);
                } else if (mUITag == TAG_D) {
                    VectorBM = BitmapUtil.resToBitmap(getResources(),R.drawable.vector);
                    DefeatBM = BitmapUtil.resToBitmap(getResources(),R.drawable.defeat);
                    NoWinBM = BitmapUtil.resToBitmap(getResources(),R.drawable.nowin);
                } else if (mUITag == TAG_E) {
                    VectorBM = BitmapUtil.resToBitmap(getResources(),R.drawable.vector);
                    DefeatBM = BitmapUtil.resToBitmap(getResources(),R.drawable.defeat);
                    NoWinBM = BitmapUtil.resToBitmap(getResources(),R.drawable.nowin);
                } else if (mUITag == TAG_F) {
                    VectorBM = BitmapUtil.resToBitmap(getResources(),R.drawable.vector);
                    DefeatBM = BitmapUtil.resToBitmap(getResources(),R.drawable.defeat);
                    NoWinBM = BitmapUtil.resToBitmap(getResources(),R.drawable.nowin);
                    //加载封面
                    CoverLeftBM = BitmapUtil.resToBitmapHD(getResources(),R.drawable.pk_cover_left);
                    CoverRightBM = BitmapUtil.resToBitmapHD(getResources(),R.drawable.pk_cover_right);
                    if(pkAnimateCoverStatus==null){
                        pkAnimateCoverStatus = new PkAnimateCoverStatus();
                    }
                    // Posting from the worker after the covers are assigned hands control back to
                    // the main thread through onCoverBMLoad, where the cover animation may start.
                    // The single event instance is reused.
                    EventBus.getDefault().post(pkAnimateCoverStatus);
                } else if (mUITag == TAG_G) {
                    VectorBM = BitmapUtil.resToBitmap(getResources(),R.drawable.vector);
                    DefeatBM = BitmapUtil.resToBitmap(getResources(),R.drawable.defeat);
                    NoWinBM = BitmapUtil.resToBitmap(getResources(),R.drawable.nowin);
                }
            }
        });
    }

    /**
     * Delivered on the main thread for every PkAnimateCoverStatus posted on the default bus,
     * whichever instance posted it. showPkAnimate itself checks for style F and for loaded covers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoverBMLoad(PkAnimateCoverStatus event) {
        showPkAnimate();
    }
}
