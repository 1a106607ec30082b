/*
 * Serializable state of a set of mic slots: a status string per slot, waiting users as one list
 * and grouped by key, and seated users. Status codes are strings where a positive value sets a
 * state and its negative clears it (lock 1/-1, voice 2/-2, mute 4/-4). Static helpers test them by
 * exact match. User resolves its avatar, id and number from alternate fields.
 */
package com.bratetix.live.entity;

import com.bratetix.commonapp.config.NetConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import lib.util.StringUtil;

public class MicStatusInfo implements Serializable {

    public static final String DEFAULT = "";
    public static final String LOCK = "1";
    public static final String UNLOCK = "-1";
    public static final String VOICE = "2";
    public static final String UNVOICE = "-2";
    public static final String MUTE = "4";
    public static final String UNMUTE = "-4";

    public ArrayList<String> status;
    public ArrayList<User> waitusers;
    public HashMap<String, ArrayList<User>> waitspos;

    public ArrayList<User> users;

    /**
     * Exact string match, so null or "-1" gives false; isMute and isVoice work the same way.
     */
    public static boolean isLock(String status) {
        return LOCK.equals(status);
    }

    public static boolean isMute(String status) {
        return MUTE.equals(status);
    }

    public static boolean isVoice(String status) {
        return VOICE.equals(status);
    }

    /**
     * True when a locked or muted slot ("1" or "4") gets a voice change ("2" or "-2"); for
     * example, old "1" with new "-2" is ignored, while old "-1" with new "2" is not.
     */
    public static boolean shouldIgnore(String oldValue, String newValue) {
        if ((isLock(oldValue) || isMute(oldValue)) && (isVoice(newValue) || UNVOICE.equals(newValue))) {
            return true;
        }
        return false;
    }

    public static class User implements Serializable {
        public int giftweight;
        public String userid;
        public String usernumber;
        private String id;
        private String haoma;
        public String nickname;
        public String avatar_frame;
        public String avatar;//早期使用的avatar,后期使用avatar_update_time
        public String avatar_update_time;
        public String update_avatar_time;
        public String voice;
        public String gender;
        public String microle;
        public String micpoint;
        public String anchor_rank_id;

        public long endtime; // 结束时间
        public String mute;//是否禁麦
        public String state;//hide 隐身
        public boolean isOffline = false;

        /**
         * True only when state is exactly "hide".
         */
        public boolean isHideData() {
            return "hide".equals(this.state);
        }

        /**
         * Prefers a non-empty avatar; otherwise builds one from userid and a timestamp, using
         * avatar_update_time only when update_avatar_time is null or empty. The userid field is
         * passed directly, without getUserid's fallback to id.
         */
        public String getAvatar() {
            if (!StringUtil.isEmptyOrNull(avatar)) {
                return avatar;
            } else if (StringUtil.isEmptyOrNull(update_avatar_time)) {
                return NetConfig.getAvatar(userid, avatar_update_time);
            }
            return NetConfig.getAvatar(userid, update_avatar_time);
        }

        /**
         * Falls back to id when userid is null or empty; getUserNumber falls back from usernumber
         * to haoma the same way.
         */
        public String getUserid() {
            if (StringUtil.isEmptyOrNull(userid)) {
                return id;
            }
            return userid;
        }

        public String getUserNumber() {
            if (StringUtil.isEmptyOrNull(usernumber)) {
                return haoma;
            }
            return usernumber;
        }

        /**
         * True only for gender "1"; any other value, including null, gives false.
         */
        public boolean isBoy() {
            return "1".equals(this.gender);
        }

        public String rank_id;

    }

}
