/*
 * JavaScript call expressions for the loaded H5 page, kept as fixed strings plus builders that
 * splice one argument into the call.
 */
package com.bratetix.commonbase.js;

/**
 * h5页面中的js方法，供本地调用
 */
public class JavaScriptMethod {
    public static final String getBalance = "getBalance()";// 获取余额
    public static final String jsNotifyTs = "jsNotifyTs()";// 回弹
    public static final String payDone = "payDone()";// 支付完成，刷新余额
    public static final String refreshBalanceFromNative = "refreshBalanceFromNative()";// 刷新余额
    public static final String fromAppGetShare = "fromAppGetShare()";  // 用于分享后的回调

    public static final String getGameLife = "getLife()";// 获取游戏生命


    /**
     * The argument is inserted as raw source text: setTime("30") gives "setTime(30)", so a text
     * value must carry its own quotes.
     */
    public static final String setTime(String time) {
        return "setTime(" + time + ")";
    }// 游戏倒计时


    /**
     * Built the same way: win("500") gives "win(500)".
     */
    public static final String win(String wincoin) {
        return "win(" + wincoin + ")";
    }// 收到的金额
}
