/*
 * Lists the user's promotion earnings records for a chosen date range as a paged list with
 * pull-to-refresh and pull-to-load-more. The range starts 30 days back from now. Tapping either
 * date label opens a shared DateDialog, and confirming a date reformats it and reloads from page
 * 0. queryDynamic sends the page, page size, user id and both yyyy-MM-dd dates, then merges the
 * reply into mDynamics: it replaces the rows on refresh and appends on load-more. It then decides
 * whether another page may be pulled and posts TuiGuangShouYiData. onDynamicsChange handles that
 * post on the main thread, stops the pull and progress indicators, and refreshes the adapter,
 * using one null row to show the empty layout.
 */
package com.bratetix.commonapp.module.personalfunc.shouyi.tuiguangrecord;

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
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.editinfo.dialog.DateDialog;
import com.bratetix.commonapp.pojo.shouyi.TuiGuangShouyiRecordItem;
import com.bratetix.commonapp.pojo.shouyi.TuiGuangShouyiRecordResponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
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

public class TuiGuangShouyiRecordActivity extends BaseTitleActivity {

    private ImageView iv_back;
    private PullLayout pullView;
    private MyRecyclerView rv_dynamic;

    private DynamicAdapter mDynamicAdapter;
    /**
     * Backing list shared with the adapter and changed in place. It holds a single null
     * placeholder when there are no rows.
     */
    private ArrayList<TuiGuangShouyiRecordItem> mDynamics;
    /**
     * Page index sent as "page", starting at 0. A load-more recomputes it from the rows already
     * held; pageNum is sent as "num".
     */
    private int pageNo = 0; // 从第X页开始获取
    private int pageNum = 15; // 每页获取X条

    private static final int MODE_REFRESH = 0;
    private static final int MODE_LOADMORE = 1;

    private TextView tv_start;
    private TextView tv_end;
    private DateDialog mDateDialog;
    /**
     * 0 means the dialog edits the start date and 1 the end date. It is kept in a field because
     * the confirm listener reads it only when the user confirms.
     */
    private int mWitch;
    /**
     * Millisecond times behind the two date labels. startString and endString hold their
     * yyyy-MM-dd forms, and those strings are what the request sends.
     */
    private long startTime, endTime;
    /**
     * Read from TxtCache once in afterOnCreate and shown on every row.
     */
    private String mPointName;
    private String startString, endString;
    private int currentMode = MODE_REFRESH;
    /**
     * One reused event instance with no data. It only signals that mDynamics changed.
     */
    private TuiGuangShouYiData dynamicListData = new TuiGuangShouYiData();
    /**
     * True when mDynamics holds real rows. The adapter uses it for every position to choose the
     * record layout or the empty layout.
     */
    private boolean hasDynamic = false;


