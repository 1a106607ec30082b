/*
 * A horizontal list of tags drawn by TagAdapter, which shares the same mTags list object with this
 * view. setData replaces the list contents in place and selects the first tag when none is set
 * yet. setSelectedTag(int) only changes the selected flags and records the index;
 * notifySelectedTag must follow to redraw and to scroll, and the scroll direction comes from
 * comparing the new index with the one seen at the previous notify.
 */
package com.bratetix.commonapp.widget.view.dynamic.dynamictagview;

import android.content.Context;
import android.util.AttributeSet;

import com.bratetix.commonapp.pojo.tag.TagItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

public class TagView extends MyRecyclerView {
    private ArrayList<TagItem> mTags;
    private TagAdapter mAdapter;
    private TagItem mSelectedTag;

    private TagItemClickListener tagItemClickListener;

    private int itemW;

    /**
     * setData divides the given width by this, e.g. w = 1080 gives 270 per item.
     */
    private final int MAXSIZE = 4;// 每屏显示的个数

    public TagView(Context context) {
        super(context);
        init();
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TagView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mTags = new ArrayList<>();
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new TagAdapter(getContext(), mTags);
        if (tagItemClickListener != null) {
            mAdapter.setItemClickListener(tagItemClickListener);
        }
        setAdapter(mAdapter);
    }


    /**
     * position is the last index given to setSelectedTag(int); lastPosition is the index seen at
     * the previous checkScroll, starting at 0.
     */
    private int position;
    private int lastPosition;

    /**
     * Only stores the reference; no selected flag changes and nothing is redrawn.
     */
    public void setSelectedTag(TagItem tag) {
        mSelectedTag = tag;
    }

    /*
    * 将指定位置的标签设为选中
    * */
    public void setSelectedTag(int position) {
        if (ListUtil.isEmptyOrNull(mTags)) {
            return;
        }
        // Exactly one flag ends up true; a position outside the list clears every flag.
        for (int i = 0; i < mTags.size(); i++) {
            TagItem item = mTags.get(i);
            if (position == i) {
                item.selected = true;
            } else {
                item.selected = false;
            }
        }
        // Recorded as is, without a range check, for checkScroll to use.
        this.position = position;
    }

    public void notifySelectedTag() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        checkScroll();
    }

    //    根据选中位置的移动方向 判断是否需要滚动一下
    private void checkScroll() {
        // Example with 8 tags: moving from 1 to 3 scrolls to index 5 (5 <= 7), bringing two tags
        // past the selection into view; moving from 3 to 1 would target -1, so no scroll happens.
        if (position >= lastPosition) {// 往后 加载前面的
            if (position + 2 <= mTags.size() - 1) {
                scrollToPosition(position + 2);
            }
        } else {//往前 加载后面的
            if (position - 2 >= 0) {
                scrollToPosition(position - 2);
            }
        }
        lastPosition = position;
    }

    public TagItem getSelectedTag() {
        return mSelectedTag;
    }

    /**
     * w is the whole width available to the list.
     */
    public void setData(int w, ArrayList<TagItem> tags) {
        if (ListUtil.isEmptyOrNull(tags)) {
            setVisibility(GONE);
        } else {
            int size = tags.size();
            itemW = w / MAXSIZE;
            setVisibility(VISIBLE);
            mAdapter.setSize(itemW);
            // Clearing and refilling keeps the same list object the adapter holds, instead of
            // swapping in a new one.
            mTags.clear();
            mTags.addAll(tags);
            // An existing mSelectedTag is kept without checking that it is in the new list.
            if (this.mSelectedTag == null) {
                this.mSelectedTag = mTags.get(0);
                this.mSelectedTag.selected = true;
            }
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Also passed to the adapter, so a listener set after construction takes effect.
     */
    public void setTagClickListener(TagItemClickListener tagClickListener) {
        this.tagItemClickListener = tagClickListener;
        if (mAdapter != null) {
            mAdapter.setItemClickListener(tagClickListener);
        }
    }
}
