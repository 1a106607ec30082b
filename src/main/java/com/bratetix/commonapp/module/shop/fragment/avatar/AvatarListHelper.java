/*
 * Networking for the avatar frame shop. queryList fetches one page and flattens the frames of all
 * returned groups, keeping only items whose canShowInList is true. It then posts the shared
 * AvatarListData on EventBus. Every outcome posts it, including a bad API code, a parse failure
 * and a network failure, so a subscriber always gets an answer, and a null list stands for
 * "nothing usable". buyAvatar sends a purchase request and either posts a shared AvatarBuyResult
 * or reports the error on the given activity.
 */
package com.bratetix.commonapp.module.shop.fragment.avatar;

import android.app.Application;

import com.google.gson.Gson;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.shop.fragment.avatar.buy.AvatarBuyResult;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.pojo.shop.avatar.AvatarGroup;
import com.bratetix.commonapp.pojo.shop.avatar.AvatarItem;
import com.bratetix.commonapp.pojo.shop.avatar.AvatarListResponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonbase.activity.base.BaseActivity;

import java.util.ArrayList;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;

public class AvatarListHelper {
    private Application mApp;
    private int mHashCode;
    /**
     * One instance is reused and posted for every query, so each response overwrites the list of
     * the same object.
     */
    private AvatarListData chengWeiListData;
    private BaseActivity mActivity;
    private AvatarBuyResult zuoJiaBuyResult;

    public AvatarListHelper(Application app) {
        mApp = app;
    }

    /**
     * Copied into each posted list event as its hashCode tag; it stays 0 unless this is called.
     */
    public void setCallBackCode(int hashCode) {
        mHashCode = hashCode;
    }

    public void queryList(int pageNo, int pageNum) {
        if (chengWeiListData == null) {
            chengWeiListData = new AvatarListData();
        }
        // The tag is taken when the request is made, not when it is answered.
        chengWeiListData.hashCode = mHashCode;
        HttpUtilsImp.RequestParam up = new HttpUtilsImp.RequestParam();
        up.add("page", String.valueOf(pageNo));
        up.add("num", String.valueOf(pageNum));
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/avatar/frameList?", up, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage callMessage, String result) {
                try {
                    AvatarListResponse response = new Gson().fromJson(result, AvatarListResponse.class);
                    // The code is compared as the string "200". A missing code throws here, which
                    // the catch below turns into an error log and a null list.
                    if (response.getApi_code().equals("200")) {
                        ArrayList<AvatarItem> allList = null;
                        // Items from every group are concatenated in group order, so one page can
                        // span several groups.
                        if (!ListUtil.isEmptyOrNull(response.data)) {
                            allList = new ArrayList<>();
                            for (AvatarGroup group : response.data) {
                                if (!ListUtil.isEmptyOrNull(group.frame)) {
                                    for (AvatarItem item : group.frame) {
                                        if (item.canShowInList()) {
                                            allList.add(item);
                                        }
                                    }
                                }
                            }
                        }

                        // An empty result after filtering is normalized to null, so subscribers
                        // test a single case.
                        if (ListUtil.isEmptyOrNull(allList)) {
                            chengWeiListData.list = null;
                        } else {
                            chengWeiListData.list = allList;
                        }
                    } else {
                        chengWeiListData.list = null;
                    }
                } catch (Exception e) {
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, result);
                    chengWeiListData.list = null;
                }

                EventBus.getDefault().post(chengWeiListData);
            }

            @Override
            public void onException(CallMessage callMessage, Throwable throwable) {
                // Network failures are still posted, with a null list, so the fragment finishes
                // its pull refresh.
                chengWeiListData.list = null;
                EventBus.getDefault().post(chengWeiListData);
            }
        });

    }

    /**
     * True when the size is an exact multiple of the page size: 204 with 102 gives true, while 150
     * gives false. A last page that happens to be exactly full also gives true.
     */
    public static boolean canLoadMore(ArrayList<AvatarItem> list, int pageNum) {
        if (ListUtil.isEmptyOrNull(list)) {
            return false;
        }

        return list.size() % pageNum == 0;
    }

    /**
     * Integer division of the loaded count by the page size: 204 / 102 = 2. A null or empty list
     * gives the first page, 0.
     */
    public static int getNextPageNo(ArrayList<AvatarItem> mHotList, int pageNum) {

        if (ListUtil.isEmptyOrNull(mHotList)) {
            return 0;
        }

        return mHotList.size() / pageNum;
    }

    public void buyAvatar(BaseActivity activity, String fromUserNumber, String id) {
        // The activity is kept so the asynchronous callbacks can report API, parse and network
        // errors on it.
        this.mActivity = activity;
        if (zuoJiaBuyResult == null) {
            zuoJiaBuyResult = new AvatarBuyResult();
        }

        HttpUtilsImp.RequestParam up = new HttpUtilsImp.RequestParam();
        up.add("giftid", id);
        up.add("tousernumber", fromUserNumber);
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/avatar/buyFrame?", up, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage callMessage, String result) {
                try {
                    ResponseResult responseResult = new Gson().fromJson(result, ResponseResult.class);
                    if (responseResult.getApi_code().equals("200")) {
                        // After a successful purchase the shared result is posted and the user's
                        // own data is queried again.
                        EventBus.getDefault().post(zuoJiaBuyResult);
                        UserHelper.starQuerySelf();
                    } else {
                        mActivity.showApiError(responseResult.getApi_msg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, result);
                }

            }

            @Override
            public void onException(CallMessage callMessage, Throwable throwable) {
                mActivity.showNetException();
            }
        });
    }
}
