/*
 * Serializable skill entry for the editing screen. getSkillInfo picks a display string from the
 * review status in pass: a price line once the skill is shown, or a status resource string while
 * it is refused or under review. The rating methods halve avgpoint and format it to one decimal
 * place.
 */
package com.bratetix.commonapp.pojo.user.skill;

import android.content.res.Resources;

import com.bratetix.commonapp.R;

import java.io.Serializable;

import lib.util.StringUtil;

public class SkillEditItem implements Serializable{
    public static final String PASS_STATUS_DEFAULT = "-1";//应该不存在
    public static final String PASS_STATUS_OK = "1";//通过
    public static final String PASS_STATUS_REFUSE = "2";//未通过
    public static final String PASS_STATUS_ING = "0";//审核中
    public String id;
    public String cate_icon;
    public String skill_name;
    public String skill_radio;
    public String skill_icon;
    public String skill_img;
    public String skill_video;
    public String skill_type;//技能类型
    public String unit_num;//单位数量
    public String price_unit;//单位名称  分钟
    public String price;
    public String avgpoint;
    public String ordernum;
    public String skill_video_cover;
    public String skill_cover;

    public String cover_bg;//缓存图 需特殊处理
    public String pass;//是否允许展示  0审核中   1展示   2拒绝
    public boolean isEmpty;


    /**
     * Falls back to id when skill_type is null or empty.
     */
    public String getSkillType() {
        if (StringUtil.isEmptyOrNull(skill_type)) {
            return id;
        }
        return skill_type;
    }

    /**
     * 获取展示的技能情况
     *
     * @param moneyName
     * @return
     */
    public String getSkillInfo(Resources resources, String moneyName) {
        // Shown skills display a price line, e.g. price "50", moneyName "coins", unit_num "30",
        // price_unit "min" gives "50coins/30min".
        if ("1".equals(pass)) {//1展示

            return price + moneyName+"/"+unit_num+price_unit;
        }
        if ("2".equals(pass)) {//2拒绝
            return resources.getString(R.string.skill_edit_status_no);
        }
        if ("0".equals(pass)) {//    审核中
            return resources.getString(R.string.skill_edit_status_ing);
        }
        // Any other pass value, including PASS_STATUS_DEFAULT "-1" or null, yields an empty
        // string.
        return "";
    }

    /**
     * 获取评分
     *
     * @return
     */
    public float getShowPingFenF() {
        // Same halving as the review rating: avgpoint "7" gives 3.5, and an unparseable value
        // gives 0.
        float f = 0;
        try {
            f = Float.valueOf(avgpoint);
        } catch (Exception e) {

        }
        return f / 2;
    }

    /**
     * 获取显示的评分
     *
     * @return
     */
    public String getShowPingFen() {
     // Formats the halved score with the pattern "0.0".
     return    StringUtil.formatDecimal(getShowPingFenF(),"0.0");
    }
}
