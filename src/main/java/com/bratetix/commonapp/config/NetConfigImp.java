/*
 * Holds the process-wide server addresses, API endpoint paths and status codes, plus helpers that
 * turn relative resource names into full URLs. The static block first fills every host field with
 * a debug or release default, chosen by NetConfig.DEBUG. It then calls notifyHost, which in
 * release mode overrides most hosts with non-empty values from HostCache. The URL helpers read
 * IMAGE and HOST each time they are called, so a later notifyHost call changes the URLs they build
 * from then on. The endpoint constants are host-less relative paths, and the order-page builders
 * likewise return a template path with a query string and no host.
 */
package com.bratetix.commonapp.config;

import android.content.Context;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.host.HostCache;

import java.util.ArrayList;

import lib.okhttp.simple.RequestParam;
import lib.util.DateUtil;
import lib.util.StringUtil;

/**
 * All state lives in static fields, so every caller in the process shares one set of hosts and one
 * avatar tag timer.
 */
public class NetConfigImp {
    public static final boolean IS_TEST_MODE = false;// 是否是调试状态

    public static  boolean IS_CONFIG_OK = false;

    public static final String VIDEOTOP_HELP_URL="";  //超级置顶规则页
    public static final String LQADV_HELP_URL="";  //多人游戏规则页
    public static final String ACCOUNT_PROTECT_HELP_URL="";  //账号保护规则页
    public static final String SHARE_REDPACK_URL="";  //分享领红包页
    /**
     * Category ids are kept as strings, so compare them with equals against string ids, not as
     * numbers.
     */
    public static final String AUDIO_ROOM_CATE_ID="2093";  //欢乐聊
    public static final String SINGLE_LIVE_CATE_ID="1099";  //萌新专属栏目
    public static final String report_weburl = "";

    /**
     * The success and error codes are strings, so compare them with equals; the device-conflict
     * code below is an int and must be compared numerically.
     */
    public static final String CODE_SUCCESS = "200";  // 返回值成功状态吗
    public static final String CODE_ERROR = "500";  // 返回值失败状态吗
    /**
     * Kept as an int, unlike CODE_SUCCESS and CODE_ERROR, so code reading this status has to
     * handle both string and int forms.
     */
    public static final int CODE_ANOTHER_DEVICE_LOGIN = 505;  // 在其他设备登录

    //服务器地址 =======================================================================================

    public static String HOST;   //通用接口
    /**
     * These host fields are non-final and are written by both the static block and notifyHost;
     * readers always see whichever value was assigned last.
     */
    public static String LIST_HOST;
    public static String IMAGE;
    /**
     * The room socket fields below share one default address until notifyHost gives them separate
     * cache values.
     */
    public static String ROOM_SERVER;   //直播间服务器地址
    public static String ROOM_1V1_SERVER;   //1v1服务器地址
    public static String ROOM_SECRET_SERVER;   //私密房地址
    public static String ROOM_AUDIO_SERVER;   //语音直播间地址
    public static String ROOM_OWT_SERVER;
    public static String CHAT_SERVER;   //IM服务器地址
    public static String SHARE_HOST;  //分享地址
    public static String VERSONCHECKHOST;  //检测版本更新地址
    /**
     * Start of the current ten-minute avatar tag window in milliseconds; zero means no window has
     * started yet, so the next empty-tag avatar request opens a new one.
     */
    private static long avatarFixTime;  //头像地址缓存标记时间
    /**
     * These IM paths end with '?' so a query string can be appended straight after them.
     */
    public static final String JusiIM_history = "JusiIM/history?";
    public static final String JusiIM_delHistory = "JusiIM/delHistory?";
    public static final String JusiIM_userList = "JusiIM/userList?";

    // 默认配置，网络没有获取到配置之前，便用用默认
    static {
        // HOST and VERSONCHECKHOST get the same value in both modes, while the other hosts pick
        // their debug or release default through NetConfig.DEBUG.
        HOST = "http://api.alpha.example/";
        LIST_HOST = "http://api.alpha.example/";
        IMAGE = NetConfig.DEBUG ? "http://api.alpha.example" : "https://live.beta.example";
        ROOM_SERVER = NetConfig.DEBUG ? "ws://test.alpha.example:19357" : "ws://live.beta.example:19357";
        ROOM_1V1_SERVER = NetConfig.DEBUG ? "ws://test.alpha.example:19357" : "ws://live.beta.example:19357";
        ROOM_SECRET_SERVER = NetConfig.DEBUG ? "ws://test.alpha.example:19357" : "ws://live.beta.example:19357";
        ROOM_AUDIO_SERVER = NetConfig.DEBUG ? "ws://test.alpha.example:19357" : "ws://live.beta.example:19357";
        ROOM_OWT_SERVER = NetConfig.DEBUG ? "ws://test.alpha.example:19357" : "ws://live.beta.example:19357";
        // CHAT_SERVER holds a bare host name with no scheme, unlike the other address fields.
        CHAT_SERVER = NetConfig.DEBUG ? "im.gamma.example" : "live.beta.example";
        SHARE_HOST = NetConfig.DEBUG ? "http://api.alpha.example/" : "https://live.beta.example";
        VERSONCHECKHOST = "http://api.alpha.example/";
        // Runs after the defaults so that cached values can replace them; if the release branch
        // finds no cache, the defaults set just above stay in effect.
        notifyHost();
        // Explicitly restarts the avatar tag window, so the first empty-tag getAvatar call sets a
        // fresh timestamp.
        avatarFixTime = 0L;
    }

