/*
 * Fetches the about-page item list with an HTTP GET and posts the result on EventBus as an
 * AboutDetailData, which AboutActivity's subscriber handles on the main thread. The same
 * AboutDetailData object is reused for every query, and each response overwrites its list.
 */
package com.bratetix.commonapp.module.setting.about;

import android.app.Application;

import com.google.gson.Gson;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.setting.about.AboutDetailResponse;
import com.bratetix.commonapp.pojo.setting.about.AboutItem;
import com.bratetix.commonapp.util.HttpUtils;

import java.util.ArrayList;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;

import org.greenrobot.eventbus.EventBus;

public class AboutDetailHelper {
    private Application mApp;

    private AboutDetailData aboutDetailData;

    public AboutDetailHelper(Application application) {
        this.mApp = application;
    }

    public void queryAboutDetails() {
        if (aboutDetailData == null) {
            aboutDetailData = new AboutDetailData();
        }

        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/about_page_list?", null, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String response) {

                try {
                    AboutDetailResponse r = new Gson().fromJson(response, AboutDetailResponse.class);
                    // A code other than "200" sets list to null, and so does any exception, such
                    // as a parse error or a null code. Either way the event is still posted for
                    // every success callback, so the subscriber clears its rows.
                    if (r.getCode().equals("200")) {
                        ArrayList<AboutItem> data = r.data;
                        aboutDetailData.list = data;
                    } else {
                        aboutDetailData.list = null;
                    }

                } catch (Exception e) {
                    aboutDetailData.list = null;
                }
                EventBus.getDefault().post(aboutDetailData);

            }
        });
    }

}
