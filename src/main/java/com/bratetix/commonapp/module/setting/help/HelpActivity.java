/*
 * Lists help questions and opens the feedback screen. afterOnCreate builds an empty list and
 * adapter, then asks QuestionListHelper to load the questions. The helper answers by posting a
 * QuestionListData event, which onQuerstionList receives on the main thread and copies into the
 * adapter's list. The activity stays subscribed to EventBus from onCreate until onDestroy.
 */
package com.bratetix.commonapp.module.setting.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.module.setting.help.adapter.Adapter;
import com.bratetix.commonapp.pojo.setting.help.QuestionItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HelpActivity extends BaseTitleActivity {

    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_feedback;
    private MyRecyclerView rv_questions;
    private Adapter adapter;
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place; assigning a
     * new list would not reach the adapter.
     */
    private ArrayList<QuestionItem> mQuestions;
    private QuestionListHelper questionListHelper;
    private String mTitle;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_help);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registering before super.onCreate and unregistering before super.onDestroy keeps the
        // subscription open for the activity's whole lifetime.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mTitle = intent.getStringExtra("TITLE");
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // initList must run before queryQuestions, because the event handler writes into
        // mQuestions and adapter, which stay null until initList sets them.
        initList();
        queryQuestions();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_feedback = (TextView) findViewById(R.id.tv_feedback);
        rv_questions = (MyRecyclerView) findViewById(R.id.rv_questions);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        if (!StringUtil.isEmptyOrNull(mTitle)) {
            tv_title.setText(mTitle);
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        // The layout may not contain tv_feedback, so its click handler is attached only when the
        // view exists.
        if (tv_feedback != null) {
            tv_feedback.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_feedback) {
            RouterManager.getActivityRouter("FEEDBACKACTIVITY").startActivity(HelpActivity.this,null);
        }
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initList() {
        mQuestions = new ArrayList<>();
        adapter = new Adapter(HelpActivity.this, mQuestions);
        adapter.setActivity(this);
        rv_questions.setLayoutManager(new LinearLayoutManager(this));
        rv_questions.setAdapter(adapter);
    }

    private void queryQuestions() {
        if (questionListHelper == null) {
            questionListHelper = new QuestionListHelper(getApplication());
        }
        questionListHelper.queryQuestions();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuerstionList(QuestionListData questionListData) {
        // A null or empty list, which the helper posts on any failure, leaves the list cleared, so
        // old questions do not remain after a failed reload.
        mQuestions.clear();
        if (!ListUtil.isEmptyOrNull(questionListData.list)) {
            mQuestions.addAll(questionListData.list);
        }
        adapter.notifyDataSetChanged();
    }


}
