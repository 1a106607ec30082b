/*
 * Fetches four kinds of charge lists from the server and publishes each on the default EventBus.
 * Each query method lazily creates its own holder object and issues a GET. On an api_code of "200"
 * it copies the response list and payment-type fields into that holder and posts it, so
 * subscribers receive the same holder instance each time with its fields overwritten. Network
 * exceptions and parse failures raise one shared failCount and call the same method again, and any
 * response that parses without throwing resets the count to zero.
 */
package com.bratetix.commonapp.module.personalfunc.balance;

import android.app.Application;

import com.google.gson.Gson;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.balance.BalanceItem;
import com.bratetix.commonapp.pojo.balance.BalanceListResponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;

import java.util.ArrayList;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;

public class BalanceListHelper {

    /**
     * The limit is checked with ">", so a run of failures makes four requests in all. The counter
     * reaches 1, 2, 3 and 4, and the fifth call sees 4 > 3, resets the counter to 0 and returns
     * without a request.
     */
    private final static int MAXERRORCOUT = 3;
    private Application mApp;
    /**
     * Shared by all four query methods, so failures in one query add to the count the others see.
     * It is reset on a parsed response or when the limit stops a retry.
     */
    private int failCount = 0;

    private DiamondChargeListData diamondChargeListData;
    private BalanceListData balanceListData;
    private GameChargeListData gameChargeListData;
    private KBalanceListData kBalanceListData;

    public BalanceListHelper(Application mApp) {
        this.mApp = mApp;
    }

    public void queryBalanceList() {
        if (balanceListData == null) {
            balanceListData = new BalanceListData();
        }
        // The counter is reset here so the next caller starts a fresh run of attempts. The holder
        // above is still created even when no request goes out.
        if (failCount > MAXERRORCOUT) {
            failCount = 0;
            return;
        }

        // This query sends no parameters, while the game and diamond queries add a type value to
        // the same endpoint.
        HttpUtilsImp.RequestParam param = null;

        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/chargelist?", param, new HttpListener() {

            @Override
            public void onException(CallMessage call, Throwable e) {
                failCount++;
                queryBalanceList();
            }

            @Override
            public void onHttpSuccess(CallMessage call, String string) {
                try {
                    BalanceListResponse response = new Gson().fromJson(string, BalanceListResponse.class);
                    // A non-200 code posts nothing but still resets failCount below, so such
                    // replies are never retried.
                    if (response.getApi_code().equals("200")) {
                        ArrayList<BalanceItem> list = response.data;
                        if (!ListUtil.isEmptyOrNull(list)) {
                            // Marks the first entry as preselected; only this list gets a default
                            // selection.
                            list.get(0).selected = true;
                        }
                        balanceListData.list = list;
                        balanceListData.channel = response.channel;
                        balanceListData.androidhwtype = response.androidhwtype;
                        balanceListData.androidwxtype = response.androidwxtype;
                        balanceListData.androidalitype = response.androidalitype;
                        EventBus.getDefault().post(balanceListData);
                    }
                    failCount = 0;
                } catch (Exception e) {
                    failCount++;
                    queryBalanceList();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, string);
                }

            }
        });
    }

    public void queryGameChargeList() {
        if (gameChargeListData == null) {
            gameChargeListData = new GameChargeListData();
        }
        if (failCount > MAXERRORCOUT) {
            failCount = 0;
            return;
        }

        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("type", "gamemoney");

        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/chargelist?", param, new HttpListener() {

            @Override
            public void onException(CallMessage call, Throwable e) {
                failCount++;
                queryGameChargeList();
            }

            @Override
            public void onHttpSuccess(CallMessage call, String string) {
                try {
                    BalanceListResponse response = new Gson().fromJson(string, BalanceListResponse.class);
                    if (response.getApi_code().equals("200")) {
                        ArrayList<BalanceItem> list = response.data;
                        // Unlike the plain balance list, no item is preselected, and channel and
                        // androidhwtype are not copied.
                        gameChargeListData.list = list;
                        gameChargeListData.androidwxtype = response.androidwxtype;
                        gameChargeListData.androidalitype = response.androidalitype;
                        EventBus.getDefault().post(gameChargeListData);
                    }
                    failCount = 0;
                } catch (Exception e) {
                    failCount++;
                    queryGameChargeList();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, string);
                }

            }
        });
    }

    public void queryKBChargeList() {
        if (kBalanceListData == null) {
            kBalanceListData = new KBalanceListData();
        }
        if (failCount > MAXERRORCOUT) {
            failCount = 0;
            return;
        }

        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();


        // Uses a separate endpoint with an empty parameter set and no type value.
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/skillorder/chargelist?", param, new HttpListener() {

            @Override
            public void onException(CallMessage call, Throwable e) {
                failCount++;
                queryKBChargeList();
            }

            @Override
            public void onHttpSuccess(CallMessage call, String string) {
                try {
                    BalanceListResponse response = new Gson().fromJson(string, BalanceListResponse.class);
                    if (response.getApi_code().equals("200")) {
                        ArrayList<BalanceItem> list = response.data;
                        kBalanceListData.list = list;
                        kBalanceListData.androidwxtype = response.androidwxtype;
                        kBalanceListData.androidalitype = response.androidalitype;
                        EventBus.getDefault().post(kBalanceListData);
                    }
                    failCount = 0;
                } catch (Exception e) {
                    failCount++;
                    queryKBChargeList();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, string);
                }

            }
        });
    }

    public void queryDiamondChargeList() {
        if (diamondChargeListData == null) {
            diamondChargeListData = new DiamondChargeListData();
        }
        if (failCount > MAXERRORCOUT) {
            failCount = 0;
            return;
        }

        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("type", "diamondmoney");

        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/chargelist?", param, new HttpListener() {

            @Override
            public void onException(CallMessage call, Throwable e) {
                failCount++;
                queryDiamondChargeList();
            }

            @Override
            public void onHttpSuccess(CallMessage call, String string) {
                try {
                    BalanceListResponse response = new Gson().fromJson(string, BalanceListResponse.class);
                    if (response.getApi_code().equals("200")) {
                        ArrayList<BalanceItem> list = response.data;
                        diamondChargeListData.list = list;
                        diamondChargeListData.androidwxtype = response.androidwxtype;
                        diamondChargeListData.androidalitype = response.androidalitype;
                        EventBus.getDefault().post(diamondChargeListData);
                    }
                    failCount = 0;
                } catch (Exception e) {
                    failCount++;
                    queryDiamondChargeList();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, string);
                }

            }
        });
    }
}
