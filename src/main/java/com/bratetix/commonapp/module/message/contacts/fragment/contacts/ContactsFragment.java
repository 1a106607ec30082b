/*
 * Shows the users found in the device address book as a recycler list. After creation,
 * queryMobiles wraps an empty mUsers list in a UserListViewHelper. It then starts a pool thread
 * that reads phone numbers and passes them to ContactsListHelper.queryContactsUser. The result
 * returns as a ContactsListData event on the default EventBus, handled on the main thread, and its
 * list is merged into mUsers through operateGetList. FollowUserData events update the follow flag
 * of one user, and onDestroy stops the pool and unregisters from the bus.
 */
package com.bratetix.commonapp.module.message.contacts.fragment.contacts;

import android.os.Bundle;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.message.contacts.ContactsListHelper;
import com.bratetix.commonapp.module.message.contacts.UserListViewHelper;
import com.bratetix.commonapp.module.user.FollowUserData;
import com.bratetix.commonapp.pojo.contacts.ContactsItem;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.util.ListUtil;
import lib.util.contacts.ContactsHelper;
import lib.util.contacts.entity.ContactUser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通讯录中的用户
 */
public class ContactsFragment extends BaseFragment {


    private MyRecyclerView rv_list;
    private ArrayList<ContactsItem> mUsers;
    private ContactsListHelper contactsListHelper;
    private UserListViewHelper userListViewHelper;
    private ExecutorService mExecutorService;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_contacts);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; without it neither subscriber method below
        // would receive any event.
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
            // shutdownNow interrupts a running lookup and drops queued ones; clearing the field
            // lets a later queryMobiles build a fresh pool.
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
            mExecutorService = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The list and adapter are prepared on the calling thread before the background read, so a
     * result event always has mUsers and userListViewHelper to land in.
     */
    private void queryMobiles() {
        initUserdList();
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                ArrayList<ContactUser> mobiles = ContactsHelper.queryMobileUsers(App.getApp());
                // Runs on the pool thread, so ContactsListHelper is created and queried off the
                // main thread.
                queryContactsUsers(mobiles);
            }
        });
    }



    /**
     * Each part is built only once, so repeated calls keep the same list and adapter; setListView
     * takes rv_list, which must already have been found in onFindView.
     */
    private void initUserdList() {
        if (mUsers == null) {
            mUsers = new ArrayList<>();
        }
        if (userListViewHelper == null) {
            userListViewHelper = new UserListViewHelper(getActivity());
            userListViewHelper.setNowModule(AdapterConstant.MODULE_CONTACTS);
            userListViewHelper.setList(mUsers);
            userListViewHelper.setListView(rv_list);
            userListViewHelper.initAdapter();

        }
    }

    private void queryContactsUsers(ArrayList<ContactUser> mobiles) {
        if (contactsListHelper == null) {
            contactsListHelper = new ContactsListHelper(getActivity().getApplication());
        }
        contactsListHelper.queryContactsUser(mobiles);
    }


    /**
     * MAIN mode delivers on the UI thread whichever thread posted the result, so the adapter can
     * be changed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactsUsersResult(ContactsListData data) {
        userListViewHelper.operateGetList(mUsers,data.list);
    }


    /**
     * Updates at most one entry. For example, if data.userid is "42" and the third item has userid
     * "42", that item's is_fav becomes data.isfollow, the adapter is refreshed and the loop stops.
     * A null list or an empty list returns at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUser(FollowUserData data) {
        if (ListUtil.isEmptyOrNull(mUsers)) {
            return;
        }
        for (ContactsItem item : mUsers) {
            // A null data.userid throws NullPointerException inside the try, and that exception is
            // swallowed.
            try {
                if (data.userid.equals(item.userid)) {
                    item.is_fav = data.isfollow;
                    userListViewHelper.notifyAdapter();
                    break;
                }
            } catch (Exception e) {

            }
        }
    }


}
