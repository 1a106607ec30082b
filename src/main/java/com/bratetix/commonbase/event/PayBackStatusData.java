/*
 * Payment-result event posted on the default EventBus; each static helper builds one with only
 * success set and posts it, leaving idCode at 0.
 */
package com.bratetix.commonbase.event;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

public class PayBackStatusData implements Serializable {

    public boolean success;
    public int idCode;

    public static void postSuccess() {
        PayBackStatusData data = new PayBackStatusData();
        data.success = true;
        EventBus.getDefault().post(data);
    }

    public static void postFalure() {
        PayBackStatusData data = new PayBackStatusData();
        data.success = false;
        EventBus.getDefault().post(data);
    }
}