    /**
     * Call this again after HostCache has new contents so the static hosts pick them up; it never
     * changes HOST, which keeps the value from the static block.
     */
    public static void notifyHost() {
        // In debug mode the cache is ignored and fixed values are written; ROOM_1V1_SERVER,
        // ROOM_SECRET_SERVER and ROOM_OWT_SERVER are not touched here, so they keep their
        // static-block defaults.
        if (NetConfig.DEBUG) {
            HOST = "http://api.alpha.example/";   //通用接口
            LIST_HOST = "http://api.alpha.example/";
            IMAGE = "http://api.alpha.example";  //图片服务器地址
            ROOM_SERVER = "ws://test.alpha.example:19357";
            ROOM_AUDIO_SERVER = "ws://test.alpha.example:19357";   //语音直播间地址
            CHAT_SERVER = "im.gamma.example";   //IM服务器地址
            SHARE_HOST = "http://api.alpha.example/";
            VERSONCHECKHOST = "http://api.alpha.example/";
        } else {
            // The cache is loaded from the application context; when it is null the method returns
            // early and every host keeps its current value, with no partial update.
            HostCache hostCache = HostCache.getCache(App.getApp());
            if (hostCache == null) {
                return;
            }
            // Each release field follows the same rule: a non-null, non-empty cache value wins,
            // otherwise a fixed release default is written, so an empty cache entry also
            // overwrites any earlier value.
            if (!StringUtil.isEmptyOrNull(hostCache.img_host)) {
                IMAGE = hostCache.img_host;
            } else {
                IMAGE = "https://live.beta.example";  //图片服务器地址
            }
            if (!StringUtil.isEmptyOrNull(hostCache.websocket_host)) {
                // ROOM_SERVER must be resolved before the four fields below because they fall back
                // to it; for example, with websocket_host set and websocket_1v1 empty,
                // ROOM_1V1_SERVER ends up equal to websocket_host.
                ROOM_SERVER = hostCache.websocket_host;
            } else {
                ROOM_SERVER = "ws://live.beta.example:19357";  //正式服
            }
            if (!StringUtil.isEmptyOrNull(hostCache.websocket_1v1)) {
                ROOM_1V1_SERVER = hostCache.websocket_1v1;
            } else {
                ROOM_1V1_SERVER = ROOM_SERVER;
            }
            if (!StringUtil.isEmptyOrNull(hostCache.websocket_yuyin)) {
                ROOM_AUDIO_SERVER = hostCache.websocket_yuyin;
            } else {
                ROOM_AUDIO_SERVER = ROOM_SERVER;
            }
            if (!StringUtil.isEmptyOrNull(hostCache.rtc_url)) {
                ROOM_OWT_SERVER = hostCache.rtc_url;
            } else {
                // The OWT room address falls back to the main room socket address, not to a
                // dedicated default.
                ROOM_OWT_SERVER = ROOM_SERVER;
            }
            if (!StringUtil.isEmptyOrNull(hostCache.websocket_secret)) {
                ROOM_SECRET_SERVER = hostCache.websocket_secret;
            } else {
                ROOM_SECRET_SERVER = ROOM_SERVER;
            }
            if (!StringUtil.isEmptyOrNull(hostCache.im_host)) {
                CHAT_SERVER = hostCache.im_host;
            } else {
                // The IM fallback is a bare host name with no scheme or port, matching the static
                // default.
                CHAT_SERVER = "live.beta.example";   //IM服务器地址
            }
            if (!StringUtil.isEmptyOrNull(hostCache.list_host)) {
                // Only the list host gets a trailing slash added, and only when it comes from the
                // cache; its default already ends with one.
                LIST_HOST = hostCache.list_host + "/";   //列表接口
            } else {
                LIST_HOST = "http://api.alpha.example/";
            }
            if (!StringUtil.isEmptyOrNull(hostCache.room_share_address)) {
                SHARE_HOST = hostCache.room_share_address;
            } else {
                SHARE_HOST = "https://live.beta.example";
            }
            if (!StringUtil.isEmptyOrNull(hostCache.api_host)) {
                // The version-check host is filled from the cache's api_host field, and its
                // fallback matches the static default.
                VERSONCHECKHOST = hostCache.api_host;
            } else {
                VERSONCHECKHOST = "http://api.alpha.example/";
            }
        }
    }


    /**
     * The query is built on HOST by plain concatenation with no encoding, so a null id appears as
     * the text "null".
     */
    public static String getReportWebUrl(String optuserid, String userid) {

        return HOST + "?optuserid=" + optuserid + "&userid=" + userid;

    }

    /**
     * Any string that contains a scheme anywhere is returned unchanged; a null path becomes empty
     * and yields IMAGE plus "/".
     */
    public static String getImageUrl(String path) {
        if (path == null) {
            path = "";
        }
        if (!path.contains("http://") && !path.contains("https://")) {
            // Doubled slashes are collapsed only inside the path, not at the join with IMAGE; for
            // example, "a//b.png" becomes IMAGE + "/a/b.png".
            return IMAGE + "/" + path.replaceAll("//", "/");
        }
        return path;
    }

    //缩略图地址，在文件名前加 thumb宽x高_
    public static String getImageUrl(String pic, int width, int height) {
        if (pic == null) {
            pic = "";
        }
        int index = pic.lastIndexOf("/");
        if (index >= 0) {
            String thumb = "thumb" + width + "x" + height + "_";
            // Moving past the slash keeps it in the directory part, so the thumb prefix lands at
            // the start of the file name.
            index++;
            return IMAGE + pic.substring(0, index) + thumb + pic.substring(index);
        }
        // With no slash there is no file name boundary, so the name is appended to IMAGE unchanged
        // and without any thumb prefix.
        return IMAGE + pic;
    }

    /**
     * Resetting to zero makes the next empty-tag getAvatar call start a new window, because any
     * real current time minus zero exceeds ten minutes.
     */
    public static void notifyAvatarTime() {
        avatarFixTime = 0L;
    }

    /**
     * Passes the current millisecond time as the tag, so this form never takes the shared
     * ten-minute branch and every call yields a different URL.
     */
    public static String getAvatar(String userid) {
        return getAvatar(userid, String.valueOf(DateUtil.getCurrentMS()));
    }

    /**
     * The tag is appended after "&" as a bare value, not as a key=value pair, and it only serves
     * to vary the URL.
     */
    public static String getAvatar(String userid, String tag) {
        if (StringUtil.isEmptyOrNull(tag)) {
            //十分钟内使用同一个标记，便于缓存
            long currentMS = DateUtil.getCurrentMS();
            // Example: with the window at 1,000,000 ms, a call at 1,500,000 keeps that tag, while
            // a call at 1,700,000 (700,000 ms later) moves the window to 1,700,000.
            if (currentMS - avatarFixTime > 600000L) {
                avatarFixTime = currentMS;
            }
            tag = String.valueOf(avatarFixTime);
        }
        String prefix = IMAGE + "/apis/avatar.php?uid=";
        return prefix + userid + "&" + tag;
    }

    /**
     * Looks the avatar up by user number instead of uid; the tag is appended as given, with no
     * empty-tag handling.
     */
    public static String getAvatarWithNumber(String number, String tag) {
        String prefix = IMAGE + "/apis/avatar.php?usernumber=";
        return prefix + number + "&" + tag;
    }

