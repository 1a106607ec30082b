/*
 * Represents one channel or category tag, with display fields, UI state flags such as selection
 * and red dots, and a tag_type drawn from the int constants. The static helpers classify a tag id
 * by exact string match against fixed ids, so they work on raw ids without building a TagItem.
 */
package com.bratetix.commonapp.pojo.tag;

import java.io.Serializable;

public class TagItem implements Serializable {
    public String id;
    public String name;
    public String img;//调用地址
    public String gift_id;//这个id 是送视频礼物的礼物id
    public String image;//礼物图标
    public String gift_name;//礼物名字
    public String img2;//手机端调用地址
    public boolean isEmpty = false;
    public boolean selected;
    public boolean guideHasNew;// 直播频道新手引导 红点
    public boolean noticeHasNew;// 直播频道 通知 红点
    public boolean hasUnread;// 标记当前频道是否有未读
    /**
     * Starts at -1, outside any valid list index, until set.
     */
    public int position = -1;
    public static final int TAG_TYPE_NORMAL = 0;//普通分类
    public static final int TAG_TYPE_LIVEHOT = 1;//直播热门
    public static final int TAG_TYPE_VOICEHOT = 2;//语音热门
    public int tag_type = TAG_TYPE_NORMAL;

    public TagItem() {

    }

    public TagItem(String id) {
        this.id = id;
    }

    public TagItem(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public static final String TAG_TYPE_FOLLOW = "follow";
    public static final String TAG_TYPE_HOT = "hot_voice";

    public static boolean isFollowTag(String id) {
        return TAG_TYPE_FOLLOW.equals(id);
    }

    public static boolean isAudioTag(String id) {
        // Matches only this exact id string; ids with spaces or leading zeros do not match.
        return "2093".equals(id);
    }

    public static boolean isHotTag(String id) {
        return TAG_TYPE_HOT.equals(id);
    }
}
