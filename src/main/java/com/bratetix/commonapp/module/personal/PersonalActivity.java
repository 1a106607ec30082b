/*
 * Runs the signed-in user's personal page. It shows the cached profile, a list of function
 * entries, the bottom tab bar and shortcuts to related screens. afterOnCreate draws the cached
 * UserCache straight away. onResumed and pull-to-refresh call refreshData, which starts the
 * self-info and contribution queries. Their results come back as NotifyUserData and
 * ZhuBoTotalContribution to the @Subscribe handlers on the main thread, which replace mUserInfo
 * and redraw. One-to-one changes go through toggleOTO to SwitchStatusHelper, and the outcome
 * returns as OneToOneData. The start-live button decides locally, or through an agent check on the
 * server, which kind of live screen to open.
 */
package com.bratetix.commonapp.module.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.application.activity.BaseMainNoTitleActivity;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.cache.userlaunch.LaunchCheck;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.databinding.AcPersonalBinding;
import com.bratetix.commonapp.module.editinfo.widget.Edit1v1priceActivity;
import com.bratetix.commonapp.module.message.MessageHelper;
import com.bratetix.commonapp.module.message.TotalUnReadData;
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
import com.bratetix.commonapp.net.UserInfoCmd;
import com.bratetix.commonapp.page.user.PersonFuncAdapter;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.pojo.personalfunction.FuncItem;
import com.bratetix.commonapp.pojo.personalfunction.FunctionItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonapp.util.LogUtils;
import com.bratetix.commonapp.widget.view.live.GenderView;
import com.bratetix.commonapp.widget.view.roomguizu.GuiZuImgView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.LevelView;
import com.bratetix.commonapp.widget.view.user.contribution.ContributionSimpleView;
import com.bratetix.commonapp.widget.view.user.oto.OtoToggleView;
import com.bratetix.commonbase.config.UrlHelper;
import com.bratetix.commonbase.toast.ToastManager;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.DisplayUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Many view fields are null-checked before use because findViewById returns null when the inflated
 * layout lacks that id. The ones used without checks must exist in the layout.
 */
public class PersonalActivity extends BaseMainNoTitleActivity {
    /**
     * Set once in afterOnCreate from the cache. onUserInfoResult does not update it, so every
     * route that passes USERID uses this first value.
     */
    private String mUserId;
    /**
     * Replaced by each NotifyUserData result. showUserInfo and onOneToOneStatus also write
     * otoprice and isotoon into whatever object it holds.
     */
    private UserCache mUserInfo;

    private View infoRL;//个人信息块
    private ImageView iv_setting;//设置
    private SwipeRefreshLayout swipeRefreshLayout;
    private AvatarView avatarView;
    private TextView tv_number;
    private TextView tv_name;
    private TextView tv_name_top;
    private View v_top_alpha;
    private View v_top_alpha_line;
    private GenderView iv_gender;
    private LevelView levelView;
    private LevelView levelViewAnchor;

    private LinearLayout fansLL;
    private LinearLayout homeLL;
    private LinearLayout friendLL;
    private LinearLayout costLL;

    private ContributionSimpleView contributionView;
    private TextView tv_favnum;
    private TextView tv_fannum;
    private TextView tv_friendnum;


    private LinearLayout videoLL;

    private UserHelper userHelper;
    private RankListHelper rankListHelper;


    private NestedScrollView personal_scrollview;
    private OtoToggleView otoTogView;
    /**
     * The value -1 means the header gradient end has not been measured yet. getTopAlphY fills it
     * in on the first call that finds both views.
     */
    private float topAlphY = -1;
    private SwitchStatusHelper switchStatusHelper;

    private GuiZuImgView guiZuImg;
    private BindMobileTipView bindMobileTip;
    /**
     * Holds the price from the last OneToOneData that switched one-to-one on. showUserInfo lets it
     * override the otoprice in refreshed user info. Nothing in this class clears it.
     */
    private String justSetOtoPrice;
    /**
     * Used whenever the stored one-to-one price, or a price passed to toggleOTO, is null or empty.
     */
    private String defaultOTOPrice = "15";

