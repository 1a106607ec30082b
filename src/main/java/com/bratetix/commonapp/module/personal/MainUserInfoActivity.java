/*
 * Shows a user profile in one of two modes: the signed-in user's own page, with edit, settings and
 * a side drawer of personal functions, or another user's page, with follow, chat, gift and paid
 * video or voice call actions. refreshData starts the queries through several helpers. Results
 * come back as EventBus events on the main thread, and each handler filters them by user id, by
 * this activity's hashCode or by isActive before it touches views. Nearly every view is
 * null-checked, so the code works whichever of them the layout contains. The collapsing app bar
 * decides which header views, cover snapshot and floating bottom bar are visible. A non-swipeable
 * banner pager holds one fragment per server-supplied tab, and a cover change goes through camera
 * or gallery, then crop, then upload.
 */
package com.bratetix.commonapp.module.personal;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.application.activity.BaseMainNoTitleActivity;
import com.bratetix.commonapp.cache.function.PersonalFunCache;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.dynamic.UserDyanmicListStatus;
import com.bratetix.commonapp.module.dynamic.user.UserBottomFragment;
import com.bratetix.commonapp.module.dynamic.user.UserDynamicFavVideoFragment;
import com.bratetix.commonapp.module.dynamic.user.UserDynamicFragment;
import com.bratetix.commonapp.module.dynamic.user.UserDynamicPicFragment;
import com.bratetix.commonapp.module.dynamic.user.UserDynamicVideoFragment;
import com.bratetix.commonapp.module.dynamic.user.UserInfoActivityCallBack;
import com.bratetix.commonapp.module.dynamic.user.UserInfoSubFragment;
import com.bratetix.commonapp.module.dynamic.user.UserLittleVideoFragment;
import com.bratetix.commonapp.module.dynamic.user.UserProfileFragment;
import com.bratetix.commonapp.module.dynamic.user.skill.UserSkillFragment;
import com.bratetix.commonapp.module.file.FileUpLoadHelper;
import com.bratetix.commonapp.module.gift.GiftListHelper;
import com.bratetix.commonapp.module.main.bottom.MainBottomView_B;
import com.bratetix.commonapp.module.message.TotalUnReadData;
import com.bratetix.commonapp.module.personalfunc.mydaoju.DaoJuToVipEvent;
import com.bratetix.commonapp.module.personalfunc.mydaoju.zuojia.MyZuoJiaToZuoJiaEvent;
import com.bratetix.commonapp.module.personalfunc.mytask.TaskToDynamicEvent;
import com.bratetix.commonapp.module.personalfunc.mytask.TaskToLiveEvent;
import com.bratetix.commonapp.module.rank.RankListHelper;
import com.bratetix.commonapp.module.rank.data.ZhuBoTotalContribution;
import com.bratetix.commonapp.module.room.RoomHelper;
import com.bratetix.commonapp.module.room.WatchLiveActivity;
import com.bratetix.commonapp.module.room.extra.pk.PKLevelData;
import com.bratetix.commonapp.module.user.FollowUserData;
import com.bratetix.commonapp.module.user.NotifyUserData;
import com.bratetix.commonapp.module.user.OtherUserData;
import com.bratetix.commonapp.module.user.UserBottomListSizeEvent;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.module.user.UserOtoInfoData;
import com.bratetix.commonapp.module.user.UserVideoVoiceData;
import com.bratetix.commonapp.module.user.UserVoiceViewShowEvent;
import com.bratetix.commonapp.module.user.activity.userbottomtag.ItemSelectData;
import com.bratetix.commonapp.module.user.activity.userbottomtag.UserBottomData;
import com.bratetix.commonapp.module.user.activity.userbottomtag.UserBottomListHelper;
import com.bratetix.commonapp.module.user.activity.userbottomtag.UserBottomTagView;
import com.bratetix.commonapp.module.user.activity.userbottomtag.UserBottomTagView_B;
import com.bratetix.commonapp.module.user.dialog.UserMoreDialog;
import com.bratetix.commonapp.module.user.fragment.UserGuardFragment;
import com.bratetix.commonapp.module.user.gift.InfoGiftListView;
import com.bratetix.commonapp.module.user.gift.UserGiftPhotoData;
import com.bratetix.commonapp.module.user.guard.InfoGuardListView;
import com.bratetix.commonapp.module.user.view.UserOnMicData;
import com.bratetix.commonapp.module.user.view.UserStatusData;
import com.bratetix.commonapp.module.userlist.roomuser.GuardListData;
import com.bratetix.commonapp.module.userlist.roomuser.RoomUserListHelper;
import com.bratetix.commonapp.module.yushang.user.fragment.UserProductFragment;
import com.bratetix.commonapp.module.yushang.user.fragment.UserYXTZhengShuFragment;
import com.bratetix.commonapp.module.yushang.user.fragment.UserYuChuanFragment;
import com.bratetix.commonapp.pojo.personalfunction.FunctionItem;
import com.bratetix.commonapp.pojo.user.OtoInfoResponse;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.pojo.user.bottomtag.UserBottomItem;
import com.bratetix.commonapp.pojo.user.pk.PKLevelInfo;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.activity.imagecrop.ImageCropActivity;
import com.bratetix.commonapp.widget.dialog.PhotoTypeDialog;
import com.bratetix.commonapp.widget.layout.AttrConstraintLayout;
import com.bratetix.commonapp.widget.view.live.GenderView;
import com.bratetix.commonapp.widget.view.live.StatusView;
import com.bratetix.commonapp.widget.view.number.NumTextView;
import com.bratetix.commonapp.widget.view.roomgift.RoomGiftRL;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.LevelView;
import com.bratetix.commonapp.widget.view.user.SummaryView;
import com.bratetix.commonapp.widget.view.user.UserRoleView;
import com.bratetix.commonapp.widget.view.user.contribution.ContributionSimpleView;
import com.bratetix.commonapp.widget.view.user.detail.FollowView;
import com.bratetix.commonapp.widget.view.user.detail.biaoqian.BiaoQianView;
import com.bratetix.commonapp.widget.view.user.detail.uservoice.UserVoiceView;
import com.bratetix.commonbase.adapter.base.BaseBannerFragmentAdapter;
import com.bratetix.commonbase.config.DIR;
import com.bratetix.commonbase.util.SysUtil;
import com.bratetix.commonbase.widget.view.MyRecyclerView;
import com.nineoldandroids.view.ViewHelper;
import com.permissionx.guolindev.PermissionX;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.DateUtil;
import lib.util.DisplayUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;
import lib.viewpager.banner.ConvenientBanner;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the app bar offset listener to drive the header and the pager listener to keep the
 * tag views in step. Clicks reach onClick because each view registers this activity as its click
 * listener.
 */
public class MainUserInfoActivity extends BaseMainNoTitleActivity implements AppBarLayout.OnOffsetChangedListener, ViewPager.OnPageChangeListener {

