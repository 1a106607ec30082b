/*
 * Shows the user's level on a card sized from the screen width that slides up and fades in on
 * open. A pager-like level view reports two alpha values that cross-fade two detail panels. The
 * level-detail image is decoded on a cached thread pool into a shared BitmapData. That holder is
 * posted through EventBus and applied on the main thread by onLoadBitmap. onDestroy shuts the pool
 * down before recycling the bitmaps, so a decode still running sees the shutdown and recycles its
 * own bitmap instead of posting it. It then cancels the animators and unregisters from EventBus.
 */
package com.bratetix.commonapp.module.personalfunc.level;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.cache.level.LevelCache;
import com.bratetix.commonapp.cache.level.UserLevel;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.view.level.BiYinRankLevelView;
import com.bratetix.commonapp.widget.view.user.level.MyLevelView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.shapeview.xfer.XfermodeImageView;
import lib.util.BitmapUtil;
import lib.util.DisplayUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyLevelActivity extends BaseTitleActivity {

    private ImageView iv_large;
    private TextView tv_level;
    private TextView tv_levelname;
    private TextView tv_exp;
    private ProgressBar progress;
    private BiYinRankLevelView rankLevelView;
    private BiYinRankLevelView anchorLevelView;
    private ImageView iv_help;
    private UserCache mUserInfo;
    private String mTitle;
    /**
     * Shared holder for decoded bitmaps; background tasks create and fill it, and onDestroy
     * recycles its bitmaps and clears it.
     */
    private BitmapData bitmapData;
    private ImageView iv_level_detail;

    private MyLevelView myLevelView;
    private XfermodeImageView iv_avatar;
    private TextView tv_exp_need;
    private RelativeLayout cardbottomRL;
    /**
     * Start offset of the slide-in animation, set in onInitViews as 40% of the card height.
     */
    private float cardFromY;
    private TextView tv_nickname;
    /**
     * Animators are kept in fields so onDestroy can cancel them if the screen closes
     * mid-animation.
     */
    private AnimatorSet animatorSet;
    private ObjectAnimator animator1;
    private ObjectAnimator animator2;
    /**
     * Created on first bitmap load; its shutdown state tells running decode tasks whether to post
     * or recycle their result.
     */
    private ExecutorService mExecutorService;
    private ScrollView level1_SL;
    private LinearLayout level2_LL;

    /**
     * Reuses the caller's intent when given, so its extras such as "TITLE" reach onGetIntent;
     * otherwise it starts with a bare intent.
     */
    public static void startFrom(Context context, Intent intent) {
        if (intent == null) {
            intent = new Intent(context, MyLevelActivity.class);
        } else {
            intent.setClass(context, MyLevelActivity.class);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mylevel_new);
        paddingTop(findViewById(R.id.ll_main));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate so onLoadBitmap can receive events as soon as creation
        // work starts.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mTitle = intent.getStringExtra("TITLE");
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        mUserInfo = UserCache.getInstance().getCache();
        showInfoNew();
        // The detail image is only decoded when the layout has a view to show it in.
        if (iv_level_detail != null) {
            loadLevelDetailBitmap();
        }
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_large = findViewById(R.id.iv_large);
        tv_level = findViewById(R.id.tv_level);
        tv_levelname = findViewById(R.id.tv_levelname);
        tv_exp = findViewById(R.id.tv_exp);
        progress = findViewById(R.id.progress);
        rankLevelView = findViewById(R.id.rankLevelView);
        anchorLevelView = findViewById(R.id.anchorLevelView);
        iv_help = findViewById(R.id.iv_help);

        myLevelView = findViewById(R.id.myLevelView);
        iv_avatar = findViewById(R.id.iv_avatar);
        tv_exp_need = findViewById(R.id.tv_exp_need);
        cardbottomRL = findViewById(R.id.cardbottomRL);
        tv_nickname = findViewById(R.id.tv_nickname);
        level1_SL=findViewById(R.id.level1_SL);
        level2_LL=findViewById(R.id.level2_LL);

        iv_level_detail = findViewById(R.id.iv_level_detail);

    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        if (!StringUtil.isEmptyOrNull(mTitle)) {
            setTitle(mTitle);
        }
        // Sizes the card and the overlap beneath it. On a 1080 px wide screen, width = 972, height
        // = (int)(972 / 1.724) = 563, cardFromY = 225.2 and margintop = (int)(563 × 0.25) = 140.
        ViewGroup.LayoutParams params = myLevelView.getLayoutParams();
        DisplayMetrics displayMetrics = DisplayUtil.getDisplayMetrics(this);
        int width = (int) (displayMetrics.widthPixels * 0.9f);
        params.width = width;
        params.height = (int) (width / 1.724f);
        cardFromY = params.height * 0.4f;
        myLevelView.setLayoutParams(params);
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) cardbottomRL.getLayoutParams();
        int margintop = (int) (params.height * 0.25f);
        // A negative top margin pulls the bottom section up by the same 140 px the indicator is
        // offset, so the two line up.
        params2.topMargin = -margintop;
        myLevelView.setIndicatorMargin(margintop);
        cardbottomRL.setLayoutParams(params2);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        if (iv_help != null) {
            iv_help.setOnClickListener(this);
        }
        if (myLevelView!=null){
            // The level view reports two alpha values, and each is applied to one of the two
            // detail panels to cross-fade them.
            myLevelView.setListener(new MyLevelView.Listener() {
                @Override
                public void onPageStatus(float alph1,float alph2) {
                    level1_SL.setAlpha(alph1);
                    level2_LL.setAlpha(alph2);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_help) {
            Intent intent = new Intent();
            // Opens the help page through the router's "WEBACTIVITY" entry, passing the URL and a
            // localized title as extras.
            intent.putExtra("URL", NetConfig.HOST + "iumobile_beibei/apis/help_page.php?type=new&id=11");
            intent.putExtra("TITLE", getResources().getString(R.string.Level_helpactivity_title));
            RouterManager.getActivityRouter("WEBACTIVITY").startActivity(this, intent);
        }
    }

    @Override
    protected void onDestroy() {
        // Shutting down first makes isShutdown() true, so a decode task finishing after this point
        // recycles its bitmap rather than posting it.
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
        }
        // Both bitmaps are recycled before the holder is dropped, skipping any already recycled.
        if (bitmapData != null) {
            Bitmap bitmap = bitmapData.bitmap;
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }

            Bitmap bm = bitmapData.leveldetailBM;
            if (bm != null && !bm.isRecycled()) {
                bm.recycle();
            }
            bitmapData = null;
        }
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        if (animator1 != null) {
            animator1.cancel();
        }
        if (animator2 != null) {
            animator2.cancel();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Plays a 1000 ms slide from cardFromY to 0 together with a fade from 0.5 to 1.0 alpha on the
     * card; the listener callbacks take no action.
     */
    private void showAnimateNew() {
        animatorSet = new AnimatorSet();//组合动画
        animator1 = ObjectAnimator.ofFloat(myLevelView, "translationY", cardFromY, 0);
        animator1.setDuration(1000);
        animator2 = ObjectAnimator.ofFloat(myLevelView, "alpha", 0.5f, 1.0f);
        animator2.setDuration(1000);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.playTogether(animator1, animator2);//设置动画
        animatorSet.start();

    }

    /**
     * Fills the card from the cached user before starting the entry animation.
     */
    private void showInfoNew() {
        myLevelView.setLevelInfo(mUserInfo);
        showAnimateNew();
    }

    /**
     * Shows the avatar, nickname and level, with experience as the user's total exp over the
     * level's max; an empty rank_id shows level "1" and "0/0".
     */
    private void showInfoDouHuo() {


        ImageUtil.showUrl(this, iv_avatar, NetConfig.getAvatar(mUserInfo.userid, mUserInfo.update_avatar_time));
        if (tv_nickname != null) {
            tv_nickname.setText(mUserInfo.nickname);
        }
        if (StringUtil.isEmptyOrNull(mUserInfo.rank_id)) {
            tv_level.setText(String.format(getResources().getString(R.string.Level_txt_level_value), "1"));
            tv_exp.setText("0/0");
        } else {
            UserLevel currentLevel = LevelCache.getInstance().getLevel(mUserInfo.rank_id);


            // An unknown rank id leaves the level and experience views unchanged.
            if (currentLevel != null) {
                tv_level.setText(String.format(getResources().getString(R.string.Level_txt_level_value), currentLevel.level));

                long min = Long.parseLong(mUserInfo.exp);
                long max = Long.parseLong(currentLevel.max);
                tv_exp.setText(min + "/" + max);

                // ProgressBar takes ints, so both values are divided by 10 together until they
                // fit. For example, 5,000,000,000 / 6,000,000,000 becomes 500,000,000 /
                // 600,000,000, which keeps the ratio.
                while (max > Integer.MAX_VALUE || min > Integer.MAX_VALUE) {
                    max = max / 10;
                    min = min / 10;
                }
                progress.setMax((int) max);
                progress.setProgress((int) min);
            }
        }
    }

    /**
     * Experience is relative to the level's range. For example, exp 1500 with min 1000 and max
     * 3000 shows "500/2000" and fills a quarter of the bar.
     */
    private void showInfo() {
        if (StringUtil.isEmptyOrNull(mUserInfo.rank_id)) {
            tv_level.setText("LV 1");
            tv_levelname.setText("1级");
            progress.setMax(100);
            progress.setProgress(0);
            tv_exp.setText("0/0");
        } else {
            UserLevel currentLevel = LevelCache.getInstance().getLevel(mUserInfo.rank_id);
            if (currentLevel != null) {
                tv_levelname.setText(currentLevel.name);
                tv_level.setText("LV " + currentLevel.level);
                long min = Long.parseLong(mUserInfo.exp) - Long.parseLong(currentLevel.min);
                long max = Long.parseLong(currentLevel.max) - Long.parseLong(currentLevel.min);
                tv_exp.setText(min + "/" + max);
                while (max > Integer.MAX_VALUE || min > Integer.MAX_VALUE) {
                    max = max / 10;
                    min = min / 10;
                }
                progress.setMax((int) max);
                progress.setProgress((int) min);
            }
        }
    }

    /**
     * Decodes the badge resource into the shared holder's bitmap field off the main thread and
     * reuses it unless it is null or recycled.
     */
    private void loadBitmap() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                // Creates the shared holder on first use, so the badge and detail images end up in
                // one object.
                BitmapData data = bitmapData;
                if (data == null) {
                    data = new BitmapData();
                    bitmapData = data;
                }
                Bitmap bitmap = data.bitmap;
                if (bitmap == null || bitmap.isRecycled()) {
                    bitmap = BitmapUtil.resToBitmap(getResources(), R.drawable.badge);
                    data.bitmap = bitmap;
                }
                if (mExecutorService.isShutdown()) {
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    return;
                }
                EventBus.getDefault().post(data);
            }
        });
    }

    /**
     * Same flow as loadBitmap for the level-detail image, using the HD decode and the
     * leveldetailBM field.
     */
    private void loadLevelDetailBitmap() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                BitmapData data = bitmapData;
                if (data == null) {
                    data = new BitmapData();
                    bitmapData = data;
                }
                Bitmap bitmap = data.leveldetailBM;
                if (bitmap == null || bitmap.isRecycled()) {
                    bitmap = BitmapUtil.resToBitmapHD(getResources(), R.drawable.level_detail);
                    data.leveldetailBM = bitmap;
                }
                // If onDestroy has shut the pool down meanwhile, the bitmap is recycled here and
                // never reaches onLoadBitmap.
                if (mExecutorService.isShutdown()) {
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    return;
                }
                EventBus.getDefault().post(data);
            }
        });
    }

    /**
     * Applies whichever bitmaps the holder has to the matching views, skipping null or recycled
     * ones. A holder with only the detail image loaded therefore leaves iv_large unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadBitmap(BitmapData bitmapData) {
        if (bitmapData == null) {
            return;
        }
        if (iv_large != null) {
            Bitmap bitmap = bitmapData.bitmap;
            if (bitmap != null && !bitmap.isRecycled()) {
                iv_large.setImageBitmap(bitmap);
            }
        }
        if (iv_level_detail != null) {
            Bitmap bitmap = bitmapData.leveldetailBM;
            if (bitmap != null && !bitmap.isRecycled()) {
                iv_level_detail.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Shows the user's rank and anchor levels in their two views, passing the matching rank id to
     * each.
     */
    private void showBiYinLevelInfo() {

        rankLevelView.setLevel(mUserInfo, mUserInfo.rank_id);
        anchorLevelView.setLevel(mUserInfo, mUserInfo.anchor_rank_id);
    }
}
