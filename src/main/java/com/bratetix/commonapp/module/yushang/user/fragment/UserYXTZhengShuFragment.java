/*
 * Lists one user's YXTZhengShuItem entries as a tab inside a user page, built the same way as the
 * product tab but with the zhengshu ListViewHelper and a grid module. The host supplies the pull
 * layout and top view; the first page is requested at creation, and refreshData or the load-more
 * listener request more through YuShangHelper.queryUserZhengShuList. Results come back as
 * UserZhengShuListData events, filtered by user id and isActive, and go to the list helper without
 * reporting any count.
 */
package com.bratetix.commonapp.module.yushang.user.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.dynamic.user.UserBottomFragment;
import com.bratetix.commonapp.module.yushang.YuShangHelper;
import com.bratetix.commonapp.module.yushang.user.event.UserZhengShuListData;
import com.bratetix.commonapp.module.yushang.view.zhengshu.ListViewHelper;
import com.bratetix.commonapp.pojo.yushang.YXTZhengShuItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserYXTZhengShuFragment extends UserBottomFragment {


    /**
     * Page indices start at 0 and each request asks for 100 items; pageNo follows the latest
     * request.
     */
    private final int STARTPAGE = 0;
    private final int pageNum = 100;
    private int pageNo = STARTPAGE;
    private String mUserId;

    private PullLayout pullView;
    private MyRecyclerView rv_list;
    private ArrayList<YXTZhengShuItem> mList;
    private ListViewHelper dynamicListViewHelper;
    private ListLoadMoreListener listLoadMoreListener;
    private YuShangHelper dynamicListHelper;
    private View topView;
    private boolean needShowItem = true;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_userproduct);
    }

    @Override
    public void setUserId(String userid) {
        super.setUserId(userid);
        this.mUserId = userid;
    }

    @Override
    public void setPullView(PullLayout pullView) {
        // Kept so that setSelected can attach it and operateGetList can finish its refresh or load
        // state.
        super.setPullView(pullView);
        this.pullView = pullView;

    }

    @Override
    public void setListTopView(View view) {
        super.setListTopView(view);
        this.topView = view;
    }

    @Override
    public void setNeedShowItem(boolean needShowItem) {
        this.needShowItem = needShowItem;
    }

    @Override
    public void setSelected() {
        super.setSelected();
        // Attaches the host's pull layout to this list only once both the layout and the found
        // view exist.
        if (pullView != null && rv_list != null) {
            pullView.setPullableView(rv_list);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The subscription spans the whole fragment life and ends in onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Requests the first page right away, whether or not the tab is visible; setSelected
        // follows only for the tab the host marks as default.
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
        // Passes scroll idle and drag changes to the host callback; settling is ignored.
        if(rv_list!=null){
            rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (mUserInfoActivityCallBack != null) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            mUserInfoActivityCallBack.onListStop();
                        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            mUserInfoActivityCallBack.onListScrolling();
                        }
                    }
                }
            });
        }
    }


    private void initDynamicList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Set up once; the grid module and the shared mList stay bound to this helper for later
        // pages. topView must be set beforehand.
        if (dynamicListViewHelper == null) {
            dynamicListViewHelper = new ListViewHelper(getActivity());
            dynamicListViewHelper.setNowModule(AdapterConstant.MODULE_YXT_ZHENGSHU_GRID);
            dynamicListViewHelper.setList(mList);
            dynamicListViewHelper.setListView(rv_list);
            dynamicListViewHelper.setTopView(topView);
            dynamicListViewHelper.setListLoadMoreListener(newLoadMoreListener());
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

    @Override
    public void refreshData() {
        super.refreshData();
        pageNo = STARTPAGE;
        queryDynamic();
    }

    private void queryDynamic() {
        if (dynamicListHelper == null) {
            dynamicListHelper = new YuShangHelper(getActivity().getApplication());
        }
        initDynamicList();
        // The answer comes back asynchronously as a UserZhengShuListData event.
        dynamicListHelper.queryUserZhengShuList(mUserId, pageNo, pageNum);
    }

    private void loadmoreData() {
        if (dynamicListHelper == null) {
            return;
        }
        // Uses the ZhengShu variant of the page calculation, which works on mList and the page
        // size.
        pageNo = YuShangHelper.getNextPageNoZhengShu(mList, pageNum);
        queryDynamic();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicListResult(UserZhengShuListData event) {
        // Drops results for other users; mUserId must be set before any event arrives.
        if (!mUserId.equals(event.userid)) {
            return;
        }
        // Results received while isActive is false are discarded and mList is not touched.
        if (!isActive) {
            return;
        }

        // The helper is non-null here because queryDynamic creates it before any request is sent.
        dynamicListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, event.list);

    }

}
