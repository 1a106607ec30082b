/*
 * Shows a horizontal strip of recommended live items that scrolls itself. init inflates the layout
 * and binds the list to mDatas through Adapter. setActivity registers the view on EventBus, and
 * refreshData then asks LiveListHelper for results tagged with this view's hashCode. onListResult
 * receives them on the main thread, pads them, repeats them into a very long list and starts
 * scrolling. onResume and onPause switch auto-scrolling on and off through needScroll, and release
 * unregisters from EventBus.
 */
package com.bratetix.commonapp.module.hot.recommendview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.home.topview.ItemSelectData;
import com.bratetix.commonapp.module.livelist.LiveListHelper;
import com.bratetix.commonapp.pojo.home.top.HomeTopItem;
import com.bratetix.commonapp.pojo.livelist.LiveItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScrollRecView extends ConstraintLayout implements View.OnClickListener {

    private TextView tv_more;
    private MyRecyclerView rv_users;
    private ArrayList<LiveItem> mDatas;
    private Adapter mAdapter;
    private LiveListHelper listHelper;

    /**
     * Per-slot empty drawables from XML, chosen in afterBindViewHolder by adapter position % 5; 0
     * means unset.
     */
    private int mEmptyDrawable_1, mEmptyDrawable_2, mEmptyDrawable_3, mEmptyDrawable_4, mEmptyDrawable_5;
    private Activity mActivity;
    /**
     * When true, the view stays visible and shows five empty slots even if the result list is
     * empty or null.
     */
    private boolean emptyShow;

    /**
     * Written only by onResume and onPause; while false, startScroll posts nothing, so data that
     * arrives before onResume does not start the strip moving.
     */
    private boolean needScroll = false;

    public ScrollRecView(Context context) {
        super(context);
        init();
    }

    public ScrollRecView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public ScrollRecView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    public ScrollRecView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();

    }

    /**
     * The scrollrecview_empty_drawable_1 to _5 attributes are the per-slot empty drawables and
     * scrollrecview_empty_show is the emptyShow flag. A drawable that is not set reads as 0, which
     * means none.
     */
    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, com.bratetix.commonapp.R.styleable.ScrollRecView, defStyleAttr, defStyleRes);
        emptyShow = a.getBoolean(R.styleable.ScrollRecView_scrollrecview_empty_show, false);
        mEmptyDrawable_1 = a.getResourceId(R.styleable.ScrollRecView_scrollrecview_empty_drawable_1, 0);
        mEmptyDrawable_2 = a.getResourceId(R.styleable.ScrollRecView_scrollrecview_empty_drawable_2, 0);
        mEmptyDrawable_3 = a.getResourceId(R.styleable.ScrollRecView_scrollrecview_empty_drawable_3, 0);
        mEmptyDrawable_4 = a.getResourceId(R.styleable.ScrollRecView_scrollrecview_empty_drawable_4, 0);
        mEmptyDrawable_5 = a.getResourceId(R.styleable.ScrollRecView_scrollrecview_empty_drawable_5, 0);
        a.recycle();
    }

    private void init() {
        View layout = LayoutInflater.from(getContext()).inflate(com.bratetix.commonapp.R.layout.layout_hot_rec_scroll, this, true);
        tv_more = layout.findViewById(com.bratetix.commonapp.R.id.tv_more);
        rv_users = layout.findViewById(com.bratetix.commonapp.R.id.rv_users);
        initList();
        // Each time a scroll settles to idle, whether it came from scrollRun or a user drag, the
        // next run is scheduled, so auto-scrolling resumes after the user lets go.
        rv_users.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    startScroll();
                }
            }
        });
        tv_more.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_more) {
            HomeTopItem homeTopItem = new HomeTopItem();
            homeTopItem.type = "guizu_tuijian";
            ItemSelectData itemSelectData = new ItemSelectData();
            itemSelectData.item = homeTopItem;
            itemSelectData.position = -1;
            EventBus.getDefault().post(itemSelectData);
        }
    }

    /**
     * The null checks let this run more than once without replacing objects; the adapter keeps the
     * same mDatas list, so the clear and addAll in onListResult show up after
     * notifyDataSetChanged.
     */
    private void initList() {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        if (mAdapter == null) {
            mAdapter = new Adapter(getContext(), mDatas);
        }
        rv_users.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rv_users.setAdapter(mAdapter);
    }

    /**
     * Only a call made while mActivity is still null stores the activity and registers; later
     * calls are ignored once an activity is set, and any exception from register is dropped.
     */
    public void setActivity(Activity activity) {
        if (mActivity == null) {
            mActivity = activity;
            try {
                EventBus.getDefault().register(this);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Does nothing until setActivity has supplied an activity. The helper is created once and
     * tagged with this view's hashCode so that onListResult can pick out its own replies, then the
     * query is sent with arguments 0 and 10.
     */
    public void refreshData() {
        if (mActivity == null) {
            return;
        }
        if (listHelper == null) {
            listHelper = new LiveListHelper(mActivity.getApplication());
            listHelper.setCallbackHashCode(hashCode());
        }
        listHelper.queryGuiZuRecList(0, 10);
    }

    /**
     * Any exception thrown by unregister is ignored.
     */
    public void release() {
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
    }


    /**
     * Every registered instance receives each GuiZuRecListData, so the hashCode check drops
     * results that belong to other views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListResult(GuiZuRecListData event) {
        if (event.hashCode != hashCode()) {
            return;
        }
        // Empty results with emptyShow false hide the whole view and leave mDatas as it was.
        if (ListUtil.isEmptyOrNull(event.livelist) && !emptyShow) {
            setVisibility(View.GONE);
        } else {
            if (event.livelist == null) {
                event.livelist = new ArrayList<>();
            }
            // Pads the event's list in place to at least five entries, one for each drawable slot.
            // For example, 2 items become 2 items plus 3 nulls, and HotRecItemView hides the null
            // slots.
            while (event.livelist.size() < 5) {
                event.livelist.add(null);
            }
            setVisibility(View.VISIBLE);
            mDatas.clear();

            // Repeats the list until it holds at least 10000 entries, so the strip can keep
            // scrolling for a long time. Five entries give exactly 10000 after 2000 passes, and
            // seven entries give 10003.
            while (mDatas.size() < 10000) {
                mDatas.addAll(event.livelist);
            }
            mAdapter.notifyDataSetChanged();

            startScroll();
        }
    }

    /**
     * Must be called for auto-scrolling to start at all.
     */
    public void onResume() {
        needScroll = true;
        startScroll();
    }

    /**
     * Clearing any pending run before posting means at most one scrollRun waits at a time, each
     * firing 1500 ms after the last trigger.
     */
    private void startScroll() {
        if (rv_users != null && !ListUtil.isEmptyOrNull(mDatas)) {
            if (needScroll) {
                removeCallbacks(scrollRun);
                postDelayed(scrollRun, 1500);
            }
        }
    }

    /**
     * Cancels the pending run and halts any scroll in progress; startScroll then posts nothing
     * until onResume.
     */
    public void onPause() {
        needScroll = false;
        if (rv_users != null) {
            removeCallbacks(scrollRun);
            rv_users.stopScroll();
        }
    }

    private final Runnable scrollRun = new Runnable() {
        @Override
        public void run() {
            // Scrolls toward the last entry of the repeated list.
            rv_users.smoothScrollToPosition(mDatas.size() - 1, 4500f);
        }
    };

    private class Adapter extends BaseAdapter<Holder, LiveItem> {

        public Adapter(Context context, ArrayList<LiveItem> datas) {
            super(context, datas);
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_scroll_recview, parent, false);
        }

        @Override
        protected Holder createViewHolder(ViewGroup parent, View view, int viewType) {
            return new Holder(view);
        }

        @Override
        protected void afterBindViewHolder(Holder holder, int position) {
            LiveItem liveItem = getItem(position);
            if (holder.hriv != null) {

                int emptyDrawable = 0;
                // The slot follows the adapter position, not the source index. Position 7 gives 7
                // % 5 = 2, so it uses mEmptyDrawable_3. With a 7-item source, position 7 shows
                // source item 0 but still uses slot 2.
                switch (position % 5) {
                    case 0:
                        emptyDrawable = mEmptyDrawable_1;
                        break;
                    case 1:
                        emptyDrawable = mEmptyDrawable_2;
                        break;
                    case 2:
                        emptyDrawable = mEmptyDrawable_3;
                        break;
                    case 3:
                        emptyDrawable = mEmptyDrawable_4;
                        break;
                    case 4:
                        emptyDrawable = mEmptyDrawable_5;
                        break;
                }

                // An unset drawable (0) is skipped, so the item view keeps whatever empty drawable
                // it already had.
                if (emptyDrawable != 0) {
                    holder.hriv.setEmptyDrawable(emptyDrawable);
                }

                holder.hriv.setActivity(mActivity);
                holder.hriv.setRecData(liveItem);
            }

        }
    }

    private class Holder extends RecyclerView.ViewHolder {

        /**
         * Null when item_scroll_recview has no hriv view; binding checks for this.
         */
        public HotRecItemView hriv;

        public Holder(View itemView) {
            super(itemView);
            hriv = itemView.findViewById(R.id.hriv);
        }
    }
}
