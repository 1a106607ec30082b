/*
 * Contract for showing and hiding a loading state, a network error and a message string.
 */
package com.bratetix.commonbase.callback;

public interface INetUIAction {
    void showLoading();

    void hideLoading();

    void showNetException();
    void showMsg(String msg);
}
