/*
 * A base class for the tab fragments on a user page. It keeps the default-selected flag, the user
 * id and the activity callback, leaves the other setters as empty hooks for subclasses to
 * override, and opens screens through NewRouterManager using the fragment's activity.
 */
package com.bratetix.commonapp.module.dynamic.user;

import android.content.Intent;
import android.view.View;

import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.router.manager.NewRouterManager;
import com.bratetix.commonbase.fragment.base.BaseFragment;

import lib.pulllayout.PullLayout;

public abstract class UserBottomFragment extends BaseFragment {
    protected UserInfoActivityCallBack mUserInfoActivityCallBack;
    protected boolean isDefaultSelected = false;
    protected String mUserId;

    public void setDefaultSelected(boolean defaultselected) {
        isDefaultSelected = defaultselected;
    }

    public void setUserInfo(User userInfo) {
    }

    public void setUserId(String userid) {
        this.mUserId = userid;
    }

    public void setListTopView(View pinnedHeaderView) {
    }

    public void setPullView(PullLayout pullView) {
    }

    public void setSelected() {
    }

    public void setNeedShowItem(boolean b) {

    }

    public void setActivityCallBack(UserInfoActivityCallBack userInfoActivityCallBack) {
        this.mUserInfoActivityCallBack = userInfoActivityCallBack;
    }

    public void refreshData() {
    }

    /**
     * Routes without extra intent data by passing a null intent.
     */
    protected void toActivity(String routerName) {
        toActivity(routerName, null);
    }

    protected void toActivity(String routerName, Intent intent) {
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // must only be called while the fragment is attached.
        NewRouterManager.doAction(requireActivity(), routerName, intent);
    }
}
