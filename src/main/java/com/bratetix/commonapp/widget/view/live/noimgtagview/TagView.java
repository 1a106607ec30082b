/*
 * Horizontal tag strip that fills a TagAdapter through setData and splits a given width evenly
 * among at most MAXSIZE items. setData copies the tags into mTags, which the adapter shares as its
 * backing list. It then marks the remembered selection, or the first item when there is none, and
 * refreshes. In the constructors that take attributes, the limit comes from the tagview_maxsize
 * XML attribute and is read before init runs. setTagClickListener hands the listener to the
 * adapter, which reports clicks after it moves the selection.
 */
package com.bratetix.commonapp.widget.view.live.noimgtagview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.pojo.tag.TagItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

public class TagView extends MyRecyclerView {
    private TagAdapter mAdapter;
    private TagItem mSelectedTag;
    /**
     * The same list object is given to the adapter in init. setData changes its contents in place
     * rather than replacing it, so the adapter sees the new tags.
     */
    private ArrayList<TagItem> mTags;
    private TagItemClickListener tagItemClickListener;
    /**
     * The limit only caps the divisor for the item width in setData; every tag is still added to
     * the list.
     */
    private int MAXSIZE = 5;//最大显示5个

    private int itemW;

    public TagView(Context context) {
        super(context);
        init();
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TagView, defStyleAttr, defStyleRes);
        // Reads the limit from the tagview_maxsize attribute, falling back to 5 when the
        // attribute is absent. The array is recycled right after.
        MAXSIZE = typedArray.getInteger(R.styleable.TagView_tagview_maxsize, 5);
        typedArray.recycle();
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

    public void setSelectedTag(TagItem selectedItem) {
        this.mSelectedTag = selectedItem;
    }

    public TagItem getSelectedTag() {
        return mSelectedTag;
    }


    public void setData(int maxW, ArrayList<TagItem> tags) {
        // Null or empty input hides the view and leaves the previous tags and itemW unchanged.
        if (ListUtil.isEmptyOrNull(tags)) {
            setVisibility(GONE);
        } else {
            int size = tags.size();
            if (size > MAXSIZE) {
                size = MAXSIZE;
            }
            // size is at least 1 here because the list is non-empty. Example: maxW 1000 with 8
            // tags caps size at 5, giving 200 px per item, so five fit and the rest scroll; with 2
            // tags each item gets 500.
            itemW = maxW / size;
            setVisibility(VISIBLE);
            mAdapter.setSize(itemW);
            mTags.clear();
            mTags.addAll(tags);
            // A remembered selection is matched by id against the new list, so item.id must be
            // non-null. The first match is marked and the loop stops, and mSelectedTag still
            // refers to the earlier object, not to the match.
            if (mSelectedTag != null) {
                for (TagItem item : mTags) {
                    if (item.id.equals(mSelectedTag.id)) {
                        item.selected = true;
                        break;
                    }
                }
            } else {
                // Without a remembered selection the first tag is selected and stored, so a later
                // setData call matches against its id.
                mSelectedTag = mTags.get(0);
                mSelectedTag.selected = true;
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setTagClickListener(TagItemClickListener listener) {
        this.tagItemClickListener = listener;
        // mAdapter is created in init during construction, so after construction the listener is
        // always forwarded.
        if (mAdapter != null) {
            mAdapter.setItemClickListener(listener);
        }
    }
}