    private TextView mTvVip;
    private TextView mTvShop;
    private TextView mTvProp;
    private AcPersonalBinding mBinding;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        // The binding root becomes the content view, so the findViewById calls in onFindView and
        // the mBinding fields refer to the same hierarchy.
        mBinding = AcPersonalBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }


    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // The cache result is dereferenced without a null check, so this screen expects a
        // signed-in user cache to be present.
        mUserInfo = UserCache.getInstance().getCache();
        mUserId = mUserInfo.userid;
        FuncItem[] personPageFunction = FuncItem.personPageFunction();
        mBinding.rcyFunction.setLayoutManager(new LinearLayoutManager(this));
        PersonFuncAdapter adapter = new PersonFuncAdapter();
        mBinding.rcyFunction.setAdapter(adapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getDrawable(R.drawable.line_divider_user));
        mBinding.rcyFunction.addItemDecoration(itemDecoration);
        adapter.setDataArr(personPageFunction);
        // Entries whose url contains "/h5/" open WEBACTIVITY with NetConfig.HOST plus that path
        // and the token appended. Any other url is passed to toActivity as a route name.
        adapter.setItemClickListener((item, v) -> {
            if (item.url.contains("/h5/")) {
                Intent intent = new Intent();
                intent.putExtra("TITLE", item.name);
                // The cache is read again at click time so the token added to the web URL is the
                // current one.
                UserCache cache = UserCache.getInstance().getCache();
                String url = UrlHelper.paramUrlToken(NetConfig.HOST + item.url, cache.token);
                intent.putExtra("URL", url);
                toActivity("WEBACTIVITY", intent);
            } else {
                toActivity(item.url);
            }
        });
        // Draws the cached profile at once, so the page is filled before any network result
        // arrives.
        showUserInfo();
        // UserInfoCmd only supplies the browsing-history count here, written into tvHistory when
        // its callback runs.
        UserInfoCmd infoCmd = new UserInfoCmd();
        infoCmd.execute(this, data -> {
            mBinding.tvHistory.setText(data.footprintCount);
        });
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        infoRL = findViewById(R.id.infoRL);
        iv_setting = (ImageView) findViewById(R.id.iv_setting);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        avatarView = (AvatarView) findViewById(R.id.avatarView);
        tv_number = (TextView) findViewById(R.id.tv_number);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_name_top = (TextView) findViewById(R.id.tv_name_top);
        v_top_alpha = findViewById(R.id.v_top_alpha);
        v_top_alpha_line = findViewById(R.id.v_top_alpha_line);
        iv_gender = (GenderView) findViewById(R.id.iv_gender);
        levelView = (LevelView) findViewById(R.id.levelView);
        levelViewAnchor = (LevelView) findViewById(R.id.levelViewAnchor);
        contributionView = (ContributionSimpleView) findViewById(R.id.contributionView);
        tv_favnum = (TextView) findViewById(R.id.tv_favnum);
        tv_fannum = (TextView) findViewById(R.id.tv_fannum);
        tv_friendnum = (TextView) findViewById(R.id.tv_friendnum);
        fansLL = (LinearLayout) findViewById(R.id.fansLL);
        homeLL = (LinearLayout) findViewById(R.id.homeLL);
        friendLL = (LinearLayout) findViewById(R.id.friendLL);
        costLL = (LinearLayout) findViewById(R.id.costLL);

        personal_scrollview = (NestedScrollView) findViewById(R.id.personal_scrollview);
        bindMobileTip = (BindMobileTipView) findViewById(R.id.bindMobileTip);

        otoTogView = (OtoToggleView) findViewById(R.id.otoTogView);
        videoLL = (LinearLayout) findViewById(R.id.videoLL);

        guiZuImg = (GuiZuImgView) findViewById(R.id.guiZuImg);
        mTvVip = (TextView) findViewById(R.id.tv_go_vip);
        mTvShop = (TextView) findViewById(R.id.tv_go_shop);
        mTvProp = (TextView) findViewById(R.id.tv_go_prop);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        mBinding.mainBottomB.initViews(getApplication(), this);
        // Marks tab index 3 of the shared bottom bar as selected for this screen.
        mBinding.mainBottomB.select(3);
        TxtCache txtCache = TxtCache.getCache(getApplication());
        // Fills the user_haoma_pre format string with the number label held in TxtCache.
        mBinding.tvHaomapre.setText(String.format(getResources().getString(R.string.user_haoma_pre), txtCache.usernumber_name));
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        mBinding.mainBottomB.setListeners();
        // The edit icon uses goUserInfoActivity, which opens USERINFOACTIVITY for mUserId.
        mBinding.ivEdit.setOnClickListener(this::goUserInfoActivity);
        // Views handled by onClick are registered only when the layout contains them.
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
        // The follow-count block opens the user list for mUserId with pageTag "follows".
        mBinding.focusLL.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("USERID", mUserId);
            intent.putExtra("pageTag", "follows");
            toActivity("UsersListActivity", intent);
        });
        if (fansLL != null) {
            fansLL.setOnClickListener(this);
        }
        if (contributionView != null) {
            contributionView.setOnClickListener(this);
        }

        if (costLL != null) {
            costLL.setOnClickListener(this);
        }
        if (videoLL != null) {
            videoLL.setOnClickListener(this);
        }

        // Copies the displayed user number text to the clipboard and confirms it in a short toast.
        tv_number.setOnClickListener(v -> {
            String idText = tv_number.getText().toString();
            StringUtil.copyToClipBoard(context, idText);
            ToastManager.getInstance(App.getApp()).showToastShort("已复制" + idText);
        });

        if (bindMobileTip != null) {
            bindMobileTip.setListener(new BindMobileTipView.Listener() {
                @Override
                public void onClose() {
                    // Records the dismissal through LaunchCheck. onResumed asks
                    // LaunchCheck.needShowBindMobTip before calling checkStatus again.
                    LaunchCheck.closeShowBindMobTip(getApplication());
                }

                @Override
                public void onBindClick() {
                    RouterManager.getActivityRouter("BINDMOBILEACTIVITY").startActivity(PersonalActivity.this, null);
                }
            });
        }

        // Pull-to-refresh reruns both queries. The spinner is stopped in onUserInfoResult when the
        // user info arrives.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            refreshData();
        });

        // Refresh is enabled only while the scroll view sits at scrollY 0. A downward drag in the
        // middle of the content then scrolls instead of starting a refresh.
        personal_scrollview.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            boolean toEFresh = scrollY == 0;
            swipeRefreshLayout.setEnabled(toEFresh);
        });

        if (otoTogView != null) {
            otoTogView.setListener(new OtoToggleView.Listener() {

                @Override
                public void onToggleOTO(boolean ischeckd, String price) {
                    toggleOTO(ischeckd, price);
                }

                @Override
                public void onEditPrice() {
                    Intent intent = new Intent(PersonalActivity.this, Edit1v1priceActivity.class);
                    // Request code 8 is the one onActivityResult matches to read back the edited
                    // price.
                    startActivityForResult(intent, 8);
                }
            });
        }
        mTvVip.setOnClickListener(this);
        mTvProp.setOnClickListener(this);
        mTvShop.setOnClickListener(this);
        // Starting a live show first goes through checkIsAgent to choose single or normal mode.
        mBinding.tvGoPlay.setOnClickListener(v -> {
            checkIsAgent();
        });
        mBinding.history.setOnClickListener(v -> toActivity("BrowsingActivity"));
        mBinding.tvBalance.setOnClickListener(v -> toActivity("BALANCEACTIVITY"));
    }

    @Override
    protected void onLayoutShowed() {
        super.onLayoutShowed();
        // The header measurement is done here, after layout, because view positions read before
        // layout are not final.
        getTopAlphY();
    }

    /**
     * 获取头部渐变色的结束位置
     */
    private float getTopAlphY() {
        // The distance is computed only once. If either view is missing, it stays -1 and is tried
        // again on the next call. For example, a line top of 300 px and a gradient bottom of 120
        // px give 180.
        if (topAlphY < 0) {
            if (v_top_alpha_line != null && v_top_alpha != null) {
                topAlphY = DisplayUtil.getViewTopY(v_top_alpha_line) - DisplayUtil.getViewBottomY(v_top_alpha);
            }
        }
        return topAlphY;
    }


    @Override
    public void onClick(View v) {
        // The base class handles the click first, and then the id decides the route.
        super.onClick(v);
        Intent intent;
        switch (v.getId()) {
            // All three ids lead to the same edit-info screen.
            case R.id.infoRL:
            case R.id.iv_edit:
            case R.id.iv_edit_extra:
                RouterManager.getActivityRouter("EDITINFOACTIVITY").startActivity(this, null);
                break;

            case R.id.iv_setting:
                RouterManager.getActivityRouter("SETTINGACTIVITY").startActivity(this, null);
                break;
            case R.id.homeLL:
                intent = new Intent();
                intent.putExtra("USERID", mUserId);
                RouterManager.getActivityRouter("USERINFOACTIVITY").startActivity(PersonalActivity.this, intent);
                break;

            // Fans and friends open the same list screen and differ only in FRIENDINDEX, 0 for
            // fans and -1 for friends.
            case R.id.fansLL:
                intent = new Intent();
                intent.putExtra("USERID", mUserId);
                intent.putExtra("ROOMNUMBER", mUserInfo.usernumber);
                intent.putExtra("NICKNAME", mUserInfo.nickname);
                intent.putExtra("FRIENDINDEX", 0);
                RouterManager.getActivityRouter("FRIENDLISTACTIVITY").startActivity(this, intent);
                break;
            case R.id.friendLL:
                intent = new Intent();
                intent.putExtra("USERID", mUserId);
                intent.putExtra("ROOMNUMBER", mUserInfo.usernumber);
                intent.putExtra("NICKNAME", mUserInfo.nickname);
                intent.putExtra("FRIENDINDEX", -1);
                toActivity("FRIENDLISTACTIVITY", intent);
                break;

            case R.id.contributionView:
                // This guard keeps the click from doing anything if no user info has been loaded.
                if (mUserInfo == null) {
                    return;
                }
                intent = new Intent();
                intent.putExtra("USERID", mUserId);
                RouterManager.getActivityRouter("USERCONTRIBUTIONACTIVITY").startActivity(PersonalActivity.this, intent);
                break;

            case R.id.costLL:
                intent = new Intent();
                // Opens the balance records screen with RECORDRECEIVEINDEX 1.
                intent.putExtra("RECORDRECEIVEINDEX", 1);
                RouterManager.getActivityRouter("BALANCERECORDACTIVITY").startActivity(PersonalActivity.this, intent);
                break;

            // The video and photo entries open the same dynamic screen, differing only in title
            // and MODE value.
            case R.id.videoLL:
                intent = new Intent();
                intent.putExtra("TITLE", getResources().getString(R.string.personal_video_txt));
                intent.putExtra("MODE", 6);
                RouterManager.getActivityRouter("MYDYNAMICACTIVITY").startActivity(PersonalActivity.this, intent);
                break;

            case R.id.photoLL:
                intent = new Intent();
                intent.putExtra("TITLE", getResources().getString(R.string.personal_photo_txt));
                intent.putExtra("MODE", 5);
                RouterManager.getActivityRouter("MYDYNAMICACTIVITY").startActivity(PersonalActivity.this, intent);
                break;
            // The braces only scope each case. The break after them prevents fall-through into the
            // next case.
            case R.id.tv_go_vip: {
                RouterManager.getActivityRouter("GUIZUACTIVITY").startActivity(this, null);
            }
            break;
            case R.id.tv_go_shop: {
                goFunction("propmall");
            }
            break;
            case R.id.tv_go_prop: {
                goFunction("prop");
            }
            break;
            default:
                break;
        }
    }

    /**
     * Builds a FunctionItem carrying only a tag and lets PersonalFunctionHelper resolve it, the
     * same path goWallet and goShop use.
     */
    private void goFunction(String tag) {
        FunctionItem functionItem = new FunctionItem();
        functionItem.tag = tag;
        PersonalFunctionHelper.onItemClick(this, functionItem);
    }

    public void goUserInfoActivity(View view) {
        Intent intent = new Intent();
        intent.putExtra("USERID", mUserId);
        RouterManager.getActivityRouter("USERINFOACTIVITY").startActivity(PersonalActivity.this, intent);
    }


    @Override
    protected void onResumed() {
        super.onResumed();
        // The unread total comes back as a TotalUnReadData event and updates the badge on the
        // bottom bar.
        MessageHelper.startQueryUnread();
        // Refreshing on every resume means data changed on screens opened from here shows up on
        // return.
        refreshData();
        // The bind-mobile tip is rechecked only while LaunchCheck still says it should be shown.
        if (bindMobileTip != null) {
            if (LaunchCheck.needShowBindMobTip(getApplication())) {
                bindMobileTip.checkStatus();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The bottom bar is released before the base class tears the activity down.
        mBinding.mainBottomB.release();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTotalUnReadChanged(TotalUnReadData data) {
        mBinding.mainBottomB.setMsgUnRead(data.unread);
    }

    private void refreshData() {
        queryUserInfo();
        queryContribution();
    }

    private void queryUserInfo() {
        // The helper is created on first use and reused for later refreshes.
        if (userHelper == null) {
            userHelper = new UserHelper(this.getApplication());
        }
        userHelper.querySelfInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoResult(NotifyUserData notifyUserData) {
        // The event's user cache becomes the screen's data, the refresh spinner stops, and the
        // whole profile block is redrawn.
        mUserInfo = notifyUserData.userCache;
        swipeRefreshLayout.setRefreshing(false);
        showUserInfo();
    }

    private void showUserInfo() {
        // Nothing is drawn until user data exists. Later calls from onUserInfoResult fill the
        // views in.
        if (mUserInfo == null) {
            return;
        }
        // The avatar URL is built from the user id and the avatar update time.
        avatarView.setAvatarUrl(NetConfig.getAvatar(mUserInfo.userid, mUserInfo.update_avatar_time));
        avatarView.setGuiZuLevel(mUserInfo.guizhu);
        avatarView.setVip(mUserInfo.vip_util, mUserInfo.viplevel);
        avatarView.setLanV(mUserInfo.pass3, false);
        avatarView.setLotId(mUserInfo.avatar_frame);
        tv_number.setText(mUserInfo.usernumber);
        tv_name.setText(mUserInfo.nickname);
        guiZuImg.setGuiZuLevel(mUserInfo.guizhu);
        mBinding.tvBalance.setText(mUserInfo.balance);
        if (tv_name_top != null) {
            tv_name_top.setText(mUserInfo.nickname);
        }
        if (iv_gender != null) {
            iv_gender.setGender(mUserInfo.gender);
        }
        if (levelView != null) {
            levelView.setLevel(mUserInfo.rank_id);
        }
        if (levelViewAnchor != null) {
            levelViewAnchor.setLevel(mUserInfo.anchor_rank_id);
        }
        if (tv_fannum != null) {
            tv_fannum.setText(mUserInfo.fans_num);
        }
        if (tv_favnum != null) {
            tv_favnum.setText(mUserInfo.follow_num);
        }
        if (tv_friendnum != null) {
            tv_friendnum.setText(mUserInfo.haoyou_num);
        }


        if (otoTogView != null) {
            // The price is chosen in order: a just-set price, then the stored otoprice, then
            // defaultOTOPrice. For example, a stored "" with no just-set price shows "15".
            if (!StringUtil.isEmptyOrNull(justSetOtoPrice)) {
                mUserInfo.otoprice = justSetOtoPrice;
            }
            if (StringUtil.isEmptyOrNull(mUserInfo.otoprice)) {
                mUserInfo.otoprice = defaultOTOPrice;
            }
            otoTogView.setOtoStatus(mUserInfo.isotoon, mUserInfo.otoprice);
        }
    }

    private void queryContribution() {
        if (rankListHelper == null) {
            rankListHelper = new RankListHelper(this.getApplication());
        }
        // The result arrives later as a ZhuBoTotalContribution event handled by onRankListResult.
        rankListHelper.queryUserTotal3Contributions(0, 3, mUserId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRankListResult(ZhuBoTotalContribution data) {
        if (contributionView == null) {
            return;
        }
        // Results that arrive while the screen is not active are dropped. The next resume runs the
        // query again.
        if (!isActive) {
            return;
        }
        contributionView.setData(data.list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyDaoJuToShop(DaoJuToVipEvent event) {
        // Maps event tags to shop tabs: 0 to 0, 2 to 2, 4 to 3 and 5 to 4. Other tags do nothing
        // here, and tab 1 is reached through onMyZuoJiaToZuoJia.
        if (event.tag == 0) {
            Intent intent = new Intent();
            intent.putExtra("SHOPINDEX", 0);
            RouterManager.getActivityRouter("SHOPSINGLEACTIVITY").startActivity(PersonalActivity.this, intent);
        } else if (event.tag == 2) {
            Intent intent = new Intent();
            intent.putExtra("SHOPINDEX", 2);
            RouterManager.getActivityRouter("SHOPSINGLEACTIVITY").startActivity(PersonalActivity.this, intent);
        } else if (event.tag == 4) {
            Intent intent = new Intent();
            intent.putExtra("SHOPINDEX", 3);
            RouterManager.getActivityRouter("SHOPSINGLEACTIVITY").startActivity(PersonalActivity.this, intent);
        } else if (event.tag == 5) {
            Intent intent = new Intent();
            intent.putExtra("SHOPINDEX", 4);
            RouterManager.getActivityRouter("SHOPSINGLEACTIVITY").startActivity(PersonalActivity.this, intent);
        }
    }

    /**
     * 从我的座驾跳转到座驾商城
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyZuoJiaToZuoJia(MyZuoJiaToZuoJiaEvent event) {
        if (event.tag == 1) {
            Intent intent = new Intent();
            intent.putExtra("SHOPINDEX", 1);
            RouterManager.getActivityRouter("SHOPSINGLEACTIVITY").startActivity(PersonalActivity.this, intent);
        }
    }

    /**
     * 任务去开播
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskToLive(TaskToLiveEvent event) {
        if (event.tag == 0) {
            // Switches through the bottom bar to tab index 0. onTaskToDynamic uses index 1 the
            // same way.
            mBinding.mainBottomB.toActivityWithTag(0, null);
        }
    }

    /**
     * 任务去发动态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskToDynamic(TaskToDynamicEvent event) {
        if (event.tag == 0) {
            mBinding.mainBottomB.toActivityWithTag(1, null);
        }
    }

    /**
     * 从修改一对一价格页面跳转回来
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 8 is handled, and on that path data is read without a
        // null check. An empty PRICE is ignored. Otherwise one-to-one is switched on with the new
        // price.
        if (resultCode == RESULT_OK && requestCode == 8) {
            String price = data.getStringExtra("PRICE");
            if (!StringUtil.isEmptyOrNull(price)) {
                toggleOTO(true, price);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOtoNeedToggle(OtoStatusNeedToggleData event) {
        // Requests from elsewhere to change one-to-one use the same toggleOTO path as the toggle
        // view.
        toggleOTO(event.ison, event.price);
    }

    /**
     * 切换和设置一对一
     */
    private void toggleOTO(boolean ison, String newPrice) {
        if (switchStatusHelper == null) {
            switchStatusHelper = new SwitchStatusHelper(this.getApplication());
        }
        // An empty price is sent as defaultOTOPrice, so the switch call always receives a price.
        if (StringUtil.isEmptyOrNull(newPrice)) {
            newPrice = defaultOTOPrice;
        }
        // The outcome is delivered as a OneToOneData event to onOneToOneStatus.
        switchStatusHelper.toggleOneToOne(this, ison, newPrice);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOneToOneStatus(OneToOneData data) {
        // When the switch turns off, justSetOtoPrice keeps its earlier value. The toggle view then
        // still shows the last enabled price, while the cached otoprice takes data.price.
        mUserInfo.isotoon = data.isOn;
        if (data.isOn) {
            justSetOtoPrice = data.price;
        }
        mUserInfo.otoprice = data.price;
        // The updated state is saved to UserCache so other screens reading the cache see it.
        UserCache.getInstance().saveCache(mUserInfo);
        if (otoTogView != null) {
            otoTogView.setOtoStatus(mUserInfo.isotoon, justSetOtoPrice);
        }
    }

    /**
     * Opens the wallet through the shared function helper with the tag "account". goShop does the
     * same with "propmall".
     */
    public void goWallet(View view) {
        FunctionItem functionItem = new FunctionItem();
        functionItem.tag = "account";
        PersonalFunctionHelper.onItemClick(this, functionItem);
    }

    public void goShop(View view) {
        FunctionItem functionItem = new FunctionItem();
        functionItem.tag = "propmall";
        PersonalFunctionHelper.onItemClick(this, functionItem);
    }

    /**
     * Builds the live-start intent. STARTSHOWNOW is always set, MODE2 1 is added only for audio
     * anchors, TAGID comes from showercateid, and is_single_live comes from the caller.
     */
    private void onStartLive(boolean isSingleAnchor) {
        Intent intent = new Intent();
        UserCache userCache = UserCache.getInstance().getCache();
        intent.putExtra("STARTSHOWNOW", true);
        if (userCache != null) {
            if (userCache.isAudioAnchor()) {
                intent.putExtra("MODE2", 1);
            }
        }
        intent.putExtra("TAGID", userCache.showercateid);
        intent.putExtra("is_single_live", isSingleAnchor);
        toActivity("PLUSFUNCTIONACTIVITY", intent);
    }

    /**
     * Audio anchors start single-mode at once with no request. Everyone else waits for the
     * server's agent check.
     */
    private void checkIsAgent() {
        UserCache mUserCache = UserCache.getInstance().getCache();
        if (mUserCache.isAudioAnchor()) {
            onStartLive(true);
            return;
        }
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.add("token", mUserCache.token);
        // The query passes the token to the isagent endpoint. The result is applied to the UI
        // through runOnUiThread because the callback's thread is not assumed.
        HttpUtils.getInstance(App.getApp()).get(NetConfig.HOST + "v5/agent/isagent?", requestParam, new HttpListener() {

            @Override
            public void onException(CallMessage call, Throwable e) {
                super.onException(call, e);
            }

            @Override
            public void onHttpSuccess(CallMessage call, String responseString) {
                super.onHttpSuccess(call, responseString);
                try {
                    Gson gson = new Gson();
                    ResponseResult responseResult = gson.fromJson(responseString, ResponseResult.class);
                    // An api_code of "200" counts as an agent and starts normal mode. Otherwise
                    // single-live anchors start single mode, and anyone else sees the server's
                    // api_msg.
                    final boolean isAgentOk = responseResult.getApi_code().equals("200");
                    runOnUiThread(() -> {
                        if (isAgentOk) {
                            onStartLive(false);
                        } else {
                            if (mUserCache.isSingleLiveAnchor()) {
                                onStartLive(true);
                            }else {
                                showTip(responseResult.getApi_msg());
                            }
                        }
                    });
                } catch (Exception e) {
                    // A parse failure or a missing api_code ends here. The raw response and
                    // exception are logged and no screen is opened.
                    LogUtils.e(responseString + "\n" + e);
                }
            }
        });
    }
}
