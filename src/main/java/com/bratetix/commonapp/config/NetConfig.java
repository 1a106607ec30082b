package com.bratetix.commonapp.config;

import com.bratetix.commonapp.application.App;

import java.io.InputStream;

import lib.util.DataTransUtil;
import lib.util.StringUtil;

import org.json.JSONObject;

public class NetConfig extends NetConfigImp {

    public static boolean DEBUG = false;

    // App.onCreate hands HOST to EasyHttp before the launcher reads jusi_qudao.txt, so HOST is
    // taken from the same asset here first.
    static {
        try (InputStream in = App.getApp().getAssets().open("jusi_qudao.txt")) {
            String host = new JSONObject(DataTransUtil.Input2String(in)).optString("HOST");
            if (!StringUtil.isEmptyOrNull(host)) {
                HOST = host;
            }
        } catch (Exception e) {
        }
    }

    //合并转发聊天记录页：文件地址、用户id、平台
    public static String getChatRecordUrl() {
        return HOST + "iumobile/h5/templates/chat_record.html?file=%s&uid=%s&from=%s";
    }
}
