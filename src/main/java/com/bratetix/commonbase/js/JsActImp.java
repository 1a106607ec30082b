/*
 * Callbacks through which an H5 page asks the native app to act: open a screen, close, report
 * loading, balance, gifts and results, pass share data or send free-form data.
 */
package com.bratetix.commonbase.js;

import android.content.Intent;

/**
 * h5界面直接跳转到本地App内界面的接口
 */
public interface JsActImp {
    /**
     * Ids passed as actid to onGoToActivity to pick which screen to open.
     */
    int ACT_USERPAGE = 0;
    int ACT_WATCHLIVE = 1;

    void onGoToActivity(int actid, Intent intent); //根据id跳转到相应的activity

    void onWebCloseClick(); //关闭界面

    void onWebGameLoadComplete();//地址加载完成

    void onWebGameRefreshBalance(String balance);//h5更新本地余额

    void onWebGameCallShowGift(String giftid, String count);//h5请求显示用户选择的礼物

    void onWebGameCallSendGift(String data);//本地赠送h5选择的礼物的方法

    void onWebGameShowResult(String winbalance);//h5结束之后用户赢取的门票数

    /**
     * Single-URL form; the three-argument overload below carries share text and picture as well.
     */
    @Deprecated
    void onGetShareUrlFromWeb(String shareurl);// 用于分享后的回调

    void onGetShareUrlFromWeb(String text, String url, String pic);// 用于分享后的回调

    void onWebCallApp(String jsondata);// h5调用本地App

}
