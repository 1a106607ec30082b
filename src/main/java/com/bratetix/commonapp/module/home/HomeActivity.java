/*
 * Runs the app's home screen. It builds a swipeable pager of content pages from a server-supplied
 * list of top items, keeps the header and publish/start buttons in step with the page on screen,
 * and runs start-up checks for a registration gift, a teenager-mode tip, location, weather and a
 * lunar date line. queryTopList asks HomeTopListHelper for the list, and the reply arrives as a
 * HomeTopData event in onGetTopList. That handler feeds both header views and initHomeBanner,
 * which maps each item type to a fragment, installs the adapter and selects the starting page.
 * Header clicks come back as ItemSelectData and move the pager. Location, weather, unread-count
 * and sign results likewise arrive through the @Subscribe handlers on the main thread.
 */
package com.bratetix.commonapp.module.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.bratetix.amap.LocationManager;
import com.bratetix.amap.LocationResult;
import com.bratetix.commonapp.EasyHttpHelper;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.api.NewregGetApi;
import com.bratetix.commonapp.api.NewregGiftsApi;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.application.activity.BaseMainWithTitleActivity;
import com.bratetix.commonapp.cache.config.ConfigCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.attention.fragment.AttentionFragment;
import com.bratetix.commonapp.module.attention.fragment.AttentionFriendFragment;
import com.bratetix.commonapp.module.attention.fragment.AttentionSPFragment;
import com.bratetix.commonapp.module.attention.fragment.AttentionUserFragment;
import com.bratetix.commonapp.module.attention.fragment.HomeAttentionToHomeHot;
import com.bratetix.commonapp.module.befriend.BefriendImp;
import com.bratetix.commonapp.module.befriend.fragment.BeFriendFragment;
import com.bratetix.commonapp.module.befriend.fragment.near.NearUserListFragment;
import com.bratetix.commonapp.module.dynamic.DynamicListHelper;
import com.bratetix.commonapp.module.dynamic.fragment.DynamicAttentionFragment;
import com.bratetix.commonapp.module.dynamic.fragment.DynamicBaseImp;
import com.bratetix.commonapp.module.dynamic.fragment.DynamicFragment;
import com.bratetix.commonapp.module.dynamic.fragment.DynamicPicFragment;
import com.bratetix.commonapp.module.dynamic.fragment.DynamicVideoFragment;
import com.bratetix.commonapp.module.dynamic.fragment.LittleVideoFragment;
import com.bratetix.commonapp.module.dynamic.fragment.VideoAttentionFragment;
import com.bratetix.commonapp.module.dynamic.fragment.VideoHotFragment;
import com.bratetix.commonapp.module.dynamic.fragment.VideoRandomFragment;
import com.bratetix.commonapp.module.game.gameroom.GameRoomListFragment;
import com.bratetix.commonapp.module.gameshow.GameShowFragment;
import com.bratetix.commonapp.module.home.topview.HomeTopData;
import com.bratetix.commonapp.module.home.topview.HomeTopListHelper;
import com.bratetix.commonapp.module.home.topview.HomeTopView;
import com.bratetix.commonapp.module.home.topview.HomeTopView_B;
import com.bratetix.commonapp.module.home.topview.ItemSelectData;
import com.bratetix.commonapp.module.hot.GuiZuTuiJianFragment;
import com.bratetix.commonapp.module.hot.HotBaseImp;
import com.bratetix.commonapp.module.hot.HotOnlyFragment;
import com.bratetix.commonapp.module.hot.HotVoiceFragment1;
import com.bratetix.commonapp.module.hot.OtoLiveFragment;
import com.bratetix.commonapp.module.hot.VoiceBaseImp;
import com.bratetix.commonapp.module.hot.bannerview.SuperBannerView;
import com.bratetix.commonapp.module.livelist.hot.guide.HotFirstShowData;
import com.bratetix.commonapp.module.livelist.hot.guide.HotGuideView;
import com.bratetix.commonapp.module.main.bottom.MainBottomView2;
import com.bratetix.commonapp.module.message.MessageHelper;
import com.bratetix.commonapp.module.message.TotalUnReadData;
import com.bratetix.commonapp.module.near.LocationLiveFragment;
import com.bratetix.commonapp.module.near.NearFragment;
import com.bratetix.commonapp.module.near.NearStaggerFragment;
import com.bratetix.commonapp.module.oto.hot.OtoHotFragment;
import com.bratetix.commonapp.module.oto.otonew.OtoNewFragment;
import com.bratetix.commonapp.module.qrcode.QRScanActivity;
import com.bratetix.commonapp.module.rank.fragment.home.RankFragment;
import com.bratetix.commonapp.module.room.WatchLiveActivity;
import com.bratetix.commonapp.module.room.common.RoomActivity;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.dialog.NeedVerifyTip;
import com.bratetix.commonapp.module.room.viewer.audio.FloatActionController;
import com.bratetix.commonapp.module.search.SearchToVip;
import com.bratetix.commonapp.module.sign.newsign.CheckSignData;
import com.bratetix.commonapp.module.sign.newsign.SignHelper;
import com.bratetix.commonapp.module.skilluser.SkillUserMainFragment;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.pojo.dynamic.YxtNewDynamicEvent;
import com.bratetix.commonapp.pojo.gift.RegisterGiftItem;
import com.bratetix.commonapp.pojo.home.top.HomeTopItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.LogUtils;
import com.bratetix.commonapp.widget.dialog.RegistGiftDialog;
import com.bratetix.commonapp.widget.dialog.SaveTipCache;
import com.bratetix.commonapp.widget.dialog.TeenagerModeTipDialog;
import com.bratetix.commonapp.widget.fragment.web.WebFragment;
import com.bratetix.commonapp.widget.view.roomadv.FloatAdvFL;
import com.bratetix.commonbase.adapter.base.BaseBannerFragmentAdapter;
import com.bratetix.commonbase.config.UrlHelper;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;

