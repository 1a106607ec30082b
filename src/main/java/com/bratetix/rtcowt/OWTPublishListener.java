/*
 * Callback for the result of publishing a stream, with empty default handlers. Success reports
 * streamid and conferenceid, and failure reports errmsg.
 */
package com.bratetix.rtcowt;

import java.io.Serializable;

public class OWTPublishListener {
    public void onSuccess(SuccessInfo info) {

    }

    public void onFailure(FailureInfo info) {

    }

    public static class SuccessInfo implements Serializable {
        /**
         * These are public fields filled in by whoever builds the success info.
         */
        public String streamid;
        public String conferenceid;

    }

    public static class FailureInfo implements Serializable {
        public String errmsg;
    }
}
