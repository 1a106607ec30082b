/*
 * Reads a JSON asset bundled with the app and merges its values into the stored ChannelCache and
 * HostCache. It then copies the resulting API host into NetConfig.HOST. getMetaData handles host,
 * agent, platform and U together, getAppU touches only the channel cache's U and secret, and
 * saveNewHost overwrites just the host. Each public method reloads the caches from the Application
 * before changing them and saves them back afterwards, so mChannel and mHostCache hold only the
 * copy from the latest call. getAppU compares any secret passed earlier through setUSecret with
 * the cached one.
 */
package com.bratetix.commonapp.module.launcher.metadata;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.channel.ChannelCache;
import com.bratetix.commonapp.cache.host.HostCache;
import com.bratetix.commonapp.config.NetConfig;

import java.io.IOException;
import java.io.InputStream;

import lib.appu.JInstall;
import lib.util.DataTransUtil;
import lib.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MetadataHelper {

    private static final String TAG = "MetadataHelper";
    private Activity mActivity;
    private ChannelCache mChannel;
    private HostCache mHostCache;
    private String mUSecret;

    public MetadataHelper(Activity activity) {
        this.mActivity = activity;
    }

    public void setUSecret(String USecret) {
        mUSecret = USecret;
    }

    /**
     * Cached values are kept unless the asset supplies a non-empty replacement, so a missing key
     * never erases a stored host, agent or platform. A JSON parse error skips saving both caches,
     * and an unreadable asset skips everything but the final step.
     */
    public void getMetaData() {
        // getCache is treated as possibly returning null when nothing is stored yet, in which case
        // a fresh empty cache is used.
        mChannel = ChannelCache.getCache(mActivity.getApplication());
        if (mChannel == null) {
            mChannel = new ChannelCache();
        }

        mHostCache = HostCache.getCache(mActivity.getApplication());
        if (mHostCache == null) {
            mHostCache = new HostCache();
        }

        InputStream pint = null;
        try {
            pint = mActivity.getAssets().open("jusi_qudao.txt");
            String str = DataTransUtil.Input2String(pint);
            try {
                JSONObject jsonObject = new JSONObject(str);
                String host = jsonObject.optString("HOST");
                if (!StringUtil.isEmptyOrNull(host)) {
                    mHostCache.api_host = host;
                }

                String APP_AGENT = jsonObject.optString("APP_AGENT");
                if (!StringUtil.isEmptyOrNull(APP_AGENT)) {
                    mChannel.AGENT = APP_AGENT;
                }
                String APP_PLATFORM = jsonObject.optString("APP_PLATFORM");
                if (!StringUtil.isEmptyOrNull(APP_PLATFORM)) {
                    mChannel.STORE_PLAT = APP_PLATFORM;
                }
                String APP_CHANNEL = "";
                // With APP_CHANNEL empty, this first branch runs: U is replaced by the asset's
                // APP_U only when needChangeMeta reports the current value empty, "100" or "1000",
                // and any other stored U survives.
                if (StringUtil.isEmptyOrNull(APP_CHANNEL)) {
                    if (needChangeMeta()) {
                        String APP_U = jsonObject.optString("APP_U");
                        mChannel.U = APP_U;
                    }
                } else {
                    if (needChangeMeta()) {
                        String app_key = mChannel.secret;
                        if (StringUtil.isEmptyOrNull(app_key)) {
                            app_key = mUSecret;
                        }
                        if (!StringUtil.isEmptyOrNull(app_key)) {
                            mChannel.secret = app_key;
                        }
                        Log.d(TAG, "getMetaData: app secret set");
                        mChannel.U = JInstall.getRealAppU(App.getApp(), "", app_key);
                    }

                    if (needChangeMeta()) {
                        String APP_U = jsonObject.optString("APP_U");
                        mChannel.U = APP_U;
                    }
                }

                ChannelCache.saveCache(mActivity.getApplication(), mChannel);
                HostCache.saveCache(mActivity.getApplication(), mHostCache);
            } catch (JSONException e) {
            }

            pint.close();
        } catch (IOException e) {
        }
        // Runs even after a read failure, so a host saved by an earlier run or by saveNewHost
        // still reaches NetConfig.HOST.
        if (!StringUtil.isEmptyOrNull(mHostCache.api_host)) {
            NetConfig.HOST = mHostCache.api_host;
        }
    }

    public void saveNewHost(String host) {
        saveNewHost(host, mActivity.getApplication());
    }

    /**
     * An empty host leaves the cached host unchanged, yet the cache is still saved and its current
     * host, if any, is still copied into NetConfig.HOST.
     */
    public void saveNewHost(String host, Application application) {
        mHostCache = HostCache.getCache(application);
        if (mHostCache == null) {
            mHostCache = new HostCache();
        }
        if (!StringUtil.isEmptyOrNull(host)) {
            mHostCache.api_host = host;
        }
        HostCache.saveCache(application, mHostCache);
        if (!StringUtil.isEmptyOrNull(mHostCache.api_host)) {
            NetConfig.HOST = mHostCache.api_host;
        }
    }


    /**
     * Follows the same steps as getMetaData but saves only ChannelCache; the host settings are
     * neither read nor written.
     */
    public void getAppU() {
        String APP_CHANNEL = "";
        if (!StringUtil.isEmptyOrNull(APP_CHANNEL)) {
            mUSecret = JInstall.getSecret(mActivity);
        }
        mChannel = ChannelCache.getCache(mActivity.getApplication());
        if (mChannel == null) {
            mChannel = new ChannelCache();
        }
        // Example: a cached secret "a" and an mUSecret of "b" clear U, so needChangeMeta below
        // returns true and U is reloaded from the asset's APP_U; an equal or empty mUSecret leaves
        // U as cached.
        if (!StringUtil.isEmptyOrNull(mUSecret)) {
            if (!mUSecret.equals(mChannel.secret)) {
                //如果密钥发生变化，需要重新获取U
                mChannel.U = null;
            }
        }
        InputStream pint = null;
        try {
            pint = mActivity.getAssets().open("jusi_qudao.txt");
            String str = DataTransUtil.Input2String(pint);
            try {
                JSONObject jsonObject = new JSONObject(str);


                if (StringUtil.isEmptyOrNull(APP_CHANNEL)) {
                    if (needChangeMeta()) {
                        String APP_U = jsonObject.optString("APP_U");
                        mChannel.U = APP_U;
                    }
                } else {
                    if (needChangeMeta()) {
                        String app_key = mChannel.secret;
                        if (!StringUtil.isEmptyOrNull(mUSecret)) {
                            app_key = mUSecret;
                        }
                        if (!StringUtil.isEmptyOrNull(app_key)) {
                            mChannel.secret = app_key;
                        }
                        Log.d(TAG, "getMetaData: app secret set");
                        mChannel.U = JInstall.getRealAppU(App.getApp(), "", app_key);
                    }

                    if (needChangeMeta()) {
                        String APP_U = jsonObject.optString("APP_U");
                        mChannel.U = APP_U;
                    }
                }
                Log.d(TAG, "getMetaData: mChannel.U = " + mChannel.U);
                ChannelCache.saveCache(mActivity.getApplication(), mChannel);
            } catch (JSONException e) {
            }

            pint.close();
        } catch (IOException e) {
        }
    }


    /**
     * True when U is null, empty, or exactly "100" or "1000", so "1000" gets overwritten while
     * "1001" is kept. It reads mChannel, so it must only run after a cache has been loaded into
     * that field.
     */
    private boolean needChangeMeta() {
        return StringUtil.isEmptyOrNull(mChannel.U) || "100".equals(mChannel.U) || "1000".equals(mChannel.U);
    }
}
