/*
 * Buy screen for one ChengWeiItem taken from the launching intent, showing its icon, duration and
 * price. By default the recipient is the current user from UserCache. Tapping otherLL switches to
 * typing another user's number, and that number is confirmed through a user-info query whose reply
 * arrives over EventBus. Submit requires a shown nickname. It then either opens the payment
 * chooser with a LiangHaoPayInfo when buy_type is "money", or buys from the balance through
 * ChengWeiListHelper. The TietiaoBuyResult event shows a toast and closes the screen.
 */
package com.bratetix.commonapp.module.shop.fragment.chengwei.buy;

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
import com.bratetix.commonapp.module.shop.fragment.chengwei.ChengWeiListHelper;
import com.bratetix.commonapp.module.user.OtherUserData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.pojo.shop.chengwei.ChengWeiItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.activity.pay.LiangHaoPayInfo;

import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyTieTiaoActivity extends BaseTitleActivity {

    /**
     * Created lazily on the first balance purchase and reused afterwards.
     */
    private ChengWeiListHelper zuoJiaListHelper;

    private ImageView iv_back;
    private ImageView iv_icon;
    private LinearLayout otherLL;
    private LinearLayout otherokLL;
    private TextView tv_other;
    private TextView tv_time;
    private TextView tv_price;
    private TextView tv_exp;
    private EditText et_usernumber;
    private TextView tv_nick;
    private TextView tv_submit;
    private TextView tv_balancename;
    private View view_click_back;

    private ChengWeiItem mHorse;
    private String androidalitype;
    /**
     * Payment type strings from the intent. They may be null and are copied unchanged into
     * LiangHaoPayInfo.
     */
    private String androidwxtype;
    private UserHelper userHelper;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_buytietiao);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so both @Subscribe handlers only run
        // while the activity is alive.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onGetIntent(Intent it) {
        super.onGetIntent(it);
        // A missing item is allowed here; showHorseInfo closes the screen when mHorse is null.
        mHorse = (ChengWeiItem) it.getSerializableExtra("CHENGWEI");
        androidalitype = it.getStringExtra("ALIPAYTYPE");
        androidwxtype = it.getStringExtra("WXPAYTYPE");
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        showHorseInfo();
    }


    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        view_click_back = findViewById(R.id.view_click_back);
        iv_icon = (ImageView) findViewById(R.id.iv_icon);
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

    /**
     * Becomes 1 whenever the number field is non-empty after an edit, meaning the next tap on
     * otherokLL queries that number. It returns to 0 when the field empties, and when a matching
     * query reply arrives, but the reply resets it only if the layout has view_click_back.
     */
    private int okMode = 0;//0未写=自己； 1已写 完成；

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        if (iv_back != null) {
            iv_back.setOnClickListener(this);
        }
        if (view_click_back != null) {
            view_click_back.setOnClickListener(this);
        }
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
                // Any edit clears the nickname, so submit stays blocked until the new number is
                // confirmed or the screen reverts to the current user.
                tv_nick.setText("");
                if (et_usernumber.getText().toString().length() > 0) {
                    String otherok = BuyTieTiaoActivity.this.getResources().getString(R.string.shop_buyzuojia_otherok);//已完成
                    tv_other.setText(otherok);
                    okMode = 1;
                } else {
                    String otherno = BuyTieTiaoActivity.this.getResources().getString(R.string.shop_buyzuojia_otherno);//未完成
                    tv_other.setText(otherno);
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
            case R.id.tv_submit:
                submit();
                break;
            // Switches to input mode. setText("") triggers the watcher, which sets okMode back to
            // 0.
            case R.id.otherLL:
                otherLL.setVisibility(View.GONE);
                otherokLL.setVisibility(View.VISIBLE);
                et_usernumber.setEnabled(true);
                // The background and visibility swaps below only happen in layouts that contain
                // view_click_back.
                if (view_click_back != null) {
                    et_usernumber.setBackground(getDrawable(R.drawable.shape_shop_buy_number));
                }
                et_usernumber.setText("");
                tv_nick.setText("");
                if (view_click_back != null) {
                    et_usernumber.setVisibility(View.VISIBLE);
                    tv_nick.setVisibility(View.GONE);
                }
                break;
            case R.id.otherokLL:
                // Mode 0 reverts to the current user. setText on the number runs the watcher at
                // once, which clears tv_nick and sets okMode to 1 for a non-empty number. That is
                // why the nickname is written after the number.
                if (okMode == 0) {
                    otherLL.setVisibility(View.VISIBLE);
                    otherokLL.setVisibility(View.GONE);
                    et_usernumber.setEnabled(false);
                    if (view_click_back != null) {
                        et_usernumber.setBackground(getDrawable(R.drawable.shape_shop_buy_number_no_border));
                    }
                    UserCache cache = UserCache.getInstance().getCache();
                    et_usernumber.setText(cache.usernumber);
                    tv_nick.setText(cache.nickname);
                    if (view_click_back != null) {
                        et_usernumber.setVisibility(View.GONE);
                        tv_nick.setVisibility(View.VISIBLE);
                    }
                } else if (okMode == 1) {
                    // The typed number is still unconfirmed, so it is looked up; the reply lands
                    // in onUserInfoResult.
                    queryUserInfo();
                }
                break;
        }
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        if (mHorse != null) {
            tv_balancename.setText(mHorse.getPriceUnit());//余额单位
        }
        TxtCache cache = TxtCache.getCache(getApplication());
        // The hint inserts the cached display name for a user number into the localized template.
        et_usernumber.setHint(String.format(getResources().getString(R.string.shop_buyzuojia_numberhint), cache.usernumber_name));//输入对方

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void showHorseInfo() {
        // Without an item there is nothing to show or buy, so the screen closes.
        if (mHorse == null) {
            finish();
            return;
        }
        ImageUtil.showUrl(this, iv_icon, NetConfig.getImageUrl(mHorse.icon));
        UserCache cache = UserCache.getInstance().getCache();
        // The number must be set before the nickname, because the text watcher empties tv_nick
        // whenever the number changes.
        et_usernumber.setText(cache.usernumber);
        tv_nick.setText(cache.nickname);

        if (view_click_back != null) {
            et_usernumber.setVisibility(View.GONE);
            tv_nick.setVisibility(View.VISIBLE);
        }

        // Builds the duration text by comparing the unit against localized strings. For example,
        // aging "3" with the month unit gives 3 + ge + month, while an empty aging becomes "1".
        // The permanent unit shows that word alone, and any other unit leaves the text empty.
        String age = mHorse.aging;
        String ageunit = mHorse.aging_unit;
        String tian = getResources().getString(R.string.shop_unit_tian);
        String yue = getResources().getString(R.string.shop_unit_yue);
        String nian = getResources().getString(R.string.shop_unit_nian);
        String yongjiu = getResources().getString(R.string.shop_unit_yongjiu);
        String ge = getResources().getString(R.string.shop_unit_ge);
        String s = "";
        if (ageunit == null) {
            // A null unit becomes the literal "null" so the equals calls below can run. It
            // normally matches none of the units and yields empty text.
            ageunit = "null";
        }
        if (ageunit.equals(tian)) {
            if (StringUtil.isEmptyOrNull(age)) {
                age = "1";
            }
            s = age + ageunit;
        } else if (ageunit.equals(yue)) {
            if (StringUtil.isEmptyOrNull(age)) {
                age = "1";
            }
            s = age + ge + ageunit;
        } else if (ageunit.equals(nian)) {
            if (StringUtil.isEmptyOrNull(age)) {
                age = "1";
            }
            s = age + ageunit;
        } else if (ageunit.equals(yongjiu)) {
            s = yongjiu;
        }
        tv_time.setText(s);
        tv_price.setText(mHorse.price);
    }


    private void submit() {
        // A blank nickname means the recipient is unconfirmed, so submit does nothing and shows no
        // message.
        if (StringUtil.isEmptyOrNull(tv_nick.getText().toString())) {
            return;
        }
        String usernumber = et_usernumber.getText().toString();
        if (StringUtil.isEmptyOrNull(usernumber)) {
            TxtCache cache = TxtCache.getCache(getApplication());
            showToastShort(String.format(getResources().getString(R.string.shop_buy_nonumber_tip), cache.usernumber_name));
            return;
        }
        // Items with buy_type "money" go to the payment chooser; all others are bought from the
        // balance through the helper.
        if ("money".equals(mHorse.buy_type)) {//可以花充值购买
            buyLiangHao(usernumber, mHorse.id);
        } else {//只能花余额购买
            if (zuoJiaListHelper == null) {
                zuoJiaListHelper = new ChengWeiListHelper(getApplication());
            }
            zuoJiaListHelper.buyTietiao(this, usernumber, mHorse.id);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZuoJiaBuyResult(TietiaoBuyResult result) {
        // The helper's purchase reports success through this event, which ends the screen.
        showToastShort(getResources().getString(R.string.shop_buy_success_tip));
        finish();
    }

    private void queryUserInfo() {
        if (userHelper == null) {
            userHelper = new UserHelper(getApplication());
        }
        String usernumber = et_usernumber.getText().toString();
        if (StringUtil.isEmptyOrNull(usernumber)) {
            TxtCache cache = TxtCache.getCache(getApplication());
            showToastShort(String.format(getResources().getString(R.string.shop_buy_nonumber_tip), cache.usernumber_name));
        }
        // The reply is delivered asynchronously as an OtherUserData event.
        userHelper.queryOtherInfoWithNumber(usernumber);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoResult(OtherUserData userData) {
        // A reply for a number other than the one now in the field is treated as not found, so a
        // stale reply can't set the nickname.
        if (!et_usernumber.getText().toString().equals(userData.usernumber)) {
            userData.user = null;
        }
        if (userData.user == null) {
            showToastShort(getResources().getString(R.string.shop_buy_nouser_tip));
        } else {
            tv_nick.setText(userData.user.nickname);
            if (view_click_back != null) {
                et_usernumber.setVisibility(View.GONE);
                tv_nick.setVisibility(View.VISIBLE);
                String otherno = BuyTieTiaoActivity.this.getResources().getString(R.string.shop_buyzuojia_otherno);//未完成
                tv_other.setText(otherno);
                okMode = 0;
            }
        }
    }

    private void buyLiangHao(String chooseUserId, String buyId) {
        Intent it = new Intent();
        // The payment chooser reads PAYTYPE 3 together with the LIANGHAOINFO extra.
        it.putExtra("PAYTYPE", 3);
        LiangHaoPayInfo info = new LiangHaoPayInfo();
        String number = "number_";
        info.alipaytype = androidalitype;
        info.wxpaytype = androidwxtype;
        // For example, an item id "42" gives the paytype "number_42".
        info.paytype = number + buyId;
        info.chooseuserid = chooseUserId;
        info.price = mHorse.price;
        it.putExtra("LIANGHAOINFO", info);
        // The payment chooser is found through the router by the key "PAYCHOOSEACTIVITY" rather
        // than by its class.
        RouterManager.getActivityRouter("PAYCHOOSEACTIVITY").startActivity(this, it);
    }


    @Override
    public void finish() {
        super.finish();
        // The fade transition is applied only in layouts that contain view_click_back.
        if (view_click_back != null) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
