/*
 * Group settings screen for a single group. It asks MessageHelper for the group's detail and
 * member list and receives the answers as EventBus events on the main thread. From here the user
 * can edit the name or profile through the two editor screens, clear chat history, or leave the
 * group, which for the owner means closing it. The raw "GROUPID" extra goes to MemberAdapter,
 * while the decoded id is used for queries, event filtering and outgoing XMPP messages. Ownership
 * depends on mOwnerUserId, which stays null until the detail event arrives, so every owner-only
 * branch acts as non-owner before then.
 */
package com.bratetix.commonapp.module.message.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.message.MessageHelper;
import com.bratetix.commonapp.module.message.activity.group.entity.GroupDetailData;
import com.bratetix.commonapp.module.message.activity.group.entity.GroupExitData;
import com.bratetix.commonapp.module.message.activity.group.entity.GroupMembersData;
import com.bratetix.commonapp.module.message.activity.group.member.MemberAdapter;
import com.bratetix.commonapp.module.message.alert.ClearHistoryTip;
import com.bratetix.commonapp.module.message.alert.ExitGroupTip;
import com.bratetix.commonapp.module.message.chat.ChatClearEvent;
import com.bratetix.commonapp.pojo.message.GroupInfo;
import com.bratetix.commonapp.pojo.message.GroupMemberItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;
import com.bratetix.smack.XmppHelper;
import com.bratetix.smack.socket.ChangeGroupMessage;
import com.bratetix.smack.socket.ChatMessage;
import com.bratetix.smack.socket.CloseGroupMessage;
import com.bratetix.smack.socket.ExitGroupMessage;

import java.util.ArrayList;

