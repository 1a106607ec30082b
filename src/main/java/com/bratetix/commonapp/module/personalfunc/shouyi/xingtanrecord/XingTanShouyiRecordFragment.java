/*
 * Shows a paged list of earnings records filtered by a start and end date. The default range is
 * the last 30 days. On first visibility it formats the dates, builds the list and sends the first
 * query. Pulling the header, pulling the footer or confirming a date then reruns the query as a
 * refresh or a load-more. Every response or failure posts dynamicListData on EventBus, and this
 * fragment subscribes to it itself, so onDynamicsChange on the main thread ends the pull
 * animations and redraws. mDynamics is shared by the request callbacks and the adapter; when it
 * holds no records, one null placeholder makes the adapter show the empty layout.
 */
package com.bratetix.commonapp.module.personalfunc.shouyi.xingtanrecord;

import android.content.Context;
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
import com.bratetix.commonapp.module.editinfo.dialog.DateDialog;
import com.bratetix.commonapp.pojo.shouyi.TuiGuangShouyiRecordItem;
import com.bratetix.commonapp.pojo.shouyi.TuiGuangShouyiRecordResponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.pulllayout.PullLayout;
import lib.recyclerview.LinearLayoutManager;
import lib.util.DateUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XingTanShouyiRecordFragment extends BaseFragment {
    private PullLayout pullView;
    private MyRecyclerView rv_dynamic;

    /**
     * MODE_REFRESH replaces the rows on success, while MODE_LOADMORE appends to them.
     */
    private static final int MODE_REFRESH = 0;
    private static final int MODE_LOADMORE = 1;
    /**
     * Zero-based page index sent as "page". Refresh resets it to 0, and load-more derives it from
     * the row count.
     */
    private int pageNo = 0;
    private int pageNum = 15;
    private int currentMode = MODE_REFRESH;
    private TextView tv_start;
    private TextView tv_end;
    private DateDialog mDateDialog;

    /**
     * Fetched rows, plus at most one null placeholder when there are none.
     */
    private ArrayList<TuiGuangShouyiRecordItem> mDynamics;
    private DynamicAdapter mDynamicAdapter;
    /**
     * Used only as the EventBus message; onDynamicsChange never reads its contents.
     */
    private XingTanShouyiRecordListData dynamicListData = new XingTanShouyiRecordListData();
    /**
     * Chooses the view type and layout for every position at once.
     */
    private boolean hasDynamic = false;
    private long startTime;
    private long endTime;
    private String startString;
    private String endString;
    /**
     * Which bound the open date dialog edits: 0 for start, 1 for end. It is read back in the
     * dialog's confirm callback.
     */
    private int mWitch;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_xingtanshouyirecord);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Pairs with the unregister in onDestroy; without it onDynamicsChange never runs and the
        // pull indicators never finish.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        mPointName = getResources().getString(R.string.money_name);
        congzhi=getResources().getString(R.string.xingtan_record_chongzhi);
        tixian=getResources().getString(R.string.xingtan_record_tixian);
        // The range runs from 30 days before now to now, in milliseconds. These values preset the
        // dialog; the query sends the formatted strings.
        startTime = DateUtil.getDateOffCurrent(Calendar.DATE, -30);
        endTime = DateUtil.getCurrentMS();
        pullView.setDelayDist(150);
    }

    @Override
    public void afterOnCreateAndFirstVisible() {
        super.afterOnCreateAndFirstVisible();
        // Must run before queryDynamic, because the query sends startString and endString, which
        // stay null until formatted here.
        selecteStart();
        selecteEnd();
        // Creates mDynamics, which the request callbacks use, so it has to come before the first
        // query.
        initDynamicList();
        queryDynamic();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        pullView = findViewById(R.id.pullView);
        rv_dynamic = findViewById(R.id.rv_record);
        tv_start = findViewById(R.id.tv_start);
        tv_end = findViewById(R.id.tv_end);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tv_start.setOnClickListener(this);
        tv_end.setOnClickListener(this);
        pullView.setPullListener(new PullLayout.PullListener() {
            @Override
            public void onHeading(PullLayout pullToRefreshLayout) {
                pageNo = 0;
                currentMode = MODE_REFRESH;
                queryDynamic();
            }

            @Override
            public void onFooting(PullLayout pullToRefreshLayout) {
                //实际需要翻到的页码
                pageNo = mDynamics.size() / pageNum;
                // With 30 rows loaded and pageNum 15, pageNo becomes 2, the third page.
                currentMode = MODE_LOADMORE;
                queryDynamic();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.tv_start:
                showStart();
                break;
            case R.id.tv_end:
                showEnd();
                break;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * One dialog is reused, and each call installs a fresh listener. mWitch records which bound
     * the confirmation applies to.
     */
    private void showDateDialog(int witch) {
        mWitch = witch;
        if (mDateDialog == null) {
            mDateDialog = new DateDialog(getActivity());
        }
        long showTime = witch == 0 ? startTime : endTime;
        // Opens the dialog on the current value of the bound being edited.
        mDateDialog.selecteTime(showTime);
        mDateDialog.setListener(new DateDialog.Listener() {
            @Override
            public void onConfirm(long timel, String time) {
                if (mWitch == 0) {
                    startTime = timel;
                    selecteStart();
                } else if (mWitch == 1) {
                    endTime = timel;
                    selecteEnd();
                }
                // A changed date always restarts from page 0 as a refresh, so old rows outside the
                // new range are dropped.
                pageNo = 0;
                currentMode = MODE_REFRESH;
                queryDynamic();
            }
        });
        mDateDialog.show();
    }

    private void showStart() {
        showDateDialog(0);
    }

    private void showEnd() {
        showDateDialog(1);
    }

    private void selecteStart() {
        // This yyyy-MM-dd string is what the query sends, not the millisecond value.
        startString = DateUtil.formatDate(startTime, "yyyy-MM-dd");
        tv_start.setText(startString);
    }

    private void selecteEnd() {
        endString = DateUtil.formatDate(endTime, "yyyy-MM-dd");
        tv_end.setText(endString);
    }


    private void initDynamicList() {
        mDynamics = new ArrayList<>();
        mDynamicAdapter = new DynamicAdapter(getActivity(), mDynamics);
        rv_dynamic.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_dynamic.setAdapter(mDynamicAdapter);
    }

    private void queryDynamic() {
        UserCache cache = UserCache.getInstance().getCache();
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        // Page index and page size drive the server-side paging that onFooting relies on.
        param.add("page", String.valueOf(pageNo));       //分页查询对应页码数据参数，表示请求第几页的数据，默认为第一页
        param.add("num", String.valueOf(pageNum));           //分页查询对应页码数据参数，表示请求每页的数据量，默认为15条
        param.add("userid", cache.userid);
        param.add("start", startString);
        param.add("end", endString);
        HttpUtils.getInstance(getActivity().getApplication()).get(NetConfig.HOST + "v5/xingtan/yongjin?", param, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                // The footer is enabled only when the row count is a nonzero multiple of pageNum.
                // For example, 30 rows give true, 22 rows give false because the last page came
                // back short, and 0 rows give false.
                if ((mDynamics.size() % pageNum == 0) && mDynamics.size() != 0) {
                    pullView.setCanPullFoot(true);
                } else {
                    pullView.setCanPullFoot(false);
                }
                // On failure the rows stay as they are; the post is still needed so
                // onDynamicsChange stops the pull animations.
                EventBus.getDefault().post(dynamicListData);
            }

            @Override
            public void onHttpSuccess(CallMessage call, String string) {
                // A parse error is swallowed. A refresh drops the old rows while a load-more keeps
                // them, and the footer check and the event still run.
                try {
                    Gson gson = new Gson();
                    TuiGuangShouyiRecordResponse response = gson.fromJson(string, TuiGuangShouyiRecordResponse.class);
                    // Any code other than "200" leaves mDynamics unchanged, even in refresh mode.
                    if (response.getApi_code().equals("200")) {
                        ArrayList<TuiGuangShouyiRecordItem> chargerecordItems = response.data;
                        if (currentMode != MODE_LOADMORE) {
                            mDynamics.clear();
                        }
                        if ((chargerecordItems != null) & (chargerecordItems.size() != 0)) {
                            mDynamics.addAll(chargerecordItems);
                        }
                    }
                } catch (Exception e) {
                    if (currentMode != MODE_LOADMORE) {
                        mDynamics.clear();
                    }
                }
                // Same footer rule as in onException, applied after the rows are updated.
                if ((mDynamics.size() % pageNum == 0) && mDynamics.size() != 0) {
                    pullView.setCanPullFoot(true);
                } else {
                    pullView.setCanPullFoot(false);
                }
                EventBus.getDefault().post(dynamicListData);
            }
        });
    }

    private String mPointName;
    private String tixian;
    private String congzhi;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicsChange(XingTanShouyiRecordListData listData) {
        // Both indicators are finished whichever pull started the request.
        pullView.headFinish();
        pullView.footFinish();
        dismissProgress();
        // Drops the placeholder first so the size check counts only real rows. ArrayList removes
        // just the first null.
        mDynamics.remove(null);
        if (mDynamics != null && mDynamics.size() != 0) {
            hasDynamic = true;
        } else {
            hasDynamic = false;
            // A single null item gives the adapter one position, which is rendered with the empty
            // layout.
            mDynamics.add(null);
        }
        mDynamicAdapter.notifyDataSetChanged();
    }

    private class DynamicAdapter extends BaseAdapter<DynamicHolder, TuiGuangShouyiRecordItem> {

        public DynamicAdapter(Context context, ArrayList<TuiGuangShouyiRecordItem> datas) {
            super(context, datas);
        }

        @Override
        public int getItemViewType(int position) {
            // Every position gets the same type, so the list is either all records or the lone
            // placeholder.
            return hasDynamic ? 0 : 1;
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            if (hasDynamic)
                return LayoutInflater.from(getContext()).inflate(R.layout.item_xingtan_shouyi, parent, false);
            return LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_empty, parent, false);
        }

        @Override
        protected DynamicHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
            return new DynamicHolder(itemView);
        }

        @Override
        protected void afterBindViewHolder(DynamicHolder holder, int position) {
            // In the empty state the item is the null placeholder, so data binding is skipped.
            if (hasDynamic) {
                TuiGuangShouyiRecordItem mData = getItem(position);
                if (mData != null) {
                    holder.tv_nick.setText(mData.nickname);
                    holder.tv_long.setText(mData.money);
                    holder.tv_num.setText(mData.shouyi);
                    holder.tv_time.setText(mData.date);
                    holder.tv_usernumber.setText(mData.usernumber);
                    holder.tv_pointname.setText(mPointName);
                    // The label is cleared when neither flag holds, because recycled holders would
                    // otherwise keep an earlier row's text.
                    if(mData.isTiXian()){
                        holder.tv_1.setText(tixian);
                    }else if(mData.isChongZhi()){
                        holder.tv_1.setText(congzhi);
                    }else{
                        holder.tv_1.setText("");
                    }
                }
            } else {
                // Stretches the empty view to the RecyclerView's current size so it fills the list
                // area.
                holder.itemView.getLayoutParams().height = rv_dynamic.getHeight();
                holder.itemView.getLayoutParams().width = rv_dynamic.getWidth();
            }
        }
    }

    /**
     * Serves both layouts; its fields are read only when hasDynamic is true.
     */
    private class DynamicHolder extends RecyclerView.ViewHolder {

        public TextView tv_num;
        public TextView tv_nick;
        public TextView tv_long;
        public TextView tv_usernumber;
        public TextView tv_time;
        public TextView tv_1;
        public TextView tv_pointname;

        public DynamicHolder(View itemView) {
            super(itemView);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_nick = itemView.findViewById(R.id.tv_nick);
            tv_long = itemView.findViewById(R.id.tv_long);
            tv_usernumber = itemView.findViewById(R.id.tv_usernumber);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_1 = itemView.findViewById(R.id.tv_1);
            tv_pointname = itemView.findViewById(R.id.tv_pointname);
        }
    }
}
