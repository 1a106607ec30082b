/*
 * Sends clan requests as HTTP GETs to NetConfig.HOST and reports the outcome either as an EventBus
 * post or directly on the calling BaseActivity. Each request kind lazily creates one status object
 * per helper and reuses it, filling it in before each post, so subscribers get the same instance
 * every time. Join and exit share a single JoinExitStatus. The detail, join and exit calls store
 * their activity in mActivity, and the callbacks read that field when they run, so a later call
 * redirects error handling to its own activity. The static methods derive paging state from a
 * loaded list's size.
 */
package com.bratetix.commonapp.module.clan;

import android.app.Application;

import com.google.gson.Gson;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.clan.detail.JiaZuDetailStatus;
import com.bratetix.commonapp.module.clan.detail.JoinExitStatus;
import com.bratetix.commonapp.module.clan.list.JiaZuListStatus;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.pojo.clan.JiaZuDetailResponse;
import com.bratetix.commonapp.pojo.clan.JiaZuItem;
import com.bratetix.commonapp.pojo.clan.JiaZuListResponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonbase.activity.base.BaseActivity;

import java.util.ArrayList;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;

public class ClanListHelper {

    /**
     * Used only to obtain the HttpUtils instance.
     */
    private Application mApp;
    /**
     * Created on the first list query and reused; setJiaZuList posts it only once it exists.
     */
    private JiaZuListStatus jiaZuListStatus;
    /**
     * Replaced by every detail, join or exit call; callbacks read this field at reply time, not
     * the activity passed to their own call.
     */
    private BaseActivity mActivity;
    private JiaZuDetailStatus jiaZuDetailStatus;
    private JoinExitStatus joinExitStatus;


    public ClanListHelper(Application application) {
        mApp = application;
    }

