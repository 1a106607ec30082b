/*
 * Horizontal strip of AdvItem tags. It sizes itself and its items from a caller-given width,
 * fitting up to five items across. setData sets the view's width and height, computes the item and
 * icon sizes, and passes them to the TagAdapter. It then passes the activity and AdvHelper to the
 * adapter, refills the list the adapter shares, and refreshes it. Empty input hides the view.
 */
package com.bratetix.commonapp.widget.view.jingangqu.tagview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.bratetix.commonapp.module.adv.AdvHelper;
import com.bratetix.commonapp.pojo.adv.AdvItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

public class JinGangView extends MyRecyclerView {

    /**
     * Number of items that fit across the given width; with more tags the strip scrolls.
     */
    private final int MAXSIZE = 5;
    private TagAdapter mAdapter;
    private ArrayList<AdvItem> mTags;
    private Activity mActivity;
    private AdvHelper mAdvHelper;

    public JinGangView(Context context) {
        super(context);
        init();
    }

    public JinGangView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JinGangView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mTags = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        // The adapter is handed mTags itself, so setData refills this same list rather than
        // passing a new one.
        mAdapter = new TagAdapter(getContext(), mTags);
        setAdapter(mAdapter);
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public void setAdvHelper(AdvHelper advHelper) {
        mAdvHelper = advHelper;
    }

    private int itemW;
    private int itemH;
    private int itemIconSize;

    public void setData(int width, ArrayList<AdvItem> tags) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Width is applied even when the data is empty and the view is hidden.
        layoutParams.width = width;
        if (ListUtil.isEmptyOrNull(tags)) {
            setVisibility(GONE);
            return;
        }
        int tagsSize = tags.size();
        // Example: width 1000 with 3 tags gives itemW 333, so 3 items fill the row. With 8 tags,
        // itemW is 200 and the rest scroll.
        int itemCount = tagsSize > MAXSIZE ? MAXSIZE : tagsSize;
        itemW = width / itemCount;
        // Height and icon size use width / MAXSIZE regardless of count. The integer division
        // happens before the float multiply, e.g. 1000 gives 200 × 1.25 = 250 and 200 × 0.55 =
        // 110.
        itemH = (int) (width / MAXSIZE * 1.25f);
        itemIconSize = (int) (width / MAXSIZE * 0.55f);
        layoutParams.height = itemH;
        setVisibility(VISIBLE);
        mAdapter.setSize(itemW, itemH, itemIconSize);
        // Collaborators are pushed before notifyDataSetChanged, so rebound items see them.
        mAdapter.setActivity(mActivity);
        mAdapter.setAdvHelper(mAdvHelper);
        // The list is cleared then refilled, so a repeated call replaces the old tags instead of
        // appending.
        mTags.clear();
        mTags.addAll(tags);
        mAdapter.notifyDataSetChanged();
    }
}
