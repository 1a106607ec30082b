/*
 * Performs the network calls for the ChengWei shop list and for buying an entry. queryList sends a
 * paged GET and flattens the grouped response into one filtered list. The result is stored in a
 * reused ChengWeiListData that is posted on EventBus for every outcome, with list left null on
 * error, on a non-"200" code or when nothing passes the filter. The static canLoadMore and
 * getNextPageNo derive paging from the size of the list already held. buyTietiao reports success
 * through an EventBus post and reports failures through the BaseActivity passed in.
 */
package com.bratetix.commonapp.module.shop.fragment.chengwei;

import android.app.Application;

import com.google.gson.Gson;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.shop.fragment.chengwei.buy.TietiaoBuyResult;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.pojo.shop.chengwei.ChengWeiGroup;
import com.bratetix.commonapp.pojo.shop.chengwei.ChengWeiItem;
import com.bratetix.commonapp.pojo.shop.chengwei.ChengWeiListResponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonbase.activity.base.BaseActivity;

import java.util.ArrayList;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;

public class ChengWeiListHelper {
    /**
     * A single instance is mutated and posted for every list response, so subscribers all receive
     * the same object.
     */
    private ChengWeiListData chengWeiListData;
    private Application mApp;
    /**
     * Copied into each posted ChengWeiListData; it stays 0 unless setCallBackCode is called first.
     */
    private int mHashCode;
    private BaseActivity mActivity;
    private TietiaoBuyResult zuoJiaBuyResult;

    public ChengWeiListHelper(Application app) {
        mApp = app;
    }

    public void setCallBackCode(int code) {
        this.mHashCode = code;
    }

    public void queryList(int page, int num) {
        if (chengWeiListData == null) {
            chengWeiListData = new ChengWeiListData();
        }
        chengWeiListData.hashCode = mHashCode;
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("page", String.valueOf(page));
        param.add("num", String.valueOf(num));

        String url = NetConfig.HOST + "v5/tietiao/list?";

        // Both callbacks end in a post, so a subscriber always gets an answer for each query, with
        // list set to null on failure.
        HttpUtils.getInstance(mApp).get(url, param, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String string) {
                // Any exception while parsing or reading the response, including a null body from
                // Gson, is logged through sendJsonErrorLog and reported as a null list.
                try {
                    ChengWeiListResponse response = new Gson().fromJson(string, ChengWeiListResponse.class);
                    if (response.getApi_code().equals("200")) {
                        ArrayList<ChengWeiItem> temp = null;
                        // Flattens every group's tietiao entries and keeps only those passing
                        // canShowInList. For example, groups holding 3 and 0 items, with one of
                        // the 3 rejected, yield 2 items.
                        if (!ListUtil.isEmptyOrNull(response.data)) {
                            temp = new ArrayList<>();
                            for (ChengWeiGroup group : response.data) {
                                if (!ListUtil.isEmptyOrNull(group.tietiao)) {
                                    for (ChengWeiItem item : group.tietiao) {
                                        if (item.canShowInList()) {
                                            temp.add(item);
                                        }
                                    }
                                }
                            }
                        }
                        // An empty result after filtering is reported as null, so the subscriber
                        // sees the same value whether there were no items, an API error or a parse
                        // failure.
                        if (ListUtil.isEmptyOrNull(temp)) {
                            chengWeiListData.list = null;
                        } else {
                            chengWeiListData.list = temp;
                        }
                    } else {
                        chengWeiListData.list = null;
                    }
                } catch (Exception e) {
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, string);
                    chengWeiListData.list = null;
                }
                EventBus.getDefault().post(chengWeiListData);
            }

            @Override
            public void onException(CallMessage call, Throwable e) {
                chengWeiListData.list = null;
                EventBus.getDefault().post(chengWeiListData);
            }
        });
    }


    /**
     * Checks whether the last page came back full. With pagenum 102, a size of 102 or 204 gives
     * true, 150 gives false, and an empty or null list gives false. A pagenum of 0 makes the
     * modulo throw ArithmeticException.
     */
    public static boolean canLoadMore(ArrayList<ChengWeiItem> mList, int pagenum) {
        if (ListUtil.isEmptyOrNull(mList)) {
            return false;
        }
        if (mList.size() % pagenum == 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns the number of full pages held, using integer division: 204 items with pagenum 102
     * gives 2, 150 gives 1, and an empty or null list gives 0.
     */
    public static int getNextPageNo(ArrayList<ChengWeiItem> mList, int pagenum) {
        if (ListUtil.isEmptyOrNull(mList)) {
            return 0;
        }
        return mList.size() / pagenum;
    }

    public void buyTietiao(BaseActivity activity, String usernumber, String id) {//购买帖条
        // Stored in a field because the HTTP callbacks report errors through it; a later call
        // replaces it.
        mActivity = activity;
        if (zuoJiaBuyResult == null) {
            zuoJiaBuyResult = new TietiaoBuyResult();
        }
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("giftid", id);
        param.add("tousernumber", usernumber);

       String url = NetConfig.HOST + "v5/tietiao/buy?";

        HttpUtils.getInstance(mApp).get(url, param, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String string) {

                try {
                    ResponseResult result = new Gson().fromJson(string, ResponseResult.class);
                    if (result.getApi_code().equals("200")) {
                        // The same TietiaoBuyResult instance is posted for every successful
                        // purchase, followed by a refresh of the current user's data.
                        EventBus.getDefault().post(zuoJiaBuyResult);
                        UserHelper.starQuerySelf();
                    } else {
                        mActivity.showApiError(result.getApi_msg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, string);
                }

            }

            @Override
            public void onException(CallMessage call, Throwable error) {
                mActivity.showNetException();
            }
        });

    }
}
