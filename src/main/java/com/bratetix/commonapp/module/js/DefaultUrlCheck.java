/*
 * Intercepts URLs that web content asks to load and turns marker substrings in them into native
 * actions. check tests the markers one at a time in a fixed order, and the first one found decides
 * the action, so a URL holding several markers is handled only by the earliest test. A matched
 * marker either calls back into the JsActImp given at construction or starts a screen through
 * RouterManager or an external browser, using the stored Activity. check returns true once a
 * marker has matched, even when the action inside a try block fails, and false for empty URLs or
 * URLs with no marker.
 */
package com.bratetix.commonapp.module.js;

import android.app.Activity;
import android.content.Intent;

import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonbase.js.JsActImp;
import com.bratetix.tbs.js.UrlCheckHeper;

import lib.util.IntentUtil;
import lib.util.StringUtil;

public class DefaultUrlCheck extends UrlCheckHeper {
    private Activity mActivity;
    private JsActImp mJsAct;

    public DefaultUrlCheck(Activity act, JsActImp jsAct) {
        this.mActivity = act;
        this.mJsAct = jsAct;
    }

    /**
     * Supplies the PAY_FROM_GAME extra for the jscallnative_pay marker; it gives false here, and
     * as a public non-final method a subclass can override it.
     */
    public boolean isFromGame() {
        return false;
    }

    @Override
    public boolean check(String url) {
        // Null or empty input is never intercepted, so check returns false.
        if (StringUtil.isEmptyOrNull(url)) {//容错
            return false;
        }

        // 以下类型只拦截，不做处理
        if (url.contains("jscallnative_type_0")) {
            return true;
        }

        if (url.contains("jscallnative_type_1")) {
            return true;
        }

        if (url.contains("jscallnative_type_2")) {
            return true;
        }

        // The type_3_ marker is also swallowed without any native action.
        if (url.contains("jscallnative_type_3_")) {
            String[] dds = url.split("jscallnative_type_3_");
            String id = dds[1];
            return true;
        }

        // Tested before every other action marker, so a URL that also holds jscallnative_close,
        // for example, only fires the load-complete callback.
        if (url.contains("loadComplete")) {//加载完成通知
            mJsAct.onWebGameLoadComplete();
            return true;
        }

        if (url.contains("jscallnative_refresh_balance")) {//刷新余额
            try {
                // The balance is the text between the first and second dash, e.g.
                // jscallnative_refresh_balance-1234.5 gives 1234.5; with no dash the index fails,
                // the outer catch skips the callback, and the URL is still intercepted.
                String[] dds = url.split("-");
                String balance = dds[1];
                try {
                    // If the text is not a number, Double.valueOf throws, the inner catch keeps
                    // the raw text, and that text is still passed on.
                    balance = StringUtil.formatDecimal(Double.valueOf(balance), "0");
                } catch (Exception e) {
                }
                mJsAct.onWebGameRefreshBalance(balance);
            } catch (Exception e) {
            }
            return true;
        }

        if (url.contains("jscallnative_touserpage_")) {//进入个人页  id
            try {
                // The id is everything after the marker, e.g. jscallnative_touserpage_1001 gives
                // 1001; code 0 asks for the user page, while the room branch below uses code 1.
                String[] dds = url.split("_touserpage_");
                String id = dds[1];
                Intent data = new Intent();
                data.putExtra("USERID", id);
                mJsAct.onGoToActivity(0, data);
            } catch (Exception e) {
            }
            return true;
        }

        if (url.contains("jscallnative_toroom_")) {//进入房间
            try {
                String[] dds = url.split("_toroom_");
                String id = dds[1];
                Intent data = new Intent();
                data.putExtra("ROOMNUMBER", id);
                mJsAct.onGoToActivity(1, data);
            } catch (Exception e) {
            }
            return true;
        }

        if (url.contains("jscallnative_close")) {//关闭
            mJsAct.onWebCloseClick();
            return true;
        }

        // Tested before jscallnative_recharge, so a URL with both opens the balance screen with
        // only the PAY_FROM_GAME extra.
        if (url.contains("jscallnative_pay")) {//跳转到充值
            Intent data = new Intent();
            data.putExtra("PAY_FROM_GAME", isFromGame());
            RouterManager.getActivityRouter("BALANCEACTIVITY").startActivity(mActivity, data);
            return true;
        }

        if (url.contains("jscallnative_recharge")) {//跳转到充值
            Intent data = new Intent();
            // A URL mentioning money3 preselects index 2 on the balance screen; any other recharge
            // URL preselects index 0.
            if (url.contains("money3")) {
                data.putExtra("BALANCE_DEFAULT_INDEX", 2);
            } else {
                data.putExtra("BALANCE_DEFAULT_INDEX", 0);
            }
            RouterManager.getActivityRouter("BALANCEACTIVITY").startActivity(mActivity, data);
            return true;
        }
        if (url.contains("jscallnative_openurl_")) {//打开h5
            try {
                // The target address is whatever follows the marker, and it opens in the in-app
                // web screen.
                String[] dds = url.split("jscallnative_openurl_");
                String web = dds[1];
                Intent data = new Intent();
                data.putExtra("URL", web);
                RouterManager.getActivityRouter("WEBACTIVITY").startActivity(mActivity, data);
            } catch (Exception e) {
            }
            return true;
        }

        if (url.contains("jscallnative_SendGift")) {//发送礼物
            try {
                // As with the balance, the gift id is the text between the first and second dash.
                String[] dds = url.split("-");
                String giftid = dds[1];
                mJsAct.onWebGameCallSendGift(giftid);
            } catch (Exception e) {
            }
            return true;
        }
        // 内部打开
        if (url.contains("#inner")) {
            // Reached only when no jscallnative or loadComplete marker matched; the whole URL,
            // #inner included, is handed to the in-app web screen.
            Intent data = new Intent();
            data.putExtra("URL", url);
            RouterManager.getActivityRouter("WEBACTIVITY").startActivity(mActivity, data);
            return true;
        }

        // 外部打开
        if (url.contains("#outer")) {
            // #inner is tested first, so a URL carrying both fragments opens inside the app.
            mActivity.startActivity(IntentUtil.getExplorerIntent(url));
            return true;
        }

        // No marker matched, so the URL is not intercepted.
        return false;
    }
}
