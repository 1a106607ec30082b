/*
 * Builds paged post-list requests, parses each JSON reply and posts the resulting list over
 * EventBus to every list-status holder this helper has created, whichever query produced it. Each
 * query method lazily creates its own holder and the holders are never cleared, so one instance
 * reused for several feed kinds reports each result under all of them. The same pattern covers
 * post detail, like state and likers, while the delete, like, collect, report, buy and top-list
 * calls report problems on the activity most recently passed in, held in mActivity. Static helpers
 * derive paging state from list sizes and route item clicks to the live/video screen or to the
 * detail route.
 */
package com.bratetix.commonapp.module.dynamic;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.cache.yxt.YxtSaveCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.dynamic.event.DeleteDynamicData;
import com.bratetix.commonapp.module.dynamic.event.NotifyDynamicData;
import com.bratetix.commonapp.module.dynamic.search.SearchDynamicListData;
import com.bratetix.commonapp.module.dynamic.shoufei.BuyVideoResultTip;
import com.bratetix.commonapp.module.lequan_adv.videotop.buy.VideoTopPayListStatus;
import com.bratetix.commonapp.module.room.WatchLiveActivity;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.pojo.StringResponse;
import com.bratetix.commonapp.pojo.dynamic.DynamicItem;
import com.bratetix.commonapp.pojo.dynamic.DynamicListResponse;
import com.bratetix.commonapp.pojo.dynamic.LikeItem;
import com.bratetix.commonapp.pojo.dynamic.LikeListResponse;
import com.bratetix.commonapp.pojo.dynamic.NewestTimeResponse;
import com.bratetix.commonapp.pojo.dynamic.VideoTopPayListResponse;
import com.bratetix.commonapp.pojo.dynamic.YxtNewDynamicEvent;
import com.bratetix.commonapp.pojo.livelist.LiveItem;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonapp.util.LogUtils;
import com.bratetix.commonbase.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * A single instance keeps its status holders and stored activity between calls, so callers that
 * share one helper also share every event it posts.
 */
public class DynamicListHelper {

    /**
     * Application context used to get the HttpUtils instance for most requests and to read
     * last-seen times from YxtSaveCache in checkTime; it is not tied to any activity lifetime.
     */
    private Application mApp;
    /**
     * Holds total_num from the last list reply with api_code "200" and is set to null after a
     * non-200 or unparsable reply. A network exception leaves the previous value in place, and
     * only userDyanmicListStatus receives this value.
     */
    private String mDynamicTotalNum;

    /**
     * Shared by the all, picture, near, hot, random and video-only queries, which tell their
     * results apart only through queryMode: 0 all, 1 pictures, 2 video-only, 3 near video, 5 hot
     * video, 6 random, 7 near.
     */
    private AllDyanmicListStatus allDyanmicListStatus;
    private MyDyanmicListStatus myDyanmicListStatus;
    private UserDyanmicListStatus userDyanmicListStatus;
    private UserLittleVideoListStatus userLittleVideoListStatus;
    private FollowDyanmicListStatus followDyanmicListStatus;
    private LargeVideoListStatus largeVideoListStatus;
    private LittleVideoListStatus littleVideoListStatus;
    private SearchDynamicListData searchDynamicListData;
    private FavVideoListStatus favVideoListStatus;
    /**
     * Set through setCallBackCode. Only queryVideoDynamicOnly and checkIsLike copy it, into
     * allDyanmicListStatus and checkLikeData, and they read it at request time, so a later change
     * does not alter requests already sent.
     */
    private int mHashCode;
    private DynamicDetailData dynamicDetailData;
    /**
     * Last activity handed to a detail or action method. Callbacks read this field when the reply
     * arrives, so if a second call stores a different activity first, the earlier request's errors
     * appear on the newer activity.
     */
    private BaseActivity mActivity;
    private CheckLikeData checkLikeData;
    private LikersData likersData;
    /**
     * Created on the first showBuyVideoTip call with that call's activity and reused for every
     * later tip.
     */
    private BuyVideoResultTip buyVideoTip;
    private VideoTopPayListStatus videoTopPayListStatus;
    /**
     * Starts as a placeholder from queryDyNewestTime and is then replaced by whatever the
     * newest-time reply parses to.
     */
    private NewestTimeResponse newestTimeResponse;

    public DynamicListHelper(Application app) {
        this.mApp = app;
    }

    /**
     * Only the value present when queryVideoDynamicOnly or checkIsLike runs is used, so call this
     * before those methods.
     */
    public void setCallBackCode(int code) {
        this.mHashCode = code;
    }

