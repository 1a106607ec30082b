/*
 * Models one content item as a ResponseResult, with text, media, counters, pay, pinning and audit
 * fields, most kept as raw strings. Some getters fill gaps from the embedded user or from sibling
 * fields and cache the result. Most flags compare a string to "1". The media kind comes from which
 * of id and vod_id are set. needShowLock combines the pay flag, the current user from UserCache,
 * the VIP lock and is_buy to decide whether to cover the content.
 */
package com.bratetix.commonapp.pojo.dynamic;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.adv.AdvHelper;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.pojo.adv.AdvResponse;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.pojo.user.YingXiang;

import java.util.ArrayList;
import java.util.List;

import lib.util.StringUtil;

public class DynamicItem extends ResponseResult {
    public String id;
    public String user_id;

    public ArrayList<YingXiang> yinxiang;
    /**
     * When the own list is null, the user's list is copied in and kept. The result stays null if
     * both are null.
     */
    public ArrayList<YingXiang> getYinxiang(){
        if(yinxiang==null){
            if(user!=null){
                yinxiang=user.yinxiang;
            }
        }
        return yinxiang;
    }

    /**
     * A null or empty user_id is replaced by the embedded user's id and kept for later calls.
     */
    public String getUser_id() {
        if(StringUtil.isEmptyOrNull(user_id)){
            if(user!=null){
                user_id=user.id;
            }
        }
        return user_id;
    }



    public User user;
    public String price_unit;
    public String content;
    public String created_at;
    public String product_id;
    public ArrayList<String> imgs;
    public ArrayList<String> imgs_thumb;

    /**
     * Thumbnails fall back to the full image list, so this can still return null when both lists
     * are null.
     */
    public ArrayList<String> getImgs_thumb() {
        return imgs_thumb==null?imgs:imgs_thumb;
    }

    public String vod_id;
    public String video_play;
    public String isliving;// 1 为直播中

    public String view_num;
    public String like_num;
    public String comment_num;

    public String iszan;
    public String is_buy;

    public boolean is_last_blur = false;

    public String is_collect;
    public String unit_num;

    public String photoinfos;

    public String photo_type;
    public String photo_cost;

    public String post_top;
    public String post_top_img;
    public String post_bottom;

    public String post_bottom_img;

    public String post_share_image;
    public String post_share_desc;
    public String post_share_name;
    public String post_share_url;
    public String post_verify;

    public String haoma_top;
    public String haoma_bottom;

    public String notfree;// 1 付费，其他为免费

    @SerializedName("user_avatar")
    public List<String> userAvatar;

    /**
     * When true, needShowLock ignores is_buy and decides by the current user's VIP status alone.
     */
    public boolean lockVip=false;
    public boolean isAdv() {
        return adv != null;
    }

    public AdvResponse adv;
    /**
     * Marked transient so it is left out when the item is serialized.
     */
    public transient AdvHelper advHelper;
    public String is_top;
    public String top_total;

    /**
     * Returns top_total minus is_top, so "5" and "2" give 3. Any parse failure, including a null
     * field, returns 0.
     */
    public long getTopUsing() {
        try {
            long total = Long.valueOf(top_total);
            long using = Long.valueOf(is_top);
            return total - using;
        } catch (Exception e) {

        }
        return 0;
    }

    /**
     * True only when is_top parses to a positive number. Empty, "0", negative and non-numeric
     * values give false.
     */
    public boolean isVideoTopUsing() {// 判断视频是否已使用置顶
        if (StringUtil.isEmptyOrNull(is_top)) {
            return false;
        }
        try {
            long using = Long.valueOf(is_top);
            if (using > 0) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }


    public String skill_name;
    public String skill_price;

    /**
     * created_at is read as seconds and converted to milliseconds, so "120" gives 120000. An
     * unparsable value gives 0.
     */
    public long getCreateTimeMS() {
        try {
            long secd = Long.valueOf(created_at);
            return secd * 1000;
        } catch (Exception e) {
            return 0;
        }
    }

    public String viewer_source;

    /**
     * These checks use photo_type and are independent of the id and vod_id checks below.
     */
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
     * Together with isVideo and isPic this splits items by id and vod_id. An empty vod_id means
     * picture, vod_id set without id means living, and both set means video. Exactly one of the
     * three is true for any item.
     */
    public boolean isLiving() {
        return TextUtils.isEmpty(id) && !TextUtils.isEmpty(vod_id);
    }

    public boolean isVideo() {
        return !TextUtils.isEmpty(vod_id) && !TextUtils.isEmpty(id);
    }

    public boolean isPic() {
        return TextUtils.isEmpty(vod_id);
    }

    public boolean isZan() {
        if ("1".equals(iszan)) {
            return true;
        }
        return false;
    }

    public boolean isCollected() {
        if ("1".equals(is_collect)) {
            return true;
        }
        return false;
    }

    /**
     * Uses the first image, or the user's live_banner when there are no images. Either value goes
     * through NetConfig.getImageUrl.
     */
    public String getVideoCover() {
        if (imgs == null || imgs.size() == 0) {
            return NetConfig.getImageUrl(user.live_banner);
        }
        return NetConfig.getImageUrl(imgs.get(0));
    }

    public boolean isFree() {// 判断视频是免费的还是付费的
        return !"1".equals(notfree);
    }

    /**
     * The checks run in order. Free content is never locked, the author never sees the lock, and a
     * VIP lock depends only on VIP status. A null or literal "null" is_buy is not locked.
     * Otherwise the content is locked unless is_buy is "1". For example, notfree "1", another
     * user, no VIP lock and is_buy "0" give true.
     */
    public boolean needShowLock() {//是否需要展示蒙版
        if (isFree()) {
            return false;
        }
        if (user.id.equals(UserCache.getInstance().getCache().userid)) {// 如果是作者本身，不需要展示蒙版
            return false;
        }
        if(lockVip){
            return !UserCache.getInstance().getCache().isVip();
        }
        if (is_buy == null) {
            return false;
        }

        if ("null".equals(is_buy)) {
            return false;
        }
        return !"1".equals(is_buy);// 1 已解锁 0 未解锁
    }

    public boolean isLivingStatus() {//是否是正在直播状态，如果是正在直播，需要展示正在直播icon
        return "1".equals(isliving);
    }

    /**
     * Only post_verify values "2" and "3" count as in audit.
     */
    public boolean isInAudit() {
        if ("2".equals(post_verify)) {
            return true;
        }
        if ("3".equals(post_verify)) {
            return true;
        }
        return false;
    }
}
