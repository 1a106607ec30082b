/*
 * Holds payment ratios and prices that arrive as strings, converting and defaulting them in
 * setters, and persists the whole object as JSON in the private PRICECACHE preferences. Ratio
 * setters parse a float and fall back to a constant when the text is null, unparsable or not above
 * zero. Price setters keep the text as given and fall back only when it is empty or null. Gson
 * fills fields directly when loading, so values read by getCache skip the setters' checks and keep
 * whatever was saved.
 */
package com.bratetix.commonapp.cache.pay;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.io.Serializable;

import lib.util.StringUtil;

public class PriceCache implements Serializable{
    /**
     * Initial values match the default constants. balance2_bili starts at 0, and pay_manual and
     * reg_give start as null.
     */
    public float chongzhi_bili = 10;
    public float gamebi_bili = 10;
    public float balance2_bili;
    public float duihuan_bili = 0.1f;
    public String quanfu_hongbao_price = "100";
    public String flymsg_price = "10";
    public String announce_price = "100";
    public String pay_manual;
    public String reg_give;

    public static final float defaultChongzhiBili=10;
    public static final float defaultGameBili=10;
    public static final float defaultDuihuanBili=0.1f;
    public static final String defaultQuanfuHongbaoPrice="100";
    public static final String defaultFlymsgPrice="10";
    public static final String defaultAnnouncePrice="100";

    /**
     * Float.valueOf throws on null or non-numeric text, and the catch turns that into the default.
     * Text like "-3" parses successfully but is then replaced by 10.
     */
    public void setChongzhi_bili(String chongzhi_bili) {
        try {
            this.chongzhi_bili = Float.valueOf(chongzhi_bili);
            if (this.chongzhi_bili <= 0) {
                this.chongzhi_bili = defaultChongzhiBili;
            }
        } catch (Exception e) {
            this.chongzhi_bili = defaultChongzhiBili;
        }
    }

    /**
     * The fallback here is defaultChongzhiBili. For "0" or "x" the ratio becomes 10, while "2.5"
     * is kept as 2.5.
     */
    public void setBalance2_bili(String chongzhi_bili) {
        try {
            this.balance2_bili = Float.valueOf(chongzhi_bili);
            if (this.balance2_bili <= 0) {
                this.balance2_bili = defaultChongzhiBili;
            }
        } catch (Exception e) {
            this.balance2_bili = defaultChongzhiBili;
        }
    }

    public void setGamebi_bili(String chongzhi_bili) {
        try {
            this.gamebi_bili = Float.valueOf(chongzhi_bili);
            if (this.gamebi_bili <= 0) {
                this.gamebi_bili = defaultGameBili;
            }
        } catch (Exception e) {
            this.gamebi_bili = defaultGameBili;
        }
    }

    /**
     * Any non-empty text is kept as is, whether or not it is numeric.
     */
    public void setQuanfu_hongbao_price(String quanfu_hongbao_price) {
        if(StringUtil.isEmptyOrNull(quanfu_hongbao_price)){
            this.quanfu_hongbao_price=defaultQuanfuHongbaoPrice;
        }else{
            this.quanfu_hongbao_price = quanfu_hongbao_price;
        }
    }

    public void setFlymsg_price(String flymsg_price) {
        if(StringUtil.isEmptyOrNull(flymsg_price)){
            this.flymsg_price=defaultFlymsgPrice;
        }else{
            this.flymsg_price = flymsg_price;
        }
    }

    public void setAnnounce_price(String announce_price) {
        if(StringUtil.isEmptyOrNull(announce_price)){
            this.announce_price=defaultAnnouncePrice;
        }else{
            this.announce_price = announce_price;
        }
    }

    public void setDuihuan_bili(String duihuan_bili) {
        try {
            this.duihuan_bili = Float.valueOf(duihuan_bili);
            if (this.duihuan_bili <= 0) {
                this.duihuan_bili = defaultDuihuanBili;
            }
        } catch (Exception e) {
            this.duihuan_bili = defaultDuihuanBili;
        }
    }

    public void setPay_manual(String pay_manual) {
        this.pay_manual = pay_manual;
    }

    public void setReg_give(String give) {
        this.reg_give = give;
    }

    /**
     * Payment is allowed only while pay_manual is empty or null. A non-empty value blocks payment,
     * and getPayTip returns that same text.
     */
    public boolean canPay() {
        return StringUtil.isEmptyOrNull(pay_manual);
    }

    public String getPayTip() {
        return pay_manual;
    }

    /**
     * Missing or unparsable JSON gives an instance holding the field initial values.
     */
    public static PriceCache getCache(Application app){
        SharedPreferences preferences=app.getSharedPreferences("PRICECACHE", Context.MODE_PRIVATE);
        String info=preferences.getString("PRICECACHE","");
        if (StringUtil.isEmptyOrNull(info)){
            return new PriceCache();
        }

        PriceCache priceCache;
        try{
            Gson gson = new Gson();
            priceCache= gson.fromJson(info,PriceCache.class);
        }catch (Exception e){
            priceCache=new PriceCache();
        }
        return priceCache;
    }

    public static void saveCache(Application app,PriceCache priceCache){
        SharedPreferences preferences=app.getSharedPreferences("PRICECACHE", Context.MODE_PRIVATE);
        try{
            SharedPreferences.Editor editor=preferences.edit();
            editor.putString("PRICECACHE",new Gson().toJson(priceCache));
            editor.commit();
        }catch (Exception e){

        }
    }

}
