/*
 * Overlay panel with two tabs: a list of a room's GuiZu users, and a paged pull-to-refresh list of
 * all the room's users; guizuLL and totalLL switch between them. showGuiZu and showUsers make the
 * panel visible, register it with EventBus on the first show and ask RoomUserListHelper for data.
 * The results come back as GuiZuListData and RoomOnlineListData events on the main thread and are
 * handed to the two list helpers, which render the lists this class owns. hide clears both lists,
 * unregisters and resets isShow. setActivity must be called before the first show, since the
 * helpers are built from mActivity.
 */
package com.bratetix.commonapp.widget.view.roomguizu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.userlist.roomuser.GuiZuListData;
import com.bratetix.commonapp.module.userlist.roomuser.RoomOnlineListData;
import com.bratetix.commonapp.module.userlist.roomuser.RoomUserListHelper;
import com.bratetix.commonapp.pojo.user.roomuser.RoomUser;
import com.bratetix.commonapp.widget.view.roomuser.onlineuser.UserClickListener;
import com.bratetix.commonapp.widget.view.roomuser.onlineuser.UserListViewHelper;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class GuiZuListView extends RelativeLayout implements View.OnClickListener {

    private RelativeLayout parentRL;
    private TextView tv_totalcount;
    private TextView tv_guizucount;
    private TextView tv_kaitong;
    private MyRecyclerView rv_list_guizu;

    /**
     * True while the panel is shown and registered with EventBus; it prevents a second
     * registration and makes refresh and onUserResult do nothing after hide.
     */
    private boolean isShow = false;
    private BaseActivity mActivity;
    /**
     * The GuiZu tab's list, created once and passed to guizuListViewHelper; afterwards it is only
     * cleared and refilled in place, never replaced.
     */
    private ArrayList<RoomUser> mGuiZuUsers;
    private GuiZuListViewHelper guizuListViewHelper;
    private String mRoomNumber;
    private UserClickListener listener;
    private RoomUserListHelper roomUserListHelper;
    private LinearLayout guizuLL;
    private LinearLayout totalLL;

    /**
     * The all-users tab's list, built the same way for userListViewHelper in initFriendList.
     */
    private ArrayList<RoomUser> mUserList;
    private UserListViewHelper userListViewHelper;
    private RoomUserListHelper listHelper;
    private MyRecyclerView rv_list_user;
    private ListLoadMoreListener listLoadMoreListener;
    private PullLayout pullView_user;

    public GuiZuListView(Context context) {
        super(context);
        init();
    }

    public GuiZuListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GuiZuListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public GuiZuListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater from = LayoutInflater.from(getContext());
        // Inflated with attachToRoot false and then added by hand, so parentRL holds the inflated
        // root itself, whose click closes the panel.
        parentRL = (RelativeLayout) from.inflate(R.layout.layout_room_guizulist, this, false);
        addView(parentRL);
        tv_totalcount = parentRL.findViewById(R.id.tv_totalcount);
        tv_guizucount = parentRL.findViewById(R.id.tv_guizucount);
        tv_kaitong = parentRL.findViewById(R.id.tv_kaitong);
        rv_list_guizu = parentRL.findViewById(R.id.rv_list_guizu);

        pullView_user = parentRL.findViewById(R.id.pullView_user);
        rv_list_user = parentRL.findViewById(R.id.rv_list_user);

        guizuLL = parentRL.findViewById(R.id.guizuLL);
        totalLL = parentRL.findViewById(R.id.totalLL);
        parentRL.setOnClickListener(this);
        tv_kaitong.setOnClickListener(this);
        // totalLL, guizuLL and pullView_user are null-checked here and later; when pullView_user
        // is absent, showUsers returns without doing anything.
        if (totalLL != null) {
            totalLL.setOnClickListener(this);
        }
        if (guizuLL != null) {
            guizuLL.setOnClickListener(this);
        }
        if (pullView_user != null) {
            // Pulling the header restarts paging at STARTPAGE; pulling the footer requests the
            // next page.
            pullView_user.setPullListener(new PullLayout.PullListener() {
                @Override
                public void onHeading(PullLayout pullToRefreshLayout) {
                    refreshFriendData();
                }

                @Override
                public void onFooting(PullLayout pullToRefreshLayout) {
                    loadmoreFriendData();
                }
            });
        }
        // The panel starts hidden until showGuiZu or showUsers is called.
        setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        // A tap on the background closes the panel, tv_kaitong is passed to the listener, and the
        // two tabs reload their list for the current mRoomNumber.
        switch (v.getId()) {
            case R.id.parentRL:
                hide();
                break;
            case R.id.tv_kaitong:
                if (listener != null) {
                    listener.onClickKaiTong();
                }
                break;
            case R.id.guizuLL:
                showGuiZu(mRoomNumber);
                break;
            case R.id.totalLL:
                showUsers(mRoomNumber);
                break;
        }
    }

    public void setActivity(BaseActivity activity) {
        mActivity = activity;
    }

    /**
     * Returns false after hiding a visible panel, meaning the back press was used up here; returns
     * true when there was nothing to close.
     */
    public boolean canBackPress() {
        if (getVisibility() == VISIBLE) {
            hide();
            return false;
        }
        return true;
    }

    public void show(String roomnumber) {
        showGuiZu(roomnumber);
    }

    public void showGuiZu(String roomnumber) {
        setVisibility(VISIBLE);
        rv_list_guizu.setVisibility(VISIBLE);
        if (pullView_user != null) {
            pullView_user.setVisibility(INVISIBLE);
        }
        if (guizuLL != null) {
            guizuLL.setSelected(true);
        }
        if (totalLL != null) {
            totalLL.setSelected(false);
        }
        mRoomNumber = roomnumber;
        // Registers only on the first show; switching tabs while already shown would otherwise
        // register twice, which EventBus rejects with an exception.
        if (!isShow) {
            EventBus.getDefault().register(this);
        }
        getGuiZuUsers();
        isShow = true;
    }

    public void showUsers(String roomnumber) {
        if (pullView_user == null) {
            return;
        }
        setVisibility(VISIBLE);
        // INVISIBLE rather than GONE keeps the hidden list's space in the layout.
        rv_list_guizu.setVisibility(INVISIBLE);
        pullView_user.setVisibility(VISIBLE);
        if (guizuLL != null) {
            guizuLL.setSelected(false);
        }
        if (totalLL != null) {
            totalLL.setSelected(true);
        }
        mRoomNumber = roomnumber;
        if (!isShow) {
            EventBus.getDefault().register(this);
        }
        refreshFriendData();
        isShow = true;
    }

    public void hide() {
        // Clears both lists in place and notifies their adapters so the next show starts empty;
        // the lists and helpers are kept for reuse.
        EventBus.getDefault().unregister(this);
        if (mGuiZuUsers != null) {
            mGuiZuUsers.clear();
        }
        if (guizuListViewHelper != null) {
            guizuListViewHelper.notifyAdapter();
        }

        if (mUserList != null) {
            mUserList.clear();
        }
        if (userListViewHelper != null) {
            userListViewHelper.notifyAdapter();
        }

        setVisibility(GONE);
        isShow = false;
    }

    public void release() {
        // Meant for teardown and callable whether or not the panel is shown; any exception from
        // unregistering is ignored.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
    }

    public void setUserCount(String totalcount, String guizucount) {
        // Nothing is set unless both text views exist; an empty or null count is shown as 0.
        if (tv_totalcount != null && tv_guizucount != null) {
            if (StringUtil.isEmptyOrNull(totalcount)) {
                totalcount = "0";
            }
            if (StringUtil.isEmptyOrNull(guizucount)) {
                guizucount = "0";
            }
            tv_totalcount.setText(totalcount);
            tv_guizucount.setText(guizucount);
        }
    }

    private void initList() {
        // Builds the GuiZu helper once, bound to mGuiZuUsers and rv_list_guizu, with the listener
        // current at that moment.
        if (mGuiZuUsers == null) {
            mGuiZuUsers = new ArrayList<>();
        }
        if (guizuListViewHelper == null) {
            guizuListViewHelper = new GuiZuListViewHelper(mActivity);
            guizuListViewHelper.setNowModule(AdapterConstant.MODULE_ROOM_GUIZULIST);
            guizuListViewHelper.setList(mGuiZuUsers);
            guizuListViewHelper.setGuiZuListener(listener);
            guizuListViewHelper.setListView(rv_list_guizu);
            guizuListViewHelper.initAdapter();
        }
    }


    private void getGuiZuUsers() {
        initList();
        if (roomUserListHelper == null) {
            roomUserListHelper = new RoomUserListHelper(mActivity.getApplication());
        }
        // Nothing is returned here; the list arrives later as a GuiZuListData event handled by
        // onGuiZuListResult.
        roomUserListHelper.getRoomGuiZuList(mRoomNumber);
    }

    /**
     * Reloads only the GuiZu list, and only while the panel is shown, even when the all-users tab
     * is selected.
     */
    public void refresh() {
        if (isShow) {
            getGuiZuUsers();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuiZuListResult(GuiZuListData event) {
        // Replaces the whole GuiZu list with event.list; unlike onUserResult, the event's room
        // number is not compared.
        guizuListViewHelper.operateGetList(mGuiZuUsers, event.list);
    }

    /**
     * Pushes the listener into helpers that already exist; helpers created later read it from this
     * field in initList and initFriendList.
     */
    public void setListener(UserClickListener listener) {
        this.listener = listener;
        if (this.guizuListViewHelper != null) {
            this.guizuListViewHelper.setGuiZuListener(listener);
        }
        if (userListViewHelper != null) {
            userListViewHelper.setListener(listener);
        }
    }

    /**
     * Pages are numbered from 1 and each request asks for 100 users.
     */
    private final int STARTPAGE = 1;
    private final int pageNum = 100;
    private int pageNo = STARTPAGE;

    private void refreshFriendData() {
        pageNo = STARTPAGE;
        queryUserList();
    }

    private void loadmoreFriendData() {
        // Returns early until a first query has created listHelper; the next page number comes
        // from how many users mUserList already holds.
        if (listHelper == null) {
            return;
        }
        pageNo = RoomUserListHelper.getNextOnlinePageNo(mUserList, pageNum);
        queryUserList();
    }

    private void queryUserList() {
        // Creates the all-users list and helper on first use, then requests page pageNo; the
        // answer arrives as a RoomOnlineListData event.
        initFriendList();
        if (listHelper == null) {
            listHelper = new RoomUserListHelper(App.getApp());
        }
        listHelper.getRoomAllUserList(pageNo, pageNum, mRoomNumber);
    }

    private void initFriendList() {
        if (mUserList == null) {
            mUserList = new ArrayList<>();
        }
        if (userListViewHelper == null) {
            userListViewHelper = new UserListViewHelper(mActivity);
            userListViewHelper.setNowModule(20);
            userListViewHelper.setList(mUserList);
            userListViewHelper.setListView(rv_list_user);
            userListViewHelper.setListener(listener);
            // Both the adapter's load-more callback and the footer pull lead to
            // loadmoreFriendData.
            userListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            userListViewHelper.initAdapter();
        }
    }

    /**
     * Creates the load-more listener once and returns that same instance on later calls.
     */
    private ListLoadMoreListener newLoadMoreListener() {
        if (listLoadMoreListener == null) {
            listLoadMoreListener = new ListLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    loadmoreFriendData();
                }
            };
        }
        return listLoadMoreListener;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserResult(RoomOnlineListData event) {
        // Results that arrive after hide are dropped, and results for another room are ignored;
        // pageNo, pageNum and STARTPAGE go to the helper together with the received page.
        if(!isShow){
            return;
        }
        if(event.roomnumber.equals(mRoomNumber)) {
            userListViewHelper.operateGetList(pullView_user, mUserList, pageNo, pageNum, STARTPAGE, event.list);
        }
    }
}
