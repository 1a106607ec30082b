/*
 * Extends AbsActivity with debug logging of each layout's resource name and each resumed class,
 * optional EventBus registration, and status bar styling. Subclasses opt in by overriding
 * registerEventBus, isFullScreen and isStatusBarLightMode. Registration happens before
 * super.onCreate and unregistration before super.onDestroy. Every click and JsActImp web callback
 * has an empty default, so subclasses override only the ones they handle.
 */
package com.bratetix.commonbase.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.bratetix.commonbase.activity.abs.AbsActivity;
import com.bratetix.commonbase.js.JsActImp;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AbsActivity implements View.OnClickListener, JsActImp {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Logs the full "package:type/entry" name of every layout set through this method, under
        // tag UITAG.
        Log.e("UITAG",getResources().getResourceName(layoutResID));
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        Log.e("UITAG","启动："+getClass().getName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // registerEventBus is read here and again in onDestroy, so it must return the same value
        // both times or the subscriber is left registered. EventBus throws on register if the
        // class has no @Subscribe methods.
        if (registerEventBus()) {
            EventBus.getDefault().register(this);

        }
        super.onCreate(savedInstanceState);
        if (isFullScreen()) {
            BarUtils.transparentStatusBar(this);
        }
        // Always applied, so a subclass that returns false gets dark status bar icons even when
        // not full screen.
        BarUtils.setStatusBarLightMode(this, isStatusBarLightMode());
    }

    @Override
    protected void onDestroy() {
        if (registerEventBus()) {
            EventBus.getDefault().unregister(this);

        }
        super.onDestroy();
    }

    protected boolean isFullScreen() {
        return false;
    }

    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    public void onClick(View v) {

    }

    protected boolean registerEventBus() {
        return false;
    }


    /**
     * Empty defaults for the JsActImp web callbacks; none of them does anything unless a subclass
     * overrides it.
     */
    @Override
    public void onWebCloseClick() {

    }

    @Override
    public void onGoToActivity(int type, Intent intent) {

    }

    @Override
    public void onWebCallApp(String data) {

    }

    @Override
    public void onWebGameShowResult(String data) {

    }

    @Override
    public void onWebGameCallShowGift(String callback, String userinfo) {

    }

    @Override
    public void onWebGameCallSendGift(String userinfo) {

    }

    @Override
    public void onWebGameRefreshBalance(String callback) {

    }

    @Override
    public void onGetShareUrlFromWeb(String url) {

    }

    @Override
    public void onGetShareUrlFromWeb(String url,String imgurl,String title) {

    }


    @Override
    public void onWebGameLoadComplete() {

    }
}
