/*
 * A banner view that slides in from the left to show one gift event: the sender's avatar and name,
 * the recipient, a static gift image or a flash animation, the count, and any reward multiple.
 * newSgginfo resets the banner and slides it in, and each later setSgginfo refills the views and
 * pushes back a background timer; the timer posts HideGiftData about 3 s after the last update,
 * and onCallHideGift then slides the banner out and posts GiftHideData. A multiple of 300 or more
 * also plays a sound and starts a background loop that cycles 14 frame bitmaps over EventBus.
 * Every instance counts RewardBmUsingData events so the frames are recycled only when no banner
 * still uses them. registerEventBus must be called before any of the @Subscribe methods receive
 * events, and finalRelease frees all resources.
 */
package com.bratetix.commonapp.widget.view.showinggift;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Process;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.SaveCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.util.ResBitmapCache;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonbase.config.DIR;
import com.bratetix.live.entity.SGGInfo;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.flashsupport.FlashView;
import lib.shapeview.magictextview.MagicTextView;
import lib.util.DateUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Listens to its own slide animations; isStart tells the callbacks whether the slide that just ran
 * was the slide-in or the slide-out.
 */
public class ShowingGiftView extends LinearLayout implements Animator.AnimatorListener {


    private TextView tv_name;
    private TextView tv_content;
    private ImageView iv_gift;
    private FlashView iv_flash;
    private AvatarView avatarView;
    private MagicTextView tv_count;
    /**
     * Length in ms of both the slide-in and the slide-out.
     */
    private int duration = 200;
    /**
     * Cleared by newSgginfo and hide, so the next setSgginfo chooses again between the static
     * image and the flash view; later updates to the same gift skip that choice.
     */
    private boolean inited = false;
    private View rewardRL;
    private SpannableString spannedString;


    private int toNameColor;
    private AnimatorSet txtAnimator;
    /**
     * True while sliding in and false while sliding out; read by onAnimationStart and
     * onAnimationEnd.
     */
    private boolean isStart = true;
    private GiftHideData giftHideData = new GiftHideData();
    /**
     * Created lazily by startBigReward or startTimeTask and shared by the frame loop and the hide
     * timer; finalRelease shuts it down and sets it to null.
     */
    private ExecutorService mExecutorService;
    /**
     * Time taken from the SGGInfo of the last winning update; a plain update within 2000 of it
     * keeps the reward display, and hide resets it to 0.
     */
    private long lastRewardTime;
    private ImageView iv_bei;
    private ImageView iv_ge;
    private ImageView iv_shi;
    private ImageView iv_bai;
    private ImageView iv_qian;
    private ImageView iv_wan;
    private ImageView iv_shiwan;
    private ImageView iv_baiwan;
    /**
     * Seven digit slots, filled from the right, so shorter numbers leave the leftmost slots GONE.
     */
    private ImageView[] numbers;
    private Bitmap bigRewardBm;
    /**
     * Target ms per frame in the big-reward loop.
     */
    private long bigRewardDur = 100;
    /**
     * True from startBigReward until stopBigReward, or until the loop of the current generation
     * ends.
     */
    private volatile boolean isShowingBigReward = false;
    /**
     * Condition of the frame loop; clearing it ends the loop at its next check.
     */
    private volatile boolean needShowBigReward = false;
    /**
     * Generation counter: each startBigReward increments it, so an older loop that sees a newer
     * value exits and does not clear the flag.
     */
    private volatile int bigRewardGen = 0;
    /**
     * One reused event carrying the sender id, gift id and current frame, posted once per frame.
     */
    private BitmapData rewardBitmapData = new BitmapData();
    private ImageView iv_reward;
    private TextView tv_reward;
    /**
     * Ensures that only one timer task runs at a time; later updates only move lastShowTime.
     */
    private boolean isCheckingTime = false;
    private HideGiftData hideGiftData = new HideGiftData();
    /**
     * ms time of the latest setSgginfo; the timer hides the banner once more than 3000 ms have
     * passed since then.
     */
    private long lastShowTime;
    /**
     * Net count of RewardBmUsingData add and remove events from any banner on the default bus,
     * including this one.
     */
    private volatile int rewardBMUsingCount = 0;
    private MediaPlayer mMediaPlayer;