    /**
     * A caller-supplied intent keeps its extras and is only retargeted to this activity. A null
     * intent is replaced with a fresh one.
     */
    public static void startFrom(Context context, Intent intent) {
        if (intent == null) {
            intent = new Intent(context, TuiGuangShouyiRecordActivity.class);
        } else {
            intent.setClass(context, TuiGuangShouyiRecordActivity.class);
        }
        context.startActivity(intent);
    }


    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tuiguangshouyirecord);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registering before super.onCreate puts the subscriber in place before any work that
        // super.onCreate triggers, including the first query's post.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        mPointName = TxtCache.getCache(getApplication()).point_name;
        // The default range runs from a -30 offset on the DAY_OF_MONTH field up to now. Each time
        // is formatted right away, so startString and endString are set before the first query
        // sends them.
        startTime = DateUtil.getDateOffCurrent(Calendar.DAY_OF_MONTH, -30);
        selecteStart();
        endTime = DateUtil.getCurrentMS();
        selecteEnd();
        pullView.setDelayDist(150.0f);
        initDynamicList();

        // Progress is shown only for this first load. onDynamicsChange dismisses it, and it runs
        // after success and after failure.
        showProgress();
        queryDynamic();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        pullView = (PullLayout) findViewById(R.id.pullView);
        rv_dynamic = (MyRecyclerView) findViewById(R.id.rv_record);
        tv_start = findViewById(R.id.tv_start);
        tv_end = findViewById(R.id.tv_end);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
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
                // The next page index comes from the rows already held: 30 rows with pageNum 15
                // request page 2.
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
            case R.id.tv_start:
                showStart();
                break;
            case R.id.tv_end:
                showEnd();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * The dialog is created once and reused. Each call presets it to the current start or end time
     * and replaces its listener.
     */
    private void showDateDialog(int witch) {
        mWitch = witch;
        if (mDateDialog == null) {
            mDateDialog = new DateDialog(TuiGuangShouyiRecordActivity.this);
        }
        mDateDialog.selecteTime(witch == 0 ? startTime : endTime);
        mDateDialog.setListener(new DateDialog.Listener() {
            @Override
            public void onConfirm(long timel, String time) {
                // The stored mWitch decides which end is updated, so the value set by the latest
                // showDateDialog call is used.
                if (mWitch == 0) {
                    startTime = timel;
                    selecteStart();

                } else if (mWitch == 1) {
                    endTime = timel;
                    selecteEnd();
                }
                // A new range makes the loaded rows stale, so the query restarts at page 0 in
                // refresh mode and replaces the list.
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
        // Formatting to yyyy-MM-dd drops the time of day. The label and the request both use this
        // string, not startTime.
        startString = DateUtil.formatDate(startTime, "yyyy-MM-dd");
        tv_start.setText(startString);
    }

    private void selecteEnd() {
        // Same as selecteStart for the end time, so the end is also sent as a whole day.
        endString = DateUtil.formatDate(endTime, "yyyy-MM-dd");
        tv_end.setText(endString);
    }


    private void initDynamicList() {
        mDynamics = new ArrayList<>();
        mDynamicAdapter = new DynamicAdapter(this, mDynamics);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_dynamic.setLayoutManager(layoutManager);
        rv_dynamic.setAdapter(mDynamicAdapter);
    }


    /**
     * 获取推广收益记录
     */
    private void queryDynamic() {
        // The user id is read from the cached user on each request.
        UserCache cache = UserCache.getInstance().getCache();
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("page", String.valueOf(pageNo));
        param.add("num", String.valueOf(pageNum));
        param.add("userid", cache.userid);
        param.add("start", startString);
        param.add("end", endString);
        HttpUtils.getInstance(getApplication()).get(NetConfig.HOST + "v5/xingtan/tuiguang?", param, new HttpListener() {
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
                    TuiGuangShouyiRecordResponse listResponse = new Gson().fromJson(string, TuiGuangShouyiRecordResponse.class);
                    // A non-200 api_code, or a parse exception caught below, leaves the list as it
                    // was.
                    if (listResponse.getApi_code().equals("200")) {
                        ArrayList<TuiGuangShouyiRecordItem> items = listResponse.data;
                        // Clearing only after a 200 response keeps the old rows on error. It also
                        // removes a leftover null placeholder before new rows are added.
                        if (currentMode != MODE_LOADMORE) {
                            mDynamics.clear();
                        }
                        if ((items != null) && (items.size() != 0)) {
                            mDynamics.addAll(items);
                        }
                    }
                } catch (Exception e) {

                }
                // Same rule as in onException: 15 rows allow another pull and 14 do not.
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
    public void onDynamicsChange(TuiGuangShouYiData event) {
        // Both finish calls run whichever pull started the request, ending its animation.
        pullView.headFinish();
        pullView.footFinish();
        dismissProgress();
        if (mDynamics != null) {
            // remove(Object) drops the first null, which is the placeholder from an earlier empty
            // result, before the size check.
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

        public TextView tv_num;
        public TextView tv_nick;
        public TextView tv_long;
        public TextView tv_usernumber;
        public TextView tv_time;
        public TextView tv_pointname;


        public DynamicHolder(View itemView) {
            super(itemView);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_nick = itemView.findViewById(R.id.tv_nick);
            tv_long = itemView.findViewById(R.id.tv_long);
            tv_usernumber = itemView.findViewById(R.id.tv_usernumber);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_pointname = itemView.findViewById(R.id.tv_pointname);
        }
    }

    private class DynamicAdapter extends BaseAdapter<DynamicHolder, TuiGuangShouyiRecordItem> {

        public DynamicAdapter(Context context, ArrayList<TuiGuangShouyiRecordItem> list) {
            super(context, list);
        }

        @Override
        public int getItemViewType(int position) {
            // The view type follows hasDynamic for every position, so the list is either all
            // records or one empty row.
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
                return LayoutInflater.from(getContext()).inflate(R.layout.item_tuiguang_shouyi, parent, false);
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
                TuiGuangShouyiRecordItem item = getItem(position);
                if (item != null) {
                    // Fields are copied as given: money goes to tv_long and shouyi to tv_num.
                    // Every row shows the same mPointName.
                    holder.tv_nick.setText(item.nickname);
                    holder.tv_long.setText(item.money);
                    holder.tv_num.setText(item.shouyi);
                    holder.tv_time.setText(item.date);
                    holder.tv_usernumber.setText(item.usernumber);
                    holder.tv_pointname.setText(mPointName);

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
