/*
 * Builds an avatar widget from an XfermodeImageView, three small badge icons and an optional
 * avatar-frame overlay. Each constructor reads styled attributes before init(), and the useLayout
 * flag then decides whether the children are inflated from a layout or built in code; that choice
 * also decides whether setSize does anything. Frames start at setLotId: the id is looked up in the
 * shared AvatarFrameCache, the frame list is fetched on a background thread when the cache is
 * empty, and then a GIF URL is shown or a Lottie JSON file under DIR.ROOM is played, after
 * downloading it if it is missing. Background threads coordinate through counters and loading sets
 * kept on AvatarFrameCache, and they post their results back to the view's thread.
 */
package com.bratetix.commonapp.widget.view.user;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.avatarframe.AvatarFrameCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.shop.avatar.AvatarGroup;
import com.bratetix.commonapp.pojo.shop.avatar.AvatarItem;
import com.bratetix.commonapp.pojo.shop.avatar.AvatarListResponse;
import com.bratetix.commonapp.util.ExecuteResponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.util.ResBitmapCache;
import com.bratetix.commonbase.config.DIR;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import lib.shapeview.xfer.XfermodeImageView;
import lib.util.Base64;
import lib.util.DataTransUtil;
import lib.util.DateUtil;
import lib.util.DisplayUtil;
import lib.util.FileUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;

/**
 * A RelativeLayout whose children are created once in init(). Every setter after that only changes
 * their images, visibility or layout params.
 */
public class AvatarView extends RelativeLayout {

    /**
     * The main image; avatar or cover URLs, resource bitmaps and raw bitmaps are all drawn here.
     */
    private XfermodeImageView iv_avatar;
    private ImageView iv_guizu;
    private ImageView iv_vip;
    private ImageView iv_lanv;

    /**
     * Taken from android:layout_width in the XML, 0 when the attribute is absent or the read
     * throws. Code-built mode only applies it when both values are positive.
     */
    private int defaultWidth;
    private int defaultHeight;
    private Drawable mDrawableBgSrc;

    /**
     * When true, setGuiZuLevel hides its icon whatever the level.
     */
    private boolean isForceHideIcons;

    /**
     * Defaults to true when read from attributes, so setLanV shows nothing unless the XML turns
     * this off.
     */
    private boolean isForceHideLanV;

    private static final int IMG_MODE_AVATAR = 1;
    private static final int IMG_MODE_COVER = 2;

    /**
     * Picks which of setAvatarUrl and setCoverUrl takes effect; calls to the other one are
     * ignored.
     */
    private int mImgMode = IMG_MODE_AVATAR;

    /**
     * Reads -1 when the attribute is absent. A positive value replaces the size setSize computes
     * for all three icons.
     */
    private int mGuizuSize;

    /**
     * Assigned only in layout mode and null otherwise, so every use checks for null.
     */
    private ImageView iv_gif;

    private boolean isXivDrawCache;
    private boolean useLayout;//是否使用xml  layout 替换原来代码布局

    /**
     * Read as a whole pixel size and then stored as a float for setBorderWidth.
     */
    protected float mAvatarBorderWidth;
    private int mAvatarBorderColor;

    /**
     * Frame playback state. lotFile is the cache file name derived from lotUrl, and the download
     * thread compares against it to see whether this view still wants that file. lotId is kept so
     * a later cache fetch can retry.
     */
    private LottieAnimationView lotView;
    private String lotUrl;
    private String lotFile;
    private String lotId;

    public AvatarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    /**
     * This constructor skips attribute reading, so the fields keep Java defaults: useLayout,
     * isForceHideLanV and isXivDrawCache are false, mGuizuSize is 0 and the border color is 0.
     */
    public AvatarView(Context context) {
        super(context);
        init();
    }

