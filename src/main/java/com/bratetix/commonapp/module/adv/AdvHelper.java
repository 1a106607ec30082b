/*
 * Fetches banner lists for the app's ad slots from the adbanner endpoint, publishes each result on
 * the default EventBus, and opens the screen an ad item points to when it is tapped. Each public
 * query method lazily creates the status object for its slot, sets the slot's type parameter and
 * calls queryAdv with that object as the target. queryAdv's callbacks pass either the parsed
 * response or null to setAdvResponse, which finds the matching field by reference, stores the
 * response on it and posts that same object. Status objects live as long as this helper and are
 * reused, so each reply overwrites the previous response.
 */
package com.bratetix.commonapp.module.adv;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.room.WatchLiveActivity;
import com.bratetix.commonapp.pojo.adv.AdvItem;
import com.bratetix.commonapp.pojo.adv.AdvResponse;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonbase.config.UrlHelper;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.IntentUtil;

import org.greenrobot.eventbus.EventBus;

public class AdvHelper {
    public Application mApp;
    /**
     * Each slot's status is null until its query method first runs; setAdvResponse recognises a
     * reply's slot by comparing the target against these references.
     */
    private LoginAdvStatus loginAdvStatus;

    private HotAdvStatus hotAdvStatus;
    private JinGangStatus jinGangStatus;
    private FavAdvStatus favAdvStatus;
    private VideoTopAdvStatus videoTopAdvStatus;

    private NewAdvStatus newAdvStatus;
    private LiveAdvStatus liveAdvStatus;
    private DynamicAdvStatus dynamicAdvStatus;
    private GameAdvStatus gameAdvStatus;
    private ShopAdvStatus shopAdvStatus;
    /**
     * Set through setCallbackHashCode and copied onto the hot-slot status before each of that
     * slot's queries; no other slot receives it.
     */
    private int mHashCode;

    public AdvHelper(Application application) {
        this.mApp = application;
    }

    public void setCallbackHashCode(int hashCode) {
        this.mHashCode = hashCode;
    }


    public void queryLoginAdv() {
        if (loginAdvStatus == null) {
            loginAdvStatus = new LoginAdvStatus();
        }
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("type", "mobile_login");
        queryAdv(param, loginAdvStatus);
    }

    public void queryJinGangs() {
        if (jinGangStatus == null) {
            jinGangStatus = new JinGangStatus();
        }
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("type", "mobile_jingang");
        queryAdv(param, jinGangStatus);
    }

    /**
     * Passes no params, so no type is sent; the reply still lands on the hot-slot status shared
     * with queryHotExtraAdv, the two tuijian queries and queryOtoAdv.
     */
    public void queryHotAdv() {
        if (hotAdvStatus == null) {
            hotAdvStatus = new HotAdvStatus();
        }
        hotAdvStatus.hashCode = mHashCode;
        queryAdv(null, hotAdvStatus);
    }

    /**
     * Reuses the hot-slot status, so subscribers get the same object type as from queryHotAdv and
     * cannot tell these requests apart by type; its advResponse holds whichever reply arrived
     * last.
     */
    public void queryHotExtraAdv() {
        if (hotAdvStatus == null) {
            hotAdvStatus = new HotAdvStatus();
        }
        hotAdvStatus.hashCode = mHashCode;
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("type", "mobile_index2");
        queryAdv(param, hotAdvStatus);
    }

    public void queryTuiJian1Adv() {
        if (hotAdvStatus == null) {
            hotAdvStatus = new HotAdvStatus();
        }
        hotAdvStatus.hashCode = mHashCode;
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("type", "mobile_tuijian_img1");
        queryAdv(param, hotAdvStatus);
    }

    public void queryTuiJian2Adv() {
        if (hotAdvStatus == null) {
            hotAdvStatus = new HotAdvStatus();
        }
        hotAdvStatus.hashCode = mHashCode;
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("type", "mobile_tuijian_img2");
        queryAdv(param, hotAdvStatus);
    }

    public void queryOtoAdv() {
        if (hotAdvStatus == null) {
            hotAdvStatus = new HotAdvStatus();
        }
        hotAdvStatus.hashCode = mHashCode;
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("type", "mobile_onetoone_img");
        queryAdv(param, hotAdvStatus);
    }

    public void queryDynamicAdv() {
        if (dynamicAdvStatus == null) {
            dynamicAdvStatus = new DynamicAdvStatus();
        }
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("type", "mobile_post_banner");
        queryAdv(param, dynamicAdvStatus);
    }

    public void queryGameAdv() {
        if (gameAdvStatus == null) {
            gameAdvStatus = new GameAdvStatus();
        }
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("type", "mobile_game_banner");
        queryAdv(param, gameAdvStatus);
    }

    public void queryShopAdv() {
        if (shopAdvStatus == null) {
            shopAdvStatus = new ShopAdvStatus();
        }
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("type", "mobile_shop_banner");
        queryAdv(param, shopAdvStatus);
    }

    /**
     * tag is stored on the single live status before the request, so a second call with another
     * tagid overwrites it even if the first reply has not arrived yet.
     */
    public void queryTagLiveAdv(String tagid) {
        if (liveAdvStatus == null) {
            liveAdvStatus = new LiveAdvStatus();
        }
        liveAdvStatus.tag = tagid;
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("type", "shower");
        param.add("showercate", tagid);
        queryAdv(param, liveAdvStatus);
    }

    /**
     * Like queryHotAdv, this sends no type parameter.
     */
    public void queryNewAdv() {
        if (newAdvStatus == null) {
            newAdvStatus = new NewAdvStatus();
        }
        queryAdv(null, newAdvStatus);
    }

