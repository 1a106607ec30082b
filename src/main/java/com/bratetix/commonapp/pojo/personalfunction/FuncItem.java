/*
 * Builds the fixed list of personal-page entries, each pairing a display label with a target
 * string and an icon resource. Targets are either screen names or relative .php page paths, so
 * code reading url has to tell the two kinds apart.
 */
package com.bratetix.commonapp.pojo.personalfunction;

import com.bratetix.commonapp.R;

import java.io.Serializable;

public class FuncItem implements Serializable {
    public String name;
    public String url;
    public int icon;

    public FuncItem(String name, String url, int icon) {
        this.name = name;
        this.url = url;
        this.icon = icon;
    }

    public static FuncItem[] personPageFunction() {
        // A new array is built on each call, so a caller that changes it does not affect later
        // calls.
        FuncItem[] funcItems = new FuncItem[]{
                new FuncItem("我的等级", "MYLEVELACTIVITY", R.mipmap.ic_person_level),
                new FuncItem("我的发布", "MYDYNAMICACTIVITY", R.mipmap.ic_person_publish),
                new FuncItem("创建频道", "examplesite/h5/apply_group.php", R.mipmap.ic_person_create),
                new FuncItem("开播认证", "IDENTITYACTIVITY", R.mipmap.ic_person_auth),
                new FuncItem("收益管理", "MYSHOUYIACTIVITY", R.mipmap.ic_person_balance),
                new FuncItem("关于我们", "ABOUTACTIVITY", R.mipmap.ic_person_about),
                new FuncItem("我的收藏", "CollectLiveActivity", R.mipmap.ic_person_shoucang),
                new FuncItem("投诉建议", "examplesite/h5/feedback.php", R.mipmap.ic_person_report),
                new FuncItem("我的推广", "examplesite/h5/extension.php", R.mipmap.ic_person_tuiguang),
        };
        return funcItems;
    }
}
