/*
 * Draws and updates the mic seats of an audio room: seat indexes below the seat-array length map
 * to seat bindings (four in the single-live layout, eight otherwise), index 8 is the ZhuChi seat
 * and index 9 is the boss seat. A caller calls show, then pushes room state through setUsers,
 * setMicStatuses and setValues. Each of these compares the new maps with cached ones and redraws
 * only the seats that changed. The layout is inflated on first need, and bitmaps are decoded from
 * resources on demand and recycled in release. A held copy from cloneForHold keeps the seat state
 * without any views and sends own-seat changes to RoomService or FloatActionController instead of
 * the listener. Clicks on seats, values and the ZhuChi avatar go to a Listener with the seat
 * index.
 */
package com.bratetix.commonapp.module.room.extra.likeyy.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.databinding.LayoutAudiouserViewBinding;
import com.bratetix.commonapp.databinding.VAudioUserBinding;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.extra.audio.userview.control.VoiceUserViewControl;
import com.bratetix.commonapp.module.room.viewer.audio.FloatActionController;
import com.bratetix.commonapp.pojo.room.RoomInfo;
import com.bratetix.commonapp.util.APNGUtils;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.live.entity.MicStatusInfo;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.HashMap;

import lib.util.BitmapUtil;
import lib.util.StringUtil;

/**
 * Acts as its own click listener for every seat view, so all taps are resolved to a seat index in
 * onClick.
 */
public class AudioAUserView extends ConstraintLayout implements View.OnClickListener {

    /**
     * Parsed by getZhuChiIndex; the rest of the class hard-codes 8 for this seat, so changing this
     * string affects only the offline-placeholder check in setUsers.
     */
    public static String ZHUCHI_POSITION = "8";

    private LayoutAudiouserViewBinding mBinding;
    /**
     * Seat bindings in index order, built in init from isSingleLive; a held copy gets an empty
     * array, so every loop and bounds check over it does nothing.
     */
    private VAudioUserBinding[] subBinding;

    /**
     * Drawable resource ids from the XML attributes; they stay 0 with the one-argument
     * constructor, and any value of 0 or below skips that border.
     */
    private int mZhuChiBorId;
    private int mUser1BorId;
    private int mUser8BorId;
    private int mUser8EmptyId;
    /**
     * When true, getMaxIndex returns 8, so the update loops stop before the ZhuChi seat at index
     * 8.
     */
    private boolean useZhuChiExtra;


    /**
     * Bitmaps decoded lazily by the check methods, which decode again when a bitmap is null or
     * recycled, and recycled by release.
     */
    private Bitmap mZhuChiBorBM;
    private Bitmap mUser1BorBM;
    private Bitmap mBossBorBM;
    private Bitmap mUser8OnBorBM;
    private Bitmap mLockBM;
    private Bitmap mAnchorOffBM;

    private Bitmap mDSeatBM; //默认的空位
    private Bitmap mUser8SeatBM; //boss空位

    /**
     * Non-null once init has inflated the layout; loadRealView and release use it as the "already
     * inflated" flag.
     */
    private View realView;
    private ConstraintLayout zhuchiCL;
    private View v_realbottom;
    private AnimationImageView iv_zhuchi_shengbo;
    private ShengBoImageView iv_zhuchi_shengbo_alpha;
    private AvatarView iv_zhuchi_avatar;
    private ImageView iv_zhuchi_bor;
    private ImageView iv_zhuchi_status;
    private TextView tv_zhuchi_status;
    private TextView tv_zhuchi_name;
    private TextView tv_zhuchi_value;
    /**
     * Defaults to true from XML but stays false with the one-argument constructor, which does not
     * read attributes.
     */
    private boolean mAnchorOfflineEnable;
    private SVGAImageView svga_emoji_zhuchi;

    private ConstraintLayout bossCL;
    private AnimationImageView iv_boss_shengbo;
    private ShengBoImageView iv_boss_shengbo_alpha;
    private AvatarView iv_boss_avatar;
    private ImageView iv_boss_bor;
    private ImageView iv_boss_novoice;
    private TextView tv_boss_name;
    private TextView tv_boss_value;
    private LottieAnimationView lot_emoji_boss;
    private SVGAImageView svga_emoji_boss;
    private BaseActivity mActivity;

    /**
     * Always true here, so the XML constructors return before init and leave inflation to
     * loadRealView.
     */
    private boolean lazyLoad = true;
    private LinearLayout zhuchi_valueLL;

    private Listener listener;
    private VoiceUserViewControl controlView;
    /**
     * Set by show and cleared by hide; setUsers, setMicStatuses and setValues return at once while
     * it is false.
     */
    private boolean isShowing = false;

    /**
     * isLastOnMic holds the own on-mic state already reported, so setUsers and setZhuChi notify
     * only when isOnMic actually flips.
     */
    private boolean isLastOnMic = false;
    private boolean isOnMic = false;
    private boolean isCanMic = true;


    private boolean isVoicing = false;
    /**
     * The last index where setUsers found the own user id; it is not reset when the user leaves a
     * seat, and it is 0 before any match.
     */
    private int selfIndex;
    private boolean mNeedBossMic;
    private boolean isHold;
    /**
     * Read only by init, so it must be set through the three-argument setUsers before the first
     * inflation to pick the four-seat layout.
     */
    private boolean isSingleLive = false;

    /**
     * Reads no attributes, so the resource ids are 0 and every boolean flag, including
     * mAnchorOfflineEnable, is false.
     */
    public AudioAUserView(Context context) {
        super(context);
        setVisibility(INVISIBLE);
    }

