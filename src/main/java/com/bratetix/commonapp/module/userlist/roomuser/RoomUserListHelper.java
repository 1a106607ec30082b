/*
 * Fetches a room's guard, guibin and online user lists over HTTP and publishes the parsed result
 * on the default EventBus. Each public request method first creates or updates the matching holder
 * (GuardListData, GuiZuListData or RoomOnlineListData), then calls getRoomUserList, whose callback
 * hands the list to setListData. setListData posts every holder created so far, so once this
 * helper has made more than one kind of request, each response is posted on all of them with the
 * same list. getRoomUserListThread instead returns the parsed list directly. Two static methods
 * derive paging from a list's size.
 */
package com.bratetix.commonapp.module.userlist.roomuser;

import android.app.Application;

import com.google.gson.Gson;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.user.roomuser.RoomUser;
import com.bratetix.commonapp.pojo.user.roomuser.RoomUserList;
import com.bratetix.commonapp.util.ExecuteResponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;

import java.util.ArrayList;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;

public class RoomUserListHelper {
    public Application mApp;
    /**
     * The holders are created on first use and never cleared, so they live as long as this helper.
     */
    private GuardListData guardListData;

    private RoomOnlineListData roomOnlineListData;
    private GuiZuListData guiZuListData;

    public RoomUserListHelper(Application application) {
        this.mApp = application;
    }

    /**
     * 获取守护列表
     *
     * @param roomnumber
     */
    public void getRoomGuardList(String roomnumber) {
        // The unpaged guard request delegates to getUserGuardList, which uses a different endpoint
        // from the paged overload.
        getUserGuardList(roomnumber);
    }

    /**
     * 获取守护列表(分页)
     *
     * @param roomnumber
     */
    public void getRoomGuardList(String roomnumber, int nextPageNo, int pageSize) {
        if (guardListData == null) {
            guardListData = new GuardListData();
        }
        guardListData.roomnumber = roomnumber;
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.action("getuserlist");
        param.add("guard", "1");
        param.add("pagesize", String.valueOf(pageSize));
        // The page size is sent twice, once as pagesize and once as num.
        param.add("num", String.valueOf(pageSize));
        param.add("page", String.valueOf(nextPageNo));
        param.add("roomnumber", roomnumber);
        getRoomUserList(param, NetConfig.HOST + "iumobile/apis/index.php" + "?");
    }

    /**
     * 获取贵族列表
     *
     * @param roomnumber
     */
    public void getRoomGuiZuList(String roomnumber) {
        if (guiZuListData == null) {
            guiZuListData = new GuiZuListData();
        }
        guiZuListData.roomnumber = roomnumber;
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.action("getuserlist");
        param.add("roomnumber", roomnumber);
        param.add("guibin", "1");
        // The unpaged guibin request asks for up to 1000 entries in one page.
        param.add("pagesize", "1000");
        getRoomUserList(param, NetConfig.HOST + "iumobile/apis/index.php" + "?");
    }

    /**
     * 获取贵族列表(分页)
     *
     * @param roomnumber
     */
    public void getRoomGuiZuList(String roomnumber, int nextPageNo, int pageSize) {
        if (guiZuListData == null) {
            guiZuListData = new GuiZuListData();
        }
        guiZuListData.roomnumber = roomnumber;
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.action("getuserlist");
        param.add("guibin", "1");
        param.add("pagesize", String.valueOf(pageSize));
        param.add("num", String.valueOf(pageSize));
        param.add("page", String.valueOf(nextPageNo));
        param.add("roomnumber", roomnumber);
        getRoomUserList(param, NetConfig.HOST + "iumobile/apis/index.php" + "?");
    }

    public void getUserGuardList(String roomnumber) {
        if (guardListData == null) {
            guardListData = new GuardListData();
        }
        guardListData.roomnumber = roomnumber;
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("roomnumber", roomnumber);
        param.add("pagesize", "1000");//守护列表查询1000
        // Goes to the v5 guard endpoint with no action parameter and a fixed page of 1000.
        getRoomUserList(param, NetConfig.HOST + "v5/guard/list" + "?");
    }

