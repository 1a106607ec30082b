/*
 * Builds paged list requests for the blacklist and for a room's ban and kick list, turns each JSON
 * reply into BlackUserItem rows, and posts them as a BlackListData event on EventBus. Blacklist
 * and kick removals call the server and post a BlackUserRemoveData event when the api code is
 * "200". A ban removal posts its event without any request. The type codes parseJson writes on
 * rows (3 blacklist, 0 ban, 1 kick) are the same ones the removal events carry, which is how
 * subscribers match them. Static helpers derive paging from the list size and open a user's
 * profile.
 */
package com.bratetix.commonapp.module.userlist.black;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.pojo.user.black.BlackListItem;
import com.bratetix.commonapp.pojo.user.black.BlackListResponse;
import com.bratetix.commonapp.pojo.user.black.BlackUserItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonbase.activity.base.BaseActivity;

import java.util.ArrayList;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;

public class UserListHelper {
    public Application mApp;
    /**
     * One BlackListData instance, created on the first query and reused: each reply replaces its
     * list and posts it again, so both query methods report through the same event object.
     */
    private BlackListData keySearchUsers;
    /**
     * Set by the remove calls and read inside their callbacks, so the activity from the latest
     * call is the one that shows messages, even for requests that were still pending.
     */
    private BaseActivity mActivity;
    private BlackUserRemoveData blackUserRemoveData;

    public UserListHelper(Application app) {
        this.mApp = app;
    }

    /**
     * 查询黑名单列表
     * @param pageNo
     * @param pageNum
     */
    public void queryBlackUsers(int pageNo, int pageNum) {
        if (keySearchUsers == null) {
            keySearchUsers = new BlackListData();
        }
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("page", String.valueOf(pageNo));
        param.add("num", String.valueOf(pageNum));

        String url = NetConfig.HOST + "v5/blacklist/list?";
        getUserList(url, param);
    }

    /**
     * 查询踢出禁言列表
     * @param pageNo
     * @param pageNum
     * @param roomnumber
     */
    public void queryBanKickUsers(int pageNo, int pageNum, String roomnumber) {
        if (keySearchUsers == null) {
            keySearchUsers = new BlackListData();
        }
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("page", String.valueOf(pageNo));
        param.add("num", String.valueOf(pageNum));

        String url = NetConfig.HOST + "v5/live/" + roomnumber + "/ban/kick/list?";
        getUserList(url, param);
    }