    /**
     * Bare car image names go under the car directory for mobile Android on IMAGE; values that
     * contain a scheme pass through unchanged.
     */
    public static String getCar(String pic) {
        if (pic == null) {
            pic = "";
        }
        if (!pic.contains("http://") && !pic.contains("https://")) {
            String prefix = IMAGE + "/static_data/car/mobile_android/";
            pic = prefix + pic;
        }
        return pic;
    }

    /**
     * Same rule as getCar, but bare names go under the show-gift mobile directory.
     */
    public static String getShowGift(String pic) {
        if (pic == null) {
            pic = "";
        }
        if (!pic.contains("http://") && !pic.contains("https://")) {
            String prefix = IMAGE + "/static_data/showGift/mobile/";
            pic = prefix + pic;
        }
        return pic;
    }

    /**
     * Same scheme check; bare gift names are placed under the gift directory.
     */
    public static String getGift(String pic) {
        if (pic == null) {
            pic = "";
        }
        if (!pic.contains("http://") && !pic.contains("https://")) {
            String prefix = IMAGE + "/static_data/gift/";
            pic = prefix + pic;
        }
        return pic;
    }

    /**
     * Same scheme check; bare cover names are placed under the show cover directory.
     */
    public static String getCover(String pic) {
        if (pic == null) {
            pic = "";
        }
        if (!pic.contains("http://") && !pic.contains("https://")) {
            String prefix = IMAGE + "/static_data/showcover/";
            pic = prefix + pic;
        }
        return pic;
    }

    /**
     * Bare tag icon names resolve under the user icon directory; a null name gives the bare
     * directory URL.
     */
    public static String getCostumTag(String path) {
        if (path == null) {
            path = "";
        }
        if (!path.contains("http://") && !path.contains("https://")) {
            return IMAGE + "/img/lvv2/userico/" + path;
        }
        return path;
    }

    /**
     * Same pattern as getCostumTag, but bare names resolve under the fly-background directory.
     */
    public static String getCostumFly(String path) {
        if (path == null) {
            path = "";
        }
        if (!path.contains("http://") && !path.contains("https://")) {
            return IMAGE + "/img/lvv2/sfmbg/" + path;
        }
        return path;
    }

    /**
     * Builds the order edit page path. The token and from entries are always added, even when the
     * token is null or empty; the other values are added only when non-empty, under the server's
     * key names.
     */
    public static String genEditOrderUrl(String skillid, String token, String roomnumber, String zhuchi, String boss,
            String zhubo) {
        RequestParam param = new RequestParam();
        param.add("token", token);
        if (!StringUtil.isEmptyOrNull(roomnumber)) {
            param.add("roomnumber", roomnumber);
        }
        param.add("from", "android");
        if (!StringUtil.isEmptyOrNull(boss)) {
            // Parameter key names differ from the argument names: boss is sent as customer, zhuchi
            // as emeccid and zhubo as showerid.
            param.add("customer", boss);
        }
        if (!StringUtil.isEmptyOrNull(zhuchi)) {
            param.add("emeccid", zhuchi);
        }
        if (!StringUtil.isEmptyOrNull(zhubo)) {
            param.add("showerid", zhubo);
        }
        if (!StringUtil.isEmptyOrNull(skillid)) {
            param.add("skillid", skillid);
        }
        // Entries are joined as key=value with '&' in the order getParams returns them, and values
        // are not encoded; for example, token "t" and no optional values give
        // "token=t&from=android".
        ArrayList<RequestParam.ParamKV> params = param.getParams();
        String query = "";
        for (int i = 0; i < params.size(); i++) {
            RequestParam.ParamKV kv = params.get(i);
            if (i == 0) {
                query = query + kv.getKey() + "=" + kv.getValue();
            } else {
                query = query + "&" + kv.getKey() + "=" + kv.getValue();
            }
        }
        // Returns a host-less template path, so the caller has to prefix the base host.
        return "iumobile/h5/templates/order.html?" + query;
    }

    /**
     * Only the token and platform are sent, giving a query like "token=t&from=android" on the
     * dispatch list template.
     */
    public static String genNewOrderUrl(String token) {
        RequestParam param = new RequestParam();
        param.add("token", token);
        param.add("from", "android");
        ArrayList<RequestParam.ParamKV> params = param.getParams();
        String query = "";
        for (int i = 0; i < params.size(); i++) {
            RequestParam.ParamKV kv = params.get(i);
            if (i == 0) {
                query = query + kv.getKey() + "=" + kv.getValue();
            } else {
                query = query + "&" + kv.getKey() + "=" + kv.getValue();
            }
        }
        return "iumobile/h5/templates/dispatchlist.html?" + query;
    }

    /**
     * The order id is always added, even when empty, and comes after from in the query.
     */
    public static String genOrderDetailUrl(String token, String orderid) {
        RequestParam param = new RequestParam();
        param.add("token", token);
        param.add("from", "android");
        param.add("orderid", orderid);
        ArrayList<RequestParam.ParamKV> params = param.getParams();
        String query = "";
        for (int i = 0; i < params.size(); i++) {
            RequestParam.ParamKV kv = params.get(i);
            if (i == 0) {
                query = query + kv.getKey() + "=" + kv.getValue();
            } else {
                query = query + "&" + kv.getKey() + "=" + kv.getValue();
            }
        }
        return "iumobile/h5/templates/order_detail.html?" + query;
    }

    /**
     * The wrappers below differ only in the type code they pass and in whether a room number is
     * forwarded.
     */
    public static String genOrderListUrl_room(String token, String roomnumber) {
        return genOrderListUrl(token, roomnumber, "1");
    }

    /**
     * Defaults the type to "2" and sends no room number.
     */
    public static String genOrderListUrl_xia(String token) {
        return genOrderListUrl_xia(token, "2");
    }

    /**
     * Forwards null as the room number, so the roomnumber key is left out of the query entirely.
     */
    public static String genOrderListUrl_xia(String token, String type) {
        return genOrderListUrl(token, null, type);
    }

    /**
     * Forwards the room number with type "3"; an empty room number is dropped just as in the other
     * wrappers.
     */
    public static String genOrderListUrl_pai(String token, String roomnumber) {
        return genOrderListUrl(token, roomnumber, "3");
    }

