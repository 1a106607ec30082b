/*
 * Lets the user pick people to create a group (mode 0), invite into an existing group (mode 1) or
 * remove from one (mode 2), with the mode, current members and group id read from the launching
 * intent. Modes 0 and 1 fill the list from the friend query answer that arrives in
 * onFriendListResult; mode 2 fills it from the passed members. UserGroupAdapter owns the tick
 * state and reports each change back through UserSelectListener, which keeps mUsers and
 * mSelectCount in step. submit gathers the ticked ids and sends one socket message for the mode,
 * closing the screen only if sending did not throw.
 */
package com.bratetix.commonapp.module.message.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.message.activity.group.adapter.UserGroupAdapter;
import com.bratetix.commonapp.module.message.activity.group.adapter.UserSelectListener;
import com.bratetix.commonapp.module.message.activity.group.entity.SelectUser;
import com.bratetix.commonapp.module.message.activity.group.entity.SelectUserListData;
import com.bratetix.commonapp.module.user.friend.UserListHelper;
import com.bratetix.commonapp.pojo.message.GroupMemberItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;
import com.bratetix.smack.XmppHelper;
import com.bratetix.smack.socket.ChatMessage;
import com.bratetix.smack.socket.CreateGroupMessage;
import com.bratetix.smack.socket.DeleteGroupUserMessage;
import com.bratetix.smack.socket.InviteGroupUserMessage;

import java.util.ArrayList;

