/*
 * Hosts a "befriend" screen that shows people lists in one of two layouts, depending on which
 * container the inflated layout has. With a plain frame container, one child list fragment at a
 * time is swapped in through the project's FragmentManager. With a banner pager, up to four list
 * fragments are paged, and tab highlighting follows the selected page. When the layout also has a
 * recycler and pull view, the fragment pages its own user list by the tag selected in a tag bar
 * and by the search params. Results, tag data, filter changes and list-mode changes all arrive as
 * EventBus events, so the instance must stay registered from onCreate to onDestroy.
 */
package com.bratetix.commonapp.module.befriend.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.search.SearchParamCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.befriend.BefriendImp;
import com.bratetix.commonapp.module.befriend.fragment.lanv.LanVPrinceListFragment;
import com.bratetix.commonapp.module.befriend.fragment.near.NearUserListFragment;
import com.bratetix.commonapp.module.befriend.fragment.newface.NewFaceListFragment;
import com.bratetix.commonapp.module.befriend.fragment.online.OnlineListFragment;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.home.topview.ItemSelectData;
import com.bratetix.commonapp.module.search.SearchParams;
import com.bratetix.commonapp.module.search.SearchSubmitData;
import com.bratetix.commonapp.module.search.UserListViewHelper;
import com.bratetix.commonapp.module.taglist.TagListHelper;
import com.bratetix.commonapp.module.taglist.hottag.HotTagStatus;
import com.bratetix.commonapp.module.user.dialog.DaZhaoHuTip;
import com.bratetix.commonapp.module.userlist.UserListHelper;
import com.bratetix.commonapp.pojo.home.top.HomeTopItem;
import com.bratetix.commonapp.pojo.tag.TagItem;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.widget.pullview.SpWhiteHeader;
import com.bratetix.commonapp.widget.view.live.noimgtagview.TagItemClickListener;
import com.bratetix.commonapp.widget.view.live.tagview.TagView;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.adapter.base.BaseBannerFragmentAdapter;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.util.FragmentManager;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.DisplayUtil;
import lib.util.ListUtil;
import lib.viewpager.banner.ConvenientBanner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BeFriendFragment extends BaseFragment implements ViewPager.OnPageChangeListener, BefriendImp {
    private NearUserListFragment nearUserListFragment;
    private OnlineListFragment onlineListFragment;
    private NewFaceListFragment newFaceListFragment;
    private LanVPrinceListFragment lanVPrinceListFragment;
    private TextView tv_near;
    private TextView tv_lan_v_prince;
    private TextView tv_online;
    private TextView tv_newface;
    private TextView tv_befriend_filter;
    private TextView tv_filter_on_off;
    private TextView tv_befriend_map;
    private TextView tv_befriend_nine_grid;
    private TextView tv_befriend_search;
    private View view_befriend_bg;
    /**
     * Project helper, not the androidx class; it is only created in frame-container mode, so the
     * show*(Bundle) methods do nothing when it is null.
     */
    private FragmentManager mFragmentManager;
    private ConvenientBanner cb_banner;
    private FrameLayout framelayout;
    private TagView tagView;
    private LinearLayout ll_befriend_more;
    private RelativeLayout rl_befriend_more_2;
    private View bottomFloatView;
    private View sendDzh;
    /**
     * Created lazily in queryTags and stamped with this fragment's hashCode, so onHotTagsResult
     * can ignore tag results meant for other instances.
     */
    private TagListHelper tagListHelper;
    /**
     * Rebuilt on every tag result from the two local tags, with any server tags appended after
     * them.
     */
    private ArrayList<TagItem> defaultTags;
    private DaZhaoHuTip daZhaoHuTip;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_befriend);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration happens before the superclass onCreate runs and is undone in onDestroy.
        // Every @Subscribe method below depends on this pairing.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Params come from the cache, so the child fragments and the own list start with the last
        // saved filter.
        mParams = SearchParamCache.getCache(App.getApp());
        // This toggles the nine-grid label once, and getIsGrid reads its result, so it must run
        // before the "is_grid" argument below is built.
        checkListShow();
        Bundle bd = new Bundle();
        bd.putBoolean("is_grid", getIsGrid());
        // The layout decides the mode. A frame container wins over a banner, and near is shown
        // first in that case.
        if (framelayout != null) {
            mFragmentManager = new FragmentManager(this, R.id.framelayout);
            showNear(bd);
        } else if (cb_banner != null) {
            // A page is added only for tabs present in the layout, in the fixed order near,
            // online, new face, lanV. showNear, showOnLine and the others, plus onPageSelected,
            // use indices 0 to 3 in that same order.
            ArrayList<BaseFragment> fragments = new ArrayList<>();
            if (tv_near != null) {
                if (nearUserListFragment == null) {
                    nearUserListFragment = new NearUserListFragment();
                }
                nearUserListFragment.setParams(mParams);
                nearUserListFragment.setArguments(bd);
                fragments.add(nearUserListFragment);
            }
            if (tv_online != null) {
                if (onlineListFragment == null) {
                    onlineListFragment = new OnlineListFragment();
                }
                onlineListFragment.setParams(mParams);
                onlineListFragment.setArguments(bd);
                fragments.add(onlineListFragment);
            }
            if (tv_newface != null) {
                if (newFaceListFragment == null) {
                    newFaceListFragment = new NewFaceListFragment();
                }
                newFaceListFragment.setParams(mParams);
                newFaceListFragment.setArguments(bd);
                fragments.add(newFaceListFragment);
            }
            if (tv_lan_v_prince != null) {
                if (lanVPrinceListFragment == null) {
                    lanVPrinceListFragment = new LanVPrinceListFragment();
                }
                lanVPrinceListFragment.setParams(mParams);
                lanVPrinceListFragment.setArguments(bd);
                fragments.add(lanVPrinceListFragment);
            }
            Adapter adapter = new Adapter(getActivity(), getChildFragmentManager(), fragments);
            cb_banner.setAdapter(adapter);
            // The offscreen limit equals the page count, so every list fragment stays alive while
            // the user pages.
            cb_banner.getViewPager().setOffscreenPageLimit(fragments.size());
            // The first page added decides which tab is highlighted at start, because the pager
            // does not call onPageSelected for its initial page.
            Fragment firstFragment = fragments.get(0);
            if (firstFragment instanceof NearUserListFragment) {
                showNear();
                showNearStatus();
            } else if (firstFragment instanceof OnlineListFragment) {
                showOnLine();
                showOnlineStatus();
            } else if (firstFragment instanceof NewFaceListFragment) {
                showNewFace();
                showNewFaceStatus();
            } else if (firstFragment instanceof LanVPrinceListFragment) {
                showLanV();
                showLanVStatus();
            }
        }
        // Runs in both modes; queryTags itself returns early when the layout has no tag bar.
        queryTags();
    }


    @Override
    protected void onFindView(Bundle savedInstanceState) {
        framelayout = findViewById(R.id.framelayout);
        cb_banner = findViewById(R.id.cb_banner);
        ll_befriend_more = findViewById(R.id.ll_befriend_more);
        rl_befriend_more_2 = findViewById(R.id.rl_befriend_more_2);
        // The nine-grid toggle, filter, search and map entries reuse the generic more_list_1 to
        // more_list_4 view ids.
        tv_befriend_nine_grid = findViewById(R.id.tv_befriend_more_list_1);
        tv_befriend_filter = findViewById(R.id.tv_befriend_more_list_2);
        tv_filter_on_off = findViewById(R.id.tv_filter_on_off);
        tv_befriend_search = findViewById(R.id.tv_befriend_more_list_3);
        tv_befriend_map = findViewById(R.id.tv_befriend_more_list_4);
        view_befriend_bg = findViewById(R.id.view_befriend_bg);
        tv_near = findViewById(R.id.tv_near);
        tv_online = findViewById(R.id.tv_online);
        tv_newface = findViewById(R.id.tv_newface);
        tv_lan_v_prince = findViewById(R.id.tv_lan_v_prince);
        tagView = findViewById(R.id.tagView);
        // The recycler and pull view are optional. The methods that query the own list check
        // rv_list for null before doing so.
        rv_list = findViewById(R.id.rv_list);
        pullView = findViewById(R.id.pullView);
        bottomFloatView = findViewById(R.id.bottomFloatView);

        sendDzh = findViewById(R.id.sendDzh);

    }


    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Footer pulling is turned off because more pages are loaded through the adapter's
        // load-more listener. Only a header pull triggers refreshList.
        if (pullView != null) {
            if (rv_list != null) {
                pullView.setPullableView(rv_list);
            }
            pullView.setCanPullFoot(false);
            pullView.setHeader(new SpWhiteHeader());
            pullView.setDelayDist(150);
        }
        if (sendDzh != null) {
            UserCache userCache = UserCache.getInstance();
            UserCache user = userCache.getCache();
            // The greeting button is shown only for verified users. INVISIBLE rather than GONE
            // keeps its space in the layout.
            if (user.isVerified()) {
                sendDzh.setVisibility(View.VISIBLE);
            } else {
                sendDzh.setVisibility(View.INVISIBLE);
            }

        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        if (rl_befriend_more_2 != null) {
            rl_befriend_more_2.setOnClickListener(this);
        }
        if (tv_befriend_nine_grid != null) {
            tv_befriend_nine_grid.setOnClickListener(this);
        }
        if (tv_befriend_filter != null) {
            tv_befriend_filter.setOnClickListener(this);
        }
        if (tv_befriend_search != null) {
            tv_befriend_search.setOnClickListener(this);
        }
        if (tv_befriend_map != null) {
            tv_befriend_map.setOnClickListener(this);
        }
        // Unlike the other views, the background view is not null-checked, so every layout must
        // contain view_befriend_bg.
        view_befriend_bg.setOnClickListener(this);
        if (tv_newface != null) {
            tv_newface.setOnClickListener(this);
        }
        if (tv_online != null) {
            tv_online.setOnClickListener(this);
        }
        if (tv_near != null) {
            tv_near.setOnClickListener(this);
        }
        if (tv_lan_v_prince != null) {
            tv_lan_v_prince.setOnClickListener(this);
        }
        if (cb_banner != null) {
            cb_banner.setOnPageChangeListener(this);
        }
        if (tagView != null) {
            // Picking a tag changes the id that queryUserList sends. The list jumps to the top and
            // restarts at the first page.
            tagView.setTagClickListener(new TagItemClickListener() {
                @Override
                public void onClickItem(TagItem tagItem) {
                    tagView.setSelectedTag(tagItem);
                    if (rv_list != null) {
                        rv_list.scrollToPosition(0);
                    }
                    refreshList();
                }
            });
        }

        if (bottomFloatView != null && rv_list != null) {
            // The floating bottom view slides away while the user drags the list and comes back
            // once scrolling is idle.
            rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        showBottomView();
                    } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        hideBottomView(false);
                    }
                }
            });
        }
        if (sendDzh != null) {
            sendDzh.setOnClickListener(this);
        }
        if (pullView != null) {
            pullView.setPullListener(new PullLayout.PullListener() {


                @Override
                public void onHeading(PullLayout pullToRefreshLayout) {
                    super.onHeading(pullToRefreshLayout);
                    refreshList();

                }
            });
        }

    }

    @Override
    public void onPageSelected(int position) {
        // The positions follow the page order built in afterOnCreate. Only the tab highlight
        // changes here, because the pager has already switched pages.
        if (position == 0) {//附近
            showNearStatus();
        } else if (position == 1) {//在线
            showOnlineStatus();
        } else if (position == 2) {//新人
            showNewFaceStatus();
        } else if (position == 3) {
            showLanVStatus();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The bundle is used only in frame-container mode, where each switch recreates the
        // arguments with the current grid flag.
        Bundle bd = new Bundle();
        switch (v.getId()) {
            // Both the more-panel row and the filter entry open the same filter screen.
            case R.id.rl_befriend_more_2:
            case R.id.tv_befriend_more_list_2:
                RouterManager.getActivityRouter("FILTERUSERACTIVITY").startActivity(getActivity(), null);
                break;
            case R.id.tv_befriend_more_list_1:
                // The label is toggled first, so the "change_list_mode" event, which this fragment
                // receives itself in onBefriendMoreClicked, queries again with the new grid flag.
                checkTvNineGridContent();
                EventBus.getDefault().post("change_list_mode");
                break;
            case R.id.tv_befriend_more_list_3:
                RouterManager.getActivityRouter("SEARCHUSERACTIVITY").startActivity(getActivity(), null);
                break;
            case R.id.tv_befriend_more_list_4:
                RouterManager.getActivityRouter("AMAPGETLOCATIONACTIVITY").startActivity(getActivity(), null);
                break;
            case R.id.view_befriend_bg:
                checkBefriendLLVisibility();
                break;
            case R.id.tv_newface:
                // In banner mode, changing the page is enough; the pager then calls
                // onPageSelected, which updates the highlight.
                if (cb_banner != null) {
                    showNewFace();
                } else {
                    bd.putBoolean("is_grid", getIsGrid());
                    showNewFace(bd);
                }
                break;
            case R.id.tv_online:
                if (cb_banner != null) {
                    showOnLine();
                } else {
                    bd.putBoolean("is_grid", getIsGrid());
                    showOnLine(bd);
                }
                break;
            case R.id.tv_near:
                if (cb_banner != null) {
                    showNear();
                } else {
                    bd.putBoolean("is_grid", getIsGrid());
                    showNear(bd);
                }
                break;
            case R.id.tv_lan_v_prince:
                if (cb_banner != null) {
                    showLanV();
                } else {
                    bd.putBoolean("is_grid", getIsGrid());
                    showLanV(bd);
                }
                break;

            case R.id.sendDzh:
                showDaZhaoHuTip();
                break;

        }
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // The filter label is refreshed from the cache on every resume, so it reflects changes
        // made on the filter screen opened from onClick.
        SearchParams params = SearchParamCache.getCache(App.getApp());
        checkIsFilterOn(params.isFilterOn);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void queryTags() {
        if (tagView == null) {
            return;
        }
        if (tagListHelper == null) {
            // The helper gets the application, not the activity, as its context.
            tagListHelper = new TagListHelper(getActivity().getApplication());
            tagListHelper.setHashCode(this.hashCode());
        }
        if (tagView != null) {
            tagListHelper.queryBefriendTags();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotTagsResult(HotTagStatus event) {
        // Every instance on the bus receives HotTagStatus, so results carrying another instance's
        // hash code are dropped.
        if (event.hashCode != hashCode()) {
            return;
        }
        if (tagView != null) {
            defaultTags = getLocalItems();
            tagView.setActivity(getActivity());
            // With no server tags, only the two local tags are shown. Otherwise the server tags
            // follow the local ones, laid out against the screen width in pixels.
            if (ListUtil.isEmptyOrNull(event.tags)) {
                tagView.setData(DisplayUtil.getDisplayMetrics(getActivity()).widthPixels, defaultTags);
            } else {
                if (defaultTags.addAll(event.tags)){
                    tagView.setData(DisplayUtil.getDisplayMetrics(getActivity()).widthPixels, defaultTags);
                }else {
                    tagView.setData(DisplayUtil.getDisplayMetrics(getActivity()).widthPixels, event.tags);
                }
            }
            // The tag view decides whether the list has to be reloaded after the tags change; when
            // it does, the list restarts from the first page.
            if (tagView.needRefreshListOnResult()) {
                refreshList();
            }
        }
    }

    /**
     * Builds the two fixed leading tags, hot and near. Their ids are request path fragments that
     * queryUserList sends as the selected tag id.
     */
    private ArrayList<TagItem> getLocalItems() {
        ArrayList<TagItem> list = new ArrayList<>();
        TagItem hot = new TagItem();
        hot.name = "热门";
        hot.id = "person/online?";
        TagItem near = new TagItem();
        near.name = "附近";
        near.id = "person/nearperson?";
        list.add(hot);
        list.add(near);
        return list;
    }

    private MyRecyclerView rv_list;
    private PullLayout pullView;
    /**
     * Shared with UserListViewHelper, which renders this list and receives it again with every
     * result.
     */
    private ArrayList<User> datalist;
    private ArrayList<String> userlist;
    private SearchParams mParams;
    private UserListHelper listHelper;
    /**
     * Paging state: pageNo is the page being requested, starting at 0. pageNum is the page size of
     * 100 per request. mFixSize is reset to 0 on refresh and passed along with each result.
     */
    private final int STARTPAGE = 0;
    private int pageNo = STARTPAGE;
    private final int pageNum = 100;
    private int mFixSize = 0;
    private UserListViewHelper userListViewHelper;
    private ListLoadMoreListener listLoadMoreListener;

    private void queryUserList() {
        // The adapter must exist before the request goes out. The grid flag is read again on every
        // query, so a mode toggle takes effect on the next load.
        initList();
        if (listHelper == null) {
            listHelper = new UserListHelper(getActivity().getApplication());
        }
        // The id of the tag currently selected in the tag bar selects the data source. For the
        // local tags this is a path such as "person/online?".
        listHelper.queryPersonYinXiang(pageNo, pageNum, mParams, tagView.getSelectedTag().id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYinXiangUserEvent(YinXiangUserEvent event) {
        // Hands the result, the shared list and the paging state of the request to the view
        // helper, which also ends the pull view's refresh.
        userListViewHelper.operateGetList(pullView, datalist, pageNo, pageNum, mFixSize, event.list);
    }


    private void initList() {
        if (datalist == null) {
            datalist = new ArrayList<>();
        }
        // The view helper is set up once; its list, recycler and load-more listener stay bound for
        // the fragment's lifetime.
        if (userListViewHelper == null) {
            userListViewHelper = new UserListViewHelper(getActivity());
            userListViewHelper.setNowModule(AdapterConstant.MODULE_BEFRIEND_LIST);
            userListViewHelper.setList(datalist);
            userListViewHelper.setListView(rv_list);
            userListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            userListViewHelper.initAdapter();

        }
        userListViewHelper.setGrid(getIsGrid());
    }

    /**
     * Returns one cached listener instance, so repeated setup calls never register a second one.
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


    private void loadmoreData() {
        // Load-more is ignored until the first query has created listHelper.
        if (listHelper == null) {
            return;
        }
        // The next page number is derived from how many users datalist already holds, with 100 per
        // page.
        pageNo = UserListHelper.getNextPageNo(datalist, pageNum);
        queryUserList();
    }


    private void refreshList() {
        if (rv_list == null) {
            return;
        }

        // Resets all paging state before the query, so the result is treated as page 0 again.
        pageNo = STARTPAGE;
        mFixSize = 0;
        userlist = null;
        queryUserList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(ItemSelectData event) {
        HomeTopItem item = event.item;
        if (item == null) {
            return;
        }
        if ("befriend".equals(item.type)) {
            if (ListUtil.isEmptyOrNull(datalist)) {
                return;
            }
            if (rv_list != null) {
                rv_list.stopScroll();
                rv_list.scrollToPosition(0);
            }
        }
    }

    private void checkListShow() {
        checkTvNineGridContent();
    }

    private void showOnLine() {

        if (cb_banner != null) {
            // Index 1 is the online page only when all four tabs exist, matching the order built
            // in afterOnCreate.
            cb_banner.setCurrentItem(1);
        }
    }

    private void showOnlineStatus() {
        // Each status method marks exactly one tab as selected and clears the others, so the tab
        // highlight follows the shown list.
        tv_online.setSelected(true);

        if (tv_newface != null) {
            tv_newface.setSelected(false);
        }
        if (tv_near != null) {
            tv_near.setSelected(false);
        }
        if (tv_lan_v_prince != null) {
            tv_lan_v_prince.setSelected(false);
        }
    }

    /**
     * Frame-mode switch: the fragment instance is reused, then gets the current params and a fresh
     * grid argument before it is shown.
     */
    private void showOnLine(Bundle bd) {
        if (mFragmentManager != null) {
            showOnlineStatus();
            if (onlineListFragment == null) {
                onlineListFragment = new OnlineListFragment();
            }
            onlineListFragment.setParams(mParams);
            onlineListFragment.setArguments(bd);
            mFragmentManager.showChildFragment(onlineListFragment);
        }
    }

    private void showNewFace() {
        if (cb_banner != null) {
            cb_banner.setCurrentItem(2);
        }

    }

    private void showNewFaceStatus() {
        tv_online.setSelected(false);

        if (tv_newface != null) {
            tv_newface.setSelected(true);
        }
        if (tv_near != null) {
            tv_near.setSelected(false);
        }
        if (tv_lan_v_prince != null) {
            tv_lan_v_prince.setSelected(false);
        }
    }

    private void showNewFace(Bundle bd) {
        if (mFragmentManager != null) {
            showNewFaceStatus();
            if (newFaceListFragment == null) {
                newFaceListFragment = new NewFaceListFragment();
            }
            newFaceListFragment.setParams(mParams);
            newFaceListFragment.setArguments(bd);
            mFragmentManager.showChildFragment(newFaceListFragment);
        }
    }

    private void showNear() {
        if (cb_banner != null) {
            cb_banner.setCurrentItem(0);
        }
    }

    private void showNearStatus() {
        if (tv_online != null) {
            tv_online.setSelected(false);
        }
        if (tv_newface != null) {
            tv_newface.setSelected(false);
        }
        if (tv_near != null) {
            tv_near.setSelected(true);
        }
        if (tv_lan_v_prince != null) {
            tv_lan_v_prince.setSelected(false);
        }
    }

    private void showNear(Bundle bd) {
        if (mFragmentManager != null) {
            showNearStatus();
            if (nearUserListFragment == null) {
                nearUserListFragment = new NearUserListFragment();
            }
            nearUserListFragment.setParams(mParams);
            nearUserListFragment.setArguments(bd);
            mFragmentManager.showChildFragment(nearUserListFragment);
        }
    }

    private void showLanV() {
        if (cb_banner != null) {
            cb_banner.setCurrentItem(3);
        }
    }

    private void showLanVStatus() {
        tv_online.setSelected(false);
        if (tv_newface != null) {
            tv_newface.setSelected(false);
        }
        if (tv_near != null) {
            tv_near.setSelected(false);
        }
        if (tv_lan_v_prince != null) {
            tv_lan_v_prince.setSelected(true);
        }
    }

    private void showLanV(Bundle bd) {
        if (mFragmentManager != null) {
            showLanVStatus();
            if (lanVPrinceListFragment == null) {
                lanVPrinceListFragment = new LanVPrinceListFragment();
            }
            lanVPrinceListFragment.setParams(mParams);
            lanVPrinceListFragment.setArguments(bd);
            mFragmentManager.showChildFragment(lanVPrinceListFragment);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onParamsChange(SearchSubmitData event) {
        if (rv_list == null) {
            return;
        }
        mParams = event.searchParams;
        queryUserList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBefriendMoreClicked(String s) {
        if (s.equals("befriend_more")) {
            checkBefriendLLVisibility();
        } else if (s.equals("change_list_mode")) {
            if (rv_list == null) {
                return;
            }
            queryUserList();
        }
    }

    public void checkBefriendLLVisibility() {
        // When the panel opens, the filter label is refreshed from the cached params so it matches
        // the current filter.
        if (ll_befriend_more.getVisibility() == View.GONE) {
            ll_befriend_more.setVisibility(View.VISIBLE);
            SearchParams params = SearchParamCache.getCache(App.getApp());
            checkIsFilterOn(params.isFilterOn);
        } else {
            ll_befriend_more.setVisibility(View.GONE);
        }
    }

    public void checkIsFilterOn(boolean isOn) {
        if (tv_filter_on_off != null) {
            if (isOn) {
                tv_filter_on_off.setText(R.string.filter_is_on);
            } else {
                tv_filter_on_off.setText(R.string.filter_is_off);
            }
        }
    }

    public void checkTvNineGridContent() {
        // The right arrow is the same in both modes; only the text and the left icon change.
        Drawable right = getActivity().getResources().getDrawable(R.drawable.shape_arrow_right_gray);
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        Drawable left;
        // Toggles the mode. When the label currently reads list_1 (not grid), it becomes list_5,
        // and getIsGrid then returns true; otherwise it goes back to list_1. The more panel is
        // closed either way.
        if (!getIsGrid()) {
            tv_befriend_nine_grid.setText(R.string.befriend_more_list_5);
            left = getActivity().getResources().getDrawable(R.drawable.befriend_more_list);
            left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
            ll_befriend_more.setVisibility(View.GONE);
        } else {
            tv_befriend_nine_grid.setText(R.string.befriend_more_list_1);
            left = getActivity().getResources().getDrawable(R.drawable.befriend_more_nine_grid);
            left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
            ll_befriend_more.setVisibility(View.GONE);
        }
        tv_befriend_nine_grid.setCompoundDrawables(left, null, right, null);
    }

    public boolean getIsGrid() {
        // The grid mode is stored only in the label text: any text other than the
        // befriend_more_list_1 string counts as grid.
        return !tv_befriend_nine_grid.getText().equals(getResources().getString(R.string.befriend_more_list_1));
    }

    private class Adapter extends BaseBannerFragmentAdapter<BaseFragment> {

        public Adapter(Context context, androidx.fragment.app.FragmentManager fm, ArrayList<BaseFragment> fgList) {
            super(context, fm, fgList);
        }
    }

    /**
     * Slide duration in ms; the delayed re-show in hideBottomView waits twice this, 500 ms.
     */
    private int animdur = 250;

    private void showBottomView() {
        if (bottomFloatView == null) {
            return;
        }
        // The flag keeps the slide from being restarted on every idle event while the view is
        // already shown.
        if (!isHideingBottomFloat) {
            return;
        }
        isHideingBottomFloat = false;
        bottomFloatView.animate().translationY(0).setDuration(animdur);
    }

    /**
     * True while the bottom view is slid out or sliding out; showBottomView and hideBottomView
     * each act only when it is in the opposite state.
     */
    boolean isHideingBottomFloat = false;
    private static final int MSG_DELAY_SHOW_BOTTOMFLOAT = 0;
    private MyHandler mHandler = new MyHandler(this);

    private void hideBottomView(boolean isdelay) {
        if (bottomFloatView == null) {
            return;
        }
        // A delayed hide restarts the timer: any pending show is removed and a new one is posted
        // 500 ms later, so the view returns 500 ms after the last such call.
        if (isdelay) {//重置计时
            mHandler.removeMessages(MSG_DELAY_SHOW_BOTTOMFLOAT);
            mHandler.sendEmptyMessageDelayed(MSG_DELAY_SHOW_BOTTOMFLOAT, animdur * 2);
        }

        if (isHideingBottomFloat) {
            return;
        }
        isHideingBottomFloat = true;
        // Moving down by twice the view's own height takes it fully off the bottom edge.
        bottomFloatView.animate().translationY(bottomFloatView.getHeight() * 2).setDuration(animdur);
    }

    private class MyHandler extends Handler {
        /**
         * The fragment is held weakly, and messages arriving after it has been collected are
         * dropped.
         */
        private WeakReference<BeFriendFragment> mActivity;

        public MyHandler(BeFriendFragment a) {
            mActivity = new WeakReference<>(a);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mActivity == null) {
                return;
            }
            BeFriendFragment activity = mActivity.get();
            if (activity == null) {
                return;
            }


            switch (msg.what) {
                case MSG_DELAY_SHOW_BOTTOMFLOAT:
                    showBottomView();
                    break;

            }
        }
    }

    /**
     * The greeting dialog is created once and then reused. Its activity is bound again before
     * every show.
     */
    private void showDaZhaoHuTip() {
        if (daZhaoHuTip == null) {
            daZhaoHuTip = new DaZhaoHuTip(getActivity());
        }

        daZhaoHuTip.setActivity((BaseActivity) getActivity());
        daZhaoHuTip.setConfirm();
        daZhaoHuTip.show();
    }
}
