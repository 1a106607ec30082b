/*
 * Shows a user's image in an XfermodeImageView, with small level icons in one corner and an
 * optional frame layer taken from a shared frame list. The constructors read styled attributes
 * first. init then either inflates layout_avatar_view or builds the avatar and a bottom-right row
 * of three icons in code, and only the code-built variant can be resized by setSize. setLotId
 * looks up a frame id in AvatarFrameCache; when that cache is null, queryFrameCaches fetches the
 * list on a background thread and posts setLotId back with the stored lotId. Frame animation files
 * are named by the Base64 of their URL under DIR.ROOM and downloaded by loadLotJson; the cache's
 * queryCacheNum counter and its addLoading/removeLoading calls coordinate this work across views.
 */
package com.bratetix.commonapp.widget.view.user;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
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

public class AvatarView2 extends RelativeLayout {
    /**
     * Decides which of setAvatarUrl and setCoverUrl actually loads an image; the other one does
     * nothing.
     */
    private int mImgMode = IMG_MODE_AVATAR;// 1 用作头像显示，2用作封面显示
    private static final int IMG_MODE_AVATAR = 1;// 1 用作头像显示
    private static final int IMG_MODE_COVER = 2;// 2用作封面显示
    private XfermodeImageView iv_avatar;
    private ImageView iv_gif;
    private ImageView iv_vip;
    private ImageView iv_guizu;

    private ImageView iv_lanv;
    /**
     * When positive, setSize uses it as both width and height of all three icons, in place of the
     * one-third rule.
     */
    private int mGuizuSize;

    private Drawable mDrawableBgSrc;
    protected float mAvatarBorderWidth;
    private int mAvatarBorderColor;

    /**
     * When true, the inflated layout is used, iv_gif is found in it and setSize returns at once;
     * when false, iv_gif stays null, so every gif path is skipped.
     */
    private boolean useLayout;

    /**
     * With the Context-only constructor no attributes are read, so this stays false, as do
     * useLayout and isForceHideLanV; the XML default for isForceHideLanV is true instead.
     */
    private boolean isXivDrawCache;

    private boolean isForceHideIcons;
    private boolean isForceHideLanV;

    /**
     * Read from layout_width and layout_height; they stay 0 if an attribute is missing or reading
     * it throws, and init then skips setSize.
     */
    private int defaultWidth;
    private int defaultHeight;

    public AvatarView2(Context context) {
        super(context);
        init();
    }