    /**
     * Both list queries end here. A successful reply posts the parsed rows; a network failure
     * posts a null list, which operateGetList treats like an empty page.
     */
    private void getUserList(String url,HttpUtilsImp.RequestParam param) {
        HttpUtils.getInstance(mApp).get(url, param, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage callMessage, String s) {
                ArrayList<BlackUserItem> hotList = parseJson(callMessage, s);
                setUserList(hotList);
            }

            @Override
            public void onException(CallMessage callMessage, Throwable throwable) {
                setUserList(null);
            }
        });
    }

    private void setUserList(ArrayList<BlackUserItem> list) {
        if (keySearchUsers != null) {
            keySearchUsers.list = list;
            EventBus.getDefault().post(keySearchUsers);
        }
    }

    private ArrayList<BlackUserItem> parseJson(CallMessage call, String s) {
        // Returns an empty list, not null, when the api code is not "200" or parsing fails; rows
        // built before a failure are kept. Blacklist entries come first, then bans, then kicks.
        ArrayList<BlackUserItem> list = new ArrayList<>();
        try {
            BlackListResponse response = new Gson().fromJson(s, BlackListResponse.class);
            if (response.getApi_code().equals("200")) {

/**
 * !!!!!!!!!!!!!!!!!!!!!!!!!!!!!
 * 加入黑名单/踢出/禁言列表合集
 * !!!!!!!!!!!!!!!!!!!!!!!!!!!!!
 */
                ArrayList<BlackListItem> blackData = response.data;
                ArrayList<User> banData = response.bans;
                ArrayList<User> kickData = response.kicks;

                if (!ListUtil.isEmptyOrNull(blackData)) {
                    for (BlackListItem blist : blackData) {
                        BlackUserItem blackUserItem = new BlackUserItem();
                        // Blacklist entries wrap their user in a target field, while the ban and
                        // kick lists hold users directly.
                        blackUserItem.user = blist.target;
                        blackUserItem.type = 3;
                        list.add(blackUserItem);
                    }
                }
                if (!ListUtil.isEmptyOrNull(banData)) {
                    for (User user : banData) {
                        BlackUserItem blackUserItem = new BlackUserItem();
                        blackUserItem.user = user;
                        blackUserItem.type = 0;
                        list.add(blackUserItem);
                    }
                }
                if (!ListUtil.isEmptyOrNull(kickData)) {
                    for (User user : kickData) {
                        BlackUserItem blackUserItem = new BlackUserItem();
                        blackUserItem.user = user;
                        blackUserItem.type = 1;
                        list.add(blackUserItem);
                    }
                }
            }
        } catch (Exception e) {
            // The raw reply goes to the error log; the caller still receives whatever rows were
            // built.
            HttpUtils.getInstance(mApp).sendJsonErrorLog(call, s);
        }
        return list;
    }

    /**
     * Opens the route named USERINFOACTIVITY with the user's id under the USERID extra.
     */
    public static void onUserItemClick(Activity mActivity, User user) {
        Intent intent = new Intent();
        intent.putExtra("USERID", user.id);
        RouterManager.getActivityRouter("USERINFOACTIVITY").startActivity(mActivity, intent);
    }

    /**
     * True only when the list is non-empty and its size is a whole multiple of pageNum: 100 or 200
     * rows with pageNum 100 give true, 137 gives false. A full last page may still be the end,
     * which shows when the next page comes back empty.
     */
    public static boolean canLoadMore(ArrayList<BlackUserItem> list, int pageNum) {
        if (ListUtil.isEmptyOrNull(list)) {
            return false;
        }
        if (list.size() % pageNum == 0) {//有可能有下一页
            return true;
        }
        return false;
    }

    /**
     * Next page to request, by integer division of size by pageNum: 100 rows give 1, and 101
     * entries (100 rows plus the null marker) also give 1. An empty or null list starts over at 0.
     */
    public static int getNextPageNo(ArrayList<BlackUserItem> list, int pageNum) {
        if (ListUtil.isEmptyOrNull(list)) {
            return 0;
        }
        return list.size() / pageNum;
    }

    /**
     *从黑名单列表移除
     */
    public void removeBlack(BaseActivity activity,String userid) {
        this.mActivity = activity;
        // The event is built before the request and captured by the callback; type 3 is the
        // blacklist code, the only removal the blacklist screen acts on.
        final BlackUserRemoveData removeData = new BlackUserRemoveData();
        removeData.type = 3;
        removeData.userid = userid;
        String url = NetConfig.HOST + "v5/blacklist/delete/" + userid + "?";
        HttpUtils.getInstance(mApp).get(url,null, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage callMessage, String s) {
                try {
                    ResponseResult response = new Gson().fromJson(s, ResponseResult.class);
                    // Only a "200" api code posts the removal; any other code shows the server's
                    // message and leaves the list unchanged.
                    if (response.getApi_code().equals("200")) {
                        EventBus.getDefault().post(removeData);
                    } else {
                        mActivity.showApiError(response.getApi_msg());
                    }
                } catch (Exception e) {
                    // A reply that cannot be parsed shows a JSON error and sends the raw text to
                    // the error log.
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, s);
                }
            }

            @Override
            public void onException(CallMessage callMessage, Throwable throwable) {
                mActivity.showNetException();
            }
        });
    }

    /**
     * 取消踢出
     * @param activity
     * @param roomnumber
     * @param userid
     */
    public void removeKick(BaseActivity activity,String roomnumber,String userid) {

            this.mActivity = activity;
            final BlackUserRemoveData removeData = new BlackUserRemoveData();
            // Type 1 marks a kick removal, matching the code parseJson gives kicked users.
            removeData.type = 1;
            removeData.userid = userid;
            String url = NetConfig.HOST + "v5/live/unkickout/" + roomnumber +"/"+userid+"?";
            HttpUtils.getInstance(mApp).get(url,null, new HttpListener() {
                @Override
                public void onHttpSuccess(CallMessage callMessage, String s) {
                    try {
                        ResponseResult response = new Gson().fromJson(s, ResponseResult.class);
                        if (response.getApi_code().equals("200")) {
                            EventBus.getDefault().post(removeData);
                        } else {
                            mActivity.showApiError(response.getApi_msg());
                        }
                    } catch (Exception e) {
                        mActivity.showJsonError();
                        HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, s);
                    }
                }

                @Override
                public void onException(CallMessage callMessage, Throwable throwable) {
                    mActivity.showNetException();
                }
            });


    }
    /**
     * 取消禁言
     * @param userid
     */
    public void removeBan(String userid) {

        // No request is made here: the method only posts a type 0 (ban) event. It reuses one event
        // object across calls, so a subscriber that keeps the object sees its fields change on the
        // next call.
        if (blackUserRemoveData == null) {
            blackUserRemoveData = new BlackUserRemoveData();
        }
        blackUserRemoveData.type = 0;
        blackUserRemoveData.userid = userid;
        EventBus.getDefault().post(blackUserRemoveData);
    }
}
