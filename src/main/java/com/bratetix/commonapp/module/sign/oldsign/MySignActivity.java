/*
 * Shows a daily sign-in screen with two panels, a sign-in panel and a month calendar that marks
 * the days already signed. afterOnCreate opens the sign panel, fills the date labels, builds one
 * calendar cell per grid slot of the current month and asks the server for the signed timestamps.
 * Both the query and the sign-in request replace mSigns with the returned list, recheck whether
 * today is signed and post signData on EventBus. onSignChange receives that event on the main
 * thread, updates the labels and repaints the calendar. The activity registers with EventBus in
 * onCreate and unregisters in onDestroy.
 */
package com.bratetix.commonapp.module.sign.oldsign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.sign.SignInListResponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.recyclerview.AutoMeasureGrideLayoutManager;
import lib.util.DateUtil;
import lib.util.DisplayUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MySignActivity extends BaseTitleActivity {

    private static final int MODE_SIGN = 0;
    private static final int MODE_CALENDAR = 1;
    /**
     * The screen starts at MODE_CALENDAR only so that the single switchMode call in afterOnCreate
     * flips it to MODE_SIGN.
     */
    private int currentMode = MODE_CALENDAR;
    /**
     * Indexed by month number minus one, so month "1" gives "Jan".
     */
    private String[] monthList = new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    private ImageView iv_back;
    private TextView tv_status;
    private TextView tv_date;
    private TextView tv_week;
    private TextView tv_ym;
    private TextView tv_tip;
    private ImageView iv_switch;
    private RelativeLayout signRL;
    private LinearLayout calendarLL;
    private MyRecyclerView rv_calendar;
    /**
     * Set true only in checkTodaySigned; while true, taps on the status text send no sign-in
     * request.
     */
    private boolean isTodaySigned = false;
    /**
     * Used only as the EventBus payload; onSignChange does not read its contents.
     */
    private SignData signData = new SignData();
    private SignInListResponse mSign;
    /**
     * Server timestamps in seconds, multiplied by 1000 before formatting; created in initList and
     * refilled on each successful response.
     */
    private ArrayList<Long> mSigns;

    /**
     * One entry per calendar grid slot: null for blank slots before the first of the month, then
     * the millisecond time of each day.
     */
    private ArrayList<Long> mDates;
    private Adapter mAdapter;
    /**
     * mYear holds four digits and mMonth holds the month with no leading zero, such as "3" for
     * March.
     */
    private String mYear;
    private String mMonth;

    /**
     * A caller's intent keeps its extras and only gets its target class set; a null intent is
     * replaced by a new one.
     */
    public static void startFrom(Context context, Intent intent) {
        if (intent == null) {
            intent = new Intent(context, MySignActivity.class);
        } else {
            intent.setClass(context, MySignActivity.class);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mysign);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // With currentMode starting as MODE_CALENDAR, this first toggle shows the sign panel.
        switchMode();
        int dayInWeek = DateUtil.getDayInWeek(DateUtil.getCurrentMS());
        tv_week.setText(getDayInWeek(dayInWeek));
        mYear = DateUtil.formatDate(DateUtil.getCurrentMS(), "yyyy");
        mMonth = DateUtil.formatDate(DateUtil.getCurrentMS(), "M");
        // For mMonth "3", index 2 gives "Mar", so the label reads "Mar." followed by the year.
        tv_ym.setText(monthList[Integer.parseInt(mMonth) - 1] + "." + mYear);
        tv_date.setText(DateUtil.formatDate(DateUtil.getCurrentMS(), "dd"));
        // initList must run before querySignList because it creates mSigns, which the response
        // callbacks clear and fill.
        initList();
        querySignList();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = findViewById(R.id.iv_back);
        tv_status = findViewById(R.id.tv_status);
        tv_date = findViewById(R.id.tv_date);
        tv_week = findViewById(R.id.tv_week);
        tv_ym = findViewById(R.id.tv_ym);
        tv_tip = findViewById(R.id.tv_tip);
        iv_switch = findViewById(R.id.iv_switch);
        signRL = findViewById(R.id.signRL);
        calendarLL = findViewById(R.id.calendarLL);
        rv_calendar = findViewById(R.id.rv_calendar);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        tv_status.setOnClickListener(this);
        iv_switch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_switch) {
            switchMode();
        } else if (id == R.id.tv_status) {
            if (!isTodaySigned) {
                signIn();
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Each call flips between the two panels and swaps the switch icon; INVISIBLE keeps the hidden
     * panel's layout space.
     */
    private void switchMode() {
        if (currentMode == MODE_SIGN) {
            currentMode = MODE_CALENDAR;
            signRL.setVisibility(View.INVISIBLE);
            calendarLL.setVisibility(View.VISIBLE);
            iv_switch.setImageResource(R.drawable.sign_img);
        } else {
            currentMode = MODE_SIGN;
            signRL.setVisibility(View.VISIBLE);
            calendarLL.setVisibility(View.INVISIBLE);
            iv_switch.setImageResource(R.drawable.sign_calendar);
        }
    }


    /**
     * Values 2 to 7 map to Sign_txt_2 through Sign_txt_7; both 1 and any out-of-range value give
     * Sign_txt_8.
     */
    public String getDayInWeek(int number) {
        String day = "";
        switch (number) {
            case 1:
                day = getResources().getString(R.string.Sign_txt_8);
                break;
            case 2:
                day = getResources().getString(R.string.Sign_txt_2);
                break;
            case 3:
                day = getResources().getString(R.string.Sign_txt_3);
                break;
            case 4:
                day = getResources().getString(R.string.Sign_txt_4);
                break;
            case 5:
                day = getResources().getString(R.string.Sign_txt_5);
                break;
            case 6:
                day = getResources().getString(R.string.Sign_txt_6);
                break;
            case 7:
                day = getResources().getString(R.string.Sign_txt_7);
                break;
            default:
                day = getResources().getString(R.string.Sign_txt_8);
                break;
        }
        return day;
    }

    private void initList() {
        mSigns = new ArrayList<>();

        mDates = new ArrayList<>();
        // The week value of the month's first day sets how many leading blanks go in: a value of 4
        // adds 3 nulls, and 1 adds none, so the first day lands in its column of the 7-wide grid.
        int week = getFirstDayWeek();
        for (int i = week - 1; i > 0; i--) {
            mDates.add(null);
        }
        int totalDay = getTotalDay();
        for (int i = 1; i <= totalDay; i++) {
            // Builds strings such as year-3-5 with no zero padding, parsed back with the
            // "yyyy-MM-d" pattern.
            String dateString = mYear + "-" + mMonth + "-" + i;
            long date = DateUtil.formatDate(dateString, "yyyy-MM-d");
            mDates.add(date);
        }
        mAdapter = new Adapter(this, mDates);
        // Seven columns, one per weekday, matching the blank offset above.
        rv_calendar.setLayoutManager(new AutoMeasureGrideLayoutManager(this, 7));
        rv_calendar.setAdapter(mAdapter);
    }

    /**
     * Takes the first of the month, adds one month and steps back one day to reach the last day,
     * whose day number is the count; for February in a non-leap year, March 1 minus one day gives
     * 28.
     */
    private int getTotalDay() {
        String date = mYear + "-" + mMonth + "-01";
        long nextMonth = DateUtil.getDateOff(date, Calendar.MONTH, 1, "yyyy-MM-dd");
        long lastDay = DateUtil.getDateOff(nextMonth, Calendar.DATE, -1);
        return Integer.parseInt(DateUtil.formatDate(lastDay, "d"));
    }

    /**
     * Returns the weekday number of the first of the month as DateUtil numbers it; initList treats
     * 1 as needing no offset.
     */
    private int getFirstDayWeek() {
        String date = mYear + "-" + mMonth + "-01";
        return DateUtil.getDayInWeek(date, "yyyy-MM-dd");
    }

    private void querySignList() {
        String url = NetConfig.HOST + "v5/see-signin?";
        HttpUtils.getInstance(getApplication()).get(url, null, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                showNetException();
            }

            @Override
            public void onHttpSuccess(CallMessage call, String json) {
                try {
                    Gson gson = new Gson();
                    mSign = gson.fromJson(json, SignInListResponse.class);
                    // Only api code "200" updates state; other codes show the server message, and
                    // any exception while parsing or reading the response, including a null code,
                    // shows the JSON error.
                    if (mSign.getApi_code().equals("200")) {
                        ArrayList<Long> usersign_time = mSign.usersign_time;
                        // Clearing first makes mSigns match the latest response exactly; a null or
                        // empty list leaves it empty.
                        mSigns.clear();
                        if (usersign_time != null && usersign_time.size() != 0) {
                            mSigns.addAll(usersign_time);
                        }
                        checkTodaySigned();
                        // The subscriber runs on the main thread, so the views are updated there.
                        EventBus.getDefault().post(signData);
                    } else {
                        showApiError(mSign.getApi_msg());
                    }
                } catch (Exception e) {
                    showJsonError();
                }
            }
        });
    }

    /**
     * Formats each stored timestamp to a day string and compares it with today's; the first match
     * sets the flag and stops the scan.
     */
    private void checkTodaySigned() {
        String today = DateUtil.formatDate(DateUtil.getCurrentMS(), "yyyy-MM-dd");
        if (mSigns != null && mSigns.size() != 0) {
            for (long it : mSigns) {
                String day = DateUtil.formatDate(it * 1000, "yyyy-MM-dd");
                if (day.equals(today)) {
                    isTodaySigned = true;
                    return;
                }
            }
        }
    }

    /**
     * Handles the response the same way querySignList does: the returned list replaces mSigns and
     * the event refreshes the screen.
     */
    private void signIn() {
        String url = NetConfig.HOST + "v5/signin?";
        HttpUtils.getInstance(getApplication()).get(url, null, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                showNetException();
            }

            @Override
            public void onHttpSuccess(CallMessage call, String json) {
                try {
                    Gson gson = new Gson();
                    mSign = gson.fromJson(json, SignInListResponse.class);
                    if (mSign.getApi_code().equals("200")) {
                        ArrayList<Long> usersign_time = mSign.usersign_time;
                        mSigns.clear();
                        if (usersign_time != null && usersign_time.size() != 0) {
                            mSigns.addAll(usersign_time);
                        }
                        checkTodaySigned();
                        EventBus.getDefault().post(signData);
                    } else {
                        showApiError(mSign.getApi_msg());
                    }
                } catch (Exception e) {
                    showJsonError();
                }
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignChange(SignData signdata) {
        if (mSign != null) {
            tv_tip.setText(mSign.message);
            tv_date.setText(DateUtil.formatDate(DateUtil.getCurrentMS(), "dd"));
            if (isTodaySigned) {
                tv_status.setText(getResources().getString(R.string.Sign_txt_9));
            } else {
                tv_status.setText(getResources().getString(R.string.Sign_txt_1));
            }
        }
        // Repainting the grid lets newly signed days show their selected state.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds the mDates cells, marking each day that appears in mSigns.
     */
    private class Adapter extends BaseAdapter<Holder, Long> {

        public Adapter(Context context, ArrayList<Long> datas) {
            super(context, datas);
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_calendar, parent, false);
        }

        @Override
        protected Holder createViewHolder(ViewGroup parent, View view, int viewType) {
            return new Holder(view);
        }

        @Override
        protected void afterBindViewHolder(Holder holder, int position) {
            // Cell sizes come from the screen width minus 30dp. On a 1080px screen where 30dp is
            // 90px, the usable width is 990: cells are 141 wide and 110 high, and the date circle
            // is 90 square, using integer division.
            DisplayMetrics displayMetrics = DisplayUtil.getDisplayMetrics(getContext());
            int width = displayMetrics.widthPixels - DisplayUtil.dip2px(30, getContext());

            holder.itemView.getLayoutParams().width = width / 7;
            holder.itemView.getLayoutParams().height = width / 9;
            holder.tv_date.getLayoutParams().width = width / 11;
            holder.tv_date.getLayoutParams().height = width / 11;
            Long date = getItem(position);
            if (date != null) {
                holder.tv_date.setText(DateUtil.formatDate(date, "d"));
                boolean isSigned = false;
                // Linear scan for each bound cell; two times count as the same day when their
                // formatted dates match.
                for (long it : mSigns) {
                    String day = DateUtil.formatDate(it * 1000, "yyyy-MM-dd");
                    String nowDay = DateUtil.formatDate(date, "yyyy-MM-dd");
                    if (day.equals(nowDay)) {
                        isSigned = true;
                        break;
                    }
                }
                if (isSigned) {
                    // The selected state lets the date view's drawable mark signed days.
                    holder.tv_date.setSelected(true);
                } else {
                    holder.tv_date.setSelected(false);
                }
            } else {
                // Blank slots are cleared explicitly because a recycled holder may still show the
                // text and selection of an earlier day.
                holder.tv_date.setText("");
                holder.tv_date.setSelected(false);
            }

        }
    }

    /**
     * Caches the date text view so each bind skips the lookup.
     */
    private class Holder extends RecyclerView.ViewHolder {

        private TextView tv_date;

        public Holder(View itemView) {
            super(itemView);
            tv_date = itemView.findViewById(R.id.tv_date);
        }
    }

}
