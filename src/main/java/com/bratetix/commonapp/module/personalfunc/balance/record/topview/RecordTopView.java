/*
 * Horizontal tab strip that shows up to four tabs across its width and scrolls when there are
 * more. initData supplies the items and colors. The RecyclerView adapter is built once both the
 * items and a measured width are known, either in initData or in a later onLayout. A tap posts the
 * reused ItemSelectData on EventBus, then selected marks only that tab, redraws the list and, for
 * long lists, scrolls to keep it in view.
 */
package com.bratetix.commonapp.module.personalfunc.balance.record.topview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.pojo.record.RecordTopItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;

public class RecordTopView extends RelativeLayout {
    //最大可见标签数量
    private static final int MAXVISIBLESIZE = 4;
    private Activity mActivity;
    private Adapter mAdapter;
    private MyRecyclerView rv_btns;
    private ArrayList<RecordTopItem> mItems;
    /**
     * Captured on the first layout and never updated afterwards, so later size changes do not
     * rescale the tabs.
     */
    private int selfWidth = 0;
    private int itemWidth;
    private int txtColorOn, txtColorNo;
    /**
     * Stops repeated layout passes from rebuilding the adapter; initData clears it so new items
     * get a fresh adapter.
     */
    private boolean isSetAdaptered = false;

    /**
     * Created lazily and reused for every click, so subscribers receive the same object with new
     * field values.
     */
    private ItemSelectData itemSelectData;

    public RecordTopView(Context context) {
        super(context);
        init();
    }

    public RecordTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecordTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RecordTopView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Zero means not yet measured; setAdapter does nothing until this is set.
        if (selfWidth == 0) {
            selfWidth = getWidth();
        }
        // Retries the adapter setup that was skipped when initData ran before the view had a
        // width.
        if (!ListUtil.isEmptyOrNull(mItems)) {
            setAdapter();
        }
    }

    private void init() {
        if (rv_btns == null) {
            rv_btns = new MyRecyclerView(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView(rv_btns, params);
        }
    }

    public void initData(Activity activity, ArrayList<RecordTopItem> items) {
        isSetAdaptered=false;
        mActivity = activity;
        mItems = items;
        txtColorNo = getResources().getColor(R.color.record_top_txt_no);
        txtColorOn = getResources().getColor(R.color.record_top_txt_on);

        setAdapter();
    }

    /**
     * Tab width is the view width split over at most four tabs. A 1080 px view with 6 items gives
     * 1080 / 4 = 270 px each, and with 3 items 360 px; an empty list gives width 0.
     */
    private void setAdapter() {
        if (selfWidth == 0) {
            return;
        }
        if(isSetAdaptered){
            return;
        }
        isSetAdaptered=true;
        int size = mItems.size();
        int sz = size > MAXVISIBLESIZE ? MAXVISIBLESIZE : size;
        itemWidth = sz > 0 ? selfWidth / sz : 0;
        mAdapter = new Adapter(mActivity, mItems);
        rv_btns.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        rv_btns.setAdapter(mAdapter);
    }

    /**
     * An index outside the list leaves every tab unselected; any exception, such as calling before
     * the adapter exists, is swallowed.
     */
    public void selected(int index) {
        try {
            int size = mItems.size();
            for (int i = 0; i < size; i++) {
                if (i == index) {
                    mItems.get(i).selected = true;
                } else {
                    mItems.get(i).selected = false;
                }
            }
            mAdapter.notifyDataSetChanged();
            // Scrolls to the tab before the chosen one, clamped at 0, so index 3 targets position
            // 2 and index 0 targets 0; four or fewer tabs already fit and are not scrolled.
            if (size > MAXVISIBLESIZE) {
                int position = index - 1;
                position = position >= 0 ? position : 0;
                rv_btns.smoothScrollToPosition(position, 150);
            }
        } catch (Exception e) {
        }
    }

    private class Adapter extends BaseAdapter<Holder, RecordTopItem> {

        public Adapter(Context context, ArrayList<RecordTopItem> datas) {
            super(context, datas);
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_record_top_func, parent, false);
        }

        @Override
        protected Holder createViewHolder(ViewGroup parent, View itemView, int viewType) {
            return new Holder(itemView);
        }

        @Override
        protected void afterBindViewHolder(Holder holder, int position) {
            // Overrides the inflated layout width so the tabs share the view width computed in
            // setAdapter.
            holder.itemView.getLayoutParams().width = itemWidth;
            RecordTopItem item = getItem(position);
            // The listener captures the position this row was bound with.
            ItemClickListener listener = new ItemClickListener(item, position);
            holder.tv_name.setText(item.name);
            if (item.selected) {
                // The underline view may be absent from the item layout, so it is null-checked.
                if (holder.underline != null) {
                    holder.underline.setVisibility(VISIBLE);
                }
                holder.tv_name.setTextColor(txtColorOn);
            } else {
                if (holder.underline != null) {
                    holder.underline.setVisibility(INVISIBLE);
                }
                holder.tv_name.setTextColor(txtColorNo);
            }
            holder.itemView.setOnClickListener(listener);
        }
    }

    private class ItemClickListener implements OnClickListener {
        private RecordTopItem mItem;
        private int mIndex;

        public ItemClickListener(RecordTopItem item, int index) {
            this.mItem = item;
            this.mIndex = index;
        }

        @Override
        public void onClick(View view) {
            if (itemSelectData == null) {
                itemSelectData = new ItemSelectData();
            }
            itemSelectData.position = mIndex;
            itemSelectData.item = mItem;
            // Posted before selected runs, so subscribers see the tab flags as they were before
            // this click.
            EventBus.getDefault().post(itemSelectData);
            selected(mIndex);
        }
    }

    private class Holder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public View underline;

        public Holder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            underline = itemView.findViewById(R.id.underline);
        }
    }
}
