/*
 * Command for follows with version v5/ that returns a FollowListData array.
 */
package com.bratetix.commonapp.net;

import com.bratetix.net.AbsNetCmd;

public class FollowListCmd extends AbsNetCmd<FollowListData[]> {
    @Override
    public String getUrl() {
        return "follows";
    }
    @Override
    public String getVersion() {
        return "v5/";
    }

    /**
     * Adds user_id, plus page and num as ints, and returns this for chaining.
     */
    public FollowListCmd addParams(String userid,int pageNo,int numPerPage){
        addParams("user_id",userid);
        addParams("page",pageNo);
        addParams("num",numPerPage);
        return this;
    }
}
