/*
 * An AppCompatActivity that implements the network UI callbacks and the web-to-app bridge
 * callbacks with empty bodies. Each callback does nothing until a subclass overrides it, so
 * requests from a web page, such as navigation, gifts, results or balance refreshes, are silently
 * dropped by default.
 */
package com.bratetix.commonapp.base;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.bratetix.commonbase.callback.INetUIAction;
import com.bratetix.commonbase.js.JsActImp;

public class NewBaseActivity extends AppCompatActivity implements INetUIAction, JsActImp {
    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showNetException() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onGetShareUrlFromWeb(String url) {

    }

    @Override
    public void onGetShareUrlFromWeb(String url, String callid, String ext) {

    }

    @Override
    public void onGoToActivity(int tag, Intent intent) {

    }

    @Override
    public void onWebCallApp(String s) {

    }

    @Override
    public void onWebCloseClick() {

    }

    @Override
    public void onWebGameLoadComplete() {

    }

    @Override
    public void onWebGameCallShowGift(String gameType, String mobile) {

    }

    @Override
    public void onWebGameCallSendGift(String giftId) {

    }

    @Override
    public void onWebGameShowResult(String result) {

    }

    @Override
    public void onWebGameRefreshBalance(String result) {

    }
}
