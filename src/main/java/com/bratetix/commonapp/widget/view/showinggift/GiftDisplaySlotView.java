/*
 * Shows one gift notice in a slot: sender avatar and name, recipient, gift icon or flash
 * animation, count, and an optional reward multiple. Callers open a slot with showNewGift, feed
 * repeats through updateGiftCount while it is showing, and close it with hide, hideImmediately or
 * release. Each of these paths goes through resetRewardState, so timers, the reward frame loop and
 * the sound player do not carry over between gifts. Multiples below 300 show a text line, while
 * 300 and above show a digit-image banner with optional frame animation and sound. Reward hide
 * timers run on a main-thread Handler, and the frame loop runs on one background thread that posts
 * each frame back to the view.
 */
package com.bratetix.commonapp.widget.view.showinggift;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonbase.config.DIR;
import com.bratetix.live.entity.SGGInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import lib.flashsupport.FlashView;

public class GiftDisplaySlotView extends ConstraintLayout {

    private static final String TAG = "GiftDisplaySlotView";

    /**
     * Defaults for the per-instance switches below. The slide, count and reward-animation switches
     * change only through setAllAnimationsEnabled, while the sound switch is forced on in every
     * constructor.
     */
    private static final boolean ENABLE_SLIDE_ANIMATION = false;

    private static final boolean ENABLE_COUNT_ANIMATION = false;

    private static final boolean ENABLE_REWARD_ANIMATION = false;

    private static final boolean ENABLE_REWARD_SOUND = false;


    private AvatarView mAvatarView;

    private TextView mTvName;

    private TextView mTvContent;

    private ImageView mIvGift;

    private FlashView mIvFlash;

    private TextView mTvMultiply;

    private TextView mTvCount;

    private ConstraintLayout mRewardContainer;

    private ImageView mIvReward;

    private TextView mTvReward;

    /**
     * Resolved once in init and used to color the recipient name in the content line.
     */
    private int mUserNameColor;

    /**
     * View animations loaded from XML in initAnimations, or built in code when a resource is
     * missing. They stay null when property animation is selected.
     */
    private Animation mSlideInAnim;
    private Animation mSlideOutAnim;
    private Animation mCountScaleAnim;

    private boolean mEnableSlideAnimation = ENABLE_SLIDE_ANIMATION;
    private boolean mEnableCountAnimation = ENABLE_COUNT_ANIMATION;
    private boolean mEnableRewardAnimation = ENABLE_REWARD_ANIMATION;
    private boolean mEnableRewardSound = ENABLE_REWARD_SOUND;

    /**
     * Created lazily by startBigReward and shut down by release. Its single thread runs the frame
     * loop.
     */
    private ExecutorService mRewardAnimExecutor;
    /**
     * Created on the first sound, then released and nulled by stopRewardSound, so each new gift or
     * hide starts with a fresh player.
     */
    private MediaPlayer mRewardMediaPlayer;

    /**
     * Filled in init in mNumberViewIds order, skipping ids absent from the layout.
     * showRewardNumber treats the last entry as the suffix image and the rest as digit slots.
     */
    private final List<ImageView> mRewardNumberViews = new ArrayList<>();

    private final int[] mNumberViewIds = {
            R.id.iv_baiwan, R.id.iv_shiwan, R.id.iv_wan, R.id.iv_qian,
            R.id.iv_bai, R.id.iv_shi, R.id.iv_ge, R.id.iv_bei
    };

    private SGGInfo mCurrentGift;
    /**
     * True from showNewGift until hide. updateGiftCount is ignored while it is false, including
     * during a slide-out.
     */
    private boolean mIsShowing = false;
    private boolean mIsFlashGift = false;

    /**
     * Which reward kind the current multiple selected; at most one is true. mIsBigRewardVisible
     * tracks the banner separately, so a repeated big multiple does not restart its animation.
     */
    private boolean mHasSmallReward = false;
    private boolean mHasBigReward = false;
    private boolean mIsBigRewardVisible = false;

