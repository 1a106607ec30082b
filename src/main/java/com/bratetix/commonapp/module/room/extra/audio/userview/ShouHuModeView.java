/*
 * Renders a voice-room seat panel with one host seat at position 4 and four user seats at
 * positions 0–3. It keeps per-seat user, status and value maps and redraws only the seats whose
 * data changed. Callers call show first and then push data through setUsers, setMicStatuses and
 * setValues, which do nothing while the panel is not showing. The layout is inflated on first
 * need, and hide runs release, which frees the decoded bitmaps and wave animations. Seat, value,
 * host and shouhuLL clicks become Listener callbacks, and emoji effects play through SVGA or
 * Lottie depending on which views the layout has. Whether the current user from UserCache holds a
 * seat or is host is reported to the Listener, or, on a layout-less hold copy, straight to
 * RoomService or FloatActionController.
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
import lib.util.StringUtil;

public class ShouHuModeView extends RelativeLayout implements View.OnClickListener {
    /**
     * Starts true and nothing in this class reassigns it, so the attribute-set constructors leave
     * the view invisible and defer inflation to loadRealView instead of calling init directly.
     */
    private boolean lazyLoad = true;

    public static String ZHUCHI_POSITION = "8";

    private String mZhuChiUserId;
    private String mZhuChiUserNumber;
    /**
     * Keys 0–3 are user seats and key 4 is the host seat. setUsers stores an entry, possibly null,
     * for each of the five keys, and cloneForHold hands the same map object to the hold copy
     * rather than a copy.
     */
    private HashMap<Integer, MicStatusInfo.User> mMicUsers;//用户数据
    private HashMap<Integer, String> mMicStatuses;//麦位状态，闭麦，锁住。
    private HashMap<Integer, String> mMicValues;//麦位上的礼物值
    private BaseActivity mActivity;

    private View realView;
    /**
     * Decoded on demand by checkDefaultSeatBM, checkLockBM, checkMuteBM and checkUserBor, each of
     * which decodes again when the field is null or recycled. This is what lets release recycle
     * and null the first three and a later show reload them.
     */
    private Bitmap mDSeatBM;
    private Bitmap mLockBM;
    private Bitmap mNoVoiceBM;
    private Bitmap userBorBM;

    /**
     * For seats 0–3 and the host, the matching field is filled by startShengBo the first time that
     * seat's wave starts, and nulled by release so it is fetched again afterwards.
     */
    private AnimationDrawable user1ShengBo;
    private AnimationDrawable user2ShengBo;
    private AnimationDrawable user3ShengBo;
    private AnimationDrawable user4ShengBo;
    private AnimationDrawable user5ShengBo;
    private AnimationDrawable user6ShengBo;
    private AnimationDrawable user7ShengBo;
    private AnimationDrawable user8ShengBo;
    private AnimationDrawable zhuchiShengBo;

    private boolean isShowing = false;//是否已经显示了麦位

    private boolean isLastOnMic = false;//记录上一次自己的麦位状态，用于判断是否发生了改变
    private boolean isOnMic = false;//记录当前自己的麦位状态
    private boolean isCanMic = true;//判断是否自己有麦，如果自己有上麦了，并且没有被禁麦，才允许上麦
    private boolean isVoicing = false;//判断是否正在说话

    /**
     * Per-seat flags that make startShengBo and stopShengBo idempotent: start returns early when
     * the flag is already set and stop returns early when it is clear. Repeated status pushes
     * therefore neither restart nor re-stop the animation.
     */
    private boolean isUser1Voicing = false;
    private boolean isUser2Voicing = false;
    private boolean isUser3Voicing = false;
    private boolean isUser4Voicing = false;
    private boolean isUser5Voicing = false;
    private boolean isUser6Voicing = false;
    private boolean isUser7Voicing = false;
    private boolean isUser8Voicing = false;

    private boolean isZhuChiVoicing = false;//主持人是否在说话


    private LinearLayout shouhuLL;

    private ConstraintLayout zhuchiCL;
    private XfermodeImageView iv_zhuchi_avatar;
    private ImageView iv_zhuchi_bor;
    private AnimationImageView iv_zhuchi_shengbo;
    private TextView tv_zhuchi_name;
    private TextView tv_zhuchi_value;
    private LinearLayout zhuchi_valueLL;
    private SVGAImageView svga_emoji_zhuchi;
    private LottieAnimationView lot_emoji_zhuchi;

    private ConstraintLayout micuser1CL;
    private AnimationImageView iv_micuser1_shengbo;
    private XfermodeImageView iv_micuser1_avatar;
    private ImageView iv_micuser1_bor;
    private TextView tv_micuser1_name;
    private TextView tv_micuser1_value;
    private LinearLayout micuser1_valueLL;
    private ImageView iv_micuser1_novoice;
    private SVGAImageView svga_emoji_user1;
    private LottieAnimationView lot_emoji_user1;

    private ConstraintLayout micuser2CL;
    private AnimationImageView iv_micuser2_shengbo;
    private XfermodeImageView iv_micuser2_avatar;
    private ImageView iv_micuser2_bor;
    private TextView tv_micuser2_name;
    private TextView tv_micuser2_value;
    private LinearLayout micuser2_valueLL;
    private ImageView iv_micuser2_novoice;
    private SVGAImageView svga_emoji_user2;
    private LottieAnimationView lot_emoji_user2;

    private ConstraintLayout micuser3CL;
    private AnimationImageView iv_micuser3_shengbo;
    private XfermodeImageView iv_micuser3_avatar;
    private ImageView iv_micuser3_bor;
    private TextView tv_micuser3_name;
    private TextView tv_micuser3_value;
    private LinearLayout micuser3_valueLL;
    private ImageView iv_micuser3_novoice;
    private SVGAImageView svga_emoji_user3;
    private LottieAnimationView lot_emoji_user3;

    private ConstraintLayout micuser4CL;
    private AnimationImageView iv_micuser4_shengbo;
    private XfermodeImageView iv_micuser4_avatar;
    private ImageView iv_micuser4_bor;
    private TextView tv_micuser4_name;
    private TextView tv_micuser4_value;
    private LinearLayout micuser4_valueLL;
    private ImageView iv_micuser4_novoice;
    private SVGAImageView svga_emoji_user4;
    private LottieAnimationView lot_emoji_user4;

    /**
     * Assigned only in setUsers when the current user's id matches a seat, and it keeps its
     * previous value when the user leaves. Before any match it is 0.
     */
    private int selfIndex;//自己的麦位序号
    private Listener listener;

    private SVGAParser mSVGAParser;

    /**
     * Set when the boolean constructor gets false, which is what cloneForHold does, and cleared by
     * init. Most UI methods return early on it, and hide, setUsers, setZhuChi and the mute path of
     * setMicStatuses call RoomService or FloatActionController directly instead of the listener.
     */
    private boolean isHold;//当前显示的是否是hold住的view
    /**
     * Created once per seat by the newParseCompletion methods and reused for every later SVGA
     * decode on that seat.
     */
    private SVGAParser.ParseCompletion parseCompletionZhuChi;
    private SVGAParser.ParseCompletion parseCompletionUser1;
    private SVGAParser.ParseCompletion parseCompletionUser2;
    private SVGAParser.ParseCompletion parseCompletionUser3;
    private SVGAParser.ParseCompletion parseCompletionUser4;

    /**
     * Does not inflate anything; the view stays invisible until show or another entry point calls
     * loadRealView.
     */
    public ShouHuModeView(Context context) {
        super(context);
        setVisibility(INVISIBLE);
    }

    /**
     * With lazyLoad true, only visibility is set here and the layout is inflated later by
     * loadRealView.
     */
    public ShouHuModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
        if (lazyLoad) {
            setVisibility(INVISIBLE);
        } else {
            init();
        }
    }

    public ShouHuModeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        if (lazyLoad) {
            setVisibility(INVISIBLE);
        } else {
            init();
        }
    }

    public ShouHuModeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        if (lazyLoad) {
            setVisibility(INVISIBLE);
        } else {
            init();
        }
    }


    /**
     * Passing false creates a hold instance that never inflates a layout. Passing true gives a
     * normal lazy instance that stays hidden until show.
     */
    public ShouHuModeView(Context context, boolean asholdview) {
        super(context);
        if (asholdview) {
            setVisibility(INVISIBLE);
        } else {
            isHold = true;
        }
    }

    /**
     * Builds a hold instance carrying this view's self-mic flags, seat index, host identity and
     * data maps, so room logic can keep running without a layout. The three maps are shared
     * references, so a change made through either view is seen by both, including the clear done
     * by hide.
     */
    public ShouHuModeView cloneForHold() {
        ShouHuModeView v = new ShouHuModeView(getContext(), false);
        v.isShowing = this.isShowing;
        v.isLastOnMic = this.isLastOnMic;
        v.isOnMic = this.isOnMic;
        v.isCanMic = this.isCanMic;
        v.isVoicing = this.isVoicing;
        v.selfIndex = this.selfIndex;
        v.mMicStatuses = this.mMicStatuses;
        v.mMicUsers = this.mMicUsers;
        v.mZhuChiUserId = this.mZhuChiUserId;
        v.mZhuChiUserNumber = this.mZhuChiUserNumber;
        v.mMicValues = this.mMicValues;
        return v;
    }

    /**
     * Copies from this instance onto v: the self-mic flags, selfIndex, host identity and the value
     * map. The user and status maps are not assigned, so v keeps its own.
     */
    public void cloneFromHold(ShouHuModeView v) {
        v.isShowing = this.isShowing;
        v.isLastOnMic = this.isLastOnMic;
        v.isOnMic = this.isOnMic;
        v.isCanMic = this.isCanMic;
        v.isVoicing = this.isVoicing;
        v.selfIndex = this.selfIndex;
        v.mZhuChiUserId = this.mZhuChiUserId;
        v.mZhuChiUserNumber = this.mZhuChiUserNumber;
        v.mMicValues = this.mMicValues;
    }

    /**
     * realView marks the layout as inflated, so init runs at most once after a successful inflate.
     * Exceptions from init are dropped. A hold instance is never inflated.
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
     * Inflates the seat layout into this view and wires up clicks. It clears isHold; loadRealView
     * never calls it on a hold instance.
     */
    private void init() {
        isHold = false;
        // With attachToRoot true the layout is added as children of this RelativeLayout and the
        // root, this view, is returned, so realView becomes non-null and the lookups below search
        // the new children.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_voiceuser_shouhu, this, true);
        this.realView = inflate;

        shouhuLL = (LinearLayout) inflate.findViewById(R.id.shouhuLL);

        zhuchiCL = (ConstraintLayout) inflate.findViewById(R.id.zhuchiCL);
        iv_zhuchi_shengbo = (AnimationImageView) inflate.findViewById(R.id.iv_zhuchi_shengbo);
        iv_zhuchi_avatar = (XfermodeImageView) inflate.findViewById(R.id.iv_zhuchi_avatar);
        iv_zhuchi_bor = (ImageView) inflate.findViewById(R.id.iv_zhuchi_bor);
        tv_zhuchi_name = (TextView) inflate.findViewById(R.id.tv_zhuchi_name);
        tv_zhuchi_value = (TextView) inflate.findViewById(R.id.tv_zhuchi_value);
        zhuchi_valueLL = (LinearLayout) inflate.findViewById(R.id.zhuchi_value_LL);
        svga_emoji_zhuchi = (SVGAImageView) inflate.findViewById(R.id.svga_emoji_zhuchi);
        lot_emoji_zhuchi = (LottieAnimationView) inflate.findViewById(R.id.lot_emoji_zhuchi);

        micuser1CL = (ConstraintLayout) inflate.findViewById(R.id.micuser1CL);
        iv_micuser1_shengbo = (AnimationImageView) inflate.findViewById(R.id.iv_micuser1_shengbo);
        iv_micuser1_avatar = (XfermodeImageView) inflate.findViewById(R.id.iv_micuser1_avatar);
        iv_micuser1_bor = (ImageView) inflate.findViewById(R.id.iv_micuser1_bor);
        tv_micuser1_name = (TextView) inflate.findViewById(R.id.tv_micuser1_name);
        tv_micuser1_value = (TextView) inflate.findViewById(R.id.tv_micuser1_value);
        micuser1_valueLL = (LinearLayout) inflate.findViewById(R.id.micuser1_value_LL);
        iv_micuser1_novoice = (ImageView) inflate.findViewById(R.id.iv_micuser1_novoice);
        svga_emoji_user1 = (SVGAImageView) inflate.findViewById(R.id.svga_emoji_user1);
        lot_emoji_user1 = (LottieAnimationView) inflate.findViewById(R.id.lot_emoji_user1);

        micuser2CL = (ConstraintLayout) inflate.findViewById(R.id.micuser2CL);
        iv_micuser2_shengbo = (AnimationImageView) inflate.findViewById(R.id.iv_micuser2_shengbo);
        iv_micuser2_avatar = (XfermodeImageView) inflate.findViewById(R.id.iv_micuser2_avatar);
        iv_micuser2_bor = (ImageView) inflate.findViewById(R.id.iv_micuser2_bor);
        tv_micuser2_name = (TextView) inflate.findViewById(R.id.tv_micuser2_name);
        tv_micuser2_value = (TextView) inflate.findViewById(R.id.tv_micuser2_value);
        micuser2_valueLL = (LinearLayout) inflate.findViewById(R.id.micuser2_value_LL);
        iv_micuser2_novoice = (ImageView) inflate.findViewById(R.id.iv_micuser2_novoice);
        svga_emoji_user2 = (SVGAImageView) inflate.findViewById(R.id.svga_emoji_user2);
        lot_emoji_user2 = (LottieAnimationView) inflate.findViewById(R.id.lot_emoji_user2);

        micuser3CL = (ConstraintLayout) inflate.findViewById(R.id.micuser3CL);
        iv_micuser3_shengbo = (AnimationImageView) inflate.findViewById(R.id.iv_micuser3_shengbo);
        iv_micuser3_avatar = (XfermodeImageView) inflate.findViewById(R.id.iv_micuser3_avatar);
        iv_micuser3_bor = (ImageView) inflate.findViewById(R.id.iv_micuser3_bor);
        tv_micuser3_name = (TextView) inflate.findViewById(R.id.tv_micuser3_name);
        tv_micuser3_value = (TextView) inflate.findViewById(R.id.tv_micuser3_value);
        micuser3_valueLL = (LinearLayout) inflate.findViewById(R.id.micuser3_value_LL);
        iv_micuser3_novoice = (ImageView) inflate.findViewById(R.id.iv_micuser3_novoice);
        svga_emoji_user3 = (SVGAImageView) inflate.findViewById(R.id.svga_emoji_user3);
        lot_emoji_user3 = (LottieAnimationView) inflate.findViewById(R.id.lot_emoji_user3);

        micuser4CL = (ConstraintLayout) inflate.findViewById(R.id.micuser4CL);
        iv_micuser4_shengbo = (AnimationImageView) inflate.findViewById(R.id.iv_micuser4_shengbo);
        iv_micuser4_avatar = (XfermodeImageView) inflate.findViewById(R.id.iv_micuser4_avatar);
        iv_micuser4_bor = (ImageView) inflate.findViewById(R.id.iv_micuser4_bor);
        tv_micuser4_name = (TextView) inflate.findViewById(R.id.tv_micuser4_name);
        tv_micuser4_value = (TextView) inflate.findViewById(R.id.tv_micuser4_value);
        micuser4_valueLL = (LinearLayout) inflate.findViewById(R.id.micuser4_value_LL);
        iv_micuser4_novoice = (ImageView) inflate.findViewById(R.id.iv_micuser4_novoice);
        svga_emoji_user4 = (SVGAImageView) inflate.findViewById(R.id.svga_emoji_user4);
        lot_emoji_user4 = (LottieAnimationView) inflate.findViewById(R.id.lot_emoji_user4);

        // Skipped while lazyLoad is true; visibility is then governed by the constructors, show
        // and hide.
        if (!lazyLoad) {
            this.setVisibility(INVISIBLE);
        }

        // Every listener set here routes to onClick, which maps the view id to a seat index.
        shouhuLL.setOnClickListener(this);

        zhuchiCL.setOnClickListener(this);
        micuser1CL.setOnClickListener(this);
        micuser2CL.setOnClickListener(this);
        micuser3CL.setOnClickListener(this);
        micuser4CL.setOnClickListener(this);

        // The value texts are null-checked here and in setValue, so a layout without them still
        // inflates and the other seat features keep working.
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
    }

    @Override
    public void onClick(View v) {
        // Container clicks go to onClickPosition with indexes 0–3, and value texts go to
        // onClickValue, where the host's value text reports 4. The host container reports the
        // stored host id and number, which are null when no host is set. Only views that init
        // gives this listener can reach this switch.
        switch (v.getId()) {
            case R.id.zhuchiCL:
                if (listener != null) {
                    listener.onClickZhuChi(mZhuChiUserId, mZhuChiUserNumber);
                }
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
            case R.id.shouhuLL:
                if (listener != null) {
                    listener.onShowShouHu();
                }
                break;
            case R.id.tv_zhuchi_value:
                onClickValue(4);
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

    private void onClickValue(int position) {
        if (listener != null) {
            listener.onClickUserValue(position);
        }
    }

    public boolean isShowing() {
        return isShowing;
    }


    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

    }

    /**
     * Decodes the seat frame bitmap once, and again after it has been recycled; hold instances
     * never decode bitmaps.
     */
    private void checkUserBor() {
        if (isHold) {
            return;
        }
        if (userBorBM == null || userBorBM.isRecycled()) {
            userBorBM = BitmapUtil.resToBitmap(getResources(), R.drawable.au_shouhu_bor);
        }
    }

    /**
     * Resets every seat to its empty look: the default seat bitmap, the frame, the empty-seat
     * label and a hidden mute icon. It then makes the view visible. isShowing is set before the
     * hold check, so a hold copy also accepts later setUsers, setMicStatuses and setValues calls.
     */
    public void show() {
        isShowing = true;
        if (isHold) {
            return;
        }
        // The view fields below stay null until this inflate succeeds.
        loadRealView();

        tv_zhuchi_name.setText("");
        // Decoded before use because release nulls mDSeatBM on every hide.
        checkDefaultSeatBM();
        ImageUtil.clearTag(iv_zhuchi_avatar);
        // Xfer is turned off for local placeholder bitmaps; setUser and showZhuChiInfo turn it on
        // only when they load a real avatar URL.
        iv_zhuchi_avatar.setNeedXfer(false);
        iv_zhuchi_avatar.setImageBitmap(mDSeatBM);

        checkUserBor();

        iv_micuser1_avatar.setNeedXfer(false);
        iv_micuser1_avatar.setImageBitmap(mDSeatBM);
        iv_micuser1_bor.setImageBitmap(userBorBM);
        tv_micuser1_name.setText(getResources().getString(R.string.AUDIOROOM_txt_1));
        iv_micuser1_novoice.setVisibility(INVISIBLE);

        iv_micuser2_avatar.setNeedXfer(false);
        iv_micuser2_avatar.setImageBitmap(mDSeatBM);
        iv_micuser2_bor.setImageBitmap(userBorBM);
        tv_micuser2_name.setText(getResources().getString(R.string.AUDIOROOM_txt_1));
        iv_micuser2_novoice.setVisibility(INVISIBLE);

        iv_micuser3_avatar.setNeedXfer(false);
        iv_micuser3_avatar.setImageBitmap(mDSeatBM);
        iv_micuser3_bor.setImageBitmap(userBorBM);
        tv_micuser3_name.setText(getResources().getString(R.string.AUDIOROOM_txt_1));
        iv_micuser3_novoice.setVisibility(INVISIBLE);

        iv_micuser4_avatar.setNeedXfer(false);
        iv_micuser4_avatar.setImageBitmap(mDSeatBM);
        iv_micuser4_bor.setImageBitmap(userBorBM);
        tv_micuser4_name.setText(getResources().getString(R.string.AUDIOROOM_txt_1));
        iv_micuser4_novoice.setVisibility(INVISIBLE);

        this.setVisibility(VISIBLE);

    }

    /**
     * Lazily decodes the empty-seat bitmap shared by show, removeUser and clearZhuChi.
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
     * Lazily decodes the mute icon bitmap shared by all four user seats in mutePosition.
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
     * Hides the panel and reports leaving the mic to the listener, unless the current user is the
     * host.
     */
    public void hide() {
        hide(false);
    }

    /**
     * @param hold 是否hold住
     */
    public void hide(boolean hold) {
        // Both maps are cleared in place, so a hold copy sharing them through cloneForHold sees
        // them empty too.
        isShowing = false;
        if (mMicStatuses != null) {
            mMicStatuses.clear();
        }
        if (mMicUsers != null) {
            mMicUsers.clear();
        }
        // The host is not treated as leaving a seat. Otherwise a hold instance asks RoomService to
        // take the user off the mic, or FloatActionController when RoomService.valied() is false.
        // A normal view notifies the listener only when hold is false.
        if (!UserCache.getInstance().getCache().userid.equals(mZhuChiUserId)) {
            if (isHold) {//view是否hold住
                if (RoomService.valied()) {
                    RoomService.getInstance().xiaMaiSelf();
                } else {
                    FloatActionController.getInstance().xiaMaiSelf();
                }
            } else {
                if (listener != null && !hold) {//传递hold状态，非hold才回调
                    listener.onSelfStautsChange(false);
                }
            }
        }
        // Reset so that the next setUsers which finds the user seated reports a change again.
        isLastOnMic = false;

        if (!isHold) {
            this.setVisibility(INVISIBLE);
        }

        // Frees the decoded bitmaps and wave drawables; the next show and the next status push
        // decode or fetch them again.
        release();
    }

    /**
     * Clears the avatars and mute icons, recycles the decoded seat, lock and mute bitmaps, and
     * releases the wave drawables. It resets the voicing flags so startShengBo can start fresh.
     * Returns early for hold instances and when the layout was never inflated, because the view
     * fields are still null then.
     */
    public void release() {
        if (isHold) {
            return;
        }
        if (realView == null) {
            return;
        }

        // Each image is detached from its view before the bitmap is recycled below, so no view is
        // left holding a recycled bitmap.
        ImageUtil.clearTag(iv_zhuchi_avatar);
        iv_zhuchi_avatar.setImageBitmap(null);

        ImageUtil.clearTag(iv_micuser1_avatar);
        iv_micuser1_avatar.setImageBitmap(null);
        ImageUtil.clearTag(iv_micuser2_avatar);
        iv_micuser2_avatar.setImageBitmap(null);
        ImageUtil.clearTag(iv_micuser3_avatar);
        iv_micuser3_avatar.setImageBitmap(null);
        ImageUtil.clearTag(iv_micuser4_avatar);
        iv_micuser4_avatar.setImageBitmap(null);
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
        iv_micuser1_novoice.setImageBitmap(null);
        iv_micuser2_novoice.setImageBitmap(null);
        iv_micuser3_novoice.setImageBitmap(null);
        iv_micuser4_novoice.setImageBitmap(null);
        if (mNoVoiceBM != null) {
            if (!mNoVoiceBM.isRecycled()) {
                mNoVoiceBM.recycle();
            }
            mNoVoiceBM = null;
        }

        // The cached drawables are nulled after releaseDrawable so startShengBo fetches new ones
        // from the views next time.
        iv_zhuchi_shengbo.releaseDrawable();
        iv_micuser1_shengbo.releaseDrawable();
        iv_micuser2_shengbo.releaseDrawable();
        iv_micuser3_shengbo.releaseDrawable();
        iv_micuser4_shengbo.releaseDrawable();
        zhuchiShengBo = null;
        user1ShengBo = null;
        user2ShengBo = null;
        user3ShengBo = null;
        user4ShengBo = null;
        isZhuChiVoicing = false;
        isUser1Voicing = false;
        isUser2Voicing = false;
        isUser3Voicing = false;
        isUser4Voicing = false;
    }


    /**
     * Looks up the seat's user id and its lock and mute flags and hands them to the listener. An
     * empty seat gives a null userid, and missing maps leave both flags false.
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
            boolean isLock = false;
            boolean isMute = false;
            if (mMicStatuses != null) {
                isLock = MicStatusInfo.isLock(mMicStatuses.get(position));
                isMute = MicStatusInfo.isMute(mMicStatuses.get(position));
            }

            listener.onClickUser(userid, isLock, isMute, position);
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

    public void setCanMic(boolean canMic) {
        isCanMic = canMic;
        if (!isCanMic) {//禁麦后，不能说话了
            setVoicing(false);
        }
    }

    public boolean isOnMic() {
        return isOnMic;
    }

    /**
     * 外部调用获取自己的麦位序列号
     *
     * @return
     */
    public String getSelfIndex() {
        // Returns the last seat where setUsers found the current user, as decimal text; for
        // example seat 2 gives "2", and before any match the result is "0".
        return String.valueOf(selfIndex);
    }

    /**
     * The position text is parsed as the integer seat key, so a non-numeric string throws
     * NumberFormatException before the null check is reached.
     */
    public boolean isLock(String position) {
        int p = Integer.valueOf(position);
        if (mMicStatuses == null) {
            return false;
        }
        boolean isLock = MicStatusInfo.isLock(mMicStatuses.get(p));
        return isLock;
    }

    /**
     * 设置麦位状态
     *
     * @param statuses
     */
    public void setMicStatuses(HashMap<Integer, String> statuses) {
        // Statuses pushed before show are dropped, not queued.
        if (!isShowing) {
            return;
        }
        loadRealView();
        if (mMicStatuses == null) {
            mMicStatuses = new HashMap<>();
        }
        // A null map resets every seat to its user or empty look and forgets all stored statuses.
        if (statuses == null) {
            clearStatuses();
            mMicStatuses.clear();
        } else {
            // Each of the five keys is compared with the stored status. MicStatusInfo.shouldIgnore
            // decides which updates to skip, and only a real change runs the wave, mute and lock
            // steps below.
            for (int i = 0; i < getMaxIndex(); i++) {
                // selfOnMic is read from mMicUsers, so setUsers must already have stored the
                // current user's seat for that user's mute change to be detected here.
                boolean selfOnMic = false;
                if (mMicUsers != null) {
                    MicStatusInfo.User user = mMicUsers.get(i);
                    if (user != null) {
                        if (user.userid.equals(UserCache.getInstance().getCache().userid)) {
                            selfOnMic = true;
                        }
                    }
                }
                String oldStatus = mMicStatuses.get(i);
                String newStatus = statuses.get(i);

                if (MicStatusInfo.shouldIgnore(oldStatus, newStatus)) {
                    continue;
                }

                mMicStatuses.put(i, newStatus);
                if (newStatus == null) {//没有返回的麦位状态，要去默认值
                    restoreStatus(i);
                } else if (oldStatus == null || !oldStatus.equals(newStatus)) {//状态发生改变
                    // The wave is handled first; lockPosition below also stops the wave, so a
                    // status that reports both voice and lock ends with the wave stopped.
                    if (MicStatusInfo.isVoice(newStatus)) {
                        startShengBo(i);
                    } else {
                        stopShengBo(i);
                    }

                    if (MicStatusInfo.isMute(newStatus)) {
                        mutePosition(i);//显示闭麦
                        // For the current user, a mute revokes the right to speak;
                        // setCanMic(false) also clears isVoicing. A hold instance then mutes
                        // through RoomService or FloatActionController, and a normal one tells the
                        // listener.
                        if (selfOnMic) {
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
                        unMutePosition(i);
                        // The unmute path restores canMic and notifies the listener whether or not
                        // this is a hold instance.
                        if (selfOnMic) {
                            setCanMic(true);
                            if (listener != null) {
                                listener.onSelfMuteChange(false);
                            }
                        }
                    }

                    // A lock draws the lock bitmap over the seat. An unlocked non-voice status
                    // redraws the seat from mMicUsers through unLockPosition. Voice statuses skip
                    // that redraw because setUser calls stopShengBo and would end the wave that
                    // was just started.
                    if (MicStatusInfo.isLock(newStatus)) {
                        lockPosition(i);//显示ＵＩ锁
                    } else if (!MicStatusInfo.isVoice(newStatus)) {
                        unLockPosition(i);
                    }
                }

            }
        }
    }

    /**
     * Restores positions 0 through 7. Positions without views fall through every switch, so only
     * 0–4 change anything. For position 4 with no stored user, unLockPosition ends in clearZhuChi,
     * which also clears the host identity.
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
     * Returns a seat to its silent, unlocked and unmuted look, redrawn from whatever mMicUsers
     * holds for it.
     */
    public void restoreStatus(int position) {
        if (isHold) {
            return;
        }
        stopShengBo(position);
        unLockPosition(position);
        unMutePosition(position);
    }


    /**
     * Lazily decodes the lock bitmap shared by all locked seats.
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
     * Draws a locked seat as the lock bitmap with the empty-seat label, stops its wave, clears its
     * mute icon and hides its value. Only seats 0–3 have a locked look, so position 4 changes
     * nothing here.
     */
    private void lockPosition(int position) {
        if (isHold) {
            return;
        }
        checkLockBM();
        switch (position) {
            case 0: {
                tv_micuser1_name.setText(getResources().getString(R.string.AUDIOROOM_txt_1));
                ImageUtil.clearTag(iv_micuser1_avatar);
                iv_micuser1_avatar.setNeedXfer(false);
                iv_micuser1_avatar.setImageBitmap(mLockBM);
                stopShengBo(0);
                unMutePosition(0);
                if (micuser1_valueLL != null) {
                    micuser1_valueLL.setVisibility(INVISIBLE);
                }
            }
            break;
            case 1: {
                tv_micuser2_name.setText(getResources().getString(R.string.AUDIOROOM_txt_1));
                ImageUtil.clearTag(iv_micuser2_avatar);
                iv_micuser2_avatar.setNeedXfer(false);
                iv_micuser2_avatar.setImageBitmap(mLockBM);
                stopShengBo(1);
                unMutePosition(1);
                if (micuser2_valueLL != null) {
                    micuser2_valueLL.setVisibility(INVISIBLE);
                }
            }
            break;
            case 2: {
                tv_micuser3_name.setText(getResources().getString(R.string.AUDIOROOM_txt_1));
                ImageUtil.clearTag(iv_micuser3_avatar);
                iv_micuser3_avatar.setNeedXfer(false);
                iv_micuser3_avatar.setImageBitmap(mLockBM);
                stopShengBo(2);
                unMutePosition(2);
                if (micuser3_valueLL != null) {
                    micuser3_valueLL.setVisibility(INVISIBLE);
                }
            }
            break;
            case 3: {
                tv_micuser4_name.setText(getResources().getString(R.string.AUDIOROOM_txt_1));
                ImageUtil.clearTag(iv_micuser4_avatar);
                iv_micuser4_avatar.setNeedXfer(false);
                iv_micuser4_avatar.setImageBitmap(mLockBM);
                stopShengBo(3);
                unMutePosition(3);
                if (micuser4_valueLL != null) {
                    micuser4_valueLL.setVisibility(INVISIBLE);
                }
            }
            break;
        }
    }

    /**
     * Redraws a seat from mMicUsers: a stored user goes through setUser, otherwise the empty look
     * comes from removeUser.
     */
    private void unLockPosition(int position) {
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
     * Shows the shared mute bitmap on seats 0–3; the host seat has no mute icon in this switch.
     */
    private void mutePosition(int position) {
        if (isHold) {
            return;
        }
        checkMuteBM();
        switch (position) {
            case 0: {
                iv_micuser1_novoice.setVisibility(VISIBLE);
                iv_micuser1_novoice.setImageBitmap(mNoVoiceBM);
            }
            break;
            case 1: {
                iv_micuser2_novoice.setVisibility(VISIBLE);
                iv_micuser2_novoice.setImageBitmap(mNoVoiceBM);
            }
            break;
            case 2: {
                iv_micuser3_novoice.setVisibility(VISIBLE);
                iv_micuser3_novoice.setImageBitmap(mNoVoiceBM);
            }
            break;
            case 3: {
                iv_micuser4_novoice.setVisibility(VISIBLE);
                iv_micuser4_novoice.setImageBitmap(mNoVoiceBM);
            }
            break;
        }
    }

    /**
     * Hides and detaches the mute icon. mNoVoiceBM itself is kept for reuse until release recycles
     * it.
     */
    private void unMutePosition(int position) {
        if (isHold) {
            return;
        }
        switch (position) {
            case 0: {
                iv_micuser1_novoice.setVisibility(INVISIBLE);
                iv_micuser1_novoice.setImageBitmap(null);
            }
            break;
            case 1: {
                iv_micuser2_novoice.setVisibility(INVISIBLE);
                iv_micuser2_novoice.setImageBitmap(null);
            }
            break;
            case 2: {
                iv_micuser3_novoice.setVisibility(INVISIBLE);
                iv_micuser3_novoice.setImageBitmap(null);
            }
            break;
            case 3: {
                iv_micuser4_novoice.setVisibility(INVISIBLE);
                iv_micuser4_novoice.setImageBitmap(null);
            }
            break;


        }
    }

    /**
     * Writes each of the five keys into its value text, and a missing or empty value shows "0".
     * For example, {1: "120"} shows "120" on seat 1 and "0" on seats 0, 2, 3 and the host.
     */
    public void setValues(HashMap<Integer, String> values) {
        if (!isShowing) {
            return;
        }
        loadRealView();
        // The map is kept by reference, not copied, and a null map is replaced by an empty one so
        // the loop below can read it.
        mMicValues = values;
        if (mMicValues == null) {
            mMicValues = new HashMap<>();
        }
        for (int i = 0; i < getMaxIndex(); i++) {
            setValue(i, mMicValues.get(i));
        }
    }

    /**
     * Position 4 is the host's value text. Hold instances and missing text views are skipped, and
     * positions above 4 do nothing.
     */
    private void setValue(int position, String value) {
        switch (position) {
            case 0: {
                if (!isHold && tv_micuser1_value != null) {
                    if (StringUtil.isEmptyOrNull(value)) {
                        tv_micuser1_value.setText(("0"));

                    } else {
                        tv_micuser1_value.setText(value);
                    }
                }

            }
            break;
            case 1: {
                if (!isHold && tv_micuser2_value != null) {
                    if (StringUtil.isEmptyOrNull(value)) {
                        tv_micuser2_value.setText(("0"));

                    } else {
                        tv_micuser2_value.setText(value);
                    }
                }
            }
            break;
            case 2: {
                if (!isHold && tv_micuser3_value != null) {
                    if (StringUtil.isEmptyOrNull(value)) {
                        tv_micuser3_value.setText(("0"));

                    } else {
                        tv_micuser3_value.setText(value);
                    }
                }
            }
            break;
            case 3: {
                if (!isHold && tv_micuser4_value != null) {
                    if (StringUtil.isEmptyOrNull(value)) {
                        tv_micuser4_value.setText(("0"));

                    } else {
                        tv_micuser4_value.setText(value);
                    }
                }
            }
            break;
            case 4: {
                if (!isHold && tv_zhuchi_value != null) {
                    if (StringUtil.isEmptyOrNull(value)) {
                        tv_zhuchi_value.setText(("0"));

                    } else {
                        tv_zhuchi_value.setText(value);
                    }
                }
            }
            break;
        }
    }


    /**
     * 设置麦位用户数据
     *
     * @param users
     */
    public void setUsers(HashMap<Integer, MicStatusInfo.User> users, HashMap<Integer, String> statuses) {
        if (!isShowing) {
            return;
        }
        loadRealView();
        if (mMicUsers == null) {
            mMicUsers = new HashMap<>();
        }
        // Tracks whether the current user appears in any seat during this push. It stays false
        // when users is null, which counts as leaving the mic in the check below.
        boolean selfOnMic = false;
        if (users == null) {
            clearUsers();
            mMicUsers.clear();
        } else {
            // Every key 0–4 is overwritten, even with null, so mMicUsers mirrors the latest push
            // exactly.
            for (int i = 0; i < getMaxIndex(); i++) {
                MicStatusInfo.User oldUser = null;
                if (mMicUsers != null) {
                    oldUser = mMicUsers.get(i);
                }
                MicStatusInfo.User newUser = users.get(i);
                mMicUsers.put(i, newUser);

                if (newUser == null) {
                    // An empty seat is reset only when statuses is non-null and does not mark it
                    // locked, so a locked seat keeps its lock look. With statuses null the seat
                    // keeps its old look, even though mMicUsers now holds null for it.
                    if (statuses != null && !MicStatusInfo.isLock(statuses.get(i))) {
                        removeUser(i);
                    }
                } else {
                    if (newUser.userid.equals(UserCache.getInstance().getCache().userid)) {
                        selfOnMic = true;
                        selfIndex = i;
                    }
                    // Users are compared by userid only, so a changed nickname or avatar under the
                    // same id is not redrawn until the seat changes hands.
                    if (oldUser == null || !newUser.userid.equals(oldUser.userid)) {//用户数据有改变才替换
                        setUser(i, newUser);
                    }
                }
            }
        }

        if (!UserCache.getInstance().getCache().userid.equals(mZhuChiUserId)) {
            //只有不是主持人时，要判断麦上变化
            this.isOnMic = selfOnMic;
            // Example: the user was seated at the last push, so isLastOnMic is true, and is now
            // absent, so isOnMic becomes false. A normal view then calls
            // onSelfStautsChange(false), and a hold view takes the user off the mic through
            // RoomService or FloatActionController. Joining a seat on a hold view triggers no
            // call.
            if (isLastOnMic != isOnMic) {//发生了状态改变,才更新
                if (isHold) {//view是否hold住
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
     * 获取主持人userid
     *
     * @return
     */
    public String getZhuChiUserid() {
        return mZhuChiUserId;
    }

    /**
     * True when a host id is set; null or empty counts as no host.
     */
    public boolean hasZhuChi() {
        return !StringUtil.isEmptyOrNull(mZhuChiUserId);
    }

    /**
     * Stores the host and reacts only when the current user becomes or stops being the host.
     * Becoming host counts as on the mic and losing it as off the mic. Example: current id "7",
     * old host "7", new host null gives before true and after false, so a normal view reports
     * onSelfStautsChange(false).
     */
    public void setZhuChi(String userid, String usernumber) {
        // The cached user's id is the receiver of equals, so a null host id simply compares false.
        boolean before = UserCache.getInstance().getCache().userid.equals(mZhuChiUserId);
        this.mZhuChiUserId = userid;
        this.mZhuChiUserNumber = usernumber;
        boolean after = UserCache.getInstance().getCache().userid.equals(mZhuChiUserId);
        if (before != after) {
            isOnMic = after;
            if (isHold) {
                if (!after) {
                    if (RoomService.valied()) {
                        RoomService.getInstance().xiaMaiSelf();
                    } else {
                        FloatActionController.getInstance().xiaMaiSelf();
                    }
                }
            } else {
                if (listener != null) {
                    listener.onSelfStautsChange(after);
                }
            }
            isLastOnMic = after;
        }
    }

    /**
     * Clears the host identity first, which may report the current user leaving the mic. It then
     * resets the host seat to the default seat bitmap with no name and a hidden value.
     */
    public void clearZhuChi() {
        setZhuChi(null, null);
        if (isHold) {
            return;
        }
        ImageUtil.clearTag(iv_zhuchi_avatar);
        iv_zhuchi_avatar.setNeedXfer(false);
        iv_zhuchi_avatar.setImageBitmap(mDSeatBM);

        tv_zhuchi_name.setText("");

        if (zhuchi_valueLL != null) {
            zhuchi_valueLL.setVisibility(INVISIBLE);
        }
    }

    /**
     * The avatar URL is built by NetConfig.getAvatar from the stored host id, so setZhuChi must
     * run before this; setUser case 4 keeps that order.
     */
    public void showZhuChiInfo(String avatar, String name) {
        if (isHold) {
            return;
        }
        loadRealView();
        iv_zhuchi_avatar.setVisibility(VISIBLE);
        iv_zhuchi_avatar.setNeedXfer(true);
        ImageUtil.showUrl(getContext(), iv_zhuchi_avatar, NetConfig.getAvatar(this.mZhuChiUserId, avatar));
        tv_zhuchi_name.setText(name);
        if (zhuchi_valueLL != null) {
            zhuchi_valueLL.setVisibility(VISIBLE);
        }
    }

    /**
     * Draws a user into seats 0–3 with the name, the URL avatar and a visible value, and stops any
     * wave, since waves are driven by statuses. Position 4 records the host identity through
     * setZhuChi even on a hold instance, and draws the host seat only on a normal one.
     */
    private void setUser(int position, MicStatusInfo.User user) {
        switch (position) {
            case 0: {
                if (!isHold) {
                    tv_micuser1_name.setText(user.nickname);
                    iv_micuser1_avatar.setNeedXfer(true);
                    ImageUtil.showUrl(getContext(), iv_micuser1_avatar, user.getAvatar());
                    stopShengBo(0);
                    if (micuser1_valueLL != null) {
                        micuser1_valueLL.setVisibility(VISIBLE);
                    }
                }
            }
            break;
            case 1: {
                if (!isHold) {
                    tv_micuser2_name.setText(user.nickname);
                    iv_micuser2_avatar.setNeedXfer(true);
                    ImageUtil.showUrl(getContext(), iv_micuser2_avatar, user.getAvatar());
                    stopShengBo(1);
                    if (micuser2_valueLL != null) {
                        micuser2_valueLL.setVisibility(VISIBLE);
                    }
                }
            }
            break;
            case 2: {
                if (!isHold) {
                    tv_micuser3_name.setText(user.nickname);
                    iv_micuser3_avatar.setNeedXfer(true);
                    ImageUtil.showUrl(getContext(), iv_micuser3_avatar, user.getAvatar());
                    stopShengBo(2);
                    if (micuser3_valueLL != null) {
                        micuser3_valueLL.setVisibility(VISIBLE);
                    }
                }
            }
            break;
            case 3: {
                if (!isHold) {
                    tv_micuser4_name.setText(user.nickname);
                    iv_micuser4_avatar.setNeedXfer(true);
                    ImageUtil.showUrl(getContext(), iv_micuser4_avatar, user.getAvatar());
                    stopShengBo(3);
                    if (micuser4_valueLL != null) {
                        micuser4_valueLL.setVisibility(VISIBLE);
                    }
                }
            }
            break;
            case 4: {
                setZhuChi(user.userid, user.usernumber);
                if (!isHold) {
                    showZhuChiInfo(user.getAvatar(), user.nickname);
                    stopShengBo(4);
                }
            }
            break;
        }
    }

    /**
     * Returns a seat to the default bitmap and empty-seat label. Position 4 clears the host
     * identity, including on a hold instance, where clearZhuChi returns right after setZhuChi.
     */
    private void removeUser(int position) {
        switch (position) {
            case 0: {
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
            }
            break;
            case 1: {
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
            }
            break;
            case 2: {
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
            }
            break;
            case 3: {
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
            }
            break;
            case 4: {
                clearZhuChi();
                if (!isHold) {
                    stopShengBo(4);
                }
            }
            break;
        }
    }

    /**
     * Resets seats 0–3 only; the host seat is left as it is.
     */
    private void clearUsers() {
        removeUser(0);
        removeUser(1);
        removeUser(2);
        removeUser(3);
    }


    /**
     * Starts a seat's wave only when mMicUsers has a user at that position, otherwise it stops it.
     * The AnimationDrawable is fetched from the view on the first start after a release and reused
     * on later starts.
     */
    public void startShengBo(int position) {
        if (isHold) {
            return;
        }
        loadRealView();
        if (mMicUsers == null) {
            stopShengBo(position);
            return;
        }
        MicStatusInfo.User user = mMicUsers.get(position);
        if (user == null) {
            stopShengBo(position);
            return;
        }
        switch (position) {
            case 0: {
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
            }
            break;
            case 1: {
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
            }
            break;
            case 2: {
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
            }
            break;
            case 3: {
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
            }
            break;
            case 4: {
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
            }
            break;
        }
    }

    /**
     * Stops and hides a seat's wave only if its voicing flag is set. The flag is cleared even when
     * no drawable has been fetched yet.
     */
    public void stopShengBo(int position) {
        if (isHold) {
            return;
        }
        loadRealView();
        switch (position) {
            case 0: {
                if (!isUser1Voicing) {
                    return;
                }
                isUser1Voicing = false;
                if (user1ShengBo != null) {
                    user1ShengBo.stop();
                    iv_micuser1_shengbo.setVisibility(INVISIBLE);
                }
            }
            break;
            case 1: {
                if (!isUser2Voicing) {
                    return;
                }
                isUser2Voicing = false;
                if (user2ShengBo != null) {
                    user2ShengBo.stop();
                    iv_micuser2_shengbo.setVisibility(INVISIBLE);
                }
            }
            break;
            case 2: {
                if (!isUser3Voicing) {
                    return;
                }
                isUser3Voicing = false;
                if (user3ShengBo != null) {
                    user3ShengBo.stop();
                    iv_micuser3_shengbo.setVisibility(INVISIBLE);
                }
            }
            break;
            case 3: {
                if (!isUser4Voicing) {
                    return;
                }
                isUser4Voicing = false;
                if (user4ShengBo != null) {
                    user4ShengBo.stop();
                    iv_micuser4_shengbo.setVisibility(INVISIBLE);
                }
            }
            break;
            case 4: {
                if (!isZhuChiVoicing) {
                    return;
                }
                isZhuChiVoicing = false;
                if (zhuchiShengBo != null) {
                    zhuchiShengBo.stop();
                    iv_zhuchi_shengbo.setVisibility(INVISIBLE);
                }
            }
            break;

        }
    }


    private void showMute(int position) {

    }

    /**
     * The number of seat keys handled by setUsers, setMicStatuses and setValues: 0–3 for users and
     * 4 for the host.
     */
    public int getMaxIndex() {
        return 5;
    }


    /**
     * Callbacks with empty default bodies, so a caller overrides only the ones it needs. Leaving
     * the mic and muting on a hold instance bypass these and go to RoomService or
     * FloatActionController.
     */
    public static class Listener {
        /**
         * 点击麦位
         *
         * @param userid
         */
        public void onClickUser(String userid, boolean isLock, boolean isMute, int position) {

        }

        /**
         * 点击送礼
         */
        public void onClickUserValue(int position) {

        }

        /**
         * Receives the stored host id and number, both null when no host is set.
         */
        public void onClickZhuChi(String userid, String userNumber) {

        }

        /**
         * 点击了守护按钮
         */
        public void onShowShouHu() {

        }

        /**
         * 自己的上下麦状态改变
         *
         * @param isOnMic
         */
        public void onSelfStautsChange(boolean isOnMic) {

        }

        /**
         * True when the current user's seat becomes muted, false when it becomes unmuted.
         */
        public void onSelfMuteChange(boolean isMute) {

        }
    }

    public void setListener(Listener l) {
        listener = l;
    }

    /**
     * 播放SVGA
     *
     * @param userid
     * @param svga
     */
    public void playEmojiSvga(String userid, final String svga) {
        // Nothing plays before the first setUsers has created mMicUsers.
        if (mMicUsers == null) {
            return;
        }
        loadRealView();
        // Walks keys 0 to size−1, which are the seat keys because setUsers stores all five. A user
        // stored at more than one seat plays on each of them.
        int size = mMicUsers.size();
        for (int i = 0; i < size; i++) {
            MicStatusInfo.User user = mMicUsers.get(i);
            if (user!=null &&userid.equals(user.userid)) {
                playSvga(i, svga);
            }
        }
    }

    /**
     * Needed for the Lottie path of playSvga, which posts to this activity's UI thread; without
     * it, Lottie emoji do nothing.
     */
    public void initActivity(BaseActivity activity) {
        this.mActivity = activity;
    }

    /**
     * Chooses the player by what the layout contains. If the SVGA host view exists, the asset is
     * decoded by a shared SVGAParser and played through the seat's cached completion. Otherwise,
     * if the Lottie host view exists, the same name is played as a Lottie animation asset.
     */
    private void playSvga(final int position, final String svga) {
        if (isHold) {
            return;
        }
        if (svga_emoji_zhuchi != null) {
            if (mSVGAParser == null) {
                mSVGAParser = new SVGAParser(getContext());
            }
            SVGAParser.ParseCompletion parseCompletion = null;
            switch (position) {
                case 0: {
                    parseCompletion = newParseCompletionUser1();
                }
                break;
                case 1: {
                    parseCompletion = newParseCompletionUser2();
                }
                break;
                case 2: {
                    parseCompletion = newParseCompletionUser3();
                }
                break;
                case 3: {
                    parseCompletion = newParseCompletionUser4();
                }
                break;
                case 4: {
                    parseCompletion = newParseCompletionZhuChi();
                }
                break;

            }

            if (parseCompletion != null) {
                // Decodes the named asset from the app assets; the seat's completion starts the
                // animation once parsing finishes.
                mSVGAParser.decodeFromAssets(svga, parseCompletion);
            }
        } else if (lot_emoji_zhuchi != null) {
            if (mActivity != null) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        switch (position) {
                            case 0: {
                                lot_emoji_user1.setAnimation(svga);
                                // A repeat count of 2 plays the animation three times in all.
                                lot_emoji_user1.setRepeatCount(2);
                                lot_emoji_user1.playAnimation();
                            }
                            break;
                            case 1: {
                                lot_emoji_user2.setAnimation(svga);
                                lot_emoji_user2.setRepeatCount(2);
                                lot_emoji_user2.playAnimation();
                            }
                            break;
                            case 2: {
                                lot_emoji_user3.setAnimation(svga);
                                lot_emoji_user3.setRepeatCount(2);
                                lot_emoji_user3.playAnimation();
                            }
                            break;
                            case 3: {
                                lot_emoji_user4.setAnimation(svga);
                                lot_emoji_user4.setRepeatCount(2);
                                lot_emoji_user4.playAnimation();
                            }
                            break;
                            case 4: {
                                lot_emoji_zhuchi.setAnimation(svga);
                                lot_emoji_zhuchi.setRepeatCount(2);
                                lot_emoji_zhuchi.playAnimation();

                            }
                            break;
                        }
                    }
                });
            }

        }
    }

    /**
     * Creates, once, the host completion, which plays the decoded item for three loops and clears
     * the view after it stops. Decode errors are ignored, so a bad asset just shows nothing.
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
     * Same as the host completion but targets seat 0's SVGA view.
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
     * Same as the host completion but targets seat 1's SVGA view.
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
     * Same as the host completion but targets seat 2's SVGA view.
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
     * Same as the host completion but targets seat 3's SVGA view.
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
}
