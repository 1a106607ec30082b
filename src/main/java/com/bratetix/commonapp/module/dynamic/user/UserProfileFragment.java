/*
 * Fills a user-detail profile tab with the user's fields, the rv_yinxiang list, tags, voice info,
 * guard list and gift list. setUserInfo is the entry point: it stores the User, draws the static
 * fields, and starts three lazy-helper queries. Their results come back as EventBus events on the
 * main thread, and each handler drops results meant for another user. The fragment registers in
 * onCreate and unregisters in onDestroy. afterOnCreate replays the stored User once the views
 * exist. An AddZhuBoTagEvent re-queries the user so that only the rv_yinxiang list is rebuilt. The
 * voice view is released when the tab is hidden, scrolled out of view, or has its view destroyed.
 */
package com.bratetix.commonapp.module.dynamic.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.level.LevelCache;
import com.bratetix.commonapp.cache.level.UserLevel;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.dynamic.user.view.UserWoShiView;
import com.bratetix.commonapp.module.gift.GiftListHelper;
import com.bratetix.commonapp.module.user.AddZhuBoTagEvent;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.module.user.UserVideoVoiceData;
import com.bratetix.commonapp.module.user.gift.InfoGiftListView;
import com.bratetix.commonapp.module.user.gift.UserGiftPhotoData;
import com.bratetix.commonapp.module.user.guard.InfoGuardListView;
import com.bratetix.commonapp.module.userlist.adapter.YinXiangListAdapter;
import com.bratetix.commonapp.module.userlist.roomuser.GuardListData;
import com.bratetix.commonapp.module.userlist.roomuser.RoomUserListHelper;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.pojo.user.videovoice.VideoVoiceData;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.widget.view.number.NumTextView;
import com.bratetix.commonapp.widget.view.user.detail.biaoqian.AddBiaoQianView;
import com.bratetix.commonapp.widget.view.user.detail.biaoqian.BiaoQianView;
import com.bratetix.commonapp.widget.view.user.detail.uservoice.UserVoiceView;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;
import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户详情的资料tab页
 */
public class UserProfileFragment extends UserBottomFragment {

    /**
     * Handed to pullView as the pullable child in setSelected, so pulling works on this tab's
     * scroll content.
     */
    private NestedScrollView scrollview;
    private UserVoiceView userVoiceView;
    private MyRecyclerView rv_yinxiang;
    private TextView tv_add_yinxiang;
    private YinXiangListAdapter adapter;
    private BiaoQianView biaoqianView;
    private AddBiaoQianView addBiaoQianView;
    private TextView tv_birth;
    private TextView tv_xingzuo;
    private TextView tv_sumary;
    private TextView tv_xingge;
    private TextView tv_shengao;
    private TextView tv_pointname;
    private NumTextView tv_point;
    private TextView tv_dynamicnum;
    private TextView tv_fannum;
    private TextView tv_favnum;
    private TextView tv_usernumber;
    private TextView tv_gender;
    private TextView tv_age;
    private TextView tv_level;
    private TextView tv_city;
    private TextView tv_emotion;
    private UserWoShiView woshiView;
    private UserWoShiView wozhaoView;
    private InfoGuardListView ugListView;//守护
    private InfoGiftListView ugfitListView;//礼物
    private RoomUserListHelper roomUserListHelper;
    private GiftListHelper giftListHelper;
    private UserHelper userHelper;
    /**
     * The last non-null User passed to setUserInfo. showProfile, onClick and the guard query and
     * result filter all read it.
     */
    private User mUserInfo;
    /**
     * Set only through setUserId and compared with the ids in event results. setUserInfo calls
     * equals on it when ugListView exists, so setUserId has to run first.
     */
    private String mUserId;
    /**
     * Starts at "0" and keeps the last non-empty value from setDynamicNum, so a count set before
     * the views exist is still shown later by showProfile.
     */
    private String mDynamicNum = "0";
    private TextView tv_income;
    private TextView tv_tizhong;
    private View topView;
    private PullLayout pullView;

