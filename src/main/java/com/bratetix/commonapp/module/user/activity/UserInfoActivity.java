/*
 * Shows a profile page for the user whose id arrives in the intent, with extra controls when that
 * id is the signed-in user's own. Data comes in asynchronously: queryUserInfo, queryContribution
 * and the helpers they call start requests, and the results come back as EventBus events on the
 * main thread. Each handler drops events for other user ids or for another instance's hashCode,
 * then re-renders, mostly through showUserInfo. The collapsing AppBarLayout offset drives the
 * header's z-order, a snapshot bitmap of the cover, the top bar and the sliding bottom action bar.
 * On the own profile, a right-hand drawer lists personal functions from PersonalFunCache. The
 * cover can be changed by camera or gallery, then cropped, then uploaded.
 */
package com.bratetix.commonapp.module.user.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.cache.function.PersonalFunCache;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.databinding.AcUserinfoBinding;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.dynamic.UserDyanmicListStatus;
import com.bratetix.commonapp.module.dynamic.user.UserBottomFragment;
import com.bratetix.commonapp.module.dynamic.user.UserDynamicPicFragment;
import com.bratetix.commonapp.module.dynamic.user.UserInfoActivityCallBack;
import com.bratetix.commonapp.module.dynamic.user.UserInfoSubFragment;
import com.bratetix.commonapp.module.dynamic.user.UserProfileFragment;
import com.bratetix.commonapp.module.file.FileUpLoadHelper;
import com.bratetix.commonapp.module.gift.GiftListHelper;
import com.bratetix.commonapp.module.personal.FuncListViewHelper;
import com.bratetix.commonapp.module.personal.PersonalFuncData;
import com.bratetix.commonapp.module.personal.PersonalFunctionHelper;
import com.bratetix.commonapp.module.rank.RankListHelper;
import com.bratetix.commonapp.module.rank.data.ZhuBoTotalContribution;
import com.bratetix.commonapp.module.room.RoomHelper;
import com.bratetix.commonapp.module.room.WatchLiveActivity;
import com.bratetix.commonapp.module.room.extra.pk.PKLevelData;
import com.bratetix.commonapp.module.user.FollowUserData;
import com.bratetix.commonapp.module.user.NotifyUserData;
import com.bratetix.commonapp.module.user.OtherUserData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.module.user.UserOtoInfoData;
import com.bratetix.commonapp.module.user.gift.InfoGiftListView;
import com.bratetix.commonapp.module.user.gift.UserGiftPhotoData;
import com.bratetix.commonapp.module.user.guard.InfoGuardListView;
import com.bratetix.commonapp.module.user.view.UserOnMicData;
import com.bratetix.commonapp.module.user.view.UserStatusData;
import com.bratetix.commonapp.module.userlist.roomuser.GuardListData;
import com.bratetix.commonapp.module.userlist.roomuser.RoomUserListHelper;
import com.bratetix.commonapp.pojo.personalfunction.FunctionItem;
import com.bratetix.commonapp.pojo.user.OtoInfoResponse;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.pojo.user.pk.PKLevelInfo;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.activity.imagecrop.ImageCropActivity;
import com.bratetix.commonapp.widget.dialog.PhotoTypeDialog;
import com.bratetix.commonapp.widget.layout.AttrConstraintLayout;
import com.bratetix.commonapp.widget.view.live.GenderView;
import com.bratetix.commonapp.widget.view.live.StatusView;
import com.bratetix.commonapp.widget.view.number.NumTextView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.LevelView;
import com.bratetix.commonapp.widget.view.user.SummaryView;
import com.bratetix.commonapp.widget.view.user.UserRoleView;
import com.bratetix.commonapp.widget.view.user.contribution.ContributionSimpleView;
import com.bratetix.commonapp.widget.view.user.detail.biaoqian.BiaoQianView;
import com.bratetix.commonbase.PermissionHelper;
import com.bratetix.commonbase.adapter.base.BaseBannerFragmentAdapter;
import com.bratetix.commonbase.config.DIR;
import com.bratetix.commonbase.util.SysUtil;
import com.bratetix.commonbase.widget.view.MyRecyclerView;
import com.nineoldandroids.view.ViewHelper;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import lib.pulllayout.PullLayout;
import lib.util.DateUtil;
import lib.util.DisplayUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;
import lib.viewpager.banner.ConvenientBanner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoActivity extends BaseRouterActivity implements AppBarLayout.OnOffsetChangedListener {

    /**
     * The only message code MyHandler handles; hideBottomFloat sends it with a delay so the bottom
     * bar slides back on its own.
     */
    private static final int MSG_DELAY_SHOW_BOTTOMFLOAT = 0;

    /**
     * Inflated in onSetContentView and set as the content view, so the binding fields and the
     * findViewById fields below point at the same view tree.
     */
    AcUserinfoBinding mBinding;

    private AppBarLayout appbar;

    private View view_top;
    private ImageView iv_top_draw;
    private RelativeLayout ivbgRL;

    private ImageView iv_back;
    private ImageView iv_bg;
    /**
     * Read from the "USERID" extra; afterOnCreate finishes the activity when it is empty, so every
     * later method assumes it is non-null. Every event handler compares against it.
     */
    private String mUserId;
    private PullLayout pullView;
    private ImageView iv_follow;
    private SummaryView tv_sumary;
    private TextView tv_fannum;
    private TextView tv_friendnum;
    private TextView tv_favnum;
    private NumTextView tv_cost;
    private ImageView iv_voice_call;
    private TextView tv_costtip;
    private TextView tv_time_online;
    private TextView tv_distance;
    private TextView tv_number;
    private TextView tv_name;
    private TextView tv_edit;

    private LinearLayout fansLL;
    private LinearLayout friendLL;
    private LinearLayout focusLL;
    private LinearLayout sendgiftLL;

    private ImageView iv_private;
    private BiaoQianView biaoqianView;
    private GenderView iv_gender;
    private UserRoleView iv_role;
    private TextView tv_role;
    /**
     * Smallest iv_bg height seen while pulling; it is the base for the pull-to-zoom scale in
     * onPulling.
     */
    private float ivheight;
    private TextView tv_haomapre;
    private InfoGuardListView ugListView;
    private InfoGiftListView ugfitListView;
    private ImageView iv_mode_video;
    private ImageView iv_pklevel;
    private ConvenientBanner cb_bottom;
    /**
     * Cover URL from the "THISCOVER" extra; while it is non-empty, showImg loads it instead of the
     * avatar. Fresh user data clears it.
     */
    private String mCover;
    /**
     * Passed unchanged to followUser as the follow source.
     */
    private String mFollowSource;
    private RankListHelper rankListHelper;
    private RoomHelper roomHelper;
    /**
     * The two bottom pages built in initBottomBanner: index 0 is the dynamic list and index 1 is
     * the info page, matching toShowSubView.
     */
    private ArrayList<UserBottomFragment> mFragments;
    private View startcallLL;
    private View inviteOtoLL;

    private StatusView statusView;

    private ContributionSimpleView contributionView;
    private View contentRL;
    private View ivbgLL;
    private ViewGroup parentRL;
    private FileUpLoadHelper fileUpLoadHelper;
    /**
     * When true, goChat finishes this page instead of opening another chat screen.
     */
    private boolean isFromChat;
    /**
     * When true, entering the user's live room is refused with a toast and the follow-on-mic entry
     * stays hidden.
     */
    private boolean isFromRoom;

    private PersonalFunctionHelper functionHelper;
    private FuncListViewHelper funcListViewHelper;

    private MyRecyclerView rv_list;
    private DrawerLayout drawerLayout;

    private ArrayList<FunctionItem> mFunctions;
    private TextView tv_price;
    private UserHelper userHelper;
    /**
     * Path returned by the crop screen; saveCover uploads it.
     */
    private String changedPath;
    /**
     * One-to-one call info from onOtoInfoResult; startVideoCall and startVoiceCall do nothing
     * until it is set.
     */
    private OtoInfoResponse mOtoInfo;
    private User mUserInfo;
    private PhotoTypeDialog mPhotoTypeDialog;
    /**
     * Target path for the camera photo. It is kept in the instance state so that, if the activity
     * is recreated while the camera app is open, the request code 3 result can still find the file
     * to crop.
     */
    private String mTakePhoto;
    /**
     * Kept as a string and parsed with Long.parseLong at call time. showUserInfo fills it from
     * mOtoInfo only while it is empty, and replaces it with the signed-in user's cached price when
     * the viewed user is not verified.
     */
    private String mPrice;
    private String mVoicePrice;
    private LinearLayout bottomFloatLL;
    private LinearLayout bottom_btnLL;
    private AttrConstraintLayout bottom_btnCL;
    private View isshowView;
    private View followhim_view;

    /**
     * Room number the viewed user is currently in, set from the on-mic or live-status results;
     * followhim_view opens this room.
     */
    private String userOnMicRoom;
    private Toolbar toolbar;
    private TextView tv_name_top;

    private RelativeLayout giftParentRL;

    private TextView tv_shopage;
    private LinearLayout shopageLL;
    private AvatarView avatarView_top;
    private AvatarView avatarView;
    private LevelView levelViewAnchor;
    private LevelView levelView;
    /**
     * The signed-in user's id, copied from UserCache in afterOnCreate; it stays null before that
     * method runs.
     */
    private String selfUserId;

    /**
     * The id must exist in the layout. A view that is not a TextView only has its visibility
     * changed, and an empty or null text hides the view with GONE.
     */
    private void setStringToText(int vId, String text) {
        View view = findViewById(vId);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        view.setVisibility(StringUtil.isEmptyOrNull(text) ? View.GONE : View.VISIBLE);
    }

    private void showProfile() {
        // Constellation and age each hide their own view when the value is empty.
        setStringToText(R.id.tv_xingzuo, mUserInfo.getConstellation());
        setStringToText(R.id.tv_age, mUserInfo.getAge());
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView((mBinding = AcUserinfoBinding.inflate(getLayoutInflater())).getRoot());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every @Subscribe method below depends on this registration; it is undone in onDestroy.
        // mTakePhoto is restored before super.onCreate runs the base class's setup.
        EventBus.getDefault().register(this);
        if (savedInstanceState != null) {
            mTakePhoto = savedInstanceState.getString("mTakePhoto");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mTakePhoto", mTakePhoto);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // Intent extras: target user id, follow source, initial cover URL, and whether the page
        // was opened from a chat or from a room.
        mUserId = intent.getStringExtra("USERID");
        mFollowSource = intent.getStringExtra("FOLLOWSOURCE");
        mCover = intent.getStringExtra("THISCOVER");
        isFromChat = intent.getBooleanExtra("ISFROMCHAT", false);
        isFromRoom = intent.getBooleanExtra("ISFROMROOM", false);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // With no user id there is nothing to show, and every later step would fail on mUserId.
        if (StringUtil.isEmptyOrNull(mUserId)) {
            finish();
            return;
        }
        UserCache userCache = UserCache.getInstance().getCache();
        selfUserId = userCache.userid;
        // On the own profile the floating bar is INVISIBLE rather than GONE, so it still takes up
        // its layout space.
        if (selfUserId.equals(mUserId)) {
            mBinding.bottomFloatLL.setVisibility(View.INVISIBLE);
        } else {
            mBinding.bottomFloatLL.setVisibility(View.VISIBLE);
        }
        // showEditView and showMenuView need selfUserId from the lines above. The drawer and
        // function list are set up only when showMenuView left the toolbar visible, which happens
        // only on the own profile. initBottomBanner must run before toShowSubView, because
        // toShowSubView indexes mFragments.
        showEditView();
        showMenuView();
        refreshData();
        if (toolbar != null && toolbar.getVisibility() == View.VISIBLE) {
            checkFunctions();
            initDrawerView();
        }
        initBottomBanner();
        toShowSubView(0);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = findViewById(R.id.iv_back);
        appbar = findViewById(R.id.appbar);
        iv_mode_video = findViewById(R.id.iv_mode_video);
        view_top = findViewById(R.id.view_top);
        tv_role = findViewById(R.id.tv_role);
        iv_private = findViewById(R.id.iv_private);
        tv_sumary = findViewById(R.id.tv_sumary);

        tv_costtip = findViewById(R.id.tv_costtip);
        tv_time_online = findViewById(R.id.tv_time_online);
        tv_distance = findViewById(R.id.tv_distance);
        statusView = findViewById(R.id.statusView);

        tv_fannum = findViewById(R.id.tv_fannum);
        tv_friendnum = findViewById(R.id.tv_friendnum);
        tv_favnum = findViewById(R.id.tv_favnum);
        ugListView = findViewById(R.id.ugListView);
        ugfitListView = findViewById(R.id.ugfitListView);

        tv_haomapre = findViewById(R.id.tv_haomapre);
        iv_pklevel = findViewById(R.id.iv_pklevel);
        iv_role = findViewById(R.id.iv_role);
        shopageLL = findViewById(R.id.shopageLL);
        tv_shopage = findViewById(R.id.tv_shopage);
        contributionView = findViewById(R.id.contributionView);
        ivbgLL = findViewById(R.id.ivbgLL);
        contentRL = findViewById(R.id.contentRL);
        parentRL = findViewById(R.id.parentRL);
        toolbar = findViewById(R.id.toolbar);

        rv_list = findViewById(R.id.rv_list);
        drawerLayout = findViewById(R.id.drawer_layout);

        pullView = findViewById(R.id.pullView);
        avatarView = findViewById(R.id.avatarView);
        avatarView_top = findViewById(R.id.avatarView_top);
        tv_number = findViewById(R.id.tv_number);
        tv_name = findViewById(R.id.tv_name);
        tv_name_top = findViewById(R.id.tv_name_top);
        iv_gender = findViewById(R.id.iv_gender);
        levelView = findViewById(R.id.levelView);
        levelViewAnchor = findViewById(R.id.levelViewAnchor);
        bottomFloatLL = findViewById(R.id.bottomFloatLL);
        iv_follow = findViewById(R.id.iv_follow);
        tv_cost = findViewById(R.id.tv_cost);
        fansLL = findViewById(R.id.fansLL);
        focusLL = findViewById(R.id.focusLL);
        friendLL = findViewById(R.id.friendLL);
        iv_bg = findViewById(R.id.iv_bg);
        cb_bottom = findViewById(R.id.cb_bottom);
        ivbgRL = findViewById(R.id.ivbgRL);
        biaoqianView = findViewById(R.id.biaoqianView);
        tv_price = findViewById(R.id.tv_price);
        bottom_btnLL = findViewById(R.id.bottom_btnLL);
        bottom_btnCL = findViewById(R.id.bottom_btnCL);
        sendgiftLL = findViewById(R.id.sendgiftLL);
        iv_voice_call = findViewById(R.id.iv_voice_call);
        startcallLL = findViewById(R.id.startcallLL);
        inviteOtoLL = findViewById(R.id.inviteOtoLL);
        giftParentRL = findViewById(R.id.giftParentRL);
        isshowView = findViewById(R.id.isshowView);
        followhim_view = findViewById(R.id.followhim_view);
        iv_top_draw = findViewById(R.id.iv_top_draw);
        tv_edit = findViewById(R.id.tv_edit);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // The cost caption and the number prefix are format strings filled with the currency and
        // user-number labels from TxtCache.
        String costformat = getResources().getString(R.string.user_cost_txt);
        TxtCache cache = TxtCache.getCache(getApplication());
        if (tv_costtip != null) {
            tv_costtip.setText(String.format(costformat, cache.balance_name));
        }
        if (tv_haomapre != null) {
            String haomapre = getResources().getString(R.string.user_haoma_pre);
            tv_haomapre.setText(String.format(haomapre, cache.usernumber_name));
        }

        // Header and footer pulling start disabled; onOffsetChanged turns head pulling on only
        // while the app bar is fully expanded. setDelayDist is given 150.
        pullView.setNeedHeader(false);
        pullView.setCanPullFoot(false);
        pullView.setDelayDist(150.0f);
        // Swiping between the bottom pages is disabled; pages change only through the two tab
        // clicks that call toShowSubView.
        cb_bottom.setCanScroll(false);

        // At this point mUserInfo is still null, so only a cover passed in the intent can be
        // shown.
        showImg();
        if (bottom_btnLL != null) {
            ViewGroup.LayoutParams layoutParams = bottom_btnLL.getLayoutParams();
            // The bottom button row is 90% of the screen width, with a height of 0.2156 times that
            // width. On a 1080 px wide screen the width is 972 px and the height is (int) 209.56 =
            // 209 px.
            layoutParams.width = (int) (DisplayUtil.getDisplayMetrics(this).widthPixels * 0.9f);
            layoutParams.height = (int) (layoutParams.width * 0.2156f);
            bottom_btnLL.setLayoutParams(layoutParams);
        }
    }

    /**
     * Index 0 selects the dynamic page; any other index selects the info page. mFragments holds
     * only two entries, so only 0 and 1 are valid.
     */
    private void toShowSubView(int index) {
        if (index == 0) {
            // 动态
            mBinding.llDymSelected.setVisibility(View.VISIBLE);
            mBinding.llSubinfoSelected.setVisibility(View.GONE);
        } else {
            // 资料
            mBinding.llDymSelected.setVisibility(View.GONE);
            mBinding.llSubinfoSelected.setVisibility(View.VISIBLE);
        }
        // The fragment is told it is selected before the banner switches to its page.
        mFragments.get(index).setSelected();
        mBinding.cbBottom.setCurrentItem(index);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // The two tab headers switch the bottom pages; most other views share the onClick switch
        // below through this listener.
        mBinding.llToDym.setOnClickListener(view -> toShowSubView(0));
        mBinding.llToSubinfo.setOnClickListener(view -> toShowSubView(1));
        appbar.addOnOffsetChangedListener(this);
        iv_back.setOnClickListener(this);
        mBinding.tvUserInfoEdit.setOnClickListener(this);
        // Views guarded by a null check are treated as optional in the layout; clicks on them
        // reach onClick only when they exist.
        if (iv_follow != null) {
            iv_follow.setOnClickListener(this);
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
        // Opens the route registered as "PERSONALMYROOMACTIVITY" through the base class's
        // toActivity.
        mBinding.toPublishDym.setOnClickListener(view -> toActivity("PERSONALMYROOMACTIVITY"));
        pullView.setPullListener(new PullLayout.PullListener() {
            @Override
            public void onHeading(PullLayout pullToRefreshLayout) {
                // A completed head pull re-runs both data queries.
                refreshData();
            }

            @Override
            public void onPulling(float dist) {
                super.onPulling(dist);
                // ivheight keeps the smallest height seen, so a height read while the image is
                // already stretched does not raise the base.
                int height = iv_bg.getHeight();
                if (ivheight == 0) {
                    ivheight = height;
                } else {
                    if (ivheight > height) {
                        ivheight = height;
                    }
                }
                // Scaling from the top centre makes the image grow downward and to both sides.
                // With ivheight 600 and dist 150, both scales are (600 + 150) / 600 = 1.25.
                iv_bg.setPivotY(0);
                iv_bg.setPivotX(iv_bg.getWidth() * 0.5f);
                iv_bg.setScaleY((ivheight + dist) / ivheight);
                iv_bg.setScaleX((dist + ivheight) / ivheight);
            }
        });

        // The bottom fragments report list scrolling: scrolling hides the bottom bar without the
        // timed reshow, and stopping shows it again. This must be assigned before initBottomBanner
        // passes it to the fragments, or they receive null.
        mCallBack = new UserInfoActivityCallBack() {
            @Override
            public void onListScrolling() {
                hideBottomFloat(false);
            }

            @Override
            public void onListStop() {
                showBottomFloat();
            }

            @Override
            public void onNotifyProductNum(String goodnum) {
            }
        };

        if (tv_edit != null) {
            tv_edit.setOnClickListener(this);
        }
    }


    /**
     * Holds the fragment callback built in onSetListener; initBottomBanner hands it to each bottom
     * fragment.
     */
    private UserInfoActivityCallBack mCallBack;

    /**
     * The edit button is shown only when the viewed user is the signed-in user; onOffsetChanged
     * also calls this when the header expands again.
     */
    private void showEditView() {
        boolean isSelf = mUserId.equals(selfUserId);
        mBinding.tvUserInfoEdit.setVisibility(isSelf ? View.VISIBLE : View.GONE);
    }

    /**
     * On the own profile the toolbar is shown and the drawer unlocked; otherwise the toolbar is
     * INVISIBLE and the drawer stays locked closed, so it cannot be swiped open. onOffsetChanged
     * calls this again to bring back a toolbar it hid while collapsed.
     */
    private void showMenuView() {
        if (toolbar == null) {
            return;
        }
        if (mUserId.equals(selfUserId)) {
            toolbar.setVisibility(View.VISIBLE);
            setDrawerLock(false);
        } else {
            toolbar.setVisibility(View.INVISIBLE);
            setDrawerLock(true);
        }
    }

    private void setDrawerLock(boolean islock) {
        if (drawerLayout == null) {
            return;
        }
        if (islock) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    /**
     * Passing 0 for both description resources gives the toggle no accessibility strings. The
     * navigation icon is replaced with a transparent shape, so the toolbar keeps a tappable area
     * but shows no drawer icon.
     */
    private void initDrawerView() {
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, 0, 0);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        toolbar.setNavigationIcon(R.drawable.shape_transparent);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps close the drawer when the end drawer is open, and otherwise open the
                // right-side drawer.
                if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    drawerLayout.closeDrawers();
                } else {
                    drawerLayout.openDrawer(Gravity.RIGHT);
                }
            }
        });

        drawerLayout.setScrimColor(getResources().getColor(R.color.common_half_trans));
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                // Moves the page content left by the drawer width times the slide offset, so the
                // content slides with the drawer. A 600 px drawer at offset 0.5 shifts the content
                // by -300 px.
                ViewHelper.setTranslationX(drawerLayout.getChildAt(0), -drawerView.getMeasuredWidth() * slideOffset);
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

    /**
     * Collapse threshold, set lazily to the negative header image height. AppBarLayout reports 0
     * when fully expanded and grows more negative as it collapses, so with a 300 px image the
     * compact top bar appears at an offset of -300 or lower.
     */
    private float changeTopOff = 0.0f;

    /**
     * True while iv_top_draw shows a snapshot in place of the live cover layout; this makes
     * showTopDraw act only once per change between expanded and not expanded.
     */
    private boolean isDrawTop = false;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Fully expanded, the cover layer is brought to the front so it can receive pulls; at any
        // other offset the content layer goes in front.
        if (ivbgLL != null && contentRL != null && parentRL != null) {
            if (verticalOffset == 0) {
                parentRL.bringChildToFront(ivbgLL);
            } else {
                parentRL.bringChildToFront(contentRL);
            }
        }
        // Pull-to-zoom is allowed only at offset 0, so a pull cannot start while the header is
        // partly collapsed.
        pullView.setCanPullHead(verticalOffset == 0);
        if (changeTopOff == 0) {
            changeTopOff = -getResources().getDimensionPixelOffset(R.dimen.dimen_userdetail_img_h);
        }
        if (view_top != null) {
            // Past the threshold, the compact top bar, its avatar and its name appear, the back
            // icon changes, and the toolbar is hidden. Above the threshold, showEditView and
            // showMenuView restore the self-only controls.
            if (verticalOffset <= changeTopOff) {
                view_top.setVisibility(View.VISIBLE);
                iv_back.setImageResource(R.drawable.shape_top_back);
                if (toolbar != null && toolbar.getVisibility() == View.VISIBLE) {
                    toolbar.setVisibility(View.GONE);
                }
            } else {
                view_top.setVisibility(View.INVISIBLE);
                iv_back.setImageResource(R.drawable.shape_top_back_1);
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
        if (tv_name_top != null) {
            if (verticalOffset <= changeTopOff) {
                tv_name_top.setVisibility(View.VISIBLE);
            } else {
                tv_name_top.setVisibility(View.INVISIBLE);
            }
        }
        // Any collapse hides the bottom bar and schedules it to come back; full expansion shows it
        // at once.
        if (getBottomFloatView() != null) {
            if (verticalOffset == 0) {
                showBottomFloat();
            } else {
                hideBottomFloat(true);
            }
        }
        showTopDraw(verticalOffset);
    }

    /**
     * Prefers bottomFloatLL and falls back to bottom_btnCL; returns null when the layout has
     * neither, which turns the hide and show methods into no-ops.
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

    private Bitmap mTopDrawBM;

    /**
     * When the header first leaves offset 0, ivbgRL is drawn into its drawing-cache bitmap, that
     * bitmap is shown in iv_top_draw, and the live layout is hidden. Returning to 0 reverses this
     * and frees the bitmap.
     */
    private void showTopDraw(int verticalOffset) {
        if (iv_top_draw != null && ivbgRL != null) {
            if (verticalOffset == 0) {
                if (isDrawTop) {
                    isDrawTop = false;
                    // The ImageView drops its reference before releaseTopDraw recycles the bitmap,
                    // so it never draws a recycled bitmap.
                    iv_top_draw.setImageBitmap(null);
                    releaseTopDraw();
                    iv_top_draw.setVisibility(View.INVISIBLE);
                    ivbgRL.setVisibility(View.VISIBLE);
                }
            } else {
                if (!isDrawTop) {
                    isDrawTop = true;
                    ivbgRL.setDrawingCacheEnabled(true);
                    ivbgRL.buildDrawingCache(false);
                    mTopDrawBM = ivbgRL.getDrawingCache(false);
                    iv_top_draw.setImageBitmap(mTopDrawBM);
                    iv_top_draw.setVisibility(View.VISIBLE);
                    ivbgRL.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Recycles the snapshot bitmap and destroys ivbgRL's drawing cache; onDestroy calls this as
     * well as showTopDraw.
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

    /**
     * Dispatches by view id. The entries that need mUserInfo ignore the tap until user data has
     * arrived.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_user_info_edit:
                RouterManager.getActivityRouter("EDITINFOACTIVITY").startActivity(this, null);
                break;
            case R.id.tv_setting_or_chat:
                if (mUserId.equals(selfUserId)) {
                    RouterManager.getActivityRouter("SETTINGACTIVITY").startActivity(this, null);
                } else {
                    goChat();
                }
                break;
            case R.id.iv_cover_edit:
                chooseCoverPhotoType();
                break;
            case R.id.iv_follow:
            case R.id.tv_follow:
            case R.id.iv_follow_topright:
            case R.id.userFollowView_top:
            case R.id.userFollowView:
                followClick();
                break;
            case R.id.contributionView:
                if (mUserInfo == null) {
                    break;
                }
                intent = new Intent();
                intent.putExtra("USERID", mUserId);
                RouterManager.getActivityRouter("USERCONTRIBUTIONACTIVITY").startActivity(this, intent);
                break;
            // The three friend-list entries differ only in FRIENDINDEX: fans pass 0, the follow
            // list passes 1 and friends pass -1.
            case R.id.fansLL:
                if (mUserInfo == null) {
                    break;
                }
                intent = new Intent();
                intent.putExtra("USERID", mUserId);
                intent.putExtra("ROOMNUMBER", mUserInfo.haoma);
                intent.putExtra("NICKNAME", mUserInfo.nickname);
                intent.putExtra("FRIENDINDEX", 0);
                RouterManager.getActivityRouter("FRIENDLISTACTIVITY").startActivity(this, intent);
                break;
            case R.id.focusLL:
                if (mUserInfo == null) {
                    break;
                }
                intent = new Intent();
                intent.putExtra("USERID", mUserId);
                intent.putExtra("ROOMNUMBER", mUserInfo.haoma);
                intent.putExtra("NICKNAME", mUserInfo.nickname);
                intent.putExtra("FRIENDINDEX", 1);
                RouterManager.getActivityRouter("FRIENDLISTACTIVITY").startActivity(this, intent);
                break;

            case R.id.friendLL:
                if (mUserInfo == null) {
                    break;
                }
                intent = new Intent();
                intent.putExtra("USERID", mUserId);
                intent.putExtra("ROOMNUMBER", mUserInfo.haoma);
                intent.putExtra("NICKNAME", mUserInfo.nickname);
                intent.putExtra("FRIENDINDEX", -1);
                RouterManager.getActivityRouter("FRIENDLISTACTIVITY").startActivity(this, intent);
                break;
            case R.id.iv_private:
            case R.id.tv_private:
                goChat();
                break;
            case R.id.startcallLL:
                startVideoCall();
                break;
            case R.id.inviteOtoLL:
                sendOtoInvite(false);
                break;
            case R.id.iv_voice_call:
                startVoiceCall();
                break;
            case R.id.ugfitListView:
                intent = new Intent();
                intent.putExtra("USERID", mUserId);
                RouterManager.getActivityRouter("USERGIFTLISTACTIVITY").startActivity(this, intent);
                break;
            // Refused with a toast when this page was opened from a room; otherwise opens the
            // user's live room with their number and live banner.
            case R.id.isshowView:
                if (isFromRoom) {
                    showToastShort("您当前正在直播间，请勿重复进入");
                    break;
                }
                if (mUserInfo == null) {
                    break;
                }
                intent = new Intent();
                intent.putExtra("ROOMNUMBER", mUserInfo.haoma);
                intent.putExtra("THISCOVER", mUserInfo.live_banner);
                WatchLiveActivity.startFrom(this, intent);
                break;
            // Opens the room the user is on mic in, and only when onUserOnMicResult or
            // onUserStatusResult recorded one.
            case R.id.followhim_view:
                if (!StringUtil.isEmptyOrNull(userOnMicRoom)) {
                    intent = new Intent();
                    intent.putExtra("ROOMNUMBER", userOnMicRoom);
                    WatchLiveActivity.startFrom(this, intent);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * When opened from a chat, finishing returns to that chat instead of stacking a new one. Chat
     * needs loaded user data and is refused for the signed-in user's own id.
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
     * Needs both the user data and the call info. Long.parseLong throws NumberFormatException on
     * null, empty or non-numeric text, so any unreadable balance or price counts as not enough
     * money. With balance "80" and price "100", 80 < 100 and the toast is shown.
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
            if (Long.parseLong(UserCache.getInstance().getCache().balance) < Long.parseLong(mPrice)) {
                showToastLong(getResources().getString(R.string.OTO_tip_6));
                return;
            }
        } catch (NumberFormatException e) {
            showToastLong(getResources().getString(R.string.OTO_tip_6));
            return;
        }

        Intent intent = new Intent();
        // The price extra is the price string followed by the currency label, for example "100"
        // plus the balance_name text.
        intent.putExtra("PRICE", mPrice + TxtCache.getCache(getApplication()).balance_name);
        intent.putExtra("USERINFO", mUserInfo);
        intent.putExtra("MODE2", WatchLiveActivity.MODE2_1V1);
        intent.putExtra("ROOMNUMBER", mUserInfo.haoma);
        WatchLiveActivity.startFrom(this, intent);
        overridePendingTransition(R.anim.activity_in_alpha, R.anim.activity_out_alpha);
    }

    /**
     * Same checks and extras as startVideoCall, but compared against mVoicePrice and with
     * ONLYVOICE set to true.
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
            if (Long.parseLong(UserCache.getInstance().getCache().balance) < Long.parseLong(mVoicePrice)) {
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
        intent.putExtra("ONLYVOICE", true);
        WatchLiveActivity.startFrom(this, intent);
        overridePendingTransition(R.anim.activity_in_alpha, R.anim.activity_out_alpha);
    }

    /**
     * The helper is created lazily because this can be clicked before queryUserInfo has made one.
     */
    private void sendOtoInvite(boolean onlyVoice) {
        if (userHelper == null) {
            userHelper = new UserHelper(getApplication());
        }
        userHelper.sendOtoInvite(this, mUserId, onlyVoice);
    }


    @Override
    protected void onDestroy() {
        // Frees the header snapshot and stops event delivery before the base class tears down.
        releaseTopDraw();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 查询用户的上麦状态
     */
    private void checkUserOnMic() {
        // userHelper must already exist; queryUserInfo creates it before calling this. The on-mic
        // query runs only in layouts that have followhim_view and lack isshowView.
        if (followhim_view != null && isshowView == null) {
            userHelper.queryUserOnMic(mUserId);
        }
    }

    /**
     * 获取用户的直播状态
     */
    private void checkUserLiveStatus() {
        // Runs only when both views exist, so exactly one of the two status queries can apply to a
        // given layout.
        if (followhim_view != null && isshowView != null) {
            userHelper.queryUserLiveStatus(mUserId);
        }
    }

    private void queryPKLevel() {
        // The result arrives as PKLevelData in the matching handler.
        if (iv_pklevel != null) {
            userHelper.queryUserPKInfo(mUserId, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserOnMicResult(UserOnMicData event) {
        // There is no hashCode filter here, so results for the same user requested by other
        // screens are applied too.
        if (event.userid.equals(mUserId)) {
            // 查询的是同一个人
            userOnMicRoom = null;
            if (event.info != null) {
                userOnMicRoom = event.info.roomnumber;
            }
            // The follow entry is shown only when a room number is known and the page was not
            // opened from a room.
            if (!StringUtil.isEmptyOrNull(userOnMicRoom) && !isFromRoom) {
                followhim_view.setVisibility(View.VISIBLE);
            } else {
                followhim_view.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserStatusResult(UserStatusData event) {
        // A null status clears userOnMicRoom and leaves both views as they were. A status that is
        // neither living nor on-mic also leaves them unchanged.
        if (event.userid.equals(mUserId)) {
            // 查询的是同一个人
            userOnMicRoom = null;
            if (event.status != null) {
                userOnMicRoom = event.status.roomnumber;
            }
            if (event.status == null) {
                return;
            }
            if (event.status.isLiving()) {
                isshowView.setVisibility(View.VISIBLE);
                followhim_view.setVisibility(View.INVISIBLE);
            } else if (event.status.isOnMic()) {
                if (!StringUtil.isEmptyOrNull(userOnMicRoom) && !isFromRoom) {
                    followhim_view.setVisibility(View.VISIBLE);
                } else {
                    followhim_view.setVisibility(View.INVISIBLE);
                }
                isshowView.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void refreshData() {
        queryUserInfo();
        queryContribution();
    }

    private void queryUserInfo() {
        if (userHelper == null) {
            userHelper = new UserHelper(getApplication());
        }
        // Tags the helper's responses with this instance's hashCode; onUserInfoResult and
        // onOtoInfoResult drop responses carrying any other code, so a second open profile page
        // does not take them.
        userHelper.setCallBackCode(hashCode());
        userHelper.queryOtherInfoWithId(mUserId);
        if (statusView != null) {
            // The one-to-one status is fetched only for layouts that can show it.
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
            // Clearing mCover and the image tag makes showImg derive the cover from the avatar URL
            // instead of the intent's cover.
            mCover = null;
            if (iv_bg != null) {
                ImageUtil.clearTag(iv_bg);
            }
            mUserInfo = event.user;
            showUserInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoResult(PKLevelData event) {
        // isActive comes from the base class; while it is false the event is ignored and the badge
        // keeps its previous state.
        if (!isActive) {
            return;
        }
        if (mUserId.equals(event.userid)) {
            if (iv_pklevel != null) {
                PKLevelInfo pkLevelInfo = event.pkLevelInfo;
                // The badge appears only when a non-empty level is present, and loads level_img
                // through NetConfig.getImageUrl.
                if (pkLevelInfo != null && !StringUtil.isEmptyOrNull(pkLevelInfo.level)) {
                    iv_pklevel.setVisibility(View.VISIBLE);
                    ImageUtil.showUrl(this, iv_pklevel, NetConfig.getImageUrl(pkLevelInfo.level_img));
                } else {
                    iv_pklevel.setVisibility(View.GONE);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoResult(NotifyUserData event) {
        if (!isActive) {
            return;
        }
        // Reacts only when the updated cache belongs to the viewed user, that is, on the own
        // profile, and only once user data has loaded.
        if (mUserId.equals(event.userCache.userid)) {
            if (mUserInfo != null) {
                mCover = null;
                if (iv_bg != null) {
                    ImageUtil.clearTag(iv_bg);
                }
                // Stores the new live_banner; the following showImg recomputes mCover from the
                // avatar id and update time, because mCover was just cleared.
                mUserInfo.live_banner = event.userCache.live_banner;
                showImg();
            }

        }
    }

    /**
     * An intent cover wins until it is cleared. With no user data and no intent cover, nothing is
     * loaded.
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
     * 显示用户基本信息
     */
    private void showUserInfo() {
        // Called again after user info, call info and follow changes, so it must rebuild every
        // view from the current fields.
        if (mUserInfo == null) {
            return;
        }
        showProfile();

        // Prices come from mOtoInfo only while they are empty, so the first non-empty values stay.
        if (this.mOtoInfo != null) {
            if (StringUtil.isEmptyOrNull(mPrice)) {
                mPrice = mOtoInfo.money;
            }
            if (StringUtil.isEmptyOrNull(mVoicePrice)) {
                mVoicePrice = mOtoInfo.voice_money;
            }
        }
        // For an unverified viewed user, the prices are overwritten on every call with the
        // signed-in user's own cached call prices.
        if (!mUserInfo.isVerified()) {
            UserCache cache = UserCache.getInstance().getCache();
            mPrice = cache.otoprice;
            mVoicePrice = cache.otovoiceprice;
        }
        if (tv_price != null) {
            String pricefomat = getResources().getString(R.string.OTO_txt_price_format);
            tv_price.setText(String.format(pricefomat, mPrice, TxtCache.getCache(App.getApp()).balance_name));
        }

        showImg();
        if (avatarView != null) {
            avatarView.setAvatarUrl(NetConfig.getAvatar(mUserInfo.id, mUserInfo.update_avatar_time));
            avatarView.setGuiZuLevel(mUserInfo.guizhu);
            avatarView.setVip(mUserInfo.vip_util, mUserInfo.viplevel);
            avatarView.setLotId(mUserInfo.avatar_frame);
        }
        if (avatarView_top != null) {
            avatarView_top.setAvatarUrl(NetConfig.getAvatar(mUserInfo.id, mUserInfo.update_avatar_time));
            avatarView_top.setGuiZuLevel(mUserInfo.guizhu);
            avatarView_top.setVip(mUserInfo.vip_util, mUserInfo.viplevel);
        }

        TxtCache cache = TxtCache.getCache(getApplication());
        // Shown as "<number label>:<haoma>".
        tv_number.setText(String.format("%s:%s", cache.usernumber_name, mUserInfo.haoma));
        mBinding.tvCity.setText(mUserInfo.getHometown_city());
        mBinding.ivGuizu.setGuiZuLevel(mUserInfo.guizhu);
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
        // The follow icon is switched on or off from isFollow each time the user data is rendered.
        iv_follow.setImageResource(mUserInfo.isFollow() ? R.drawable.userdetail_follow_on : R.drawable.userdetail_follow_no);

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
            // setWanText on NumTextView receives the total sent-gift value.
            tv_cost.setWanText(mUserInfo.total_send_gift);
        }
        if (ugListView != null) {
            ugListView.setTartetUser(mUserInfo);
            ugListView.setActivity(this);
            ugListView.setIsSelf(mUserId.equals(UserCache.getInstance().getCache().userid));
            // Guard and gift lists are queried again on every re-render, including after a follow
            // toggle or new call info.
            queryGuardUsers();
        }
        if (ugfitListView != null) {
            ugfitListView.setActivity(this);
            queryGiftList();
        }

        if (tv_sumary != null) {
            tv_sumary.setSummary(mUserInfo.summary);
        }
        if (biaoqianView != null) {
            biaoqianView.setHobbys(mUserInfo.hobby);
        }

        // Layouts without followhim_view fall back to the live flag in the user data for the live
        // entry.
        if (isshowView != null && followhim_view == null) {
            if (mUserInfo.isLiving()) {
                isshowView.setVisibility(View.VISIBLE);
            } else {
                isshowView.setVisibility(View.INVISIBLE);
            }
        }
        // Pushes the latest user data to both bottom pages; initBottomBanner gave them whatever
        // mUserInfo was at setup, possibly null.
        if (!ListUtil.isEmptyOrNull(mFragments)) {
            for (UserBottomFragment fragment : mFragments) {
                fragment.setUserInfo(mUserInfo);
            }
        }

        if (tv_time_online != null) {
            tv_time_online.setText(mUserInfo.getFormatOnlineTime1());
        }
        if (tv_distance != null) {
            String pricefomat = getResources().getString(R.string.befriend_distanceformat);
            tv_distance.setText(String.format(pricefomat, mUserInfo.getFormatDistance()));
        }

        if (iv_role != null) {
            iv_role.setRole(mUserInfo.getUserRole());
        }
        if (shopageLL != null) {
            // Shop age is shown only when getUserRole returns 4; any other role hides it.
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
            // Status from valid call info is preferred; otherwise the user data's free and OTO-on
            // flags are used.
            if (mOtoInfo != null && mOtoInfo.validData()) {
                statusView.setUserStatus(mOtoInfo.isOtoFree(), mOtoInfo.isOtoOffLine());
            } else {
                statusView.setUserStatus(mUserInfo.isOtoFree(), !mUserInfo.isOTOOn());
            }
        }

        if (bottom_btnCL != null) {
            if (bottom_btnCL.getAttrs().getPlat() != 1) {
                // 非主播版
                if (mUserInfo.isVerified()) {
                    // 显示videoview
                    if (startcallLL != null) {
                        // The video call button is shown only when a price is known.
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
                // 主播版
                UserCache userCache = UserCache.getInstance().getCache();
                // When viewer and viewed user are both verified or both unverified, the whole
                // button bar is hidden. A verified viewed user gets gift, plus voice and video
                // buttons that depend on their prices, and no invite button. An unverified viewed
                // user gets only the invite button.
                if (mUserInfo.isVerified() == userCache.isVerified()) {// 都是主播或者都是用户
                    bottom_btnCL.setVisibility(View.INVISIBLE);
                } else {
                    if (mUserInfo.isVerified()) {
                        //显示礼物视图   voiceView videoView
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
                        // 主播模式，但是查看的对象是用户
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
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicListResult(UserDyanmicListStatus event) {
        // Only the count for this user is passed on, and only while the activity is active.
        if (!mUserId.equals(event.userid)) {
            return;
        }
        if (!isActive) {
            return;
        }
        notifyUserProfileDynamic(event.dynamic_totalnum);
    }

    /**
     * Updates the first UserProfileFragment in mFragments and stops; if no page is of that type,
     * nothing changes.
     */
    private void notifyUserProfileDynamic(String dynamic_totalnum) {
        if (!ListUtil.isEmptyOrNull(mFragments)) {
            for (UserBottomFragment fragment : mFragments) {
                if (fragment instanceof UserProfileFragment) {
                    ((UserProfileFragment) fragment).setDynamicNum(dynamic_totalnum);
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOtoInfoResult(UserOtoInfoData event) {
        // Dropped unless the response is tagged with this instance's hashCode.
        if (event.hashCode != hashCode()) {
            return;
        }
        if (mUserId.equals(event.userid)) {
            // Re-rendering lets showUserInfo take the prices from the new call info if they were
            // still empty.
            mOtoInfo = event.info;
            showUserInfo();
        }
    }

    private GiftListHelper giftListHelper;

    /**
     * The helper is created once and reused for later re-renders.
     */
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
                // The view's current width is passed along with the gift data.
                ugfitListView.setGiftData(event.gifts, ugfitListView.getWidth());
            }
        }
    }

    private RoomUserListHelper roomUserListHelper;

    private void queryGuardUsers() {
        if (roomUserListHelper == null) {
            roomUserListHelper = new RoomUserListHelper(getApplication());
        }
        // Guards are looked up by the user's number; onGuardListResult matches the result by the
        // same number.
        roomUserListHelper.getUserGuardList(mUserInfo.haoma);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuardListResult(GuardListData event) {
        if (!isActive) {
            return;
        }
        // Guard lists are broadcast, so one can arrive before mUserInfo is set.
        if (mUserInfo != null && mUserInfo.haoma.equals(event.roomnumber)) {
            if (ugListView != null) {
                ugListView.setIsGuard(event.isGuard);
                ugListView.setGuardData(event.list, ugListView.getWidth());
            }
        }
    }

    /**
     * userHelper already exists here, because mUserInfo is only set after queryUserInfo created
     * it. The new state comes back as FollowUserData.
     */
    private void followClick() {
        if (mUserInfo == null) {
            return;
        }
        if (mUserInfo.isFollow()) {
            userHelper.unfollowUser(this, mUserId);
        } else {
            userHelper.followUser(this, mUserId, mFollowSource);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUser(FollowUserData event) {
        // Not filtered by hashCode, so a follow change for this user made from any screen updates
        // the icon.
        if (mUserId.equals(event.userid) && mUserInfo != null) {
            mUserInfo.is_follow = event.isfollow;
            showUserInfo();
        }
    }

    /**
     * Requests the contribution list for this user with arguments 0 and 3.
     */
    private void queryContribution() {
        if (rankListHelper == null) {
            rankListHelper = new RankListHelper(getApplication());
        }
        rankListHelper.queryUserTotal3Contributions(0, 3, mUserId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRankListResult(ZhuBoTotalContribution event) {
        // The result is not checked against mUserId, so any ZhuBoTotalContribution event replaces
        // the view's data while the activity is active.
        if (contributionView == null) {
            return;
        }
        if (!isActive) {
            return;
        }
        contributionView.setData(event.list);
    }


    private void sendGift(String toid, String giftid, String giftnum) {
        if (roomHelper == null) {
            roomHelper = new RoomHelper(this);
        }
        roomHelper.sendGiftHttp(toid, giftid, giftnum);
    }

    /**
     * Adds two new fragments on every call, so it must run only once; afterOnCreate is its only
     * caller. Each fragment shares the pull view, the app bar and the scroll callback.
     */
    private void initBottomBanner() {
        if (mFragments == null) {
            mFragments = new ArrayList<>();
        }
        mFragments.add(new UserDynamicPicFragment());
        mFragments.add(new UserInfoSubFragment());
        for (UserBottomFragment fragment : mFragments) {
            if (fragment != null) {
                fragment.setPullView(pullView);
                fragment.setUserId(mUserId);
                fragment.setListTopView(appbar);
                // The fragments show their own live item only in layouts without isshowView.
                fragment.setNeedShowItem(isshowView == null);
                fragment.setActivityCallBack(mCallBack);
                fragment.setUserInfo(mUserInfo);
            }
        }
        mFragments.get(0).setDefaultSelected(true);

        mAdapter = new Adapter(this, getSupportFragmentManager(), mFragments);
        cb_bottom.setAdapter(mAdapter);
        // The offscreen limit equals the page count, so the ViewPager keeps both pages alive and
        // switching tabs does not rebuild them.
        cb_bottom.getViewPager().setOffscreenPageLimit(mFragments.size());
        cb_bottom.setCurrentItem(0);
        mFragments.get(0).setSelected();
    }

    private Adapter mAdapter;

    /**
     * Adds nothing to BaseBannerFragmentAdapter; it only fixes the item type to
     * UserBottomFragment.
     */
    private class Adapter extends BaseBannerFragmentAdapter<UserBottomFragment> {

        public Adapter(Context context, FragmentManager fm, ArrayList<UserBottomFragment> datas) {
            super(context, fm, datas);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * The dialog is built once and reused. The camera choice asks for the camera permission first,
     * and the gallery choice asks for storage permissions.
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
        // When the permission is denied, nothing happens and no message is shown.
        PermissionX.init(this).permissions(Manifest.permission.CAMERA).request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                takeCamera();
            }
        });
    }

    private void takeCamera() {
        // The file name is the current time in milliseconds under DIR.TEMP; request code 3 makes
        // onActivityResult crop this file.
        mTakePhoto = DIR.TEMP + DateUtil.getCurrentMS() + ".jpg";
        SysUtil.startCamera(this, new File(mTakePhoto), 3);
    }

    private void choosePic() {
        requestReadWritePermission();
    }

    private void requestReadWritePermission() {
        String[] permissions = PermissionHelper.getReadWritePermission(true);
        // When permissions are denied permanently, PermissionX shows a dialog that leads to the
        // app settings; on success the picker is opened with request code 2.
        PermissionX.init(this).permissions(permissions).onForwardToSettings(new ForwardToSettingsCallback() {
            @Override
            public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                scope.showForwardToSettingsDialog(deniedList, "请在设置中手动授予权限", "去设置", "取消");
            }
        }).request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                SysUtil.choosePhoto(this, 2);
            } else {
                showToastShort("您未通过读写权限，无法显示本地图片");
            }

        });
    }

    /**
     * Does nothing when the crop returned no path.
     */
    private void saveCover() {
        if (!StringUtil.isEmptyOrNull(changedPath)) {
            upLoadCover(changedPath);
        }
    }

    private void upLoadCover(String path) {
        if (fileUpLoadHelper == null) {
            fileUpLoadHelper = new FileUpLoadHelper(getApplication());
        }
        // Upload completion is handled inside FileUpLoadHelper; this class only starts it.
        fileUpLoadHelper.upLoadCover(this, path);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are used. Code 3 crops the camera file, code 2 resolves the
        // picked URI to a file path and crops it, and code 9 takes the cropped path from "PICPATH"
        // and uploads it.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3) {// 拍摄
                cropImage(mTakePhoto);
            } else if (requestCode == 2) {// 相册
                cropImage(SysUtil.getRealpathFromUri(this, data.getData()));
            } else if (requestCode == 9) {// 剪裁返回
                changedPath = data.getStringExtra("PICPATH");
                saveCover();
            }
        }
    }

    /**
     * Crop results come back to onActivityResult with request code 9.
     */
    private void cropImage(String path) {
        Intent intent = new Intent(this, ImageCropActivity.class);
        intent.putExtra("PICPATH", path);
        intent.putExtra("TYPE", 0);
        startActivityForResult(intent, 9);
    }


    /**
     * Created while the activity is being constructed, so it runs its messages on that thread's
     * looper, the main thread.
     */
    private MyHandler mHandler = new MyHandler(this);
    /**
     * Slide duration in milliseconds; the timed reshow waits twice this, 500 ms.
     */
    private int animdur = 250;
    /**
     * True while the bottom bar is slid out; it prevents duplicate hide or show animations.
     */
    boolean isHideingBottomFloat = false;


    /**
     * Keeps only a weak reference to the activity and stops handling once the activity has been
     * collected.
     */
    private class MyHandler extends Handler {
        private WeakReference<UserInfoActivity> mActivity;

        public MyHandler(UserInfoActivity activity) {
            mActivity = new WeakReference<UserInfoActivity>(activity);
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
     * With autoshow, each call restarts the 500 ms reshow timer, so a steady stream of offset
     * changes keeps the bar hidden until they pause. The bar slides down by twice its height, for
     * example 240 px for a 120 px bar.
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
     * Does nothing unless the bar is currently hidden; it slides back to translation 0 over the
     * same duration.
     */
    private void showBottomFloat() {
        if (getBottomFloatView() != null) {
            if (!isHideingBottomFloat) {
                return;
            }
            isHideingBottomFloat = false;
            getBottomFloatView().animate().translationY(0).setDuration(animdur);
        }
    }

    /**
     * The helper is built once and bound to mFunctions and rv_list, so later list fills only have
     * to update mFunctions through operateGetList.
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
     * Queries the server when there is no cache or it needs a refresh; otherwise fills the drawer
     * list from the cached functions.
     */
    private void checkFunctions() {
        initFuncList();
        PersonalFunCache cache = PersonalFunCache.getCache(getApplication());
        if (cache == null) {
            queryFunctions();
        } else if (cache.needRefresh()) {
            queryFunctions();
        } else {
            funcListViewHelper.operateGetList(mFunctions, cache.cacheFunctions);
        }
    }

    private void queryFunctions() {
        if (functionHelper == null) {
            functionHelper = new PersonalFunctionHelper(getApplication());
        }
        // Tags the request so onFunctionsResult accepts only its own response.
        functionHelper.setCallbackHashCode(hashCode());
        functionHelper.queryFunctions();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFunctionsResult(PersonalFuncData event) {
        if (hashCode() != event.hashCode) {
            return;
        }
        // If both lists are empty, the stored cache is left as it was and nothing is queried
        // again.
        if (!ListUtil.isEmptyOrNull(event.list) || !ListUtil.isEmptyOrNull(event.list_top)) {
            // The stored cache is updated in place, or a new one is created, and saved with the
            // current time before checkFunctions runs again to fill the list from it.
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
}