    /**
     * Type "4" never carries a room number.
     */
    public static String genOrderListUrl_jie(String token) {
        return genOrderListUrl(token, null, "4");
    }

    public static String genOrderListUrl_all(String token, String roomnumber) {
        return genOrderListUrl(token, roomnumber, "5");
    }

    /**
     * Shared builder for the list page; roomnumber is inserted between token and from, so it
     * shifts the positions of the later keys. For example, "t", "88", "1" gives
     * "token=t&roomnumber=88&from=android&type=1".
     */
    private static String genOrderListUrl(String token, String roomnumber, String type) {
        RequestParam param = new RequestParam();
        param.add("token", token);
        if (!StringUtil.isEmptyOrNull(roomnumber)) {
            param.add("roomnumber", roomnumber);
        }
        param.add("from", "android");
        param.add("type", type);
        ArrayList<RequestParam.ParamKV> params = param.getParams();
        String query = "";
        for (int i = 0; i < params.size(); i++) {
            RequestParam.ParamKV kv = params.get(i);
            if (i == 0) {
                query = query + kv.getKey() + "=" + kv.getValue();
            } else {
                query = query + "&" + kv.getKey() + "=" + kv.getValue();
            }
        }
        return "iumobile/h5/templates/mylist.html?" + query;
    }

    /**
     * Joins three string resources as scheme + "://" + host + path; the path resource must supply
     * its own leading slash if one is needed.
     */
    public static String genQRStringPre(Context context) {
        return context.getResources().getString(R.string.flav_js_scheme) + "://"
                + context.getResources().getString(R.string.flav_js_host)
                + context.getResources().getString(R.string.flav_js_path);
    }


    //format ： 不同版本不同的版本号
    public static final String version1 = "v1/";
    /**
     * Version prefixes end with '/' so an endpoint path can follow them directly.
     */
    public static final String version = "v5/";

    /**
     * Unlike most endpoints, this name has no trailing '?' or '/', so callers must add their own
     * separator.
     */
    public static final String app_update = "app_update";  //检测版本更新

    /**
     * Endpoints ending in '?' take a query string directly, while those ending in '/' expect
     * another path segment before any query.
     */
    public static final String bind = "users/bind?";  //手机绑定
    public static final String getcode = "users/code?";   //获取验证码
    public static final String mobilelogin = "users/login?";  //手机登录
    public static final String platformlogin = "users/oauth?";  //平台登录
    public static final String alilogininfo = "ali/loginstring?";  //支付宝登录信息
    public static final String getalirpb = "ali/getalirpb?";  //支付宝实人认证
    public static final String getalirpbresult = "ali/getalirpbresult?";  //支付宝实人认证结果
    public static final String loginout = "users/logout?";  //退出登录
    public static final String selfdetail = "users?";  //获取自己用户信息
    public static final String userdetail = "users/detail/";  //获取用户信息
    public static final String userhorse = "users/horse?";   //用户坐骑
    public static final String saveinfo = "users/save?";   //保存编辑信息
    public static final String resetpwd = "users/reset-pwd?";   //重置密码(未登录)
    public static final String setpwd = "users/set-pwd?";   //设置密码(已登录)

    /**
     * Paths for numbered-account features; the buy, renew and activate entries end in '/' rather
     * than '?'.
     */
    public static final String userhaoma = "users/haoma?";  //获取用户靓号列表
    public static final String haomalist = "haoma/list?";  //靓号列表
    public static final String haomabuy = "haoma/buy/";  //购买靓号
    public static final String renewhaoma = "haoma/renew/";  //续费靓号
    public static final String activehaoma = "users/haoma/active/";  //使用靓号

    public static final String users_logoff = "users/logoff?";  //帐号注销


    /**
     * Protected-word list, guard purchase and noble purchase paths; the ajax entries point at PHP
     * scripts rather than REST-style paths.
     */
    public static final String filter = "filter?";   //屏蔽词
    public final static String guardlist = "vip/guard?";    //购买守护
    public final static String guardlist2 = "vip/guard2?";    //购买守护
    public final static String buyguard = "ajax/buy_guard.php?";    //购买守护
    public final static String buyguizu = "ajax/buy_guizhu.php?";    //购买贵族

    /**
     * IM greeting and promotion paths; tuiguang_h5 has its own version prefix built in, so do not
     * prepend a version constant to it.
     */
    public final static String sayHi = "immsg/sayHi?";  //IM打招呼
    public final static String hellouser = "immsg/sayHello?";  //打招呼
    public final static String immsg_hongbaoInfo = "immsg/hongbaoInfo?";  //点击红包信息时调用
    public final static String tuijianuser = "next/fav?";  //推荐收藏的人
    public final static String tuiguang_h5 = "v4/indextip/list?";  //推广位列表

    public final static String config = "config?";//用户隐私设置等配置
    public final static String privateswitch = "privacy/option?";//用户隐私设置
    public final static String goodslist = "goods/list?";   //商品列表


    /**
     * Points at a PHP script path, not a REST-style endpoint.
     */
    public final static String sign = "ajax/room.php?";   //sign接口


    public final static String livetaglist = "live/tag/list?";   //标签列表


    //主播隐藏设置
    public final static String shoufeioption = "liveroom/shoufeioption?";  //收费项设置(隐藏)


    public final static String ajax_mic_opt = "ajax/mic_opt.php?";   //主播上下麦

    /**
     * Ranking endpoints; each takes its query straight after the trailing '?'.
     */
    public final static String ranklistonline = "rankinglist/online?";  //在线排行
    public final static String ranklistgift = "rankinglist/gift?";  //礼物排行
    public final static String ranklistreceive = "rankinglist/plateformreceive?";  //平台收礼排行
    public final static String ranklistsend = "rankinglist/platform?";  //平台送礼排行
    public final static String ranklistroom = "rankinglist/roomperson?";  //直播间排行
    public final static String ranklistyinxiong = "rankinglist/yingxiong?";  //英雄榜
    public final static String ranklist_agentcharm = "rankinglist/agentcharm?";
    public final static String ranklist_agentperson = "rankinglist/agentperson?";
    public final static String rankgiftlist = "rankinglist/giftstarlist?";  //礼物之星列表
    public final static String starlist = "rankinglist/giftstarrank?";  //礼物之星排行
    public final static String rankeventlist = "rankinglist/activitygiftlist?";  //活动礼物列表
    public final static String eventlist = "rankinglist/activitygiftrank?";  //活动礼物排行
    public final static String ranktotalshowswitch = "totalrank/show?";  //总榜显示开关
    public final static String leave_ranking = "leave/ranking?";


