/*
 * Refreshes the gift and face catalogues from the server into local caches, and fetches one user's
 * gift wall. notifyGift runs four requests in a fixed order. Each executeGet hands back its
 * response directly, so the four run one after another and notifyGift returns only after all of
 * them. Each step parses with Gson, saves only a non-empty list from a response whose api_code is
 * "200", and swallows or logs its own failures. queryUserGiftPhoto instead uses the callback-based
 * get and reports through the EventBus.
 */
package com.bratetix.commonapp.module.gift;

import android.app.Application;

import com.google.gson.Gson;
import com.bratetix.commonapp.cache.gift.GiftCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.user.gift.UserGiftPhotoData;
import com.bratetix.commonapp.pojo.gift.Gift;
import com.bratetix.commonapp.pojo.gift.GiftCateItem;
import com.bratetix.commonapp.pojo.gift.GiftCateResponse;
import com.bratetix.commonapp.pojo.gift.GiftListResponse;
import com.bratetix.commonapp.pojo.room.mpr.FaceCache;
import com.bratetix.commonapp.pojo.room.mpr.FaceCateItem;
import com.bratetix.commonapp.pojo.room.mpr.FaceCateResponse;
import com.bratetix.commonapp.pojo.room.mpr.FaceItem;
import com.bratetix.commonapp.pojo.room.mpr.FaceListResponse;
import com.bratetix.commonapp.util.ExecuteResponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;

import java.io.IOException;
import java.util.ArrayList;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;

public class GiftListHelper {
    /**
     * Application context passed to HttpUtils.getInstance and to GiftCache; the face cache methods
     * do not take it.
     */
    private Application mApp;
    /**
     * Created once in the constructor and posted again, as the same instance, at the end of every
     * notifyGift; nothing in this class ever sets data on it.
     */
    private GiftNotifyData giftNotifyData;

    /**
     * Posts a fresh GiftQueryData on the default EventBus and does nothing else; what that event
     * triggers is left to its subscribers.
     */
    public static void startNotifyGift() {
        GiftQueryData giftQueryData = new GiftQueryData();
        EventBus.getDefault().post(giftQueryData);
    }

    public GiftListHelper(Application mApp) {
        this.mApp = mApp;
        giftNotifyData = new GiftNotifyData();
    }

    /**
     * The event is posted even if every request failed, because each step catches its own errors
     * and never throws out of notifyGift.
     */
    public void notifyGift() {
        getAllGiftCate();
        getAllGift();
        getAllFaceCate();
        getAllFace();
        EventBus.getDefault().post(giftNotifyData);
    }

    /**
     * Takes no query parameters. A null response or an unreadable body leaves the saved categories
     * as they were.
     */
    private void getAllGiftCate() {
        HttpUtilsImp httpUtilsImp = HttpUtils.getInstance(mApp);
        String url = NetConfig.HOST + "v5/gift/cate?";
        // An empty listener, because the response is read inline from executeGet's return value
        // instead of through callbacks.
        HttpListener httpListener = new HttpListener() {};
        ExecuteResponse response = httpUtilsImp.executeGet(url, null, httpListener);
        String json = null;
        if (response != null) {
            try {
                // An IOException here leaves json null, so the parse block below is skipped and
                // nothing is logged.
                json = response.body().string();
            } catch (IOException e) {
            }

            if (json != null) {
                try {
                    GiftCateResponse giftListResponse = new Gson().fromJson(json, GiftCateResponse.class);
                    // The code is compared as the string "200". A missing code makes equals throw,
                    // which lands in the catch below.
                    if (giftListResponse.getApi_code().equals("200")) {
                        ArrayList<GiftCateItem> list = giftListResponse.data;
                        // saveCateCache is called only with at least one item, so an empty or
                        // absent data list never reaches the cache.
                        if (!ListUtil.isEmptyOrNull(list)) {
                            GiftCache.saveCateCache(mApp, list);
                        }
                    }
                } catch (Exception e) {
                    // Any failure while parsing or saving sends the call and the raw body to the
                    // error log.
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(response.getCall(), json);
                }
            }
        }
    }

