/*
 * Shows a recommended-user list in rv_list and keeps it in step with EventBus events.
 * afterOnCreate builds the list helper around mUsers and starts a recommendation query. Results
 * arrive as TuiJianListData events and are merged into mUsers, and FollowUserData events flip the
 * follow flag of the matching user. The fragment registers on EventBus in onCreate and unregisters
 * in onDestroy.
 */
package com.bratetix.commonapp.module.user.friend.fragment.tuijian;

import android.os.Bundle;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.message.contacts.ContactsListHelper;
import com.bratetix.commonapp.module.message.contacts.UserListViewHelper;
import com.bratetix.commonapp.module.message.contacts.fragment.tuijian.TuiJianListData;
import com.bratetix.commonapp.module.user.FollowUserData;
import com.bratetix.commonapp.pojo.contacts.ContactsItem;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;

import lib.util.ListUtil;
import lib.util.contacts.entity.ContactUser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 推荐
 */
public class TuiJianFragment extends BaseFragment {
    private MyRecyclerView rv_list;
    private ArrayList<ContactsItem> mUsers;
    private ExecutorService mExecutorService;
    private ContactsListHelper contactsListHelper;
    private UserListViewHelper userListViewHelper;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_contacts_tuijian);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        queryMobiles();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);

    }

    @Override
    public void onDestroy() {
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
            mExecutorService = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void queryMobiles() {
        initUserdList();
        queryContactsUsers(null);
    }


    /**
     * Both steps run once, and later calls keep the existing list and helper. rv_list must already
     * be found in onFindView, or the helper gets null as its list view.
     */
    private void initUserdList() {
        if (mUsers == null) {
            mUsers = new ArrayList<>();
        }
        if (userListViewHelper == null) {
            userListViewHelper = new UserListViewHelper(getActivity());
            userListViewHelper.setNowModule(AdapterConstant.MODULE_TUIJIAN);
            userListViewHelper.setList(mUsers);
            userListViewHelper.setListView(rv_list);
            userListViewHelper.initAdapter();
        }
    }

    private void queryContactsUsers(ArrayList<ContactUser> phoneList) {
        if (contactsListHelper == null) {
            contactsListHelper = new ContactsListHelper(getActivity().getApplication());
        }
        // A null phone list is passed. Nothing is returned here, and the list fills only when a
        // TuiJianListData event arrives.
        contactsListHelper.queryTuiJianUser(phoneList);//查询，但是未指明module
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactsUsersResult(TuiJianListData e) {
        // Runs on the main thread; userListViewHelper is non-null here because initUserdList runs
        // before the query is sent.
        userListViewHelper.operateGetList(mUsers, e.list);
    }

    /**
     * 关注事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUser(FollowUserData followUserData) {
        if (ListUtil.isEmptyOrNull(mUsers)) {
            return;
        }
        // Updates is_fav on the first user whose userid equals the event's, refreshes the adapter
        // and stops; users with no match are left unchanged.
        Iterator<ContactsItem> iterator = mUsers.iterator();
        while (iterator.hasNext()) {
            ContactsItem next = iterator.next();
            // Any exception, such as a null userid on the event, is swallowed, so a bad event only
            // skips the update.
            try {
                if (followUserData.userid.equals(next.userid)) {
                    next.is_fav = followUserData.isfollow;
                    userListViewHelper.notifyAdapter();
                    break;
                }
            } catch (Exception e) {
            }
        }
    }


}
