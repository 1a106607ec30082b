/*
 * Shows the signed-in user's own profile page: the header is filled from the cached user record,
 * and a function list is built from a locally cached list or from a fresh query. Refreshes go out
 * through lazily created helper objects, and the screen updates when EventBus delivers the
 * matching result types on the main thread: user data, contributions, function lists and
 * one-to-one status. Each of those results rewrites mUserInfo, the cache or the views. Pulling
 * down stretches the background images and triggers a refresh, but only while the app bar is fully
 * expanded. Taps and several events open other screens through router keys, with extras taken from
 * mUserInfo and mUserId.
 */
package com.bratetix.commonapp.module.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.cache.function.PersonalFunCache;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.cache.userlaunch.LaunchCheck;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.editinfo.widget.Edit1v1priceActivity;
import com.bratetix.commonapp.module.personal.special.FunctionHorView;
import com.bratetix.commonapp.module.personalfunc.mydaoju.DaoJuToVipEvent;
import com.bratetix.commonapp.module.personalfunc.mydaoju.zuojia.MyZuoJiaToZuoJiaEvent;
import com.bratetix.commonapp.module.personalfunc.mytask.TaskToDynamicEvent;
import com.bratetix.commonapp.module.personalfunc.mytask.TaskToLiveEvent;
import com.bratetix.commonapp.module.personalfunc.oto.OtoStatusNeedToggleData;
import com.bratetix.commonapp.module.personalfunc.widget.BindMobileTipView;
import com.bratetix.commonapp.module.rank.RankListHelper;
import com.bratetix.commonapp.module.rank.data.ZhuBoTotalContribution;
import com.bratetix.commonapp.module.setting.switchhelper.OneToOneData;
import com.bratetix.commonapp.module.setting.switchhelper.SwitchStatusHelper;
import com.bratetix.commonapp.module.user.NotifyUserData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.pojo.personalfunction.FunctionItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.widget.activity.largepic.PicItem;
import com.bratetix.commonapp.widget.view.live.GenderView;
import com.bratetix.commonapp.widget.view.number.NumTextView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.LevelView;
import com.bratetix.commonapp.widget.view.user.UserRoleView;
import com.bratetix.commonapp.widget.view.user.contribution.ContributionSimpleView;
import com.bratetix.commonapp.widget.view.user.oto.OtoToggleView;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.pulllayout.extra.PullableScrollView;
import lib.util.DateUtil;
import lib.util.DisplayUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for every view wired in onSetListener and as the app bar offset
 * listener. All clicks funnel into onClick, which switches on the view id.
 */
public class PersonalSingleActivity extends BaseRouterActivity implements AppBarLayout.OnOffsetChangedListener {

    private ImageView iv_edit;
    private ImageView iv_edit_extra;
    private RelativeLayout infoRL;
    private ImageView iv_setting;
    private TextView tv_check_self_data;
    private AppBarLayout appbar;
    private LinearLayout list_top_LL;
    private PullLayout pullView;
    private MyRecyclerView rv_list;

    private AvatarView avatarView;
    private TextView tv_number;
    private TextView tv_name;
    private GenderView iv_gender;
    private LevelView levelView;
    private LevelView levelViewAnchor;
    private ContributionSimpleView contributionView;
    private TextView tv_costtip;
    private NumTextView tv_cost;
    private TextView tv_friendnum;
    private LinearLayout costLL;
    private ImageView iv_bg;
    private ImageView iv_top_bg;
    private TextView tv_haomapre;
    private FunctionHorView functionHorView;
    private PullableScrollView personal_scrollview;
    private BindMobileTipView bindMobileTip;
    private OtoToggleView otoTogView;
    private ImageView iv_back;
    private ImageView iv_back_extra;
    private UserRoleView iv_role;
    private ImageView iv_scan;
    private TextView tv_name_top;

    private View v_top_alpha;
    private View v_top_alpha_line;
    /**
     * Holds -1 until getTopAlphY measures it. Until then the scroll check "t >= topAlphY" is true
     * for any scroll position t of 0 or more, so the overlay shows as soon as scrolling starts.
     */
    private float topAlphY = -1;

    /**
     * Shared by both background images. It takes the first nonzero height it sees and afterwards
     * only shrinks to a smaller height, so it ends up as the smallest height seen and both images
     * scale against that same base.
     */
    private float ivheight;//当前view的高度

