/*
 * Serializable reply to a start-show request, read for errors, a message and a room password.
 */
package com.bratetix.commonapp.pojo.room;

import android.content.res.Resources;

import com.bratetix.commonapp.R;

import java.io.Serializable;

import lib.util.StringUtil;

public class StartShowResult implements Serializable {

    public String msg;
    public String showid;
    public String roompwd;

    public boolean isStartError() {
        // Only a showid of exactly "0" signals failure; an empty or missing showid counts as no
        // error.
        if (StringUtil.isEmptyOrNull(showid)) {
            return false;
        }
        return "0".equals(showid);
    }

    public String getErrorMsg(Resources resources) {
        // Falls back to the localized room_tip_error_startshow string when the server sends no
        // message.
        if (StringUtil.isEmptyOrNull(msg)) {
            return resources.getString(R.string.room_tip_error_startshow);
        }
        return msg;
    }

    public boolean hasPwd() {
        return !StringUtil.isEmptyOrNull(roompwd);
    }
}
