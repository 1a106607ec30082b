/*
 * Builds a query string from the caller's request parameters plus extra, from, type and amount,
 * then opens the payment page URL in the router's web activity.
 */
package com.bratetix.commonapp.util;

import android.app.Activity;
import android.content.Intent;

import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.router.manager.RouterManager;

import java.util.ArrayList;

import lib.okhttp.simple.RequestParam;

public class PayUtil {

    public static void h5Pay(Activity activity, HttpUtilsImp.RequestParam requestParam, String payType, String payRMB) {
        // extra joins the cached user number and the amount, e.g. user 123 paying 6 gives "123_6".
        String extra = UserCache.getInstance().getCache().usernumber + "_" + payRMB;
        requestParam.add("extra", extra);
        requestParam.add("from", "android");
        requestParam.add("type", payType);
        requestParam.add("amount", payRMB);

        ArrayList<RequestParam.ParamKV> params = requestParam.getParams();
        String p = "";
        // Pairs are joined in list order, with '&' before all but the first, so keys a=1 and b=2
        // give "a=1&b=2".
        for (int i = 0; i < params.size(); i++) {
            RequestParam.ParamKV kv = params.get(i);
            if (i == 0) {
                p = p + kv.getKey() + "=" + kv.getValue();
            } else {
                p = p + "&" + kv.getKey() + "=" + kv.getValue();
            }
        }

        Intent intent = new Intent();
        intent.putExtra("URL", NetConfig.HOST + "v5/goto/h5pay?" + p);
        RouterManager.getActivityRouter("WEBACTIVITY").startActivity(activity, intent);
    }


}
