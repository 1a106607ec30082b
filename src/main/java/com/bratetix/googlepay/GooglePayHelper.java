package com.bratetix.googlepay;

import android.app.Activity;

import com.bratetix.commonbase.event.GooglePayStatusData;

import org.greenrobot.eventbus.EventBus;

/**
 * Google Play in-app purchase. Play billing is not in this build: every purchase ends unpaid.
 */
public class GooglePayHelper {
    private final Activity mActivity;

    public GooglePayHelper(Activity activity) {
        mActivity = activity;
    }

    public void pay(String skuId) {
        EventBus.getDefault().post(new GooglePayStatusData(false));
    }

    /**
     * The server verified a purchase: it would be consumed here. No purchase is ever made, so there
     * is none to consume.
     */
    public void onServerVerifySuccess() {
    }
}
