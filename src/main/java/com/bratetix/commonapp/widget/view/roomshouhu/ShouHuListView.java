/*
 * Overlay panel that lists a room's guard users. It starts hidden; show records the room number,
 * registers with EventBus and asks RoomUserListHelper for the guard list. The GuardListData reply
 * fills the shared user list through ShouHuListViewHelper and switches the action button between
 * its renew and open texts. The user list and the helper are built lazily on the first fetch and
 * then reused, so setActivity must run before show. hide unregisters, empties the list and hides
 * the panel; backdrop taps hide it, and the action button goes to the UserClickListener.
 */
package com.bratetix.commonapp.widget.view.roomshouhu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.userlist.roomuser.GuardListData;
import com.bratetix.commonapp.module.userlist.roomuser.RoomUserListHelper;
import com.bratetix.commonapp.pojo.user.roomuser.RoomUser;
import com.bratetix.commonapp.widget.view.roomuser.onlineuser.UserClickListener;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShouHuListView extends RelativeLayout implements View.OnClickListener {
    /**
     * Set by show and cleared by hide. refresh only refetches while this is true, which is the
     * same span in which the view is registered for results.
     */
    private boolean isShow = false;
    private boolean isAnchor;
    private View parentRL;
    private TextView tv_kaitong;

    private MyRecyclerView rv_list;

    private BaseActivity mActivity;

    private String mRoomNumber;

    private ArrayList<RoomUser> mUsers;
    private ShouHuListViewHelper userListViewHelper;

    private RoomUserListHelper roomUserListHelper;

    private UserClickListener listener;

    public ShouHuListView(Context context) {
        super(context);
        init();
    }

    public ShouHuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShouHuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ShouHuListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The layout is inflated without attaching and then added, so its root becomes this view's
        // only child and the target of backdrop clicks.
        parentRL = inflater.inflate(R.layout.layout_room_shouhulist, this, false);
        addView(parentRL);

        tv_kaitong = (TextView) parentRL.findViewById(R.id.tv_kaitong);
        rv_list = (MyRecyclerView) parentRL.findViewById(R.id.rv_list);
        parentRL.setOnClickListener(this);
        tv_kaitong.setOnClickListener(this);
        // Starts hidden; only show makes it visible.
        setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A tap that reaches the inflated root dismisses the panel.
        if (id == R.id.parentRL) {
            hide();
        } else if (id == R.id.tv_kaitong) {
            if (listener != null) {
                listener.onClickKaiTong();
            }
        }
    }

    /**
     * 设置父Activity
     *
     * @param activity
     */
    public void setActivity(BaseActivity activity) {
        mActivity = activity;
    }

    /**
     * Hides the list if it is showing.
     *
     * @return false if the back press was consumed
     */
    public boolean canBackPress() {
        if (getVisibility() == View.VISIBLE) {
            hide();
            return false;
        }
        return true;
    }

    /**
     * 设置是否是主播
     *
     * @param anchor
     */
    public void setAnchor(boolean anchor) {
        isAnchor = anchor;
    }

    /**
     * 显示
     *
     * @param roomnumber
     */
    public void show(String roomnumber) {
        // For anchors the open/renew button is hidden, and it is never made visible again here.
        if (isAnchor) {
            tv_kaitong.setVisibility(GONE);
        }
        setVisibility(View.VISIBLE);
        mRoomNumber = roomnumber;
        // Registration lasts until hide or release, so show and hide must alternate: EventBus
        // rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);
        getGuiZuUsers();
        isShow = true;
    }

    /**
     * 隐藏
     */
    public void hide() {
        // Relies on show having run first, because mUsers and userListViewHelper are only created
        // by the first fetch.
        EventBus.getDefault().unregister(this);
        mUsers.clear();
        // Clearing the shared list in place and then notifying makes the helper fall back to its
        // empty-data adapter.
        userListViewHelper.notifyAdapter();
        setVisibility(View.GONE);
        isShow = false;
    }

    public void release() {
        try {
            // Any exception from unregistering is swallowed, so teardown never fails here.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
    }


    private void initList() {
        // Created once and kept. The helper receives this same list object, so later clear and
        // addAll calls on mUsers are what its adapters display.
        if (mUsers == null) {
            mUsers = new ArrayList<>();
        }

        if (userListViewHelper == null) {
            userListViewHelper = new ShouHuListViewHelper(mActivity);
            // The list, listener and RecyclerView must be set before initAdapter, because it
            // captures them into the adapters.
            userListViewHelper.setNowModule(AdapterConstant.MODULE_ROOM_SHOUHULIST);
            userListViewHelper.setList(mUsers);
            userListViewHelper.setShouHuListener(listener);
            userListViewHelper.setListView(rv_list);
            userListViewHelper.initAdapter();
        }
    }

    /**
     * 获取守护用户
     */
    private void getGuiZuUsers() {
        initList();
        if (roomUserListHelper == null) {
            // Needs setActivity to have run first, for the Application used to build the request
            // helper.
            roomUserListHelper = new RoomUserListHelper(mActivity.getApplication());
        }
        // The reply is handled by onShouHuListResult when a GuardListData event is posted on
        // EventBus.
        roomUserListHelper.getRoomGuardList(mRoomNumber);
    }

    public void refresh() {
        if (isShow) {
            getGuiZuUsers();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShouHuListResult(GuardListData guiZuListData) {
        // Replaces the contents of mUsers with the received list, with no paging and no load-more
        // footer.
        userListViewHelper.operateGetList(mUsers, guiZuListData.list);
        // isGuard selects the renew text; otherwise the open text is used.
        if (guiZuListData.isGuard) {
            tv_kaitong.setText(getResources().getString(R.string.room_shouhulist_xufei));
        } else {
            tv_kaitong.setText(getResources().getString(R.string.room_shouhulist_kaitong));
        }
    }

    public void setListener(UserClickListener listener) {
        this.listener = listener;
        // Before the helper exists, the listener is only stored; initList passes it in later.
        if (userListViewHelper != null) {
            userListViewHelper.setShouHuListener(listener);
        }
    }
}
