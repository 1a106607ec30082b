/*
 * Describes one entry of a list feed; the same class represents live rooms, videos, and picture or
 * text posts, depending on which fields are filled. Most fields are strings, and the helpers turn
 * string codes into booleans by calling equals on a literal, so a null field reads as false.
 * Fallback getters take a second field when the first is missing: showtitle for room_title, user
 * for anchor, imgs for imgs_thumb. getStatus turns uptime into the Status enum.
 */
package com.bratetix.commonapp.pojo.livelist;

import android.text.TextUtils;

import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.pojo.user.YingXiang;

import java.io.Serializable;
import java.util.ArrayList;

import lib.util.StringUtil;

public class LiveItem implements Serializable {

    public String id;
    public String user_id;
    public String type;
    public String vip_util;
    public String uptime;
    public String room_title;
    public String showtitle;
    public String gender;
    public String nickname;
    public String img1;
    public String img2;
    public String img3;
    public String img4;
    public String view_num;
    public String distance;
    public String comment_num;
    public String like_num;
    public String is_playlet;
    public String point;
    public String location;
    public String lng;
    public String lat;
    public String people_num;
    public String showercateid;
    public String showcatename;
    public String roomnumber;
    public String voice_type;
    public String isPayMode;
    public String shoufei_price;
    public String shoufei_time_price;
    public String rank_id;
    public String created_at;

    public String iszan;


    public String endtime;
    public String oto_status;
    public String onetoone_open;


    public String viplevel;
    public String shoufei_type;
    public String viewer_source;
    public String room_type;
    public String update_avatar_time;
    public String content;
    public String guizhu;
    public String haoma_top;
    public String haoma;
    public String haoma_bottom;

    public String post_top;
    public String post_top_img;
    public String post_bottom;
    public String post_bottom_img;
    public String vod_id;
    public String photo_type;
    public User user;
    public User anchor;

    public ArrayList<String> imgs;
    public ArrayList<String> imgs_thumb;
    public String cate_bg_color;


    public String post_share_desc;
    public String post_share_image;
    public String post_share_name;


    public GameShowListCate native_cate;//游戏直播首页游戏分类
    public boolean native_isHead;//是否首排
    public boolean isSingleLive;//是否单独显示直播间item

    public static String CATE_AGENT = "1086";//业务分类-代练
    public ArrayList<YingXiang> yinxiang;

    /**
     * Falls back to showtitle only when room_title is null or empty, and showtitle itself may be
     * null.
     */
    public String getRoomTitle() {
        if (StringUtil.isEmptyOrNull(room_title)) {
            return showtitle;
        }
        return room_title;
    }


    /**
     * Codes "1" and "2" are the timed mode of isJiShiMode and "3" is the show mode of isShowMode,
     * so this is true exactly when one of the two is.
     */
    public boolean isPayMode() {
        return "1".equals(isPayMode) || "2".equals(isPayMode) || "3".equals(isPayMode);
    }

    public boolean isJiShiMode() {
        return "1".equals(isPayMode) || "2".equals(isPayMode);
    }

    public boolean isShowMode() {
        return "3".equals(isPayMode);
    }

    /**
     * A null or empty endtime means the item has not ended, so it counts as live.
     */
    public boolean isLiving() {
        return StringUtil.isEmptyOrNull(endtime);
    }

    /**
     * Only an exact, case-sensitive "voice" marks an audio item.
     */
    public boolean isAudioItem() {
        if (StringUtil.isEmptyOrNull(room_type)) {
            return false;
        } else if (room_type.equals("voice")) {
            return true;
        }
        return false;
    }

    public boolean isVideoItem() {
        return "video".equals(type);
    }

    public boolean isLiveItem() {
        return "live".equals(type);
    }

    public boolean isDuanJu() {
        return "1".equals(is_playlet);
    }

    /**
     * created_at is in seconds; for example "120" gives 120000 ms. Null or non-numeric text makes
     * Long.valueOf throw, which is caught so the method returns 0.
     */
    public long getCreateTimeMS() {
        try {
            Long aLong = Long.valueOf(created_at);
            return aLong * 1000;
        } catch (Exception e) {
            //时间格式不正确时返回0
        }
        return 0;
    }

    public boolean isText() {
        return "text".equals(photo_type);
    }

    public boolean isUpLoad() {
        return "video_upload".equals(photo_type);
    }

    public boolean isRecord() {
        return "video_record".equals(photo_type);
    }

    /**
     * These three split on whether id and vod_id are empty. A vod_id with no id is a video live,
     * both present is a video, and no vod_id is a picture, so exactly one of them holds for any
     * item.
     */
    public boolean isVideoLiving() {
        return TextUtils.isEmpty(id) && !TextUtils.isEmpty(vod_id);
    }

    public boolean isVideo() {
        return !TextUtils.isEmpty(vod_id) && !TextUtils.isEmpty(id);
    }

    public boolean isPic() {
        return TextUtils.isEmpty(vod_id);
    }

    /**
     * Returns imgs when no thumbnail list was sent, and imgs may itself be null.
     */
    public ArrayList<String> getImgs_thumb() {
        return imgs_thumb == null ? imgs : imgs_thumb;
    }

    public boolean isZan() {
        if ("1".equals(iszan)) {
            return true;
        }
        return false;
    }

    /**
     * With no images, the cover comes from the user's live_banner. Both paths pass the value
     * through NetConfig.getImageUrl.
     */
    public String getVideoCover() {
        if (imgs == null || imgs.size() == 0) {
            return NetConfig.getImageUrl(user.live_banner);
        }
        return NetConfig.getImageUrl(imgs.get(0));
    }

    /**
     * Prefers anchor and falls back to user, which may also be null.
     */
    public User getAnchor() {
        return anchor == null ? user : anchor;
    }

    public boolean isOtoFree() {
        return "0".equals(oto_status);
    }

    public boolean isOtoOffLine() {
        return "0".equals(onetoone_open);
    }

    /**
     * Null or empty becomes "0", so callers never receive null or an empty string.
     */
    public String getPeople_num() {
        if (StringUtil.isEmptyOrNull(people_num)) {
            return "0";
        }
        return people_num;
    }

    /**
     * No uptime, or a numeric uptime of 0, means WAITING; any other value, non-numeric text
     * included, means LIVING. OTHER is never returned here.
     */
    public Status getStatus() {
        if (StringUtil.isEmptyOrNull(uptime)) {
            return Status.WAITING;
        }
        // isDigitsOnly guards parseInt against text such as "12:30". "00" parses to 0 and waits,
        // while "0005" parses to 5 and counts as live.
        if (TextUtils.isDigitsOnly(uptime)) {
            int uptime = Integer.parseInt(this.uptime);
            if (uptime == 0) {
                return Status.WAITING;
            }
        }
        return Status.LIVING;
    }


    public enum Status {
        LIVING, WAITING,OTHER
    }
}
