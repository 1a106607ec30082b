/*
 * Builds paged live-list HTTP requests for many list screens, parses the JSON replies into
 * LiveItem lists, and posts each result on EventBus inside a status object for that list. Each
 * query method lazily creates its status object and fills a RequestParam. Most of them then go
 * through queryLiveList, which parses with parseJson and passes the result to setLiveList. The
 * nearby and game-show queries use their own listeners but hand off to setLiveList the same way,
 * while the category query posts its own data object directly. Static helpers open a room or user
 * page from a clicked item and work out paging from the size of the list loaded so far.
 */
package com.bratetix.commonapp.module.livelist;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.hot.recommendview.GuiZuRecListData;
import com.bratetix.commonapp.module.hot.special.oto.SimpleOtoStatus;
import com.bratetix.commonapp.module.hot.special.rec.SpecLiveStatus;
import com.bratetix.commonapp.module.hot.special.simple.SimpleLiveStatus;
import com.bratetix.commonapp.module.hot.spectag.SpecTagLiveListData;
import com.bratetix.commonapp.module.livelist.attention.AttentionLiveStatus;
import com.bratetix.commonapp.module.livelist.city.CityLiveStatus;
import com.bratetix.commonapp.module.livelist.city.NearLiveStatus;
import com.bratetix.commonapp.module.livelist.clan.ClanListStatus;
import com.bratetix.commonapp.module.livelist.gameshow.GameShowListStatus;
import com.bratetix.commonapp.module.livelist.hot.HotLiveStatus;
import com.bratetix.commonapp.module.livelist.hot.HotRecStatus;
import com.bratetix.commonapp.module.livelist.near.NewLiveListStatus;
import com.bratetix.commonapp.module.livelist.oto.OtoListStatus;
import com.bratetix.commonapp.module.livelist.tag.TagListStatus;
import com.bratetix.commonapp.module.oto.hot.OtoHotStatus;
import com.bratetix.commonapp.module.oto.otonew.OtoNewStatus;
import com.bratetix.commonapp.module.room.RoomHelper;
import com.bratetix.commonapp.module.room.WatchLiveActivity;
import com.bratetix.commonapp.module.search.activity.SearchHotListStatus;
import com.bratetix.commonapp.pojo.livelist.GameShowListCate;
import com.bratetix.commonapp.pojo.livelist.GameShowListResponse;
import com.bratetix.commonapp.pojo.livelist.LiveItem;
import com.bratetix.commonapp.pojo.livelist.LiveListResponse;
import com.bratetix.commonapp.pojo.livelist.SpecTagListResponse;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonapp.util.HttpUtilsImp.RequestParam;
import com.bratetix.commonbase.activity.base.BaseActivity;

import java.util.ArrayList;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Issues the live-list HTTP queries and posts their results on EventBus. Each query lazily creates
 * its status object, and that object is never cleared. setLiveList then hands each response only
 * to the status object of the query that produced it.
 */
public class LiveListHelper {
    /**
     * Used on every request and error log to get the shared HttpUtils instance.
     */
    private Application mApp;
    /**
     * Each status object is created by its first query and then reused, so later responses
     * overwrite the same object. hotLiveStatus, attentionLiveStatus, newLiveListStatus,
     * otoHotStatus and tagListStatus are each shared by several query methods, so a subscriber
     * cannot tell those queries apart by event type.
     */
    private SpecLiveStatus specLiveStatus;
    private SimpleLiveStatus simpleLiveStatus;
    private HotRecStatus hotRecStatus;
    private HotLiveStatus hotLiveStatus;
    private TagListStatus tagListStatus;
    private AttentionLiveStatus attentionLiveStatus;
    private NewLiveListStatus newLiveListStatus;
    private CityLiveStatus cityLiveStatus;
    private GameShowListStatus gameShowListStatus;
    private OtoListStatus otoListStatus;
    private OtoHotStatus otoHotStatus;
    private OtoNewStatus otoNewStatus;
    private NearLiveStatus nearLiveStatus;
    private ClanListStatus clanListStatus;
    private SearchHotListStatus searchHotListStatus;
    private SimpleOtoStatus simpleOtoStatus;
    private GuiZuRecListData guiZuRecListData;
    private SpecTagLiveListData specTagLiveListData;

    /**
     * Only takes effect for queries made after this call, because the query methods copy mHashCode
     * into their status object when they build the request, not when the reply arrives.
     */
    public void setCallbackHashCode(int callbackHashCode) {
        mHashCode = callbackHashCode;
    }

    /**
     * Stays 0 until setCallbackHashCode is called; it is copied into hashCode or mHashCode by the
     * hot, audio, one-to-one hot, home new, spec, simple, recommendation, attention, favourite and
     * new-list queries.
     */
    private int mHashCode;

