/*
 * Lets the user buy one listed number item, either for their own account or for another user found
 * by number, and then either opens a payment chooser or hands the purchase to LiangHaoListHelper.
 * The item and two pay-type strings arrive as intent extras in onGetIntent, showHorseInfo fills
 * the screen from them, and the recipient starts as the cached current user. Recipient lookups and
 * purchase results come back as EventBus events, so the activity registers in onCreate and
 * unregisters in onDestroy. The nickname view doubles as the "recipient confirmed" flag: submit
 * does nothing while it is empty, and every edit of the number field clears it.
 */
package com.bratetix.commonapp.module.shop.fragment.lianghao.buy;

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
import com.bratetix.commonapp.module.shop.fragment.lianghao.LiangHaoListHelper;
import com.bratetix.commonapp.module.user.OtherUserData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.pojo.shop.lianghao.LianghaoItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.widget.activity.pay.LiangHaoPayInfo;

import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyLiangHaoActivity extends BaseTitleActivity {

    private ImageView iv_back;
    private View view_click_back;
    private TextView tv_submit;

    /**
     * Created lazily on the first recipient lookup and reused afterwards.
     */
    private UserHelper userHelper;
    /**
     * Created lazily on the first non-money purchase and reused for later submits.
     */
    private LiangHaoListHelper zuoJiaListHelper;

    /**
     * Pay-type strings from the intent; they are only copied into the pay info in buyLiangHao.
     */
    private String androidalitype;
    private String androidwxtype;
    /**
     * Item being bought, taken from the "LIANGHAO" extra; when it is null, showHorseInfo finishes
     * the screen.
     */
    private LianghaoItem mHorse;
    private TextView tv_haoma;
    private TextView tv_time;
    private TextView tv_price;
    private TextView tv_exp;
    private EditText et_usernumber;
    private TextView tv_nick;
    private LinearLayout otherLL;
    private LinearLayout otherokLL;
    private TextView tv_other;
    /**
     * 0 means the otherokLL button restores the current user, and 1 means it looks up the typed
     * number. The text watcher sets it from whether the field is empty, and a matched lookup puts
     * it back to 0.
     */
    private int okMode = 0;
    private TextView tv_balancename;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_buylianghao);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate so the subscription is already in place while the base
        // lifecycle hooks run. onDestroy removes it.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onGetIntent(Intent data) {
        super.onGetIntent(data);
        mHorse = (LianghaoItem) data.getSerializableExtra("LIANGHAO");
        androidalitype = data.getStringExtra("ALIPAYTYPE");
        androidwxtype = data.getStringExtra("WXPAYTYPE");
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // showHorseInfo may call finish here when no item was passed.
        showHorseInfo();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        view_click_back = findViewById(R.id.view_click_back);
        tv_haoma = (TextView) findViewById(R.id.tv_haoma);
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
        // Only these two views are null-checked; the others are dereferenced directly and must
        // exist in the layout.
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
                // Any edit invalidates the confirmed recipient until a new lookup succeeds.
                tv_nick.setText("");
                // Non-empty text switches the button to lookup mode (okMode 1). Clearing the
                // field, including the setText("") in the otherLL handler, switches it back to 0.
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
            // Switches to entering another user's number by showing the confirm button and
            // enabling and clearing the field. Clearing fires the text watcher, which clears the
            // nickname and leaves okMode at 0, so submit is blocked until a lookup matches.
            case R.id.otherLL:
                otherLL.setVisibility(View.GONE);
                otherokLL.setVisibility(View.VISIBLE);
                et_usernumber.setEnabled(true);
                // Here and elsewhere, the background and visibility swaps run only when
                // view_click_back exists in the layout.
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
                // Mode 0 cancels the other-user entry and refills the cached current user, which
                // makes submit possible again.
                if (okMode == 0) {
                    otherLL.setVisibility(View.VISIBLE);
                    otherokLL.setVisibility(View.GONE);
                    et_usernumber.setEnabled(false);
                    if (view_click_back != null) {
                        et_usernumber.setBackground(getDrawable(R.drawable.shape_shop_buy_number_no_border));
                    }
                    UserCache userCache = UserCache.getInstance().getCache();
                    // The setText above fires the watcher, which clears the nickname and sets
                    // okMode to 1 when the number is non-empty. That is why the nickname must be
                    // set after the number.
                    et_usernumber.setText(userCache.usernumber);
                    tv_nick.setText(userCache.nickname);

                    if (view_click_back != null) {
                        et_usernumber.setVisibility(View.GONE);
                        tv_nick.setVisibility(View.VISIBLE);
                    }

                } else if (okMode == 1) {
                    // The answer arrives asynchronously in onUserInfoResult.
                    queryUserInfo();
                }
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Guarded because mHorse is null when the intent lacked the item.
        if (mHorse != null) {
            tv_balancename.setText(mHorse.getPriceUnit());
        }

        TxtCache cache = TxtCache.getCache(getApplication());
        // The cached usernumber_name label is put into the hint format; the missing-number toasts
        // use the same label.
        et_usernumber.setHint(String.format(getResources().getString(R.string.shop_buyzuojia_numberhint), cache.usernumber_name));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Fills in the number, validity period and price, and preselects the cached current user as
     * recipient. The nickname is set after the number because the text watcher clears it. The
     * period text depends on which localized unit aging_unit equals. Day and year give aging
     * followed by the unit, month puts the ge label in between, and a missing aging counts as 1.
     * For example, aging "3" with the month unit gives "3" + ge + the month label, and an empty
     * aging with the day unit gives "1" + the day label.
     */
    private void showHorseInfo() {
        if (mHorse == null) {
            finish();
            return;
        }

        tv_haoma.setText(mHorse.haoma);

        UserCache cache = UserCache.getInstance().getCache();
        et_usernumber.setText(cache.usernumber);
        tv_nick.setText(cache.nickname);

        if (view_click_back != null) {
            et_usernumber.setVisibility(View.GONE);
            tv_nick.setVisibility(View.VISIBLE);
        }

        String aging = mHorse.aging;
        String aging_unit = mHorse.aging_unit;

        String tian = getResources().getString(R.string.shop_unit_tian);
        String yue = getResources().getString(R.string.shop_unit_yue);
        String nian = getResources().getString(R.string.shop_unit_nian);
        // yongjiu starts as the permanent label and doubles as the result: the permanent branch
        // keeps it, and any unmatched unit blanks it.
        String yongjiu = getResources().getString(R.string.shop_unit_yongjiu);
        String ge = getResources().getString(R.string.shop_unit_ge);

        if (aging_unit == null) {
            // Replacing null with a literal lets the equals chain run. Such a unit then falls to
            // the empty-text branch unless a unit label has that same text.
            aging_unit = "null";
        }

        if (aging_unit.equals(tian)) {
            if (StringUtil.isEmptyOrNull(aging)) {
                yongjiu = "1" + tian;
            } else {
                yongjiu = aging + aging_unit;
            }
        } else if (aging_unit.equals(yue)) {
            if (StringUtil.isEmptyOrNull(aging)) {
                yongjiu = "1" + ge + yue;
            } else {
                yongjiu = aging + ge + aging_unit;
            }

        } else if (aging_unit.equals(nian)) {
            if (StringUtil.isEmptyOrNull(aging)) {
                yongjiu = "1" + nian;
            } else {
                yongjiu = aging + aging_unit;
            }
        } else if (aging_unit.equals(yongjiu)) {
            // permanent: show the unit label as it is
        } else {
            yongjiu = "";
        }

        tv_time.setText(yongjiu);
        tv_price.setText(mHorse.price);

    }

    /**
     * Returns silently until a recipient nickname is shown, that is, until the current user is
     * loaded or a lookup has matched the typed number.
     */
    private void submit() {
        if (StringUtil.isEmptyOrNull(tv_nick.getText().toString())) {
            return;
        }
        String usernumber = et_usernumber.getText().toString();
        if (StringUtil.isEmptyOrNull(usernumber)) {
            TxtCache cache = TxtCache.getCache(getApplication());
            showToastShort(String.format(getResources().getString(R.string.shop_buy_nonumber_tip), cache.usernumber_name));
            return;
        }

        // Only buy_type "money" goes through the payment chooser and identifies the item by haoma.
        // Any other type, including null, buys through LiangHaoListHelper by item id, and the
        // outcome is expected as a LiangHaoBuyResult event.
        if ("money".equals(mHorse.buy_type)) {
            buyLiangHao(usernumber, mHorse.haoma);
        } else {
            if (zuoJiaListHelper == null) {
                zuoJiaListHelper = new LiangHaoListHelper(getApplication());
            }
            zuoJiaListHelper.buyLiangHao(this, usernumber, mHorse.id);
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZuoJiaBuyResult(LiangHaoBuyResult result) {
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
            return;
        }
        userHelper.queryOtherInfoWithNumber(usernumber);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoResult(OtherUserData userData) {
        // Drops a reply for a number no longer in the field. For example, a lookup for "123" that
        // arrives after the field was changed to "1234" has its user nulled, so the not-found
        // toast shows. This mutates the event object itself.
        if (!et_usernumber.getText().toString().equals(userData.usernumber)) {
            userData.user = null;
        }
        if (userData.user == null) {
            showToastShort(getResources().getString(R.string.shop_buy_nouser_tip));
        } else {
            // A match sets the nickname, which unlocks submit. The view swap and the return to
            // okMode 0 happen only when view_click_back exists.
            tv_nick.setText(userData.user.nickname);
            if (view_click_back != null) {
                et_usernumber.setVisibility(View.GONE);
                tv_nick.setVisibility(View.VISIBLE);
                tv_other.setText(getResources().getString(R.string.shop_buyzuojia_otherno));
                okMode = 0;
            }
        }

    }


    /**
     * Hands a money purchase to the activity registered as "PAYCHOOSEACTIVITY", packing recipient,
     * price and both pay types into a LiangHaoPayInfo under "LIANGHAOINFO". userid receives the
     * typed account number from submit.
     */
    private void buyLiangHao(String userid, String lianghao) {
        Intent intent = new Intent();

        intent.putExtra("PAYTYPE",3);

        LiangHaoPayInfo info = new LiangHaoPayInfo();
        info.alipaytype = androidalitype;
        info.wxpaytype = androidwxtype;
        // For example, haoma "8888" gives "number_8888".
        info.paytype = "number_" + lianghao;
        info.chooseuserid = userid;
        info.price = mHorse.price;
        intent.putExtra("LIANGHAOINFO",info);

        RouterManager.getActivityRouter("PAYCHOOSEACTIVITY").startActivity(this, intent);
    }


    @Override
    public void finish() {
        super.finish();
        if (view_click_back != null) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