    private AppBarLayout appbar;
    private ImageView iv_edit;
    private ImageView iv_more;
    private ImageView iv_private;
    private PullLayout pullView;
    private AvatarView avatarView;
    private TextView tv_number;
    private TextView tv_name;
    private TextView tv_name_top;
    private GenderView iv_gender;
    private TextView tv_role;
    private UserRoleView iv_role;
    private LevelView levelView;
    private LevelView levelViewAnchor;
    private LinearLayout bottomFloatLL;
    private ImageView iv_follow;
    private ImageView iv_follow_topright;
    private ImageView iv_cover_edit;
    private TextView tv_follow;
    private TextView tv_private;
    private StatusView statusView;
    private FollowView userFollowView;
    private NumTextView tv_cost;
    private TextView tv_costtip;
    private TextView tv_favnum;
    private TextView tv_fannum;
    private TextView tv_friendnum;
    private SummaryView tv_sumary;
    private ImageView iv_mode_dynamic;
    private ImageView iv_mode_video;
    private ImageView iv_bg;
    private ContributionSimpleView contributionView;
    /**
     * Created lazily by whichever query runs first. The follow, report, block, on-mic and
     * live-status calls rely on queryUserInfo having created it already.
     */
    private UserHelper userHelper;
    /**
     * Cover path for iv_bg. It starts as the THISCOVER extra, is nulled whenever fresh user data
     * arrives, and is then rebuilt from the avatar in showImg.
     */
    private String mCover;
    /**
     * Null until the first OtherUserData for mUserId arrives. Most click handlers return early
     * while it is still null.
     */
    private User mUserInfo;
    /**
     * Call info from UserOtoInfoData. Both call buttons do nothing until it is set, and
     * showUserInfo reads its prices and status.
     */
    private OtoInfoResponse mOtoInfo;
    /**
     * Profile being shown. Every comparison with selfUserId switches between own-page and
     * other-user behaviour.
     */
    private String mUserId;
    private InfoGuardListView ugListView;
    private InfoGiftListView ugfitListView;
    private RoomUserListHelper roomUserListHelper;
    /**
     * FOLLOWSOURCE extra. It is passed only to followUser.
     */
    private String mFollowSource;
    private ConvenientBanner cb_bottom;
    private LinearLayout fansLL;
    private LinearLayout focusLL;
    private LinearLayout friendLL;
    /**
     * One callback instance shared by every bottom fragment. Fragments use it to hide or show the
     * floating bar while their lists scroll and to push a product count into both tag views.
     */
    private UserInfoActivityCallBack mCallBack;
    /**
     * Pager pages in tag order. It stays null until the tag list arrives, so code that indexes it
     * either null-checks it or runs inside a try.
     */
    private ArrayList<UserBottomFragment> mFragments;
    private ContentPagerAdapter mAdapter;
    private FollowView userFollowView_top;
    private RelativeLayout giftParentRL;
    private TextView tv_haomapre;
    private View view_top;
    private RelativeLayout ivbgRL;
    private UserMoreDialog mMoreDialog;
    private BiaoQianView biaoqianView;
    private AvatarView avatarView_top;
    /**
     * Path returned by the crop screen under request code 9. saveCover uploads it.
     */
    private String changedPath;
    private TextView tv_price;
    private LinearLayout bottom_btnLL;
    private LinearLayout sendgiftLL;
    private ImageView iv_voice_call;
    private View startcallLL;
    private View inviteOtoLL;
    private AttrConstraintLayout bottom_btnCL;
    private FileUpLoadHelper fileUpLoadHelper;
    /**
     * Selected page position. It is set by page selection, tag clicks and initBottomBanner, and
     * refreshBottom clamps it to the last page.
     */
    private int mIndex;
    private View ivbgLL;
    private View v_top_half_cover;
    private PhotoTypeDialog mPhotoTypeDialog;
    /**
     * Temp file path the camera writes to. It is kept so the request code 3 result can crop the
     * same file.
     */
    private String mTakePhoto;
    private RoomHelper roomHelper;
    private RankListHelper rankListHelper;
    private RoomGiftRL roomgiftRL;
    private View followhim_view;
    private View isshowView;
    /**
     * Room number from the last on-mic or status result. followhim_view opens this room, and an
     * empty value blocks that click.
     */
    private String userOnMicRoom;
    /**
     * Collapse threshold as a negative pixel offset. It is computed on first use from the header
     * image height.
     */
    private float changeTopOff = 0;
    private TextView tv_time_online;
    private TextView tv_distance;
    private TextView tv_success_rate;
    private TextView tv_price_num;
    private ImageView iv_top_draw;
    /**
     * True while the header is shown as a snapshot bitmap instead of the live ivbgRL.
     */
    private boolean isDrawTop = false;
    /**
     * Drawing-cache bitmap of ivbgRL while collapsed. releaseTopDraw recycles it.
     */
    private Bitmap mTopDrawBM;
    private ImageView iv_pklevel;
    private ViewGroup parentRL;
    private UserVoiceView userVoiceView;
    private TextView tv_price_des;
    private UserBottomTagView_B userBottomTagView_B;
    private UserBottomTagView userBottomTagView;
    private UserBottomListHelper homeTopListHelper;
    /**
     * Video call price string. showUserInfo fills it from mOtoInfo only while it is empty, or
     * overwrites it with the viewer's own cached price when the profile user is not verified.
     */
    private String mPrice;
    /**
     * Voice call price string. It follows the same rules as mPrice, using voice_money and
     * otovoiceprice.
     */
    private String mVoicePrice;
    /**
     * Tag list from the server. The size event updates listSize on these items in place.
     */
    private ArrayList<UserBottomItem> userBottomTags;
    /**
     * Set the first time the tag list is requested, so the tag list is queried at most once per
     * activity.
     */
    private boolean hasUserBottomTags = false;
    private LinearLayout shopageLL;
    private TextView tv_shopage;
    private PersonalFunctionHelper functionHelper;
    private ArrayList<FunctionItem> mFunctions;
    private MainBottomView_B mainBottomView_B;
    private TextView tv_setting_or_chat;
    /**
     * Signed-in user's id, read from UserCache in afterOnCreate.
     */
    private String selfUserId;
    /**
     * ISFROMCHAT extra. When true, the chat actions finish this screen instead of opening a new
     * chat.
     */
    private boolean isFromChat;
    private View contentRL;
    private FuncListViewHelper funcListViewHelper;
    private Toolbar toolbar;
    private TextView tv_edit;
    private DrawerLayout drawerLayout;
    private MyRecyclerView rv_list;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main_userinfo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // USERID may be absent; it then falls back to the signed-in user here, before onInitViews
        // compares it. ISFROMCHAT changes what the chat button does.
        mUserId = intent.getStringExtra("USERID");
        if (StringUtil.isEmptyOrNull(mUserId)) {
            mUserId = UserCache.getInstance().getCache().userid;
        }
        mFollowSource = intent.getStringExtra("FOLLOWSOURCE");
        mCover = intent.getStringExtra("THISCOVER");
        isFromChat = intent.getBooleanExtra("ISFROMCHAT", false);
    }

    /**
     * Decides own-page versus other-user layout, starts every data query, and sets up the gift
     * panel. Only when the toolbar ended up visible, which showMenuView does for the own profile,
     * it loads the function list and wires the drawer.
     */
    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // selfUserId must be read before the comparisons below and in the show* helpers, which all
        // compare mUserId against it.
        selfUserId = UserCache.getInstance().getCache().userid;
        if (StringUtil.isEmptyOrNull(mUserId)) {
            mUserId = selfUserId;
        }
        // The floating action bar (follow, chat and similar) is hidden on the user's own page, but
        // kept INVISIBLE rather than GONE, so it still takes up layout space.
        if (selfUserId.equals(mUserId)) {
            if (bottomFloatLL != null) {
                bottomFloatLL.setVisibility(View.INVISIBLE);
            }
        } else {
            if (bottomFloatLL != null) {
                bottomFloatLL.setVisibility(View.VISIBLE);
            }
        }
        showEditView();
        showMenuView();
        showSettingOrMsgView();

        // Fires the user-info, contribution and bottom-tag queries. Their results arrive later as
        // events.
        refreshData();
        if (roomgiftRL != null) {
            roomgiftRL.initView(this);
        }
        // The visibility check relies on showMenuView having run just above.
        if (toolbar != null && toolbar.getVisibility() == View.VISIBLE) {
            checkFunctions();

            initDrawerView();
        }
    }

    /**
     * Binds every view by id. Most of these ids exist only in some layouts, so later code
     * null-checks the fields instead of assuming them.
     */
    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_edit = findViewById(R.id.iv_edit);
        iv_more = findViewById(R.id.iv_more);
        appbar = findViewById(R.id.appbar);
        pullView = (PullLayout) findViewById(R.id.pullView);
        avatarView = findViewById(R.id.avatarView);
        avatarView_top = findViewById(R.id.avatarView_top);
        tv_number = findViewById(R.id.tv_number);
        tv_name = findViewById(R.id.tv_name);
        tv_name_top = findViewById(R.id.tv_name_top);
        iv_gender = findViewById(R.id.iv_gender);
        tv_role = findViewById(R.id.tv_role);
        levelView = findViewById(R.id.levelView);
        levelViewAnchor = findViewById(R.id.levelViewAnchor);
        statusView = findViewById(R.id.statusView);
        bottomFloatLL = findViewById(R.id.bottomFloatLL);
        tv_follow = findViewById(R.id.tv_follow);
        iv_follow = findViewById(R.id.iv_follow);
        tv_private = findViewById(R.id.tv_private);
        contributionView = findViewById(R.id.contributionView);
        tv_costtip = findViewById(R.id.tv_costtip);
        tv_cost = findViewById(R.id.tv_cost);
        tv_favnum = findViewById(R.id.tv_favnum);
        tv_fannum = findViewById(R.id.tv_fannum);
        tv_friendnum = findViewById(R.id.tv_friendnum);
        fansLL = findViewById(R.id.fansLL);
        focusLL = findViewById(R.id.focusLL);
        friendLL = findViewById(R.id.friendLL);
        iv_bg = findViewById(R.id.iv_bg);
        v_top_half_cover = findViewById(R.id.v_top_half_cover);
        ugListView = findViewById(R.id.ugListView);
        ugfitListView = findViewById(R.id.ugfitListView);
        tv_sumary = findViewById(R.id.tv_sumary);
        tv_haomapre = findViewById(R.id.tv_haomapre);
        iv_mode_dynamic = findViewById(R.id.iv_mode_dynamic);
        iv_mode_video = findViewById(R.id.iv_mode_video);
        userBottomTagView = (UserBottomTagView) findViewById(R.id.userBottomTagView);
        userBottomTagView_B = (UserBottomTagView_B) findViewById(R.id.userBottomTagView_B);
        cb_bottom = (ConvenientBanner) findViewById(R.id.cb_bottom);
        userFollowView = (FollowView) findViewById(R.id.userFollowView);
        userFollowView_top = (FollowView) findViewById(R.id.userFollowView_top);
        ivbgRL = (RelativeLayout) findViewById(R.id.ivbgRL);
        view_top = findViewById(R.id.view_top);
        iv_private = findViewById(R.id.iv_private);
        biaoqianView = (BiaoQianView) findViewById(R.id.biaoqianView);
        tv_price = (TextView) findViewById(R.id.tv_price);
        bottom_btnLL = (LinearLayout) findViewById(R.id.bottom_btnLL);
        bottom_btnCL = (AttrConstraintLayout) findViewById(R.id.bottom_btnCL);
        sendgiftLL = (LinearLayout) findViewById(R.id.sendgiftLL);
        iv_voice_call = (ImageView) findViewById(R.id.iv_voice_call);
        startcallLL = findViewById(R.id.startcallLL);
        inviteOtoLL = findViewById(R.id.inviteOtoLL);
        roomgiftRL = (RoomGiftRL) findViewById(R.id.roomgiftRL);
        giftParentRL = (RelativeLayout) findViewById(R.id.giftParentRL);
        isshowView = findViewById(R.id.isshowView);
        followhim_view = findViewById(R.id.followhim_view);
        iv_follow_topright = findViewById(R.id.iv_follow_topright);
        iv_cover_edit = findViewById(R.id.iv_cover_edit);
        tv_time_online = findViewById(R.id.tv_time_online);
        tv_distance = findViewById(R.id.tv_distance);
        tv_success_rate = findViewById(R.id.tv_success_rate);
        tv_price_num = findViewById(R.id.tv_price_num);
        tv_price_des = findViewById(R.id.tv_price_des);
        iv_top_draw = findViewById(R.id.iv_top_draw);
        iv_pklevel = findViewById(R.id.iv_pklevel);
        iv_role = findViewById(R.id.iv_role);
        shopageLL = findViewById(R.id.shopageLL);
        tv_shopage = findViewById(R.id.tv_shopage);
        contentRL = findViewById(R.id.contentRL);
        ivbgLL = findViewById(R.id.ivbgLL);
        parentRL = findViewById(R.id.parentRL);
        userVoiceView = findViewById(R.id.userVoiceView);
        tv_setting_or_chat = findViewById(R.id.tv_setting_or_chat);
        toolbar = findViewById(R.id.toolbar);
        rv_list = findViewById(R.id.rv_list);
        mainBottomView_B = (MainBottomView_B) findViewById(R.id.mainBottom_B);
        drawerLayout = findViewById(R.id.drawer_layout);
        tv_edit = findViewById(R.id.tv_edit);
    }

    /**
     * Fills format strings with names from TxtCache, configures the pull layout and banner, and
     * sizes the bottom button row.
     */
    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        String costtip = getResources().getString(R.string.user_cost_txt);
        TxtCache cache = TxtCache.getCache(getApplication());
        if (tv_costtip != null) {
            // The cost label format takes the balance currency name, for example a format of "%s
            // spent" with a currency name of "coins" gives "coins spent".
            tv_costtip.setText(String.format(costtip, cache.balance_name));
        }
        if (tv_haomapre != null) {
            tv_haomapre.setText(String.format(getResources().getString(R.string.user_haoma_pre), cache.usernumber_name));
        }
        // The pull layout is only used for the stretch effect and pull-to-refresh from the head:
        // no header view and no footer pull.
        pullView.setNeedHeader(false);
        pullView.setCanPullFoot(false);
        pullView.setDelayDist(150);
        // Swiping between bottom pages is disabled, so pages change only through tag clicks
        // (onTopItemClick) or programmatic setCurrentItem.
        cb_bottom.setCanScroll(false);

        if (iv_follow_topright != null) {
            // On the user's own page there is nothing to follow, so the top-right follow icon is
            // hidden.
            if (mUserId.equals(UserCache.getInstance().getCache().userid)) {
                iv_follow_topright.setVisibility(View.INVISIBLE);
            }
        }

        if (iv_cover_edit != null) {
            // Only the owner may change the cover, so the edit button is shown just for the own
            // page.
            if (mUserId.equals(UserCache.getInstance().getCache().userid)) {
                iv_cover_edit.setVisibility(View.VISIBLE);
            }
        }


        // Shows the THISCOVER extra right away, before user data arrives, because mUserInfo is
        // still null at this point.
        showImg();

        if (bottom_btnLL != null) {
            ViewGroup.LayoutParams params = bottom_btnLL.getLayoutParams();
            DisplayMetrics dm = DisplayUtil.getDisplayMetrics(this);
            // The bar gets 90% of screen width and a fixed aspect ratio. For example, 1080 px wide
            // gives 972 px and a height of (int)(972 * 0.2156) = 209 px.
            params.width = (int) (dm.widthPixels * 0.9f);
            params.height = (int) (params.width * 0.2156f);
            bottom_btnLL.setLayoutParams(params);
        }

        if (mainBottomView_B != null) {
            mainBottomView_B.initViews(getApplication(), this);
            // Marks the fourth bottom-nav entry as selected, the position this screen occupies in
            // that bar.
            mainBottomView_B.select(3);
        }

    }

    /**
     * Registers click handlers on whichever views exist, plus the gift, pull and pager listeners
     * and the fragment callback.
     */
    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // Offset changes drive header swapping, pull enabling and the floating bar in
        // onOffsetChanged.
        appbar.addOnOffsetChangedListener(this);
        if (iv_more != null) {
            iv_more.setOnClickListener(this);
        }
        if (iv_edit != null) {
            iv_edit.setOnClickListener(this);
        }
        if (tv_follow != null) {
            tv_follow.setOnClickListener(this);
        }
        if (iv_follow != null) {
            iv_follow.setOnClickListener(this);
        }
        if (iv_follow_topright != null) {
            iv_follow_topright.setOnClickListener(this);
        }
        if (iv_cover_edit != null) {
            iv_cover_edit.setOnClickListener(this);
        }
        if (tv_private != null) {
            tv_private.setOnClickListener(this);
        }
        if (userFollowView != null) {
            userFollowView.setOnClickListener(this);
        }
        if (userFollowView_top != null) {
            userFollowView_top.setOnClickListener(this);
        }
        if (fansLL != null) {
            fansLL.setOnClickListener(this);
        }
        if (friendLL != null) {
            friendLL.setOnClickListener(this);
        }
        if (focusLL != null) {
            focusLL.setOnClickListener(this);
        }
        if (contributionView != null) {
            contributionView.setOnClickListener(this);
        }
        if (iv_mode_video != null) {
            iv_mode_video.setOnClickListener(this);
        }
        if (iv_mode_dynamic != null) {
            iv_mode_dynamic.setOnClickListener(this);
        }
        if (iv_private != null) {
            iv_private.setOnClickListener(this);
        }
        if (startcallLL != null) {
            startcallLL.setOnClickListener(this);
        }
        if (inviteOtoLL != null) {
            inviteOtoLL.setOnClickListener(this);
        }
        if (sendgiftLL != null) {
            sendgiftLL.setOnClickListener(this);
        }
        if (iv_voice_call != null) {
            iv_voice_call.setOnClickListener(this);
        }
        if (giftParentRL != null) {
            giftParentRL.setOnClickListener(this);
        }
        if (ugfitListView != null) {
            ugfitListView.setOnClickListener(this);
        }

        if (isshowView != null) {
            isshowView.setOnClickListener(this);
        }
        if (followhim_view != null) {
            followhim_view.setOnClickListener(this);
        }

        if (roomgiftRL != null) {
            roomgiftRL.setListener(new RoomGiftRL.Listener() {
                @Override
                public void onSendGift(String toid, String tonick, String giftid, int count, int attach, String giftname, String giftpic) {
                    super.onSendGift(toid, tonick, giftid, count, attach, giftname, giftpic);
                    if (StringUtil.isEmptyOrNull(toid)) {
                        toid = mUserId;
                    }
                    sendGift(toid, giftid, String.valueOf(count));
                }
            });
        }

        pullView.setPullListener(new PullLayout.PullListener() {
            @Override
            public void onHeading(PullLayout pullToRefreshLayout) {
                refreshData();
            }

            @Override
            public void onPulling(float dist) {
                super.onPulling(dist);
                int h = iv_bg.getHeight();
                if (ivheight == 0) {
                    ivheight = h;
                } else {
                    if (ivheight > h) {
                        ivheight = h;
                    }
                }
                // Pivot at top centre makes the image grow downward and equally to both sides.
                iv_bg.setPivotY(0);
                iv_bg.setPivotX(iv_bg.getWidth() * 0.5f);

                // Scale is (height + drag) / height. For example, a 600 px image pulled 150 px
                // scales to 750 / 600 = 1.25 on both axes.
                iv_bg.setScaleY((ivheight + dist) / ivheight);
                iv_bg.setScaleX((ivheight + dist) / ivheight);

                // The half cover is scaled with the same pivot and factor so it stays aligned over
                // the image.
                if (v_top_half_cover != null) {
                    v_top_half_cover.setPivotY(0);
                    v_top_half_cover.setPivotX(iv_bg.getWidth() * 0.5f);

                    v_top_half_cover.setScaleY((ivheight + dist) / ivheight);
                    v_top_half_cover.setScaleX((ivheight + dist) / ivheight);
                }

            }

        });

        if (cb_bottom != null) {
            cb_bottom.setOnPageChangeListener(this);
        }

        mCallBack = new UserInfoActivityCallBack() {
            @Override
            public void onListScrolling() {
                // Fragments call this while a list scrolls. false means no auto-show timer, so the
                // bar stays hidden until onListStop.
                hideBottomFloat(false);
            }

            @Override
            public void onListStop() {
                showBottomFloat();
            }

            // Forwards a product count from a fragment to both tag-view variants.
            @Override
            public void onNotifyProductNum(String num) {
                if (userBottomTagView != null) {
                    userBottomTagView.notifyProductNum(num);
                }
                if (userBottomTagView_B != null) {
                    userBottomTagView_B.notifyProductNum(num);
                }
            }
        };

        if (tv_setting_or_chat != null) {
            tv_setting_or_chat.setOnClickListener(this);
        }

        if (mainBottomView_B != null) {
            mainBottomView_B.setListeners();
        }

        if (tv_edit != null) {
            tv_edit.setOnClickListener(this);
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTotalUnReadChanged(TotalUnReadData event) {
        if (mainBottomView_B != null) {
            mainBottomView_B.setMsgUnRead(event.unread);
        }
    }

    /**
     * The edit icon appears only on the user's own page. It is also re-run from onOffsetChanged to
     * restore the icon after the header expands.
     */
    private void showEditView() {
        if (iv_edit == null) {
            return;
        }
        if (mUserId.equals(selfUserId)) {
            iv_edit.setVisibility(View.VISIBLE);
        } else {
            iv_edit.setVisibility(View.GONE);
        }
    }

    /**
     * The toolbar holding the drawer toggle is visible only on the own page. onOffsetChanged hides
     * it while collapsed and calls this again to restore it.
     */
    private void showMenuView() {
        if (toolbar == null) {
            return;
        }
        if (mUserId.equals(selfUserId)) {
            toolbar.setVisibility(View.VISIBLE);
        } else {
            toolbar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * One button reads as settings on the own page and as message on another user's page. onClick
     * checks the same condition to pick the action.
     */
    private void showSettingOrMsgView() {
        if (tv_setting_or_chat == null) {
            return;
        }
        if (mUserId.equals(selfUserId)) {
            tv_setting_or_chat.setText(getText(R.string.userinfo_setting_txt));
        } else {
            tv_setting_or_chat.setText(getText(R.string.userinfo_message_txt));
        }
    }

    /**
     * Makes the toolbar the action bar and ties it to a right-side (END) drawer holding the
     * function list.
     */
    private void initDrawerView() {
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        // The 0, 0 string resources mean no accessibility descriptions are supplied for open and
        // close.
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, 0, 0);
        drawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();
        // A transparent shape replaces the default hamburger, so the navigation area stays
        // clickable but draws nothing.
        toolbar.setNavigationIcon(R.drawable.shape_transparent);

        // 点击导航图标开关右侧菜单
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawerLayout.isDrawerOpen(Gravity.END)) {

                    drawerLayout.closeDrawers();
                } else {
                    drawerLayout.openDrawer(Gravity.END);
                }
            }
        });

