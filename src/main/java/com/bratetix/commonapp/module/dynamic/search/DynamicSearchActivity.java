/*
 * Lets the user search dynamic posts by keyword and shows the matches in a pull-to-refresh list.
 * Typing only swaps the cancel and search buttons. Tapping search stores the text in mKeyWord and
 * calls refreshData, which resets pageNo to 0. queryDynamic then builds the helpers on first use
 * and sends the search request. Results come back as SearchDynamicListData events and are applied
 * only when their keyword equals mKeyWord. Delete, add and notify events from EventBus keep mList
 * in step with changes made elsewhere, and mList, pageNo and mKeyWord are shared by all these
 * paths.
 */
package com.bratetix.commonapp.module.dynamic.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.dynamic.DynamicListHelper;
import com.bratetix.commonapp.module.dynamic.DynamicListViewHelper;
import com.bratetix.commonapp.module.dynamic.event.AddDynamicData;
import com.bratetix.commonapp.module.dynamic.event.DeleteDynamicData;
import com.bratetix.commonapp.module.dynamic.event.NotifyDynamicData;
import com.bratetix.commonapp.pojo.dynamic.DynamicItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicSearchActivity extends BaseRouterActivity implements TextWatcher {

    private ImageView iv_back;
    private TextView tv_cancel;
    private TextView tv_search;
    private EditText et_search;
    private PullLayout pullView;
    private MyRecyclerView rv_list;

    private ArrayList<DynamicItem> mList;
    private final int STARTPAGE = 0;
    /**
     * Passed with each request and again to operateGetList and getNextPageNo, so all paging steps
     * use one size.
     */
    private final int pageNum = 100;
    private int pageNo = STARTPAGE;
    private DynamicListHelper dynamicListHelper;
    private ListLoadMoreListener listLoadMoreListener;
    private DynamicListViewHelper dynamicListViewHelper;
    private String mKeyWord;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dynamic_search);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before the base class runs its creation steps, and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView)findViewById(R.id.iv_back);
        tv_cancel = (TextView)findViewById(R.id.tv_cancel);
        tv_search = (TextView)findViewById(R.id.tv_search);
        et_search = (EditText)findViewById(R.id.et_search);
        pullView = (PullLayout)findViewById(R.id.pullView);
        rv_list = (MyRecyclerView)findViewById(R.id.rv_list);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        pullView.setPullableView(rv_list);
        // Pulling at the foot starts out disabled; paging while scrolling goes through the
        // load-more listener set in initDynamicList.
        pullView.setCanPullFoot(false);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        et_search.addTextChangedListener(this);
        pullView.setPullListener(new PullLayout.PullListener() {
            @Override
            public void onHeading(final PullLayout pullToRefreshLayout) {
                // A pull down reloads page 0 with the current keyword. Before any search mKeyWord
                // is null, so onDynamicListResult drops whatever comes back.
                refreshData();
            }

            @Override
            public void onFooting(final PullLayout pullToRefreshLayout) {
                loadmoreData();
            }
        });
    }

    @Override
    protected void afterOnCreate(final Bundle savedInstanceState) {

    }

    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        // With empty text, cancel is shown and search is hidden; typing "a" swaps them. INVISIBLE
        // keeps each button's space, so the layout does not shift.
        if (StringUtil.isEmptyOrNull(et_search.getText().toString())) {
            tv_cancel.setVisibility(View.VISIBLE);
            tv_search.setVisibility(View.INVISIBLE);
        } else {
            tv_search.setVisibility(View.VISIBLE);
            tv_cancel.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(final View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_back || id == R.id.tv_cancel) {
            finish();

        } else if (id == R.id.tv_search) {
            hideSoftInput(et_search);
            //搜索
            search();
        }
    }


    @Override
    protected void onDestroy() {
        if (dynamicListViewHelper != null) {
            dynamicListViewHelper = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initDynamicList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (dynamicListViewHelper == null) {
            dynamicListViewHelper = new DynamicListViewHelper(this);
            dynamicListViewHelper.setNowModule(AdapterConstant.MODULE_DYNAMIC);
            dynamicListViewHelper.setList(mList);
            dynamicListViewHelper.setListView(rv_list);
            dynamicListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            // dynamicListHelper must exist at this point. queryDynamic, the only caller, creates
            // it before calling this method, so the view helper gets a non-null instance.
            dynamicListViewHelper.setDynamicListHelper(dynamicListHelper);
            dynamicListViewHelper.initAdapter();
        }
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

    private void queryDynamic() {
        if (dynamicListHelper == null) {
            dynamicListHelper = new DynamicListHelper(getApplication());
        }
        initDynamicList();
        // Nothing is returned here; the list changes only when a SearchDynamicListData event
        // reaches onDynamicListResult.
        dynamicListHelper.searchDynamic(pageNo, pageNum, mKeyWord, "");
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        pageNo = STARTPAGE;
        queryDynamic();
    }

    /**
     * 加载更多数据
     */
    private void loadmoreData() {
        // Before the first query there is no helper and nothing to page, so load-more is ignored.
        if (dynamicListHelper == null) {
            return;
        }
        // DynamicListHelper computes the next page from the items already in mList and the page
        // size.
        pageNo = DynamicListHelper.getNextPageNo(mList, pageNum);
        queryDynamic();
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicListResult(SearchDynamicListData listData) {
        // Results are ignored until a non-empty keyword has been searched.
        if (StringUtil.isEmptyOrNull(mKeyWord)) {
            return;
        }
        // A late reply for an earlier keyword is dropped, so it cannot overwrite the results of
        // the current search.
        if (mKeyWord.equals(listData.keyword)) {
            dynamicListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, 0, listData.list);
        }
    }


    private void scrollToTop() {
        if (!ListUtil.isEmptyOrNull(mList)) {
            if (rv_list != null) {
                // Stopping any running scroll first keeps a fling from carrying on after the jump
                // to the top.
                rv_list.stopScroll();
                rv_list.scrollToPosition(0);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteDynamic(DeleteDynamicData data) {
        // Removes the first item whose id matches the deleted one, refreshes the adapter and
        // switches foot pulling off again.
        if (!ListUtil.isEmptyOrNull(mList)) {
            for (DynamicItem item : mList) {
                try {
                    if (item.id.equals(data.id)) {
                        // The loop breaks right after remove, because continuing the for-each
                        // after changing the list would throw ConcurrentModificationException.
                        mList.remove(item);
                        dynamicListViewHelper.notifyAdapter();
                        pullView.setCanPullFoot(false);
                        break;
                    }
                } catch (Exception e) {
                    continue;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddDynamic(AddDynamicData data) {
        // A new post sends the list back to the top and reloads page 0 for the current keyword.
        scrollToTop();
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicNotify(NotifyDynamicData notifyDynamicData) {
        if (!ListUtil.isEmptyOrNull(mList)) {
            for (DynamicItem item : mList) {
                try {
                    if (item.id.equals(notifyDynamicData.dynamicId)) {


                        // Counts are held as strings, so they are parsed, offset by the event's
                        // deltas and written back. For example, like_num "5" with a delta of 1
                        // becomes "6". A count that is not a number throws here, so the catch
                        // skips the item and its flags stay unchanged.
                        int like_num = Integer.valueOf(item.like_num);
                        int comment_num = Integer.valueOf(item.comment_num);


                        item.like_num = String.valueOf(like_num + notifyDynamicData.like_num);
                        item.comment_num = String.valueOf(comment_num + notifyDynamicData.comment_num);

                        // Each flag is copied only when the event carries a non-empty value, so an
                        // event that changes only counts leaves the flags as they were.
                        if (!StringUtil.isEmptyOrNull(notifyDynamicData.islike)) {
                            item.iszan = notifyDynamicData.islike;
                        }
                        if (!StringUtil.isEmptyOrNull(notifyDynamicData.iscollect)) {
                            item.is_collect = notifyDynamicData.iscollect;
                        }
                        if (!StringUtil.isEmptyOrNull(notifyDynamicData.isbuy)) {
                            item.is_buy = notifyDynamicData.isbuy;
                        }
                        dynamicListViewHelper.notifyAdapter();
                        break;
                    }
                } catch (Exception e) {
                    continue;
                }
            }
        }
    }

    private void search() {
        // mKeyWord is overwritten even with empty text. After an empty search, later results are
        // dropped until a non-empty search is made, while mList keeps what it showed.
        mKeyWord = et_search.getText().toString();
        if (StringUtil.isEmptyOrNull(mKeyWord)) {
            return;
        }
        refreshData();
    }
}
