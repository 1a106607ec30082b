/*
 * Sends one paged request for call records and turns every outcome into a single EventBus post of
 * an OtoRecordListData. That object's list holds the parsed page, or null. The same
 * OtoRecordListData instance is reused and refilled for every query. The static helpers use the
 * current list size to decide whether another page may exist and which page to request next.
 */
package com.bratetix.commonapp.module.record.oto;

import android.app.Application;

import com.google.gson.Gson;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.oto.OtoLogListResponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;

import java.util.ArrayList;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;

public class OtoRecordHelper {
    private Application mApp;
    private int mHashCode;
    private OtoRecordListData otoRecordListData;

    public OtoRecordHelper(Application app) {
        mApp = app;
    }

    public void setCallBackCode(int hashCode) {
        this.mHashCode = hashCode;
    }


    public void queryOtoLogs(int pageNo, int pageNum) {
        if (otoRecordListData == null) {
            otoRecordListData = new OtoRecordListData();
        }
        // Copied from the value given to setCallBackCode, or 0 by default.
        otoRecordListData.hashCode = mHashCode;
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.add("page", String.valueOf(pageNo));
        requestParam.add("num", String.valueOf(pageNum));
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/onetoone/loglist?", requestParam, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable t) {
                super.onException(call, t);
                otoRecordListData.list = null;
                EventBus.getDefault().post(otoRecordListData);
            }

            @Override
            public void onHttpSuccess(CallMessage call, String t) {
                super.onHttpSuccess(call, t);
                try {
                    Gson gson = new Gson();
                    OtoLogListResponse jsonResponse = gson.fromJson(t, OtoLogListResponse.class);
                    // Only an api_code of "200" yields data. Any other code, a parse failure or a
                    // null field leaves a null list, and parse failures are also reported through
                    // sendJsonErrorLog.
                    if (jsonResponse.getApi_code().equals("200")) {
                        otoRecordListData.list = jsonResponse.data;
                    } else {
                        otoRecordListData.list = null;
                    }
                } catch (Exception e) {
                    otoRecordListData.list = null;
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, t);
                }
                EventBus.getDefault().post(otoRecordListData);
            }
        });
    }


    public static boolean canLoadMore(ArrayList<OtoLogListResponse.OtoLogItem> list, int pageNum) {
        if (ListUtil.isEmptyOrNull(list)) {
            return false;
        }
        // A full last page means more may follow: with pageNum 100, 200 rows gives true and 137
        // gives false. An empty list is never continued.
        return list.size() % pageNum == 0;
    }


    public static int getNextPageNo(ArrayList<OtoLogListResponse.OtoLogItem> list, int pageNum) {
        if (ListUtil.isEmptyOrNull(list)) {
            return 0;
        }
        // Integer division counts the full pages already held, so a trailing null sentinel does
        // not change the result: 101/100 = 1.
        return list.size() / pageNum;

    }
}
