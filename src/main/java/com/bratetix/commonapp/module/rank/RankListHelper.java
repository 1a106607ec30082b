/*
 * Builds paged GET requests for many leaderboard endpoints and posts each parsed result on the
 * default EventBus. Every public query method first lazily creates one of the holder objects kept
 * in fields. It then fills a RequestParam with page, num, a period or mode string and sometimes an
 * id, and hands the URL and params to queryRankList. That method's callback parses the body in
 * parseJson, which keeps at most 100 items, and passes the list (or null on failure) to
 * setLiveList. setLiveList writes that one list into every holder created so far on this instance
 * and posts each one, so the events a response produces grow with the kinds of queries already
 * made. A few methods also copy the value from setCallbackHashCode into their holder, so that
 * value must be set before those calls.
 */
package com.bratetix.commonapp.module.rank;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.rank.data.DayRankData;
import com.bratetix.commonapp.module.rank.data.GameRankData;
import com.bratetix.commonapp.module.rank.data.GiftRankData;
import com.bratetix.commonapp.module.rank.data.MeiLiRankData;
import com.bratetix.commonapp.module.rank.data.MonthRankData;
import com.bratetix.commonapp.module.rank.data.OnlineRankData;
import com.bratetix.commonapp.module.rank.data.TotalRankData;
import com.bratetix.commonapp.module.rank.data.TuHaoRankData;
import com.bratetix.commonapp.module.rank.data.UserContributionData;
import com.bratetix.commonapp.module.rank.data.WeekRankData;
import com.bratetix.commonapp.module.rank.data.ZhuBoRankData;
import com.bratetix.commonapp.module.rank.data.ZhuBoTotalContribution;
import com.bratetix.commonapp.pojo.rank.list.RankItem;
import com.bratetix.commonapp.pojo.rank.list.RankListResponse;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;

import java.util.ArrayList;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Apart from the two static helpers at the end, which read no fields and need no instance, all
 * behaviour depends on which holders this instance has created.
 */
public class RankListHelper {
    /**
     * Created by queryZhuBoDay, queryZhuBoWeek, queryZhuBoMonth, queryZhuBoThisMonth,
     * queryZhuBoLastMonth, queryZhuBoLastWeek, queryZhuBoYesterday and queryZhuBoTotal. Like every
     * holder here, it is never set back to null, so once created it is posted with every later
     * response from this instance.
     */
    private ZhuBoRankData zhuBoRankData;
    /**
     * Created by the MeiLi queries: queryAudioRoomRankMeiLi, queryRoomRankMeiLi and the queryMeili
     * period methods.
     */
    private MeiLiRankData meiLiRankData;
    /**
     * Created only by queryWeekZhuBo and queryWeekTuHao, so both of those kinds are posted as the
     * same event type.
     */
    private WeekRankData weekRankData;
    /**
     * Created only by queryMonthZhuBo and queryMonthTuHao.
     */
    private MonthRankData monthRankData;
    /**
     * Created only by queryDayZhuBo and queryDayTuHao.
     */
    private DayRankData dayRankData;
    /**
     * Created by the queryTuHao period methods, which send the same requests as queryDayTuHao and
     * its siblings but post through this holder instead.
     */
    private TuHaoRankData tuHaoRankData;
    /**
     * Created by queryTotalZhuBo and queryTotalTuHao; the two-argument overloads also write
     * mHashCode into its hashCode field.
     */
    private TotalRankData totalRankData;
    /**
     * Created by queryGiftZhuBo and queryGiftTuHao, which differ only in the type string.
     */
    private GiftRankData giftRankData;
    /**
     * Created only by queryUserTotal3Contributions.
     */
    private ZhuBoTotalContribution zhuBoTotalContribution;
    /**
     * Shared by the user and room contribution queries and by queryRoomRankTuHao. Only
     * queryUserContributionsTotal and queryRoomContributionsTotal write mHashCode into it.
     */
    private UserContributionData userContributionData;
    /**
     * Created by queryOnlineDay, queryOnlineWeek, queryOnlineMonth and queryOnlineTotal.
     */
    private OnlineRankData onlineRankData;

    /**
     * Stays 0 until setCallbackHashCode runs. It is read only at request time, by the four queries
     * that copy it into totalRankData or userContributionData.
     */
    private int mHashCode;
    /**
     * Created by the four queryGame methods, which send "gameid" rather than "id".
     */
    private GameRankData gameRankData;

    /**
     * Passed to HttpUtils.getInstance both for sending requests and for the JSON error log in
     * parseJson.
     */
    private Application mApp;

    /**
     * No request is made here and every holder starts null, so the first query calls decide which
     * events later responses post.
     */
    public RankListHelper(Application app) {
        mApp = app;
    }

    /**
     * Only stores the value. It reaches an event only if a hash-copying query runs after this
     * call, because those queries read mHashCode when the request is built.
     */
    public void setCallbackHashCode(int hashCode) {
        this.mHashCode = hashCode;
    }

