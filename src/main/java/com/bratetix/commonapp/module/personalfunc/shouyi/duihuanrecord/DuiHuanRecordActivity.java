/*
 * Lists exchange records in pages of 15: pulling down reloads from page 0, and pulling up appends
 * the next page. Every request, whether it succeeds or fails, ends by posting one shared
 * DuiHuanListData on the EventBus. This activity subscribes to that event to stop the pull
 * indicators and refresh the adapter. The request callbacks, the subscriber and the adapter all
 * share mDynamics. When there are no records, mDynamics holds a single null entry so the adapter
 * draws one full-size empty view. Row labels come from the text cache and a string resource, read
 * before the first request.
 */
package com.bratetix.commonapp.module.personalfunc.shouyi.duihuanrecord;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.shouyi.ExchangeRecordItem;
import com.bratetix.commonapp.pojo.shouyi.ExchangeRecordResponse;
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

public class DuiHuanRecordActivity extends BaseTitleActivity {

    private ImageView iv_back;
    private MyRecyclerView rv_dynamic;
    private DynamicAdapter mDynamicAdapter;
    /**
     * Zero-based page index sent as "page". pageNum is both the request size and the divisor used
     * to find the next page.
     */
    private int pageNo = 0;
    private int pageNum = 15;
    private static final int MODE_REFRESH = 0;
    private static final int MODE_LOADMORE = 1;

    /**
     * Decides whether a successful response replaces the list or is appended to it.
     */
    private int currentMode = MODE_REFRESH;

    private PullLayout pullView;
    private ArrayList<ExchangeRecordItem> mDynamics;
    /**
     * True when real records exist. The adapter picks the record or empty layout for every row
     * from this flag.
     */
    private boolean hasDynamic = false;
    private String duihuanTxt;
    private String pointName;
    private String balanceName;

    /**
     * A supplied intent is retargeted to this class so its extras are kept, while null gets a
     * fresh intent.
     */
    public static void startFrom(Context context, Intent intent) {
        if (intent == null) {
            intent = new Intent(context, DuiHuanRecordActivity.class);
        } else {
            intent.setClass(context, DuiHuanRecordActivity.class);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onSetContentView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_duihuanrecord);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Registered before super.onCreate so the subscriber is in place before anything the base
        // onCreate runs.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // Names are read and the list is built before the first request, because row binding uses
        // the names and the callbacks use mDynamics.
        TxtCache cache = TxtCache.getCache(getApplication());
        duihuanTxt = getResources().getString(R.string.duihuan_record_item_duihuan);
        pointName = cache.point_name;
        balanceName = cache.balance_name;
        initDynamicList();
        queryDynamic();
    }


    @Override
    protected void onFindView(@Nullable Bundle savedInstanceState) {
        iv_back = findViewById(R.id.iv_back);
        pullView = findViewById(R.id.pullView);
        rv_dynamic = findViewById(R.id.rv_dynamic);
    }

    @Override
    protected void onSetListener(@Nullable Bundle savedInstanceState) {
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
                // The next page comes from the items held: 30 items at 15 per page gives page 2.
                // The footer is only pullable when the count is a nonzero multiple of 15.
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
        rv_dynamic.setLayoutManager(new LinearLayoutManager(this));
        rv_dynamic.setAdapter(mDynamicAdapter);
    }

