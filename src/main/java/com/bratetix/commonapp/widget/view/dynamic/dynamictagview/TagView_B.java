/*
 * Same tag list as TagView but drawn by TagAdapter_B, which gets a bold-text flag and a layout
 * type read from XML attributes. setSelectedTag(TagItem) here also scrolls smoothly so the chosen
 * tag sits two places from the start. There is no direction-based scroll; setSelectedTag(int)
 * followed by notifySelectedTag only redraws the flags.
 */
package com.bratetix.commonapp.widget.view.dynamic.dynamictagview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.pojo.tag.TagItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

public class TagView_B extends MyRecyclerView {
    private ArrayList<TagItem> mTags;
    private TagAdapter_B mAdapter;
    private TagItem mSelectedTag;
    private TagItemClickListener tagItemClickListener;
    private int itemW;
    private final int MAXSIZE = 4;// 每屏显示的个数
    private boolean isTxtBold=false;
    /**
     * Values for the tagview_b_layout_type attribute; weight is used when the attribute is absent.
     */
    public static final int LAYOUT_TYPE_WEIGHT = 1;
    public static final int LAYOUT_TYPE_LEFT = 2;
    public static final int LAYOUT_TYPE_RIGHT = 3;
    private int layoutType = LAYOUT_TYPE_WEIGHT;

    public TagView_B(Context context) {
        super(context);
        init();
    }

    public TagView_B(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before init so the adapter is created with them; the one-argument
        // constructor keeps the defaults.
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public TagView_B(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        obtainStyledAttributes(context, attrs, defStyle, 0);
        init();
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TagView_B, defStyle, 0);
        isTxtBold = ta.getBoolean(R.styleable.TagView_B_tagview_b_is_txt_bold, false);
        layoutType = ta.getInteger(R.styleable.TagView_B_tagview_b_layout_type, LAYOUT_TYPE_WEIGHT);
        // A TypedArray must be recycled once its values are read.
        ta.recycle();
    }

    private void init() {
        mTags = new ArrayList<>();
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new TagAdapter_B(getContext(), mTags);
        if (tagItemClickListener != null) {
            mAdapter.setItemClickListener(tagItemClickListener);
        }
        mAdapter.setLayoutType(layoutType);
        mAdapter.setTxtBold(isTxtBold);
        setAdapter(mAdapter);
    }

    public void setSelectedTag(TagItem tag){
        mSelectedTag = tag;
        // Any exception, such as a null tag or a null id on the given tag, is swallowed:
        // mSelectedTag is already set but no scroll happens.
        try {
            if(mTags != null){
                int i = 0;
                for (TagItem item: mTags) {
                    // Tags are matched by id with equals, not by object identity.
                    if(item.id.equals(tag.id)){
                        break;
                    }
                    i ++;
                }
                // Example: a match at index 5 scrolls to 3; a match at index 1 gives -1, clamped
                // to 0. With no match, i equals the list size, so the target is size - 2.
                int index = i-2;
                smoothScrollToPosition(index >= 0?index:0, 150.0F);
            }
        }catch (Exception e){}
    }

    /**
     * Unlike TagView this does not record the index, and notifySelectedTag does not scroll.
     */
    public void setSelectedTag(int position){
        if (ListUtil.isEmptyOrNull(mTags)){
            return;
        }
        for (int i = 0; i < mTags.size(); i++){
            TagItem item = mTags.get(i);
            if (position == i){
                item.selected = true;
            }else {
                item.selected = false;
            }
        }
    }

    public void notifySelectedTag(){
        if(mAdapter != null){
            mAdapter.notifyDataSetChanged();
        }
    }



    public TagItem getSelectedTag () {
        return mSelectedTag;
    }

    /**
     * Same as TagView.setData: w is split into MAXSIZE parts, the list is refilled in place, and
     * the first tag is selected only when no tag was set before.
     */
    public void setData (int w, ArrayList < TagItem > tags) {
        if (ListUtil.isEmptyOrNull(tags)){
            setVisibility(GONE);
        }else {
            int size = tags.size();
            itemW = w/MAXSIZE;
            setVisibility(VISIBLE);
            mAdapter.setSize(itemW);
            mTags.clear();
            mTags.addAll(tags);
            if(this.mSelectedTag == null){
                this.mSelectedTag = mTags.get(0);
                this.mSelectedTag.selected = true;
            }
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Also passed to the adapter, so a listener set after construction takes effect.
     */
    public void setTagClickListener (TagItemClickListener tagClickListener){
        this.tagItemClickListener = tagClickListener;
        if (mAdapter != null){
            mAdapter.setItemClickListener(tagClickListener);
        }
    }
}
