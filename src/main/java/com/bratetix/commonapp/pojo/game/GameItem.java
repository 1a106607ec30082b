/*
 * Describes one game entry, with display, room and address fields, an optional ad, and helpers
 * that build a launch URL and parse a numeric height.
 */
package com.bratetix.commonapp.pojo.game;

import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.adv.AdvHelper;
import com.bratetix.commonapp.pojo.adv.AdvResponse;

import java.io.Serializable;

import lib.util.StringUtil;

public class GameItem implements Serializable {
    public String name;
    public String gameid;
    public String roomnumber;
    public String icon;
    public String imgbig;
    public String ranklist;
    public String http_address;
    public String full;// 全屏游戏 1 全屏游戏

    public boolean isFullScreenGame() {
        return "1".equals(full);
    }

    public String height;
    public String touch_height;

    public String browser_url;
    public String room_count;

    public String online;

    public AdvResponse adv;

    /**
     * Transient, so it is not serialized along with the item.
     */
    public transient AdvHelper advHelper;

    public boolean isAdv() {
        return adv != null;
    }

    /**
     * The roomnumber parameter shadows the field of the same name, so the field is not used here.
     * All values are appended to NetConfig.HOST exactly as given.
     */
    public String getRealGameUrl(String token, String userid, String usernumber, String roomnumber) {
        return NetConfig.HOST + "v5/goto_game_page?gameid=" + gameid + "&token=" + token + "&userid=" + userid + "&usernumber=" + usernumber + "&roomnumber=" + roomnumber + "&platform=android&refresh_balance=1";
    }

    /**
     * Parses height as a float. A null, empty or non-numeric value returns 0.
     */
    public float getGameHW(){
        if(StringUtil.isEmptyOrNull(height)){
            return 0;
        }
        try {
            return Float.valueOf(height);
        }catch (Exception e){

        }
        return 0;
    }
}
