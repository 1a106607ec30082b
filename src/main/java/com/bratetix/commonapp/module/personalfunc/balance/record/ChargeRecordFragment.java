/*
 * Shows the user's charge records as a paged list, 15 per page, loaded from the usercharge
 * endpoint and parsed with Gson. Pulling the header reloads page 0, and pulling the footer loads
 * the page after the rows already held. Each HTTP result updates mUsers and the footer flag, then
 * posts the shared listData. onListDataChange handles that post on the main thread: it ends the
 * pull animations and refreshes the adapter. mUsers is also the adapter's data, and when it is
 * empty a single null entry stands in so the adapter draws one full-size empty row.
 */
package com.bratetix.commonapp.module.personalfunc.balance.record;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.balance.ChargeRecordItem;
import com.bratetix.commonapp.pojo.balance.ChargeRecordResponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.pulllayout.PullLayout;
import lib.recyclerview.LinearLayoutManager;
import lib.util.DateUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChargeRecordFragment extends BaseFragment {

    private PullLayout pullView;
    private MyRecyclerView rv_users;
    private UserAdapter mUserAdapter;
    private ArrayList<ChargeRecordItem> mUsers;
    private static final int MODE_REFRESH = 0;
    private static final int MODE_LOADMORE = 1;
    /**
     * REFRESH replaces the list with the next response, while LOADMORE appends to it. It is set
     * before each request and read in its callback.
     */
    private int currentMode = MODE_REFRESH;
    /**
     * Zero-based page index sent as "page"; pageNum is the page size sent as "num".
     */
    private int pageNo = 0;
    private int pageNum = 15;
    /**
     * One shared instance serves as the event. onListDataChange reads mUsers, not the event's
     * fields.
     */
    private ChargeListData listData = new ChargeListData();
    /**
     * Decides the layout for every row: true gives record rows, false gives the single empty
     * placeholder.
     */
    private boolean haveListData = true;
    private String balanceName;
    private String gamebiName;
    private String successTxt;
    private String failTxt;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_chargerecord);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        balanceName = TxtCache.getCache(getActivity().getApplication()).balance_name;
        gamebiName = getResources().getString(R.string.default_gamebi_name);

        successTxt = getResources().getString(R.string.charge_record_success);
        failTxt = getResources().getString(R.string.charge_record_failure);

        pullView.setDelayDist(150.0F);
        // The first page is requested as soon as the fragment is created, not when it first
        // becomes visible.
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
                pageNo = 0;
                currentMode = MODE_REFRESH;
                getUserList();
            }

            @Override
            public void onFooting(PullLayout pullToRefreshLayout) {
                // The footer is enabled only when the row count is a non-zero multiple of 15, so
                // this division is exact. For example, 30 rows give page 2, the third page.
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
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(pageNo));
        params.add("num", String.valueOf(pageNum));
        // The callback does not touch the views directly. It posts listData, and
        // onListDataChange does the UI work on the main thread.
        HttpUtils.getInstance(getActivity().getApplication()).get(NetConfig.HOST + "v5/usercharge?", params, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String responseInfo) {
                try {
                    ChargeRecordResponse response = new Gson().fromJson(responseInfo, ChargeRecordResponse.class);
                    // A non-200 code or a parse exception leaves mUsers untouched. The footer flag
                    // and the event below still run, so the pull animations always end.
                    if (response.getApi_code().equals("200")) {
                        ArrayList<ChargeRecordItem> data = response.data;
                        // The list is cleared only once a 200 response arrives, so a failed
                        // refresh keeps the old rows.
                        if (currentMode != MODE_LOADMORE) {
                            mUsers.clear();
                        }
                        if (data != null && data.size() != 0) {
                            mUsers.addAll(data);
                        }
                    }
                } catch (Exception e) {
                }
                // A full last page suggests more may follow: 30 rows enable the footer, while 22
                // rows, or the single empty placeholder, disable it.
                if (mUsers.size() % pageNum == 0 && mUsers.size() != 0) {
                    pullView.setCanPullFoot(true);
                } else {
                    pullView.setCanPullFoot(false);
                }
                EventBus.getDefault().post(listData);
            }

            @Override
            public void onException(CallMessage call, Throwable e) {
                // The same rule applies on network failure, so the list stays as it was and the
                // spinners are stopped.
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
    public void onListDataChange(ChargeListData data) {
        pullView.headFinish();
        pullView.footFinish();
        dismissProgress();
        // The placeholder must come out first, or it would be counted as a real row.
        mUsers.remove(null);
        if (mUsers != null && mUsers.size() != 0) {
            haveListData = true;
        } else {
            haveListData = false;
            // Gives the adapter exactly one row to use for the empty view.
            mUsers.add(null);
        }
        mUserAdapter.notifyDataSetChanged();
    }

    private class UserAdapter extends BaseAdapter<Holder, ChargeRecordItem> {

        public UserAdapter(Context context, ArrayList<ChargeRecordItem> datas) {
            super(context, datas);
        }

        /**
         * Every row shares one type for the whole list, decided by haveListData rather than by
         * position.
         */
        @Override
        public int getItemViewType(int position) {
            if (haveListData) {
                return 0;
            }
            return 1;
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            if (haveListData) {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_charge_record, parent, false);
            }
            return LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_empty, parent, false);
        }

        @Override
        protected Holder createViewHolder(ViewGroup parent, View view, int viewType) {
            return new Holder(view);
        }

        @Override
        protected void afterBindViewHolder(Holder holder, int position) {
            if (haveListData) {
                ChargeRecordItem item = getItem(position);
                if (item != null) {
                    if (item.status == 1) {//充值成功
                        holder.tv_status.setText(successTxt);
                    } else {
                        holder.tv_status.setText(failTxt);
                    }

                    // created_at is read as a numeric string of seconds and multiplied by 1000 to
                    // get the milliseconds DateUtil expects.
                    holder.tv_time.setText(DateUtil.formatDate(Long.parseLong(item.created_at) * 1000, "yyyy-MM-dd HH:mm:ss"));
                    holder.tv_rmb.setText(item.amount);
                    holder.tv_shell.setText(item.balanceadd);

                    // Without money_name, the unit falls back to the game-coin name for game money
                    // and the cached balance name otherwise.
                    if (StringUtil.isEmptyOrNull(item.money_name)) {//兼容没有money_name的情况
                        if (item.isGameMoney()) {
                            holder.tv_unit.setText(gamebiName);
                        } else {
                            holder.tv_unit.setText(balanceName);
                        }
                    } else {
                        holder.tv_unit.setText(item.money_name);
                    }
                }
            } else {
                // Stretches the empty row to the RecyclerView's size so the placeholder fills the
                // list area.
                holder.itemView.getLayoutParams().height = rv_users.getHeight();
                holder.itemView.getLayoutParams().width = rv_users.getWidth();
            }
        }
    }

    /**
     * The empty layout is also wrapped in this holder, and its text fields are read only while
     * haveListData is true.
     */
    private class Holder extends RecyclerView.ViewHolder {
        public TextView tv_time, tv_status, tv_unit, tv_shell, tv_rmb;

        public Holder(View itemView) {
            super(itemView);
            tv_rmb = (TextView) itemView.findViewById(R.id.tv_rmb);
            tv_shell = (TextView) itemView.findViewById(R.id.tv_shell);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_unit = (TextView) itemView.findViewById(R.id.tv_unit);
        }
    }


}
