/*
 * A panel listing a room's blacklisted users. show inflates the layout once and registers on the
 * EventBus. It hands the adapter the activity and room number, then asks UserListHelper for the
 * list; BlackListData events replace the rows. BlackUserRemoveData events remove the matching
 * entry and report type-0 removals to the Listener. hide unregisters and clears the rows.
 * setActivity and setRoomNumber need to be called before show, which uses mActivity without a null
 * check.
 */
package com.bratetix.commonapp.widget.view.roomuser.adminuser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.userlist.black.BlackListData;
import com.bratetix.commonapp.module.userlist.black.BlackUserRemoveData;
import com.bratetix.commonapp.module.userlist.black.UserListHelper;
import com.bratetix.commonapp.module.userlist.black.adapter.UserListAdapter;
import com.bratetix.commonapp.pojo.user.black.BlackUserItem;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BlackUserRL extends RelativeLayout implements View.OnClickListener {

    private boolean lazyLoad = true;
    private LinearLayout parentLL;
    private View realView;
    private MyRecyclerView rv_list;
    private UserListAdapter mAdapter;
    private ArrayList<BlackUserItem> mUser;
    private UserListHelper userListHelper;
    private Listener listener;
    private String mRoomNumber;
    private BaseActivity mActivity;

    public BlackUserRL(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public BlackUserRL(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public BlackUserRL(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
    }

    public BlackUserRL(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setVisibility(GONE);
    }

    private void loadRealView() {
        if (realView == null) {
            try {
                init();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Unlike the admin panel, this makes no bus registration; that is tied to show and hide.
     */
    private void init() {
        if (parentLL == null) {
            parentLL = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_black_list, this, false);
            realView = parentLL;
            addView(parentLL);
            rv_list = parentLL.findViewById(R.id.rv_list);
        }
        if (!lazyLoad) {
            setVisibility(GONE);
        }
        initList();
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
        hide();
    }

    private void initList() {
        if (mUser == null) {
            mUser = new ArrayList<>();
        }
        if (mAdapter == null) {
            mAdapter = new UserListAdapter(getContext(), mUser);
        }
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_list.setAdapter(mAdapter);

    }

    public void setRoomNumber(String roomNumber) {
        this.mRoomNumber = roomNumber;
    }

    public void setActivity(BaseActivity activity) {
        this.mActivity = activity;
    }

    public boolean canBackPress() {
        if (getVisibility() == VISIBLE) {
            //可视中，按back先隐藏列表
            hide();
            return false;
        } else {
            return true;
        }
    }

    /**
     * The registration here pairs with the unregister in hide, so show and hide are meant to
     * alternate.
     */
    public void show() {
        loadRealView();
        EventBus.getDefault().register(this);
        mAdapter.setActivity(mActivity);
        mAdapter.setRoomNumber(mRoomNumber);
        // The helper is created once from the activity's application and reused on later shows.
        if (userListHelper == null) {
            userListHelper = new UserListHelper(mActivity.getApplication());
        }
        // onUserListResult receives BlackListData events only while the panel is registered.
        userListHelper.queryBanKickUsers(0, 1000, mRoomNumber);
        setVisibility(VISIBLE);
    }

    /**
     * Unregistering first stops late results from refilling the list after it is cleared.
     */
    private void hide() {
        EventBus.getDefault().unregister(this);
        if (mUser != null) {
            mUser.clear();
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        setVisibility(GONE);
    }

    /**
     * Exceptions are swallowed, so this is harmless after hide has already unregistered.
     */
    public void release() {
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
    }

    /**
     * Replaces the whole list; a null or empty result leaves no rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserListResult(BlackListData response) {
        mUser.clear();
        if (!ListUtil.isEmptyOrNull(response.list)) {
            mUser.addAll(response.list);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * A row is removed only when both user id and type match, so the same user listed under
     * another type stays; only type 0 reaches the listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserRemove(BlackUserRemoveData response) {
        if (response.type == 0) {
            if (listener != null) {
                listener.onRemoveBan(response.userid);
            }
        }
        if (!ListUtil.isEmptyOrNull(mUser)) {
            for (BlackUserItem data : mUser) {
                try {
                    if (data.user.id.equals(response.userid) && data.type == response.type) {
                        mUser.remove(data);
                        mAdapter.notifyDataSetChanged();
                        // Stopping right after the removal is needed, because continuing a
                        // for-each over a modified ArrayList would throw
                        // ConcurrentModificationException.
                        break;
                    }
                } catch (Exception e) {

                }
            }
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Empty default method, so callers override only what they need.
     */
    public static class Listener {
        public void onRemoveBan(String userid) {
        }
    }

}