    public AvatarView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public AvatarView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    public AvatarView2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Reads the view's own layout_width and layout_height through ConstraintLayout's
        // ConstraintSet styleable; any exception here is swallowed and leaves both sizes at 0.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ConstraintSet, defStyleAttr, defStyleRes);
        try {

            // 获取dimension
            defaultWidth = a.getDimensionPixelSize(R.styleable.ConstraintSet_layout_width, 0);
            defaultHeight = a.getDimensionPixelSize(R.styleable.ConstraintSet_layout_height, 0);

        } catch (Exception ex) {
        }
        // Recycled after the try block, so it runs whether or not reading threw, and before the
        // array variable is reused for the AvatarView attributes.
        a.recycle();
        // isForceHideLanV defaults to true, so the lanv icon stays hidden unless the attribute
        // turns it off. A mGuizuSize of -1 means the icon size is derived in setSize.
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
     * Must run after obtainStyledAttributes, because every branch below depends on the attribute
     * fields it fills.
     */
    private void init() {
        if (useLayout) {
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_avatar_view, this, true);
            iv_gif = contentView.findViewById(R.id.iv_gif);
            iv_avatar = contentView.findViewById(R.id.iv_avatar);
            iv_vip = contentView.findViewById(R.id.iv_vip);
            iv_guizu = contentView.findViewById(R.id.iv_guizhu);
            iv_lanv = contentView.findViewById(R.id.iv_lanv);
            if (mDrawableBgSrc != null) {
                iv_avatar.setBgSrcDrawable(mDrawableBgSrc);
            }
            iv_avatar.setNeedDrawCache(isXivDrawCache);
            iv_avatar.setBorderWidth(mAvatarBorderWidth);
            iv_avatar.setBorderColor(mAvatarBorderColor);

            iv_vip.setVisibility(GONE);
            iv_guizu.setVisibility(GONE);
            iv_lanv.setVisibility(GONE);
        } else {
            iv_avatar = new XfermodeImageView(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView(iv_avatar, lp);
            // Without a background drawable attribute, the avatar gets the default round shape as
            // its view background instead of a bg-src drawable.
            if (mDrawableBgSrc == null) {
                iv_avatar.setBackgroundResource(R.drawable.default_shape_round);
            } else {
                iv_avatar.setBgSrcDrawable(mDrawableBgSrc);
            }

            iv_avatar.setNeedDrawCache(isXivDrawCache);
            iv_avatar.setBorderWidth(mAvatarBorderWidth);
            iv_avatar.setBorderColor(mAvatarBorderColor);

            // A horizontal row pinned to the bottom-right corner holds the icons in the order
            // guizu, vip, lanv.
            LinearLayout ll = new LinearLayout(getContext());
            ll.setOrientation(LinearLayout.HORIZONTAL);
            LayoutParams lp2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp2.addRule(ALIGN_PARENT_BOTTOM);
            lp2.addRule(ALIGN_PARENT_RIGHT);
            addView(ll, lp2);

            iv_vip = new ImageView(getContext());
            iv_guizu = new ImageView(getContext());
            iv_lanv = new ImageView(getContext());

            // One 0×0 LayoutParams instance is shared by all three icons, so they take no space
            // until setSize gives them a size.
            LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(0, 0);

            ll.addView(iv_guizu, lp3);
            ll.addView(iv_vip, lp3);
            ll.addView(iv_lanv, lp3);

            iv_vip.setVisibility(GONE);
            iv_guizu.setVisibility(GONE);
            iv_lanv.setVisibility(GONE);

            // Both sizes must be positive; a zero in either leaves the view at its XML layout
            // size.
            if (defaultWidth > 0 && defaultHeight > 0) {
                setSize(defaultWidth, defaultHeight);
            }

        }
    }

