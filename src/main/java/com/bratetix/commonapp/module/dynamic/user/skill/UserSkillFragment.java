/*
 * Shows one user's skill list inside a tab of a user page. queryDynamic lazily creates a
 * SkillHelper and a SkillListViewHelper, then asks SkillHelper for that user's skills. Results
 * arrive on the main thread as a UserSkillListData EventBus event, which onDynamicListResult
 * filters by user and skill type before passing it to the view helper with the paging fields.
 * Reaching the footer calls loadmoreData through the shared load-more listener, and refreshData
 * restarts from STARTPAGE. setUserId, setPullView and setListTopView must run before the first
 * query, because initDynamicList reads those fields only once.
 */
package com.bratetix.commonapp.module.dynamic.user.skill;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.dynamic.user.UserBottomFragment;
import com.bratetix.commonapp.module.user.skill.SkillHelper;
import com.bratetix.commonapp.pojo.user.skill.SkillEditItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserSkillFragment extends UserBottomFragment {

    private PullLayout pullView;
    private MyRecyclerView rv_list;
    private View topView;

    private ArrayList<SkillEditItem> mList;

    private SkillListViewHelper dynamicListViewHelper;
    private SkillHelper dynamicListHelper;

    private ListLoadMoreListener listLoadMoreListener;
    /**
     * STARTPAGE is the first page index, compared against pageNo when a result is handled; pageNum
     * (100) is the page size given to the paging helpers.
     */
    private final int STARTPAGE = 0;
    private final int pageNum = 100;
    private int pageNo = STARTPAGE;

    private String mUserId;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_userskill);
    }

    @Override
    public void setUserId(String userid) {
        super.setUserId(userid);
        mUserId = userid;
    }

    @Override
    public void setPullView(PullLayout pullView) {
        super.setPullView(pullView);
        this.pullView = pullView;
    }

    @Override
    public void setListTopView(View view) {
        super.setListTopView(view);
        this.topView = view;
    }

    @Override
    public void setSelected() {
        super.setSelected();
        // rv_list is only found in onFindView, so a selection that comes earlier does nothing
        // here; afterOnCreate calls this again when the tab is selected by default.
        if (pullView != null && rv_list != null) {
            pullView.setPullableView(rv_list);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate so the subscriber exists before any step the base
        // lifecycle runs; onDestroy removes it again.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // The query runs only once views exist, because initDynamicList passes rv_list and topView
        // to the view helper.
        queryDynamic();
        if (isDefaultSelected) {
            setSelected();
        }
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        if (rv_list != null) {
            // Only IDLE and DRAGGING are forwarded, so a fling that is still settling produces no
            // callback.
            rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (mUserInfoActivityCallBack != null) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) { // 静止
                            mUserInfoActivityCallBack.onListStop();
                        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) { //手指滑动
                            mUserInfoActivityCallBack.onListScrolling();
                        }

                    }
                }
            });

        }

    }

    /**
     * The list and view helper are built on the first query and reused by every later one. All
     * setters run before initAdapter because it builds the adapters from those values. The helper
     * receives the same mList object that onDynamicListResult later passes to operateGetList.
     */
    private void initDynamicList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }

        if (dynamicListViewHelper == null) {
            dynamicListViewHelper = new SkillListViewHelper(getActivity());
            dynamicListViewHelper.setNowModule(AdapterConstant.MODULE_USER_SKILL);
            dynamicListViewHelper.setList(mList);
            dynamicListViewHelper.setListView(rv_list);
            dynamicListViewHelper.setTopView(topView);
            dynamicListViewHelper.setUserid(mUserId);
            dynamicListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            dynamicListViewHelper.setDynamicListHelper(dynamicListHelper);
            dynamicListViewHelper.initAdapter();
        }
    }

    /**
     * Caches one listener, so every call returns the same instance.
     */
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

    @Override
    public void refreshData() {
        super.refreshData();
        // Resetting to STARTPAGE marks the next result as a first page when onDynamicListResult
        // passes it on.
        pageNo = STARTPAGE;
        queryDynamic();
    }

    private void queryDynamic() {
        if (dynamicListHelper == null) {
            dynamicListHelper = new SkillHelper(getActivity().getApplication());
        }

        initDynamicList();
        // The result is handled in onDynamicListResult, which reads pageNo at that moment.
        dynamicListHelper.getUserSkills(mUserId, null);
    }

    private void loadmoreData() {
        // Before the first query has created the helper there is nothing to page.
        if (dynamicListHelper == null) {
            return;
        }
        // SkillHelper derives the next page index from the current list and page size before the
        // query is sent again.
        pageNo = SkillHelper.getNextPageNo(mList, pageNum);
        queryDynamic();
    }


    //动态列表返回结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicListResult(UserSkillListData event) {
        // Events are ignored while the fragment is inactive, when they carry a skill type (only
        // the unfiltered list belongs here), and when they are for another user, because EventBus
        // delivers each event to every registered instance.
        if (!isActive) {
            return;
        }
        if (!StringUtil.isEmptyOrNull(event.skilltype)) {
            return;
        }
        if (event.userid.equals(mUserId)) {
            dynamicListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, event.list);
        }

    }
}
