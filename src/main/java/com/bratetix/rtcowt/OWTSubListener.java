/*
 * Callback for a subscription result with empty default handlers. Its methods take
 * OWTJoinRoomListener's SuccessInfo and FailureInfo, not the nested types declared here.
 */
package com.bratetix.rtcowt;

import java.io.Serializable;

public class OWTSubListener {
    public void onSuccess(OWTJoinRoomListener.SuccessInfo info) {

    }

    public void onFailure(OWTJoinRoomListener.FailureInfo info) {

    }

    public static class SuccessInfo implements Serializable {

    }

    public static class FailureInfo implements Serializable {
        public String errmsg;

    }
}