import lib.recyclerview.GridLayoutManager;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupSettingActivity extends BaseRouterActivity {

    private ImageView iv_back;
    private LinearLayout clearhistoryLL;
    private LinearLayout profileLL;
    private TextView tv_profile;
    private LinearLayout nameLL;
    private TextView tv_name;
    private TextView tv_exit;
    private MyRecyclerView rv_members;
    /**
     * Backing list given to MemberAdapter. Once members arrive it holds them plus, for the owner
     * only, two extra items with mode 1 and mode 2.
     */
    ArrayList<GroupMemberItem> mMembers;
    private MemberAdapter mMemberAdapter;

    /**
     * Number of grid columns. It is also used as a threshold: more than 5*10 = 50 entries moves
     * the two extra items to the front.
     */
    private int spancount = 5;
    private String mGroupId;
    private String mRealGroupId;// 解码后的群id
    private String mGroupName;
    private String mGroupProfile;
    /**
     * Stays null until onGroupDetailResult sets it, and checkOwner returns false while it is null
     * or empty.
     */
    private String mOwnerUserId;

    private MessageHelper messageHelper;
    private ExitGroupTip exitGroupTip;
    /**
     * Created once and reused; the id, name and profile are overwritten before every send.
     */
    private ChangeGroupMessage changeGroupMessage;
    private ClearHistoryTip clearHistoryTip;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_setting);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mGroupId = intent.getStringExtra("GROUPID");
        mRealGroupId = ChatMessage.deGroupId(mGroupId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration comes before super.onCreate, so the subscriber is in place before any
        // lifecycle hook run from there can issue a query.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        initMemberList();
        queryDetail();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        clearhistoryLL = (LinearLayout) findViewById(R.id.clearhistoryLL);
        profileLL = (LinearLayout) findViewById(R.id.profileLL);
        tv_profile = (TextView) findViewById(R.id.tv_profile);
        nameLL = (LinearLayout) findViewById(R.id.nameLL);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_exit = (TextView) findViewById(R.id.tv_exit);
        rv_members = (MyRecyclerView) findViewById(R.id.rv_members);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        profileLL.setOnClickListener(this);
        nameLL.setOnClickListener(this);
        clearhistoryLL.setOnClickListener(this);
        tv_exit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.profileLL:
                // Every member can open the profile screen. The ISOWNER flag only decides whether
                // they may edit there, so checkOwner is called without a toast.
                Intent intent = new Intent(GroupSettingActivity.this, EditGroupProfileActivity.class);
                intent.putExtra("PROFILE", mGroupProfile);
                intent.putExtra("ISOWNER", checkOwner(false));
                startActivityForResult(intent, 27);
                break;
            case R.id.nameLL:
                // Only the owner may edit the name. For others, checkOwner(true) shows a toast and
                // no editor opens.
                if (checkOwner(true)) {
                    Intent intent2 = new Intent(GroupSettingActivity.this, EditGroupNickActivity.class);
                    intent2.putExtra("NICKNAME", mGroupName);
                    startActivityForResult(intent2, 4);
                }
                break;
            case R.id.tv_exit:
                showExitTip();
                break;
            case R.id.clearhistoryLL:
                showClearHistoryTip();
                break;
        }
    }

    /**
     * Returns false while the owner is still unknown, with no toast even when showtip is true.
     * Otherwise it compares the cached user's userid with the owner id. showtip only controls the
     * toast shown on a mismatch.
     */
    private boolean checkOwner(boolean showtip) {
        if (StringUtil.isEmptyOrNull(mOwnerUserId)) {
            return false;
        }
        if (!UserCache.getInstance().getCache().userid.equals(mOwnerUserId)) {
            if (showtip) {
                showToastShort(getResources().getString(R.string.edit_group_owner_no_tip));
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // Before the first detail result arrives, the refresh is skipped, because
        // onGroupDetailResult queries the members itself. After that, each resume reloads the
        // members, for example on return from an editor screen.
        if (!StringUtil.isEmptyOrNull(mOwnerUserId)) {
            queryMembers();//群主id获取到之后,可以再刷新一遍
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void queryDetail() {
        if (messageHelper == null) {
            messageHelper = new MessageHelper(getApplication());
        }
        messageHelper.queryGroupDetail(mRealGroupId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupDetailResult(GroupDetailData d) {
        // Events are posted on the shared default bus, so results for other groups are ignored by
        // comparing decoded ids.
        if (mRealGroupId.equals(d.groupId)) {
            GroupInfo groupInfo = d.groupInfo;
            // When groupInfo is null, the owner stays unknown and tv_exit is left untouched, but
            // the members are still queried.
            if (groupInfo != null) {
                mOwnerUserId = groupInfo.userid;
                mGroupName = groupInfo.name;
                mGroupProfile = groupInfo.announcement;
                tv_name.setText(mGroupName);
                tv_profile.setText(mGroupProfile);
                // The label matches the branch exitGroup later takes: owners close the group,
                // others leave it.
                if (checkOwner(false)) {
                    tv_exit.setText(getResources().getString(R.string.edit_group_close_group));
                } else {
                    tv_exit.setText(getResources().getString(R.string.edit_group_exit_group));
                }
                tv_exit.setVisibility(View.VISIBLE);
            }
            queryMembers();//群主id获取到之后,可以再刷新一遍
        }
    }

    /**
     * Runs from afterOnCreate before any detail result has arrived. At that point checkOwner is
     * false, genAddRemoveItem adds nothing, and the grid starts empty.
     */
    private void initMemberList() {
        if (mMembers == null) {
            mMembers = new ArrayList<>();
        }
        genAddRemoveItem();
        if (mMemberAdapter == null) {
            mMemberAdapter = new MemberAdapter(this, mMembers);
        }
        mMemberAdapter.setActivity(this);
        mMemberAdapter.setGroupId(mGroupId);
        rv_members.setLayoutManager(new GridLayoutManager(this, spancount, GridLayoutManager.VERTICAL, false));
        rv_members.setAdapter(mMemberAdapter);

    }

    private void queryMembers() {
        if (messageHelper == null) {
            messageHelper = new MessageHelper(getApplication());
        }
        messageHelper.queryGroupMembers(mRealGroupId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupMembersResult(GroupMembersData d) {
        if (mRealGroupId.equals(d.groupId)) {
            ArrayList<GroupMemberItem> members = d.members;
            // The adapter is given the full result even when it is null or empty. mMembers is only
            // replaced when the result has entries, so an empty answer keeps the previous grid.
            mMemberAdapter.setFullMembers(members);
            if (!ListUtil.isEmptyOrNull(members)) {
                // Clearing first keeps repeated queries on each resume from duplicating the
                // members or the add/remove items.
                mMembers.clear();
                mMembers.addAll(members);
                genAddRemoveItem();
                mMemberAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Adds the two placeholder items only for the owner. With 50 entries they are appended as add,
     * then remove. With 51 entries, remove is inserted at 0 and then add is inserted at 0, so the
     * list starts add, remove.
     */
    private void genAddRemoveItem() {
        if (checkOwner(false)) {//自己是群主
            GroupMemberItem add = new GroupMemberItem();
            add.mode = 1;
            GroupMemberItem remove = new GroupMemberItem();
            remove.mode = 2;
            if (mMembers.size() > spancount * 10) {//如果很多人，把加减按钮放在最前面
                mMembers.add(0, remove);
                mMembers.add(0, add);
            } else {
                mMembers.add(add);
                mMembers.add(remove);
            }
        }
    }

    /**
     * Both name and profile are sent together, so a name change also resends the current profile,
     * and the reverse.
     */
    private void saveInfo() {
        if (changeGroupMessage == null) {
            changeGroupMessage = new ChangeGroupMessage();
        }
        changeGroupMessage.setGroupId(mRealGroupId);
        changeGroupMessage.setName(mGroupName);
        changeGroupMessage.setProfile(mGroupProfile);

        try {
            // The local field and label were already updated by onActivityResult. If send throws,
            // only a network notice is shown.
            XmppHelper.getInstance(getApplication()).send(changeGroupMessage.toString());
        } catch (Exception e) {
            showNetException();
        }

    }

    private void exitGroup() {
        // The owner sends a CloseGroupMessage set through setGroupId. Other members send an
        // ExitGroupMessage set through setGroups.
        if (checkOwner(false)) {//群主退出是关闭群组
            CloseGroupMessage message = new CloseGroupMessage();
            message.setGroupId(mRealGroupId);
            try {
                XmppHelper.getInstance(getApplication()).send(message.toString());//发送退群通知
                // The exit event and finish run only if send did not throw. On an exception the
                // screen stays open and a short notice is shown.
                sendExitEvent();//发送退出页面的通知
                finish();//结束自己
            } catch (Exception e) {
                showNetException();
            }
        } else {
            ExitGroupMessage message2 = new ExitGroupMessage();
            message2.setGroups(mRealGroupId);
            try {
                XmppHelper.getInstance(getApplication()).send(message2.toString());//发送退群通知
                sendExitEvent();//发送退出页面的通知
                finish();//结束自己
            } catch (Exception e) {
                showNetException();
            }
        }
    }

    /**
     * Posts the decoded group id as GroupExitData on the default bus for any subscribers of that
     * type.
     */
    private void sendExitEvent() {
        GroupExitData data = new GroupExitData();
        data.groupid = mRealGroupId;
        EventBus.getDefault().post(data);//退群事件
    }

    private void showExitTip() {
        // The dialog and its listener are created only once. The tip text is reset on each show,
        // because owner status can change once the detail arrives.
        if (exitGroupTip == null) {
            exitGroupTip = new ExitGroupTip(this);
            exitGroupTip.setListener(new ExitGroupTip.Listener() {
                @Override
                public void onConfirm() {
                    exitGroup();
                }
            });
        }
        if (checkOwner(false)) {
            exitGroupTip.setTip(getResources().getString(R.string.group_setting_exit_tip));
        } else {
            exitGroupTip.setTip(getResources().getString(R.string.group_setting_exit_tip1));
        }

        exitGroupTip.show();
    }

    private void showClearHistoryTip() {
        if (clearHistoryTip == null) {
            clearHistoryTip = new ClearHistoryTip(this);
            clearHistoryTip.setListener(new ClearHistoryTip.Listener() {
                @Override
                public void onConfirm() {
                    // ChatClearEvent carries no group id; the clearing itself is left to the
                    // event's subscribers, and this screen closes.
                    EventBus.getDefault().post(new ChatClearEvent());
                    finish();
                }
            });
        }
        clearHistoryTip.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving an editor with back gives no RESULT_OK, so nothing is changed or sent. Both
        // editors always attach an Intent with RESULT_OK, so data is not null past this check.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 4) {//修改昵称
            mGroupName = data.getStringExtra("NICKNAME");
            tv_name.setText(mGroupName);
            saveInfo();
        } else if (requestCode == 27) {//修改简介
            mGroupProfile = data.getStringExtra("PROFILE");
            tv_profile.setText(mGroupProfile);
            saveInfo();
        }
    }
}
