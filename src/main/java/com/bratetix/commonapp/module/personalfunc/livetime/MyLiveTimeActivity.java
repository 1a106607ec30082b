/*
 * Shows the user's live time for today and for all time, and opens the history screen from the
 * history row. After creation it starts two independent GET requests. Each success fills one field
 * of the shared liveTimeData object and posts that object on EventBus. The activity's own
 * subscriber then rewrites both text views from it on the main thread. An optional "TITLE" intent
 * extra replaces the title text.
 */
package com.bratetix.commonapp.module.personalfunc.livetime;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.user.LiveTimeItem;
import com.bratetix.commonapp.pojo.user.LiveTimeResponse;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.HttpUtils;

import java.util.ArrayList;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyLiveTimeActivity extends BaseTitleActivity {
    private ImageView iv_back;
    private TextView todayTime;
    private TextView historyTime;
    private LinearLayout historyLv;
    private String mTitle;
    private TextView tv_title;

    /**
     * Shared by both request callbacks; because the same object is posted each time, every post
     * redraws both values, and whichever response comes first posts the other field not yet set by
     * this code.
     */
    private LiveTimeData liveTimeData = new LiveTimeData();

    /**
     * A caller's intent is reused with its extras, such as "TITLE", and only retargeted to this
     * class; a null intent starts the screen with no extras.
     */
    public static void startFrom(Context context, Intent intent) {
        if (intent == null) {
            intent = new Intent(context, MyLiveTimeActivity.class);
        } else {
            intent.setClass(context, MyLiveTimeActivity.class);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mylivetime);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mTitle = intent.getStringExtra("TITLE");
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // The progress indicator is shown once before both requests start, and each request's
        // callback dismisses it.
        showProgress();
        getUserList();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        todayTime = findViewById(R.id.tv_today_time);
        historyTime = findViewById(R.id.tv_history_time);
        historyLv = findViewById(R.id.lv_history_time);
        tv_title = (TextView) findViewById(R.id.tv_title);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // An empty or missing title leaves the layout's own title text in place.
        if (!StringUtil.isEmptyOrNull(mTitle)) {
            tv_title.setText(mTitle);
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        historyLv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lv_history_time:
                // The history screen is reached through the router key with no intent, so no
                // extras are passed on.
                RouterManager.getActivityRouter("LIVEHISTORYACTIVITY").startActivity(this, null);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void getUserList() {
        // No query parameters are sent; the path alone selects today's total.
        HttpUtils.getInstance(getApplication()).get(NetConfig.HOST + "v5/total_time_today?", null, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                dismissProgress();
            }

            @Override
            public void onHttpSuccess(CallMessage call, String responseStr) {
                LiveTimeResponse response = new Gson().fromJson(responseStr, LiveTimeResponse.class);
                if (response.getApi_code().equals("200")) {

                    ArrayList<LiveTimeItem> data = response.data;
                    // Only the first list item's total_time is used; an empty or null list shows
                    // zero.
                    if (!ListUtil.isEmptyOrNull(data)) {
                        String total_time = data.get(0).total_time;
                        if (TextUtils.isEmpty(total_time)) {
                            total_time = "0";
                        }
                        liveTimeData.time1 = Long.valueOf(total_time);
                    } else {
                        liveTimeData.time1 = 0L;
                    }
                    EventBus.getDefault().post(liveTimeData);
                }
                // Dismissal runs after posting and also when api_code is not "200", so the
                // indicator is cleared either way.
                dismissProgress();
            }
        });
        // Second request, for the all-time total, fills time2 in the same shared object.
        HttpUtils.getInstance(getApplication()).get(NetConfig.HOST + "v5/live_time_all?", null, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                dismissProgress();
            }

            @Override
            public void onHttpSuccess(CallMessage call, String responseStr) {

                LiveTimeResponse response = new Gson().fromJson(responseStr, LiveTimeResponse.class);
                if (response.getApi_code().equals("200")) {

                    ArrayList<LiveTimeItem> data = response.data;
                    if (!ListUtil.isEmptyOrNull(data)) {
                        String total_time = data.get(0).total_time;
                        if (TextUtils.isEmpty(total_time)) {
                            total_time = "0";
                        }
                        liveTimeData.time2 = Long.valueOf(total_time);
                    } else {
                        liveTimeData.time2 = 0L;
                    }
                    EventBus.getDefault().post(liveTimeData);
                }
                dismissProgress();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeChage(LiveTimeData liveTimeData) {
        // Both fields are formatted on every event, so a post from either request refreshes both
        // views.
        todayTime.setText(formatSecond(liveTimeData.time1));
        historyTime.setText(formatSecond(liveTimeData.time2));
    }

    // formats a number of seconds as hours, minutes and seconds
    private String formatSecond(long allSecond) {
        // Example: 59 seconds gives hour 0 and minute 0, so only seconds print; 125 seconds gives
        // minute 2, second 5, printed without an hour part.
        long hour = allSecond / 3600;
        long minute = (allSecond - hour * 3600) / 60;
        long second = allSecond - hour * 3600 - minute * 60;
        if (hour > 0) {
            return hour + "时" + minute + "分" + second + "秒";
        } else {
            if (minute > 0) {
                return minute + "分" + second + "秒";
            } else {
                return second + "秒";
            }

        }
    }
}