    /**
     * Posts the list status whether the request works or not; on a network error, a parse error or
     * an api_code other than "200", the posted list is null.
     */
    public void queryJiaZuList(int pageNo, int pageNum) {
        if (jiaZuListStatus == null) {
            jiaZuListStatus = new JiaZuListStatus();
        }
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("page", String.valueOf(pageNo));
        param.add("num", String.valueOf(pageNum));
        // The endpoint string already ends in "?", and the page and num parameters are added to it
        // by the request utility.
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/clan_list?", param, new HttpListener() {
            @Override
            public void onException(CallMessage callMessage, Throwable e) {
                setJiaZuList(null);
            }

            @Override
            public void onHttpSuccess(CallMessage callMessage, String t) {
                ArrayList<JiaZuItem> list = null;
                try {
                    JiaZuListResponse response = new Gson().fromJson(t, JiaZuListResponse.class);
                    // A null response or api_code throws here and lands in the catch below, the
                    // same as malformed JSON.
                    if (response.getApi_code().equals("200")) {
                        list = response.data;
                    }
                } catch (Exception e) {
                    // Only logs the raw body; list is still null, so subscribers still get a post,
                    // with a null list.
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, "clan_list?", t);
                }
                setJiaZuList(list);
            }
        });
    }

    private void setJiaZuList(ArrayList<JiaZuItem> list) {
        if (jiaZuListStatus != null) {
            // Overwrites the shared status in place, so a subscriber holding the previous post
            // sees the new list too.
            jiaZuListStatus.list = list;
            EventBus.getDefault().post(jiaZuListStatus);
        }
    }


    /**
     * The clan id is stored in the status before the request so subscribers can match the reply to
     * their own screen.
     */
    public void queryJiaZuDetail(BaseActivity activity, String clanid) {
        if (jiaZuDetailStatus == null) {
            jiaZuDetailStatus = new JiaZuDetailStatus();
        }
        jiaZuDetailStatus.clanid = clanid;
        mActivity = activity;
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("id", clanid);
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/clan_detail?", param, new HttpListener() {
            @Override
            public void onException(CallMessage callMessage, Throwable e) {
                // A network failure closes the screen instead of leaving it without data.
                mActivity.showNetException();

                mActivity.finish();
            }

            @Override
            public void onHttpSuccess(CallMessage callMessage, String t) {
                try {
                    JiaZuDetailResponse response = new Gson().fromJson(t, JiaZuDetailResponse.class);
                    if (response.getApi_code().equals("200")) {
                        // Only a "200" reply is posted; other codes and parse failures report
                        // through mActivity and finish it, so no event is sent.
                        jiaZuDetailStatus.detail = response.data;
                        EventBus.getDefault().post(jiaZuDetailStatus);
                    } else {
                        mActivity.showApiError(response.getApi_msg());

                        mActivity.finish();
                    }
                } catch (Exception e) {
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, "clan_detail?", t);
                    mActivity.showJsonError();
                    mActivity.finish();
                }
            }
        });
    }


    /**
     * On success posts joinExitStatus with success set; on any failure only a message is shown on
     * mActivity, no event is posted and the screen stays open.
     */
    public void joinClan(BaseActivity activity, String clanid) {
        if (joinExitStatus == null) {
            joinExitStatus = new JoinExitStatus();
        }
        joinExitStatus.clanid = clanid;
        mActivity = activity;
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("clanid", clanid);
        param.add("format", "json");
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "ajax/applyjoinclan.php?", param, new HttpListener() {
            @Override
            public void onException(CallMessage callMessage, Throwable e) {
                mActivity.showNetException();
            }

            @Override
            public void onHttpSuccess(CallMessage callMessage, String t) {
                try {
                    ResponseResult response = new Gson().fromJson(t, ResponseResult.class);
                    if (response.getApi_code().equals("200")) {
                        joinExitStatus.success = true;
                        EventBus.getDefault().post(joinExitStatus);
                    } else {
                        mActivity.showApiError(response.getApi_msg());
                    }
                } catch (Exception e) {
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, "ajax/applyjoinclan.php?", t);
                    mActivity.showJsonError();

                }
            }
        });
    }


    /**
     * Same flow as joinClan against the quit endpoint, sharing the same status object, so the
     * event alone does not say whether it was a join or an exit.
     */
    public void exitClan(BaseActivity activity, String clanid) {
        if (joinExitStatus == null) {
            joinExitStatus = new JoinExitStatus();
        }
        joinExitStatus.clanid = clanid;
        mActivity = activity;
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("clanid", clanid);
        param.add("format", "json");
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "ajax/applyquitclan.php?", param, new HttpListener() {
            @Override
            public void onException(CallMessage callMessage, Throwable e) {
                mActivity.showNetException();
            }

            @Override
            public void onHttpSuccess(CallMessage callMessage, String t) {
                try {
                    ResponseResult response = new Gson().fromJson(t, ResponseResult.class);
                    if (response.getApi_code().equals("200")) {
                        joinExitStatus.success = true;
                        EventBus.getDefault().post(joinExitStatus);
                    } else {
                        mActivity.showApiError(response.getApi_msg());
                    }
                } catch (Exception e) {
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, "ajax/applyquitclan.php?", t);
                    mActivity.showJsonError();

                }
            }
        });
    }

    /**
     * Treats a list whose size is a whole multiple of pageNum as possibly having more pages: with
     * pageNum 20, 40 items gives true and 45 gives false. An empty or null list gives false;
     * pageNum must be non-zero for a non-empty list.
     */
    public static boolean canLoadMore(ArrayList<JiaZuItem> list, int pageNum) {
        if (ListUtil.isEmptyOrNull(list)) {
            return false;
        }
        return list.size() % pageNum == 0;
    }

    /**
     * Counts full pages loaded, used as the next zero-based page: with pageNum 20, 40 items (pages
     * 0 and 1) gives 2, and 45 also gives 2. An empty or null list gives page 0.
     */
    public static int getNextPageNo(ArrayList<JiaZuItem> list, int pageNum) {
        if (ListUtil.isEmptyOrNull(list)) {
            return 0;
        }
        return list.size() / pageNum;
    }

}
