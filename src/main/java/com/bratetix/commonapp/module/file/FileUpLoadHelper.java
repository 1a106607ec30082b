/*
 * Sends files chosen in the app to the server: chat attachments, avatars and covers, batches of
 * files, single video and voice clips, ad cover images, and files pushed to OSS storage through
 * OssHelper. Most methods build an HttpUtilsImp.RequestParam with an "action" and a File field,
 * post it asynchronously, and turn the JSON reply into a success or error message, treating only
 * api_code "200" as success. Results that other screens need are sent out as EventBus events,
 * carried by data objects that this helper keeps as fields and reuses across calls. All progress
 * tips share the mTipPre field, which each new upload overwrites, so one helper instance shows a
 * single progress prefix at a time. upLoadChatFile and upLoadFileOssSync instead return their
 * result directly to the caller.
 */
package com.bratetix.commonapp.module.file;

import android.app.Activity;
import android.app.Application;

import com.google.gson.Gson;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.BaseHelper;
import com.bratetix.commonapp.module.dynamic.activity.publish.UpLoadVideoApiData;
import com.bratetix.commonapp.module.dynamic.activity.publish.UpLoadVideoOssData;
import com.bratetix.commonapp.module.lequan_adv.adv.manage.LQAdvUpCoverData;
import com.bratetix.commonapp.module.user.UpLoadVoiceApiData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.pojo.file.UpLoadFileResponse;
import com.bratetix.commonapp.pojo.file.UpLoadMultiResponse;
import com.bratetix.commonapp.pojo.lequan_adv.LQAdvUpCoverResponse;
import com.bratetix.commonapp.util.ExecuteResponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.cache.OssCache;
import com.bratetix.commonbase.config.UrlHelper;
import com.bratetix.oss.OssCallBack;
import com.bratetix.oss.OssHelper;
import com.bratetix.oss.UpLoadFileOssData_lib;
import com.bratetix.oss.UpLoadVideoOssData_lib;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.DateUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Progress, toast and error display methods come from BaseHelper; each HTTP-based upload here
 * calls showProgress at the start and dismissProgressAll in both its success and exception
 * callbacks.
 */
public class FileUpLoadHelper extends BaseHelper {

    /**
     * Prefix of the progress tip, read by the progress callbacks when they fire rather than copied
     * per call, so starting another upload on the same helper changes the text shown for one still
     * running.
     */
    private String mTipPre;
    /**
     * Read in the avatar success callback at reply time, so it holds the value set by the most
     * recent upLoadAvatar or upLoadAvatarAudit call on this instance.
     */
    private boolean needRefreshAvatar;//上传头像成功后，是否需要查询用户自己的信息

    /**
     * Application context passed to HttpUtils.getInstance and to each new OssHelper.
     */
    public Application mApp;

    /**
     * Falls back to the global App instance when no Application is supplied.
     */
    public FileUpLoadHelper() {
        mApp = App.getApp();
    }

    public FileUpLoadHelper(Application application) {
        mApp = application;
    }

    /**
     * Created on first use and then reused, so every event posted for this helper is the same
     * object; fields set by an earlier upload (for example tempname from a video) stay set when a
     * later upload posts it.
     */
    private UpLoadVideoApiData upLoadVideoApiData;
    private UpLoadVoiceApiData upLoadVoiceApiData;
    private UpLoadVideoOssData upLoadVideoOssData;

    /**
     * Reused the same way for ad cover uploads; success is rewritten on every outcome, while cover
     * is changed only on success.
     */
    private LQAdvUpCoverData lqAdvUpCoverData;


