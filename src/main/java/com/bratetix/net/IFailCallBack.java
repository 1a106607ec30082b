/*
 * Failure callback that receives an error code and a message, either of which may be null.
 */
package com.bratetix.net;

public interface IFailCallBack {
    void onFail(String err_code, String err_msg);
}