    public static final String personfilter = "person/filter?";   //直播间屏蔽词

    /**
     * Skill and skill-order endpoints, followed by the sticker-style purchase paths.
     */
    public static final String upskill = "skill/apply?";   //申领才艺
    public static final String allskill = "skill/typelist?";   //所有技能列表
    public static final String userskills = "skill/detail?";   //当前用户技能列表
    public static final String kbchargelist = "skillorder/chargelist?";   //套餐列表
    public static final String confirmorder = "skillorder/confirm?";   //确认下单
    public static final String finishorder = "skillorder/finish?";   //结束订单
    public static final String neworder = "skillorder/newestorder?";   //获取新订单信息
    public static final String orderstatus = "skillorder/status?";   //订单状态
    public static final String paidan_to = "skillorder/showerget?";   //才艺主播接单
    public static final String usertietiao = "tietiao/myTietiao?";   //当前用户的贴条
    public static final String tietiao_list = "tietiao/list?";   //贴条列表
    public static final String buytietiao = "tietiao/buy?";  //购买贴条
    public static final String active_tietiao = "tietiao/active?";  //使用贴条
    public static final String skillusers = "skill/showlist?";   //获取才艺主播
    public static final String skillcomments = "skillorder/commentlist?";   //才艺主播评论
    public static final String skilltypes = "skill/type?";   //才艺主播分类


    /**
     * Exchange, notice, scout and task paths; task_ling and taskling are different paths, not
     * aliases of each other.
     */
    public static final String exchangerecord = "exchange/list?";//兑换记录
    public static final String systemnotice = "system/notice?";//系统通知
    public static final String xintandetail = "xingtan/detail?";//星探详情
    public static final String tuiguangshouyi = "xingtan/tuiguang?";//推广收益
    public static final String yongjinrecord = "xingtan/yongjin?";//佣金收益记录
    public static final String xingtan_finishTask = "xingtan/finishTask?";//星探任务完成
    public static final String task_ling = "task_ling?";//领取任务
    public static final String taskdaily = "task/daily?";//每日任务
    public static final String taskling = "task/ling?";//领取任务奖励
    public static final String tasklist = "task/list?";//任务列表

    public static final String buydynamic = "buy/photo?";//开通动态


    /**
     * Root-level promotion paths, unlike xingtan/tuiguang above.
     */
    public static final String tuiguang_shouyi = "tuiguang_shouyi?";  //推广收益
    public static final String tuiguang_users = "tuiguang_users?";  //下级用户列表
    public static final String shouyi = "game/shouyi?";    //赚钱


    /**
     * The same path is declared again below as getallagent; either name reaches the same script.
     */
    public static final String get_all_agent = "ajax/get_all_agent.php?";

    public static final String passcomment = "pass/comment?";//一键拒绝功能

    /**
     * Verification paths; certification and certification_query are separate endpoints.
     */
    public static final String userVerify = "userVerify?";  //主播拍摄展示
    public static final String beibeiVerify = "beibeiVerify?";  //背背佳认证
    public static final String certification_query = "certification_query?"; //认证查询

    public static final String certification = "certification?"; //人脸识别
    public static final String guizhulist = "guizhulist?";  //贵族列表
    public static final String guizhu_recommend = "guizhu/recommend?";  //贵族推荐
    public static final String guizu_reclist = "guizhu/recommendList?";  //贵族推荐列表
    /**
     * Mall category, product list and extra-info paths share the mall/ prefix with the product
     * detail paths further down.
     */
    public static final String yushangcate = "mall/catelist?"; //玉山分类
    public static final String yushanglist = "mall/productlist?"; //玉山商品列表
    public static final String yushangextra = "mall/hotindex?"; //玉山星座生肖年龄
    public static final String localsyslist = "localnews/list?";   //业主通知消息
    public static final String startrecord = "live_record?";  //开始录像
    public static final String endrecord = "live_record_end?";  //结束录像
    /**
     * devicetoken and get_fv_token hold the same path, so both reach the same endpoint.
     */
    public static final String devicetoken = "device/token?";  //推送token
    public static final String get_fv_token = "device/token?";  //推送token
    public static final String apnstoken = "fcm/token?";  //FCM推送token
    public static final String unreadnotice = "notice/num?";   //未读消息数

    /**
     * group/ and chatGroup/ are separate families of paths with parallel detail, list and member
     * calls.
     */
    public static final String groupdetail = "group/detail?";  //群详情
    public static final String grouplist = "group/list?";  //用户群列表
    public static final String groupmembers = "group/members?";  //群组成员列表
    public static final String chatGroup_detail = "chatGroup/detail?";  //群聊详情
    public static final String chatGroup_list = "chatGroup/list?";  //群聊列表
    public static final String chatGroup_members = "chatGroup/members?";  //群聊成员列表
    public static final String chatGroup_newMsg = "chatGroup/newMsg?";  //群聊新消息

    /**
     * Follow paths; advlist and labalist below share one path.
     */
    public static final String fav_add = "fav/add?";    //添加关注
    public static final String fav_remove = "fav/remove?";    //取消关注
    public static final String fav_exist = "fav/exist?";    //是否已关注
    public static final String advlist = "adbanner?";   //轮播图
    public static final String labalist = "adbanner?";   //喇叭列表

    public static final String lqadvlist = "ad/list?";   //轮播图
    /**
     * Charge endpoints, one path per payment channel; googlepay and iumobileapiindex point at PHP
     * scripts.
     */
    public final static String chargelist = "chargelist?";
    public final static String wxpay = "charge/wx/android?";
    public final static String alipay = "charge/zfb/android?";
    public final static String llpay = "charge/ll/android?";
    public final static String hwpay = "charge/hw/android?";
    public final static String chargerecord = "usercharge?";
    public final static String googlepay = "apis/googlepay/index.php?";
    public final static String iumobileapiindex = "iumobile/apis/index.php?";

    /**
     * Withdraw paths come in two numbered variants, each with its own time query.
     */
    public final static String withdraw = "withdraw?";   //主播提现
    public final static String withdraw2 = "withdraw2?";   //主播提现
    public final static String withdrawtime = "withdraw-time?";   //可提现时间
    public final static String withdrawtime2 = "withdraw-time2?";   //可提现时间