    /**
     * Time of the last accepted multiple. The delayed hide tasks compare against it, so a reward
     * stays up for at least REWARD_DISPLAY_DURATION after its last update.
     */
    private long mLastRewardUpdateTime = 0;
    private static final long REWARD_DISPLAY_DURATION = 3000;

    /**
     * Minimum gap in ms between two sound starts; repeated big multiples inside that gap are
     * silent.
     */
    private static final long REWARD_SOUND_COOLDOWN = 1000;
    private long mLastSoundPlayTime = 0;

    /**
     * Selects the ViewPropertyAnimator paths over the view Animation objects; initAnimations loads
     * nothing when it is true.
     */
    private boolean mUsePropertyAnim = false;

    private long mSlideAnimDuration = 300;
    private long mCountAnimDuration = 200;

    /**
     * mNeedShowBigReward is the stop signal read by the frame loop. mIsShowingBigReward stays true
     * until that loop exits and blocks a second loop. Both are atomic because the loop runs off
     * the main thread.
     */
    private final AtomicBoolean mIsShowingBigReward = new AtomicBoolean(false);
    private final AtomicBoolean mNeedShowBigReward = new AtomicBoolean(false);

    /**
     * Main-looper Handler for the two reward hide tasks, kept apart from the view's own message
     * queue used for mHideCompleteTask.
     */
    private final Handler mRewardHandler = new Handler(Looper.getMainLooper());
    private Runnable mHideSmallRewardTask = null;
    private Runnable mHideBigRewardTask = null;
    /**
     * One fixed instance, so showNewGift can cancel a pending hide completion with
     * removeCallbacks.
     */
    private final Runnable mHideCompleteTask = this::onHideComplete;

    private String mCurrentRewardMultiple = "";

    /**
     * Each constructor turns reward sound on before init, overriding ENABLE_REWARD_SOUND.
     */
    public GiftDisplaySlotView(Context context) {
        super(context);
        mEnableRewardSound = true;
        init(context);
    }

