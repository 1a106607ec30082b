/*
 * Builds the list of ranking sub-tabs from locally bundled items and broadcasts it on the default
 * EventBus. Each public query method lazily creates one event holder, then runs queryList or
 * queryJiaZuList. Those methods serialize the local items chosen by mMode to JSON with Gson and
 * pass the string to parseJson. parseJson checks the api code, copies each item's default-on flag
 * into selected, and hands the list to setTopData, which posts it through every holder created so
 * far. The mode is read only when the JSON is built, so setMode has to come before a query.
 */
package com.bratetix.commonapp.module.rank.subtopview;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.google.gson.Gson;
import com.bratetix.commonapp.flavors.RankSubTopLocalData;
import com.bratetix.commonapp.pojo.rank.top.RankTopItem;
import com.bratetix.commonapp.pojo.rank.top.RankTopListResponse;

import java.util.ArrayList;

import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;

public class RankSubTopListHelper {
    /**
     * Mode values compared against mMode in defaultData and defaultJiaZuData. Every one of the
     * eight values has a branch in defaultData, while defaultJiaZuData handles only MODE_DWMT and
     * MODE_ZT.
     */
    public static int MODE_DWMT = 0;
    public static int MODE_ZT = 1;
    public static int MODE_USER = 2;
    public static int MODE_ROOM_CONTRI = 3;
    public static int MODE_ROOM_MEILI = 4;
    public static int MODE_ZT_Z = 5;
    public static int MODE_ZT_T = 6;
    public static int MODE_ROOM_MEILI_AUDIO = 7;

    public static final String TAG = "RankSubTopListHelper";

    /**
     * Starts at 0, which equals MODE_DWMT, so queries made before setMode get the localDWMTItems
     * list.
     */
    private int mMode=0;

    /**
     * Event holders, each null until its query method first runs. Once created they stay set, so
     * setTopData reposts the list through every holder created so far, not only the one just
     * requested.
     */
    private DaySubTopData daySubTopData;
    private WeekSubTopData weekSubTopData;
    private MonthSubTopData monthSubTopData;
    private TotalSubTopData totalSubTopData;
    private ZhuBoSubTopData zhuBoSubTopData;
    private TuHaoSubTopData tuHaoSubTopData;
    private UserContributionSubTopData userContributionSubTopData;
    private OnlineSubTopData onlineSubTopData;
    private RoomCoSubTopData roomCoSubTopData;
    private MeiLiSubTopData meiliSubTopData;

    /**
     * Supplies the Resources that RankSubTopLocalData reads, so it must be non-null before any
     * query.
     */
    private Activity mActivity;