    public ShowingGiftView(Context context) {
        super(context);
        init();
    }

    public ShowingGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShowingGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ShowingGiftView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Inflates the layout into this LinearLayout, caches the child views and sets the fixed bei
     * bitmap; all four constructors call it.
     */
    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_room_showinggift_view, null);
        addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_content = (TextView) findViewById(R.id.tv_content);
        iv_gift = (ImageView) findViewById(R.id.iv_showing_gift);
        iv_flash = (FlashView) findViewById(R.id.iv_showing_flash);
        avatarView = (AvatarView) findViewById(R.id.avatarView);
        tv_count = (MagicTextView) findViewById(R.id.tv_count);
        rewardRL = findViewById(R.id.rewardRL);
        iv_bei = (ImageView) findViewById(R.id.iv_bei);
        iv_ge = (ImageView) findViewById(R.id.iv_ge);
        iv_shi = (ImageView) findViewById(R.id.iv_shi);
        iv_bai = (ImageView) findViewById(R.id.iv_bai);
        iv_qian = (ImageView) findViewById(R.id.iv_qian);
        iv_wan = (ImageView) findViewById(R.id.iv_wan);
        iv_shiwan = (ImageView) findViewById(R.id.iv_shiwan);
        iv_baiwan = (ImageView) findViewById(R.id.iv_baiwan);
        iv_reward = (ImageView) findViewById(R.id.iv_reward);
        tv_reward = (TextView) findViewById(R.id.tv_reward);

        numbers = new ImageView[]{iv_baiwan, iv_shiwan, iv_wan, iv_qian, iv_bai, iv_shi, iv_ge};

        toNameColor = getContext().getResources().getColor(R.color.room_showing_gift_username);
        iv_bei.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.bei));
    }

    /**
     * Starts a new gift: the reward event is stamped with the sender and gift ids, the views are
     * filled, and the banner is moved left by its own width and then animated back to 0.
     */
    public void newSgginfo(SGGInfo sggInfo) {
        inited = false;
        rewardBitmapData.userid = sggInfo.getFromid();
        rewardBitmapData.giftid = sggInfo.getGiftid();
        setSgginfo(sggInfo);
        setTranslationX(-getWidth());
        isStart = true;
        animate().translationX(0).setListener(this).setDuration(duration).start();
    }

    /**
     * Resets the reward timing and the image choice, stops the flash and the frame loop, then
     * slides out; onAnimationEnd finishes the hide.
     */
    public void hide() {
        lastRewardTime = 0;
        inited = false;
        iv_flash.stop();
        isStart = false;
        stopBigReward();
        animate().translationX(-getWidth()).setListener(this).setDuration(duration).start();

    }

    /**
     * Frees the flash and the sound, but keeps the executor and the reward frames; finalRelease
     * also frees those.
     */
    public void release() {
        iv_flash.stop();
        iv_flash.clearBitmap();
        stopMusic();
    }

    /**
     * Clears needShowBigReward first, so a running frame loop exits at its next check even after
     * the executor is interrupted.
     */
    public void finalRelease() {
        needShowBigReward = false;
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
            mExecutorService = null;
        }
        release();
        releaseBigReward();
    }

    /**
     * Scale is the view width divided by size_xi; for example, a width of 300 and size_xi 600 give
     * 0.5. The flash is loaded from DIR.ROOM + id, after release has cleared the previous one.
     */
    public void preloadFlash(String id, float size_xi) {
        release();
        float scale = iv_flash.getWidth() / size_xi;
        iv_flash.reload(id, DIR.ROOM + id, scale);
        iv_flash.play(0);
    }


    /**
     * A null argument makes the banner INVISIBLE and returns before any view is touched.
     */
    public void setSgginfo(SGGInfo sgginfo) {
        if (sgginfo == null) {
            setVisibility(INVISIBLE);
            return;
        }
        if (!inited) {
            boolean isflash = sgginfo.isflash();
            inited = true;
            if (isflash == false) {
                iv_gift.setVisibility(VISIBLE);
                iv_flash.setVisibility(GONE);
                ImageUtil.showUrl(getContext(), iv_gift, NetConfig.getGift(sgginfo.getGiftimg()));
            } else {
                iv_gift.setVisibility(GONE);
                iv_flash.setVisibility(VISIBLE);
            }

        }


        if (sgginfo.isHideUser()) {
            avatarView.setVisibility(GONE);
        } else {
            avatarView.setAvatarUrl(NetConfig.getAvatar(sgginfo.getFromid(), sgginfo.getUpdate_avatar_time()));
            avatarView.setGuiZuLevel("0");
            avatarView.setVip("0", "0");
            avatarView.setVisibility(VISIBLE);
        }

        // The count comes from attach when that is non-empty, and from giftcount otherwise. A
        // parse failure leaves 0, which is shown as 1; for example, an empty attach with giftcount
        // "5" shows 5.
        long count = 0;
        try {
            if (TextUtils.isEmpty(sgginfo.getAttach())) {
                count = Long.valueOf(sgginfo.getGiftcount());
            } else {
                count = Long.valueOf(sgginfo.getAttach());
            }
        } catch (Exception e) {
        }
        if (count == 0) {
            count = 1;
        }


        tv_count.setText(String.valueOf(count));


        String reward_multiple = sgginfo.getReward_multiple();//中奖倍率，为0表示不中奖
        // A null or empty multiple, or "0", goes to the no-reward branch below.
        if (!TextUtils.isEmpty(reward_multiple) && !"0".equals(reward_multiple)) {
            lastRewardTime = sgginfo.getTime();//中奖的时间
            if (Long.parseLong(reward_multiple) < 300) {//小于300不算做大奖
                // A small multiple is shown as text only, so any frame loop still running from an
                // earlier big reward is stopped.
                stopBigReward();
                tv_reward.setVisibility(VISIBLE);
                rewardRL.setVisibility(INVISIBLE);
                tv_reward.setText("中" + reward_multiple + "倍大奖");
            } else {
                // A big reward plays the sound, shows the multiple as digit images and starts the
                // frame loop.
                playMusic();
                tv_reward.setVisibility(INVISIBLE);
                rewardRL.setVisibility(VISIBLE);

                int length = reward_multiple.length();
                // For example, "1200" has length 4, so oldstart is 3: slots 0 to 2 are hidden and
                // slots 3 to 6 show 1, 2, 0, 0.
                if (length <= 7) {
                    // right-align the digits in the seven image slots
                    int i = 0;
                    int oldstart = 7 - length;
                    for (i = 0; i < oldstart; i++) {
                        numbers[i].setVisibility(GONE);
                    }
                    for (i = oldstart; i < 7; i++) {
                        numbers[i].setVisibility(VISIBLE);
                        setNumber(numbers[i], Integer.parseInt("" + reward_multiple.charAt(i - oldstart)));
                    }
                } else {
                    // More than seven digits cannot fit, so all seven slots show the 9 image.
                    for (int i = 0; i < 7; i++) {
                        numbers[i].setVisibility(VISIBLE);
                        numbers[i].setImageResource(R.drawable.number9);
                    }
                }
                startBigReward();
            }
        } else {
            // A non-winning update clears the reward only when it comes more than 2000 after the
            // last win; with a win at 10000, an update at 11500 keeps it and one at 12500 clears
            // it.
            if (sgginfo.getTime() - lastRewardTime > 2000) {
                stopBigReward();
                rewardRL.setVisibility(INVISIBLE);
                tv_reward.setVisibility(INVISIBLE);
            }
        }

        spannedString = new SpannableString("送了" + sgginfo.getToname());
        // The span starts at index 2, just after the two-character prefix, so only the recipient
        // name is coloured.
        spannedString.setSpan(new ForegroundColorSpan(toNameColor), 2, sgginfo.getToname().length() + 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_content.setText(spannedString);

        if (sgginfo.isHideUser()) {
            tv_name.setText("神秘人");
        } else {
            tv_name.setText(sgginfo.getFromname());
        }

        // The pulse is built once: scale 1 → 0.5 → 1.4 → 1 on both axes over 250 ms. Cancelling it
        // before each start restarts it on every update.
        if (txtAnimator == null) {
            txtAnimator = new AnimatorSet();
            ObjectAnimator scalex = ObjectAnimator.ofFloat(tv_count, "scaleX", 1f, 0.5f, 1.4f, 1f).setDuration(250);
            ObjectAnimator scaley = ObjectAnimator.ofFloat(tv_count, "scaleY", 1f, 0.5f, 1.4f, 1f).setDuration(250);
            txtAnimator.playTogether(scalex, scaley);
        }

        txtAnimator.cancel();
        setVisibility(VISIBLE);
        txtAnimator.start();

        // Every update moves the hide deadline 3000 ms forward.
        startTimeTask();

    }

    /**
     * Maps the digits 0–9 to their cached bitmaps; any other value leaves the image unchanged.
     */
    private void setNumber(ImageView iv, int i) {
        switch (i) {
            case 0:
                iv.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.number0));
                break;
            case 1:
                iv.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.number1));
                break;
            case 2:
                iv.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.number2));
                break;
            case 3:
                iv.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.number3));
                break;
            case 4:
                iv.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.number4));
                break;
            case 5:
                iv.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.number5));
                break;
            case 6:
                iv.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.number6));
                break;
            case 7:
                iv.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.number7));
                break;
            case 8:
                iv.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.number8));
                break;
            case 9:
                iv.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.number9));
                break;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Only the slide-in makes the banner visible at its start; the slide-out keeps it visible
        // until it ends.
        if (isStart) {
            setVisibility(VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // After the slide-out the banner becomes INVISIBLE and posts its view id, so subscribers
        // can tell which banner has ended.
        if (!isStart) {
            setVisibility(INVISIBLE);

            giftHideData.viewId = getId();
            EventBus.getDefault().post(giftHideData);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    /**
     * A second call while the loop runs returns at once, so at most one loop per banner posts
     * frames.
     */
    private void startBigReward() {
        if (isShowingBigReward) {
            return;
        }
        final int gen;
        // Increments the generation and sets the flag together under the same lock that the loop's
        // final check takes.
        synchronized (this) {
            gen = ++bigRewardGen;
            isShowingBigReward = true;
        }
        needShowBigReward = true;
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        // This add event is matched by the remove event that stopBigReward posts when it ends a
        // showing loop.
        EventBus.getDefault().post(new RewardBmUsingData(true));
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                int right = 0;
                // The loop runs until stopBigReward or finalRelease clears the flag, or until a
                // newer start changes the generation.
                while (needShowBigReward && gen == bigRewardGen) {
                    long start = DateUtil.getCurrentMS();
                    // right cycles through 0–13, picking one of the 14 reward frames each pass.
                    int index = right;
                    if (index == 0) {
                        bigRewardBm = ResBitmapCache.getInstance().get(R.drawable.reward0);
                    } else if (index == 1) {
                        bigRewardBm = ResBitmapCache.getInstance().get(R.drawable.reward1);
                    } else if (index == 2) {
                        bigRewardBm = ResBitmapCache.getInstance().get(R.drawable.reward2);
                    } else if (index == 3) {
                        bigRewardBm = ResBitmapCache.getInstance().get(R.drawable.reward3);
                    } else if (index == 4) {
                        bigRewardBm = ResBitmapCache.getInstance().get(R.drawable.reward4);
                    } else if (index == 5) {
                        bigRewardBm = ResBitmapCache.getInstance().get(R.drawable.reward5);
                    } else if (index == 6) {
                        bigRewardBm = ResBitmapCache.getInstance().get(R.drawable.reward6);
                    } else if (index == 7) {
                        bigRewardBm = ResBitmapCache.getInstance().get(R.drawable.reward7);
                    } else if (index == 8) {
                        bigRewardBm = ResBitmapCache.getInstance().get(R.drawable.reward8);
                    } else if (index == 9) {
                        bigRewardBm = ResBitmapCache.getInstance().get(R.drawable.reward9);
                    } else if (index == 10) {
                        bigRewardBm = ResBitmapCache.getInstance().get(R.drawable.reward10);
                    } else if (index == 11) {
                        bigRewardBm = ResBitmapCache.getInstance().get(R.drawable.reward11);
                    } else if (index == 12) {
                        bigRewardBm = ResBitmapCache.getInstance().get(R.drawable.reward12);
                    } else if (index == 13) {
                        bigRewardBm = ResBitmapCache.getInstance().get(R.drawable.reward13);
                    }
                    rewardBitmapData.bitmap = bigRewardBm;

                    // The frame is stored in bigRewardBm before posting, and onBitMapLoad reads
                    // that field on the main thread.
                    EventBus.getDefault().post(rewardBitmapData);
                    Log.d("ShowingGiftView", "run: " + right);
                    right++;
                    right %= 14;
                    long end = DateUtil.getCurrentMS();
                    // The loop sleeps only for the rest of the 100 ms frame; a pass that took 30
                    // ms sleeps 70, and one that took 120 ms does not sleep.
                    long dis = bigRewardDur - (end - start);
                    if (dis > 0) {
                        try {
                            Thread.sleep(dis);
                        } catch (InterruptedException e) {
                        }
                    }
                }
                // Only the loop of the current generation clears the flag, so a restart is not
                // undone by an older loop that ends later.
                synchronized (ShowingGiftView.this) {
                    if (gen == bigRewardGen) {
                        isShowingBigReward = false;
                    }
                }
            }
        });
    }

    /**
     * Updates the deadline on every call, but submits a task only when none is polling.
     */
    private void startTimeTask() {
        lastShowTime = DateUtil.getCurrentMS();
        if (isCheckingTime) {
            return;
        }
        isCheckingTime = true;
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                // The clock is polled every 250 ms, so the hide comes between 3000 and about 3250
                // ms after the last update.
                while (!isTimeArrive()) {
                    try {
                        Thread.sleep(250);
                    } catch (InterruptedException e) {
                        // An interrupt, for example from shutdownNow, ends the task without
                        // posting a hide.
                        isCheckingTime = false;
                        return;
                    }
                }
                isCheckingTime = false;
                // Hiding goes through the bus, so hide runs on the main thread in onCallHideGift;
                // the id carries which banner it is for.
                hideGiftData.viewId = getId();
                EventBus.getDefault().post(hideGiftData);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallHideGift(HideGiftData event) {
        // Every registered banner receives each HideGiftData, so only the banner with the matching
        // id reacts.
        if (event.viewId == getId()) {
            hide();
        }
    }

    private boolean isTimeArrive() {
        return DateUtil.getCurrentMS() - lastShowTime > 3000;
    }

    /**
     * Always stops the loop condition, but posts a remove event only if a loop was showing, so
     * each add from startBigReward is paired once.
     */
    private void stopBigReward() {
        needShowBigReward = false;
        if (!isShowingBigReward) {
            return;
        }
        isShowingBigReward = false;
        EventBus.getDefault().post(new RewardBmUsingData(false));
    }

    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }


    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on a background thread, and counts add and remove events from every registered
     * banner; the count never drops below 0.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onRewardBMUsing(RewardBmUsingData event) {
        if (event.add) {
            rewardBMUsingCount++;
        } else {
            if (rewardBMUsingCount > 0) {
                rewardBMUsingCount--;
            }
        }
    }

    /**
     * Reads the bigRewardBm field rather than the event, skips a recycled bitmap, and also reacts
     * to frames posted by other banners.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBitMapLoad(BitmapData event) {
        if (bigRewardBm != null && !bigRewardBm.isRecycled()) {
            iv_reward.setImageBitmap(bigRewardBm);
            Log.d("ShowingGiftView", "setImageBitmap: ");
        }
    }

    /**
     * Clears this banner's reward image, then recycles the 14 shared frames unless another banner
     * still counts as using them.
     */
    private void releaseBigReward() {
        iv_reward.setImageBitmap(null);
        // Frames still shown by another banner stay in the cache.
        if (rewardBMUsingCount > (isShowingBigReward ? 1 : 0)) {
            return;
        }
        // Looks up each of the 14 frames with onlyGet, recycles any that is not null and not yet
        // recycled, and clears the field.
        for (int i = 0; i < 14; i++) {
            if (i == 0) {
                bigRewardBm = ResBitmapCache.getInstance().onlyGet(R.drawable.reward0);
            } else if (i == 1) {
                bigRewardBm = ResBitmapCache.getInstance().onlyGet(R.drawable.reward1);
            } else if (i == 2) {
                bigRewardBm = ResBitmapCache.getInstance().onlyGet(R.drawable.reward2);
            } else if (i == 3) {
                bigRewardBm = ResBitmapCache.getInstance().onlyGet(R.drawable.reward3);
            } else if (i == 4) {
                bigRewardBm = ResBitmapCache.getInstance().onlyGet(R.drawable.reward4);
            } else if (i == 5) {
                bigRewardBm = ResBitmapCache.getInstance().onlyGet(R.drawable.reward5);
            } else if (i == 6) {
                bigRewardBm = ResBitmapCache.getInstance().onlyGet(R.drawable.reward6);
            } else if (i == 7) {
                bigRewardBm = ResBitmapCache.getInstance().onlyGet(R.drawable.reward7);
            } else if (i == 8) {
                bigRewardBm = ResBitmapCache.getInstance().onlyGet(R.drawable.reward8);
            } else if (i == 9) {
                bigRewardBm = ResBitmapCache.getInstance().onlyGet(R.drawable.reward9);
            } else if (i == 10) {
                bigRewardBm = ResBitmapCache.getInstance().onlyGet(R.drawable.reward10);
            } else if (i == 11) {
                bigRewardBm = ResBitmapCache.getInstance().onlyGet(R.drawable.reward11);
            } else if (i == 12) {
                bigRewardBm = ResBitmapCache.getInstance().onlyGet(R.drawable.reward12);
            } else if (i == 13) {
                bigRewardBm = ResBitmapCache.getInstance().onlyGet(R.drawable.reward13);
            }
            if (bigRewardBm != null) {
                if (!bigRewardBm.isRecycled()) {
                    bigRewardBm.recycle();
                }
                bigRewardBm = null;
            }

        }
    }

    /**
     * A player that is still playing is stopped, released and replaced by a fresh one. Playback
     * needs SaveCache.getGiftMusicEnable(); the asset is prepared synchronously and its descriptor
     * is closed once setDataSource has it.
     */
    private void playMusic() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        } else {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
                mMediaPlayer.release();
                mMediaPlayer = null;
                playMusic();
            }
        }
        if (SaveCache.getGiftMusicEnable()) {
            try {
                mMediaPlayer.reset();
                AssetFileDescriptor fileDescriptor = getContext().getAssets().openFd("music/lucky_niubi.mp3");
                try {
                    mMediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                } finally {
                    fileDescriptor.close();
                }
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mMediaPlayer.prepare();
                mMediaPlayer.setVolume(1, 1);
                mMediaPlayer.start();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Stops and releases the player, ignoring errors, and always drops the reference, so the next
     * playMusic creates a new player.
     */
    private void stopMusic() {
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.stop();
                mMediaPlayer.release();
            } catch (Exception e) {
            }
            mMediaPlayer = null;
        }
    }

}
