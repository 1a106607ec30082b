/*
 * Holds a response's status code, message and action, where code and message may arrive under
 * either of two field pairs, code/msg or api_code/api_msg. Each getter falls back to the other
 * pair and writes the fallback into its own field, so reads change state and a later read returns
 * the cached value instead of recomputing it.
 */
package com.bratetix.commonapp.pojo;

import android.text.TextUtils;

import java.io.Serializable;

public class ResponseResult implements Serializable {
    private String code;
    private String msg;

    private String action;

    /**
     * If code is null, api_code is returned instead, and it is set to "" first when it is also
     * null, so this never returns null.
     */
    public String getCode() {
        if (code == null) {
            if (api_code == null) {
                api_code = "";
            }
            return api_code;
        }

        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * The first non-empty value among msg, api_msg and the default is stored in msg. Later calls
     * with another default keep the first result: getMsg("a") with both fields empty returns "a",
     * and a later getMsg("b") also returns "a".
     */
    public String getMsg(String defaultNullMsg) {
        if (TextUtils.isEmpty(this.msg)) {
            this.msg = api_msg;
        }
        if (TextUtils.isEmpty(this.msg)) {
            this.msg = defaultNullMsg;
        }
        // Concatenating with "" turns a null default into the text "null" rather than returning
        // null.
        return "" + this.msg;
    }

    public String getMsg() {
        return getMsg("");
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    private String api_code;

    /**
     * This mirrors getCode: a null api_code falls back to code, which is set to "" first when it
     * is also null.
     */
    public String getApi_code() {
        if (api_code == null) {
            if (code == null) {
                code = "";
            }
            return code;
        }

        return api_code == null ? "" : api_code;
    }

    public void setApi_code(String api_code) {
        this.api_code = api_code;
    }

    private String api_msg;

    public String getApi_msg(String defaultNullMsg) {
        if (TextUtils.isEmpty(this.api_msg)) {
            this.api_msg = msg;
        }
        if (TextUtils.isEmpty(this.api_msg)) {
            this.api_msg =  defaultNullMsg;
        }
        return "" + this.api_msg;
    }

    public String getApi_msg() {
        return getApi_msg("");
    }

    public void setApi_msg(String api_msg) {
        this.api_msg = api_msg;
    }
}
