/*
 * Shows a paged list of sent-gift records, using the same flow as the receive list: getUserList
 * fetches a page, updates mUsers, and posts listData, which onListDataChange handles on the main
 * thread. A refresh response also carries bullet_count, which is kept in bulletNum and shown in
 * tv_flymsg. Every row's avatar is the cached current user, while the nickname and the click
 * target belong to the receiver. The haveListData flag, recomputed on each event, switches the
 * whole adapter between record rows and a single empty-state row backed by a null entry.
 */
package com.bratetix.commonapp.module.personalfunc.balance.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.record.SendDetail;
import com.bratetix.commonapp.pojo.record.SendGiftRecordResponse;
import com.bratetix.commonapp.pojo.record.SendRecordItem;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.pulllayout.PullLayout;
import lib.recyclerview.LinearLayoutManager;
import lib.util.DateUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SendListFragment extends BaseFragment {
    /**
     * A snapshot read once in afterOnCreate; every row's avatar, noble level and VIP badge are
     * taken from it.
     */
    private UserCache mUserInfo;
    private static final int MODE_REFRESH = 0;
    private static final int MODE_LOADMORE = 1;

    private PullLayout pullView;
    private MyRecyclerView rv_users;
    private TextView tv_flymsg;

    private ArrayList<SendRecordItem> mUsers;
    private UserAdapter mUserAdapter;
    private int currentMode = MODE_REFRESH;
    private int pageNo = 0;
    private int pageNum = 15;
    private HashMap<String, ItemClickListener> mUserInfoListeners;
    /**
     * One reused event object; only its type routes the post to onListDataChange.
     */
    private SendListData listData = new SendListData();

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_sendrecord);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Read before initData so that it is already set when the first rows are bound.
        mUserInfo = UserCache.getInstance().getCache();
        // The RecyclerView is the view whose scroll position the pull layout checks.
        pullView.setPullableView(rv_users);
        pullView.setDelayDist(150);
        initData();
    }

    @Override
    public void afterOnCreateAndFirstVisible() {
        super.afterOnCreateAndFirstVisible();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        pullView = (PullLayout) findViewById(R.id.pullView);
        rv_users = (MyRecyclerView) findViewById(R.id.rv_users);
        tv_flymsg = (TextView) findViewById(R.id.tv_flymsg);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        pullView.setPullListener(new PullLayout.PullListener() {
            @Override
            public void onHeading(PullLayout pullToRefreshLayout) {
                // A refresh restarts from page 0 and, on success, replaces both the rows and
                // bulletNum.
                pageNo = 0;
                currentMode = MODE_REFRESH;
                getUserList();
            }

            @Override
            public void onFooting(PullLayout pullToRefreshLayout) {
                // The exact division holds because the footer only opens on whole pages, e.g. 45
                // items / 15 gives page 3.
                pageNo = mUsers.size() / pageNum;
                currentMode = MODE_LOADMORE;
                getUserList();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onDestroy() {
        clearItemListener();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initData() {
        initList();
        getUserList();
    }

    private void initList() {
        mUsers = new ArrayList<>();
        mUserAdapter = new UserAdapter(getActivity(), mUsers);
        rv_users.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_users.setAdapter(mUserAdapter);
    }

    /**
     * Set only from successful refresh or first-page responses; load more and failures keep the
     * previous value.
     */
    private String bulletNum;

    private void getUserList() {
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("page", String.valueOf(pageNo));
        param.add("num", String.valueOf(pageNum));
        HttpUtils.getInstance(getActivity().getApplication()).get(NetConfig.HOST + "v5/user/gift/send/list?", param, new HttpListener() {

            @Override
            public void onException(CallMessage call, Throwable e) {
                // On failure the list is unchanged and this page-size rule is simply applied
                // again.
                if (mUsers.size() % pageNum == 0 && mUsers.size() != 0) {
                    pullView.setCanPullFoot(true);
                } else {
                    pullView.setCanPullFoot(false);
                }
                // Posted even on failure so that the pull animations still end.
                EventBus.getDefault().post(listData);
            }

            @Override
            public void onHttpSuccess(CallMessage call, String result) {
                try {
                    SendGiftRecordResponse response = new Gson().fromJson(result, SendGiftRecordResponse.class);
                    if (response.getApi_code().equals("200")) {
                        ArrayList<SendRecordItem> users = response.items;
                        if (currentMode != MODE_LOADMORE) {
                            // Taken only from refresh responses, so paging does not change the
                            // count shown.
                            bulletNum = response.bullet_count;
                            mUsers.clear();
                            clearItemListener();
                        }
                        if (users != null && users.size() != 0) {
                            mUsers.addAll(users);
                        }
                    }
                } catch (Exception e) {
                }
                // Whole pages keep load more open: 15 rows allow it, while 7 or 0 rows close it.
                if (mUsers.size() % pageNum == 0 && mUsers.size() != 0) {
                    pullView.setCanPullFoot(true);
                } else {
                    pullView.setCanPullFoot(false);
                }

                EventBus.getDefault().post(listData);
            }
        });
    }

    /**
     * Defaults to true and is recomputed in onListDataChange; the adapter chooses types and
     * layouts from this flag, not from row content.
     */
    private boolean haveListData = true;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListDataChange(SendListData event) {
        pullView.headFinish();
        pullView.footFinish();
        dismissProgress();
        // A null or empty count is shown as "0".
        if (TextUtils.isEmpty(bulletNum)) {
            tv_flymsg.setText("0");
        } else {
            tv_flymsg.setText(bulletNum);
        }

        // a null item makes the adapter show the empty view
        mUsers.remove((SendRecordItem) null);
        // Without the removal above, an earlier placeholder would survive a failed refresh of an
        // empty list: the size would be 1, haveListData would become true, and the null would be
        // bound as a record.
        if (mUsers == null || mUsers.size() == 0) {
            haveListData = false;
            mUsers.add(null);
        } else {
            haveListData = true;
        }
        // The placeholder and the flag are updated before the redraw, so the adapter sees both
        // together.
        mUserAdapter.notifyDataSetChanged();

    }

    /**
     * Returns one listener per user id, created on first use; with repeated ids, the User passed
     * first is kept.
     */
    private ItemClickListener addItemListener(String userid, User item) {
        if (mUserInfoListeners == null) {
            mUserInfoListeners = new HashMap<>();
        }
        ItemClickListener listener = mUserInfoListeners.get(userid);
        if (listener == null) {
            listener = new ItemClickListener(item);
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
     * Opens the routed user info screen with the stored user's id as the "USERID" extra.
     */
    private class ItemClickListener implements View.OnClickListener {

        private User mItem;

        public ItemClickListener(User item) {
            mItem = item;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.putExtra("USERID", mItem.id);
            RouterManager.getActivityRouter("USERINFOACTIVITY").startActivity(getActivity(), intent);
        }
    }


    /**
     * Unlike the receive list, the bind code does not check these fields for null, so the record
     * layout must contain each of these ids.
     */
    private class Holder extends RecyclerView.ViewHolder {
        public AvatarView avatarView;
        public TextView tv_time;
        public TextView tv_count;
        public TextView tv_who;
        public TextView tv_what;
        public ImageView iv_what;


        public Holder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.avatarView);
            tv_who = itemView.findViewById(R.id.tv_who);
            tv_count = itemView.findViewById(R.id.tv_count);
            tv_what = itemView.findViewById(R.id.tv_what);
            tv_time = itemView.findViewById(R.id.tv_time);
            iv_what = itemView.findViewById(R.id.iv_what);

        }
    }


    private class UserAdapter extends BaseAdapter<Holder, SendRecordItem> {


        public UserAdapter(Context context, ArrayList<SendRecordItem> datas) {
            super(context, datas);
        }

        @Override
        public int getItemViewType(int position) {
            // Every position gets the same type, so when the flag is false the single null row
            // gets the empty layout.
            if (haveListData) {
                return 0;
            } else {
                return 1;
            }
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            // Reads the flag directly; the result matches viewType because getItemViewType derives
            // its value from the same flag.
            if (haveListData) {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_sendrecord, parent, false);
            } else {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_empty, parent, false);
            }
        }

        @Override
        protected Holder createViewHolder(ViewGroup parent, View itemView, int viewType) {
            return new Holder(itemView);
        }


        @Override
        protected void afterBindViewHolder(Holder holder, int position) {
            if (haveListData) {
                // A null entry has no data, so it binds nothing and keeps the layout it was given.
                SendRecordItem item = getItem(position);
                if (item != null) {
                    User who = item.receiver;
                    // created_at is in epoch seconds; multiplying by 1000 gives milliseconds, e.g.
                    // "90" becomes 90000.
                    holder.tv_time.setText(DateUtil.formatDate(Long.parseLong(item.created_at) * 1000, "yyyy-MM-dd HH:mm:ss"));

                    SendDetail detail = item.item;
                    ImageUtil.showUrl(getContext(), holder.iv_what, NetConfig.getImageUrl(detail.icon));
                    // The avatar and its badges come from the current user's cache, while the
                    // nickname and click target come from the receiver.
                    holder.avatarView.setAvatarUrl(NetConfig.getAvatar(mUserInfo.userid, mUserInfo.update_avatar_time));
                    holder.avatarView.setGuiZuLevel(mUserInfo.guizhu);
                    holder.avatarView.setVip(mUserInfo.vip_util, mUserInfo.viplevel);
                    holder.tv_what.setText(detail.name);
                    holder.tv_who.setText(who.nickname);

                    // The listener is keyed by the receiver's id, so rows for the same receiver
                    // share one listener.
                    holder.itemView.setOnClickListener(addItemListener(who.id, who));
                }
            } else {
                // The empty row takes the RecyclerView's current size so that the empty view fills
                // the list area.
                holder.itemView.getLayoutParams().height = rv_users.getHeight();
                holder.itemView.getLayoutParams().width = rv_users.getWidth();

            }
        }

    }
}
