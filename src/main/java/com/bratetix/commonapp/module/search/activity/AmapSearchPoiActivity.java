/*
 * Lets the user type a place keyword, shows AMap input tips for it in a list, and returns the
 * keyword to the calling screen. The city taken from the CITYNAME extra narrows each tips query.
 * Each edit runs onTextChanged, which sends an asynchronous request and switches tv_cancel between
 * its submit and cancel labels. A matching response rebuilds the list in onGetInputtips, and
 * tapping a tip copies its name into the search box. tv_save, or tv_cancel while it shows the
 * submit label, finishes with the keyword as the result.
 */
package com.bratetix.commonapp.module.search.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.util.AMapUtil;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import lib.recyclerview.LinearLayoutManager;

/**
 * 搜索 活动位置 activity
 */
public class AmapSearchPoiActivity extends BaseTitleActivity implements TextWatcher, Inputtips.InputtipsListener {
    private AutoCompleteTextView searchText;// 输入搜索关键字
    private ImageView tv_save;
    private RelativeLayout leftRL; // 返回
    private TextView tv_cancel;
    /**
     * Null when the starting intent has no CITYNAME extra; passed as the city of every tips query.
     */
    private String mCity;

    private MyRecyclerView rv_list;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_amap_search_poi);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mCity = intent.getStringExtra("CITYNAME");
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        searchText = (AutoCompleteTextView) findViewById(R.id.keyWord);
        tv_save = (ImageView) findViewById(R.id.tv_save);
        leftRL = (RelativeLayout) findViewById(R.id.leftRL);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        searchText.addTextChangedListener(this);
        tv_save.setOnClickListener(this);
        // leftRL and tv_cancel are optional here, while searchText and tv_save must exist in the
        // layout.
        if (leftRL != null) {
            leftRL.setOnClickListener(this);
        }

        if (tv_cancel != null) {
            tv_cancel.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.leftRL) {
            finish();
        } else if (id == R.id.tv_cancel) {
            // The label set in onTextChanged decides the action: the submit label returns the
            // keyword, and any other label just closes the screen.
            if (tv_cancel.getText().equals(getResources().getString(R.string.SearchUser_submit))) {
                String keyWord = AMapUtil.checkEditText(searchText);
                setMyResult(keyWord);
            } else {
                finish();
            }
        } else if (id == R.id.tv_save) {
            String keyWord = AMapUtil.checkEditText(searchText);
            setMyResult(keyWord);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each non-blank edit starts a new asynchronous tips request. Earlier requests are not
        // cancelled; only a response whose query matches the current text replaces the list.
        final String newText = s.toString().trim();
        // Blank or whitespace-only text sends no request and only resets the label; the list from
        // the last response stays shown.
        if (!AMapUtil.IsEmptyOrNullString(newText)) {
            InputtipsQuery inputquery = new InputtipsQuery(newText, mCity);
            Inputtips inputTips = new Inputtips(AmapSearchPoiActivity.this, inputquery);
            inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
                @Override
                public void onGetInputtips(List<Tip> tipList, int rCode) {
                    if (newText.equals(searchText.getText().toString().trim())) {
                        AmapSearchPoiActivity.this.onGetInputtips(tipList, rCode);
                    }
                }
            });
            inputTips.requestInputtipsAsyn();
            tv_cancel.setText(getResources().getString(R.string.SearchUser_submit));
        } else {
            tv_cancel.setText(getResources().getString(R.string.SearchUser_search_cancel));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 输入提示结果回调
     */
    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // Only rCode 1000 builds the list; any other code is shown as a short toast of the raw
        // number, and the current list is kept.
        if (rCode == 1000) {

            ArrayList<SearchPoiAdapter.PoiItem> poiItems = new ArrayList<>();
            // Keeps only each tip's name, and builds a new adapter and layout manager for every
            // response instead of updating the old ones.
            for (int i = 0; i < tipList.size(); i++) {
                SearchPoiAdapter.PoiItem item = new SearchPoiAdapter.PoiItem();
                item.text = tipList.get(i).getName();
                poiItems.add(item);
            }
            SearchPoiAdapter adapter = new SearchPoiAdapter(this, poiItems);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            adapter.setPoiItemOnClickListener(new SearchPoiAdapter.PoiItemOnClickListener() {
                @Override
                public void onItemClick(SearchPoiAdapter.PoiItem poiItem) {
                    // Setting the text fires onTextChanged again, which sends a new tips request
                    // for the chosen name and switches tv_cancel to the submit label.
                    searchText.setText(poiItem.text);
                }
            });
            rv_list.setLayoutManager(manager);
            rv_list.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            showToastShort("" + rCode);
        }
    }

    // 搜索后返回数据
    private void setMyResult(String result) {
        // Called from both the tv_save and tv_cancel paths; finish right after setResult closes
        // the screen and hands the result back to the caller.
        Intent it = new Intent();
        it.putExtra("POINT", result);
        // The caller reads the keyword from the "POINT" extra.
        setResult(RESULT_OK, it);
        finish();
    }

}
