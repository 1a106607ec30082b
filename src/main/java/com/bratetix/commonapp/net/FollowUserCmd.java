/*
 * Command whose v5/ path is built from its public fields each time getUrl runs.
 */
package com.bratetix.commonapp.net;

import com.bratetix.net.AbsNetCmd;

/**
 * 	关注/取消关注用户
 */
public class FollowUserCmd extends AbsNetCmd<String> {

    public boolean toFollow;
    public String userId;

    public static final String follow = "follow/";
    public static final String unfollow = "unfollow/";

    @Override
    public String getVersion() {
        return "v5/";
    }

    @Override
    public String getUrl() {
        // For example, toFollow true and userId "42" give follow/42; a null userId gives
        // follow/null through string concatenation.
        return (toFollow? follow : unfollow) + this.userId;
    }

    public FollowUserCmd(boolean toFollow, String userid) {
        this.toFollow = toFollow;
        this.userId = userid;
    }
}
