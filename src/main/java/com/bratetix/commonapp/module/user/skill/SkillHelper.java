/*
 * Runs four GET requests for skill data and reports each result through the default EventBus
 * instead of returning it. Each request kind has one data object, created on first use and kept on
 * the helper. A response fills that object and posts it, so subscribers get the same instance on
 * every call. Every failure path (network exception, non-"200" api code, or an exception while
 * parsing) posts the object with its list set to null. The static helpers infer paging from how
 * many items have been loaded so far.
 */
package com.bratetix.commonapp.module.user.skill;

import android.app.Application;

import com.google.gson.Gson;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.dynamic.user.skill.UserSkillListData;
import com.bratetix.commonapp.module.dynamic.user.skill.comment.SkillCommentListData;
import com.bratetix.commonapp.module.skilluser.view.AllSkillTypeData;
import com.bratetix.commonapp.module.user.skill.mineedit.SkillTypesData;
import com.bratetix.commonapp.pojo.user.skill.AllSkillListResponse;
import com.bratetix.commonapp.pojo.user.skill.MySkillEditListResponse;
import com.bratetix.commonapp.pojo.user.skill.SKillCommentListResponse;
import com.bratetix.commonapp.pojo.user.skill.SkillCommentItem;
import com.bratetix.commonapp.pojo.user.skill.SkillEditItem;
import com.bratetix.commonapp.pojo.user.skill.UserSkillListResponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonbase.activity.base.BaseActivity;

