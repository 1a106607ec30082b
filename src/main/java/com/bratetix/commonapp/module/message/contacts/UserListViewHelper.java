/*
 * Decides which adapter and layout manager a single MyRecyclerView shows for a list of
 * ContactsItem. A null or empty list gets the empty-state adapter. Otherwise grid mode gets the
 * grid adapter, and list mode gets the friend-group adapter for MODULE_CONTACTS or the plain list
 * adapter for other modules. Callers set the activity, module, list view, list, listeners and top
 * view first, then call initAdapter, which builds every adapter from those fields and attaches
 * one. Later, notifyAdapter and operateGetList choose the adapter again and refresh it, and
 * nowAdapterStatus keeps the RecyclerView from being reset while the kind of adapter stays the
 * same.
 */
package com.bratetix.commonapp.module.message.contacts;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.EmptyClickListener;
import com.bratetix.commonapp.module.common.adapter.EmptyData;
import com.bratetix.commonapp.module.common.adapter.EmptyDataAdapter;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.message.contacts.adapter.FriendGroupAdapter;
import com.bratetix.commonapp.module.message.contacts.adapter.UserGridAdapter;
import com.bratetix.commonapp.module.message.contacts.adapter.UserListAdapter;
import com.bratetix.commonapp.pojo.contacts.ContactsItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.GridLayoutManager;
import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

public class UserListViewHelper {
    private Activity mActivity;
    private int nowModule = AdapterConstant.MODULE_CONTACTS;
    private boolean isGrid = false;
    private MyRecyclerView rv_list;//主列表
    private View topView;
    private ArrayList<ContactsItem> mList;
    private EmptyDataAdapter emptyDataAdapter;
    private UserListAdapter liveListAdapter;
    private UserGridAdapter liveGridAdapter;
    private FriendGroupAdapter friendGroupAdapter;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private EmptyClickListener emptyClickListener;
    private Bitmap mEmptyBgBM;
    /**
     * Backs the empty-state adapter. It starts with one default EmptyData and is replaced by a
     * single EmptyData(1) whenever a refresh finds no items.
     */
    private ArrayList<EmptyData> mEmptyData;
    private ListLoadMoreListener listLoadMoreListener;


    /**
     * Shared by the grid adapter and the GridLayoutManager, so their column counts match.
     */
    private int gridSpanSize = 2;

    private final int STATUS_EMPTY = 0;
    private final int STATUS_LIST = 1;
    private final int STATUS_GRID = 2;
    /**
     * Records which kind of adapter is attached, so the grid and list branches only swap adapters
     * when the kind changes.
     */
    private int nowAdapterStatus = STATUS_EMPTY;

    public UserListViewHelper(Activity activity) {
        this.mActivity = activity;
        mEmptyData = new ArrayList<>();
        mEmptyData.add(new EmptyData());
    }

