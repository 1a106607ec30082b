/*
 * Shows a feed of dynamics under a skill-type header and a tag strip, with a pull-to-refresh list
 * and the app's bottom bar. Requests go out through helper objects, and their answers come back as
 * EventBus events handled on the main thread, so each query method and its result handler work as
 * a pair. Tag results trigger a refresh, the first refresh loads an ad before the feed, and feed
 * pages are merged into mList by DynamicListViewHelper. The selected tag, the page number and the
 * pending-query counter are shared between the senders and onDynamicListResult, which drops
 * results that no longer match them. Like, delete and follow events edit mList in place and redraw
 * it.
 */
package com.bratetix.commonapp.module.skilluser;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseMainWithTitleActivity;
import com.bratetix.commonapp.module.adv.AdvHelper;
import com.bratetix.commonapp.module.adv.DynamicAdvStatus;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.dynamic.AllDyanmicListStatus;
import com.bratetix.commonapp.module.dynamic.DynamicListHelper;
import com.bratetix.commonapp.module.dynamic.DynamicListViewHelper;
import com.bratetix.commonapp.module.dynamic.event.AddDynamicData;
import com.bratetix.commonapp.module.dynamic.event.DeleteDynamicData;
import com.bratetix.commonapp.module.dynamic.event.NotifyDynamicData;
import com.bratetix.commonapp.module.home.topview.ItemSelectData;
import com.bratetix.commonapp.module.main.bottom.MainBottomView;
import com.bratetix.commonapp.module.main.bottom.MainBottomView_B;
import com.bratetix.commonapp.module.message.MessageHelper;
import com.bratetix.commonapp.module.message.TotalUnReadData;
import com.bratetix.commonapp.module.skilluser.view.AllSkillTypeData;
import com.bratetix.commonapp.module.skilluser.view.SkillTypesView;
import com.bratetix.commonapp.module.taglist.TagListHelper;
import com.bratetix.commonapp.module.taglist.dynamictag.DynamicTagStatus;
import com.bratetix.commonapp.module.user.FollowUserData;
import com.bratetix.commonapp.module.user.skill.SkillHelper;
import com.bratetix.commonapp.pojo.adv.AdvResponse;
import com.bratetix.commonapp.pojo.dynamic.DynamicItem;
import com.bratetix.commonapp.pojo.tag.TagItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.widget.view.dynamic.dynamictagview.TagItemClickListener;
import com.bratetix.commonapp.widget.view.dynamic.dynamictagview.TagView;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.DisplayUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SkillUserDynamicActivity extends BaseMainWithTitleActivity implements AppBarLayout.OnOffsetChangedListener {
    private SkillTypesView skillTypesView;
    private TagView tagView;
    private PullLayout pullView;
    private MyRecyclerView rv_list;
    private AppBarLayout appbar;
    private MainBottomView mainBottomView;
    private MainBottomView_B mainBottomView_B;
    private RelativeLayout rightRL;
    private ImageView iv_dynamic;

    private SkillHelper skillHelper;
    private TagListHelper tagListHelper;

    private TagItem mSelectedTag;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_skilluser_dynamic);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Skills, tags and the first feed page are requested together; when the tag result
        // arrives, onTagListResult asks for the feed again from page 0.
        queryAllSkills();
        queryTags();
        refreshData();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        mainBottomView = findViewById(R.id.mainBottom);
        mainBottomView_B = findViewById(R.id.mainBottom_B);
        skillTypesView = findViewById(R.id.skillTypesView);
        pullView = findViewById(R.id.pullView);
        rv_list = findViewById(R.id.rv_list);
        appbar = findViewById(R.id.appbar);
        tagView = findViewById(R.id.tagView);
        rightRL = findViewById(R.id.rightRL);
        iv_dynamic = findViewById(R.id.iv_dynamic);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        if (mainBottomView != null) {
            mainBottomView.initViews(getApplication(), this);
            // Both bottom bar variants are looked up, and whichever one exists in the layout is
            // set up with tab index 4 selected.
            mainBottomView.select(4);
        }
        if (mainBottomView_B != null) {
            mainBottomView_B.initViews(getApplication(), this);
            mainBottomView_B.select(4);
        }

        pullView.setPullableView(rv_list);
        // Footer dragging starts off; paging is otherwise driven by the load-more listener handed
        // to the list adapter in initDynamicList.
        pullView.setCanPullFoot(false);
        pullView.setDelayDist(150);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        if (mainBottomView != null) {
            mainBottomView.setListeners();
        }
        if (mainBottomView_B != null) {
            mainBottomView_B.setListeners();
        }
        if (tagView != null) {
            tagView.setTagClickListener(new TagItemClickListener() {

                @Override
                public void onClickItemPosition(TagItem item, int position) {
                    // The selection is stored in the tag view first because queryDynamic reads the
                    // selected tag back from it.
                    tagView.setSelectedTag(item);
                    scrollToTop();
                    refreshData();
                    // Scrolls the strip so the tapped tag sits two places from the start, e.g.
                    // position 5 scrolls to 3; the first three tags scroll to 0 instead of a
                    // negative index.
                    if (position > 2) {
                        tagView.smoothScrollToPosition(position - 2, 200);
                    } else {
                        tagView.smoothScrollToPosition(0, 200);
                    }
                }
            });
        }
        if (rightRL != null) {
            rightRL.setOnClickListener(this);
        }
        if (iv_dynamic != null) {
            iv_dynamic.setOnClickListener(this);
        }
        appbar.addOnOffsetChangedListener(this);
        pullView.setPullListener(new PullLayout.PullListener() {

            @Override
            public void onHeading(PullLayout pullToRefreshLayout) {
                refreshData();
            }

            @Override
            public void onFooting(PullLayout pullToRefreshLayout) {
                loadmoreData();
            }
        });
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Head pull is allowed only when the app bar is fully expanded (offset 0); any collapse
        // disables it until the bar is expanded again.
        pullView.setCanPullHead(verticalOffset == 0);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Routes by view id to two router keys; other ids are left to the base handler called
        // above.
        if (id == R.id.rightRL) {
            RouterManager.getActivityRouter("PLUSFUNCTIONACTIVITY").startActivity(this, null);
        } else if (id == R.id.iv_dynamic) {
            RouterManager.getActivityRouter("HOMETOPRIGHTACTIVITY").startActivity(this, null);
        }
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // Unread counts are requested again on every resume; the answer arrives as TotalUnReadData
        // in the handler below.
        MessageHelper.startQueryUnread();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTotalUnReadChanged(TotalUnReadData data) {
        if (mainBottomView != null) {
            mainBottomView.setMsgUnRead(data.unread);
        }
        if (mainBottomView_B != null) {
            mainBottomView_B.setMsgUnRead(data.unread);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagListResult(DynamicTagStatus dynamicTagStatus) {
        // Only tag lists of content mode 0, the mode queryTags asks for, are taken; others are
        // ignored.
        if (dynamicTagStatus.dynamicContentMode != 0) {
            return;
        }
        if (tagView != null) {
            // The strip is laid out against the full screen width, then the feed is reloaded from
            // the first page.
            tagView.setData(DisplayUtil.getDisplayMetrics(this).widthPixels, dynamicTagStatus.tags);
        }
        refreshData();
    }

    /**
     * The first call creates the ad helper and asks for the ad only; the feed request follows in
     * onHotAdvResult. Later calls find the helper and go straight to queryDynamic, so the ad is
     * requested once per activity.
     */
    private void queryAdv() {
        if (mAdvHelper != null) {
            queryDynamic();
            return;
        }
        if (mAdvHelper == null) {
            mAdvHelper = new AdvHelper(getApplication());
        }
        mAdvHelper.queryDynamicAdv();
    }

    private AdvResponse mAdv;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotAdvResult(DynamicAdvStatus advStatus) {
        // Only the first ad response starts a feed query; once mAdv is set, further ad events are
        // ignored. If the response carried no ad, mAdv stays null and a later ad event would query
        // the feed again.
        if (mAdv != null) {
            return;
        }
        mAdv = advStatus.advResponse;
        queryDynamic();
    }

    private void queryAllSkills() {
        if (skillHelper == null) {
            skillHelper = new SkillHelper(getApplication());
        }
        skillHelper.getSkillTypesAll();
        // The activity is handed to the skill view after the request goes out; the skill list
        // itself arrives in onSkillResult.
        skillTypesView.setActivity(this);
    }

    private void queryTags() {
        if (tagListHelper == null) {
            tagListHelper = new TagListHelper(getApplication());
        }
        // Mode 0 here matches the mode filter in onTagListResult.
        tagListHelper.queryDynamicTags(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSkillResult(AllSkillTypeData event) {
        skillTypesView.setData(event.list);
    }

    private void scrollToTop() {
        // Nothing is scrolled while the feed is empty or not yet created.
        if (!ListUtil.isEmptyOrNull(mList)) {
            if (rv_list != null) {
                rv_list.stopScroll();
                rv_list.scrollToPosition(0);
            }
        }
    }

    private void refreshData() {
        // Resetting pageNo makes the next result replace the list rather than append to it, and
        // lets onDynamicListResult insert the ad.
        pageNo = STARTPAGE;
        queryAdv();
    }

    private void loadmoreData() {
        // Without a list helper nothing has been queried yet, so there is no page to follow.
        if (dynamicListHelper == null) {
            return;
        }
        // The next page number is derived from the current list and the page size of 10.
        pageNo = DynamicListHelper.getNextPageNo(mList, pageNum);
        queryDynamic();
    }

    /**
     * Builds the view helper once and shares mList with it by reference, so merges done by
     * operateGetList show up in the adapter. It needs dynamicListHelper to exist already, which
     * queryDynamic ensures by creating it before calling here.
     */
    private void initDynamicList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (dynamicListViewHelper == null) {
            dynamicListViewHelper = new DynamicListViewHelper(this);
            dynamicListViewHelper.setNowModule(AdapterConstant.MODULE_DYNAMIC);
            dynamicListViewHelper.setList(mList);
            dynamicListViewHelper.setListView(rv_list);
            if (tagView != null) {
                dynamicListViewHelper.setTopView(tagView);
            }
            dynamicListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            dynamicListViewHelper.setDynamicListHelper(dynamicListHelper);
            dynamicListViewHelper.initAdapter();
        }
    }

    private ArrayList<DynamicItem> mList;
    private DynamicListViewHelper dynamicListViewHelper;

    private DynamicListHelper dynamicListHelper;

    private ListLoadMoreListener listLoadMoreListener;

    /**
     * 0, or -1 when the first page carries the injected ad item; passed to operateGetList with
     * every page.
     */
    private int mFixSize = 0;
    private final int STARTPAGE = 0;
    private final int pageNum = 10;
    /**
     * onDynamicListResult reads the current value of this field, not the page number that was sent
     * with the query.
     */
    private int pageNo = STARTPAGE;
    // number of dynamic queries still pending; only the result of the latest one is used
    private long queryDynamicCheck = 0;
    private AdvHelper mAdvHelper;

    private void queryDynamic() {
        if (dynamicListHelper == null) {
            dynamicListHelper = new DynamicListHelper(getApplication());
        }
        initDynamicList();
        if (tagView != null) {
            // The selected tag is read on every query so the tag filter in onDynamicListResult
            // compares against the tag actually sent.
            mSelectedTag = tagView.getSelectedTag();
        }
        // With no selection, all dynamics are requested with an empty tag id.
        if (mSelectedTag == null) {
            dynamicListHelper.queryAllDynamic(pageNo, pageNum, "");
        } else {
            dynamicListHelper.queryAllDynamic(pageNo, pageNum, mSelectedTag.id);
        }
        queryDynamicCheck++;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicListResult(AllDyanmicListStatus listStatus) {
        // Results of other query modes are ignored.
        if (listStatus.queryMode != 0) {
            return;
        }
        // Each answer settles one pending query; while others are still outstanding this answer is
        // dropped, so rapid refreshes show only the last one.
        queryDynamicCheck--;
        if (queryDynamicCheck != 0) {
            return;
        }
        // An answer for a tag other than the currently selected one is dropped.
        if (this.mSelectedTag != null && !listStatus.tagid.equals(this.mSelectedTag.id)) {
            return;
        }
        ArrayList<DynamicItem> list = listStatus.list;
        if (pageNo == STARTPAGE) {
            // The ad is shown only on the first page, and only when no tag or the tag with id "-1"
            // is selected.
            boolean isAdv = (mAdv != null && (mSelectedTag == null || "-1".equals(mSelectedTag.id)));
            if (isAdv) {
                DynamicItem item = new DynamicItem();
                item.adv = mAdv;
                item.advHelper = mAdvHelper;
                if (list == null) {
                    list = new ArrayList<>();
                }
                // The ad goes second, after the first dynamic, or first when the page is empty;
                // e.g. a page of 10 becomes 11 items with the ad at index 1.
                if (list.size() == 0) {
                    list.add(item);
                } else {
                    list.add(1, item);
                }
                mFixSize = -1;
            } else {
                mFixSize = 0;
            }
        }
        // The helper clears or appends mList depending on pageNo, then redraws.
        dynamicListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, list, mFixSize);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(ItemSelectData data) {
        // Tapping the top item of type "dynamic" only scrolls back up; it does not reload.
        if ("dynamic".equals(data.item.type)) {
            scrollToTop();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteDynamic(DeleteDynamicData data) {
        if (!ListUtil.isEmptyOrNull(mList)) {
            // Removes the first item with a matching id and returns at once, so the for-each
            // iterator never advances over the changed list, which would throw
            // ConcurrentModificationException. Items with a null id throw and are skipped by the
            // catch.
            for (DynamicItem dynamicItem : mList) {
                try {
                    if (dynamicItem.id.equals(data.id)) {
                        mList.remove(dynamicItem);
                        dynamicListViewHelper.notifyAdapter();
                        // Footer pulling is turned off after a deletion.
                        pullView.setCanPullFoot(false);
                        return;
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddDynamic(AddDynamicData data) {
        // A new post resets the feed to page 0 after scrolling to the top.
        scrollToTop();
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicNotify(NotifyDynamicData data) {
        if (!ListUtil.isEmptyOrNull(mList)) {
            for (DynamicItem item : mList) {
                try {
                    if (item.id.equals(data.dynamicId)) {
                        // Counts are stored as strings and the event carries deltas: like_num "12"
                        // with data.like_num 1 becomes "13". A count that does not parse throws
                        // before any field is written, leaving that item unchanged.
                        int zanCount = Integer.valueOf(item.like_num);
                        int commentCount = Integer.valueOf(item.comment_num);
                        item.like_num = String.valueOf(zanCount + data.like_num);
                        item.comment_num = String.valueOf(commentCount + data.comment_num);
                        // Flags are overwritten only when the event carries a non-empty value.
                        if (!StringUtil.isEmptyOrNull(data.islike)) {
                            item.iszan = data.islike;
                        }
                        if (!StringUtil.isEmptyOrNull(data.iscollect)) {
                            item.is_collect = data.iscollect;
                        }
                        if (!StringUtil.isEmptyOrNull(data.isbuy)) {
                            item.is_buy = data.isbuy;
                        }
                        dynamicListViewHelper.notifyAdapter();
                        return;
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUser(FollowUserData data) {
        if (!ListUtil.isEmptyOrNull(mList)) {
            boolean needRefresh = false;
            for (DynamicItem dynamicItem : mList) {
                try {
                    // Unlike delete and notify, every item by that user is updated, and the
                    // adapter is redrawn once after the loop. Items without a user throw and are
                    // skipped.
                    if (dynamicItem.user.id.equals(data.userid)) {
                        dynamicItem.user.is_follow = data.isfollow;
                        needRefresh = true;
                    }
                } catch (Exception e) {
                }
            }
            if (needRefresh) {
                dynamicListViewHelper.notifyAdapter();
            }
        }
    }

    private ListLoadMoreListener newLoadMoreListener() {
        // The listener is created once and reused.
        if (listLoadMoreListener == null) {
            listLoadMoreListener = new ListLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    loadmoreData();
                }
            };
        }
        return listLoadMoreListener;
    }

    @Override
    protected void onDestroy() {
        // The B bar is released before the base class tears down; the other bar gets no release
        // call.
        if (mainBottomView_B != null) {
            mainBottomView_B.release();
        }
        super.onDestroy();
    }
}
