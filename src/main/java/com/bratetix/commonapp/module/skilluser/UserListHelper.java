/*
 * Fetches pages of skill users from the showlist endpoint and delivers them as EventBus events,
 * not as return values. Each public query builds page, num and mode parameters, then
 * querySkillUserList sends an asynchronous GET. Its listener parses the JSON and posts either a
 * SkillUserListData tagged with the list mode (0 hot, 1 new, 2 near) or, for filtered queries, a
 * SkillFilterListData. A failed request, an unparseable body or a non-200 api code posts an event
 * whose list is null, so subscribers must handle null. The static helpers work out paging state
 * from the size of the list gathered so far.
 */
package com.bratetix.commonapp.module.skilluser;

import android.app.Application;

import com.google.gson.Gson;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.skilluser.types.SkillFilterParams;
import com.bratetix.commonapp.pojo.user.skill.SkillUserItem;
import com.bratetix.commonapp.pojo.user.skill.SkillUserListresponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;

import java.util.ArrayList;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class UserListHelper {

    private Application mApp;
    private SkillUserListData skillUserListData;
    private SkillFilterListData skillFilterListData;
    /**
     * True only while filterSkillUsers makes its synchronous call to querySkillUserList, which
     * reads it once to choose the filter event for that request's result.
     */
    private boolean mFilterQuery;

    public UserListHelper(Application app) {
        this.mApp = app;
    }

    /**
     * Requests one page of the hot list; pageNo and pageNum go out unchanged as page and num, and
     * the result arrives later as a SkillUserListData with type 0.
     */
    public void querySkillHotUser(int pageNo, int pageNum) {
        if (skillUserListData == null) {
            skillUserListData = new SkillUserListData();
        }
        // Each request captures the type set here when it goes out, so its event carries the
        // type of that query, not whichever type the latest query set.
        skillUserListData.type = 0;
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.add("page", String.valueOf(pageNo));
        requestParam.add("num", String.valueOf(pageNum));
        requestParam.add("type", "hot");
        querySkillUserList(NetConfig.HOST + "v5/skill/showlist?", requestParam);
    }

    public void querySkillNewUser(int pageNo, int pageNum) {
        if (skillUserListData == null) {
            skillUserListData = new SkillUserListData();
        }
        skillUserListData.type = 1;
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.add("page", String.valueOf(pageNo));
        requestParam.add("num", String.valueOf(pageNum));
        requestParam.add("type", "new");
        querySkillUserList(NetConfig.HOST + "v5/skill/showlist?", requestParam);
    }

    /**
     * Works like the other list queries but asks for the near list; city is sent only when
     * cityName is non-empty, so otherwise the request has no city parameter at all.
     */
    public void querySkillNearUser(int pageNo, int pageNum, String cityName) {
        if (skillUserListData == null) {
            skillUserListData = new SkillUserListData();
        }
        skillUserListData.type = 2;
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.add("page", String.valueOf(pageNo));
        requestParam.add("num", String.valueOf(pageNum));
        requestParam.add("type", "near");
        if (!StringUtil.isEmptyOrNull(cityName)) {
            requestParam.add("city", cityName);
        }
        querySkillUserList(NetConfig.HOST + "v5/skill/showlist?", requestParam);
    }

    /**
     * Each SkillFilterParams field is sent only if it is non-empty, so a null params object gives
     * a request with just page and num.
     */
    public void filterSkillUsers(int pageNo, int pageNum, SkillFilterParams params) {
        if (skillFilterListData == null) {
            skillFilterListData = new SkillFilterListData();
        }
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.add("page", String.valueOf(pageNo));
        requestParam.add("num", String.valueOf(pageNum));
        if (params != null) {
            if (!StringUtil.isEmptyOrNull(params.skill_type)) {
                requestParam.add("skill_type", params.skill_type);
            }

            if (!StringUtil.isEmptyOrNull(params.city)) {
                requestParam.add("city", params.city);
            }
            if (!StringUtil.isEmptyOrNull(params.price_min)) {
                requestParam.add("price_min", params.price_min);
            }
            if (!StringUtil.isEmptyOrNull(params.price_max)) {
                requestParam.add("price_max", params.price_max);
            }
            if (!StringUtil.isEmptyOrNull(params.gender)) {
                requestParam.add("gender", params.gender);
            }
            if (!StringUtil.isEmptyOrNull(params.ordertype)) {
                requestParam.add("ordertype", params.ordertype);
            }
        }
        // The flag is raised before the call and lowered after it; querySkillUserList copies it
        // into a final local at once, so the asynchronous callback still sees true after the reset
        // below.
        mFilterQuery = true;
        querySkillUserList(NetConfig.HOST + "v5/skill/showlist?", requestParam);
        mFilterQuery = false;
    }

    private void querySkillUserList(String host, HttpUtilsImp.RequestParam params) {
        final boolean filter = mFilterQuery;
        // The list type is read for filter requests too, but setLiveList ignores it in that
        // branch; it is 0 when no list query has run yet.
        final int type = skillUserListData != null ? skillUserListData.type : 0;
        HttpUtils.getInstance(mApp).get(host, params, new HttpListener() {
            @Override
            public void onException(CallMessage callMessage, Throwable exception) {
                // Network failures post an event with a null list, so subscribers still get a
                // result for the request.
                setLiveList(null, filter, type);
            }

            @Override
            public void onHttpSuccess(CallMessage callMessage, String json) {
                ArrayList<SkillUserItem> list = parseJson(callMessage, json);
                setLiveList(list, filter, type);
            }
        });
    }

    /**
     * Returns data only when api_code equals 200, and any other code returns null without logging.
     * An exception while parsing or reading fields, such as a null response or a null code, is
     * reported through sendJsonErrorLog and also returns null.
     */
    private ArrayList<SkillUserItem> parseJson(CallMessage call, String json) {
        ArrayList<SkillUserItem> list = null;
        try {
            Gson gson = new Gson();
            SkillUserListresponse userListresponse = gson.fromJson(json, SkillUserListresponse.class);

            if (userListresponse.getApi_code().equals("200")) {
                list = userListresponse.data;
            }

        } catch (Exception e) {
            HttpUtils.getInstance(mApp).sendJsonErrorLog(call, json);
        }
        return list;
    }

    /**
     * Builds a new event object for each response instead of posting the helper's fields, so
     * events from overlapping requests do not overwrite each other.
     */
    private void setLiveList(ArrayList<SkillUserItem> list, boolean filter, int type) {
        if (filter) {
            SkillFilterListData data = new SkillFilterListData();
            data.list = list;
            EventBus.getDefault().post(data);
        } else {
            SkillUserListData data = new SkillUserListData();
            data.type = type;
            data.list = list;
            EventBus.getDefault().post(data);
        }
    }

    /**
     * Reports whether the adjusted size is a whole number of pages. With a page size of 10 and fix
     * 0, 20 items give 20 % 10 = 0 and true, while 25 give 5 and false. An empty or null list
     * gives false, and a page size of 0 throws ArithmeticException.
     */
    public static boolean canLoadMore(ArrayList<SkillUserItem> list, int everypagenum, int fix) {
        if (ListUtil.isEmptyOrNull(list)) {
            return false;
        }
        int result = (list.size() + fix) % everypagenum;
        return result == 0;
    }

    public static boolean canLoadMore(ArrayList<SkillUserItem> list, int everypagenum) {
        return canLoadMore(list, everypagenum, 0);
    }

    public static int getNextPageNo(ArrayList<SkillUserItem> list, int everypagenum) {
        return getNextPageNo(list, everypagenum, 0);
    }

    /**
     * Divides the adjusted size by the page size with integer division: 20 items at 10 per page
     * return 2, and 25 also return 2 because the partial page is cut off. An empty or null list
     * returns 0.
     */
    public static int getNextPageNo(ArrayList<SkillUserItem> list, int everypagenum, int fix) {
        if (ListUtil.isEmptyOrNull(list)) {
            return 0;
        }
        return (list.size() + fix) / everypagenum;
    }
}
