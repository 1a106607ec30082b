/*
 * Loads pages of number listings over HTTP, either as a filtered list or as a search by a
 * condition, and reports the result on EventBus; it also sends a purchase request. Both query
 * paths fill one lazily created LiangHaoListData, which is reused for every load. parseJson copies
 * the pay types onto it, and setLiveList puts the new list on it and posts it, so subscribers
 * always get the same instance holding the latest page. The static paging helpers work only from
 * the size of a list.
 */
package com.bratetix.commonapp.module.shop.fragment.lianghao;

import android.app.Application;

import com.google.gson.Gson;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.shop.fragment.lianghao.buy.LiangHaoBuyResult;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.pojo.shop.lianghao.LianghaoItem;
import com.bratetix.commonapp.pojo.shop.lianghao.LianghaoListResponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonbase.activity.base.BaseActivity;

import java.util.ArrayList;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class LiangHaoListHelper {
    private Application mApp;
    private LiangHaoListData attentionLiveStatus;
    private LiangHaoBuyResult zuoJiaBuyResult;
    private BaseActivity mActivity;

    public LiangHaoListHelper(Application app) {
        this.mApp = app;
    }

    /**
     * A non-empty condition always goes to search, and size, price and sort are then dropped. A
     * null or empty condition runs the filtered list query instead.
     */
    public void queryLiangHao(int pagenum, int pagesize, String size, String price, String sort, String condition) {
        if (StringUtil.isEmptyOrNull(condition)) {
            queryLiangHaolist(pagenum, pagesize, size, price, sort);
        } else {
            searchLiangHaolist(pagenum, pagesize, condition);
        }
    }

    private void queryLiangHaolist(int pagenum, int pagesize, String size, String price, String sort) {
        // This must exist before the request goes out, because setLiveList posts nothing while it
        // is null.
        if (attentionLiveStatus == null) {
            attentionLiveStatus = new LiangHaoListData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(pagenum));
        params.add("num", String.valueOf(pagesize));
        // Each filter is sent only when non-empty, so the server sees the parameter as absent
        // rather than empty.
        if (!StringUtil.isEmptyOrNull(size)) {
            params.add("digit", size);
        }
        if (!StringUtil.isEmptyOrNull(price)) {
            params.add("price", price);
        }
        if (!StringUtil.isEmptyOrNull(sort)) {
            params.add("sort", sort);
        }
        queryLiveList(NetConfig.HOST + "v5/haoma/list?", params);
    }

    /**
     * Only paging and the condition are sent, with the type fixed to "haoma".
     */
    private void searchLiangHaolist(int pagenum, int pagesize, String condition) {
        if (attentionLiveStatus == null) {
            attentionLiveStatus = new LiangHaoListData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(pagenum));
        params.add("num", String.valueOf(pagesize));
        params.add("condition", condition);
        params.add("type", "haoma");
        queryLiveList(NetConfig.HOST + "v5/search?", params);
    }

    private void queryLiveList(String url, HttpUtilsImp.RequestParam params) {
        // Success and network failure both end in setLiveList, so subscribers get an event either
        // way; on failure the list is null.
        HttpUtils.getInstance(mApp).get(url, params, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String resultJson) {
                setLiveList(parseJson(call, resultJson));
            }

            @Override
            public void onException(CallMessage call, Throwable e) {
                setLiveList(null);
            }
        });
    }

    private void setLiveList(ArrayList<LianghaoItem> list) {
        if (attentionLiveStatus != null) {
            // The shared object is changed in place and posted again, so a subscriber that keeps a
            // reference to it sees later pages replace this one.
            attentionLiveStatus.list = list;
            EventBus.getDefault().post(attentionLiveStatus);
        }

    }

    /**
     * Returns null unless api_code is "200". Any exception, including a null parse result or a
     * null code, is caught and the raw response is logged instead.
     */
    private ArrayList<LianghaoItem> parseJson(CallMessage call, String response) {
        Gson g = new Gson();
        ArrayList<LianghaoItem> list = null;
        try {
            LianghaoListResponse apiRet = g.fromJson(response, LianghaoListResponse.class);
            String code = apiRet.getApi_code();
            if (code.equals("200")) {
                list = apiRet.data;
                if (attentionLiveStatus != null) {
                    // The pay types are updated only on a "200" reply, so after a failed page the
                    // shared object keeps the earlier values.
                    attentionLiveStatus.androidalitype = apiRet.androidalitype;
                    attentionLiveStatus.androidwxtype = apiRet.androidwxtype;
                }
            }


        } catch (Exception e) {
            HttpUtils.getInstance(mApp).sendJsonErrorLog(call, response);
        }
        return list;
    }

    /**
     * Returns true when the size is an exact multiple of pageSize: 40 items with a pageSize of 20
     * gives true, and 35 gives false. A null or empty list gives false, and a pageSize of 0 throws
     * ArithmeticException.
     */
    public static boolean canLoadMore(ArrayList<LianghaoItem> list, int pageSize) {
        if (ListUtil.isEmptyOrNull(list)) {
            return false;
        }
        return list.size() % pageSize == 0;
    }

    /**
     * Uses integer division, so 40 or 45 items with a pageSize of 20 both give 2. A null or empty
     * list gives 0.
     */
    public static int getNextPageNo(ArrayList<LianghaoItem> list, int pageSize) {
        if (ListUtil.isEmptyOrNull(list)) {
            return 0;
        }
        return list.size() / pageSize;
    }

    /**
     * The activity is kept in a field that the callbacks read, so a later call replaces where the
     * result of an earlier one is shown. guid goes into the path and buyid is sent as bb_id.
     */
    public void buyLiangHao(BaseActivity activity, String buyid, String guid) {
        this.mActivity = activity;
        if (zuoJiaBuyResult == null) {
            zuoJiaBuyResult = new LiangHaoBuyResult();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("bb_id", buyid);
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/haoma/buy/" + guid + "?", params, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String resultJson) {
                try {
                    Gson g = new Gson();
                    ResponseResult apiRet = g.fromJson(resultJson, ResponseResult.class);
                    String code = apiRet.getApi_code();
                    if (code.equals("200")) {
                        // The same reused result object is posted on each success, and then the
                        // user's own data is queried again.
                        EventBus.getDefault().post(zuoJiaBuyResult);
                        UserHelper.starQuerySelf();
                    } else {
                        // Non-200 replies show the server's message. Parse failures show a JSON
                        // error and log the body, and network failures show a network error.
                        mActivity.showApiError(apiRet.getApi_msg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, resultJson);
                }
            }

            @Override
            public void onException(CallMessage call, Throwable e) {
                mActivity.showNetException();
            }
        });
    }
}
