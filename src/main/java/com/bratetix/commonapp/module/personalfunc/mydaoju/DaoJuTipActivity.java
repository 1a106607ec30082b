/*
 * Shows a tip screen whose message and shop target depend on an int mode read from the "data"
 * extra. onGetIntent stores the mode, and afterOnCreate picks the tip text from it. onClick routes
 * taps: tv_xufei opens DaojuActivity with a SHOPINDEX chosen from the same mode, parentRL closes
 * the screen, and checktodayLL toggles a checkbox image and writes a flag to the DaoJuCheck cache.
 */
package com.bratetix.commonapp.module.personalfunc.mydaoju;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTransActivity;
import com.bratetix.commonapp.cache.userlaunch.DaoJuCheck;

public class DaoJuTipActivity extends BaseTransActivity {
    private RelativeLayout parentRL;
    private RelativeLayout cardRL;
    private ImageView iv_check_today;
    private TextView tv_xufei;
    private TextView tv_tip;
    private LinearLayout checktodayLL;
    /**
     * Holds 0 when the "data" extra is absent; only 0, 1 and 2 have a matching tip and shop index.
     */
    private int mMode;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dojutip);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mMode = intent.getIntExtra("data", 0);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // A mode outside 0 to 2 matches no case, so tv_tip keeps the text the layout gives it.
        switch (mMode) {
            case 0:
                tv_tip.setText(getString(R.string.daoju_tip_des_zj));
                break;
            case 1:
                tv_tip.setText(getString(R.string.daoju_tip_des_lh));
                break;
            case 2:
                tv_tip.setText(getString(R.string.daoju_tip_des_gz));
                break;
        }
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        checktodayLL = (LinearLayout) findViewById(R.id.checktodayLL);
        parentRL = (RelativeLayout) findViewById(R.id.parentRL);
        cardRL = (RelativeLayout) findViewById(R.id.cardRL);
        iv_check_today = (ImageView) findViewById(R.id.iv_check_today);
        tv_xufei = (TextView) findViewById(R.id.tv_xufei);
        tv_tip = (TextView) findViewById(R.id.tv_tip);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        parentRL.setOnClickListener(this);
        checktodayLL.setOnClickListener(this);
        tv_xufei.setOnClickListener(this);
        // onClick has no branch for cardRL, so a tap on it only reaches super.onClick.
        cardRL.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_xufei) {
            xufei();
        } else if (id == R.id.parentRL) {
            finish();
        } else if (id == R.id.checktodayLL) {
            changeStatus();
        }
    }

    private void xufei() {
        Intent intent = new Intent();
        // Maps mode to shop index as 0 to 1, 1 to 2 and 2 to 0; any other mode sends no SHOPINDEX
        // extra.
        switch (mMode) {
            case 0:
                intent.putExtra("SHOPINDEX", 1);
                break;
            case 1:
                intent.putExtra("SHOPINDEX", 2);
                break;
            case 2:
                intent.putExtra("SHOPINDEX", 0);
                break;
        }
        toActivity("DaojuActivity", intent);
        // Closing after the launch removes this tip from the back stack, so going back does not
        // return to it.
        finish();
    }

    /**
     * Flips the icon's selected state and image, and passes checkToday the state from before the
     * tap: going from unselected to selected calls checkToday(false). The cache is fetched and
     * saved again on every tap.
     */
    private void changeStatus() {
        DaoJuCheck cache = DaoJuCheck.getCache(getApplication());
        if (iv_check_today.isSelected()) {
            iv_check_today.setSelected(false);
            iv_check_today.setImageResource(R.drawable.daojutip_check_no);
            cache.checkToday(true);
        } else {
            iv_check_today.setSelected(true);
            iv_check_today.setImageResource(R.drawable.daojutip_check_on);
            cache.checkToday(false);
        }
        DaoJuCheck.saveCache(getApplication(), cache);
    }
}