import java.util.ArrayList;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class SkillHelper {

    private Application mApp;
    /**
     * Set only by getAllSkillTypes. getAllSkillTypes uses it without a null check, while
     * getUserSkills checks it first.
     */
    private BaseActivity mActivity;
    /**
     * These holders are reused across calls, so a later response overwrites the fields of an
     * instance that earlier subscribers already received.
     */
    private SkillTypesData skillTypesData;
    private UserSkillListData userSkillListData;
    private SkillCommentListData skillCommentListData;
    private AllSkillTypeData allSkillTypeData;

    public SkillHelper(Application app) {
        mApp = app;
    }

    /**
     * On success the posted list holds the passed items first, then the unpassed ones. pass is set
     * to "1" only on the passed group. If there are no passed items, a single placeholder marked
     * isEmpty leads the list; for example, pass_arr empty and unpass_arr [a, b] gives
     * [placeholder, a, b].
     */
    public void getAllSkillTypes(BaseActivity activity) {
        this.mActivity = activity;
        if (skillTypesData == null) {
            skillTypesData = new SkillTypesData();
        }
        HttpUtilsImp hu = HttpUtils.getInstance(mApp);
        hu.get(NetConfig.HOST + "v5/skill/type?", null, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                super.onException(call, e);
                // Network failures show the activity's exception message, then post a null list so
                // listeners can stop waiting.
                mActivity.showNetException();
                skillTypesData.skills = null;
                EventBus.getDefault().post(skillTypesData);
            }

            @Override
            public void onHttpSuccess(CallMessage call, String t) {
                try {
                    Gson gson = new Gson();
                    MySkillEditListResponse response = gson.fromJson(t, MySkillEditListResponse.class);
                    if ("200".equals(response.getApi_code())) {
                        // When skill_type is empty, the result is a null list, even if pass_arr or
                        // unpass_arr hold items.
                        if (!ListUtil.isEmptyOrNull(response.skill_type)) {
                            ArrayList<SkillEditItem> skillEditItemArrayList = new ArrayList<>();

                            if (ListUtil.isEmptyOrNull(response.pass_arr)) {
                                SkillEditItem emptyItem = new SkillEditItem();
                                emptyItem.isEmpty = true;
                                emptyItem.pass = "1";
                                skillEditItemArrayList.add(emptyItem);
                            } else {
                                for (SkillEditItem item : response.pass_arr) {
                                    item.isEmpty = false;
                                    item.pass = "1";
                                    skillEditItemArrayList.add(item);
                                }
                            }

                            if (!ListUtil.isEmptyOrNull(response.unpass_arr)) {
                                for (SkillEditItem item : response.unpass_arr) {
                                    item.isEmpty = false;
                                    skillEditItemArrayList.add(item);
                                }
                            }
                            skillTypesData.skills = skillEditItemArrayList;
                            EventBus.getDefault().post(skillTypesData);
                        } else {
                            skillTypesData.skills = null;
                            EventBus.getDefault().post(skillTypesData);
                        }

                    } else {
                        mActivity.showApiError(response.getApi_msg());
                        skillTypesData.skills = null;
                        EventBus.getDefault().post(skillTypesData);
                    }
                } catch (Exception e) {
                    // Any exception while parsing or building the list logs the raw body and posts
                    // a null list.
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, t);
                    skillTypesData.skills = null;
                    EventBus.getDefault().post(skillTypesData);
                }
            }
        });
    }

    /**
     * A full last page means more may follow. With num 20, 40 items gives true and 45 gives false.
     * An empty list gives false, and num 0 throws ArithmeticException.
     */
    public static boolean canLoadMore(ArrayList<SkillEditItem> list, int num) {
        if (ListUtil.isEmptyOrNull(list)) {
            return false;
        }
        return list.size() % num == 0;
    }

    /**
     * Integer division gives a zero-based page index matching the empty-list result of 0. With num
     * 20, both 40 and 45 items give page 2.
     */
    public static int getNextPageNo(ArrayList<SkillEditItem> mList, int num) {
        if (ListUtil.isEmptyOrNull(mList)) {
            return 0;
        }
        return mList.size() / num;
    }

    /**
     * skill_type is sent only when it is non-empty. userid and skilltype are written to the shared
     * holder before the request and again in each callback, so the posted event carries this
     * call's ids even if another call changed them in between.
     */
    public void getUserSkills(final String userid, final String skilltype) {
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("showerid", userid);
        if (!StringUtil.isEmptyOrNull(skilltype)) {
            params.add("skill_type", skilltype);
        }
        if (userSkillListData == null) {
            userSkillListData = new UserSkillListData();
        }
        userSkillListData.userid = userid;
        userSkillListData.skilltype = skilltype;

        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/skill/detail?", params, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                super.onException(call, e);
                userSkillListData.userid = userid;
                userSkillListData.skilltype = skilltype;
                userSkillListData.list = null;
                EventBus.getDefault().post(userSkillListData);
            }

            @Override
            public void onHttpSuccess(CallMessage call, String t) {
                super.onHttpSuccess(call, t);
                try {
                    Gson gson = new Gson();
                    UserSkillListResponse response = gson.fromJson(t, UserSkillListResponse.class);
                    if ("200".equals(response.getApi_code())) {
                        // An empty data list is turned into null, so subscribers see a single "no
                        // skills" value.
                        if (!ListUtil.isEmptyOrNull(response.data)) {
                            userSkillListData.list = response.data;
                        } else {
                            userSkillListData.list = null;
                        }
                    } else {
                        // mActivity may be null here if getAllSkillTypes was never called; in that
                        // case the API message is not shown.
                        if (mActivity != null) {
                            mActivity.showApiError(response.getApi_msg());
                        }
                        userSkillListData.list = null;
                    }
                } catch (Exception e) {
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, t);
                    userSkillListData.list = null;
                }
                userSkillListData.userid = userid;
                userSkillListData.skilltype = skilltype;
                EventBus.getDefault().post(userSkillListData);
            }
        });
    }

    /**
     * All four parameters are always sent. skill and userid are written to the holder only before
     * the request, not in the callbacks.
     */
    public void getComments(int page, int num, String skillType, String userid) {
        if (skillCommentListData == null) {
            skillCommentListData = new SkillCommentListData();
        }
        skillCommentListData.skill = skillType;
        skillCommentListData.userid = userid;
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.add("page", String.valueOf(page));
        params.add("num", String.valueOf(num));
        params.add("skill_type", skillType);
        params.add("showerid", userid);
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/skillorder/commentlist?", params, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                // Unlike the other requests, a network failure here does not call super and shows
                // nothing; it only posts a null list.
                skillCommentListData.list = null;
                EventBus.getDefault().post(skillCommentListData);
            }

            @Override
            public void onHttpSuccess(CallMessage call, String t) {
                try {
                    Gson gson = new Gson();
                    SKillCommentListResponse response = gson.fromJson(t, SKillCommentListResponse.class);
                    // A null api code throws inside the try, so it ends in the catch, which logs
                    // the body and posts a null list. An API error here shows no message.
                    if (response.getApi_code().equals("200")) {
                        ArrayList<SkillCommentItem> commentItems = response.data;
                        // The data list is passed through as is, so an empty list is posted as
                        // empty rather than turned into null.
                        skillCommentListData.list = commentItems;
                    } else {
                        skillCommentListData.list = null;
                    }

                } catch (Exception e) {
                    skillCommentListData.list = null;
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, t);
                }
                EventBus.getDefault().post(skillCommentListData);
            }
        });
    }

    /**
     * Same rule as canLoadMore, applied to loaded comments: with num 10, 30 comments gives true
     * and 25 gives false.
     */
    public static boolean canLoadMoreComment(ArrayList<SkillCommentItem> mList, int num) {
        if (ListUtil.isEmptyOrNull(mList)) {
            return false;
        }
        return mList.size() % num == 0;
    }

    /**
     * Same arithmetic as getNextPageNo: with num 10, 30 comments gives page 3 and an empty list
     * gives page 0.
     */
    public static int getNextPageNoComment(ArrayList<SkillCommentItem> mList, int num) {
        if (ListUtil.isEmptyOrNull(mList)) {
            return 0;
        }
        return mList.size() / num;
    }

    /**
     * No activity is involved: errors show no message and only post the holder with a null list.
     */
    public void getSkillTypesAll() {
        if (allSkillTypeData == null) {
            allSkillTypeData = new AllSkillTypeData();
        }
        HttpUtilsImp hu = HttpUtils.getInstance(mApp);
        hu.get(NetConfig.HOST + "v5/skill/typelist?", null, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                super.onException(call, e);
                allSkillTypeData.list = null;
                EventBus.getDefault().post(allSkillTypeData);
            }

            @Override
            public void onHttpSuccess(CallMessage call, String t) {
                try {
                    Gson gson = new Gson();
                    AllSkillListResponse response = gson.fromJson(t, AllSkillListResponse.class);
                    if ("200".equals(response.getApi_code())) {
                        // response.data is posted as is, without an emptiness check.
                        allSkillTypeData.list = response.data;
                        EventBus.getDefault().post(allSkillTypeData);
                    } else {
                        allSkillTypeData.list = null;
                        EventBus.getDefault().post(allSkillTypeData);
                    }
                } catch (Exception e) {
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, t);
                    allSkillTypeData.list = null;
                    EventBus.getDefault().post(allSkillTypeData);
                }
            }
        });
    }
}
