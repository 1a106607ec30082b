/*
 * Joins the success and failure callbacks into one type.
 */
package com.bratetix.net;

public interface ICallBack<T> extends ISuccessCallBack<T>, IFailCallBack {
}
