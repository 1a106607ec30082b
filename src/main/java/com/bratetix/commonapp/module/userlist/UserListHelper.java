/*
 * Issues HTTP GET requests for the app's user lists and delivers each result as an EventBus post.
 * The lists are keyword and friend search, filtered search, follows, online, nearby, new,
 * recommended, visit logs and recommended one-to-one anchors. Each query creates its own event
 * object in a field on first use. When a user-list or visit-log response arrives, the parsed list
 * is written into every such event object created so far, and all of them are posted. Parsing uses
 * Gson and keeps data only when api_code is "200". A parse failure or a network exception posts
 * null instead. Static helpers open a user profile through the router and work out paging from
 * list sizes.
 */
package com.bratetix.commonapp.module.userlist;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.befriend.fragment.YinXiangUserEvent;
import com.bratetix.commonapp.module.befriend.fragment.lanv.PersonLanVPrinceUsers;
import com.bratetix.commonapp.module.befriend.fragment.near.PersonNearUsers;
import com.bratetix.commonapp.module.befriend.fragment.newface.PersonNewUsers;
import com.bratetix.commonapp.module.befriend.fragment.online.PersonOnlineUsers;
import com.bratetix.commonapp.module.befriend.fragment.recent.PersonRecentUsers;
import com.bratetix.commonapp.module.befriend.fragment.recent.PersonVisitedUsers;
import com.bratetix.commonapp.module.hot.special.users.RecUsersStatus;
import com.bratetix.commonapp.module.oto.recommend.RecommendAnchorEvent;
import com.bratetix.commonapp.module.search.SearchParams;
import com.bratetix.commonapp.module.userlist.search.KeySearchUsers;
import com.bratetix.commonapp.module.userlist.search.ParamSearchUsers;
import com.bratetix.commonapp.pojo.oto.RecOTOListResponse;
import com.bratetix.commonapp.pojo.user.AnchorListResponse;
import com.bratetix.commonapp.pojo.user.AnchorResponse;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.pojo.user.UserListResponse;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp.RequestParam;