    public void getRoomAllUserList(int nextPageNo, int pageSize, String roomnumber) {
        if (roomOnlineListData == null) {
            roomOnlineListData = new RoomOnlineListData();
        }
        roomOnlineListData.roomnumber = roomnumber;
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("pagesize", String.valueOf(pageSize));
        param.add("num", String.valueOf(pageSize));
        param.action("getuserlist");
        param.add("page", String.valueOf(nextPageNo));
        param.add("roomnumber", roomnumber);
        // include_shower=1 is sent only on the all-user request.
        param.add("include_shower", "1");
        getRoomUserList(param, NetConfig.HOST + "iumobile/apis/index.php" + "?");
    }

    private void getRoomUserList(HttpUtilsImp.RequestParam params, String url) {
        HttpUtils.getInstance(mApp).get(url, params, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                // A network failure posts a null list, so subscribers still get an event.
                setListData(null);
            }

            @Override
            public void onHttpSuccess(CallMessage call, String response) {
                try {
                    // Gson returns null for an empty body, and the resulting NullPointerException,
                    // like any parse error, lands in the catch block. That block posts a null list
                    // and logs the raw response.
                    Gson gson = new Gson();
                    RoomUserList list = gson.fromJson(response, RoomUserList.class);
                    ArrayList<RoomUser> userList = list.getData();
                    setListData(userList, list);
                } catch (Exception e) {
                    setListData(null);
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, response);
                }
            }
        });
    }

    /**
     * Returns the parsed list directly instead of posting it, and null on any failure. It touches
     * none of the holders.
     */
    public ArrayList<RoomUser> getRoomUserListThread(int nextPageNo, int pageSize, String roomnumber) {
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("pagesize", String.valueOf(pageSize));
        param.action("getuserlist");
        param.add("page", String.valueOf(nextPageNo));
        param.add("roomnumber", roomnumber);
        ExecuteResponse executeResponse = HttpUtils.getInstance(mApp).executeGet(NetConfig.HOST + "iumobile/apis/index.php" + "?", param, null);
        String response = null;
        try {
            // If reading the body throws, response stays null and that null is what the error log
            // receives.
            response = executeResponse.string();
            Gson gson = new Gson();
            RoomUserList list = gson.fromJson(response, RoomUserList.class);
            return list.getData();
        } catch (Exception e) {
            HttpUtils.getInstance(mApp).sendJsonErrorLog(executeResponse.getCall(), response);
        }
        return null;
    }

    private void setListData(ArrayList<RoomUser> list) {
        setListData(list, null);
    }

    private void setListData(ArrayList<RoomUser> list, RoomUserList data) {
        if (guardListData != null) {
            if (!ListUtil.isEmptyOrNull(list)) {
                // Reads the current user's id from UserCache, which is used to find that user in
                // the list.
                String myid = UserCache.getInstance().getCache().userid;
                guardListData.isGuard = false;
                // Without a response object, guard status comes from scanning the list for the
                // current user's id. With one, the server's am_guard flag ("1" means true) and its
                // guard_num are used.
                if (data == null) {
                    for (RoomUser item : list) {
                        if (myid.equals(item.userid)) {
                            guardListData.isGuard = true;
                            break;
                        }
                    }
                } else {
                    guardListData.guard_num = data.guard_num;
                    guardListData.isGuard = "1".equals(data.am_guard);
                }
            } else {
                // An empty or null list resets isGuard but keeps the earlier guard_num.
                guardListData.isGuard = false;
            }
            guardListData.list = list;
            EventBus.getDefault().post(guardListData);
        }
        if (roomOnlineListData != null) {
            roomOnlineListData.list = list;
            EventBus.getDefault().post(roomOnlineListData);
        }
        if (guiZuListData != null) {
            guiZuListData.list = list;
            // guizhu_num is only updated when a response object is present, so a failed request
            // keeps the previous count.
            if (data != null) {
                guiZuListData.num = data.guizhu_num;
            }
            EventBus.getDefault().post(guiZuListData);
        }
    }

    /**
     * More pages are assumed while the size is an exact multiple of the page size: 40 users with
     * num 20 gives true and 35 gives false. A num of 0 throws ArithmeticException.
     */
    public static boolean canLoadOnlineMore(ArrayList<RoomUser> list, int num) {
        if (ListUtil.isEmptyOrNull(list)) {
            return false;
        }
        return list.size() % num == 0;
    }

    /**
     * The next page is the number of full pages plus one: 40 users with num 20 gives 3, 35 gives
     * 2, and an empty list gives 1.
     */
    public static int getNextOnlinePageNo(ArrayList<RoomUser> list, int num) {
        if (ListUtil.isEmptyOrNull(list)) {
            return 1;
        }
        return (list.size() / num) + 1;
    }
}
