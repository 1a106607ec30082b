/*
 * Fetches the list of launch images for the current screen size, downloads each image to a
 * numbered local file and stores the list in WelcomeImgCache for WelcomImgActivity.
 * queryLauncherImg issues the request, and its listener normalizes the response and passes it to
 * success, which downloads and caches, or to failure. Both outcomes post the single WelComeStatus
 * instance on EventBus with status SUCCESS or FAILURE. needShowWelcome reports whether a non-empty
 * list is cached.
 */
package com.bratetix.commonapp.module.launcher.welcome;

import android.app.Application;

import com.google.gson.Gson;
import com.bratetix.commonapp.cache.welcome.WelcomeImgCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.launcher.ImgItem;
import com.bratetix.commonapp.pojo.launcher.LauncerImgResponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonbase.config.DIR;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.DisplayUtil;
import lib.util.FileUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class WelcomeHelper {
    private Application mApp;
    private WelComeStatus welcomeStatus;

    public WelcomeHelper(Application app) {
        this.mApp = app;
        this.welcomeStatus = new WelComeStatus();
    }

    /**
     * Sends the screen width and height as query parameters. Any exception thrown while parsing or
     * inside success is reported as failure, and the raw body is logged through sendJsonErrorLog.
     */
    public void queryLauncherImg() {

        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("width", String.valueOf(DisplayUtil.getDisplayMetrics(mApp).widthPixels));
        param.add("height", String.valueOf(DisplayUtil.getDisplayMetrics(mApp).heightPixels));

        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/ios_welcome?", param, new HttpListener() {

            @Override
            public void onException(CallMessage call, Throwable e) {
                failure();
            }

            @Override
            public void onHttpSuccess(CallMessage call, String t) {
                try {
                    LauncerImgResponse response = new Gson().fromJson(t, LauncerImgResponse.class);
                    // Any api_code other than "200" counts as failure, and a null api_code throws
                    // and lands in the catch.
                    if (response.getApi_code().equals("200")) {
                        ArrayList<ImgItem> imgItems = response.imgs;
                        ArrayList<String> oldImgs = response.data;
                        if (ListUtil.isEmptyOrNull(imgItems) && !ListUtil.isEmptyOrNull(oldImgs)) {//兼容旧版本接口返回的图片
                            imgItems = new ArrayList<>();
                            for (String t_img : oldImgs) {
                                ImgItem item = new ImgItem();
                                item.pic = t_img;
                                item.url = "";
                                imgItems.add(item);
                            }
                        }

                        // Items with an empty pic are collected first and removed afterwards,
                        // because removing them while iterating would throw.
                        if (!ListUtil.isEmptyOrNull(imgItems)) {//删除图片为空的图片
                            ArrayList<ImgItem> removeItems = new ArrayList<>();
                            for (ImgItem item : imgItems) {
                                if (StringUtil.isEmptyOrNull(item.pic)) {
                                    removeItems.add(item);
                                }
                            }
                            imgItems.removeAll(removeItems);
                            removeItems.clear();
                        }

                        success(imgItems);
                    } else {
                        failure();
                    }
                } catch (Exception e) {
                    failure();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, t);
                }
            }
        });
    }


    /**
     * 下载图片
     */
    public String loadImg(int index, String uri) {
        // Example: index 0 with an empty uri deletes DIR.CACHE_PICTURE + "welcomeimg0.png" and
        // still returns that path, so the item's localfile names a missing file.
        if (StringUtil.isEmptyOrNull(uri)) {
            String deletefilepath = DIR.CACHE_PICTURE + String.format("welcomeimg%d.png", index);
            File deletefile = new File(deletefilepath);
            if (deletefile.exists()) {
                deletefile.delete();
            }
            return deletefilepath;
        }
        // The download is staged under DIR.TEMP using the uri's last path segment as the name, so
        // ".../img/a.png" becomes DIR.TEMP + "a.png". An existing temp file is reused without
        // downloading and then copied to the index slot.
        String[] arr = uri.split("/");
        String name = arr[arr.length - 1];
        File f = new File(DIR.TEMP + name);
        String filepath = DIR.CACHE_PICTURE + String.format("welcomeimg%d.png", index);
        boolean suc = true;
        if (!f.exists()) {
            suc = HttpUtils.getInstance(mApp).executeLoad(uri, f.getAbsolutePath(), null);
        }
        // The slot path is returned even if the download or the copy failed; WelcomImgActivity
        // checks that the first item's file exists before using it.
        if (suc) {
            File focheFile = new File(filepath);
            try {
                FileUtil.copyFile(f.getAbsolutePath(), focheFile.getAbsolutePath());
            } catch (IOException e) {
            }
        }
        return filepath;

    }

    private void failure() {
        welcomeStatus.status = WelComeStatus.FAILURE;
        EventBus.getDefault().post(welcomeStatus);
    }

    /**
     * An empty list counts as failure and saves null as the cache. Otherwise each image is
     * downloaded in turn, and only then is the list, now with localfile set, saved and SUCCESS
     * posted.
     */
    private void success(ArrayList<ImgItem> imgItems) {
        if (ListUtil.isEmptyOrNull(imgItems)) {
            failure();
            WelcomeImgCache.saveCache(mApp, null);
        } else {
            for (int i = 0; i < imgItems.size(); i++) {
                imgItems.get(i).localfile = loadImg(i, imgItems.get(i).pic);//同步保存本地图片
            }
            WelcomeImgCache.saveCache(mApp, imgItems);//图片缓存到本地
            welcomeStatus.status = WelComeStatus.SUCCESS;
            EventBus.getDefault().post(welcomeStatus);
        }
    }

    /**
     * True when the cache holds at least one item; it doesn't check that the local files exist.
     */
    public boolean needShowWelcome() {
        return !(ListUtil.isEmptyOrNull(WelcomeImgCache.getCache(mApp)));
    }
}
