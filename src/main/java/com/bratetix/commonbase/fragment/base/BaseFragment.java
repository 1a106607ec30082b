/*
 * Fragment base that gives empty defaults for click handling and for every web-page callback of
 * JsActImp, so a subclass overrides only the ones it needs. It also offers one call that runs both
 * footFinish and headFinish on a PullLayout.
 */
package com.bratetix.commonbase.fragment.base;

import android.content.Intent;
import android.view.View;

import com.bratetix.commonbase.fragment.abs.AbsFragment;
import com.bratetix.commonbase.js.JsActImp;

import lib.pulllayout.PullLayout;

public abstract class BaseFragment extends AbsFragment implements View.OnClickListener, JsActImp {

    @Override
    public void onClick(View v) {

    }

    /**
     * Calls footFinish before headFinish on the given layout; a null layout throws
     * NullPointerException.
     */
    public void finishPullView(PullLayout v) {
        v.footFinish();
        v.headFinish();
    }

    @Override
    public void onGetShareUrlFromWeb(String url) {

    }

    @Override
    public void onGoToActivity(int actid, Intent intt) {

    }

    @Override
    public void onWebCloseClick() {

    }

    @Override
    public void onWebGameLoadComplete() {

    }

    @Override
    public void onWebGameRefreshBalance(String balance) {

    }

    @Override
    public void onWebGameCallShowGift(String giftid, String num) {

    }

    @Override
    public void onWebGameCallSendGift(String data) {

    }

    @Override
    public void onWebGameShowResult(String result) {

    }

    @Override
    public void onGetShareUrlFromWeb(String text, String url, String pic) {

    }

    @Override
    public void onWebCallApp(String data) {

    }
}
