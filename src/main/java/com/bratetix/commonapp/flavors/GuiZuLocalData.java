/*
 * Builds a new list of noble privilege entries on each call. Each entry holds a level string, a
 * name, a two-line description split by \n, and two drawable ids, imgResIdOn and imgResIdNo. The
 * list is filled in ascending level order, running from "1" to "5".
 */
package com.bratetix.commonapp.flavors;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.pojo.shop.guizu.TeQuanItem;

import java.util.ArrayList;

public class GuiZuLocalData {

    public static ArrayList<TeQuanItem> localItems() {

        ArrayList<TeQuanItem> items = new ArrayList<>();

        TeQuanItem teQuanItem1 = new TeQuanItem();

        teQuanItem1.level = "1";
        teQuanItem1.name = "开通通知";
        // The embedded \n breaks each description into a short first line and a second line.
        teQuanItem1.txt = "开通时\n全站广播";
        teQuanItem1.imgResIdOn = R.drawable.tongzhi_on;
        teQuanItem1.imgResIdNo = R.drawable.tongzhi_no;

        TeQuanItem teQuanItem2 = new TeQuanItem();

        teQuanItem2.level = "1";
        teQuanItem2.name = "贵族勋章";
        teQuanItem2.txt = "贵族勋章\n专属身份勋章";
        teQuanItem2.imgResIdOn = R.drawable.xunzhang_on;
        teQuanItem2.imgResIdNo = R.drawable.xunzhang_no;


        TeQuanItem teQuanItem3 = new TeQuanItem();

        teQuanItem3.level = "1";
        teQuanItem3.name = "欢迎进场";
        teQuanItem3.txt = "进场显示\n贵族炫酷特效";
        teQuanItem3.imgResIdOn = R.drawable.jinchang_on;
        teQuanItem3.imgResIdNo = R.drawable.jinchang_no;


        TeQuanItem teQuanItem4 = new TeQuanItem();

        teQuanItem4.level = "2";
        teQuanItem4.name = "专属座驾";
        teQuanItem4.txt = "专属座驾\n专属身份座驾";
        teQuanItem4.imgResIdOn = R.drawable.zuojia_on;
        teQuanItem4.imgResIdNo = R.drawable.zuojia_no;


        TeQuanItem teQuanItem5 = new TeQuanItem();

        teQuanItem5.level = "3";
        teQuanItem5.name = "加速升级";
        teQuanItem5.txt = "消费额外增加\n20%的经验值";
        teQuanItem5.imgResIdOn = R.drawable.jiasu_on;
        teQuanItem5.imgResIdNo = R.drawable.jiasu_no;

        TeQuanItem teQuanItem6 = new TeQuanItem();

        teQuanItem6.level = "3";
        teQuanItem6.name = "贵族弹幕";
        teQuanItem6.txt = "与众不同的贵族\n头像弹幕";
        teQuanItem6.imgResIdOn = R.drawable.danmu_on;
        teQuanItem6.imgResIdNo = R.drawable.danmu_no;

        TeQuanItem teQuanItem7 = new TeQuanItem();

        teQuanItem7.level = "4";
        teQuanItem7.name = "专属礼物";
        teQuanItem7.txt = "贵族专属\n豪华特效礼物";
        teQuanItem7.imgResIdOn = R.drawable.zslw_on;
        teQuanItem7.imgResIdNo = R.drawable.zslw_no;


        TeQuanItem teQuanItem8 = new TeQuanItem();

        teQuanItem8.level = "4";
        teQuanItem8.name = "隐身进场";
        teQuanItem8.txt = "隐身进房\n低调看直播";
        teQuanItem8.imgResIdOn = R.drawable.yinsheg_on;
        teQuanItem8.imgResIdNo = R.drawable.yinsheg_no;

        TeQuanItem teQuanItem9 = new TeQuanItem();

        teQuanItem9.level = "5";
        teQuanItem9.name = "防禁言";
        teQuanItem9.txt = "贵族用户将无法\n被房管禁言";
        teQuanItem9.imgResIdOn = R.drawable.jinyan_on;
        teQuanItem9.imgResIdNo = R.drawable.jinyan_no;

        TeQuanItem teQuanItem10 = new TeQuanItem();

        teQuanItem10.level = "5";
        teQuanItem10.name = "传送门";
        teQuanItem10.txt = "公爵每月2次\n帝皇每月4次";
        teQuanItem10.imgResIdOn = R.drawable.csm_on;
        teQuanItem10.imgResIdNo = R.drawable.csm_no;

        TeQuanItem teQuanItem11 = new TeQuanItem();

        teQuanItem11.level = "6";
        teQuanItem11.name = "帝皇推荐";
        teQuanItem11.txt = "每日可推荐\n主播上推荐" + TxtCache.getCache(App.getApp()).gz_tj_count + "次";
        teQuanItem11.imgResIdOn = R.drawable.tuijian_on;
        teQuanItem11.imgResIdNo = R.drawable.tuijian_no;


        // Entries go in grouped by level, three at "1", one at "2", two at "3", one at "4" and two
        // at "5", so callers that walk the list see levels in non-decreasing order.
        items.add(teQuanItem1);
        items.add(teQuanItem2);
        items.add(teQuanItem3);
        items.add(teQuanItem4);
        items.add(teQuanItem5);
        items.add(teQuanItem6);
        items.add(teQuanItem7);

        items.add(teQuanItem9);
        items.add(teQuanItem10);


        return items;
    }
}
