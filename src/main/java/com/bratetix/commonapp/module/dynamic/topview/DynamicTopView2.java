/*
 * A simpler tab strip that is itself the horizontal MyRecyclerView instead of wrapping one.
 * Selected and unselected items use separate row layouts, chosen by view type, so their styling
 * comes from those layouts rather than from code, and row widths are whatever the layouts give.
 * initData attaches the adapter at once, with no wait for layout. Clicks post a shared
 * ItemSelectData on the default EventBus, then move the selection and scroll when there are more
 * than four items.
 */
package com.bratetix.commonapp.module.dynamic.topview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.pojo.dynamic.top.DynamicTopItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.LinearLayoutManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 动态页面中的头部功能选项条
 */
public class DynamicTopView2 extends MyRecyclerView {

    private static final int MAXVISIBLESIZE = 4;//最多显示的数量

    private Activity mActivity;
    private ArrayList<DynamicTopItem> mItems;
    private DynamicTopView2.Adapter mAdapter;
    private ItemSelectData itemSelectData;

    /**
     * Chains through the two-argument constructor to the three-argument one, which calls super.
     */
    public DynamicTopView2(Context context) {
        this(context, null);
        init();
    }

    public DynamicTopView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicTopView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {

    }

    /**
     * Unlike the wrapping strips, each call builds a new adapter and layout manager immediately.
     */
    public void initData(Activity activity, ArrayList<DynamicTopItem> items) {
        mActivity = activity;
        mItems = items;
        setAdapter();
    }

    private void setAdapter() {

        mAdapter = new DynamicTopView2.Adapter(mActivity, mItems);
        setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(mAdapter);
    }


    /**
     * Only the flags change here; notifyDataSetChanged makes getItemViewType run again, so the
     * newly selected row switches to the other layout. Exceptions, for example before initData,
     * are ignored.
     */
    public void selected(int p) {
        try {
            int size = mItems.size();
            for (int i = 0; i < size; i++) {
                if (i == p) {
                    mItems.get(i).selected = true;
                } else {
                    mItems.get(i).selected = false;
                }
            }
            mAdapter.notifyDataSetChanged();
            // Scrolls to one before p, clamped at 0 (p=5 gives 4), only when there are more than
            // four items.
            if (size > MAXVISIBLESIZE) {
                int smL = p - 1;

                if (smL < 0) {
                    smL = 0;
                }
                smoothScrollToPosition(smL, 150f);
            }
        } catch (Exception e) {

        }
    }

    private class Adapter extends BaseAdapter<RecyclerView.ViewHolder, DynamicTopItem> {
        public Adapter(Context context, ArrayList<DynamicTopItem> datas) {
            super(context, datas);
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            // View type 0 means selected, as decided in getItemViewType.
            int layoutId = viewType == 0 ? R.layout.it_dynamic_func : R.layout.it_dynamic_func_s;
            return LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        }

        @Override
        public int getItemViewType(int position) {
            DynamicTopItem item = getItem(position);
            // A null item falls through to the unselected type 1.
            if (item != null && item.selected) {
                return 0;
            }
            return 1;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
            // An empty anonymous holder is enough because binding reads the item view directly.
            return new RecyclerView.ViewHolder(itemView) {
            };
        }

        @Override
        protected void afterBindViewHolder(RecyclerView.ViewHolder holder, int p) {
            DynamicTopItem item = getItem(p);
            ItemClickListener listener = new ItemClickListener(item, p);
            // Both row layouts need a TextView as their root, or this cast throws
            // ClassCastException.
            TextView tv = (TextView) holder.itemView;
            tv.setText(item.name);
            holder.itemView.setOnClickListener(listener);
        }
    }

    private class ItemClickListener implements OnClickListener {

        private DynamicTopItem mItem;
        private int mIndex;

        public ItemClickListener(DynamicTopItem item, int index) {
            mItem = item;
            mIndex = index;
        }

        @Override
        public void onClick(View v) {
            if (itemSelectData == null) {
                itemSelectData = new ItemSelectData();
            }
            itemSelectData.position = mIndex;
            itemSelectData.item = mItem;
            EventBus.getDefault().post(itemSelectData);
            // The shared event is posted first; selected() then reflags the items and rebinds,
            // switching layouts.
            selected(mIndex);
        }
    }
}
