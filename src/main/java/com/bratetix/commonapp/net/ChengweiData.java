/*
 * Result of tietiao/myTietiao: the max_active_count limit, a sequence value and the item list.
 * Each item pairs its Frame details with an active flag and an expiration.
 */
package com.bratetix.commonapp.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChengweiData {
    @SerializedName(value = "max_active_count")
    public int maxActiveCount;
    public int sequence;
    public List<ChengweiItem> data;

    public class ChengweiItem {
        public String id;
        public Frame frame;
        public int sequence;
        public int active;
        public String expiration;

        public boolean isInTopList;

        /**
         * Only active == 1 counts as in use, and setInUse writes 1 or 0.
         */
        public boolean isInUse() {
            return active == 1;
        }

        public void setInUse(boolean inUse) {
            this.active = inUse ? 1 : 0;
        }

        /**
         * True when expiration is a non-empty string; null or "" means not owned.
         */
        public boolean isOwner(){
            return expiration !=null&&!expiration.isEmpty();
        }
    }

    public class Frame {
        public String id;
        public String images;
        public String name;
        public String buy_type;
        public int need_vip;
        public int need_exp;
        public String price;
        public String aging;
        public String aging_unit;
        public String newpwd;
        public String uptime;
        public String animation;
        // 图标
        public String icon;
        public String haoma;
    }
}
