/*
 * Response envelope without a payload, checked like HttpData. getApi_code falls back to code when
 * api_code is unset.
 */
package com.bratetix.network.easyhttp.model;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

public class OtherHttpData {
    private int api_code;
    private String api_msg;
    private int action;
    private int code;

    public boolean isRequestSucceed() {
        if (api_code != 200 && !StringUtils.isEmpty(api_msg)) {
            ToastUtils.showShort(api_msg);
        }
        return api_code == 200;
    }

    /**
     * Zero means api_code was not set, so code is used instead; api_code 0 with code 201 returns
     * 201.
     */
    public int getApi_code() {
        if (api_code == 0) {
            return code;
        }
        return api_code;
    }

    public String getApi_msg() {
        return api_msg;
    }

    /**
     * Goes through getApi_code, so the fallback applies here. isRequestSucceed and the 401 and 505
     * checks read api_code directly.
     */
    public boolean isRequest201() {
        if (getApi_code() != 201 && !StringUtils.isEmpty(api_msg)) {
            ToastUtils.showShort(api_msg);
        }
        return getApi_code() == 201;
    }

    /**
     * 判断 token 是不是失效
     */
    public boolean isTokenFailure() {
        return api_code == 401;
    }

    /**
     * 判断 是不是其他地方 登陆
     */
    public boolean isOtherLogin() {
        return api_code == 505;
    }
}
