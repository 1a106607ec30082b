/*
 * Builds a user search from filter controls and a keyword box. Gender and time options each keep
 * exactly one view selected and write a code into the shared SearchParams. City and star values
 * come back from other screens as EventBus events. The age and star filters are open only when the
 * cached user is a search VIP; otherwise a tip dialog is shown. Typing in the keyword box is
 * debounced through MyHandler before the embedded UserListFragment is shown, while submit sends
 * the SearchParams to SearchResultActivity through the router under "SEARCHKEY".
 */
package com.bratetix.commonapp.module.search.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.city.activity.ChooseCityData;
import com.bratetix.commonapp.module.search.SearchParams;
import com.bratetix.commonapp.module.search.SearchToVip;
import com.bratetix.commonapp.module.search.activity.star.StarResultData;
import com.bratetix.commonapp.module.search.dialog.AgeSelectDialog;
import com.bratetix.commonapp.module.search.dialog.SearchNeedVipTip;
import com.bratetix.commonapp.module.search.fragment.UserListFragment;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonbase.util.FragmentManager;

import java.lang.ref.WeakReference;

import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 查找用户
 */
public class SearchUserActivity extends BaseTitleActivity {
    private ImageView iv_back;
    private TextView tv_back;
    private TextView tv_submit;
    private TextView tv_star;
    private TextView tv_age;
    private TextView tv_city;
    private TextView tv_time_3d;
    private TextView tv_time_1d;
    private TextView tv_time_1h;
    private TextView tv_time_15m;
    private TextView tv_time_now;
    private TextView tv_gender_girl;
    private TextView tv_gender_boy;
    private TextView tv_gender_all;
    private EditText et_search;

    private String cityId;
    private String cityName;
    private String starId;
    private String starName;

    private AgeSelectDialog ageSelectDialog;

    /**
     * One instance gathers every filter choice and is passed whole to the result screen; clicks
     * and events change its fields in place.
     */
    private SearchParams params = new SearchParams();

    private UserListFragment mUserListFragment;
    private FragmentManager mFragmentManager;

    /**
     * Milliseconds, used with sendEmptyMessageDelayed: the keyword search runs one second after
     * the last edit.
     */
    private long keysearchDelay = 1000;

