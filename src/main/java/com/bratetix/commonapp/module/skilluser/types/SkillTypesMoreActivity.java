/*
 * Shows every skill type passed in the intent as a four-column grid. The serialized SkillEditItem
 * list under "SKILLTYPES" is read in onGetIntent, and afterOnCreate wraps each item in a
 * SkillTypeItem for SkillTypeAdapter. A missing or empty list closes the screen, and the back icon
 * finishes it.
 */
package com.bratetix.commonapp.module.skilluser.types;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.module.skilluser.view.SkillTypeAdapter;
import com.bratetix.commonapp.module.skilluser.view.SkillTypeItem;
import com.bratetix.commonapp.pojo.user.skill.SkillEditItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.GridLayoutManager;
import lib.util.ListUtil;

public class SkillTypesMoreActivity extends BaseTitleActivity {

    private ImageView iv_back;

    private MyRecyclerView rv_list;
    private SkillTypeAdapter mAdapter;
    private ArrayList<SkillTypeItem> mList;
    private ArrayList<SkillEditItem> mRealList;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_more_skilltypes);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // Unchecked cast of the serialized extra; null when the extra is absent.
        mRealList = (ArrayList<SkillEditItem>) intent.getSerializableExtra("SKILLTYPES");
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        initList();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);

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

    private void initList() {

        // With nothing to show the screen closes at once, and the return skips the adapter setup.
        if (ListUtil.isEmptyOrNull(mRealList)) {
            finish();
            return;
        }
        // Wraps the items only once, keeping their order, so a repeated call reuses the same list
        // and adapter.
        if (mList == null) {
            mList = new ArrayList<>();
            for (SkillEditItem skillEditItem : mRealList) {
                SkillTypeItem typeItem = new SkillTypeItem();
                typeItem.skill = skillEditItem;
                mList.add(typeItem);
            }
        }
        if (mAdapter == null) {
            mAdapter = new SkillTypeAdapter(this, mList);
        }
        mAdapter.setActivity(this);
        // A new four-column grid manager is attached and the adapter is set on each call.
        rv_list.setLayoutManager(new GridLayoutManager(this, 4));
        rv_list.setAdapter(mAdapter);
    }

}
