/*
 * Drives one RecyclerView that shows a user's skills in one of three modes: an empty-state adapter
 * when there is no data, a linear list, or a grid. initAdapter builds or reconfigures the three
 * adapters and two layout managers from the values set earlier. setAdapter then installs whichever
 * pair matches the data and the isGrid flag, tracking the current mode so an unchanged mode is not
 * reinstalled. operateGetList merges each fetched page into the shared list, manages the trailing
 * null footer and pull-layout state, and refreshes through notifyData. setListView, the listeners,
 * user id and list must be set before initAdapter, and initAdapter must run before any refresh
 * call.
 */
package com.bratetix.commonapp.module.dynamic.user.skill;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.EmptyClickListener;
import com.bratetix.commonapp.module.common.adapter.EmptyData;
import com.bratetix.commonapp.module.common.adapter.EmptyDataAdapter;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.user.skill.SkillHelper;
import com.bratetix.commonapp.pojo.user.skill.SkillEditItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.recyclerview.GridLayoutManager;
import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

public class SkillListViewHelper {

    private int nowModule = AdapterConstant.MODULE_USER_SKILL;//当前模块
    private Activity mActivity;

    private MyRecyclerView rv_list;
    private ArrayList<SkillEditItem> mList;
    private ArrayList<EmptyData> mEmptyData;
    private Bitmap mEmptyBgBM;
    private androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup spanSizeLookup;
    private GridLayoutManager gridLayoutManager;
    private SkillListAdapter dynamicListAdapter;
    private SkillGridAdapter dynamicVideoAdapter;
    private EmptyDataAdapter emptyDataAdapter;

    private ListLoadMoreListener listLoadMoreListener;
    private EmptyClickListener emptyClickListener;
    private LinearLayoutManager linearLayoutManager;
    /**
     * False selects the linear list; changeMode flips it, and setNowModule resets it to list mode.
     */
    private boolean isGrid = false;
    /**
     * Column count of the grid; the footer row uses all of these spans.
     */
    private int gridSpanSize = 2;

    private SkillHelper dynamicListHelper;

    private String mUserid;
    private View topView;

    /**
     * The empty adapter starts with a single default placeholder entry so the empty view has one
     * row to show.
     */
    public SkillListViewHelper(Activity activity) {
        mActivity = activity;
        mEmptyData = new ArrayList<>();
        mEmptyData.add(new EmptyData());
    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
        isGrid = false;
    }

    public void setListView(MyRecyclerView recyclerView) {
        rv_list = recyclerView;
    }

    public void setList(ArrayList<SkillEditItem> items) {
        mList = items;
    }


    public void setEmptyBgBitmap(Bitmap bitmap) {
        this.mEmptyBgBM = bitmap;
        if (emptyDataAdapter != null) {
            emptyDataAdapter.setBgbitmap(bitmap);
        }
    }

    public void setDynamicListHelper(SkillHelper dynamicListHelper) {
        this.dynamicListHelper = dynamicListHelper;
    }

    /**
     * Existing adapters and layout managers are reused, and only their settings are refreshed, so
     * calling this again picks up changed listeners, user id or module without recreating them.
     */
    public void initAdapter() {
        //根据模块设置adapter
        //设置 空布局adapter
        if (emptyDataAdapter == null) {
            emptyDataAdapter = new EmptyDataAdapter(mActivity, mEmptyData);
        }
        emptyDataAdapter.setEmptyClickListener(emptyClickListener);
        emptyDataAdapter.setNowModule(nowModule);
        emptyDataAdapter.setBgbitmap(mEmptyBgBM);


        //设置网格列表adapter
        if (dynamicVideoAdapter == null) {
            dynamicVideoAdapter = new SkillGridAdapter(mActivity, mList);
        }
        dynamicVideoAdapter.setSpanSize(gridSpanSize);
        dynamicVideoAdapter.setListLoadMoreListener(listLoadMoreListener);
        dynamicVideoAdapter.setUserInfo(mUserid);
        dynamicVideoAdapter.setActivity(mActivity);
        dynamicVideoAdapter.setNowModule(nowModule);

        //设置 list 列表 adapter
        if (dynamicListAdapter == null) {
            dynamicListAdapter = new SkillListAdapter(mActivity, mList);
        }
        dynamicListAdapter.setListLoadMoreListener(listLoadMoreListener);
        dynamicListAdapter.setActivity(mActivity);
        dynamicListAdapter.setUserInfo(mUserid);
        dynamicListAdapter.setNowModule(nowModule);

        if (gridLayoutManager == null) {
            gridLayoutManager = new GridLayoutManager(mActivity, gridSpanSize);
        }
        // The span lookup gives the footer a whole row, for example with 2 columns and list [a, b,
        // c, null], positions 0–2 take 1 span and position 3 takes 2.
        gridLayoutManager.setSpanSizeLookup(newSpanSizeLookup());

        if (linearLayoutManager == null) {
            linearLayoutManager = new LinearLayoutManager(mActivity);
        }

        setAdapter();
    }

