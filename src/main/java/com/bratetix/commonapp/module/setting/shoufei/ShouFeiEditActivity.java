/*
 * Screen for viewing and changing the charging setting. showInfo fills the fields from UserCache,
 * and notifyMode shows either the per-minute price row (mode "1", the default) or the editable
 * price row (mode "2"). ShouFeiModeDialog changes the mode only in memory. Submit checks that mode
 * "2" has a nonzero price, then passes the mode and price to SwitchStatusHelper; this class never
 * writes the cache itself.
 */
package com.bratetix.commonapp.module.setting.shoufei;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.setting.switchhelper.SwitchStatusHelper;
import com.bratetix.commonbase.util.SysUtil;

import lib.util.StringUtil;

public class ShouFeiEditActivity extends BaseRouterActivity {

    private ImageView iv_back;
    private ImageView iv_sumbit;
    private EditText tv_price_show; //设置的价格
    private TextView tv_balancename_1;
    private TextView tv_balancename_2;
    /**
     * A TextView, so the per-minute price is only shown here and cannot be edited.
     */
    private TextView tv_price_time;//设置的分钟价格
    private TextView tv_mode;
    private LinearLayout modeLL;
    private LinearLayout price_show_LL;
    private LinearLayout price_time_LL;
    /**
     * Holds "1" or "2" when set from the dialog; notifyMode and save treat anything other than "2"
     * as per-minute.
     */
    private String mNowMode;//收费类型

    private SwitchStatusHelper statusHelper;
    private ShouFeiModeDialog modeDialog;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shoufei_edit);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        showInfo();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = findViewById(R.id.iv_back);
        iv_sumbit = findViewById(R.id.iv_sumbit);
        tv_price_show = findViewById(R.id.tv_price_show);
        price_show_LL = findViewById(R.id.price_show_LL);
        tv_balancename_1 = findViewById(R.id.tv_balancename_1);
        tv_balancename_2 = findViewById(R.id.tv_balancename_2);
        tv_price_time = findViewById(R.id.tv_price_time);
        price_time_LL = findViewById(R.id.price_time_LL);
        modeLL = findViewById(R.id.modeLL);
        tv_mode = findViewById(R.id.tv_mode);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        TxtCache cache = TxtCache.getCache(getApplication());
        // Both currency labels show the same balance_name from TxtCache.
        tv_balancename_1.setText(cache.balance_name);
        tv_balancename_2.setText(cache.balance_name);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        iv_sumbit.setOnClickListener(this);
        price_show_LL.setOnClickListener(this);
        modeLL.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_sumbit:
                save();
                break;
            case R.id.modeLL:
                showModeChoose();
                break;
            // The whole row is clickable: a tap focuses the EditText and opens the soft keyboard,
            // so the user does not have to hit the small field.
            case R.id.price_show_LL:
                tv_price_show.requestFocus();
                SysUtil.showSoftInput(tv_price_show);
                break;
        }
    }

    private void showInfo(){
        UserCache cache = UserCache.getInstance().getCache();
        // A null or empty cached price is shown as "0" rather than left blank.
        if (StringUtil.isEmptyOrNull(cache.shoufei_time_price)) {
            tv_price_time.setText("0");
        } else {
            tv_price_time.setText(cache.shoufei_time_price);
        }
        if (StringUtil.isEmptyOrNull(cache.shoufei_price)) {
            tv_price_show.setText("0");
        } else {
            tv_price_show.setText(cache.shoufei_price);
        }
        if (StringUtil.isEmptyOrNull(cache.shoufei_type)) {
            mNowMode = "1";//默认分钟收费
        } else {
            mNowMode = cache.shoufei_type;
        }
        notifyMode(mNowMode);
    }

    private void notifyMode(String mode) {
        // A null mode or any value other than "2" takes the per-minute branch.
        if ("2".equals(mode)) {
            price_time_LL.setVisibility(View.GONE);
            price_show_LL.setVisibility(View.VISIBLE);
            tv_mode.setText(R.string.shoufei_mode_show);
        } else {
            price_time_LL.setVisibility(View.VISIBLE);
            price_show_LL.setVisibility(View.GONE);
            tv_mode.setText(R.string.shoufei_mode_time);
        }
    }

    private void showModeChoose() {
        // The dialog is built once and reused, and its listener updates mNowMode and the layout on
        // every later choice.
        if (modeDialog == null) {
            modeDialog = new ShouFeiModeDialog(this);
            modeDialog.setListener(new ShouFeiModeDialog.Listener() {
                @Override
                public void onSelected(String mode) {
                    mNowMode = mode;
                    notifyMode(mNowMode);
                }
            });
        }
        modeDialog.show();
    }

    private void save() {
        // Stays "" for any mode other than "2", so the per-minute price is never sent from this
        // screen.
        String price = "";//收费价格
        if ("2".equals(mNowMode)) {
            price = tv_price_show.getText().toString();
            if (StringUtil.isEmptyOrNull(price)) {
                showToastShort(getResources().getString(R.string.shoufei_mode_save_tip));
                return;
            }
            // The text is parsed as a whole number: "007" becomes 7 and is accepted, while "0" or
            // "000" becomes 0 and is refused with the same tip as empty input.
            if (Long.valueOf(price) == 0L) {
                showToastShort(getResources().getString(R.string.shoufei_mode_save_tip));
                return;
            }
        }
        // The helper is created on the first save and reused on later saves.
        if (statusHelper == null) {
            statusHelper = new SwitchStatusHelper(getApplication());
        }
        statusHelper.changeShouFeiMode(this, mNowMode, price);
    }
}
