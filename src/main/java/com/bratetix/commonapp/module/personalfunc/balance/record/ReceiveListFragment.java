/*
 * Shows a paged list of received-gift records, loaded from the server's receive list endpoint
 * inside a PullLayout. getUserList requests one page, using page and num, and parses the JSON. It
 * then replaces or appends to mUsers according to currentMode, which the pull listener sets before
 * each request. Success and failure both post listData on the EventBus, and onListDataChange, run
 * on the main thread, ends the pull animations and redraws the adapter. The adapter reads the same
 * mUsers list, in which a single null entry stands for the empty-state row. Tapping a row opens
 * the sender's user info screen through a listener cached per user id.
 */
package com.bratetix.commonapp.module.personalfunc.balance.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.record.ReceiveDetail;
import com.bratetix.commonapp.pojo.record.ReceiveGiftRecordResponse;
import com.bratetix.commonapp.pojo.record.ReceiveRecordItem;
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
import lib.textview.TimeTextView;
import lib.util.DateUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReceiveListFragment extends BaseFragment {

    /**
     * The mode decides whether a successful response replaces the list (refresh) or appends to it
     * (load more).
     */
    private static final int MODE_REFRESH = 0;
    private static final int MODE_LOADMORE = 1;

    private PullLayout pullView;
    private MyRecyclerView rv_users;

    private ArrayList<ReceiveRecordItem> mUsers;
    private UserAdapter mUserAdapter;
    /**
     * Read in onHttpSuccess, so it must be set before getUserList is called; the first load keeps
     * the default refresh mode.
     */
    private int currentMode = MODE_REFRESH;
    /**
     * Zero-based page index sent as "page".
     */
    private int pageNo = 0;
    /**
     * Page size sent as "num"; it is also used to judge whether another page may exist.
     */
    private int pageNum = 15;
    /**
     * Created lazily by addItemListener; emptied on every successful refresh and in onDestroy.
     */
    private HashMap<String, ItemClickListener> mUserInfoListeners;

    /**
     * One reused event object; only its type matters, as it routes the post to onListDataChange.
     */
    private ReceiveListData listData = new ReceiveListData();

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_receiverecord);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration lasts for the fragment's lifetime and is matched by the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

        pullView.setDelayDist(150);
        // Uses views found in onFindView, so it needs them to be looked up before afterOnCreate
        // runs.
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
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        pullView.setPullListener(new PullLayout.PullListener() {
            @Override
            public void onHeading(PullLayout pullToRefreshLayout) {
                // A refresh always restarts from the first page.
                pageNo = 0;
                currentMode = MODE_REFRESH;
                getUserList();
            }

            @Override
            public void onFooting(PullLayout pullToRefreshLayout) {
                // Load more is enabled only when the list holds whole pages, so this division is
                // exact: 30 items / 15 gives page 2, the third page.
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


    private void getUserList() {
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("page", String.valueOf(pageNo));
        param.add("num", String.valueOf(pageNum));
        HttpUtils.getInstance(getActivity().getApplication()).get(NetConfig.HOST + "v5/user/gift/receive/list?", param, new HttpListener() {

            @Override
            public void onException(CallMessage call, Throwable e) {
                // Loading is kept open only after whole pages, e.g. 15 or 30 rows; 20 rows means
                // the last page was short, and 0 rows means nothing loaded. On failure the list is
                // kept unchanged.
                if (mUsers.size() % pageNum == 0 && mUsers.size() != 0) {
                    pullView.setCanPullFoot(true);
                } else {
                    pullView.setCanPullFoot(false);
                }
                // Posted even on failure so that the main-thread subscriber still ends the pull
                // animations.
                EventBus.getDefault().post(listData);
            }

            @Override
            public void onHttpSuccess(CallMessage call, String result) {
                try {
                    // A parse error or a missing api code lands in the empty catch, which leaves
                    // mUsers as it was.
                    ReceiveGiftRecordResponse response = new Gson().fromJson(result, ReceiveGiftRecordResponse.class);
                    if (response.getApi_code().equals("200")) {
                        ArrayList<ReceiveRecordItem> users = response.items;
                        // Refresh and first load clear old rows, including any null placeholder,
                        // together with their listeners; load more appends. A non-"200" reply
                        // skips this, so a failed refresh keeps the old rows.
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
    public void onListDataChange(ReceiveListData event) {
        // Both are finished because this event does not say which pull started the request.
        pullView.headFinish();
        pullView.footFinish();
        dismissProgress();
        // a null item makes the adapter show the empty view
        if (mUsers == null || mUsers.size() == 0) {
            // A failed reload of an empty list still has size 1 here, so no second null is added,
            // and the footer stays disabled because 1 is not a multiple of pageNum.
            mUsers.add(null);
        }
        mUserAdapter.notifyDataSetChanged();

    }


    /**
     * Returns one shared listener per user id and creates it on first use; when ids repeat, the
     * User passed the first time is the one kept.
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
     * Opens the routed user info screen, passing the stored user's id as the "USERID" extra.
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
     * A field stays null when the inflated layout has no view with that id, which is why
     * afterBindViewHolder checks each one.
     */
    private class Holder extends RecyclerView.ViewHolder {
        public AvatarView avatarView;
        public TextView tv_time;
        public TextView tv_count;
        public TextView tv_who;
        public TextView tv_what;
        public ImageView iv_what;
        public TextView tv_get;

        public Holder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.avatarView);
            tv_who = itemView.findViewById(R.id.tv_who);
            tv_count = itemView.findViewById(R.id.tv_count);
            tv_what = itemView.findViewById(R.id.tv_what);
            tv_time = itemView.findViewById(R.id.tv_time);
            iv_what = itemView.findViewById(R.id.iv_what);
            tv_get = itemView.findViewById(R.id.tv_get);
        }
    }


    private class UserAdapter extends BaseAdapter<Holder, ReceiveRecordItem> {


        public UserAdapter(Context context, ArrayList<ReceiveRecordItem> datas) {
            super(context, datas);
        }

        @Override
        public int getItemViewType(int position) {
            // Type 0 marks a record and type 1 the null placeholder; createItemView picks the
            // layout from this type.
            if (getItem(position) != null) {
                return 0;
            }
            return 1;
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            if (viewType == 0) {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_receiverecord, parent, false);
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
            ReceiveRecordItem item = getItem(position);
            if (item != null) {
                User who = item.consumer;
                if (holder.tv_time != null) {
                    // created_at is a string of epoch seconds: TimeTextView takes seconds, while
                    // the plain path multiplies by 1000, e.g. "60" becomes 60000 ms.
                    if (holder.tv_time instanceof TimeTextView) {
                        ((TimeTextView) holder.tv_time).setTimeS(Long.parseLong(item.created_at));
                    } else {
                        holder.tv_time.setText(DateUtil.formatDate(Long.parseLong(item.created_at) * 1000, "yyyy-MM-dd HH:mm:ss"));
                    }

                }

                ReceiveDetail detail = item.item;
                if (holder.iv_what != null) {
                    // The gift detail supplies the icon, name and exp shown in this row.
                    ImageUtil.showUrl(getContext(), holder.iv_what, NetConfig.getImageUrl(detail.icon));
                }
                if (holder.avatarView != null) {
                    // The avatar and badges come from the consumer, that is, the other user on the
                    // record.
                    holder.avatarView.setAvatarUrl(NetConfig.getAvatar(who.id, who.update_avatar_time));
                    holder.avatarView.setGuiZuLevel(who.guizhu);
                    holder.avatarView.setVip(who.vip_util, who.viplevel);
                }
                if (holder.tv_what != null) {
                    holder.tv_what.setText(detail.name);
                }
                if (holder.tv_get != null) {
                    holder.tv_get.setText(detail.exp);
                }
                if (holder.tv_who != null) {
                    holder.tv_who.setText(who.nickname);
                }
                // The listener is keyed by the consumer's id, so rows for the same user share one
                // listener.
                holder.itemView.setOnClickListener(addItemListener(who.id, who));
            } else {
                // The empty row is stretched to the RecyclerView's current size so that the empty
                // view fills the list.
                holder.itemView.getLayoutParams().height = rv_users.getHeight() ;
                holder.itemView.getLayoutParams().width = rv_users.getWidth() ;
            }
        }

    }
}