    /**
     * Created while the activity is being constructed, so it posts to that thread's looper; it
     * carries only SEARCH messages.
     */
    private MyHandler mHandler = new MyHandler(this);
    private final int SEARCH = 0;
    private SearchNeedVipTip searchNeedVipTip;
    /**
     * Set once in afterOnCreate from UserCache; nothing in this class changes it later, so a
     * change in VIP status shows only after the screen is reopened.
     */
    private boolean isVip;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_searchuser);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        mFragmentManager = new FragmentManager(this, R.id.framelayout);

        // The default views and codes must match: "all" gender pairs with "-1" and "now" time
        // pairs with "1", the same pairs used in onClick.
        tv_gender_all.setSelected(true);
        tv_time_now.setSelected(true);
        params.gender = "-1";
        params.time = "1";

        // A user who is not valid is treated as non-VIP, so age and star lead to the VIP tip.
        UserCache cache = UserCache.getInstance().getCache();
        if (cache.validUser()) {
            isVip = cache.isSearchVip();
        } else {
            isVip = false;
        }
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = findViewById(R.id.iv_back);
        tv_back = findViewById(R.id.tv_back);
        tv_submit = findViewById(R.id.tv_submit);
        tv_star = findViewById(R.id.tv_star);
        tv_age = findViewById(R.id.tv_age);
        tv_city = findViewById(R.id.tv_city);
        tv_time_3d = findViewById(R.id.tv_time_3d);
        tv_time_1d = findViewById(R.id.tv_time_1d);
        tv_time_1h = findViewById(R.id.tv_time_1h);
        tv_time_15m = findViewById(R.id.tv_time_15m);
        tv_time_now = findViewById(R.id.tv_time_now);
        tv_gender_girl = findViewById(R.id.tv_gender_girl);
        tv_gender_boy = findViewById(R.id.tv_gender_boy);
        tv_gender_all = findViewById(R.id.tv_gender_all);

        et_search = findViewById(R.id.et_search);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);

        TxtCache cache = TxtCache.getCache(getApplication());
        // The hint text is a format string filled with usernumber_name from the text cache.
        et_search.setHint(String.format(getResources().getString(R.string.SearchUser_search_hint), cache.usernumber_name));
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);

        if (iv_back != null) {
            iv_back.setOnClickListener(this);
        }
        if (tv_back != null) {
            tv_back.setOnClickListener(this);
        }

        tv_city.setOnClickListener(this);
        tv_gender_all.setOnClickListener(this);
        tv_gender_boy.setOnClickListener(this);
        tv_gender_girl.setOnClickListener(this);
        tv_time_now.setOnClickListener(this);
        tv_time_15m.setOnClickListener(this);
        tv_time_1h.setOnClickListener(this);
        tv_time_1d.setOnClickListener(this);
        tv_time_3d.setOnClickListener(this);
        tv_age.setOnClickListener(this);
        tv_star.setOnClickListener(this);
        tv_submit.setOnClickListener(this);

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME search key shows results at once, without waiting for the debounce
                // delay.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftInput(et_search);
                    showSearchResult();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after this.
                return false;
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any pending search is cancelled first, so only the last edit in a burst fires.
                // For example, with "a" then "b" typed 500 ms apart, the "a" message is removed
                // and the search runs 1000 ms after "b".
                mHandler.removeMessages(SEARCH);
                // Empty text hides the fragment at once and schedules nothing.
                if (StringUtil.isEmptyOrNull(et_search.getText().toString())) {
                    hideSearchResult();
                } else {
                    mHandler.sendEmptyMessageDelayed(SEARCH, keysearchDelay);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_city:
                // The chosen city comes back as a ChooseCityData event handled in
                // onCityChooseResult, not as an activity result.
                RouterManager.getActivityRouter("CITYCHOOSEACTIVITY").startActivity(this, null);
                break;
            case R.id.tv_gender_all:
                // Each gender case selects its own view, clears the other two and sets the code:
                // "-1" for all, "1" for boy, "0" for girl.
                tv_gender_all.setSelected(true);
                tv_gender_boy.setSelected(false);
                tv_gender_girl.setSelected(false);
                params.gender = "-1";//全部
                break;
            case R.id.tv_gender_boy:
                tv_gender_all.setSelected(false);
                tv_gender_boy.setSelected(true);
                tv_gender_girl.setSelected(false);
                params.gender = "1";
                break;
            case R.id.tv_gender_girl:
                tv_gender_all.setSelected(false);
                tv_gender_boy.setSelected(false);
                tv_gender_girl.setSelected(true);
                params.gender = "0";
                break;
            case R.id.tv_time_now:
                // The five time cases work like gender: one view is selected and params.time is
                // set from "1" (now) to "5" (3d).
                tv_time_now.setSelected(true);
                tv_time_15m.setSelected(false);
                tv_time_1h.setSelected(false);
                tv_time_1d.setSelected(false);
                tv_time_3d.setSelected(false);
                params.time = "1";
                break;
            case R.id.tv_time_15m:
                tv_time_now.setSelected(false);
                tv_time_15m.setSelected(true);
                tv_time_1h.setSelected(false);
                tv_time_1d.setSelected(false);
                tv_time_3d.setSelected(false);
                params.time = "2";
                break;
            case R.id.tv_time_1h:
                tv_time_now.setSelected(false);
                tv_time_15m.setSelected(false);
                tv_time_1h.setSelected(true);
                tv_time_1d.setSelected(false);
                tv_time_3d.setSelected(false);
                params.time = "3";
                break;
            case R.id.tv_time_1d:
                tv_time_now.setSelected(false);
                tv_time_15m.setSelected(false);
                tv_time_1h.setSelected(false);
                tv_time_1d.setSelected(true);
                tv_time_3d.setSelected(false);
                params.time = "4";
                break;
            case R.id.tv_time_3d:
                tv_time_now.setSelected(false);
                tv_time_15m.setSelected(false);
                tv_time_1h.setSelected(false);
                tv_time_1d.setSelected(false);
                tv_time_3d.setSelected(true);
                params.time = "5";
                break;
            case R.id.tv_age:
                // Non-VIP users get the tip dialog instead of the age picker; the star button is
                // gated the same way.
                if (isVip) {
                    showAgeSelectDialog();
                } else {
                    showVipTip();
                }

                break;
            case R.id.tv_star:
                if (isVip) {
                    toStarMatchActivity();
                } else {
                    showVipTip();
                }
                break;
            case R.id.tv_submit:
                // The search runs on the result screen with the current params; the keyword box is
                // not part of params.
                toResultActivity();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Pending debounce messages are dropped so no search fires after the screen is gone.
        mHandler.removeMessages(SEARCH);
        super.onDestroy();
    }

    private void toStarMatchActivity() {
        Intent intent = new Intent();
        // Holds the star chosen last, or null before any StarResultData event, so the star screen
        // can receive the current choice.
        intent.putExtra("STARID", starId);
        RouterManager.getActivityRouter("STARMATCHACTIVITY").startActivity(this, intent);
    }

    private void showVipTip() {
        if (searchNeedVipTip == null) {
            searchNeedVipTip = new SearchNeedVipTip(this);
            searchNeedVipTip.setListener(new SearchNeedVipTip.Listener() {
                @Override
                public void onConfirm() {
                    // Confirming closes this screen and posts SearchToVip with 0 for whatever
                    // subscriber handles the move to VIP.
                    finish();
                    EventBus.getDefault().post(new SearchToVip(0));
                }
            });
        }
        searchNeedVipTip.show();
    }

    private void showAgeSelectDialog() {
        if (ageSelectDialog == null) {
            ageSelectDialog = new AgeSelectDialog(this);
            ageSelectDialog.setListener(new AgeSelectDialog.Listener() {
                @Override
                public void onSelected(String id, String age) {
                    // The dialog returns an id, stored in params, and a label, shown on the
                    // button.
                    params.age = id;
                    tv_age.setText(age);
                }
            });
        }
        ageSelectDialog.show();
    }

    private void toResultActivity() {
        Intent intent = new Intent();
        // SearchParams is put in the intent as a Serializable, so the result screen works on its
        // own copy after this.
        intent.putExtra("SEARCHKEY", params);
        RouterManager.getActivityRouter("SEARCHRESULTACTIVITY").startActivity(this, intent);
    }

    private void showSearchResult() {
        if (mUserListFragment == null) {
            mUserListFragment = new UserListFragment();
        }

        // The fragment is created once and reused; the key is updated before every show, so it
        // always reflects the box's current text.
        mUserListFragment.setSearchKey(et_search.getText().toString());

        mFragmentManager.showFragment(mUserListFragment);
    }

    private void hideSearchResult() {
        // Uses the same FragmentManager built in afterOnCreate, so this works only after that hook
        // has run.
        mFragmentManager.hideFragment(mUserListFragment);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityChooseResult(ChooseCityData event) {
        // When nothing is chosen, the text and params.city are set to an empty string rather than
        // left at the old value.
        if (event.isChoosed) {
            cityId = event.cityId;
            cityName = event.cityName;
            tv_city.setText(cityName);
            params.city = cityId;
        } else {
            cityId = "";
            cityName = "";
            tv_city.setText("");
            params.city = cityId;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStarResult(StarResultData event) {
        // Mirrors the city handler: when nothing is chosen, starId, the label and params.star are
        // cleared to empty strings.
        if (event.isChoosed) {
            starId = event.starId;
            starName = event.starName;
            tv_star.setText(starName);
            params.star = starId;
        } else {
            starId = "";
            starName = "";
            tv_star.setText("");
            params.star = starId;
        }
    }


    /**
     * Runs on the handler's looper thread; SEARCH is the only message type, so it always leads to
     * showSearchResult.
     */
    private void handleMessage(Message msg) {
        switch (msg.what) {
            case SEARCH:
                showSearchResult();
                break;
        }
    }

    /**
     * Holds the activity through a WeakReference and forwards messages only while that reference
     * still resolves.
     */
    private class MyHandler extends Handler {

        private WeakReference<SearchUserActivity> mActivity;

        public MyHandler(SearchUserActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A cleared reference drops the message without effect.
            if (mActivity != null) {
                SearchUserActivity activity = mActivity.get();
                if (activity != null) {
                    activity.handleMessage(msg);
                }
            }
        }
    }
}
