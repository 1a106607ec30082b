/*
 * Lets the user edit the price of one skill passed in the SKILLTYPE extra and hand the new price
 * to UserHelper. The item read in onGetIntent supplies the title, the price unit label and the
 * prefilled price, and afterOnCreate closes the screen when that extra is missing. Save reads the
 * typed price, builds UpSkillParams and calls upSkillInfo. The other buttons reopen the skill
 * upload screen or show the skill's help page.
 */
package com.bratetix.commonapp.module.user.skill.mineedit.edit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.module.user.skill.mineedit.up.UpSkillParams;
import com.bratetix.commonapp.pojo.user.skill.SkillEditItem;
import com.bratetix.commonapp.router.manager.RouterManager;

import lib.util.StringUtil;

public class SkillOtherEditActivity extends BaseRouterActivity {

    /**
     * Item from the SKILLTYPE extra; when it is null the screen closes in afterOnCreate.
     */
    private SkillEditItem mSkillType;
    private UserHelper userHelper;

    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_priceunit;
    private TextView tv_help;
    private TextView tv_save;
    private EditText et_balance;
    private LinearLayout recheckLL;
    /**
     * Last price text read by save, kept exactly as typed, with no trimming or number check.
     */
    private String mPrice;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_skillotheredit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mSkillType = (SkillEditItem) intent.getSerializableExtra("SKILLTYPE");
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Without an item nothing on this screen can be shown or saved, so the activity closes
        // right away.
        if (mSkillType == null) {
            finish();
            return;
        }
        // The null check keeps this from throwing if the title view has not been looked up yet.
        if (tv_title != null) {
            tv_title.setText(mSkillType.skill_name);
        }
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_priceunit = findViewById(R.id.tv_priceunit);
        tv_help = findViewById(R.id.tv_help);
        tv_save = findViewById(R.id.tv_save);
        et_balance = findViewById(R.id.et_balance);
        recheckLL = findViewById(R.id.recheckLL);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        TxtCache txtCache = TxtCache.getCache(getApplication());
        // The unit label joins balance name, unit count and unit: for example "coins", 1 and
        // "hour" give "coins/1hour".
        tv_priceunit.setText(txtCache.k_balance_name + "/" + mSkillType.unit_num + mSkillType.price_unit);
        et_balance.setText(mSkillType.price);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        tv_help.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        recheckLL.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Passes the same item on to the upload screen and closes this one, so Back from there
            // does not return to this editor.
            case R.id.recheckLL:
                Intent intent = new Intent();
                intent.putExtra("SKILLTYPE", mSkillType);
                RouterManager.getActivityRouter("SKILLUPACTIVITY").startActivity(this, intent);
                finish();
                break;
            // Without a skill_img address the help button does nothing.
            case R.id.tv_help:
                if (!StringUtil.isEmptyOrNull(mSkillType.skill_img)) {
                    Intent i = new Intent();
                    i.putExtra("URL", mSkillType.skill_img);
                    RouterManager.getActivityRouter("WEBACTIVITY").startActivity(this, i);
                }
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    /**
     * An empty field shows a hint toast and sends nothing. Otherwise the item id and the raw price
     * text go to upSkillInfo; the helper is created on the first save and reused after that.
     */
    private void save() {
        mPrice = et_balance.getText().toString();
        if (StringUtil.isEmptyOrNull(mPrice)) {
            showToastShort(getResources().getString(R.string.skill_edit_detail_price_txt));
            return;
        }
        if (userHelper == null) {
            userHelper = new UserHelper(getApplication());
        }
        UpSkillParams params = new UpSkillParams();
        params.skilltype = mSkillType.id;
        params.skillprice = mPrice;
        userHelper.upSkillInfo(this, params);
        // Called straight after the request is issued, without waiting for its result.
        dismissProgressAll();
    }
}
