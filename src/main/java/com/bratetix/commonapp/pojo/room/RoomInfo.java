/*
 * Serializable room snapshot with public fields filled directly, mixing room settings with the
 * host's profile. Its methods read those raw strings into flags and display values. Most flag
 * checks accept only one exact string and treat null as false. Titles and points fall back from a
 * room-specific field to a general one, and getPointStr turns large numbers into a short form. The
 * room background gives both a URL from NetConfig and a path under DIR.TEMP.
 */
package com.bratetix.commonapp.pojo.room;

import android.text.TextUtils;

import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.user.roomuser.RoomUser;
import com.bratetix.commonbase.config.DIR;

import java.io.Serializable;
import java.util.ArrayList;

import lib.util.Base64;
import lib.util.ListUtil;
import lib.util.StringUtil;

public class RoomInfo implements Serializable {
    public String userid;
    public String pwd;
    public String snsid;

    /**
     * blocklevel is compared with these values; only BLOCK_CHAT is checked by isChatBlock.
     */
    public static final String BLOCK_NORMAL = "0";
    public static final String BLOCK_CHAT = "2";//禁言
    /**
     * Starts as true for each new instance unless a caller changes it.
     */
    public boolean isGuard = true;//进入房间是否为守护
    public String agentid;
    public String bgtype;//背景类型
    public String blocklevel;
    public String clantype;

    public boolean isFav() {
        return "1".equals(isfav);
    }

    /**
     * Maps showercateid "1059" to "order" and "1060" to "FM", and anything else, including empty
     * input, to "normal". These are the same strings that isPaiDan and isDianTai look for in
     * voice_type.
     */
    public String getRoomType() {
        if (StringUtil.isEmptyOrNull(showercateid)) {
            return "normal";
        }
        switch (showercateid) {
            case "1059":
                return "order";//排单
            case "1060":
                return "FM";//电台
            default:
                return "normal";
        }
    }

    /**
     * Same mapping as the instance method, for a category id the caller passes in.
     */
    public static String getRoomType(String cateid) {
        if (StringUtil.isEmptyOrNull(cateid)) {
            return "normal";
        }
        switch (cateid) {
            case "1059":
                return "order";//排单
            case "1060":
                return "FM";//电台
            default:
                return "normal";
        }
    }

    /**
     * room_type "free" and "master" are tested separately, so any other value leaves both false.
     */
    public boolean isFreeMode() {
        return "free".equals(room_type);
    }

    public boolean isMasterMode() {
        return "master".equals(room_type);
    }

    public boolean isChatBlock() {
        return BLOCK_CHAT.equals(blocklevel);
    }

    public String isOpenPubChat;

    public boolean isOpenPubChat() {
        // A missing value counts as open; once set, only "1" means open, so "0" or "" give false.
        return isOpenPubChat == null ? true : "1".equals(isOpenPubChat);
    }

    /**
     * Prefers the server's guard_num string. Without it, returns the size of guard_list, or "0"
     * when the list is empty or null.
     */
    public String allGuardNum() {
        if (!StringUtil.isEmptyOrNull(guard_num)) {
            return guard_num;
        }
        if (ListUtil.isEmptyOrNull(guard_list)) {
            return "0";
        } else {
            return String.valueOf(guard_list.size());
        }
    }

    /**
     * Any of "1", "2" or "3" means paid; null and every other value give false.
     */
    public boolean isPayMode() {
        return "1".equals(isPayMode) || "2".equals(isPayMode) || "3".equals(isPayMode);
    }

    public boolean isLiving() {
        // TextUtils.isEmpty is true for null or "", so a room counts as live until endtime holds
        // any text.
        return TextUtils.isEmpty(endtime);
    }

    public String room_type;
    public String room_title;

    public String getRoomTitle() {
        // Falls back to showtitle, which may itself be null.
        if (StringUtil.isEmptyOrNull(room_title)) {
            return showtitle;
        }
        return room_title;
    }

    public void setRoomTitle(String title) {
        this.room_title = title;
    }

    public String room_picture;
    public String room_bg;
    public String room_bottom;//底部文件
    public String room_top;//顶部文件
    public String room_admin;//房管

    public boolean isAudioRoom() {
        // Returns false for every instance, whatever the fields hold.
        return false;
    }

    public String showercateid;//房间栏目ID

    public String rank_show;

    public boolean isHideTotalRank() {//0：隐藏，其他显示
        // Only "0" hides the total rank; null or any other value keeps it shown.
        return "0".equals(rank_show);
    }

    public boolean useOwt() {
        // Any rtcroom value that passes the emptiness check selects this mode.
        if (StringUtil.isEmptyOrNull(rtcroom)) {
            return false;
        }
        return true;
    }

    public String rtcroom;

    public String getRoomBGURL() {
        return NetConfig.getImageUrl(room_bg);
    }

    public String getRoomBGPath() {
        // The file name is the Base64 of room_bg's bytes in the platform default charset, so the
        // same background value always maps to the same path under DIR.TEMP.
        if (!StringUtil.isEmptyOrNull(room_bg)) {
            return DIR.TEMP + Base64.encode(room_bg.getBytes());
        }
        return null;
    }

