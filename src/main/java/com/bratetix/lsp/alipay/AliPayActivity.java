package com.bratetix.lsp.alipay;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.bratetix.commonbase.event.PayBackStatusData;
import com.bratetix.lsp.R;

/**
 * Pays an Alipay order (extras price, orderid, body, notifyurl, partner, private, seller,
 * paystring). The Alipay SDK is not in this build: the order ends unpaid.
 */
public class AliPayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PayBackStatusData.postFalure();
        Toast.makeText(this, getResources().getString(R.string.lsp_pay_failure), Toast.LENGTH_SHORT).show();
        finish();
    }
}
