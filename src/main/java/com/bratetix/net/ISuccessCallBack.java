/*
 * Callback that receives the parsed result of a successful request.
 */
package com.bratetix.net;

public interface ISuccessCallBack<T> {
    void onSuccess(T t);
}