    private void queryDynamic() {
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("page", String.valueOf(pageNo));
        param.add("num", String.valueOf(pageNum));
        HttpUtils.getInstance(getApplication()).get(NetConfig.HOST + "v5/exchange/list?", param, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                // On failure the list stays as it is, and the footer remains pullable only for a
                // nonzero multiple of 15 items.
                if (mDynamics.size() % pageNum != 0 || mDynamics.size() == 0) {
                    pullView.setCanPullFoot(false);
                } else {
                    pullView.setCanPullFoot(true);

                }
                // Posting even on failure still makes the subscriber finish both pull indicators
                // and dismiss the progress display.
                EventBus.getDefault().post(dynamicListData);
            }

            @Override
            public void onHttpSuccess(CallMessage call, String json) {
                try {
                    Gson gson = new Gson();
                    ExchangeRecordResponse listResponse = gson.fromJson(json, ExchangeRecordResponse.class);
                    // A code other than "200" leaves the list unchanged, even in refresh mode.
                    if (listResponse.getApi_code().equals("200")) {
                        ArrayList<ExchangeRecordItem> tt = listResponse.data;
                        // Refresh clears the old rows first, including any empty placeholder,
                        // while load-more appends.
                        if (currentMode != MODE_LOADMORE) {
                            mDynamics.clear();
                        }
                        if (tt != null && tt.size() != 0) {
                            mDynamics.addAll(tt);
                        }
                    }
                } catch (Exception e) {
                }

                // A short page means no more data: 15 or 30 items keep the footer pullable, while
                // 22 or 0 disable it.
                if (mDynamics.size() % pageNum != 0 || mDynamics.size() == 0) {
                    pullView.setCanPullFoot(false);
                } else {
                    pullView.setCanPullFoot(true);

                }
                EventBus.getDefault().post(dynamicListData);
            }
        });
    }

    /**
     * One event instance is reused for every post. It carries no data, because the subscriber
     * reads mDynamics directly.
     */
    private DuiHuanListData dynamicListData = new DuiHuanListData();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicsChange(DuiHuanListData event) {
        // Both indicators are finished whichever one started the request.
        pullView.headFinish();
        pullView.footFinish();
        dismissProgress();
        if (mDynamics != null) {
            // Drops the empty placeholder, if present, before counting the real records.
            mDynamics.remove(null);
        }
        if (mDynamics == null || mDynamics.size() == 0) {
            hasDynamic = false;
            // A single null entry gives the adapter exactly one row to draw as the empty view.
            mDynamics.add(null);
        } else {
            hasDynamic = true;
        }
        mDynamicAdapter.notifyDataSetChanged();
    }


    private class DynamicAdapter extends BaseAdapter<DynamicHolder, ExchangeRecordItem> {

        public DynamicAdapter(Context context, ArrayList<ExchangeRecordItem> datas) {
            super(context, datas);
        }

        @Override
        public int getItemViewType(int position) {
            // Every row gets the type chosen by hasDynamic, so the list shows either all records
            // or the one empty row.
            return hasDynamic ? 0 : 1;
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            View view;
            if (hasDynamic) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_exchange_record, parent, false);
            } else {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_empty, parent, false);
            }
            return view;
        }

        @Override
        protected DynamicHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
            return new DynamicHolder(itemView);
        }

        @Override
        protected void afterBindViewHolder(DynamicHolder holder, int position) {
            if (hasDynamic) {
                ExchangeRecordItem item = getItem(position);
                if (item != null) {
                    holder.tv_rmb.setText(item.exchange_amount);
                    // tv_status and tv_shell both show the received amount, and tv_rmb shows the
                    // exchanged amount.
                    holder.tv_status.setText(item.receive_amount);
                    // created_at is a string of seconds turned into milliseconds, so "1500" gives
                    // 1500000. A non-numeric value makes parseLong throw.
                    holder.tv_time.setText(DateUtil.formatDate((Long.parseLong(item.created_at)) * 1000, "yyyy-MM-dd HH:mm:ss"));
                    holder.tv_shell.setText(item.receive_amount);
                    holder.tv_unit.setText(balanceName);
                    holder.tv_unit1.setText(balanceName);
                    // The tip is the point name followed directly by the resource label, with no
                    // separator.
                    holder.tv_tip.setText(pointName+duihuanTxt);
                }
            } else {
                // The empty row is stretched to the RecyclerView's current size so it fills the
                // list area.
                holder.itemView.getLayoutParams().height = rv_dynamic.getHeight();
                holder.itemView.getLayoutParams().width = rv_dynamic.getWidth();
            }
        }
    }

    private class DynamicHolder extends RecyclerView.ViewHolder {
        public TextView tv_shell;
        public TextView tv_status;
        public TextView tv_time;
        public TextView tv_rmb;
        public TextView tv_unit;
        public TextView tv_unit1;
        public TextView tv_tip;


        public DynamicHolder(View itemView) {
            super(itemView);
            tv_shell = itemView.findViewById(R.id.tv_shell);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_rmb = itemView.findViewById(R.id.tv_rmb);
            tv_unit = itemView.findViewById(R.id.tv_unit);
            tv_unit1 = itemView.findViewById(R.id.tv_unit1);
            tv_tip = itemView.findViewById(R.id.tv_tip);
        }
    }

}
