/*
 * Lets the user pick a start and end date, both preset to today, checks the range, and asks the
 * server for the total live time in that range. A tap on the query button runs checkInput and then
 * queryInfo. The HTTP callback does not touch views: it fills the shared liveTimeHistoryData
 * object and posts it on EventBus. The activity receives it itself in onTimeChage on the main
 * thread, which writes the formatted total to the time view. The activity must stay registered
 * with EventBus from onCreate to onDestroy for that round trip to reach the screen.
 */
package com.bratetix.commonapp.module.personalfunc.livetime;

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
import com.bratetix.commonapp.module.editinfo.dialog.DateDialog;
import com.bratetix.commonapp.pojo.user.LiveTimeHistoryResponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.DateUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryLiveTimeActivity extends BaseTitleActivity {
    private ImageView iv_back;
    private TextView tv_query;

    private DateDialog mDateDialog;
    private LinearLayout start_time_ll;
    private LinearLayout end_time_ll;
    private TextView startTime;
    private TextView endTime;
    private String startTimeStr;
    private String endTimeStr;
    private TextView time;
    /**
     * One instance is reused for every query; each successful response overwrites its time field
     * before posting it.
     */
    private LiveTimeHistoryData liveTimeHistoryData = new LiveTimeHistoryData();
    /**
     * Records which date the open dialog edits: 0 for start, 1 for end. The dialog listener reads
     * it when the user confirms, not when the dialog opens.
     */
    private int mWitch;
    /**
     * Set by checkInput as a side effect of parsing the displayed start and end text.
     */
    private Date dateStart;
    private Date dateEnd;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_historylivetime);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration happens before the base onCreate runs, so the subscriber is in place before
        // any base class setup or callback can post an event.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        time = findViewById(R.id.tv_time);
        tv_query = (TextView) findViewById(R.id.tv_query);
        endTime = findViewById(R.id.end_time);
        startTime = findViewById(R.id.start_time);
        end_time_ll = findViewById(R.id.end_time_ll);
        start_time_ll = findViewById(R.id.start_time_ll);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Both dates start equal to today, which passes checkInput because an equal start and end
        // is allowed.
        String now = DateUtil.getCurrentDate("yyyy-MM-dd");
        endTime.setText(now);
        startTime.setText(now);
        startTimeStr = now;
        endTimeStr = now;
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        start_time_ll.setOnClickListener(this);
        end_time_ll.setOnClickListener(this);
        tv_query.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.start_time_ll:
                showDateDialog(0);
                break;
            case R.id.end_time_ll:
                showDateDialog(1);
                break;
            case R.id.tv_query:
                if (checkInput()) {
                    queryInfo();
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
        // The dialog is created once and reused, but a fresh listener is set on every open; it
        // routes the picked value by mWitch.
        if (mDateDialog == null) {
            mDateDialog = new DateDialog(this);
        }
        mDateDialog.setListener(new DateDialog.Listener() {
            @Override
            public void onConfirm(long timeMillis, String time) {
                if (mWitch == 0) {
                    startTimeStr = time;
                    // The string field and the visible text are updated together, because
                    // checkInput reads the text while queryInfo sends the string fields.
                    startTime.setText(startTimeStr);
                } else if (mWitch == 1) {
                    endTimeStr = time;
                    endTime.setText(endTimeStr);
                }
            }
        });
        mDateDialog.show();
    }

    private void queryInfo() {
        showProgress();

        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        // Paging values are fixed, so each query asks for the same page and size whatever the
        // range.
        param.add("page", "0");
        param.add("num", "15");
        param.add("start", "0");
        param.add("begin", startTimeStr);
        param.add("end", endTimeStr);
        HttpUtils.getInstance(getApplication()).get(NetConfig.HOST + "v5/live_anytime?", param, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                // On a network failure only the progress indicator is cleared; the last shown
                // total stays on screen.
                dismissProgress();
            }

            @Override
            public void onHttpSuccess(CallMessage call, String responseStr) {
                dismissProgress();

                LiveTimeHistoryResponse response = new Gson().fromJson(responseStr, LiveTimeHistoryResponse.class);
                // Any api_code other than "200" is ignored silently after the progress is
                // dismissed.
                if (response.getApi_code().equals("200")) {

                    String total_time = response.data.total_time;
                    // A missing or empty total counts as zero seconds; a non-empty value must be a
                    // decimal integer for Long.valueOf.
                    if (TextUtils.isEmpty(total_time)) {
                        total_time = "0";
                    }
                    liveTimeHistoryData.time = Long.valueOf(total_time);
                    EventBus.getDefault().post(liveTimeHistoryData);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeChage(LiveTimeHistoryData liveTimeData) {
        // The string resource prefix is joined with the formatted seconds, e.g. 3725 seconds gives
        // the prefix followed by 1 hour, 2 minutes, 5 seconds.
        time.setText(getResources().getString(R.string.LiveTime_txt_3)+formatSecond(liveTimeData.time));
    }

    public boolean checkInput(){
        String start =  startTime.getText().toString();
        String end = endTime.getText().toString();
        if (TextUtils.isEmpty(start)){
            showToastShort(getResources().getString(R.string.LiveTime_tip_1));
            return false;
        }
        if (TextUtils.isEmpty(end)){
            showToastShort(getResources().getString(R.string.LiveTime_tip_2));
            return false;
        }

        // Parsing with the same yyyy-MM-dd pattern used for the default text; text that does not
        // match lands in the ParseException branch.
        SimpleDateFormat sdf1=new SimpleDateFormat("yyyy-MM-dd");
        try {
             dateStart = sdf1.parse(startTime.getText().toString());
             dateEnd = sdf1.parse(endTime.getText().toString());

            // A start later than the end is rejected; equal dates pass.
            if (dateStart.getTime() > dateEnd.getTime()){
                showToastShort(getResources().getString(R.string.LiveTime_tip_3));
                return false;
            }

            if (dateStart.getTime() > new Date().getTime()){
                showToastShort(getResources().getString(R.string.LiveTime_tip_4));
                return false;
            }
            // Parsed dates are midnight of that day, so today's date is always earlier than the
            // current moment and passes; only a date after today fails.
            if (dateEnd.getTime() > new Date().getTime()){
                showToastShort(getResources().getString(R.string.LiveTime_tip_5));
                return false;
            }

            // the queried range may span at most 30 days
            if ((dateEnd.getTime() - dateStart.getTime())/1000/3600/24 > 30){
                // The day count uses integer division, so an end 30 days after the start passes
                // and 31 days is rejected; a partial day is dropped.
                showToastShort(getResources().getString(R.string.LiveTime_tip_6));
                return false;
            }
            return true;
        } catch (ParseException e) {
            showToastShort(getResources().getString(R.string.LiveTime_tip_7));
            return false;
        }
    }

    // formats a number of seconds as hours, minutes and seconds
    private String formatSecond(long allSecond) {
        // Example: 3725 seconds gives hour 1, minute (3725 - 3600) / 60 = 2, second 5. With hours
        // above zero, zero minutes are still shown, e.g. 3600 gives 1 hour 0 minutes 0 seconds.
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
