/*
 * Shows a horizontal, scrollable row of TagItem entries through a TagAdapter, with XML attributes
 * choosing the layout variant, scroll offset, bold text, an optional favourites entry and more.
 * The attributes are read in the constructor before init, because init copies them into the
 * adapter once. setData sizes items from the parent width, swaps the list contents, marks a
 * selected tag and refreshes the adapter. Selection then moves through setSelectedTag,
 * notifySelected and the two scroll helpers, which keep the chosen tag in view.
 */
package com.bratetix.commonapp.widget.view.live.tagview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.pojo.tag.TagItem;
import com.bratetix.commonapp.widget.view.live.noimgtagview.TagItemClickListener;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

public class TagView extends MyRecyclerView {
    /**
     * Values for layoutType, which is passed unchanged to the adapter; weight is the default when
     * the attribute is absent.
     */
    public static final int LAYOUT_TYPE_WEIGHT = 1;
    public static final int LAYOUT_TYPE_LEFT = 2;
    public static final int LAYOUT_TYPE_RIGHT = 3;
    /**
     * Values for layoutUI: 1 makes setData set the view height, 3 jumps to the selection after
     * setData, and 2, 4 and 14 enable the click listener and the refresh flags.
     */
    public static final int LAYOUT_UI_1 = 1;
    public static final int LAYOUT_UI_2 = 2;
    public static final int LAYOUT_UI_3 = 3;
    public static final int LAYOUT_UI_4 = 4;
    public static final int LAYOUT_UI_5 = 5;
    public static final int LAYOUT_UI_14 = 14;
    /**
     * Values for mInterface; the one-argument constructor reads no attributes, so mInterface stays
     * 0 there and isOtoTag returns false.
     */
    public static final int INTERFACE_LIVE = 1;
    public static final int INTERFACE_OTO = 2;

    private ArrayList<TagItem> mTags;

    private TagAdapter mAdapter;

    private TagItem mSelectedTag;
    private int layoutUI = 1;
    private Activity mActivity;
    private boolean scroll_with = false;
    private int itemIconSize;
    private int itemW;
    private int itemH;
    private boolean autoSize = false;
    private boolean attchList = false;

    private int scroll_offset = 2;
    private String mPid;
    private int mInterface;
    private TagItemClickListener tagItemClickListener;

    private boolean isTxtBold = false;
    private boolean queryNoPid = false;
    private boolean addFav = false;
    private int layoutType = LAYOUT_TYPE_WEIGHT;
    /**
     * Caps the divisor for item width, so at most five items share the parent width and any
     * further items scroll.
     */
    private final int MAXSIZE = 5;

    public TagView(Context context) {
        super(context);
        init();
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before init, since init hands them to the adapter; the
        // one-argument constructor skips this, so the field initialisers apply.
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defstyle) {
        TypedArray type = context.obtainStyledAttributes(attrs, R.styleable.TagView, defStyleAttr, 0);
        layoutUI = type.getInteger(R.styleable.TagView_tagview_layout_ui, LAYOUT_UI_1);
        mInterface = type.getInteger(R.styleable.TagView_tagview_interface, INTERFACE_LIVE);
        scroll_offset = type.getInteger(R.styleable.TagView_tagview_scroll_offset, 2);
        isTxtBold = type.getBoolean(R.styleable.TagView_tagview_is_txt_bold, false);
        queryNoPid = type.getBoolean(R.styleable.TagView_tagview_query_no_pid, false);
        scroll_with = type.getBoolean(R.styleable.TagView_tagview_scroll_with, false);
        autoSize = type.getBoolean(R.styleable.TagView_tagview_auto_size, false);
        addFav = type.getBoolean(R.styleable.TagView_tagview_add_fav, false);
        attchList = type.getBoolean(R.styleable.TagView_tagview_attch_list, false);
        mPid = type.getString(R.styleable.TagView_tagview_pid);
        layoutType = type.getInteger(R.styleable.TagView_tagview_layout_type, LAYOUT_TYPE_WEIGHT);
        type.recycle();
    }

    public String getPid() {
        return mPid;
    }

    public boolean isOtoTag() {
        return mInterface == INTERFACE_OTO;
    }

    public boolean needRefreshListOnResult() {
        // True for layouts 2, 4 and 14 or with attchList, the same test as needTagOnRefreshList;
        // unlike setTagClickListener, layout 3 is not included.
        if (layoutUI == LAYOUT_UI_2 || layoutUI == LAYOUT_UI_4 || layoutUI == LAYOUT_UI_14 || attchList) {
            return true;
        }
        return false;
    }

    public boolean needTagOnRefreshList() {
        if (layoutUI == LAYOUT_UI_2 || layoutUI == LAYOUT_UI_4 || layoutUI == LAYOUT_UI_14 || attchList) {
            return true;
        }
        return false;
    }

    public boolean queryNoPid() {
        return queryNoPid;
    }

