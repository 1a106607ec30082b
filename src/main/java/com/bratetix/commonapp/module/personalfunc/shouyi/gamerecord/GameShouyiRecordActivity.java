/*
 * Lists the user's game records for a chosen date range, fetched page by page with pull-to-refresh
 * and pull-to-load-more. queryDynamic sends the page, page size, user id and the formatted start
 * and end dates. Its callback updates mDynamics and then posts the shared dynamicListData event.
 * This activity receives that event on the main thread in onDynamicsChange, where it stops the
 * pull indicators, hides the progress view and refreshes the adapter. The hasDynamic flag set
 * there makes DynamicAdapter show either record rows or a single full-size empty view backed by a
 * null placeholder, and changing either date resets to page 0 and queries again.
 */
package com.bratetix.commonapp.module.personalfunc.shouyi.gamerecord;

import android.content.Context;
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
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.editinfo.dialog.DateDialog;
import com.bratetix.commonapp.pojo.shouyi.GameShouyiRecordItem;
import com.bratetix.commonapp.pojo.shouyi.GameShouyiRecordResponse;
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

public class GameShouyiRecordActivity extends BaseTitleActivity {

    private ImageView iv_back;
    private PullLayout pullView;
    private MyRecyclerView rv_dynamic;
    private DynamicAdapter mDynamicAdapter;

    /**
     * In MODE_REFRESH a successful response replaces the list; in MODE_LOADMORE it is appended.
     */
    private static final int MODE_REFRESH = 0;
    private static final int MODE_LOADMORE = 1;

    private ArrayList<GameShouyiRecordItem> mDynamics;
    /**
     * pageNo is zero-based; pageNum is the page size sent as "num" and also the divisor for paging
     * decisions.
     */
    private int pageNo = 0;
    private int pageNum = 15;
    private int currentMode = MODE_REFRESH;
    private DateDialog mDateDialog;
    private TextView tv_start;
    private TextView tv_end;
    private long startTime;
    private long endTime;
    /**
     * These yyyy-MM-dd strings are what the query actually sends, so they must be refreshed
     * through selecteStart/selecteEnd whenever startTime or endTime changes.
     */
    private String startString;
    private String endString;
    /**
     * One event instance is reused for every post; it carries no data, and the subscriber reads
     * mDynamics directly.
     */
    private GameShouyiRecordListData dynamicListData;
    private boolean hasDynamic;
    /**
     * 0 while the date dialog edits the start date, 1 for the end date.
     */
    private int mWitch;