    /**
     * Sizes the view and the avatar to w×h, and each icon to a third of that, capped at 18 dp per
     * axis. Example: w = h = 120 px at density 2 gives 40 px, which is clamped to 36 px; with
     * mGuizuSize 24 all icons become 24 px.
     */
    public void setSize(int w, int h) {
        if (useLayout) {
            return;
        }
        defaultWidth = w;
        defaultHeight = h;
        ViewGroup.LayoutParams lp1 = getLayoutParams();
        // Before the view has been added to a parent it has no params, so a plain
        // ViewGroup.LayoutParams is made to carry the size.
        if (lp1 == null) {
            lp1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        lp1.width = w;
        lp1.height = h;
        setLayoutParams(lp1);

        // Never null here, since init added iv_avatar with RelativeLayout params.
        ViewGroup.LayoutParams lp2 = iv_avatar.getLayoutParams();
        lp2.width = w;
        lp2.height = h;
        iv_avatar.setLayoutParams(lp2);

        ViewGroup.LayoutParams lp3 = iv_vip.getLayoutParams();
        lp3.width = w / 3;
        lp3.height = h / 3;
        int dp18 = DisplayUtil.dip2px(18, getContext());
        if (lp3.width > dp18) {
            lp3.width = dp18;
        }
        if (lp3.height > dp18) {
            lp3.height = dp18;
        }
        if (mGuizuSize > 0) {
            lp3.width = mGuizuSize;
            lp3.height = mGuizuSize;
        }
        iv_vip.setLayoutParams(lp3);

        // The same params object goes to the other two icons, so all three always share one size.
        iv_guizu.setLayoutParams(lp3);
        iv_lanv.setLayoutParams(lp3);
    }

    /**
     * The URL passes through NetConfig.getImageUrl before ImageUtil loads it into the avatar.
     */
    public void setAvatarUrl(String url) {
        if (mImgMode == IMG_MODE_AVATAR) {
            ImageUtil.showUrl(getContext(), iv_avatar, NetConfig.getImageUrl(url));
        }
    }

    public void setCoverUrl(String url) {
        if (mImgMode == IMG_MODE_COVER) {
            ImageUtil.showUrl(getContext(), iv_avatar, NetConfig.getImageUrl(url));
        }
    }

    /**
     * Skips ImageUtil loading: the ImageUtil tag on the avatar is cleared, then the bitmap comes
     * from ResBitmapCache by resource id.
     */
    public void setAvatarResId(int resId) {
        ImageUtil.clearTag(iv_avatar);
        iv_avatar.setImageBitmap(ResBitmapCache.getInstance().get(resId));
    }

    /**
     * Hides iv_vip whatever level is passed, so setVip and the String and time variants all end
     * with the icon gone.
     */
    private void setVipLevel(int level) {
        iv_vip.setVisibility(GONE);
    }


    /**
     * isForceHideIcons overrides every level. Otherwise levels 1–6 show gb_1 to gb_6, levels of 0
     * or below hide the icon, and any level above 6 shows gb_1 (for example, 7 shows gb_1).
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
     * isForceHideLanV overrides everything. Only pass 1 shows lan_v_on; any other value loads
     * lan_v_off even when the icon is then hidden.
     */
    private void setLanVIcon(int pass, boolean hideWhenIsNotLanV) {// hideWhenIsNotLanV true 如果不是蓝V，则隐藏图标，false 显示灰色图标
        if (isForceHideLanV) {
            iv_lanv.setVisibility(GONE);
        } else {
            if (pass == 1) {
                iv_lanv.setVisibility(VISIBLE);
                iv_lanv.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.lan_v_on));
            } else {
                if (hideWhenIsNotLanV) {
                    iv_lanv.setVisibility(GONE);
                } else {
                    iv_lanv.setVisibility(VISIBLE);
                }
                iv_lanv.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.lan_v_off));
            }

        }

    }

    /**
     * Text that is not a number, including null, becomes -1 with hiding forced on. Example: "abc"
     * hides the icon even when the caller passed false.
     */
    public void setLanV(String pass, boolean hideWhenIsNotLanV) {// hideWhenIsNotLanV true 如果不是蓝V，则隐藏图标，false 显示灰色图标
        try {
            int level = Integer.valueOf(pass);
            setLanVIcon(level, hideWhenIsNotLanV);
        } catch (NumberFormatException e) {
            setLanVIcon(-1, true);
        }
    }

    /**
     * Only viplevel is read; it is parsed by setVipLevel(String).
     */
    public void setVip(String vipUtil, String viplevel) {
        setVipLevel(viplevel);
    }

    /**
     * Non-numeric or null text becomes -1, which hides the icon.
     */
    public void setGuiZuLevel(String level) {
        try {
            int mlevel = Integer.valueOf(level);
            setGuiZuLevel(mlevel);
        } catch (NumberFormatException e) {
            setGuiZuLevel(-1);
        }
    }

    private void setVipLevel(String vipUtil) {
        try {
            int level = Integer.valueOf(vipUtil);
            setVipLevel(level);
        } catch (NumberFormatException e) {
            setVipLevel(-1);
        }
    }

    /**
     * vipExpire is read as seconds and compared with the current time in ms divided by 1000. A
     * future time maps to level 1; a past, non-positive or unparsable value maps to level 0.
     */
    private void setVipTime(String vipExpire) {
        try {
            long vipTime = Long.valueOf(vipExpire);
            if (vipTime > 0) {
                long currentTime = DateUtil.getCurrentMS() / 1000;
                if (currentTime < vipTime) {
                    setVipLevel(1);
                } else {
                    setVipLevel(0);
                }
            } else {
                setVipLevel(0);
            }
        } catch (NumberFormatException e) {
            setVipLevel(0);
        }

    }


    /**
     * Works only when iv_avatar sits in a ConstraintLayout, as in the inflated layout. In the
     * code-built RelativeLayout the cast throws and the exception is swallowed, leaving the size
     * unchanged.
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

    /**
     * Called once a frame animation starts playing; like fullAvatar, it does nothing unless the
     * avatar's params are ConstraintLayout params.
     */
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
     * lotFile is the Base64 of lotUrl's bytes and names the animation file on disk. loadLotJson
     * compares against it to tell whether this view still wants a finished download.
     */
    private String lotUrl;
    private String lotFile;
    /**
     * Every animation path checks this for null first; when it is null, setLotId falls back to
     * iv_gif.
     */
    private LottieAnimationView lotView;

    /**
     * Plays the frame animation from the local file if it exists and scales the avatar down;
     * otherwise it starts a download. A FileNotFoundException leaves the view unchanged.
     */
    private void setLotUrl(String url) {
        if (lotView == null) {
            return;
        }
        this.lotUrl = url;
        if (StringUtil.isEmptyOrNull(lotUrl)) {
            return;
        }
        // The same URL always maps to the same file name, so a file that is already downloaded is
        // reused across views.
        lotFile = Base64.encode(lotUrl.getBytes());

        File file = new File(DIR.ROOM + lotFile);
        if (file.exists()) {
            try {
                // lotFile is also passed as the animation cache key.
                lotView.setAnimation(DataTransUtil.File2Input(file), lotFile);
                lotView.playAnimation();
                lotView.setVisibility(View.VISIBLE);
                scaleAvatar();
            } catch (FileNotFoundException e) {
            }
        } else {
            loadLotJson(lotFile);
        }
    }

    /**
     * Kept so that the background query can retry with the most recent id once the cache is
     * filled.
     */
    private String lotId;

    /**
     * With gif null, the frame is resolved only through the cached frame list.
     */
    public void setLotId(String lotId) {
        setLotId(lotId, null);
    }


    /**
     * @param lotId
     * @param gif   如果支持gif
     */
    public void setLotId(String lotId, String gif) {

        // An empty or null id clears the frame: the animation stops and is hidden, the avatar is
        // restored, and the gif's ImageUtil tag is cleared.
        if (StringUtil.isEmptyOrNull(lotId)) {
            if (lotView != null) {
                lotView.cancelAnimation();
                lotView.setVisibility(View.INVISIBLE);
                fullAvatar();
            }
            if (iv_gif != null) {
                ImageUtil.clearTag(iv_gif);
            }
            return;
        }

        // A gif URL, when given and iv_gif exists, takes priority and skips the cache lookup.
        if (iv_gif != null && !StringUtil.isEmptyOrNull(gif)) {
            setGifUrl(gif);
            return;
        }

        this.lotId = lotId;
        // Linear search by id; the first match wins, with lotView preferred over iv_gif. A
        // non-null cache with no match changes nothing and starts no query.
        ArrayList<AvatarItem> caches = AvatarFrameCache.getInstance().getCache(App.getApp());
        if (caches != null) {
            for (AvatarItem item : caches) {
                if (item.id.equals(lotId)) {
                    if (lotView != null) {
                        setLotUrl(NetConfig.getImageUrl(item.json_address));
                        return;
                    } else if (iv_gif != null) {
                        setGifUrl(item.images);
                        return;
                    }
                }
            }
        } else {
            // Reached only when no cache exists yet; the worker thread will call setLotId again.
            queryFrameCaches();
        }

    }

    private void setGifUrl(String url) {
        if (iv_gif != null) {
            ImageUtil.showUrl(getContext(), iv_gif, NetConfig.getImageUrl(url));
        }
    }

    /**
     * Waits while another query is running, claims the query under the class lock, fetches the
     * frame list, saves it and releases the claim, then posts a retry of setLotId.
     */
    private void queryFrameCaches() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Polls every 500 ms until no other view's query is pending; an interrupt just
                // ends that sleep early.
                while (true) {
                    if (readQueryCacheNum() > 0) {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                        }
                    } else {
                        break;
                    }
                }
                boolean doQuery = false;
                // Re-checks the counter and the cache under the lock, so only one thread that
                // finishes waiting actually issues the request.
                synchronized (AvatarFrameCache.class) {
                    if (AvatarFrameCache.getInstance().queryCacheNum <= 0 && AvatarFrameCache.getInstance().getCache(App.getApp()) == null) {
                        AvatarFrameCache.getInstance().queryCacheNum++;
                        doQuery = true;
                    }
                }
                if (doQuery) {
                    HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
                    param.add("page", String.valueOf(0));
                    param.add("num", String.valueOf(1000));
                    ArrayList<AvatarItem> list = null;
                    // Requests page 0 with up to 1000 items; a null response, an unreadable body
                    // or bad JSON leaves the cache unsaved.
                    ExecuteResponse executeResponse = HttpUtils.getInstance(App.getApp()).executeGet(NetConfig.HOST + "v5/avatar/frameList?", param, null);
                    if (executeResponse != null) {
                        String body = null;
                        try {
                            body = executeResponse.body().string();
                        } catch (IOException e) {
                        }
                        if (body != null) {
                            AvatarListResponse response = null;
                            try {
                                response = new Gson().fromJson(body, AvatarListResponse.class);
                            } catch (JsonSyntaxException e) {
                            }
                            // Only api_code "200" saves the result.
                            if (response != null && "200".equals(response.getApi_code())) {
                                if (!ListUtil.isEmptyOrNull(response.data)) {
                                    list = new ArrayList<>();
                                    for (AvatarGroup group : response.data) {
                                        if (!ListUtil.isEmptyOrNull(group.frame)) {
                                            for (AvatarItem item : group.frame) {
                                                if (item.canShowInList()) {
                                                    list.add(item);
                                                }
                                            }
                                        }
                                    }
                                }
                                // Saves null when response.data is empty, and an empty list when
                                // no item passes canShowInList.
                                AvatarFrameCache.getInstance().saveCache(App.getApp(), list);
                            }
                        }
                    }
                    // Decremented after the request whatever its outcome, so waiting threads can
                    // leave their poll loop.
                    synchronized (AvatarFrameCache.class) {
                        AvatarFrameCache.getInstance().queryCacheNum--;
                    }
                }
                // Runs on the UI thread when a cache exists or another view's query was pending.
                if (!doQuery || AvatarFrameCache.getInstance().getCache(App.getApp()) != null) {
                    // Uses the field rather than a captured value, so an id set while the query
                    // ran is the one retried.
                    AvatarView2.this.post(() -> setLotId(AvatarView2.this.lotId));
                }

            }
        }).start();

    }

    /**
     * Reads under the same lock that guards the increments and decrements.
     */
    private static int readQueryCacheNum() {
        synchronized (AvatarFrameCache.class) {
            return AvatarFrameCache.getInstance().queryCacheNum;
        }
    }

    /**
     * Downloads one animation file per name across all views: it waits until addLoading accepts
     * the name, then re-checks the disk, because another thread may already have finished the
     * file.
     */
    private void loadLotJson(String filename) {
        new Thread() {
            @Override
            public void run() {
                while (true) {
                    if (!AvatarFrameCache.getInstance().addLoading(filename)) {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                        }
                    } else {
                        break;
                    }
                }
                boolean isSucc = false;
                File file = new File(DIR.ROOM + filename);
                if (!file.exists()) {
                    // Downloads into DIR.TEMP and copies into DIR.ROOM only on success, so
                    // setLotUrl never finds a partial file under the name it checks.
                    isSucc = HttpUtils.getInstance(App.getApp()).executeLoad(lotUrl, DIR.TEMP + filename, null);
                    if (isSucc) {
                        isSucc = FileUtil.copyFileResult(DIR.TEMP + filename, DIR.ROOM + filename);
                        if (isSucc) {
                            // Posts only if this view still wants this file; setLotUrl then finds
                            // it on disk and plays it.
                            if (filename.equals(lotFile)) {
                                AvatarView2.this.post(() -> setLotUrl(lotUrl));
                            }
                        }
                    }
                }

                // Always released, so threads waiting on the same name continue and find the file
                // present.
                AvatarFrameCache.getInstance().removeLoading(filename);
            }
        }.start();
    }


    /**
     * Turning the xfer off also clears the avatar's ImageUtil tag and empties the gif layer.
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
     * A null or recycled bitmap also empties the gif layer.
     */
    public void setImageBitmap(Bitmap bitmap) {
        iv_avatar.setImageBitmap(bitmap);
        if (bitmap == null || bitmap.isRecycled()) {
            if (iv_gif != null) {
                iv_gif.setImageBitmap(null);
            }
        }
    }

    /**
     * Clears both ImageUtil tags and applies the frame, then returns the avatar for the caller to
     * load into.
     */
    public ImageView getAvatarIV(String avatar_frame) {
        ImageUtil.clearTag(iv_avatar);
        ImageUtil.clearTag(iv_gif);
        setLotId(avatar_frame);
        return iv_avatar;
    }

    public ImageView getAvatarIV() {
        return iv_avatar;
    }
}
