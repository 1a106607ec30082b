/*
 * Shows skills in a five-column grid of at most mMaxCount cells, the last of which is always a
 * "more" cell, and stays hidden while there are no skills. The constructors read the cell limit
 * from XML attributes, build one adapter over mList, and start hidden. setData rebuilds mList and
 * gives the adapter the full list for the "more" screen. setActivity must be called for cell
 * clicks to open anything.
 */
package com.bratetix.commonapp.module.skilluser.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.pojo.user.skill.SkillEditItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.AutoMeasureGrideLayoutManager;
import lib.util.ListUtil;

public class SkillTypesView extends MyRecyclerView {

    private SkillTypeAdapter mAdapter;
    private ArrayList<SkillTypeItem> mList;
    /**
     * Counts all cells including the "more" cell, so at most mMaxCount - 1 skills are shown.
     */
    private int mMaxCount = 10;
    private Activity mActivity;

    /**
     * Without attributes the field default of 10 cells is kept.
     */
    public SkillTypesView(Context context) {
        super(context);
        init();
    }

    public SkillTypesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public SkillTypesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SkillTypesView, defStyleAttr, defStyleRes);
        // The skilltypesview_max_count attribute defaults to 10, like the field.
        mMaxCount = a.getInteger(R.styleable.SkillTypesView_skilltypesview_max_count, 10);
        a.recycle();
    }

    /**
     * The view stays GONE until setData receives a non-empty list.
     */
    private void init() {
        initList();
        setVisibility(GONE);
    }

    private void initList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (mAdapter == null) {
            mAdapter = new SkillTypeAdapter(getContext(), mList);
        }
        if (mActivity != null) {
            mAdapter.setActivity(mActivity);
        }
        // Five columns, so the default of 10 cells fills two rows.
        setLayoutManager(new AutoMeasureGrideLayoutManager(getContext(), 5));
        setAdapter(mAdapter);
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
        if (mAdapter != null) {
            mAdapter.setActivity(activity);
        }
    }

    public void setData(ArrayList<SkillEditItem> skillList) {
        // A null or empty list only hides the view; mList keeps its previous items.
        if (ListUtil.isEmptyOrNull(skillList)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            mList.clear();
            int size = skillList.size();
            // Example: with mMaxCount 10, 15 skills are cut to 9, and the "more" cell makes 10
            // cells; 3 skills give 4 cells.
            if (size > mMaxCount - 1) {
                size = mMaxCount - 1;
            }
            for (int i = 0; i < size; i++) {
                SkillTypeItem item = new SkillTypeItem();
                item.skill = skillList.get(i);
                mList.add(item);
            }
            // This item has a null skill, which the adapter draws as the "more" cell.
            mList.add(new SkillTypeItem());//更多
            mAdapter.notifyDataSetChanged();
            // The full list is passed, so the "more" screen still gets all 15 skills in the
            // example above.
            mAdapter.setRealList(skillList);
        }
    }
}
