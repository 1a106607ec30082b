/*
 * Shows animated overlay items that slide across a frame placed between a top and a bottom spacer
 * in this vertical layout. Input enters at onGetFlyMsg and moves to a thread pool, where the item
 * is formatted and its background image is downloaded (temp file, then copy) and decoded into a
 * bitmap cache that keeps a use count per filename. The item is then posted on EventBus and comes
 * back on the main thread in onCallToShowFlyMsg. There it joins one of several FIFO queues chosen
 * by type and version. Only the head of each queue is animated, and the end of its animation frees
 * the bitmap reference and starts the next item. release stops input and recycles every cached
 * bitmap, and initView turns input back on.
 */
package com.bratetix.commonapp.widget.view.roomflymsg;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonbase.config.DIR;
import com.bratetix.live.entity.CostumFlyMsgExtra;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.okhttp.simple.HttpListener;
import lib.util.BitmapUtil;
import lib.util.FileUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NormalFlyMsgView extends LinearLayout {

    /**
     * Heights in pixels of the top and bottom spacer views. playFlyMsgQueue subtracts both from
     * the screen height to size the message frame.
     */
    private int topY = 0;
    private int bottomY = 0;
    /**
     * Bottom height from the previous setBottomY call. It stays -1 until the first call, so that
     * first call never shifts any child.
     */
    private int lastBottomY = -1;
    private View topView;
    private FrameLayout msgFL;
    private View bottomView;
    /**
     * Absolute temp-file paths that a worker is downloading into right now. The list is also the
     * lock and wait monitor that keeps two workers from loading into the same temp path at once.
     */
    private ArrayList<String> mLoadingPngs = new ArrayList<>();
    /**
     * Created lazily by submitLoadFlyBm, and created again if release has shut it down.
     */
    private ExecutorService mExecutorService;
    /**
     * Per-type FIFO queues. Element 0 is the item now animating, and any later elements are
     * waiting. A queue that is not empty means playback is running for it, so a new item starts
     * playback only when its queue was empty.
     */
    private final List<FlyMsgItem> flyMsgDanMuArray = new ArrayList<>();
    private final List<FlyMsgItem> flyMsgLaBaArray = new ArrayList<>();
    private final List<FlyMsgItem> flyMsgHongBaoArray = new ArrayList<>();

    /**
     * Queues for type 3 items, one per version. The version 1 queue also takes every version
     * outside 2–5.
     */
    private final List<FlyMsgItem> flyMsgFlyVersion1Array = new ArrayList<>();
    private final List<FlyMsgItem> flyMsgFlyVersion2Array = new ArrayList<>();
    private final List<FlyMsgItem> flyMsgFlyVersion3Array = new ArrayList<>();
    private final List<FlyMsgItem> flyMsgFlyVersion4Array = new ArrayList<>();
    private final List<FlyMsgItem> flyMsgFlyVersion5Array = new ArrayList<>();
    /**
     * Cap for each queue. An item that arrives when its queue already holds 100 items goes to
     * dropFlyMsg and is not shown.
     */
    private final int mMaxCache = 100;
    /**
     * Decoded background bitmap per filename, shared by the worker threads and the main thread.
     * The monitor of this map also guards mFlyMsgBgUse.
     */
    private HashMap<String, Bitmap> mFlyMsgBgBmps = new HashMap<>();
    /**
     * Number of loaded items that still reference each filename. loadCostumFlyMsg raises it, and
     * the end of an animation or dropFlyMsg lowers it. The bitmap is recycled once the count falls
     * to 0.
     */
    private HashMap<String, Integer> mFlyMsgBgUse = new HashMap<>();
    private int mTopHeight;
    /**
     * Set by release and cleared by initView. While it is true, onGetFlyMsg ignores all input.
     */
    private boolean isReleased = false;
    private Listener listener;

    public NormalFlyMsgView(Context context) {
        super(context);
        init();
    }

    public NormalFlyMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before init because init uses mTopHeight to size the top spacer.
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public NormalFlyMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    public NormalFlyMsgView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NormalFlyMsgView, defStyleAttr, defStyleRes);
        // The normalflymsgview_top_height attribute. -1 means the attribute is unset, and then topY
        // stays 0 unless setTopY is called.
        mTopHeight = array.getDimensionPixelSize(R.styleable.NormalFlyMsgView_normalflymsgview_top_height, -1);
        array.recycle();
    }

    private void init() {
        // Registration happens in every constructor, so each instance receives FlyMsgItem posts
        // from EventBus until release unregisters it.
        EventBus.getDefault().register(this);
        setOrientation(VERTICAL); //纵向
        //顶部的空格
        if (topView == null) {
            topView = new View(getContext());
            if (mTopHeight > 0) {
                topY = mTopHeight;
            }
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, topY);
            this.addView(topView, params);
        }
        if (msgFL == null) {
            msgFL = new FrameLayout(getContext());
            // Height 0 with weight 1 makes the frame fill whatever height the two spacers leave
            // over.
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
            params.weight = 1;
            this.addView(msgFL, params);
        }

        if (bottomView == null) {
            bottomView = new View(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, bottomY);
            this.addView(bottomView, params);
        }

        this.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                Log.i("View", "onViewAttachedToWindow");
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // onCallToShowFlyMsg starts playback only on an empty queue, so emptying these
                // queues lets the next item routed to them start at once.
                flyMsgFlyVersion3Array.clear();
                flyMsgDanMuArray.clear();
                flyMsgLaBaArray.clear();
                flyMsgHongBaoArray.clear();
                Log.i("View", "onViewDetachedFromWindow");
            }
        });
    }

    /**
     * A height set by the attribute overrides the argument. With the attribute at 48 px,
     * setTopY(100) still leaves topY at 48.
     */
    public void setTopY(int top) {
        topY = top;
        if (mTopHeight > 0) {
            topY = mTopHeight;
        }
        if (topView != null) {
            ViewGroup.LayoutParams params = topView.getLayoutParams();
            params.height = topY;
            topView.setLayoutParams(params);
            requestLayout();
        }
    }

    /**
     * When the bottom spacer grows, children of the frame whose translationY exceeds the growth
     * are moved up by that growth. Example: lastBottomY 100 and new 160 give off 60, so a child at
     * 200 moves to 140 and a child at 50 stays. When the spacer shrinks or keeps its size, nothing
     * moves.
     */
    public void setBottomY(int bottomY) {
        this.bottomY = bottomY;
        if (bottomView != null) {
            ViewGroup.LayoutParams params = bottomView.getLayoutParams();
            params.height = this.bottomY;
            bottomView.setLayoutParams(params);

            if (lastBottomY >= 0) {
                int off = bottomY - lastBottomY;
                if (off > 0) {
                    int count = msgFL.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View view = msgFL.getChildAt(i);
                        if (view.getTranslationY() > off) {
                            view.setTranslationY(view.getTranslationY() - off);
                        }
                    }
                }
            }

            lastBottomY = bottomY;
        }
    }

    /**
     * Only items whose extra textscroll is "0" are handled. The download and decode happen off the
     * main thread in submitLoadFlyBm.
     */
    public void onGetFlyMsg(CostumFlyMsgExtra extra, FlyMsgItem flyMsgItem) {
        if (!"0".equals(extra.getTextscroll())) {
            return;
        }

        if (isReleased) {
            return;
        }

        submitLoadFlyBm(extra, flyMsgItem);
    }

    /**
     * Each item becomes a separate task on a cached pool, so several loads can run at the same
     * time. Items may therefore reach the queues in an order different from their arrival.
     */
    private void submitLoadFlyBm(final CostumFlyMsgExtra extra, final FlyMsgItem flyMsgItem) {
        if (mExecutorService == null || mExecutorService.isShutdown()) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                FlyMsgFormatHelper.formatMsg(extra, flyMsgItem);
                loadCostumFlyMsg(flyMsgItem);
            }
        });
    }


    /**
     * Runs on a pool worker. success starts as true, so an item whose file already exists at the
     * room path skips the download entirely. The final path is written only by the copy, after
     * executeLoad reports success.
     */
    private void loadCostumFlyMsg(FlyMsgItem msgInfo) {
        if (mLoadingPngs == null) {
            mLoadingPngs = new ArrayList<>();
        }
        File bgFile = new File(DIR.ROOM + msgInfo.filename);
        File tempFile = new File(DIR.ROOMTEMP + msgInfo.filename);
        msgInfo.bg_file = bgFile.getAbsolutePath();
        msgInfo.success = true;

        if (!bgFile.exists()) {
            synchronized (mLoadingPngs) {
                // wait releases the lock, which lets the thread that owns this path remove its
                // entry. No notify is ever called, so a waiter notices the removal within its 100
                // ms timeout. An interrupt is swallowed, and the loop simply checks again.
                while (mLoadingPngs.size() > 0 && mLoadingPngs.contains(tempFile.getAbsolutePath())) {
                    try {
                        mLoadingPngs.wait(100);
                    } catch (InterruptedException e) {

                    }
                    //等待同一临时文件的上一个下载完成
                }
                // The path is added before the lock is released, so any later worker for the same
                // filename waits.
                mLoadingPngs.add(tempFile.getAbsolutePath());
            }
            String url = msgInfo.bg_url;
            HttpUtils http = HttpUtils.getInstance(App.getApp());
            // Blocks this worker until the download finishes or fails.
            boolean success = http.executeLoad(url, tempFile.getAbsolutePath(), new HttpListener());
            if (success) {
                if (FileUtil.copyFileResult(tempFile.getAbsolutePath(), bgFile.getAbsolutePath())) {
                    msgInfo.success = true;
                } else {
                    msgInfo.success = false;
                }
            } else {
                msgInfo.success = false;
            }
            // Removing the path frees the workers waiting for this temp file.
            synchronized (mLoadingPngs) {
                mLoadingPngs.remove(tempFile.getAbsolutePath());
            }
        }

        if (msgInfo.success) {
            if (mFlyMsgBgBmps == null) {
                mFlyMsgBgBmps = new HashMap<>();
            }

            if (mFlyMsgBgUse == null) {
                mFlyMsgBgUse = new HashMap<>();
            }

            // The reference is counted before the decode, and one count is added per loaded item.
            // Example: two items with the same filename arrive. The first sets the count to 1 and
            // decodes the file, and the second raises the count to 2 and reuses the cached bitmap.
            synchronized (mFlyMsgBgBmps) {
                Integer countUse = mFlyMsgBgUse.get(msgInfo.filename);
                if (countUse == null || countUse <= 0) {
                    countUse = 1;
                } else {
                    countUse++;
                }
                mFlyMsgBgUse.put(msgInfo.filename, countUse);

                Bitmap bmp = mFlyMsgBgBmps.get(msgInfo.filename);
                if (bmp == null) {
                    try {
                        bmp = BitmapUtil.getBitmapHD(msgInfo.bg_file);
                        mFlyMsgBgBmps.put(msgInfo.filename, bmp);
                    } catch (Throwable e) {
                        bmp = null;
                    }
                }
                if (bmp != null) {
                    // Posted from the worker thread. Because of ThreadMode.MAIN, EventBus delivers
                    // the item to onCallToShowFlyMsg on the main thread.
                    EventBus.getDefault().post(msgInfo);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallToShowFlyMsg(FlyMsgItem flyMsgItem) {
        // Type 3 items are routed by version. Types 0, 1 and 2 each have their own queue, and any
        // other type is ignored. For every queue: if it is empty, the item is added and played; if
        // it holds fewer than mMaxCache items, the item is added to wait; otherwise it is dropped.
        if (flyMsgItem.type == 3) {
            switch (flyMsgItem.getVersion()) {
                // default is listed first, but cases 2–5 still match their own labels. Only the
                // remaining versions reach this branch.
                default:
                    if (flyMsgFlyVersion1Array.isEmpty()) {
                        flyMsgFlyVersion1Array.add(flyMsgItem);
                        playFlyMsgQueue(flyMsgFlyVersion1Array);
                    } else if (flyMsgFlyVersion1Array.size() < mMaxCache) {
                        flyMsgFlyVersion1Array.add(flyMsgItem);
                    } else {
                        dropFlyMsg(flyMsgItem);
                    }
                    break;
                case 2:
                    if (flyMsgFlyVersion2Array.isEmpty()) {
                        flyMsgFlyVersion2Array.add(flyMsgItem);
                        playFlyMsgQueue(flyMsgFlyVersion2Array);
                    } else if (flyMsgFlyVersion2Array.size() < mMaxCache) {
                        flyMsgFlyVersion2Array.add(flyMsgItem);
                    } else {
                        dropFlyMsg(flyMsgItem);
                    }
                    break;
                case 3:
                    if (flyMsgFlyVersion3Array.isEmpty()) {
                        flyMsgFlyVersion3Array.add(flyMsgItem);
                        playFlyMsgQueue(flyMsgFlyVersion3Array);
                    } else if (flyMsgFlyVersion3Array.size() < mMaxCache) {
                        flyMsgFlyVersion3Array.add(flyMsgItem);
                    } else {
                        dropFlyMsg(flyMsgItem);
                    }
                    break;
                case 4:
                    if (flyMsgFlyVersion4Array.isEmpty()) {
                        flyMsgFlyVersion4Array.add(flyMsgItem);
                        playFlyMsgQueue(flyMsgFlyVersion4Array);
                    } else if (flyMsgFlyVersion4Array.size() < mMaxCache) {
                        flyMsgFlyVersion4Array.add(flyMsgItem);
                    } else {
                        dropFlyMsg(flyMsgItem);
                    }
                    break;
                case 5:
                    if (flyMsgFlyVersion5Array.isEmpty()) {
                        flyMsgFlyVersion5Array.add(flyMsgItem);
                        playFlyMsgQueue(flyMsgFlyVersion5Array);
                    } else if (flyMsgFlyVersion5Array.size() < mMaxCache) {
                        flyMsgFlyVersion5Array.add(flyMsgItem);
                    } else {
                        dropFlyMsg(flyMsgItem);
                    }
                    break;
            }

        } else if (flyMsgItem.type == 0) {
            if (flyMsgDanMuArray.isEmpty()) {
                flyMsgDanMuArray.add(flyMsgItem);
                playFlyMsgQueue(flyMsgDanMuArray);
            } else if (flyMsgDanMuArray.size() < mMaxCache) {
                flyMsgDanMuArray.add(flyMsgItem);
            } else {
                dropFlyMsg(flyMsgItem);
            }
        } else if (flyMsgItem.type == 1) {
            if (flyMsgLaBaArray.isEmpty()) {
                flyMsgLaBaArray.add(flyMsgItem);
                playFlyMsgQueue(flyMsgLaBaArray);
            } else if (flyMsgLaBaArray.size() < mMaxCache) {
                flyMsgLaBaArray.add(flyMsgItem);
            } else {
                dropFlyMsg(flyMsgItem);
            }
        } else if (flyMsgItem.type == 2) {
            if (flyMsgHongBaoArray.isEmpty()) {
                flyMsgHongBaoArray.add(flyMsgItem);
                playFlyMsgQueue(flyMsgHongBaoArray);
            } else if (flyMsgHongBaoArray.size() < mMaxCache) {
                flyMsgHongBaoArray.add(flyMsgItem);
            } else {
                dropFlyMsg(flyMsgItem);
            }
        }
    }

    /**
     * Plays the head of the queue. When its animation ends, the head is removed and this method
     * runs again, so each queue plays its items one after another.
     */
    private void playFlyMsgQueue(final List<FlyMsgItem> origin) {
        if (origin.isEmpty()) {
            return;
        }
        final FlyMsgItem flyMsgItem = origin.get(0);


        // If the head's txtScroll is not "0", nothing is played and the item stays at the head.
        if (!"0".equals(flyMsgItem.getTxtScroll())) {
            return;
        }

        Bitmap bitmap;
        synchronized (mFlyMsgBgBmps) {
            bitmap = mFlyMsgBgBmps.get(flyMsgItem.filename);
        }
        // A head with no cached bitmap is removed and the next head is tried. A run of n such
        // items recurses n levels deep.
        if (bitmap == null) {
            Log.e("Test20220125", "bitmap 如果是空的，就终端执行。");
            origin.remove(flyMsgItem);
            playFlyMsgQueue(origin);
            return;
        }

        final DisplayMetrics dm = getResources().getDisplayMetrics();
        final int dmWidth = dm.widthPixels;
        final int dmHeight = dm.heightPixels;

        // The frame height is forced to the screen height minus both spacers. Example: 1920 - 200
        // - 300 = 1420. ph takes the computed value at once, before the new layout is applied.
        int ph = msgFL.getHeight();
        int realH = dmHeight - topY - bottomY;
        if (ph != realH) {
            ViewGroup.LayoutParams params = msgFL.getLayoutParams();
            ph = realH;
            params.height = ph;
            msgFL.setLayoutParams(params);
        }

        final NormalFlyItemView flyMsgCanvasView = new NormalFlyItemView(getContext());
        flyMsgCanvasView.setScreenWidth(dmWidth);

        flyMsgCanvasView.setMsgInfo(flyMsgItem, bitmap);
        msgFL.addView(flyMsgCanvasView);
        // A click handler is attached only when a listener exists and skiproomnumber is not empty.
        // Without a listener, the enabled state is left as it is.
        if (listener != null) {
            if (!StringUtil.isEmptyOrNull(flyMsgItem.skiproomnumber)) {
                flyMsgCanvasView.setEnabled(true);
                flyMsgCanvasView.setOnClickListener(view -> listener.onClick(flyMsgItem));
            } else {
                flyMsgCanvasView.setEnabled(false);
            }
        }

        //起始位置：未设置或为0时从右边缘开始，否则按宽度百分比
        int w = msgFL.getWidth();
        // Example: a width of 1080 with hor_ini_pos "50" starts at 540. An empty value or "0"
        // starts at 1080, the right edge.
        float startX = w;
        if (!StringUtil.isEmptyOrNull(flyMsgItem.hor_ini_pos) && !flyMsgItem.hor_ini_pos.equals("0")) {
            startX = Integer.valueOf(flyMsgItem.hor_ini_pos) / 100f * w;
        }

        // The item exits by sliding to twice the frame width past the left edge. Example: a width
        // of 1080 ends at -2160.
        float endX = -w * 2;
        flyMsgCanvasView.setTranslationX(startX);

        // positiony from 0 to 100 is a percentage of ph, clamped so the item's bottom stays inside
        // the frame. Example: ph 1420 and 90 give 1278; with getMyHeight 200 the item would end at
        // 1478, so it is moved to 1220. A value outside 0–100 picks a random spot between ph/10
        // and 3·ph/5, which is 142 to 852 for ph 1420.
        float positionY = flyMsgItem.positiony;
        if (positionY >= 0f && positionY <= 100f) {
            int position = (int) (ph * positionY / 100);
            if (position + flyMsgCanvasView.getMyHeight() > ph) {
                position = ph - flyMsgCanvasView.getMyHeight();
            }
            flyMsgCanvasView.setTranslationY(position);
        } else {
            int min = (ph / 10) * 1;
            int max = (ph / 5) * 3;
            int position = (int) (min + Math.random() * (max - min));
            flyMsgCanvasView.setTranslationY(position);
        }

        // The three stages play in sequence: slide in from startX to 0, hold at 0 for staytime,
        // then slide out to endX.
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator animationIn = ObjectAnimator.ofFloat(flyMsgCanvasView, "translationX", startX, 0f);
        // For versions 2–5, the item's content animation starts only after the slide-in finishes.
        if (needAnim(flyMsgItem)) {
            animationIn.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    Log.i("Animation", "onAnimationStart");
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    flyMsgCanvasView.startAniContent();
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    Log.i("Animation", "onAnimationCancel");
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                    Log.i("Animation", "onAnimationRepeat");
                }
            });
        }


        animationIn.setDuration(getAnim1Duration(flyMsgItem));
        ObjectAnimator animationStay = ObjectAnimator.ofFloat(flyMsgCanvasView, "translationX", 0f, 0f);//停留动画，后面第二个参数是停留位置，暂时设置永远不动
        animationStay.setDuration(getAnimStayDuration(flyMsgItem));
        ObjectAnimator animationOut = ObjectAnimator.ofFloat(flyMsgCanvasView, "translationX", 0f, endX);
        animationOut.setDuration(getAnim3Duration(flyMsgItem));
        // Cleanup at the end of the set. It removes the view, releases one bitmap reference,
        // removes the head and then plays the next item. Because the next item is played in
        // finally, the queue still advances if the cleanup throws.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                Log.i("Animation", "onAnimationStart");
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    Log.i("Animation", "onAnimationEnd");
                }
                // The Handler post makes sure the view and queue changes run on the main thread,
                // even if this callback does not.
                new Handler(Looper.getMainLooper()).post(() -> {
                    try {
                        flyMsgCanvasView.removeAllViews();
                        msgFL.removeView(flyMsgCanvasView);

                        synchronized (mFlyMsgBgBmps) {
                            Integer countUse = mFlyMsgBgUse.get(flyMsgItem.filename);
                            countUse--;
                            mFlyMsgBgUse.put(flyMsgItem.filename, countUse);
                            origin.remove(flyMsgItem);
                            // The bitmap is kept while this queue still holds items, and it is
                            // recycled only when no reference is left.
                            if (countUse <= 0 && origin.isEmpty()) {
                                Bitmap bmp = mFlyMsgBgBmps.remove(flyMsgItem.filename);
                                if (bmp != null) {
                                    if (!bmp.isRecycled()) {
                                        bmp.recycle();
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                    } finally {
                        playFlyMsgQueue(origin);
                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                Log.i("Animation", "onAnimationCancel");
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                Log.i("Animation", "onAnimationRepeat");
            }
        });

        animatorSet.playSequentially(animationIn, animationStay, animationOut);
        animatorSet.start();
    }

    /**
     * Plays one item directly, without a queue, so nothing plays after it. The frame height is set
     * to its current height minus bottomY. Example: 1420 - 300 gives 1120. At the end, the
     * reference is released and the bitmap recycled without taking the lock on mFlyMsgBgBmps.
     */
    private void playFlyMsg(final FlyMsgItem flyMsgItem) {
        if (!"0".equals(flyMsgItem.getTxtScroll())) {
            return;
        }
        Bitmap bitmap = mFlyMsgBgBmps.get(flyMsgItem.filename);
        final DisplayMetrics dm = getResources().getDisplayMetrics();
        final int dmWidth = dm.widthPixels;
        final int dmHeight = dm.heightPixels;

        int ph = msgFL.getHeight();
        int realH = ph - bottomY;
        if (ph != realH) {
            ViewGroup.LayoutParams params = msgFL.getLayoutParams();
            ph = realH;
            params.height = ph;
            msgFL.setLayoutParams(params);
        }

        final NormalFlyItemView flyMsgCanvasView = new NormalFlyItemView(getContext());
        flyMsgCanvasView.setScreenWidth(dmWidth);

        flyMsgCanvasView.setMsgInfo(flyMsgItem, bitmap);
        msgFL.addView(flyMsgCanvasView);
        if (listener != null) {
            if (!StringUtil.isEmptyOrNull(flyMsgItem.skiproomnumber)) {
                flyMsgCanvasView.setEnabled(true);
                flyMsgCanvasView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onClick(flyMsgItem);
                    }
                });
            } else {
                flyMsgCanvasView.setEnabled(false);
            }
        }

        //起始位置：未设置或为0时从右边缘开始，否则按宽度百分比
        int w = msgFL.getWidth();
        float startX = w;
        if (!StringUtil.isEmptyOrNull(flyMsgItem.hor_ini_pos) && !flyMsgItem.hor_ini_pos.equals("0")) {
            startX = Integer.valueOf(flyMsgItem.hor_ini_pos) / 100f * w;
        }

        float endX = -w * 2;
        flyMsgCanvasView.setTranslationX(startX);

        float positionY = flyMsgItem.positiony;
        if (positionY >= 0f && positionY <= 100f) {
            int position = (int) (ph * positionY / 100);
            if (position + flyMsgCanvasView.getMyHeight() > ph) {
                position = ph - flyMsgCanvasView.getMyHeight();
            }
            flyMsgCanvasView.setTranslationY(position);
        } else {
            int min = (ph / 10) * 1;
            int max = (ph / 5) * 3;
            int position = (int) (min + Math.random() * (max - min));
            flyMsgCanvasView.setTranslationY(position);
        }

        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator animationIn = ObjectAnimator.ofFloat(flyMsgCanvasView, "translationX", startX, 0f);
        if (needAnim(flyMsgItem)) {
            animationIn.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    flyMsgCanvasView.startAniContent();
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }


        animationIn.setDuration(getAnim1Duration(flyMsgItem));
        ObjectAnimator animationStay = ObjectAnimator.ofFloat(flyMsgCanvasView, "translationX", 0f, 0f);//停留动画，后面第二个参数是停留位置，暂时设置永远不动
        animationStay.setDuration(getAnimStayDuration(flyMsgItem));
        ObjectAnimator animationOut = ObjectAnimator.ofFloat(flyMsgCanvasView, "translationX", 0f, endX);
        animationOut.setDuration(getAnim3Duration(flyMsgItem));
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                try {
                    flyMsgCanvasView.removeAllViews();
                    msgFL.removeView(flyMsgCanvasView);

                    Integer countUse = mFlyMsgBgUse.get(flyMsgItem.filename);
                    countUse--;
                    mFlyMsgBgUse.put(flyMsgItem.filename, countUse);
                    if (countUse <= 0) {
                        Bitmap bmp = mFlyMsgBgBmps.remove(flyMsgItem.filename);
                        if (bmp != null) {
                            if (!bmp.isRecycled()) {
                                bmp.recycle();
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        animatorSet.playSequentially(animationIn, animationStay, animationOut);
        animatorSet.start();
    }

    /**
     * Releases the reference that loadCostumFlyMsg took for an item that will not be shown.
     * Example: a count of 3 becomes 2 and the bitmap is kept, while a count of 1 becomes 0 and the
     * bitmap is recycled. A missing count, such as after release cleared the map, leaves
     * everything unchanged.
     */
    private void dropFlyMsg(FlyMsgItem flyMsgItem) {
        synchronized (mFlyMsgBgBmps) {
            Integer countUse = mFlyMsgBgUse.get(flyMsgItem.filename);
            if (countUse == null) {
                return;
            }
            countUse--;
            mFlyMsgBgUse.put(flyMsgItem.filename, countUse);
            if (countUse <= 0) {
                Bitmap bmp = mFlyMsgBgBmps.remove(flyMsgItem.filename);
                if (bmp != null && !bmp.isRecycled()) {
                    bmp.recycle();
                }
            }
        }
    }

    /**
     * Versions 2–5 get the content animation after sliding in, and all other versions get none.
     */
    private boolean needAnim(FlyMsgItem flyMsgItem) {
        switch (flyMsgItem.getVersion()) {
            case 2:
            case 3:
            case 4:
            case 5:
                return true;
            default:
                return false;
        }
    }

    /**
     * Slide-out always takes 1000 ms, whatever the item.
     */
    private long getAnim3Duration(FlyMsgItem flyMsgItem) {
        return 1000;
    }

    /**
     * Slide-in always takes 1000 ms, whatever the item.
     */
    private long getAnim1Duration(FlyMsgItem flyMsgItem) {
        return 1000;
    }

    /**
     * The hold time comes from the item's staytime and is passed to setDuration as milliseconds.
     */
    private long getAnimStayDuration(FlyMsgItem flyMsgItem) {
        return flyMsgItem.staytime;
    }

    public void initView() {
        // This clears the released flag and registers with EventBus again so onGetFlyMsg accepts
        // messages again and they are shown.
        isReleased = false;
        // The check is needed because EventBus rejects registering the same subscriber twice, and
        // the constructor has already registered it once. submitLoadFlyBm creates the pool again
        // the next time it runs.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregistering first stops new items from arriving while the cache is torn down. shutdownNow
     * interrupts the workers that are running. Counts and bitmaps are cleared under the same lock
     * that the workers and animation ends use.
     */
    public void release() {
        EventBus.getDefault().unregister(this);
        isReleased = true;
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
        }

        synchronized (mFlyMsgBgBmps) {
            if (mFlyMsgBgUse != null) {
                mFlyMsgBgUse.clear();
            }
            if (mFlyMsgBgBmps != null) {
                for (Bitmap bmp : mFlyMsgBgBmps.values()) {
                    if (bmp != null && !bmp.isRecycled()) {
                        bmp.recycle();
                    }
                }
                mFlyMsgBgBmps.clear();
            }
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Every onClick is a no-op, so callers override only what they need. The view invokes it with
     * the item whenever a clickable item is tapped.
     */
    public static class Listener {
        public void onClick(FlyMsgItem flyMsgItem) {

        }
    }
}
