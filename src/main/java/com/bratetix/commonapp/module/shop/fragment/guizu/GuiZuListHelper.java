/*
 * Fetches the purchase list and performs jinbi purchases over HTTP, handing results back only
 * through EventBus. queryGuiZuList sorts a successful list with GuiBinComparator, marks its first
 * item selected and fills in local perk items when the server sends none. It then posts one reused
 * GuiZuListData carrying the caller's type, and failures post the same object with a null
 * response. buyGuiZu shows the server message on the given activity and posts a reused
 * BuyGuiZuResult.
 */
package com.bratetix.commonapp.module.shop.fragment.guizu;

import android.app.Application;

import com.google.gson.Gson;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.flavors.GuiZuLocalData;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.pojo.shop.guizu.GuiZuBuyItem;
import com.bratetix.commonapp.pojo.shop.guizu.GuiZuBuyListResponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonbase.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;

public class GuiZuListHelper {

    public Application mApp;
    /**
     * Created once and reused: each result overwrites guizuInfo and type on the same instance that
     * earlier posts delivered.
     */
    private GuiZuListData guiZuListData;

    private BuyGuiZuResult buyGuiZuResult;

    private BaseActivity mActivity;

    public GuiZuListHelper(Application mApp) {
        this.mApp = mApp;
    }

    /**
     * type is echoed back in the posted GuiZuListData so a subscriber can tell whose request it
     * was; the fragment passes and accepts only 0.
     */
    public void queryGuiZuList(int type) {

        if (guiZuListData == null) {
            guiZuListData = new GuiZuListData();
        }

        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/guizhulist?", null, new HttpListener() {
            @Override
            public void onException(CallMessage callMessage, Throwable throwable) {
                setGuiZuInfo(null, type);
            }

            @Override
            public void onHttpSuccess(CallMessage callMessage, String json) {
                try {
                    Gson gson = new Gson();
                    GuiZuBuyListResponse guiZuBuyListResponse = gson.fromJson(json, GuiZuBuyListResponse.class);
                    // A null api code throws here and lands in the catch below, which posts a null
                    // result and reports the raw json.
                    if (guiZuBuyListResponse.getApi_code().equals("200")) {
                        ArrayList<GuiZuBuyItem> data = guiZuBuyListResponse.data;
                        // Marking the first item selected and filling tequan happen only for a
                        // non-empty list; an empty list is still posted as it came.
                        if (!ListUtil.isEmptyOrNull(data)) {
                            Collections.sort(data, new GuiBinComparator());
                            GuiZuBuyItem guiZuBuyItem = data.get(0);
                            guiZuBuyItem.selected = true;
                            guiZuBuyListResponse.data = data;

                            if (ListUtil.isEmptyOrNull(guiZuBuyListResponse.tequan)) {
                                guiZuBuyListResponse.tequan = GuiZuLocalData.localItems();
                            }
                        }
                        setGuiZuInfo(guiZuBuyListResponse, type);
                    } else {
                        setGuiZuInfo(null, type);
                    }

                } catch (Exception e) {
                    setGuiZuInfo(null, type);
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, json);
                }
            }
        });
    }

    private void setGuiZuInfo(GuiZuBuyListResponse guiZuBuyListResponse, int type) {
        if (guiZuListData != null) {
            GuiZuListData requestData = guiZuListData;
            requestData.guizuInfo = guiZuBuyListResponse;
            requestData.type = type;
            EventBus.getDefault().post(guiZuListData);
        }
    }

    /**
     * roomnum goes out as the roomnumber query parameter; the fragment sends an empty string.
     */
    public void buyGuiZu(BaseActivity activity, String roomnum, String guizuid) {

        if (buyGuiZuResult == null) {
            buyGuiZuResult = new BuyGuiZuResult();
        }
        // Kept in a field for the callbacks, so a later call replaces the activity that an earlier
        // pending request reports to.
        mActivity = activity;

        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.add("id", guizuid);
        requestParam.add("roomnumber", roomnum);

        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "ajax/buy_guizhu.php?", requestParam, new HttpListener() {
            @Override
            public void onException(CallMessage callMessage, Throwable throwable) {
                mActivity.showNetException();
            }

            @Override
            public void onHttpSuccess(CallMessage callMessage, String json) {
                try {
                    Gson gson = new Gson();
                    ResponseResult result = gson.fromJson(json, ResponseResult.class);
                    // The api message is shown and the result event posted for any parsed
                    // response, whatever its api code.
                    mActivity.showApiError(result.getApi_msg());
                    EventBus.getDefault().post(buyGuiZuResult);
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, json);
                }
            }
        });


    }
}
