/*
 * Shows a five-column grid with up to four categories plus a trailing "more" cell, and stays
 * hidden until setData receives a non-empty list. Each category is wrapped in a ProductCateItem;
 * the "more" cell is a wrapper whose cate stays null. The full list goes to SkillTypeAdapter so
 * that taps can pass it on.
 */
package com.bratetix.commonapp.module.yushang.view.cateview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.bratetix.commonapp.pojo.yushang.YSCateItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.AutoMeasureGrideLayoutManager;
import lib.util.ListUtil;

public class ProductCatesView extends MyRecyclerView {
    private ArrayList<ProductCateItem> mList;
    private SkillTypeAdapter mAdapter;
    private Activity mActivity;
    /**
     * Set only by setData: true while a non-empty category list is shown.
     */
    private boolean hasCates = false;

    public ProductCatesView(Context context) {
        super(context);
        init();
    }

    public ProductCatesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductCatesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        initList();
        // Hidden until setData supplies categories.
        setVisibility(GONE);
    }

    private void initList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (mAdapter == null) {
            mAdapter = new SkillTypeAdapter(getContext(), mList);
        }
        // init runs from the constructors, before setActivity can be called, so the activity
        // usually arrives later through setActivity.
        if (mActivity != null) {
            mAdapter.setActivity(mActivity);
        }
        // Five columns fit the four capped categories plus the "more" cell in one row.
        setLayoutManager(new AutoMeasureGrideLayoutManager(getContext(), 5));
        setAdapter(mAdapter);
    }

    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
        if (mAdapter != null) {
            mAdapter.setActivity(mActivity);
        }

    }

    public boolean hasCates() {
        return hasCates;
    }

    public void setData(ArrayList<YSCateItem> cates) {
        if (ListUtil.isEmptyOrNull(cates)) {
            hasCates = false;
            setVisibility(GONE);
        } else {
            hasCates = true;
            setVisibility(VISIBLE);
            mList.clear();
            int max = cates.size();
            // For example, 7 categories give 4 category cells plus "more", 5 cells in all; 2
            // categories give 3 cells.
            if (max > 4) {
                max = 4;
            }
            for (int i = 0; i < max; i++) {
                ProductCateItem item = new ProductCateItem();
                item.cate = cates.get(i);
                mList.add(item);
            }
            mList.add(new ProductCateItem());//多一个查看更多的
            mAdapter.notifyDataSetChanged();
            // The full, uncapped list is kept for clicks, which read it only at tap time, so
            // setting it after the refresh is enough.
            mAdapter.setRealList(cates);
        }
    }
}
