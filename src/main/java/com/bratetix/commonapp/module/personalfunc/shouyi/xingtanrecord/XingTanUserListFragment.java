/*
 * Shows a paged list of users from the "v5/my/shows" endpoint in a pull-to-refresh list, and
 * tapping a row opens that user's info screen. Pulling sets pageNo and currentMode, then
 * getUserList requests a page and replaces or appends the results in mUsers. After every response
 * or failure it posts listData on EventBus, and onListDataChange, running on the main thread,
 * finishes the pull animations and refreshes the adapter. haveListData, set there, decides whether
 * the adapter draws user rows or one full-size empty placeholder. Click listeners are cached per
 * user id and dropped on refresh and on destroy.
 */
package com.bratetix.commonapp.module.personalfunc.shouyi.xingtanrecord;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.shouyi.TuiGuangUser;
import com.bratetix.commonapp.pojo.shouyi.TuiGuangUserListResponse;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.pulllayout.PullLayout;
import lib.recyclerview.LinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XingTanUserListFragment extends BaseFragment {
    /**
     * Zero-based page index sent as "page". Refresh resets it to 0, and load-more recomputes it
     * from the number of loaded users.
     */
    private int pageNo = 0;
    /**
     * Page size sent as "num". It is also the divisor that decides whether another page may exist.
     */
    private int pageNum = 15;
    private PullLayout pullView;
    private MyRecyclerView rv_users;
    private ArrayList<TuiGuangUser> mUsers;
    private UserAdapter mUserAdapter;
    /**
     * Keyed by userid, so binding the same user again reuses one listener instead of allocating a
     * new one each time.
     */
    private HashMap<String, ItemClickListener> mUserInfoListeners;
    private static final int MODE_REFRESH = 0;
    private static final int MODE_LOADMORE = 1;
    /**
     * Read in the success callback: anything other than MODE_LOADMORE clears mUsers before adding
     * the new page.
     */
    private int currentMode = MODE_REFRESH;
    /**
     * The same instance is posted after every request. onListDataChange ignores its contents; only
     * its type routes the event there.
     */
    private XingTanUserListData listData = new XingTanUserListData();
    /**
     * False while the list is empty. The adapter then uses the empty layout for the single null
     * placeholder item.
     */
    private boolean haveListData = true;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_xingtanuserlist);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Stays registered until onDestroy, so onListDataChange receives the events posted by
        // getUserList's callbacks.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        pullView.setDelayDist(150);
    }

    @Override
    public void afterOnCreateAndFirstVisible() {
        super.afterOnCreateAndFirstVisible();
        // initList must come before the first request, because the callbacks and onListDataChange
        // use mUsers and mUserAdapter.
        initList();
        getUserList();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        pullView = findViewById(R.id.pullView);
        rv_users = findViewById(R.id.rv_users);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        pullView.setPullListener(new PullLayout.PullListener() {
            @Override
            public void onHeading(PullLayout pullToRefreshLayout) {
                // A refresh restarts at page 0 in MODE_REFRESH, so the success callback clears the
                // old list.
                pageNo = 0;
                currentMode = MODE_REFRESH;
                getUserList();
            }

            @Override
            public void onFooting(PullLayout pullToRefreshLayout) {
                // The next page comes from the loaded count: 30 users with pageNum 15 gives pageNo
                // 2. The footer is only enabled when the count is a non-zero multiple of pageNum,
                // so this division is exact.
                pageNo = mUsers.size() / pageNum;
                currentMode = MODE_LOADMORE;
                getUserList();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases the cached listeners and the TuiGuangUser objects they hold before
        // unregistering.
        clearItemListener();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initList() {
        mUsers = new ArrayList<>();
        mUserAdapter = new UserAdapter(getActivity(), mUsers);
        rv_users.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_users.setAdapter(mUserAdapter);
    }

    private void getUserList() {
        UserCache userCache = UserCache.getInstance().getCache();
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(pageNo));
        params.add("num", String.valueOf(pageNum));
        params.add("userid", userCache.userid);

        // The callback only changes mUsers and the footer state. View refresh is left to the
        // posted event, which EventBus delivers on the main thread.
        HttpUtils.getInstance(getActivity().getApplication()).get(NetConfig.HOST + "v5/my/shows?", params, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String json) {
                try {
                    TuiGuangUserListResponse response = new Gson().fromJson(json, TuiGuangUserListResponse.class);
                    // Only api_code "200" changes the list. Other codes and parse exceptions leave
                    // mUsers untouched, but the footer check and event post below still run.
                    if (response.getApi_code().equals("200")) {
                        ArrayList<TuiGuangUser> users = response.data;
                        // A refresh also drops cached listeners, so a user id cannot keep a
                        // listener bound to an older TuiGuangUser.
                        if (currentMode != MODE_LOADMORE) {
                            mUsers.clear();
                            clearItemListener();
                        }
                        if (users != null && users.size() != 0) {
                            mUsers.addAll(users);
                        }
                    }
                } catch (Exception e) {
                }
                // Load-more is allowed only when the count is a non-zero multiple of pageNum. For
                // example, 30 enables it, while 22 (the last page was short) and 0 disable it.
                if (mUsers.size() % pageNum == 0 && mUsers.size() != 0) {
                    pullView.setCanPullFoot(true);
                } else {
                    pullView.setCanPullFoot(false);
                }
                EventBus.getDefault().post(listData);
            }

            @Override
            public void onException(CallMessage call, Throwable e) {
                // On a network failure the list is unchanged. The same footer rule and event still
                // finish the pull indicators and dismiss the progress view.
                if (mUsers.size() % pageNum == 0 && mUsers.size() != 0) {
                    pullView.setCanPullFoot(true);
                } else {
                    pullView.setCanPullFoot(false);
                }
                EventBus.getDefault().post(listData);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListDataChange(XingTanUserListData data) {
        // Both indicators are finished because the event does not say whether a refresh or a
        // load-more triggered it.
        pullView.headFinish();
        pullView.footFinish();
        dismissProgress();
        // Removes the null placeholder left by an earlier empty result, so it is not counted as a
        // user. At most one is ever present.
        mUsers.remove(null);
        if (mUsers != null && mUsers.size() != 0) {
            // With no users, one null item is added so the adapter has a single row to draw the
            // empty view.
            haveListData = true;
        } else {
            haveListData = false;
            // placeholder item that shows the empty view
            mUsers.add(null);
        }
        mUserAdapter.notifyDataSetChanged();
    }

    private class UserAdapter extends BaseAdapter<Holder, TuiGuangUser> {


        public UserAdapter(Context context, ArrayList<TuiGuangUser> list) {
            super(context, list);
        }

        @Override
        public int getItemViewType(int position) {
            // The view type comes from the fragment-wide flag rather than from the item, so all
            // rows share one type at any moment.
            if (haveListData) {
                return 0;
            } else {
                return 1;
            }
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            if (haveListData) {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_tuiguang_user, parent, false);
            } else {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_empty, parent, false);
            }
        }

        @Override
        protected Holder createViewHolder(ViewGroup parent, View view, int viewType) {
            return new Holder(view);
        }

        @Override
        protected void afterBindViewHolder(Holder holder, int position) {
            if (haveListData) {
                TuiGuangUser user = getItem(position);
                // Skips the null placeholder.
                if (user != null) {
                    holder.tv_nick.setText(user.nickname);
                    holder.tv_long.setText(user.kaibo_time);
                    holder.tv_num.setText(user.qixia_shows);
                    holder.tv_time.setText(user.regtime);
                    holder.tv_usernumber.setText(user.usernumber);
                    holder.itemView.setOnClickListener(addItemListener(user.userid, user));
                }
            } else {
                // Sizes the empty view to the list's current dimensions so it fills the whole list
                // area.
                holder.itemView.getLayoutParams().height = rv_users.getHeight();
                holder.itemView.getLayoutParams().width = rv_users.getWidth();
            }
        }
    }

    /**
     * Serves both layouts; its text views are only used on the user-row branch.
     */
    private class Holder extends RecyclerView.ViewHolder {

        public TextView tv_num;
        public TextView tv_nick;
        public TextView tv_long;
        public TextView tv_usernumber;
        public TextView tv_time;

        public Holder(View itemView) {
            super(itemView);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_nick = itemView.findViewById(R.id.tv_nick);
            tv_long = itemView.findViewById(R.id.tv_long);
            tv_usernumber = itemView.findViewById(R.id.tv_usernumber);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * Lazily creates the map and returns any existing listener for userid. The first TuiGuangUser
     * seen for an id stays bound until clearItemListener runs.
     */
    private ItemClickListener addItemListener(String userid, TuiGuangUser mUser) {
        if (mUserInfoListeners == null) {
            mUserInfoListeners = new HashMap<>();
        }
        ItemClickListener listener = mUserInfoListeners.get(userid);
        if (listener == null) {
            listener = new ItemClickListener(mUser);
            mUserInfoListeners.put(userid, listener);
        }
        return listener;
    }

    private void clearItemListener() {
        if (mUserInfoListeners != null) {
            mUserInfoListeners.clear();
        }

    }

    /**
     * Opens the "USERINFOACTIVITY" route with the clicked user's id in the "USERID" extra.
     */
    private class ItemClickListener implements View.OnClickListener {

        private TuiGuangUser mItem;

        public ItemClickListener(TuiGuangUser item) {
            mItem = item;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent();
            intent.putExtra("USERID", mItem.userid);
            RouterManager.getActivityRouter("USERINFOACTIVITY").startActivity(getActivity(), intent);
        }
    }
}
