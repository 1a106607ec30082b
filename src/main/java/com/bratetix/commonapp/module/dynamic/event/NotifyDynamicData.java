package com.bratetix.commonapp.module.dynamic.event;

public class NotifyDynamicData {
    /**
     * A change to one post: like_num and comment_num are added to the shown counts; islike,
     * iscollect and isbuy replace the shown state when not empty.
     */
    public String dynamicId = "";
    public int like_num;
    public int comment_num;
    public String islike;
    public String iscollect;
    public String isbuy;
}
