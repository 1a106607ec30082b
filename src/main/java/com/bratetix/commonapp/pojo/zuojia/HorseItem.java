/*
 * Serializable mount item for the shop. It builds price labels from price, validity length and
 * unit, and picks the currency name from TxtCache according to buy_type. It also lazily settles
 * the file name to the item id and decides list visibility from is_show.
 */
package com.bratetix.commonapp.pojo.zuojia;

import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.txt.TxtCache;

import java.io.Serializable;

import lib.util.StringUtil;

public class HorseItem implements Serializable {
    public String id;
    public String name;
    public String type;
    public String typename;
    public String typeid;
    public String images;
    public String typeimages;
    public String newpwd;
    public String price;  //坐骑价格
    public String is_show;//是否显示 0否1是
    public String buy_type;//购买类型：现金/权益 (money/jinbi)
    public String aging;//有效期
    public String aging_unit;//单位名称
    public String need_exp;//	更换坐骑对应的经验值
    public String uptime;
    public boolean isfirstcolumn;
    public int p_position;//所在图片集合中的位置

    public boolean isInVisible;

    /**
     * "default" is a sentinel that getFileName replaces with id on first use.
     */
    public String filename = "default";

    /**
     * After the first call filename holds id. If id is null, filename stays null from then on,
     * because null no longer matches the sentinel.
     */
    public String getFileName() {
        if ("default".equals(filename)) {
            filename = id;
        }
        return filename;
    }

    /**
     * A missing is_show means visible; otherwise only "1" shows the item.
     */
    public boolean canShowInList() {
        if (StringUtil.isEmptyOrNull(is_show)) {
            return true;
        }
        return "1".equals(is_show);
    }


    /**
     * 获取价格信息
     *
     * @return
     */
    public String getPriceInfo() {

        // A validity of "1" or empty is omitted. Example: price "100", unit "coins", aging "30",
        // aging_unit "days" gives "100coins/30days"; with aging "1" it gives "100coins/days".
        return price + getPriceUnit() + "/" + ("1".equals(aging) || StringUtil.isEmptyOrNull(aging) ? "" : aging) + aging_unit;
    }

    /**
     * 价格信息里不带单位
     * @return
     */
    public String getPriceInfoNoUnit() {
        return price + "/" + ("1".equals(aging) || StringUtil.isEmptyOrNull(aging) ? "" : aging) + aging_unit;
    }

    /**
     * 获取价格信息2
     *
     * @return
     */
    public String getPriceInfo2() {

        return getPriceUnit() + "/" + ("1".equals(aging) || StringUtil.isEmptyOrNull(aging) ? "" : aging) + aging_unit;
    }

    /**
     * "jinbi" and any unrecognised buy_type use balance_name; only "money" uses money_name. The
     * cache is fetched again through App on every call.
     */
    public String getPriceUnit() {
        TxtCache cache = TxtCache.getCache(App.getApp());
        return "jinbi".equals(buy_type) ? cache.balance_name : "money".equals(buy_type) ? cache.money_name : cache.balance_name;
    }
}
