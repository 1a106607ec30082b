/*
 * Fetches paged fan, follow and friend lists from the server and publishes them on EventBus. Each
 * query method creates its result holder on first use, records the user id and sends a GET through
 * getUserList. The reply is parsed into FanFavItem entries, and setUserList gives the same list to
 * every holder this instance has created, posting each one. Friend lists are sorted by the first
 * pinyin letter of the nickname, a select-user query also turns them into SelectUser rows, and
 * follow lists may be written to a local cache. Static helpers open a user profile and work out
 * paging from the size of a loaded list.
 */
package com.bratetix.commonapp.module.user.friend;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.message.MessageHelper;
import com.bratetix.commonapp.module.message.activity.group.entity.SelectUser;
import com.bratetix.commonapp.module.message.activity.group.entity.SelectUserListData;
import com.bratetix.commonapp.module.user.friend.fragment.fan.FanListData;
import com.bratetix.commonapp.module.user.friend.fragment.fav.FavListData;
import com.bratetix.commonapp.module.user.friend.friend.FriendListData;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.pojo.user.friend.FanFavItem;
import com.bratetix.commonapp.pojo.user.friend.FanFavListResponse;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.ListUtil;
import lib.util.pinyin4j.PinYinUtil;

import org.greenrobot.eventbus.EventBus;

public class UserListHelper {
    public Application mApp;

    private FanListData fanListData;
    private FavListData favListData;
    private FriendListData friendListData;

    private MessageHelper messageHelper;

    private SelectUserListData selectUserListData;

    public UserListHelper(Application application) {
        mApp = application;
    }


    public void queryFanList(int page, int pagenum, String userid) {
        if (fanListData == null) {
            fanListData = new FanListData();
        }
        // Only the latest userid is kept, so a subscriber can tell which user a posted list
        // belongs to.
        fanListData.userid = userid;
        HttpUtilsImp.RequestParam parmas = new HttpUtilsImp.RequestParam();
        parmas.add("target_id", userid);
        parmas.add("page", String.valueOf(page));
        parmas.add("num", String.valueOf(pagenum));

        String url = NetConfig.HOST + "v5/fans?" ;
        getUserList(url, parmas);
    }

    public void queryFavList(int page, int pagenum, String userid) {
        if (favListData == null) {
            favListData = new FavListData();
        }
        favListData.userid = userid;
        HttpUtilsImp.RequestParam parmas = new HttpUtilsImp.RequestParam();
        parmas.add("user_id", userid);
        parmas.add("page", String.valueOf(page));
        parmas.add("num", String.valueOf(pagenum));
        String url = NetConfig.HOST + "v5/follows?" ;
        getUserList(url, parmas);
    }

    public void queryFavList(int page, int pagenum, String userid, boolean showyx, boolean onlyrest) {
        if (favListData == null) {
            favListData = new FavListData();
        }
        favListData.userid = userid;
        HttpUtilsImp.RequestParam parmas = new HttpUtilsImp.RequestParam();
        parmas.add("user_id", userid);
        // Each flag is sent as "1" only when set and is left out otherwise.
        if (showyx) {
            parmas.add("show_yinxiang", "1");
        }
        if (onlyrest) {
            parmas.add("only_rest", "1");
        }
        parmas.add("page", String.valueOf(page));
        parmas.add("num", String.valueOf(pagenum));
        String url = NetConfig.HOST + "v5/follows?" ;
        getUserList(url, parmas);
    }

    public void queryFriendList(int page, int pagenum, String userid) {
        if (friendListData == null) {
            friendListData = new FriendListData();
        }
        friendListData.userid = userid;
        HttpUtilsImp.RequestParam parmas = new HttpUtilsImp.RequestParam();
        parmas.add("user_id", userid);
        parmas.add("page", String.valueOf(page));
        parmas.add("num", String.valueOf(pagenum));
        String url = NetConfig.HOST + "v5/friends?" ;
        getUserList(url, parmas);
    }

