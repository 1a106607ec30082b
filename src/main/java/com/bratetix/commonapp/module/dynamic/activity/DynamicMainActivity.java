/*
 * The posts screen is built in two steps: afterOnCreate asks DynamicTopListHelper for the tab
 * list, and onGetTopList, delivered on the main thread over EventBus, hands the items both to the
 * top strip and to initHomeBanner, which turns each known item type into a fragment page. The
 * strip and the pager follow each other both ways. A tab tap arrives as ItemSelectData and moves
 * the pager. onPageSelected moves the strip's highlight and shows the befriend buttons when the
 * current page implements BefriendImp. onResumed restarts the unread query, and TotalUnReadData
 * events set the bottom bar's badge.
 */
package com.bratetix.commonapp.module.dynamic.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseMainNoTitleActivity;
import com.bratetix.commonapp.module.befriend.BefriendImp;
import com.bratetix.commonapp.module.befriend.fragment.BeFriendFragment;
import com.bratetix.commonapp.module.dynamic.fragment.DynamicAttentionFragment;
import com.bratetix.commonapp.module.dynamic.fragment.DynamicFragment;
import com.bratetix.commonapp.module.dynamic.fragment.DynamicPicFragment;
import com.bratetix.commonapp.module.dynamic.fragment.DynamicVideoFragment;
import com.bratetix.commonapp.module.dynamic.fragment.LittleVideoFragment;
import com.bratetix.commonapp.module.dynamic.fragment.VideoAttentionFragment;
import com.bratetix.commonapp.module.dynamic.fragment.VideoHotFragment;
import com.bratetix.commonapp.module.dynamic.fragment.VideoRandomFragment;
import com.bratetix.commonapp.module.dynamic.topview.DynamicTopData;
import com.bratetix.commonapp.module.dynamic.topview.DynamicTopListHelper;
import com.bratetix.commonapp.module.dynamic.topview.DynamicTopView_B;
import com.bratetix.commonapp.module.dynamic.topview.ItemSelectData;
import com.bratetix.commonapp.module.main.bottom.MainBottomView_B;
import com.bratetix.commonapp.module.message.MessageHelper;
import com.bratetix.commonapp.module.message.TotalUnReadData;
import com.bratetix.commonapp.pojo.dynamic.top.DynamicTopItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonbase.adapter.base.BaseBannerFragmentAdapter;
import com.bratetix.commonbase.fragment.base.BaseFragment;

import java.util.ArrayList;

import lib.viewpager.banner.ConvenientBanner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The posts tab of the B-style main screens (router key MAINBACTIVITY): a top tab strip over a
 * banner pager whose pages come from the dynamic top list, the bottom bar, and a publish button.
 */
public class DynamicMainActivity extends BaseMainNoTitleActivity implements ViewPager.OnPageChangeListener {

    /**
     * Most views here are null-checked because a layout may leave them out; cb_home is used
     * without a check, so the layout must provide it.
     */
    private DynamicTopView_B dynamicTopView_B;
    private MainBottomView_B mainBottomView_B;
    private ConvenientBanner cb_home;
    private ImageView iv_publish_top;
    private ImageView iv_befriend_check;
    private ImageView iv_befriend_more;