    public LiveListHelper(Application mApp) {
        this.mApp = mApp;
    }


    /**
     * Loads the category list and posts specTagLiveListData itself instead of going through
     * setLiveList, which has no branch for this object. Every path, whether success, non-200
     * reply, parse error or network failure, posts exactly once.
     */
    public void getSpecTagListLive() {
        if (specTagLiveListData == null) {
            specTagLiveListData = new SpecTagLiveListData();
        }
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/live/catelist?", null, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage message, String resultJson) {
                try {
                    SpecTagListResponse response = new Gson().fromJson(resultJson, SpecTagListResponse.class);
                    // The API code is compared as a string. A null response or null code throws
                    // into the catch below, which nulls the list and logs the raw reply.
                    if (response.getApi_code().equals("200")) {
                        specTagLiveListData.action = response.getAction();
                        specTagLiveListData.list = response.data;
                    } else {
                        // action is not reset here, so after a non-200 reply subscribers still see
                        // the action from the last successful load.
                        specTagLiveListData.list = null;
                    }
                } catch (Exception e) {
                    specTagLiveListData.list = null;
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(message, resultJson);
                }
                EventBus.getDefault().post(specTagLiveListData);
            }

            @Override
            public void onException(CallMessage call, Throwable e) {
                // The superclass handler runs first; the list is then nulled so subscribers see a
                // failure rather than stale data.
                super.onException(call, e);
                specTagLiveListData.list = null;
                EventBus.getDefault().post(specTagLiveListData);
            }
        });
    }

    /**
     * Always requests the first page (page 0) of 3 items and posts under hotRecStatus.
     */
    public void queryHotRecList() {//头条推荐
        if (hotRecStatus == null) {
            hotRecStatus = new HotRecStatus();
        }

        RequestParam param = new RequestParam();
        param.add("page", String.valueOf(0));
        param.add("num", String.valueOf(3));
        String requrl = NetConfig.HOST + "v5/live/list/toutiao?";
        queryLiveList(requrl, param, hotRecStatus);
    }

    /**
     * hashCode is copied in before the request, so the posted hotLiveStatus carries the callback
     * hash current at request time.
     */
    public void queryHotLiveList(int page, int num) {//热门列表

        if (hotLiveStatus == null) {
            hotLiveStatus = new HotLiveStatus();
        }
        hotLiveStatus.hashCode = mHashCode;
        RequestParam param = new RequestParam();
        param.add("page", String.valueOf(page));
        param.add("num", String.valueOf(num));
        String requrl = NetConfig.HOST + "v5/live/list/hot?";
        queryLiveList(requrl, param, hotLiveStatus);
    }


    /**
     * Same flow as the hot list, but on its own endpoint and posted as guiZuRecListData, so
     * subscribers receive it as a separate event type.
     */
    public void queryGuiZuRecList(int page, int num) {

        if (guiZuRecListData == null) {
            guiZuRecListData = new GuiZuRecListData();
        }
        guiZuRecListData.hashCode = mHashCode;
        RequestParam param = new RequestParam();
        param.add("page", String.valueOf(page));
        param.add("num", String.valueOf(num));
        String requrl = NetConfig.HOST + "v5/guizhu/recommendList?";
        queryLiveList(requrl, param, guiZuRecListData);
    }

    /**
     * Posts under the shared hotLiveStatus with a par1 of hot. hashCode is not set here, so the
     * event keeps whatever value an earlier hot-list query copied in.
     */
    public void queryHotOtoList(int page, int num) {//热门一对一

        if (hotLiveStatus == null) {
            hotLiveStatus = new HotLiveStatus();
        }
        RequestParam param = new RequestParam();
        param.add("par1", "hot");
        param.add("page", String.valueOf(page));
        param.add("num", String.valueOf(num));
        String requrl = NetConfig.HOST + "v5/onetoone_list?";
        queryLiveList(requrl, param, hotLiveStatus);
    }


    /**
     * Calls the four-argument form with isMpr false, so start and show_nolive are not sent.
     */
    public void queryHotLiveList(int page, int num, String tagid) {
        queryHotLiveList(page, num, tagid, false);
    }

    /**
     * Chooses the filter and endpoint from tagid and records tagid on hotLiveStatus so subscribers
     * can see which category was requested last.
     */
    public void queryHotLiveList(int page, int num, String tagid, boolean isMpr) {

        if (hotLiveStatus == null) {
            hotLiveStatus = new HotLiveStatus();
        }
        hotLiveStatus.hashCode = mHashCode;
        hotLiveStatus.tagId = tagid;
        RequestParam param = new RequestParam();
        // A tagid of -1 sends onlyrecommend=1 instead of a cateid. Any other value, including
        // null, is sent as cateid.
        if ("-1".equals(tagid)) {//推荐
            param.add("onlyrecommend", "1");
        } else {
            param.add("cateid", tagid);
        }
        param.add("page", String.valueOf(page));
        param.add("num", String.valueOf(num));

        // When isMpr is set, start=0 and show_nolive=1 are added on top of page and num.
        if (isMpr) {
            param.add("start", "0");
            param.add("show_nolive", "1");
        }
        // For the LiveItem.CATE_AGENT category, onlytop=1 is added and the request goes to
        // v5/live/list/hot. Every other tagid goes to v5/online/list.
        boolean isGongHui = LiveItem.CATE_AGENT.equals(tagid);
        if (isGongHui) {
            param.add("onlytop", "1");
        }
        // For example, a tagid of 5 with isMpr false sends cateid=5, page and num to
        // v5/online/list, assuming 5 is not the agent category.
        String type = isGongHui ? "live/list/hot?" : "online/list?";
        String requrl = NetConfig.HOST + "v5/" + type;
        queryLiveList(requrl, param, hotLiveStatus);
    }

    /**
     * Same flow as the hot list against the voicehot endpoint, posted under the shared
     * hotLiveStatus.
     */
    public void queryAudioHotList(int page, int num) {

        if (hotLiveStatus == null) {
            hotLiveStatus = new HotLiveStatus();
        }
        hotLiveStatus.hashCode = mHashCode;
        RequestParam param = new RequestParam();
        param.add("page", String.valueOf(page));
        param.add("num", String.valueOf(num));
        String requrl = NetConfig.HOST + "v5/live/list/voicehot?";
        queryLiveList(requrl, param, hotLiveStatus);
    }

    /**
     * Loads the hot one-to-one list into otoHotStatus with the current callback hash.
     */
    public void queryOtoHotList(int page, int num) {

        if (otoHotStatus == null) {
            otoHotStatus = new OtoHotStatus();
        }
        otoHotStatus.hashCode = mHashCode;

        RequestParam param = new RequestParam();
        param.add("page", String.valueOf(page));
        param.add("num", String.valueOf(num));
        String requrl = NetConfig.HOST + "v5/onetoone/list/hot?";
        queryLiveList(requrl, param, otoHotStatus);
    }


    /**
     * The tag becomes a path segment after anchor-tag/ and is not encoded. page and num still go
     * in the request parameters.
     */
    public void queryOtoHotList(int page, int num, String tag) {

        if (otoHotStatus == null) {
            otoHotStatus = new OtoHotStatus();
        }
        otoHotStatus.hashCode = mHashCode;

        RequestParam param = new RequestParam();
        param.add("page", String.valueOf(page));
        param.add("num", String.valueOf(num));
        String requrl = NetConfig.HOST + "v5/onetoone/list/anchor-tag/" + tag;
        queryLiveList(requrl, param, otoHotStatus);
    }

    /**
     * Uses the same endpoint as queryOtoHotList but posts under otoNewStatus, so the two screens
     * get separate event types for the same data.
     */
    public void queryHomeOtoNewList(int page, int num) {

        if (otoNewStatus == null) {
            otoNewStatus = new OtoNewStatus();
        }
        otoNewStatus.hashCode = mHashCode;

        RequestParam param = new RequestParam();
        param.add("page", String.valueOf(page));
        param.add("num", String.valueOf(num));
        String requrl = NetConfig.HOST + "v5/onetoone/list/hot?";
        queryLiveList(requrl, param, otoNewStatus);
    }


    /**
     * Fixed first page of 10 from the same endpoint as queryHotRecList, posted under
     * specLiveStatus instead.
     */
    public void querySpecLiveList() {

        if (specLiveStatus == null) {
            specLiveStatus = new SpecLiveStatus();
        }
        specLiveStatus.hashCode = mHashCode;
        RequestParam param = new RequestParam();
        param.add("page", "0");
        param.add("num", "10");
        String requrl = NetConfig.HOST + "v5/live/list/toutiao?";
        queryLiveList(requrl, param, specLiveStatus);
    }

    /**
     * Fixed first page (page 0, num 10) of the hot list, posted under simpleLiveStatus.
     */
    public void querySimpleLiveList() {//热门列表

        if (simpleLiveStatus == null) {
            simpleLiveStatus = new SimpleLiveStatus();
        }
        simpleLiveStatus.hashCode = mHashCode;
        RequestParam param = new RequestParam();
        param.add("page", "0");
        param.add("num", "10");
        String requrl = NetConfig.HOST + "v5/live/list/hot?";
        queryLiveList(requrl, param, simpleLiveStatus);
    }


    /**
     * Fixed first page of 10 from the hot one-to-one endpoint, posted under simpleOtoStatus.
     */
    public void querySimpleOtoList() {//热门一对一列表

        if (simpleOtoStatus == null) {
            simpleOtoStatus = new SimpleOtoStatus();
        }
        simpleOtoStatus.hashCode = mHashCode;
        RequestParam param = new RequestParam();
        param.add("page", "0");
        param.add("num", "10");
        String requrl = NetConfig.HOST + "v5/onetoone/list/hot?";
        queryLiveList(requrl, param, simpleOtoStatus);
    }

    /**
     * Posts under the shared hotLiveStatus and does not update its hashCode.
     */
    public void queryVideoHotList(int page, int num) {//视频热门列表

        if (hotLiveStatus == null) {
            hotLiveStatus = new HotLiveStatus();
        }
        RequestParam param = new RequestParam();
        param.add("page", String.valueOf(page));
        param.add("num", String.valueOf(num));
        String requrl = NetConfig.HOST + "v5/live/list/videohot?";
        queryLiveList(requrl, param, hotLiveStatus);
    }

    /**
     * The tag goes into the path under voice-tag/. The result is posted under the shared
     * hotLiveStatus with the current callback hash.
     */
    public void queryAudioLiveList(int page, int num, String tag) {

        if (hotLiveStatus == null) {
            hotLiveStatus = new HotLiveStatus();
        }
        hotLiveStatus.hashCode = mHashCode;
        RequestParam param = new RequestParam();
        param.add("page", String.valueOf(page));
        param.add("num", String.valueOf(num));
        String requrl = NetConfig.HOST + "v5/live/list/voice-tag/" + tag + "?";
        queryLiveList(requrl, param, hotLiveStatus);
    }


    /**
     * tag on the status object is overwritten by each call, so a posted event shows the tag of the
     * latest request, not always the one whose reply it carries.
     */
    public void queryTagLiveList(int page, int num, String tag) {
        if (tagListStatus == null) {
            tagListStatus = new TagListStatus();
        }
        tagListStatus.tag = tag;
        RequestParam param = new RequestParam();
        param.add("page", String.valueOf(page));
        param.add("num", String.valueOf(num));
        String requrl = NetConfig.HOST + "v5/live/list/anchor-tag/" + tag + "?";
        queryLiveList(requrl, param, tagListStatus);
    }

    /**
     * Same as queryTagLiveList but against the voice-tag path, sharing tagListStatus and its tag
     * field.
     */
    public void queryTagAudioList(int page, int num, String tag) {
        if (tagListStatus == null) {
            tagListStatus = new TagListStatus();
        }
        tagListStatus.tag = tag;
        RequestParam param = new RequestParam();
        param.add("page", String.valueOf(page));
        param.add("num", String.valueOf(num));
        String requrl = NetConfig.HOST + "v5/live/list/voice-tag/" + tag + "?";
        queryLiveList(requrl, param, tagListStatus);
    }

    /**
     * clanid is recorded on clanListStatus and also sent as a request parameter.
     */
    public void queryClanLive(int page, int num, String clanid) {

        if (clanListStatus == null) {
            clanListStatus = new ClanListStatus();
        }
        clanListStatus.clanid = clanid;
        RequestParam param = new RequestParam();
        param.add("page", String.valueOf(page));
        param.add("num", String.valueOf(num));
        param.add("clanid", clanid);
        String requrl = NetConfig.HOST + "v5/live/list/clan?";
        queryLiveList(requrl, param, clanListStatus);
    }

    /**
     * Sends fav=1 and no score; the four wrappers below send only a score and no fav.
     */
    public void queryOtoFavList(int page, int num) {
        queryOtoList(page, num, "1", "");
    }

    public void queryOtoNewList(int page, int num) {
        queryOtoList(page, num, "", "0");
    }

    public void queryOtoSanList(int page, int num) {
        queryOtoList(page, num, "", "3");
    }

    public void queryOtoSiList(int page, int num) {
        queryOtoList(page, num, "", "4");
    }

    public void queryOtoWuList(int page, int num) {
        queryOtoList(page, num, "", "5");
    }

    /**
     * Parameters that are empty or null are left out. For example, queryOtoSanList(0, 20) sends
     * page=0, num=20 and score=3, with no fav.
     */
    private void queryOtoList(int page, int num, String fav, String score) {
        if (otoListStatus == null) {
            otoListStatus = new OtoListStatus();
        }

        RequestParam param = new RequestParam();
        param.add("page", String.valueOf(page));
        param.add("num", String.valueOf(num));

        if (!StringUtil.isEmptyOrNull(fav)) {
            param.add("fav", fav);
        }

        if (!StringUtil.isEmptyOrNull(score)) {
            param.add("score", score);
        }
        String requrl = NetConfig.HOST + "v5/live/list/onetoone?";
        queryLiveList(requrl, param, otoListStatus);
    }

    /**
     * The city is inserted unencoded into the nearby path. No location parameters are sent, and
     * the result is posted under cityLiveStatus.
     */
    public void queryCityLiveList(int page, int num, String city) {

        if (cityLiveStatus == null) {
            cityLiveStatus = new CityLiveStatus();
        }
        RequestParam param = new RequestParam();
        param.add("page", String.valueOf(page));
        param.add("num", String.valueOf(num));
        String requrl = NetConfig.HOST + "v5/live/list/nearby/" + city + "?";
        queryLiveList(requrl, param, cityLiveStatus);
    }

    /**
     * Hits the same nearby path as queryCityLiveList but can add coordinates, and posts under
     * nearLiveStatus.
     */
    public void queryNearLiveList(int page, int num, String city, String lat, String lng) {//本地附近排序值

        if (nearLiveStatus == null) {
            nearLiveStatus = new NearLiveStatus();
        }
        RequestParam param = new RequestParam();
        param.add("page", String.valueOf(page));
        param.add("num", String.valueOf(num));
        // lat and lng are each added only when non-empty, so either one can be sent alone.
        if (!StringUtil.isEmptyOrNull(lat)) {
            param.add("lat", lat);
        }

        if (!StringUtil.isEmptyOrNull(lng)) {
            param.add("lng", lng);
        }


        String requrl = NetConfig.HOST + "v5/live/list/nearby/" + city + "?";

        // Same parse and hand-off as queryLiveList, with the listener written inline.
        HttpUtils.getInstance(mApp).get(requrl, param, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage message, String resultJson) {
                ArrayList<LiveItem> list = parseJson(message, resultJson);
                setLiveList(nearLiveStatus, list);
            }

            @Override
            public void onException(CallMessage call, Throwable e) {
                setLiveList(nearLiveStatus, null);
            }
        });

    }


    /**
     * Reads the followed list but posts it under the shared hotLiveStatus, so hot-list subscribers
     * receive it.
     */
    public void queryAttentionLiveListFromHot(int page, int num) {

        if (hotLiveStatus == null) {
            hotLiveStatus = new HotLiveStatus();
        }
        RequestParam param = new RequestParam();
        param.add("page", String.valueOf(page));
        param.add("num", String.valueOf(num));
        String requrl = NetConfig.HOST + "v5/live/list/follow?";
        queryLiveList(requrl, param, hotLiveStatus);
    }

    /**
     * Calls the three-argument form with isMicMsg false, which uses the follow endpoint and sends
     * no token.
     */
    public void queryAttentionLiveList(int page, int num) {
        queryAttentionLiveList(page, num, false);
    }

    /**
     * isMicMsg changes both the endpoint, to micopt/listFriends, and the parameters, by adding the
     * user token. Both variants post under attentionLiveStatus.
     */
    public void queryAttentionLiveList(int page, int num, boolean isMicMsg) {

        if (attentionLiveStatus == null) {
            attentionLiveStatus = new AttentionLiveStatus();
        }
        attentionLiveStatus.mHashCode = mHashCode;
        RequestParam param = new RequestParam();
        param.add("page", String.valueOf(page));
        param.add("num", String.valueOf(num));
        // The token is read from the user cache when the request is built, not when the reply
        // arrives.
        if (isMicMsg) {
            param.add("token", UserCache.getInstance().getCache().getToken());
        }
        String requrl = NetConfig.HOST + "v5/"
                + (isMicMsg ? "micopt/listFriends?"
                : "live/list/follow?");
        queryLiveList(requrl, param, attentionLiveStatus);
    }

    /**
     * Follow endpoint with new=1 and the user token, posted under attentionLiveStatus with the
     * current callback hash.
     */
    public void queryFavLiveList(int page, int num) {

        if (attentionLiveStatus == null) {
            attentionLiveStatus = new AttentionLiveStatus();
        }
        attentionLiveStatus.mHashCode = mHashCode;
        RequestParam param = new RequestParam();
        param.add("page", String.valueOf(page));
        param.add("num", String.valueOf(num));
        param.add("new", "1");
        param.add("token", UserCache.getInstance().getCache().getToken());
        String requrl = NetConfig.HOST + "v5/live/list/follow?";
        queryLiveList(requrl, param, attentionLiveStatus);
    }

    /**
     * Posts under attentionLiveStatus without updating its mHashCode.
     */
    public void queryAttentionOtoList(int page, int num) {

        if (attentionLiveStatus == null) {
            attentionLiveStatus = new AttentionLiveStatus();
        }
        RequestParam param = new RequestParam();
        param.add("par1", "follow");
        param.add("page", String.valueOf(page));
        param.add("num", String.valueOf(num));
        String requrl = NetConfig.HOST + "v5/onetoone_list?";
        queryLiveList(requrl, param, attentionLiveStatus);
    }

    /**
     * Loads the new-live list into newLiveListStatus with the current callback hash.
     */
    public void queryNewLiveList(int page, int num) {

        if (newLiveListStatus == null) {
            newLiveListStatus = new NewLiveListStatus();
        }
        newLiveListStatus.hashCode = mHashCode;

        RequestParam param = new RequestParam();
        param.add("page", String.valueOf(page));
        param.add("num", String.valueOf(num));
        String requrl = NetConfig.HOST + "v5/live/list/new?";
        queryLiveList(requrl, param, newLiveListStatus);
    }

    /**
     * One-to-one list with a par1 of new. It shares newLiveListStatus with queryNewLiveList but
     * does not set its hashCode.
     */
    public void queryNewoList(int page, int num) {

        if (newLiveListStatus == null) {
            newLiveListStatus = new NewLiveListStatus();
        }
        RequestParam param = new RequestParam();
        param.add("par1", "new");
        param.add("page", String.valueOf(page));
        param.add("num", String.valueOf(num));
        String requrl = NetConfig.HOST + "v5/onetoone_list?";
        queryLiveList(requrl, param, newLiveListStatus);
    }


    /**
     * Hot-list endpoint with onlytop=1, posted under searchHotListStatus so it stays apart from
     * the home hot list.
     */
    public void querySearchHotList(int page, int num) {

        if (searchHotListStatus == null) {
            searchHotListStatus = new SearchHotListStatus();
        }
        RequestParam param = new RequestParam();
        param.add("page", String.valueOf(page));
        param.add("num", String.valueOf(num));
        param.add("onlytop", "1");
        String requrl = NetConfig.HOST + "v5/live/list/hot?";
        queryLiveList(requrl, param, searchHotListStatus);
    }

    /**
     * Shared path for most queries. target must be one of this instance's status fields, because
     * setLiveList matches it by identity and posts nothing for any other object.
     */
    private void queryLiveList(String requrl, HttpUtilsImp.RequestParam param, final Object target) {
        HttpUtils.getInstance(mApp).get(requrl, param, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String resultJson) {
                // A non-200 reply or a parse failure gives null, so subscribers get a null list in
                // both cases.
                ArrayList<LiveItem> list = parseJson(call, resultJson);
                setLiveList(target, list);
            }

            @Override
            public void onException(CallMessage call, Throwable e) {
                // Network failures also post, with a null list, so a screen can always end its
                // loading state.
                setLiveList(target, null);
            }
        });
    }

    /**
     * Uses parseGameShowJson instead of parseJson, because this endpoint returns lists grouped by
     * category.
     */
    public void queryGameShowList(int page, int num) {

        if (gameShowListStatus == null) {
            gameShowListStatus = new GameShowListStatus();
        }
        RequestParam param = new RequestParam();
        param.add("page", String.valueOf(page));
        param.add("num", String.valueOf(num));
        param.add("datatype", "game");
        String requrl = NetConfig.HOST + "v5/show_list_cate?";
        HttpUtils.getInstance(mApp).get(requrl, param, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage message, String resultJson) {
                ArrayList<LiveItem> list = parseGameShowJson(message, resultJson);
                setLiveList(gameShowListStatus, list);
            }

            @Override
            public void onException(CallMessage call, Throwable e) {
                setLiveList(gameShowListStatus, null);
            }
        });
    }

    /**
     * Flattens the categories into one list and puts a synthetic header item before each
     * category's first child. For example, category A with 2 items, B with 0 and C with 1 gives
     * headA, a1, a2, headC, c1. Empty categories get no header.
     */
    private ArrayList<LiveItem> parseGameShowJson(CallMessage call, String resultJson) {
        ArrayList<LiveItem> livelist = null;
        try {
            GameShowListResponse response = new Gson().fromJson(resultJson, GameShowListResponse.class);
            if (response.getApi_code().equals("200")) {
                livelist = new ArrayList<>();
                ArrayList<GameShowListCate> cates = response.data;
                // A null category list or null child list throws here and is caught below, which
                // returns null and logs the reply.
                for (GameShowListCate cate : cates) {
                    ArrayList<LiveItem> childlist = cate.data;
                    int length = childlist.size();
                    for (int i = 0; i < length; i++) {
                        // The header is added only when the first child exists, so it is tagged
                        // with its category and marked native_isHead.
                        if (i == 0) {
                            LiveItem cateitem = new LiveItem();
                            cateitem.native_cate = cate;
                            cateitem.native_isHead = true;
                            livelist.add(cateitem);
                        }
                        // Child items are the parsed objects themselves, changed in place to point
                        // back to their category.
                        LiveItem item = childlist.get(i);
                        item.native_cate = cate;
                        item.native_isHead = false;
                        livelist.add(item);
                    }
                }
            } else {
                livelist = null;
            }
        } catch (Exception e) {
            livelist = null;
            HttpUtils.getInstance(mApp).sendJsonErrorLog(call, resultJson);
        }
        return livelist;
    }

    /**
     * Posts one result only under the status object of the query that produced it. Queries that
     * share a status object share its list field, and null means failure or a non-200 reply.
     * Subscribers can only tell results apart by the event type and the hashCode copied in at
     * request time.
     */
    private void setLiveList(Object target, ArrayList<LiveItem> livelist) {

        // Each field holds a distinct object created by this class, so at most one block matches
        // target and each result is posted once.
        if (hotRecStatus != null && target == hotRecStatus) {
            hotRecStatus.livelist = livelist;
            EventBus.getDefault().post(hotRecStatus);
        }
        if (hotLiveStatus != null && target == hotLiveStatus) {
            hotLiveStatus.livelist = livelist;
            EventBus.getDefault().post(hotLiveStatus);
        }


        if (tagListStatus != null && target == tagListStatus) {
            tagListStatus.livelist = livelist;
            EventBus.getDefault().post(tagListStatus);
        }

        if (attentionLiveStatus != null && target == attentionLiveStatus) {
            attentionLiveStatus.livelist = livelist;
            EventBus.getDefault().post(attentionLiveStatus);
        }


        if (newLiveListStatus != null && target == newLiveListStatus) {
            newLiveListStatus.livelist = livelist;
            EventBus.getDefault().post(newLiveListStatus);
        }

        if (cityLiveStatus != null && target == cityLiveStatus) {
            cityLiveStatus.livelist = livelist;
            EventBus.getDefault().post(cityLiveStatus);
        }

        if (gameShowListStatus != null && target == gameShowListStatus) {
            gameShowListStatus.livelist = livelist;
            EventBus.getDefault().post(gameShowListStatus);
        }
        if (otoListStatus != null && target == otoListStatus) {
            otoListStatus.livelist = livelist;
            EventBus.getDefault().post(otoListStatus);
        }
        if (nearLiveStatus != null && target == nearLiveStatus) {
            nearLiveStatus.livelist = livelist;
            EventBus.getDefault().post(nearLiveStatus);
        }
        if (clanListStatus != null && target == clanListStatus) {
            clanListStatus.livelist = livelist;
            EventBus.getDefault().post(clanListStatus);
        }
        if (searchHotListStatus != null && target == searchHotListStatus) {
            searchHotListStatus.livelist = livelist;
            EventBus.getDefault().post(searchHotListStatus);
        }

        if (specLiveStatus != null && target == specLiveStatus) {
            specLiveStatus.livelist = livelist;
            EventBus.getDefault().post(specLiveStatus);
        }
        if (simpleLiveStatus != null && target == simpleLiveStatus) {
            simpleLiveStatus.livelist = livelist;
            EventBus.getDefault().post(simpleLiveStatus);
        }
        if (simpleOtoStatus != null && target == simpleOtoStatus) {
            simpleOtoStatus.livelist = livelist;
            EventBus.getDefault().post(simpleOtoStatus);
        }

        if (otoHotStatus != null && target == otoHotStatus) {
            otoHotStatus.livelist = livelist;
            EventBus.getDefault().post(otoHotStatus);
        }

        if (otoNewStatus != null && target == otoNewStatus) {
            otoNewStatus.livelist = livelist;
            EventBus.getDefault().post(otoNewStatus);
        }

        if (guiZuRecListData != null && target == guiZuRecListData) {
            guiZuRecListData.livelist = livelist;
            EventBus.getDefault().post(guiZuRecListData);
        }
    }


    /**
     * Returns response.data only for a 200 code. A non-200 reply returns null without logging. A
     * parse error, or a null response or code, is caught, logged, and also returns null.
     */
    private ArrayList<LiveItem> parseJson(CallMessage call, String json) {
        ArrayList<LiveItem> livelist = null;
        try {
            LiveListResponse response = new Gson().fromJson(json, LiveListResponse.class);
            if (response.getApi_code().equals("200")) {
                livelist = response.data;
            }
        } catch (Exception e) {
            HttpUtils.getInstance(mApp).sendJsonErrorLog(call, json);
        }
        return livelist;
    }

    /**
     * Static, so it is shared by all callers. It is built from the first activity that opens an
     * audio item and reused for later clicks.
     */
    private static RoomHelper mRoomHelper;

    /**
     * Opens the item as a normal video room, with no agent mode and parent_number included.
     */
    public static void onLiveItemClick(Activity act, LiveItem item) {
        onLiveItemClick(act, item, false, false);
    }

    /**
     * Audio items go through a room-empty check before opening; other items open WatchLiveActivity
     * directly. act must be a BaseActivity for audio items, because it is cast without a check.
     */
    public static void onLiveItemClick(Activity act, LiveItem item, boolean isAgent, boolean isAgentCate) {
        if (item.isAudioItem()) {
            Intent intent = new Intent();
            intent.putExtra("ROOMNUMBER", item.anchor.haoma);
            intent.putExtra("THISCOVER", item.anchor.live_banner);
            intent.putExtra("ROOMQUICKSKIP", false);
            intent.putExtra("VIEWERSOURCE", item.viewer_source);
            intent.putExtra("MODE2", WatchLiveActivity.MODE2_AUDIO);
            // Created only once; later calls pass the current activity to checkRoomEmpty but keep
            // the helper built on the first one.
            if (mRoomHelper == null) {
                mRoomHelper = new RoomHelper((BaseActivity) act);
            }

            // Passed as the fallback alongside the room intent, and carries only the anchor id, so
            // the user page can be opened instead.
            Intent fail_intent = new Intent();
            fail_intent.putExtra("USERID", item.anchor.id);
            mRoomHelper.checkRoomEmpty((BaseActivity) act, item.anchor.haoma, fail_intent, intent);
        } else {
            Intent intent = new Intent();
            intent.putExtra("ROOMNUMBER", item.anchor.haoma);
            intent.putExtra("THISCOVER", item.anchor.live_banner);
            intent.putExtra("ROOMQUICKSKIP", false);
            intent.putExtra("VIEWERSOURCE", item.viewer_source);
            // parent_number is left out for items opened from the agent category.
            if (!isAgentCate) {
                //公会频道进来的为空
                intent.putExtra("parent_number", item.roomnumber);
            }
            // Agent items open in MODE2_MPR; other video items set no MODE2 extra.
            if (isAgent) {
                intent.putExtra("MODE2", WatchLiveActivity.MODE2_MPR);
            }
            intent.putExtra("is_single_live", item.isSingleLive);
            WatchLiveActivity.startFrom(act, intent);
        }
    }

    /**
     * Opens the user page through the router registered under USERINFOACTIVITY, passing the user
     * id and banner.
     */
    public static void onUserItemClick(Activity act, User user) {
        Intent intent = new Intent();
        intent.putExtra("USERID", user.id);
        intent.putExtra("THISCOVER", user.live_banner);
        RouterManager.getActivityRouter("USERINFOACTIVITY").startActivity(act, intent);
    }


    /**
     * Same as the three-argument form with no fixed extra items.
     */
    public static boolean canLoadMore(ArrayList<LiveItem> livelist, int pageNum) {
        return canLoadMore(livelist, pageNum, 0);
    }

    /**
     * There are more pages only when the loaded count plus fixsize is an exact multiple of
     * pageNum. For example, 20 items with pageNum 10 gives true and 25 gives false. An empty or
     * null list gives false, and a pageNum of 0 throws ArithmeticException.
     */
    public static boolean canLoadMore(ArrayList<LiveItem> livelist, int pageNum, int fixsize) {
        if (ListUtil.isEmptyOrNull(livelist)) {
            return false;
        }
        return (livelist.size() + fixsize) % pageNum == 0;
    }


    /**
     * Same as the three-argument form with no fixed extra items.
     */
    public static int getNextPageNo(ArrayList<LiveItem> livelist, int pageNum) {
        return getNextPageNo(livelist, pageNum, 0);
    }

    /**
     * Pages start at 0, so an empty or null list asks for page 0. Otherwise integer division gives
     * the next page: 18 items plus fixsize 2 with pageNum 10 gives page 2.
     */
    public static int getNextPageNo(ArrayList<LiveItem> livelist, int pageNum, int fixsize) {
        if (ListUtil.isEmptyOrNull(livelist)) {
            return 0;
        } else {
            return (livelist.size() + fixsize) / pageNum;
        }
    }
}
