/*
 * Works out from connectivity-change broadcasts whether the current connection is usable Wi-Fi or
 * mobile data. Each CONNECTIVITY_ACTION broadcast clears both flags in a lazily created
 * NetWorkStatus, then sets at most one of them from the NetworkInfo extra. The result is only
 * logged, and only when mobile data is usable.
 */
package com.bratetix.commonapp.module.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetWorkChangeReceiver extends BroadcastReceiver {

    /**
     * Created on the first matching broadcast and reused for later broadcasts to this receiver
     * instance.
     */
    private NetWorkStatus mNetWorkStatus;

    @Override
    public void onReceive(Context context, Intent intent) {

        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent
                .getAction())) {
            if (mNetWorkStatus == null) {
                mNetWorkStatus = new NetWorkStatus();
            }
            // Clearing first means a broadcast with no NetworkInfo, or with a disconnected one,
            // leaves both flags false.
            mNetWorkStatus.isWifiValied = false;
            mNetWorkStatus.is4GValied = false;
            NetworkInfo networkInfo = (NetworkInfo) intent
                    .getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (networkInfo != null) {
                NetworkInfo.State state = networkInfo.getState();
                boolean isConnected = state == NetworkInfo.State.CONNECTED;
                // The network must be both CONNECTED and available. Network types other than Wi-Fi
                // and mobile leave both flags false.
                if (isConnected && networkInfo.isAvailable()) {

                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        mNetWorkStatus.isWifiValied = true;

                    } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        mNetWorkStatus.is4GValied = true;
                    }


                } else {
                    // These flags were already cleared above, so this branch does not change the
                    // outcome.
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        mNetWorkStatus.isWifiValied = false;

                    } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        mNetWorkStatus.is4GValied = false;
                    }
                }

            }
            if(mNetWorkStatus.is4GValied){
                Log.d("NetWorkChangeReceiver", "onReceive: 4g");
            }

        }
    }


}
