/*
 * Caches app display texts (currency and point names, support contacts, share texts, and counts
 * kept as strings) as one Gson JSON string in the private "TXTCACHE" preferences. Only @Expose
 * fields are written or read, so the Application in mApp never enters the JSON. The setters take
 * incoming values and substitute a string resource, a fixed default or "" when the value is null
 * or empty. Most of them read resources through mApp, which getCache sets on every path it
 * returns.
 */
package com.bratetix.commonapp.cache.txt;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;

import java.io.Serializable;

import lib.util.StringUtil;

public class TxtCache implements Serializable {
    @Expose
    public String kefu_phone_number;
    @Expose
    public String balance_name;//虚拟货币名称
    @Expose
    public String point_name;//分销商地位的钻石
    @Expose
    public String k_balance_name;//平台币名称
    @Expose
    public String diamond_name;//平台币名称
    @Expose
    public String k_point_name;//主播的积分名称
    @Expose
    public String default_kaibo_title;//直播默认标题
    @Expose
    public String company_name;//公司名称
    @Expose
    public String kefu_wx_1;//客服微信
    @Expose
    public String kefu_wx_2;//客服微信
    @Expose
    public String usernumber_name;//用户号名称
    @Expose
    public String money_name;//真实货币名称
    @Expose
    public String im_tip;//IM启动语
    @Expose
    public String gz_tj_count;//关注推荐数量
    @Expose
    public String room_share_title;//直播分享标题
    @Expose
    public String room_share_des;//直播分享描述
    @Expose
    public String say_hi_num;//推荐的主播前N个

    private Application mApp;

    public TxtCache(Application app) {
        this.mApp = app;
    }

    /**
     * Null or empty input stores the default_balance_name resource text. The other name and
     * contact setters below follow the same pattern, each with its own resource.
     */
    public void setBalance_name(String balance_name) {
        if (StringUtil.isEmptyOrNull(balance_name)) {
            this.balance_name = mApp.getResources().getString(R.string.default_balance_name);
        } else {
            this.balance_name = balance_name;
        }
    }

    public void setPoint_name(String point_name) {
        if (StringUtil.isEmptyOrNull(point_name)) {
            this.point_name = mApp.getResources().getString(R.string.default_point_name);
        } else {
            this.point_name = point_name;
        }
    }


    /**
     * Writes k_balance_name even though the parameter is named balance_name; the fallback is
     * default_kb_name.
     */
    public void setKBalance_name(String balance_name) {
        if (StringUtil.isEmptyOrNull(balance_name)) {
            this.k_balance_name = mApp.getResources().getString(R.string.default_kb_name);
        } else {
            this.k_balance_name = balance_name;
        }
    }

    /**
     * Likewise stores into diamond_name from a parameter named balance_name, defaulting to
     * default_diamond_name.
     */
    public void setDiamond_name(String balance_name) {
        if (StringUtil.isEmptyOrNull(balance_name)) {
            this.diamond_name = mApp.getResources().getString(R.string.default_diamond_name);
        } else {
            this.diamond_name = balance_name;
        }
    }

    public void setKPoint_name(String point_name) {
        if (StringUtil.isEmptyOrNull(point_name)) {
            this.k_point_name = mApp.getResources().getString(R.string.default_kpoint_name);
        } else {
            this.k_point_name = point_name;
        }
    }

    public void setUserNumber_name(String usernumber_name) {
        if (StringUtil.isEmptyOrNull(usernumber_name)) {
            this.usernumber_name = mApp.getResources().getString(R.string.default_usernumber_name);
        } else {
            this.usernumber_name = usernumber_name;
        }
    }

    public void setMoney_name(String money_name) {
        if (StringUtil.isEmptyOrNull(money_name)) {
            this.money_name = mApp.getResources().getString(R.string.money_name);
        } else {
            this.money_name = money_name;
        }
    }

    public void setKefu_phone_number(String kefu_phone_number) {
        if (StringUtil.isEmptyOrNull(kefu_phone_number)) {
            this.kefu_phone_number = mApp.getResources().getString(R.string.default_kefu_phone);
        } else {
            this.kefu_phone_number = kefu_phone_number;
        }
    }

    public void setDefault_kaibo_title(String default_kaibo_title) {
        if (StringUtil.isEmptyOrNull(default_kaibo_title)) {
            this.default_kaibo_title = mApp.getResources().getString(R.string.default_kaibo_title);
        } else {
            this.default_kaibo_title = default_kaibo_title;
        }
    }

    public void setCompany_name(String company_name) {
        if (StringUtil.isEmptyOrNull(company_name)) {
            this.company_name = mApp.getResources().getString(R.string.default_company_name);
        } else {
            this.company_name = company_name;
        }
    }

    public void setKefu_wx_1(String kefu_wx_1) {
        if (StringUtil.isEmptyOrNull(kefu_wx_1)) {
            this.kefu_wx_1 = mApp.getResources().getString(R.string.default_kefu_wx_1);
        } else {
            this.kefu_wx_1 = kefu_wx_1;
        }
    }

    public void setKefu_wx_2(String kefu_wx_2) {
        if (StringUtil.isEmptyOrNull(kefu_wx_2)) {
            this.kefu_wx_2 = mApp.getResources().getString(R.string.default_kefu_wx_2);
        } else {
            this.kefu_wx_2 = kefu_wx_2;
        }
    }

    /**
     * Null becomes "" here, so an im_tip set through this setter is never null. No resource lookup
     * happens, so this setter works even without mApp.
     */
    public void setIm_tip(String im_tip) {
        if (StringUtil.isEmptyOrNull(im_tip)) {
            this.im_tip = "";//默认为空，不提供默认值。
        } else {
            this.im_tip = im_tip;
        }
    }

    /**
     * The count is kept as text. Null or empty becomes "5", and any other string, numeric or not,
     * is stored unchecked.
     */
    public void setSayHiNum(String num) {
        if (StringUtil.isEmptyOrNull(num)) {
            this.say_hi_num = "5";
        } else {
            this.say_hi_num = num;
        }
    }

    public void setmApp(Application mApp) {
        this.mApp = mApp;
    }

    /**
     * Uses App.getApp() as the Application, for callers that have none at hand.
     */
    public static TxtCache getCache() {
        return getCache(App.getApp());
    }

    /**
     * Nothing stored or a parse failure gives a new instance with every text field null. A
     * successful parse gives the stored values.
     */
    public static TxtCache getCache(Application application) {
        SharedPreferences sp = application.getSharedPreferences("TXTCACHE", Context.MODE_PRIVATE);
        String result = sp.getString("TXTCACHE", "");
        if (StringUtil.isEmptyOrNull(result)) {
            return new TxtCache(application);
        }
        try {
            // Built with the same Expose-only rule as saveCache, so reading and writing see the
            // same set of fields.
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            // With no no-arg constructor, Gson allocates the object without running
            // TxtCache(Application) and assigns fields directly, skipping the setters' defaults.
            // As a result, mApp is null after parsing.
            TxtCache p = gson.fromJson(result, TxtCache.class);
            // Without this, the first resource-backed setter called on the loaded object would hit
            // a null mApp.
            p.setmApp(application);
            return p;
        } catch (Exception e) {
        }
        return new TxtCache(application);
    }

    public static void saveCache(Application application, TxtCache p) {
        SharedPreferences sp = application.getSharedPreferences("TXTCACHE", Context.MODE_PRIVATE);
        try {
            SharedPreferences.Editor editor = sp.edit();
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            editor.putString("TXTCACHE", gson.toJson(p));
            editor.commit();
        } catch (Exception e) {
        }
    }

}
