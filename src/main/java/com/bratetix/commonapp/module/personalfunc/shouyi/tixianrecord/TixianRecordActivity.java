/*
 * Shows the user's withdrawal records as a paged list with pull-to-refresh and pull-to-load-more.
 * The first load and each pull set pageNo and currentMode, then queryDynamic fetches one page of
 * pageNum rows and merges it into mDynamics: a refresh replaces the list and a load-more appends
 * to it. On success or failure the callback decides whether another page may be pulled and posts
 * the shared TiXianListData event. onDynamicsChange receives that event on the main thread, ends
 * the pull animations and refreshes the adapter. An empty result is shown as one null placeholder
 * row, and hasDynamic tells the adapter to inflate the empty layout.
 */
package com.bratetix.commonapp.module.personalfunc.shouyi.tixianrecord;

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
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.shouyi.WithDrawRecordItem;
import com.bratetix.commonapp.pojo.shouyi.WithDrawRecordResponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.pulllayout.PullLayout;
import lib.recyclerview.LinearLayoutManager;
import lib.util.DateUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TixianRecordActivity extends BaseTitleActivity {

    private ImageView iv_back;
    private PullLayout pullView;
    private MyRecyclerView rv_dynamic;
    /**
     * Status labels are read once from resources in afterOnCreate and reused for every bound row.
     */
    private String txsuccess;
    private String txing;
    private String txfail;

    private DynamicAdapter mDynamicAdapter;
    /**
     * Backing list shared with the adapter. It is changed in place and never replaced, so the
     * adapter sees every change. When there is no data it holds a single null placeholder.
     */
    private ArrayList<WithDrawRecordItem> mDynamics;
    /**
     * Page index sent as "page", starting at 0. pageNum is sent as "num" and is also the size used
     * to decide whether more pages may exist.
     */
    private int pageNo = 0; // 从第X页开始获取
    private int pageNum = 15; // 每页获取X条


    private static final int MODE_REFRESH = 0;
    private static final int MODE_LOADMORE = 1;

    /**
     * The HTTP callback reads this field rather than receiving it, so it must be set before
     * queryDynamic is called. LOADMORE keeps existing rows; any other mode clears them.
     */
    private int currentMode = MODE_REFRESH;
    /**
     * One event instance is reused for every post. It carries no data and only signals that
     * mDynamics changed.
     */
    private TiXianListData dynamicListData = new TiXianListData();
    /**
     * True when mDynamics holds real rows. The adapter uses it for every position to pick the
     * record layout or the empty layout.
     */
    private boolean hasDynamic = false;


    /**
     * A caller-supplied intent keeps its extras and is only retargeted to this activity. A null
     * intent is replaced with a fresh one.
     */
    public static void startFrom(Context context, Intent intent) {
        if (intent == null) {
            intent = new Intent(context, TixianRecordActivity.class);
        } else {
            intent.setClass(context, TixianRecordActivity.class);
        }
        context.startActivity(intent);
    }


    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tixianrecord);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registering before super.onCreate puts the subscriber in place before any work that
        // super.onCreate triggers, so a post from the first query reaches it.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        txsuccess = getResources().getString(R.string.tixian_record_item_success);
        txing = getResources().getString(R.string.tixian_record_item_ing);
        txfail = getResources().getString(R.string.tixian_record_item_failure);
        // The list and adapter must exist before the first query, because both HTTP callbacks read
        // mDynamics.
        initDynamicList();
        queryDynamic();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        pullView = (PullLayout) findViewById(R.id.pullView);
        rv_dynamic = (MyRecyclerView) findViewById(R.id.rv_dynamic);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        pullView.setPullListener(new PullLayout.PullListener() {
            @Override
            public void onHeading(PullLayout pullToRefreshLayout) {
                pageNo = 0;
                currentMode = MODE_REFRESH;
                queryDynamic();
            }

            @Override
            public void onFooting(PullLayout pullToRefreshLayout) {
                // The next page index comes from the rows already held. With 30 rows and pageNum
                // 15 this requests page 2. A partial count such as 22 gives setCanPullFoot(false)
                // in the callbacks.
                pageNo = mDynamics.size() / pageNum;
                currentMode = MODE_LOADMORE;
                queryDynamic();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initDynamicList() {
        mDynamics = new ArrayList<>();
        mDynamicAdapter = new DynamicAdapter(this, mDynamics);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_dynamic.setLayoutManager(layoutManager);
        rv_dynamic.setAdapter(mDynamicAdapter);
    }


    /**
     * 获取提现记录
     */
    private void queryDynamic() {
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("page", String.valueOf(pageNo));
        param.add("num", String.valueOf(pageNum));
        HttpUtils.getInstance(getApplication()).get(NetConfig.HOST + "v5/withdraw/list?", param, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                // A failure leaves mDynamics untouched. Footing stays enabled only for a non-zero
                // multiple of pageNum, such as 15 or 30, and is turned off for 0 or 22.
                if ((mDynamics.size() % pageNum == 0) && mDynamics.size() != 0) {
                    pullView.setCanPullFoot(true);
                } else {
                    pullView.setCanPullFoot(false);
                }
                // The event is posted even on failure, so the subscriber still stops the pull
                // animations and the progress indicator.
                EventBus.getDefault().post(dynamicListData);
            }

            @Override
            public void onHttpSuccess(CallMessage call, String string) {
                try {
                    WithDrawRecordResponse listResponse = new Gson().fromJson(string, WithDrawRecordResponse.class);
                    // A non-200 api_code, or a parse exception caught below, leaves the list as it
                    // was, so old rows stay visible.
                    if (listResponse.getApi_code().equals("200")) {
                        ArrayList<WithDrawRecordItem> items = listResponse.data;
                        // Clearing only after a 200 response keeps the old rows on error. It also
                        // removes a leftover null placeholder before the real rows are added.
                        if (currentMode != MODE_LOADMORE) {
                            mDynamics.clear();
                        }
                        if ((items != null) && (items.size() != 0)) {
                            mDynamics.addAll(items);
                        }
                    }
                } catch (Exception e) {

                }
                // Same rule as in onException: a full last page may be followed by more. So 15
                // rows allow another pull and 14 do not.
                if ((mDynamics.size() % pageNum == 0) && mDynamics.size() != 0) {
                    pullView.setCanPullFoot(true);
                } else {
                    pullView.setCanPullFoot(false);
                }
                EventBus.getDefault().post(dynamicListData);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicsChange(TiXianListData event) {
        // Both finish calls run whichever pull started the request, ending its animation.
        pullView.headFinish();
        pullView.footFinish();
        dismissProgress();
        if (mDynamics != null) {
            // remove(Object) drops the first null, which is the placeholder from an earlier empty
            // result, so it is not counted or shown beside real rows.
            mDynamics.remove(null);
        }
        if (mDynamics == null || mDynamics.size() == 0) {
            hasDynamic = false;
            // A single null row gives the adapter one item to render as the empty view.
            mDynamics.add(null);
        } else {
            hasDynamic = true;
        }
        mDynamicAdapter.notifyDataSetChanged();
    }


    private class DynamicHolder extends RecyclerView.ViewHolder {
        public TextView tv_shell;
        public TextView tv_status;
        public TextView tv_time;


        public DynamicHolder(View itemView) {
            super(itemView);
            tv_shell = itemView.findViewById(R.id.tv_shell);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }

    private class DynamicAdapter extends BaseAdapter<DynamicHolder, WithDrawRecordItem> {

        public DynamicAdapter(Context context, ArrayList<WithDrawRecordItem> list) {
            super(context, list);
        }

        @Override
        public int getItemViewType(int position) {
            // The view type follows hasDynamic for every position rather than the item at that
            // position, so the list is either all records or one empty row.
            if (hasDynamic) {
                return 0;
            } else {
                return 1;
            }
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            // The layout is chosen by hasDynamic, not by viewType. Both agree because
            // getItemViewType reads the same flag.
            if (hasDynamic) {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_withdraw_record, parent, false);
            } else {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_empty, parent, false);

            }
        }

        @Override
        protected DynamicHolder createViewHolder(ViewGroup parent, View view, int viewType) {
            return new DynamicHolder(view);
        }

        @Override
        protected void afterBindViewHolder(DynamicHolder holder, int position) {
            if (hasDynamic) {
                WithDrawRecordItem item = getItem(position);
                if (item != null) {
                    // status 1 shows success, 0 shows in progress, and any other value shows
                    // failure.
                    if (item.status == 1) {
                        holder.tv_status.setText(txsuccess);
                    } else if (item.status == 0) {
                        holder.tv_status.setText(txing);
                    } else {
                        holder.tv_status.setText(txfail);
                    }
                    // created_at is a string of seconds. It is parsed and scaled to milliseconds
                    // before formatting; for example, "60" becomes 60000.
                    holder.tv_time.setText(DateUtil.formatDate(Long.parseLong(item.created_at) * 1000, "yyyy-MM-dd HH:mm:ss"));
                    holder.tv_shell.setText(item.amount);
                }
            } else {
                // The empty row is sized to the RecyclerView's current size, so the empty layout
                // fills the whole list area.
                holder.itemView.getLayoutParams().height = rv_dynamic.getHeight();
                holder.itemView.getLayoutParams().width = rv_dynamic.getWidth();
            }
        }
    }
}