import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupUserSelectActivity extends BaseRouterActivity {

    /**
     * 0 create, 1 add, 2 delete; any other value leaves the title and button text unset, loads no
     * list and makes submit end in the failure toast.
     */
    private int mMode = 0;
    private ArrayList<GroupMemberItem> mMembers;
    /**
     * Group id decoded from the GROUPID extra; stays null when that extra is missing or empty, and
     * is then passed as is to the add and delete messages.
     */
    private String mRealGroupId;


    public static final String MODE = "MODE";
    public static final String LIST = "LIST";
    public static final String GROUPID = "GROUPID";

    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_submit;
    private MyRecyclerView rv_users;
    private UserListHelper friendHelper;
    private UserGroupAdapter mAdapter;
    private ArrayList<SelectUser> mUsers;
    /**
     * Mirror of the adapter's tick count, set only through setSubmitTxt; submit sizes its id array
     * from it.
     */
    private int mSelectCount = 0;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_groupuser_select);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mMode = intent.getIntExtra(MODE, 0);
        mMembers = (ArrayList<GroupMemberItem>) intent.getSerializableExtra(LIST);
        String roomid = intent.getStringExtra(GROUPID);
        if (!StringUtil.isEmptyOrNull(roomid)) {
            mRealGroupId = ChatMessage.deGroupId(roomid);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration comes before super.onCreate, so onFriendListResult can already receive a
        // result posted while the base class's creation steps run.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // The adapter must exist before either loader runs, since both write into mUsers and call
        // mAdapter.notifyDataSetChanged.
        initList();
        if (1 == mMode) {//增加
            queryFriendList();
        } else if (2 == mMode) {//删除
            showMembers();
        } else if (0 == mMode) {//创建
            queryFriendList();
        }
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        rv_users = (MyRecyclerView) findViewById(R.id.rv_users);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        if (1 == mMode) {
            tv_title.setText(getResources().getString(R.string.group_add_title));
        } else if (2 == mMode) {
            tv_title.setText(getResources().getString(R.string.group_delete_title));
        } else if (0 == mMode) {
            tv_title.setText(getResources().getString(R.string.group_create_title));
        }

        // Shows the starting count of 0 in the mode's button text.
        setSubmitTxt(mSelectCount);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Stores the count as well as showing it, so the button label and submit always use the same
     * number.
     */
    private void setSubmitTxt(int count) {
        mSelectCount = count;
        if (1 == mMode) {
            tv_submit.setText(String.format(getResources().getString(R.string.group_add_submit), String.valueOf(count)));
        } else if (2 == mMode) {
            tv_submit.setText(String.format(getResources().getString(R.string.group_delete_submit), String.valueOf(count)));
        } else if (0 == mMode) {
            tv_submit.setText(String.format(getResources().getString(R.string.group_create_submit), String.valueOf(count)));
        }
    }


    private void initList() {
        if (mUsers == null) {
            mUsers = new ArrayList<>();
        }
        if (mAdapter == null) {
            mAdapter = new UserGroupAdapter(this, mUsers);
        }
        // The adapter hands back its own data list and count on every toggle, so mUsers and
        // mSelectCount follow the adapter rather than being counted here.
        mAdapter.setSelectListener(new UserSelectListener() {
            @Override
            public void onListChange(ArrayList<SelectUser> all, int count) {
                super.onListChange(all, count);
                mUsers = all;
                setSubmitTxt(count);
            }
        });
        rv_users.setLayoutManager(new LinearLayoutManager(this));
        rv_users.setAdapter(mAdapter);

    }

    private void queryFriendList() {
        if (friendHelper == null) {
            friendHelper = new UserListHelper(getApplication());
        }
        // The friend list is fetched for the logged-in user's id; the answer comes back as a
        // SelectUserListData event.
        UserCache userCache = UserCache.getInstance().getCache();
        friendHelper.queryFriendListWithSelect(0, 1000, userCache.userid);
    }


    /**
     * Runs on the main thread because it changes the list and redraws the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFriendListResult(SelectUserListData data) {
        // Results arriving while the screen is not active are dropped.
        if (!isActive) {
            return;
        }
        // An empty or null result leaves whatever rows are already shown.
        if (!ListUtil.isEmptyOrNull(data.list)) {
            mUsers.clear();
            // Only invite mode marks existing members: for example a friend with userid "u1" when
            // mMembers holds a member with id "u1" is shown disabled and unticked, so the adapter
            // ignores taps on it. The nested loop compares every friend with every member.
            if (1 == mMode) { //增加
                if (!ListUtil.isEmptyOrNull(mMembers)) {
                    for (SelectUser u : data.list) {
                        for (GroupMemberItem i : mMembers) {
                            if (u.userid.equals(i.member.id)) {//已经是群成员了，则变为不可选
                                u.canchange = false;
                                u.selected = false;
                                break;
                            }
                        }
                    }
                }
            }
            mUsers.addAll(data.list);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Members are all selectable and start unticked; with no passed members the list stays empty.
     */
    private void showMembers() {
        if (!ListUtil.isEmptyOrNull(mMembers)) {
            mUsers.clear();
            for (GroupMemberItem i : mMembers) {
                // Skips the current user so nobody can remove themselves through this screen.
                if (i.member.id.equals(UserCache.getInstance().userid)) {
                    continue;
                }
                SelectUser u = new SelectUser();
                u.selected = false;
                u.canchange = true;
                u.userid = i.member.id;
                u.nickname = i.member.nickname;
                u.usernumber = i.member.haoma;
                // The avatar is built from the member id and avatar update time rather than copied
                // from the member.
                u.avatar = NetConfig.getAvatar(i.member.id, i.member.update_avatar_time);
                mUsers.add(u);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    public void submit() {
        if (mSelectCount <= 0) {
            showToastShort(getResources().getString(R.string.group_select_zero_tip));
            return;
        }
        // Relies on mSelectCount matching the number of rows with selected set, so every slot of
        // ids is filled once.
        String[] ids = new String[mSelectCount];
        int pos = 0;
        for (SelectUser u : mUsers) {
            if (u.selected) {
                ids[pos] = u.userid;
                pos++;
            }
        }
        // A mode outside 0 to 2 leaves success false and shows the failure toast.
        boolean success = false;
        if (1 == mMode) { //增加
            success = addGroup(ids);
        } else if (2 == mMode) { //删除
            success = deleteGroup(ids);
        } else if (0 == mMode) { //创建
            success = createGroup(ids);
        }

        if (success) {
            finish();
        } else {
            showToastShort(getResources().getString(R.string.group_create_failure));
        }
    }

    /**
     * Create sends only the user ids, with no group id; false only when the send throws.
     */
    private boolean createGroup(String... userids) {
        CreateGroupMessage umsg = new CreateGroupMessage();
        umsg.setUserids(userids);
        try {
            XmppHelper.getInstance(this.getApplication()).send(umsg.toString());
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Invite sends the ids with the decoded group id; false only when the send throws.
     */
    private boolean addGroup(String... userids) {
        InviteGroupUserMessage umsg = new InviteGroupUserMessage();
        umsg.setUserids(userids);
        umsg.setGroupId(mRealGroupId);
        try {
            XmppHelper.getInstance(this.getApplication()).send(umsg.toString());
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Remove sends the ids with the decoded group id; false only when the send throws.
     */
    private boolean deleteGroup(String... userids) {
        DeleteGroupUserMessage umsg = new DeleteGroupUserMessage();
        umsg.setUserids(userids);
        umsg.setGroupId(mRealGroupId);
        try {
            XmppHelper.getInstance(this.getApplication()).send(umsg.toString());
        } catch (Exception e) {
            return false;
        }
        return true;
    }


}