    /**
     * Posts a chat file with action "message_upload" and returns the parsed reply only when
     * api_code is "200"; a null HTTP response, an unreadable body, bad JSON or any other code all
     * give null.
     */
    public UpLoadFileResponse upLoadChatFile(String filepath) {
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.action("message_upload");
        param.add("file", new File(filepath));
        // Uses the returning executePost instead of the callback-based post, which is what lets
        // this method hand the parsed reply back as its return value.
        ExecuteResponse response = HttpUtils.getInstance(mApp).executePost(NetConfig.HOST + "iumobile/apis/index.php?", param, new HttpListener());
        if (response == null) {
            return null;
        }
        // If reading the body throws IOException, bodyString stays null; Gson then returns null
        // for it and the getApi_code call below throws, which the catch turns into a null result.
        String bodyString = null;
        try {
            bodyString = response.body().string();
        } catch (IOException e) {
        }
        if (response != null) {
            try {
                Gson gson = new Gson();
                UpLoadFileResponse upLoadFileResponse = gson.fromJson(bodyString, UpLoadFileResponse.class);
                // A missing api_code also throws here and ends in the catch, so only an explicit
                // "200" reaches the return.
                if (upLoadFileResponse.getApi_code().equals("200")) {
                    return upLoadFileResponse;
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * 上传头像
     *
     * @param activity
     * @param path
     * @param needrefresh 是否需要刷新个人信息
     */
    public void upLoadAvatar(BaseActivity activity, String path, boolean needrefresh) {
        // Set before the empty-path check, so even a call that returns early replaces the flag
        // used by a still pending avatar upload.
        needRefreshAvatar = needrefresh;
        if (StringUtil.isEmptyOrNull(path)) {
            return;
        }
        // The localized "uploading image" text becomes the prefix that the progress callback
        // extends with a percentage.
        mTipPre = activity.getResources().getString(R.string.up_image_ing);
        showProgress(activity, mTipPre);
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.action("avatar");
        param.add("avatar", new File(path));
        // The avatar endpoint gets the cached user's token as a form field, unlike the v5
        // endpoints below, which take no token here.
        param.add("token", UserCache.getInstance().getCache().token);
        HttpUtils.getInstance(mApp).post(NetConfig.HOST + "iumobile/apis/index.php?", param, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String string) {
                dismissProgressAll(activity);
                try {
                    Gson gson = new Gson();
                    ResponseResult responseResult = gson.fromJson(string, ResponseResult.class);
                    // On success the server message is shown; the optional self query refreshes
                    // the cached profile, and notifyAvatarTime runs either way.
                    if (responseResult.getApi_code().equals("200")) {
                        showApiSuccess(activity, responseResult.getApi_msg());
                        if (needRefreshAvatar) {
                            UserHelper.starQuerySelf();
                        }
                        NetConfig.notifyAvatarTime();
                    } else {
                        showApiError(activity, responseResult.getApi_msg());
                    }
                } catch (Exception e) {
                    // Any parse problem, including a null reply object or a missing api_code,
                    // shows a JSON error and sends the call and raw body to the error log.
                    showJsonError(activity);
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, string);
                }
            }

            @Override
            public void onRequestProgress(long loadedLength, long allLength, boolean isCompleled) {
                // Percent as a float string; for example 1 of 4 bytes gives "25.0", and 2 of 3
                // gives "66.66..." which the next check truncates (not rounds) to five characters,
                // "66.66", so the tip reads prefix + " 66.66%". With allLength 0 the float
                // division yields NaN or Infinity instead of throwing.
                String currentLP = String.valueOf((float) loadedLength / allLength * 100);
                if (currentLP.length() > 5) {
                    currentLP = currentLP.substring(0, 5);
                }
                String tip = mTipPre + " " + currentLP + "%";
                showProgress(activity, tip);
            }

            @Override
            public void onException(CallMessage call, Throwable throwable) {
                // A network failure closes the progress and shows the generic network error; no
                // event or profile refresh happens on this path.
                dismissProgressAll(activity);
                showNetException(activity);
            }
        });
    }

    /**
     * 上传头像审核
     *
     * @param activity
     * @param path
     */
    public void upLoadAvatarAudit(BaseActivity activity, String path) {
        // Clears the shared flag, so this path does not by itself trigger the self query in the
        // success handler below.
        needRefreshAvatar = false;
        if (StringUtil.isEmptyOrNull(path)) {
            return;
        }
        mTipPre = activity.getResources().getString(R.string.up_image_ing);
        showProgress(activity, mTipPre);
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("avatar", new File(path));// tmpUpload
        // Posts to the v5 "tmpUpload" endpoint with only the avatar file; no action name and no
        // token are added to the form here.
        HttpUtils.getInstance(mApp).post(NetConfig.HOST + "v5/apply/tmpUpload?", param, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String string) {
                dismissProgressAll(activity);
                try {
                    Gson gson = new Gson();
                    ResponseResult responseResult = gson.fromJson(string, ResponseResult.class);
                    if (responseResult.getApi_code().equals("200")) {
                        showApiSuccess(activity, responseResult.getApi_msg());
                        if (needRefreshAvatar) {
                            UserHelper.starQuerySelf();
                        }
                        NetConfig.notifyAvatarTime();
                    } else {
                        showApiError(activity, responseResult.getApi_msg());
                    }
                } catch (Exception e) {
                    showJsonError(activity);
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, string);
                }
            }

            @Override
            public void onRequestProgress(long loadedLength, long allLength, boolean isCompleled) {
                String currentLP = String.valueOf((float) loadedLength / allLength * 100);
                if (currentLP.length() > 5) {
                    currentLP = currentLP.substring(0, 5);
                }
                String tip = mTipPre + " " + currentLP + "%";
                showProgress(activity, tip);
            }

            @Override
            public void onException(CallMessage call, Throwable throwable) {
                dismissProgressAll(activity);
                showNetException(activity);
            }
        });
    }

    /**
     * 上传封面审核
     *
     * @param activity
     * @param path
     */
    public void upLoadCoverAudit(BaseActivity activity, String path) {
        // Same flow as upLoadAvatarAudit but sends the image as the "cover" field, and on success
        // always re-queries the user's own data instead of checking needRefreshAvatar or calling
        // notifyAvatarTime.
        if (StringUtil.isEmptyOrNull(path)) {
            return;
        }
        mTipPre = activity.getResources().getString(R.string.up_image_ing);
        showProgress(activity, mTipPre);
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("cover", new File(path));// tmpUpload
        HttpUtils.getInstance(mApp).post(NetConfig.HOST + "v5/apply/tmpUpload?", param, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String string) {
                dismissProgressAll(activity);
                try {
                    Gson gson = new Gson();
                    ResponseResult responseResult = gson.fromJson(string, ResponseResult.class);
                    if (responseResult.getApi_code().equals("200")) {
                        showApiSuccess(activity, responseResult.getApi_msg());
                        UserHelper.starQuerySelf();
                    } else {
                        showApiError(activity, responseResult.getApi_msg());
                    }
                } catch (Exception e) {
                    showJsonError(activity);
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, string);
                }
            }

            @Override
            public void onRequestProgress(long loadedLength, long allLength, boolean isCompleled) {
                String currentLP = String.valueOf((float) loadedLength / allLength * 100);
                if (currentLP.length() > 5) {
                    currentLP = currentLP.substring(0, 5);
                }
                String tip = mTipPre + " " + currentLP + "%";
                showProgress(activity, tip);
            }

            @Override
            public void onException(CallMessage call, Throwable throwable) {
                dismissProgressAll(activity);
                showNetException(activity);
            }
        });
    }

    /**
     * 上传封面
     *
     * @param activity
     * @param path
     */
    public void upLoadCover(BaseActivity activity, String path) {
        // Cover upload through the index.php API using action and field name "upload_cover";
        // success always re-queries the user's own data.
        if (StringUtil.isEmptyOrNull(path)) {
            return;
        }
        mTipPre = activity.getResources().getString(R.string.up_image_ing);
        showProgress(activity, mTipPre);
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.action("upload_cover");
        param.add("upload_cover", new File(path));
        HttpUtils.getInstance(mApp).post(NetConfig.HOST + "iumobile/apis/index.php?", param, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String string) {
                dismissProgressAll(activity);
                try {
                    Gson gson = new Gson();
                    ResponseResult responseResult = gson.fromJson(string, ResponseResult.class);
                    if (responseResult.getApi_code().equals("200")) {
                        showApiSuccess(activity, responseResult.getApi_msg());
                        UserHelper.starQuerySelf();
                    } else {
                        showApiError(activity, responseResult.getApi_msg());
                    }
                } catch (Exception e) {
                    showJsonError(activity);
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, string);
                }
            }

            @Override
            public void onRequestProgress(long loadedLength, long allLength, boolean isCompleled) {
                String currentLP = String.valueOf((float) loadedLength / allLength * 100);
                if (currentLP.length() > 5) {
                    currentLP = currentLP.substring(0, 5);
                }
                String tip = mTipPre + " " + currentLP + "%";
                showProgress(activity, tip);
            }

            @Override
            public void onException(CallMessage call, Throwable throwable) {
                dismissProgressAll(activity);
                showNetException(activity);
            }
        });
    }

    /**
     * 上传文件到接口
     *
     * @param activity
     * @param files
     * @param url
     */
    public void upLoadFilesApi(BaseActivity activity, ArrayList<String> files, String url) {
        // Sends several files in one request; the reply's file list is stored in the shared
        // upLoadVideoApiData.tempnames and posted on EventBus.
        if (upLoadVideoApiData == null) {
            upLoadVideoApiData = new UpLoadVideoApiData();
        }
        mTipPre = activity.getResources().getString(R.string.up_video_ing);
        showProgress(activity, mTipPre);
        final HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        // Fields are indexed by position in the list, for example two paths become "file[0]" and
        // "file[1]"; an empty list sends no file fields at all.
        for (int i = 0; i < files.size(); i++) {
            param.add("file[" + i + "]", new File(files.get(i)));
        }
        UserCache userCache = UserCache.getInstance().getCache();
        // userid and token from the user cache are added to the caller's URL through UrlHelper
        // rather than to the form body.
        String newUrl = UrlHelper.addParams(url, "userid=" + userCache.userid, "token=" + userCache.token + "&");
        HttpUtils.getInstance(mApp).post(newUrl, param, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String string) {
                dismissProgressAll(activity);
                try {
                    Gson gson = new Gson();
                    UpLoadMultiResponse uploadFileResponse = gson.fromJson(string, UpLoadMultiResponse.class);
                    if (uploadFileResponse.getApi_code().equals("200")) {
                        showApiSuccess(activity, uploadFileResponse.getApi_msg());
                        // Subscribers receive the reused upLoadVideoApiData object, so they see
                        // the same instance that upLoadVideoApi also fills.
                        upLoadVideoApiData.tempnames = uploadFileResponse.file;
                        EventBus.getDefault().post(upLoadVideoApiData);
                    } else {
                        showApiError(activity, uploadFileResponse.getApi_msg());
                    }
                } catch (Exception e) {
                    showJsonError(activity);
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, string);
                }
            }


            @Override
            public void onRequestProgress(long loadedLength, long allLength, boolean isCompleled) {
                String currentLP = String.valueOf((float) loadedLength / allLength * 100);
                if (currentLP.length() > 5) {
                    currentLP = currentLP.substring(0, 5);
                }
                String tip = mTipPre + " " + currentLP + "%";
                showProgress(activity, tip);
            }

            @Override
            public void onException(CallMessage call, Throwable throwable) {
                dismissProgressAll(activity);
                showNetException(activity);
            }
        });
    }

    /**
     * 上传视频到接口
     *
     * @param activity
     * @param path
     * @param coverpath
     */
    public void upLoadVideoApi(BaseActivity activity, String path, String coverpath, String url) {
        // Single-file variant that fills tempname and http_address of the shared
        // upLoadVideoApiData from the reply before posting it.
        if (upLoadVideoApiData == null) {
            upLoadVideoApiData = new UpLoadVideoApiData();
        }
        mTipPre = activity.getResources().getString(R.string.up_video_ing);
        showProgress(activity, mTipPre);
        final HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.action("upload_cover");
        param.add("file", new File(path));
        UserCache userCache = UserCache.getInstance().getCache();
        String newUrl = UrlHelper.addParams(url, "userid=" + userCache.userid, "token=" + userCache.token + "&");
        HttpUtils.getInstance(mApp).post(newUrl, param, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String string) {
                dismissProgressAll(activity);
                try {
                    Gson gson = new Gson();
                    // Parsed as UpLoadFileResponse, whose single file field goes to tempname,
                    // while upLoadFilesApi reads a list from UpLoadMultiResponse.
                    UpLoadFileResponse uploadFileResponse = gson.fromJson(string, UpLoadFileResponse.class);
                    if (uploadFileResponse.getApi_code().equals("200")) {
                        showApiSuccess(activity, uploadFileResponse.getApi_msg());
                        upLoadVideoApiData.tempname = uploadFileResponse.file;
                        upLoadVideoApiData.http_address = uploadFileResponse.http_address;
                        EventBus.getDefault().post(upLoadVideoApiData);
                    } else {
                        showApiError(activity, uploadFileResponse.getApi_msg());
                    }
                } catch (Exception e) {
                    showJsonError(activity);
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, string);
                }
            }


            @Override
            public void onRequestProgress(long loadedLength, long allLength, boolean isCompleled) {
                String currentLP = String.valueOf((float) loadedLength / allLength * 100);
                if (currentLP.length() > 5) {
                    currentLP = currentLP.substring(0, 5);
                }
                String tip = mTipPre + " " + currentLP + "%";
                showProgress(activity, tip);
            }

            @Override
            public void onException(CallMessage call, Throwable throwable) {
                dismissProgressAll(activity);
                showNetException(activity);
            }
        });
    }

    public void upLoadVoiceApi(BaseActivity activity, String path, String url) {
        // Voice upload to the caller's URL with userid and token added the same way as the video
        // uploads.
        if (upLoadVoiceApiData == null) {
            upLoadVoiceApiData = new UpLoadVoiceApiData();
        }
        mTipPre = activity.getResources().getString(R.string.up_voice_ing);
        showProgress(activity, mTipPre);
        final HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("file", new File(path));
        UserCache userCache = UserCache.getInstance().getCache();
        String newUrl = UrlHelper.addParams(url, "userid=" + userCache.userid, "token=" + userCache.token + "&");
        HttpUtils.getInstance(mApp).post(newUrl, param, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String string) {
                dismissProgressAll(activity);
                try {
                    Gson gson = new Gson();
                    UpLoadFileResponse uploadFileResponse = gson.fromJson(string, UpLoadFileResponse.class);
                    if (uploadFileResponse.getApi_code().equals("200")) {
                        showApiSuccess(activity, uploadFileResponse.getApi_msg());
                        // For voice, tempname receives the reply's http_address, not its file
                        // field, before upLoadVoiceApiData is posted.
                        upLoadVoiceApiData.tempname = uploadFileResponse.http_address;
                        EventBus.getDefault().post(upLoadVoiceApiData);
                    } else {
                        showApiError(activity, uploadFileResponse.getApi_msg());
                    }
                } catch (Exception e) {
                    showJsonError(activity);
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, string);
                }
            }


            @Override
            public void onRequestProgress(long loadedLength, long allLength, boolean isCompleled) {
                String currentLP = String.valueOf((float) loadedLength / allLength * 100);
                if (currentLP.length() > 5) {
                    currentLP = currentLP.substring(0, 5);
                }
                String tip = mTipPre + " " + currentLP + "%";
                showProgress(activity, tip);
            }

            @Override
            public void onException(CallMessage call, Throwable throwable) {
                dismissProgressAll(activity);
                showNetException(activity);
            }
        });
    }

    /**
     * 上传视频到阿里oss
     *
     * @param activity
     * @param path
     * @param coverpath
     * @param ossCache
     */
    public void upLoadVideoOss(BaseActivity activity, String path, String coverpath, OssCache ossCache) {
        // Uploads a video and its cover through OssHelper under a generated object name; the
        // app-side upLoadVideoOssData is posted on EventBus when OssHelper reports success.
        if (upLoadVideoOssData == null) {
            upLoadVideoOssData = new UpLoadVideoOssData();
        }
        String userid = UserCache.getInstance().getCache().userid;
        // Name is the user id, an underscore, the current millisecond count and ".mp4"; for
        // example userid "42" at 1000 ms gives "42_1000.mp4".
        upLoadVideoOssData.tempname = userid + "_" + DateUtil.getCurrentMS() + ".mp4";
        mTipPre = activity.getResources().getString(R.string.up_video_ing);
        showProgress(activity, mTipPre);
        OssHelper ossHelper = new OssHelper(mApp, activity);
        // The same generated name is copied into the library's own data object, so the posted
        // app-side event and the OSS upload refer to one name.
        UpLoadVideoOssData_lib upLoadVideoOssData_lib = new UpLoadVideoOssData_lib();
        upLoadVideoOssData_lib.tempname = upLoadVideoOssData.tempname;
        ossHelper.upLoadVideoDynamic(path, coverpath, ossCache, upLoadVideoOssData_lib, new OssCallBack() {
            @Override
            public void onProgress(String currentLP) {
                // OssHelper supplies the progress already formatted, so no percent sign is
                // appended here as in the HTTP callbacks.
                String tip = mTipPre + " " + currentLP;
                showProgress(activity, tip);
            }

            @Override
            public void onSuccess() {
                // Success only posts the event holding the generated name.
                EventBus.getDefault().post(upLoadVideoOssData);
            }

            @Override
            public void onFailure(String currentLP) {
                // Failure shows the text passed by OssHelper as a short toast, then closes the
                // progress display.
                super.onFailure(currentLP);
                showToastShort(activity, currentLP);
                dismissProgressAll(activity);
            }
        });
    }

    /**
     * 上传广告封面
     *
     * @param activity
     * @param path
     */
    public void upLQAdvCover(BaseActivity activity, String path, String userid, String id) {
        // Uploads an ad cover image with type "save" for an existing ad id and user id; whatever
        // the outcome, the shared lqAdvUpCoverData is posted so listeners always get a reply.
        if (StringUtil.isEmptyOrNull(path)) {
            return;
        }
        if (lqAdvUpCoverData == null) {
            lqAdvUpCoverData = new LQAdvUpCoverData();
        }
        mTipPre = activity.getResources().getString(R.string.up_image_ing);
        showProgress(activity, mTipPre);
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("img", new File(path));
        param.add("type", "save");
        // id is the existing ad being saved, as the trailing comment notes.
        param.add("id", id);//save 时 已存在的广告id
        param.add("userid", userid);
        HttpUtils.getInstance(mApp).post(NetConfig.HOST + "v5/ad/list?", param, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String string) {
                dismissProgressAll(activity);
                try {
                    Gson gson = new Gson();
                    LQAdvUpCoverResponse responseResult = gson.fromJson(string, LQAdvUpCoverResponse.class);
                    if (responseResult.getApi_code().equals("200")) {
                        // Only a "200" reply sets success and replaces cover; an error code leaves
                        // cover at whatever an earlier call stored.
                        lqAdvUpCoverData.success = true;
                        lqAdvUpCoverData.cover = responseResult.cover;
                        showApiSuccess(activity, responseResult.getApi_msg());
                    } else {
                        lqAdvUpCoverData.success = false;
                        showApiError(activity, responseResult.getApi_msg());
                    }
                } catch (Exception e) {
                    lqAdvUpCoverData.success = false;
                    showJsonError(activity);
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, string);
                }
                // Posted after success, API error and parse error alike, so subscribers must check
                // success before reading cover.
                EventBus.getDefault().post(lqAdvUpCoverData);
            }

            @Override
            public void onRequestProgress(long loadedLength, long allLength, boolean isCompleled) {
                String currentLP = String.valueOf((float) loadedLength / allLength * 100);
                if (currentLP.length() > 5) {
                    currentLP = currentLP.substring(0, 5);
                }
                String tip = mTipPre + " " + currentLP + "%";
                showProgress(activity, tip);
            }

            @Override
            public void onException(CallMessage call, Throwable throwable) {
                dismissProgressAll(activity);
                showNetException(activity);
                // Network failures also post the event with success false, matching the other
                // failure paths.
                lqAdvUpCoverData.success = false;
                EventBus.getDefault().post(lqAdvUpCoverData);
            }
        });
    }

    /**
     * 上传文件到阿里oss
     *
     * @param activity
     * @param path
     * @param ossCache
     * @param rename
     */
    public void upLoadFileOss(BaseActivity activity, String path, String coverpath, OssCache ossCache, String rename, String tiptitle) {
        // A fresh data object per call carries the caller's rename, so concurrent calls post
        // separate events, unlike the reused fields above.
        UpLoadFileOssData_lib upLoadFileOssData = new UpLoadFileOssData_lib();
        upLoadFileOssData.tempname = rename;
        // The caller's title is used as the progress prefix instead of a localized resource
        // string.
        mTipPre = tiptitle;
        showProgress(activity, mTipPre);
        OssHelper ossHelper = new OssHelper(mApp, activity);
        ossHelper.upLoadFile(path, coverpath, ossCache, upLoadFileOssData, new OssCallBack() {
            @Override
            public void onProgress(String currentLP) {
                String tip = mTipPre + " " + currentLP;
                showProgress(activity, tip);
            }

            @Override
            public void onSuccess() {
                // Success closes the progress display and posts the data object carrying the
                // rename given to this call.
                dismissProgressAll(activity);
                EventBus.getDefault().post(upLoadFileOssData);
            }

            @Override
            public void onFailure(String currentLP) {
                super.onFailure(currentLP);
                showToastShort(activity, currentLP);
                dismissProgressAll(activity);
            }
        });
    }

    /**
     * 同步的方式上传文件
     *
     * @param activity
     * @param path
     * @param ossCache
     * @param rename
     * @return
     */
    public boolean upLoadFileOssSync(final Activity activity, String path, OssCache ossCache, String rename) {
        // Blocking variant with no progress display or events: returns OssHelper's result for the
        // upload under the given rename.
        UpLoadFileOssData_lib upLoadFileOssData = new UpLoadFileOssData_lib();
        upLoadFileOssData.tempname = rename;
        OssHelper ossHelper = new OssHelper(mApp, activity);
        try {
            return ossHelper.upLoadFileSync(path, ossCache, upLoadFileOssData);
        } catch (Exception e) {
            // Any exception thrown by the upload is reported to the caller as false.
            return false;
        }
    }
}
