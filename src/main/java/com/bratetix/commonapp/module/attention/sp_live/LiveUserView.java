/*
 * A RecyclerView that is itself the horizontal strip of followed live anchors, backed by a
 * LiveAdapter over mTags. setFixedHeight fixes the view's pixel size. setData derives cell sizes
 * from that width, passes the sizes and the activity to the adapter, and refills the list. An
 * empty or null list hides the whole view instead.
 */
package com.bratetix.commonapp.module.attention.sp_live;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.bratetix.commonapp.pojo.livelist.LiveItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

public class LiveUserView extends MyRecyclerView {

    private LiveAdapter mAdapter;
    private ArrayList<LiveItem> mTags;
    private int itemW;
    private int itemH;
    private int itemIconSize;
    private Activity mActivity;

    public LiveUserView(Context context) {
        super(context);
        init();
    }

    public LiveUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveUserView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    private void init() {
        mTags = new ArrayList<>();
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new LiveAdapter(getContext(), mTags);
        setAdapter(mAdapter);
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public void setData(ArrayList<LiveItem> data) {
        // Hidden with GONE, so the strip takes no space; the old rows stay in mTags.
        if (ListUtil.isEmptyOrNull(data)) {
            setVisibility(GONE);
        } else {
            // Needs a real pixel width in the layout params, as set by setFixedHeight. With
            // MATCH_PARENT, -1 / 4.3 truncates to 0. For width 1080: itemW = 251, itemIconSize =
            // 188 (188.25), itemH = 288 (288.65).
            itemW = (int) (getLayoutParams().width / 4.3F);
            itemIconSize = (int) (itemW * 0.75F);
            itemH = (int) (itemW * 1.15F);
            setVisibility(VISIBLE);
            mAdapter.setSize(itemW, itemH, itemIconSize);
            // The activity is passed again on every non-empty setData, so a setActivity call only
            // reaches the adapter at the next refill.
            mAdapter.setActivity(mActivity);
            mTags.clear();
            mTags.addAll(data);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets the width and derives the height from it.
     *
     * @param width
     */
    public void setFixedHeight(int width) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = width;
        // For example, width 1080 gives a height of (int) 308.57 = 308. This needs the view to
        // already have layout params.
        layoutParams.height = (int) (width * 0.2857143F);
        setLayoutParams(layoutParams);
    }
}