    /**
     * Both branches clear isGrid, so every module starts in list mode and only changeMode turns
     * grid mode on.
     */
    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
        if (nowModule == AdapterConstant.MODULE_CONTACTS) {
            isGrid = false;
        } else {
            isGrid = false;
        }
    }

    public void setListView(MyRecyclerView rv_list) {
        this.rv_list = rv_list;
    }

    public void setList(ArrayList<ContactsItem> mList) {
        this.mList = mList;
    }

    /**
     * Can be called before or after initAdapter: the bitmap is stored for initAdapter and also
     * pushed into an empty adapter that already exists.
     */
    public void setEmptyBgBitmap(Bitmap bitmap) {
        this.mEmptyBgBM = bitmap;
        if (emptyDataAdapter != null) {
            emptyDataAdapter.setBgbitmap(bitmap);
        }
    }

    /**
     * Listeners and the background are read at this point, so setListLoadMoreListener,
     * setEmptyClickListener and setListView must be called first. rv_list must be non-null when
     * setAdapter runs.
     */
    public void initAdapter() {
        emptyDataAdapter = new EmptyDataAdapter(mActivity, mEmptyData);
        emptyDataAdapter.setEmptyClickListener(emptyClickListener);
        emptyDataAdapter.setNowModule(nowModule);
        emptyDataAdapter.setBgbitmap(mEmptyBgBM);

        liveGridAdapter = new UserGridAdapter(mActivity, mList);
        liveGridAdapter.setSpanSize(gridSpanSize);
        liveGridAdapter.setListLoadMoreListener(listLoadMoreListener);
        liveGridAdapter.setActivity(mActivity);
        liveGridAdapter.setNowModule(nowModule);

        liveListAdapter = new UserListAdapter(mActivity, mList);
        liveListAdapter.setListLoadMoreListener(listLoadMoreListener);
        liveListAdapter.setActivity(mActivity);
        liveListAdapter.setNowModule(nowModule);

        friendGroupAdapter = new FriendGroupAdapter(mActivity, mList);
        friendGroupAdapter.setActivity(mActivity);
        friendGroupAdapter.setNowModule(nowModule);

        gridLayoutManager = new GridLayoutManager(mActivity, gridSpanSize);
        linearLayoutManager = new LinearLayoutManager(mActivity);

        setAdapter();
    }

    public void changeMode() {
        isGrid = !isGrid;
        setAdapter();
    }

    private void setAdapter() {
        // The empty branch has no status check, so it attaches the empty adapter again on every
        // call. For example, going from items to an empty list to items again leaves the status at
        // EMPTY, so the list adapter is attached again when the items return.
        if (ListUtil.isEmptyOrNull(mList)) {
            emptyDataAdapter.setMainView(rv_list);
            emptyDataAdapter.setBottomHeightView(topView);
            rv_list.setLayoutManager(linearLayoutManager);
            rv_list.setAdapter(emptyDataAdapter);
            nowAdapterStatus = STATUS_EMPTY;
        } else if (isGrid) {
            if (nowAdapterStatus != STATUS_GRID) {
                liveGridAdapter.setMainView(rv_list);
                rv_list.setLayoutManager(gridLayoutManager);
                rv_list.setAdapter(liveGridAdapter);
            }
            nowAdapterStatus = STATUS_GRID;
        } else {
            if (nowAdapterStatus != STATUS_LIST) {
                // In list mode, MODULE_CONTACTS uses the friend-group adapter and every other
                // module uses the plain list adapter. Both use the same LinearLayoutManager.
                if (nowModule == AdapterConstant.MODULE_CONTACTS) {
                    friendGroupAdapter.setMainView(rv_list);
                } else {
                    liveListAdapter.setMainView(rv_list);
                }
                rv_list.setLayoutManager(linearLayoutManager);
                if (nowModule == AdapterConstant.MODULE_CONTACTS) {
                    rv_list.setAdapter(friendGroupAdapter);
                } else {
                    rv_list.setAdapter(liveListAdapter);
                }
            }
            nowAdapterStatus = STATUS_LIST;
        }
    }

    public void setListLoadMoreListener(ListLoadMoreListener listener) {
        this.listLoadMoreListener = listener;
    }

    public void setEmptyClickListener(EmptyClickListener emptyClickListener) {
        this.emptyClickListener = emptyClickListener;
    }

    public void setTopView(View topView) {
        this.topView = topView;
    }

    /**
     * Replaces mList, chooses the adapter again, then refreshes it. When canLoadMore is true, a
     * null entry is appended to the list, so the adapters see one extra item.
     */
    private void notifyData(ArrayList<ContactsItem> items, boolean canLoadMore) {
        mList = items;
        setAdapter();
        if (ListUtil.isEmptyOrNull(mList)) {
            mEmptyData.clear();
            mEmptyData.add(new EmptyData(1));
            emptyDataAdapter.notifyDataSetChanged();
        } else {
            if (canLoadMore) {
                mList.add(null);
            }
            if (isGrid) {
                // The grid and plain list adapters get setIsLoadMore(false) before the refresh;
                // the friend-group adapter gets no such call.
                liveGridAdapter.setIsLoadMore(false);
                liveGridAdapter.notifyDataSetChanged();
            } else {
                if (nowModule == AdapterConstant.MODULE_CONTACTS) {
                    friendGroupAdapter.notifyDataSetChanged();
                } else {
                    liveListAdapter.setIsLoadMore(false);
                    liveListAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Exceptions are logged, including those from calling this before initAdapter.
     */
    public void notifyAdapter() {
        // Unlike notifyData, this leaves mList and the load-more flags untouched: it only chooses
        // the adapter again for the current list and refreshes it.
        try {
            setAdapter();
            if (ListUtil.isEmptyOrNull(mList)) {
                mEmptyData.clear();
                mEmptyData.add(new EmptyData(1));
                emptyDataAdapter.notifyDataSetChanged();
            } else {
                if (isGrid) {
                    liveGridAdapter.notifyDataSetChanged();
                } else {
                    if (nowModule == AdapterConstant.MODULE_CONTACTS) {
                        friendGroupAdapter.notifyDataSetChanged();
                    } else {
                        liveListAdapter.notifyDataSetChanged();
                    }
                }
            }
        } catch (Exception e) {
            Log.e("UserListViewHelper", "notifyAdapter failed", e);
        }
    }

    /**
     * mHotList must be non-null. It is cleared and then refilled from getlist, and both branches
     * pass canLoadMore false. A getlist of three items leaves mHotList with three items shown by
     * the current mode, while a null or empty getlist leaves it empty and shows the empty state.
     */
    public void operateGetList(ArrayList<ContactsItem> mHotList, ArrayList<ContactsItem> getlist) {
        mHotList.clear();
        if (!ListUtil.isEmptyOrNull(getlist)) {
            mHotList.addAll(getlist);
            notifyData(mHotList, false);
        } else {
            notifyData(mHotList, false);
        }
    }


}
