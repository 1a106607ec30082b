/*
 * Sends new posts (videos, plain text, or pictures) to the server's v5/post endpoint and drives
 * the calling activity's feedback UI from the response. Each public method builds a RequestParam,
 * mostly skipping empty optional fields, stores the activity in mActivity and posts the request.
 * The HttpListener callbacks then show progress, success or error messages on that activity. On
 * success an AddDynamicData event carrying mHashCode is posted on the default EventBus. Call
 * setCallBackCode and setAuth before a publish method, because the callbacks read mHashCode and
 * isAuth when the response arrives.
 */
package com.bratetix.commonapp.module.dynamic.activity.publish;

import android.app.Application;

import com.google.gson.Gson;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.dynamic.event.AddDynamicData;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonbase.activity.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class PublishHelper {

    /**
     * Within this class it is used only for HttpUtils.getInstance, both to send the request and to
     * log JSON errors.
     */
    public Application mApp;
    /**
     * Copied into each AddDynamicData event posted on success; it stays 0 unless setCallBackCode
     * is called.
     */
    private int mHashCode;
    /**
     * Each publish call overwrites it and the callbacks read it later. So if a second publish
     * starts before the first response arrives, the first response's UI updates go to the second
     * activity.
     */
    private BaseActivity mActivity;
    /**
     * Label placed before the upload progress percentage; the picture methods set it from the
     * up_image_ing string.
     */
    private String mTipPre;
    /**
     * Once setAuth is called it stays true for this helper's lifetime. Requests then carry
     * verify_apply=1, and successful video and picture posts skip the success message and leave
     * the activity open.
     */
    private boolean isAuth = false;

    public PublishHelper(Application mApp) {
        this.mApp = mApp;
    }

    /**
     * The value is read when the success response arrives, so set it before starting a publish.
     */
    public void setCallBackCode(int code) {
        this.mHashCode = code;
    }

    /**
     * Marks the post with playlet=1 and sends no paid flag, location, product or comment setting.
     */
    public void publishLittleVideo(BaseActivity activity, String content, String tagid, String filename) {
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("playlet", "1");
        publishVideo(params, activity, content, tagid, filename, false, null);
    }

    /**
     * Adds city, lat, lng and product_id, each only when it is non-empty, then joins the common
     * video path.
     */
    public void publishLittleVideo(BaseActivity activity, String content, String tagid, String filename, String cityname, String citycode, String lat, String lng, boolean issoufei, String product_id) {
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("playlet", "1");
        if (!StringUtil.isEmptyOrNull(cityname)) {
            params.add("city", cityname);
        }
        if (!StringUtil.isEmptyOrNull(lat)) {
            params.add("lat", lat);
        }
        if (!StringUtil.isEmptyOrNull(lng)) {
            params.add("lng", lng);
        }
        if (!StringUtil.isEmptyOrNull(product_id)) {
            params.add("product_id", product_id);
        }
        publishVideo(params, activity, content, tagid, filename, issoufei, null);
    }

    /**
     * Same as the located short-video form, except that playlet=0.
     */
    public void publishLargeVideo(BaseActivity activity, String content, String tagid, String filename, String cityname, String citycode, String lat, String lng, boolean issoufei, String product_id) {
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("playlet", "0");
        if (!StringUtil.isEmptyOrNull(cityname)) {
            params.add("city", cityname);
        }
        if (!StringUtil.isEmptyOrNull(lat)) {
            params.add("lat", lat);
        }
        if (!StringUtil.isEmptyOrNull(lng)) {
            params.add("lng", lng);
        }
        if (!StringUtil.isEmptyOrNull(product_id)) {
            params.add("product_id", product_id);
        }
        publishVideo(params, activity, content, tagid, filename, issoufei, null);
    }

    public void publishLargeVideo(BaseActivity activity, String content, String tagid, String filename, boolean issoufei) {
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("playlet", "0");
        publishVideo(params, activity, content, tagid, filename, issoufei, null);
    }

    /**
     * Sends no playlet field at all, unlike publishLittleVideo and publishLargeVideo.
     */
    public void publishVideo(BaseActivity activity, String content, String tagid, String filename, boolean issoufei, String commentSetting, String product_id) {
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        if (!StringUtil.isEmptyOrNull(product_id)) {
            params.add("product_id", product_id);
        }
        publishVideo(params, activity, content, tagid, filename, issoufei, commentSetting);
    }

    public void publishVideo(BaseActivity activity, String content, String tagid, ArrayList<String> filename, boolean issoufei, String commentSetting, String product_id) {
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        if (!StringUtil.isEmptyOrNull(product_id)) {
            params.add("product_id", product_id);
        }
        publishVideo(params, activity, content, tagid, filename, issoufei, commentSetting);
    }

    /**
     * Wraps the single path in a one-element list, so the list overload sends it as video_address.
     */
    private void publishVideo(HttpUtilsImp.RequestParam params, BaseActivity activity, String content, String tagid, String filename, boolean issoufei, String commentSetting) {
        ArrayList<String> filelist = new ArrayList<>();
        filelist.add(filename);
        publishVideo(params, activity, content, tagid, filelist, issoufei, commentSetting);
    }

    public void setAuth() {
        isAuth = true;
    }

    /**
     * content is added even when it is empty or null, unlike in the picture methods.
     */
    private void publishVideo(HttpUtilsImp.RequestParam params, BaseActivity activity, String content, String tagid, ArrayList<String> filename, boolean issoufei, String commentSetting) {
        this.mActivity = activity;
        if (params == null) {
            params = new HttpUtilsImp.RequestParam();
        }
        params.add("content", content);
        if (!StringUtil.isEmptyOrNull(tagid)) {
            params.add("cateid", tagid);
        }
        // With exactly one path the video goes out as video_address=path. With two or more paths,
        // or an empty list, the paths are joined by StringUtil.stringList and sent as
        // video_address_s.
        if (filename.size() == 1) {
            params.add("video_address", filename.get(0));
        } else {
            params.add("video_address_s", StringUtil.stringList(filename));
        }

        // When issoufei is false, notfree is left out rather than sent as 0.
        if (issoufei) {
            params.add("notfree", "1");
        }
        // commentSetting is forwarded as-is under only_friend, and skipped when empty.
        if (!StringUtil.isEmptyOrNull(commentSetting)) {
            params.add("only_friend", commentSetting);
        }
        if (isAuth) {
            params.add("verify_apply", "1");
        }

        HttpUtils.getInstance(mApp).post(NetConfig.HOST + "v5/post?", params,
                new HttpListener() {
                    // On a transport failure the progress UI is cleared and a network error is
                    // shown. No event is posted and the activity stays open.
                    @Override
                    public void onException(CallMessage call, Throwable e) {
                        mActivity.dismissProgressAll();
                        mActivity.showNetException();
                    }

                    @Override
                    public void onHttpSuccess(CallMessage call, String responseInfo) {
                        // A null parse result or a missing api_code throws inside the try. It is
                        // then reported as a JSON error, and the raw response is sent to the error
                        // log.
                        try {
                            ResponseResult result = new Gson().fromJson(responseInfo, ResponseResult.class);
                            // Only the exact string 200 counts as success. Any other code shows
                            // the server's api_msg and leaves the activity open.
                            if (result.getApi_code().equals("200")) {
                                if (!isAuth) {
                                    mActivity.showApiSuccess(result.getApi_msg());
                                }
                                AddDynamicData data = new AddDynamicData();
                                data.hashCode = mHashCode;
                                // The event is posted in both auth and non-auth modes, and before
                                // finish, so subscribers hear of the new post even when the
                                // activity stays open.
                                EventBus.getDefault().post(data);
                                if (!isAuth) {
                                    mActivity.finish();
                                }
                            } else {
                                mActivity.showApiError(result.getApi_msg());
                            }
                        } catch (Exception e) {
                            mActivity.showJsonError();
                            HttpUtils.getInstance(mApp).sendJsonErrorLog(call, responseInfo);
                        }
                        // Sits outside the try, so it runs after success, API error and JSON error
                        // alike.
                        mActivity.dismissProgressAll();
                    }
                });
    }

    /**
     * Text-only post that always sends only_txt=1. isAuth is neither sent nor checked here, so
     * success always shows the message and finishes. Neither callback calls dismissProgressAll.
     */
    public void publishTxt(BaseActivity activity, String content, String tagid, String commentSetting) {
        this.mActivity = activity;
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("content", content);
        if (!StringUtil.isEmptyOrNull(tagid)) {
            params.add("cateid", tagid);
        }

        if (!StringUtil.isEmptyOrNull(commentSetting)) {
            params.add("only_friend", commentSetting);
        }
        params.add("only_txt", "1");

        HttpUtils.getInstance(mApp).post(NetConfig.HOST + "v5/post?", params,
                new HttpListener() {
                    @Override
                    public void onException(CallMessage call, Throwable e) {
                        mActivity.showNetException();
                    }

                    @Override
                    public void onHttpSuccess(CallMessage call, String responseInfo) {
                        try {
                            ResponseResult result = new Gson().fromJson(responseInfo, ResponseResult.class);
                            if (result.getApi_code().equals("200")) {
                                mActivity.showApiSuccess(result.getApi_msg());
                                AddDynamicData data = new AddDynamicData();
                                data.hashCode = mHashCode;
                                EventBus.getDefault().post(data);
                                mActivity.finish();
                            } else {
                                mActivity.showApiError(result.getApi_msg());
                            }
                        } catch (Exception e) {
                            mActivity.showJsonError();
                            HttpUtils.getInstance(mApp).sendJsonErrorLog(call, responseInfo);
                        }
                    }
                });
    }

    /**
     * Shortcut that sends no photo info, no paid flag and no product.
     */
    public void publishPic(BaseActivity activity, String content, String tagid, ArrayList<String> selectedPic, String commentSetting) {
        publishPic(activity, content, tagid, selectedPic, commentSetting, null);
    }

    public void publishPic(BaseActivity activity, String content, String tagid, ArrayList<String> selectedPic, String commentSetting, String photoinfos) {
        publishPic(activity, content, tagid, selectedPic, commentSetting, photoinfos, false, null);
    }

    /**
     * Uploads local image files with the post, and sends content only when it is non-empty. A null
     * or empty selectedPic makes this a text-only post with only_txt=1, and photoinfos is then
     * ignored.
     */
    public void publishPic(BaseActivity activity, String content, String tagid, ArrayList<String> selectedPic, String commentSetting, String photoinfos, boolean issoufei, String product_id) {
        this.mActivity = activity;
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        if (!StringUtil.isEmptyOrNull(content)) {
            params.add("content", content);
        }

        if (!StringUtil.isEmptyOrNull(tagid)) {
            params.add("cateid", tagid);
        }

        if (!StringUtil.isEmptyOrNull(commentSetting)) {
            params.add("only_friend", commentSetting);
        }

        if (!StringUtil.isEmptyOrNull(product_id)) {
            params.add("product_id", product_id);
        }

        if (issoufei) {
            params.add("notfree", "1");
        }

        if (ListUtil.isEmptyOrNull(selectedPic)) {
            params.add("only_txt", "1");
        } else {
            // Set here, before the request starts, so the progress callback has its label.
            mTipPre = mActivity.getResources().getString(R.string.up_image_ing);
            for (int i = 0; i < selectedPic.size(); i++) {
                // Each picture becomes its own file part named by its position: three paths give
                // img0, img1 and img2.
                params.add("img" + i, new File(selectedPic.get(i)));
            }

            if (!StringUtil.isEmptyOrNull(photoinfos)) {
                params.add("photoinfos", photoinfos);
            }
        }
        if (isAuth) {
            params.add("verify_apply", "1");
        }
        HttpUtils.getInstance(mApp).post(NetConfig.HOST + "v5/post?", params,
                new HttpListener() {
                    @Override
                    public void onException(CallMessage call, Throwable e) {
                        mActivity.dismissProgressAll();
                        mActivity.showNetException();
                    }

                    @Override
                    public void onRequestProgress(long progress, long total, boolean done) {
                        // Percentage of bytes sent: 512 of 2048 gives 25.0. The text is cut to
                        // five characters, so 33.33333 shows as 33.33 while 100.0 stays whole. A
                        // total of 0 with nothing sent gives NaN.
                        float percent = (progress / (float) total) * 100;
                        String percentText = String.valueOf(percent);
                        if (percentText.length() > 5) {
                            percentText = percentText.substring(0, 5);
                        }
                        mActivity.showProgress(mTipPre + " " + percentText + "%");
                    }

                    @Override
                    public void onHttpSuccess(CallMessage call, String responseInfo) {
                        try {
                            ResponseResult result = new Gson().fromJson(responseInfo, ResponseResult.class);
                            if (result.getApi_code().equals("200")) {
                                if (!isAuth) {
                                    mActivity.showApiSuccess(result.getApi_msg());
                                }
                                AddDynamicData data = new AddDynamicData();
                                data.hashCode = mHashCode;
                                EventBus.getDefault().post(data);
                                if (!isAuth) {
                                    mActivity.finish();
                                }
                            } else {
                                mActivity.showApiError(result.getApi_msg());
                            }
                        } catch (Exception e) {
                            mActivity.showJsonError();
                            HttpUtils.getInstance(mApp).sendJsonErrorLog(call, responseInfo);
                        }
                        mActivity.dismissProgressAll();
                    }
                });
    }

    /**
     * Takes the images as one string rather than as local files. It delegates with an empty title,
     * city and project_id, which the target method skips.
     */
    public void publishPic(BaseActivity activity, String content, String tagid, String imgs, String commentSetting, String photoinfos, boolean issoufei) {
        publishPic(activity, "", content, tagid, imgs, commentSetting, photoinfos, issoufei, "", "");
    }

    /**
     * Sends imgs as a single field instead of uploading files, and an empty imgs makes the post
     * text-only with only_txt=1. mTipPre is set either way. project_id is a different key from the
     * product_id used by the other overloads.
     */
    public void publishPic(BaseActivity activity, String title, String content, String tagid, String imgs, String commentSetting, String photoinfos, boolean issoufei, String city, String project_id) {
        this.mActivity = activity;
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        if (!StringUtil.isEmptyOrNull(title)) {
            params.add("title", title);
        }
        if (!StringUtil.isEmptyOrNull(content)) {
            params.add("content", content);
        }
        if (!StringUtil.isEmptyOrNull(city)) {
            params.add("city", city);
        }

        if (!StringUtil.isEmptyOrNull(tagid)) {
            params.add("cateid", tagid);
        }

        if (!StringUtil.isEmptyOrNull(commentSetting)) {
            params.add("only_friend", commentSetting);
        }

        if (issoufei) {
            params.add("notfree", "1");
        }
        mTipPre = mActivity.getResources().getString(R.string.up_image_ing);
        if (StringUtil.isEmptyOrNull(imgs)) {
            params.add("only_txt", "1");
        } else {
            params.add("imgs", imgs);
        }
        if (isAuth) {
            params.add("verify_apply", "1");
        }
        if (!StringUtil.isEmptyOrNull(project_id)) {
            params.add("project_id", project_id);
        }
        // Same endpoint as every other method here; the callbacks mirror those of the file-upload
        // overload.
        HttpUtils.getInstance(mApp).post(NetConfig.HOST + "v5/post?", params,
                new HttpListener() {
                    @Override
                    public void onException(CallMessage call, Throwable e) {
                        mActivity.dismissProgressAll();
                        mActivity.showNetException();
                    }

                    @Override
                    public void onRequestProgress(long progress, long total, boolean done) {
                        float percent = (progress / (float) total) * 100;
                        String percentText = String.valueOf(percent);
                        if (percentText.length() > 5) {
                            percentText = percentText.substring(0, 5);
                        }
                        mActivity.showProgress(mTipPre + " " + percentText + "%");
                    }

                    @Override
                    public void onHttpSuccess(CallMessage call, String responseInfo) {
                        try {
                            ResponseResult result = new Gson().fromJson(responseInfo, ResponseResult.class);
                            // In auth mode the message and finish are skipped, but the event is
                            // still posted.
                            if (result.getApi_code().equals("200")) {
                                if (!isAuth) {
                                    mActivity.showApiSuccess(result.getApi_msg());
                                }
                                AddDynamicData data = new AddDynamicData();
                                data.hashCode = mHashCode;
                                EventBus.getDefault().post(data);
                                if (!isAuth) {
                                    mActivity.finish();
                                }
                            } else {
                                mActivity.showApiError(result.getApi_msg());
                            }
                        } catch (Exception e) {
                            mActivity.showJsonError();
                            HttpUtils.getInstance(mApp).sendJsonErrorLog(call, responseInfo);
                        }
                        mActivity.dismissProgressAll();
                    }
                });
    }
}
