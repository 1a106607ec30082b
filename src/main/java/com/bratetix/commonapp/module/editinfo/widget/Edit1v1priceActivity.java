/*
 * Screen for entering a price as a whole number. It shows the balance name from TxtCache next to
 * the input. On submit it returns the typed text to the caller under the "PRICE" extra with
 * RESULT_OK. Submission is refused with a toast, and the screen stays open, when the field is
 * empty, does not parse as a long, or parses to zero or less. The back icon finishes without
 * setting a result.
 */
package com.bratetix.commonapp.module.editinfo.widget;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.cache.txt.TxtCache;

public class Edit1v1priceActivity extends BaseTitleActivity {

    private ImageView iv_back;
    private TextView tv_submit;
    private TextView tv_balancename;
    private EditText et_what;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit1v1price);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_balancename = (TextView) findViewById(R.id.tv_balancename);
        et_what = (EditText) findViewById(R.id.et_what);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        TxtCache cache = TxtCache.getCache(getApplication());
        // The label text comes from the application-wide TxtCache's balance_name, so it matches
        // the cached text rather than a layout string.
        tv_balancename.setText(cache.balance_name);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // Replaced by the typed text once it parses to a positive long.
        String price = "15";
        hideSoftInput(et_what);
        String priceStr = et_what.getText().toString();
        // An empty field gets its own tip, separate from the error tip used for bad numbers below.
        if (TextUtils.isEmpty(priceStr)) {
            showToastShort(getResources().getString(R.string.edit_no_price_tip));
            return;
        }
        try {
            // Long.valueOf throws for non-integer or out-of-range text such as "abc" or "12.5".
            // The catch then shows the error tip and keeps the screen open. Zero or a negative
            // value does the same.
            if (Long.valueOf(priceStr) <= 0) {
                showToastShort(getResources().getString(R.string.edit_no_price_error_tip));
                return;
            } else {
                // The original text is kept, not the parsed number. For example, "007" passes the
                // check as 7 but is returned as "007".
                price = priceStr;
            }
        } catch (Exception e) {
            // non-numeric input keeps the screen open with the error tip
            showToastShort(getResources().getString(R.string.edit_no_price_error_tip));
            return;
        }
        Intent intent = new Intent();
        // The caller reads the price back from this "PRICE" string extra in its activity result.
        intent.putExtra("PRICE", price);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }
}
