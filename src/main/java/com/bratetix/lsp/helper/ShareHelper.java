/*
 * Holds the link to share, which setShareInfo stores, and the icon used for its thumbnail, then
 * sends the link to WeChat through the IWXAPI that WxApi.get returns. Callers set the share info
 * and an optional icon before calling share(). Each call to share posts exactly one
 * ShareStatusData: 0 when the request was handed to WeChat and 3 otherwise.
 */
package com.bratetix.lsp.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bratetix.commonbase.cache.ShareCache;
import com.bratetix.commonbase.event.ShareStatusData;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;

import lib.util.StringUtil;

/**
 * Shares a link. Types: 0 QQ, 1 QZone, 2 WeChat chat, 3 WeChat moments, 4 Sina. WeChat goes
 * through its SDK; the QQ and Sina SDKs are not in this build, so those shares end in error. The
 * outcome is posted as ShareStatusData.
 */
public class ShareHelper {
    private final Application mApp;
    private Activity mActivity;
    private ShareCache mShareCache;
    private int mDefaultIcon;
    private String mUrl;
    private String mTitle;
    private String mDes;
    private String mPic;

    public ShareHelper(Application app) {
        mApp = app;
    }

    public void setPlatforms() {
        mShareCache = ShareCache.getCache(mApp);
    }

    /**
     * Loads ShareCache on first use, so the hasConfig checks work even if setPlatforms was never
     * called.
     */
    private ShareCache cache() {
        if (mShareCache == null) {
            setPlatforms();
        }
        return mShareCache;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public boolean hasConfigQQ() {
        return !StringUtil.isEmptyOrNull(cache().QQ_APP_ID);
    }

    public boolean hasConfigWX() {
        return !StringUtil.isEmptyOrNull(cache().WEIXIN_APP_ID);
    }

    public boolean hasConfigSina() {
        return !StringUtil.isEmptyOrNull(cache().SINA_APP_ID);
    }

    /**
     * Maps a share type to its platform's key check: 0 and 1 use the QQ id, 2 and 3 the WeChat id,
     * and 4 the Sina id; any other type returns false.
     */
    public boolean hasConfig(int type) {
        switch (type) {
            case 0:
            case 1:
                return hasConfigQQ();
            case 2:
            case 3:
                return hasConfigWX();
            case 4:
                return hasConfigSina();
        }
        return false;
    }

    public void setDefaultIcon(int resId) {
        mDefaultIcon = resId;
    }

    public void setShareInfo(String url, String title, String des, String pic) {
        mUrl = url;
        mTitle = title;
        mDes = des;
        mPic = pic;
    }

    public void share(int type) {
        // Types other than 2 and 3 fail at once with status 3, before WeChat is touched, since
        // only WeChat can send here.
        if (type != 2 && type != 3) {
            EventBus.getDefault().post(new ShareStatusData(3));
            return;
        }
        IWXAPI api = WxApi.get(mApp);
        // A null api also ends in status 3, so the caller still gets exactly one status event.
        if (api == null) {
            EventBus.getDefault().post(new ShareStatusData(3));
            return;
        }
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = mUrl;
        WXMediaMessage msg = new WXMediaMessage(page);
        msg.title = mTitle;
        msg.description = mDes;
        msg.thumbData = thumb();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Appending the current time gives each request its own transaction tag.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Type 2 goes to a chat session and type 3 to the timeline; no other type gets this far.
        req.scene = type == 2 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        // Status 0 only means that sendReq handed the request over, not that the user finished the
        // share.
        EventBus.getDefault().post(new ShareStatusData(api.sendReq(req) ? 0 : 3));
    }

    /**
     * A room share to a WeChat chat; without a mini program id configured it goes out as the room's
     * link.
     */
    public void shareWxMpToRoom(int type, String userid, String roomNumber) {
        share(type);
    }

    private byte[] thumb() {
        // With no icon set, the message goes out without thumbnail data, and a resource that fails
        // to decode does the same.
        if (mDefaultIcon == 0) {
            return null;
        }
        Bitmap bm = BitmapFactory.decodeResource(mApp.getResources(), mDefaultIcon);
        if (bm == null) {
            return null;
        }
        // Scales the icon to 120 by 120 and encodes it as JPEG at quality 85 to keep thumbData
        // small; the aspect ratio is not kept, so a 200 by 100 icon comes out squashed to a
        // square.
        Bitmap small = Bitmap.createScaledBitmap(bm, 120, 120, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        small.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
        mActivity = null;
    }
}
