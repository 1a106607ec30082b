/*
 * Fetches tag-style lists from several server endpoints and announces each result as a status
 * event on EventBus. Each public query creates its status object on first use, builds a parentid
 * parameter, and calls queryTags. queryTags issues a GET request, and both of its callbacks end in
 * onTagsLoaded, which is given null as the list on any failure. The hot-style queries also pass
 * the hot status index, so that index can be restored when the reply arrives and a non-null reply
 * can be cached. setTagList writes the one list into every status object created so far on this
 * helper and posts each of them.
 */
package com.bratetix.commonapp.module.taglist;

import android.app.Application;

import com.google.gson.Gson;
import com.bratetix.commonapp.cache.show.ShowCateCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.taglist.dynamictag.DynamicTagStatus;
import com.bratetix.commonapp.module.taglist.dynamictag.PublishTagStatus;
import com.bratetix.commonapp.module.taglist.gametag.GameShowTagStatus;
import com.bratetix.commonapp.module.taglist.hottag.HotTagStatus;
import com.bratetix.commonapp.module.taglist.rank.RankGiftsStatus;
import com.bratetix.commonapp.pojo.tag.TagItem;
import com.bratetix.commonapp.pojo.tag.TagResponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;

import java.util.ArrayList;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class TagListHelper {

    /**
     * Used both to get the HttpUtils instance and to save the category cache.
     */
    private Application mApp;

    /**
     * Each status object stays null until its first query; setTagList skips null ones, so only
     * kinds queried on this helper are posted.
     */
    private HotTagStatus hotTagStatus;
    private DynamicTagStatus dynamicTagStatus;
    private GameShowTagStatus gameShowTagStatus;
    private RankGiftsStatus rankGiftsStatus;
    private PIdenTagStatus pIdenTagStatus;
    private PublishTagStatus publishTagStatus;
    private StartShowTagStatus startShowTagStatus;

    /**
     * Copied into hotTagStatus.hashCode by the hot-style queries; it is 0 until setHashCode is
     * called, so call setHashCode first.
     */
    private int mHashCode;

    /**
     * True while a non-null list from a hot-tag style query is being posted.
     */
    private boolean mSaveHotCache;

    public TagListHelper(Application app) {
        this.mApp = app;

    }

    public void setHashCode(int hashcode) {
        this.mHashCode = hashcode;

    }

    public void queryOtoTags() {
        if (hotTagStatus == null) {
            hotTagStatus = new HotTagStatus();
        }
        hotTagStatus.hashCode = mHashCode;

        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("parentid", "101"); //一对一
        String url = NetConfig.HOST + "v5/tags/anchor?";
        // The index is not changed here; the current one is passed so that the reply restores it
        // as it is.
        queryTags(params, url, hotTagStatus.index);
    }

    public void queryHotTags() {
        queryHotTags(null, 0);
    }

    /**
     * @param index 用来设置结果
     */
    public void queryHotTags(String pid, int index) {
        if (hotTagStatus == null) {
            hotTagStatus = new HotTagStatus();
        }
        hotTagStatus.hashCode = mHashCode;
        // The index is stored now and also passed along, so the reply carries the index of the
        // request that produced it.
        hotTagStatus.index = index;

        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        if (StringUtil.isEmptyOrNull(pid)) {
            // An empty pid picks a default by index: 0 gives "1084", and any other index, such as
            // 1, gives "1088".
            if (index == 0) {
                pid = "1084";
            } else {
                pid = "1088";
            }
        }
        params.add("parentid", pid);
        String url = NetConfig.HOST + "v5/tags/anchor?";
        queryTags(params, url, hotTagStatus.index);
    }

    public void queryVoiceTags(String pid) {
        if (hotTagStatus == null) {
            hotTagStatus = new HotTagStatus();
        }
        hotTagStatus.hashCode = mHashCode;

        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        // A null or empty pid falls back to "105".
        params.add("parentid", StringUtil.isEmptyOrNull(pid) ? "105" : pid);
        String url = NetConfig.HOST + "v5/tags/anchor?";
        queryTags(params, url, hotTagStatus.index);
    }

    public void queryBefriendTags() {
        if (hotTagStatus == null) {
            hotTagStatus = new HotTagStatus();
        }
        hotTagStatus.hashCode = mHashCode;

        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        // A different endpoint, with no parentid parameter, but its reply is handled as a
        // hot-style result.
        String url = NetConfig.HOST + "v5/yinxiang/list?";
        queryTags(params, url, hotTagStatus.index);
    }

    public void queryHotTagsNoPid() {
        if (hotTagStatus == null) {
            hotTagStatus = new HotTagStatus();
        }
        hotTagStatus.hashCode = mHashCode;

        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        String url = NetConfig.HOST + "v5/tags/anchor?";
        queryTags(params, url, hotTagStatus.index);
    }

    public void queryMprTagsNoPid() {
        if (hotTagStatus == null) {
            hotTagStatus = new HotTagStatus();
        }
        hotTagStatus.hashCode = mHashCode;

        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("parentid", "1083");
        String url = NetConfig.HOST + "v5/tags/anchor?";
        queryTags(params, url, hotTagStatus.index);
    }

    public void queryGameShowTags() {
        if (gameShowTagStatus == null) {
            gameShowTagStatus = new GameShowTagStatus();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("parentid", "102");
        String url = NetConfig.HOST + "v5/tags/anchor?";
        // Passes no hot index, so this reply restores no index and is not cached.
        queryTags(params, url);
    }


    public void queryDynamicTags() {
        queryDynamicTags(0);
    }

    public void queryDynamicTags(int dynamiccontentmode) {
        if (dynamicTagStatus == null) {
            dynamicTagStatus = new DynamicTagStatus();
        }
        // The mode is stored before the request and goes out with the dynamic status event when
        // the reply arrives.
        dynamicTagStatus.dynamicContentMode = dynamiccontentmode;
        HttpUtilsImp.RequestParam params = null;
        String url = NetConfig.HOST + "v5/post/cate?";
        queryTags(params, url);
    }


    public void queryPublishDynamicTags() {
        if (publishTagStatus == null) {
            publishTagStatus = new PublishTagStatus();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        String poststyle = "";
        if (!StringUtil.isEmptyOrNull(poststyle)) {
            params.add("type", "");
        }

        String url = NetConfig.HOST + "v5/post/cate?";
        queryTags(params, url);
    }

    public void queryStartShowTags() {
        queryStartShowTags(null, 0);
    }

    public void queryStartShowTags(String pid) {
        queryStartShowTags(pid, 0);
    }

    public void queryStartShowTags(String pid, int index) {
        if (startShowTagStatus == null) {
            startShowTagStatus = new StartShowTagStatus();
        }
        // Defaults pid exactly as queryHotTags does, but the reply is neither cached nor tied to
        // an index.
        startShowTagStatus.index = index;
        if (StringUtil.isEmptyOrNull(pid)) {
            if (index == 0) {
                pid = "1084";
            } else {
                pid = "1088";
            }
        }

        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("parentid", pid);
        String url = NetConfig.HOST + "v5/tags/anchor?";
        queryTags(params, url);
    }

    public void queryPIdenTags() {
        if (pIdenTagStatus == null) {
            pIdenTagStatus = new PIdenTagStatus();
        }
        HttpUtilsImp.RequestParam params = null;
        String url = NetConfig.HOST + "v5/post/cate?";
        queryTags(params, url);
    }

    public void queryRankGifts() {
        if (rankGiftsStatus == null) {
            rankGiftsStatus = new RankGiftsStatus();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        String url = NetConfig.HOST + "v5/rankinglist/giftstarlist?";
        queryTags(params, url);
    }

    private void queryTags(HttpUtilsImp.RequestParam params, String url) {
        // A null hotIndex means the reply neither restores the hot index nor writes the cache.
        queryTags(params, url, null);
    }

    private void queryTags(HttpUtilsImp.RequestParam params, String url, final Integer hotIndex) {
        HttpUtils.getInstance(mApp).get(url, params, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                // A network failure is posted as a null list, so subscribers must handle null
                // tags.
                onTagsLoaded(hotIndex, null);
            }

            @Override
            public void onHttpSuccess(CallMessage call, String result) {
                try {
                    Gson gson = new Gson();
                    TagResponse userInfoResponse = gson.fromJson(result, TagResponse.class);
                    // A non-"200" api_code also yields null. If parsing throws, or anything else
                    // in this block throws (for example on a null response object, which Gson
                    // returns for empty input), the catch posts null and logs the raw body.
                    if (userInfoResponse.getApi_code().equals("200")) {
                        onTagsLoaded(hotIndex, userInfoResponse.data);
                    } else {
                        onTagsLoaded(hotIndex, null);
                    }

                } catch (Exception e) {
                    onTagsLoaded(hotIndex, null);
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, result);
                }

            }

        });
    }

    private void onTagsLoaded(Integer hotIndex, ArrayList<TagItem> list) {
        // Another hot query may have changed the index while this request was in flight. Example:
        // queryHotTags(null, 1) followed at once by queryHotTags(null, 0); when the first reply
        // arrives, the index is set back to 1 before posting.
        if (hotIndex != null && hotTagStatus != null) {
            hotTagStatus.index = hotIndex;
        }
        // Worked out for each reply and read by setTagList right after, so it describes only this
        // reply.
        mSaveHotCache = hotIndex != null && list != null;
        setTagList(list);
    }

    private void setTagList(ArrayList<TagItem> list) {
        // Every non-null status object below gets the same list and is posted, whichever query
        // produced the reply.
        if (hotTagStatus != null) {
            hotTagStatus.tags = list;
            // The cache is overwritten only by non-null lists from the hot-tag style queries.
            if (mSaveHotCache) {
                ShowCateCache.saveCateCache(mApp,list);
            }
            EventBus.getDefault().post(hotTagStatus);
        }
        if (dynamicTagStatus != null) {
            dynamicTagStatus.tags = list;
            EventBus.getDefault().post(dynamicTagStatus);
        }
        if (gameShowTagStatus != null) {
            gameShowTagStatus.tags = list;
            EventBus.getDefault().post(gameShowTagStatus);
        }
        if (rankGiftsStatus != null) {
            rankGiftsStatus.tags = list;
            EventBus.getDefault().post(rankGiftsStatus);
        }
        if (pIdenTagStatus != null) {
            pIdenTagStatus.tags = list;
            EventBus.getDefault().post(pIdenTagStatus);
        }
        if (publishTagStatus != null) {
            publishTagStatus.tags = list;
            EventBus.getDefault().post(publishTagStatus);
        }
        if (startShowTagStatus != null) {
            // Its index is the one set by the latest queryStartShowTags call.
            startShowTagStatus.tags = list;
            EventBus.getDefault().post(startShowTagStatus);
        }
    }
}