    /**
     * One-shot flag set by onAddZhuBoTagEvent. The next setUserInfo call that finds rv_yinxiang
     * rebuilds only that list, clears the flag and returns.
     */
    private boolean isOnlyRefreshYinXiang = false;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_userprofile);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Pairs with the unregister in onDestroy. Without it, none of the @Subscribe handlers
        // below would receive query results.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserId(String id) {
        super.setUserId(id);
        // A local copy used to filter voice and gift results and to key their queries.
        mUserId = id;
    }

    @Override
    public void setUserInfo(User userInfo) {
        super.setUserInfo(userInfo);
        // A null argument leaves the previous mUserInfo and views untouched. This covers
        // afterOnCreate replaying a User that never arrived.
        if (userInfo == null) {
            return;
        }
        this.mUserInfo = userInfo;
        // A null rv_yinxiang means onFindView has not run yet. The list and the flag check are
        // then skipped, but the rest still runs.
        if (rv_yinxiang != null) {

            if (!ListUtil.isEmptyOrNull(userInfo.yinxiang)) {
                rv_yinxiang.setVisibility(View.VISIBLE);
                // The adapter and layout manager are recreated on every call rather than updated,
                // so each call replaces the whole list.
                adapter = new YinXiangListAdapter(getContext(), mUserInfo.yinxiang);
                adapter.setNowModule(63);
                //横向列表
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), 0, false);
                rv_yinxiang.setLayoutManager(layoutManager);
                rv_yinxiang.setAdapter(adapter);
            } else {
                rv_yinxiang.setVisibility(View.GONE);
            }

            // Clearing the flag here means that after a tag refresh, a later full setUserInfo call
            // redraws everything again.
            if (isOnlyRefreshYinXiang) {
                isOnlyRefreshYinXiang = false;
                return;
            }
        }
        showUserVoiceInfo();
        showBiaoQian();
        showProfile();
        if (ugListView != null) {
            ugListView.setTartetUser(mUserInfo);
            ugListView.setActivity(getActivity());
            // Compares the viewed user with the logged-in user's id from UserCache to decide the
            // guard view's self mode.
            boolean isSelf = mUserId.equals(UserCache.getInstance().getCache().userid);
            ugListView.setIsSelf(isSelf);
            queryGuardUsers();
        }
        if (userVoiceView != null) {
            userVoiceView.initViews();
            // The voice view is reinitialised and its data re-queried on every full setUserInfo
            // call.
            queryVoiceInfo();
        }
        if (ugfitListView != null) {
            ugfitListView.setActivity(getActivity());
            queryGiftList();
        }

    }

    @Override
    public void setPullView(PullLayout pullView) {
        super.setPullView(pullView);
        this.pullView = pullView;
    }

    @Override
    public void setListTopView(View listTopView) {
        super.setListTopView(listTopView);
        this.topView = listTopView;
    }

    @Override
    public void setSelected() {
        super.setSelected();
        // If the views are not found yet, nothing happens. afterOnCreate calls setSelected again
        // when this tab is the default one.
        if (pullView != null && scrollview != null) {
            pullView.setPullableView(scrollview);
        }
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // By now the views exist. A User passed to setUserInfo before view creation was only
        // stored, so it is drawn here.
        if (isDefaultSelected) {
            setSelected();
        }
        setUserInfo(mUserInfo);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        // Each lookup can return null when the layout lacks that id, which is why every later use
        // of these fields is null-checked.
        scrollview = (NestedScrollView) findViewById(R.id.scrollview);
        userVoiceView = (UserVoiceView) findViewById(R.id.userVoiceView);
        rv_yinxiang = (MyRecyclerView) findViewById(R.id.rv_yinxiang);
        tv_add_yinxiang = (TextView) findViewById(R.id.tv_add_yinxiang);
        biaoqianView = (BiaoQianView) findViewById(R.id.biaoqianView);
        addBiaoQianView = (AddBiaoQianView) findViewById(R.id.addBiaoQianView);
        tv_birth = (TextView) findViewById(R.id.tv_birth);
        tv_xingzuo = (TextView) findViewById(R.id.tv_xingzuo);
        tv_sumary = (TextView) findViewById(R.id.tv_sumary);
        tv_xingge = (TextView) findViewById(R.id.tv_xingge);
        tv_shengao = (TextView) findViewById(R.id.tv_shengao);
        tv_pointname = (TextView) findViewById(R.id.tv_pointname);
        tv_point = (NumTextView) findViewById(R.id.tv_point);
        tv_dynamicnum = (TextView) findViewById(R.id.tv_dynamicnum);
        tv_fannum = (TextView) findViewById(R.id.tv_fannum);
        tv_favnum = (TextView) findViewById(R.id.tv_favnum);
        tv_usernumber = (TextView) findViewById(R.id.tv_usernumber);
        tv_gender = (TextView) findViewById(R.id.tv_gender);
        tv_age = (TextView) findViewById(R.id.tv_age);
        tv_level = (TextView) findViewById(R.id.tv_level);
        tv_city = (TextView) findViewById(R.id.tv_city);
        tv_emotion = (TextView) findViewById(R.id.tv_emotion);
        tv_tizhong = (TextView) findViewById(R.id.tv_tizhong);
        tv_income = (TextView) findViewById(R.id.tv_income);
        ugListView = (InfoGuardListView) findViewById(R.id.ugListView);
        woshiView = (UserWoShiView) findViewById(R.id.woshiView);
        wozhaoView = (UserWoShiView) findViewById(R.id.wozhaoView);
        ugfitListView = (InfoGiftListView) findViewById(R.id.ugfitListView);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        if (tv_pointname != null) {
            // The point label text comes from the app-wide TxtCache rather than a string resource.
            TxtCache txtCache = TxtCache.getCache(getActivity().getApplication());
            tv_pointname.setText(txtCache.point_name);
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        if (addBiaoQianView != null) {
            addBiaoQianView.setOnClickListener(this);
        }
        if (tv_add_yinxiang != null) {
            tv_add_yinxiang.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Both the tag and the rv_yinxiang add buttons open the same routed screen, passing the
        // user's haoma as ROOMNUMBER. Clicks before any User has arrived are ignored.
        if (id == R.id.addBiaoQianView || id == R.id.tv_add_yinxiang) {
            if (mUserInfo == null) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("ROOMNUMBER", mUserInfo.haoma);
            RouterManager.getActivityRouter("ADDYINXIANGACTIVITY").startActivity(getActivity(), intent);
        }
    }

    @Override
    public void refreshData() {
        super.refreshData();
        if (pullView != null) {
            // After the base refresh, tells the pull layout that its header is finished.
            pullView.headFinish();
        }
    }

    //显示/隐藏状态变化时回调，隐藏时释放语音
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Release happens only on becoming hidden. Becoming visible again does not reload the
        // voice view here.
        if (hidden) {
            if (userVoiceView != null) {
                userVoiceView.release();
            }
        }
    }

    //滑动导致改变为不可见时，回调出来
    @Override
    public void onInVisible() {
        super.onInVisible();
        if (userVoiceView != null) {
            userVoiceView.release();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The voice view is released before the base class tears down the view hierarchy.
        releaseViews();
        super.onDestroyView();
    }

    private void releaseViews() {
        if (userVoiceView != null) {
            userVoiceView.release();
        }
    }

    //音主话题==============================================================

    private void queryVoiceInfo() {
        // The helper is created lazily and shared with queryUserInfo. The answer arrives later as
        // a UserVideoVoiceData event handled by onVoiceResult.
        if (userHelper == null) {
            userHelper = new UserHelper(getActivity().getApplication());
        }
        userHelper.queryUserVideoVoice(mUserId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoiceResult(UserVideoVoiceData data) {
        // Every subscribed instance receives each result, so one meant for another user is
        // dropped. For example, a result for user "7" is ignored by a tab showing user "9".
        if (!data.userid.equals(mUserId)) {
            return;
        }
        VideoVoiceData voiceData = data.data;
        // A result with no data leaves the voice view as it was.
        if (voiceData == null) {
            return;
        }
        if (userVoiceView != null) {
            userVoiceView.setVoiceInfo(mUserId, voiceData.record);
        }
    }


    //音主话题==============================================================

    private void showUserVoiceInfo() {
        if (userVoiceView != null && mUserInfo != null) {
            userVoiceView.setUser(mUserInfo);
        }
    }

    private void showBiaoQian() {
        if (biaoqianView != null) {
            // Passing null clears the tag view when no User is known.
            if (mUserInfo != null) {
                biaoqianView.setYingXiang(mUserInfo.yinxiang);
            } else {
                biaoqianView.setYingXiang(null);
            }
        }
    }


    /**
     * A null or empty value keeps the previous count. For example, setDynamicNum("12") then
     * setDynamicNum("") still shows "12". A call before the views exist only stores the value.
     */
    public void setDynamicNum(String num) {
        if (!StringUtil.isEmptyOrNull(num)) {
            mDynamicNum = num;
        }
        if (tv_dynamicnum != null) {
            tv_dynamicnum.setText(mDynamicNum);
        }
    }

    /**
     * Needs a non-null mUserInfo, which setUserInfo guarantees by returning on null first. Empty
     * character, birthday, constellation and emotion show R.string.user_profile_baomi. An empty
     * summary leaves the existing text unchanged.
     */
    private void showProfile() {
        if (tv_shengao != null) {
            tv_shengao.setText(mUserInfo.getShenGao());
        }
        if (tv_xingge != null) {
            if (!StringUtil.isEmptyOrNull(mUserInfo.character)) {
                tv_xingge.setText(mUserInfo.character);
            } else {
                tv_xingge.setText(getResources().getString(R.string.user_profile_baomi));
            }

        }
        if (tv_birth != null) {

            if (!StringUtil.isEmptyOrNull(mUserInfo.birthday)) {
                tv_birth.setText(mUserInfo.getFormatBirthDay());
            } else {
                tv_birth.setText(getResources().getString(R.string.user_profile_baomi));
            }
        }
        if (tv_xingzuo != null) {
            if (!StringUtil.isEmptyOrNull(mUserInfo.constellation)) {
                tv_xingzuo.setText(mUserInfo.getConstellation());
            } else {
                tv_xingzuo.setText(getResources().getString(R.string.user_profile_baomi));
            }
        }
        if (tv_sumary != null && !StringUtil.isEmptyOrNull(mUserInfo.summary)) {
            tv_sumary.setText(mUserInfo.summary);
        }
        if (tv_point != null) {
            tv_point.setWanText(mUserInfo.total_ticket);
        }
        if (tv_dynamicnum != null) {
            tv_dynamicnum.setText(mDynamicNum);
        }
        if (tv_fannum != null) {
            tv_fannum.setText(mUserInfo.fans_num);
        }
        if (tv_favnum != null) {
            tv_favnum.setText(mUserInfo.follow_num);
        }
        if (tv_usernumber != null) {
            tv_usernumber.setText(mUserInfo.haoma);
        }
        if (tv_gender != null) {
            tv_gender.setText(mUserInfo.getGender());
        }
        if (tv_age != null) {
            tv_age.setText(mUserInfo.getAge());
        }
        if (tv_tizhong != null) {
            tv_tizhong.setText(mUserInfo.getTiZhong());
        }
        if (tv_income != null) {
            tv_income.setText(mUserInfo.getIncome());
        }
        if (tv_emotion != null) {
            if (!StringUtil.isEmptyOrNull(mUserInfo.emotion)) {
                tv_emotion.setText(mUserInfo.emotion);
            } else {
                tv_emotion.setText(getResources().getString(R.string.user_profile_baomi));
            }
        }
        if (tv_level != null) {
            // rank_id is resolved through LevelCache. When no level is cached for it, "--" is
            // shown instead of the formatted level string.
            UserLevel level = LevelCache.getInstance().getLevel(mUserInfo.rank_id);
            if (level != null) {
                tv_level.setText(String.format(getActivity().getResources().getString(R.string.user_profile_level_fromat), level.level));
            } else {
                tv_level.setText("--");
            }
        }
        if (tv_city != null) {
            tv_city.setText(mUserInfo.getHometown_city());
        }
        if (woshiView != null) {
            // character feeds both tv_xingge and woshiView, so the same value appears twice.
            woshiView.setData(mUserInfo.physique, mUserInfo.character);
        }
        if (wozhaoView != null) {
            wozhaoView.setData(mUserInfo.want_to, mUserInfo.like_character, mUserInfo.like_physique);
        }
    }

    private void queryGuardUsers() {
        if (roomUserListHelper == null) {
            roomUserListHelper = new RoomUserListHelper(getActivity().getApplication());
        }
        // The guard list is keyed by haoma, not user id. onGuardListResult matches the reply on
        // roomnumber for that reason.
        roomUserListHelper.getUserGuardList(mUserInfo.haoma);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuardListResult(GuardListData guardListData) {
        // With no mUserInfo, no guard request came from this tab, so any result is ignored.
        if (mUserInfo == null || !mUserInfo.haoma.equals(guardListData.roomnumber)) {
            return;
        }
        if (ugListView != null) {
            ugListView.setIsGuard(guardListData.isGuard);
            // Passes the list view's current width, which is 0 before the view has been laid out.
            ugListView.setGuardData(guardListData.list, ugListView.getWidth());
        }
    }

    private void queryGiftList() {
        if (giftListHelper == null) {
            giftListHelper = new GiftListHelper(getActivity().getApplication());
        }
        giftListHelper.queryUserGiftPhoto(mUserId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftListResult(UserGiftPhotoData data) {
        // Results arriving while the base class's isActive flag is false are discarded and not
        // replayed later.
        if (!isActive) {
            return;
        }
        if (!mUserId.equals(data.userid)) {
            return;
        }
        if (ugfitListView != null) {
            ugfitListView.setGiftData(data.gifts, ugfitListView.getWidth());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddZhuBoTagEvent(AddZhuBoTagEvent event) {
        // With no rv_yinxiang, the event is ignored and the flag stays unset, so a later
        // setUserInfo still does a full redraw.
        if (rv_yinxiang == null) {
            return;
        }
        // The flag is set before the query, so the setUserInfo call that follows the reply stops
        // after rebuilding rv_yinxiang.
        isOnlyRefreshYinXiang = true;
        queryUserInfo();
    }

    private void queryUserInfo() {
        // Reuses the helper that queryVoiceInfo may have created, building one from App.getApp()
        // only if none exists yet.
        if (userHelper == null) {
            userHelper = new UserHelper(App.getApp());
        }
        userHelper.queryOtherInfoWithId(mUserId);
    }
}
