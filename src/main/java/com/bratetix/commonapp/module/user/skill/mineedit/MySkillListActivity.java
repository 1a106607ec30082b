/*
 * Shows the user's skill list in a RecyclerView and reloads it each time the screen resumes.
 * refreshData makes sure the list and adapter exist, then asks SkillHelper for all skill types.
 * onSkillResult is subscribed on the main thread to SkillTypesData events and moves the new items
 * into mSkills. The activity stays registered with EventBus from onCreate until onDestroy, and the
 * back icon closes it.
 */
package com.bratetix.commonapp.module.user.skill.mineedit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.module.user.skill.SkillHelper;
import com.bratetix.commonapp.pojo.user.skill.SkillEditItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MySkillListActivity extends BaseRouterActivity {

    private MyRecyclerView rv_skills;
    private TextView tv_title;
    private ImageView iv_back;

    private ArrayList<SkillEditItem> mSkills;
    private MySkillListAdapter mAdapter;

    private SkillHelper skillHelper;
    private String mTitle;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_skill_edit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration happens here, before any fetch is started from onResumed, so a
        // SkillTypesData event posted afterwards can reach onSkillResult.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // Optional title; when it is null or empty, onInitViews leaves the layout's own title text
        // in place.
        mTitle = intent.getStringExtra("TITLE");
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        rv_skills = findViewById(R.id.rv_skills);
        tv_title = findViewById(R.id.tv_title);
        iv_back = findViewById(R.id.iv_back);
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
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // Refetching on each resume means the list reflects changes made in screens opened from it
        // once the user returns.
        refreshData();
    }

    @Override
    protected void onDestroy() {
        // Paired with the register in onCreate; without it EventBus would keep a reference to this
        // destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Can be called repeatedly: the list, adapter and helper are only created on the first call,
     * so later calls just issue a new getAllSkillTypes request.
     */
    public void refreshData() {
        initList();
        if (skillHelper == null) {
            skillHelper = new SkillHelper(getApplication());
        }
        skillHelper.getAllSkillTypes(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSkillResult(SkillTypesData data) {
        // An empty or null result is ignored, so the items already on screen stay instead of the
        // list being blanked.
        if (!ListUtil.isEmptyOrNull(data.skills)) {
            mSkills.clear();
            mSkills.addAll(data.skills);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * mSkills is the list handed to the adapter when it is created. onSkillResult fills it in
     * place and then notifies the adapter, so neither object is replaced after the first call.
     * This needs rv_skills to have been found already.
     */
    private void initList() {
        if (mSkills == null) {
            mSkills = new ArrayList<>();
        }
        if (mAdapter == null) {
            mAdapter = new MySkillListAdapter(this, mSkills);
            mAdapter.setActivity(this);
            rv_skills.setLayoutManager(new LinearLayoutManager(this));
            rv_skills.setAdapter(mAdapter);
        }
    }
}
