/*
 * Sends comment requests for a post (list, delete, pass, add) through the shared HttpUtils client.
 * It reports results either as EventBus events or through the calling activity's error and success
 * displays. Each event object is created lazily once and then reused, so every call overwrites its
 * ids before posting, and subscribers receive the same instance each time. The activity passed to
 * deleteComment, passComment and addComment is kept in a field that the callbacks read when the
 * response arrives, so a later call changes which activity an earlier pending callback reports to.
 * Two static helpers derive paging state from the size of the loaded list.
 */
package com.bratetix.commonapp.module.dynamic.comments;

import android.app.Application;

import com.google.gson.Gson;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.dynamic.event.NotifyDynamicData;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.pojo.dynamic.CommentItem;
import com.bratetix.commonapp.pojo.dynamic.CommentListResponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonbase.activity.base.BaseActivity;

import java.util.ArrayList;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class CommentListHelper {
    private Application mApp;
    private CommentsResultData commentsResultData;
    private NotifyDynamicData notifyDynamicData;
    private CommentDeleteOK commentDeleteOK;
    private AddCommentOK addCommentOK;
    private BaseActivity mActivity;

    public CommentListHelper(Application app) {
        mApp = app;
    }


    /**
     * Posts the shared CommentsResultData on EventBus in every outcome. On api_code "200" it
     * carries the parsed list; on an API error, a parse failure or a network exception it carries
     * null, so subscribers must treat a null list as failure. The dynamic id is set before sending
     * so subscribers can match the result to a post.
     */
    public void getComments(int page, int pageNum, String yid) {
        if (commentsResultData == null) {
            commentsResultData = new CommentsResultData();
        }
        commentsResultData.dynamicid = yid;

        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(pageNum));

        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/comment/list/post/" + yid + "?", params, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String str) {
                try {
                    CommentListResponse response = new Gson().fromJson(str, CommentListResponse.class);
                    // A body that Gson cannot turn into a response (including an empty body, which
                    // Gson parses to null) throws here and lands in the catch, which also sends
                    // the raw text to the JSON error log.
                    if (response.getApi_code().equals("200")) {
                        ArrayList<CommentItem> list = response.data;
                        setCommentsResult(list);
                    } else {
                        setCommentsResult(null);
                    }
                } catch (Exception e) {
                    setCommentsResult(null);
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, str);
                }
            }

            @Override
            public void onException(CallMessage call, Throwable e) {
                setCommentsResult(null);
            }
        });
    }

    /**
     * Does nothing until getComments has created commentsResultData. The list is written onto the
     * shared instance and then posted.
     */
    private void setCommentsResult(ArrayList<CommentItem> list) {
        if (commentsResultData != null) {
            commentsResultData.list = list;
            EventBus.getDefault().post(commentsResultData);
        }
    }

    /**
     * The comment id goes in the URL, while yid is only copied into the NotifyDynamicData event.
     * On api_code "200" two events are posted in order: the count change for the post, then
     * CommentDeleteOK with the comment id. API, parse and network failures go to the activity
     * instead.
     */
    public void deleteComment(BaseActivity context, String yid, String cid) {
        if (notifyDynamicData == null) {
            notifyDynamicData = new NotifyDynamicData();
        }
        notifyDynamicData.dynamicId = yid;

        if (commentDeleteOK == null) {
            commentDeleteOK = new CommentDeleteOK();
        }
        commentDeleteOK.commentid = cid;
        this.mActivity = context;

        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/comment/delete/" + cid + "?", null, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String str) {
                try {
                    ResponseResult result = new Gson().fromJson(str, ResponseResult.class);
                    if (result.getApi_code().equals("200")) {
                        notifyDynamicData.like_num = 0;
                        // comment_num is -1 here, against 1 in addComment; like_num is 0 in both.
                        notifyDynamicData.comment_num = -1;
                        EventBus.getDefault().post(notifyDynamicData);

                        EventBus.getDefault().post(commentDeleteOK);
                    } else {
                        mActivity.showApiError(result.getApi_msg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, str);
                }
            }

            @Override
            public void onException(CallMessage call, Throwable e) {
                mActivity.showNetException();
            }
        });
    }

    /**
     * Sends the comment id as "photocommentid". It reports only through the activity's success or
     * error display and posts no events.
     */
    public void passComment(BaseActivity activity, String yid, String cid) {
        this.mActivity = activity;

        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();

        params.add("photocommentid", cid);

        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/pass/comment?", params, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String str) {
                try {
                    ResponseResult result = new Gson().fromJson(str, ResponseResult.class);
                    if (result.getApi_code().equals("200")) {
                        mActivity.showApiSuccess(result.getApi_msg());
                    } else {
                        mActivity.showApiError(result.getApi_msg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, str);
                }
            }

            @Override
            public void onException(CallMessage call, Throwable e) {
                mActivity.showNetException();
            }
        });
    }

    /**
     * Returns silently, without a request or feedback, when content is empty or null. tocommentid
     * is added only for a non-empty tocid, so a top-level comment leaves it out.
     */
    public void addComment(BaseActivity activity, String yid, String content, String tocid) {
        if (StringUtil.isEmptyOrNull(content)) {
            return;
        }
        if (notifyDynamicData == null) {
            notifyDynamicData = new NotifyDynamicData();
        }
        notifyDynamicData.dynamicId = yid;

        if (addCommentOK == null) {
            addCommentOK = new AddCommentOK();
        }
        addCommentOK.dynamicid = yid;
        this.mActivity = activity;
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("content", content);
        if (!StringUtil.isEmptyOrNull(tocid)) {
            params.add("tocommentid", tocid);
        }

        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/comment/add/post/" + yid + "?", params, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String str) {
                try {
                    // The reply is parsed as CommentListResponse, but only api_code and api_msg
                    // are read from it here.
                    CommentListResponse response = new Gson().fromJson(str, CommentListResponse.class);
                    if (response.getApi_code().equals("200")) {
                        notifyDynamicData.like_num = 0;
                        notifyDynamicData.comment_num = 1;
                        EventBus.getDefault().post(notifyDynamicData);

                        EventBus.getDefault().post(addCommentOK);
                    } else {
                        mActivity.showApiError(response.getApi_msg());
                    }
                } catch (Exception e) {
                    mActivity.showJsonError();
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, str);
                }
            }

            @Override
            public void onException(CallMessage call, Throwable e) {
                mActivity.showNetException();
            }
        });
    }

    /**
     * 判断是否可以加载更多
     */
    public static boolean canLoadMore(ArrayList<CommentItem> list, int per) {
        // An empty or null list gives false, so nothing further is requested.
        if (ListUtil.isEmptyOrNull(list)) {
            return false;
        }
        int s = list.size();
        // A full last page is taken as a sign that more may exist: with per 10, 20 items gives
        // true and 23 gives false. A per of 0 makes the modulo throw ArithmeticException.
        return s % per == 0;
    }

    /**
     * Counts whole pages already loaded: with per 10, both 20 and 25 items give 2, because integer
     * division drops the partial page. An empty or null list gives 0.
     */
    public static int getNextPageNo(ArrayList<CommentItem> list, int per) {
        if (ListUtil.isEmptyOrNull(list)) {
            return 0;
        }
        int s = list.size();
        return s / per;
    }
}