    private void init() {
        mTags = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(linearLayoutManager);
        mAdapter = new TagAdapter(getContext(), mTags);
        // init runs only from the constructors, before any setter, so this field is still null
        // here and listeners reach the adapter through setTagClickListener.
        if (tagItemClickListener != null) {
            mAdapter.setItemClickListener(tagItemClickListener);
        }
        mAdapter.setLayoutType(layoutType);
        mAdapter.setLayoutUI(layoutUI);
        mAdapter.setScrollWith(scroll_with);
        mAdapter.setAttchList(attchList);
        mAdapter.setTxtBold(isTxtBold);
        mAdapter.setScrollOffset(scroll_offset);
        mAdapter.setParentRecView(this);
        setAdapter(mAdapter);
    }

    public void setSelectedTag(TagItem selectedTag) {
        mSelectedTag = selectedTag;
        // selectedTag must be non-null; the row only scrolls when scroll_with is off and the tag
        // carries a non-negative position.
        if (!scroll_with && selectedTag.position >= 0) {
            smoothScrollTag(selectedTag.position);
        }
    }

    public int getSelectedIndex() {
        // Matches by id and returns 0 when nothing matches; mSelectedTag must already be set.
        for (int i = 0; i < mTags.size(); i++) {
            if (mSelectedTag.id.equals(mTags.get(i).id)) {
                return i;
            }
        }
        return 0;
    }

    public TagItem getSelectedTag() {
        return mSelectedTag;
    }

    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void setData(int parentW, ArrayList<TagItem> list) {
        if (addFav) {
            // The list is copied before the favourites entry is prepended, so the caller's list is
            // left unchanged; because of that entry, a null or empty input still shows the view.
            list = list == null ? new ArrayList<>() : new ArrayList<>(list);
            TagItem fav = new TagItem();
            fav.id = "follow";
            fav.name = "收藏";
            list.add(0, fav);
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        // With autoSize the width from the layout is kept, and only item sizes follow parentW.
        if (parentW > 0 && !autoSize) {
            params.width = parentW;
        }
        if (ListUtil.isEmptyOrNull(list)) {
            setVisibility(View.GONE);
        } else {
            int size = list.size();
            // Example: parentW 1000 with 3 tags gives itemW 333; with 8 tags the divisor is capped
            // at 5, giving 200.
            itemW = parentW / (size > MAXSIZE ? MAXSIZE : size);
            if (layoutUI == LAYOUT_UI_1) {
                // Example: parentW 1000 gives parentW / 5 = 200, so the icon is 110 and itemH is
                // 250; other layouts keep the previous itemH and itemIconSize, which start at 0.
                itemIconSize = (int) (1f * (parentW / 5) * 0.55f);
                itemH = (int) (1f * (parentW / 5) * 1.25f);
                params.height = itemH;
            }
            setVisibility(View.VISIBLE);
            mAdapter.setSize(itemW, itemH, itemIconSize);
            mAdapter.setActivity(mActivity);
            mTags.clear();
            mTags.addAll(list);

            // Only the first item whose id matches is flagged and no other flags are cleared; if
            // none matches, nothing is marked. With no prior selection, the first item becomes the
            // selection and stays so for later setData calls.
            if (mSelectedTag != null) {
                for (TagItem item : mTags) {
                    if (item.id.equals(mSelectedTag.id)) {
                        item.selected = true;
                        break;
                    }
                }
            } else {
                mSelectedTag = mTags.get(0);
                mSelectedTag.selected = true;
            }

            mAdapter.notifyDataSetChanged();
            // Layout 3 jumps without animation so the selected tag is visible right after loading.
            if (layoutUI == LAYOUT_UI_3 && !ListUtil.isEmptyOrNull(mTags)) {
                quickScrollTag(getSelectedIndex());
            }

        }
    }

    public void notifySelected(int index) {
        // Leaves exactly the item at index selected; an index outside the list clears every flag.
        for (int i = 0; i < mTags.size(); i++) {
            if (index == i) {
                mTags.get(i).selected = true;
            } else {
                mTags.get(i).selected = false;
            }
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void smoothScrollTag(int position) {
        // Example: position 5 with scroll_offset 2 targets item 3, so the selected tag sits two
        // items from the left edge; position 1 clamps to 0.
        position = position - scroll_offset;
        if (position < 0) {
            position = 0;
        }
        smoothScrollToPosition(position, 100.0F);

    }

    public void quickScrollTag(int position) {
        // Uses a fixed offset of 2 rather than scroll_offset, and jumps without animation.
        position = position - 2;
        if (position < 0) {
            position = 0;
        }
        scrollToPosition(position);

    }

    public void setTagClickListener(TagItemClickListener tagItemClickListener) {
        // For any other layout the listener is ignored and not stored.
        if (layoutUI == LAYOUT_UI_2 || layoutUI == LAYOUT_UI_3 || layoutUI == LAYOUT_UI_4 || layoutUI == LAYOUT_UI_14 || attchList) {
            this.tagItemClickListener = tagItemClickListener;
            if (mAdapter != null) {
                mAdapter.setItemClickListener(tagItemClickListener);
            }
        }
    }
}