    private void getAllGift() {
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        // The request asks for page "0" with num "1000"; only that single page is fetched.
        params.add("page", "0");
        params.add("num", "1000");
        String url = NetConfig.HOST + "v5/gift/list?";
        HttpListener httpListener = new HttpListener() {};
        ExecuteResponse response = HttpUtils.getInstance(mApp).executeGet(url, params, httpListener);
        String json = null;
        if (response != null) {
            try {
                json = response.body().string();
            } catch (IOException e) {
            }

            if (json != null) {
                try {
                    GiftListResponse giftListResponse = new Gson().fromJson(json, GiftListResponse.class);
                    if (giftListResponse.getApi_code().equals("200")) {
                        ArrayList<Gift> list = giftListResponse.data;
                        if (!ListUtil.isEmptyOrNull(list)) {
                            GiftCache.saveGiftCache(mApp, list);
                        }
                    }
                } catch (Exception e) {
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(response.getCall(), json);
                }
            }
        }
    }

    private void getAllFaceCate() {
        HttpUtilsImp httpUtilsImp = HttpUtils.getInstance(mApp);
        String url = NetConfig.HOST + "v5/face/cates?";
        HttpListener httpListener = new HttpListener() {};
        ExecuteResponse response = httpUtilsImp.executeGet(url, null, httpListener);
        String json = null;
        if (response != null) {
            try {
                json = response.body().string();
            } catch (IOException e) {
            }

            if (json != null) {
                try {
                    FaceCateResponse giftListResponse = new Gson().fromJson(json, FaceCateResponse.class);
                    if (giftListResponse.getApi_code().equals("200")) {
                        ArrayList<FaceCateItem> list = giftListResponse.data;
                        if (!ListUtil.isEmptyOrNull(list)) {
                            // FaceCache is used statically without a context, unlike GiftCache.
                            FaceCache.saveCateCache(list);
                        }
                    }
                } catch (Exception e) {
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(response.getCall(), json);
                }
            }
        }
    }

    private void getAllFace() {
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", "0");
        params.add("num", "1000");
        String url = NetConfig.HOST + "v5/face/list?";
        HttpListener httpListener = new HttpListener() {};
        ExecuteResponse response = HttpUtils.getInstance(mApp).executeGet(url, params, httpListener);
        String json = null;
        if (response != null) {
            try {
                json = response.body().string();
            } catch (IOException e) {
            }

            if (json != null) {
                try {
                    FaceListResponse giftListResponse = new Gson().fromJson(json, FaceListResponse.class);
                    if (giftListResponse.getApi_code().equals("200")) {
                        ArrayList<FaceItem> list = giftListResponse.data;
                        if (!ListUtil.isEmptyOrNull(list)) {
                            FaceCache.saveFaceCache(list);
                        }
                    }
                } catch (Exception e) {
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(response.getCall(), json);
                }
            }
        }
    }

    /**
     * Asynchronous. Each call posts its own UserGiftPhotoData instance, carrying the userid it was
     * requested for.
     */
    public void queryUserGiftPhoto(String userid) {
        // Final so the anonymous listener can fill it in. A new instance per call keeps concurrent
        // requests for different users apart.
        final UserGiftPhotoData userGiftPhotoData = new UserGiftPhotoData();
        userGiftPhotoData.userid = userid;
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("userid", userid);
        String url = NetConfig.HOST + "v1/users/giftWall?";
        HttpListener httpListener = new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                // On a network failure the event is still posted, with gifts set to null so
                // subscribers can tell it apart from a result.
                userGiftPhotoData.gifts = null;
                EventBus.getDefault().post(userGiftPhotoData);
            }

            @Override
            public void onHttpSuccess(CallMessage call, String response) {
                try {
                    GiftListResponse giftListResponse = new Gson().fromJson(response, GiftListResponse.class);
                    if (giftListResponse.getApi_code().equals("200")) {
                        ArrayList<Gift> list = giftListResponse.data;
                        // With code "200", gifts is whatever data held, which can be an empty list
                        // or null.
                        userGiftPhotoData.gifts = list;
                    } else {
                        userGiftPhotoData.gifts = null;
                    }
                } catch (Exception e) {
                    userGiftPhotoData.gifts = null;
                    // A parse failure also sets gifts to null, then logs the call and the raw
                    // response.
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, response);
                }
                // Posted exactly once per successful callback, whether or not parsing worked.
                EventBus.getDefault().post(userGiftPhotoData);
            }
        };
        // get, unlike executeGet above, returns at once and delivers the result through the
        // listener.
        HttpUtils.getInstance(mApp).get(url, params, httpListener);
    }
}