    public void queryFavAdv() {
        if (favAdvStatus == null) {
            favAdvStatus = new FavAdvStatus();
        }
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("type", "mobile_fav");
        queryAdv(param, favAdvStatus);
    }

    public void queryVideoTopAdv() {
        if (videoTopAdvStatus == null) {
            videoTopAdvStatus = new VideoTopAdvStatus();
        }
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("type", "mobile_letui");
        queryAdv(param, videoTopAdvStatus);
    }

    /**
     * target is one of the status fields and is captured by both callbacks so the reply reaches
     * its own slot.
     */
    private void queryAdv(HttpUtilsImp.RequestParam params, final Object target) {
        // Requests NetConfig.HOST plus v5/adbanner? with params, which are null for the hot and
        // new queries.
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/adbanner?", params, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable t) {
                // A network failure still posts the slot, with a null response, so subscribers
                // hear back from every request.
                setAdvResponse(null, target);
            }

            @Override
            public void onHttpSuccess(CallMessage call, String str) {
                AdvResponse response = null;
                try {
                    AdvResponse parsed = new Gson().fromJson(str, AdvResponse.class);
                    // Only an api_code of "200" keeps the parsed body; any other code leaves
                    // response null.
                    if (parsed.getApi_code().equals("200")) {
                        response = parsed;
                    }

                } catch (Exception e) {
                    // Any failure while parsing or checking, including a null parse result or null
                    // api_code, logs the raw body here and the slot still gets null.
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, str);
                }
                setAdvResponse(response, target);
            }
        });
    }

    /**
     * Each branch checks both non-null and identity; at most one branch matches because each field
     * holds a separately created object.
     */
    private void setAdvResponse(AdvResponse advResponse, Object target) {
        if (loginAdvStatus != null && target == loginAdvStatus) {
            loginAdvStatus.advResponse = advResponse;
            EventBus.getDefault().post(loginAdvStatus);
        }
        if (hotAdvStatus != null && target == hotAdvStatus) {
            hotAdvStatus.advResponse = advResponse;
            EventBus.getDefault().post(hotAdvStatus);
        }
        if (jinGangStatus != null && target == jinGangStatus) {
            jinGangStatus.advResponse = advResponse;
            EventBus.getDefault().post(jinGangStatus);
        }
        if (favAdvStatus != null && target == favAdvStatus) {
            favAdvStatus.advResponse = advResponse;
            EventBus.getDefault().post(favAdvStatus);
        }
        if (videoTopAdvStatus != null && target == videoTopAdvStatus) {
            videoTopAdvStatus.advResponse = advResponse;
            EventBus.getDefault().post(videoTopAdvStatus);
        }
        if (newAdvStatus != null && target == newAdvStatus) {
            newAdvStatus.advResponse = advResponse;
            EventBus.getDefault().post(newAdvStatus);
        }
        if (liveAdvStatus != null && target == liveAdvStatus) {
            liveAdvStatus.advResponse = advResponse;
            EventBus.getDefault().post(liveAdvStatus);
        }
        if (dynamicAdvStatus != null && target == dynamicAdvStatus) {
            dynamicAdvStatus.advResponse = advResponse;
            EventBus.getDefault().post(dynamicAdvStatus);
        }
        if (gameAdvStatus != null && target == gameAdvStatus) {
            gameAdvStatus.advResponse = advResponse;
            EventBus.getDefault().post(gameAdvStatus);
        }
        if (shopAdvStatus != null && target == shopAdvStatus) {
            shopAdvStatus.advResponse = advResponse;
            EventBus.getDefault().post(shopAdvStatus);
        }
    }

    /**
     * Handles a tapped ad by its rank first and then by app_open; the token is added to URLs only
     * for a valid logged-in user, otherwise an empty string goes to paramUrlToken.
     */
    public void onAdvItemClick(final Activity activity, AdvItem advItem) {
        UserCache userCache = UserCache.getInstance().getCache();
        String token = "";
        if (userCache.validUser()) {
            token = userCache.token;
        }
        // Rank "9" opens identity verification, choosing the verifying screen if the user is
        // verified or pending and the verify screen otherwise; nothing opens when not logged in,
        // and app_open is ignored.
        if ("9".equals(advItem.rank)) {
            if (userCache.validUser()) {
                if (userCache.isVerified() || userCache.isVerifing()) {
                    RouterManager.getActivityRouter("IDVERIFINGACTVITY").startActivity(activity, null);
                } else {
                    RouterManager.getActivityRouter("IDVERIFYACTVITY").startActivity(activity, null);
                }
            }
            return;
        } else if ("browser".equals(advItem.app_open)) {
            activity.startActivity(IntentUtil.getExplorerIntent(UrlHelper.paramUrlToken(advItem.url, token)));
        } else if ("gameroom".equals(advItem.app_open)) {
            Intent intent = new Intent();
            intent.putExtra("ROOMNUMBER", advItem.url);
            intent.putExtra("MODE2", WatchLiveActivity.MODE2_GAME);
            WatchLiveActivity.startFrom(activity, intent);
        } else {
            Intent intent = new Intent();
            intent.putExtra("URL", UrlHelper.paramUrlToken(advItem.url, token));
            intent.putExtra("TITLE", advItem.title);
            intent.putExtra("SHARETITLE", advItem.title);
            intent.putExtra("SHAREDES", advItem.title);
            intent.putExtra("SHAREPIC", NetConfig.getImageUrl(advItem.banner));
            RouterManager.getActivityRouter("WEBACTIVITY").startActivity(activity, intent);
        }
    }
}
