/*
 * Vertical function list: a RecyclerView subclass that shows function items in a single column
 * with gray dividers. setData hides the view for a null or empty list. Otherwise it swaps in a new
 * adapter when handed a different list object, records the activity and the list, and calls
 * initList. initList does the one-time setup on first use and afterwards only refreshes the
 * adapter.
 */
package com.bratetix.commonapp.module.personal.special;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.personal.adapter.FunctionVAdapter;
import com.bratetix.commonapp.pojo.personalfunction.FunctionItem;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.util.ListUtil;

public class FunctionVView extends MyRecyclerView {
    private BaseActivity mActivity;
    private FunctionVAdapter mAdapter;
    private ArrayList<FunctionItem> mFunctions;

    public FunctionVView(Context context) {
        super(context);
        init();
    }

    public FunctionVView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FunctionVView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }


    public void setData(BaseActivity activity, ArrayList<FunctionItem> functions) {
        if (ListUtil.isEmptyOrNull(functions)) {
            setVisibility(View.GONE);
        } else {
            // Runs only after the first setup; on the first call mAdapter is null, so initList
            // builds the adapter instead. The comparison is by reference, so a list changed in
            // place keeps its adapter.
            if (mAdapter != null && functions != mFunctions) {
                mAdapter = new FunctionVAdapter(getContext(), functions);
                mAdapter.setActivity(activity);
                setAdapter(mAdapter);
            }
            mActivity = activity;
            mFunctions = functions;
            setVisibility(View.VISIBLE);
            initList();
        }
    }

    private void initList() {
        // The layout manager and divider are set up once, with the first non-empty list. A later
        // call with a new list object gets a new adapter.
        if (mAdapter == null) {
            mAdapter = new FunctionVAdapter(getContext(), mFunctions);
            mAdapter.setActivity(mActivity);
            setLayoutManager(new LinearLayoutManager(getContext()));
            setAdapter(mAdapter);
            // Uses the stored activity both as context and for the divider drawable, so mActivity
            // must be set before this runs, as setData does.
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mActivity,DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(mActivity.getDrawable(R.drawable.line_divider_gray));
            addItemDecoration(dividerItemDecoration);
        }
        mAdapter.notifyDataSetChanged();
    }
}
