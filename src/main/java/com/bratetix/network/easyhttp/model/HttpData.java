/*
 * Generic response envelope holding api_code, api_msg and a typed data payload. Its checks map
 * codes to success, 201, token failure and login elsewhere.
 */
package com.bratetix.network.easyhttp.model;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

public class HttpData<T> {
    private int api_code;
    private String api_msg;
    private T data;
    private String info;
    private int action;

    private int code;

    private int have_pause;

    public int getApi_code() {
        return api_code;
    }

    public String getApi_msg() {
        return api_msg;
    }

    public T getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }

    /**
     * Shows api_msg as a toast whenever api_code is not 200, even when code 200 makes the result
     * true; for example, api_code 0 with code 200 returns true and still toasts a non-empty
     * message.
     */
    public boolean isRequestSucceed() {
        if (api_code != 200 && !StringUtils.isEmpty(api_msg)) {
            ToastUtils.showShort(api_msg);
        }
        return api_code == 200 || code == 200;
    }

    /**
     * Only api_code counts here; code is ignored.
     */
    public boolean isRequest201() {
        if (api_code != 201 && !StringUtils.isEmpty(api_msg)) {
            ToastUtils.showShort(api_msg);
        }
        return api_code == 201;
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


    public int getHave_pause() {
        return have_pause;
    }
}