    /**
     * Sets queryMode 1 and asks for free non-video posts only (isvideo=0, onlyfree=1). Unlike
     * queryAllDynamic, it leaves the holder's tagid as it was. cateid is sent only when tagid is
     * non-empty.
     */
    public void queryAllPic(int pageNo, int pageNum, String tagid) {
        if (this.allDyanmicListStatus == null) {
            this.allDyanmicListStatus = new AllDyanmicListStatus();
        }
        this.allDyanmicListStatus.queryMode = 1;
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(pageNo));
        params.add("num", String.valueOf(pageNum));
        if (!StringUtil.isEmptyOrNull(tagid)) {
            params.add("cateid", tagid);
        }
        params.add("isvideo", "0");// 只看动态
        params.add("onlyfree", "1");
        // The left operand is already a String, so '0' and '?' are appended as characters, giving
        // a URL ending in "v5/post/list/0?" rather than a numeric sum.
        queryDynamic(params, NetConfig.HOST + "v5/post/list/" + '0' + '?');
    }

    /**
     * Sets queryMode 0 and records tagid on the holder. With no isvideo parameter the list mixes
     * pictures and videos, limited to free posts.
     */
    public void queryAllDynamic(int pageNo, int pageNum, String tagid) {
        if (this.allDyanmicListStatus == null) {
            this.allDyanmicListStatus = new AllDyanmicListStatus();
        }
        this.allDyanmicListStatus.queryMode = 0;
        this.allDyanmicListStatus.tagid = tagid;
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(pageNo));
        params.add("num", String.valueOf(pageNum));
        if (!StringUtil.isEmptyOrNull(tagid)) {
            params.add("cateid", tagid);
        }
        params.add("onlyfree", "1");
        queryDynamic(params, NetConfig.HOST + "v5/post/list/" + '0' + '?');
    }

    /**
     * Sets queryMode 7. Unlike the other shared-holder queries, it sends neither isvideo nor
     * onlyfree, and it adds city only when cityCode is non-empty.
     */
    public void queryNearDynamic(int pageNo, int pageNum, String tagid, String cityCode) {
        if (this.allDyanmicListStatus == null) {
            this.allDyanmicListStatus = new AllDyanmicListStatus();
        }
        this.allDyanmicListStatus.queryMode = 7;
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(pageNo));
        params.add("num", String.valueOf(pageNum));
        if (!StringUtil.isEmptyOrNull(tagid)) {
            params.add("cateid", tagid);
        }
        if (!StringUtil.isEmptyOrNull(cityCode)) {
            params.add("city", cityCode);
        }
        queryDynamic(params, NetConfig.HOST + "v5/post/list/" + '0' + '?');
    }

    /**
     * Sets queryMode 3 and narrows the near query to free videos (isvideo=1, onlyfree=1), with
     * city added only when cityCode is non-empty.
     */
    public void queryNearVideo(int pageNo, int pageNum, String tagid, String cityCode) {
        if (this.allDyanmicListStatus == null) {
            this.allDyanmicListStatus = new AllDyanmicListStatus();
        }
        this.allDyanmicListStatus.queryMode = 3;
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(pageNo));
        params.add("num", String.valueOf(pageNum));
        if (!StringUtil.isEmptyOrNull(tagid)) {
            params.add("cateid", tagid);
        }
        if (!StringUtil.isEmptyOrNull(cityCode)) {
            params.add("city", cityCode);
        }
        params.add("isvideo", "1");
        params.add("onlyfree", "1");
        queryDynamic(params, NetConfig.HOST + "v5/post/list/" + '0' + '?');
    }

    /**
     * Sets queryMode 5 and adds hot=1 to the free-video filter.
     */
    public void queryHotVideoDynamicOnly(int pageNo, int pageNum, String tagid) {
        if (this.allDyanmicListStatus == null) {
            this.allDyanmicListStatus = new AllDyanmicListStatus();
        }
        this.allDyanmicListStatus.queryMode = 5;
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(pageNo));
        params.add("num", String.valueOf(pageNum));
        if (!StringUtil.isEmptyOrNull(tagid)) {
            params.add("cateid", tagid);
        }
        params.add("isvideo", "1");// 只看视频
        params.add("hot", "1");
        params.add("onlyfree", "1");
        queryDynamic(params, NetConfig.HOST + "v5/post/list/" + '0' + '?');
    }

    /**
     * 随便看视频
     *
     * @param pageNo
     * @param pageNum
     * @param tagid
     */
    public void queryRandomVideo(int pageNo, int pageNum, String tagid) {
        // Sets queryMode 6 and is the only list query here that goes to the v5/post/upset endpoint
        // instead of v5/post/list; the parameters match the other free-video queries.
        if (this.allDyanmicListStatus == null) {
            this.allDyanmicListStatus = new AllDyanmicListStatus();
        }
        this.allDyanmicListStatus.queryMode = 6;
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(pageNo));
        params.add("num", String.valueOf(pageNum));
        if (!StringUtil.isEmptyOrNull(tagid)) {
            params.add("cateid", tagid);
        }
        params.add("isvideo", "1");// 只看视频
        params.add("onlyfree", "1");
        queryDynamic(params, NetConfig.HOST + "v5/post/upset/" + '0' + '?');
    }


    /**
     * The only list query that copies mHashCode into its holder, so results posted from this call
     * carry the caller's code from setCallBackCode.
     */
    public void queryVideoDynamicOnly(int pageNo, int pageNum, String tagid) {
        if (this.allDyanmicListStatus == null) {
            this.allDyanmicListStatus = new AllDyanmicListStatus();
        }
        this.allDyanmicListStatus.mHashCode = this.mHashCode;
        this.allDyanmicListStatus.queryMode = 2;
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(pageNo));
        params.add("num", String.valueOf(pageNum));
        if (!StringUtil.isEmptyOrNull(tagid)) {
            params.add("cateid", tagid);
        }
        params.add("isvideo", "1");// 只看视频
        params.add("onlyfree", "1");// 只看免费视频

        // Any non-empty young_pwd on the cached user adds is_young=1 to the free-video filter;
        // otherwise the parameter is omitted.
        if (!StringUtil.isEmptyOrNull(UserCache.getInstance().getCache().young_pwd)) {
            params.add("is_young", "1");
        }

        queryDynamic(params, NetConfig.HOST + "v5/post/list/" + '0' + '?');
    }


    /**
     * Results go to littleVideoListStatus. playlet=1 with onlyfree=1 requests free short videos
     * only.
     */
    public void queryLittleVideoOnly(int pageNo, int pageNum, String tagid) {
        if (this.littleVideoListStatus == null) {
            this.littleVideoListStatus = new LittleVideoListStatus();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(pageNo));
        params.add("num", String.valueOf(pageNum));
        if (!StringUtil.isEmptyOrNull(tagid)) {
            params.add("cateid", tagid);
        }
        params.add("playlet", "1");// 只看短视频
        params.add("onlyfree", "1");//只看免费小视频
        queryDynamic(params, NetConfig.HOST + "v5/post/list/" + '0' + '?');
    }

    /**
     * playlet=0 requests long videos. No onlyfree is sent, so paid items are not filtered out.
     */
    public void queryLargeVideoOnly(int pageNo, int pageNum, String tagid) {
        if (this.largeVideoListStatus == null) {
            this.largeVideoListStatus = new LargeVideoListStatus();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(pageNo));
        params.add("num", String.valueOf(pageNum));
        if (!StringUtil.isEmptyOrNull(tagid)) {
            params.add("cateid", tagid);
        }
        params.add("playlet", "0");// 只看长视频
        queryDynamic(params, NetConfig.HOST + "v5/post/list/" + '0' + '?');
    }


    /**
     * 关注者的动态
     *
     * @param pageNo
     * @param pageNum
     */
    public void queryFollowUserDynamic(int pageNo, int pageNum, String tagid) {
        // content_mode 0 marks the follow feed as showing all content; follow=1 and onlyfree=1
        // limit it to free posts from followed users.
        if (this.followDyanmicListStatus == null) {
            this.followDyanmicListStatus = new FollowDyanmicListStatus();
        }
        this.followDyanmicListStatus.content_mode = 0;//显示所有
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(pageNo));
        params.add("num", String.valueOf(pageNum));
        if (!StringUtil.isEmptyOrNull(tagid)) {
            params.add("cateid", tagid);
        }
        params.add("follow", "1");
        params.add("onlyfree", "1");
        queryDynamic(params, NetConfig.HOST + "v5/post/list/" + '0' + '?');
    }

    /**
     * 关注者的短视频
     *
     * @param pageNo
     * @param pageNum
     */
    public void queryFollowUserVideo(int pageNo, int pageNum, String tagid) {
        // Shares followDyanmicListStatus with queryFollowUserDynamic and tells the two apart only
        // by content_mode 2. This variant adds isvideo=1 and omits onlyfree.
        if (this.followDyanmicListStatus == null) {
            this.followDyanmicListStatus = new FollowDyanmicListStatus();
        }
        this.followDyanmicListStatus.content_mode = 2;//显示视频
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(pageNo));
        params.add("num", String.valueOf(pageNum));
        if (!StringUtil.isEmptyOrNull(tagid)) {
            params.add("cateid", tagid);
        }
        params.add("follow", "1");
        params.add("isvideo", "1");
        queryDynamic(params, NetConfig.HOST + "v5/post/list/" + '0' + '?');
    }

    /**
     * 关注者的动态
     *
     * @param pageNo
     * @param pageNum
     */
    public void queryFollowUserDynamic(int pageNo, int pageNum) {
        // Convenience overload that queries the follow feed with an empty tag id.
        queryFollowUserDynamic(pageNo, pageNum, "");
    }


    /**
     * The userid goes into the URL path and is also stored on the holder. extshow adds isshow=no.
     * When the cached user has a young_pwd, the list is narrowed to free videos with is_young=1,
     * which also overrides the mixed content that content_mode 0 suggests.
     */
    public void queryUserDynamic(int pageNo, int pageNum, String userid, boolean extshow) {
        if (this.userDyanmicListStatus == null) {
            this.userDyanmicListStatus = new UserDyanmicListStatus();
        }
        this.userDyanmicListStatus.content_mode = 0;//显示所有
        this.userDyanmicListStatus.userid = userid;
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(pageNo));
        params.add("num", String.valueOf(pageNum));

        if (extshow) {
            params.add("isshow", "no");
        }

        if (!StringUtil.isEmptyOrNull(UserCache.getInstance().getCache().young_pwd)) {
            params.add("isvideo", "1");
            params.add("onlyfree", "1");
            params.add("is_young", "1");
        }

        queryDynamic(params, NetConfig.HOST + "v5/post/list/" + userid + '?');
    }

    /**
     * Overload with extshow false, so isshow is not sent.
     */
    public void queryUserDynamic(int pageNo, int pageNum, String userid) {
        queryUserDynamic(pageNo, pageNum, userid, false);
    }

    public void queryUserPic(int pageNo, int pageNum, String userid) {
        queryUserPic(pageNo, pageNum, userid, false);
    }

    /**
     * content_mode 1 with isvideo=0 requests a user's picture posts. Unlike queryUserDynamic,
     * there is no young_pwd check here.
     */
    public void queryUserPic(int pageNo, int pageNum, String userid, boolean extshow) {
        if (this.userDyanmicListStatus == null) {
            this.userDyanmicListStatus = new UserDyanmicListStatus();
        }
        this.userDyanmicListStatus.content_mode = 1;//显示图片
        this.userDyanmicListStatus.userid = userid;
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(pageNo));
        params.add("num", String.valueOf(pageNum));
        params.add("isvideo", "0");// 只看图片
        if (extshow) {
            params.add("isshow", "no");
        }
        queryDynamic(params, NetConfig.HOST + "v5/post/list/" + userid + '?');
    }

    public void queryUserVideoOnly(int pageNo, int pageNum, String userid) {
        queryUserVideoOnly(pageNo, pageNum, userid, false);
    }

    /**
     * content_mode 2 with isvideo=1 requests a user's videos; isshow=no is added only when extshow
     * is true.
     */
    public void queryUserVideoOnly(int pageNo, int pageNum, String userid, boolean extshow) {
        if (this.userDyanmicListStatus == null) {
            this.userDyanmicListStatus = new UserDyanmicListStatus();
        }
        this.userDyanmicListStatus.content_mode = 2;//显示视频
        this.userDyanmicListStatus.userid = userid;
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(pageNo));
        params.add("num", String.valueOf(pageNum));
        params.add("isvideo", "1");// 只看视频
        if (extshow) {
            params.add("isshow", "no");
        }
        queryDynamic(params, NetConfig.HOST + "v5/post/list/" + userid + '?');
    }

    /**
     * 赞过的视频
     *
     * @param pageNo
     * @param pageNum
     */
    public void queryFavVideo(int pageNo, int pageNum) {
        // Posts liked by the current user (zan=1) that are videos, with 0 in the path. Results go
        // to favVideoListStatus.
        if (this.favVideoListStatus == null) {
            this.favVideoListStatus = new FavVideoListStatus();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(pageNo));
        params.add("num", String.valueOf(pageNum));
        params.add("isvideo", "1");
        params.add("zan", "1");
        queryDynamic(params, NetConfig.HOST + "v5/post/list/" + '0' + '?');
    }

    /**
     * 指定用户赞过的视频
     *
     * @param pageNo
     * @param pageNum
     * @param userid
     */
    public void queryFavVideoById(int pageNo, int pageNum, String userid) {
        // Shares favVideoListStatus with queryFavVideo, so both feeds arrive under the same holder
        // type. he_like=1 selects the given user's liked videos.
        if (this.favVideoListStatus == null) {
            this.favVideoListStatus = new FavVideoListStatus();
        }

        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(pageNo));
        params.add("num", String.valueOf(pageNum));
        params.add("isvideo", "1");
        params.add("he_like", "1");
        // An empty or null userid becomes "0", so the URL becomes ".../v5/post/list/0?" instead of
        // having an empty path segment.
        if (StringUtil.isEmptyOrNull(userid)) {
            userid = "0";
        }
        queryDynamic(params, NetConfig.HOST + "v5/post/list/" + userid + '?');
    }

    /**
     * Short videos (playlet=1) of the given user. The userid is concatenated into the path as
     * given, with no default.
     */
    public void queryUserLittleVideo(int pageNo, int pageNum, String userid) {
        if (this.userLittleVideoListStatus == null) {
            this.userLittleVideoListStatus = new UserLittleVideoListStatus();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(pageNo));
        params.add("num", String.valueOf(pageNum));
        params.add("playlet", "1");// 短视频
        queryDynamic(params, NetConfig.HOST + "v5/post/list/" + userid + '?');
    }

    /**
     * 我的所有小视频
     *
     * @param pageNo
     * @param pageNum
     */
    public void queryMyLittleVideo(int pageNo, int pageNum, String tagid) {
        // Uses the mylist endpoint, which has no id in the path, and posts results under
        // myDyanmicListStatus like the other "my" queries.
        if (this.myDyanmicListStatus == null) {
            this.myDyanmicListStatus = new MyDyanmicListStatus();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(pageNo));
        params.add("num", String.valueOf(pageNum));
        if (!StringUtil.isEmptyOrNull(tagid)) {
            params.add("cateid", tagid);
        }
        params.add("playlet", "1");// 短视频
        queryDynamic(params, NetConfig.HOST + "v5/post/mylist?");
    }

    /**
     * 我收藏，我喜欢的
     *
     * @param pageNo
     * @param pageNum
     */
    public void queryMyCollectAll(int pageNo, int pageNum, String tagid) {
        // Sends collect=1 and zan=1 together on the shared list endpoint with id 0. Results are
        // reported under myDyanmicListStatus, not a separate holder.
        if (this.myDyanmicListStatus == null) {
            this.myDyanmicListStatus = new MyDyanmicListStatus();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(pageNo));
        params.add("num", String.valueOf(pageNum));
        if (!StringUtil.isEmptyOrNull(tagid)) {
            params.add("cateid", tagid);
        }
        params.add("collect", "1");
        params.add("zan", "1");
        queryDynamic(params, NetConfig.HOST + "v5/post/list/" + '0' + '?');
    }

    /**
     * 按关键字搜索动态
     *
     * @param pageNo
     * @param pageNum
     * @param keyword
     */
    public void searchDynamic(int pageNo, int pageNum, String keyword, String tagid) {
        // The keyword is both stored on the search holder and sent as a parameter, so the posted
        // event carries the keyword the list belongs to.
        if (this.searchDynamicListData == null) {
            this.searchDynamicListData = new SearchDynamicListData();
        }
        this.searchDynamicListData.keyword = keyword;
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(pageNo));
        params.add("num", String.valueOf(pageNum));
        if (!StringUtil.isEmptyOrNull(tagid)) {
            params.add("cateid", tagid);
        }
        params.add("keyword", keyword);
        queryDynamic(params, NetConfig.HOST + "v5/post/list/" + '0' + '?');
    }


    /**
     * isvideo=0 on the mylist endpoint returns the current user's picture posts.
     */
    public void queryMyPic(int pageNo, int pageNum, String tagid) {
        if (this.myDyanmicListStatus == null) {
            this.myDyanmicListStatus = new MyDyanmicListStatus();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(pageNo));
        params.add("num", String.valueOf(pageNum));
        if (!StringUtil.isEmptyOrNull(tagid)) {
            params.add("cateid", tagid);
        }
        params.add("isvideo", "0");// 只看图片
        queryDynamic(params, NetConfig.HOST + "v5/post/mylist?");
    }

    /**
     * isvideo=1 on the mylist endpoint returns the current user's videos.
     */
    public void queryMyVideo(int pageNo, int pageNum, String tagid) {
        if (this.myDyanmicListStatus == null) {
            this.myDyanmicListStatus = new MyDyanmicListStatus();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(pageNo));
        params.add("num", String.valueOf(pageNum));
        if (!StringUtil.isEmptyOrNull(tagid)) {
            params.add("cateid", tagid);
        }
        params.add("isvideo", "1");// 只看视频
        queryDynamic(params, NetConfig.HOST + "v5/post/mylist?");
    }

    /**
     * 我的全部动态
     *
     * @param pageNo
     * @param pageNum
     */
    public void queryMyDynamic(int pageNo, int pageNum, String tagid) {
        // No type filter is sent, so mylist returns both pictures and videos.
        if (this.myDyanmicListStatus == null) {
            this.myDyanmicListStatus = new MyDyanmicListStatus();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(pageNo));
        params.add("num", String.valueOf(pageNum));
        if (!StringUtil.isEmptyOrNull(tagid)) {
            params.add("cateid", tagid);
        }
        queryDynamic(params, NetConfig.HOST + "v5/post/mylist?");
    }

    /**
     * Every list query funnels through here. Each outcome, whether success, API error, parse
     * failure or network exception, ends in exactly one setDyanmicList call, with null for
     * anything but a "200" reply.
     */
    private void queryDynamic(HttpUtilsImp.RequestParam params, String url) {
        HttpUtils.getInstance(mApp).get(url, params, new HttpListener() {
            @Override
            public void onException(CallMessage msg, Throwable exp) {
                setDyanmicList(null);
            }

            @Override
            public void onHttpSuccess(CallMessage msg, String result) {
                // Starting from null means every branch that does not reach the assignment below
                // posts a null list.
                ArrayList<DynamicItem> resultList = null;
                try {
                    Gson gson = new Gson();
                    DynamicListResponse data = gson.fromJson(result, DynamicListResponse.class);
                    // If Gson yields null, for example on an empty body, this call throws and the
                    // catch below handles it like malformed JSON.
                    if (data.getApi_code().equals("200")) {
                        mDynamicTotalNum = data.total_num;
                        resultList = data.data;
                    } else {
                        mDynamicTotalNum = null;
                    }
                } catch (Exception e) {
                    mDynamicTotalNum = null;
                    // The raw reply is passed to the JSON error logger together with the call
                    // message.
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(msg, result);
                }
                setDyanmicList(resultList);
            }
        });

    }

    /**
     * Shuffles the list in place and returns the same instance. It needs at least one element,
     * because list.get(0) on an empty list throws IndexOutOfBoundsException.
     */
    private ArrayList<DynamicItem> randomList(ArrayList<DynamicItem> list) {
        DynamicItem first = list.get(0);
        int size = list.size();
        int start = 0;
        // 正在直播的首项保持在第一位
        if (first.isLiving()) {
            start = 1;
        }
        Random r = new Random();
        // Each position from start on is swapped with a random index in [start, size). For
        // example, with size 5 and a living first item, start is 1 and ranp falls in 1..4, so
        // index 0 never moves.
        for (int i = start; i < size; i++) {
            int ranp = r.nextInt(size - start) + start;
            Collections.swap(list, i, ranp);
        }
        return list;
    }


    /**
     * Posts the same ArrayList reference to every holder created so far; they are never reset to
     * null, so each one created earlier receives this result. Subscribers therefore share one list
     * object, and the holder objects are reused and overwritten by the next result.
     */
    public void setDyanmicList(ArrayList<DynamicItem> list) {
        if (this.allDyanmicListStatus != null) {
            this.allDyanmicListStatus.list = list;
            EventBus.getDefault().post(this.allDyanmicListStatus);
        }

        if (this.userDyanmicListStatus != null) {
            this.userDyanmicListStatus.list = list;
            // Only the user holder receives the total count, and it may be null after a failed
            // reply.
            this.userDyanmicListStatus.dynamic_totalnum = mDynamicTotalNum;
            EventBus.getDefault().post(this.userDyanmicListStatus);
        }

        if (this.myDyanmicListStatus != null) {
            this.myDyanmicListStatus.list = list;
            EventBus.getDefault().post(this.myDyanmicListStatus);
        }

        if (this.followDyanmicListStatus != null) {
            this.followDyanmicListStatus.list = list;
            EventBus.getDefault().post(this.followDyanmicListStatus);
        }

        if (this.largeVideoListStatus != null) {
            this.largeVideoListStatus.list = list;
            EventBus.getDefault().post(this.largeVideoListStatus);
        }

        if (this.littleVideoListStatus != null) {
            this.littleVideoListStatus.list = list;
            EventBus.getDefault().post(this.littleVideoListStatus);
        }

        if (this.userLittleVideoListStatus != null) {
            this.userLittleVideoListStatus.list = list;
            EventBus.getDefault().post(this.userLittleVideoListStatus);
        }

        if (this.favVideoListStatus != null) {
            this.favVideoListStatus.list = list;
            EventBus.getDefault().post(this.favVideoListStatus);
        }

        if (this.searchDynamicListData != null) {
            this.searchDynamicListData.list = list;
            EventBus.getDefault().post(this.searchDynamicListData);
        }
    }

    /**
     * Overload without the need_yinxiang flag.
     */
    public void queryDynamicDetail(final BaseActivity activity, String dynamicid) {
        queryDynamicDetail(activity, dynamicid, false);
    }

    /**
     * The reply is parsed directly as a DynamicItem carrying api_code, and the holder is posted
     * with that item or with null. The dynamicid is stored before the request, so a second call
     * before the reply changes the id the first result is posted under.
     */
    public void queryDynamicDetail(final BaseActivity activity, String dynamicid, boolean yinxiang) {
        mActivity = activity;
        if (dynamicDetailData == null) {
            dynamicDetailData = new DynamicDetailData();
        }
        dynamicDetailData.dynamicid = dynamicid;
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        if (yinxiang) {
            params.add("need_yinxiang", "1");
        }
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/post/detail/" + dynamicid + '?', params, new HttpListener() {
            @Override
            public void onException(CallMessage msg, Throwable exp) {
                setDynamicDetail(null);
                // Uses the field, not the parameter, so the error appears on whichever activity
                // was stored most recently.
                mActivity.showNetException();
            }

            @Override
            public void onHttpSuccess(CallMessage msg, String result) {
                try {
                    Gson gson = new Gson();
                    DynamicItem response = gson.fromJson(result, DynamicItem.class);
                    if (response.getApi_code().equals("200")) {
                        setDynamicDetail(response);
                    } else {
                        setDynamicDetail(null);
                        mActivity.showApiError(response.getApi_msg());
                    }
                } catch (Exception e) {
                    setDynamicDetail(null);
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(msg, result);
                }
            }
        });

    }

    /**
     * The holder is created in queryDynamicDetail before any request, so the null check only
     * matters if this is reached without a prior detail query.
     */
    private void setDynamicDetail(DynamicItem dynamicItem) {
        if (this.dynamicDetailData != null) {
            this.dynamicDetailData.dynamic = dynamicItem;
            EventBus.getDefault().post(dynamicDetailData);
        }
    }

    /**
     * islike becomes true only for api_code "200" with data exactly "1"; every other outcome posts
     * false. One holder is reused across calls, so overlapping checks for different ids share its
     * dynamicid and hashCode fields.
     */
    public void checkIsLike(String dynamicid) {
        if (checkLikeData == null) {
            checkLikeData = new CheckLikeData();
        }
        checkLikeData.hashCode = mHashCode;
        checkLikeData.dynamicid = dynamicid;
        // No parameters are sent; the id is in the path.
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/post/isstar/" + dynamicid + '?', null, new HttpListener() {
            @Override
            public void onException(CallMessage msg, Throwable exp) {
                checkLikeData.islike = false;
                EventBus.getDefault().post(checkLikeData);
            }

            @Override
            public void onHttpSuccess(CallMessage msg, String result) {
                try {
                    Gson gson = new Gson();
                    StringResponse response = gson.fromJson(result, StringResponse.class);
                    if (response.getApi_code().equals("200")) {
                        if ("1".equals(response.data)) {
                            checkLikeData.islike = true;
                        } else {
                            checkLikeData.islike = false;
                        }
                    } else {
                        checkLikeData.islike = false;
                    }
                } catch (Exception e) {
                    checkLikeData.islike = false;
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(msg, result);
                }
                EventBus.getDefault().post(checkLikeData);
            }
        });
    }

    /**
     * Posts likenum as given by the server, plus at most the first three users. For example, 5
     * likers with number "5" post 3 users and "5". An empty liker list, an API error or a parse
     * failure posts no users and "0".
     */
    public void getLikers(int pageNo, int pageNum, String dynamicid) {
        if (likersData == null) {
            likersData = new LikersData();
        }
        likersData.dynamicid = dynamicid;
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(pageNo));
        params.add("num", String.valueOf(pageNum));
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/post/likelist/" + dynamicid + '?', params, new HttpListener() {
            @Override
            public void onException(CallMessage msg, Throwable exp) {
                likersData.likers = null;
                likersData.likenum = "0";
                EventBus.getDefault().post(likersData);
            }

            @Override
            public void onHttpSuccess(CallMessage msg, String result) {
                try {
                    Gson gson = new Gson();
                    LikeListResponse response = gson.fromJson(result, LikeListResponse.class);
                    if (response.getApi_code().equals("200")) {
                        likersData.likenum = response.number;
                        ArrayList<LikeItem> likers = response.likepeople;
                        if (!ListUtil.isEmptyOrNull(likers)) {
                            ArrayList<User> resultlist = new ArrayList<>();
                            int max = likers.size();
                            // Caps the list at three entries: a size of 7 gives 3 and a size of 2
                            // stays 2.
                            max = max >= 3 ? 3 : max;
                            for (int i = 0; i < max; i++) {
                                resultlist.add(likers.get(i).user);
                            }
                            likersData.likers = resultlist;
                        } else {
                            // An empty liker list overrides whatever number the server sent with
                            // "0", so the count and the list stay consistent.
                            likersData.likers = null;
                            likersData.likenum = "0";
                        }
                    } else {
                        likersData.likers = null;
                        likersData.likenum = "0";
                    }
                } catch (Exception e) {
                    likersData.likers = null;
                    likersData.likenum = "0";
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(msg, result);
                }
                EventBus.getDefault().post(likersData);
            }
        });


    }

    /**
     * Shortcut with fixsize 0.
     */
    public static boolean canLoadMore(ArrayList<DynamicItem> list, int pagenum) {
        return canLoadMore(list, pagenum, 0);
    }

    /**
     * Reports more pages only when the count is an exact multiple of the page size. With pagenum
     * 20, 40 items gives true and 35 gives false because the last page came back short. pagenum
     * must be non-zero, since % by zero throws ArithmeticException.
     */
    public static boolean canLoadMore(ArrayList<DynamicItem> list, int pagenum, int fixsize) {
        if (ListUtil.isEmptyOrNull(list)) {
            return false;
        }
        int datasize = list.size() + fixsize;
        // Reached only when fixsize cancels a non-empty list, for example 2 items with fixsize -2.
        if (datasize == 0) {
            return false;
        }
        int pageno = datasize % pagenum;
        if (pageno == 0) {
            return true;
        }
        return false;
    }


    public static int getNextPageNo(ArrayList<DynamicItem> list, int pagenum) {
        return getNextPageNo(list, pagenum, 0);
    }

    /**
     * Integer division of the adjusted count by the page size. An empty list gives 0, 20 items
     * with pagenum 20 give 1, and 35 give 1. This fits page numbers counted from 0, and pagenum 0
     * throws ArithmeticException.
     */
    public static int getNextPageNo(ArrayList<DynamicItem> list, int pagenum, int fixsize) {
        if (ListUtil.isEmptyOrNull(list)) {
            return 0;
        }

        return (list.size() + fixsize) / pagenum;
    }


    public static boolean canLoadMoreLike(ArrayList<LikeItem> list, int pagenum) {
        return canLoadMoreLike(list, pagenum, 0);
    }

    /**
     * Same exact-multiple rule as canLoadMore, applied to liker lists.
     */
    public static boolean canLoadMoreLike(ArrayList<LikeItem> list, int pagenum, int fixsize) {
        if (ListUtil.isEmptyOrNull(list)) {
            return false;
        }
        int datasize = list.size() + fixsize;
        if (datasize == 0) {
            return false;
        }
        int pageno = datasize % pagenum;
        if (pageno == 0) {
            return true;
        }
        return false;
    }


    public static int getNextPageNoLike(ArrayList<LikeItem> list, int pagenum) {
        return getNextPageNoLike(list, pagenum, 0);
    }

    /**
     * Same integer-division rule as getNextPageNo, applied to liker lists.
     */
    public static int getNextPageNoLike(ArrayList<LikeItem> list, int pagenum, int fixsize) {
        if (ListUtil.isEmptyOrNull(list)) {
            return 0;
        }

        return (list.size() + fixsize) / pagenum;
    }

    /**
     * The checks run in order: live first, then video, then picture. An item matching none of them
     * does nothing. The live branch passes only the room number and viewer source, while the video
     * branch opens the same screen in video mode with the post id, vod_id as the path and the
     * cover sent twice.
     */
    public static void onDynamicItemClick(Activity activity, DynamicItem mItem) {
        if (mItem.isLiving()) {// 直播
            Intent mIntent = new Intent();
            mIntent.putExtra("ROOMNUMBER", mItem.user.haoma);
            mIntent.putExtra("VIEWERSOURCE", mItem.viewer_source);
            WatchLiveActivity.startFrom(activity, mIntent);
        } else if (mItem.isVideo()) {// 视频
            Intent mIntent = new Intent();
            mIntent.putExtra("ROOMNUMBER", mItem.user.haoma);
            mIntent.putExtra("MODE2", WatchLiveActivity.MODE2_VIDEO);
            mIntent.putExtra("DYNAMICID", mItem.id);
            mIntent.putExtra("VIDEOPATH", mItem.vod_id);
            mIntent.putExtra("VIDEOCOVER", mItem.getVideoCover());
            mIntent.putExtra("THISCOVER", mItem.getVideoCover());
            WatchLiveActivity.startFrom(activity, mIntent);
        } else if (mItem.isPic()) {// 图片
            toDynamicDetail(activity, mItem);
        }
    }

    /**
     * Same routing for LiveItem, but the live test is isVideoLiving. Because mItem is typed as
     * LiveItem, the picture branch resolves to the LiveItem overload of toDynamicDetail, which
     * sends no ISSELFDYNAMIC extra.
     */
    public static void onDynamicItemClick(Activity activity, LiveItem mItem) {
        if (mItem.isVideoLiving()) {// 直播
            Intent mIntent = new Intent();
            mIntent.putExtra("ROOMNUMBER", mItem.user.haoma);
            mIntent.putExtra("VIEWERSOURCE", mItem.viewer_source);
            WatchLiveActivity.startFrom(activity, mIntent);
        } else if (mItem.isVideo()) {// 视频
            Intent mIntent = new Intent();
            mIntent.putExtra("ROOMNUMBER", mItem.user.haoma);
            mIntent.putExtra("MODE2", WatchLiveActivity.MODE2_VIDEO);
            mIntent.putExtra("DYNAMICID", mItem.id);
            mIntent.putExtra("VIDEOPATH", mItem.vod_id);
            mIntent.putExtra("VIDEOCOVER", mItem.getVideoCover());
            mIntent.putExtra("THISCOVER", mItem.getVideoCover());
            WatchLiveActivity.startFrom(activity, mIntent);
        } else if (mItem.isPic()) {// 图片
            toDynamicDetail(activity, mItem);
        }
    }

    private static void toDynamicDetail(Activity activity, DynamicItem mItem) {
        Intent mIntent = new Intent();
        mIntent.putExtra("DYNAMICID", mItem.id);
        try {
            // Any exception here, for example a null user or id, is swallowed and the
            // ISSELFDYNAMIC extra is simply left out; it is true only when the post's user id
            // equals the cached user's id.
            mIntent.putExtra("ISSELFDYNAMIC", mItem.user.id.equals(UserCache.getInstance().getCache().userid));
        } catch (Exception e) {
        }

        // The detail screen is reached through the router under this key, not through a direct
        // class reference.
        RouterManager.getActivityRouter("DYNAMICDETAILACTIVITY").startActivity(activity, mIntent);
    }

    private static void toDynamicDetail(Activity activity, LiveItem mItem) {
        Intent mIntent = new Intent();
        mIntent.putExtra("DYNAMICID", mItem.id);

        RouterManager.getActivityRouter("DYNAMICDETAILACTIVITY").startActivity(activity, mIntent);
    }

    /**
     * The HttpUtils instance comes from the activity's application rather than mApp. On "200" only
     * a DeleteDynamicData event carrying the id is posted, and subscribers are left to drop the
     * post from their lists.
     */
    public void deleteDynamic(BaseActivity activity, final String dynamicid) {
        mActivity = activity;
        HttpUtils.getInstance(activity.getApplication()).get(NetConfig.HOST + "v5/post/delete/" + dynamicid + '?', null, new HttpListener() {
            @Override
            public void onException(CallMessage msg, Throwable exp) {
                mActivity.showNetException();
            }

            @Override
            public void onHttpSuccess(CallMessage msg, String result) {
                try {
                    Gson gson = new Gson();
                    ResponseResult response = gson.fromJson(result, ResponseResult.class);
                    if (response.getApi_code().equals("200")) {
                        DeleteDynamicData deleteDynamicData = new DeleteDynamicData();
                        deleteDynamicData.id = dynamicid;
                        EventBus.getDefault().post(deleteDynamicData);
                    } else {
                        mActivity.showApiError(response.getApi_msg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(msg, result);
                }
            }
        });
    }

    /**
     * On success, posts a NotifyDynamicData with like_num 1, comment_num 0 and islike "1" for the
     * id; unLikeDynamic posts -1 and "0". The like count is not re-fetched.
     */
    public void likeDynamic(BaseActivity activity, final String dynamicid) {
        mActivity = activity;
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/post/star/" + dynamicid + '?', null, new HttpListener() {
            @Override
            public void onException(CallMessage msg, Throwable exp) {
                mActivity.showNetException();
            }

            @Override
            public void onHttpSuccess(CallMessage msg, String result) {
                try {
                    Gson gson = new Gson();
                    ResponseResult response = gson.fromJson(result, ResponseResult.class);
                    if (response.getApi_code().equals("200")) {
                        NotifyDynamicData notifyDynamicData = new NotifyDynamicData();
                        notifyDynamicData.like_num = 1;
                        notifyDynamicData.comment_num = 0;
                        notifyDynamicData.islike = "1";
                        notifyDynamicData.dynamicId = dynamicid;
                        EventBus.getDefault().post(notifyDynamicData);
                    } else {
                        mActivity.showApiError(response.getApi_msg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(msg, result);
                }
            }
        });
    }

    /**
     * Mirror of likeDynamic that posts like_num -1 and islike "0" on success.
     */
    public void unLikeDynamic(BaseActivity activity, final String dynamicid) {
        mActivity = activity;
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/post/unstar/" + dynamicid + '?', null, new HttpListener() {
            @Override
            public void onException(CallMessage msg, Throwable exp) {
                mActivity.showNetException();
            }

            @Override
            public void onHttpSuccess(CallMessage msg, String result) {
                try {
                    Gson gson = new Gson();
                    ResponseResult response = gson.fromJson(result, ResponseResult.class);
                    if (response.getApi_code().equals("200")) {
                        NotifyDynamicData notifyDynamicData = new NotifyDynamicData();
                        notifyDynamicData.like_num = -1;
                        notifyDynamicData.comment_num = 0;
                        notifyDynamicData.islike = "0";
                        notifyDynamicData.dynamicId = dynamicid;
                        EventBus.getDefault().post(notifyDynamicData);
                    } else {
                        mActivity.showApiError(response.getApi_msg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(msg, result);
                }
            }
        });
    }

    /**
     * The post id is sent as the photoid parameter, not in the path. On success only iscollect "1"
     * and comment_num 0 are set on the event, and like_num is not assigned here.
     */
    public void collectDynamic(BaseActivity activity, final String dynamicid) {
        mActivity = activity;
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("photoid", dynamicid);
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/post/collect?", params, new HttpListener() {
            @Override
            public void onException(CallMessage msg, Throwable exp) {
                mActivity.showNetException();
            }

            @Override
            public void onHttpSuccess(CallMessage msg, String result) {
                try {
                    Gson gson = new Gson();
                    ResponseResult response = gson.fromJson(result, ResponseResult.class);
                    if (response.getApi_code().equals("200")) {
                        NotifyDynamicData notifyDynamicData = new NotifyDynamicData();
                        notifyDynamicData.comment_num = 0;
                        notifyDynamicData.iscollect = "1";
                        notifyDynamicData.dynamicId = dynamicid;
                        EventBus.getDefault().post(notifyDynamicData);
                    } else {
                        mActivity.showApiError(response.getApi_msg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(msg, result);
                }
            }
        });


    }

    /**
     * Mirror of collectDynamic that posts iscollect "0" on success.
     */
    public void unCollectDynamic(BaseActivity activity, final String dynamicid) {
        mActivity = activity;
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("photoid", dynamicid);
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/post/uncollect?", params, new HttpListener() {
            @Override
            public void onException(CallMessage msg, Throwable exp) {
                mActivity.showNetException();
            }

            @Override
            public void onHttpSuccess(CallMessage msg, String result) {
                try {
                    Gson gson = new Gson();
                    ResponseResult response = gson.fromJson(result, ResponseResult.class);
                    if (response.getApi_code().equals("200")) {
                        NotifyDynamicData notifyDynamicData = new NotifyDynamicData();
                        notifyDynamicData.comment_num = 0;
                        notifyDynamicData.iscollect = "0";
                        notifyDynamicData.dynamicId = dynamicid;
                        EventBus.getDefault().post(notifyDynamicData);
                    } else {
                        mActivity.showApiError(response.getApi_msg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(msg, result);
                }
            }
        });


    }

    public void reportDynamic(BaseActivity activity, String dynamicid) {
        reportDynamic(activity, dynamicid, null);
    }

    /**
     * reason is added only when non-empty. Any reply that parses is shown through showApiSuccess
     * with its message, whatever its api_code, so server-side refusals also appear as success
     * feedback.
     */
    public void reportDynamic(BaseActivity activity, String dynamicid, String reason) {
        mActivity = activity;
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();

        if (!StringUtil.isEmptyOrNull(reason)) {
            params.add("reason", reason);
        }
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/report/post/" + dynamicid + '?', params, new HttpListener() {
            @Override
            public void onException(CallMessage msg, Throwable exp) {
                mActivity.showNetException();
            }

            @Override
            public void onHttpSuccess(CallMessage msg, String result) {
                try {
                    Gson gson = new Gson();
                    ResponseResult response = gson.fromJson(result, ResponseResult.class);
                    mActivity.showApiSuccess(response.getApi_msg());
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(msg, result);
                }
            }
        });


    }


    public void unlockDynamic(final BaseActivity activity, final String dynamicid, String cost) {

        // The balance check runs before any request and before mActivity is set. cost must be a
        // decimal integer string, otherwise Integer.valueOf throws NumberFormatException to the
        // caller. With a balance of 9 and a cost of 10, the failure tip appears; a balance of 10
        // passes.
        if (Integer.valueOf(UserCache.getInstance().balance) < Integer.valueOf(cost)) {
            showBuyVideoTip(activity, false);
            return;
        }

        mActivity = activity;
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("photoid", dynamicid);
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/buy/photo?", params, new HttpListener() {
            @Override
            public void onException(CallMessage msg, Throwable exp) {
                mActivity.showNetException();
            }

            @Override
            public void onHttpSuccess(CallMessage msg, String result) {
                try {
                    Gson gson = new Gson();
                    ResponseResult response = gson.fromJson(result, ResponseResult.class);
                    // On "200" the isbuy "1" event is posted first, then the success tip is shown.
                    if (response.getApi_code().equals("200")) {
                        NotifyDynamicData notifyDynamicData = new NotifyDynamicData();
                        notifyDynamicData.like_num = 0;
                        notifyDynamicData.comment_num = 0;
                        notifyDynamicData.isbuy = "1";
                        notifyDynamicData.dynamicId = dynamicid;
                        EventBus.getDefault().post(notifyDynamicData);

                    } else {
                        // Returning here skips the success tip; an API error is reported only
                        // through mActivity.
                        mActivity.showApiError(response.getApi_msg());
                        return;
                    }
                    // Only a 200 gets here, to the success tip, which is shown on the activity's UI
                    // thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Uses the activity parameter captured by this call, not mActivity.
                            showBuyVideoTip(activity, true);
                        }
                    });
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(msg, result);
                }
            }
        });


    }

    /**
     * The tip is built once with the first activity passed in, so later calls reuse it even when
     * given another activity. The listener is replaced on every call, and confirming opens the
     * balance route only for a failure tip.
     */
    private void showBuyVideoTip(Activity activity, boolean isOk) {
        if (buyVideoTip == null) {
            buyVideoTip = new BuyVideoResultTip(activity);
        }
        buyVideoTip.setListener(new BuyVideoResultTip.Listener() {
            @Override
            public void onConfirm() {
                if (!isOk) {
                    RouterManager.getActivityRouter("BALANCEACTIVITY").startActivity(activity, null);
                }
            }
        });
        buyVideoTip.setResultOk(isOk);
        buyVideoTip.show();
    }


    /**
     * The holder is posted on every outcome. The two payment-type fields are updated only on
     * "200", so after a failure they keep their earlier values while list becomes null.
     */
    public void queryVideoTopPayList(final BaseActivity activity) {
        mActivity = activity;
        if (this.videoTopPayListStatus == null) {
            this.videoTopPayListStatus = new VideoTopPayListStatus();
        }

        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/post_top_list?", null, new HttpListener() {
            @Override
            public void onException(CallMessage msg, Throwable exp) {
                mActivity.showNetException();
                // Shows the network error first, then posts the holder with a null list so
                // subscribers can leave their loading state.
                videoTopPayListStatus.list = null;
                EventBus.getDefault().post(videoTopPayListStatus);
            }

            @Override
            public void onHttpSuccess(CallMessage msg, String result) {
                try {
                    Gson gson = new Gson();
                    VideoTopPayListResponse response = gson.fromJson(result, VideoTopPayListResponse.class);
                    if ("200".equals(response.getApi_code())) {
                        videoTopPayListStatus.list = response.data;
                        videoTopPayListStatus.androidalitype = response.androidalitype;
                        videoTopPayListStatus.androidwxtype = response.androidwxtype;
                    } else {
                        videoTopPayListStatus.list = null;
                    }
                } catch (Exception e) {
                    videoTopPayListStatus.list = null;
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(msg, result);
                }
                EventBus.getDefault().post(videoTopPayListStatus);
            }
        });


    }

    /**
     * This method never sets mActivity; the error paths use the activity stored by an earlier call
     * on this helper, and show nothing if none is stored yet. The placeholder created here is
     * replaced by the parsed response on success.
     */
    public void queryDyNewestTime() {
        if (newestTimeResponse == null) {
            newestTimeResponse = new NewestTimeResponse();
        }
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/post/newestTime?", null, new HttpListener() {
            @Override
            public void onException(CallMessage msg, Throwable exp) {
                if (mActivity != null) {
                    mActivity.showNetException();
                }
            }

            @Override
            public void onHttpSuccess(CallMessage msg, String result) {
                try {
                    Gson gson = new Gson();
                    // If the body parses to null, the field becomes null and getApi_code throws
                    // into the catch below. The next call then creates a new placeholder because
                    // of the null check.
                    newestTimeResponse = gson.fromJson(result, NewestTimeResponse.class);
                    if ("200".equals(newestTimeResponse.getApi_code())) {
                        // checkTime runs inside this try, so its parsing exceptions are caught
                        // here and reported as a JSON error.
                        checkTime(newestTimeResponse);
                    } else if (mActivity != null) {
                        mActivity.showToastShort(newestTimeResponse.getApi_msg());
                    }
                } catch (Exception e) {
                    if (mActivity != null) {
                        mActivity.showJsonError();
                    }
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(msg, result);
                }
            }
        });
    }

    /**
     * Parses the server's notice and guide times with Long.valueOf and flags each as new only when
     * it is strictly greater than the stored last-seen value. For example, a server value of 1700
     * against a stored 1600 gives true, and an equal value gives false. A non-numeric time throws
     * NumberFormatException, and null data throws NullPointerException.
     */
    public void checkTime(NewestTimeResponse newestTimeResponse) {
        YxtNewDynamicEvent yxtNewDynamicEvent = new YxtNewDynamicEvent();
        if (Long.valueOf(newestTimeResponse.data.notice_time) > YxtSaveCache.getNoticeLastTime(mApp)) {
            yxtNewDynamicEvent.noticeHasNew = true;
        } else {
            yxtNewDynamicEvent.noticeHasNew = false;
        }

        if (Long.valueOf(newestTimeResponse.data.guide_time) > YxtSaveCache.getGuideLastTime(mApp)) {
            yxtNewDynamicEvent.guideHasNew = true;
        } else {
            yxtNewDynamicEvent.guideHasNew = false;
        }
        LogUtils.d("cj...newestTime..." + yxtNewDynamicEvent.noticeHasNew + "..." + yxtNewDynamicEvent.guideHasNew);
        // The event is posted on every call that gets this far, carrying both flags, whether or
        // not either one is true.
        EventBus.getDefault().post(yxtNewDynamicEvent);
    }


}