    public String room_direct;//屏幕显示0横：1竖
    public String totalcost;

    public String room_totalpoint;

    public String getRoom_totalpoint() {
        // Uses totalpoint when room_totalpoint is empty, then formats the chosen value with
        // getPointStr.
        return getPointStr(StringUtil.isEmptyOrNull(room_totalpoint) ? totalpoint : room_totalpoint);
    }

    //十万及以上以万为单位显示，保留一位小数
    public static String getPointStr(String pointStr) {
        // Empty input becomes "0" instead of passing through.
        if (StringUtil.isEmptyOrNull(pointStr)) {
            return "0";
        }
        try {
            double dpoint = Double.parseDouble(pointStr);
            // Values below 100000 are returned as given, keeping their original text.
            if (dpoint >= 100000) {
                double dw = (dpoint / 10000);
                // Whole ten-thousands drop the decimal: "200000" gives 20.0, which prints as
                // "20w".
                if ((dw % 1) == 0) {
                    return ((int) dw) + "w";
                }
                // Otherwise one decimal is kept: "123456" gives 12.3456, printed as "12.3w"; the
                // separator follows the default locale.
                pointStr = String.format("%.1fw", dw);
            }
        } catch (NumberFormatException e) {

        }
        // Non-numeric input reaches here unchanged, because the catch swallows the parse error.
        return pointStr;
    }

    public String totalpoint;

    public String room_bottom_upload_cover;
    public String room_top_upload_cover;
    public String upload_cover;
    public String video_address_suffix;

    public String canfindpassword;//1:可以,0:不可以

    public String max_online_people;

    public String room_price;//房价(按次)

    public String point;
    public String birthday;
    public String avatar;
    public String avatar_frame;
    public String avatar_rb;
    public String background;

    public String nickname;
    public String username;//用户帐号

    public String city;
    public String province;
    public String gender;
    public String guizhu;
    public String qq;
    public String isshow;//主播是否正在直播
    public String isblock;
    public String isfav;
    public String email;
    public String endtime;
    public String continuou_login;
    public String starttime;
    public String usercate;
    public String usertype;
    public String usernumber;
    public String userecord;
    public String showid;
    public String showtitle;
    public String lastloginip;
    public String lastlogin;
    public String mobile;
    public String isphone;
    public String regtime;
    public String update_avatar_time;
    public String roomnumber;
    public String islianghao;

    public String balance;
    public String dbzp;
    public String gamemoney;

    public String clanactor;//家族长
    public String clanid;//部落id
    public String clanname;//部落名字
    public String leaderid;
    public String secondleaders;

    public String isshowing;
    public String ishongren;

    public String starlevel;
    public String starshenji;
    public String starshenjiB;

    public String richlevel;
    public String richshenji;
    public String richshenjiB;

    public String viplevel;
    public String medalname;
    public String medalvalid;

    public String xinren;
    public String yinshen;
    public String yinshen_use;
    public String vip_vailddate;
    public String fangti_vailddate;
    public String feiniao_vailddate;
    public String xinren_vailddate;
    public String yinshen_vailddate;

    public String colorid;
    public String fontstyle;
    public String fontcolor;
    public String fontfamily;
    public String fontweight;
    public String fontsize;
    public String bottom_url;

    public String bottom_url_height;

    public String first_order;

    public String isPayMode;
    public String shoufei;
    public String shoufei_type;
    public String shoufei_price;
    public String shoufei_time_price;

    public String lahei;
    public String ordernum;
    public String config_roomnumber;
    public String xinshoulibao;

    public String skin;

    public String gxqm;

    public String shengao;
    public String tizhong;

    public String m1;
    public String m2;
    public String m3;

    public String main_mic;
    public String max_giftstore1;
    public String totalshowtime;
    public String toupiaonum;
    /**
     * A plain int field; it is separate from Object.hashCode(), which it does not override.
     */
    public int hashCode;

    public ArrayList<RoomAdv> img_list;

    public String download_video_add;
    public String push_video_add;
    public String public_link;
    public String private_link;
    public String private_announce;
    public String room_announce;
    public String room_intro;
    public String feiniao;
    public String fangti;

    public ArrayList<RoomUser> guard_list;
    public String guard_num;
    public String game_url;

    public String is_big_room;

    public String voice_type;

    public boolean isDianTai() {
        // Checks voice_type, not showercateid, against the "FM" string that getRoomType produces.
        return "FM".equals(voice_type);
    }

    public boolean isPaiDan() {
        return "order".equals(voice_type);
    }

    public String touch_height;

    public String nextrich;
    public String nextstar;
    public String nextrichJ;
    public String nextstarJ;

    public String sofa1userid;
    public String sofa1nickname;
    public String sofa1num;

    public String sofa2userid;
    public String sofa2nickname;
    public String sofa2num;

    public String sofa3userid;
    public String sofa3nickname;
    public String sofa3num;

    public String sofa4userid;
    public String sofa4nickname;
    public String sofa4num;

    public String sofa5userid;
    public String sofa5nickname;
    public String sofa5num;

    public String unionid;
    public String accountfrom;
}