import lib.util.DateUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;
import lib.util.date.Lunar;
import lib.viewpager.banner.ConvenientBanner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ViewPager.OnPageChangeListener so that cb_home's pager reports page changes to
 * onPageSelected, which drives the header highlight and the visibility of each action button.
 */
public class HomeActivity extends BaseMainWithTitleActivity implements ViewPager.OnPageChangeListener {
    private HomeTopView homeTopView;
    private HomeTopView_B homeTopView_B;
    private ConvenientBanner cb_home;
    /**
     * Adapter over mFragments. It is rebuilt on each initHomeBanner run and then set on cb_home.
     */
    private Adapter mAdapter;
    /**
     * Pages in pager order, so a pager position indexes this list directly. initHomeBanner creates
     * the list once and only appends to it.
     */
    private ArrayList<BaseFragment> mFragments;
    /**
     * Last top-item list received. onTopItemClick searches it by type, and the lazy rerun in
     * initHomeBanner reads it.
     */
    private ArrayList<HomeTopItem> mTopItems;
    private SuperBannerView hotBannerView;
    private RelativeLayout leftRL, parentRL;
    private View rightRL;
    private View ivScan;
    private ImageView iv_start_live, iv_start_audio, iv_show_function;
    private ImageView iv_befriend_more;

    private ImageView iv_top_publish;
    /**
     * Mode of the last selected page that implements DynamicBaseImp. onClick reads it, and a value
     * of 2 asks the publish screen to open video choosing at once.
     */
    public int publishMode = 0;
    private TextView tv_start_live;
    private View v_home_top_rank;
    private TextView tv_msg_count;
    private HomeTopListHelper homeTopListHelper;
    private MainBottomView2 mainBottomView_B;
    /**
     * Pager index of the item flagged selected. It stays 0 when no item is flagged, so the first
     * page is shown.
     */
    private int mIndex;
    private RegistGiftDialog giftDialog;
    private NeedVerifyTip needVerifyTip;
    private SignHelper signHelper;
    private HotGuideView hotGuideView;
    private TextView tv_location_weather, tv_nongli_date;
    private View v_send_city;
    private String cityCode;
    private String cityName;
    private String disName;
    private UserHelper userHelper;
    private WeatherHelper weatherHelper;
    private TeenagerModeTipDialog teenagerModeTipDialog;
    /**
     * Pager index of the "hot" page, or -1 while no such page has been built. onAttentionToHot
     * reads it.
     */
    private int hotIndex = -1;
    private FloatAdvFL floatAdvFL;
    /**
     * Set on the first lazy initHomeBanner call, so the delayed rerun builds the pages instead of
     * scheduling another delay.
     */
    private boolean postDelayd = false;
    private DynamicListHelper dynamicListHelper;


    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.ac_home);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Requests the top list first. The pager is filled only when the HomeTopData event comes
        // back, so nothing below depends on it.
        queryTopList();
        checkSignTip();
        if (tv_nongli_date != null) {
            // Builds the date line from four parts: month and day, a weekday label from
            // getDayInWeek, the cyclical year name followed by 年, and the lunar month and day. The
            // parts are separated by single spaces.
            String nongli_date = DateUtil.getCurrentDate("MM月dd日") + " ";

            nongli_date = nongli_date + getDayInWeek(DateUtil.getDayInWeek(DateUtil.getCurrentMS())) + " ";
            Lunar now_nongli = DateUtil.getNowNongLi();
            nongli_date = nongli_date + now_nongli.cyclical() + "年 ";
            nongli_date = nongli_date + now_nongli.getYM();
            tv_nongli_date.setText(nongli_date);
        }
        // The flavour flag decides which view needs a location. With the flag true, location
        // starts only if v_send_city exists. With it false, location starts only if
        // tv_location_weather exists. Because the flag has one value, startLocation runs at most
        // once here.
        boolean needlocation = getResources().getBoolean(R.bool.flav_config_home_needlocation);
        if (v_send_city != null && needlocation) {
            startLocation();
        }

        if (tv_location_weather != null && !needlocation) {
            startLocation();
        }
        // The float advert view asks for its promotion data here. The images come back through the
        // TuiGuangData event handled in requestTuiguangEvent.
        if (floatAdvFL != null) {
            floatAdvFL.requestHomeTuiGuang(getApplication());
        }
        checkRegisterGift();
        checkTeenagerTipShow();
    }

    private void initTopVideo() {
    }

    /**
     * Always true, so checkTeenagerTipShow never returns early.
     */
    private boolean isUseTeenagerMode(){
        return true;
    }

    private void checkTeenagerTipShow() {
        if(!isUseTeenagerMode()){
            return;
        }
        // Compares the saved tip time with the current time. The dialog is shown when they fall on
        // different days, including when the stored time differs from today's in any other way.
        // The dialog instance is created once and reused.
        long time = SaveTipCache.getTeenagerModeTime(getApplication());
        long now_time = DateUtil.getCurrentMS();
        if (!DateUtil.isSameDay(time, now_time)) {
            if (teenagerModeTipDialog == null) {
                teenagerModeTipDialog = new TeenagerModeTipDialog(this);
            }
            teenagerModeTipDialog.show();
        }
    }

    /**
     * Teenager mode counts as on when the cached user has a non-empty young_pwd. Null and empty
     * both count as off.
     */
    private boolean isTeenagerMode() {
        String pwd = UserCache.getInstance().getCache().young_pwd;
        if (StringUtil.isEmptyOrNull(pwd)) {
            return false;
        }
        return true;
    }

    /**
     * Hides the bottom bar entirely (GONE) in teenager mode. This is called from onResumed, so a
     * mode change made on another screen applies when the user returns.
     */
    private void checkTeenagerBottom() {
        mainBottomView_B.setVisibility(isTeenagerMode() ? View.GONE : View.VISIBLE);
    }

    /**
     * Asks the server for the registration gifts. On success the response's data list goes to
     * showGiftDialog, which shows nothing for a null or empty list.
     */
    private void checkRegisterGift() {
        EasyHttp.get(this).interceptor(EasyHttpHelper.checkInterceptor())
                .api(new NewregGiftsApi())
                .request(new HttpCallback<NewregGiftsApi.Response>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {

                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                }) {
                    @Override
                    public void onSucceed(NewregGiftsApi.Response data) {
                        super.onSucceed(data);
                        showGiftDialog(data.data);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Reuses one dialog instance. The data and listener are replaced on every call, so a second
     * response simply refreshes the same dialog.
     */
    private void showGiftDialog(ArrayList<RegisterGiftItem> list) {
        if (ListUtil.isEmptyOrNull(list)) {
            return;
        }
        if (giftDialog == null) {
            giftDialog = new RegistGiftDialog(this);
        }
        giftDialog.setData(list);
        giftDialog.setListener(new RegistGiftDialog.Listener() {

            @Override
            public void onConfirm() {
                super.onConfirm();
                getRegisterGift();//  点击OK  领取礼物
            }
        });
        giftDialog.show();
    }

    /**
     * Claims the gifts after the user confirms the dialog. The dialog is cancelled only when the
     * response code is the string "200". The server's api_msg is shown as a toast for every
     * successful response, whether or not the claim worked.
     */
    private void getRegisterGift() {
        EasyHttp.get(this).interceptor(EasyHttpHelper.checkInterceptor())
                .api(new NewregGetApi())
                .request(new HttpCallback<NewregGetApi.Response>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {

                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                }) {
                    @Override
                    public void onSucceed(NewregGetApi.Response data) {
                        super.onSucceed(data);

                        if ("200".equals(data.getCode())) {
                            if (giftDialog != null) {
                                giftDialog.cancel();
                            }
                        }

                        showToastShort(data.getApi_msg());
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Maps a weekday number to a label string. The values 2 to 7 use Sign_txt_2 to Sign_txt_7.
     * Both 1 and any out-of-range value use Sign_txt_8; for example 3 gives Sign_txt_3 and 9 gives
     * Sign_txt_8.
     */
    public String getDayInWeek(int day) {
        String show_week;
        switch (day) {
            case 1:
                show_week = getResources().getString(R.string.Sign_txt_8);
                break;
            case 2:
                show_week = getResources().getString(R.string.Sign_txt_2);
                break;
            case 3:
                show_week = getResources().getString(R.string.Sign_txt_3);
                break;
            case 4:
                show_week = getResources().getString(R.string.Sign_txt_4);
                break;
            case 5:
                show_week = getResources().getString(R.string.Sign_txt_5);
                break;
            case 6:
                show_week = getResources().getString(R.string.Sign_txt_6);
                break;
            case 7:
                show_week = getResources().getString(R.string.Sign_txt_7);
                break;
            default:
                show_week = getResources().getString(R.string.Sign_txt_8);
                break;
        }
        return show_week;
    }

    private void checkSignTip() {
    }


    @Override
    protected boolean isFullScreen() {
        return true;
    }

    /**
     * Views are looked up by id, and several may be absent from some layout variants. That is why
     * later code checks most of them for null. cb_home and ivScan are used without a check in
     * onSetListener, so the layout must contain both.
     */
    @Override
    protected void onFindView(Bundle savedInstanceState) {
        mainBottomView_B = findViewById(R.id.mainBottom_B);
        hotBannerView = findViewById(R.id.hotBannerView);
        homeTopView = findViewById(R.id.homeTopView);
        homeTopView_B = findViewById(R.id.homeTopView_B);
        cb_home = findViewById(R.id.cb_home);
        leftRL = findViewById(R.id.leftRL);
        rightRL = findViewById(R.id.rightRL);
        ivScan = findViewById(R.id.ivScan);
        iv_start_live = findViewById(R.id.iv_start_live);
        iv_start_audio = findViewById(R.id.iv_start_audio);
        iv_befriend_more = findViewById(R.id.iv_befriend_more);
        iv_top_publish = findViewById(R.id.iv_top_publish);
        tv_start_live = findViewById(R.id.tv_start_live);
        iv_show_function = findViewById(R.id.iv_show_function);
        v_home_top_rank = findViewById(R.id.v_home_top_rank);
        tv_msg_count = findViewById(R.id.tv_msg_count);
        parentRL = findViewById(R.id.parentRL);
        hotGuideView = findViewById(R.id.hotGuideView);
        tv_location_weather = findViewById(R.id.tv_location_weather);
        tv_nongli_date = findViewById(R.id.tv_nongli_date);
        floatAdvFL = findViewById(R.id.floatAdvFL);
        v_send_city = findViewById(R.id.v_send_city);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);

        // Hands the activity to the banner, which uses it in onResume, onPause and release later
        // in the lifecycle.
        if (hotBannerView != null) {
            hotBannerView.regist(this);
        }

        if (mainBottomView_B != null) {
            // The bottom bar starts with its first tab selected.
            mainBottomView_B.initViews(getApplication(), this);
            mainBottomView_B.select(0);
        }
        initTopVideo();
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        if (mainBottomView_B != null) {
            mainBottomView_B.setListeners();
        }
        // Wires page changes to this activity. Without it the header and buttons would not follow
        // swipes.
        cb_home.setOnPageChangeListener(this);

        // Each clickable header view routes to onClick, which switches on the view id.
        if (leftRL != null) {
            leftRL.setOnClickListener(this);
        }
        if (rightRL != null) {
            rightRL.setOnClickListener(this);
        }
        if (iv_start_live != null) {
            iv_start_live.setOnClickListener(this);
        }

        if (iv_start_audio != null) {
            iv_start_audio.setOnClickListener(this);
        }

        if (iv_top_publish != null) {
            iv_top_publish.setOnClickListener(this);
        }

        if (tv_start_live != null) {
            tv_start_live.setOnClickListener(this);
        }

        if (iv_show_function != null) {
            iv_show_function.setOnClickListener(this);
        }
        if (v_home_top_rank != null) {
            v_home_top_rank.setOnClickListener(this);
        }
        if (iv_befriend_more != null) {
            iv_befriend_more.setOnClickListener(this);
        }
        if (hotGuideView != null) {
            // When the hot guide finishes, it is removed from parentRL rather than hidden, so
            // showGuideView has no effect after that.
            hotGuideView.setListener(new HotGuideView.Listener() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    if (parentRL != null) {
                        parentRL.removeView(hotGuideView);
                    }
                }
            });
        }
        // The scan button opens QRScanActivity directly instead of going through the router.
        ivScan.setOnClickListener(view -> {
            Intent intent = new Intent(this, QRScanActivity.class);
            startActivity(intent);
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * The position indexes mFragments. Each button's visibility depends on which marker interface
     * the page's fragment implements. In store builds (isInAppSotre) the live and audio buttons
     * are always GONE. INVISIBLE keeps a button's layout space, while GONE removes it.
     */
    @Override
    public void onPageSelected(int position) {
        if (homeTopView != null) {
            homeTopView.selected(position);
        }

        if (homeTopView_B != null) {
            homeTopView_B.selected(position);
        }
        if (iv_top_publish != null) {
            // An empty or null page list leaves the publish button as it was. The same guard
            // protects each block below.
            if (!ListUtil.isEmptyOrNull(mFragments)) {
                BaseFragment baseFragment = mFragments.get(position);
                if (baseFragment instanceof DynamicBaseImp) {
                    // Records the page's publish mode so that onClick can pass it on. For example,
                    // a page whose getMode returns 2 makes the publish button request video
                    // choosing.
                    publishMode = ((DynamicBaseImp) baseFragment).getMode();
                    iv_top_publish.setVisibility(View.VISIBLE);
                } else {
                    iv_top_publish.setVisibility(View.INVISIBLE);
                }
            }
        }
        if (iv_start_live != null) {//需要显示开播按钮
            // Example: on a non-store build, if page 1 implements HotBaseImp, selecting it shows
            // both the icon and the text start-live buttons, and any other page hides them.
            if (ConfigCache.getCache(getApplication()).isInAppSotre) {
                iv_start_live.setVisibility(View.GONE);
            } else {
                if (!ListUtil.isEmptyOrNull(mFragments)) {
                    BaseFragment baseFragment = mFragments.get(position);
                    if (baseFragment instanceof HotBaseImp) {
                        iv_start_live.setVisibility(View.VISIBLE);
                    } else {
                        iv_start_live.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }

        if (iv_start_audio != null) {//需要显示开播按钮
            if (ConfigCache.getCache(getApplication()).isInAppSotre) {
                iv_start_audio.setVisibility(View.GONE);
            } else {
                if (!ListUtil.isEmptyOrNull(mFragments)) {
                    BaseFragment baseFragment = mFragments.get(position);
                    // Voice pages set leftRL to GONE, and other pages set it back to
                    // visible.
                    if (baseFragment instanceof VoiceBaseImp) {
                        if (leftRL != null) {
                            leftRL.setVisibility(View.GONE);
                        }
                        iv_start_audio.setVisibility(View.VISIBLE);
                    } else {
                        if (leftRL != null) {
                            leftRL.setVisibility(View.VISIBLE);
                        }
                        iv_start_audio.setVisibility(View.GONE);
                    }
                }
            }
        }

        if (tv_start_live != null) {//需要显示开播按钮
            if (ConfigCache.getCache(getApplication()).isInAppSotre) {
                tv_start_live.setVisibility(View.GONE);
            } else {
                if (!ListUtil.isEmptyOrNull(mFragments)) {
                    BaseFragment baseFragment = mFragments.get(position);
                    if (baseFragment instanceof HotBaseImp) {
                        tv_start_live.setVisibility(View.VISIBLE);
                    } else {
                        tv_start_live.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
        // The "more" button shows only on pages that implement BefriendImp and is GONE elsewhere.
        if (iv_befriend_more != null) {
            if (!ListUtil.isEmptyOrNull(mFragments)) {
                BaseFragment baseFragment = mFragments.get(position);
                if (baseFragment instanceof BefriendImp) {
                    iv_befriend_more.setVisibility(View.VISIBLE);
                } else {
                    iv_befriend_more.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.leftRL:
                RouterManager.getActivityRouter("HOMETOPLEFTACTIVITY").startActivity(this, null);
                break;

            case R.id.rightRL:
                RouterManager.getActivityRouter("HOMETOPRIGHTACTIVITY").startActivity(this, null);
                break;

            case R.id.v_home_top_rank:
                toActivity("RANKLISTACTIVITY");
                break;

            case R.id.iv_start_live:
            case R.id.tv_start_live: //点击开播按钮
                //直接开始直播
                Intent intent = new Intent();
                intent.putExtra("STARTSHOWNOW", true);
                intent.putExtra("MODE", 0);
                RouterManager.getActivityRouter("PLUSFUNCTIONACTIVITY").startActivity(this, intent);
                // Applies the alpha fade animations to the transition just started. It is called
                // after startActivity so it affects that transition.
                overridePendingTransition(R.anim.activity_in_alpha, R.anim.activity_out_alpha);
                break;

            case R.id.iv_start_audio:
                startVoiceRoom();
                break;

            case R.id.iv_top_publish:
                Intent intent1 = new Intent();
                // Only mode 2 adds CHOOSEVIDEONOW. Every other mode opens the publish screen with
                // an empty intent.
                if (publishMode == 2) {
                    intent1.putExtra("CHOOSEVIDEONOW", true);
                }
                RouterManager.getActivityRouter("PLUSFUNCTIONACTIVITY").startActivity(this, intent1);
                overridePendingTransition(R.anim.activity_in_alpha, R.anim.activity_out_alpha);
                break;

            case R.id.iv_show_function:
                RouterManager.getActivityRouter("PLUSFUNCTIONACTIVITY").startActivity(this, null);
                overridePendingTransition(R.anim.activity_in_alpha, R.anim.activity_out_alpha);// 활성 전환 애니메이션 --- 일반 애니메이션
                break;
            case R.id.iv_befriend_more:
                EventBus.getDefault().post("befriend_more");
                break;
        }
    }

    /**
     * Opens a group chat. The id gets a "G" prefix and is passed as USERID, with CHATGROUPTYPE 1.
     */
    private void goGroupChat(String groupid) {
        Intent intent = new Intent();
        intent.putExtra("USERID", "G" + groupid);
        intent.putExtra("CHATGROUPTYPE", 1);
        RouterManager.getActivityRouter("CHATACTIVITY").startActivity(this, intent);
    }

    private void startVoiceRoom() {
        //直接开始语音
        Intent intent = new Intent();
        intent.putExtra("STARTSHOWNOW", true);
        intent.putExtra("MODE", 1);
        RouterManager.getActivityRouter("PLUSFUNCTIONACTIVITY").startActivity(this, intent);
        overridePendingTransition(R.anim.activity_in_alpha, R.anim.activity_out_alpha);
    }

    /**
     * Runs on every return to the home screen. It refreshes the bottom bar for teenager mode,
     * starts the unread query (results arrive as TotalUnReadData), stops an idle room service and
     * brings back any held room's float window, in that order.
     */
    @Override
    protected void onResumed() {
        super.onResumed();
        checkTeenagerBottom();
        MessageHelper.startQueryUnread();
        queryDyNewestTime();
        checkLiveClose();
        checkAndShowFloatWindow();
        if (hotBannerView != null) {
            hotBannerView.onResume();
        }
    }

    /**
     * Iterates over a copy of the activity stack, so changes to the stack during the loop cannot
     * disturb it. If any RoomActivity is still on the stack, nothing is stopped. Otherwise the
     * service is stopped only for a verified user, only when RoomService is valid, and only when
     * it is not holding a room.
     */
    private void checkLiveClose() {
        LogUtils.d("checkLiveClose");
        ArrayList<Activity> stacks = new ArrayList<>(App.getApp().getActivityStack());
        for (Activity activity : stacks) {
            if (activity instanceof RoomActivity) {// 房间类型的Activiy，不应该走到这里来
                return;
            }
        }
        if (UserCache.getInstance().getCache().isVerified() && RoomService.valied()) {
            if (RoomService.getInstance().isHoldRoom()) {//如果是在开播，不对服务进行停止
                LogUtils.d("room service is holding room, skip stop");
                return;
            }
            stopService(new Intent(this, RoomService.class));
            LogUtils.d("stop room service");
        }
    }

    /**
     * A valid RoomService takes priority and shows its own float window when it holds a room.
     * FloatActionController is consulted only when RoomService is not valid.
     */
    private void checkAndShowFloatWindow() {
        if (RoomService.valied()) {
            if (RoomService.getInstance().isHoldRoom()) {
                LogUtils.d("room service is holding room, show float window");
                RoomService.getInstance().show();
            }
        } else {
            if (FloatActionController.getInstance().isHoldRoom()) {
                LogUtils.d("float action controller is holding room, show float window");
                FloatActionController.getInstance().show();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (hotBannerView != null) {
            hotBannerView.onPause();
        }
    }

    /**
     * Releases the banner and bottom bar before super.onDestroy, while the activity is still
     * alive.
     */
    @Override
    protected void onDestroy() {
        if (hotBannerView != null) {
            hotBannerView.release();
        }
        if (mainBottomView_B != null) {
            mainBottomView_B.release();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void requestTuiguangEvent(TuiGuangData data) {
        if (data.img_list != null && data.img_list.size() > 0) {
            floatAdvFL.setActivity(this);
            floatAdvFL.showAdvBanner(data.img_list);
        }
    }

    //被认证了才能开播 ，检查被认证状态
    private boolean checkVerify(boolean live) {
        if (live) {//开播，开视频聊天，开语音聊天时要检查
            UserCache cache_user = UserCache.getInstance().getCache();
            if (cache_user.isNoPlay()) {
                showToastLong(getResources().getString(R.string.plusfunction_txt_jinbo));
                finish();
                return false;
            }
            if (!cache_user.isVerified()) {//没有通过认证
                if (cache_user.isVerifing()) {
                    showToastLong(getResources().getString(R.string.plusfunction_txt_verifing));
                    finish();
                    return false;
                }
                if (ConfigCache.getCache(getApplication()).need_person_verify){
                    showVerifyTip();
                    return false;
                }

            } else {
                return checkPVerify();
            }
        }
        return true;

    }

    private boolean checkPVerify() {
        return true;
    }

    /**
     * Opens the help page in the routed web activity. The URL is NetConfig.HOST with a fixed path
     * and query appended.
     */
    private void showH5Tuiguang() {
        Intent intent = new Intent();
        intent.putExtra("URL", NetConfig.HOST + "iumobile_beibei/apis/help_page.php?type=new&id=6");
        RouterManager.getActivityRouter("WEBACTIVITY").startActivity(this, intent);
    }

    /**
     * Creates the tip and its listener once and reuses them on later calls. Confirming opens the
     * identity verification screen.
     */
    private void showVerifyTip() {
        if (needVerifyTip == null) {
            needVerifyTip = new NeedVerifyTip(this);
            needVerifyTip.setListener(new NeedVerifyTip.Listener() {
                @Override
                public void onConfirm() {
                    super.onConfirm();
                    RouterManager.getActivityRouter("IDENTITYACTIVITY").startActivity(HomeActivity.this, null);
                }

                @Override
                public void onDismiss() {
                    super.onDismiss();
                }
            });
        }
        needVerifyTip.show();
    }

    //region 签到

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignCheckResult(CheckSignData data) {
        // Opens the sign screen only when the user has not signed today, and hands over the
        // server's sign response as "SIGN".
        if (!data.isSignToday) {
            Intent intent = new Intent();
            intent.putExtra("SIGN", data.signResponse);
            RouterManager.getActivityRouter("SIGNACTIVITY").startActivity(this, intent);
        }
    }

    //endregion

    //检查是否有新消息，显示小红点
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTotalUnReadChanged(TotalUnReadData Data) {
        if (mainBottomView_B != null) {
            // Forwards the unread count to the bottom bar, which shows the new-message dot.
            mainBottomView_B.setMsgUnRead(Data.unread);
        }
    }

    //region 头部新版的 用户操作

    private void queryTopList() {
        // Creates the helper lazily and reuses it. The list it fetches comes back as a HomeTopData
        // event in onGetTopList.
        if (homeTopListHelper == null) {
            homeTopListHelper = new HomeTopListHelper(getApplication(), this);
        }
        homeTopListHelper.queryList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTopList(HomeTopData data) {//获取后台状态数据动态渲染
        if (homeTopView != null) {
            homeTopView.initData(this, data.items);
        }
        if (homeTopView_B != null) {
            homeTopView_B.initData(this, data.items);
        }
        mTopItems = data.items;
        initHomeBanner(mTopItems);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(ItemSelectData data) {
        if (data.item != null) {
            if ("hot_top".equals(data.item.type)) {
                return;
            }
        }

        if (data.position < 0) {
            int topItemIndex = 0;
            for (HomeTopItem topItem : mTopItems) {
                if (data.item.type.equals(topItem.type)) {
                    break;
                }
                topItemIndex++;
            }
            cb_home.setCurrentItem(topItemIndex);
        } else {
            cb_home.setCurrentItem(data.position);
        }
    }

    private void initHomeBanner(ArrayList<HomeTopItem> items) {
        // With home_load_lazy on, the first call only schedules a rerun with delay 50 and returns.
        // The rerun finds postDelayd set and builds the pages. It reads mTopItems at that moment,
        // so it uses the latest list received.
        if (getResources().getBoolean(R.bool.home_load_lazy) && !postDelayd) {
            postDelayd = true;
            runAbsHandler(new Runnable() {
                @Override
                public void run() {
                    initHomeBanner(mTopItems);
                }
            }, 50);
            return;
        }
        if (mFragments == null) {
            mFragments = new ArrayList<>();
        }
        // Types not listed below add no page, so every later page sits one index lower than its
        // item. mIndex and hotIndex record page indexes, not item indexes.
        for (int index = 0; index < items.size(); index++) {
            HomeTopItem item = items.get(index);
            // mIndex is taken before the page is added, so it equals the new page's index.
            // Example: with items [near, unknown, hot(selected)], near becomes page 0, unknown
            // adds no page, and hot becomes page 1 with mIndex = 1 and hotIndex = 1.
            if (item.selected) {
                mIndex = mFragments.size();
            }
            if ("attention".equals(item.type)) {
                AttentionFragment hotFragment = new AttentionFragment();
                mFragments.add(hotFragment);
            } else if ("attention_withdynamic".equals(item.type)) {
                AttentionSPFragment hotFragment = new AttentionSPFragment();
                mFragments.add(hotFragment);
            } else if ("oto_live".equals(item.type)) {
                OtoLiveFragment hotFragment = new OtoLiveFragment();
                mFragments.add(hotFragment);
            } else if ("attention_user".equals(item.type)) {
                AttentionUserFragment hotFragment = new AttentionUserFragment();
                mFragments.add(hotFragment);
            } else if ("hot".equals(item.type)) {
                // The hot page comes from the fragment router, not a constructor. Its index is
                // recorded in hotIndex right after it is added.
                BaseFragment hotFragment = RouterManager.getFragmentRouter("HOTFRAGMENT").getFragment();
                mFragments.add(hotFragment);
                hotIndex = mFragments.size() - 1;
            } else if ("hot_voice".equals(item.type)) {
                HotVoiceFragment1 hotFragment = new HotVoiceFragment1();
                mFragments.add(hotFragment);
            } else if ("hot_only".equals(item.type)) {
                HotOnlyFragment hotFragment = new HotOnlyFragment();
                mFragments.add(hotFragment);
            } else if ("guizu_tuijian".equals(item.type)) {
                GuiZuTuiJianFragment hotFragment = new GuiZuTuiJianFragment();
                mFragments.add(hotFragment);
            } else if ("oto_hot".equals(item.type)) {
                OtoHotFragment hotFragment = new OtoHotFragment();
                mFragments.add(hotFragment);
            } else if ("oto_new".equals(item.type)) {
                OtoNewFragment hotFragment = new OtoNewFragment();
                mFragments.add(hotFragment);
            } else if ("near".equals(item.type)) {
                NearFragment hotFragment = new NearFragment();
                mFragments.add(hotFragment);
            } else if ("location_live".equals(item.type)) {
                LocationLiveFragment hotFragment = new LocationLiveFragment();
                mFragments.add(hotFragment);
            } else if ("live_video".equals(item.type)) {
                NearStaggerFragment hotFragment = new NearStaggerFragment();
                mFragments.add(hotFragment);
            } else if ("dynamic".equals(item.type)) {
                DynamicFragment dynamicFragment = new DynamicFragment();
                mFragments.add(dynamicFragment);
            } else if ("dynamic_pic".equals(item.type)) {
                DynamicPicFragment dynamicFragment = new DynamicPicFragment();
                mFragments.add(dynamicFragment);
            } else if ("dynamic_video".equals(item.type)) {
                DynamicVideoFragment dynamicFragment = new DynamicVideoFragment();
                mFragments.add(dynamicFragment);
            } else if ("video_hot".equals(item.type)) {
                VideoHotFragment dynamicFragment = new VideoHotFragment();
                mFragments.add(dynamicFragment);
            } else if ("video_random".equals(item.type)) {
                VideoRandomFragment dynamicFragment = new VideoRandomFragment();
                mFragments.add(dynamicFragment);
            } else if ("dynamic_attention".equals(item.type)) {
                DynamicAttentionFragment dynamicFragment = new DynamicAttentionFragment();
                mFragments.add(dynamicFragment);
            } else if ("video_attention".equals(item.type)) {
                VideoAttentionFragment dynamicFragment = new VideoAttentionFragment();
                mFragments.add(dynamicFragment);
            } else if ("littlevideo".equals(item.type)) {
                LittleVideoFragment dynamicFragment = new LittleVideoFragment();
                mFragments.add(dynamicFragment);
            } else if ("gameshow".equals(item.type)) {
                GameShowFragment gameShowFragment = new GameShowFragment();
                mFragments.add(gameShowFragment);
            } else if ("gameroom".equals(item.type)) {
                GameRoomListFragment gameRoomFragment = new GameRoomListFragment();
                mFragments.add(gameRoomFragment);
            } else if ("rank".equals(item.type)) {
                RankFragment rankFragment = new RankFragment();
                mFragments.add(rankFragment);
            } else if ("befriend".equals(item.type)) {
                BeFriendFragment friendFragment = new BeFriendFragment();
                mFragments.add(friendFragment);
            } else if ("attention_befriend".equals(item.type)) {
                AttentionFriendFragment attentionFriendFragment = new AttentionFriendFragment();
                mFragments.add(attentionFriendFragment);
            } else if ("webview".equals(item.type)) {
                WebFragment webFragment = new WebFragment();
                Bundle args = new Bundle();
                // Appends the cached user's token to the item's URL with UrlHelper.paramUrlToken
                // and passes the result to the web page as the "URL" argument.
                String url = item.url;
                url = UrlHelper.paramUrlToken(url, UserCache.getInstance().getCache().token);
                args.putString("URL", url);
                webFragment.setArguments(args);
                mFragments.add(webFragment);
            } else if ("skill_user".equals(item.type)) {
                SkillUserMainFragment skillUserMainFragment = new SkillUserMainFragment();
                mFragments.add(skillUserMainFragment);
            } else if ("near_user".equals(item.type)) {
                NearUserListFragment nearUserListFragment = new NearUserListFragment();
                mFragments.add(nearUserListFragment);
            }

        }

        // Creates a new adapter over the whole list and sets it on the banner, replacing any
        // earlier adapter.
        mAdapter = new Adapter(this, getSupportFragmentManager(), mFragments);
        cb_home.setAdapter(mAdapter);
        // The limit equals the item count, which is never smaller than the page count. Every page
        // therefore stays alive once created.
        cb_home.getViewPager().setOffscreenPageLimit(items.size());
        cb_home.setCurrentItem(mIndex);
        // Called directly so the header highlight and buttons match the starting page even when
        // the pager reports no change, for example when mIndex is already the current item.
        onPageSelected(mIndex);
    }

    /**
     * Passes the page list straight to BaseBannerFragmentAdapter and adds nothing of its own.
     */
    private class Adapter extends BaseBannerFragmentAdapter<BaseFragment> {

        public Adapter(Context context, FragmentManager fm, ArrayList<BaseFragment> fragments) {
            super(context, fm, fragments);
        }
    }

    /**
     * Moves to the hot page only when one was built. Otherwise hotIndex stays -1 and the event
     * does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionToHot(HomeAttentionToHomeHot event) {
        // hotIndex is checked against the page count before switching.
        if (hotIndex >= 0 && hotIndex < mFragments.size()) {
            cb_home.setCurrentItem(hotIndex);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchToVip(SearchToVip event) {
        if (event.tag == 0) {
            Intent intent = new Intent();
            intent.putExtra("SHOPINDEX", 0);
            RouterManager.getActivityRouter("SHOPSINGLEACTIVITY").startActivity(this, intent);
        }
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // Requests fine and coarse location together. Location starts only when both are granted.
        // If either is denied, nothing happens and no LocationResult is triggered from here.
        PermissionX.init(this)
                .permissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                )
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        LocationManager.staticStartLocation();
                    }
                });
    }

    /**
     * Pushes the stored city and district names to both header variants.
     */
    private void refreshTopCity() {
        if (homeTopView != null) {
            homeTopView.changeCityName(cityName, disName);
        }
        if (homeTopView_B != null) {
            homeTopView_B.changeCityName(cityName, disName);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationResult(LocationResult data) {
        if (v_send_city != null) {
            if (data.isSuccess) {
                cityCode = data.cityCode;
                cityName = data.cityName;
                sendCity();
            }
        }
        if (tv_location_weather != null) {
            if (data.isSuccess) {
                cityCode = data.cityCode;
                cityName = data.cityName;
                // This local value hides the disName field, so the field is not updated here.
                String disName = data.disName;
                // Prefers the district name unless it ends with 区. For example, a district ending
                // in 县 replaces the city name in the text, while one ending in 区 keeps the city
                // name.
                if (!StringUtil.isEmptyOrNull(disName) && !disName.endsWith("区")) {
                    cityName = disName;
                }
                tv_location_weather.setText(cityName);
            }
            getWeather();
        }
    }

    /**
     * Creates the helper lazily. Its result arrives as the CityWeatherData event handled in
     * onCityWeatherResult.
     */
    private void getWeather() {
        if (weatherHelper == null) {
            weatherHelper = new WeatherHelper(getApplication());
        }
        weatherHelper.getWeather(cityName);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityWeatherResult(CityWeatherData Data) {
        if (tv_location_weather != null) {
            // Replaces the location-only text with the city, the weather and the temperature,
            // separated by single spaces.
            tv_location_weather.setText(Data.city + " " + Data.wea + " " + Data.tmp);
        }
    }

    /**
     * Creates the helper lazily and sends the current cityName for the user.
     */
    private void sendCity() {
        if (userHelper == null) {
            userHelper = new UserHelper(getApplication());
        }
        userHelper.setCity(cityName);
    }

    private void showGuideView() {
        if (hotGuideView != null) {
            // Measures the guide's position before making it visible, so it can place itself over
            // the hot page.
            hotGuideView.mesureViewXY();
            hotGuideView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotFirstShow(HotFirstShowData data) {
        showGuideView();
    }
    //endregion
    //region 与视频活动有关

    public void goLive(View v) {
        Intent intent = new Intent();
        intent.putExtra("ROOMNUMBER", "42932707");
        intent.putExtra("THISCOVER", "/apis/avatar.php?uid=29896");
        intent.putExtra("ROOMQUICKSKIP", false);
        intent.putExtra("VIEWERSOURCE", "来自热门的");
        WatchLiveActivity.startFrom(this, intent);
    }

    public void goTuiGuang(View v) {
        Intent intent = new Intent();
        String url = "http://app.example/iumobile_beibei/apis/help_page.php?type=reg&id=102";
        // Appends the cached user's token to a fixed web page URL before opening it in the routed
        // web activity.
        url = UrlHelper.paramUrlToken(url, UserCache.getInstance().getCache().token);
        intent.putExtra("URL", url);
        RouterManager.getActivityRouter("WEBACTIVITY").startActivity(this, intent);
    }
    //endregion 与视频活动有关

    //region 讯息提示
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYxtNewDynamicEvent(YxtNewDynamicEvent event) {
        if (mainBottomView_B != null) {
            // The dynamic tab's dot shows when either the notice flag or the guide flag is set.
            mainBottomView_B.setDynamicUnRead(event.noticeHasNew || event.guideHasNew);
        }
    }

    private void queryDyNewestTime() {
    }

//endregion

    public void goMsgPage(View view) {

    }
}
