/*
 * Shows the purchase page for one AvatarItem received as the AVATARITEM extra: its icon, usage
 * duration, price, and a recipient that starts as the current user from UserCache. The recipient
 * can be switched to another user by number. Typing sets okMode to 1, and the confirm toggle then
 * asks UserHelper to look up that number, with the answer arriving as an OtherUserData event.
 * Submitting needs a nickname on screen. It then either routes a "money" item to the payment
 * chooser or buys through AvatarListHelper, whose AvatarBuyResult event shows a toast and closes
 * the page. Both events arrive on the main thread through EventBus, which stays registered from
 * onCreate to onDestroy.
 */
package com.bratetix.commonapp.module.shop.fragment.avatar.buy;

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
import com.bratetix.commonapp.module.shop.fragment.avatar.AvatarListHelper;
import com.bratetix.commonapp.module.user.OtherUserData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.pojo.shop.avatar.AvatarItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.activity.pay.LiangHaoPayInfo;

import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyAvatarActivity extends BaseTitleActivity {

    private ImageView iv_back;
    /**
     * Item being bought; when the intent lacks it, showHorseInfo closes the page.
     */
    private AvatarItem mHorse;
    private TextView tv_submit;
    private EditText et_usernumber;
    private TextView tv_nick;
    private ImageView iv_icon;
    private TextView tv_time;
    private TextView tv_price;
    private TextView tv_exp;
    private View view_click_back;
    private UserHelper userHelper;
    private LinearLayout otherLL;
    private LinearLayout otherokLL;
    private TextView tv_other;
    /**
     * 0 means the recipient is settled (own account, confirmed lookup or empty input), so the
     * toggle returns to self. 1 means a typed number is waiting for a lookup.
     */
    private int okMode = 0;
    private AvatarListHelper zuoJiaListHelper;

    /**
     * Optional pay-type extras copied into LiangHaoPayInfo; they are null when the launching
     * intent omits them, as the grid adapter's intent does.
     */
    private String androidalitype;
    private String androidwxtype;

    private TextView tv_balancename;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_buyavatar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate so the subscription is active before any of the base
        // class's creation work runs.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mHorse = (AvatarItem) intent.getSerializableExtra("AVATARITEM");
        androidalitype = intent.getStringExtra("ALIPAYTYPE");
        androidwxtype = intent.getStringExtra("WXPAYTYPE");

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

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        if (iv_back != null) {
            iv_back.setOnClickListener(this);
        }
        // view_click_back is optional in the layout. Its presence also turns on the visibility
        // swaps between the number field and the nickname, and the fade transition in finish.
        if (view_click_back != null) {
            view_click_back.setOnClickListener(this);
        }
        tv_submit.setOnClickListener(this);
        otherokLL.setOnClickListener(this);
        otherLL.setOnClickListener(this);
        et_usernumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit drops the nickname until a lookup confirms the number again.
                tv_nick.setText("");
                // Non-empty input needs a lookup (okMode 1); an emptied field sends the toggle
                // back to self mode (okMode 0).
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
            case R.id.tv_submit:
                submit();
                break;
            case R.id.otherokLL:
                otherUserModeChange();
                break;
            case R.id.otherLL:
                meUserModeChange();
                break;
        }
    }

    // 转其他人模式
    private void meUserModeChange() {
        // Opens number entry for another user. Clearing the text fires the watcher, which sets
        // okMode to 0, so an immediate tap on the toggle restores self mode instead of looking up
        // an empty number.
        otherLL.setVisibility(View.GONE);
        otherokLL.setVisibility(View.VISIBLE);
        et_usernumber.setEnabled(true);
        if (view_click_back != null) {
            et_usernumber.setBackground(getDrawable(R.drawable.shape_shop_buy_number));
        }
        et_usernumber.setText("");
        tv_nick.setText("");
        if (view_click_back != null) {
            et_usernumber.setVisibility(View.VISIBLE);
            tv_nick.setVisibility(View.GONE);
        }
    }

    // 转自己模式
    private void otherUserModeChange() {
        // In okMode 1 a lookup runs instead, and the layout stays in entry mode until the result
        // event arrives.
        if (okMode == 0) {
            //恢复自己用户模式
            otherLL.setVisibility(View.VISIBLE);
            otherokLL.setVisibility(View.GONE);
            et_usernumber.setEnabled(false);
            if (view_click_back != null) {
                et_usernumber.setBackground(getDrawable(R.drawable.shape_shop_buy_number_no_border));
            }
            UserCache cache = UserCache.getInstance().getCache();
            // Setting the number fires the watcher, which clears tv_nick and sets okMode to 1 for
            // a non-empty number. The nickname must therefore be written after the number, or it
            // would be wiped.
            et_usernumber.setText(cache.usernumber);
            tv_nick.setText(cache.nickname);
            if (view_click_back != null) {
                et_usernumber.setVisibility(View.GONE);
                tv_nick.setVisibility(View.VISIBLE);
            }
        } else if (okMode == 1) {
            queryUserInfo();
        }
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);

        if (mHorse != null) {
            tv_balancename.setText(mHorse.getPriceUnit());
        }
        TxtCache txtCache = TxtCache.getCache(getApplication());
        // The hint names the number field using the label cached in TxtCache.
        et_usernumber.setHint(String.format(getResources().getString(R.string.shop_buyzuojia_numberhint), txtCache.usernumber_name));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void showHorseInfo() {
        if (mHorse == null) {
            finish();
            return;
        }
        ImageUtil.showUrl(this, iv_icon, NetConfig.getImageUrl(mHorse.icon));
        UserCache cache = UserCache.getInstance().getCache();
        // Number first, nickname second, because the text watcher, once attached, clears the
        // nickname on every change.
        et_usernumber.setText(cache.usernumber);
        tv_nick.setText(cache.nickname);
        if (view_click_back != null) {
            et_usernumber.setVisibility(View.GONE);
            tv_nick.setVisibility(View.VISIBLE);
        }


        // Builds the duration text from the item's value and unit strings. Day and year units give
        // value plus unit, or 1 plus unit when the value is empty. Month inserts the counter word,
        // so value 3 gives 3, then the ge text, then the month text. The permanent unit shows
        // alone, and any other unit leaves the text empty.
        String aging = mHorse.aging;
        String aging_unit = mHorse.aging_unit;
        String tian = getResources().getString(R.string.shop_unit_tian);
        String yue = getResources().getString(R.string.shop_unit_yue);
        String nian = getResources().getString(R.string.shop_unit_nian);
        String yongjiu = getResources().getString(R.string.shop_unit_yongjiu);
        String ge = getResources().getString(R.string.shop_unit_ge);
        String useTime = "";
        if (aging_unit == null) {
            // Replacing a null unit with a string keeps the equals checks below from throwing.
            aging_unit = "null";
        }
        if (aging_unit.equals(tian)) {
            if (StringUtil.isEmptyOrNull(aging)) {
                useTime = 1 + tian;
            } else {
                useTime = aging + aging_unit;
            }
        } else if (aging_unit.equals(yue)) {
            if (StringUtil.isEmptyOrNull(aging)) {
                useTime = 1 + ge + yue;
            } else {
                useTime = aging + ge + aging_unit;
            }
        } else if (aging_unit.equals(nian)) {
            if (StringUtil.isEmptyOrNull(aging)) {
                useTime = 1 + nian;
            } else {
                useTime = aging + aging_unit;
            }
        } else if (aging_unit.equals(yongjiu)) {
            useTime = aging_unit;
        }
        tv_time.setText(useTime);
        tv_price.setText(mHorse.price);
    }

    private void submit() {
        // The nickname is cleared on every edit and refilled only by the self-mode restore or a
        // successful lookup, so a purchase goes ahead only for a confirmed recipient.
        if (StringUtil.isEmptyOrNull(tv_nick.getText().toString())) {
            return;
        }
        String userNumber = et_usernumber.getText().toString();
        if (StringUtil.isEmptyOrNull(userNumber)) {
            TxtCache txtCache = TxtCache.getCache(getApplication());
            showToastShort(String.format(getResources().getString(R.string.shop_buy_nonumber_tip), txtCache.usernumber_name));
        }
        String buyType = mHorse.buy_type;
        // Only the exact "money" type goes through the payment chooser; any other value, null
        // included, buys directly through AvatarListHelper.
        if ("money".equals(buyType)) {
            buyLiangHao(userNumber, mHorse.id);

        } else {
            if (zuoJiaListHelper == null) {
                zuoJiaListHelper = new AvatarListHelper(getApplication());
            }
            zuoJiaListHelper.buyAvatar(this, userNumber, mHorse.id);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZuoJiaBuyResult(AvatarBuyResult result) {
        showToastShort(getResources().getString(R.string.shop_buy_success_tip));
        finish();
    }

    private void queryUserInfo() {
        if (userHelper == null) {
            // Created on first lookup and reused for later ones.
            userHelper = new UserHelper(getApplication());
        }
        String userNumber = et_usernumber.getText().toString();
        if (StringUtil.isEmptyOrNull(userNumber)) {
            TxtCache txtCache = TxtCache.getCache(getApplication());
            showToastShort(String.format(getResources().getString(R.string.shop_buy_nonumber_tip), txtCache.usernumber_name));
        }
        userHelper.queryOtherInfoWithNumber(userNumber);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoResult(OtherUserData otherUserData) {
        // a result for a number other than the one entered counts as not found
        if (!et_usernumber.getText().toString().equals(otherUserData.usernumber)) {
            otherUserData.user = null;
        }
        // A reply for a number other than the one now in the field is treated as not found. For
        // example, typing 100 and then 1001 before the reply for 100 arrives shows the not-found
        // toast for that reply.
        if (otherUserData.user == null) {
            showToastShort(getResources().getString(R.string.shop_buy_nouser_tip));
        } else {
            tv_nick.setText(otherUserData.user.nickname);
            // Only layouts with view_click_back reset okMode to 0 here; otherwise it stays 1 and
            // another toggle tap repeats the lookup.
            if (view_click_back != null) {
                et_usernumber.setVisibility(View.GONE);
                tv_nick.setVisibility(View.VISIBLE);
                tv_other.setText(getResources().getString(R.string.shop_buyzuojia_otherno));
                okMode = 0;
            }
        }
    }

    private void buyLiangHao(String userNumber, String liangHaoId) {
        Intent intent = new Intent();
        intent.putExtra("PAYTYPE", 3);

        LiangHaoPayInfo payInfo = new LiangHaoPayInfo();
        payInfo.alipaytype = androidalitype;
        payInfo.wxpaytype = androidwxtype;
        // The pay type is the item id prefixed with number_, so id 12 gives number_12. The typed
        // recipient number, not an internal user id, goes in chooseuserid.
        payInfo.paytype = "number_" + liangHaoId;
        payInfo.chooseuserid = userNumber;
        payInfo.price = mHorse.price;
        intent.putExtra("LIANGHAOINFO", payInfo);

        // The payment screen is resolved by router key rather than by a class reference.
        RouterManager.getActivityRouter("PAYCHOOSEACTIVITY").startActivity(BuyAvatarActivity.this, intent);
    }


    @Override
    public void finish() {
        // Runs on every close, including the early exit in showHorseInfo and the close after a
        // successful purchase; the fade applies only when view_click_back exists.
        super.finish();
        if (view_click_back != null) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }

    }
}