    /**
     * The lookup is created once and reads the helper's current mList, so it follows the list
     * replaced in notifyData.
     */
    private androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup newSpanSizeLookup() {
        if (spanSizeLookup == null) {
            spanSizeLookup = new androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // An empty or null list yields 1 span for every position, avoiding a lookup
                    // into missing data.
                    if (ListUtil.isEmptyOrNull(mList)) {
                        return 1;
                    }
                    SkillEditItem item = mList.get(position);
                    if (item == null) {//如果是加载下一页，返回整行
                        return gridSpanSize;
                    } else {
                        return 1;
                    }

                }
            };
        }
        return spanSizeLookup;
    }

    /**
     * Switches between list and grid and reinstalls the matching adapter at once.
     */
    public void changeMode() {
        isGrid = !isGrid;
        setAdapter();
    }

    private final int STATUS_EMPTY = 0;
    private final int STATUS_LIST = 1;
    private final int STATUS_GRID = 2;
    /**
     * Tracks which adapter is installed so setAdapter skips setLayoutManager and setAdapter when
     * the mode is unchanged, since reinstalling would rebuild all rows.
     */
    private int nowAdapterStatus = STATUS_EMPTY;

    private void setAdapter() {
        // Empty data always reinstalls the empty adapter and resets the status, so the next
        // non-empty call installs the list or grid adapter afresh.
        if (ListUtil.isEmptyOrNull(mList)) {
            emptyDataAdapter.setMainView(rv_list);
            emptyDataAdapter.setBottomHeightView(topView);
            rv_list.setLayoutManager(linearLayoutManager);
            rv_list.setAdapter(emptyDataAdapter);
            nowAdapterStatus = STATUS_EMPTY;
        } else {
            if (isGrid) {//网格
                if (nowAdapterStatus != STATUS_GRID) {
                    dynamicVideoAdapter.setMainView(rv_list);
                    rv_list.setLayoutManager(gridLayoutManager);
                    rv_list.setAdapter(dynamicVideoAdapter);
                }
                nowAdapterStatus = STATUS_GRID;
            } else {//列表
                if (nowAdapterStatus != STATUS_LIST) {
                    dynamicListAdapter.setMainView(rv_list);
                    rv_list.setLayoutManager(linearLayoutManager);
                    rv_list.setAdapter(dynamicListAdapter);
                }
                nowAdapterStatus = STATUS_LIST;
            }
        }
    }

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }

    public void setEmptyClickListener(EmptyClickListener emptyClickListener) {
        this.emptyClickListener = emptyClickListener;
    }

    public void setTopView(View topView) {
        this.topView = topView;
    }

    /**
     * setAdapter runs before the footer is added, so the mode is chosen from the real items only.
     */
    private void notifyData(ArrayList<SkillEditItem> list, boolean canLoadMore) {
        mList = list;
        setAdapter();
        if (ListUtil.isEmptyOrNull(mList)) {
            // The placeholder list is reset to a single EmptyData built with 1 before the empty
            // adapter is refreshed.
            mEmptyData.clear();
            mEmptyData.add(new EmptyData(1));
            emptyDataAdapter.notifyDataSetChanged();
        } else {
            if (canLoadMore) {
                // The null sentinel becomes the loading footer in both adapters and a full-width
                // row in the grid.
                mList.add(null);//增加到末尾，显示加载下一页时
            }

            if (isGrid) {
                // Only the adapter for the current mode is re-armed, so the next footer bind can
                // request another page.
                dynamicVideoAdapter.setIsLoadMore(false);
                dynamicVideoAdapter.notifyDataSetChanged();
            } else {
                dynamicListAdapter.setIsLoadMore(false);
                dynamicListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Any exception while refreshing is logged and the view is left as is.
     */
    public void notifyAdapter() {
        try {
            setAdapter();
            if (ListUtil.isEmptyOrNull(mList)) {
                mEmptyData.clear();
                mEmptyData.add(new EmptyData(1));
                emptyDataAdapter.notifyDataSetChanged();
            } else {
                if (isGrid) {
                    dynamicVideoAdapter.notifyDataSetChanged();
                } else {
                    dynamicListAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            Log.e("SkillListViewHelper", "notifyAdapter failed", e);
        }
    }

    public void setUserid(String userid) {
        this.mUserid = userid;
    }

    /**
     * A page equal to STARTPAGE replaces the list. A later page first removes the trailing footer
     * sentinel and then appends. For example, [a, b, null] plus fetched [c] becomes [a, b, c], and
     * notifyData appends null again if SkillHelper.canLoadMore allows it.
     */
    public void operateGetList(PullLayout pullView, ArrayList<SkillEditItem> mHotList, int pageNo, int pageNum, int STARTPAGE, ArrayList<SkillEditItem> getlist) {

        if (pageNo == STARTPAGE) {
            mHotList.clear();
        } else {
            // For pages after the first, mHotList is expected to hold at least one entry, since
            // its last element is read directly.
            int lastposition = mHotList.size() - 1;
            SkillEditItem lastItem = mHotList.get(lastposition);
            if (lastItem == null) {
                mHotList.remove(lastposition);
            }
        }
        // When rows arrive, paging goes through the footer, so pull-up on the pull layout is
        // turned off.
        if (!ListUtil.isEmptyOrNull(getlist)) {
            pullView.setCanPullFoot(false);
            mHotList.addAll(getlist);
            notifyData(mHotList, SkillHelper.canLoadMore(mHotList, pageNum));
        } else {
            // An empty page adds no footer; whether pull-up stays possible is left to
            // SkillHelper.canLoadMore.
            pullView.setCanPullFoot(SkillHelper.canLoadMore(mHotList, pageNum));
            notifyData(mHotList, false);
        }
        // Ends the pull-to-refresh header in every case, after the list has been updated.
        pullView.headFinish();

    }


}