// 可以设置 蒙层的颜色
        drawerLayout.setScrimColor(getResources().getColor(R.color.common_half_trans));

        // Slides the main content left as the drawer opens. For example, an 800 px drawer at
        // slideOffset 0.5 moves the content by -400 px, so the content appears pushed aside rather
        // than covered.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                // Child 0 of the DrawerLayout is taken to be the main content view.
                View mContent = drawerLayout.getChildAt(0);
                //设置主视图的动画效果
                ViewHelper.setTranslationX(mContent, -drawerView.getMeasuredWidth() * slideOffset);
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (ivbgLL != null && contentRL != null && parentRL != null) {
            // Fully expanded puts the cover layer on top. Any collapse puts the content layer
            // above it.
            if (verticalOffset == 0) {
                parentRL.bringChildToFront(ivbgLL);
            } else {
                parentRL.bringChildToFront(contentRL);
            }
        }
        // Pull-to-refresh only works when fully expanded. Otherwise a pull would fight the app bar
        // scroll.
        if (verticalOffset == 0) {
            pullView.setCanPullHead(true);
        } else {
            pullView.setCanPullHead(false);
        }
        // The threshold is computed once. For example, a 300 px header image gives -300, and the
        // compact header appears at offset -300 or lower. If the dimension resolves to 0, the
        // field stays 0, is recomputed on every call, and offset 0 already counts as collapsed.
        if (changeTopOff == 0) {
            changeTopOff = -getResources().getDimensionPixelOffset(R.dimen.dimen_userdetail_img_h);
        }

        if (view_top != null) {
            // When collapsed past the threshold, the compact top bar replaces the edit icon and
            // toolbar. Back above the threshold, showEditView and showMenuView restore them
            // according to own-page rules rather than to their previous state.
            if (verticalOffset <= changeTopOff) {
                view_top.setVisibility(View.VISIBLE);
                if (iv_edit != null && iv_edit.getVisibility() == View.VISIBLE) {
                    iv_edit.setVisibility(View.GONE);
                }
                if (toolbar != null && toolbar.getVisibility() == View.VISIBLE) {
                    toolbar.setVisibility(View.GONE);
                }
            } else {
                view_top.setVisibility(View.INVISIBLE);
                showEditView();
                showMenuView();
            }
        }

        if (avatarView_top != null) {
            if (verticalOffset <= changeTopOff) {
                avatarView_top.setVisibility(View.VISIBLE);
            } else {
                avatarView_top.setVisibility(View.INVISIBLE);
            }
        }
        if (userFollowView_top != null) {
            if (verticalOffset <= changeTopOff) {
                userFollowView_top.setVisibility(View.VISIBLE);
            } else {
                userFollowView_top.setVisibility(View.INVISIBLE);
            }
        }
        if (tv_name_top != null) {
            if (verticalOffset <= changeTopOff) {
                tv_name_top.setVisibility(View.VISIBLE);
            } else {
                tv_name_top.setVisibility(View.INVISIBLE);
            }
        }
        // Any scroll away from fully expanded hides the floating bar with auto-show. Each further
        // offset change reposts the timer, so the bar comes back about 500 ms after scrolling
        // stops, or at once on reaching offset 0.
        if (getBottomFloatView() != null) {
            if (verticalOffset == 0) {
                showBottomFloat();
            } else {
                hideBottomFloat(true);
            }
        }

        // Swaps the live header for a static snapshot while collapsed.
        showTopDraw(verticalOffset);

    }

    /**
     * Layouts use either the LinearLayout or the constraint-layout bottom bar. The LinearLayout
     * wins when both exist, and null means neither, which turns the hide and show code into
     * no-ops.
     */
    private View getBottomFloatView() {
        if (bottomFloatLL != null) {
            return bottomFloatLL;
        }
        if (bottom_btnCL != null) {
            return bottom_btnCL;
        }
        return null;
    }

    /**
     * On the first nonzero offset, captures ivbgRL into a bitmap shown in iv_top_draw and hides
     * ivbgRL. isDrawTop makes the capture happen only once per collapse, and returning to offset 0
     * undoes it.
     */
    private void showTopDraw(int verticalOffset) {
        if (iv_top_draw == null) {
            return;
        }
        if (ivbgRL == null) {
            return;
        }
        if (verticalOffset == 0) {
            if (isDrawTop) {
                isDrawTop = false;
                // The ImageView drops the bitmap before releaseTopDraw recycles it, so the view
                // never draws a recycled bitmap.
                iv_top_draw.setImageBitmap(null);
                releaseTopDraw();
                iv_top_draw.setVisibility(View.INVISIBLE);
                ivbgRL.setVisibility(View.VISIBLE);
            }
            return;
        }
        if (isDrawTop) {
            return;
        }
        isDrawTop = true;
        // Uses the view drawing cache without high quality. The bitmap belongs to the cache, which
        // releaseTopDraw destroys.
        ivbgRL.setDrawingCacheEnabled(true);
        ivbgRL.buildDrawingCache(false);
        mTopDrawBM = ivbgRL.getDrawingCache(false);
        iv_top_draw.setImageBitmap(mTopDrawBM);
        iv_top_draw.setVisibility(View.VISIBLE);
        ivbgRL.setVisibility(View.INVISIBLE);


    }

    /**
     * Safe to call repeatedly: it recycles only a bitmap that is not already recycled and clears
     * the reference. It also runs from onDestroy.
     */
    private void releaseTopDraw() {
        if (mTopDrawBM != null) {
            if (!mTopDrawBM.isRecycled()) {
                mTopDrawBM.recycle();
            }
            mTopDrawBM = null;
        }
        if (ivbgRL != null) {
            ivbgRL.destroyDrawingCache();
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_edit: {
                RouterManager.getActivityRouter("EDITINFOACTIVITY").startActivity(this, null);
            }
            break;
            case R.id.iv_more: {
                showMoreDialog();
            }
            break;
            // All five follow controls share one toggle. Whether it follows or unfollows depends
            // on the current mUserInfo.isFollow().
            case R.id.tv_follow:
            case R.id.iv_follow_topright:
            case R.id.iv_follow:
            case R.id.userFollowView:
            case R.id.userFollowView_top: {
                followClick();
            }
            break;
            case R.id.contributionView: {
                if (mUserInfo == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("USERID", mUserId);
                RouterManager.getActivityRouter("USERCONTRIBUTIONACTIVITY").startActivity(this, intent);
            }
            break;
            case R.id.tv_private:
            case R.id.iv_private: {
                goChat();

            }
            break;
            case R.id.startcallLL: {
                startVideoCall();
            }
            break;
            case R.id.inviteOtoLL: {
                sendOtoInvite(false);
            }
            break;
            // Opens the gift panel: the dim parent becomes visible and the panel slides to y 0
            // over 150 ms.
            case R.id.sendgiftLL: {
                if (mUserInfo == null) {
                    return;
                }
                giftParentRL.setVisibility(View.VISIBLE);
                roomgiftRL.animateGiftY(0, 150);
            }
            break;
            case R.id.iv_voice_call: {
                startVoiceCall();
            }
            break;
            // Tapping the dim area closes the gift panel by sliding it down by its own height,
            // then the parent stays invisible.
            case R.id.giftParentRL: {
                giftParentRL.setVisibility(View.INVISIBLE);
                roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), 150);
            }
            break;
            // The three list screens share one route and differ only by FRIENDINDEX: 0 for fans, 1
            // for follows, -1 for friends.
            case R.id.fansLL: {
                if (mUserInfo == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("USERID", mUserId);
                intent.putExtra("ROOMNUMBER", mUserInfo.haoma);
                intent.putExtra("NICKNAME", mUserInfo.nickname);
                intent.putExtra("FRIENDINDEX", 0);
                RouterManager.getActivityRouter("FRIENDLISTACTIVITY").startActivity(this, intent);
            }
            break;
            case R.id.focusLL: {
                if (mUserInfo == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("USERID", mUserId);
                intent.putExtra("ROOMNUMBER", mUserInfo.haoma);
                intent.putExtra("NICKNAME", mUserInfo.nickname);
                intent.putExtra("FRIENDINDEX", 1);
                RouterManager.getActivityRouter("FRIENDLISTACTIVITY").startActivity(this, intent);
            }
            break;
            case R.id.friendLL: {
                if (mUserInfo == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("USERID", mUserId);
                intent.putExtra("ROOMNUMBER", mUserInfo.haoma);
                intent.putExtra("NICKNAME", mUserInfo.nickname);
                intent.putExtra("FRIENDINDEX", -1);
                RouterManager.getActivityRouter("FRIENDLISTACTIVITY").startActivity(this, intent);
            }
            break;
            // Opens the user's live room using haoma as the room number and live_banner as the
            // cover.
            case R.id.isshowView: {
                if (mUserInfo == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("ROOMNUMBER", mUserInfo.haoma);
                intent.putExtra("THISCOVER", mUserInfo.live_banner);
                WatchLiveActivity.startFrom(this, intent);
            }
            break;
            // Joins the room where the user is on mic. The room comes from the last status result.
            case R.id.followhim_view: {
                if (StringUtil.isEmptyOrNull(userOnMicRoom)) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("ROOMNUMBER", userOnMicRoom);
                WatchLiveActivity.startFrom(this, intent);
            }
            break;
            case R.id.iv_cover_edit: {
                chooseCoverPhotoType();
            }
            break;
            // Mirrors showSettingOrMsgView: settings on the own page, chat otherwise.
            case R.id.tv_setting_or_chat: {
                if (mUserId.equals(selfUserId)) {
                    RouterManager.getActivityRouter("SETTINGACTIVITY").startActivity(this, null);
                } else {
                    goChat();
                }

            }
            break;
            case R.id.ugfitListView: {
                Intent intent = new Intent();
                intent.putExtra("USERID", mUserId);
                RouterManager.getActivityRouter("USERGIFTLISTACTIVITY").startActivity(this, intent);
            }
            break;
            case R.id.tv_edit: {
                RouterManager.getActivityRouter("EDITINFOACTIVITY").startActivity(this, null);
            }
            break;
        }
    }

    /**
     * Opens a chat with the profile user. When this screen was opened from a chat, finishing
     * returns to that chat instead of stacking a new one. Self-chat shows a toast.
     */
    private void goChat() {
        if (isFromChat) {
            finish();
            return;
        }
        if (mUserInfo == null) {
            return;
        }
        if (mUserId.equals(UserCache.getInstance().getCache().userid)) {
            showToastShort(getResources().getString(R.string.private_self_tip));
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("USERID", mUserId);
        intent.putExtra("NICKNAME", mUserInfo.nickname);
        RouterManager.getActivityRouter("CHATACTIVITY").startActivity(this, intent);
    }

    /**
     * Starts a paid one-to-one video call through WatchLiveActivity. It needs both user and call
     * info, refuses self-calls, and checks that the cached balance covers mPrice.
     */
    private void startVideoCall() {
        if (mUserInfo == null) {
            return;
        }
        if (mOtoInfo == null) {
            return;
        }
        if (mUserId.equals(UserCache.getInstance().getCache().userid)) {
            showToastShort(getResources().getString(R.string.OTO_tip_7));
            return;
        }
        try {
            // Any unparsable value, including a null balance or mPrice, counts as insufficient
            // balance. For example, balance "50" with price "60" also shows the
            // insufficient-balance toast.
            long balance = Long.parseLong(UserCache.getInstance().getCache().balance);
            long otoBalance = Long.parseLong(mPrice);
            if (balance < otoBalance) {
                showToastLong(getResources().getString(R.string.OTO_tip_6));
                return;
            }
        } catch (NumberFormatException e) {
            showToastLong(getResources().getString(R.string.OTO_tip_6));
            return;
        }
        Intent intent = new Intent();
        // PRICE is display text: the price followed directly by the currency name.
        intent.putExtra("PRICE", mPrice + TxtCache.getCache(getApplication()).balance_name);
        intent.putExtra("USERINFO", mUserInfo);
        intent.putExtra("MODE2", WatchLiveActivity.MODE2_1V1);
        intent.putExtra("ROOMNUMBER", mUserInfo.haoma);
        WatchLiveActivity.startFrom(this, intent);
        overridePendingTransition(R.anim.activity_in_alpha, R.anim.activity_out_alpha);
    }

    /**
     * Same flow as startVideoCall but priced by mVoicePrice, with its own self-call message and
     * the ONLYVOICE flag set.
     */
    private void startVoiceCall() {
        if (mUserInfo == null) {
            return;
        }
        if (mOtoInfo == null) {
            return;
        }
        if (mUserId.equals(UserCache.getInstance().getCache().userid)) {
            showToastShort(getResources().getString(R.string.OTO_tip_8));
            return;
        }
        try {
            long balance = Long.parseLong(UserCache.getInstance().getCache().balance);
            long otoBalance = Long.parseLong(mVoicePrice);
            if (balance < otoBalance) {
                showToastLong(getResources().getString(R.string.OTO_tip_6));
                return;
            }
        } catch (NumberFormatException e) {
            showToastLong(getResources().getString(R.string.OTO_tip_6));
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("PRICE", mVoicePrice + TxtCache.getCache(getApplication()).balance_name);
        intent.putExtra("USERINFO", mUserInfo);
        intent.putExtra("MODE2", WatchLiveActivity.MODE2_1V1);
        intent.putExtra("ROOMNUMBER", mUserInfo.haoma);
        intent.putExtra("ONLYVOICE", true);//仅语音聊天
        WatchLiveActivity.startFrom(this, intent);
        overridePendingTransition(R.anim.activity_in_alpha, R.anim.activity_out_alpha);
    }

    /**
     * Sends a call invite to the profile user. The user interface only calls it with video, not
     * voice-only.
     */
    private void sendOtoInvite(boolean onlyVoice) {
        if (userHelper == null) {
            userHelper = new UserHelper(getApplication());
        }
        userHelper.sendOtoInvite(this, mUserId, onlyVoice);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mIndex = position;
        if (mFragments != null) {
            mFragments.get(position).setSelected();
        }
        if (userBottomTagView != null) {
            userBottomTagView.selected(position);
        }
        if (userBottomTagView_B != null) {
            userBottomTagView_B.selected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Passes the user to the voice view. The recording itself arrives later through onVoiceResult.
     */
    private void showUserVoiceInfo() {
        if (userVoiceView != null) {
            if (mUserInfo != null) {
                userVoiceView.setUser(mUserInfo);
            }
        }
    }

    private void queryVoiceInfo() {
        if (userHelper == null) {
            userHelper = new UserHelper(getApplication());
        }
        userHelper.queryUserVideoVoice(mUserId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoiceResult(UserVideoVoiceData event) {
        if (event.userid.equals(mUserId)) {
            if (event.data != null) {
                if (userVoiceView != null) {
                    userVoiceView.setVoiceInfo(mUserId, event.data.record);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserVoiceViewShowEvent(UserVoiceViewShowEvent event) {

    }

    /**
     * Stops voice playback whenever the screen leaves the foreground. onDestroy releases it again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (userVoiceView != null) {
            userVoiceView.release();
        }

    }

    @Override
    protected void onDestroy() {
        if (roomgiftRL != null) {
            roomgiftRL.release();
        }
        if (userVoiceView != null) {
            userVoiceView.release();
        }
        releaseTopDraw();
        if (mainBottomView_B != null) {
            mainBottomView_B.release();
        }
        super.onDestroy();
    }

    /**
     * Runs only in layouts that have the follow-him view but no live-show view. Layouts with both
     * use checkUserLiveStatus instead.
     */
    private void checkUserOnMic() {
        if (followhim_view != null && isshowView == null) {
            userHelper.queryUserOnMic(mUserId);
        }

    }

    /**
     * Layouts with both views get the combined live and on-mic status from onUserStatusResult.
     */
    private void checkUserLiveStatus() {
        if (followhim_view != null && isshowView != null) {
            userHelper.queryUserLiveStatus(mUserId);
        }
    }

    /**
     * Requests PK level info for the user. The answer arrives as PKLevelData.
     */
    private void queryPKLevel() {
        if (iv_pklevel != null) {
            PKLevelInfo info = null;
            userHelper.queryUserPKInfo(mUserId, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserOnMicResult(UserOnMicData event) {
        if (event.userid.equals(mUserId)) {
            userOnMicRoom = null;
            if (event.info != null) {
                userOnMicRoom = event.info.roomnumber;
            }

            if (StringUtil.isEmptyOrNull(userOnMicRoom)) { // 不在麦上
                followhim_view.setVisibility(View.INVISIBLE);
            } else {
                followhim_view.setVisibility(View.VISIBLE);
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserStatusResult(UserStatusData event) {
        if (event.userid.equals(mUserId)) {
            userOnMicRoom = null;
            if (event.status != null) {
                userOnMicRoom = event.status.roomnumber;
            }
            // userOnMicRoom was already cleared above, so a null status also disables follow-him
            // clicks.
            if (event.status == null) {
                return;
            }
            if (event.status.isLiving()) {
                isshowView.setVisibility(View.VISIBLE);
                followhim_view.setVisibility(View.INVISIBLE);
            } else if (event.status.isOnMic()) {
                if (StringUtil.isEmptyOrNull(userOnMicRoom)) { // 不在麦上
                    followhim_view.setVisibility(View.INVISIBLE);
                } else {
                    followhim_view.setVisibility(View.VISIBLE);
                }
                isshowView.setVisibility(View.INVISIBLE);
            }


        }
    }

    /**
     * The dialog and its listener are built once and reused. Report and block both act on mUserId.
     */
    private void showMoreDialog() {
        if (mUserInfo == null) {
            return;
        }
        if (mMoreDialog == null) {
            mMoreDialog = new UserMoreDialog(this);
            mMoreDialog.setListener(new UserMoreDialog.Listener() {
                @Override
                public void onReport() {
                    userHelper.reportPerson(MainUserInfoActivity.this, mUserId);
                }

                @Override
                public void onBlack() {
                    userHelper.laHeiPerson(MainUserInfoActivity.this, mUserId);
                }
            });
        }
        mMoreDialog.show();
    }

    /**
     * queryUserInfo must run first because it creates userHelper, which the other user queries
     * depend on.
     */
    private void refreshData() {
        queryUserInfo();
        queryContribution();
        refreshBottom();
    }

    /**
     * Returns false on the first call after sending the tag-list query, and true on every later
     * call. So the first refresh only asks for tags, and later refreshes reload the current page.
     */
    private boolean checkQueryBottom() {
        if (hasUserBottomTags) {
            return true;
        }
        hasUserBottomTags = true;
        queryBottomTagList();
        return false;
    }

    /**
     * Reloads only the current page. If mIndex is past the end, for example 5 with three pages, it
     * reloads page 2. A null or empty page list throws inside the try, and the catch swallows the
     * exception, so nothing is refreshed.
     */
    private void refreshBottom() {
        if (!checkQueryBottom()) {
            return;
        }
        try {
            if (mIndex > mFragments.size() - 1) {
                mFragments.get(mFragments.size() - 1).refreshData();
            } else {
                mFragments.get(mIndex).refreshData();
            }
        } catch (Exception e) {

        }
    }

    private void queryUserInfo() {
        if (userHelper == null) {
            userHelper = new UserHelper(getApplication());
        }
        // Tags the request with this activity's hashCode, so onUserInfoResult and onOtoInfoResult
        // can drop answers meant for other screens using the same helper events.
        userHelper.setCallBackCode(hashCode());
        userHelper.queryOtherInfoWithId(mUserId);

        if (statusView != null) {
            // Call status is fetched only when a status view exists to show it.
            userHelper.queryUserOtoStatus(mUserId);
        }

        checkUserOnMic();

        checkUserLiveStatus();

        queryPKLevel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoResult(OtherUserData event) {
        if (event.hashCode != hashCode()) {
            return;
        }
        if (mUserId.equals(event.userid)) {
            mCover = null;
            if (iv_bg != null) {
                // Clears whatever ImageUtil tagged on iv_bg before a new image URL is loaded into
                // it.
                ImageUtil.clearTag(iv_bg);
            }
            mUserInfo = event.user;
            showUserInfo();
            // Requests the tag list if it has not been requested yet. When it has, this does
            // nothing and does not refresh the bottom page.
            checkQueryBottom();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoResult(PKLevelData event) {
        if (!isActive) {
            return;
        }
        if (mUserId.equals(event.userid) && iv_pklevel != null) {
            PKLevelInfo info = event.pkLevelInfo;
            if (info == null || StringUtil.isEmptyOrNull(info.level)) {
                iv_pklevel.setVisibility(View.GONE);
            } else {
                iv_pklevel.setVisibility(View.VISIBLE);
                String imgurl = NetConfig.getImageUrl(info.level_img);
                ImageUtil.showUrl(this, iv_pklevel, imgurl);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoResult(NotifyUserData event) {
        if (!isActive) {
            return;
        }

        if (mUserId.equals(event.userCache.userid)) {
            if (mUserInfo == null) {
                return;
            }
            mCover = null;
            if (iv_bg != null) {
                ImageUtil.clearTag(iv_bg);
            }
            mUserInfo.live_banner = event.userCache.live_banner;
            showImg();
        }

    }

    /**
     * Smallest header image height seen during pulls. It is the base for the stretch scale in
     * onPulling.
     */
    private float ivheight;

    /**
     * Uses the intent cover when there is one. Otherwise, once user data exists, it falls back to
     * the avatar URL built from id and update_avatar_time. With neither, iv_bg is left untouched.
     */
    private void showImg() {
        if (mUserInfo != null && StringUtil.isEmptyOrNull(mCover)) {
            mCover = NetConfig.getAvatar(mUserInfo.id, mUserInfo.update_avatar_time);
        }

        if (!StringUtil.isEmptyOrNull(mCover)) {
            ImageUtil.showUrl(this, iv_bg, NetConfig.getImageUrl(mCover));
        }
    }

    /**
     * Pushes the whole user model into every view that exists. It is re-run after user info, call
     * info and follow changes, so each step must tolerate running several times.
     */
    private void showUserInfo() {
        if (mUserInfo == null) {
            return;
        }
        // Call-info prices fill in only when still empty. A later UserOtoInfoData with a different
        // price does not change an already set mPrice.
        if (mOtoInfo != null) {
            if (StringUtil.isEmptyOrNull(mPrice)) {
                mPrice = mOtoInfo.money;
            }
            if (StringUtil.isEmptyOrNull(mVoicePrice)) {
                mVoicePrice = mOtoInfo.voice_money;
            }
        }
        // For an unverified profile user, prices are always replaced by the viewer's own cached
        // prices, whatever the call info said.
        if (!mUserInfo.isVerified()) {// 不是主播
            mPrice = UserCache.getInstance().getCache().otoprice;
            mVoicePrice = UserCache.getInstance().getCache().otovoiceprice;
        }
        if (tv_price != null) {
            // For example, price "30" and currency name "coins" fill the two placeholders of the
            // price format in that order.
            tv_price.setText(String.format(getResources().getString(R.string.OTO_txt_price_format), mPrice, TxtCache.getCache(App.getApp()).balance_name));
        }
        if (tv_price_num != null) {
            tv_price_num.setText(mPrice);
        }
        if (tv_price_des != null) {
            tv_price_des.setText(String.format(getResources().getString(R.string.userinfo_price_des), TxtCache.getCache(App.getApp()).balance_name));
        }
        showImg();

        if (avatarView != null) {
            avatarView.setAvatarUrl(NetConfig.getAvatar(mUserInfo.id, mUserInfo.update_avatar_time));
            avatarView.setGuiZuLevel(mUserInfo.guizhu);
            avatarView.setVip(mUserInfo.vip_util, mUserInfo.viplevel);
        }

        if (avatarView_top != null) {
            avatarView_top.setAvatarUrl(NetConfig.getAvatar(mUserInfo.id, mUserInfo.update_avatar_time));
            avatarView_top.setGuiZuLevel(mUserInfo.guizhu);
            avatarView_top.setVip(mUserInfo.vip_util, mUserInfo.viplevel);
        }

        if (tv_number != null) {
            tv_number.setText(mUserInfo.haoma);
        }
        tv_name.setText(mUserInfo.nickname);
        if (tv_name_top != null) {
            tv_name_top.setText(mUserInfo.nickname);
        }
        if (iv_gender != null) {
            iv_gender.setGender(mUserInfo.gender);
        }
        if (tv_role != null) {
            if (StringUtil.isEmptyOrNull(mUserInfo.role)) {
                tv_role.setVisibility(View.GONE);
            } else {
                tv_role.setVisibility(View.VISIBLE);
                tv_role.setText(mUserInfo.role);
            }
        }
        if (levelView != null) {
            levelView.setLevel(mUserInfo.rank_id);
        }
        if (levelViewAnchor != null) {
            levelViewAnchor.setLevel(mUserInfo.anchor_rank_id);
        }
        if (userFollowView != null) {
            userFollowView.setVisibility(View.VISIBLE);

            // When the follow view exists, the edit text is hidden, so the follow control takes
            // that slot.
            userFollowView.setData(mUserInfo.isFollow());
            if (tv_edit != null) {
                tv_edit.setVisibility(View.INVISIBLE);
            }
        }
        if (userFollowView_top != null) {

            userFollowView_top.setData(mUserInfo.isFollow());
        }
        // Text and icon follow controls are updated together so all variants show the same follow
        // state.
        if (mUserInfo.isFollow()) {
            if (tv_follow != null) {
                tv_follow.setText(getResources().getString(R.string.user_follow_on));
            }
            if (iv_follow_topright != null) {
                iv_follow_topright.setImageResource(R.drawable.userdetail_follow_on);
            }
            if (iv_follow != null) {
                iv_follow.setImageResource(R.drawable.userdetail_follow_on);
            }
        } else {
            if (tv_follow != null) {
                tv_follow.setText(getResources().getString(R.string.user_follow_no));
            }
            if (iv_follow_topright != null) {
                iv_follow_topright.setImageResource(R.drawable.userdetail_follow_no);
            }
            if (iv_follow != null) {
                iv_follow.setImageResource(R.drawable.userdetail_follow_no);
            }
        }
        if (tv_fannum != null) {
            tv_fannum.setText(mUserInfo.fans_num);
        }
        if (tv_friendnum != null) {
            tv_friendnum.setText(mUserInfo.haoyou_num);
        }

        if (tv_favnum != null) {
            tv_favnum.setText(mUserInfo.follow_num);
        }
        if (tv_cost != null) {
            // setWanText formats the gift total in the number view's own way instead of showing
            // the raw string.
            tv_cost.setWanText(mUserInfo.total_send_gift);
        }
        // Configures the guard list for this user and whether the viewer owns the page, then
        // requests its data, which arrives through onGuardListResult.
        if (ugListView != null) {
            ugListView.setTartetUser(mUserInfo);
            ugListView.setActivity(MainUserInfoActivity.this);
            ugListView.setIsSelf(mUserId.equals(UserCache.getInstance().getCache().userid));
            queryGuardUsers();
        }
        if (ugfitListView != null) {
            ugfitListView.setActivity(MainUserInfoActivity.this);
            queryGiftList();
        }
        if (tv_sumary != null) {
            tv_sumary.setSummary(mUserInfo.summary);
        }


        showUserVoiceInfo();
        if (userVoiceView != null) {
            userVoiceView.initViews();
            queryVoiceInfo();
        }

        if (biaoqianView != null) {
            biaoqianView.setHobbys(mUserInfo.hobby);
        }

        // Layouts without the follow-him view have no status query, so the live flag comes
        // straight from the user model.
        if (isshowView != null && followhim_view == null) {
            if (mUserInfo.isLiving()) {
                isshowView.setVisibility(View.VISIBLE);
            } else {
                isshowView.setVisibility(View.INVISIBLE);
            }
        }

        // Pages created before the user loaded get the user now. Pages created later get it in
        // initBottomBanner.
        if (!ListUtil.isEmptyOrNull(mFragments)) {
            for (UserBottomFragment fragment : mFragments) {
                fragment.setUserInfo(mUserInfo);
            }
        }
        if (tv_time_online != null) {
            tv_time_online.setText(mUserInfo.getFormatOnlineTime1());
        }

        if (tv_distance != null) {
            tv_distance.setText(String.format(getResources().getString(R.string.befriend_distanceformat), mUserInfo.getFormatDistance()));
        }

        if (tv_success_rate != null) {
            tv_success_rate.setText(mUserInfo.onetoone_success_percent);
        }
        if (iv_role != null) {
            iv_role.setRole(mUserInfo.getUserRole());
        }

        if (shopageLL != null) {
            // Role 4 is the only role for which the shop-age row is shown.
            if (4 == mUserInfo.getUserRole()) {
                shopageLL.setVisibility(View.VISIBLE);
                if (tv_shopage != null) {
                    tv_shopage.setText(mUserInfo.getShopAge());
                }
            } else {
                shopageLL.setVisibility(View.GONE);
            }
        }
        if (statusView != null) {
            statusView.setVerifyStatus(mUserInfo.isVerified(), mUserInfo.isPVerified());

            // Call info wins when it is present and valid. Otherwise free and offline state come
            // from the user model, with offline meaning one-to-one is not switched on.
            if (mOtoInfo != null && mOtoInfo.validData()) {
                statusView.setUserStatus(mOtoInfo.isOtoFree(), mOtoInfo.isOtoOffLine());
            } else {
                statusView.setUserStatus(mUserInfo.isOtoFree(), !mUserInfo.isOTOOn());
            }
        }

        // Layouts where getPlat() is not 1 show only the video call button, and only for a
        // verified user with a known price.
        if (bottom_btnCL != null) {
            if (bottom_btnCL.getAttrs().getPlat() != 1) {
                if (mUserInfo.isVerified()) {// 是主播
                    if (startcallLL != null) {
                        if (StringUtil.isEmptyOrNull(mPrice)) {
                            startcallLL.setVisibility(View.GONE);
                        } else {
                            startcallLL.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (startcallLL != null) {
                        startcallLL.setVisibility(View.GONE);
                    }
                }
            } else {
                // In plat 1 layouts the bar is shown only when exactly one side is verified. This
                // return is the last step of the method, so nothing else is skipped.
                UserCache ucache = UserCache.getInstance().getCache();
                boolean selfIsVerified = ucache.isVerified();
                boolean otherIsVerified = mUserInfo.isVerified();
                // 双方身份相同时隐藏底部按钮
                if (selfIsVerified == otherIsVerified) {
                    bottom_btnCL.setVisibility(View.INVISIBLE);
                    return;
                }

                // A verified profile user gets voice call, gift and video call, each price-gated.
                // An unverified one gets only the invite button.
                if (otherIsVerified) {// 是主播
                    if (iv_voice_call != null) {
                        if (StringUtil.isEmptyOrNull(mVoicePrice)) {
                            iv_voice_call.setVisibility(View.GONE);
                        } else {
                            iv_voice_call.setVisibility(View.VISIBLE);
                        }
                    }
                    sendgiftLL.setVisibility(View.VISIBLE);
                    if (inviteOtoLL != null) {
                        inviteOtoLL.setVisibility(View.GONE);
                    }
                    if (startcallLL != null) {
                        if (StringUtil.isEmptyOrNull(mPrice)) {
                            startcallLL.setVisibility(View.GONE);
                        } else {
                            startcallLL.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (iv_voice_call != null) {
                        iv_voice_call.setVisibility(View.GONE);
                    }
                    sendgiftLL.setVisibility(View.GONE);
                    if (inviteOtoLL != null) {
                        inviteOtoLL.setVisibility(View.VISIBLE);
                    }
                    if (startcallLL != null) {
                        startcallLL.setVisibility(View.GONE);
                    }
                }
                bottom_btnCL.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicListResult(UserDyanmicListStatus event) {
        if (!mUserId.equals(event.userid)) {
            return;
        }
        if (!isActive) {
            return;
        }
        notifyUserProfileDynamic(event.dynamic_totalnum);
    }

    /**
     * Only the first UserProfileFragment in the list receives the count.
     */
    private void notifyUserProfileDynamic(String dynamicnum) {
        if (!ListUtil.isEmptyOrNull(mFragments)) {

            for (UserBottomFragment fragment : mFragments) {
                if (fragment instanceof UserProfileFragment) {
                    UserProfileFragment userProfileFragment = (UserProfileFragment) fragment;
                    userProfileFragment.setDynamicNum(dynamicnum);
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOtoInfoResult(UserOtoInfoData event) {
        if (event.hashCode != hashCode()) {
            return;
        }
        if (mUserId.equals(event.userid)) {
            mOtoInfo = event.info;
            showUserInfo();
        }
    }


    /**
     * Created on first gift query and reused afterwards.
     */
    private GiftListHelper giftListHelper;

    private void queryGiftList() {
        if (giftListHelper == null) {
            giftListHelper = new GiftListHelper(getApplication());
        }
        giftListHelper.queryUserGiftPhoto(mUserId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftListResult(UserGiftPhotoData event) {
        if (!isActive) {
            return;
        }
        if (mUserId.equals(event.userid)) {
            if (ugfitListView != null) {
                ugfitListView.setGiftData(event.gifts, ugfitListView.getWidth());
            }
        }
    }


    /**
     * Guard lists are keyed by the user's haoma, so this needs mUserInfo set. showUserInfo is its
     * only caller.
     */
    private void queryGuardUsers() {
        if (roomUserListHelper == null) {
            roomUserListHelper = new RoomUserListHelper(getApplication());
        }
        roomUserListHelper.getUserGuardList(mUserInfo.haoma);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuardListResult(GuardListData event) {
        if (!isActive) {
            return;
        }
        if (mUserInfo.haoma.equals(event.roomnumber)) {
            if (ugListView != null) {
                ugListView.setIsGuard(event.isGuard);
                ugListView.setGuardData(event.list, ugListView.getWidth());
            }
        }

    }

    /**
     * Decides by the locally known follow state. The UI changes only when FollowUserData comes
     * back.
     */
    private void followClick() {
        if (mUserInfo == null) {
            return;
        }

        if (mUserInfo.isFollow()) {// 取消关注
            userHelper.unfollowUser(this, mUserId);
        } else {// 添加关注
            userHelper.followUser(this, mUserId, mFollowSource);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUser(FollowUserData event) {
        if (mUserId.equals(event.userid)) {
            if (mUserInfo == null) {
                return;
            }
            mUserInfo.is_follow = event.isfollow;
            showUserInfo();
        }
    }

    private void queryContribution() {
        if (rankListHelper == null) {
            rankListHelper = new RankListHelper(getApplication());
        }
        // Requests the contributor list for this user. The answer arrives as
        // ZhuBoTotalContribution.
        rankListHelper.queryUserTotal3Contributions(0, 3, mUserId);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRankListResult(ZhuBoTotalContribution event) {
        if (contributionView == null) {
            return;
        }
        if (!isActive) {
            return;
        }
        contributionView.setData(event.list);
    }

    /**
     * The RoomHelper is created on first send and takes the activity, unlike the other helpers,
     * which take the application.
     */
    private void sendGift(String toid, String giftid, String giftnum) {
        if (roomHelper == null) {
            roomHelper = new RoomHelper(this);
        }
        roomHelper.sendGiftHttp(toid, giftid, giftnum);
    }

    /**
     * Requests the server's list of bottom tabs. The answer arrives as UserBottomData.
     */
    private void queryBottomTagList() {
        if (homeTopListHelper == null) {
            homeTopListHelper = new UserBottomListHelper(getApplication(), this);
        }
        homeTopListHelper.queryList();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTopList(UserBottomData event) {
        if (!isActive) {
            return;
        }
        userBottomTags = event.items;
        if (userBottomTagView != null) {
            userBottomTagView.initData(this, userBottomTags);
        }
        if (userBottomTagView_B != null) {
            userBottomTagView_B.initData(this, userBottomTags);
        }

        initBottomBanner(userBottomTags);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(ItemSelectData event) {
        if (!isActive) {
            return;
        }
        mIndex = event.position;
        cb_bottom.setCurrentItem(mIndex);
        mFragments.get(mIndex).setSelected();
    }

    /**
     * Builds one page per known tag type. Unknown types produce no page. mIndex ends at the page
     * position of the last known tag marked selected.
     */
    private void initBottomBanner(ArrayList<UserBottomItem> list) {
        // New pages are appended to any existing list, so a second tag result adds pages rather
        // than replacing them.
        if (mFragments == null) {
            mFragments = new ArrayList<>();
        }
        UserBottomFragment fragment;
        UserBottomItem item;
        for (int i = 0; i < list.size(); i++) {
            item = list.get(i);
            fragment = null;
            if ("normal".equals(item.type)) {
                fragment = new UserDynamicFragment();
            } else if ("picdynamic".equals(item.type)) {
                fragment = new UserDynamicPicFragment();
            } else if ("videodynamic".equals(item.type)) {
                fragment = new UserDynamicVideoFragment();
            } else if ("profile".equals(item.type)) {
                fragment = new UserProfileFragment();
            } else if ("shouhu_mitu".equals(item.type)) {
                fragment = new UserGuardFragment();
            } else if ("littlevideodynamic".equals(item.type)) {
                fragment = new UserLittleVideoFragment();
            } else if ("userskill".equals(item.type)) {
                fragment = new UserSkillFragment();
            } else if ("yuxutong_product".equals(item.type)) {
                fragment = new UserProductFragment();
            } else if ("yuxutong_chuanbo".equals(item.type)) {
                fragment = new UserYuChuanFragment();
            } else if ("yuxutong_peixun".equals(item.type)) {
                fragment = new UserYXTZhengShuFragment();
            } else if ("fav".equals(item.type)) {
                fragment = new UserDynamicFavVideoFragment();
            } else if ("subGift".equals(item.type)) {
                fragment = new UserInfoSubFragment();
            }
            if (fragment != null) {
                fragment.setPullView(pullView);
                fragment.setUserId(mUserId);
                fragment.setListTopView(appbar);
                fragment.setDefaultSelected(item.selected);
                fragment.setNeedShowItem(isshowView == null);
                fragment.setActivityCallBack(mCallBack);
                fragment.setUserInfo(mUserInfo);
                if (item.selected) {
                    // The index is taken before the add, so it equals the new page's position. For
                    // example, tags [profile, unknown, normal(selected)] give pages
                    // [UserProfileFragment, UserDynamicFragment] with mIndex 1. With no selected
                    // tag, mIndex keeps its previous value.
                    mIndex = mFragments.size();
                }
                mFragments.add(fragment);
            }
        }
        mAdapter = new ContentPagerAdapter(this, getSupportFragmentManager(), mFragments);
        cb_bottom.setAdapter(mAdapter);//绑定adapter
        // All pages stay alive offscreen, so switching tabs never recreates a fragment or loses
        // its list.
        cb_bottom.getViewPager().setOffscreenPageLimit(mFragments.size());//缓存全部页面
        cb_bottom.setCurrentItem(mIndex);
        // Needs at least one page and mIndex in range. An empty result would throw here.
        mFragments.get(mIndex).setSelected();
    }

    @Override
    public void finish() {
        super.finish();

    }

    /**
     * Built once. Camera asks for the CAMERA permission first, while gallery goes straight to the
     * picker.
     */
    private void chooseCoverPhotoType() {
        if (mPhotoTypeDialog == null) {
            mPhotoTypeDialog = new PhotoTypeDialog(this);
            mPhotoTypeDialog.setListener(new PhotoTypeDialog.Listener() {
                @Override
                public void onSelectCamera() {
                    requestPermission();
                }

                @Override
                public void onSelectDCIM() {
                    choosePic();
                }
            });
        }
        mPhotoTypeDialog.show();
    }

    private void requestPermission() {
        // Opens the camera only when every requested permission is granted. A denial simply does
        // nothing.
        PermissionX.init(this).permissions(Manifest.permission.CAMERA).
                request((allGranted, grantedList, deniedList) -> {

                    if (allGranted) {
                        takeCamera();
                    }
                });
    }

    private void takeCamera() {
        // The file name comes from the current time in milliseconds under the temp directory. The
        // same path is read back by request code 3 in onActivityResult.
        mTakePhoto = DIR.TEMP + DateUtil.getCurrentMS() + ".jpg";
        File file = new File(mTakePhoto);
        SysUtil.startCamera(MainUserInfoActivity.this, file, 3);
    }

    private void choosePic() {
        // Request code 2 returns a content Uri that onActivityResult turns into a file path.
        SysUtil.choosePhoto(this, 2);
    }

    /**
     * An empty crop result uploads nothing.
     */
    private void saveCover() {
        if (StringUtil.isEmptyOrNull(changedPath)) {
            return;
        }
        upLoadCover(changedPath);
    }


    private void upLoadCover(String path) {
        if (fileUpLoadHelper == null) {
            fileUpLoadHelper = new FileUpLoadHelper(getApplication());
        }
        // Uploads the cropped file as the cover. Any visible change depends on later user updates
        // such as NotifyUserData.
        fileUpLoadHelper.upLoadCover(this, path);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3) {
                cropImage(mTakePhoto);
            } else if (requestCode == 2) {
                String str = SysUtil.getRealpathFromUri(MainUserInfoActivity.this, data.getData());
                cropImage(str);
            } else if (requestCode == 9) {
                changedPath = data.getStringExtra("PICPATH");
                saveCover();
            }
        }
    }

    /**
     * TYPE 0 is passed to the crop screen as is. Its result comes back under request code 9.
     */
    private void cropImage(String path) {
        Intent intent = new Intent(MainUserInfoActivity.this, ImageCropActivity.class);
        intent.putExtra("PICPATH", path);
        intent.putExtra("TYPE", 0);
        startActivityForResult(intent, 9);
    }

    /**
     * Feeds mFragments to the banner pager. All adapter behaviour comes from
     * BaseBannerFragmentAdapter.
     */
    private class ContentPagerAdapter extends BaseBannerFragmentAdapter<UserBottomFragment> {

        public ContentPagerAdapter(Context context, FragmentManager fm, ArrayList<UserBottomFragment> mFragments) {
            super(context, fm, mFragments);
        }


    }

    /**
     * Animation time for the floating bar in ms. The auto-show delay is twice this, 500 ms.
     */
    private int animdur = 250;

    private static final int MSG_DELAY_SHOW_BOTTOMFLOAT = 0;

    /**
     * Posts the delayed show of the floating bar.
     */
    private MyHandler mHandler = new MyHandler(this);

    /**
     * Holds the activity only weakly and checks the reference before acting on a message.
     */
    private class MyHandler extends Handler {
        private WeakReference<MainUserInfoActivity> mActivity;

        public MyHandler(MainUserInfoActivity activity) {
            this.mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mActivity == null || mActivity.get() == null) {
                return;
            }
            switch (msg.what) {
                case MSG_DELAY_SHOW_BOTTOMFLOAT:
                    showBottomFloat();
                    break;
            }
        }
    }

    /**
     * True while the floating bar is translated away. It keeps a second hide animation from
     * starting and lets show run only when the bar is hidden.
     */
    boolean isHideingBottomFloat = false;

    /**
     * Slides the bar down by twice its height. With autoshow, any pending show is cancelled and a
     * new one is scheduled 500 ms out, so repeated calls keep pushing the show back.
     */
    private void hideBottomFloat(boolean autoshow) {
        if (getBottomFloatView() != null) {
            if (autoshow) {
                mHandler.removeMessages(MSG_DELAY_SHOW_BOTTOMFLOAT);
                mHandler.sendEmptyMessageDelayed(MSG_DELAY_SHOW_BOTTOMFLOAT, animdur * 2);
            }
            if (isHideingBottomFloat) {
                return;
            }
            isHideingBottomFloat = true;
            getBottomFloatView().animate().translationY(getBottomFloatView().getHeight() * 2).setDuration(animdur);
        }
    }

    /**
     * Does nothing unless the bar is currently hidden. Otherwise it animates back to translation
     * 0.
     */
    private void showBottomFloat() {
        if (getBottomFloatView() != null) {
            if (isHideingBottomFloat) {
                isHideingBottomFloat = false;
                getBottomFloatView().animate().translationY(0).setDuration(animdur);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserBottomListSizeEvent(UserBottomListSizeEvent event) {
        if (StringUtil.isEmptyOrNull(event.type)) {
            return;
        }
        for (UserBottomItem item : userBottomTags) {
            if (event.type.equals(item.type)) {
                item.listSize = event.listSize;
                break;
            }
        }
        if (userBottomTagView_B != null) {
            userBottomTagView_B.refreshData(userBottomTags);
        }
    }

    /**
     * The adapter is created once and bound to mFunctions. Later updates fill that same list.
     */
    private void initFuncList() {
        if (mFunctions == null) {
            mFunctions = new ArrayList<>();
        }
        if (funcListViewHelper == null) {
            funcListViewHelper = new FuncListViewHelper(this);
            funcListViewHelper.setNowModule(AdapterConstant.MODULE_PERSONALFUNC);
            funcListViewHelper.setList(mFunctions);
            funcListViewHelper.setListView(rv_list);
            funcListViewHelper.initAdapter();
        }
    }

    /**
     * Uses cached functions while they are fresh. A missing or stale cache triggers a server query
     * instead.
     */
    private void checkFunctions() {
        initFuncList();
        PersonalFunCache cache = PersonalFunCache.getCache(getApplication());
        if (cache == null) {
            queryFunctions();
        } else {
            if (cache.needRefresh()) {
                queryFunctions();
            } else {
                funcListViewHelper.operateGetList(mFunctions, cache.cacheFunctions);
            }
        }
    }


    private void queryFunctions() {
        if (functionHelper == null) {
            functionHelper = new PersonalFunctionHelper(getApplication());
        }
        // Tags the request so onFunctionsResult can ignore answers meant for other screens.
        functionHelper.setCallbackHashCode(hashCode());
        functionHelper.queryFunctions();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFunctionsResult(PersonalFuncData event) {
        if (this.hashCode() != event.hashCode) {
            return;
        }
        if (!ListUtil.isEmptyOrNull(event.list) || !ListUtil.isEmptyOrNull(event.list_top)) {
            PersonalFunCache cache = PersonalFunCache.getCache(getApplication());
            if (cache == null) {
                cache = new PersonalFunCache();
            }
            cache.cacheFunctions = event.list;
            cache.cacheFunctions_top = event.list_top;
            cache.cacheTime = DateUtil.getCurrentMS();
            PersonalFunCache.saveCache(getApplication(), cache);
            checkFunctions();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyDaoJuToShop(DaoJuToVipEvent event) {
        if (event.tag == 0) {
            Intent intent = new Intent();
            intent.putExtra("SHOPINDEX", 0);
            RouterManager.getActivityRouter("SHOPSINGLEACTIVITY").startActivity(this, intent);
        } else if (event.tag == 2) {
            Intent intent = new Intent();
            intent.putExtra("SHOPINDEX", 2);
            RouterManager.getActivityRouter("SHOPSINGLEACTIVITY").startActivity(this, intent);
        } else if (event.tag == 4) {
            Intent intent = new Intent();
            intent.putExtra("SHOPINDEX", 3);
            RouterManager.getActivityRouter("SHOPSINGLEACTIVITY").startActivity(this, intent);
        } else if (event.tag == 5) {
            Intent intent = new Intent();
            intent.putExtra("SHOPINDEX", 4);
            RouterManager.getActivityRouter("SHOPSINGLEACTIVITY").startActivity(this, intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyZuoJiaToZuoJia(MyZuoJiaToZuoJiaEvent event) {
        if (event.tag == 1) {
            Intent intent = new Intent();
            intent.putExtra("SHOPINDEX", 1);
            RouterManager.getActivityRouter("SHOPSINGLEACTIVITY").startActivity(this, intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskToLive(TaskToLiveEvent event) {
        if (event.tag == 0) {
            if (mainBottomView_B != null) {
                mainBottomView_B.toActivityWithTag(0, null);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskToDynamic(TaskToDynamicEvent event) {
        if (event.tag == 0) {
            if (mainBottomView_B != null) {
                mainBottomView_B.toActivityWithTag(1, null);
            }
        }
    }

}
