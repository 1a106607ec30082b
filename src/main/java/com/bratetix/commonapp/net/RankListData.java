/*
 * One ranking row: a receiver or consumer party plus its total.
 */
package com.bratetix.commonapp.net;

import com.google.gson.annotations.SerializedName;

public class RankListData {
    public Receiver receiver;
    public Receiver consumer;
    public long total; // 贡献值

    public class Receiver {
        public String id;
        public String nickname;
        public String avatar;
        @SerializedName(value = "is_follow")
        public String isFollow;
    }

    /**
     * Returns receiver, or consumer when receiver is null.
     */
    public Receiver getReceiver() {
        return receiver == null ? consumer : receiver;
    }

    /**
     * Any isFollow value other than "0", null included, reads as followed.
     */
    public boolean isFollow() {
        return !"0".equals(getReceiver().isFollow);
    }
}