    public RankSubTopListHelper(Application application, Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void setMode(int mode){
        this.mMode=mode;
    }

    /**
     * The holder has to exist before queryList runs, because setTopData posts only through
     * non-null holders; without it this query would produce no day event.
     */
    public void queryDayTop() {
        if (daySubTopData == null) {
            daySubTopData = new DaySubTopData();
        }
        queryList();
    }

    public void queryZhuBoTop() {
        if (zhuBoSubTopData == null) {
            zhuBoSubTopData = new ZhuBoSubTopData();
        }
        queryList();
    }

    /**
     * Shares zhuBoSubTopData with queryZhuBoTop but reads the JiaZu item set, so subscribers get
     * the same event type either way.
     */
    public void queryJiaZuZhuBoTop() {
        if (zhuBoSubTopData == null) {
            zhuBoSubTopData = new ZhuBoSubTopData();
        }
        queryJiaZuList();
    }

    public void queryTuHaoTop() {
        if (tuHaoSubTopData == null) {
            tuHaoSubTopData = new TuHaoSubTopData();
        }
        queryList();
    }

    public void queryJiaZuTuHaoTop() {
        if (tuHaoSubTopData == null) {
            tuHaoSubTopData = new TuHaoSubTopData();
        }
        queryJiaZuList();
    }

    public void queryOnlineTop() {
        if (onlineSubTopData == null) {
            onlineSubTopData = new OnlineSubTopData();
        }
        queryList();
    }

    public void queryRoomCoTop() {
        if (roomCoSubTopData == null) {
            roomCoSubTopData = new RoomCoSubTopData();
        }
        queryList();
    }
    public void queryMeiliTop() {
        if (meiliSubTopData == null) {
            meiliSubTopData = new MeiLiSubTopData();
        }
        queryList();
    }

    public void queryUserTop() {
        if (userContributionSubTopData == null) {
            userContributionSubTopData = new UserContributionSubTopData();
        }
        queryList();
    }

    public void queryWeekTop() {
        if (weekSubTopData == null) {
            weekSubTopData = new WeekSubTopData();
        }
        queryList();
    }

    public void queryMonthTop() {
        if (monthSubTopData == null) {
            monthSubTopData = new MonthSubTopData();
        }
        queryList();
    }

    public void queryTotalTop() {
        if (totalSubTopData == null) {
            totalSubTopData = new TotalSubTopData();
        }
        queryList();
    }

    private void queryList() {
        parseJson(defaultData());
    }

    /**
     * Only MODE_DWMT and MODE_ZT give JiaZu data. For any other mode defaultJiaZuData returns
     * null, parsing ends in failureGetList, and that falls back to the non-JiaZu list from
     * queryList.
     */
    private void queryJiaZuList() {

        parseJson(defaultJiaZuData());
    }

    /**
     * The JSON is produced locally by Gson and read back as a RankTopListResponse, so the local
     * items must serialize to that shape: api_code "200" and a data list. Any other code, an empty
     * or null list, or any exception thrown while parsing leads to failureGetList.
     */
    private void parseJson(String json) {
        try {
            Log.d(TAG, json);
            Gson gson = new Gson();
            RankTopListResponse response = gson.fromJson(json, RankTopListResponse.class);
            if (response.getApi_code().equals("200")) {
                ArrayList<RankTopItem> list = response.data;
                if (!ListUtil.isEmptyOrNull(list)) {
                    // selected mirrors isDefaultOn for every item, so several items or none may
                    // start selected, depending on the local data.
                    for (RankTopItem item : list) {
                        if (item.isDefaultOn()) {
                            item.selected = true;
                        } else {
                            item.selected = false;
                        }
                    }
                    setTopData(list);
                } else {
                    failureGetList();
                }
            } else {
                failureGetList();
            }
        } catch (Exception e) {
            failureGetList();
        }

    }

    /**
     * Every holder receives the same list instance. A change to an item's selected flag made
     * through one subscriber is therefore seen by all of them.
     */
    private void setTopData(ArrayList<RankTopItem> list) {
        if (daySubTopData != null) {
            daySubTopData.items = list;
            EventBus.getDefault().post(daySubTopData);
        }

        if (weekSubTopData != null) {
            weekSubTopData.items = list;
            EventBus.getDefault().post(weekSubTopData);
        }

        if (monthSubTopData != null) {
            monthSubTopData.items = list;
            EventBus.getDefault().post(monthSubTopData);
        }

        if (totalSubTopData != null) {
            totalSubTopData.items = list;
            EventBus.getDefault().post(totalSubTopData);
        }

        if (zhuBoSubTopData != null) {
            zhuBoSubTopData.items = list;
            EventBus.getDefault().post(zhuBoSubTopData);
        }

        if (tuHaoSubTopData != null) {
            tuHaoSubTopData.items = list;
            EventBus.getDefault().post(tuHaoSubTopData);
        }

        if (userContributionSubTopData != null) {
            userContributionSubTopData.items = list;
            EventBus.getDefault().post(userContributionSubTopData);
        }

        if (onlineSubTopData != null) {
            onlineSubTopData.items = list;
            EventBus.getDefault().post(onlineSubTopData);
        }

        if (meiliSubTopData != null) {
            meiliSubTopData.items = list;
            EventBus.getDefault().post(meiliSubTopData);
        }

        if (roomCoSubTopData != null) {
            roomCoSubTopData.items = list;
            EventBus.getDefault().post(roomCoSubTopData);
        }
    }

    /**
     * Returns the local item set for mMode as JSON. MODE_ROOM_CONTRI, MODE_ROOM_MEILI and
     * MODE_USER all map to localUserItems, and a value matching none of the constants returns
     * null.
     */
    private String defaultData() {

        Gson gson = new Gson();

        if (mMode== MODE_DWMT) {
            return gson.toJson(RankSubTopLocalData.localDWMTItems(mActivity.getResources()));
        }else if(mMode==MODE_ZT){
            return gson.toJson(RankSubTopLocalData.localZTItems(mActivity.getResources()));
        }else if(mMode==MODE_ZT_Z){
            return gson.toJson(RankSubTopLocalData.localZTZItems(mActivity.getResources()));
        }
        else if(mMode==MODE_ZT_T){
            return gson.toJson(RankSubTopLocalData.localZTTItems(mActivity.getResources()));
        }else if(mMode==MODE_ROOM_CONTRI){
            return gson.toJson(RankSubTopLocalData.localUserItems(mActivity.getResources()));
        }else if(mMode==MODE_ROOM_MEILI){
            return gson.toJson(RankSubTopLocalData.localUserItems(mActivity.getResources()));
        }else if(mMode==MODE_ROOM_MEILI_AUDIO){
            return gson.toJson(RankSubTopLocalData.subTopAudioRoom(mActivity.getResources()));
        }
        else if(mMode==MODE_USER){
            return gson.toJson(RankSubTopLocalData.localUserItems(mActivity.getResources()));
        }
        return null;
    }


    private String defaultJiaZuData() {

        Gson gson = new Gson();

        if (mMode==MODE_DWMT) {
            return gson.toJson(RankSubTopLocalData.localJiaZuDWMTItems(mActivity.getResources()));
        }else if(mMode==MODE_ZT){
            return gson.toJson(RankSubTopLocalData.localJiaZuZTItems(mActivity.getResources()));
        }
        return null;
    }

    /**
     * Falls back to queryList, which rebuilds the non-JiaZu local list for the current mode and
     * parses it again.
     */
    private void failureGetList() {
        queryList();
    }
}
