/*
 * Serializable room advertisement or entry icon. The TAG_ and GAME_ constants are action and game
 * keys; the strings give image, size and position values. Wish progress is read from getnum and
 * max_num. The float *_real fields are separate from their string counterparts, and nothing in
 * this class fills them.
 */
package com.bratetix.commonapp.pojo.room;

import java.io.Serializable;

public class RoomAdv implements Serializable {

    public static final String TAG_SVGA_EMOJI = "emoji_svga";
    public static final String TAG_HONGBAO = "hongbao";
    public static final String TAG_OPENSHOUHU = "openshouhu";//守护图标跳转
    public static final String TAG_OPENGUIZU = "openguizu";//赠送贵族跳转
    public static final String TAG_OPENGAME = "opengame";//游戏tab

    public static final String TAG_GAME_SHAIZI = "game_shaizi";//骰子游戏
    public static final String TAG_GAME_ZADAN = "game_zadan";//砸蛋游戏
    public static final String TAG_GAME_CHOUJIANG = "game_choujiang";//抽奖


    public static final String TAG_GAME_URL = "game_url";//打开URL
    public static final String TAG_LCWEB = "webview";//应用内网页
    public static final String TAG_OPENRANK = "ranklist";//打开排行榜
    public static final String TAG_SYSWEB="browser";//打开系统浏览器

    public static final String GAME_SHAIZI = "shaizi";
    public static final String GAME_ZADAN = "zadan";
    public static final String GAME_CHOUJIANG = "choujiang";
    public static final String GAME_CHOUMAIXU = "choumaixu";
    public static final String GAME_URL = "url";

    public static final String TYPE_DAILY_WISH = "daily_wish";


    public String img;
    public String uimgh;
    public String img_bg;

    public String img_w_scale;

    public String or_w;

    public String in_w;

    public String in_h;

    public String in_y;

    public String in_x;

    public String in_txt;

    public String web_h_w;

    public String address;

    public String x;

    public String y;

    public float w_real;

    public float h_real;

    public float in_w_real;

    public float in_h_real;

    public float in_y_real;

    public float in_x_real;

    public float in_t_size_real;

    public String in_t_size;

    public String product_id;
    public String getnum;
    public String max_num;

    public String app_open;

    public String giftid;

    /**
     * Compares app_open with the same literal as TYPE_DAILY_WISH; null gives false.
     */
    public boolean isDailyWish() {
        return "daily_wish".equals(app_open);
    }

    /**
     * Parses both counts, so "3" of "3" gives true and "2" of "3" gives false. A null or
     * non-numeric value makes Integer.valueOf throw, and the catch turns that into false.
     */
    public boolean isFinishWish() {
        try {
            int i1 = Integer.valueOf(getnum);
            int max = Integer.valueOf(max_num);
            return i1 >= max;
        } catch (Exception e) {

        }
        return false;
    }

}
