/*
 * Shows a horizontal strip of category tabs, keeps one remembered selected tag and scrolls it into
 * view. setData copies the given tags into mTags, which the adapter also displays. It then flags
 * the remembered tag, or makes the first tag the selection, and jumps near it. notifySelected
 * moves the highlight by index, and autoScroll smooth-scrolls to the remembered tag. Clicks go to
 * the listener from setTagClickListener, whether it is set before or after setData.
 */
package com.bratetix.commonapp.module.yushang.view.cateview.top;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.bratetix.commonapp.module.yushang.view.cateview.CateItemClickListener;
import com.bratetix.commonapp.pojo.yushang.YSCateItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

public class CatesTopView extends MyRecyclerView {
    private ArrayList<YSCateItem> mTags;
    private YSCateItem mSelectedTag;
    private CatesTopAdapter mAdapter;
    private CateItemClickListener tagItemClickListener;
    private Activity mActivity;

    public CatesTopView(Context context) {
        super(context);
        init();
    }

    public CatesTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CatesTopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mTags = new ArrayList<YSCateItem>();
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new CatesTopAdapter(getContext(), mTags);
        if (tagItemClickListener != null) {
            mAdapter.setItemClickListener(tagItemClickListener);
        }
        setAdapter(mAdapter);
    }

    public void setSelectedTag(YSCateItem mSelectedTag) {
        this.mSelectedTag = mSelectedTag;
    }

    /**
     * Matches by id because tags may be different instances. Returns 0 when nothing matches, and
     * needs mSelectedTag to be non-null.
     */
    public int getSelectedIndex() {
        int index = 0;
        for (int i = 0; i < mTags.size(); i++) {
            if (mSelectedTag.id.equals(mTags.get(i).id)) {
                index = i;
                break;
            }
        }
        return index;
    }

    public YSCateItem getSelectedTag() {
        return mSelectedTag;
    }

    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void setData(int width, ArrayList<YSCateItem> tags) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Needs layout params, so the view must already be placed in a parent; a width of zero or
        // less keeps the layout's own width.
        if (width > 0) {
            lp.width = width;
        }
        if (ListUtil.isEmptyOrNull(tags)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);

            mAdapter.setActivity(mActivity);
            mTags.clear();
            mTags.addAll(tags);

            // Only the first tag whose id matches the remembered one is flagged.
            if (mSelectedTag != null) {
                for (YSCateItem tag : mTags) {
                    if (tag.id.equals(mSelectedTag.id)) {
                        tag.selected = true;
                        break;
                    }
                }
            } else {
                // With no remembered tag, the first tag becomes both the stored selection and the
                // highlighted tab.
                mSelectedTag = mTags.get(0);
                mSelectedTag.selected = true;
            }

            mAdapter.notifyDataSetChanged();
            if (!ListUtil.isEmptyOrNull(mTags)) {
                // Jumps without animation so the selection is in view as soon as the data appears.
                quickScrollTag(getSelectedIndex());
            }
        }

    }

    public void autoScroll() {
        smoothScrollTag(getSelectedIndex());
    }

    /**
     * Only the flags change here; mSelectedTag stays as it was, so getSelectedIndex and autoScroll
     * still refer to the remembered tag.
     */
    public void notifySelected(int newTag) {
        for (int i = 0; i < mTags.size(); i++) {
            if (newTag == i) {
                mTags.get(i).selected = true;
            } else {
                mTags.get(i).selected = false;
            }
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Targets the tab before the selected one, clamped at 0: index 3 scrolls to 2, and index 0
     * stays at 0.
     */
    public void smoothScrollTag(int centerIndex) {
        int moveTo = centerIndex - 1;
        if (moveTo < 0) {
            moveTo = 0;
        }

        smoothScrollToPosition(moveTo, 100f);
    }

    /**
     * Targets two tabs before the selected one, clamped at 0: index 5 scrolls to 3, and index 1
     * goes to 0.
     */
    public void quickScrollTag(int centerIndex) {
        int moveTo = centerIndex - 2;
        if (moveTo < 0) {
            moveTo = 0;
        }
        scrollToPosition(moveTo);
    }

    /**
     * Forwarded straight to the adapter, which already exists after construction.
     */
    public void setTagClickListener(CateItemClickListener tagClickListener) {
        this.tagItemClickListener = tagClickListener;
        if (mAdapter != null) {
            mAdapter.setItemClickListener(tagClickListener);
        }
    }


}
