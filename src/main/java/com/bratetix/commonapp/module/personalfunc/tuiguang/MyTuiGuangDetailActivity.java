/*
 * Shows a paged list of share records fetched from the server, with pull-down refresh and pull-up
 * load-more. Each pull callback sets pageNo and currentMode, then calls getShareList. The HTTP
 * callbacks change mDatas, decide whether the footer may be pulled again, and post a data-free
 * ShareRecordListData event. The main-thread subscriber ends both pull animations and sets
 * haveListData. When the list is empty it inserts a single null row. The adapter reads
 * haveListData to pick between a record row and a full-size empty view, so the flag and mDatas
 * must be updated together before notifyDataSetChanged.
 */
package com.bratetix.commonapp.module.personalfunc.tuiguang;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.setting.help.adapter.ViewHolder;
import com.bratetix.commonapp.pojo.shouyi.ShareDetailResponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.pulllayout.PullLayout;
import lib.recyclerview.LinearLayoutManager;
import lib.util.DateUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyTuiGuangDetailActivity extends BaseTitleActivity {
    private RelativeLayout leftRL;
    private PullLayout pullView;
    private MyRecyclerView rv_share_record;
    private MyShareAdapter myShareAdapter;
    private ArrayList<ShareRecordItem> mDatas;
    private ShareRecordListData shareRecordListData;
    private TxtCache txtCache;
    /**
     * Decides the view type and layout of every row at once. It is written only in
     * onListDataChange, so it always describes the mDatas contents the adapter was last told
     * about.
     */
    private boolean haveListData=false;
    private static final int MODE_REFRESH = 0;
    private static final int MODE_LOADMORE = 1;
    private int currentMode = MODE_REFRESH;

    /**
     * Zero-based page index sent as "page"; pageNum (15) is the page size sent as "num".
     */
    private int pageNo = 0;
    private int pageNum = 15;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_tuiguang_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        pullView.setDelayDist(150);
        initList();
        getShareList();
    }


    @Override
    protected void onFindView(Bundle savedInstanceState) {
        leftRL = (RelativeLayout) findViewById(R.id.leftRL);
        pullView = (PullLayout) findViewById(R.id.pullView);
        rv_share_record =findViewById(R.id.rv_share_record);
        shareRecordListData = new ShareRecordListData();
    }

    private void initList() {
        txtCache = TxtCache.getCache(getApplication());
        mDatas = new ArrayList<>();
        myShareAdapter = new MyShareAdapter(this, mDatas);
        rv_share_record.setLayoutManager(new LinearLayoutManager(this, 1, false));
        rv_share_record.setAdapter(myShareAdapter);
    }


    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        leftRL.setOnClickListener(this);
        pullView.setPullListener(new PullLayout.PullListener() {
            @Override
            public void onHeading(PullLayout pullToRefreshLayout) {
                pageNo = 0;
                currentMode = MODE_REFRESH;
                getShareList();
            }

            @Override
            public void onFooting(PullLayout pullToRefreshLayout) {
                // Works out the next page from the rows already held, for example 30 rows / 15 =
                // page 2. That holds only while every earlier page came back full, which the
                // footer rule in the HTTP callbacks enforces.
                pageNo = mDatas.size() / pageNum;
                currentMode = MODE_LOADMORE;
                getShareList();
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.leftRL:
                finish();
                break;

        }
    }

    public void getShareList() {
        String httpUrl = NetConfig.HOST + "v5/invite/list?";
        HttpUtils httpUtils = HttpUtils.getInstance(getApplication());
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("page", String.valueOf(pageNo));
        param.add("num", String.valueOf(pageNum));
        httpUtils.get(httpUrl, param, new HttpListener() {

            @Override
            public void onException(CallMessage call, Throwable t) {
                // The footer stays pullable only for a nonzero multiple of 15 rows, for example 30
                // rows allows it and 22 rows (a short last page) does not. A list holding just the
                // null placeholder has size 1, so its footer is off.
                if (mDatas.size() % pageNum == 0 && mDatas.size() != 0) {
                    pullView.setCanPullFoot(true);
                } else {
                    pullView.setCanPullFoot(false);
                }
                // Even a failed request must reach onListDataChange, or the pull animations and
                // the progress dialog would never end.
                EventBus.getDefault().post(shareRecordListData);
            }

            @Override
            public void onHttpSuccess(CallMessage call, String result) {
                // A refresh empties the list once the body is parsed. If parsing fails, the old
                // rows stay. Load-more keeps the rows it has.
                // Parse errors and a null api code are swallowed here. The pull state and the post
                // below still run either way.
                try {
                    Gson gson = new Gson();
                    ShareDetailResponse response = gson.fromJson(result, ShareDetailResponse.class);
                    boolean apiOk = response.getApi_code().equals("200");
                    // The clear runs after a successful parse whatever the api code is. So a
                    // refresh that gets a non-200 code ends with an empty list and the empty view.
                    // The clear also removes any null placeholder.
                    if (currentMode != MODE_LOADMORE) {
                        mDatas.clear();
                    }
                    if (apiOk) {
                        ArrayList<ShareRecordItem> list = response.data;
                        if (list != null && list.size() != 0) {
                            mDatas.addAll(list);
                        }
                    }
                } catch (Exception e) {
                }
                if (mDatas.size() % pageNum == 0 && mDatas.size() != 0) {
                    pullView.setCanPullFoot(true);
                } else {
                    pullView.setCanPullFoot(false);
                }
                // Routes the UI update through the EventBus subscriber, which runs on the main
                // thread, instead of touching the adapter from the callback directly.
                EventBus.getDefault().post(shareRecordListData);
            }

        });
    }

    /**
     * Runs after each request ends, for either mode, so it stops both the head and foot animations
     * without checking which one was pulled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListDataChange(ShareRecordListData data) {
        pullView.headFinish();
        pullView.footFinish();
        dismissProgress();
        // drop the empty-list placeholder left from an earlier update
        if (mDatas != null) {
            mDatas.remove(null);
        }
        // An empty list gets one null row so the adapter has exactly one item to draw with the
        // empty layout.
        if (mDatas==null|| mDatas.size()==0){
            haveListData=false;
            mDatas.add(null);
        }else {
            haveListData=true;
        }
        myShareAdapter.notifyDataSetChanged();
    }



    /**
     * Rows are typed by the haveListData flag, not by position, so all rows share one layout at a
     * time.
     */
    public class MyShareAdapter extends BaseAdapter<MyShareAdapter.ShareRecordHolder, ShareRecordItem> {

        public MyShareAdapter(Context context, ArrayList<ShareRecordItem> datas) {
            super(context, datas);
        }

        @Override
        public View createItemView(ViewGroup viewGroup, int viewType) {
            View view;
            if (haveListData){
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_share_record, viewGroup, false);
            }else {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_empty, viewGroup, false);
            }

            return view;
        }

        @Override
        protected ShareRecordHolder createViewHolder(ViewGroup viewGroup, View view, int viewType) {
            return new ShareRecordHolder(view);
        }

        /**
         * Returning a different type for the empty state stops RecyclerView from reusing a record
         * row's view for the empty placeholder, or the reverse.
         */
        @Override
        public int getItemViewType(int position) {
            if (haveListData){
                return 0;
            }else {
                return 1;
            }
        }


        @Override
        protected void afterBindViewHolder(ShareRecordHolder holder, int position) {
            if (haveListData) {
                ShareRecordItem shareRecordItem = getItem(position);
                holder.tv_nickname.setText(shareRecordItem.nickname);
                String iDstring=String.format(getContext().getResources().getString(R.string.my_share_number_name),txtCache.usernumber_name);
                holder.tv_user_id.setText(iDstring + shareRecordItem.usernumber);
                // The when field is parsed as seconds and scaled to milliseconds, for example "60"
                // becomes 60000 before formatting.
                String time= DateUtil.formatDate(Long.parseLong(shareRecordItem.when)*1000,"yyyy-MM-dd HH:mm:ss");
                holder.tv_time.setText(time);
                // The amount and the cached balance name are joined into one string, which fills
                // the single argument of the my_share_money resource.
                String share_reward=String.format(getContext().getResources().getString(R.string.my_share_money), shareRecordItem.money+txtCache.balance_name);//抽成金额
                holder.tv_share_reword.setText(share_reward);
            }else {
                // Stretches the placeholder to the list's current size so the empty view fills the
                // whole list area.
                holder.itemView.getLayoutParams().height=rv_share_record.getHeight();
                holder.itemView.getLayoutParams().width=rv_share_record.getWidth();
            }

        }

        public class ShareRecordHolder extends ViewHolder {
            public TextView tv_nickname; //昵称
            public TextView tv_user_id;
            public TextView tv_time; //时间
            public TextView tv_share_reword;//获得抽成


            public ShareRecordHolder(View itemView) {
                super(itemView);
                tv_nickname = (TextView) itemView.findViewById(R.id.tv_nickname);
                tv_user_id = (TextView) itemView.findViewById(R.id.tv_user_id);
                tv_time = (TextView) itemView.findViewById(R.id.tv_time);
                tv_share_reword = (TextView) itemView.findViewById(R.id.tv_share_reword);
            }
        }

    }


    /**
     * Marker event type with no fields. A single instance made in onFindView is posted after each
     * request.
     */
    private class ShareRecordListData implements Serializable {

    }
}
