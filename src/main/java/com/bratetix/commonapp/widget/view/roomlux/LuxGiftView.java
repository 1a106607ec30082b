/*
 * Queues animated room gifts and plays them one at a time inside a child layout that holds a flash
 * GL view, an SVGA view and an alpha video view. Each onGetGift overload hands a gift id to a
 * worker pool. There, downLoadLux resolves the id against the gift or mount cache and refreshes
 * the unzipped folder when its stored version is stale. onLuxReady then reads config.ini to pick
 * the format, and addLuxGift queues the gift. The head of mGifts is the gift on screen: each
 * player's end callback calls removeGiftAndNew and each failure calls reAddGift, and both start
 * the next head on the pool. The queue, the loading list and isPlayLux are shared across threads
 * under mQueueLock, while path images and mp4 starts reach the main thread through EventBus.
 */
package com.bratetix.commonapp.widget.view.roomlux;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;

import com.alphavideoplayer.VideoGiftView;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.gift.GiftCache;
import com.bratetix.commonapp.cache.zuojia.ZuoJiaCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.gift.Gift;
import com.bratetix.commonapp.pojo.zuojia.HorseGroup;
import com.bratetix.commonapp.pojo.zuojia.HorseItem;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.util.LogUtils;
import com.bratetix.commonapp.widget.view.roomlux.path.ImagePathFix;
import com.bratetix.commonapp.widget.view.roomlux.path.PathImageDrawData;
import com.bratetix.commonbase.config.DIR;
import com.bratetix.live.entity.SGGInfo;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.ss.ugc.android.alpha_player.IMonitor;
import com.ss.ugc.android.alpha_player.IPlayerAction;
import com.ss.ugc.android.alpha_player.model.ScaleType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.flashsupport.DisplayObject;
import lib.flashsupport.FlashGLView;
import lib.flashsupport.callback.AnimCallBack;
import lib.flashsupport.drawer.FlashSpriteSheetDrawer;
import lib.flashsupport.drawer.PlistSpriteSheetDrawer;
import lib.flashsupport.entity.PlistFrameInfo;
import lib.flashsupport.parser.PListArray;
import lib.flashsupport.parser.PListDict;
import lib.flashsupport.parser.PListParser;
import lib.flashsupport.spritesheet.FlashSpriteSheet;
import lib.okhttp.simple.HttpListener;
import lib.util.DataTransUtil;
import lib.util.DisplayUtil;
import lib.util.FileUtil;
import lib.util.ListUtil;
import lib.util.MediaPlayerUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LuxGiftView extends RelativeLayout {

    /**
     * Stays null until init inflates the child layout; the public entry points treat null as "not
     * built yet" and defer their work with post().
     */
    private View realView;
    /**
     * Each constructor checks this before calling init; while it is false, the layout is built at
     * construction time.
     */
    private boolean lazyLoad = false;
    private FlashGLView flashGLView;

    private SVGAImageView svgaView;
    private VideoGiftView video_gift_view;
    /**
     * Created on the first SVGA gift and reused for every later one.
     */
    private SVGAParser mSVGAParser;
    /**
     * A single completion listener, created lazily and shared by every SVGA decode, so per-gift
     * data must reach it through fields such as mSvgaRepeat.
     */
    private SVGAParser.ParseCompletion parseCompletion;
    private SVGACallback svgaCallback;

    /**
     * Holds the entity decoded last; it is released when playback finishes and again in release().
     */
    private SVGAVideoEntity mShowingSvgaEntity;

    /**
     * The play queue, where index 0 is the gift currently shown; every read and write happens
     * under mQueueLock.
     */
    private ArrayList<LuxGift> mGifts;

    /**
     * A cached pool created by the first submitLoadLux call and nulled by release(); while it is
     * null, removeGiftAndNew and reAddGift only mark the view idle.
     */
    private ExecutorService mExecutorService;
    /**
     * Comes from the XML attribute and gates sound at play time, whereas isGiftMusicOn gates
     * whether a sound path is set at load time.
     */
    private boolean mp3Enable = true;
    /**
     * The loop count handed from playSvga to the shared completion callback, which reads it when
     * the decode finishes.
     */
    private int mSvgaRepeat;


    /**
     * Both caches load on first use and this class never reloads them afterwards.
     */
    private ArrayList<Gift> mAllGifts;
    private ArrayList<HorseGroup> mAllHorses;

    /**
     * Ids whose download is in progress; a second request for the same id polls until the first
     * one removes it, so requests for one id run one after another.
     */
    private ArrayList<String> mLoadingGifts;
    private final Object mQueueLock = new Object();
    /**
     * Handed to the video player controller when it is first created, so it must be set before the
     * first mp4 gift plays.
     */
    private LifecycleOwner mLifecycle;

    /**
     * With no attribute set, mp3Enable keeps its default of true.
     */
    public LuxGiftView(Context context) {
        super(context);
        if (lazyLoad) {
            return;
        }
        init();
    }

    public LuxGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
        if (lazyLoad) {
            return;
        }
        init();
    }

    public LuxGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        if (lazyLoad) {
            return;
        }
        init();
    }

    public LuxGiftView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        if (lazyLoad) {
            return;
        }
        init();
    }

    /**
     * Only the luxgiftview_mp3_enable attribute of the LuxGiftView styleable is read. If the
     * attribute is absent, mp3Enable stays true and gift sounds play.
     */
    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LuxGiftView, defStyleAttr, defStyleRes);
        mp3Enable = ta.getBoolean(R.styleable.LuxGiftView_luxgiftview_mp3_enable, true);
        // The TypedArray goes back to the framework pool here, so no value may be read from it
        // afterwards.
        ta.recycle();
    }

    /**
     * Forwards the host's lifecycle to the GL surface; before init has run there is nothing to
     * resume.
     */
    public void onResume() {
        if (realView == null) {
            return;
        }
        if (flashGLView != null) {
            flashGLView.onResume();
        }
    }

    public void onPause() {
        if (realView == null) {
            return;
        }
        if (flashGLView != null) {
            flashGLView.onPause();
        }
    }

    /**
     * 礼物音效开关
     *
     * @param enable
     */
    public void enableLuxMusic(boolean enable) {
        // Takes effect only for gifts whose config.ini is read after the call, because onLuxReady
        // sets the mp3 path at load time; gifts already queued keep their sound.
        isGiftMusicOn = enable;
    }

    private boolean isGiftMusicOn = true;

    public boolean isGiftMusicOn() {
        return isGiftMusicOn;
    }

    public boolean isGiftLuxOn() {
        return isGiftLuxOn;
    }

    /**
     * 礼物奢华开关
     *
     * @param enable
     */
    public void enableLux(boolean enable) {
        // When off, onLuxReady drops every non-header gift, and play clears the whole queue as
        // soon as it reaches a gift that is not a car gift.
        isGiftLuxOn = enable;
    }

    private boolean isGiftLuxOn = true;

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.mLifecycle = lifecycleOwner;
    }

    /**
     * Builds the layout on demand. Any exception from init is discarded, in which case realView
     * stays null.
     */
    private void loadRealView() {
        if (realView == null) {
            try {
                init();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Registering with EventBus lets onPlayMp4GiftEvent and onDrawPathImage receive posts. The
     * layout is inflated without attaching and then added, so it becomes one child of this view.
     */
    private void init() {
        EventBus.getDefault().register(this);

        realView = LayoutInflater.from(getContext()).inflate(R.layout.layout_flashview, this, false);
        flashGLView = realView.findViewById(R.id.flashview);
        svgaView = realView.findViewById(R.id.svgaview);
        video_gift_view = realView.findViewById(R.id.video_gift_view);
        addView(realView);
    }

    /**
     * Tears down in order: unregister from events, cancel the pending path-image runnables, stop
     * the pool, empty the queue, remove the images, then free each player. It also stops the
     * shared MediaPlayerUtil instance. realView is left set, so later onGetGift calls do not
     * rebuild the layout.
     */
    public void release() {
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
        }
        mExecutorService = null;
        clearLuxGift();
        clearImageViews();
        if (svgaView != null) {
            svgaView.stopAnimation(true);
            svgaView.clearAnimation();
            svgaView = null;
        }

        if (mShowingSvgaEntity != null) {
            mShowingSvgaEntity.release();
            mShowingSvgaEntity = null;
        }
        if (video_gift_view != null) {
            video_gift_view.releasePlayerController();
            video_gift_view = null;
        }

        if (flashGLView != null) {
            flashGLView.onPause();
            flashGLView = null;
        }
        MediaPlayerUtil.getInstance().stop();
    }

    public void initViews() {
    }

    /**
     * Reads a plist whose "images" array names texture files relative to the plist folder, each
     * with a "subimages" array of frames. One PlistFrameInfo is built per frame, and the sorted
     * frames go to a sprite drawer. A failure to open or parse the file sends the gift to the tail
     * through reAddGift.
     */
    private void playPlist(String plistpath, final int repeat) {
        ArrayList<PlistFrameInfo> plistFrames = new ArrayList<>();
        File plist = new File(plistpath);
        File imgFloder = plist.getParentFile();
        // The defaults of 100 are used only when there are no frames; otherwise the last frame's
        // spriteSourceSize wins. rows ends up as the largest transy seen.
        float animHeight = 100, animWidth = 100;
        float rows = 0;
        InputStream g4inputstream = null;
        try {
            g4inputstream = new FileInputStream(plistpath);
        } catch (IOException e) {
            android.util.Log.d("LuxGiftView", e.toString());
            reAddGift();
            return;
        }
        try {

            //解析plist文件
            PListArray plistArray = ((PListDict) PListParser.parse(g4inputstream)).getPListArray("images");

            final int length = plistArray.size();

            for (int i = 0; i < length; i++) {
                PListDict dic = plistArray.getPListDict(i);
                String path = dic.getString("path");
                path = imgFloder.getAbsolutePath() + "/" + path;
                PListArray array = dic.getPListArray("subimages");
                int len = array.size();

                for (int j = 0; j < len; j++) {
                    PListDict dict = array.getPListDict(j);
                    String textureRect = dict.getString("textureRect");


                    String spriteOffset = dict.getString("spriteOffset");
                    String spriteSourceSize = dict.getString("spriteSourceSize");
                    // Stripping the braces turns "{120,80}" into "120,80", which gives animWidth
                    // 120 and animHeight 80.
                    spriteSourceSize = spriteSourceSize.replace(("{"), "").replace(("}"), "");
                    String[] sizes = spriteSourceSize.split(",");
                    animWidth = Float.valueOf(sizes[0]);
                    animHeight = Float.valueOf(sizes[1]);

                    PlistFrameInfo info = new PlistFrameInfo();

                    // A rect such as "{{10,20},{30,40}}" becomes "10,20,30,40": x, y, then the two
                    // size values.
                    textureRect = textureRect.replace(("{"), "").replace(("}"), "");
                    sizes = textureRect.split(",");
                    info.x = Float.valueOf(sizes[0]);
                    info.y = Float.valueOf(sizes[1]);

                    spriteOffset = spriteOffset.replace(("{"), "").replace(("}"), "");
                    String[] transXY = spriteOffset.split(",");

                    info.rotated = dict.getBool("textureRotated");
                    // When textureRotated is true, the two stored size values are read swapped, so
                    // the width comes from the fourth number and the height from the third.
                    if (info.rotated) {
                        info.width = Float.valueOf(sizes[3]);
                        info.height = Float.valueOf(sizes[2]);
                    } else {
                        info.width = Float.valueOf(sizes[2]);
                        info.height = Float.valueOf(sizes[3]);
                    }
                    info.name = dict.getString("name");
                    info.offx = Float.valueOf(transXY[0]);
                    // With animHeight 80, a frame height of 40 and a spriteOffset y of 5, offy is
                    // (80 - 40) - 5 = 35.
                    info.offy = (animHeight - info.height) - Float.valueOf(transXY[1]);
                    info.transx = 0;
                    info.png = path;
                    plistFrames.add(info);
                    // With animHeight 80 and an offset y of 5, transy is 75; rows keeps the
                    // maximum of these values across all frames.
                    float transy = animHeight - Float.valueOf(transXY[1]);
                    if (transy > rows) {
                        rows = transy;
                    }


                }
            }
            // Frames are ordered by PlistFrameInfo's own compareTo before they reach the drawer.
            Collections.sort(plistFrames);
        } catch (Exception e) {
            android.util.Log.d("LuxGiftView", e.toString());
            reAddGift();
            return;
        } finally {
            try {
                g4inputstream.close();
            } catch (IOException e) {
                android.util.Log.d("LuxGiftView", e.toString());
                reAddGift();
                return;
            }
        }

        DisplayObject displayObject = new DisplayObject();

        // The loop count comes from config.ini. spriteLoop(false) lets the animation end, so the
        // callback removes the object and advances the queue.
        displayObject.with(new PlistSpriteSheetDrawer(rows, animWidth, animHeight, PlistSpriteSheetDrawer.CANVAS_GRAVITY_CENTER, plistFrames)
                .spriteAnimationEndCallBack(new AnimCallBack() {
                    @Override
                    public void call() {
                        flashGLView.removeChild(displayObject);

                        removeGiftAndNew();

                    }
                }).spriteLoopNum(repeat).spriteLoop(false)).tween().end();
        flashGLView.addChild(displayObject);
    }


    /**
     * The sheet is parsed from the flajson path. A parse failure requeues the gift; otherwise the
     * drawer loops it repeat times and, when it ends, removes it and advances the queue.
     */
    private void playFlash(String flapath, final int repeat, float scale) {
        final DisplayObject displayObject = new DisplayObject();
        FlashSpriteSheet sheet = new FlashSpriteSheet();
        try {
            sheet.parseJson(flapath);
        } catch (Exception e) {
            android.util.Log.d("LuxGiftView", e.toString());
            reAddGift();
            return;
        }


        displayObject.with(new FlashSpriteSheetDrawer(sheet, scale)
                .spriteAnimationEndCallBack(new AnimCallBack() {
                    @Override
                    public void call() {
                        flashGLView.removeChild(displayObject);
                        removeGiftAndNew();

                    }
                }).spriteLoopNum(repeat).spriteLoop(false)).tween().end();
        flashGLView.addChild(displayObject);
    }

    /**
     * Decoding is asynchronous: the gift id serves as the parser's cache key, and true asks the
     * parser to close the stream after decoding. A missing file requeues the gift at once.
     */
    private void playSvga(String giftid, String svgapath, int repeat) {
        if (svgaView == null || realView == null) {
            android.util.Log.d("LuxGiftView", "svgaView is null, cannot play svga");
            reAddGift();
            return;
        }
        // Stored before decoding because the shared completion callback reads it when the decode
        // finishes.
        mSvgaRepeat = repeat;
        if (mSVGAParser == null) {
            mSVGAParser = new SVGAParser(getContext());
        }
        try {
            mSVGAParser.decodeFromInputStream(DataTransUtil.File2Input(svgapath), giftid, newParseCompletion(), true);
        } catch (FileNotFoundException e) {
            android.util.Log.d("LuxGiftView", e.toString());
            reAddGift();
            return;
        }
    }

    /**
     * onComplete checks the views again because release() may null them between the start of
     * decoding and its completion; in that case the new entity is freed and the gift requeued.
     */
    private SVGAParser.ParseCompletion newParseCompletion() {
        if (parseCompletion == null) {
            parseCompletion = new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    if (svgaView == null || realView == null) {
                        android.util.Log.d("LuxGiftView", "svgaView is null, cannot set video item");
                        if (svgaVideoEntity != null) {
                            svgaVideoEntity.release();
                        }
                        reAddGift();
                        return;
                    }
                    mShowingSvgaEntity = svgaVideoEntity;
                    svgaView.setVideoItem(svgaVideoEntity);
                    svgaView.setCallback(newSvgaCallback());
                    svgaView.setLoops(mSvgaRepeat);
                    // Clearing after stop means the last frame does not remain on screen once the
                    // loops end.
                    svgaView.setClearsAfterStop(true);
                    svgaView.startAnimation();
                }

                @Override
                public void onError() {
                    android.util.Log.d("LuxGiftView", "onError");
                    reAddGift();
                }
            };
        }
        return parseCompletion;
    }

    /**
     * Only onFinished acts: it frees the decoded entity and then moves on to the next gift.
     */
    private SVGACallback newSvgaCallback() {
        if (svgaCallback == null) {
            svgaCallback = new SVGACallback() {
                @Override
                public void onPause() {

                }

                @Override
                public void onFinished() {
                    if (mShowingSvgaEntity != null) {
                        mShowingSvgaEntity.release();
                    }
                    removeGiftAndNew();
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
     * Bound to the main looper, so the path-image steps run on the UI thread; release() drops
     * every pending step.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private PathImageDrawData pathImageDrawData;

    /**
     * Shows one image per point every 100 ms, then asks for a clear one second after the last
     * point. With 3 points, images post at 0, 100 and 200 ms, the run at 300 ms finds the end, and
     * the clear arrives at 1300 ms.
     */
    private void playPathImag(final ArrayList<ImagePathFix> imgspath, String giftimg) {
        // One shared object is mutated and posted again for each step. A MAIN-mode EventBus post
        // made from the main thread is handled before post returns, so each step is consumed
        // before the next change.
        if (pathImageDrawData == null) {
            pathImageDrawData = new PathImageDrawData();
        }
        pathImageDrawData.giftimg = giftimg;
        pathImageDrawData.imgspath = imgspath;
        mHandler.post(new Runnable() {
            int index = 0;

            @Override
            public void run() {
                if (index >= imgspath.size()) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pathImageDrawData.clear = true;
                            EventBus.getDefault().post(pathImageDrawData);
                        }
                    }, 1000);
                } else {
                    // Memory is checked before each image, so a long path can drop queued gifts
                    // and old images midway.
                    checkAndClearMemory();
                    ImagePathFix path = imgspath.get(index);
                    pathImageDrawData.clear = false;
                    pathImageDrawData.nowpath = path;
                    EventBus.getDefault().post(pathImageDrawData);
                    index++;
                    mHandler.postDelayed(this, 100);
                }
            }
        });
    }

    /**
     * play can run on a pool thread, so mp4 gifts travel through this event to start on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayMp4GiftEvent(PlayMp4GiftEvent event) {
        playMp4Gift(event.gift);
    }

    /**
     * The player controller is created once, on the first mp4 gift, with mLifecycle; its endAction
     * advances the queue. The video starts only when both the base path and the file name are
     * non-empty.
     */
    private void playMp4Gift(LuxGift gift) {
        if (video_gift_view.checkPlayerControllerNull()) {
            video_gift_view.initPlayerController(getContext(), mLifecycle, new IPlayerAction() {
                @Override
                public void startAction() {

                }

                @Override
                public void endAction() {
                    removeGiftAndNew();
                }

                @Override
                public void onVideoSizeChanged(int i, int i1, ScaleType scaleType) {

                }
            }, new IMonitor() {
                @Override
                public void monitor(boolean b, String s, int i, int i1, String s1) {

                }
            });
            video_gift_view.attachView();
        }


        String assetsPath = gift.mp4BasePath;
        String fileName = gift.mp4;
        Log.i("dzy", "play gift file path : " + fileName);
        if (!StringUtil.isEmptyOrNull(assetsPath) && !StringUtil.isEmptyOrNull(fileName)) {
            video_gift_view.startVideoGift(assetsPath, fileName);
        }
    }


    private ArrayList<ImageView> mDrawingImageViews;

    /**
     * Releases each image's drawable before detaching the view, then forgets them all.
     */
    private void clearImageViews() {
        if (!ListUtil.isEmptyOrNull(mDrawingImageViews)) {
            for (ImageView iv : mDrawingImageViews) {
                iv.setImageDrawable(null);
                removeView(iv);
            }
            mDrawingImageViews.clear();
        }
    }

    /**
     * A clear event removes every path image and advances the queue. Any other event adds a 60 dp
     * image centered on the point. For example, at a density where 60 dp is 180 px, a point at
     * (500, 900) gives a translation of (410, 810).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDrawPathImage(PathImageDrawData event) {
        if (event.clear) {
            clearImageViews();
            removeGiftAndNew();
        } else {
            if (mDrawingImageViews == null) {
                mDrawingImageViews = new ArrayList<>();
            }
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            int length = DisplayUtil.dip2px(60, getContext());
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(length, length);
            imageView.setTranslationX(event.nowpath.x - length / 2);
            imageView.setTranslationY(event.nowpath.y - length / 2);
            addView(imageView, rlp);
            ImageUtil.showUrl(getContext(), imageView, length, length, NetConfig.getImageUrl(event.giftimg));
            mDrawingImageViews.add(imageView);
        }
    }

    /**
     * Marks an active play chain. It turns true when addLuxGift starts a gift and false when the
     * queue runs empty or a step fails. It is volatile because isPlayLux() reads it without the
     * lock.
     */
    private volatile boolean isPlayLux = false;

    /**
     * Runs on the pool. It drops the finished head and plays the new one, so [A, B] becomes [B]
     * and B plays, while [A] becomes [] and the view goes idle. play is called outside the lock,
     * so player setup never holds the queue.
     */
    private void removeGiftAndNew() {
        if (mExecutorService == null) {
            isPlayLux = false;
            return;
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                try {

                    LuxGift next = null;
                    synchronized (mQueueLock) {
                        if (mGifts != null && mGifts.size() > 0) {
                            mGifts.remove(0);
                            if (mGifts.size() >= 1) {
                                next = mGifts.get(0);
                            } else {
                                isPlayLux = false;
                            }
                        } else {
                            isPlayLux = false;
                        }
                    }
                    if (next != null) {
                        play(next);
                    }
                } catch (Exception e) {
                    isPlayLux = false;
                }

            }
        });
    }

    //播放失败时重新排序添加进去
    private void reAddGift() {
        // Moves the failed head to the tail and plays the new head. For example, [A, B, C] becomes
        // [B, C, A] and B plays. With only [A] queued, A is dropped and the view goes idle.
        if (mExecutorService == null) {
            isPlayLux = false;
            return;
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                try {

                    LuxGift next = null;
                    synchronized (mQueueLock) {
                        if (mGifts != null && mGifts.size() > 0) {
                            LuxGift lux = mGifts.get(0);
                            mGifts.remove(0);
                            if (mGifts.size() >= 1) {
                                mGifts.add(lux);
                                next = mGifts.get(0);
                            } else {
                                isPlayLux = false;
                            }
                        } else {
                            isPlayLux = false;
                        }
                    }
                    // As in removeGiftAndNew, the next gift plays outside the lock.
                    if (next != null) {
                        play(next);
                    }
                } catch (Exception e) {
                    isPlayLux = false;
                }

            }
        });
    }

    /**
     * Set by the three-argument onGetGift and cleared by the SGGInfo overload. submitLoadLux
     * copies it at submit time, so later changes do not reach gifts that are already loading.
     */
    private boolean isCarGift;

    /**
     * The first non-empty source wins, in this order: flajson, plist, svga, path points, mp4.
     * Sound starts alongside the animation. With lux off, reaching any non-car gift empties the
     * whole queue and stops the chain.
     */
    private void play(LuxGift gift) {
        if (!isGiftLuxOn && !gift.isCarGift) {
            clearLuxGift();
            isPlayLux = false;
            return;
        }
        if (!StringUtil.isEmptyOrNull(gift.flajson)) {
            LogUtils.d("LuxGiftView", "play start: " + gift.giftid + " flash");
            // The drawer scale is the view width over the config's size_x; for example, 1080 / 540
            // gives 2.
            playFlash(gift.flajson, gift.repeat, getWidth() / gift.scale);
        } else if (!StringUtil.isEmptyOrNull(gift.plist)) {
            LogUtils.d("LuxGiftView", "play start: " + gift.giftid + " plist");
            playPlist(gift.plist, gift.repeat);
        } else if (!StringUtil.isEmptyOrNull(gift.svga)) {
            LogUtils.d("LuxGiftView", "play start: " + gift.giftid + " svga");
            playSvga(gift.giftid, gift.svga, gift.repeat);
        } else if (!ListUtil.isEmptyOrNull(gift.imgspath)) {
            LogUtils.d("LuxGiftView", "play start: " + gift.giftid + " path");
            playPathImag(gift.imgspath, gift.giftimg);
        } else if (!StringUtil.isEmptyOrNull(gift.mp4)) {
            LogUtils.d("LuxGiftView", "play start: " + gift.giftid + " mp4");
            PlayMp4GiftEvent event = new PlayMp4GiftEvent();
            event.gift = gift;
            EventBus.getDefault().post(event);
        }
        // Sound plays at volume 0.2 only when the file exists; any player exception is ignored so
        // the animation carries on.
        if (mp3Enable && !StringUtil.isEmptyOrNull(gift.mp3)) {
            File out = new File(gift.mp3);
            if (out.exists()) {
                try {
                    MediaPlayerUtil.getInstance().play(out.getAbsolutePath(), 0.2f);
                } catch (Exception e) {

                }
            }
        }


    }


    /**
     * Until the layout exists, the call re-posts itself to the UI thread after building it. Once
     * built, it queues a normal gift with no path and no fixed version.
     */
    public void onGetGift(String giftid) {
        if (realView == null) {
            post(new Runnable() {
                @Override
                public void run() {
                    loadRealView();
                    onGetGift(giftid);
                }
            });
            return;
        }
        submitLoadLux(giftid, null, false, null);

    }

    /**
     * Gifts for which isShaiZiGift is true go in as header gifts with no path. All others are
     * queued normally and carry the gift's relative path points.
     */
    public void onGetGift(final SGGInfo gift) {
        // isCarGift is one shared field, read when a gift is submitted; each queued gift keeps its
        // own copy for play(). Room gifts reset it here.
        isCarGift = false;
        if (realView == null) {
            post(new Runnable() {
                @Override
                public void run() {
                    loadRealView();
                    onGetGift(gift);
                }
            });
            return;
        }
        if (gift.isShaiZiGift()) {
            submitLoadLux(gift.getGiftid(), null, true, null);
        } else {
            submitLoadLux(gift.getGiftid(), null, false, gift.imgspath);
        }
    }

    /**
     * The car flag stays set for later onGetGift(String...) calls until this overload or the
     * SGGInfo overload changes it.
     */
    public void onGetGift(final String giftid, boolean isheader, boolean isCarGift) {
        this.isCarGift = isCarGift;
        onGetGift(giftid, isheader);
    }

    /**
     * A header gift is queued right behind the one playing, and onLuxReady does not drop it even
     * when lux is off.
     */
    public void onGetGift(final String giftid, boolean isheader) {
        if (realView == null) {
            post(new Runnable() {
                @Override
                public void run() {
                    loadRealView();
                    onGetGift(giftid, isheader);
                }
            });
            return;
        }
        submitLoadLux(giftid, null, isheader, null);
    }

    /**
     * A fixed version skips the cache lookup, selects the newpwd archive password and always
     * queues the gift as a header.
     */
    public void onGetGift(final String giftid, final String fileversion) {
        if (realView == null) {
            post(new Runnable() {
                @Override
                public void run() {
                    loadRealView();
                    onGetGift(giftid, fileversion);
                }
            });
            return;
        }
        submitLoadLux(giftid, fileversion, true, null);
    }

    public boolean isPlayLux() {
        return isPlayLux;
    }

    //优先播放的礼物插入为集合的第二个元素,第一个元素是正在播放的礼物
    private void addLuxGift(LuxGift gift, boolean headerPlay) {
        if (!gift.isReady()) {
            return;
        }
        boolean start = false;
        synchronized (mQueueLock) {
            if (mGifts == null) {
                mGifts = new ArrayList<>();
            }
            if (headerPlay) {
                if (mGifts.size() > 0) {
                    mGifts.add(1, gift);
                } else {
                    mGifts.add(gift);
                }
            } else {
                mGifts.add(gift);
            }
            if (!isPlayLux) {
                isPlayLux = true;
                start = true;
            }
        }
        if (start) {
            play(gift);
        }
    }

    /**
     * Empties the queue only; the animation on screen runs on, and its end callback then finds an
     * empty queue and marks the view idle.
     */
    public void clearLuxGift() {
        synchronized (mQueueLock) {
            if (mGifts != null) {
                mGifts.clear();
            }
        }

    }

    //在线程中下载礼物数据并准备好资源 用集合保存全部的礼物
    private void submitLoadLux(final String giftid, final String fileversion, final boolean header, final ArrayList<ArrayList<Float>> imgspath) {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        final boolean carGift = isCarGift;
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                downLoadLux(giftid, fileversion, header, imgspath, carGift);
            }
        });
    }

    /**
     * First waits, polling once a second, until no other worker is loading the same id. Then it
     * resolves the version, refreshes the files and hands the result to onLuxReady. hdid keeps the
     * requested id because giftid may be replaced by the file name.
     */
    private void downLoadLux(String giftid, String fileversion, boolean header, ArrayList<ArrayList<Float>> imagepath, boolean carGift) {
        final String hdid = giftid;
        String gcfFile = "";
        while (true) {
            synchronized (mQueueLock) {
                if (mLoadingGifts == null) {
                    mLoadingGifts = new ArrayList<>();
                }
                if (!mLoadingGifts.contains(giftid)) {
                    mLoadingGifts.add(giftid);
                    break;
                }
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }
        }
        boolean find = false;
        boolean newpwd = false;
        ArrayList<ImagePathFix> imgfix = null;
        try {
            String newestTime = "";
            // The gift cache is searched first, then every mount group. A match supplies the
            // version, the archive password choice and the icon or image used for path gifts.
            if (StringUtil.isEmptyOrNull(fileversion)) {
                if (mAllGifts == null) {
                    mAllGifts = GiftCache.getGiftCache(App.getApp());
                }
                for (Gift t : mAllGifts) {
                    try {
                        if (giftid.equals(t.id)) {
                            newestTime = t.uptime;
                            newpwd = "1".equals(t.newpwd);
                            find = true;
                            // With path points no files are needed, so the requested id is kept
                            // rather than the file name.
                            if (ListUtil.isEmptyOrNull(imagepath)) {
                                giftid = t.getFileName();
                            }
                            gcfFile = t.icon;
                            break;
                        }
                    } catch (Exception e) {
                    }
                }
                if (!find) {

                    if (mAllHorses == null) {
                        mAllHorses = ZuoJiaCache.getCache(App.getApp());
                    }
                    for (HorseGroup group : mAllHorses) {
                        for (HorseItem t : group.horses) {
                            try {
                                if (hdid.equals(t.id)) {
                                    newestTime = t.uptime;
                                    newpwd = "1".equals(t.newpwd);
                                    find = true;
                                    if (ListUtil.isEmptyOrNull(imagepath)) {
                                        giftid = t.getFileName();
                                    }
                                    gcfFile = t.images;
                                    break;
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }

            } else {
                newestTime = fileversion;
                find = true;
                newpwd = true;

            }
            // An id found in neither cache frees its loading slot and queues nothing.
            if (!find) {
                synchronized (mQueueLock) {
                    mLoadingGifts.remove(hdid);
                }
                return;
            }

            boolean needDownLoad = true;

            if (ListUtil.isEmptyOrNull(imagepath)) {//没有path时才下载
                // The config.ini inside the gift folder records the unpacked version. A download
                // happens only when that version differs, or when the file is missing or
                // unreadable.
                File config = new File(DIR.ROOM + giftid + "/config.ini");

                if (config.exists()) {
                    try {
                        final byte[] read = DataTransUtil.File2byte(config.getAbsolutePath());
                        JSONObject jobject = new JSONObject(new String(read, StandardCharsets.UTF_8));

                        String newest = jobject.optString("version");
                        //版本相同时不需要重新下载
                        needDownLoad = !newest.equals(newestTime);
                    } catch (Exception e) {
                    }
                }

                if (needDownLoad) {//下载并解压到礼物目录
                    // The version goes into the query string, so for a file name g12 and version 5
                    // the request is for g12.zip?5.
                    final String name = giftid + ".zip?" + newestTime;
                    boolean dw = false;
                    String url = NetConfig.getGift(name);
                    File file = new File(DIR.ROOMTEMP + giftid + ".zip");
                    // Makes up to three download attempts and stops at the first success.
                    for (int i = 0; i < 3; i++) {
                        if (!dw) {
                            dw = HttpUtils.getInstance(App.getApp()).executeLoad(url, file.getAbsolutePath(), new HttpListener());
                        }
                        if (dw) {
                            break;
                        } else {
                            android.util.Log.d("LuxGiftView", "load zip fail");
                        }
                    }
                    if (dw) {
                        String passwd = "";
                        // newpwd chooses which of two archive passwords opens the zip.
                        if (newpwd) {
                            passwd = "iu7r4y6t";
                        } else {
                            passwd = "9jsJmx38dhs_82jdKS";
                        }
                        boolean downOK = false;
                        // Makes up to three unzip attempts. On success, it copies the deepest
                        // folder for this gift into the room directory and deletes the temp tree;
                        // if no such folder is found, nothing is copied.
                        for (int i = 0; i < 3; i++) {
                            if (!downOK) {
                                downOK = FileUtil.unZipFile(file, DIR.ROOMTEMP + giftid, passwd);
                            }
                            if (downOK) {
                                File floder = new File(DIR.ROOMTEMP + giftid);
                                File realDownLoadFile = FileUtil.findFinalDirIn(floder, giftid);
                                if (realDownLoadFile != null) {
                                    FileUtil.copyDir(realDownLoadFile.getAbsolutePath(), DIR.ROOM + giftid);
                                    FileUtil.deleteFile(floder);
                                }
                                break;
                            } else {
                                android.util.Log.d("LuxGiftView", "unzip fail");
                            }
                        }
                    }
                }
            } else {//有path数据时将相对坐标换算为实际坐标
                // Path points are fractions of the view size, so (0.5, 0.25) on a 1080x1920 view
                // becomes (540, 480). A view not yet laid out has size 0 and maps every point to
                // the origin.
                imgfix = new ArrayList<>();
                int width, height;
                width = getWidth();
                height = getHeight();
                float x, y;
                for (ArrayList<Float> pf : imagepath) {
                    ImagePathFix fix = new ImagePathFix();
                    x = pf.get(0);
                    y = pf.get(1);
                    fix.x = x * width;
                    fix.y = y * height;
                    imgfix.add(fix);
                }
            }

        } catch (Exception e) {
            android.util.Log.d("LuxGiftView", e.toString());
        }
        // The loading slot is freed even after an exception, and onLuxReady still runs; a failed
        // download then shows up as a missing config.ini.
        synchronized (mQueueLock) {
            mLoadingGifts.remove(hdid);
        }
        onLuxReady(giftid, gcfFile, header, imgfix, carGift);


    }

    /**
     * Makes up to three attempts to find and parse config.ini, sleeping 250 ms after each failure;
     * after three failures the gift is silently dropped. Path gifts skip the file entirely.
     */
    private void onLuxReady(String giftid, String icon, boolean header, ArrayList<ImagePathFix> imgspath, boolean carGift) {
        if (!isGiftLuxOn && !header) {//关闭礼物时不接收礼物 礼物如果是首位播放的不能关闭
            return;
        }
        boolean flag = false;
        for (int i = 0; i < 3; i++) {
            if (!flag) {
                if (!ListUtil.isEmptyOrNull(imgspath)) {//有路径信息
                    LuxGift gift = new LuxGift();
                    gift.giftid = giftid;
                    gift.imgspath = imgspath;
                    gift.giftimg = icon;
                    gift.isCarGift = carGift;
                    addLuxGift(gift, header);
                    return;
                }
                File config = new File(DIR.ROOM + giftid + "/config.ini");
                if (!config.exists()) {
                    android.util.Log.d("LuxGiftView", "config not exists");
                    try {
                        Thread.sleep(250);
                    } catch (InterruptedException e) {
                    }
                    flag = false;
                } else {
                    LuxGift gift = new LuxGift();
                    try {
                        final byte[] read = DataTransUtil.File2byte(config.getAbsolutePath());
                        JSONObject jobject;
                        jobject = new JSONObject(new String(read, StandardCharsets.UTF_8));
                        String mode = jobject.optString("mode");
                        int repeat = jobject.optInt("repeat");
                        gift.giftid = giftid;
                        // With no mode set, a missing size_x means plist and a present one means
                        // flash with that integer scale; otherwise mode names the format directly.
                        if (StringUtil.isEmptyOrNull(mode)) {
                            String size_x = jobject.optString("size_x");
                            if (StringUtil.isEmptyOrNull(size_x)) {
                                gift.plist = DIR.ROOM + giftid + "/" + giftid + ".plist";
                                gift.repeat = repeat;
                            } else {
                                int size_x_int = Integer.valueOf(size_x);
                                gift.flajson = DIR.ROOM + giftid + "/" + giftid + ".flajson";
                                gift.repeat = repeat;
                                gift.scale = size_x_int;
                            }
                        } else {
                            if ("plist".equals(mode)) {
                                gift.plist = DIR.ROOM + giftid + "/" + giftid + ".plist";
                                gift.repeat = repeat;
                            } else if ("fla".equals(mode)) {
                                int size_x = jobject.optInt("size_x");
                                gift.flajson = DIR.ROOM + giftid + "/" + giftid + ".flajson";
                                gift.repeat = repeat;
                                gift.scale = size_x;
                            } else if ("svga".equals(mode)) {
                                gift.svga = DIR.ROOM + giftid + "/" + giftid + ".svga";
                                gift.repeat = repeat;
                            } else if ("mp4".equals(mode)) {
                                gift.mp4BasePath = DIR.ROOM;
                                gift.mp4 = giftid + "/" + giftid + ".mp4";
                                gift.repeat = repeat;
                            }
                        }
                        // The mp3 path is set only while music is on; whether the file exists is
                        // checked at play time.
                        if (isGiftMusicOn) {
                            gift.mp3 = DIR.ROOM + giftid + "/" + giftid + ".mp3";
                        }
                        flag = true;
                    } catch (Exception e) {
                        android.util.Log.d("LuxGiftView", e.toString());
                        try {
                            Thread.sleep(250);
                        } catch (InterruptedException e1) {
                        }
                        flag = false;
                    }
                    if (flag) {
                        gift.isCarGift = carGift;
                        addLuxGift(gift, header);
                        return;
                    }
                }

            }
        }
    }

    /**
     * Queues every gift and every mount id from the caches as normal, non-header gifts.
     */
    public void testGiftAndCar() {
        if (mAllGifts == null) {
            mAllGifts = GiftCache.getGiftCache(App.getApp());
        }
        for (Gift t : mAllGifts) {
            if (t != null) {
                onGetGift(t.id);
            }
        }

        if (mAllHorses == null) {
            mAllHorses = ZuoJiaCache.getCache(App.getApp());
        }
        for (HorseGroup group : mAllHorses) {
            if (group != null && group.horses != null) {
                for (HorseItem t : group.horses) {
                    if (t != null) {
                        onGetGift(t.id);
                    }
                }
            }
        }
    }

    /**
     * Computes used heap as a share of the maximum. For example, 200 MB total minus 20 MB free
     * over a 256 MB maximum is about 70%, which leaves everything alone. Above 85%, it drops the
     * last queued gift (never the playing head) and, when more than five path images are shown,
     * removes the oldest one.
     */
    private void checkAndClearMemory() {
        float usepercent = (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) * 100f / Runtime.getRuntime().maxMemory();
        if (usepercent > 85f) {
            //内存占用过高时丢弃队尾的礼物并移除最早的图片
            synchronized (mQueueLock) {
                if (mGifts != null && mGifts.size() > 1) {
                    mGifts.remove(mGifts.size() - 1);
                }
            }

            if (!ListUtil.isEmptyOrNull(mDrawingImageViews) && mDrawingImageViews.size() > 5) {
                ImageView v = mDrawingImageViews.remove(0);
                v.setImageDrawable(null);
                removeView(v);
            }
        }
    }

}
