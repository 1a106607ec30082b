/*
 * Receives WeChat SDK callbacks for a payment and reports the outcome. onCreate builds the IWXAPI
 * with the app id read from ShareCache and passes the launching intent to handleIntent, which
 * calls back onReq or onResp on this activity. onNewIntent does the same for later intents, so it
 * relies on onCreate having set api first. onResp handles pay responses only: errCode 0 posts
 * success, any other code posts failure, and each shows a toast and closes the activity.
 */
package com.bratetix.lsp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.bratetix.commonbase.cache.ShareCache;
import com.bratetix.commonbase.event.PayBackStatusData;
import com.bratetix.lsp.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayBaseActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, ShareCache.getCache(getApplication()).WEIXIN_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest intent delivered to this instance.
        setIntent(intent);
        api.handleIntent(intent, this);
    }


    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) {
                PayBackStatusData.postSuccess();
                Toast.makeText(this, getResources().getString(R.string.lsp_pay_success), Toast.LENGTH_SHORT).show();
                finish();
            } else {
                PayBackStatusData.postFalure();
                Toast.makeText(this, getResources().getString(R.string.lsp_pay_failure), Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }
}