    private TextView tv_favnum;
    private LinearLayout focusLL;
    private TextView tv_fannum;
    private LinearLayout fansLL;
    private LinearLayout homeLL;
    private LinearLayout friendLL;

    private UserCache mUserInfo;
    private String mUserId;
    private UserHelper userHelper;

    private RankListHelper rankListHelper;

    /**
     * Passed to funcListViewHelper in initFuncList and refilled by operateGetList from the cached
     * functions.
     */
    private ArrayList<FunctionItem> mFunctions;
    private ArrayList<FunctionItem> mFunctions_Top;
    private FuncListViewHelper funcListViewHelper;
    private PersonalFunctionHelper functionHelper;
    private SwitchStatusHelper switchStatusHelper;
    /**
     * Fallback one-to-one price. showUserInfo uses it when the user record has no price, and
     * toggleOTO uses it when the caller passes an empty one.
     */
    private String defaultOTOPrice = "15";
    /**
     * Price from the last OneToOneData event that turned one-to-one on. showUserInfo lets it
     * override whatever otoprice a later user refresh brings.
     */
    private String justSetOtoPrice;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_personal_single);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and removed in onDestroy. Every @Subscribe handler below
        // only receives events while this activity is registered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // userid is read with no null check, so the user cache must hold a record when this screen
        // opens. mUserId is fixed here: later NotifyUserData events replace mUserInfo but never
        // mUserId.
        mUserInfo = UserCache.getInstance().getCache();
        mUserId = mUserInfo.userid;
        // showUserInfo and checkFunctions touch views and rv_list, so onFindView must already have
        // run.
        showUserInfo();
        checkFunctions();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_edit = findViewById(R.id.iv_edit);
        iv_edit_extra = findViewById(R.id.iv_edit_extra);
        infoRL = findViewById(R.id.infoRL);
        iv_setting = findViewById(R.id.iv_setting);
        appbar = findViewById(R.id.appbar);
        list_top_LL = findViewById(R.id.list_top_LL);
        pullView = findViewById(R.id.pullView);
        rv_list = findViewById(R.id.rv_list);
        avatarView = findViewById(R.id.avatarView);
        tv_number = findViewById(R.id.tv_number);
        tv_name = findViewById(R.id.tv_name);
        iv_gender = findViewById(R.id.iv_gender);
        levelView = findViewById(R.id.levelView);
        levelViewAnchor = findViewById(R.id.levelViewAnchor);
        contributionView = findViewById(R.id.contributionView);
        tv_costtip = findViewById(R.id.tv_costtip);
        tv_cost = findViewById(R.id.tv_cost);
        tv_favnum = findViewById(R.id.tv_favnum);
        tv_fannum = findViewById(R.id.tv_fannum);
        tv_friendnum = findViewById(R.id.tv_friendnum);
        fansLL = findViewById(R.id.fansLL);
        focusLL = findViewById(R.id.focusLL);
        homeLL = findViewById(R.id.homeLL);
        friendLL = findViewById(R.id.friendLL);
        costLL = findViewById(R.id.costLL);
        iv_bg = findViewById(R.id.iv_bg);
        iv_top_bg = findViewById(R.id.iv_top_bg);
        tv_haomapre = findViewById(R.id.tv_haomapre);
        functionHorView = findViewById(R.id.functionHorView);
        personal_scrollview = findViewById(R.id.personal_scrollview);
        bindMobileTip = findViewById(R.id.bindMobileTip);
        otoTogView = findViewById(R.id.otoTogView);
        iv_back = findViewById(R.id.iv_back);
        iv_back_extra = findViewById(R.id.iv_back_extra);
        iv_role = findViewById(R.id.iv_role);
        iv_scan = findViewById(R.id.iv_scan);
        tv_name_top = findViewById(R.id.tv_name_top);
        v_top_alpha = findViewById(R.id.v_top_alpha);
        v_top_alpha_line = findViewById(R.id.v_top_alpha_line);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // The cost label and the number prefix are format strings whose placeholder is filled with
        // a configurable name from TxtCache.
        String string = getResources().getString(R.string.user_cost_txt);
        TxtCache cache = TxtCache.getCache(getApplication());
        // Views are null-checked because findViewById returns null when the inflated layout has no
        // view with that id.
        if (tv_costtip != null) {
            tv_costtip.setText(String.format(string, cache.balance_name));
        }
        if (tv_haomapre != null) {
            tv_haomapre.setText(String.format(getResources().getString(R.string.user_haoma_pre), cache.usernumber_name));
        }
        // The pull layout is used only for its stretch-and-refresh gesture. Header and footer are
        // off, foot pulls are disabled, and head pulls are switched on and off in onOffsetChanged.
        pullView.setNeedHeader(false);
        pullView.setNeedFooter(false);
        // Pull gestures are tracked on the scroll view when the layout has one, and on the
        // function list otherwise.
        if (personal_scrollview != null) {
            pullView.setPullableView(personal_scrollview);
        } else {
            pullView.setPullableView(rv_list);
        }
        pullView.setCanPullFoot(false);

    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        if (appbar != null) {
            appbar.addOnOffsetChangedListener(this);
        }
        if (iv_edit != null) {
            iv_edit.setOnClickListener(this);
        }
        if (iv_edit_extra != null) {
            iv_edit_extra.setOnClickListener(this);
        }
        if (iv_back != null) {
            iv_back.setOnClickListener(this);
        }
        if (iv_back_extra != null) {
            iv_back_extra.setOnClickListener(this);
        }
        if (tv_check_self_data != null) {
            tv_check_self_data.setOnClickListener(this);
        }
        if (infoRL != null) {
            infoRL.setOnClickListener(this);
        }

        if (homeLL != null) {
            homeLL.setOnClickListener(this);
        }
        if (friendLL != null) {
            friendLL.setOnClickListener(this);
        }
        if (iv_setting != null) {
            iv_setting.setOnClickListener(this);
        }
        if (iv_scan != null) {
            iv_scan.setOnClickListener(this);
        }
        // fansLL and focusLL are not null-checked, so any layout used here must contain both.
        fansLL.setOnClickListener(this);
        focusLL.setOnClickListener(this);
        if (contributionView != null) {
            contributionView.setOnClickListener(this);
        }
        if (costLL != null) {
            costLL.setOnClickListener(this);
        }
        if (bindMobileTip != null) {
            // Closing the tip is recorded through LaunchCheck, which onResumed consults before
            // re-checking the tip. The bind button opens the mobile binding screen.
            bindMobileTip.setListener(new BindMobileTipView.Listener() {
                @Override
                public void onClose() {
                    LaunchCheck.closeShowBindMobTip(getApplication());
                }

                @Override
                public void onBindClick() {
                    RouterManager.getActivityRouter("BINDMOBILEACTIVITY").startActivity(PersonalSingleActivity.this, null);
                }
            });
        }

        pullView.setPullListener(new PullLayout.PullListener() {
            @Override
            public void onHeading(PullLayout pullToRefreshLayout) {
                // Head pull re-queries the user and contributions. onUserInfoResult calls
                // headFinish, so the pull stays open until that user result arrives.
                refreshData();
            }

            @Override
            public void onPulling(float dist) {
                // Each image is scaled uniformly about its top-center, so it grows downward and
                // equally to both sides. For example, with ivheight 300 and a pull distance of 60,
                // the scale is (300 + 60) / 300 = 1.2.
                super.onPulling(dist);
                if (iv_bg != null) {
                    int h = iv_bg.getHeight();
                    if (ivheight == 0) {
                        ivheight = h;
                    } else if (ivheight > h) {
                        ivheight = h;
                    }
                    iv_bg.setPivotY(0);
                    iv_bg.setPivotX(iv_bg.getWidth() * 0.5f);
                    iv_bg.setScaleY((ivheight + dist) / ivheight);
                    iv_bg.setScaleX((ivheight + dist) / ivheight);
                }

                if (iv_top_bg != null) {
                    // This image shares ivheight with iv_bg. If iv_bg is 300 tall and this one is
                    // 200, ivheight drops to 200 here, and from then on both images scale against
                    // 200.
                    int h = iv_top_bg.getHeight();
                    if (ivheight == 0) {
                        ivheight = h;
                    } else if (ivheight > h) {
                        ivheight = h;
                    }
                    iv_top_bg.setPivotY(0);
                    iv_top_bg.setPivotX(iv_top_bg.getWidth() * 0.5f);
                    iv_top_bg.setScaleY((ivheight + dist) / ivheight);
                    iv_top_bg.setScaleX((ivheight + dist) / ivheight);
                }
            }
        });

        if (otoTogView != null) {
            otoTogView.setListener(new OtoToggleView.Listener() {
                @Override
                public void onToggleOTO(boolean ischeckd, String price) {
                    toggleOTO(ischeckd, price);
                }

                @Override
                public void onEditPrice() {
                    Intent intent = new Intent(PersonalSingleActivity.this, Edit1v1priceActivity.class);
                    // Request code 8 is matched in onActivityResult, where a returned price turns
                    // one-to-one on.
                    startActivityForResult(intent, 8);
                }
            });
        }
        // The top overlay becomes visible once the scroll offset reaches the distance measured by
        // getTopAlphY, and hides again when scrolled back above it.
        if (v_top_alpha != null && personal_scrollview != null) {
            personal_scrollview.setOnScrollListener(new PullableScrollView.OnScrollListener() {
                @Override
                public void onScrollChanged(int l, int t, int oldl, int oldt) {
                    super.onScrollChanged(l, t, oldl, oldt);
                    if (t >= topAlphY) {
                        v_top_alpha.setVisibility(View.VISIBLE);
                    } else {
                        v_top_alpha.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }
    }

    @Override
    protected void onLayoutShowed() {
        super.onLayoutShowed();
        // Measurement happens here because view positions are only meaningful once the layout has
        // been shown. The return value is not needed at this point.
        getTopAlphY();
    }

    /**
     * Lazily measures, once, how far the page must scroll before the overlay is shown. For
     * example, a line top at y=500 and an overlay bottom at y=120 give 380, so the overlay appears
     * after scrolling 380 pixels. The value stays -1 if either view is missing.
     */
    private float getTopAlphY() {
        if (topAlphY < 0) {
            if (v_top_alpha_line != null && v_top_alpha != null) {
                float topY = DisplayUtil.getViewTopY(v_top_alpha_line);
                float bottomY = DisplayUtil.getViewBottomY(v_top_alpha);
                topAlphY = topY - bottomY;
            }
        }
        return topAlphY;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // An offset of 0 means the app bar is fully expanded, so pull-to-refresh can only start
        // from the very top. Any collapse disables it.
        pullView.setCanPullHead(verticalOffset == 0);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Routes each tapped view to a screen. Back buttons close this one, and the other ids
        // start router targets, usually passing mUserId and fields from mUserInfo as extras.
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.iv_back_extra:
                finish();
                break;
            case R.id.iv_setting:
                RouterManager.getActivityRouter("SETTINGACTIVITY").startActivity(PersonalSingleActivity.this, null);
                break;
            case R.id.iv_scan:
                RouterManager.getActivityRouter("QRSCANACTIVITY").startActivity(PersonalSingleActivity.this, null);
                break;
            // Fans, follows and friends all open the same list screen, told apart only by the
            // FRIENDINDEX extra: 0, 1 and -1 respectively.
            case R.id.fansLL:
                Intent intentFans = new Intent();
                intentFans.putExtra("USERID", mUserId);
                intentFans.putExtra("ROOMNUMBER", mUserInfo.usernumber);
                intentFans.putExtra("NICKNAME", mUserInfo.nickname);
                intentFans.putExtra("FRIENDINDEX", 0);
                RouterManager.getActivityRouter("FRIENDLISTACTIVITY").startActivity(PersonalSingleActivity.this, intentFans);
                break;
            case R.id.focusLL:
                Intent intentFollow = new Intent();
                intentFollow.putExtra("USERID", mUserId);
                intentFollow.putExtra("ROOMNUMBER", mUserInfo.usernumber);
                intentFollow.putExtra("NICKNAME", mUserInfo.nickname);
                intentFollow.putExtra("FRIENDINDEX", 1);
                RouterManager.getActivityRouter("FRIENDLISTACTIVITY").startActivity(PersonalSingleActivity.this, intentFollow);
                break;
            case R.id.homeLL:
                Intent intent = new Intent();
                intent.putExtra("USERID", mUserId);
                RouterManager.getActivityRouter("USERINFOACTIVITY").startActivity(PersonalSingleActivity.this, intent);
                break;
            case R.id.friendLL:
                Intent intentfriend = new Intent();
                intentfriend.putExtra("USERID", mUserId);
                intentfriend.putExtra("ROOMNUMBER", mUserInfo.usernumber);
                intentfriend.putExtra("NICKNAME", mUserInfo.nickname);
                intentfriend.putExtra("FRIENDINDEX", -1);
                RouterManager.getActivityRouter("FRIENDLISTACTIVITY").startActivity(PersonalSingleActivity.this, intentfriend);
                break;
            case R.id.avatarView:
                Intent intentLarge = new Intent();
                PicItem picLarge = new PicItem();
                // The large-image URL is built from userid and update_avatar_time, the same pair
                // showUserInfo uses for the avatar. is_self_avatar marks the picture as the user's
                // own.
                picLarge.large = NetConfig.getImageUrl(NetConfig.getAvatar(mUserInfo.userid, mUserInfo.update_avatar_time));
                intentLarge.putExtra("PICPATH", picLarge);
                intentLarge.putExtra("is_self_avatar", true);
                RouterManager.getActivityRouter("LARGEPICACTIVITY").startActivity(PersonalSingleActivity.this, intentLarge);
                break;
            case R.id.contributionView:
                // Returning here ends onClick without starting the contribution screen when no
                // user record is loaded.
                if (mUserInfo == null) {
                    return;
                }
                Intent intentContri = new Intent();
                intentContri.putExtra("USERID", mUserId);
                RouterManager.getActivityRouter("USERCONTRIBUTIONACTIVITY").startActivity(PersonalSingleActivity.this, intentContri);
                break;
            case R.id.iv_edit:
            case R.id.iv_edit_extra:
            case R.id.infoRL:
                RouterManager.getActivityRouter("EDITINFOACTIVITY").startActivity(PersonalSingleActivity.this, null);
                break;
            case R.id.costLL:
                Intent costIntent = new Intent();
                // RECORDRECEIVEINDEX 1 selects which tab the balance record screen opens on.
                costIntent.putExtra("RECORDRECEIVEINDEX", 1);
                RouterManager.getActivityRouter("BALANCERECORDACTIVITY").startActivity(PersonalSingleActivity.this, costIntent);
                break;
        }
    }

    /**
     * Public and taking a View, which is the signature a layout's android:onClick attribute
     * requires. It opens the same user info screen as the homeLL tap.
     */
    public void goUserInfoActivity(View view) {
        Intent intent = new Intent();
        intent.putExtra("USERID", mUserId);
        RouterManager.getActivityRouter("USERINFOACTIVITY").startActivity(PersonalSingleActivity.this, intent);
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // Data is re-queried on every resume, so changes made on screens opened from here show up
        // on return.
        refreshData();
        // The tip is only re-checked while LaunchCheck still reports it should show; after onClose
        // records the close, this branch is skipped.
        if (bindMobileTip != null && LaunchCheck.needShowBindMobTip(getApplication())) {
            bindMobileTip.checkStatus();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops any further event from reaching views that
        // are being torn down.
        EventBus.getDefault().unregister(this);
        if (functionHelper != null) {
            functionHelper = null;
        }
        if (funcListViewHelper != null) {
            funcListViewHelper = null;
        }
        super.onDestroy();
    }

    /**
     * The two queries run independently; user info and contributions each arrive as their own
     * event.
     */
    private void refreshData() {
        queryUserInfo();
        queryContribution();
    }

    private void queryUserInfo() {
        if (userHelper == null) {
            userHelper = new UserHelper(getApplication());
        }
        userHelper.querySelfInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoResult(NotifyUserData data) {
        mUserInfo = data.userCache;
        pullView.headFinish();
        showUserInfo();
        checkFunctions();
    }

    private void showUserInfo() {
        // Returns quietly when no record is loaded, leaving the views as they were.
        if (mUserInfo == null) {
            return;
        }
        avatarView.setAvatarUrl(NetConfig.getAvatar(mUserInfo.userid, mUserInfo.update_avatar_time));
        avatarView.setGuiZuLevel(mUserInfo.guizhu);
        avatarView.setVip(mUserInfo.vip_util, mUserInfo.viplevel);
        avatarView.setLanV(mUserInfo.pass3, false);
        tv_number.setText(mUserInfo.usernumber);
        tv_name.setText(mUserInfo.nickname);
        if (tv_name_top != null) {
            tv_name_top.setText(mUserInfo.nickname);
        }

        iv_gender.setGender(mUserInfo.gender);
        if (levelView != null) {
            levelView.setLevel(mUserInfo.rank_id);
        }
        if (levelViewAnchor != null) {
            levelViewAnchor.setLevel(mUserInfo.anchor_rank_id);
        }
        tv_fannum.setText(mUserInfo.fans_num);
        tv_favnum.setText(mUserInfo.follow_num);

        if (tv_friendnum != null) {
            tv_friendnum.setText(mUserInfo.haoyou_num);
        }
        if (tv_cost != null) {
            tv_cost.setWanText(mUserInfo.total_send_gift);
        }

        if (otoTogView != null) {
            // Price precedence is: the price just confirmed by a toggle, then the record's own
            // otoprice, then the default. For example, an empty server price with nothing just set
            // shows "15". After turning on at "30", the screen shows "30" even if a refresh brings
            // "20". The chosen price is written back into mUserInfo.
            if (!StringUtil.isEmptyOrNull(justSetOtoPrice)) {
                mUserInfo.otoprice = justSetOtoPrice;
            }
            if (StringUtil.isEmptyOrNull(mUserInfo.otoprice)) {//一对一价格默认
                mUserInfo.otoprice = defaultOTOPrice;
            }
            otoTogView.setOtoStatus(mUserInfo.isotoon, mUserInfo.otoprice);
        }
        if (iv_role != null) {
            iv_role.setRole(mUserInfo.user_role);
        }
    }


    private void queryContribution() {
        // The helper is created on first use and reused by every later refresh.
        if (rankListHelper == null) {
            rankListHelper = new RankListHelper(getApplication());
        }
        rankListHelper.queryUserTotal3Contributions(0, 3, mUserId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRankListResult(ZhuBoTotalContribution result) {
        // A result is dropped when this layout has no contribution view or when the activity is no
        // longer active, so a late result never touches an inactive screen.
        if (contributionView == null) {
            return;
        }
        if (!isActive) {
            return;
        }
        contributionView.setData(result.list);
    }

    /**
     * Creates the list helper only once. It is bound to the same mFunctions list and to rv_list.
     * The app bar is used as the list's top view when present, and list_top_LL is used otherwise.
     */
    private void initFuncList() {
        if (mFunctions == null) {
            mFunctions = new ArrayList<>();
        }
        if (funcListViewHelper == null) {
            funcListViewHelper = new FuncListViewHelper(PersonalSingleActivity.this);
            funcListViewHelper.setNowModule(AdapterConstant.MODULE_PERSONALFUNC);
            funcListViewHelper.setList(mFunctions);
            funcListViewHelper.setListView(rv_list);
            if (appbar == null) {
                if (list_top_LL != null) {
                    funcListViewHelper.setTopView(list_top_LL);
                }
            } else {
                funcListViewHelper.setTopView(appbar);
            }

            funcListViewHelper.initAdapter();
        }
    }

    /**
     * With no cache or a stale one, the list is queried and this method runs again from
     * onFunctionsResult. Otherwise both the vertical list and the horizontal strip are filled
     * straight from the cache.
     */
    private void checkFunctions() {
        initFuncList();
        PersonalFunCache cache = PersonalFunCache.getCache(getApplication());
        if (cache == null) {
            queryFunctions();
        } else if (cache.needRefresh()) {
            queryFunctions();
        } else {
            // funcListViewHelper is non-null here because initFuncList ran at the top of this
            // method.
            funcListViewHelper.operateGetList(mFunctions, cache.cacheFunctions);
            if (functionHorView != null) {
                functionHorView.setData(PersonalSingleActivity.this, cache.cacheFunctions_top);
            }
        }
    }

    private void queryFunctions() {
        if (functionHelper == null) {
            functionHelper = new PersonalFunctionHelper(getApplication());
        }
        functionHelper.queryFunctions();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFunctionsResult(PersonalFuncData data) {
        // A result with both lists empty is ignored: nothing is cached or redrawn, and the screen
        // keeps its previous list.
        if (!ListUtil.isEmptyOrNull(data.list) || !ListUtil.isEmptyOrNull(data.list_top)) {
            PersonalFunCache cache = PersonalFunCache.getCache(getApplication());
            if (cache == null) {
                cache = new PersonalFunCache();
            }
            cache.cacheFunctions = data.list;
            cache.cacheFunctions_top = data.list_top;
            // The save time is stored with the lists. checkFunctions then renders from the newly
            // saved cache instead of querying again.
            cache.cacheTime = DateUtil.getCurrentMS();
            PersonalFunCache.saveCache(getApplication(), cache);
            checkFunctions();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyDaoJuToShop(DaoJuToVipEvent data) {
        // Maps an item tag to a shop tab: tag 0 opens tab 0, tag 2 opens tab 2, tag 4 opens tab 3
        // and tag 5 opens tab 4. Any other tag, such as 1 or 3, does nothing.
        if (data.tag == 0) {
            Intent intent = new Intent();
            intent.putExtra("SHOPINDEX", 0);
            RouterManager.getActivityRouter("SHOPSINGLEACTIVITY").startActivity(PersonalSingleActivity.this, intent);
        } else if (data.tag == 2) {
            Intent intent = new Intent();
            intent.putExtra("SHOPINDEX", 2);
            RouterManager.getActivityRouter("SHOPSINGLEACTIVITY").startActivity(PersonalSingleActivity.this, intent);
        } else if (data.tag == 4) {
            Intent intent = new Intent();
            intent.putExtra("SHOPINDEX", 3);
            RouterManager.getActivityRouter("SHOPSINGLEACTIVITY").startActivity(PersonalSingleActivity.this, intent);
        } else if (data.tag == 5) {
            Intent intent = new Intent();
            intent.putExtra("SHOPINDEX", 4);
            RouterManager.getActivityRouter("SHOPSINGLEACTIVITY").startActivity(PersonalSingleActivity.this, intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyZuoJiaToZuoJia(MyZuoJiaToZuoJiaEvent data) {
        // Only tag 1 is handled, opening shop tab 1.
        if (data.tag == 1) {
            Intent intent = new Intent();
            intent.putExtra("SHOPINDEX", 1);
            RouterManager.getActivityRouter("SHOPSINGLEACTIVITY").startActivity(PersonalSingleActivity.this, intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskToLive(TaskToLiveEvent data) {
        // A tag 0 task event closes this screen; any other tag is ignored.
        if (data.tag == 0) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskToDynamic(TaskToDynamicEvent data) {
        if (data.tag == 0) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 8 comes from onEditPrice. A cancelled result or an empty price changes
        // nothing, and a returned price turns one-to-one on at that price.
        if (resultCode == RESULT_OK && requestCode == 8) {
            String price = data.getStringExtra("PRICE");
            if (StringUtil.isEmptyOrNull(price)) {
                return;
            }
            toggleOTO(true, price);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOtoNeedToggle(OtoStatusNeedToggleData data) {
        // Lets other screens request a one-to-one change through the same path as the toggle view
        // and the price editor.
        toggleOTO(data.ison,data.price);
    }

    /**
     * Single entry point for one-to-one changes. An empty price is replaced by the default, so the
     * helper always receives a price. The outcome comes back as a OneToOneData event.
     */
    private void toggleOTO(boolean ison, String price) {
        if (switchStatusHelper == null) {
            switchStatusHelper = new SwitchStatusHelper(getApplication());
        }
        if (StringUtil.isEmptyOrNull(price)) {
            price = defaultOTOPrice;
        }
        switchStatusHelper.toggleOneToOne(PersonalSingleActivity.this, ison, price);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOneToOneStatus(OneToOneData data) {
        // isotoon and otoprice always follow the event, but justSetOtoPrice changes only when the
        // feature is turned on. For example, turning on at "30" and then off with "25" stores "25"
        // in the record while the toggle view still shows "30". The toggle view can receive null
        // if it is turned off before ever being turned on.
        mUserInfo.isotoon = data.isOn;
        if (data.isOn) {
            justSetOtoPrice = data.price;
        }
        mUserInfo.otoprice = data.price;
        // The updated record is saved to the user cache, so other screens reading that cache see
        // the new status.
        UserCache.getInstance().saveCache(mUserInfo);
        if (otoTogView != null) {
            otoTogView.setOtoStatus(mUserInfo.isotoon, justSetOtoPrice);
        }
        // Refreshes the function list adapter after the status change. funcListViewHelper must
        // already exist, which initFuncList ensures from afterOnCreate.
        funcListViewHelper.notifyAdapter();
    }
}
