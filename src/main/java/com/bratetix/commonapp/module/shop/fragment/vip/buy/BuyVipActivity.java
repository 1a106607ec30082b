/*
 * Lets a user buy the VIP package passed in the intent under "VIP", either for their own account
 * or for another account entered by number. The screen shows the package name, duration and price,
 * and prefills the cached own number and nickname. Tapping otherokLL or otherLL switches between
 * own-account mode and typing another number. A typed number is checked with a user query whose
 * answer arrives as an EventBus event, and submit does nothing while the nickname view is empty.
 * The purchase goes through VipListHelper, and its result arrives as another event that closes the
 * screen.
 */
package com.bratetix.commonapp.module.shop.fragment.vip.buy;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.shop.fragment.vip.VipListHelper;
import com.bratetix.commonapp.module.user.OtherUserData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.module.zuojia.ZuoJiaBuyResult;
import com.bratetix.commonapp.pojo.shop.vip.Vip;

import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyVipActivity extends BaseTitleActivity {

    private ImageView iv_back;
    private TextView tv_vip;
    private TextView tv_time;
    private TextView tv_price;
    private TextView tv_exp;
    private EditText et_usernumber;
    private TextView tv_nick;
    private LinearLayout otherLL;
    private LinearLayout otherokLL;
    private TextView tv_other;
    private TextView tv_submit;

    /**
     * 0 while the number field is empty and 1 once it holds text, kept by the text watcher; it
     * decides whether a tap on otherokLL fills in the own account or queries the typed number.
     */
    private int okMode = 0;
    /**
     * Package read from the intent; showHorseInfo closes the screen when it is null.
     */
    private Vip mHorse;
    private TextView tv_balancename;
    private UserHelper userHelper;
    private VipListHelper zuoJiaListHelper;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_buyvip);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; EventBus rejects a second registration of the
        // same object.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // Null when the extra is absent, which showHorseInfo handles by finishing.
        mHorse = (Vip) intent.getSerializableExtra("VIP");
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        showHorseInfo();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_vip = (TextView) findViewById(R.id.tv_vip);
        otherLL = (LinearLayout) findViewById(R.id.otherLL);
        otherokLL = (LinearLayout) findViewById(R.id.otherokLL);
        tv_other = (TextView) findViewById(R.id.tv_other);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_exp = (TextView) findViewById(R.id.tv_exp);
        et_usernumber = (EditText) findViewById(R.id.et_usernumber);
        tv_nick = (TextView) findViewById(R.id.tv_nick);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_balancename = (TextView) findViewById(R.id.tv_balancename);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        otherokLL.setOnClickListener(this);
        otherLL.setOnClickListener(this);
        et_usernumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text, typed or set in code, switches the button text and okMode.
                // A changed number also drops the nickname until it is confirmed again.
                tv_nick.setText("");
                if (et_usernumber.getText().toString().length() > 0) {
                    tv_other.setText(getResources().getString(R.string.shop_buyzuojia_otherok));
                    okMode = 1;
                } else {
                    tv_other.setText(getResources().getString(R.string.shop_buyzuojia_otherno));
                    okMode = 0;
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_back:
                finish();
                break;
            // Empty field: switch to own-account mode by showing otherLL, hiding otherokLL and
            // locking the field with the cached account.
            case R.id.otherokLL:
                if (okMode == 0) {
                    otherLL.setVisibility(View.VISIBLE);
                    otherokLL.setVisibility(View.GONE);
                    et_usernumber.setEnabled(false);
                    UserCache cache = UserCache.getInstance().getCache();
                    // setText fires afterTextChanged, which clears tv_nick and sets okMode to 1
                    // for a non-empty number, so the nickname must be set after this line.
                    et_usernumber.setText(cache.usernumber);
                    tv_nick.setText(cache.nickname);
                } else if (okMode == 1) {
                    queryUserInfo();
                }
                break;
            // Back to other-account mode; clearing the text fires the watcher, which resets okMode
            // to 0.
            case R.id.otherLL:
                otherLL.setVisibility(View.GONE);
                otherokLL.setVisibility(View.VISIBLE);
                et_usernumber.setEnabled(true);
                et_usernumber.setText("");
                tv_nick.setText("");
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);

        tv_balancename.setText(TxtCache.getCache(getApplication()).balance_name);
        TxtCache cache = TxtCache.getCache(getApplication());
        // The hint embeds the label for user numbers taken from TxtCache, as does the empty-number
        // toast.
        et_usernumber.setHint(String.format(getResources().getString(R.string.shop_buyzuojia_numberhint), cache.usernumber_name));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Fills the package views and prefills the own account; setting the number also runs the text
     * watcher, so okMode starts at 1 when the cached number is non-empty.
     */
    private void showHorseInfo() {
        if (mHorse == null) {
            finish();
            return;
        }
        tv_vip.setText(mHorse.name);

        UserCache cache = UserCache.getInstance().getCache();
        et_usernumber.setText(cache.usernumber);
        tv_nick.setText(cache.nickname);

        String aging = mHorse.aging;
        String aging_unit = mHorse.aging_unit;

        String tian = getResources().getString(R.string.shop_unit_tian);
        String yue = getResources().getString(R.string.shop_unit_yue);
        String nian = getResources().getString(R.string.shop_unit_nian);
        String ge = getResources().getString(R.string.shop_unit_ge);

        // Stays empty when aging_unit matches none of the three unit strings, so the time view is
        // then blank.
        String timeinfo = "";

        // aging_unit is compared with the localized unit strings, and an empty aging counts as 1;
        // for example aging "3" with the month unit gives "3" + ge + unit, while an empty aging
        // with the day unit gives "1" + day.
        if (aging_unit.equals(tian)) {
            if (StringUtil.isEmptyOrNull(aging)) {
                timeinfo = "1" + tian;
            } else {
                timeinfo = aging + aging_unit;
            }
        } else if (aging_unit.equals(yue)) {
            if (StringUtil.isEmptyOrNull(aging)) {
                timeinfo = "1" + ge + yue;
            } else {
                timeinfo = aging + ge + aging_unit;
            }
        } else if (aging_unit.equals(nian)) {
            if (StringUtil.isEmptyOrNull(aging)) {
                timeinfo = "1" + nian;
            } else {
                timeinfo = aging + aging_unit;
            }
        }
        tv_time.setText(timeinfo);
        tv_price.setText(mHorse.price);
    }


    /**
     * Buys for the number in the field, whether it came from the cache or was typed and confirmed;
     * the helper is built once and reused.
     */
    private void submit() {
        // An empty nickname means the number has not been confirmed (or was edited since), so the
        // tap is ignored without a message.
        if (StringUtil.isEmptyOrNull(tv_nick.getText().toString())) {
            return;
        }
        String usernumber = et_usernumber.getText().toString();
        if (StringUtil.isEmptyOrNull(usernumber)) {
            TxtCache cache = TxtCache.getCache(getApplication());
            showToastShort(String.format(getResources().getString(R.string.shop_buy_nonumber_tip), cache.usernumber_name));
            return;
        }

        if (zuoJiaListHelper == null) {
            zuoJiaListHelper = new VipListHelper(getApplication());
        }
        zuoJiaListHelper.buyVip(this, usernumber, mHorse.id);
    }

    /**
     * Any ZuoJiaBuyResult posted while this screen is registered shows the success toast and
     * closes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZuoJiaBuyResult(ZuoJiaBuyResult result) {
        showToastShort(getResources().getString(R.string.shop_buy_success_tip));
        finish();
    }

    /**
     * Sends a lookup for the typed number; the answer comes back through onUserInfoResult rather
     * than as a return value.
     */
    private void queryUserInfo() {
        if (userHelper == null) {
            userHelper = new UserHelper(getApplication());
        }
        String usernumber = et_usernumber.getText().toString();
        if (StringUtil.isEmptyOrNull(usernumber)) {
            TxtCache cache = TxtCache.getCache(getApplication());
            showToastShort(String.format(getResources().getString(R.string.shop_buy_nonumber_tip), cache.usernumber_name));
        }
        userHelper.queryOtherInfoWithNumber(usernumber);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoResult(OtherUserData data) {
        // The field may have changed while the query was in flight; an answer for another number
        // is treated as no user, so a stale nickname is never shown.
        if (!et_usernumber.getText().toString().equals(data.usernumber)) {
            data.user = null;
        }
        if (data.user == null) {
            showToastShort(getResources().getString(R.string.shop_buy_nouser_tip));
        } else {
            // Setting the nickname is what lets submit go ahead.
            tv_nick.setText(data.user.nickname);
        }
    }
}
