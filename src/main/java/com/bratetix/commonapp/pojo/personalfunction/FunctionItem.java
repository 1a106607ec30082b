/*
 * Describes one personal-function entry sent by the server, identified by its tag string, which
 * the TAG_ constants name, along with its name, icon, link, line spacing and update time.
 * getLinespace turns the spacing code into a pixel offset from dimension resources. needShowRed
 * compares update_time with the time PersonalFunCache holds for this item to decide whether the
 * red marker shows. Both methods go through App.getApp(), so the application must be running
 * before either is called.
 */
package com.bratetix.commonapp.pojo.personalfunction;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.function.PersonalFunCache;

import java.io.Serializable;

import lib.util.StringUtil;

public class FunctionItem implements Serializable {

    /**
     * Each constant is a value an entry's tag field can take; comparing tag with these strings
     * tells entries apart.
     */
    public static final String TAG_WDDJ = "level";
    public static final String TAG_WDFB = "release";
    public static final String TAG_WDTG = "promotion";
    public static final String TAG_WDZJ = "car";
    public static final String TAG_WDJB = "account";
    public static final String TAG_MYFAV = "myfav";
    public static final String TAG_TUIJIANREN = "tuijianren";
    public static final String TAG_VIDEO_LIKE = "video_fav";
    public static final String TAG_DY_COLLECT = "dynamic_collect";
    public static final String TAG_COLLECT = "collect";
    public static final String TAG_KAIBO = "kaibo";
    public static final String TAG_FEEDBACK = "feedback";
    public static final String TAG_ADLIST = "adlist";
    public static final String TAG_SYSWEB = "browser";
    public static final String TAG_DRRZ = "personalcertification";
    public static final String TAG_SJRZ = "merchantscertification";
    public static final String TAG_MY_QRCODE = "qrcode";
    public static final String TAG_RECORD = "myrecord";
    public static final String TAG_HELP = "help";
    public static final String TAG_INVITE = "invite";
    public static final String TAG_ABOUT = "about";
    public static final String TAG_SETTING = "setting";
    public static final String TAG_LCWEB = "webview";
    public static final String TAG_GAMEROOM = "gameroom";
    public static final String TAG_MSG = "message";
    public static final String TAG_MYDAOJU = "prop";
    public static final String TAG_SENDDETAIL = "diamond";
    public static final String TAG_WDSY = "income";
    public static final String TAG_LITTLEVIDEO = "playlet";
    public static final String TAG_MGIRL = "mgirl";
    public static final String TAG_VIDEOTOP = "videotop";
    public static final String TAG_ATTENTION = "attention";
    public static final String TAG_CONTRIBUTION = "contribution";
    public static final String TAG_DJSC = "propmall";
    public static final String TAG_ZBSC = "livetime";
    public static final String TAG_WDRW = "task";
    public static final String TAG_SFRZ = "authentication";
    public static final String TAG_CREATE_GUILD = "create_guild";
    public static final String TAG_CLAN = "clan";//公会
    public static final String TAG_MERGE_AUTH = "merge_auth";//合并认证
    public static final String TAG_LAN_V_AUTH = "lan_v";//蓝v认证
    public static final String TAG_SHOUFEI_EDIT = "roompaymode";//修改收费模式
    public static final String TAG_PRICE_SET = "price_set";//定价设置
    public static final String TAG_ORDER_VOICE = "voice_order";//服务接单-语音接单设置
    public static final String TAG_SKILL_EDIT = "skilledit";

    public static final String TAG_SETPWD = "setpwd";//修改密码
    public static final String TAG_BALANCERECORD = "balancerecord";
    public static final String TAG_BINDWX = "bindweixin";
    public static final String TAG_BINDMOBILE = "bindmobile";
    public static final String TAG_WDLH = "liang";

    public static final String TAG_OTO_RECORD = "callRecords";//通话记录
    public static final String TAG_OTO_STATUS = "model";//社交模式
    public static final String TAG_ZW_AUDIT = "audit_zw";


    /**
     * Spacing code as a string that getLinespace maps to pixels.
     */
    public String linespace;//行间距
    public String name;//名称
    public String tag;//用于识别的字段
    public String icon;//图标地址
    public String url;//完整地址
    public String update_time;//更新时间

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public int getLinespace() {
        // Starts at 1 so a null or non-numeric linespace gets the first spacing dimension.
        int ls = 1;
        try {
            ls = Integer.valueOf(linespace);
        } catch (Exception e) {

        }
        // Only 1 and values of 2 or more map to dimension resources; 0 or negatives pass through
        // unchanged, so "0" yields 0 pixels and "-3" yields -3.
        if (ls == 1) {
            ls = App.getApp().getResources().getDimensionPixelOffset(R.dimen.dimen_personal_line_space_1);
        } else if (ls >= 2) {
            ls = App.getApp().getResources().getDimensionPixelOffset(R.dimen.dimen_personal_line_space_2);
        }
        return ls;
    }

    public String getTag() {
        return tag;
    }

    public String getName() {
        return name;
    }

    public boolean needShowRed() {
        // An entry without an update time never shows the marker.
        if (StringUtil.isEmptyOrNull(update_time)) {
            return false;
        }

        try {
            long uptime = Long.valueOf(update_time);
            // Strictly newer only: update_time "200" against a cached 150 shows the marker, while
            // equal times do not.
            if (uptime > PersonalFunCache.getUpTime(App.getApp(), this)) {
                return true;
            }
        } catch (Exception e) {

        }

        // Parse failures also end here, so a non-numeric update_time hides the marker.
        return false;
    }
}