    public GiftDisplaySlotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEnableRewardSound = true;
        init(context);
    }

    public GiftDisplaySlotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mEnableRewardSound = true;
        init(context);
    }

    /**
     * Inflates the slot layout into this view, caches its children, and starts hidden with both
     * reward areas gone, so the first showNewGift takes the show path.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_room_showinggift_view, this, true);
        mAvatarView = findViewById(R.id.avatarView);
        mTvName = findViewById(R.id.tv_name);
        mTvContent = findViewById(R.id.tv_content);
        mIvGift = findViewById(R.id.iv_showing_gift);
        mIvFlash = findViewById(R.id.iv_showing_flash);
        mTvMultiply = findViewById(R.id.tv_multiply);
        mTvCount = findViewById(R.id.tv_count);
        mRewardContainer = findViewById(R.id.rewardRL);
        mIvReward = findViewById(R.id.iv_reward);
        mTvReward = findViewById(R.id.tv_reward);

        for (int viewId : mNumberViewIds) {
            ImageView view = findViewById(viewId);
            if (view != null) {
                mRewardNumberViews.add(view);
            }
        }

        mUserNameColor = getContext().getResources().getColor(R.color.room_showing_gift_username);
        initAnimations(context);
        setVisibility(GONE);
        mRewardContainer.setVisibility(GONE);
        mTvReward.setVisibility(GONE);

        Log.d(TAG, "GiftDisplaySlotView initialized, rewardSound FORCED ENABLED: " + mEnableRewardSound);
    }

    public void initView() {}

    /**
     * Tries the XML animations first. If any of the three resources is missing, all three are
     * rebuilt in code, replacing any already loaded.
     */
    private void initAnimations(Context context) {
        if (mUsePropertyAnim) {
            return;
        }

        try {
            mSlideInAnim = AnimationUtils.loadAnimation(context, R.anim.slide_in_left);
            mSlideOutAnim = AnimationUtils.loadAnimation(context, R.anim.slide_out_left);
            mCountScaleAnim = AnimationUtils.loadAnimation(context, R.anim.count_scale_simple);
        } catch (Resources.NotFoundException e) {
            createAnimationsProgrammatically();
        }
    }

    /**
     * Code equivalents: slide in from one full width to the left with deceleration, slide back out
     * the same distance with acceleration, and scale the count from 1.0 to 1.3 around its center.
     */
    private void createAnimationsProgrammatically() {
        mSlideInAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        mSlideInAnim.setDuration(mSlideAnimDuration);
        mSlideInAnim.setInterpolator(new DecelerateInterpolator());

        mSlideOutAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        mSlideOutAnim.setDuration(mSlideAnimDuration);
        mSlideOutAnim.setInterpolator(new AccelerateInterpolator());

        mCountScaleAnim = new ScaleAnimation(
                1.0f, 1.3f, 1.0f, 1.3f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        );
        mCountScaleAnim.setDuration(mCountAnimDuration);
        mCountScaleAnim.setInterpolator(new DecelerateInterpolator());
    }

    /**
     * Cancels pending reward hide tasks and clears their references; a task that already ran has
     * nulled its own reference.
     */
    private void cancelAllDelayTasks() {
        if (mHideSmallRewardTask != null) {
            mRewardHandler.removeCallbacks(mHideSmallRewardTask);
            mHideSmallRewardTask = null;
        }
        if (mHideBigRewardTask != null) {
            mRewardHandler.removeCallbacks(mHideBigRewardTask);
            mHideBigRewardTask = null;
        }
    }

    /**
     * Clears every reward flag and timestamp, stops the frame loop and releases the sound player.
     * Zeroing mLastSoundPlayTime lets the first big reward of the next gift play its sound without
     * waiting for the cooldown.
     */
    private void resetRewardState() {
        mHasSmallReward = false;
        mHasBigReward = false;
        mIsBigRewardVisible = false;
        mCurrentRewardMultiple = "";
        mLastRewardUpdateTime = 0;
        mLastSoundPlayTime = 0;

        cancelAllDelayTasks();
        stopBigReward();

        stopRewardSound();
    }

    /**
     * Toggles slide, count and reward animations together, while sound keeps its own setting.
     * Disabling also stops a running frame loop and sound.
     */
    public void setAllAnimationsEnabled(boolean enabled) {
        Log.d(TAG, "setAllAnimationsEnabled: " + enabled + ", current sound: " + mEnableRewardSound);
        mEnableSlideAnimation = enabled;
        mEnableCountAnimation = enabled;
        mEnableRewardAnimation = enabled;

        Log.d(TAG, "After setAllAnimationsEnabled: slide=" + mEnableSlideAnimation +
                ", count=" + mEnableCountAnimation +
                ", rewardAnim=" + mEnableRewardAnimation +
                ", rewardSound=" + mEnableRewardSound + " (unchanged)");

        if (!enabled) {
            stopBigReward();
            stopRewardSound();
        }
    }

    /**
     * Starts a fresh gift: resets reward state, fills in sender, recipient, icon and count, then
     * applies the reward multiple. If the slot is already visible, its contents update in place
     * without sliding in again. Null input is ignored.
     */
    public void showNewGift(SGGInfo giftInfo) {
        Log.d(TAG, "showNewGift called, sound enabled: " + mEnableRewardSound);
        if (giftInfo == null) return;

        mCurrentGift = giftInfo;
        mIsShowing = true;
        // A slide-out still pending from hide() must not hide this gift.
        removeCallbacks(mHideCompleteTask);

        // Reset comes before processRewardInfo so a reward left from the previous gift cannot
        // survive into this one.
        resetRewardState();

        setupBasicInfo(giftInfo);
        setupGiftIcon(giftInfo);
        setGiftCount(giftInfo, true);
        processRewardInfo(giftInfo);

        if (getVisibility() != VISIBLE) {
            if (mUsePropertyAnim) {
                showWithPropertyAnim();
            } else {
                setVisibility(VISIBLE);
                Log.d(TAG, "Slot view set to VISIBLE");
                if (mEnableSlideAnimation && mSlideInAnim != null) {
                    startAnimation(mSlideInAnim);
                }
            }
        } else {
            Log.d(TAG, "Slot view already VISIBLE");
        }
    }

    /**
     * Applies a repeat of the current gift: the new count without the pop animation, and the
     * reward multiple with its timers restarted. Sender, recipient and icon stay as showNewGift
     * set them.
     */
    public void updateGiftCount(SGGInfo giftInfo) {
        Log.d(TAG, "updateGiftCount called, sound enabled: " + mEnableRewardSound);
        if (giftInfo == null || !mIsShowing) {
            Log.w(TAG, "updateGiftCount rejected, showing: " + mIsShowing);
            return;
        }

        mCurrentGift = giftInfo;
        setGiftCount(giftInfo, false);
        processRewardInfo(giftInfo);
    }

    /**
     * An anonymous sender hides the avatar and shows a fixed label; otherwise avatar and name come
     * from the gift info.
     */
    private void setupBasicInfo(SGGInfo giftInfo) {
        if (giftInfo.isHideUser()) {
            mAvatarView.setVisibility(GONE);
            mTvName.setText("神秘人");
        } else {
            mAvatarView.setVisibility(VISIBLE);
            mAvatarView.setAvatarUrl(NetConfig.getAvatar(giftInfo.getFromid(), giftInfo.getUpdate_avatar_time()));
            mAvatarView.setGuiZuLevel("0");
            mAvatarView.setVip("0", "0");
            mTvName.setText(giftInfo.getFromname());
        }

        // The span starts after the two-character prefix and covers the recipient name, e.g. a
        // name of length 4 is colored from index 2 to 6.
        SpannableString giftString = new SpannableString("送了" + giftInfo.getToname());
        giftString.setSpan(new ForegroundColorSpan(mUserNameColor),
                2, giftInfo.getToname().length() + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mTvContent.setText(giftString);
    }

    /**
     * Flash gifts play in the FlashView and hide the static image, while other gifts load their
     * image URL into the ImageView. Only one of the two is visible afterwards.
     */
    private void setupGiftIcon(SGGInfo giftInfo) {
        mIsFlashGift = giftInfo.isflash();

        if (mIsFlashGift) {
            mIvGift.setVisibility(GONE);
            mIvFlash.setVisibility(VISIBLE);

            // A positive flash scale divides the flash view's current width, e.g. width 200 and
            // flash scale 100 give 2. Zero or negative keeps 1.
            float flashScale = 1;
            if (giftInfo.getFlashscale() > 0) {
                flashScale = mIvFlash.getWidth() / giftInfo.getFlashscale();
            }
            mIvFlash.reload(giftInfo.getGiftid(),
                    DIR.ROOM + giftInfo.getGiftid(),
                    flashScale);
            mIvFlash.play(0);
        } else {
            mIvFlash.setVisibility(GONE);
            mIvGift.setVisibility(VISIBLE);
            ImageUtil.showUrl(getContext(), mIvGift, NetConfig.getGift(giftInfo.getGiftimg()));
        }
    }

    /**
     * A missing or empty count is shown as 1. The pop animation plays only for a new gift, not for
     * updates.
     */
    private void setGiftCount(SGGInfo giftInfo, boolean isNewGift) {
        String countStr = giftInfo.getGiftcount();
        if (TextUtils.isEmpty(countStr)) {
            countStr = "1";
        }

        mTvCount.setText(countStr);

        if (isNewGift) {
            if (mUsePropertyAnim) {
                animateCountWithProperty();
            } else {
                if (mEnableCountAnimation && mCountScaleAnim != null) {
                    mTvCount.startAnimation(mCountScaleAnim);
                }
            }
        }
    }

    /**
     * Empty or "0" means this message carries no reward. A reward already shown gets its hide
     * rescheduled without refreshing the timestamp, so it goes when that task runs 3 seconds
     * later. Otherwise the value is parsed and routed by size, e.g. "50" to the text line and
     * "500" to the banner. A value that does not parse as a long is logged and leaves the current
     * reward untouched.
     */
    private void processRewardInfo(SGGInfo giftInfo) {
        String multipleStr = giftInfo.getReward_multiple();

        if (TextUtils.isEmpty(multipleStr) || "0".equals(multipleStr)) {
            if (mHasSmallReward || mHasBigReward) {
                scheduleHideReward();
            }
            return;
        }

        try {
            long multiple = Long.parseLong(multipleStr);
            Log.d(TAG, "processRewardInfo: multiple=" + multiple +
                    ", LUCKY_GIFT_NIUBI=300, enableRewardSound=" + mEnableRewardSound);
            mCurrentRewardMultiple = multipleStr;
            mLastRewardUpdateTime = System.currentTimeMillis();

            if (multiple < 300L) {
                handleSmallReward(multipleStr);
            } else {
                handleBigReward(multipleStr);
            }

            // Older hide tasks are dropped and new ones posted, so each accepted multiple restarts
            // the 3-second window.
            cancelAllDelayTasks();
            scheduleHideReward();

        } catch (NumberFormatException e) {
            Log.w(TAG, "Invalid reward multiple: " + multipleStr, e);
        }
    }

    /**
     * Switching from a big to a small reward closes the banner and stops its frame loop before
     * showing the text.
     */
    private void handleSmallReward(String multiple) {
        Log.d(TAG, "handleSmallReward: " + multiple);

        mHasSmallReward = true;
        mHasBigReward = false;

        if (mIsBigRewardVisible) {
            mRewardContainer.setVisibility(GONE);
            mIsBigRewardVisible = false;
            stopBigReward();
        }

        mTvReward.setVisibility(VISIBLE);
        mTvReward.setText("中" + multiple + "倍大奖");
    }

    /**
     * The banner and its animation start only when the banner is not already visible, so
     * consecutive big multiples only swap the digits. Without animation, the banner shows the
     * first frame as a still.
     */
    private void handleBigReward(String multiple) {
        Log.d(TAG, "handleBigReward: " + multiple);

        mHasSmallReward = false;
        mHasBigReward = true;

        if (!mIsBigRewardVisible) {
            mRewardContainer.setVisibility(VISIBLE);
            mIsBigRewardVisible = true;

            if (mEnableRewardAnimation) {
                startBigReward();
            } else {
                mIvReward.setImageResource(R.drawable.reward0);
            }
        }

        showRewardNumber(multiple);
        mTvReward.setVisibility(GONE);

        if (mEnableRewardSound) {
            playRewardSoundWithCooldown();
        }
    }

    // 播放中奖音效 - 带冷却时间
    private void playRewardSoundWithCooldown() {
        // Example: a sound started at t=0 blocks new starts until t=1000. A big reward at t=600 is
        // skipped and does not move the timestamp.
        long currentTime = System.currentTimeMillis();
        if (currentTime - mLastSoundPlayTime < REWARD_SOUND_COOLDOWN) {
            Log.d(TAG, "Sound in cooldown, skipping: " + (currentTime - mLastSoundPlayTime) + "ms");
            return;
        }
        mLastSoundPlayTime = currentTime;
        playRewardSound();
    }

    /**
     * Posts a hide task 3 seconds out for each active reward kind. The big task is posted only
     * while the banner is visible.
     */
    private void scheduleHideReward() {
        cancelAllDelayTasks();

        if (mHasSmallReward) {
            mHideSmallRewardTask = new Runnable() {
                @Override
                public void run() {
                    hideSmallReward();
                    mHideSmallRewardTask = null;
                }
            };
            mRewardHandler.postDelayed(mHideSmallRewardTask, REWARD_DISPLAY_DURATION);
        }

        if (mHasBigReward && mIsBigRewardVisible) {
            mHideBigRewardTask = new Runnable() {
                @Override
                public void run() {
                    hideBigReward();
                    mHideBigRewardTask = null;
                }
            };
            mRewardHandler.postDelayed(mHideBigRewardTask, REWARD_DISPLAY_DURATION);
        }
    }

    /**
     * Runs from the delayed task and hides only if no newer multiple arrived within
     * REWARD_DISPLAY_DURATION. For example, an update at t=0 and the task at t=3000 hides the
     * text, while an update at t=1000 would have replaced this task.
     */
    private void hideSmallReward() {
        if (!mHasSmallReward) return;

        long currentTime = System.currentTimeMillis();
        if (currentTime - mLastRewardUpdateTime >= REWARD_DISPLAY_DURATION) {
            mTvReward.setVisibility(GONE);
            mHasSmallReward = false;
            Log.d(TAG, "Small reward hidden");
        }
    }

    /**
     * Same elapsed-time check as hideSmallReward, and it also stops the frame loop.
     */
    private void hideBigReward() {
        if (!mHasBigReward || !mIsBigRewardVisible) return;

        long currentTime = System.currentTimeMillis();
        if (currentTime - mLastRewardUpdateTime >= REWARD_DISPLAY_DURATION) {
            mRewardContainer.setVisibility(GONE);
            mIsBigRewardVisible = false;
            stopBigReward();
            mHasBigReward = false;
            Log.d(TAG, "Big reward hidden");
        }
    }

    /**
     * Marks the slot not showing at once and clears the reward views. It then completes the hide
     * either after the slide-out duration or immediately. Calls made while not showing do nothing.
     */
    public void hide() {
        Log.d(TAG, "hide called, isShowing: " + mIsShowing);
        if (!mIsShowing) return;

        mIsShowing = false;
        cancelAllDelayTasks();

        resetRewardState();

        mTvReward.setVisibility(GONE);
        mRewardContainer.setVisibility(GONE);

        if (mUsePropertyAnim && mEnableSlideAnimation) {
            hideWithPropertyAnim();
        } else {
            if (mEnableSlideAnimation && mSlideOutAnim != null) {
                startAnimation(mSlideOutAnim);
                // A view Animation does not change visibility, so the delayed task sets GONE once
                // the slide has run.
                postDelayed(mHideCompleteTask, mSlideOutAnim.getDuration());
            } else {
                onHideComplete();
            }
        }
    }

    /**
     * Completes the hide at once, skipping the slide-out and the mIsShowing check.
     */
    public void hideImmediately() {
        Log.d(TAG, "hideImmediately called");
        onHideComplete();
    }

    /**
     * Slides left by the full width; onHideComplete then runs and resets the translation to 0.
     */
    private void hideWithPropertyAnim() {
        if (mEnableSlideAnimation) {
            animate()
                    .translationX(-getWidth())
                    .setDuration(mSlideAnimDuration)
                    .setInterpolator(new AccelerateInterpolator())
                    .withEndAction(this::onHideComplete)
                    .start();
        } else {
            onHideComplete();
        }
    }

    /**
     * Before the first layout getWidth is 0, so an unconstrained measure supplies a width for the
     * start offset. If that is still 0, the view just appears in place.
     */
    private void showWithPropertyAnim() {
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
            if (mEnableSlideAnimation) {
                int width = getWidth();
                if (width <= 0) {
                    measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    width = getMeasuredWidth();
                }

                if (width > 0) {
                    setTranslationX(-width);
                    animate()
                            .translationX(0)
                            .setDuration(mSlideAnimDuration)
                            .setInterpolator(new DecelerateInterpolator())
                            .start();
                } else {
                    setTranslationX(0);
                }
            } else {
                setTranslationX(0);
            }
        }
    }

    /**
     * Two chained steps, each mCountAnimDuration long: scale the count up to 1.3 with
     * deceleration, then back to 1.0 with acceleration.
     */
    private void animateCountWithProperty() {
        if (!mEnableCountAnimation) return;

        mTvCount.animate()
                .scaleX(1.3f)
                .scaleY(1.3f)
                .setDuration(mCountAnimDuration)
                .setInterpolator(new DecelerateInterpolator())
                .withEndAction(() -> {
                    mTvCount.animate()
                            .scaleX(1.0f)
                            .scaleY(1.0f)
                            .setDuration(mCountAnimDuration)
                            .setInterpolator(new AccelerateInterpolator())
                            .start();
                })
                .start();
    }

    /**
     * Final step of every hide path: hides the view, undoes any slide offset, drops the current
     * gift, and stops flash playback and sound.
     */
    private void onHideComplete() {
        Log.d(TAG, "onHideComplete called");
        setVisibility(GONE);
        setTranslationX(0);
        mCurrentGift = null;

        resetRewardState();

        mTvReward.setVisibility(GONE);
        mRewardContainer.setVisibility(GONE);

        if (mIvFlash != null) {
            mIvFlash.stop();
        }

        // 停止声音
        stopRewardSound();
    }

    /**
     * Writes the multiple's digits left to right into the first views, using at most size minus
     * one of them, and shows the suffix image in the last view. With all eight views, "500" shows
     * 5, 0, 0 in the first three, hides the next four and sets the suffix on the eighth. Digits
     * beyond the slots are dropped.
     */
    private void showRewardNumber(String multiple) {
        int length = multiple.length();
        int maxNumberViews = mRewardNumberViews.size() - 1;

        for (ImageView view : mRewardNumberViews) {
            view.setVisibility(GONE);
        }

        for (int i = 0; i < Math.min(length, maxNumberViews); i++) {
            char ch = multiple.charAt(i);
            int digit = Character.getNumericValue(ch);

            // A character without a value from 0 to 9 leaves its slot hidden.
            if (digit >= 0 && digit <= 9) {
                ImageView view = mRewardNumberViews.get(i);
                view.setVisibility(VISIBLE);
                setNumberImage(view, digit);
            }
        }

        if (mRewardNumberViews.size() > maxNumberViews) {
            ImageView beiView = mRewardNumberViews.get(maxNumberViews);
            beiView.setVisibility(VISIBLE);
            beiView.setImageResource(R.drawable.bei);
        }
    }

    /**
     * Looks up a drawable named number plus the digit, e.g. number5 for 5. When none exists, the
     * view keeps its previous image.
     */
    private void setNumberImage(ImageView imageView, int number) {
        int resId = getResources().getIdentifier("number" + number, "drawable",
                getContext().getPackageName());
        if (resId != 0) {
            imageView.setImageResource(resId);
        }
    }

    /**
     * Starts the frame loop only if none is running. The loop posts one of 14 frames every 100 ms,
     * wrapping around, so a full cycle takes 1400 ms. It ends when stopBigReward clears the flag
     * or the thread is interrupted, and only then clears mIsShowingBigReward.
     */
    private void startBigReward() {
        if (!mEnableRewardAnimation || mIsShowingBigReward.get()) return;

        mNeedShowBigReward.set(true);
        mIsShowingBigReward.set(true);

        if (mRewardAnimExecutor == null) {
            mRewardAnimExecutor = Executors.newSingleThreadExecutor();
        }

        mRewardAnimExecutor.execute(() -> {
            final int[] resIds = {
                    R.drawable.reward0, R.drawable.reward1, R.drawable.reward2,
                    R.drawable.reward3, R.drawable.reward4, R.drawable.reward5,
                    R.drawable.reward6, R.drawable.reward7, R.drawable.reward8,
                    R.drawable.reward9, R.drawable.reward10, R.drawable.reward11,
                    R.drawable.reward12, R.drawable.reward13
            };

            int index = 0;
            while (mNeedShowBigReward.get()) {
                final int resId = resIds[index];

                // Views may be touched only on the main thread, so each frame change is posted
                // rather than set here.
                post(() -> {
                    if (mIvReward != null) {
                        mIvReward.setImageResource(resId);
                    }
                });

                index = (index + 1) % resIds.length;

                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    break;
                }
            }

            mIsShowingBigReward.set(false);
        });
    }

    /**
     * Only signals the loop, which exits after its current sleep, up to 100 ms later.
     */
    private void stopBigReward() {
        mNeedShowBigReward.set(false);
    }

    // 播放中奖音效
    private void playRewardSound() {
        // Reuses or creates the player, resets it, points it at the bundled asset and prepares it
        // asynchronously; playback starts in the prepared callback. A missing asset is logged and
        // nothing plays.
        try {
            Log.d(TAG, "Playing reward sound...");

            if (mRewardMediaPlayer == null) {
                mRewardMediaPlayer = new MediaPlayer();
                Log.d(TAG, "Created new MediaPlayer");
            } else if (mRewardMediaPlayer.isPlaying()) {
                Log.d(TAG, "MediaPlayer already playing, stopping");
                mRewardMediaPlayer.stop();
            }

            // reset returns the player to the idle state that setDataSource requires, whether the
            // player was new, stopped or finished.
            mRewardMediaPlayer.reset();

            try {
                // 从项目资源的 assets 文件夹加载
                AssetFileDescriptor afd = getContext().getAssets().openFd("music/lucky_niubi.mp3");
                mRewardMediaPlayer.setDataSource(afd);
                // The descriptor can be closed once setDataSource has taken it.
                afd.close();
                Log.d(TAG, "Sound loaded from assets");
            } catch (IOException e) {
                Log.e(TAG, "Failed to load from assets", e);
                return;
            }

            // 设置音频流类型
            mRewardMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            // 设置准备完成监听
            mRewardMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    Log.d(TAG, "MediaPlayer prepared, starting playback");
                    mp.start();
                }
            });

            // 异步准备
            mRewardMediaPlayer.prepareAsync();
            Log.d(TAG, "prepareAsync called");

        } catch (Exception e) {
            Log.e(TAG, "Error playing reward sound", e);
        }
    }

    /**
     * Stops the player if it is playing, then releases and nulls it, so the next sound builds a
     * new one.
     */
    private void stopRewardSound() {
        if (mRewardMediaPlayer != null) {
            if (mRewardMediaPlayer.isPlaying()) {
                mRewardMediaPlayer.stop();
                Log.d(TAG, "Stopped reward sound");
            }
            mRewardMediaPlayer.release();
            mRewardMediaPlayer = null;
            Log.d(TAG, "Released MediaPlayer");
        }
    }

    /**
     * Hides at once, stops background work and frees flash bitmaps. shutdownNow interrupts the
     * loop's sleep, which ends the loop. The executor is dropped, so a later big reward creates a
     * new one.
     */
    public void release() {
        hideImmediately();
        cancelAllDelayTasks();

        if (mRewardAnimExecutor != null) {
            mRewardAnimExecutor.shutdownNow();
            mRewardAnimExecutor = null;
        }

        if (mIvFlash != null) {
            mIvFlash.clearBitmap();
        }

        clearAnimation();
        if (mTvCount != null) {
            mTvCount.clearAnimation();
        }

        resetRewardState();
    }

    /**
     * Detaching from the window releases everything, so a reattached slot starts hidden and
     * creates a new player and executor when needed.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }
}