    private void getUserList(String url, HttpUtilsImp.RequestParam parmas) {
        // Success and failure both end in setUserList, so subscribers always get a post; a failed
        // request posts a null list.
        HttpUtils.getInstance(mApp).get(url, parmas, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage callMessage, String json) {
                ArrayList<FanFavItem> list = parseJson(callMessage, json);
                setUserList(list);
            }

            @Override
            public void onException(CallMessage callMessage, Throwable throwable) {
                setUserList(null);
            }
        });
    }

    private void setUserList(ArrayList<FanFavItem> list) {
        // The same list object goes to every holder created by earlier queries on this instance,
        // so a helper used for only one query type posts only that type.
        if (fanListData != null) {
            fanListData.list = list;
            EventBus.getDefault().post(fanListData);
        }
        if (favListData != null) {
            // The follow cache is written before the event is posted, even when the list is null.
            insertFollowDB(list);
            favListData.list = list;
            EventBus.getDefault().post(favListData);
        }

        if (friendListData != null) {
            // Sorting is skipped for a null or empty list. Otherwise the list is sorted in place,
            // and the fan and follow holders set above share that same list object.
            if (!ListUtil.isEmptyOrNull(list)) {
                list = sortUsers(list);
            }
            insertFriendDB(list);
            friendListData.list = list;
            EventBus.getDefault().post(friendListData);
        }

        if (selectUserListData != null) {
            // Stays null for a null or empty result, so the posted holder carries a null list
            // rather than an empty one.
            ArrayList<SelectUser> selectUsers = null;
            if (!ListUtil.isEmptyOrNull(list)) {
                selectUsers = sortSelectUsers(list);
            }
            selectUserListData.list = selectUsers;
            EventBus.getDefault().post(selectUserListData);
        }
    }

    private ArrayList<FanFavItem> parseJson(CallMessage callMessage, String json) {
        ArrayList<FanFavItem> list = null;
        try {
            Gson gson = new Gson();
            FanFavListResponse response = gson.fromJson(json, FanFavListResponse.class);
            // An api_code other than "200" yields null without logging. Any exception, including
            // one from a null response or a null code, logs the raw json and also yields null.
            if (response.getApi_code().equals("200")) {
                list = response.data;
            }
        } catch (Exception e) {
            HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, json);
        }
        return list;
    }

    public void queryFriendListWithSelect(int page, int pagenum, String userid) {
        if (selectUserListData == null) {
            selectUserListData = new SelectUserListData();
        }
        selectUserListData.userid = userid;
        HttpUtilsImp.RequestParam parmas = new HttpUtilsImp.RequestParam();
        parmas.add("user_id", userid);
        parmas.add("page", String.valueOf(page));
        parmas.add("num", String.valueOf(pagenum));
        String url = NetConfig.HOST + "v5/friends?" ;
        getUserList(url, parmas);
    }

    public static void onUserItemClick(Activity activity, FanFavItem item) {
        Intent intent = new Intent();
        intent.putExtra("USERID", item.id);
        RouterManager.getActivityRouter("USERINFOACTIVITY").startActivity(activity, intent);
    }

    /**
     * Reports more pages only when the size is a whole number of pages. With pagenum 20, 40 items
     * give true and 35 give false. A null or empty list gives false, and a pagenum of 0 with items
     * throws ArithmeticException.
     */
    public static boolean canLoadMore(ArrayList<FanFavItem> list, int pagenum) {
        if (ListUtil.isEmptyOrNull(list)) {
            return false;
        }
        return list.size() % pagenum == 0;
    }

    /**
     * Counts the full pages loaded so far. With pagenum 20, 40 items give 2, and 45 items also
     * give 2 because integer division drops the remainder; null or empty gives 0.
     */
    public static int getNextPageNo(ArrayList<FanFavItem> list, int pagenum) {
        if (ListUtil.isEmptyOrNull(list)) {
            return 0;
        }
        return list.size() / pagenum;
    }

    /**
     * Orders users by the lowercased first letter of their nickname's pinyin; any exception while
     * reading the names makes the pair compare as equal.
     */
    private class UserComparator implements Comparator<FanFavItem> {

        @Override
        public int compare(FanFavItem lhs, FanFavItem rhs) {
            try {
                // 按昵称拼音首字母排序
                String str1 = PinYinUtil.toPinYin(lhs.getUser().nickname).substring(0, 1);
                String str2 = PinYinUtil.toPinYin(rhs.getUser().nickname).substring(0, 1);
                return str1.toLowerCase().compareTo(str2.toLowerCase());
            } catch (Exception pe) {

            }
            return 0;
        }

    }

    private ArrayList<FanFavItem> sortUsers(ArrayList<FanFavItem> cities) {
        Collections.sort(cities, new UserComparator());
        return cities;
    }
    /**
     * Sorts the given list in place, then builds unselected, changeable, non-group rows; items
     * without a User are left out.
     */
    private ArrayList<SelectUser> sortSelectUsers(ArrayList<FanFavItem> cities) {
        Collections.sort(cities, new UserComparator());
        ArrayList<SelectUser> list = new ArrayList<>();
        for (FanFavItem user : cities) {
            User u = user.getUser();
            if (u != null) {
                SelectUser selectUser = new SelectUser();
                selectUser.selected = false;
                selectUser.canchange = true;
                selectUser.isgroup = false;
                selectUser.avatar = NetConfig.getAvatar(u.id, u.update_avatar_time);
                selectUser.userid = u.id;
                selectUser.usernumber = u.haoma;
                selectUser.nickname = u.nickname;
                list.add(selectUser);
            }
        }
        return list;
    }

    private void insertFollowDB(ArrayList<FanFavItem> list) {
        // Follow lists are cached only when the flav_cache_followlist resource flag is true; the
        // MessageHelper is created on first use.
        if (App.getApp().getResources().getBoolean(R.bool.flav_cache_followlist)) {
            if (messageHelper == null) {
                messageHelper = new MessageHelper(mApp);
            }
            messageHelper.insertFollowDB(list);
        }
    }

    private void insertFriendDB(ArrayList<FanFavItem> list) {
    }
}