    /**
     * Clan-scoped daily query: sends the clan id as "id" with type "day" to clan_top_minxing.
     * Creating dayRankData means this response, and every later response from this instance, is
     * also posted as a DayRankData event.
     */
    public void queryDayZhuBo(int page, int num, String clanid) {
        // Lazy creation keeps one holder object across calls, so subscribers receive the same
        // instance each time with only its list replaced.
        if (dayRankData == null) {
            dayRankData = new DayRankData();
        }
        // A new RequestParam for each call, so parameters from one query are not carried into the
        // next.
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "day");
        // clanid is added exactly as given; this class does no null or empty check on it.
        params.add("id", clanid);
        // HOST is joined with the path and a trailing "?", and the params are passed to HttpUtils
        // separately.
        String requrl = NetConfig.HOST + "v5/clan_top_minxing?";
        queryRankList(requrl, params);
    }



    /**
     * Platform-wide daily variant of the overload above: no id parameter, plateformreceive
     * endpoint, same DayRankData holder.
     */
    public void queryDayZhuBo(int page, int num) {
        if (dayRankData == null) {
            dayRankData = new DayRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "day");
        String requrl = NetConfig.HOST + "v5/rankinglist/plateformreceive?";
        queryRankList(requrl, params);
    }

    /**
     * Daily clan query against clan_top_fuhao, paired with the clan_top_minxing call in the clan
     * overload of queryDayZhuBo.
     */
    public void queryDayTuHao(int page, int num, String clanid) {
        if (dayRankData == null) {
            dayRankData = new DayRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "day");
        params.add("id", clanid);
        String requrl = NetConfig.HOST + "v5/clan_top_fuhao?";
        queryRankList(requrl, params);
    }


    /**
     * Platform-wide daily query on the platform endpoint. It shares dayRankData with the ZhuBo day
     * queries, so both kinds arrive as the same event type.
     */
    public void queryDayTuHao(int page, int num) {
        if (dayRankData == null) {
            dayRankData = new DayRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "day");
        String requrl = NetConfig.HOST + "v5/rankinglist/platform?";
        queryRankList(requrl, params);
    }

    /**
     * Same shape as the clan daily ZhuBo query, but with type "week" and the weekRankData holder.
     */
    public void queryWeekZhuBo(int page, int num, String clanid) {
        if (weekRankData == null) {
            weekRankData = new WeekRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "week");
        params.add("id", clanid);
        String requrl = NetConfig.HOST + "v5/clan_top_minxing?";
        queryRankList(requrl, params);
    }


    /**
     * Week period with no clan: plateformreceive with type "week", posted through weekRankData
     * among any other holders already created.
     */
    public void queryWeekZhuBo(int page, int num) {
        if (weekRankData == null) {
            weekRankData = new WeekRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "week");
        String requrl = NetConfig.HOST + "v5/rankinglist/plateformreceive?";
        queryRankList(requrl, params);
    }

    /**
     * Week query on the platform endpoint with no id, posted through weekRankData.
     */
    public void queryWeekTuHao(int page, int num) {
        if (weekRankData == null) {
            weekRankData = new WeekRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "week");
        String requrl = NetConfig.HOST + "v5/rankinglist/platform?";
        queryRankList(requrl, params);
    }

    /**
     * Clan week query on clan_top_fuhao; apart from the "id" parameter and the endpoint it matches
     * the overload above.
     */
    public void queryWeekTuHao(int page, int num, String clanid) {
        if (weekRankData == null) {
            weekRankData = new WeekRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "week");
        params.add("id", clanid);
        String requrl = NetConfig.HOST + "v5/clan_top_fuhao?";
        queryRankList(requrl, params);
    }


    /**
     * Month period with no clan, on plateformreceive, posted through monthRankData.
     */
    public void queryMonthZhuBo(int page, int num) {
        if (monthRankData == null) {
            monthRankData = new MonthRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "month");
        String requrl = NetConfig.HOST + "v5/rankinglist/plateformreceive?";
        queryRankList(requrl, params);
    }

    /**
     * Clan month query on clan_top_minxing, using the same monthRankData holder as the platform
     * overload.
     */
    public void queryMonthZhuBo(int page, int num, String clanid) {
        if (monthRankData == null) {
            monthRankData = new MonthRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "month");
        params.add("id", clanid);
        String requrl = NetConfig.HOST + "v5/clan_top_minxing?";
        queryRankList(requrl, params);
    }


    /**
     * Month query on the platform endpoint with no id.
     */
    public void queryMonthTuHao(int page, int num) {
        if (monthRankData == null) {
            monthRankData = new MonthRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "month");
        String requrl = NetConfig.HOST + "v5/rankinglist/platform?";
        queryRankList(requrl, params);
    }

    /**
     * Clan month query on clan_top_fuhao.
     */
    public void queryMonthTuHao(int page, int num, String clanid) {
        if (monthRankData == null) {
            monthRankData = new MonthRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "month");
        params.add("id", clanid);
        String requrl = NetConfig.HOST + "v5/clan_top_fuhao?";
        queryRankList(requrl, params);
    }

    /**
     * Unlike the clan overload, this one copies mHashCode into totalRankData before sending.
     */
    public void queryTotalZhuBo(int page, int num) {
        if (totalRankData == null) {
            totalRankData = new TotalRankData();
        }
        // The copy goes into the shared holder at request time. After setCallbackHashCode(1),
        // queryTotalZhuBo, setCallbackHashCode(2), queryTotalTuHao, both responses post
        // totalRankData carrying hashCode 2.
        totalRankData.hashCode = mHashCode;
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "total");
        String requrl = NetConfig.HOST + "v5/rankinglist/plateformreceive?";
        queryRankList(requrl, params);
    }


    /**
     * Clan total query on clan_top_minxing. It does not touch hashCode, so totalRankData keeps the
     * value last written by a two-argument total query, or the one it was created with.
     */
    public void queryTotalZhuBo(int page, int num, String clanid) {
        if (totalRankData == null) {
            totalRankData = new TotalRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "total");
        params.add("id", clanid);
        String requrl = NetConfig.HOST + "v5/clan_top_minxing?";
        queryRankList(requrl, params);
    }

    /**
     * Platform total query on the platform endpoint; like the two-argument queryTotalZhuBo, it
     * writes mHashCode into the holder first.
     */
    public void queryTotalTuHao(int page, int num) {
        if (totalRankData == null) {
            totalRankData = new TotalRankData();
        }
        // Written before the request is sent, so the event posted on success or failure carries
        // the hash that was current at this call.
        totalRankData.hashCode = mHashCode;
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "total");
        String requrl = NetConfig.HOST + "v5/rankinglist/platform?";
        queryRankList(requrl, params);
    }


    /**
     * Clan total query on clan_top_fuhao; leaves totalRankData.hashCode as it was.
     */
    public void queryTotalTuHao(int page, int num, String clanid) {
        if (totalRankData == null) {
            totalRankData = new TotalRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "total");
        params.add("id", clanid);
        String requrl = NetConfig.HOST + "v5/clan_top_fuhao?";
        queryRankList(requrl, params);
    }

    /**
     * Sends the same request as the two-argument queryDayZhuBo but creates zhuBoRankData instead
     * of dayRankData, so the result is posted as a ZhuBoRankData event, plus any holders already
     * present.
     */
    public void queryZhuBoDay(int page, int num) {
        if (zhuBoRankData == null) {
            zhuBoRankData = new ZhuBoRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "day");
        String requrl = NetConfig.HOST + "v5/rankinglist/plateformreceive?";
        queryRankList(requrl, params);
    }

    /**
     * Clan daily query on clan_top_minxing, posted through zhuBoRankData.
     */
    public void queryZhuBoDay(int page, int num, String clanid) {
        if (zhuBoRankData == null) {
            zhuBoRankData = new ZhuBoRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "day");
        params.add("id", clanid);
        String requrl = NetConfig.HOST + "v5/clan_top_minxing?";
        queryRankList(requrl, params);
    }

    /**
     * Sends the same request as the two-argument queryDayTuHao but posts through tuHaoRankData.
     */
    public void queryTuHaoDay(int page, int num) {
        if (tuHaoRankData == null) {
            tuHaoRankData = new TuHaoRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "day");
        String requrl = NetConfig.HOST + "v5/rankinglist/platform?";
        queryRankList(requrl, params);
    }

    /**
     * Clan daily query on clan_top_fuhao, posted through tuHaoRankData.
     */
    public void queryTuHaoDay(int page, int num, String clanid) {
        if (tuHaoRankData == null) {
            tuHaoRankData = new TuHaoRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "day");
        params.add("id", clanid);
        String requrl = NetConfig.HOST + "v5/clan_top_fuhao?";
        queryRankList(requrl, params);
    }


    /**
     * The online endpoint takes only page, num and type; this class has no clan overload for it.
     */
    public void queryOnlineDay(int page, int num) {
        if (onlineRankData == null) {
            onlineRankData = new OnlineRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "day");
        String requrl = NetConfig.HOST + "v5/rankinglist/online?";
        queryRankList(requrl, params);
    }

    /**
     * Week query on plateformreceive through zhuBoRankData, the per-kind counterpart of
     * queryWeekZhuBo.
     */
    public void queryZhuBoWeek(int page, int num) {
        if (zhuBoRankData == null) {
            zhuBoRankData = new ZhuBoRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "week");
        String requrl = NetConfig.HOST + "v5/rankinglist/plateformreceive?";
        queryRankList(requrl, params);
    }

    /**
     * Clan week query on clan_top_minxing through zhuBoRankData.
     */
    public void queryZhuBoWeek(int page, int num, String clanid) {
        if (zhuBoRankData == null) {
            zhuBoRankData = new ZhuBoRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "week");
        params.add("id", clanid);
        String requrl = NetConfig.HOST + "v5/clan_top_minxing?";
        queryRankList(requrl, params);
    }

    /**
     * Week query on the platform endpoint through tuHaoRankData.
     */
    public void queryTuHaoWeek(int page, int num) {
        if (tuHaoRankData == null) {
            tuHaoRankData = new TuHaoRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "week");
        String requrl = NetConfig.HOST + "v5/rankinglist/platform?";
        queryRankList(requrl, params);
    }

    /**
     * Clan week query on clan_top_fuhao through tuHaoRankData.
     */
    public void queryTuHaoWeek(int page, int num, String clanid) {
        if (tuHaoRankData == null) {
            tuHaoRankData = new TuHaoRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "week");
        params.add("id", clanid);
        String requrl = NetConfig.HOST + "v5/clan_top_fuhao?";
        queryRankList(requrl, params);
    }



    /**
     * Online week query; it shares onlineRankData with the other online periods.
     */
    public void queryOnlineWeek(int page, int num) {
        if (onlineRankData == null) {
            onlineRankData = new OnlineRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "week");
        String requrl = NetConfig.HOST + "v5/rankinglist/online?";
        queryRankList(requrl, params);
    }



    /**
     * Sends type "month". queryZhuBoThisMonth and queryZhuBoLastMonth send their own distinct
     * strings, and this class does not map between them.
     */
    public void queryZhuBoMonth(int page, int num) {
        if (zhuBoRankData == null) {
            zhuBoRankData = new ZhuBoRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "month");
        String requrl = NetConfig.HOST + "v5/rankinglist/plateformreceive?";
        queryRankList(requrl, params);
    }

    /**
     * Sends "this_month" to plateformreceive; apart from the type string it is identical to
     * queryZhuBoMonth.
     */
    public void queryZhuBoThisMonth(int page, int num) {
        if (zhuBoRankData == null) {
            zhuBoRankData = new ZhuBoRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "this_month");
        String requrl = NetConfig.HOST + "v5/rankinglist/plateformreceive?";
        queryRankList(requrl, params);
    }

    /**
     * Sends "last_month" to plateformreceive through zhuBoRankData.
     */
    public void queryZhuBoLastMonth(int page, int num) {
        if (zhuBoRankData == null) {
            zhuBoRankData = new ZhuBoRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "last_month");
        String requrl = NetConfig.HOST + "v5/rankinglist/plateformreceive?";
        queryRankList(requrl, params);
    }


    /**
     * Clan month query on clan_top_minxing with type "month".
     */
    public void queryZhuBoMonth(int page, int num, String clanid) {
        if (zhuBoRankData == null) {
            zhuBoRankData = new ZhuBoRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "month");
        params.add("id", clanid);
        String requrl = NetConfig.HOST + "v5/clan_top_minxing?";
        queryRankList(requrl, params);
    }

    /**
     * Clan query with type "this_month" on clan_top_minxing.
     */
    public void queryZhuBoThisMonth(int page, int num, String clanid) {
        if (zhuBoRankData == null) {
            zhuBoRankData = new ZhuBoRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "this_month");
        params.add("id", clanid);
        String requrl = NetConfig.HOST + "v5/clan_top_minxing?";
        queryRankList(requrl, params);
    }

    /**
     * Clan query with type "last_month" on clan_top_minxing.
     */
    public void queryZhuBoLastMonth(int page, int num, String clanid) {
        if (zhuBoRankData == null) {
            zhuBoRankData = new ZhuBoRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "last_month");
        params.add("id", clanid);
        String requrl = NetConfig.HOST + "v5/clan_top_minxing?";
        queryRankList(requrl, params);
    }


    /**
     * Month query on the platform endpoint through tuHaoRankData.
     */
    public void queryTuHaoMonth(int page, int num) {
        if (tuHaoRankData == null) {
            tuHaoRankData = new TuHaoRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "month");
        String requrl = NetConfig.HOST + "v5/rankinglist/platform?";
        queryRankList(requrl, params);
    }

    /**
     * Clan month query on clan_top_fuhao through tuHaoRankData.
     */
    public void queryTuHaoMonth(int page, int num, String clanid) {
        if (tuHaoRankData == null) {
            tuHaoRankData = new TuHaoRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "month");
        params.add("id", clanid);
        String requrl = NetConfig.HOST + "v5/clan_top_fuhao?";
        queryRankList(requrl, params);
    }

    /**
     * Online month query with no id.
     */
    public void queryOnlineMonth(int page, int num) {
        if (onlineRankData == null) {
            onlineRankData = new OnlineRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "month");
        String requrl = NetConfig.HOST + "v5/rankinglist/online?";
        queryRankList(requrl, params);
    }


    /**
     * Total query on plateformreceive through zhuBoRankData. Unlike queryTotalZhuBo, it never
     * writes a hash code.
     */
    public void queryZhuBoTotal(int page, int num) {
        if (zhuBoRankData == null) {
            zhuBoRankData = new ZhuBoRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "total");
        String requrl = NetConfig.HOST + "v5/rankinglist/plateformreceive?";
        queryRankList(requrl, params);
    }

    /**
     * Clan total query on clan_top_minxing through zhuBoRankData.
     */
    public void queryZhuBoTotal(int page, int num, String clanid) {
        if (zhuBoRankData == null) {
            zhuBoRankData = new ZhuBoRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "total");
        params.add("id", clanid);
        String requrl = NetConfig.HOST + "v5/clan_top_minxing?";
        queryRankList(requrl, params);
    }

    /**
     * Sends "last_week"; no other holder family in this class sends that type except the TuHao
     * last-week pair.
     */
    public void queryZhuBoLastWeek(int page, int num) {
        if (zhuBoRankData == null) {
            zhuBoRankData = new ZhuBoRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "last_week");
        String requrl = NetConfig.HOST + "v5/rankinglist/plateformreceive?";
        queryRankList(requrl, params);
    }

    /**
     * Clan "last_week" query on clan_top_minxing.
     */
    public void queryZhuBoLastWeek(int page, int num, String clanid) {
        if (zhuBoRankData == null) {
            zhuBoRankData = new ZhuBoRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "last_week");
        params.add("id", clanid);
        String requrl = NetConfig.HOST + "v5/clan_top_minxing?";
        queryRankList(requrl, params);
    }

    /**
     * Sends "yesterday" to plateformreceive through zhuBoRankData.
     */
    public void queryZhuBoYesterday(int page, int num) {
        if (zhuBoRankData == null) {
            zhuBoRankData = new ZhuBoRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "yesterday");
        String requrl = NetConfig.HOST + "v5/rankinglist/plateformreceive?";
        queryRankList(requrl, params);
    }

    /**
     * Clan "yesterday" query on clan_top_minxing.
     */
    public void queryZhuBoYesterday(int page, int num, String clanid) {
        if (zhuBoRankData == null) {
            zhuBoRankData = new ZhuBoRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "yesterday");
        params.add("id", clanid);
        String requrl = NetConfig.HOST + "v5/clan_top_minxing?";
        queryRankList(requrl, params);
    }

    /**
     * Total query on the platform endpoint through tuHaoRankData, without a hash code.
     */
    public void queryTuHaoTotal(int page, int num) {
        if (tuHaoRankData == null) {
            tuHaoRankData = new TuHaoRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "total");
        String requrl = NetConfig.HOST + "v5/rankinglist/platform?";
        queryRankList(requrl, params);
    }

    /**
     * Clan total query on clan_top_fuhao through tuHaoRankData.
     */
    public void queryTuHaoTotal(int page, int num, String clanid) {
        if (tuHaoRankData == null) {
            tuHaoRankData = new TuHaoRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "total");
        params.add("id", clanid);
        String requrl = NetConfig.HOST + "v5/clan_top_fuhao?";
        queryRankList(requrl, params);
    }

    /**
     * Sends "last_week" to the platform endpoint.
     */
    public void queryTuHaoLastWeek(int page, int num) {
        if (tuHaoRankData == null) {
            tuHaoRankData = new TuHaoRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "last_week");
        String requrl = NetConfig.HOST + "v5/rankinglist/platform?";
        queryRankList(requrl, params);
    }

    /**
     * Clan "last_week" query on clan_top_fuhao.
     */
    public void queryTuHaoLastWeek(int page, int num, String clanid) {
        if (tuHaoRankData == null) {
            tuHaoRankData = new TuHaoRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "last_week");
        params.add("id", clanid);
        String requrl = NetConfig.HOST + "v5/clan_top_fuhao?";
        queryRankList(requrl, params);
    }



    /**
     * Sends "yesterday" to the platform endpoint through tuHaoRankData.
     */
    public void queryTuHaoYesterday(int page, int num) {
        if (tuHaoRankData == null) {
            tuHaoRankData = new TuHaoRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "yesterday");
        String requrl = NetConfig.HOST + "v5/rankinglist/platform?";
        queryRankList(requrl, params);
    }
    /**
     * Clan "yesterday" query on clan_top_fuhao.
     */
    public void queryTuHaoYesterday(int page, int num, String clanid) {
        if (tuHaoRankData == null) {
            tuHaoRankData = new TuHaoRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "yesterday");
        params.add("id", clanid);
        String requrl = NetConfig.HOST + "v5/clan_top_fuhao?";
        queryRankList(requrl, params);
    }



    /**
     * Online total query, type "total".
     */
    public void queryOnlineTotal(int page, int num) {
        if (onlineRankData == null) {
            onlineRankData = new OnlineRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "total");
        String requrl = NetConfig.HOST + "v5/rankinglist/online?";
        queryRankList(requrl, params);
    }

    /**
     * Game leaderboard on yingxiong, keyed by "gameid" rather than "id". The gameid string is
     * passed through unchecked.
     */
    public void queryGameDay(int page, int num, String gameid) {
        if (gameRankData == null) {
            gameRankData = new GameRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "day");
        params.add("gameid", gameid);
        String requrl = NetConfig.HOST + "v5/rankinglist/yingxiong?";
        queryRankList(requrl, params);
    }

    /**
     * Week period for the yingxiong game board.
     */
    public void queryGameWeek(int page, int num, String gameid) {
        if (gameRankData == null) {
            gameRankData = new GameRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "week");
        params.add("gameid", gameid);
        String requrl = NetConfig.HOST + "v5/rankinglist/yingxiong?";
        queryRankList(requrl, params);
    }

    /**
     * Month period for the yingxiong game board.
     */
    public void queryGameMonth(int page, int num, String gameid) {
        if (gameRankData == null) {
            gameRankData = new GameRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "month");
        params.add("gameid", gameid);
        String requrl = NetConfig.HOST + "v5/rankinglist/yingxiong?";
        queryRankList(requrl, params);
    }

    /**
     * The overall game board sends type "all", whereas every other endpoint in this class uses
     * "total" for its overall period.
     */
    public void queryGameTotal(int page, int num, String gameid) {
        if (gameRankData == null) {
            gameRankData = new GameRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        // The string "all" is specific to this endpoint in this class; changing it to "total"
        // would send a value the other game calls never use.
        params.add("type", "all");
        params.add("gameid", gameid);
        String requrl = NetConfig.HOST + "v5/rankinglist/yingxiong?";
        queryRankList(requrl, params);
    }

    /**
     * Gift board on giftstarrank, with gid identifying the gift and type "receiver". It shares
     * giftRankData with queryGiftTuHao.
     */
    public void queryGiftZhuBo(int page, int num, String gid) {
        if (giftRankData == null) {
            giftRankData = new GiftRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "receiver");
        params.add("gid", gid);
        String requrl = NetConfig.HOST + "v5/rankinglist/giftstarrank?";
        queryRankList(requrl, params);
    }

    /**
     * Same as queryGiftZhuBo but with type "sender".
     */
    public void queryGiftTuHao(int page, int num, String gid) {
        if (giftRankData == null) {
            giftRankData = new GiftRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("type", "sender");
        params.add("gid", gid);
        String requrl = NetConfig.HOST + "v5/rankinglist/giftstarrank?";
        queryRankList(requrl, params);
    }

    /**
     * Sends the same request as queryUserContributionsTotal but fills zhuBoTotalContribution and
     * writes no hash code.
     */
    public void queryUserTotal3Contributions(int page, int num, String userid) {
        if (zhuBoTotalContribution == null) {
            zhuBoTotalContribution = new ZhuBoTotalContribution();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("id", userid);
        params.add("type", "total");
        String requrl = NetConfig.HOST + "v5/rankinglist/person?";
        queryRankList(requrl, params);
    }

    /**
     * Person total query. It writes mHashCode into userContributionData, which is shared with the
     * room contribution and room TuHao queries.
     */
    public void queryUserContributionsTotal(int page, int num, String userid) {
        if (userContributionData == null) {
            userContributionData = new UserContributionData();
        }
        // Only this method and queryRoomContributionsTotal set this field, so the other
        // userContributionData queries post whatever hash was last written here.
        userContributionData.hashCode = this.mHashCode;
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("id", userid);
        params.add("type", "total");
        String requrl = NetConfig.HOST + "v5/rankinglist/person?";
        queryRankList(requrl, params);
    }

    /**
     * Room total query on roomperson, keyed by "roomnumber". Like queryUserContributionsTotal, it
     * copies mHashCode into userContributionData first.
     */
    public void queryRoomContributionsTotal(int page, int num, String roomnumber) {
        if (userContributionData == null) {
            userContributionData = new UserContributionData();
        }
        // Needed here as well, because room and user totals share one holder and the posted event
        // carries whichever hash was written last.
        userContributionData.hashCode = this.mHashCode;
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("roomnumber", roomnumber);
        params.add("type", "total");
        String requrl = NetConfig.HOST + "v5/rankinglist/roomperson?";
        queryRankList(requrl, params);
    }

    /**
     * 用户在房间中查看的魅力榜日榜/周榜/月榜/总榜
     */
    public void queryAudioRoomRankMeiLi(int page, int num, String userid, String type) {
        // The caller's type string is sent unchanged, and the user goes out as "id".
        // queryRoomRankMeiLi uses "userid" and a different endpoint for what is otherwise the same
        // call shape.
        if (meiLiRankData == null) {
            meiLiRankData = new MeiLiRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("id", userid);
        params.add("type", type);
        String requrl = NetConfig.HOST + "v5/rankinglist/charm?";
        queryRankList(requrl, params);
    }

    /**
     * Fixed-period counterpart of queryAudioRoomRankMeiLi with type "total", on the same charm
     * endpoint.
     */
    public void queryMeiliTotal(int page, int num, String userid) {
        if (meiLiRankData == null) {
            meiLiRankData = new MeiLiRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("id", userid);
        params.add("type", "total");
        String requrl = NetConfig.HOST + "v5/rankinglist/charm?";
        queryRankList(requrl, params);
    }

    /**
     * Person month query; unlike the total variant, it leaves userContributionData.hashCode
     * unchanged.
     */
    public void queryUserContributionsMonth(int page, int num, String userid) {
        if (userContributionData == null) {
            userContributionData = new UserContributionData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("id", userid);
        params.add("type", "month");
        String requrl = NetConfig.HOST + "v5/rankinglist/person?";
        queryRankList(requrl, params);
    }

    /**
     * 房间贡献榜 土豪
     */
    public void queryRoomRankTuHao(int page, int num, String userid, String type) {
        // Sends the user under the key "userid" to agentperson with a caller-supplied type. The
        // result is posted through userContributionData, the same holder the person and room
        // contribution queries use.
        if (userContributionData == null) {
            userContributionData = new UserContributionData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("userid", userid);
        params.add("type", type);
        String requrl = NetConfig.HOST + "v5/rankinglist/agentperson?";
        queryRankList(requrl, params);
    }

    /**
     * 房间魅力榜
     */
    public void queryRoomRankMeiLi(int page, int num, String userid, String type) {
        // Sends "userid" and the caller's type to agentcharm, posted through meiLiRankData
        // alongside the charm queries.
        if (meiLiRankData == null) {
            meiLiRankData = new MeiLiRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("userid", userid);
        params.add("type", type);
        String requrl = NetConfig.HOST + "v5/rankinglist/agentcharm?";
        queryRankList(requrl, params);
    }

    /**
     * Room month query on roomperson; no hash code is written.
     */
    public void queryRoomContributionsMonth(int page, int num, String roomnumber) {
        if (userContributionData == null) {
            userContributionData = new UserContributionData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("roomnumber", roomnumber);
        params.add("type", "month");
        String requrl = NetConfig.HOST + "v5/rankinglist/roomperson?";
        queryRankList(requrl, params);
    }


    /**
     * Charm month query keyed by "id".
     */
    public void queryMeiliMonth(int page, int num, String userid) {
        if (meiLiRankData == null) {
            meiLiRankData = new MeiLiRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("id", userid);
        params.add("type", "month");
        String requrl = NetConfig.HOST + "v5/rankinglist/charm?";
        queryRankList(requrl, params);
    }

    /**
     * Person week query on the person endpoint.
     */
    public void queryUserContributionsWeek(int page, int num, String userid) {
        if (userContributionData == null) {
            userContributionData = new UserContributionData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("id", userid);
        params.add("type", "week");
        String requrl = NetConfig.HOST + "v5/rankinglist/person?";
        queryRankList(requrl, params);
    }

    /**
     * Room week query on roomperson.
     */
    public void queryRoomContributionsWeek(int page, int num, String roomnumber) {
        if (userContributionData == null) {
            userContributionData = new UserContributionData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("roomnumber", roomnumber);
        params.add("type", "week");
        String requrl = NetConfig.HOST + "v5/rankinglist/roomperson?";
        queryRankList(requrl, params);
    }

    /**
     * Charm week query keyed by "id".
     */
    public void queryMeiliWeek(int page, int num, String userid) {
        if (meiLiRankData == null) {
            meiLiRankData = new MeiLiRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("id", userid);
        params.add("type", "week");
        String requrl = NetConfig.HOST + "v5/rankinglist/charm?";
        queryRankList(requrl, params);
    }

    /**
     * General person query where the caller chooses the type; the Day, Week, Month and Total
     * wrappers fix it to one value, and only the Total one writes a hash.
     */
    public void queryUserContributions(int page, int num, String userid, String type) {
        if (userContributionData == null) {
            userContributionData = new UserContributionData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("id", userid);
        params.add("type", type);
        String requrl = NetConfig.HOST + "v5/rankinglist/person?";
        queryRankList(requrl, params);
    }

    /**
     * Person day query on the person endpoint.
     */
    public void queryUserContributionsDay(int page, int num, String userid) {
        if (userContributionData == null) {
            userContributionData = new UserContributionData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("id", userid);
        params.add("type", "day");
        String requrl = NetConfig.HOST + "v5/rankinglist/person?";
        queryRankList(requrl, params);
    }

    /**
     * General room query with a caller-chosen type; it writes no hash code, even when type is
     * "total".
     */
    public void queryRoomContributions(int page, int num, String roomnumber, String type) {
        if (userContributionData == null) {
            userContributionData = new UserContributionData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("roomnumber", roomnumber);
        params.add("type", type);
        String requrl = NetConfig.HOST + "v5/rankinglist/roomperson?";
        queryRankList(requrl, params);
    }

    /**
     * Room day query on roomperson.
     */
    public void queryRoomContributionsDay(int page, int num, String roomnumber) {
        if (userContributionData == null) {
            userContributionData = new UserContributionData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("roomnumber", roomnumber);
        params.add("type", "day");
        String requrl = NetConfig.HOST + "v5/rankinglist/roomperson?";
        queryRankList(requrl, params);
    }

    /**
     * Charm day query keyed by "id".
     */
    public void queryMeiliDay(int page, int num, String userid) {
        if (meiLiRankData == null) {
            meiLiRankData = new MeiLiRankData();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("id", userid);
        params.add("type", "day");
        String requrl = NetConfig.HOST + "v5/rankinglist/charm?";
        queryRankList(requrl, params);
    }


    /**
     * Used by every query method. It returns at once, and the outcome arrives later through the
     * listener. Both listener paths end in setLiveList, so subscribers get events on failure too,
     * with a null list.
     */
    private void queryRankList(String requrl, HttpUtilsImp.RequestParam params) {
        HttpUtils.getInstance(mApp).get(requrl, params, new HttpListener() {
            @Override
            public void onException(CallMessage callMessage, Throwable throwable) {
                // A transport failure is reported as a null list. parseJson also returns null for
                // an empty body, a non-200 code or a parse error, so the list alone cannot tell
                // these cases apart.
                setLiveList(null);
            }

            @Override
            public void onHttpSuccess(CallMessage callMessage, String s) {
                // The result can be null, an empty list, or a list of at most 100 items.
                ArrayList<RankItem> list = parseJson(callMessage, s);
                setLiveList(list);
            }
        });
    }

    /**
     * Each non-null holder receives the same ArrayList reference, so a subscriber that edits the
     * list changes it for every event from this call. For example, after queryDayZhuBo and then
     * queryGameDay, each later response is posted twice, as dayRankData and as gameRankData, with
     * one shared list.
     */
    private void setLiveList(ArrayList<RankItem> list) {
        // Posting order follows these checks: day, week, month, total, TuHao, ZhuBo, game, gift,
        // ZhuBoTotalContribution, user contribution, online, MeiLi.
        if (dayRankData != null) {
            dayRankData.list = list;
            // The holder object is posted, not a copy, so a subscriber that keeps it will see its
            // list replaced by the next response.
            EventBus.getDefault().post(dayRankData);
        }
        if (weekRankData != null) {
            weekRankData.list = list;
            EventBus.getDefault().post(weekRankData);
        }
        if (monthRankData != null) {
            monthRankData.list = list;
            EventBus.getDefault().post(monthRankData);
        }
        if (totalRankData != null) {
            totalRankData.list = list;
            EventBus.getDefault().post(totalRankData);
        }
        if (tuHaoRankData != null) {
            tuHaoRankData.list = list;
            EventBus.getDefault().post(tuHaoRankData);
        }
        if (zhuBoRankData != null) {
            zhuBoRankData.list = list;
            EventBus.getDefault().post(zhuBoRankData);
        }
        if (gameRankData != null) {
            gameRankData.list = list;
            EventBus.getDefault().post(gameRankData);
        }
        if (giftRankData != null) {
            giftRankData.list = list;
            EventBus.getDefault().post(giftRankData);
        }
        if (zhuBoTotalContribution != null) {
            zhuBoTotalContribution.list = list;
            EventBus.getDefault().post(zhuBoTotalContribution);
        }
        if (userContributionData != null) {
            userContributionData.list = list;
            EventBus.getDefault().post(userContributionData);
        }
        if (onlineRankData != null) {
            onlineRankData.list = list;
            EventBus.getDefault().post(onlineRankData);
        }
        if (meiLiRankData != null) {
            meiLiRankData.list = list;
            EventBus.getDefault().post(meiLiRankData);
        }
    }

    /**
     * Returns null for an empty or null body, for any api_code other than "200", and when parsing
     * throws. Otherwise it returns the server's data list with anything past the first 100 items
     * removed.
     */
    private ArrayList<RankItem> parseJson(CallMessage callMessage, String s) {
        // An empty body returns before Gson runs, and nothing is sent to the error log.
        if (StringUtil.isEmptyOrNull(s)) {
            return null;
        }
        ArrayList<RankItem> list = null;
        try {
            // A new Gson is made for each call. Malformed JSON makes fromJson throw
            // JsonSyntaxException, which lands in the catch below.
            RankListResponse resp = new Gson().fromJson(s, RankListResponse.class);
            // The code is compared as a string. If getApi_code returns null, equals throws
            // NullPointerException, and the catch turns that into an error log and a null result.
            if (resp.getApi_code().equals("200")) { // 成功
                // list is resp.data itself, not a copy, so the trimming below edits the parsed
                // response's list in place.
                list = resp.data;
                // 最多保留前100条
                if (!ListUtil.isEmptyOrNull(list)) {
                    // With 130 items the loop runs for i = 130 down to 101, removing indices 129
                    // through 100 from the tail and leaving indices 0 to 99. Lists of 100 or fewer
                    // items are not changed.
                    for (int i = list.size(); i > 100; i--) {
                        list.remove(i - 1);
                    }
                }
            }
        } catch (Exception e) {
            // The raw body goes to HttpUtils' JSON error log. list is returned as it stands, which
            // is null when the throw came from parsing or the code check.
            HttpUtils.getInstance(mApp).sendJsonErrorLog(callMessage, s);
        }
        return list;
    }

    /**
     * Static and uses no instance state. A null user is ignored; otherwise the user's id goes into
     * the "USERID" extra, and the activity registered under "USERINFOACTIVITY" is started from ac.
     */
    public static void onUserItemClick(Activity ac, User u) {
        if (u == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("USERID", u.id);
        RouterManager.getActivityRouter("USERINFOACTIVITY").startActivity(ac, intent);
    }


    /**
     * Integer division of items loaded by page size: 45 items at 20 per page gives 2, and 40 items
     * also gives 2. An empty or null list gives 0. A pageNum of 0 with a non-empty list throws
     * ArithmeticException.
     */
    public static int getNextPageNo(ArrayList<RankItem> list, int pageNum) {
        if (ListUtil.isEmptyOrNull(list)) {
            return 0;
        }
        int page = list.size() / pageNum;
        return page;
    }

    public static boolean canLoadMore(ArrayList<RankItem> list, int pageNum) {
        return false;
    }

}