import java.util.ArrayList;
import java.util.Comparator;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class UserListHelper {
    /**
     * Copied into the recommend, impression and recommended-anchor events at query time. It stays
     * 0 if setCallbackHashCode is never called.
     */
    private int mHashCode;
    public Application mApp;
    private KeySearchUsers keySearchUsers;
    private ParamSearchUsers paramSearchUsers;
    private YinXiangUserEvent yinXiangUserEvent;
    private PersonOnlineUsers personOnlineUsers;
    private PersonNearUsers personNearUsers;
    private PersonNewUsers personNewUsers;
    private PersonLanVPrinceUsers personLanVPrinceUsers;
    private RecommendAnchorEvent recommendAnchorEvent;
    private PersonRecentUsers personRecentUsers;
    private PersonVisitedUsers personVisitedUsers;
    private RecUsersStatus recUsersStatus;

    /**
     * The value reaches an event only for queries made after this call. Those event objects are
     * reused, so each query overwrites the hashCode they carry.
     */
    public void setCallbackHashCode(int hashCode) {
        this.mHashCode = hashCode;
    }

    public UserListHelper(Application mApp) {
        this.mApp = mApp;
    }

    /**
     * Results are posted as KeySearchUsers. For example, nextpage 2 and numberPerPage 20 send
     * page=2 and num=20, along with the fixed type and onlytop values.
     */
    public void searchUser(int nextpage, int numberPerPage, String searchKey) {

        if (keySearchUsers == null) {
            keySearchUsers = new KeySearchUsers();
        }
        RequestParam params = new RequestParam();
        params.add("type", "person");
        params.add("condition", searchKey);
        params.add("page", String.valueOf(nextpage));
        params.add("num", String.valueOf(numberPerPage));
        params.add("onlytop", "1");
        getUserList(NetConfig.HOST + "v5/search?", params);
    }

    /**
     * Sends no parameters. The stored hashCode lets subscribers match the posted RecUsersStatus to
     * the caller that set it.
     */
    public void queryRecUsers() {
        if (recUsersStatus == null) {
            recUsersStatus = new RecUsersStatus();
        }
        recUsersStatus.hashCode = mHashCode;
        RequestParam params = new RequestParam();
        getUserList(NetConfig.HOST + "v5/show/recommend?", params);

    }

    /**
     * Shares keySearchUsers with searchUser, so subscribers cannot tell friend results from
     * person-search results by event type.
     */
    public void searchFriend(int nextpage, int numberPerPage, String searchKey) {
        if (keySearchUsers == null) {
            keySearchUsers = new KeySearchUsers();
        }
        RequestParam params = new RequestParam();
        params.add("condition", searchKey);
        params.add("page", String.valueOf(nextpage));
        params.add("num", String.valueOf(numberPerPage));
        getUserList(NetConfig.HOST + "v5/search-friend?", params);
    }

    public void findUser(int nextpage, int numberPerPage, SearchParams searchParams) {
        if (paramSearchUsers == null) {
            paramSearchUsers = new ParamSearchUsers();
        }
        // A null searchParams becomes a default instance, so the search_mode check below can read
        // it.
        if (searchParams == null) {
            searchParams = new SearchParams();
        }
        RequestParam params = new RequestParam();
        // genSearchParam adds to and returns the same object it was given.
        params = genSearchParam(params, searchParams);

        params.add("page", String.valueOf(nextpage));
        params.add("num", String.valueOf(numberPerPage));
        // search_mode 1 selects person/filter, and in that mode genSearchParam also sends
        // is_online and have_avatar.
        if (searchParams.search_mode == 1) {
            getUserList(NetConfig.HOST + "v5/person/filter?", params);
        } else {
            getUserList(NetConfig.HOST + "v5/filter?", params);
        }
    }

    /**
     * Adds nothing unless searchParams is non-null and isFilterOn is true. Each string field is
     * added only when it is non-empty.
     */
    private RequestParam genSearchParam(RequestParam params, SearchParams searchParams) {
        if (searchParams != null && searchParams.isFilterOn) {
            if (!StringUtil.isEmptyOrNull(searchParams.time)) {
                params.add("time_type", searchParams.time);
            }
            // Unlike the other fields, gender is skipped only when it equals "-1", so an empty or
            // null gender is still passed to add.
            if (!"-1".equals(searchParams.gender)) {
                params.add("gender", searchParams.gender);
            }
            if (!StringUtil.isEmptyOrNull(searchParams.age)) {
                params.add("age_type", searchParams.age);
            }
            if (!StringUtil.isEmptyOrNull(searchParams.star)) {
                params.add("constellation", searchParams.star);
            }
            if (!StringUtil.isEmptyOrNull(searchParams.city)) {
                params.add("city_id", searchParams.city);
            }
            // is_online and have_avatar are sent only in search_mode 1, and always as "1" or "0".
            if (searchParams.search_mode == 1) {
                params.add("is_online", searchParams.isonline ? "1" : "0");
            }
            if (searchParams.search_mode == 1) {
                params.add("have_avatar", searchParams.hasavatar ? "1" : "0");
            }
            if (!StringUtil.isEmptyOrNull(searchParams.role)) {
                params.add("find_role", searchParams.role);
            }
            if (!StringUtil.isEmptyOrNull(searchParams.heis)) {
                params.add("he_is", searchParams.heis);
            }
            if (!StringUtil.isEmptyOrNull(searchParams.helook)) {
                params.add("he_find", searchParams.helook);
            }
            if (!StringUtil.isEmptyOrNull(searchParams.emotion)) {
                params.add("emotion", searchParams.emotion);
            }
            if (!StringUtil.isEmptyOrNull(searchParams.age_min)) {
                params.add("age_min", searchParams.age_min);
            }
            if (!StringUtil.isEmptyOrNull(searchParams.age_max)) {
                params.add("age_max", searchParams.age_max);
            }
            if (!StringUtil.isEmptyOrNull(searchParams.shengao_max)) {
                params.add("shengao_max", searchParams.shengao_max);
            }
            if (!StringUtil.isEmptyOrNull(searchParams.shengao_min)) {
                params.add("shengao_min", searchParams.shengao_min);
            }
            if (!StringUtil.isEmptyOrNull(searchParams.tizhong_max)) {
                params.add("tizhong_max", searchParams.tizhong_max);
            }
            if (!StringUtil.isEmptyOrNull(searchParams.tizhong_min)) {
                params.add("tizhong_min", searchParams.tizhong_min);
            }
        }

        return params;
    }

    public void queryFriendFollow(int nextpage, int numberPerPage) {
        if (yinXiangUserEvent == null) {
            yinXiangUserEvent = new YinXiangUserEvent();
        }
        yinXiangUserEvent.hashCode = mHashCode;

        RequestParam params = new RequestParam();
        params.add("page", String.valueOf(nextpage));
        params.add("num", String.valueOf(numberPerPage));
        getUserList(NetConfig.HOST + "v5/person/follow?", params);
    }

    /**
     * type serves both as cate_id and as the route selector. For example, type "person/online?"
     * calls v5/person/online? with that same string as cate_id. Type "3" calls
     * v5/person/yinxiangcate? with cate_id=3. A null or empty type calls yinxiangcate with no
     * cate_id.
     */
    public void queryPersonYinXiang(int nextpage, int numberPerPage, SearchParams searchParams, String type) {
        if (yinXiangUserEvent == null) {
            yinXiangUserEvent = new YinXiangUserEvent();
        }
        yinXiangUserEvent.hashCode = mHashCode;

        RequestParam params = new RequestParam();
        params = genSearchParam(params, searchParams);
        params.add("page", String.valueOf(nextpage));
        params.add("num", String.valueOf(numberPerPage));
        if (!StringUtil.isEmptyOrNull(type)) {
            params.add("cate_id", type);
        }
        String url = NetConfig.HOST + "v5/";
        if ("person/online?".equals(type)) {
            url += "person/online?";
        } else if ("person/nearperson?".equals(type)) {
            url += "person/nearperson?";
        } else {
            url += "person/yinxiangcate?";
        }
        getUserList(url, params);
    }

    /**
     * Each find method below follows the same pattern: it creates its own event object on first
     * use, applies the shared filter parameters and adds paging.
     */
    public void findPersonOnline(int nextpage, int numberPerPage, SearchParams searchParams) {
        if (personOnlineUsers == null) {
            personOnlineUsers = new PersonOnlineUsers();
        }
        RequestParam params = new RequestParam();
        params = genSearchParam(params, searchParams);

        params.add("page", String.valueOf(nextpage));
        params.add("num", String.valueOf(numberPerPage));
        getUserList(NetConfig.HOST + "v5/person/online?", params);
    }

    public void findPersonNear(int nextpage, int numberPerPage, SearchParams searchParams) {
        if (personNearUsers == null) {
            personNearUsers = new PersonNearUsers();
        }
        RequestParam params = new RequestParam();
        params = genSearchParam(params, searchParams);

        params.add("page", String.valueOf(nextpage));
        params.add("num", String.valueOf(numberPerPage));
        getUserList(NetConfig.HOST + "v5/person/nearperson?", params);
    }

    public void findPersonNew(int nextpage, int numberPerPage, SearchParams searchParams) {
        if (personNewUsers == null) {
            personNewUsers = new PersonNewUsers();
        }
        RequestParam params = new RequestParam();
        params = genSearchParam(params, searchParams);

        params.add("page", String.valueOf(nextpage));
        params.add("num", String.valueOf(numberPerPage));
        getUserList(NetConfig.HOST + "v5/person/newpeople?", params);
    }

    public void findPersonLanVPrince(int nextpage, int numberPerPage, SearchParams searchParams) {
        if (personLanVPrinceUsers == null) {
            personLanVPrinceUsers = new PersonLanVPrinceUsers();
        }
        RequestParam params = new RequestParam();
        params = genSearchParam(params, searchParams);

        params.add("page", String.valueOf(nextpage));
        params.add("num", String.valueOf(numberPerPage));
        getUserList(NetConfig.HOST + "v5/person/blueperson?", params);
    }

    /**
     * Always asks for page 0 with 3 entries. The result goes only to recommendAnchorEvent, not to
     * the list events.
     */
    public void queryRecommendAnchor(String roomNumber) {
        if (recommendAnchorEvent == null) {
            recommendAnchorEvent = new RecommendAnchorEvent();
        }
        recommendAnchorEvent.hashCode = mHashCode;

        RequestParam params = new RequestParam();
        params.add("page", "0");
        params.add("num", "3");
        params.add("roomnumber", roomNumber);
        getRecommendAnchorList(NetConfig.HOST + "v5/onetoone/list/recommend?", params);
    }

    /**
     * Both visit-log queries call the same endpoint with time=today. They differ only in which
     * event object they create, and setAnchorList posts to both once both exist.
     */
    public void findRecentVisitor(int nextpage, int numberPerPage, SearchParams searchParams, String type) {
        if (personRecentUsers == null) {
            personRecentUsers = new PersonRecentUsers();
        }
        RequestParam params = new RequestParam();
        params = genSearchParam(params, searchParams);

        params.add("page", String.valueOf(nextpage));
        params.add("num", String.valueOf(numberPerPage));
        params.add("type", type);
        params.add("time", "today");
        getRecentVisitorList(NetConfig.HOST + "v5/person/visitlog?", params);
    }

    public void findVisitedUsers(int nextpage, int numberPerPage, SearchParams searchParams, String type) {
        if (personVisitedUsers == null) {
            personVisitedUsers = new PersonVisitedUsers();
        }
        RequestParam params = new RequestParam();
        params = genSearchParam(params, searchParams);

        params.add("page", String.valueOf(nextpage));
        params.add("num", String.valueOf(numberPerPage));
        params.add("type", type);
        params.add("time", "today");
        getRecentVisitorList(NetConfig.HOST + "v5/person/visitlog?", params);
    }

    /**
     * A failed request posts null, just as a non-200 response does, so subscribers get a null list
     * on any failure.
     */
    private void getUserList(String url, RequestParam params) {
        HttpUtils.getInstance(mApp).get(url, params, new HttpListener() {

            @Override
            public void onHttpSuccess(CallMessage callMessage, String result) {
                ArrayList<User> list = parseJson(callMessage, result);
                setUserList(list);
            }

            @Override
            public void onException(CallMessage callMessage, Throwable ex) {
                setUserList(null);
            }
        });
    }


    /**
     * Works like getUserList, but parses AnchorResponse items and posts only the two visit-log
     * events.
     */
    private void getRecentVisitorList(String url, RequestParam params) {
        HttpUtils.getInstance(mApp).get(url, params, new HttpListener() {

            @Override
            public void onHttpSuccess(CallMessage callMessage, String result) {
                ArrayList<AnchorResponse> list = parseAnchorJson(callMessage, result);
                setAnchorList(list);
            }

            @Override
            public void onException(CallMessage callMessage, Throwable ex) {
                setAnchorList(null);
            }
        });
    }

    private void getRecommendAnchorList(String url, RequestParam params) {
        HttpUtils.getInstance(mApp).get(url, params, new HttpListener() {

            @Override
            public void onHttpSuccess(CallMessage callMessage, String result) {
                ArrayList<AnchorResponse> list = null;
                try {
                    // A null api_code throws inside the try. The catch then sends the raw body to
                    // the JSON error log and leaves list null.
                    RecOTOListResponse baseResponse = new Gson().fromJson(result, RecOTOListResponse.class);
                    if (baseResponse.getApi_code().equals("200")) {
                        list = baseResponse.data;
                    }
                } catch (Exception e) {
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, result);
                }
                setRecommendAnchorEvent(list);
            }

            @Override
            public void onException(CallMessage callMessage, Throwable ex) {
                setRecommendAnchorEvent(null);
            }
        });
    }

    /**
     * recommendAnchorEvent is created in queryRecommendAnchor before the request starts, so it is
     * set by the time this callback runs.
     */
    private void setRecommendAnchorEvent(ArrayList<AnchorResponse> list) {
        recommendAnchorEvent.data = list;
        EventBus.getDefault().post(recommendAnchorEvent);
    }

    /**
     * Posts to every user-list event created on this helper. For example, after searchUser and
     * then findPersonOnline, the second response is posted both as KeySearchUsers and as
     * PersonOnlineUsers. A subscriber that kept an earlier event will see its list replaced.
     */
    private void setUserList(ArrayList<User> userList) {
        if (keySearchUsers != null) {
            keySearchUsers.list = userList;
            EventBus.getDefault().post(keySearchUsers);
        }
        if (paramSearchUsers != null) {
            paramSearchUsers.list = userList;
            EventBus.getDefault().post(paramSearchUsers);
        }
        if (yinXiangUserEvent != null) {
            yinXiangUserEvent.list = userList;
            EventBus.getDefault().post(yinXiangUserEvent);
        }
        if (personOnlineUsers != null) {
            personOnlineUsers.list = userList;
            EventBus.getDefault().post(personOnlineUsers);
        }
        if (personNearUsers != null) {
            personNearUsers.list = userList;
            EventBus.getDefault().post(personNearUsers);
        }
        if (personNewUsers != null) {
            personNewUsers.list = userList;
            EventBus.getDefault().post(personNewUsers);
        }
        if (personLanVPrinceUsers != null) {
            personLanVPrinceUsers.list = userList;
            EventBus.getDefault().post(personLanVPrinceUsers);
        }
        if (recUsersStatus != null) {
            recUsersStatus.list = userList;
            EventBus.getDefault().post(recUsersStatus);
        }
    }

    private void setAnchorList(ArrayList<AnchorResponse> userList) {
        if (personRecentUsers != null) {
            personRecentUsers.list = userList;
            EventBus.getDefault().post(personRecentUsers);
        }
        if (personVisitedUsers != null) {
            personVisitedUsers.list = userList;
            EventBus.getDefault().post(personVisitedUsers);
        }
    }

    /**
     * Returns null on a parse error or a non-200 api_code. On "200" it returns data as Gson filled
     * it, which may itself be null or empty.
     */
    private ArrayList<User> parseJson(CallMessage callMessage, String result) {
        ArrayList<User> list = null;
        try {
            UserListResponse baseResponse = new Gson().fromJson(result, UserListResponse.class);
            if (baseResponse.getApi_code().equals("200")) {
                list = baseResponse.data;
            }
        } catch (Exception e) {
            HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, result);
        }
        return list;
    }

    private ArrayList<AnchorResponse> parseAnchorJson(CallMessage callMessage, String result) {
        ArrayList<AnchorResponse> list = null;
        try {
            AnchorListResponse baseResponse = new Gson().fromJson(result, AnchorListResponse.class);
            if (baseResponse.getApi_code().equals("200")) {
                list = baseResponse.data;
            }
        } catch (Exception e) {
            HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, result);
        }
        return list;
    }

    /**
     * Each overload funnels into the four-argument form, passing a null source when none is given.
     */
    public static void onUserItemClick(Activity activity, User user) {
        onUserItemClick(activity, user.getUserId(), null);
    }

    public static void onUserItemClick(Activity activity, String userId) {
        onUserItemClick(activity, userId, null);
    }

    public static void onUserItemClick(Activity activity, User user, String source) {
        onUserItemClick(activity, user.getUserId(), source);
    }

    public static void onAnchorItemClick(Activity activity, AnchorResponse anchorResponse) {
        onUserItemClick(activity, anchorResponse.anchor.id, null);
    }

    /**
     * Starts the profile screen registered under "USERINFOACTIVITY", carrying the user id and
     * follow source as extras.
     */
    public static void onUserItemClick(Activity activity, String userId, String source) {
        Intent intent = new Intent();
        intent.putExtra("USERID", userId);
        intent.putExtra("FOLLOWSOURCE", source);
        RouterManager.getActivityRouter("USERINFOACTIVITY").startActivity(activity, intent);
    }

    /**
     * Orders users by fans_num, highest first. For example, 50 fans sorts before 10, because 10 -
     * 50 is negative.
     */
    private static final Comparator<User> userComparator = new Comparator<User>() {
        @Override
        public int compare(User user1, User user2) {
            return Integer.valueOf(user2.fans_num) - Integer.valueOf(user1.fans_num);
        }
    };

    /**
     * Returns false for a null or empty list. For example, with 20 per page, a size of 40 gives
     * true and 35 gives false. num_perpage must be non-zero, or the modulo throws.
     */
    public static boolean canLoadMore(ArrayList<User> list, int num_perpage) {
        if (ListUtil.isEmptyOrNull(list)) {
            return false;
        }
        // 判断list是否是当前每页请求数的整数倍，如果是才可以加载更多
        return list.size() % num_perpage == 0;
    }

    /**
     * Applies the same rule as canLoadMore to anchor lists.
     */
    public static boolean canLoadAnchorMore(ArrayList<AnchorResponse> list, int num_perpage) {
        if (ListUtil.isEmptyOrNull(list)) {
            return false;
        }
        // 判断list是否是当前每页请求数的整数倍，如果是才可以加载更多
        return list.size() % num_perpage == 0;
    }


    /**
     * Pages are counted from 0, so an empty list asks for page 0. Integer division gives 40 / 20 =
     * 2 and 45 / 20 = 2. num_perpage must be non-zero.
     */
    public static int getNextPageNo(ArrayList<User> list, int num_perpage) {
        if (ListUtil.isEmptyOrNull(list)) {
            return 0;
        }
        return list.size() / num_perpage;
    }

    /**
     * Applies the same page arithmetic as getNextPageNo to anchor lists.
     */
    public static int getNextAnchorPageNo(ArrayList<AnchorResponse> list, int num_perpage) {
        if (ListUtil.isEmptyOrNull(list)) {
            return 0;
        }
        return list.size() / num_perpage;
    }
}
