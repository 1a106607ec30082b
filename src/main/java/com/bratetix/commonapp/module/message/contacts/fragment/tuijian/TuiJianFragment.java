/*
 * Lists recommended users, built from the device's phone numbers, in a recycler view. queryMobiles
 * first sets up a UserListViewHelper in the recommended-user module around mUsers. It then reads
 * phone numbers on a cached pool thread and hands them to ContactsListHelper.queryTuiJianUser. The
 * answer comes back as a TuiJianListData event on the default EventBus and is merged into mUsers
 * on the main thread. FollowUserData events flip the follow state of a matching entry, and
 * onDestroy shuts the pool and unregisters.
 */
package com.bratetix.commonapp.module.message.contacts.fragment.tuijian;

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
 * 推荐用户fragment
 */
public class TuiJianFragment extends BaseFragment {


    private MyRecyclerView rv_list;
    private ArrayList<ContactsItem> mUsers;
    private ContactsListHelper contactsListHelper;
    private UserListViewHelper userListViewHelper;
    private ExecutorService mExecutorService;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_contacts_tuijian);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration here matches the unregister in onDestroy; both subscriber methods depend on
        // it.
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
            // shutdownNow also interrupts a lookup still in progress; the field is nulled so
            // queryMobiles can start a new pool.
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
            mExecutorService = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The adapter is set up on the caller's thread first, so the TuiJianListData handler never
     * runs before userListViewHelper and mUsers exist.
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
                // Called on the worker thread, so the recommendation query is started off the UI
                // thread.
                queryContactsUsers(mobiles);
            }
        });
    }



    /**
     * Guarded by null checks so the list and adapter are created once per fragment. rv_list must
     * already be set by onFindView, because setListView receives it.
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

    private void queryContactsUsers(ArrayList<ContactUser> mobiles) {
        if (contactsListHelper == null) {
            contactsListHelper = new ContactsListHelper(getActivity().getApplication());
        }
        // Asks for recommended users rather than contact matches; the reply is expected as a
        // TuiJianListData event.
        contactsListHelper.queryTuiJianUser(mobiles);
    }


    /**
     * Delivered on the main thread, so operateGetList can touch the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactsUsersResult(TuiJianListData data) {
        userListViewHelper.operateGetList(mUsers,data.list);
    }


    /**
     * Returns early when mUsers is null or empty. Otherwise it sets is_fav on the first item whose
     * userid equals data.userid, refreshes the adapter and stops searching.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUser(FollowUserData data) {
        if (ListUtil.isEmptyOrNull(mUsers)) {
            return;
        }
        for (ContactsItem item : mUsers) {
            // Any exception, such as a null data.userid, is caught for that item and the loop
            // moves to the next one.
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
