/*
 * Shows one user's one-to-one call profile inside a three-page vertical pager, where the middle
 * page holds the full profile and the outer pages show cover images of the previous and next users
 * so a swipe can switch users. Intent extras pick the first user, and each change of user goes
 * through refreshData, which starts several helper queries. Their answers come back as EventBus
 * events on the main thread, and the subscribers drop any answer that does not match the current
 * mUserId (or room number or callback code). The subscribers then fill the shared fields
 * mUserInfo, mOtoInfo, mPrice, mVoicePrice and mScrollUser. Paging and the next button stay
 * disabled from each refresh until the neighbour data arrives. The call buttons read those same
 * fields to launch a paid video or voice call.
 */
package com.bratetix.commonapp.module.oto.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.dynamic.DynamicListHelper;
import com.bratetix.commonapp.module.dynamic.DynamicListViewHelper;
import com.bratetix.commonapp.module.dynamic.UserDyanmicListStatus;
import com.bratetix.commonapp.module.dynamic.event.DeleteDynamicData;
import com.bratetix.commonapp.module.dynamic.event.NotifyDynamicData;
import com.bratetix.commonapp.module.gift.GiftListHelper;
import com.bratetix.commonapp.module.rank.RankListHelper;
import com.bratetix.commonapp.module.rank.data.ZhuBoTotalContribution;
import com.bratetix.commonapp.module.room.WatchLiveActivity;
import com.bratetix.commonapp.module.user.FollowUserData;
import com.bratetix.commonapp.module.user.OtherUserData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.module.user.UserOtoInfoData;
import com.bratetix.commonapp.module.user.dialog.UserMoreDialog;
import com.bratetix.commonapp.module.user.gift.InfoGiftListView;
import com.bratetix.commonapp.module.user.gift.UserGiftPhotoData;
import com.bratetix.commonapp.module.user.guard.InfoGuardListView;
import com.bratetix.commonapp.module.userlist.roomuser.GuardListData;
import com.bratetix.commonapp.module.userlist.roomuser.RoomUserListHelper;
import com.bratetix.commonapp.pojo.dynamic.DynamicItem;
import com.bratetix.commonapp.pojo.user.OtoInfoResponse;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.view.live.GenderView;
import com.bratetix.commonapp.widget.view.live.StatusView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.GenderAgeView;
import com.bratetix.commonapp.widget.view.user.LevelView;
import com.bratetix.commonapp.widget.view.user.SummaryView;
import com.bratetix.commonapp.widget.view.user.contribution.ContributionSimpleView;
import com.bratetix.commonapp.widget.view.user.detail.biaoqian.BiaoQianView;
import com.bratetix.commonapp.widget.view.user.detail.uservoice.UserVoiceView;
import com.bratetix.commonapp.widget.view.user.oto.InfoVideoVoiceSwitch;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.ListUtil;
import lib.util.StringUtil;
import lib.viewpager.VerticalViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OtoUserInfoActivity extends BaseRouterActivity implements AppBarLayout.OnOffsetChangedListener, ViewPager.OnPageChangeListener {
    private String mUserId;
    /**
     * Per-minute prices as strings; an empty value is filled from the user info or call-info
     * answers, and a value already set is never overwritten by them.
     */
    private String mPrice;
    private String mVoicePrice;
    private String mFollowSource;
    private PullLayout pullView;
    private TextView tv_name;
    private SummaryView tv_sumary;
    private GenderView iv_gender;
    private AppBarLayout appbar;
    private ImageView iv_more;
    private View parentView;
    private View iv_next;
    private UserHelper userHelper;
    private UserMoreDialog mMoreDialog;
    private TextView tv_follow;
    private LinearLayout fansLL;
    private TextView tv_fannum;
    private RankListHelper rankListHelper;
    private ImageView iv_bg;
    private InfoGuardListView ugListView;
    private InfoGiftListView ugfitListView;
    private GiftListHelper giftListHelper;
    private RoomUserListHelper roomUserListHelper;
    /**
     * Latest profile of mUserId; stays null until the first matching OtherUserData event, and most
     * click handlers do nothing while it is null.
     */
    private User mUserInfo;
    private MyRecyclerView rv_list;
    private DynamicListViewHelper dynamicListViewHelper;
    private ArrayList<DynamicItem> mList;
    private DynamicListHelper dynamicListHelper;
    private TextView tv_oto;
    private LevelView levelView;
    private float ivheight;//用于放大缩小屏幕
    private ContributionSimpleView contributionView;
    private TextView tv_price;
    private TextView tv_private;
    private ImageView iv_private;
    private TextView tv_name_top;
    private AvatarView avatarView_top;
    private OtoInfoResponse mOtoInfo;
    private StatusView statusView;
    private ImageView iv_cover;
    private View startcallLL;
    private View iv_voice_call;
    private ImageView iv_cover_voice;
    private UserVoiceView userVoiceView;
    private InfoVideoVoiceSwitch ivvSwitch;
    private CardView voice_coverCV;
    private ImageView iv_cover_blur;
    private GenderAgeView genderAgeView;
    private BiaoQianView biaoqianView;

    private VerticalViewPager viewPager;
    private ViewAdapter mAdapter;
    /**
     * Last page selected in the pager; -1 until the first onPageSelected, so scroll-state changes
     * before any selection are ignored.
     */
    private int mPagerPosition = -1;
    private ImageView iv_back;
    private String mCover;
    /**
     * Cover URLs for pages 0 and 2, given to the adapter; they start empty and the real neighbour
     * covers are loaded later straight into iv_topCover and iv_bottomCover.
     */
    private ArrayList<String> mCovers;
    /**
     * True right after a user switch, so the first profile answer for the new user snaps the pager
     * back to the middle page; cleared once that happens.
     */
    private boolean isNewUser = true;
    private boolean isVideoPrapared = false;
    private ListLoadMoreListener listLoadMoreListener;
    private ImageView iv_topCover;
    private ImageView iv_bottomCover;
    /**
     * Ids and cover images of the neighbours above and below the current user; null until the
     * slide query answers and again right after a switch.
     */
    private ScrollUserInfo mScrollUser;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_viewerroom_pager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registers before super.onCreate so that any event fired during the base class setup,
        // which runs the find/init/listener hooks, already reaches this instance; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mUserId = intent.getStringExtra("USERID");
        mPrice = intent.getStringExtra("PRICE");
        mFollowSource = intent.getStringExtra("FOLLOWSOURCE");
        // Cover image path of the user, shown at once so the page is not blank while the profile
        // query is still running.
        mCover = intent.getStringExtra("THISCOVER");//URL
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Without a user id none of the queries can run, so the screen closes at once.
        if (StringUtil.isEmptyOrNull(mUserId)) {
            finish();
            return;
        }
        // Three placeholder entries, one per pager page; only entries 0 and 2 are read by the
        // adapter.
        mCovers = new ArrayList<>();
        String cover0 = "";
        String cover1 = "";
        String cover2 = "";
        mCovers.add(cover0);
        mCovers.add(cover1);
        mCovers.add(cover2);
        mAdapter = new ViewAdapter(OtoUserInfoActivity.this, mCovers);
        viewPager.setAdapter(mAdapter);
        // Opens on the middle (profile) page; with an offscreen limit of 3 all three pages stay
        // built, so the cover views kept by the adapter remain valid.
        viewPager.setCurrentItem(1);
        viewPager.setOffscreenPageLimit(3);

    }

    /**
     * Final step of pagerInited, after the views are found: prepares the voice view and starts the
     * first load of data.
     */
    private void showMainView() {
        if (userVoiceView != null) {
            userVoiceView.initViews();
        }
        refreshData();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        viewPager = findViewById(R.id.viewPager);
    }

    /**
     * Looks up every profile widget inside the inflated middle page, not the activity layout, so
     * it needs parentView to be set by the adapter first; most later uses null-check these fields.
     */
    private void findMainView() {

        iv_back = parentView.findViewById(R.id.iv_back);
        iv_more = parentView.findViewById(R.id.iv_more);
        appbar = parentView.findViewById(R.id.appbar);
        pullView = parentView.findViewById(R.id.pullView);
        rv_list = parentView.findViewById(R.id.rv_list);
        tv_name = parentView.findViewById(R.id.tv_name);
        iv_gender = parentView.findViewById(R.id.iv_gender);
        tv_oto = parentView.findViewById(R.id.tv_oto);
        tv_sumary = parentView.findViewById(R.id.tv_sumary);
        levelView = parentView.findViewById(R.id.levelView);
        tv_follow = parentView.findViewById(R.id.tv_follow);
        tv_private = parentView.findViewById(R.id.tv_private);
        contributionView = parentView.findViewById(R.id.contributionView);
        tv_fannum = parentView.findViewById(R.id.tv_fannum);
        fansLL = parentView.findViewById(R.id.fansLL);
        iv_bg = parentView.findViewById(R.id.iv_bg);
        ugListView = parentView.findViewById(R.id.ugListView);
        ugfitListView = parentView.findViewById(R.id.ugfitListView);
        tv_price = parentView.findViewById(R.id.tv_price);
        tv_name_top = parentView.findViewById(R.id.tv_name_top);
        iv_private = parentView.findViewById(R.id.iv_private);
        avatarView_top = parentView.findViewById(R.id.avatarView_top);
        statusView = parentView.findViewById(R.id.statusView);
        iv_cover = parentView.findViewById(R.id.iv_cover);
        iv_cover_voice = parentView.findViewById(R.id.iv_cover_voice);
        userVoiceView = parentView.findViewById(R.id.userVoiceView);
        ivvSwitch = parentView.findViewById(R.id.ivvSwitch);
        voice_coverCV = parentView.findViewById(R.id.voice_coverCV);
        iv_cover_blur = parentView.findViewById(R.id.iv_cover_blur);
        genderAgeView = parentView.findViewById(R.id.genderAgeView);
        biaoqianView = parentView.findViewById(R.id.biaoqianView);
        startcallLL=parentView.findViewById(R.id.startcallLL);
        iv_voice_call=parentView.findViewById(R.id.iv_voice_call);
        iv_next=parentView.findViewById(R.id.iv_next);

    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
    }

    /**
     * Shows the known cover on the three cover images and sets up the pull layout around the list
     * with no header and no footer pull. It is called once when the page is built and again on
     * every user switch.
     */
    private void initMainView() {
        if (!StringUtil.isEmptyOrNull(mCover)) {
            if (iv_cover != null) {
                ImageUtil.showUrl(OtoUserInfoActivity.this, iv_cover, NetConfig.getImageUrl(mCover));
                iv_cover.setVisibility(View.VISIBLE);
            }
            if (iv_cover_voice != null) {
                ImageUtil.showUrl(OtoUserInfoActivity.this, iv_cover_voice, NetConfig.getImageUrl(mCover));
            }
            if (iv_cover_blur != null) {
                ImageUtil.showBlurUrl(OtoUserInfoActivity.this, iv_cover_blur, NetConfig.getImageUrl(mCover));
            }


        }

        if (pullView != null) {
            pullView.setNeedHeader(false);
            pullView.setPullableView(rv_list);
            pullView.setCanPullFoot(false);
            // Distance passed to the pull layout before a pull takes effect.
            pullView.setDelayDist(150);
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // Page changes drive user switching; see onPageScrollStateChanged.
        viewPager.setOnPageChangeListener(OtoUserInfoActivity.this);

    }

    /**
     * Wires clicks, app bar offsets, pull gestures and the video/voice switch for the middle page;
     * it must run after findMainView because it uses the found views.
     */
    private void setMainMainListener() {
        if (appbar != null) {
            appbar.addOnOffsetChangedListener(OtoUserInfoActivity.this);
        }
        if (iv_more != null) {
            iv_more.setOnClickListener(this);
        }
        iv_back.setOnClickListener(this);
        if (tv_follow != null) {
            tv_follow.setOnClickListener(this);
        }
        if (tv_private != null) {
            tv_private.setOnClickListener(this);
        }
        if (fansLL != null) {
            fansLL.setOnClickListener(this);
        }
        if (tv_oto != null) {
            tv_oto.setOnClickListener(this);
        }
        if(iv_next!=null){
            iv_next.setOnClickListener(this);
        }
        if (contributionView != null) {
            contributionView.setOnClickListener(this);
        }
        if (pullView != null) {
            // Header pull is turned off in initMainView and footer pull is turned off there and
            // after deletes, so these callbacks mostly matter for the stretch effect in onPulling.
            pullView.setPullListener(new PullLayout.PullListener() {
                @Override
                public void onHeading(PullLayout pullToRefreshLayout) {
                    refreshData();
                }

                @Override
                public void onFooting(PullLayout pullToRefreshLayout) {
                    loadmoreData();
                }

                // Stretches the header background as the user pulls. ivheight keeps the smallest
                // non-zero height seen, so the scale is measured from the resting size. Example:
                // height 300 and dist 60 give a scale of 360 / 300 = 1.2 on both axes, pivoted at
                // the top centre so the image grows down and to both sides.
                @Override
                public void onPulling(float dist) {
                    super.onPulling(dist);
                    int tp = OtoUserInfoActivity.this.iv_bg.getHeight();
                    if (ivheight == 0) {
                        ivheight = tp;
                    } else if (ivheight > tp) {
                        ivheight = tp;
                    }
                    OtoUserInfoActivity.this.iv_bg.setPivotY(0);
                    OtoUserInfoActivity.this.iv_bg.setPivotX(OtoUserInfoActivity.this.iv_bg.getWidth() * 0.5f);
                    OtoUserInfoActivity.this.iv_bg.setScaleY((ivheight + dist) / ivheight);
                    OtoUserInfoActivity.this.iv_bg.setScaleX((dist + ivheight) / ivheight);
                }
            });
        }
        if (iv_private != null) {
            iv_private.setOnClickListener(this);
        }
        if (avatarView_top != null) {
            avatarView_top.setOnClickListener(this);
        }
        if (iv_voice_call != null) {
            iv_voice_call.setOnClickListener(this);
        }
        if (startcallLL != null) {
            startcallLL.setOnClickListener(this);
        }
        if (ivvSwitch != null) {
            // Switches between the video preview and the voice intro: video mode stops voice
            // playback and hides the voice cover and blur; voice mode pauses video and shows them.
            ivvSwitch.setListener(new InfoVideoVoiceSwitch.Listener() {
                @Override
                public void onSwitchVideo() {
                    super.onSwitchVideo();
                    restartVide();
                    userVoiceView.stopVoiceOut();
                    voice_coverCV.setVisibility(View.INVISIBLE);
                    iv_cover_blur.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onSwitchVoice() {
                    super.onSwitchVoice();
                    pauseVideo();
                    voice_coverCV.setVisibility(View.VISIBLE);
                    iv_cover_blur.setVisibility(View.VISIBLE);
                }
            });
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }


    @Override
    public void onPageSelected(int position) {
        mPagerPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Acts only when scrolling has settled (state 0) on an outer page. With no neighbour data,
        // or an empty id for the chosen direction, it bounces back to the middle page.
        if (mPagerPosition == -1) {
            return;
        }
        if (state == 0 && mPagerPosition != 1) {
            if (mScrollUser == null) {
                viewPager.setCurrentItem(1); //直接返回
                return;
            }
            if (mPagerPosition == 0 && StringUtil.isEmptyOrNull(mScrollUser.user_top)) {
                viewPager.setCurrentItem(1); //直接返回
                return;
            }
            if (mPagerPosition == 2 && StringUtil.isEmptyOrNull(mScrollUser.user_bottom)) {
                viewPager.setCurrentItem(1); //直接返回
                // Re-enabled here because the next click disabled it before moving to page 2.
                if (iv_next != null) {
                    iv_next.setEnabled(true);
                }
                return;
            }
            // Switches to the neighbour: its id and cover become current, the neighbour data and
            // both prices are cleared so they are refilled for the new user, and isNewUser makes
            // the coming profile answer move the pager back to page 1 without animation.
            if (mPagerPosition == 0) {
                mUserId = mScrollUser.user_top;
                mCover = mScrollUser.user_top_img;
            } else if (mPagerPosition == 2) {
                mUserId = mScrollUser.user_bottom;
                mCover = mScrollUser.user_bottom_img;
            }
            mScrollUser=null;
            mPrice = null;
            mVoicePrice = null;
            isNewUser = true;
            initMainView();
            refreshData();
        }
    }

    /**
     * Builds the three fixed pages: cover images at 0 and 2, the profile layout at 1. It keeps the
     * cover ImageViews so the slide-user handler can load the neighbour covers into them later.
     */
    private class ViewAdapter extends PagerAdapter {
        private ArrayList<String> mDatas;
        private Context mContext;

        public ViewAdapter(Context context, ArrayList<String> datas) {
            mContext = context;
            mDatas = datas;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = null;
            // An empty cover path still shows the default drawable cover_pre, so the outer pages
            // have a placeholder before the neighbour data arrives.
            if (position == 0 || position == 2) {
                String cover = mDatas.get(position);
                view = LayoutInflater.from(mContext).inflate(R.layout.layout_room_cover, null);
                ImageView coverView = view.findViewById(R.id.iv_cover);
                ImageUtil.showUrlWithDefault(mContext, coverView, NetConfig.getImageUrl(cover), R.drawable.cover_pre);
                if(position==0){
                    iv_topCover=coverView;
                }
                if(position==2){
                    iv_bottomCover=coverView;
                    // After this is set, pagerInited returns at once, so the profile setup runs
                    // only if page 1 is built before page 2.
                    isPagerInited=true;
                }
            }
            if (position == 1) {
                view = LayoutInflater.from(mContext).inflate(R.layout.activity_otouserinfo, null);
                // parentView must be set before pagerInited, because findMainView looks the
                // profile widgets up inside it.
                parentView = view;
                pagerInited();
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Header pull is allowed only while the app bar is fully expanded (offset 0), so a pull
        // does not fight a collapsed toolbar.
        pullView.setCanPullHead(verticalOffset == 0);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                showMoreDialog();
                break;
            case R.id.iv_next:
                // Disabled until the move to page 2 is settled or refused, so repeated taps cannot
                // queue several page changes.
                iv_next.setEnabled(false);
                viewPager.setCurrentItem(2);
                break;
            case R.id.tv_follow:
                followClick();
                break;
            case R.id.contributionView:
                if (mUserInfo == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("USERID", mUserId);
                RouterManager.getActivityRouter("USERCONTRIBUTIONACTIVITY").startActivity(this, intent);
                break;
            case R.id.fansLL:
                if (mUserInfo == null) {
                    return;
                }
                intent = new Intent();
                intent.putExtra("USERID", mUserId);
                intent.putExtra("ROOMNUMBER", mUserInfo.haoma);
                intent.putExtra("NICKNAME", mUserInfo.nickname);
                intent.putExtra("FRIENDINDEX", 0);
                RouterManager.getActivityRouter("FRIENDLISTACTIVITY").startActivity(this, intent);
                break;
            case R.id.tv_oto:
            case R.id.startcallLL:
                startVideoCall();
                break;
            case R.id.iv_voice_call:
                startVoiceCall();
                break;
            case R.id.iv_private:
            case R.id.tv_private:
                if (mUserInfo == null) {
                    return;
                }
                // Messaging yourself is refused with a tip instead of opening the chat.
                if (mUserId.equals(UserCache.getInstance().getCache().userid)) {
                    showToastShort(getResources().getString(R.string.private_self_tip));
                    return;
                }
                intent = new Intent();
                intent.putExtra("USERID", mUserId);
                intent.putExtra("NICKNAME", mUserInfo.nickname);
                RouterManager.getActivityRouter("CHATACTIVITY").startActivity(this, intent);
                break;
            case R.id.avatarView_top:
                intent = new Intent();
                intent.putExtra("USERID", mUserId);
                intent.putExtra("USERINFO", mUserInfo);
                RouterManager.getActivityRouter("USERINFOACTIVITY").startActivity(this, intent);
                break;
            default:
                break;
        }
    }

    /**
     * pauseVideo, restartVide and stopVideo have empty bodies, so the lifecycle and switch
     * handlers that call them change no video state.
     */
    private void pauseVideo() {
    }

    private void restartVide() {
    }


    private void stopVideo() {
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // Video resumes only when the voice switch is absent or set to video, so returning to the
        // screen does not start video over the voice intro.
        if (ivvSwitch==null || !ivvSwitch.isVoiceSwitchOn()) {
            restartVide();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (ivvSwitch==null || !ivvSwitch.isVoiceSwitchOn()) {
            pauseVideo();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the voice view's resources before unregistering from EventBus.
        if (userVoiceView != null) {
            userVoiceView.release();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Created on first use and kept for later taps. Report and block act on mUserId as it is when
     * chosen, so after a swipe they target the new user.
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
                    userHelper.reportPerson(OtoUserInfoActivity.this, mUserId);
                }

                @Override
                public void onBlack() {
                    userHelper.laHeiPerson(OtoUserInfoActivity.this, mUserId);
                }
            });
        }
        mMoreDialog.show();
    }


    //刷新数据
    private void refreshData() {
        // Paging and the next button stay disabled until a matching SlideUserStatus event arrives
        // with neighbour data; if it never arrives with data they stay disabled.
        viewPager.setCanScroll(false);
        if(iv_next!=null){
            iv_next.setEnabled(false);
        }
        // Dynamics restart from the first page for each refresh.
        pageNo = 0;
        queryUserInfo();
        queryContribution();
        queryDynamic();

    }

    private void queryUserInfo() {
        if (userHelper == null) {
            userHelper = new UserHelper(getApplication());
        }
        // The callback code ties answers to this instance; the SlideUserStatus subscriber compares
        // it with hashCode() to ignore answers meant for other screens.
        userHelper.setCallBackCode(hashCode());
        userHelper.queryOtherInfoWithId(mUserId);
        // Call status is only requested when the layout has a status view to show it.
        if (statusView != null) {
            userHelper.queryUserOtoStatus(mUserId);
        }
        userHelper.querySlideUser(mUserId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOtoInfoResult(UserOtoInfoData event) {
        if (!isActive) {
            return;
        }
        // Answers for a user shown earlier (before a swipe) are dropped by this id check.
        if (mUserId.equals(event.userid)) {
            mOtoInfo = event.info;
            if (statusView != null) {
                statusView.setUserStatus(mOtoInfo.isOtoFree(), mOtoInfo.isOtoOffLine());
            }
            // Prices from the intent or from an earlier answer win; these values only fill empty
            // prices. Example: opened with PRICE "30", the answer's money "40" is ignored and "30"
            // is shown.
            if (StringUtil.isEmptyOrNull(mPrice)) {
                mPrice = mOtoInfo.money;
            }
            if (StringUtil.isEmptyOrNull(mVoicePrice)) {
                mVoicePrice = mOtoInfo.voice_money;
            }
            showPrice();
        }
    }

    private void showPrice() {
        if (tv_price != null) {
            // Price text combines mPrice with the currency name from the text cache, through the
            // OTO_txt_price_format string resource.
            tv_price.setText(String.format(getResources().getString(R.string.OTO_txt_price_format), mPrice, TxtCache.getCache(App.getApp()).balance_name));
        }
    }


    //显示界面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoResult(OtherUserData event) {
        if (!isActive) {
            return;
        }
        if (mUserId.equals(event.userid)) {
            mUserInfo = event.user;
            showUserInfo();
            // Runs once per user: the first matching answer moves the pager back to page 1 without
            // animation, which finishes a swipe switch, and hands over the video path; follow
            // updates later call showUserInfo directly and skip this.
            if (isNewUser) {
                isNewUser = false;
                viewPager.setCurrentItem(1,false);
                startVideo(mUserInfo.video_name);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoResult(SlideUserStatus event) {
        // Both the callback code and the user id must match, so a late answer for the previous
        // user after a swipe cannot set the wrong neighbours.
        if (event.hashCode != hashCode()) {
            return;
        }
        if(event.userid.equals(mUserId)){
            if(event.data==null){
                return;
            }
            mScrollUser=new ScrollUserInfo();
            mScrollUser.user_top=event.data.user_top;
            mScrollUser.user_top_img=event.data.user_top_upload_cover;
            mScrollUser.user_bottom=event.data.user_bottom;
            mScrollUser.user_bottom_img=event.data.user_bottom_upload_cover;
            // Tags on the cover views are cleared first so the loader accepts the new URL for a
            // view it has already used.
            ImageUtil.clearTag(iv_topCover);
            ImageUtil.showUrlWithDefault(OtoUserInfoActivity.this,iv_topCover,NetConfig.getImageUrl(mScrollUser.user_top_img),R.drawable.cover_pre);
            ImageUtil.clearTag(iv_bottomCover);
            ImageUtil.showUrlWithDefault(OtoUserInfoActivity.this,iv_bottomCover,NetConfig.getImageUrl(mScrollUser.user_bottom_img),R.drawable.cover_pre);
            // Only here, once neighbour data is known, are paging and the next button turned back
            // on.
            viewPager.setCanScroll(true);
            iv_next.setEnabled(true);
        }
    }

    /**
     * Fills every profile widget from mUserInfo and starts the guard and gift queries; it runs for
     * each profile answer and after each follow change, so those queries run again too.
     */
    private void showUserInfo() {
        if (mUserInfo == null) {
            return;
        }

        // Cover images are reloaded only when the known cover is empty or differs from the
        // profile's live_banner, which avoids reloading the same picture.
        if (StringUtil.isEmptyOrNull(mCover) || !mCover.equals(mUserInfo.live_banner)) {
            mCover = mUserInfo.live_banner;
            if (iv_cover != null) {
                ImageUtil.showUrl(OtoUserInfoActivity.this, iv_cover, NetConfig.getImageUrl(mCover));
            }
            if (iv_cover_voice != null) {
                ImageUtil.showUrl(OtoUserInfoActivity.this, iv_cover_voice, NetConfig.getImageUrl(mCover));
            }
            if (iv_cover_blur != null) {
                ImageUtil.showBlurUrl(OtoUserInfoActivity.this, iv_cover_blur, NetConfig.getImageUrl(mCover));
            }
        }

        if (userVoiceView != null) {
            userVoiceView.setVoiceInfo(mUserId, mUserInfo.radio_intro);
        }
        // Same fill-only-if-empty rule as in onOtoInfoResult, using the profile's one-to-one
        // prices as a second source.
        if (StringUtil.isEmptyOrNull(mPrice)) {
            mPrice = mUserInfo.onetoone_money;
        }
        if (StringUtil.isEmptyOrNull(mVoicePrice)) {
            mVoicePrice = mUserInfo.onetoone_voice_money;
        }
        if (iv_bg != null) {
            iv_bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageUtil.showUrl(OtoUserInfoActivity.this, iv_bg, NetConfig.getImageUrl(mUserInfo.live_banner));
        }
        if (tv_name != null) {
            tv_name.setText(mUserInfo.nickname);
        }
        if (iv_gender != null) {
            iv_gender.setGender(mUserInfo.gender);
        }
        if (levelView != null) {
            levelView.setLevel(mUserInfo.rank_id);
        }

        showPrice();
        if (tv_follow != null) {
            if (mUserInfo.isFollow()) {
                tv_follow.setText(getResources().getString(R.string.user_follow_on));
            } else {
                tv_follow.setText(getResources().getString(R.string.user_follow_no));
            }
        }
        if (tv_fannum != null) {
            tv_fannum.setText(mUserInfo.fans_num);
        }
        if (ugListView != null) {
            ugListView.setTartetUser(mUserInfo);
            ugListView.setActivity(OtoUserInfoActivity.this);
            // The guard list is told whether the viewer is looking at their own profile by
            // comparing with the cached logged-in user id.
            ugListView.setIsSelf(mUserId.equals(UserCache.getInstance().getCache().userid));
            queryGuardUsers();
        }
        if (ugfitListView != null) {
            ugfitListView.setActivity(OtoUserInfoActivity.this);
            queryGiftList();
        }
        if (tv_sumary != null) {
            tv_sumary.setSummary(mUserInfo.summary);
        }
        if (avatarView_top != null) {
            avatarView_top.setAvatarUrl(NetConfig.getAvatar(mUserInfo.id, mUserInfo.update_avatar_time));
            avatarView_top.setGuiZuLevel(mUserInfo.guizhu);
            avatarView_top.setVip(mUserInfo.vip_util, mUserInfo.viplevel);
        }
        if (tv_name_top != null) {
            tv_name_top.setText(mUserInfo.nickname);
        }
        if (userVoiceView != null) {
            userVoiceView.setUser(mUserInfo);
        }
        if (biaoqianView != null) {
            biaoqianView.setYingXiang(mUserInfo.yinxiang);
        }
        if (genderAgeView != null) {
            genderAgeView.setAge(mUserInfo.age);
            genderAgeView.setGender(mUserInfo.gender);
        }
    }


    /**
     * Query runs only if the gift view exists; its answer comes back as UserGiftPhotoData.
     */
    private void queryGiftList() {
        if (ugfitListView != null) {
            if (giftListHelper == null) {
                giftListHelper = new GiftListHelper(getApplication());
            }
            giftListHelper.queryUserGiftPhoto(mUserId);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftListResult(UserGiftPhotoData event) {
        if (!isActive) {
            return;
        }
        if (mUserId.equals(event.userid)) {
            if (ugfitListView != null) {
                // Passes the view's current width so the list can lay out its items to fit.
                ugfitListView.setGiftData(event.gifts, ugfitListView.getWidth());
            }
        }
    }

    private void queryGuardUsers() {
        if (ugListView != null) {
            if (roomUserListHelper == null) {
                roomUserListHelper = new RoomUserListHelper(getApplication());
            }
            // Guard lists are keyed by the user's room number, so the answer is matched on haoma
            // rather than the user id.
            roomUserListHelper.getUserGuardList(mUserInfo.haoma);
        }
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
     * Follow toggles by the current follow state; the result comes back as FollowUserData and
     * redraws the button.
     */
    private void followClick() {
        if (mUserInfo == null) {
            return;
        }
        if (mUserInfo.isFollow()) {
            userHelper.unfollowUser(OtoUserInfoActivity.this, mUserId);
        } else {
            userHelper.followUser(OtoUserInfoActivity.this, mUserId);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUser(FollowUserData event) {
        if (mUserId.equals(event.userid)) {
            // Stores the new follow state in the cached profile and redraws; this handler has no
            // isActive check, so it also updates while inactive.
            mUserInfo.is_follow = event.isfollow;
            showUserInfo();
        }
    }

    private void queryContribution() {
        if (contributionView != null) {
            if (rankListHelper == null) {
                rankListHelper = new RankListHelper(getApplication());
            }
            // Requests contribution data for mUserId with arguments 0 and 3; the answer is handled
            // in onRankListResult.
            rankListHelper.queryUserTotal3Contributions(0, 3, mUserId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRankListResult(ZhuBoTotalContribution event) {
        if (!isActive) {
            return;
        }
        // The result is applied without a user id check.
        contributionView.setData(event.list);
    }


    /**
     * Creates the load-more listener once and returns the same instance after that.
     */
    private ListLoadMoreListener newLoadMoreListener() {
        if (listLoadMoreListener == null) {
            listLoadMoreListener = new ListLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    loadmoreData();
                }
            };
        }
        return listLoadMoreListener;
    }

    /**
     * Builds the list view helper once, bound to mList, so later fetches only change mList;
     * dynamicListHelper must already exist, which queryDynamic makes sure of before calling this.
     */
    private void initDynamicList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (dynamicListViewHelper == null) {
            dynamicListViewHelper = new DynamicListViewHelper(OtoUserInfoActivity.this);
            dynamicListViewHelper.setNowModule(AdapterConstant.MODULE_DYNAMIC);
            dynamicListViewHelper.setList(mList);
            dynamicListViewHelper.setListView(rv_list);
            dynamicListViewHelper.setTopView(appbar);
            dynamicListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            dynamicListViewHelper.setDynamicListHelper(dynamicListHelper);
            dynamicListViewHelper.initAdapter();
        }
    }

    private final int STARTPAGE = 0;
    /**
     * Page size for dynamics requests; STARTPAGE is the first page index.
     */
    private final int pageNum = 100;
    private int pageNo = STARTPAGE;

    /**
     * Fetches one page of the user's dynamics at pageNo; the answer arrives as
     * UserDyanmicListStatus.
     */
    private void queryDynamic() {
        if (rv_list != null) {
            if (dynamicListHelper == null) {
                dynamicListHelper = new DynamicListHelper(getApplication());
            }
            initDynamicList();
            dynamicListHelper.queryUserDynamic(pageNo, pageNum, mUserId);
        }
    }

    private void loadmoreData() {
        if (dynamicListHelper == null) {
            return;
        }
        // The next page index is worked out from how many items mList already holds and the page
        // size.
        pageNo = DynamicListHelper.getNextPageNo(mList, pageNum);
        queryDynamic();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicListResult(UserDyanmicListStatus event) {
        if (!isActive) {
            return;
        }
        // Hands the new items to the list helper together with pageNo, so it can tell a first page
        // from a later one when merging them into mList.
        dynamicListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, 0, event.list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteDynamic(DeleteDynamicData event) {
        if (!ListUtil.isEmptyOrNull(mList)) {
            // Stops right after removing, since the for-each loop cannot go on over a list it has
            // changed. An item whose id is null throws inside the try and is skipped.
            for (DynamicItem item : mList) {
                try {
                    if (item.id.equals(event.id)) {
                        mList.remove(item);
                        dynamicListViewHelper.notifyAdapter();
                        // Footer pull stays off after a delete.
                        pullView.setCanPullFoot(false);
                        break;
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicNotify(NotifyDynamicData event) {
        if (!ListUtil.isEmptyOrNull(mList)) {
            for (DynamicItem item : mList) {
                try {
                    if (item.id.equals(event.dynamicId)) {
                        // Counts are strings and the event holds deltas. Example: like_num "10"
                        // with event.like_num 1 becomes "11". A count that does not parse throws
                        // NumberFormatException, and the catch skips that item.
                        int like = Integer.valueOf(item.like_num);
                        int comment = Integer.valueOf(item.comment_num);
                        item.like_num = String.valueOf(like + event.like_num);
                        item.comment_num = String.valueOf(comment + event.comment_num);
                        // Flags are replaced only when the event carries a non-empty value, so an
                        // event that only changes counts leaves them as they are.
                        if (!StringUtil.isEmptyOrNull(event.islike)) {
                            item.iszan = event.islike;
                        }
                        if (!StringUtil.isEmptyOrNull(event.iscollect)) {
                            item.is_collect = event.iscollect;
                        }
                        if (!StringUtil.isEmptyOrNull(event.isbuy)) {
                            item.is_buy = event.isbuy;
                        }
                        dynamicListViewHelper.notifyAdapter();
                        return;
                    }
                } catch (Exception e) {
                }
            }
        }
    }


    /**
     * Hides the static cover 500 ms later through the base class handler.
     */
    private void hideCover() {
        runAbsHandler(new Runnable() {
            @Override
            public void run() {
                iv_cover.setVisibility(View.GONE);
            }
        }, 500);
    }

    /**
     * Only the empty-path case does anything: it calls stopVideo.
     */
    private void startVideo(String videopath) {
        if (StringUtil.isEmptyOrNull(videopath)) {
            stopVideo();
        }
    }



    //点击视频聊天
    private void startVideoCall() {

        if(mUserInfo==null){
            return;
        }
        // A user cannot call themselves; the tip is shown instead.
        if (mUserId.equals(UserCache.getInstance().getCache().userid)) {
            showToastShort(getResources().getString(R.string.OTO_tip_7));
            return;
        }
        // Both balance and price are parsed as whole numbers. A balance below the price, or either
        // value failing to parse (for example a null or decimal price), shows the same
        // not-enough-balance tip. Example: balance "50" and price "60" stop here.
        try{
            if(Long.parseLong(UserCache.getInstance().getCache().balance)<Long.parseLong(mPrice)){
                showToastLong(getResources().getString(R.string.OTO_tip_6));
                return;
            }
        }catch (NumberFormatException e){
            showToastLong(getResources().getString(R.string.OTO_tip_6));
            return;
        }

        Intent intent = new Intent();
        // PRICE is a display string, price followed by currency name, not a bare number.
        intent.putExtra("PRICE", mPrice + TxtCache.getCache(getApplication()).balance_name);
        intent.putExtra("USERINFO", mUserInfo);
        intent.putExtra("MODE2", WatchLiveActivity.MODE2_1V1);
        intent.putExtra("ROOMNUMBER", mUserInfo.haoma);

        WatchLiveActivity.startFrom(OtoUserInfoActivity.this, intent);
        overridePendingTransition(R.anim.activity_in_alpha, R.anim.activity_out_alpha);
    }

    //点击语音聊天
    private void startVoiceCall() {
        if(mUserInfo==null){
            return;
        }
        // Same checks as the video call, but against mVoicePrice and with the voice-specific
        // self-call tip.
        if (mUserId.equals(UserCache.getInstance().getCache().userid)) {
            showToastShort(getResources().getString(R.string.OTO_tip_8));
            return;
        }
        try{
            if(Long.parseLong(UserCache.getInstance().getCache().balance)<Long.parseLong(mVoicePrice)){
                showToastLong(getResources().getString(R.string.OTO_tip_6));
                return;
            }
        }catch (NumberFormatException e){
            showToastLong(getResources().getString(R.string.OTO_tip_6));
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("PRICE", mVoicePrice + TxtCache.getCache(getApplication()).balance_name);
        intent.putExtra("USERINFO", mUserInfo);
        intent.putExtra("MODE2", WatchLiveActivity.MODE2_1V1);
        intent.putExtra("ROOMNUMBER", mUserInfo.haoma);
        // ONLYVOICE marks the same one-to-one room start as voice only.
        intent.putExtra("ONLYVOICE", true);

        WatchLiveActivity.startFrom(OtoUserInfoActivity.this, intent);
        overridePendingTransition(R.anim.activity_in_alpha, R.anim.activity_out_alpha);
    }

    /**
     * Set when the adapter builds page 2 and never cleared; once true, pagerInited returns at
     * once.
     */
    private boolean isPagerInited=false;
    /**
     * Runs the profile setup in the order it needs: find views in parentView, set the status bar
     * on that page, show cover and pull settings, attach listeners, then load data.
     */
    private void pagerInited(){
        if(isPagerInited){
            return;
        }
        findMainView();
        setStatusBar(parentView);
        initMainView();
        setMainMainListener();
        showMainView();
    }
}
