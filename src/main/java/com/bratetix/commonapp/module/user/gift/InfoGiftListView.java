/*
 * Lays out a titled gift section whose height is computed in code from a given width, showing
 * gifts as one horizontal row or, in the UI_MITU style, as a vertical grid. Style attributes read
 * in the constructors choose the style and the cells per row, then init inflates the content and
 * finds the RecyclerView. setGiftData sizes the list and the whole view, builds the adapter and
 * layout manager through initList, and copies the gifts into the list the adapter shares.
 * setGiftData writes into this view's layout params, so it must run once they exist.
 */
package com.bratetix.commonapp.module.user.gift;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.pojo.gift.Gift;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.AutoMeasureGrideLayoutManager;
import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

public class InfoGiftListView extends LinearLayout {

    /**
     * Values of the infogiftlistview_ui_type attribute: UI_NORMAL gives one horizontal row,
     * UI_MITU a grid that grows by rows.
     */
    private static final int UI_NORMAL = 0;
    private static final int UI_MITU = 1;
    private int mUiType = UI_NORMAL;
    /**
     * Cells per row; both the cell size and the grid's row count divide by it.
     */
    private int mSpanCount = 3;

    private MyRecyclerView rv_ugfitlist;
    /**
     * Handed to the adapter once; later updates clear and refill this same instance so the adapter
     * sees them.
     */
    private ArrayList<Gift> mGuards;
    private GiftAdapter mGuardAdapter;
    private int itemSize;
    private Activity mActivity;

    public InfoGiftListView(Context context) {
        super(context);
        init();
    }

    public InfoGiftListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before init, so mUiType and mSpanCount are final before anything
        // uses them; the one-argument constructor keeps the defaults.
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public InfoGiftListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    public InfoGiftListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.InfoGiftListView, defStyleAttr, defStyleRes);
        mUiType = array.getInteger(R.styleable.InfoGiftListView_infogiftlistview_ui_type, UI_NORMAL);

        mSpanCount = array.getInteger(R.styleable.InfoGiftListView_infogiftlistview_span_count, 3);
        array.recycle();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View contentView = inflater.inflate(R.layout.layout_userinfo_giftlist, this, true);
        rv_ugfitlist = contentView.findViewById(R.id.rv_ugfitlist);
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public void setGiftData(final ArrayList<Gift> users, int totalWidth) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();

        // The retry reads getWidth() after 250 ms and keeps rescheduling itself while that width
        // is still zero.
        if (totalWidth <= 0) {
            // not measured yet, retry once the width is known
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    setGiftData(users, getWidth());
                }
            }, 250);
            return;
        }

        // With no gifts only the title strip remains: the view takes the title dimension as its
        // height and the list is removed from layout.
        if (ListUtil.isEmptyOrNull(users)) {
            layoutParams.height = getContext().getResources().getDimensionPixelSize(R.dimen.userinfo_giftlist_title_h);
            rv_ugfitlist.setVisibility(GONE);
        } else {
            // Integer division: a width of 1080 with 3 per row gives cells of 360 px.
            itemSize = totalWidth / mSpanCount;
            int size = 0;
            if (mUiType == UI_MITU) {
                ViewGroup.LayoutParams rvParams = rv_ugfitlist.getLayoutParams();
                size = users.size();
                // Rows round up: 7 gifts at 3 per row need ceil(7 / 3.0) = 3 rows, so the list is
                // 3 × 360 = 1080 px tall and the view adds the title height on top.
                rvParams.height = (int) (itemSize * Math.ceil(size * 1.0 / mSpanCount));
                rv_ugfitlist.setLayoutParams(rvParams);
                layoutParams.height = getContext().getResources().getDimensionPixelSize(R.dimen.userinfo_giftlist_title_h) + rvParams.height;
                rv_ugfitlist.setVisibility(VISIBLE);
            } else {
                ViewGroup.LayoutParams rvParams = rv_ugfitlist.getLayoutParams();
                // A single row of square cells, so the list is exactly one cell tall.
                rvParams.height = itemSize;
                rv_ugfitlist.setLayoutParams(rvParams);
                layoutParams.height = getContext().getResources().getDimensionPixelSize(R.dimen.userinfo_giftlist_title_h) + itemSize;
                rv_ugfitlist.setVisibility(VISIBLE);
            }
        }
        // Runs after the sizing branch so a newly built adapter gets the itemSize just computed;
        // the adapter and layout manager are built on the first call only and kept for later
        // calls.
        initList();
        mGuards.clear();
        if (!ListUtil.isEmptyOrNull(users)) {
            mGuards.addAll(users);
        }
        mGuardAdapter.notifyDataSetChanged();
    }


    /**
     * The Activity and item size reach the adapter only at its creation, and the layout manager
     * follows mUiType as read from attributes.
     */
    private void initList() {
        if (mGuards == null) {
            mGuards = new ArrayList<>();
        }
        if (mGuardAdapter == null) {
            mGuardAdapter = new GiftAdapter(getContext(), mGuards);
            mGuardAdapter.setActivity(mActivity);
            mGuardAdapter.setItemSize(itemSize);

            if (mUiType == UI_MITU) {
                // vertical grid
                rv_ugfitlist.setLayoutManager(new AutoMeasureGrideLayoutManager(getContext(), mSpanCount, 1, false));
            } else {
                // horizontal list
                rv_ugfitlist.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
            }
            rv_ugfitlist.setAdapter(mGuardAdapter);
        }

    }
}
