/*
 * Runs the contacts screen: a tab strip, a ConvenientBanner pager of fragments and an optional
 * bottom navigation bar. At startup the activity asks ContactsTopListHelper for the tab list, and
 * the result comes back as a ContactsTopData event. That event fills the tabs, stores the items
 * and requests READ_CONTACTS. The pager is then built from the stored items whether the permission
 * is granted or denied. Tabs and pages are kept in step in both directions: an ItemSelectData
 * event moves the pager, and a page change selects the tab at the same index.
 */
package com.bratetix.commonapp.module.message.contacts;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.module.main.bottom.MainBottomView;
import com.bratetix.commonapp.module.message.MessageHelper;
import com.bratetix.commonapp.module.message.TotalUnReadData;
import com.bratetix.commonapp.module.message.contacts.fragment.contacts.ContactsFragment;
import com.bratetix.commonapp.module.message.contacts.fragment.tuijian.TuiJianFragment;
import com.bratetix.commonapp.module.message.contacts.topview.ContactsTopData;
import com.bratetix.commonapp.module.message.contacts.topview.ContactsTopListHelper;
import com.bratetix.commonapp.module.message.contacts.topview.ContactsTopView;
import com.bratetix.commonapp.module.message.contacts.topview.ItemSelectData;
import com.bratetix.commonapp.module.message.fragment.friend.FriendListFragment;
import com.bratetix.commonapp.pojo.contacts.ContactsTopItem;
import com.bratetix.commonbase.adapter.base.BaseBannerFragmentAdapter;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;

import lib.viewpager.banner.ConvenientBanner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactsActivity extends BaseTitleActivity implements ViewPager.OnPageChangeListener {
    private ImageView iv_back;
    private MainBottomView mainBottomView;
    private ContactsTopView contactsTopView;
    private ContactsTopListHelper contactsTopListHelper;
    private ConvenientBanner cb_banner;
    private ArrayList<ContactsTopItem> topItems;
    private Adapter mAdapter;
    private ArrayList<BaseFragment> mFragments;
    private int mIndex;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_contacts);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The activity registers before super.onCreate, so the subscriber is in place before
        // anything the base onCreate triggers. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        queryTopList();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        mainBottomView = (MainBottomView) findViewById(R.id.mainBottom);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        contactsTopView = (ContactsTopView) findViewById(R.id.contactsTopView);
        cb_banner = (ConvenientBanner) findViewById(R.id.cb_banner);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // The bottom bar is optional in the layout, so every use of it is null-checked.
        if (mainBottomView != null) {
            mainBottomView.initViews(getApplication(), this);
            mainBottomView.select(4);
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        if (mainBottomView != null) {
            mainBottomView.setListeners();
        }
        // onClick calls the base handler first, then closes the screen when the back image is
        // tapped.
        iv_back.setOnClickListener(this);
        cb_banner.setOnPageChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The page index is used directly as the tab index. The two stay aligned only while every
        // top item has one of the three recognised types, because initContactsBanner skips items
        // of any other type.
        contactsTopView.selected(position);
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        if (mainBottomView != null) {
            // The unread query runs only when a bottom bar exists. The bar's badge is updated from
            // TotalUnReadData events in onTotalUnReadChanged.
            MessageHelper.startQueryUnread();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTotalUnReadChanged(TotalUnReadData data) {
        if (mainBottomView != null) {
            mainBottomView.setMsgUnRead(data.unread);
        }
    }

    private void queryTopList() {
        // The helper is created once and reused on later queries.
        if (contactsTopListHelper == null) {
            contactsTopListHelper = new ContactsTopListHelper(getApplication(), this);
        }
        contactsTopListHelper.queryList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTopList(ContactsTopData data) {
        contactsTopView.initData(this, data.items);
        // topItems must be stored before requestPermission, because both permission outcomes build
        // the pager from this field.
        topItems = data.items;
        requestPermission();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(ItemSelectData date) {
        cb_banner.setCurrentItem(date.position);
    }

    /**
     * Records the index of the selected item and adds one fragment per recognised type; mFragments
     * is created once and then appended to. For example, items [tuijian, contacts (selected),
     * friend] give three fragments, mIndex 1, and the pager opens on the second page.
     */
    private void initContactsBanner(ArrayList<ContactsTopItem> items) {
        if (mFragments == null) {
            mFragments = new ArrayList<>();
        }
        for (int i = 0; i < items.size(); i++) {
            ContactsTopItem item = items.get(i);
            if (item.selected) {
                mIndex = i;
            }
            if ("tuijian".equals(item.type)) {
                TuiJianFragment fragment = new TuiJianFragment();
                mFragments.add(fragment);
            } else if ("contacts".equals(item.type)) {
                ContactsFragment fragment = new ContactsFragment();
                mFragments.add(fragment);
            } else if ("friend".equals(item.type)) {
                FriendListFragment fragment = new FriendListFragment();
                mFragments.add(fragment);
            }
        }
        mAdapter = new Adapter(this, getSupportFragmentManager(), mFragments);
        cb_banner.setAdapter(mAdapter);
        // An offscreen limit of 1 keeps one neighbouring page on each side alive.
        cb_banner.getViewPager().setOffscreenPageLimit(1);
        cb_banner.setCurrentItem(mIndex);
    }

    public void onPermissionOK() {
        initContactsBanner(topItems);
    }

    //申请联系人权限
    private void requestPermission() {
        PermissionX.init(this)
                .permissions(Manifest.permission.READ_CONTACTS)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        onPermissionOK();
                    } else {
                        shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS);
                        // A denial still builds the pager from the same items, so the tabs work
                        // without contacts access.
                        initContactsBanner(topItems);
                    }
                });
    }

    /**
     * Binds BaseBannerFragmentAdapter to BaseFragment pages, using the activity's support
     * FragmentManager.
     */
    private class Adapter extends BaseBannerFragmentAdapter<BaseFragment> {

        public Adapter(Context ctx, FragmentManager fm, ArrayList<BaseFragment> mFragments) {
            super(ctx, fm, mFragments);
        }
    }


}