    public GameShouyiRecordActivity() {
        dynamicListData = new GameShouyiRecordListData();
        hasDynamic = false;
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gameshouyirecord);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // The default range runs from 30 days before now to now; both strings are set before the
        // first query reads them.
        startTime = DateUtil.getDateOffCurrent(Calendar.DATE, -30);
        selecteStart();
        endTime = DateUtil.getCurrentMS();
        selecteEnd();
        pullView.setDelayDist(150);
        initDynamicList();
        // The progress view stays up until onDynamicsChange runs after either a response or a
        // failure.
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
                // The next page index comes from the loaded count: with 30 rows and pageNum 15 the
                // request asks for page 2. Load-more is enabled only when the count is a nonzero
                // multiple of pageNum, so the null placeholder is never in the list here.
                pageNo = mDynamics.size() / pageNum;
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
            case R.id.iv_back: {
                finish();
            }
            break;
            case R.id.tv_start: {
                showStart();
            }
            break;
            case R.id.tv_end: {
                showEnd();
            }
            break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void showDateDialog(int witch) {
        mWitch = witch;
        if (mDateDialog == null) {
            mDateDialog = new DateDialog(this);
        }
        // The dialog is created once and reused; each opening preselects the date being edited and
        // replaces the listener.
        mDateDialog.selecteTime(witch == 0 ? startTime : endTime);
        mDateDialog.setListener(new DateDialog.Listener() {
            @Override
            public void onConfirm(long date, String datestring) {
                // Reads mWitch rather than the argument; the field was set when this dialog was
                // opened.
                if (mWitch == 0) {
                    startTime = date;
                    selecteStart();
                } else if (mWitch == 1) {
                    endTime = date;
                    selecteEnd();
                }
                // Any date change restarts from the first page, and the result replaces the list.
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
        startString=DateUtil.formatDate(startTime, "yyyy-MM-dd");
        tv_start.setText(startString);
    }

    private void selecteEnd() {
        endString=DateUtil.formatDate(endTime, "yyyy-MM-dd");
        tv_end.setText(endString);
    }

    private void initDynamicList() {
        mDynamics = new ArrayList<>();
        mDynamicAdapter = new DynamicAdapter(this, mDynamics);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        rv_dynamic.setLayoutManager(lm);
        rv_dynamic.setAdapter(mDynamicAdapter);
    }

    private void queryDynamic() {
        UserCache userCache = UserCache.getInstance().getCache();
        HttpUtilsImp.RequestParam requestParams = new HttpUtilsImp.RequestParam();
        requestParams.add("page", String.valueOf(pageNo));
        requestParams.add("num", String.valueOf(pageNum));
        requestParams.add("userid", userCache.userid);
        requestParams.add("start",startString);
        requestParams.add("end", endString);
        HttpUtils.getInstance(getApplication()).get(NetConfig.HOST + "v5/game/shouyi_jilu?", requestParams, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                // On failure the list stays as it was, footer pulling is re-evaluated from the
                // current count, and the event is still posted so the indicators and progress view
                // are cleared.
                if (mDynamics.size() % pageNum == 0 && mDynamics.size() != 0) {
                    pullView.setCanPullFoot(true);
                } else {
                    pullView.setCanPullFoot(false);
                }
                EventBus.getDefault().post(dynamicListData);
            }

            @Override
            public void onHttpSuccess(CallMessage call, String info) {
                try {
                    Gson gson = new Gson();
                    GameShouyiRecordResponse response = gson.fromJson(info, GameShouyiRecordResponse.class);
                    // Only an api_code of "200" changes the list: a refresh clears it first,
                    // including any empty placeholder, and a load-more appends. Parse errors are
                    // swallowed and end up like a non-200 reply.
                    if (response.getApi_code().equals("200")) {
                        ArrayList<GameShouyiRecordItem> data = response.data;
                        if (currentMode != MODE_LOADMORE) {
                            mDynamics.clear();
                        }
                        if (null != data && data.size() != 0) {
                            mDynamics.addAll(data);
                        }
                    }
                } catch (Exception e) {
                }
                // A full last page suggests more data: 15 or 30 rows enable load-more, while 0 or
                // 22 rows disable it.
                if (mDynamics.size() % pageNum == 0 && mDynamics.size() != 0) {
                    pullView.setCanPullFoot(true);
                } else {
                    pullView.setCanPullFoot(false);
                }
                EventBus.getDefault().post(dynamicListData);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicsChange(GameShouyiRecordListData event) {
        pullView.headFinish();
        pullView.footFinish();
        dismissProgress();
        if (mDynamics != null) {
            // Removes the placeholder left by an earlier update before checking for an empty list;
            // remove(Object) drops only the first null.
            mDynamics.remove(null);
        }
        if (mDynamics == null || mDynamics.size() == 0) {
            hasDynamic = false;
            // placeholder item for the empty view
            mDynamics.add(null);
        } else {
            hasDynamic = true;
        }
        mDynamicAdapter.notifyDataSetChanged();
    }

    private class DynamicAdapter extends BaseAdapter<DynamicHolder, GameShouyiRecordItem> {

        public DynamicAdapter(Context context, ArrayList<GameShouyiRecordItem> datas) {
            super(context, datas);
        }

        /**
         * The view type follows the list-wide hasDynamic flag, not the position, so every row has
         * the same type and notifyDataSetChanged switches all rows between the record and empty
         * layouts.
         */
        @Override
        public int getItemViewType(int position) {
            if (hasDynamic) {
                return 0;
            } else {
                return 1;
            }
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            // Picks the layout from hasDynamic rather than viewType; the two agree because
            // getItemViewType derives from the same flag.
            if (hasDynamic) {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_gameshouyi, parent, false);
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
                GameShouyiRecordItem info = getItem(position);
                // Skips binding if a null placeholder is still in the list.
                if (info != null) {
                    holder.tv_game.setText(info.name);
                    holder.tv_num.setText(info.money);
                }
            } else {
                // Stretches the single empty row to the RecyclerView's current size so the empty
                // view fills the list area.
                holder.itemView.getLayoutParams().height = rv_dynamic.getHeight();
                holder.itemView.getLayoutParams().width = rv_dynamic.getWidth();
            }
        }
    }

    private class DynamicHolder extends RecyclerView.ViewHolder {

        public TextView tv_num;
        public TextView tv_game;

        /**
         * tv_num and tv_game are read only when hasDynamic is true.
         */
        public DynamicHolder(View itemView) {
            super(itemView);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            tv_game = (TextView) itemView.findViewById(R.id.tv_game);
        }
    }
}
