/*
 * Lays out floating room adverts on top of a FrameLayout, either as freely positioned images
 * (showAdvPics) or as banners that group adverts sharing the same x and y and rotate through them
 * (showAdvBanner). A tap on any advert goes through onAdvClick, which picks an action from the
 * advert's app_open value, either handling it directly or handing it to an AdvClickListener. The
 * constructors that take an AttributeSet register the view on EventBus, and a RoomActivity passed
 * to setActivity unregisters it on destroy. Between those two points, FloatAdvChangeEvent rebuilds
 * the banners and DayTaskListData updates daily-wish progress. That progress update comes from
 * checkGiftWish, which calls refreshWishGift, whose response is posted back to this same view.
 */
package com.bratetix.commonapp.widget.view.roomadv;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.home.TuiGuangData;
import com.bratetix.commonapp.module.room.common.RoomActivity;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.yushang.YuShangHelper;
import com.bratetix.commonapp.module.yushang.activity.YXTH5Activity;
import com.bratetix.commonapp.pojo.home.TuiguangResponse;
import com.bratetix.commonapp.pojo.room.RoomAdv;
import com.bratetix.commonapp.pojo.task.DayTaskItem;
import com.bratetix.commonapp.pojo.task.DayTaskResponse;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.util.LogUtils;
import com.bratetix.commonapp.widget.view.task.DayTaskListData;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.adapter.base.BaseBannerAdapter;
import com.bratetix.commonbase.config.UrlHelper;
import com.bratetix.live.entity.SGGInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.DisplayUtil;
import lib.util.IntentUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;
import lib.viewpager.banner.ConvenientBanner;
import lib.viewpager.banner.adapter.ViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FloatAdvFL extends FrameLayout {
    /**
     * The list most recently passed to showAdvPics or showAdvBanner; each call replaces it.
     */
    private ArrayList<RoomAdv> mRoomAdvs;
    /**
     * Daily-wish adverts collected while banner pages are bound, with duplicates by giftid
     * removed; checkGiftWish matches incoming gifts against this list.
     */
    private ArrayList<RoomAdv> wishGifts;
    private BaseActivity mActivity;
    /**
     * Holds one banner for each position group. It is kept in the same order as bannerAapters so a
     * rebuild can stop the old banners and onDayTaskListData can reach every adapter.
     */
    private ArrayList<ConvenientBanner> banners;
    private int mTopHeight;
    private boolean isEventRegisted = false;
    /**
     * Extra pixels added to each banner's height and used as the bottom margin of each page image;
     * zero unless setMarginBottom is called.
     */
    private int bottomMargin;
    private ArrayList<BannerAapter> bannerAapters;
    private TuiGuangData mTuiGuangData;
    private AdvClickListener mListener;
    /**
     * Groups adverts under the key x + y, the raw strings joined together, so "0.1" and "0.5" give
     * "0.10.5"; it is rebuilt on each showAdvBanner call.
     */
    private HashMap<String, ArrayList<RoomAdv>> mAllAdvs;
    /**
     * Reused across refreshWishGift responses; each success overwrites its task_list and posts the
     * same object again.
     */
    private DayTaskListData dayTaskListData;
    /**
     * Set by setUserInfo. It is used as a query parameter, to claim red packets, and is appended
     * to in-app web URLs when not empty.
     */
    private String mRoomnumber;
    private String mUserid;
    /**
     * Appended as showid to product-detail links in onAdvClick.
     */
    private String roomShowId;

    /**
     * Only this constructor skips styled-attribute reading, and with it EventBus registration.
     */
    public FloatAdvFL(Context context) {
        super(context);
    }

    public FloatAdvFL(Context context, AttributeSet attrs) {//使用样式
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
    }

    public FloatAdvFL(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
    }

    public FloatAdvFL(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Registration runs before the attributes are read. The isEventRegisted guard means a
        // second call does not register again.
        registEvent();
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FloatAdvFL, defStyleAttr, defStyleRes);
        // The floatadvfl_top_height attribute. The value is -1 when it is not set.
        mTopHeight = array.getDimensionPixelSize(R.styleable.FloatAdvFL_floatadvfl_top_height, -1);
        // The TypedArray is returned to the framework here, so every read from it must come before
        // this line.
        array.recycle();
    }

    /**
     * Only a RoomActivity gets the destroy hook that calls releaseEvent. With any other activity,
     * nothing here unregisters the view from EventBus.
     */
    public void setActivity(BaseActivity mActivity) {
        this.mActivity = mActivity;
        if (mActivity instanceof RoomActivity) {
            ((RoomActivity) mActivity).setListener(new RoomActivity.LifeCycleListener() {
                @Override
                public void onDestroy() {
                    releaseEvent();
                    // Runs the listener's own base onDestroy after this view has left EventBus.
                    super.onDestroy();
                }
            });
        }
    }

    public void setRoomShowId(String showid) {
        this.roomShowId = showid;
    }

    /**
     * Uses banner mode; showAdvPics is the separate single-image mode.
     */
    public void showAdv(ArrayList<RoomAdv> advs) {
        showAdvBanner(advs);
    }

    public void showAdvPics(ArrayList<RoomAdv> advs) {
        this.mRoomAdvs = advs;
        // Old views are removed before the empty check, so a null or empty list just clears the
        // layout.
        removeAllViews();
        DisplayMetrics dm = DisplayUtil.getDisplayMetrics(getContext());
        int screenWidth = dm.widthPixels;
        int screenHeight = DisplayUtil.getScreenHeight(getContext());
        if (mRoomAdvs == null || mRoomAdvs.size() == 0) {
            return;
        }
        for (final RoomAdv adv : mRoomAdvs) {
            String img_w_scale = adv.img_w_scale;
            String uimgh = adv.uimgh;

            // Here there are no defaults for empty values, unlike showAdvBanner, so each advert
            // must carry numeric img_w_scale, uimgh, x and y. Otherwise Float.valueOf throws out
            // of this method.
            float widthScale = Float.valueOf(img_w_scale);
            float relaHeight = Float.valueOf(uimgh);

            // img_w_scale is a fraction of screen width, and uimgh is the width-to-height ratio.
            // For example, width 1080 and scale 0.3 give 324 px, and uimgh 2 then gives a height
            // of 162 px.
            float pW = screenWidth * widthScale;
            int width = (int) pW;
            int height = (int) (width / relaHeight);

            ImageView view = new ImageView(getContext());
            addView(view, new ViewGroup.LayoutParams(width, height));
            ImageUtil.showUrl(getContext(), view, adv.img);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAdvClick(adv);
                }
            });

            String x = adv.x;
            String y = adv.y;

            float fx = Float.valueOf(x);
            float fy = Float.valueOf(y);
            // x is a fraction of screen width. y is a fraction of a 16:9 height derived from the
            // width, so with width 1080 the height basis is 1920 and y 0.5 gives 960 px.
            float px = fx * screenWidth;
            float py = fy * (screenWidth * 16f / 9);
            // Pulls the image back so its right and bottom edges stay on screen. With a 1080
            // screen, a 324-wide image at px 900 moves to 756.
            if (width + px > screenWidth) {
                px = screenWidth - width;
            }
            if (height + py > screenHeight) {
                py = screenHeight - height;
            }
            // Placement uses translation rather than layout margins, so each view keeps its layout
            // position at the top-left corner.
            view.setTranslationX(px);
            view.setTranslationY(py);
        }
    }

    public void setMarginBottom(int h) {
        this.bottomMargin = h;
    }

    public void showAdvBanner(final ArrayList<RoomAdv> advs) {
        // y fractions are measured against this view's own height, so the layout must be measured
        // first. While the height is still 0, the same list is retried every second until a height
        // appears.
        int height = getHeight();
        if (height <= 0) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    showAdvBanner(advs);
                }
            }, 1000);
            return;
        }
        if (bottomMargin == 0) {
            bottomMargin = 0;
        }
        mAllAdvs = new HashMap<>();
        this.mRoomAdvs = advs;
        if (bannerAapters == null) {
            bannerAapters = new ArrayList<>();
        }
        if (banners == null) {
            banners = new ArrayList<>();
        }
        // Stops the auto paging of the old banners before they are removed and forgotten.
        for (ConvenientBanner banner : banners) {
            banner.stopTurning();
        }
        for (BannerAapter aapter : bannerAapters) {
        }
        banners.clear();
        bannerAapters.clear();
        removeAllViews();
        // The old banners are already gone at this point, so a null or empty list leaves the
        // layout empty.
        if (mRoomAdvs == null || mRoomAdvs.size() == 0) {
            return;
        }

        for (RoomAdv adv : mRoomAdvs) {
            // Adverts with identical x and y strings share one banner and rotate inside it. The
            // same position written differently, such as "0.5" and ".5", gets a separate banner.
            String key = adv.x + adv.y;
            ArrayList<RoomAdv> list = mAllAdvs.get(key);
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(adv);
            mAllAdvs.put(key, list);
        }
        DisplayMetrics dm = DisplayUtil.getDisplayMetrics(mActivity);
        int screenWidth = dm.widthPixels;
        // HashMap gives no fixed order, so banners are added, and therefore stacked, in an order
        // that need not match the input list.
        Collection<ArrayList<RoomAdv>> values = mAllAdvs.values();
        for (ArrayList<RoomAdv> list : values) {
            int width = 0;
            int hei = 0;
            int top = 0;
            int left = 0;
            // Across a group, width and hei end as the largest advert size. left and top come from
            // the last member, which is clamped against that final maximum because by then the
            // running maximum is complete.
            for (RoomAdv adv : list) {
                String img_w_scale = adv.img_w_scale;
                String uimgh = adv.uimgh;

                if (StringUtil.isEmptyOrNull(img_w_scale)) {
                    // With no scale the advert spans the full screen width. With no uimgh, a ratio
                    // of 100 is used, so a 1080 px width gives a 10 px height.
                    img_w_scale = "1";
                }
                if (StringUtil.isEmptyOrNull(uimgh)) {
                    uimgh = "100";
                }

                float widthScale = Float.valueOf(img_w_scale);
                float relaHeight = Float.valueOf(uimgh);

                float widthPx = screenWidth * widthScale;
                int advWidth = (int) widthPx;
                // The pixel sizes are stored on the advert itself because onBindViewHolder sizes
                // each page image from w_real and h_real.
                adv.w_real = advWidth;
                if (!StringUtil.isEmptyOrNull(adv.in_txt)) {
                    try {
                        // Text-box values are given in the image's original pixel space, or_w
                        // wide, and are scaled to the shown width. For example, or_w 600 and width
                        // 324 give a scale of 0.54, so in_x 100 becomes 54 px. Any parse failure,
                        // including a missing or_w, drops the text.
                        float scale = advWidth / Float.valueOf(adv.or_w);//根据原始宽度缩放
                        adv.in_x_real = Float.valueOf(adv.in_x) * scale;
                        adv.in_y_real = Float.valueOf(adv.in_y) * scale;
                        adv.in_w_real = Float.valueOf(adv.in_w) * scale;
                        adv.in_h_real = Float.valueOf(adv.in_h) * scale;
                        adv.in_t_size_real = Float.valueOf(adv.in_t_size) * scale;
                    } catch (Exception e) {
                        adv.in_txt = null;//转换失败 则不显示文字
                    }
                }

                int advHei = (int) (advWidth / relaHeight);
                adv.h_real = advHei;
                // 同一位置的一组广告取最大宽高
                if (advWidth > width) {
                    width = advWidth;
                }
                if (advHei > hei) {
                    hei = advHei;
                }

                String x = adv.x;
                String y = adv.y;

                if (StringUtil.isEmptyOrNull(x)) {
                    x = "0";
                }
                if (StringUtil.isEmptyOrNull(y)) {
                    y = "0";
                }

                float fx = Float.valueOf(x);
                float fy = Float.valueOf(y);
                // A non-positive value pins the banner to the edge. A positive value is a fraction
                // of screen width for x and of this view's height for y, so y 0.5 on a 1600 px
                // view gives 800.
                if (fx <= 0) {//坐标为0时，使用居左
                    fx = 0;
                } else {
                    fx = fx * screenWidth;
                }
                if (fy <= 0) {//坐标为0时，使用居顶
                    fy = 0;
                } else {
                    fy = fy * height;
                }
                // Keeps the banner inside the view. For a banner wider than the screen, the result
                // becomes negative.
                if (fx > screenWidth - width) {
                    fx = screenWidth - width;
                }
                if (fy > height - hei) {
                    fy = height - hei;
                }
                left = (int) fx;
                top = (int) fy;
            }

            ConvenientBanner banner = new ConvenientBanner(getContext());
            // The banner's height includes bottomMargin, which leaves a strip under the page image
            // where the bottom-centred indicator is drawn.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, hei + bottomMargin);
            lp.topMargin = top;
            lp.leftMargin = left;
            banner.setLayoutParams(lp);
            // Debug log of screen, view and banner geometry converted to dp.
            LogUtils.d("cj...floatadv..." + DisplayUtil.px2dip(screenWidth, mActivity) + "..." + DisplayUtil.px2dip(height, mActivity) + "..." + DisplayUtil.px2dip(lp.width, mActivity) + "..." + DisplayUtil.px2dip(lp.height, mActivity) + "..." + DisplayUtil.px2dip(lp.bottomMargin, mActivity) + "..." + DisplayUtil.px2dip(top, mActivity) + "..." + DisplayUtil.px2dip(left, mActivity));
            addView(banner);
            BannerAapter aapter = new BannerAapter(getContext(), list);
            banner.setAdapter(aapter);
            // A single advert shows no indicator and does not auto-turn. Several adverts loop and
            // page every 5000 ms.
            if (list.size() == 1) {
                banner.setPageIndicatorVisible(false);
            } else {
                banner.setPageIndicatorOrientation(ConvenientBanner.PageIndicatorOrientation.HORIZONTAL);//水平轴上
                banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.BOTTOM, ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);//底部居中显示
                banner.setPageIndicatorVisible(true);//显示指示器
                banner.setPageIndicatorMargin(5);//指示器 间距设置
                banner.setPageIndicator(new int[]{R.drawable.shape_indicator_no_floatadv, R.drawable.shape_indicator_on_floatadv}, list.size());
                banner.setCanLoop(true);//设置循环
                banner.startTurning(5000);//设置时长
            }
            // Both lists are appended together, so index i in each refers to the same group.
            banners.add(banner);
            bannerAapters.add(aapter);
        }
    }

    public void setListener(AdvClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Dispatches on app_open. browser opens an external browser, and the game and panel values go
     * to mListener, doing nothing when no listener is set. ranklist and hongbao are handled here.
     * Any other value, including null, opens an in-app web page. The browser and fallback branches
     * do nothing when address is empty.
     */
    private void onAdvClick(final RoomAdv adv) {
        UserCache cache = UserCache.getInstance().getCache();
        if ("browser".equals(adv.app_open)) {
            if (StringUtil.isEmptyOrNull(adv.address)) {
                return;
            }
            // The user's cache token is attached to the address before it is handed to the
            // external browser.
            String url = UrlHelper.paramUrlToken(adv.address, cache.token);
            Intent beginIntent = IntentUtil.getExplorerIntent(url);
            getContext().startActivity(beginIntent);
        } else if ("opengame".equals(adv.app_open)) {
            if (mListener != null) {
                mListener.onClickGame();
            }
        } else if ("emoji_svga".equals(adv.app_open)) {
            if (mListener != null) {
                mListener.onClickEmojiSvga();
            }
        } else if ("openshouhu".equals(adv.app_open)) {
            if (mListener != null) {
                mListener.onClickShouHu();
            }
        } else if ("openguizu".equals(adv.app_open)) {
            if (mListener != null) {
                mListener.onClickGuiZu();
            }
        } else if ("game_url".equals(adv.app_open)) {
            if (mListener != null) {
                GameInfo info = new GameInfo();
                info.game_tag = "url";
                info.game_url = adv.address;
                // web_h_w travels as game_h_w; GameInfo.isBottomGame is true when it parses to a
                // positive number.
                info.game_h_w = adv.web_h_w;
                mListener.onOpenGame(info);
            }
        } else if ("game_choujiang".equals(adv.app_open)) {
            if (mListener != null) {
                GameInfo info = new GameInfo();
                // Without an address the built-in lottery tag is sent; with one, it is opened as a
                // URL game instead. game_zadan below follows the same rule.
                if(StringUtil.isEmptyOrNull(adv.address)){
                    info.game_tag = "choujiang";
                }else{
                    info.game_tag = "url";
                    info.game_url = adv.address;
                }
                mListener.onOpenGame(info);
            }
        } else if ("game_shaizi".equals(adv.app_open)) {
            if (mListener != null) {
                GameInfo info = new GameInfo();
                info.game_tag = "shaizi";
                mListener.onOpenGame(info);
            }
        } else if ("game_zadan".equals(adv.app_open)) {
            if (mListener != null) {
                GameInfo info = new GameInfo();
                if(StringUtil.isEmptyOrNull(adv.address)){
                    info.game_tag =  "zadan";
                }else{
                    info.game_tag = "url";
                    info.game_url = adv.address;
                }
                mListener.onOpenGame(info);
            }
        } else if ("ranklist".equals(adv.app_open)) {
            RouterManager.getActivityRouter("RANKLISTACTIVITY").startActivity(mActivity, null);
        } else if ("hongbao".equals(adv.app_open)) {
            // A red packet is claimed only while RoomService is valid, using the room number from
            // setUserInfo.
            if (RoomService.valied()) {
                RoomService.getInstance().takePacket(mRoomnumber, null, false);//领取红包
            }
        } else {
            if (StringUtil.isEmptyOrNull(adv.address)) {
                return;
            }
            String url = UrlHelper.paramUrlToken(adv.address, cache.token);
            // The share picture and raw address go along as extras; the URL extra is overwritten
            // in both branches below.
            Intent inewIntent = new Intent();
            inewIntent.putExtra("URL", url);
            inewIntent.putExtra("SHAREPIC", adv.img);
            inewIntent.putExtra("SHAREURL", adv.address);

            if (YuShangHelper.isProductDetail(adv.address)) {
                // For product details, showid is added to the raw address before the token. The
                // "&" assumes the address already has a query string.
                String newUrl = adv.address + "&showid=" + roomShowId;
                newUrl = UrlHelper.paramUrlToken(newUrl, cache.token);
                inewIntent.putExtra("URL", newUrl);
                YXTH5Activity.startFrom(mActivity, inewIntent);
            } else {
                String usedUrl = url;
                // Other pages get the room number added after the token, and only when setUserInfo
                // supplied one.
                if (!StringUtil.isEmptyOrNull(mRoomnumber)) {
                    usedUrl += "&roomnumber=" + mRoomnumber;
                }
                inewIntent.putExtra("URL", usedUrl);
                RouterManager.getActivityRouter("WEBACTIVITY").startActivity(mActivity, inewIntent);
            }
        }
    }

    /**
     * Resets mTuiGuangData to an empty list and then fetches the list. The same object is posted
     * on success, on a parse failure and on a network exception, so subscribers see an empty list
     * whenever data is missing or the code is not 200.
     */
    public void requestHomeTuiGuang(final Application mApp) {
        mTuiGuangData = new TuiGuangData();
        mTuiGuangData.img_list = new ArrayList<>();
        HttpUtils http = HttpUtils.getInstance(mApp);


        String url = NetConfig.HOST + "v4/indextip/list?";

        http.get(url, null, new HttpListener() {

            @Override
            public void onHttpSuccess(CallMessage call, String str) {
                super.onHttpSuccess(call, str);
                try {
                    Gson gson = new Gson();
                    TuiguangResponse tuiguangResponse = gson.fromJson(str, TuiguangResponse.class);
                    if (tuiguangResponse.getCode().equals("200")) {
                        ArrayList<RoomAdv> datas = tuiguangResponse.data;
                        mTuiGuangData.img_list = datas;
                    }
                } catch (Exception e) {
                    // Any exception while parsing, including a null code, is reported as a JSON
                    // error with the raw body.
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, str);
                }
                EventBus.getDefault().post(mTuiGuangData);
            }

            @Override
            public void onException(CallMessage call, Throwable e) {
                super.onException(call, e);
                EventBus.getDefault().post(mTuiGuangData);
            }

        });
    }

    /**
     * Adds the advert unless one with the same non-empty giftid is already present; adverts with
     * an empty giftid are always added. A null or empty list is replaced with a fresh one first.
     */
    private void checkWishGiftIds(RoomAdv wishAdv) {
        if (ListUtil.isEmptyOrNull(wishGifts)) {
            wishGifts = new ArrayList<>();
        }
        boolean contain = false;
        for (RoomAdv adv : wishGifts) {
            if (!StringUtil.isEmptyOrNull(wishAdv.giftid) && wishAdv.giftid.equals(adv.giftid)) {
                contain = true;
            }
        }
        if (!contain) {
            wishGifts.add(wishAdv);
        }
    }

    /**
     * For each stored wish whose giftid equals the gift just sent and whose getnum is still below
     * max_num, progress is refetched. Several matches trigger several requests. An entry with a
     * null or non-numeric field is skipped without notice.
     */
    public void checkGiftWish(SGGInfo sggInfo) {
        if (ListUtil.isEmptyOrNull(wishGifts)) {
            return;
        }
        if (sggInfo == null) {
            return;
        }
        for (RoomAdv adv : wishGifts) {
            try {
                if (sggInfo.getGiftid().equals(adv.giftid)) {//相同的送礼信息
                    if (Integer.valueOf(adv.getnum) < Integer.valueOf(adv.max_num)) {//可接收
                        refreshWishGift();
                    }
                }

            } catch (Exception e) {
            }
        }
    }

    /**
     * Copies num from the task list onto each daily-wish advert with the same giftid, then
     * refreshes each adapter so its pages are rebuilt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDayTaskListData(DayTaskListData event) {
        try {
            for (BannerAapter aapter : bannerAapters) {
                ArrayList<RoomAdv> datas = aapter.getDatas();
                for (RoomAdv adv : datas) {
                    if (adv.isDailyWish()) {
                        for (DayTaskItem item : event.task_list) {
                            if (adv.giftid.equals(item.giftid)) {
                                adv.getnum = item.num;
                            }
                        }
                    }
                }
                aapter.notifyDataSetChanged();
            }
        } catch (NullPointerException e) {
            LogUtils.e(e.toString());
        }
    }

    /**
     * Uses a class with empty methods, so callers override only the callbacks they need.
     */
    public static class AdvClickListener {
        public void onOpenGame(GameInfo gameInfo) {
        }

        public void onClickGame() {//点击了游戏
        }

        public void onClickEmojiSvga() {
        }

        public void onClickShouHu() {
        }

        public void onClickGuiZu() {
        }
    }

    /**
     * Serializable so an instance can be carried in Intent extras or a Bundle.
     */
    public static class GameInfo implements Serializable {
        public String game_url;
        public String game_tag;
        public String game_h_w;

        public boolean isBottomGame() {
            return getGameHW() > 0;
        }

        /**
         * Returns 0 for an empty or unparsable game_h_w, which makes isBottomGame false.
         */
        public float getGameHW() {
            if (StringUtil.isEmptyOrNull(game_h_w)) {
                return 0;
            }
            try {
                return Float.valueOf(game_h_w);
            } catch (Exception e) {

            }
            return 0;
        }
    }

    /**
     * Should be set before taps or wish refreshes. A null or empty room number simply skips
     * appending roomnumber to web URLs.
     */
    public void setUserInfo(String roomnumber, String userid) {
        this.mRoomnumber = roomnumber;
        this.mUserid = userid;
    }

    /**
     * Fetches daily tasks for the room and the target user. On api_code "200" it posts
     * dayTaskListData, which reaches onDayTaskListData here and any other subscriber. Parse
     * failures are reported, and network exceptions are left to the listener's base handling.
     */
    private void refreshWishGift() {
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("roomnumber", mRoomnumber);
        param.add("touserid", mUserid);

        HttpUtils http = HttpUtils.getInstance(App.getApp());
        String url = NetConfig.HOST + "v5/task/daily?";

        http.get(url, param, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String str) {
                super.onHttpSuccess(call, str);
                try {
                    Gson gson = new Gson();
                    DayTaskResponse responseInfo = gson.fromJson(str, DayTaskResponse.class);
                    if ("200".equals(responseInfo.getApi_code())) {//获取数据成功
                        if (dayTaskListData == null) {
                            dayTaskListData = new DayTaskListData();
                        }
                        dayTaskListData.task_list = responseInfo.task_list;
                        EventBus.getDefault().post(dayTaskListData);
                    }
                } catch (Exception e) {
                    HttpUtils.getInstance(App.getApp()).sendJsonErrorLog(call, str);

                }
            }

            @Override
            public void onException(CallMessage call, Throwable e) {
                super.onException(call, e);
            }
        });


    }

    private void registEvent() {
        // The flag prevents a second register call, which EventBus rejects with an exception for
        // an already registered subscriber.
        if (!isEventRegisted) {
            isEventRegisted = true;
            EventBus.getDefault().register(this);
        }
    }

    private void releaseEvent() {
        // Unregisters only once, matching registEvent.
        if (isEventRegisted) {
            isEventRegisted = false;
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Rebuilds every banner from the posted list on the main thread, because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFloatAdvChangeEvent(FloatAdvChangeEvent event) {
        showAdvBanner(event.advs);
    }

    /**
     * Serves banner pages with two layouts: a daily-wish card and a plain image with optional
     * overlaid text.
     */
    private class BannerAapter extends BaseBannerAdapter<BannerHolder, RoomAdv> {

        public BannerAapter(Context context, ArrayList<RoomAdv> datas) {
            super(context, datas);
        }

        @Override
        public int getItemPosition(Object object) {
            return -2;// 数据变化时重建页面
        }

        @Override
        public int getViewType(int position) {
            // View type 1 marks daily-wish adverts, and createItemView inflates the matching
            // layout for it.
            RoomAdv adv = getItem(position);
            if (adv.isDailyWish()) {
                return 1;
            }
            return 0;
        }

        @Override
        public View createItemView(ViewGroup viewGroup, int viewType) {
            if (viewType == 1) {
                return LayoutInflater.from(getContext()).inflate(R.layout.layout_roomadv_daily_wish_item, viewGroup, false);
            }
            return LayoutInflater.from(getContext()).inflate(R.layout.layout_roomadv_banneritem, viewGroup, false);
        }

        @Override
        public BannerHolder createViewHolder(ViewGroup viewGroup, View v, int viewType) {
            return new BannerHolder(v);
        }

        @Override
        public void onBindViewHolder(BannerHolder holder, int position) {
            final RoomAdv adv = getItem(position);
            // The cast needs iv_pic to sit in a RelativeLayout in both layouts. Its sizes come
            // from w_real and h_real, so adverts must pass through showAdvBanner before they are
            // bound here.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.iv_pic.getLayoutParams();
            layoutParams.width = (int) adv.w_real;
            layoutParams.height = (int) adv.h_real;
            layoutParams.bottomMargin = bottomMargin;

            LogUtils.d("cj...floatadv...2..." + DisplayUtil.px2dip(adv.w_real, mActivity) + "..." + DisplayUtil.px2dip(adv.h_real, mActivity) + "..." + DisplayUtil.px2dip(bottomMargin, mActivity));
            if (adv.isDailyWish()) {//需要增加其他的控件
                // Wishes are recorded only when their page is bound, so checkGiftWish only knows
                // about wishes that have been shown.
                checkWishGiftIds(adv);//检查礼物情况
                ImageUtil.showUrl(getContext(), holder.iv_pic, adv.img_bg);
                if (holder.iv_gift_pic != null) {
                    // The gift icon is half the card size in each direction, so a 324x162 card
                    // gives 162x81.
                    holder.iv_gift_pic.getLayoutParams().width = layoutParams.width * 5 / 10;
                    holder.iv_gift_pic.getLayoutParams().height = layoutParams.height * 5 / 10;
                    ImageUtil.showUrl(getContext(), holder.iv_gift_pic, adv.img);//展示
                }
                // Shows the finished label once isFinishWish holds. Otherwise it shows progress as
                // getnum/max_num, for example "2/5".
                if (!StringUtil.isEmptyOrNull(adv.getnum) && adv.isFinishWish()) {//已完成
                    holder.tv_content.setText("已完成");
                } else {
                    holder.tv_content.setText(adv.getnum + "/" + adv.max_num);
                }

            } else {
                ImageUtil.showUrl(getContext(), holder.iv_pic, adv.img);
                if (!StringUtil.isEmptyOrNull(adv.in_txt)) {//需要显示文字
                    holder.tv_content.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams contentLayoutParam = (RelativeLayout.LayoutParams) holder.tv_content.getLayoutParams();
                    // The text box uses the scaled in_* values computed in showAdvBanner, with the
                    // text size in raw pixels so it scales with the image.
                    contentLayoutParam.width = (int) adv.in_w_real;
                    contentLayoutParam.height = (int) adv.in_h_real;
                    contentLayoutParam.leftMargin = (int) adv.in_x_real;
                    contentLayoutParam.topMargin = (int) adv.in_y_real;

                    holder.tv_content.setText(adv.in_txt);
                    holder.tv_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, adv.in_t_size_real);
                } else {
                    // INVISIBLE rather than GONE keeps the text view's space in the layout.
                    holder.tv_content.setVisibility(View.INVISIBLE);
                }
            }
            // A tap anywhere on the page runs the same dispatch as the positioned images.
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAdvClick(adv);
                }
            });
        }

    }

    /**
     * Looks up all three child views once. iv_gift_pic can be null in a layout that lacks it,
     * which onBindViewHolder checks before use.
     */
    private class BannerHolder extends ViewHolder {
        public ImageView iv_pic;
        public ImageView iv_gift_pic;
        public TextView tv_content;

        public BannerHolder(View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            iv_gift_pic = itemView.findViewById(R.id.iv_gift_pic);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }
}