    /**
     * tagcontents ends with '/', so a tag segment is appended before any query.
     */
    public final static String withdrawrecord = "withdraw/list?"; //提现记录
    public final static String tagcontents = "live/list/anchor-tag/"; //相关直播（根据标签分类）
    public final static String signin = "signin?"; //签到
    public final static String signlist = "see-signin?"; //签到信息
    public final static String user_video_voice = "person/video?"; //视频语音聊天

    /**
     * Live category and clan ranking paths; the clan ranking paths have no directory prefix.
     */
    public final static String spectaglives = "live/catelist?"; //相关直播
    public final static String jiazuranklistreceive = "clan_top_minxing?"; //家族主播收入排行
    public final static String jiazuranklistsend = "clan_top_fuhao?"; //家族富豪排行
    public final static String gameshouyi = "game/shouyi_jilu?";    //赚钱记录
    public final static String game = "game?";    //游戏

    /**
     * Clan paths mix REST-style and PHP-script endpoints; join and quit both go through ajax
     * scripts.
     */
    public final static String clan_list = "clan_list?";  //家族列表
    public final static String clan_detail = "clan_detail?";  //家族详情
    public final static String getallclan = "ajax/get_all_clan.php?";  //家族列表
    public final static String clanzhubolist = "live/list/clan?";  //家族主播列表
    public final static String joinclan = "ajax/applyjoinclan.php?";  //申请加入家族
    public final static String exitclan = "ajax/applyquitclan.php?";  //申请退出家族
    /**
     * Application submission paths under apply/, with blue-V under applysign/.
     */
    public final static String userchuanbo = "apply/boat?";  //申领传播权
    public final static String upyushanginfo = "apply/shoper?";  //玉山主播接单信息提交
    public final static String userzhengshu = "apply/tran?";  //用户实名证书提交
    public final static String special_upload = "apply/upload?";  //特殊资料上传
    public final static String detail_status = "apply/status?";  //申请状态
    public final static String apply_inviteInfo = "apply/inviteInfo?";
    public final static String apply_tmpStatus = "apply/tmpStatus?";
    public final static String apply_tmpUpload = "apply/tmpUpload?";
    public final static String blue_v = "applysign/blue?";  //申请蓝V

    /**
     * Game listing paths; the two live/list/game paths differ only by the recommend suffix.
     */
    public final static String gamelist = "game/list?";   //游戏列表
    public final static String gamelistlive = "live/list/game?";   //游戏相关直播
    public final static String gameliverecommend = "live/list/game_recommend?";   //游戏相关直播
    public final static String fanlist = "fans?";  //粉丝列表 (自己)
    public final static String exchange = "exchange?";  //兑换
    public final static String personalfunction = "personal_function_list?";  //获取个人界面娱乐功能和房间配置

    /**
     * Report paths end with '/', while the person paths below end with '?'.
     */
    public final static String reportpost = "report/post/"; //帖子举报
    public final static String reportperson = "report/person/"; //用户举报
    public final static String person_follow = "person/follow?";
    public final static String person_sendgift = "person/sendgift?";
    public final static String person_yinxiangcate = "person/yinxiangcate?";
    public final static String persononline = "person/online?";
    public final static String pkuserinfo = "person/pkrankinfo?";
    public final static String setCity = "person/setCity?";


    /**
     * Blacklist add/delete and unkick take a trailing segment, while the list paths take a query.
     */
    public final static String blacklist = "blacklist/list?";   //黑名单列表
    public final static String addblack = "blacklist/add/";  //添加黑名单
    public final static String deleteblack = "blacklist/delete/";  //取消添加黑名单
    public final static String deletekick = "live/unkickout/";  //取消踢出
    public final static String newlist = "live/list/new?";   //最新列表
    public final static String hotlist = "live/list/hot?";   //热门列表
    public final static String videohot = "live/list/videohot?";   //视频热门列表
    public final static String voicehot = "live/list/voicehot?";   //语音热门列表
    public final static String reclist = "live/list/toutiao?";   //头条列表
    public final static String attentionlist = "live/list/follow?";   //关注的直播列表
    /**
     * nearby ends in '/', unlike the other live list paths, so a segment comes before any query.
     */
    public final static String nearby = "live/list/nearby/";   //附近直播列表
    public final static String xiaoyuan = "live/list/xiaoyuan?";   //校园直播列表
    public final static String otolist = "live/list/onetoone?";   //1v1直播列表

    /**
     * Room-booking and show-management actions below have no separator at all, so callers choose
     * how parameters are attached.
     */
    public final static String recusers = "show/recommend?";    //App启动推荐用户
    public final static String get_room_info = "get_room_info";      //获取预约信息
    public final static String trtc_getKey = "trtc/getKey";
    public final static String get_roomnumber = "get_roomnumber";      //获取当前预约直播间
    public final static String get_room_wan = "get_room_wan";
    public final static String get_room_wan_room = "get_room_wan_room";   //获取房间排约情况
    public final static String upload_avatar = "upload_avatar";      //更新头像
    public final static String upload_cover = "upload_cover";        // 更新封面
    public final static String endshow = "endshow";               //结束直播间
    public final static String getuserlist = "getuserlist";
    public final static String startshow = "startshow";            //创建直播间
    public final static String room_wan_del = "room_wan_del";       //结束预约排约中的直播间
    public final static String room_wan_edit = "room_wan_edit";     // 编辑排约的直播间

    /**
     * Hobby and voice-room grouping paths.
     */
    public final static String hobby_set = "hobby/set?";     // 设置用户兴趣爱好
    public final static String selfhobbylist = "hobby/list?";     // 获取用户标签列表
    public final static String showlistcate = "show_list_cate?";   //语音房分组

    /**
     * Contact-list friends and friend list paths.
     */
    public final static String contactsusers = "address_list_friends?";      //通讯录好友
    public final static String friends = "friends?";      //好友列表

    /**
     * Tag title paths; voicetagcontents ends in '/' for a tag segment.
     */
    public final static String hometags = "tags/anchor?";      //主播标签分类标题
    public final static String tags2 = "tags/anchor2?";      //主播标签分类标题
    public final static String voicetagcontents = "live/list/voice-tag/";    //根据标签的排序语音相关直播
    public final static String videotoppaylist = "post_top_list?";   //帖子置顶购买排名列表

