/*
 * Shows a collapsible list of daily tasks for one room and user, with a progress bar for each
 * task. Tapping the title row toggles it: expanding subscribes the view to EventBus and fetches
 * the list over HTTP. The response becomes a DayTaskListData post, and its main-thread handler
 * shows or hides the rows. The gift, PK and fan counters are raised locally from live-room calls
 * and redrawn by the same post. mTasks is the one list shared by the fetch, the counters and the
 * adapter.
 */
package com.bratetix.commonapp.widget.view.task;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.setting.help.adapter.ViewHolder;
import com.bratetix.commonapp.pojo.task.DayTaskItem;
import com.bratetix.commonapp.pojo.task.DayTaskResponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.widget.view.MyRecyclerView;
import com.bratetix.live.entity.SGGInfo;

import java.util.ArrayList;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.recyclerview.AutoMeasureLinearLayoutManager;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DayTaskFloatView extends LinearLayout implements View.OnClickListener {
    private LinearLayout tasktitleLL;
    private ImageView iv_arrostatus;
    private MyRecyclerView rv_task;
    /**
     * True only while the rows are shown. onTaskListResult sets it and a collapse clears it, and
     * the counter methods do nothing while it is false.
     */
    private boolean isExpend = false;
    private String mRoomnumber;
    private String mUserid;
    private Activity mActivity;
    /**
     * Once the adapter exists, it holds this same list instance, so the fetch refills it in place
     * with clear and addAll instead of replacing it.
     */
    private ArrayList<DayTaskItem> mTasks;
    /**
     * Posted only as a signal, since its task_list is not filled here and the handler reads mTasks
     * instead. It is created lazily on the first successful fetch.
     */
    private DayTaskListData dayTaskListData;
    private Adapter mAdapter;
    /**
     * Keeps EventBus register and unregister calls paired so neither runs twice in a row.
     */
    private boolean isEventRegisted = false;

    public DayTaskFloatView(Context context) {
        super(context);
        init();
    }

    public DayTaskFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DayTaskFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public DayTaskFloatView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Attaches layout_daytask to this view, and the list stays hidden until a fetch returns
        // tasks.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_daytask, this, true);
        tasktitleLL = inflate.findViewById(R.id.tasktitleLL);
        iv_arrostatus = inflate.findViewById(R.id.iv_arrostatus);
        rv_task = inflate.findViewById(R.id.rv_task);
        rv_task.setVisibility(GONE);
        tasktitleLL.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tasktitleLL) {
            changeStatus();
        }
    }

    /**
     * Drops the EventBus subscription and should be called when the view goes away, so the bus no
     * longer holds it.
     */
    public void release() {
        releaseEvent();
    }

    private void changeStatus() {
        // Without both ids there is nothing to request, so taps are ignored.
        if (StringUtil.isEmptyOrNull(mUserid) || StringUtil.isEmptyOrNull(mRoomnumber)) {
            return;
        }
        if (isExpend) {
            releaseEvent();
            iv_arrostatus.setImageResource(R.drawable.daytask_icon_no);
            rv_task.setVisibility(GONE);
            isExpend = false;
        } else {
            // Registering before the request lets the post made in the HTTP callback reach
            // onTaskListResult, which is the only place the view expands.
            registEvent();
            refreshTask();
        }
    }

    /**
     * Supplies the context for the adapter and layout manager, so call it before the first
     * non-empty list arrives.
     */
    public void init(Activity activity) {
        mActivity = activity;
    }

    public void setUserInfo(String roomnumber, String userid) {
        mRoomnumber = roomnumber;
        mUserid = userid;
    }

    /**
     * Adds the sent gift count to every gift task with the same gift id; for example, num "3" plus
     * giftcount "2" becomes "5". Each match posts its own redraw. A non-numeric count or a null
     * gift id throws inside the try and leaves that item unchanged.
     */
    public void notifyGiftTask(SGGInfo sggInfo) {
        if (ListUtil.isEmptyOrNull(mTasks)) {
            return;
        }
        // Counts change only while the list is shown, and the next expand fetches the list again.
        if (!isExpend) {
            return;
        }
        if (sggInfo == null) {
            return;
        }

        for (int j = 0; j < mTasks.size(); j++) {
            DayTaskItem dayTaskItem = mTasks.get(j);
            if ("gift".equals(dayTaskItem.type)) {
                try {
                    if (sggInfo.getGiftid().equals(dayTaskItem.giftid)) {
                        //礼物ID相同
                        int num = Integer.valueOf(dayTaskItem.num);
                        num = num + Integer.valueOf(sggInfo.getGiftcount());
                        dayTaskItem.num = String.valueOf(num);

                        EventBus.getDefault().post(dayTaskListData);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Adds one to the first pk task only, because the loop breaks after it, then reposts so the
     * row redraws. fanTaskAdd does the same for the first fan task.
     */
    public void pkTaskAdd() {
        if (ListUtil.isEmptyOrNull(mTasks)) {
            return;
        }
        if (!isExpend) {
            return;
        }
        for (int j = 0; j < mTasks.size(); j++) {
            DayTaskItem dayTaskItem = mTasks.get(j);
            if ("pk".equals(dayTaskItem.type)) {
                try {
                    int num = Integer.valueOf(dayTaskItem.num);
                    num = num + 1;
                    dayTaskItem.num = String.valueOf(num);

                    EventBus.getDefault().post(dayTaskListData);
                } catch (Exception e) {
                }
                break;
            }
        }
    }

    public void fanTaskAdd() {
        if (ListUtil.isEmptyOrNull(mTasks)) {
            return;
        }
        if (!isExpend) {
            return;
        }
        for (int j = 0; j < mTasks.size(); j++) {
            DayTaskItem dayTaskItem = mTasks.get(j);
            if ("fan".equals(dayTaskItem.type)) {
                try {
                    int num = Integer.valueOf(dayTaskItem.num);
                    num = num + 1;
                    dayTaskItem.num = String.valueOf(num);

                    EventBus.getDefault().post(dayTaskListData);
                } catch (Exception e) {
                }
                break;
            }
        }
    }

    private void registEvent() {
        if (!isEventRegisted) {
            isEventRegisted = true;
            EventBus.getDefault().register(this);
        }
    }

    private void releaseEvent() {
        if (isEventRegisted) {
            isEventRegisted = false;
            EventBus.getDefault().unregister(this);
        }
    }

    private void refreshTask() {
        // Queries NetConfig.HOST plus v5/task/daily with the room number and the target user id.
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("roomnumber", mRoomnumber);
        params.add("touserid", mUserid);

        HttpUtils.getInstance(App.getApp()).get(NetConfig.HOST + "v5/task/daily?", params, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String t) {
                super.onHttpSuccess(call, t);
                try {
                    DayTaskResponse response = new Gson().fromJson(t, DayTaskResponse.class);
                    // api_code is compared as the string "200", and any other code unsubscribes,
                    // so the view stays collapsed.
                    if ("200".equals(response.getApi_code())) {
                        // Refilling the existing list in place lets an adapter that is already
                        // built see the new rows. On the first fetch, the response list itself
                        // becomes mTasks.
                        if (mTasks != null) {
                            mTasks.clear();
                            if (response.task_list != null) {
                                mTasks.addAll(response.task_list);
                            }
                        } else {
                            mTasks = response.task_list;
                        }

                        if (dayTaskListData == null) {
                            dayTaskListData = new DayTaskListData();
                        }
                        // Posted from the HTTP callback, and ThreadMode.MAIN on the handler moves
                        // the UI work onto the main thread.
                        EventBus.getDefault().post(dayTaskListData);
                    } else {
                        releaseEvent();
                    }
                } catch (Exception e) {
                    // Unparseable JSON is logged through HttpUtils and then handled like a failed
                    // request.
                    HttpUtils.getInstance(App.getApp()).sendJsonErrorLog(call, t);
                    releaseEvent();
                }
            }

            @Override
            public void onException(CallMessage call, Throwable t) {
                super.onException(call, t);
                // A network failure unsubscribes and leaves the view collapsed.
                releaseEvent();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskListResult(DayTaskListData dayTaskListData) {
        if (ListUtil.isEmptyOrNull(mTasks)) {
            rv_task.setVisibility(GONE);
            isExpend = false;
            iv_arrostatus.setImageResource(R.drawable.daytask_icon_no);
        } else {
            isExpend = true;
            iv_arrostatus.setImageResource(R.drawable.daytask_icon_on);
            rv_task.setVisibility(VISIBLE);

            if (mAdapter == null) {
                mAdapter = new Adapter(mActivity, mTasks);
                rv_task.setLayoutManager(new AutoMeasureLinearLayoutManager(mActivity));
                rv_task.setAdapter(mAdapter);
            } else {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private class Adapter extends BaseAdapter<Holder, DayTaskItem> {

        public Adapter(Context context, ArrayList<DayTaskItem> datas) {
            super(context, datas);
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_daytask, parent, false);
        }

        @Override
        protected Holder createViewHolder(ViewGroup parent, View itemView, int viewType) {
            return new Holder(itemView);
        }

        /**
         * Parses num and max, leaving either at 0 if it is not an integer, then clamps num to max.
         * For example, num "7" with max "5" shows a full bar and the text says 5. An unparseable
         * max gives 0, which clamps any positive num to 0.
         */
        @Override
        protected void afterBindViewHolder(Holder holder, int position) {
            DayTaskItem dayTaskItem = getItem(position);
            int num = 0;
            int max = 0;
            try {
                num = Integer.valueOf(dayTaskItem.num);
            } catch (Exception e) {
            }
            try {
                max = Integer.valueOf(dayTaskItem.max);
            } catch (Exception e) {
            }
            if (num > max) {
                num = max;
            }
            holder.pr_task.setMax(max);
            holder.pr_task.setProgress(num);
            // Each type's text comes from its own format string. Gift rows also show the gift name
            // and load the icon URL when one is present, falling back to the bundled icon
            // otherwise.
            if ("gift".equals(dayTaskItem.type)) {
                if (StringUtil.isEmptyOrNull(dayTaskItem.icon)) {
                    holder.iv_taskicon.setImageResource(R.drawable.icon_task_gift);
                } else {
                    ImageUtil.showUrl(getContext(), holder.iv_taskicon, dayTaskItem.icon);
                }
                holder.tv_taskcontent.setText(String.format(getContext().getResources().getString(R.string.daytask_item_txt_gift), String.valueOf(num), dayTaskItem.max, dayTaskItem.name));
            } else if ("fan".equals(dayTaskItem.type)) {
                holder.iv_taskicon.setImageResource(R.drawable.icon_task_fan);
                holder.tv_taskcontent.setText(String.format(getContext().getResources().getString(R.string.daytask_item_txt_fans), String.valueOf(num), dayTaskItem.max));
            } else if ("pk".equals(dayTaskItem.type)) {
                holder.iv_taskicon.setImageResource(R.drawable.icon_task_pk);
                holder.tv_taskcontent.setText(String.format(getContext().getResources().getString(R.string.daytask_item_txt_pk), String.valueOf(num), dayTaskItem.max));
            } else if ("product".equals(dayTaskItem.type)) {
                holder.iv_taskicon.setImageResource(R.drawable.icon_task_product);
                // Product rows format the raw num string, so unlike the other types their text is
                // not clamped to max.
                holder.tv_taskcontent.setText(String.format(getContext().getResources().getString(R.string.daytask_item_txt_product), dayTaskItem.num, dayTaskItem.max));
            }
        }
    }

    /**
     * Holds the icon, text and progress bar views of an item_daytask row.
     */
    private class Holder extends ViewHolder {

        public ImageView iv_taskicon;
        public TextView tv_taskcontent;
        public ProgressBar pr_task;

        public Holder(View itemView) {
            super(itemView);
            iv_taskicon = itemView.findViewById(R.id.iv_taskicon);
            tv_taskcontent = itemView.findViewById(R.id.tv_taskcontent);
            pr_task = itemView.findViewById(R.id.pr_task);
        }
    }
}