    /**
     * Reads attributes, then defers init because lazyLoad is true.
     */
    public AudioAUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);

        if (lazyLoad) {
            setVisibility(INVISIBLE);
            return;
        }
        init();
    }

    public AudioAUserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        if (lazyLoad) {
            setVisibility(INVISIBLE);
            return;
        }
        init();
    }

    public AudioAUserView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        if (lazyLoad) {
            setVisibility(INVISIBLE);
            return;
        }
        init();
    }

    /**
     * With init true this behaves like the one-argument constructor; with false it builds a held
     * copy that loadRealView never inflates.
     */
    public AudioAUserView(Context context, boolean init) {
        super(context);
        if (init) {
            setVisibility(INVISIBLE);
        } else {
            isHold = true;
            subBinding = new VAudioUserBinding[0];
        }
    }

    /**
     * Copies the seat state into a new held view. The three maps are assigned by reference, so
     * clearing them in hide on either view empties both. The listener, room info, control view and
     * attribute flags are not carried over, so the copy has useZhuChiExtra, mNeedBossMic and
     * mAnchorOfflineEnable all false.
     */
    public AudioAUserView cloneForHold() {
        AudioAUserView audioUserView = new AudioAUserView(getContext(), false);
        audioUserView.isShowing = isShowing;
        audioUserView.isLastOnMic = isLastOnMic;
        audioUserView.isOnMic = isOnMic;
        audioUserView.isCanMic = isCanMic;
        audioUserView.isVoicing = isVoicing;
        audioUserView.selfIndex = selfIndex;
        audioUserView.mMicStatuses = mMicStatuses;
        audioUserView.mMicUsers = mMicUsers;
        audioUserView.mZhuChiUserId = mZhuChiUserId;
        audioUserView.mZhuChiUserNumber = mZhuChiUserNumber;
        audioUserView.mMicValues = mMicValues;
        return audioUserView;
    }

    /**
     * Writes this view's state into the given view, the reverse of cloneForHold; mMicStatuses and
     * mMicUsers are not written, so the target keeps its own maps.
     */
    public void cloneFromHold(AudioAUserView audioUserView) {
        audioUserView.isShowing = isShowing;
        audioUserView.isLastOnMic = isLastOnMic;
        audioUserView.isOnMic = isOnMic;
        audioUserView.isCanMic = isCanMic;
        audioUserView.isVoicing = isVoicing;
        audioUserView.selfIndex = selfIndex;
        audioUserView.mZhuChiUserId = mZhuChiUserId;
        audioUserView.mZhuChiUserNumber = mZhuChiUserNumber;
        audioUserView.mMicValues = mMicValues;
    }

    /**
     * Called only from the XML constructors, before the lazyLoad check.
     */
    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.AudioAUserView, defStyleAttr, defStyleRes);
        // A missing resource gives -1 and a missing flag gives the default shown; ids of 0 or
        // below skip the matching border bitmap.
        mZhuChiBorId = a.getResourceId(R.styleable.AudioAUserView_audioauserview_zhu_chi_bor_id, -1);
        mUser1BorId = a.getResourceId(R.styleable.AudioAUserView_audioauserview_user1_bor_id, -1);
        mUser8BorId = a.getResourceId(R.styleable.AudioAUserView_audioauserview_user8_bor_id, -1);
        mUser8EmptyId = a.getResourceId(R.styleable.AudioAUserView_audioauserview_user8_empty_id, -1);
        useZhuChiExtra = a.getBoolean(R.styleable.AudioAUserView_audioauserview_use_zhu_chi_extra, false);
        mAnchorOfflineEnable = a.getBoolean(R.styleable.AudioAUserView_audioauserview_anchor_offline_enable, true);
        mNeedBossMic = a.getBoolean(R.styleable.AudioAUserView_audioauserview_need_boss_mic, false);

        // The TypedArray must not be read after recycle, so every value is copied into a field
        // first.
        a.recycle();
    }

    /**
     * Controls the offline ZhuChi placeholder in setUsers, the offline label in showZhuChiInfo and
     * the count in getMaxIndexCheckOffRoomer.
     */
    public boolean isAnchorOfflineEnable() {
        return mAnchorOfflineEnable;
    }

    /**
     * show, the set methods, showZhuChiInfo, the ShengBo start and stop methods and playEmojiSvga
     * call this before touching views.
     */
    private void loadRealView() {
        // Any exception from init is dropped. realView is assigned right after inflation, so a
        // failure after that point is not retried, and views bound later may stay null. A held
        // copy is never inflated.
        if (realView == null && !isHold) {
            try {
                init();
            } catch (Exception e) {
            }
        }
    }

    private void init() {
        isHold = false;

        // With a root and attachToRoot true, inflate returns the root, so realView is this view
        // and the later findViewById calls search its new children.
        View realView = LayoutInflater.from(getContext()).inflate(R.layout.layout_audiouser_view, this, true);

        this.realView = realView;

        mBinding = LayoutAudiouserViewBinding.bind(realView);

        // The single-live layout shows four seats from the B group; otherwise eight seats from the
        // A group are used. The unused group is set GONE.
        if (isSingleLive) {
            subBinding = new VAudioUserBinding[]{mBinding.micuserB1, mBinding.micuserB2, mBinding.micuserB3, mBinding.micuserB4};
            mBinding.micuserALayout.setVisibility(GONE);
            mBinding.micuserBLayout.setVisibility(VISIBLE);
        } else {
            subBinding = new VAudioUserBinding[]{mBinding.micuser1CL, mBinding.micuser2CL, mBinding.micuser3CL, mBinding.micuser4CL, mBinding.micuser5CL, mBinding.micuser6CL, mBinding.micuser7CL, mBinding.micuser8CL};
            mBinding.micuserALayout.setVisibility(VISIBLE);
            mBinding.micuserBLayout.setVisibility(GONE);
        }

        // Seat labels are 1-based: index 0 shows "1" and index 7 shows "8".
        for (int i = 0; i < subBinding.length; i++) {
            subBinding[i].tvMicNum.setText(String.valueOf(i + 1));
        }


        zhuchiCL = realView.findViewById(R.id.zhuchiCL);

        iv_zhuchi_shengbo = realView.findViewById(R.id.iv_zhuchi_shengbo);
        iv_zhuchi_avatar = realView.findViewById(R.id.iv_zhuchi_avatar);
        iv_zhuchi_bor = realView.findViewById(R.id.iv_zhuchi_bor);
        iv_zhuchi_status = realView.findViewById(R.id.iv_zhuchi_status);
        tv_zhuchi_status = realView.findViewById(R.id.tv_zhuchi_status);
        tv_zhuchi_name = realView.findViewById(R.id.tv_zhuchi_name);
        tv_zhuchi_value = realView.findViewById(R.id.tv_zhuchi_value);
        zhuchi_valueLL = realView.findViewById(R.id.zhuchi_value_LL);
        svga_emoji_zhuchi = realView.findViewById(R.id.svga_emoji_zhuchi);

        bossCL = realView.findViewById(R.id.bossCL);
        iv_boss_shengbo = realView.findViewById(R.id.iv_boss_shengbo);
        iv_boss_shengbo_alpha = realView.findViewById(R.id.iv_boss_shengbo_alpha);
        iv_boss_avatar = realView.findViewById(R.id.iv_boss_avatar);
        iv_boss_bor = realView.findViewById(R.id.iv_boss_bor);
        iv_boss_novoice = realView.findViewById(R.id.iv_boss_novoice);
        tv_boss_name = realView.findViewById(R.id.tv_boss_name);
        tv_boss_value = realView.findViewById(R.id.tv_boss_value);
        svga_emoji_boss = realView.findViewById(R.id.svga_emoji_boss);

        v_realbottom = realView.findViewById(R.id.v_realbottom);

        // Skipped while lazyLoad is true; the constructors already set INVISIBLE.
        if (!lazyLoad) {
            setVisibility(INVISIBLE);
        }
        iv_zhuchi_avatar.setOnClickListener(this);
        // findViewById returns null for ids the layout lacks, so these listeners are attached only
        // when the view exists.
        if (bossCL != null) {
            bossCL.setOnClickListener(this);
        }

        for (int i = 0; i < subBinding.length; i++) {
            subBinding[i].getRoot().setOnClickListener(this);
            subBinding[i].tvMicuserValue.setOnClickListener(this);
        }
        if (tv_zhuchi_value != null) {
            tv_zhuchi_value.setOnClickListener(this);
        }
        if (tv_boss_value != null) {
            tv_boss_value.setOnClickListener(this);
        }

    }

    /**
     * Seat roots and value texts are matched by identity first. A root click reports its index and
     * returns. A value click reports its index, then continues into the id switch below.
     */
    @Override
    public void onClick(View view) {

        for (int i = 0; i < subBinding.length; i++) {
            if (view == subBinding[i].getRoot()) {
                onClickPosition(i);
                return;
            } else if (view == subBinding[i].tvMicuserValue) {
                onClickValue(i);
            }
        }

        switch (view.getId()) {
            // Reports whatever ZhuChi id and number setZhuChi last stored, which may be null.
            case R.id.iv_zhuchi_avatar: {
                if (listener != null) {
                    listener.onClickZhuChi(mZhuChiUserId, mZhuChiUserNumber);
                }
                break;
            }
            case R.id.bossCL: {
                onClickPosition(9);
                break;
            }
            case R.id.tv_zhuchi_value:
                onClickValue(8);
                break;
            case R.id.tv_boss_value: {
                onClickValue(9);
                break;
            }
        }
    }

    /**
     * Falls back to this view before inflation or when the layout has no v_realbottom.
     */
    public View getBottomView() {
        if (v_realbottom == null) {
            return this;
        }
        return v_realbottom;
    }

    private void onClickValue(int index) {
        if (listener != null) {
            listener.onClickUserValue(index);
        }
    }

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * Decodes once and decodes again after release has recycled the bitmap.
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
     * isShowing is set before the hold check, so a held copy also accepts later updates. The steps
     * that follow reset every seat to its empty look. The ZhuChi avatar gets the default seat
     * bitmap, the boss seat gets that bitmap with its placeholder text, and each seat gets the
     * wait text with its number and mute icon hidden.
     */
    public void show() {
        isShowing = true;
        if (isHold) {
            return;
        }
        loadRealView();
        // Applied only when the XML supplied a ZhuChi border resource.
        if (mZhuChiBorId > 0) {
            if (mZhuChiBorBM == null || mZhuChiBorBM.isRecycled()) {
                mZhuChiBorBM = BitmapUtil.resToBitmap(getResources(), mZhuChiBorId);
            }
            iv_zhuchi_bor.setImageBitmap(mZhuChiBorBM);
        }
        checkUser1BorBM();
        tv_zhuchi_name.setText("");
        checkDefaultSeatBM();
        ImageUtil.clearTag(iv_zhuchi_avatar);
        // Placeholder bitmaps are shown with setNeedXfer(false), and URL avatars with true in
        // setUser and showZhuChiInfo.
        iv_zhuchi_avatar.setNeedXfer(false);
        iv_zhuchi_avatar.setImageBitmap(mDSeatBM);

        if (bossCL != null) {
            checkBossBorBM();
            iv_boss_avatar.setNeedXfer(false);
            iv_boss_avatar.setImageBitmap(mDSeatBM);
            iv_boss_bor.setImageBitmap(mBossBorBM);
            tv_boss_name.setText(getResources().getString(R.string.AUDIOROOM_txt_1));
        }

        checkUser8SeatBM();
        checkUser8OnBorBM();
        for (VAudioUserBinding userBinding : subBinding) {
            userBinding.ivMicuserAvatar.setNeedXfer(false);
            userBinding.ivMicuserAvatar.setImageBitmap(mDSeatBM);
            userBinding.tvMicuserName.setText(getResources().getString(R.string.AUDIOROOM_txt_mic_wait));
            userBinding.ivMicuserNovoice.setVisibility(INVISIBLE);
            userBinding.tvMicNum.setVisibility(GONE);
        }

        // Index 7 of the eight-seat layout shows mUser8SeatBM instead of the default seat; in the
        // four-seat layout this binding is hidden.
        mBinding.micuser8CL.ivMicuserAvatar.setImageBitmap(mUser8SeatBM);
        setVisibility(VISIBLE);
    }

    private void checkDefaultSeatBM() {
        if (isHold) {
            return;
        }
        if (mDSeatBM == null || mDSeatBM.isRecycled()) {
            mDSeatBM = BitmapUtil.resToBitmap(getResources(), R.drawable.de_seat);
        }
    }


    /**
     * micuser1CL is index 0 of the eight-seat layout, so this border goes on the first seat.
     */
    private void checkUser1BorBM() {
        if (isHold) {
            return;
        }
        if (mUser1BorId > 0) {
            if (mUser1BorBM == null || mUser1BorBM.isRecycled()) {
                mUser1BorBM = BitmapUtil.resToBitmap(getResources(), mUser1BorId);
            }
            mBinding.micuser1CL.ivMicuserBor.setImageBitmap(mUser1BorBM);
        }
    }

    private void checkUser8SeatBM() {
        if (isHold) {
            return;
        }
        if (mUser8SeatBM == null || mUser8SeatBM.isRecycled()) {
            mUser8SeatBM = BitmapUtil.resToBitmap(getResources(), R.drawable.icon_audio_boss);
        }
    }


    /**
     * Puts the mUser8BorId border on index 7 of the eight-seat layout, the same seat that show
     * gives mUser8SeatBM.
     */
    private void checkUser8OnBorBM() {
        if (isHold) {
            return;
        }
        if (mUser8BorId > 0) {
            if (mUser8OnBorBM == null || mUser8OnBorBM.isRecycled()) {
                mUser8OnBorBM = BitmapUtil.resToBitmap(getResources(), mUser8BorId);
            }
            mBinding.micuser8CL.ivMicuserBor.setImageBitmap(mUser8OnBorBM);
        }
    }

    public void hide() {
        hide(false);
    }

    /**
     * Clears the cached user and status maps, then reports that the own user left unless the own
     * id is the stored ZhuChi id. A null ZhuChi id never matches, so it reports then too. The
     * report is sent whether or not the user was on a seat. A held copy calls xiaMaiSelf; a live
     * view calls onSelfStautsChange(false), skipped when isVideoCall is true.
     */
    public void hide(boolean isVideoCall) {
        isShowing = false;
        if (mMicStatuses != null) {
            mMicStatuses.clear();
        }
        if (mMicUsers != null) {
            mMicUsers.clear();
        }
        if (!UserCache.getInstance().getCache().userid.equals(mZhuChiUserId)) {
            if (isHold) {
                if (RoomService.valied()) {
                    RoomService.getInstance().xiaMaiSelf();
                } else {
                    FloatActionController.getInstance().xiaMaiSelf();
                }
            } else {
                if (listener != null && isVideoCall == false) {
                    listener.onSelfStautsChange(false);
                }
            }
        }
        // Reset so the next setUsers that finds the own user on a seat reports the change again.
        isLastOnMic = false;
        if (!isHold) {
            setVisibility(INVISIBLE);
        }
        release();
    }

    /**
     * Does nothing for a held copy or before inflation. Each image view is emptied before its
     * bitmap is recycled, since Android throws when a view draws a recycled bitmap. show decodes
     * every bitmap again through the check methods.
     */
    public void release() {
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
        {
            if (bossCL != null) {
                iv_boss_bor.setImageBitmap(null);
                if (mBossBorBM != null) {
                    if (!mBossBorBM.isRecycled()) {
                        mBossBorBM.recycle();
                    }
                    mBossBorBM = null;
                }
                ImageUtil.clearTag(iv_boss_avatar);
                iv_boss_avatar.setImageBitmap(null);
            }
            for (VAudioUserBinding userBinding : subBinding) {
                ImageUtil.clearTag(userBinding.ivMicuserAvatar);
                userBinding.ivMicuserAvatar.setImageBitmap(null);
                userBinding.ivMicuserNovoice.setImageBitmap(null);
                userBinding.ivMicuserShengbo.releaseDrawable();
            }

            if (mUser1BorBM != null) {
                if (!mUser1BorBM.isRecycled()) {
                    mUser1BorBM.recycle();
                }
                mUser1BorBM = null;
            }
            if (mDSeatBM != null) {
                if (!mDSeatBM.isRecycled()) {
                    mDSeatBM.recycle();
                }
                mDSeatBM = null;
            }
            if (mUser8OnBorBM != null) {
                if (!mUser8OnBorBM.isRecycled()) {
                    mUser8OnBorBM.recycle();
                }
                mUser8OnBorBM = null;
            }


            if (mUser8SeatBM != null) {
                if (!mUser8SeatBM.isRecycled()) {
                    mUser8SeatBM.recycle();
                }
                mUser8SeatBM = null;
            }
            if (mLockBM != null) {
                if (!mLockBM.isRecycled()) {
                    mLockBM.recycle();
                }
                mLockBM = null;
            }

            if (iv_zhuchi_shengbo != null) {
                iv_zhuchi_shengbo.releaseDrawable();
            }
            if (iv_boss_shengbo != null) {
                iv_boss_shengbo.releaseDrawable();
            }
            // Resetting the voicing flags lets the next startShengBo restart animations that
            // releaseDrawable has just cleared.
            userVoicing = new boolean[8];
            isZhuChiVoicing = false;
            isBossVoicing = false;
        }
        if (iv_zhuchi_status != null) {
            iv_zhuchi_status.setImageBitmap(null);
            clearAnchorOffBM();
        }


    }

    /**
     * With no maps cached yet, the listener gets a null user id and isLock and isMute false.
     */
    private void onClickPosition(int position) {
        if (isHold) {
            return;
        }
        if (listener != null) {
            String userid = null;
            boolean isLock = false;
            boolean isMute = false;
            if (mMicUsers != null) {
                MicStatusInfo.User user = mMicUsers.get(position);
                if (user != null) {
                    userid = user.userid;
                }
            }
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

    /**
     * Revoking the mic also clears isVoicing; granting it does not set isVoicing.
     */
    public void setCanMic(boolean canMic) {
        isCanMic = canMic;
        if (!isCanMic) {
            setVoicing(false);
        }
    }

    public boolean isOnMic() {
        return isOnMic;
    }

    public String getSelfIndex() {
        return String.valueOf(selfIndex);
    }

    /**
     * Integer.valueOf throws NumberFormatException for a non-numeric position; returns false
     * before any statuses arrive.
     */
    public boolean isLock(String position) {
        int index = Integer.valueOf(position);
        if (mMicStatuses == null) {
            return false;
        }
        boolean isLock = MicStatusInfo.isLock(mMicStatuses.get(index));
        return isLock;
    }


    /**
     * Seat index to status string, created on first setMicStatuses; a held copy from cloneForHold
     * shares this map.
     */
    private HashMap<Integer, String> mMicStatuses;
    private HashMap<Integer, MicStatusInfo.User> mMicUsers;

    /**
     * The own seat is found from mMicUsers, so setUsers must run first for the own mute handling
     * to fire. A null map restores indexes 0 to 7 and clears the cache. Otherwise each index below
     * getMaxIndex is compared with its old status. MicStatusInfo.shouldIgnore skips an index
     * without storing it. A null status restores the seat, and an unchanged one is left alone. A
     * changed one drives the voice animation, the mute icon and the lock image in that order.
     */
    public void setMicStatuses(HashMap<Integer, String> statuses) {
        if (!isShowing) {
            return;
        }
        loadRealView();
        if (mMicStatuses == null) {
            mMicStatuses = new HashMap<>();
        }
        if (statuses == null) {
            clearStatuses();
            mMicStatuses.clear();
        } else {
            for (int i = 0; i < getMaxIndex(); i++) {
                boolean isSelf = false;
                if (mMicUsers != null) {
                    MicStatusInfo.User user = mMicUsers.get(i);
                    if (user != null) {
                        if (user.userid.equals(UserCache.getInstance().getCache().userid)) {//就是自己
                            isSelf = true;
                        }
                    }
                }
                String oldStatus = mMicStatuses.get(i);
                String newStatus = statuses.get(i);
                if (MicStatusInfo.shouldIgnore(oldStatus, newStatus)) {
                    continue;
                }
                mMicStatuses.put(i, newStatus);
                if (newStatus == null) {
                    restoreStatus(i);
                } else {
                    {//相同的状态不处理
                        // A null old status falls through and is treated as changed.
                        if (oldStatus == null) {

                        } else {
                            if (oldStatus.equals(newStatus)) {
                                continue;
                            }
                        }
                    }
                    if (MicStatusInfo.isVoice(newStatus)) {
                        startShengBo(i);
                    } else {
                        stopShengBo(i);
                    }
                    // For the own seat this runs on every changed non-mute status, not only on a
                    // mute-to-unmute step, so onSelfMuteChange(false) may repeat.
                    if (MicStatusInfo.isMute(newStatus)) {
                        mutePosition(i);
                        if (isSelf) {
                            setCanMic(false);
                            // A held copy tells RoomService, or FloatActionController when
                            // RoomService.valied() is false, to mute the own mic instead of
                            // notifying the listener.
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

                        // Unlike the mute branch there is no held path here; a copy from
                        // cloneForHold has no listener, so only setCanMic runs.
                        if (isSelf) {
                            setCanMic(true);
                            if (listener != null) {
                                listener.onSelfMuteChange(false);
                            }
                        }
                    }

                    // Runs after the mute step, so a status that is both mute and lock shows the
                    // lock image with the mute icon hidden, because lockPosition calls
                    // unMutePosition. A voice status without lock skips unLockPosition and keeps
                    // the current avatar.
                    if (MicStatusInfo.isLock(newStatus)) {
                        lockPosition(i);
                    } else {
                        if (!MicStatusInfo.isVoice(newStatus)) {
                            unLockPosition(i);
                        }
                    }

                }
            }
        }
    }

    /**
     * Covers indexes 0 to 7 only. In the four-seat layout, indexes 4 to 7 match no branch in the
     * helpers and change nothing. The ZhuChi and boss seats are not restored here.
     */
    public void clearStatuses() {
        if (isHold) {
            return;
        }
        for (int i = 0; i < 8; i++) {
            restoreStatus(i);
        }
    }

    /**
     * Stops the animation, redraws the seat from mMicUsers (the user or an empty seat) and hides
     * the mute icon.
     */
    public void restoreStatus(int position) {
        if (isHold) {
            return;
        }
        stopShengBo(position);
        unLockPosition(position);
        unMutePosition(position);
    }

    private void checkLockBM() {
        if (isHold) {
            return;
        }
        if (mLockBM == null || mLockBM.isRecycled()) {
            mLockBM = BitmapUtil.resToBitmap(getResources(), R.drawable.audio_lock);
        }
    }

    /**
     * Handles the boss seat and the seat indexes. For index 8, or any index past the seats other
     * than 9, it only decodes the lock bitmap.
     */
    private void lockPosition(int position) {
        if (isHold) {
            return;
        }
        checkLockBM();
        if (position == 9) {
            tv_boss_name.setText(getResources().getString(R.string.AUDIOROOM_txt_1));
            ImageUtil.clearTag(iv_boss_avatar);
            iv_boss_avatar.setNeedXfer(false);
            iv_boss_avatar.setImageBitmap(mLockBM);
            stopShengBo(9);
            unMutePosition(9);
        } else if (position < subBinding.length) {
            VAudioUserBinding userBinding = subBinding[position];
            userBinding.tvMicNum.setVisibility(GONE);
            userBinding.tvMicuserName.setText(getResources().getString(R.string.AUDIOROOM_txt_mic_wait));
            ImageUtil.clearTag(userBinding.ivMicuserAvatar);
            userBinding.ivMicuserAvatar.setNeedXfer(false);
            userBinding.ivMicuserAvatar.setImageBitmap(mLockBM);
            stopShengBo(position);
            unMutePosition(position);
            userBinding.tvMicuserValue.setVisibility(INVISIBLE);
        }
    }

    /**
     * Redraws the cached occupant when there is one; otherwise draws the seat as empty.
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
     * Only the seats and the boss seat have a mute icon; index 8 is ignored.
     */
    private void mutePosition(int position) {
        if (isHold) {
            return;
        }
        if (position == 9) {
            iv_boss_novoice.setVisibility(VISIBLE);
            iv_boss_novoice.setImageResource(R.drawable.novoice);
        } else if (position < subBinding.length) {
            VAudioUserBinding userBinding = subBinding[position];
            userBinding.ivMicuserNovoice.setVisibility(VISIBLE);
            userBinding.ivMicuserNovoice.setImageResource(R.drawable.novoice);
        }
    }

    private void unMutePosition(int position) {
        if (isHold) {
            return;
        }
        if (position < subBinding.length) {
            VAudioUserBinding userBinding = subBinding[position];
            userBinding.ivMicuserNovoice.setVisibility(INVISIBLE);
        } else if (position == 9) {
            iv_boss_novoice.setVisibility(INVISIBLE);
        }

    }

    /**
     * Example: useZhuChiExtra false with the offline flag on gives 9 - 1 = 8; useZhuChiExtra true
     * with it off gives 8 - 0 = 8.
     */
    public int getMaxIndexCheckOffRoomer() {
        return (useZhuChiExtra ? 8 : 9) - (isAnchorOfflineEnable() ? 1 : 0);
    }

    /**
     * The addition sits inside the else branch. useZhuChiExtra true gives 8 whatever mNeedBossMic
     * is. false gives 9, or 10 with mNeedBossMic, so loops reach the boss seat at index 9 only in
     * that last case.
     */
    private int getMaxIndex() {
        return (useZhuChiExtra ? 8 : 9 + (mNeedBossMic ? 1 : 0));
    }

    /**
     * Parses ZHUCHI_POSITION on each call, 8 by default; a non-numeric value would throw
     * NumberFormatException.
     */
    private int getZhuChiIndex() {
        return Integer.valueOf(ZHUCHI_POSITION);
    }

    private HashMap<Integer, String> mMicValues;

    /**
     * Keeps the caller's map by reference. A null map becomes an empty one, so each lookup yields
     * null before RoomInfo.getPointStr formats it.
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
            setValue(i, RoomInfo.getPointStr(mMicValues.get(i)));
        }
    }


    /**
     * An empty or null value is shown as "0". Index 8 goes to the ZhuChi value text and 9 to the
     * boss value text; other indexes past the seats are ignored.
     */
    private void setValue(int position, String value) {
        if (isHold) {
            return;
        }
        if (StringUtil.isEmptyOrNull(value)) {
            value = "0";
        }
        if (position < subBinding.length) {
            VAudioUserBinding userBinding = subBinding[position];
            userBinding.tvMicuserValue.setText(value);
        } else if (position == 8) {
            if (tv_zhuchi_value != null) {
                tv_zhuchi_value.setText(value);
            }
        } else if (position == 9) {
            if (tv_boss_value != null) {
                tv_boss_value.setText(value);
            }
        }
    }

    /**
     * Used only by setUsers, which hands it the offline ZhuChi placeholder.
     */
    public void setControlView(VoiceUserViewControl controlView) {
        this.controlView = controlView;
    }

    /**
     * isSingleLive changes the layout only if the view has not been inflated yet, because init
     * reads it once.
     */
    public void setUsers(boolean isSingleLive, HashMap<Integer, MicStatusInfo.User> users, HashMap<Integer, String> statuses) {
        this.isSingleLive = isSingleLive;
        setUsers(users, statuses);
    }

    /**
     * A null users map clears seats 0 to 7 and the cache. Otherwise each index below getMaxIndex
     * is compared with the cached occupant. A seat is redrawn only when the user id or the offline
     * flag changed, so a new nickname or avatar under the same id is not shown. The own on-mic
     * state is then worked out from the seats found.
     */
    public void setUsers(HashMap<Integer, MicStatusInfo.User> users, HashMap<Integer, String> statuses) {
        if (!isShowing) {
            return;
        }
        loadRealView();
        if (mMicUsers == null) {
            mMicUsers = new HashMap<>();
        }

        boolean isSelfOnMic = false; //自己是否在麦上（不含主持位）
        if (users == null) {
            clearUsers();
            mMicUsers.clear();
        } else {
            for (int i = 0; i < getMaxIndex(); i++) {
                MicStatusInfo.User oldUser = null;
                if (mMicUsers != null) {
                    oldUser = mMicUsers.get(i);
                }
                MicStatusInfo.User newUser = users.get(i);

                // With the offline feature on and room info set, an empty ZhuChi seat is filled
                // with an offline placeholder built from the room owner fields in mRoomInfo, which
                // then flows through setUser like a real occupant.
                if (isAnchorOfflineEnable() && i == getZhuChiIndex() && newUser == null && mRoomInfo != null) {//主持人离线
                    newUser = new MicStatusInfo.User();
                    newUser.userid = mRoomInfo.userid;
                    newUser.usernumber = mRoomInfo.usernumber;
                    newUser.nickname = mRoomInfo.nickname;
                    newUser.isOffline = true;
                    if (controlView != null) {
                        controlView.forceZhuChiRoomer(newUser);
                    }
                }
                mMicUsers.put(i, newUser);
                if (newUser == null) {
                    // An empty seat is cleared only when statuses were passed and the seat is not
                    // locked; with null statuses the old drawing stays.
                    if (statuses != null && !MicStatusInfo.isLock(statuses.get(i))) {
                        removeUser(i);
                    }
                } else {
                    if (newUser.userid.equals(UserCache.getInstance().getCache().userid)) {
                        isSelfOnMic = true;
                        selfIndex = i;
                    }
                    // oldUser null means a first fill; the check also catches a swap of user or an
                    // online/offline flip.
                    if (oldUser == null || !newUser.userid.equals(oldUser.userid) || newUser.isOffline != oldUser.isOffline) {
                        setUser(i, newUser);
                    }
                }
            }
        }

        // setUser(8) may already have called setZhuChi and updated isOnMic and isLastOnMic. When
        // the own user is ZhuChi, this block is skipped so that change is not overwritten.
        if (!isZhuChi()) {//主持不算在麦上
            isOnMic = isSelfOnMic;
            if (isLastOnMic != isSelfOnMic) {
                // A held copy only acts when the user drops off, asking RoomService, or
                // FloatActionController when RoomService.valied() is false, to leave the seat.
                if (isHold) {
                    if (!isSelfOnMic) {
                        if (RoomService.valied()) {
                            RoomService.getInstance().xiaMaiSelf();
                        } else {
                            FloatActionController.getInstance().xiaMaiSelf();
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onSelfStautsChange(isSelfOnMic);
                    }
                }
            }
            isLastOnMic = isOnMic;
        }
    }

    /**
     * Source of the offline ZhuChi placeholder in setUsers; without it no placeholder is made.
     */
    private RoomInfo mRoomInfo;

    public void setRoomInfo(RoomInfo roomInfo) {
        mRoomInfo = roomInfo;
    }

    private boolean isZhuChi() {
        return UserCache.getInstance().getCache().userid.equals(mZhuChiUserId);
    }

    //主持人ID
    private String mZhuChiUserId;
    private String mZhuChiUserNumber;

    public String getZhuChiUserid() {
        return mZhuChiUserId;
    }

    /**
     * False for a null or empty id.
     */
    public boolean hasZhuChi() {
        return !StringUtil.isEmptyOrNull(mZhuChiUserId);
    }

    /**
     * Compares the own id with the ZhuChi id before and after the change. On a flip it sets
     * isOnMic to the new state and notifies: a held copy calls xiaMaiSelf only when losing the
     * seat, a live view calls the listener. It also syncs isLastOnMic so setUsers does not report
     * the same change again. Views are not touched, so it works on held copies.
     */
    public void setZhuChi(String userid, String userNumber) {
        boolean wasZhuChi = UserCache.getInstance().getCache().userid.equals(mZhuChiUserId);
        this.mZhuChiUserId = userid;
        this.mZhuChiUserNumber = userNumber;

        boolean isZhuChi = UserCache.getInstance().getCache().userid.equals(mZhuChiUserId);
        if (wasZhuChi != isZhuChi) {//自己的主持状态变动
            isOnMic = isZhuChi;
            if (isHold) {
                if (!isZhuChi) {
                    if (RoomService.valied()) {
                        RoomService.getInstance().xiaMaiSelf();
                    } else {
                        FloatActionController.getInstance().xiaMaiSelf();
                    }
                }
            } else {
                if (listener != null) {
                    listener.onSelfStautsChange(isZhuChi);
                }
            }
            isLastOnMic = isOnMic;
        }
    }

    /**
     * Has no hold check; its only caller, showZhuChiInfo, returns early for held copies.
     */
    private void checkAnchorOffBM() {
        if (mAnchorOffBM == null || mAnchorOffBM.isRecycled()) {
            mAnchorOffBM = BitmapUtil.resToBitmap(getResources(), R.drawable.anchor_offline);
        }
    }

    private void clearAnchorOffBM() {
        if (mAnchorOffBM != null) {
            if (!mAnchorOffBM.isRecycled()) {
                mAnchorOffBM.recycle();
            }
            mAnchorOffBM = null;
        }
    }

    /**
     * setZhuChi runs before the hold check, so a held copy still records the change and sends the
     * own-state report.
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

    public void showZhuChiInfo(String avatar, String nickname) {
        showZhuChiInfo(avatar, nickname, null);
    }

    public void showZhuChiInfo(String avatar, String nickname, String avatar_frame) {
        showZhuChiInfo(avatar, nickname, avatar_frame, false);
    }

    /**
     * Builds the avatar URL from mZhuChiUserId, so setZhuChi must run first with the matching id,
     * as setUser does. The offline label is shown only when the feature is enabled and the layout
     * has iv_zhuchi_status.
     */
    public void showZhuChiInfo(String avatar, String nickname, String avatar_frame, boolean isoffline) {
        if (isHold) {
            return;
        }
        loadRealView();
        iv_zhuchi_avatar.setVisibility(VISIBLE);
        iv_zhuchi_avatar.setNeedXfer(true);
        ImageUtil.showUrl(getContext(), iv_zhuchi_avatar.getAvatarIV(avatar_frame), NetConfig.getAvatar(mZhuChiUserId, avatar));
        tv_zhuchi_name.setText(nickname);
        if (isAnchorOfflineEnable() && iv_zhuchi_status != null) {
            if (isoffline) {
                checkAnchorOffBM();
                tv_zhuchi_status.setVisibility(VISIBLE);
            } else {
                tv_zhuchi_status.setVisibility(INVISIBLE);
                clearAnchorOffBM();
            }
        }
        if (zhuchi_valueLL != null) {
            zhuchi_valueLL.setVisibility(VISIBLE);
        }
    }


    /**
     * Seat occupants get their number label, name, framed URL avatar and value shown. The ZhuChi
     * branch calls setZhuChi even for a held copy so the ZhuChi id stays current. The animation is
     * stopped for the seat in each branch so a new occupant starts silent.
     */
    private void setUser(int position, MicStatusInfo.User user) {
        if (position < subBinding.length) {
            VAudioUserBinding userBinding = subBinding[position];
            if (!isHold) {
                userBinding.tvMicNum.setVisibility(VISIBLE);
                userBinding.tvMicuserName.setText(user.nickname);
                userBinding.ivMicuserAvatar.setNeedXfer(true);
                ImageUtil.showUrl(getContext(), userBinding.ivMicuserAvatar.getAvatarIV(user.avatar_frame), user.getAvatar());
                stopShengBo(position);
                userBinding.tvMicuserValue.setVisibility(VISIBLE);
            }
        } else if (position == 8) {//主持人
            setZhuChi(user.userid, user.usernumber);
            if (!isHold) {
                showZhuChiInfo(user.getAvatar(), user.nickname, user.avatar_frame, user.isOffline);
                stopShengBo(8);
            }
        } else if (position == 9) {//boss麦
            if (!isHold) {
                tv_boss_name.setText(user.nickname);
                iv_boss_avatar.setNeedXfer(true);
                ImageUtil.showUrl(getContext(), iv_boss_avatar.getAvatarIV(user.avatar_frame), user.getAvatar());
                stopShengBo(9);
            }
        }
    }

    /**
     * Index 8 goes through clearZhuChi, which also runs for held copies; seat and boss redraws are
     * skipped when held.
     */
    private void removeUser(int position) {
        if (position < subBinding.length) {
            VAudioUserBinding userBinding = subBinding[position];
            if (!isHold) {
                userBinding.tvMicNum.setVisibility(GONE);
                userBinding.tvMicuserName.setText(getResources().getString(R.string.AUDIOROOM_txt_mic_wait));
                ImageUtil.clearTag(userBinding.ivMicuserAvatar);
                userBinding.ivMicuserAvatar.setNeedXfer(false);
                userBinding.ivMicuserAvatar.setImageBitmap(mDSeatBM);
                stopShengBo(position);
                unMutePosition(position);
                userBinding.tvMicuserValue.setVisibility(INVISIBLE);
            }
        } else if (position == 8) {//主持人
            clearZhuChi();
            if (!isHold) {
                stopShengBo(8);
            }
        } else if (position == 9) {
            if (!isHold) {
                tv_boss_name.setText(getResources().getString(R.string.AUDIOROOM_txt_1));
                ImageUtil.clearTag(iv_boss_avatar);
                iv_boss_avatar.setNeedXfer(false);
                iv_boss_avatar.setImageBitmap(mDSeatBM);
                stopShengBo(9);
                unMutePosition(9);
            }
        }
    }

    /**
     * Clears indexes 0 to 7 only, leaving the ZhuChi and boss seats as drawn.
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

    private AnimationDrawable user1ShengBo;
    private AnimationDrawable user2ShengBo;
    private AnimationDrawable user3ShengBo;
    private AnimationDrawable user4ShengBo;
    private AnimationDrawable user5ShengBo;
    private AnimationDrawable user6ShengBo;
    private AnimationDrawable user7ShengBo;
    private AnimationDrawable user8ShengBo;

    /**
     * Read only by stopShengBo, which stops them when they are non-null.
     */
    private AnimationDrawable bossShengBo;
    private AnimationDrawable zhuchiShengBo;
    private boolean isUser1Voicing = false;
    /**
     * Per-seat flags for indexes 0 to 7 so repeated start or stop calls do not restart or hide an
     * animation twice; release replaces the array.
     */
    private boolean[] userVoicing = new boolean[8];
    private boolean isUser2Voicing = false;
    private boolean isUser3Voicing = false;
    private boolean isUser4Voicing = false;
    private boolean isUser5Voicing = false;
    private boolean isUser6Voicing = false;
    private boolean isUser7Voicing = false;
    private boolean isUser8Voicing = false;
    /**
     * Same guard as userVoicing for the ZhuChi (8) and boss (9) seats.
     */
    private boolean isZhuChiVoicing = false;
    private boolean isBossVoicing = false;

    /**
     * Starts only for a seat with a cached occupant; otherwise it stops the seat instead. The
     * AnimationImageView is preferred, and the ShengBoImageView is used only when that view is
     * missing.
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
        if (mMicUsers.get(position) == null) {
            stopShengBo(position);
            return;
        }
        if (position < subBinding.length) {
            if (userVoicing[position]) {
                return;
            }
            userVoicing[position] = true;
            VAudioUserBinding userBinding = subBinding[position];
            userBinding.ivMicuserShengbo.setVisibility(VISIBLE);
            APNGUtils.setMicVoiceAni(getContext(), userBinding.ivMicuserShengbo);
        } else if (position == 8) {
            if (isZhuChiVoicing) {
                return;
            }
            isZhuChiVoicing = true;
            if (iv_zhuchi_shengbo != null) {
                iv_zhuchi_shengbo.setVisibility(VISIBLE);
                APNGUtils.setMicVoiceAni(getContext(), iv_zhuchi_shengbo);
            } else if (iv_zhuchi_shengbo_alpha != null) {
                iv_zhuchi_shengbo_alpha.start();
            }
        } else if (position == 9) {
            if (isBossVoicing) {
                return;
            }
            isBossVoicing = true;
            if (iv_boss_shengbo != null) {
                iv_boss_shengbo.setVisibility(VISIBLE);
                APNGUtils.setMicVoiceAni(getContext(), iv_boss_shengbo);
            } else if (iv_boss_shengbo_alpha != null) {
                iv_boss_shengbo_alpha.start();
            }

        }
    }

    /**
     * Needs no occupant, so it can clear a seat whose user already left; indexes past the seats
     * other than 8 or 9 do nothing.
     */
    public void stopShengBo(int position) {
        if (isHold) {
            return;
        }
        loadRealView();
        if (position < subBinding.length) {
            VAudioUserBinding userBinding = subBinding[position];
            if (!userVoicing[position]) {
                return;
            }
            userVoicing[position] = false;
            userBinding.ivMicuserShengbo.setVisibility(INVISIBLE);
        } else if (position == 8) {//主持人
            if (!isZhuChiVoicing) {
                return;
            }
            isZhuChiVoicing = false;
            if (iv_zhuchi_shengbo != null) {
                if (zhuchiShengBo != null) {
                    zhuchiShengBo.stop();
                }
                iv_zhuchi_shengbo.setVisibility(INVISIBLE);
            } else if (iv_zhuchi_shengbo_alpha != null) {
                iv_zhuchi_shengbo_alpha.stop();
            }
        } else if (position == 9) {
            if (!isBossVoicing) {
                return;
            }
            isBossVoicing = false;
            if (iv_boss_shengbo != null) {
                if (bossShengBo != null) {
                    bossShengBo.stop();
                }
                iv_boss_shengbo.setVisibility(INVISIBLE);
            } else if (iv_boss_shengbo_alpha != null) {
                iv_boss_shengbo_alpha.stop();
            }
        }
    }

    /**
     * Looks up keys 0 to size-1 of the user map. With keys 0 to 9 stored (ten entries) the boss
     * seat is searched too. Every seat holding this user id plays the animation.
     */
    public void playEmojiSvga(String userid, String svgaassset) {
        if (mMicUsers == null) {
            return;
        }
        loadRealView();
        int size = mMicUsers.size();
        for (int i = 0; i < size; i++) {
            MicStatusInfo.User user = mMicUsers.get(i);
            if (user != null) {
                if (userid.equals(user.userid)) {
                    playSvga(i, svgaassset);
                }
            }
        }
    }

    public void initActivity(BaseActivity activity) {
        this.mActivity = activity;
    }

    private SVGAParser mSVGAParser;

    /**
     * Returns when the layout lacks svga_emoji_zhuchi, even for seat and boss positions. The
     * parser is created once. Completion callbacks are cached per seat, so each seat reuses one
     * callback bound to its own SVGA view.
     */
    private void playSvga(int position, String emojiid) {
        if (isHold) {
            return;
        }
        if (svga_emoji_zhuchi != null) {
            if (mSVGAParser == null) {
                mSVGAParser = new SVGAParser(getContext());
            }
            SVGAParser.ParseCompletion pc = null;
            if (position < subBinding.length) {
                parseCompletionUserArr[position] = newParseCompletionUser(parseCompletionUserArr[position], subBinding[position].svgaEmojiUser);
                pc = parseCompletionUserArr[position];
            }
            if (position == 8) {
                pc = newParseCompletionZhuChi();
            } else if (position == 9) {
                pc = newParseCompletionBoss();
            }
            if (pc != null) {
                mSVGAParser.decodeFromAssets(emojiid, pc);
            }
        }
    }

    private SVGAParser.ParseCompletion parseCompletionZhuChi;
    private SVGAParser.ParseCompletion[] parseCompletionUserArr = new SVGAParser.ParseCompletion[8];
    private SVGAParser.ParseCompletion parseCompletionBoss;

    /**
     * Built once; a decode plays the animation three times and clears it after stopping, and a
     * decode error leaves the view as it was.
     */
    private SVGAParser.ParseCompletion newParseCompletionZhuChi() {
        if (parseCompletionZhuChi == null) {
            parseCompletionZhuChi = new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    svga_emoji_zhuchi.setVideoItem(videoItem);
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
     * Returns the cached callback when there is one; a new callback is bound to the svga view
     * passed on its first creation.
     */
    private SVGAParser.ParseCompletion newParseCompletionUser(SVGAParser.ParseCompletion pc, SVGAImageView svga) {
        if (pc == null) {
            return new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    svga.setVideoItem(videoItem);
                    svga.setLoops(3);
                    svga.setClearsAfterStop(true);
                    svga.startAnimation();
                }

                @Override
                public void onError() {
                }
            };
        }
        return pc;
    }

    /**
     * Same pattern as the ZhuChi callback, bound to the boss SVGA view.
     */
    private SVGAParser.ParseCompletion newParseCompletionBoss() {
        if (parseCompletionBoss == null) {
            parseCompletionBoss = new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    svga_emoji_boss.setVideoItem(videoItem);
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

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Every callback has an empty body, so a subclass overrides only those it needs; a held copy
     * has no listener and calls none.
     */
    public static class Listener {
        public void onClickUser(String userid, boolean isLock, boolean isMute, int position) {

        }

        public void onClickUserValue(int position) {

        }

        public void onClickZhuChi(String userid, String userNumber) {

        }

        public void onSelfStautsChange(boolean isOnMicNow) {

        }

        public void onSelfMuteChange(boolean isMute) {

        }
    }

    private void showMute(int position) {
    }
}
