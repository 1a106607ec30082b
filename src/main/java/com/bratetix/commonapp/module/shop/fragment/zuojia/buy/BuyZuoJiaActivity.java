/*
 * Shows one HorseItem passed in the intent extra "ZUOJIA" and lets the user buy it for their own
 * account or for another user number. The screen starts prefilled with the cached own number and
 * nickname. Tapping otherLL opens a free number field. Tapping otherokLL either looks up the typed
 * number or goes back to the own account. Lookup and purchase results come back through EventBus
 * subscribers on the main thread, and okMode plus the nickname text carry the state between these
 * steps. Whether view_click_back exists in the layout decides whether the number field and
 * nickname swap visibility and whether finish() fades.
 */
package com.bratetix.commonapp.module.shop.fragment.zuojia.buy;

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
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.user.OtherUserData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.module.zuojia.ZuoJiaBuyResult;
import com.bratetix.commonapp.module.zuojia.ZuoJiaListHelper;
import com.bratetix.commonapp.pojo.zuojia.HorseItem;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.view.roomlux.LuxGiftView;

import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyZuoJiaActivity extends BaseTitleActivity {

    private ImageView iv_back;
    private View view_click_back;

    private ImageView iv_car;
    private LinearLayout otherLL;
    private LinearLayout otherokLL;
    private TextView tv_other;
    private TextView tv_time;
    private TextView tv_price;
    private TextView tv_name;
    private TextView tv_exp;
    private EditText et_usernumber;
    private TextView tv_nick;
    private TextView tv_submit;
    private TextView tv_balancename;
    private TextView tv_preview;
    private LuxGiftView luxGiftView;

    /**
     * Item shown and bought; null makes showHorseInfo close the screen at once.
     */
    private HorseItem mHorse;

    /**
     * 1 while the number field holds typed text not yet looked up, so tapping otherokLL runs a
     * lookup; 0 when the field is empty or the lookup resolved, so the same tap goes back to the
     * own account.
     */
    private int okMode = 0;
    /**
     * Both helpers are created on first use with the application context.
     */
    private UserHelper userHelper;
    private ZuoJiaListHelper zuoJiaListHelper;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_buyzuojia);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registers before super.onCreate, so the subscription already exists for any setup that
        // the base onCreate runs; onDestroy undoes it.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mHorse = (HorseItem) intent.getSerializableExtra("ZUOJIA");
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        showHorseInfo();
        if (luxGiftView != null) {
            luxGiftView.initViews();
            luxGiftView.setLifecycleOwner(this);
        }
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        view_click_back = findViewById(R.id.view_click_back);
        iv_car = (ImageView) findViewById(R.id.iv_car);
        otherLL = (LinearLayout) findViewById(R.id.otherLL);
        otherokLL = (LinearLayout) findViewById(R.id.otherokLL);
        tv_other = (TextView) findViewById(R.id.tv_other);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_exp = (TextView) findViewById(R.id.tv_exp);
        et_usernumber = (EditText) findViewById(R.id.et_usernumber);
        tv_nick = (TextView) findViewById(R.id.tv_nick);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_balancename = (TextView) findViewById(R.id.tv_balancename);
        tv_preview = (TextView) findViewById(R.id.tv_preview);
        luxGiftView = (LuxGiftView) findViewById(R.id.luxGiftView);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        if (iv_back != null) {
            iv_back.setOnClickListener(this);
        }
        if( view_click_back != null){
            view_click_back.setOnClickListener(this);
        }
        iv_car.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        otherokLL.setOnClickListener(this);
        otherLL.setOnClickListener(this);
        tv_preview.setOnClickListener(this);
        et_usernumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every setText on et_usernumber also runs this watcher, so filling the field in
                // code sets okMode as well. Any change clears the nickname until it is set again.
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
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.view_click_back:
                finish();
                break;
            case R.id.iv_car:
            case R.id.tv_preview:
                preview();
                break;
            // Switches to entering another user's number. Clearing the field fires the watcher,
            // which sets okMode to 0 until the user types.
            case R.id.otherLL: {
                otherLL.setVisibility(View.GONE);
                otherokLL.setVisibility(View.VISIBLE);
                et_usernumber.setEnabled(true);
                if( view_click_back != null){
                    et_usernumber.setBackground(getDrawable(R.drawable.shape_shop_buy_number));
                }
                et_usernumber.setText("");
                tv_nick.setText("");
                if( view_click_back != null){
                    et_usernumber.setVisibility(View.VISIBLE);
                    tv_nick.setVisibility(View.GONE);
                }
                break;
            }
            // One button with two roles, chosen by okMode set in the text watcher.
            case R.id.otherokLL: {
                if (okMode == 0) {
                    otherLL.setVisibility(View.VISIBLE);
                    otherokLL.setVisibility(View.GONE);
                    // Going back to the own account. Setting the number first and the nickname
                    // second matters: the watcher fired by setText clears tv_nick, and the next
                    // line fills it again.
                    et_usernumber.setEnabled(false);
                    if( view_click_back != null){
                        et_usernumber.setBackground(getDrawable(R.drawable.shape_shop_buy_number_no_border));
                    }
                    UserCache cache = UserCache.getInstance().getCache();
                    et_usernumber.setText(cache.usernumber);
                    tv_nick.setText(cache.nickname);
                    if( view_click_back != null){
                        et_usernumber.setVisibility(View.GONE);
                        tv_nick.setVisibility(View.VISIBLE);
                    }
                } else if (okMode == 1) {
                    queryUserInfo();
                }
                break;
            }
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // The price unit is only set when an item arrived; showHorseInfo finishes the screen
        // otherwise.
        if (mHorse != null) {
            tv_balancename.setText(mHorse.getPriceUnit());
        }
        TxtCache cache = TxtCache.getCache(getApplication());
        // The hint takes its label for the number from the cached text settings, the same value
        // used in the missing-number toasts.
        et_usernumber.setHint(String.format(getResources().getString(R.string.shop_buyzuojia_numberhint), cache.usernumber_name));
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        if (luxGiftView != null) {
            luxGiftView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (luxGiftView != null) {
            luxGiftView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (luxGiftView != null) {
            luxGiftView.release();
        }
        super.onDestroy();
    }

    /**
     * Runs from afterOnCreate, so the views found in onFindView are ready. Prefilling the own
     * number goes through the text watcher, which leaves okMode at 1 for a non-empty number while
     * the nickname is set just after.
     */
    private void showHorseInfo() {
        if (mHorse == null) {
            finish();
            return;
        }
        ImageUtil.showUrl(this, iv_car, NetConfig.getImageUrl(mHorse.images));
        tv_name.setText(mHorse.name);
        tv_exp.setText(mHorse.need_exp);
        UserCache cache = UserCache.getInstance().getCache();
        et_usernumber.setText(cache.usernumber);
        tv_nick.setText(cache.nickname);
        if( view_click_back != null){
            et_usernumber.setVisibility(View.GONE);
            tv_nick.setVisibility(View.VISIBLE);
        }

        // Builds the duration text by comparing aging_unit against the localized unit strings. For
        // example, aging "3" with the month unit gives "3" + ge + month. An empty aging with the
        // day unit gives "1" + day, and the permanent unit shows only its own text. A unit
        // matching none of the four leaves the text empty.
        String aging = mHorse.aging;
        String aging_unit = mHorse.aging_unit;
        String tian = getResources().getString(R.string.shop_unit_tian);
        String yue = getResources().getString(R.string.shop_unit_yue);
        String nian = getResources().getString(R.string.shop_unit_nian);
        String yongjiu = getResources().getString(R.string.shop_unit_yongjiu);
        String ge = getResources().getString(R.string.shop_unit_ge);
        String realTime = "";
        if (aging_unit.equals(tian)) {
            if (StringUtil.isEmptyOrNull(aging)) {
                realTime = "1" + tian;
            } else {
                realTime = aging + aging_unit;
            }
        } else if (aging_unit.equals(yue)) {
            if (StringUtil.isEmptyOrNull(aging)) {
                realTime = "1" + ge + yue;
            } else {
                realTime = aging + ge + aging_unit;
            }
        } else if (aging_unit.equals(nian)) {
            if (StringUtil.isEmptyOrNull(aging)) {
                realTime = "1" + nian;
            } else {
                realTime = aging + aging_unit;
            }
        } else if (aging_unit.equals(yongjiu)) {
            realTime = yongjiu;
        }
        tv_time.setText(realTime);
        tv_price.setText(mHorse.price);
    }

    /**
     * Plays the item in luxGiftView when it exists. Both triggers stay disabled for 3000 ms
     * through the base class handler, so repeated taps cannot start overlapping previews.
     */
    private void preview() {
        if (luxGiftView != null) {
            luxGiftView.onGetGift(mHorse.id);
        }
        tv_preview.setEnabled(false);
        iv_car.setEnabled(false);
        runAbsHandler(new Runnable() {
            @Override
            public void run() {
                tv_preview.setEnabled(true);
                iv_car.setEnabled(true);
            }
        }, 3 * 1000L);
    }

    /**
     * A non-empty nickname is the gate for buying. It holds only for the prefilled own account or
     * after a successful lookup, because any edit of the number clears it, and then the tap is
     * silently ignored.
     */
    private void submit() {
        String nick = tv_nick.getText().toString();
        if (StringUtil.isEmptyOrNull(nick)) {
            return;
        }
        String number = et_usernumber.getText().toString();
        if (StringUtil.isEmptyOrNull(number)) {
            TxtCache cache = TxtCache.getCache(getApplication());
            showToastShort(String.format(getResources().getString(R.string.shop_buy_nonumber_tip), cache.usernumber_name));
            return;
        }

        if (zuoJiaListHelper == null) {
            zuoJiaListHelper = new ZuoJiaListHelper(getApplication());
        }
        // The purchase result arrives later as a ZuoJiaBuyResult event in onZuoJiaBuyResult.
        zuoJiaListHelper.buyZuoJia(this, number, mHorse.id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZuoJiaBuyResult(ZuoJiaBuyResult result) {
        showToastShort(getResources().getString(R.string.shop_buy_success_tip));
        finish();
    }

    private void queryUserInfo() {
        if (userHelper == null) {
            userHelper = new UserHelper(getApplication());
        }
        String number = et_usernumber.getText().toString();
        if (StringUtil.isEmptyOrNull(number)) {
            TxtCache cache = TxtCache.getCache(getApplication());
            showToastShort(String.format(getResources().getString(R.string.shop_buy_nonumber_tip), cache.usernumber_name));
        }
        // The answer comes back as an OtherUserData event in onUserInfoResult.
        userHelper.queryOtherInfoWithNumber(number);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoResult(OtherUserData result) {
        // ignore results for a number that no longer matches the input
        if (!et_usernumber.getText().toString().equals(result.usernumber)) {
            // A stale answer has its user cleared, so it falls into the same not-found toast as a
            // real miss.
            result.user = null;
        }
        if (result.user == null) {
            showToastShort(getResources().getString(R.string.shop_buy_nouser_tip));
        } else {
            // 查询到了
            tv_nick.setText(result.user.nickname);
            if( view_click_back != null){
                et_usernumber.setVisibility(View.GONE);
                tv_nick.setVisibility(View.VISIBLE);
                tv_other.setText(getResources().getString(R.string.shop_buyzuojia_otherno));
                // Marks the number as resolved, so the next tap on otherokLL goes back to the own
                // account instead of looking up again. This reset happens only when
                // view_click_back exists.
                okMode = 0;
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        if( view_click_back != null){
            // The fade transition is applied after super.finish() and only in the layout that has
            // view_click_back.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