    /**
     * follows? and fan/list? are separate endpoints from the fans? path declared above.
     */
    public final static String favlist = "follows?";   //关注列表
    public final static String fanslist = "fan/list?";   //粉丝列表
    public final static String fansgroupinfo = "fan/fancard?";   //粉丝团信息
    //直播间主播排序，上下麦相关==================================
    public final static String micopt_list = "micopt/list?";   //麦序列表
    /**
     * Mic-order operations all live under micopt/ and take query strings.
     */
    public final static String micopt_addtime = "micopt/addtime?";   // 购买麦序时长
    public final static String micopt_up = "micopt/up?";   //上麦
    public final static String micopt_down = "micopt/down?";   //下麦
    public final static String micopt_forward = "micopt/forward?";   //前移麦序
    public final static String micopt_back = "micopt/back?";   //后移麦序

    /**
     * buyvip ends in '/', while the list paths end in '?'.
     */
    public final static String viplist = "vip/list?";   //VIP列表
    public final static String buyvip = "vip/buy/";  //购买VIP
    public final static String userguards = "guard/list?";    //获取当前房间或全站守护

    public final static String useronmic = "person/onmic?";    //开通上麦权限


    /**
     * buyhorse takes a trailing segment; horselist takes a query.
     */
    public final static String horselist = "horse/list?";   //获取豪车列表
    public final static String buyhorse = "horse/buy/";  //购买坐骑

    /**
     * getallagent repeats the get_all_agent path declared earlier.
     */
    public final static String giftlist = "gift/list?";   //获取礼物列表
    public final static String giftcate = "gift/cate?";   //礼物分类
    public final static String getallagent = "ajax/get_all_agent.php?";   //获取所有兑换商

    /**
     * Avatar frame and backpack paths; activehorse ends in '/' for a following segment.
     */
    public final static String userframe = "avatar/myFrame?";  //获取用户头像框列表
    public final static String baglist = "user/backpack/list?";  //获取用户背包道具列表
    public final static String buyavatar = "avatar/buyFrame?";   //购买头像框
    public final static String activehorse = "users/horse/active/";  //设置显示坐骑
    public final static String sharesuccess = "share/success?";   //分享成功
    /**
     * banklist has no trailing separator, unlike its neighbours.
     */
    public final static String banklist = "config/bank";   //银行卡配置


    /**
     * Share-reward and mall product paths.
     */
    public final static String sharesuccessredpack = "share_success_qianghongbao?";   //分享领红包
    public final static String productdetail = "mall/product?";   //商品详情
    public final static String productfabu = "mall/addproduct?";   //发布商品
    public final static String productedit = "mall/editproduct?";   //编辑商品

    //帖子相关
    public final static String post = "post?";
    /**
     * Post paths; the '/' ones take a post or comment id segment, and comment list and add already
     * include the post type segment.
     */
    public final static String postcate = "post/cate?";  //帖子分类
    public final static String postlist = "post/list/";  //帖子列表
    public final static String postdetail = "post/detail/";  //帖子详情
    public final static String mypostlist = "post/mylist?";  //我的帖子
    public final static String deletepost = "post/delete/";  //删除帖子
    public final static String postupset = "post/upset/";
    public final static String zan = "post/star/";  //点赞
    public final static String cancelzan = "post/unstar/";  //取消点赞
    public final static String iszan = "post/isstar/";  //是否已点赞
    public final static String likelist = "post/likelist/";  //点赞列表
    public final static String collectpost = "post/collect?";  //收藏帖子
    public final static String cancelcollectpost = "post/uncollect?";  //取消收藏帖子
    public final static String commentlist = "comment/list/post/";  //评论列表
    public final static String addcomment = "comment/add/post/";  //添加评论
    public final static String deletecomment = "comment/delete/";  //删除评论
    public static final String searchfriend = "search-friend?"; /* 查找好友 */
    public static final String search = "search?"; /* 搜索 */

    /**
     * User switch and gift-record paths; usergifts and usergifts2 are different endpoints for the
     * same wall.
     */
    public final static String pushswitch = "user/switch/push?";  //推送开关
    public final static String receivegiftrecord = "user/gift/receive/list?";  //收礼记录
    public final static String sendgiftrecord = "user/gift/send/list?";  //送礼记录
    public final static String usergifts = "mygift/list?";  //用户礼物墙
    public final static String usergifts2 = "users/giftWall?";  //用户礼物墙

    /**
     * Agent type query path.
     */
    public final static String agent_isagent = "agent/isagent?";  //查询主播类型


    //---------------------------------------------保护账号--------------------------------------------------------
    public final static String protectswitch = "protect?";  //开启/关闭保护账号
    /**
     * Visitor log and 1v1 rating paths sit under the account-protection heading but use other
     * prefixes.
     */
    public final static String personvlog = "person/visitlog?";  //访客列表
    public final static String otoscore = "onetoone_score?";  //评分1v1星级

    /**
     * Device validation path under protect/.
     */
    public final static String validuserdevice = "protect/vaildate?";  //验证设备身份

    //---------------------------------------------图文--------------------------------------------------------
    public final static String post_newestTime = "post/newestTime?";  //获取最新帖子时间

    /**
     * 1v1 slide, call failure, invite, recommend and settings paths mix onetoone/ and onetoone_
     * forms.
     */
    public final static String slideOtoUser = "onetoone/slideinfo?";
    public final static String oto_caller_close = "onetoone_fail?";    //呼叫失败
    public final static String oto_invite = "onetoone/invite?";    //1v1邀请上麦
    public final static String oto_recommend = "onetoone/list/recommend?";    //1v1推荐列表
    public final static String otoset = "onetoone_set?";    //1v1设置

    /**
     * Root-level 1v1 list path, separate from the onetoone/list paths.
     */
    public final static String originalotolist = "onetoone_list?";    //关注的虚拟在线人

    //商城
    //主播装饰s
    public static final String mall_roomCar = "mall/roomCar?";
    /**
     * Mall decoration paths for room cars and host cars.
     */
    public static final String mall_roomCarAct = "mall/roomCarAct?";
    public static final String mall_showerCar = "mall/showerCar?";

    /**
     * Phone-number login paths.
     */
    public static final String phone_getNumber = "phone/getNumber?";
    public static final String phone_login = "phone/login?";

