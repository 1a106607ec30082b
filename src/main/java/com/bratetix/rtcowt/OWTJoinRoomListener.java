/*
 * Callback for the result of joining a room, with empty default handlers to override. A failure
 * carries its message in errmsg.
 */
package com.bratetix.rtcowt;

import java.io.Serializable;

public class OWTJoinRoomListener {
    public void onSuccess(SuccessInfo info) {

    }

    public void onFailure(FailureInfo info) {

    }

    public static class SuccessInfo implements Serializable {
    }

    public static class FailureInfo implements Serializable {
        public String errmsg;
    }
}
