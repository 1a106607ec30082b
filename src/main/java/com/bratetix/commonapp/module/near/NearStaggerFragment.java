/*
 * Shows a pull-to-refresh list of nearby live items, loaded only once the device location is
 * known. Creating the fragment asks for location permission and starts location. The first
 * successful LocationResult event stores the city and coordinates and triggers a refresh. That
 * refresh sends a paged query through LiveListHelper, whose answer comes back as a NearLiveStatus
 * event and is merged into mList by LiveListViewHelper. Because the adapter shares mList, other
 * EventBus events (delete, add, like/comment updates, top tab clicks) edit it in place and ask the
 * adapter to redraw.
 */
package com.bratetix.commonapp.module.near;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import com.bratetix.amap.LocationManager;
import com.bratetix.amap.LocationResult;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.dynamic.event.AddDynamicData;
import com.bratetix.commonapp.module.dynamic.event.DeleteDynamicData;
import com.bratetix.commonapp.module.dynamic.event.NotifyDynamicData;
import com.bratetix.commonapp.module.home.topview.ItemSelectData;
import com.bratetix.commonapp.module.hot.LiveListViewHelper;
import com.bratetix.commonapp.module.livelist.LiveListHelper;
import com.bratetix.commonapp.module.livelist.city.NearLiveStatus;
import com.bratetix.commonapp.pojo.livelist.LiveItem;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.widget.view.MyRecyclerView;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NearStaggerFragment extends BaseFragment {

    private PullLayout pullView;
    private MyRecyclerView rv_list;

    private ListLoadMoreListener listLoadMoreListener;
    private LiveListViewHelper liveListViewHelper;
    private ArrayList<LiveItem> mList;
    private LiveListHelper listHelper;

    /**
     * First page index; refreshData resets pageNo to it, and it is passed to operateGetList
     * together with the page actually queried.
     */
    private final int STARTPAGE = 0;
    /**
     * Page size of 100, used both for the query and when computing the next page number.
     */
    private final int pageNum = 100;
    private int pageNo = STARTPAGE;
    private String cityCode;
    private String cityName;
    private String lat;
    private String lng;
    /**
     * Ensures only the first successful location after the view is created triggers a load. It is
     * reset in afterOnCreateAndFirstVisible and onDestroyView so that a recreated view loads
     * again.
     */
    private boolean hasLocated = false;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_near_stagger);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // No query is sent here; the list is first loaded from onLocationResult, once coordinates
        // are known.
        startLocation();
    }

    @Override
    public void afterOnCreateAndFirstVisible() {
        hasLocated = false;
        super.afterOnCreateAndFirstVisible();

    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        pullView = (PullLayout) findViewById(R.id.pullView);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        pullView.setPullableView(rv_list);
        // Footer pulling is off, so further pages arrive through the adapter's load-more listener
        // from newLoadMoreListener rather than through onFooting.
        pullView.setCanPullFoot(false);
        pullView.setDelayDist(150);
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
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        final int id = v.getId();
    }

    @Override
    public void onDestroyView() {
        // With listHelper null, loadmoreData does nothing until the next refresh creates a new
        // helper.
        if (listHelper != null) {
            listHelper = null;
        }
        if (liveListViewHelper != null) {
            // Once the helper is null, initList builds a new adapter on the next query, and
            // onNewListResult drops any results that arrive in the meantime.
            liveListViewHelper.setEmptyBgBitmap(null);
            liveListViewHelper = null;
        }
        rv_list = null;
        hasLocated = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    private void refreshData() {
        pageNo = STARTPAGE;
        queryNewList();
    }

    private void loadmoreData() {
        if (listHelper == null) {
            return;
        }
        // Asks LiveListHelper for the next page number, derived from the items already loaded and
        // the page size.
        pageNo = LiveListHelper.getNextPageNo(mList, pageNum);
        queryNewList();
    }

    private void queryNewList() {
        // The list, and the adapter while the view exists, must exist before the query is sent,
        // because the result handler writes into them.
        initList();

        if (listHelper == null) {
            listHelper = new LiveListHelper(getActivity().getApplication());
        }
        // Nothing is returned here; the result arrives later as a NearLiveStatus event on the main
        // thread. Before any location, cityCode, lat and lng are null. After a failure, cityCode
        // is "0" and the coordinates keep their last values.
        listHelper.queryNearLiveList(pageNo, pageNum, cityCode, lat, lng);
    }

    private void initList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // The adapter is built only while the view exists, and only once. It is bound to the same
        // mList, so later in-place edits appear after notifyAdapter.
        if (liveListViewHelper == null && rv_list != null) {
            liveListViewHelper = new LiveListViewHelper(getActivity());
            liveListViewHelper.setNowModule(AdapterConstant.MODULE_NEAR_STAGGER);
            liveListViewHelper.setList(mList);
            liveListViewHelper.setListView(rv_list);
            liveListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            liveListViewHelper.initAdapter();
        }
    }

    private ListLoadMoreListener newLoadMoreListener() {
        // Cached so that every adapter gets the same listener instance.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewListResult(NearLiveStatus status) {
        // Results are ignored when there is no view helper, for example after the view was
        // destroyed.
        if (liveListViewHelper != null) {
            liveListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, status.livelist);
        }
    }

    private void startLocation() {
        PermissionX.init(this)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .request((allGranted, grantedList, deniedList) -> {
                    // If any of the two permissions is denied, the fragment falls back to the
                    // default city and does not start location.
                    if (allGranted) {
                        LocationManager.staticStartLocation();
                    } else {
                        setCityFailure();
                        showToastShort(getResources().getString(R.string.Permission_tip_location_failure));
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationResult(LocationResult r) {
        if (r.isSuccess) {
            cityCode = r.cityCode;
            cityName = r.cityName;
            lat = r.lat;
            lng = r.lng;
            // Later successful locations only update the stored city and coordinates, without
            // reloading the list.
            if (!hasLocated) {
                refreshData();
                hasLocated = true;
            }
        } else {
            // A failure leaves hasLocated false, so a later success still triggers the first load;
            // no query is sent here.
            setCityFailure();
        }
    }

    private void setCityFailure() {
        // "0" is the city code sent with queries when the location is unknown.
        cityCode = "0";
        cityName = getResources().getString(R.string.default_location_name);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(ItemSelectData result) {
        // Only the top item whose type is "near" scrolls this list.
        if ("near".equals(result.item.type)) {
            scrollToTop();
        }
    }

    private void scrollToTop() {
        // There is nothing to scroll when the list is empty or not yet created.
        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }
        if (rv_list != null) {
            rv_list.stopScroll();
            rv_list.scrollToPosition(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteDynamic(DeleteDynamicData data) {
        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }
        // The item is removed during the for-each loop and the loop breaks at once, so the
        // iterator is never advanced after the change. Any exception on an item, such as a null
        // id, skips that item.
        for (LiveItem item : mList) {
            try {
                if (item.id.equals(data.id)) {
                    mList.remove(item);
                    if (liveListViewHelper != null) {
                        liveListViewHelper.notifyAdapter();
                    }
                    // Footer pulling is set off again after a removal.
                    pullView.setCanPullFoot(false);
                    break;
                }
            } catch (Exception e) {

            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddDynamic(AddDynamicData data) {
        // The list jumps to the top and then reloads from the first page, so the new item can
        // appear.
        scrollToTop();
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicNotify(NotifyDynamicData data) {
        if (ListUtil.isEmptyOrNull(mList)) {
            return;
        }
        for (LiveItem item : mList) {
            try {
                if (item.id.equals(data.dynamicId)) {
                    // Counts are stored as strings: they are parsed, the event's deltas are added,
                    // and the results are written back. For example, like_num "5" plus a delta of
                    // 1 becomes "6". A non-numeric count throws, the exception is caught, and the
                    // search moves on to the next item.
                    int zan = Integer.valueOf(item.like_num);
                    int comment = Integer.valueOf(item.comment_num);
                    item.like_num = String.valueOf(zan + data.like_num);
                    item.comment_num = String.valueOf(comment + data.comment_num);
                    // The like state is copied only when the event carries a non-empty value;
                    // otherwise the current state is kept.
                    if (!StringUtil.isEmptyOrNull(data.islike)) {
                        item.iszan = data.islike;
                    }
                    liveListViewHelper.notifyAdapter();
                    break;
                }
            } catch (Exception e) {

            }

        }
    }

}
