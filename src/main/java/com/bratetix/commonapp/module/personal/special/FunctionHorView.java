/*
 * Horizontal function strip: a LinearLayout that inflates a layout holding a grid RecyclerView and
 * fills it with function items. setData hides the view for a null or empty list. Otherwise it
 * stores the activity and the list and calls initList, which builds or refreshes the grid adapter.
 * Whether a new adapter is built depends on whether the list passed in is the same object as last
 * time.
 */
package com.bratetix.commonapp.module.personal.special;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.personal.adapter.FunctionHorAdapter;
import com.bratetix.commonapp.pojo.personalfunction.FunctionItem;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.util.ListUtil;

public class FunctionHorView extends LinearLayout {

    private MyRecyclerView rv_functions;
    private BaseActivity mActivity;
    private FunctionHorAdapter mAdapter;
    private ArrayList<FunctionItem> mFunctions;

    public FunctionHorView(Context context) {
        super(context);
        init();
    }

    public FunctionHorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FunctionHorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public FunctionHorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Attaching with attachToRoot true puts the inflated children under this view, which lets
        // findViewById below find the grid.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_function_hor, this, true);
        rv_functions = (MyRecyclerView) findViewById(R.id.rv_functions);
    }


    public void setData(BaseActivity activity, ArrayList<FunctionItem> functions) {
        // An empty or null list only hides the view; the previous adapter, list and activity are
        // kept for a later call.
        if (ListUtil.isEmptyOrNull(functions)) {
            setVisibility(View.GONE);
        } else {
            // This is a reference comparison. An equal list in a new object forces a rebuild,
            // while a list changed in place only gets a refresh and keeps the span size counted
            // when its adapter was built. The activity stored on a reused adapter also stays the
            // one it was built with.
            if (functions != mFunctions) {
                mAdapter = null;
            }
            mActivity = activity;
            mFunctions = functions;
            setVisibility(View.VISIBLE);
            initList();
        }
    }

    private void initList() {
        // The adapter, its span size and the four-column grid are built from each new non-empty
        // list. For example, a list of 6 items sets span size 6. Calls with the same list only
        // refresh the adapter.
        if (mAdapter == null) {
            mAdapter = new FunctionHorAdapter(getContext(), mFunctions);
            mAdapter.setSpanSize(mFunctions.size());
            mAdapter.setActivity(mActivity);
            rv_functions.setLayoutManager(new GridLayoutManager(getContext(),4));
            rv_functions.setAdapter(mAdapter);
        }
        mAdapter.notifyDataSetChanged();
    }
}
