/*
 * Fetches the help question list from the server, turns each entry into a QuestionItem with its
 * category name, and posts the result as a QuestionListData event. queryQuestions sends the
 * request, and every outcome ends in a post. The list is set when the reply has api_code "200" and
 * at least one question. It is null on a network error, another code, no questions or a parse
 * failure.
 */
package com.bratetix.commonapp.module.setting.help;

import android.app.Application;

import com.google.gson.Gson;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.setting.help.QuestionCate;
import com.bratetix.commonapp.pojo.setting.help.QuestionData;
import com.bratetix.commonapp.pojo.setting.help.QuestionItem;
import com.bratetix.commonapp.pojo.setting.help.QuestionListResponse;
import com.bratetix.commonapp.util.HttpUtils;

import java.util.ArrayList;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;

import org.greenrobot.eventbus.EventBus;

public class QuestionListHelper {
    private Application mApp;
    /**
     * Created on the first query and reused, so each query overwrites the list and posts the same
     * instance.
     */
    private QuestionListData questionListData;

    public QuestionListHelper(Application application) {
        this.mApp = application;
    }

    public void queryQuestions() {
        if (questionListData == null) {
            questionListData = new QuestionListData();
        }
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/help/list?", null, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable t) {
                questionListData.list = null;
                EventBus.getDefault().post(questionListData);
            }

            @Override
            public void onHttpSuccess(CallMessage call, String result) {
                try {
                    QuestionListResponse response = new Gson().fromJson(result, QuestionListResponse.class);
                    // If getApi_code returns null, equals throws here, and the catch below handles
                    // it like malformed JSON.
                    if (response.getApi_code().equals("200")) {
                        ArrayList<QuestionItem> list = fixQuestions(response);
                        if (list != null && list.size() != 0) {

                            questionListData.list = list;
                        } else {
                            questionListData.list = null;
                        }
                    } else {
                        questionListData.list = null;
                    }
                } catch (Exception e) {
                    questionListData.list = null;
                    // Only parse failures are logged with the raw reply; network errors and
                    // non-200 codes are not.
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, result);
                }
                EventBus.getDefault().post(questionListData);
            }
        });

    }

    /**
     * Flattens response.data, in order, into QuestionItem objects: id, title and url are copied
     * and type is stored as typeid. typename is looked up in response.cate; for example, type "3"
     * checked against categories with cateid "1" and "3" takes the second category's name. A
     * question with no matching category keeps typename unset. A null response or empty data gives
     * an empty list, which queryQuestions turns into null.
     */
    private ArrayList<QuestionItem> fixQuestions(QuestionListResponse response) {
        ArrayList<QuestionItem> list = new ArrayList<>();
        if (response != null) {
            ArrayList<QuestionData> dataList = response.data;
            ArrayList<QuestionCate> cate = response.cate;
            if (dataList != null && dataList.size() != 0) {
                for (QuestionData data : dataList) {
                    QuestionItem item = new QuestionItem();
                    item.id = data.id;
                    item.title = data.title;
                    item.typeid = data.type;
                    item.url = data.url;
                    if (cate != null && cate.size() != 0) {
                        // the first category whose id matches gives the type name
                        for (QuestionCate questionCate : cate) {
                            if (data.type.equals(questionCate.cateid)) {
                                item.typename = questionCate.name;
                                break;
                            }
                        }
                    }
                    list.add(item);
                }
            }
        }

        return list;
    }
}