    /**
     * Made once per activity instance; the list it queries for arrives later as DynamicTopData.
     */
    private DynamicTopListHelper topListHelper;
    /**
     * The pages in pager order, rebuilt in place by initHomeBanner and read by onPageSelected to
     * decide whether the befriend buttons show.
     */
    private ArrayList<BaseFragment> mFragments;
    /**
     * Replaced by a new adapter each time a top list arrives.
     */
    private Adapter mAdapter;
    /**
     * Index among the built pages, not among the top items, of the item marked selected. It keeps
     * its previous value when a new list has no selected item.
     */
    private int mIndex = 0;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dynamic_main);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Pages are built when the top list arrives in onGetTopList.
        if (topListHelper == null) {
            topListHelper = new DynamicTopListHelper(getApplication(), this);
        }
        // The result comes back to onGetTopList.
        topListHelper.queryList();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        dynamicTopView_B = findViewById(R.id.dynamicTopView_B);
        mainBottomView_B = findViewById(R.id.mainBottom_B);
        cb_home = findViewById(R.id.cb_home);
        iv_publish_top = findViewById(R.id.iv_publish_top);
        iv_befriend_check = findViewById(R.id.iv_befriend_check);
        iv_befriend_more = findViewById(R.id.iv_befriend_more);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        if (mainBottomView_B != null) {
            mainBottomView_B.initViews(getApplication(), this);
            // Marks entry 1 of the bottom bar as the current one for this screen.
            mainBottomView_B.select(1);
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        if (mainBottomView_B != null) {
            mainBottomView_B.setListeners();
        }
        // Swipes reach onPageSelected, which keeps the top strip and the befriend buttons in step
        // with the page.
        cb_home.setOnPageChangeListener(this);
        if (iv_publish_top != null) {
            // All three buttons are handled in onClick below.
            iv_publish_top.setOnClickListener(this);
        }
        if (iv_befriend_check != null) {
            iv_befriend_check.setOnClickListener(this);
        }
        if (iv_befriend_more != null) {
            iv_befriend_more.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // The base class's click handling runs first, then the ids below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_publish_top:
                // Opens the activity registered under PLUSFUNCTIONACTIVITY, then replaces the
                // default transition with a fade.
                RouterManager.getActivityRouter("PLUSFUNCTIONACTIVITY").startActivity(this, new Intent());
                overridePendingTransition(R.anim.activity_in_alpha, R.anim.activity_out_alpha);
                break;
            // The befriend page listens for these String events: grid/list switch and its more panel.
            case R.id.iv_befriend_check:
                EventBus.getDefault().post("change_list_mode");
                break;
            case R.id.iv_befriend_more:
                EventBus.getDefault().post("befriend_more");
                break;
        }
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // Runs on every resume, so the badge can be refreshed after coming back from other
        // screens; the count is applied when a TotalUnReadData event arrives.
        MessageHelper.startQueryUnread();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTotalUnReadChanged(TotalUnReadData event) {
        if (mainBottomView_B != null) {
            mainBottomView_B.setMsgUnRead(event.unread);
        }
    }

    @Override
    protected void onDestroy() {
        if (mainBottomView_B != null) {
            // The bottom bar is released before the base class's teardown.
            mainBottomView_B.release();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTopList(DynamicTopData data) {
        if (dynamicTopView_B != null) {
            // The strip and the pager get the same item list. Tab position i therefore matches
            // page i only while every item's type is one that initHomeBanner builds a page for.
            dynamicTopView_B.initData(this, data.items);
        }
        initHomeBanner(data.items);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(ItemSelectData data) {
        // The strip's position is used directly as the page index.
        cb_home.setCurrentItem(data.position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (dynamicTopView_B != null) {
            // Keeps the strip's highlight on the page that was swiped to.
            dynamicTopView_B.selected(position);
        }
        // The befriend buttons show only over the befriend page.
        boolean befriend = mFragments != null && position < mFragments.size() && mFragments.get(position) instanceof BefriendImp;
        if (iv_befriend_check != null) {
            iv_befriend_check.setVisibility(befriend ? View.VISIBLE : View.GONE);
        }
        if (iv_befriend_more != null) {
            iv_befriend_more.setVisibility(befriend ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void initHomeBanner(ArrayList<DynamicTopItem> topItems) {
        // The same list object is kept and cleared rather than replaced, and a fresh adapter is
        // built over it below.
        if (mFragments == null) {
            mFragments = new ArrayList<>();
        }
        mFragments.clear();
        for (int i = 0; i < topItems.size(); i++) {
            DynamicTopItem item = topItems.get(i);
            if (item.selected) {
                // This is the page count so far, so it becomes the index the selected item's page
                // will get. For items [normal, foo (selected), dynamic_pic], mIndex is set to 1
                // while foo is read. foo adds no page, so the pic page takes index 1 and is shown
                // first. A selected unknown type as the last item leaves mIndex equal to the page
                // count.
                mIndex = mFragments.size();
            }
            // Item types other than these add no page.
            if ("normal".equals(item.type) || "dynamic".equals(item.type)) {
                mFragments.add(new DynamicFragment());
            } else if ("dynamic_pic".equals(item.type)) {
                mFragments.add(new DynamicPicFragment());
            } else if ("dynamic_video".equals(item.type)) {
                mFragments.add(new DynamicVideoFragment());
            } else if ("video_hot".equals(item.type)) {
                mFragments.add(new VideoHotFragment());
            } else if ("video_random".equals(item.type)) {
                mFragments.add(new VideoRandomFragment());
            } else if ("dynamic_attention".equals(item.type)) {
                mFragments.add(new DynamicAttentionFragment());
            } else if ("video_attention".equals(item.type)) {
                mFragments.add(new VideoAttentionFragment());
            } else if ("littlevideo".equals(item.type)) {
                mFragments.add(new LittleVideoFragment());
            } else if ("befriend".equals(item.type)) {
                mFragments.add(new BeFriendFragment());
            }
        }
        mAdapter = new Adapter(this, getSupportFragmentManager(), mFragments);
        cb_home.setAdapter(mAdapter);
        // Keeps up to the full page count of off-screen pages alive, so switching tabs does not
        // rebuild their fragments. With 5 pages the limit is 5, and with no pages it is still 1.
        cb_home.getViewPager().setOffscreenPageLimit(Math.max(1, mFragments.size()));
        cb_home.setCurrentItem(mIndex);
        // Called directly so that the strip and the befriend buttons match the first page even
        // when the pager reports no change, for example index 0 on a fresh pager.
        onPageSelected(mIndex);
    }

    /**
     * Adds nothing to BaseBannerFragmentAdapter and serves only as the concrete type given to the
     * banner.
     */
    private class Adapter extends BaseBannerFragmentAdapter<BaseFragment> {

        public Adapter(Context context, FragmentManager fm, ArrayList<BaseFragment> fragments) {
            super(context, fm, fragments);
        }
    }
}