    /**
     * Nearby-people paths; the blue-V variant is a separate endpoint.
     */
    public static final String personnear = "person/nearperson?";  //附近人
    public static final String personlanv = "person/blueperson?";  //蓝V附近人

    /**
     * New-host list and emoticon paths.
     */
    public static final String personnewuser = "person/newpeople?";  //新人开播榜
    public static final String face_cates = "face/cates?";
    public static final String face_list = "face/list?";
    public static final String emoticon_myList = "emoticon/myList?";


    /**
     * Charm and person ranking paths.
     */
    public static final String ranklistmeili = "rankinglist/charm?"; // 魅力榜排名
    public static final String ranklistperson = "rankinglist/person?"; // 主播榜单

    // ---------------------------------------------头像挂件--------------------------------------------------------
    public static final String avatar_list = "avatar/frameList?";   //头像框列表
    /**
     * Avatar refresh and frame activation paths.
     */
    public static final String freshavatar = "fresh_avatar?";   //刷新头像列表
    public static final String active_frame = "avatar/activeFrame?";   //激活头像框
    //---------------------------------------------1v1新增项--------------------------------------------------------
    public final static String otonewlist = "onetoone/list/new?";   //最新列表
    /**
     * 1v1 list and status paths; ototagsuser ends in '/' for a tag segment.
     */
    public final static String otohotlist = "onetoone/list/hot?";   //热门列表
    public final static String otofollowlist = "onetoone/list/follow?";   //关注列表
    public final static String ototagsuser = "onetoone/list/anchor-tag/";   //1v1相关主播列表
    public final static String ototalkinfo = "onetoone/timecost?";   //1v1主播聊天时间、金额信息，1v1用户实际滑屏时间、金额信息
    public final static String otochecktime = "onetoone/timeleft?";    //1v1用户时间查询
    public final static String otostatus = "onetoone/status?";   //用户使用1v1状态状态
    public final static String otologs = "onetoone/loglist?";    //1v1记录


    //---------------------------------------------各种开关-----------------------------------------------------------
    public static final String video_chaojixiu = "video/chaojixiu?";   //主播超级秀开关
    /**
     * Mic-order friend list path.
     */
    public static final String mic_opt_friend_list = "micopt/listFriends?";   //麦序游客、好友列表


    /**
     * Region, remark-name and PC mic paths.
     */
    public static final String xiaqulist = "place/list?";         // 辖区列表
    public static final String friend_setBakName = "friend/setBakName?";         // 设置备注名
    public static final String pc_randReception = "pc/randReception?";         // 随机找人连麦
    public static final String pc_privatemiclist = "pc/privatemiclist?";         // 排麦列表
    public static final String pc_getmic = "pc/getmic?";         // 上麦


    //----------------------------------------------零钱余额-----------------------------------------------------------
    public static final String pointreceivelist = "user_point_list?";         // 积分流水

    /**
     * follow and unfollow end in '/', so they take a trailing segment, unlike fav_add and
     * fav_remove.
     */
    public final static String follow = "follow/"; //关注
    public final static String unfollow = "unfollow/"; //取消关注


    /**
     * Plain action names with no separator, distinct from the signin? path.
     */
    public final static String action_sign = "sign"; //签到
    public final static String action_up_avatar = "avatar"; //实名认证上传头像

    /**
     * cityinprovince takes a province segment; the province and city list paths take queries.
     */
    public final static String cityinprovince = "region/city/";
    public static final String provincelist = "region/province?";   //省份列表
    public static final String citylist = "region/cities?";   //城市列表
    public static final String cityweather = "weather/info?";   //城市天气


    /**
     * Host impression paths; the set and get paths are siblings at the root.
     */
    public static final String zhuboyingxiang_set = "zhuboyingxiang_set?";      //设置主播印象
    public static final String zhuboyingxiang = "zhuboyingxiang?";      //获取主播印象
    public static final String befriendtags = "yinxiang/list?";      //印象标签列表

    //匹配
    public static final String starmatch = "auto-match?";      //恒星匹配达人
    /**
     * Matching and PK wait paths; newpk_randshower points at the numbered randshower2 path.
     */
    public static final String pkwait = "wait/pk?";      //PK等待
    public static final String pkwaitlist = "wait/list?";      //PK等待列表
    public static final String newpk_query = "newpk/query?";
    public static final String newpk_randshower = "newpk/randshower2?";

    /**
     * Help and notice paths; noticenum repeats the unreadnotice path declared earlier.
     */
    public final static String help_msg = "help/msg?";
    public static final String helplist = "help/list?";     //帮助列表

    public static final String noticelist = "notice/list?";     //通知列表
    public static final String noticenum = "notice/num?";     //通知显示数量


    /**
     * Live status and sign-verification paths.
     */
    public static final String userlivestatus = "person/opentype?";     //更新手机直播状态
    public static final String hwsignrsa = "hwsignrsa?";     //华为登录验证

    /**
     * Assorted feature paths; most end in '?', and feedback points at an ajax PHP script.
     */
    public static final String about_page_list = "about_page_list?";     //关于页面列表
    public static final String feedback = "ajax/feedback.php?";     //意见反馈
    public static final String createowt = "webrtc/do?";
    public static final String isticketvalied = "chatroom/vaild?";
    public static final String roomempty = "chatroom/onmic?";
    public static final String launcherimg = "ios_welcome?";     //启动图
    public static final String liveanytime = "live_anytime?";
    public static final String livetimeall = "live_time_all?";     //总直播时长
    public static final String totaltimetoday = "total_time_today?";     //今日直播时长
    public static final String lingjiangtailist = "lingjiangtai/list?";     //领奖台列表
    public static final String mymusic = "music/mylist?";     //我的音乐
    public static final String searchmusic = "music/search?";     //搜索音乐
    public static final String myshows = "my/shows?";
    public static final String newreg_get = "newreg/get?";     //新人礼包领取
    public static final String newreg_gifts = "newreg/gifts?";     //新人礼包
    public static final String invite_list = "invite/list?";     //邀请列表
    public static final String invite_statistics = "invite/statistics?";     //邀请统计
    public static final String reply_qas = "reply/questions?";     //自动回复问题
    public static final String reply_set = "reply/setting?";     //自动回复设置
    public static final String yinshen_set = "yinshen_set?";     //隐身设置


}
