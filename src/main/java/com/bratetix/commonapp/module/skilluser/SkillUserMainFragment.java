/*
 * Shows a skill-type strip and a pull-to-refresh list of skill users with two tabs, hot and new,
 * each marked by an underline image. It registers itself with the default EventBus in onCreate and
 * unregisters in onDestroy, so its subscriber methods receive skill types and list results on the
 * main thread. Tab clicks, header pulls and load-more all reach queryHotList, which lazily builds
 * the list view helper and UserListHelper and requests the page for mListType. onHotLiveResult
 * ignores results for a tab no longer selected, and header pulls are allowed only while the app
 * bar is fully expanded.
 */
package com.bratetix.commonapp.module.skilluser;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.hot.HotBaseImp;
import com.bratetix.commonapp.module.skilluser.view.AllSkillTypeData;
import com.bratetix.commonapp.module.skilluser.view.SkillTypesView;
import com.bratetix.commonapp.module.user.skill.SkillHelper;
import com.bratetix.commonapp.pojo.user.skill.SkillUserItem;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SkillUserMainFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener, HotBaseImp {

    private AppBarLayout appbar;
    private SkillTypesView skillTypesView;

    private PullLayout pullView;

    /**
     * Only 0 or 1 here; compared with SkillUserListData.type to drop stale results.
     */
    private int mListType = 0; // 0，热门，1.最新
    private ArrayList<SkillUserItem> mHotList;
    private SkillUserListViewHelper liveListViewHelper;
    private UserListHelper listHelper;
    private ListLoadMoreListener listLoadMoreListener;

    /**
     * Reset to 0 on refresh and passed to getNextPageNo and operateGetList; never set to anything
     * else in this class.
     */
    private int mFixSize = 0;
    private final int STARTPAGE = 0;  // 开始请求的页码
    private final int pageNum = 100;     // 每页请求数量

    /**
     * Set to 0 on refresh and to getNextPageNo on load-more; onHotLiveResult reads the current
     * value when a result arrives.
     */
    private int pageNo = STARTPAGE; // 当前页码

    private MyRecyclerView rv_list;
    private TextView tv_hot;
    private TextView tv_new;
    private ImageView iv_underline_hot;
    private ImageView iv_underline_new;
    private SkillHelper skillHelper;


    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_skilluser_main);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate, so the subscriber methods are active before the base
        // class runs its creation steps.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        queryAllSkills();
        refreshData();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        pullView = findViewById(R.id.pullView);
        appbar = findViewById(R.id.appbar);
        skillTypesView = findViewById(R.id.skillTypesView);
        tv_hot = findViewById(R.id.tv_hot);
        tv_new = findViewById(R.id.tv_new);
        iv_underline_hot = findViewById(R.id.iv_underline_hot);
        iv_underline_new = findViewById(R.id.iv_underline_new);
        rv_list = findViewById(R.id.rv_list);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        pullView.setPullableView(rv_list);
        pullView.setCanPullFoot(false);
        pullView.setDelayDist(150.0F);
        tv_hot.setSelected(true);
        // Keeps the underline in step with the initially selected Hot tab.
        setHotUnderlineShow();
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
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
        appbar.addOnOffsetChangedListener(this);
        tv_hot.setOnClickListener(this);
        tv_new.setOnClickListener(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Offset 0 means the app bar is fully expanded; otherwise a downward drag scrolls the app
        // bar instead of refreshing, e.g. offset -80 gives false.
        pullView.setCanPullHead(verticalOffset == 0);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_hot:
                changeToHot();
                break;
            case R.id.tv_new:
                changeToNew();
                break;
            default:
                break;
        }
    }

    /**
     * Exactly one underline is visible; INVISIBLE rather than GONE keeps its layout space, so the
     * tabs do not shift when switching.
     */
    private void setHotUnderlineShow() {
        iv_underline_hot.setVisibility(View.VISIBLE);
        iv_underline_new.setVisibility(View.INVISIBLE);
    }

    private void setNewUnderlineShow() {
        iv_underline_new.setVisibility(View.VISIBLE);
        iv_underline_hot.setVisibility(View.INVISIBLE);
    }

    private void queryAllSkills() {
        if (skillHelper == null) {
            // getActivity() is dereferenced, so this must run while the fragment is attached.
            skillHelper = new SkillHelper(getActivity().getApplication());
        }
        skillHelper.getSkillTypesAll();
        // The types come back as AllSkillTypeData in onSkillResult.
        skillTypesView.setActivity(getActivity());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSkillResult(AllSkillTypeData event) {
        skillTypesView.setData(event.list);
    }

    /**
     * Each change method updates selection and underline, sets mListType, then reloads from page
     * 0.
     */
    private void changeToHot() {
        scrollToTop();
        tv_hot.setSelected(true);
        tv_new.setSelected(false);
        setHotUnderlineShow();
        mListType = 0;
        refreshList();
    }

    private void changeToNew() {
        scrollToTop();
        tv_hot.setSelected(false);
        tv_new.setSelected(true);
        setNewUnderlineShow();
        mListType = 1;
        refreshList();
    }

    private void scrollToTop() {
        // Only scrolls when the list has items and the view was found.
        if (!ListUtil.isEmptyOrNull(mHotList)) {
            if (rv_list != null) {
                rv_list.stopScroll();
                rv_list.scrollToPosition(0);
            }

        }
    }


    /**
     * One-time setup before the first request, so the list and adapter exist when results arrive;
     * the helper keeps this mHotList instance.
     */
    private void initHotList() {
        if (mHotList == null) {
            mHotList = new ArrayList<>();
        }
        if (liveListViewHelper == null) {
            liveListViewHelper = new SkillUserListViewHelper(getActivity());
            liveListViewHelper.setNowModule(AdapterConstant.MODULE_SKILL_USER);
            liveListViewHelper.setList(mHotList);
            liveListViewHelper.setListView(rv_list);
            liveListViewHelper.setTopView(appbar);
            liveListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            liveListViewHelper.initAdapter();
        }
    }


    private void refreshList() {
        // Literal 0 matches STARTPAGE; with mFixSize cleared, the next result is handled as a
        // first page.
        pageNo = 0;
        mFixSize = 0;
        queryHotList();
    }

    private void refreshData() {
        refreshList();
    }

    /**
     * Returns until the first query has created listHelper.
     */
    private void loadmoreData() {
        if (listHelper == null) {
            return;
        }

        pageNo = UserListHelper.getNextPageNo(mHotList, pageNum, mFixSize);
        queryHotList();
    }

    private ListLoadMoreListener newLoadMoreListener() {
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


    /**
     * Only types 0 and 1 start a request; any other mListType value does nothing.
     */
    private void queryHotList() {
        initHotList();
        if (listHelper == null) {
            listHelper = new UserListHelper(getActivity().getApplication());
        }
        if (mListType == 0) {
            listHelper.querySkillHotUser(pageNo, pageNum);
        } else if (mListType == 1) { // 最新
            listHelper.querySkillNewUser(pageNo, pageNum);
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotLiveResult(SkillUserListData event) {
        // E.g. switching to New while a Hot request is pending sets mListType to 1, so the type-0
        // result is ignored.
        if (mListType != event.type) {
            return;
        }
        liveListViewHelper.operateGetList(pullView, mHotList, pageNo, pageNum, STARTPAGE, event.list, mFixSize);
    }

    @Override
    protected void onResumed() {
        super.onResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate, so events stop only when the fragment itself is
        // destroyed, not when its view is.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
