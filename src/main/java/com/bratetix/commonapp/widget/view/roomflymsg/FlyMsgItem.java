/*
 * Serializable data for one fly message, filled by FlyMsgFormatHelper and shown by
 * FirstMarqueeFlyView. Its helpers map the textscroll, state and version strings to categories,
 * with defaults for missing values.
 */
package com.bratetix.commonapp.widget.view.roomflymsg;

import com.bratetix.live.entity.CostumFlyMsgExtra;

import java.io.Serializable;
import java.util.ArrayList;

import lib.util.StringUtil;

public class FlyMsgItem implements Serializable {
    public String uuid;
    public String bg_url;
    public String bg_file;
    public String filename;
    public int type;//type 0弹幕，1小喇叭，2红包，3飞屏
    public String msg;
    /**
     * Color ranges over msg as character offsets; end may exceed the msg length and is clamped
     * when shown.
     */
    public ArrayList<MColor> colors;
    public float txtsize;
    public float imgScale;
    public String txtcolor;
    public int paddingleft;
    public int paddingright;
    public int paddingtop;
    public String avatar;
    public String state;// hide时隐藏用户，其他状态正常显示
    public long staytime; //显示时长 毫秒
    public String roomnumber;
    public int nl; //九宫格  左边裁剪像素(拉伸区域左边界)
    public int nt; //九宫格	顶部裁剪像素(拉伸区域上边界)
    public int nr; //九宫格	右边裁剪像素(拉伸区域右边界)
    public int nb; //九宫格	底部裁剪像素（拉伸区域下边界）
    public float positiony; //飞屏 距离顶部 比例
    public int avatarsize; //飞屏头像 大小
    public int avatar_marleft;//飞屏头像 左侧外边距
    public int avatar_martop; //飞屏头像 顶部外边距
    public String version; //1 或者2,用来标记数据是否是使用新的谈幕格式
    //新弹幕相关字段
    public ArrayList<CostumFlyMsgExtra.Content> content;
    public String content_left;
    public String content_right;
    public String textscroll;//0普通弹幕飞屏 1、2跑道飞屏

    public boolean success;
    public String skiproomnumber;
    public CostumFlyMsgExtra.SFMUserInfo sfmUserInfo;


    /**
     * A null or empty textscroll reads as "0", so an unset item counts as a normal fly and
     * FirstMarqueeFlyView ignores it.
     */
    public String getTxtScroll() {
        if (StringUtil.isEmptyOrNull(textscroll)) {
            return "0";
        }
        return textscroll;
    }
    public String hor_ini_pos;//跑道飞屏动画方向

    /**
     * Only the exact string "hide" hides the user; null or any other state shows them.
     */
    public boolean isHideUser() {
        if ("hide".equals(state)) {
            return true;
        }
        return false;
    }

    public boolean isNormalFly() {
        if ("0".equals(getTxtScroll())) {
            return true;
        }
        return false;
    }

    public boolean isFirstPaoDaoFly() {
        if ("1".equals(getTxtScroll())) {
            return true;
        }
        return false;
    }

    public boolean isSecondPaoDaoFly() {
        if ("2".equals(getTxtScroll())) {
            return true;
        }
        return false;
    }

    /**
     * Only "2" yields 2; null, "1" or any other value yields 1.
     */
    public int getVersion() {
        if ("2".equals(version)) {
            return 2;
        }
        return 1;
    }


    /**
     * Values for type; FlyMsgFormatHelper checks against HONGBAO.
     */
    public static final int DANMU = 0;//弹幕
    public static final int LABA = 1;//小喇叭
    public static final int HONGBAO = 2;//红包
    public static final int FLY = 3;//飞屏
}
