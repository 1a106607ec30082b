/*
 * Sends paged music list and search requests over HTTP and reports each outcome as a CloudListData
 * event on EventBus. queryMyMusic sets the event type to 0 and searchMusic sets it to 1; both
 * build page and num parameters and pass them to queryMusic, which parses the reply with Gson. One
 * CloudListData instance is reused across requests. Two static helpers work out paging from how
 * many items are already held.
 */
package com.bratetix.commonapp.module.room.extra.music.playlist.fragment.cloud;

import android.app.Application;

import com.google.gson.Gson;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.music.MusicItem;
import com.bratetix.commonapp.pojo.music.MusicListResponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;

import java.util.ArrayList;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;

public class CloudListHelper {
    private Application mApp;
    private CloudListData cloudListData;

    public CloudListHelper(Application application) {
        mApp = application;
    }


    /**
     * 搜索音乐
     *
     * @param pageNo   页数
     * @param pageSize 每页个数
     * @param key      搜索关键词
     */

    public void searchMusic(int pageNo, int pageSize, String key) {
        if (cloudListData == null) {
            cloudListData = new CloudListData();
        }
        cloudListData.type = 1;
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(pageNo));
        params.add("num", String.valueOf(pageSize));
        params.add("key", key);
        queryMusic(params, NetConfig.HOST + "v5/music/search?");
    }

    /**
     * 获取我的音乐列表
     *
     * @param pageNo   页数
     * @param pageSize 每页个数
     */
    public void queryMyMusic(int pageNo, int pageSize) {
        if (cloudListData == null) {
            cloudListData = new CloudListData();
        }
        cloudListData.type = 0;

        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(pageNo));
        params.add("num", String.valueOf(pageSize));
        queryMusic(params, NetConfig.HOST + "v5/music/mylist?");
    }


    /**
     * Every outcome posts the event: a network exception, a non-200 api_code and a parse failure
     * each post it with a null list, so a null list marks failure.
     */
    public void queryMusic(HttpUtilsImp.RequestParam params, String url) {
        HttpUtils http = HttpUtils.getInstance(mApp);
        http.get(url, params, new HttpListener() {
            @Override
            public void onException(CallMessage message, Throwable e) {
                super.onException(message, e);

                cloudListData.list = null;
                EventBus.getDefault().post(cloudListData);
            }

            @Override
            public void onHttpSuccess(CallMessage message, String t) {
                super.onHttpSuccess(message, t);

                try {
                    Gson gson = new Gson();
                    MusicListResponse response = gson.fromJson(t, MusicListResponse.class);
                    // A null response throws a NullPointerException here and lands in the catch
                    // below, the same as a parse error.
                    if (response.getApi_code().equals("200")) {
                        cloudListData.list = response.data;
                    } else {
                        cloudListData.list = null;
                    }

                } catch (Exception e) {
                    cloudListData.list = null;
                    // The raw body is logged only for parse or format errors, not for non-200
                    // codes.
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(message, t);
                }
                EventBus.getDefault().post(cloudListData);
            }
        });
    }

    /**
     * True only for a non-empty list whose size is a whole number of pages: 200 items with pageNum
     * 100 give true and 150 give false. A pageNum of 0 throws ArithmeticException.
     */
    public static boolean canLoadMore(ArrayList<MusicItem> list, int pageNum) {
        if (ListUtil.isEmptyOrNull(list)) {
            return false;
        }
        int size = list.size();
        return size % pageNum == 0;
    }

    /**
     * Pages are numbered from 0 and integer division drops a partial page: 200 items at 100 per
     * page give 2, and 250 items also give 2.
     */
    public static int getNextPageNo(ArrayList<MusicItem> list, int pageNum) {
        if (ListUtil.isEmptyOrNull(list)) {
            return 0;
        }
        return list.size() / pageNum;
    }
}
