/*
 * Uploads local files to Alibaba Cloud OSS, reading the endpoint, bucket, directory and access
 * keys from an OssCache. Every method builds a fresh credential provider and OSSClient, then puts
 * the file under the cache's upload directory plus ossData.tempname. The two async methods follow
 * identical steps: they start an optional cover upload named tempname plus ".jpg", then the main
 * upload, and turn its progress and result into OssCallBack calls. upLoadFileSync sends only the
 * main file, blocks until it finishes and returns whether it succeeded.
 */
package com.bratetix.oss;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bratetix.alioss.R;
import com.bratetix.commonbase.cache.OssCache;

import lib.util.StringUtil;

/**
 * Each async upload keeps its own callback and progress counter, so a new upload started on
 * the same helper does not redirect the reports of one still running.
 */
public class OssHelper {
    /**
     * Passed to every OSSClient this helper builds.
     */
    private Application mApp;
    /**
     * Used only to look up the localized network-error message when a client-side failure occurs.
     */
    private Activity mActivity;

    private OssCallBack mCallBack;

    private long progressStep;

    public OssHelper(Application app, Activity activity) {
        mApp = app;
        mActivity = activity;
    }

    /**
     * Needs the cache's credentials, endpoint, bucket and directory, and ossData.tempname, all
     * set. Returns at once; results arrive later through callback.
     */
    public void upLoadVideoDynamic(String filePath, String coverFilePath, OssCache ossCache, UpLoadVideoOssData_lib ossData, final OssCallBack callback) {
        mCallBack = callback;
        // Plain-text AK/SK credentials
        OSSPlainTextAKSKCredentialProvider credentialProvider =
                new OSSPlainTextAKSKCredentialProvider(ossCache.upload_file_aliyun_access_id, ossCache.upload_file_aliyun_access_key);
        OSS oss = new OSSClient(mApp, ossCache.upload_file_aliyun_oss_domain, credentialProvider);

        // The object key is the directory with tempname appended as-is: directory "video/" and
        // tempname "a1.mp4" give "video/a1.mp4".
        PutObjectRequest put = new PutObjectRequest(ossCache.upload_file_aliyun_oss_name, OssCache.upload_file_aliyun_filedir + ossData.tempname, filePath);
        // Report progress roughly once per percent
        progressStep = 0;
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            private final OssCallBack mCallBack = callback;
            // Per-upload threshold that starts at 0 and rises by one with each report.
            private long progressStep;
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Percent as a float: 512 of 2048 bytes gives 25.0. With both sizes 0 the result
                // is NaN, which fails the check below, so nothing is reported.
                float progress = ((float) currentSize / (float) totalSize) * 100;

                // There is at most one report per callback, and the threshold rises by only one
                // each time, so it lags after a jump: reports at 0.5 and then 3.2 leave it at 2,
                // so 3.3 reports again.
                if (progress >= progressStep) {
                    String progressStr = String.valueOf(progress);
                    // Keeps at most five characters, so 12.345678 becomes "12.34" and 100.0 stays
                    // "100.0".
                    if (progressStr.length() > 5) {
                        progressStr = progressStr.substring(0, 5);
                    }
                    mCallBack.onProgress(progressStr + "%");
                    progressStep++;
                }


            }
        });
        // The cover is optional; with a null or empty path only the main file is sent.
        if (!StringUtil.isEmptyOrNull(coverFilePath)) {
            // Written into ossData before either upload starts, so the caller can read the cover's
            // key once this method returns.
            ossData.tempnamecover = ossData.tempname + ".jpg";
            PutObjectRequest coverPut = new PutObjectRequest(ossCache.upload_file_aliyun_oss_name, OssCache.upload_file_aliyun_filedir + ossData.tempnamecover, coverFilePath);
            // The callback is null, so the cover's outcome is never reported. It runs
            // independently of the main upload, which starts right after it.
            oss.asyncPutObject(coverPut, null);
        }
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            private final OssCallBack mCallBack = callback;
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                mCallBack.onSuccess();
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Each non-null exception produces its own onFailure call, so a failure carrying
                // both reaches the callback twice.
                if (clientExcepion != null) {
                    Log.e("", clientExcepion.toString(), clientExcepion);

                    // Client-side errors report a fixed localized string rather than the exception
                    // text.
                    mCallBack.onFailure(mActivity.getResources().getString(R.string.module_base_net_exception));


                }
                if (serviceException != null) {
                    // Server errors report the OSS error code. If anything in this block throws,
                    // the exception's toString is sent instead.
                    try {
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                        mCallBack.onFailure(serviceException.getErrorCode());
                    } catch (Exception e1) {
                        mCallBack.onFailure(serviceException.toString());
                    }
                }


            }

        });
    }

    /**
     * Follows the same steps as upLoadVideoDynamic, but takes an UpLoadFileOssData_lib for the
     * object key and cover name.
     */
    public void upLoadFile(String filePath, String coverFilePath, OssCache ossCache, UpLoadFileOssData_lib ossData, final OssCallBack callback) {
        mCallBack = callback;
        // Plain-text AK/SK credentials
        OSSPlainTextAKSKCredentialProvider credentialProvider =
                new OSSPlainTextAKSKCredentialProvider(ossCache.upload_file_aliyun_access_id, ossCache.upload_file_aliyun_access_key);
        OSS oss = new OSSClient(mApp, ossCache.upload_file_aliyun_oss_domain, credentialProvider);

        PutObjectRequest put = new PutObjectRequest(ossCache.upload_file_aliyun_oss_name, OssCache.upload_file_aliyun_filedir + ossData.tempname, filePath);
        progressStep = 0;
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            private final OssCallBack mCallBack = callback;
            private long progressStep;
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                float progress = ((float) currentSize / (float) totalSize) * 100;
                if (progress >= progressStep) {
                    String progressStr = String.valueOf(progress);
                    if (progressStr.length() > 5) {
                        progressStr = progressStr.substring(0, 5);
                    }
                    mCallBack.onProgress(progressStr + "%");
                    progressStep++;
                }


            }
        });
        if (!StringUtil.isEmptyOrNull(coverFilePath)) {
            ossData.tempnamecover = ossData.tempname + ".jpg";
            PutObjectRequest coverPut = new PutObjectRequest(ossCache.upload_file_aliyun_oss_name, OssCache.upload_file_aliyun_filedir + ossData.tempnamecover, coverFilePath);
            oss.asyncPutObject(coverPut, null);
        }
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            private final OssCallBack mCallBack = callback;
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                mCallBack.onSuccess();
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                if (clientExcepion != null) {
                    Log.e("", clientExcepion.toString(), clientExcepion);

                    mCallBack.onFailure(mActivity.getResources().getString(R.string.module_base_net_exception));


                }
                if (serviceException != null) {
                    try {
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                        mCallBack.onFailure(serviceException.getErrorCode());
                    } catch (Exception e1) {
                        mCallBack.onFailure(serviceException.toString());
                    }
                }


            }

        });
    }

    /**
     * Blocks the calling thread until the put ends. It ignores any cover and reports no progress
     * or message.
     */
    public boolean upLoadFileSync(String filePath, OssCache ossCache, UpLoadFileOssData_lib ossData) {
        boolean uploaded = false;
        OSSPlainTextAKSKCredentialProvider credentialProvider =
                new OSSPlainTextAKSKCredentialProvider(ossCache.upload_file_aliyun_access_id, ossCache.upload_file_aliyun_access_key);
        OSS oss = new OSSClient(mApp, ossCache.upload_file_aliyun_oss_domain, credentialProvider);

        PutObjectRequest put = new PutObjectRequest(ossCache.upload_file_aliyun_oss_name, OssCache.upload_file_aliyun_filedir + ossData.tempname, filePath);
        try {
            oss.putObject(put);
            // Reached only if putObject returned without throwing.
            uploaded = true;
        } catch (ClientException e) {
            // Both OSS exception types map to false; any other exception still propagates.
            uploaded = false;
        } catch (ServiceException e) {
            uploaded = false;
        }
        return uploaded;
    }

}
