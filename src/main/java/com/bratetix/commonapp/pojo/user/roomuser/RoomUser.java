/*
 * Serializable user record for a room, with every value held as a string. The same fact can sit
 * under two field names (userid/id, usernumber/haoma, richlevel/rank_id, frame_id/avatar_frame,
 * anchor_rank_id/starlevel, is_admin/isadmin), and the getters merge each pair by preferring the
 * first name when it is non-empty. Other methods build a cached sort key, turn second-based
 * timestamps into display dates or day counts, and map code strings such as level, is_follow and
 * usertype to booleans.
 */
package com.bratetix.commonapp.pojo.user.roomuser;

import android.text.TextUtils;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;

import java.io.Serializable;

import lib.util.DateUtil;
import lib.util.StringUtil;

public class RoomUser implements Serializable {
    public String id;//用户id
    public String usernumber;//用户昭昭号
    public String userid;//用户id
    public String haoma;//用户昭昭号
    public String tietiao;//妹妹的贴吧
    public String nickname;//用户昵称
    public String gender;//用户性别
    public String level;//守护等级
    public String medalname;//qq有关
    public String medalvalid;//qq有关
    public String guard_time;//守护时间的文字表示
    public String sortvalue;//用来排序的数值
    public String viplevel;//vip等级
    public String rank_id;//土豪等级
    public String richlevel;//土豪等级
    public String vip_util;//VIP有效期
    public String frame_id;//头像框
    public String avatar_frame;//头像框
    public String isadmin;//是否是管理员，该用户还是未知
    public String is_admin;//是否是管理员
    public String is_follow;//是否关注
    public String yinshen;//是否匿身坐守
    public String vailddate;//守护的有效期的时间戳
    public String guizhu;//守护桂冠：demo:妹妹的桂冠
    public String clantype;//家族身份: 0非家族成员；1族长；2族员；3管理员；
    public String starlevel;//主播星级
    public String anchor_rank_id;//主播等级
    public String anum;//靓号名字
    public String summary;//签名
    public String totalcost;//该用户总共消费
    public String usertype;//该用户是什么角色
    public String update_avatar_time;//头像更新时间

    /**
     * Returns anchor_rank_id when it is non-empty, otherwise starlevel, which may itself be null.
     * The fix and get methods below follow the same pattern for their field pairs.
     */
    public String getAnchorLevel() {
        if (!StringUtil.isEmptyOrNull(anchor_rank_id)) {
            return anchor_rank_id;
        }
        return starlevel;
    }

    /**
     * 修复一下土豪等级获取的内容
     *
     * @return
     */
    public String fixRichLevel() {
        if (!StringUtil.isEmptyOrNull(richlevel)) {
            return richlevel;
        }
        return rank_id;
    }

    /**
     * 修复一下用户ID获取的内容
     *
     * @return
     */
    public String fixUserId() {
        if (!StringUtil.isEmptyOrNull(userid)) {
            return userid;
        }
        return id;
    }

    /**
     * 获取用户头像框ID
     *
     * @return
     */
    public String getAvatarFrameId() {
        if (!StringUtil.isEmptyOrNull(frame_id)) {
            return frame_id;
        }
        return avatar_frame;
    }

    /**
     * 修复一下用户昭昭号获取的内容
     *
     * @return
     */
    public String fixUserNumber() {
        if (!StringUtil.isEmptyOrNull(usernumber)) {
            return usernumber;
        }
        return haoma;
    }

    /**
     * 综合考虑 是否是管理员 与  身份
     *
     * @return
     */
    public boolean isAdmin() {
        // Either admin field set to "1" is enough; the two fields are never checked against each
        // other.
        return "1".equals(is_admin) || "1".equals(isadmin);
    }

    /**
     * Builds the key once and stores it in sortvalue, so later changes to the source fields are
     * not reflected. Example: viplevel "3", rich level "5_00", totalcost "1200", user number "100"
     * gives "3,|5,|1200,|2147483547". Subtracting the number from Integer.MAX_VALUE makes smaller
     * numbers produce larger values. fixUserNumber must be numeric, or Long.valueOf throws
     * NumberFormatException. A null viplevel or totalcost is written as the text "null".
     */
    public String getSortvalue() {
        if (TextUtils.isEmpty(sortvalue)) {
            //VIP 贵族级别  消费累计  号码-----越大越高 号码越小越高

            sortvalue = viplevel + ",|" + getRealRichLevel() + ",|" + totalcost + ",|" + (Integer.MAX_VALUE - Long.valueOf(fixUserNumber()));
        }
        return sortvalue;
    }

    /**
     * 注意 土豪等级 后台 返回的字段可能会有  0_00 这样的字段
     *
     * @return
     */
    public String getRealRichLevel() {
        // fixRichLevel must not return null, because contains would then throw. Example: "12_05"
        // gives "12", and "7" is returned unchanged.
        String rich = fixRichLevel();
        if (!rich.contains("_")) {
            return rich;
        }
        return rich.split("_")[0];
    }

    /**
     * 获取时间格式
     *
     * @return
     */
    public String getGuardValidTime() {
        // vailddate is in seconds and is multiplied by 1000 to get milliseconds. When it is empty,
        // today's date is shown instead.
        if (StringUtil.isEmptyOrNull(vailddate)) {
            return DateUtil.getCurrentDate("yyyy.MM.dd");
        }
        return DateUtil.formatDate(Long.valueOf(vailddate) * 1000, "yyyy.MM.dd");
    }

    /**
     * 获取守护剩余天数
     *
     * @return
     */
    public String getGuardLeftDay() {
        // Server text in guard_time wins. Otherwise the remaining time is divided down to whole
        // days with integer truncation, so 1.9 days shows "1" and an expired date shows zero or a
        // negative number. When no date is present, "0" plus the day unit is returned.
        if (StringUtil.isEmptyOrNull(guard_time)) {
            if (!StringUtil.isEmptyOrNull(vailddate)) {
                long ms = Long.valueOf(vailddate) * 1000 - DateUtil.getCurrentMS();
                String n = ms / 1000 / 60 / 60 / 24 + App.getApp().getResources().getString(R.string.shop_unit_tian);
                return n;
            }
            return 0 + App.getApp().getResources().getString(R.string.shop_unit_tian);
        }
        return guard_time;
    }


    /**
     * 是否坐守
     *
     * @return
     */
    public boolean isJianXiShouHu() {
        // level "1" is this guard kind and "2" is the angel kind, so the two checks never both
        // hold for the same user.
        if ("1".equals(level)) {
            return true;
        }
        return false;
    }

    /**
     * 是否是天使守护
     *
     * @return
     */
    public boolean isTianShiShouHu() {
        if ("2".equals(level)) {
            return true;
        }
        return false;
    }

    public boolean isFollow() {
        return "1".equals(is_follow);
    }

    /**
     * 判断是否是官方
     *
     * @return
     */
    public boolean isOfficial() {
        // Only the usertype code "22" counts as official.
        return "22".equals(usertype);
    }
}
