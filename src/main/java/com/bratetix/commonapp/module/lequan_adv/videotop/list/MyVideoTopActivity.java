/*
 * Lists the user's own videos under an advert banner. refreshData asks for adverts only when the
 * banner has none, but always requests the video list, and both answers come back as EventBus
 * events. The video answer is sorted on a background thread so that higher is_top values come
 * first. It is then reposted as a SortedListStatus, which the main-thread handler passes to
 * VideoListViewHelper. The helper and this activity share mList, which the helper clears and
 * refills on each result. Registration begins in onCreate and ends in onDestroy.
 */
package com.bratetix.commonapp.module.lequan_adv.videotop.list;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.module.adv.AdvHelper;
import com.bratetix.commonapp.module.adv.VideoTopAdvStatus;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.dynamic.DynamicListHelper;
import com.bratetix.commonapp.module.dynamic.MyDyanmicListStatus;
import com.bratetix.commonapp.module.hot.bannerview.HotBannerView;
import com.bratetix.commonapp.pojo.adv.AdvResponse;
import com.bratetix.commonapp.pojo.dynamic.DynamicItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import lib.util.DisplayUtil;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyVideoTopActivity extends BaseTitleActivity {
    private ImageView iv_back;
    private MyRecyclerView rv_list;
    private HotBannerView advbanner;
    private AdvHelper mAdvHelper;
    private DynamicListHelper dynamicListHelper;
    private ArrayList<DynamicItem> mList;
    private VideoListViewHelper dynamicListViewHelper;
    private SortedListStatus sortedListStatus;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_videotoplist);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate so the subscriber exists before afterOnCreate issues
        // its queries.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        refreshData();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        advbanner = (HotBannerView) findViewById(R.id.advbanner);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Banner height is fixed to the screen width in pixels, for example 1080 on a display 1080
        // pixels wide.
        advbanner.setFixedHeight(DisplayUtil.getDisplayMetrics(this).widthPixels);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // Forwards the resume to the banner so it can restart its own behaviour; the null check
        // covers a banner that was never found.
        if (advbanner != null) {
            advbanner.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (advbanner != null) {
            advbanner.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void refreshData() {
        // Adverts already loaded are kept, so a refresh re-requests only the video list.
        if (!advbanner.hasAdv()) {
            queryAdv();
        }
        queryVideoList();
    }

    private void queryAdv() {
        advbanner.setActivity(this);
        if (mAdvHelper == null) {
            mAdvHelper = new AdvHelper(getApplication());
        }
        advbanner.setAdvHelper(mAdvHelper);
        // The answer arrives in onHotAdvResult.
        mAdvHelper.queryVideoTopAdv();
    }

    /**
     * Runs on the main thread and hands the advert response straight to the banner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotAdvResult(VideoTopAdvStatus event) {
        AdvResponse advResponse = event.advResponse;
        advbanner.setAdv(advResponse);
    }


    private void initDynamicList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (dynamicListViewHelper == null) {
            // Built only once. setNowModule also resets grid mode to list, and initAdapter reads
            // the module, list, view and helper set just before it.
            dynamicListViewHelper = new VideoListViewHelper(this);
            dynamicListViewHelper.setNowModule(AdapterConstant.MODULE_VIDEOTOP_MY);
            dynamicListViewHelper.setList(mList);
            dynamicListViewHelper.setListView(rv_list);
            dynamicListViewHelper.setDynamicListHelper(dynamicListHelper);
            dynamicListViewHelper.initAdapter();
        }
    }

    private void queryVideoList() {
        if (dynamicListHelper == null) {
            dynamicListHelper = new DynamicListHelper(getApplication());
        }
        // dynamicListHelper must exist before initDynamicList, which hands it to the adapters.
        initDynamicList();
        // The answer arrives as a MyDyanmicListStatus in onMyLittleVideoResult.
        dynamicListHelper.queryMyLittleVideo(0, 1000, "");
    }

    /**
     * Runs on a background thread so sorting stays off the UI thread. A single SortedListStatus is
     * reused for every post, and a null or empty list is passed through unsorted.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onMyLittleVideoResult(MyDyanmicListStatus event) {
        if (sortedListStatus == null) {
            sortedListStatus = new SortedListStatus();
        }
        if (!ListUtil.isEmptyOrNull(event.list)) {
            sortedListStatus.list = sortList(event.list);
        } else {
            sortedListStatus.list = event.list;
        }
        EventBus.getDefault().post(sortedListStatus);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyLittleVideoResult(SortedListStatus event) {
        dynamicListViewHelper.operateGetList(mList, event.list);
    }

    /**
     * Sorts in place and returns the same list object.
     */
    private ArrayList<DynamicItem> sortList(ArrayList<DynamicItem> dynamicItems) {
        Collections.sort(dynamicItems, new IsTopComparator());
        return dynamicItems;
    }


    private class IsTopComparator implements Comparator<DynamicItem> {
        @Override
        public int compare(DynamicItem lhs, DynamicItem rhs) {//倒序
            return rhs.is_top.compareTo(lhs.is_top);
        }
    }

}