    /**
     * Reads the attributes in two passes. The first borrows ConstraintSet's layout_width and
     * layout_height indices, the second reads AvatarView's own attributes. It must run before
     * init(), which branches on these values.
     */
    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // 读取布局中固定的宽高
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ConstraintSet, defStyleAttr, defStyleRes);
        // If reading the width throws, the height is never read, and the catch leaves both at 0.
        try {
            defaultWidth = a.getDimensionPixelSize(R.styleable.ConstraintSet_android_layout_width, 0);
            defaultHeight = a.getDimensionPixelSize(R.styleable.ConstraintSet_android_layout_height, 0);
        } catch (Exception e) {

        } finally {
            a.recycle();
        }
        // Reuses the variable for a second TypedArray; the first one was already recycled in the
        // finally block.
        a = context.obtainStyledAttributes(attrs, R.styleable.AvatarView, defStyleAttr, defStyleRes);
        mDrawableBgSrc = a.getDrawable(R.styleable.AvatarView_avatarview_drawable_bg_src);
        isForceHideIcons = a.getBoolean(R.styleable.AvatarView_avatarview_is_force_hide_icons, false);
        isForceHideLanV = a.getBoolean(R.styleable.AvatarView_avatarview_is_force_hide_lan_v, true);
        mGuizuSize = a.getDimensionPixelSize(R.styleable.AvatarView_avatarview_guizu_size, -1);
        isXivDrawCache = a.getBoolean(R.styleable.AvatarView_avatarview_is_xiv_draw_cache, true);
        useLayout = a.getBoolean(R.styleable.AvatarView_avatarview_use_layout, false);
        mImgMode = a.getInteger(R.styleable.AvatarView_avatarview_img_mode, IMG_MODE_AVATAR);
        mAvatarBorderWidth = a.getDimensionPixelSize(R.styleable.AvatarView_avatarview_avatar_border_width, 0);
        mAvatarBorderColor = a.getColor(R.styleable.AvatarView_avatarview_avatar_border_color, Color.LTGRAY);
        a.recycle();
    }

    /**
     * In layout mode the children come from R.layout.layout_avatar_view and must carry the ids
     * looked up below. Otherwise they are created in code and sized from the XML dimensions.
     */
    private void init() {
        if (useLayout) {
            // Inflating with attachToRoot true adds the layout's children to this view, so the ids
            // are found under this view.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_avatar_view, this, true);
            iv_gif = view.findViewById(R.id.iv_gif);
            iv_avatar = view.findViewById(R.id.iv_avatar);
            iv_vip = view.findViewById(R.id.iv_vip);
            iv_guizu = view.findViewById(R.id.iv_guizhu);
            iv_lanv = view.findViewById(R.id.iv_lanv);

            if (mDrawableBgSrc != null) {
                iv_avatar.setBgSrcDrawable(mDrawableBgSrc);
            }
            iv_avatar.setNeedDrawCache(isXivDrawCache);
            iv_avatar.setBorderWidth(mAvatarBorderWidth);
            iv_avatar.setBorderColor(mAvatarBorderColor);
            // All three icons start hidden; the level setters decide whether each one is shown.
            iv_vip.setVisibility(GONE);
            iv_guizu.setVisibility(GONE);
            iv_lanv.setVisibility(GONE);
        } else {
            iv_avatar = new XfermodeImageView(getContext());
            // -1 is MATCH_PARENT, so the image fills the view until setSize gives it a fixed size.
            LayoutParams layoutParams = new LayoutParams(-1, -1);
            addView(iv_avatar, layoutParams);
            if (mDrawableBgSrc == null) {
                iv_avatar.setBackgroundResource(R.drawable.default_shape_round);
            } else {
                iv_avatar.setBgSrcDrawable(mDrawableBgSrc);
            }
            iv_avatar.setNeedDrawCache(isXivDrawCache);
            iv_avatar.setBorderWidth(mAvatarBorderWidth);
            iv_avatar.setBorderColor(mAvatarBorderColor);

            // The icons sit in a horizontal row pinned to the bottom-right corner over the image.
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            LayoutParams lParams = new LayoutParams(-2, -2);
            lParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            addView(linearLayout, lParams);

            iv_vip = new ImageView(getContext());
            iv_guizu = new ImageView(getContext());
            iv_lanv = new ImageView(getContext());
            // One zero-size params object is shared by all three icons, so they stay invisible in
            // size until setSize runs.
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(0, 0);
            linearLayout.addView(iv_guizu, iconParams);
            linearLayout.addView(iv_vip, iconParams);
            linearLayout.addView(iv_lanv, iconParams);
            iv_vip.setVisibility(GONE);
            iv_guizu.setVisibility(GONE);
            iv_lanv.setVisibility(GONE);

            if (defaultWidth > 0 && defaultHeight > 0) {
                setSize(defaultWidth, defaultHeight);
            }
        }
    }

    /**
     * Does nothing in layout mode. Otherwise it sizes the view and the image to the given pixels
     * and each icon to a third of that, capped at 18dp. For example, at density 2 the cap is 36px:
     * a 90px avatar gets 30px icons and a 150px avatar gets 36px icons. A positive mGuizuSize
     * overrides both.
     */
    public void setSize(int width, int height) {
        if (useLayout) {
            return;
        }
        this.defaultWidth = width;
        this.defaultHeight = height;
        ViewGroup.LayoutParams parentLayoutParams = this.getLayoutParams();
        // Before the view is attached there are no params yet. A MATCH_PARENT placeholder is
        // created, and its width and height are then overwritten.
        if (parentLayoutParams == null) {
            parentLayoutParams = new ViewGroup.LayoutParams(-1, -1);
        }
        parentLayoutParams.width = width;
        parentLayoutParams.height = height;
        this.setLayoutParams(parentLayoutParams);

        // These params are never null, because init() added the image with explicit params.
        ViewGroup.LayoutParams avatarLayoutParams = iv_avatar.getLayoutParams();
        avatarLayoutParams.width = width;
        avatarLayoutParams.height = height;
        iv_avatar.setLayoutParams(avatarLayoutParams);

        // This is the shared object from init(), so changing it once and setting it on all three
        // icons keeps them the same size.
        ViewGroup.LayoutParams tagLayoutParams = iv_vip.getLayoutParams();
        tagLayoutParams.width = width / 3;
        tagLayoutParams.height = height / 3;

        int max = DisplayUtil.dip2px(18, getContext());
        if (tagLayoutParams.width > max) {
            tagLayoutParams.width = max;
        }
        if (tagLayoutParams.height > max) {
            tagLayoutParams.height = max;
        }

        if (mGuizuSize > 0) {
            tagLayoutParams.width = mGuizuSize;
            tagLayoutParams.height = mGuizuSize;
        }

        iv_vip.setLayoutParams(tagLayoutParams);
        iv_guizu.setLayoutParams(tagLayoutParams);
        iv_lanv.setLayoutParams(tagLayoutParams);
    }

    /**
     * Only acts in IMG_MODE_AVATAR. The raw value is turned into a full URL by
     * NetConfig.getImageUrl before loading.
     */
    public void setAvatarUrl(String url) {
        if (mImgMode == IMG_MODE_AVATAR) {
            ImageUtil.showUrl(iv_avatar, NetConfig.getImageUrl(url));
        }
    }

    public void setCoverUrl(String url) {
        if (mImgMode == IMG_MODE_COVER) {
            ImageUtil.showUrl(iv_avatar, NetConfig.getImageUrl(url));
        }
    }

    /**
     * Takes the bitmap from ResBitmapCache instead of decoding it here. Clears ImageUtil's tag on
     * the image first.
     */
    public void setAvatarResId(int resid) {
        ImageUtil.clearTag(iv_avatar);
        iv_avatar.setImageBitmap(ResBitmapCache.getInstance().get(resid));
    }

    /**
     * Hides the VIP icon for any value passed in.
     */
    private void setVipLevel(int vip) {
        iv_vip.setVisibility(View.GONE);
    }

    /**
     * Levels 1 to 6 map to gb_1 to gb_6, and any higher level falls back to gb_1. Zero or less
     * hides the icon. For example, "3" shows gb_3 and "9" shows gb_1.
     */
    private void setGuiZuLevel(int level) {
        if (isForceHideIcons) {
            iv_guizu.setVisibility(GONE);
        } else {
            if (level <= 0) {
                iv_guizu.setVisibility(GONE);
            } else {
                iv_guizu.setVisibility(VISIBLE);
                if (level == 1) {
                    iv_guizu.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.gb_1));
                } else if (level == 2) {
                    iv_guizu.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.gb_2));
                } else if (level == 3) {
                    iv_guizu.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.gb_3));
                } else if (level == 4) {
                    iv_guizu.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.gb_4));
                } else if (level == 5) {
                    iv_guizu.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.gb_5));
                } else if (level == 6) {
                    iv_guizu.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.gb_6));
                } else {
                    iv_guizu.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.gb_1));
                }
            }
        }
    }

    /**
     * Type 1 shows lan_v_on. Any other type loads lan_v_off, which stays visible only when
     * hideWhenNormal is false.
     */
    private void setLanVIcon(int type, boolean hideWhenNormal) {
        if (isForceHideLanV) {
            iv_lanv.setVisibility(GONE);
        } else {
            if (type == 1) {//蓝V
                iv_lanv.setVisibility(VISIBLE);
                iv_lanv.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.lan_v_on));
            } else {
                if (hideWhenNormal) {
                    iv_lanv.setVisibility(GONE);
                } else {
                    iv_lanv.setVisibility(VISIBLE);
                }
                iv_lanv.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.lan_v_off));
            }
        }
    }

    /**
     * Non-numeric text, including null (Integer.valueOf throws NumberFormatException for it), is
     * treated as a non-1 type that is hidden.
     */
    public void setLanV(String text, boolean hideWhenNormal) {
        try {
            setLanVIcon(Integer.valueOf(text), hideWhenNormal);
        } catch (NumberFormatException e) {
            setLanVIcon(-1, true);
        }
    }

    /**
     * Only the second argument is used; it is parsed and passed on to setVipLevel.
     */
    public void setVip(String vip_utils, String vip_thize) {
        setVipLevel(vip_thize);
    }

    /**
     * Unparseable input leaves the level at -1, which hides the icon.
     */
    public void setGuiZuLevel(String guizu) {
        int level = -1;
        try {
            level = Integer.valueOf(guizu);
        } catch (NumberFormatException e) {
        }
        setGuiZuLevel(level);
    }

    private void setVipLevel(String vip) {
        int level = -1;
        try {
            level = Integer.valueOf(vip);
        } catch (NumberFormatException e) {
        }
        setVipLevel(level);
    }

    /**
     * The value is compared as seconds against the current time in milliseconds divided by 1000.
     * For example, with cur 1000, a time of 1500 gives 1 and 900 gives 0. Non-positive or
     * unparseable input gives 0.
     */
    private void setVipTime(String vipTime) {
        int isVip = 0;
        try {
            long time = Long.valueOf(vipTime);
            if (time > 0) {
                long cur = DateUtil.getCurrentMS() / 1000;
                if (cur < time) {
                    isVip = 1;
                } else {
                    isVip = 0;
                }
            }
        } catch (NumberFormatException e) {
        }
        setVipLevel(isVip);
    }

    /**
     * The cast only succeeds when the image sits in a ConstraintLayout. In code-built mode its
     * params are RelativeLayout params, so the ClassCastException is caught and nothing changes.
     */
    private void fullAvatar() {
        try {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv_avatar.getLayoutParams();
            layoutParams.matchConstraintPercentHeight = 0.8f;
            layoutParams.matchConstraintPercentWidth = 0.8f;
            iv_avatar.setLayoutParams(layoutParams);
        } catch (Exception e) {

        }
    }

    private void scaleAvatar() {
        try {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv_avatar.getLayoutParams();
            layoutParams.matchConstraintPercentHeight = 0.8f;
            layoutParams.matchConstraintPercentWidth = 0.8f;
            iv_avatar.setLayoutParams(layoutParams);
        } catch (Exception e) {

        }
    }

    /**
     * Returns early when there is no Lottie view or the URL is empty. The file name is the Base64
     * of the URL's bytes, which gives each URL its own file under DIR.ROOM.
     */
    private void setLotUrl(String url) {
        if (lotView == null) {
            return;
        }
        lotUrl = url;
        if (StringUtil.isEmptyOrNull(lotUrl)) {
            return;
        }
        lotFile = Base64.encode(lotUrl.getBytes());
        File file = new File(DIR.ROOM + lotFile);
        if (file.exists()) {

            try {
                lotView.setAnimation(DataTransUtil.File2Input(file), lotFile);
                lotView.playAnimation();
                lotView.setVisibility(VISIBLE);
                scaleAvatar();
            } catch (FileNotFoundException e) {

            }
        } else {
            // The download thread reads the lotUrl field, not this argument, when it starts the
            // download.
            loadLotJson(lotFile);
        }

    }

    public void setLotId(String lotId) {
        setLotId(lotId, null);
    }

    /**
     * An empty id stops and hides any animation and clears the GIF placeholder. A non-empty gifUrl
     * with a GIF view wins over the cache lookup and does not record lotId.
     */
    public void setLotId(String lotId, String gifUrl) {
        Log.e("LotId", lotId + "");
        if (StringUtil.isEmptyOrNull(lotId)) {
            if (lotView != null) {
                lotView.cancelAnimation();
                lotView.setVisibility(INVISIBLE);
                fullAvatar();
            }
            if (iv_gif != null) {//清空lot加载时的占位图片
                ImageUtil.clearTag(iv_gif);
            }
            return;
        }

        if (iv_gif != null && !StringUtil.isEmptyOrNull(gifUrl)) {
            setGifUrl(gifUrl);
            return;
        }

        this.lotId = lotId;
        // The first item whose id matches is used. If no item matches, nothing changes.
        ArrayList<AvatarItem> caches = AvatarFrameCache.getInstance().getCache(App.getApp());

        if (caches != null) {
            for (AvatarItem item : caches) {
                if (item.id.equals(lotId)) {
                    if (lotView != null) {
                        setLotUrl(NetConfig.getImageUrl(item.json_address));
                    } else if (iv_gif != null) {
                        setGifUrl(item.images);
                    }
                    break;
                }
            }
        } else {
            // When the cache is null, the fetch thread calls setLotId again on the view's thread
            // once a cache exists, using whatever lotId is stored at that moment.
            queryFrameCaches();
        }
    }

    private void setGifUrl(String url) {
        if (iv_gif != null) {
            ImageUtil.showUrl(iv_gif, NetConfig.getImageUrl(url));
        }
    }

    /**
     * The background thread first polls every 500 ms while another fetch holds the shared counter
     * above zero. It then re-checks the cache, so only a thread that still finds it null makes the
     * request, with the counter raised around it.
     */
    private void queryFrameCaches() {
        new Thread(new Runnable() {//拉取头像框列表
            @Override
            public void run() {
                while (changeQueryCacheNum(0)) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                    }
                }

                ArrayList<AvatarItem> caches = null;
                caches = AvatarFrameCache.getInstance().getCache(App.getApp());
                if (caches == null) {
                    changeQueryCacheNum(1);
                    ArrayList<AvatarItem> list = null;

                    int page = 0;
                    // One request asks for page 0 with up to 1000 entries.
                    int num = 1000;
                    HttpUtilsImp.RequestParam p = new HttpUtilsImp.RequestParam();
                    p.add("page", String.valueOf(page));
                    p.add("num", String.valueOf(num));

                    HttpUtilsImp httpUtils = HttpUtils.getInstance(App.getApp());
                    ExecuteResponse response = httpUtils.executeGet(NetConfig.HOST + "v5/avatar/frameList?", p, null);
                    if (response != null) {
                        String body = null;
                        try {
                            body = response.body().string();
                        } catch (IOException e) {

                        }
                        if (body != null) {
                            AvatarListResponse apiResponse = parseFrameList(body);
                            // Only a response whose api_code is "200" is saved. When its data is
                            // empty, list stays null and null is passed to saveCache.
                            if (apiResponse != null && "200".equals(apiResponse.getApi_code())) {
                                if (!ListUtil.isEmptyOrNull(apiResponse.data)) {
                                    list = new ArrayList<>();
                                    for (AvatarGroup group : apiResponse.data) {
                                        if (!ListUtil.isEmptyOrNull(group.frame)) {
                                            for (AvatarItem t : group.frame) {
                                                // Only items that pass canShowInList are kept in the
                                                // cached list.
                                                if (t.canShowInList()) {
                                                    list.add(t);
                                                }
                                            }

                                        }
                                    }
                                }

                                AvatarFrameCache.getInstance().saveCache(App.getApp(), list);
                            }

                        }
                    }

                    changeQueryCacheNum(-1);
                }
                // Computed on the background thread, so the posted task only reads a final
                // boolean.
                final boolean loaded = AvatarFrameCache.getInstance().getCache(App.getApp()) != null;
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (loaded) {
                            setLotId(AvatarView.this.lotId);
                        }
                    }
                });

            }
        }).start();

    }

    /**
     * Synchronizes on the AvatarFrameCache class, so every AvatarView instance shares one counter.
     * A delta of 0 just reads it: while one fetch runs the count is 1 and callers wait, and after
     * the -1 it is 0 and they proceed.
     */
    private static boolean changeQueryCacheNum(int delta) {
        synchronized (AvatarFrameCache.class) {
            AvatarFrameCache.getInstance().queryCacheNum += delta;
            return AvatarFrameCache.getInstance().queryCacheNum > 0;
        }
    }

    /**
     * Gson parse errors are RuntimeExceptions, so malformed bodies come back as null instead of
     * ending the thread.
     */
    private static AvatarListResponse parseFrameList(String body) {
        try {
            return new Gson().fromJson(body, AvatarListResponse.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Waits in 500 ms steps until AvatarFrameCache.addLoading accepts this name, so one file is
     * not downloaded twice at once. After waiting, the exists check skips the download when
     * another thread already finished it.
     */
    private void loadLotJson(String json) {
        new Thread() {//下载动画文件
            @Override
            public void run() {
                while (!AvatarFrameCache.getInstance().addLoading(json)) {//在加载中
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                    }
                }
                File file = new File(DIR.ROOM + json);
                if (!file.exists()) {
                    // Downloads into DIR.TEMP and copies into DIR.ROOM only on success, so a
                    // failed download leaves no file under the name setLotUrl checks.
                    boolean success = HttpUtils.getInstance(App.getApp()).executeLoad(lotUrl, DIR.TEMP + json, null);

                    if (success) {
                        success = FileUtil.copyFileResult(DIR.TEMP + json, DIR.ROOM + json);
                        if (success) {
                            // Replays only when this view still points at the same file; a newer
                            // setLotUrl call changes lotFile.
                            if (json.equals(lotFile)) {
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        setLotUrl(lotUrl);
                                    }
                                });
                            }
                        }
                    }
                }
                // Runs on both success and failure, so threads waiting on this name can continue.
                AvatarFrameCache.getInstance().removeLoading(json);
            }
        }.start();
    }

    /**
     * Turning the Xfermode off also clears the image's tag and any GIF bitmap.
     */
    public void setNeedXfer(boolean need) {
        iv_avatar.setNeedXfer(need);
        if (!need) {
            ImageUtil.clearTag(iv_avatar);
            if (iv_gif != null) {
                iv_gif.setImageBitmap(null);
            }
        }
    }

    /**
     * A null or recycled bitmap also blanks the GIF view.
     */
    public void setImageBitmap(Bitmap bitmap) {
        iv_avatar.setImageBitmap(bitmap);
        if ((bitmap == null || bitmap.isRecycled()) && iv_gif != null) {
            iv_gif.setImageBitmap(null);
        }
    }

    /**
     * Clears both images' tags and applies the given frame id before returning the image. An empty
     * id hides the frame.
     */
    public ImageView getAvatarIV(String avatarFrame) {
        ImageUtil.clearTag(iv_avatar);
        ImageUtil.clearTag(iv_gif);
        setLotId(avatarFrame);
        return iv_avatar;
    }

    public ImageView getAvatarIV() {
        return iv_avatar;
    }
}
