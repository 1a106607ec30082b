/*
 * Shows a user's guard list and gift list in a profile tab, loading both once a user and the views
 * are available. setUserId and setUserInfo store the target, and setUserInfo configures the two
 * list views and starts requests through helpers created on first use. Replies come back as
 * EventBus events on the main thread and are filtered by user before being shown. afterOnCreate
 * replays setUserInfo with the stored user, so a user given before the views were found is still
 * loaded. The fragment registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.bratetix.commonapp.module.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.dynamic.user.UserBottomFragment;
import com.bratetix.commonapp.module.gift.GiftListHelper;
import com.bratetix.commonapp.module.user.gift.InfoGiftListView;
import com.bratetix.commonapp.module.user.gift.UserGiftPhotoData;
import com.bratetix.commonapp.module.user.guard.InfoGuardListView;
import com.bratetix.commonapp.module.userlist.roomuser.GuardListData;
import com.bratetix.commonapp.module.userlist.roomuser.RoomUserListHelper;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.router.manager.RouterManager;

import lib.pulllayout.PullLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserGuardFragment extends UserBottomFragment {


    private NestedScrollView scrollview;
    private InfoGiftListView ugfitListView;
    private InfoGuardListView ugListView;

    private PullLayout pullView;

    private User mUserInfo;
    private String mUserId;
    private GiftListHelper giftListHelper;
    private RoomUserListHelper roomUserListHelper;
    private View topView;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_userguard);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registering before the base onCreate runs means events posted while the base class sets
        // up are already delivered here.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserId(String userid) {
        super.setUserId(userid);
        mUserId = userid;
    }

    @Override
    public void setUserInfo(User user) {
        super.setUserInfo(user);
        // A null user keeps any earlier user and starts no queries; the base class still receives
        // the null.
        if (user == null) {
            return;
        }
        mUserInfo = user;
        // The views are null until onFindView runs, so an earlier call only stores the user and
        // afterOnCreate repeats it.
        if (ugListView != null) {
            ugListView.setTartetUser(user);
            ugListView.setActivity(this.getActivity());
            // mUserId must already be set by setUserId; the guard list is told it shows the
            // viewer's own profile when this id matches the logged-in user's id in UserCache.
            ugListView.setIsSelf(mUserId.equals(UserCache.getInstance().getCache().userid));
            queryGuardUsers();
        }

        if (ugfitListView != null) {
            ugfitListView.setActivity(this.getActivity());
            queryGiftList();
        }
    }

    @Override
    public void setPullView(PullLayout pullView) {
        super.setPullView(pullView);
        this.pullView = pullView;
    }

    @Override
    public void setListTopView(View view) {
        super.setListTopView(view);
        this.topView = view;
    }

    @Override
    public void setSelected() {
        super.setSelected();
        // Hands this tab's scroll view to the shared pull layout; skipped until both the layout
        // and the view exist.
        if (pullView != null && scrollview != null) {
            pullView.setPullableView(scrollview);
        }
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        if (isDefaultSelected) {
            this.setSelected();
        }
        setUserInfo(mUserInfo);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        scrollview = (NestedScrollView) findViewById(R.id.scrollview);
        ugfitListView = (InfoGiftListView) findViewById(R.id.ugfitListView);
        ugListView = (InfoGuardListView) findViewById(R.id.ugListView);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        if (ugfitListView != null) {
            ugfitListView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ugfitListView) {
            Intent intent = new Intent();
            intent.putExtra("USERID", mUserId);
            RouterManager.getActivityRouter("USERGIFTLISTACTIVITY").startActivity(getActivity(), intent);
        }
    }

    @Override
    public void refreshData() {
        super.refreshData();
        if (pullView != null) {
            // Nothing is reloaded here; the pull header is closed so the pull gesture ends.
            pullView.headFinish();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onInVisible() {
        super.onInVisible();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void queryGuardUsers() {
        if (roomUserListHelper == null) {
            roomUserListHelper = new RoomUserListHelper(this.getActivity().getApplication());
        }
        // The query is keyed by the user's haoma, which onGuardListResult matches against the
        // reply's roomnumber.
        roomUserListHelper.getUserGuardList(mUserInfo.haoma);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuardListResult(GuardListData guardListData) {
        // Replies for another user, or arriving before any user is set, are dropped. The width
        // passed is whatever the view has at this moment, which is 0 before layout.
        if (mUserInfo != null && mUserInfo.haoma.equals(guardListData.roomnumber)) {
            if (ugListView != null) {
                ugListView.setIsGuard(guardListData.isGuard);
                ugListView.setGuardData(guardListData.list, ugListView.getWidth());
            }
        }
    }

    private void queryGiftList() {
        if (giftListHelper == null) {
            giftListHelper = new GiftListHelper(this.getActivity().getApplication());
        }
        giftListHelper.queryUserGiftPhoto(mUserId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftListResult(UserGiftPhotoData userGiftPhotoData) {
        // Events arriving while the fragment is not active are ignored, and only a reply whose
        // userid equals mUserId is applied.
        if (!isActive) {
            return;
        }
        if (mUserId.equals(userGiftPhotoData.userid)) {
            if (ugfitListView != null) {
                ugfitListView.setGiftData(userGiftPhotoData.gifts, ugfitListView.getWidth());
            }
        }
    }
}
