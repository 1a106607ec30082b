/*
 * Custom RelativeLayout that hosts the chat emoticon panel: a ViewPager2 of
 * EmoticonChatListFragment pages plus a horizontal bar of category tabs and an emoji button.
 * initView must be called once with the activity and sticker groups. It builds the category
 * models, loads the emoji list, sets up the tab list, registers the page callback and then the
 * pager, in an order where each step needs the one before. Page 0 is the emoji grid, and page n
 * shows sticker group n-1, whose tab sits at index n-1. Page changes, tab taps and the emoji
 * button keep isEmojiSelected and each category's selected flag in step. The panel stays invisible
 * until its first layout, then can be moved off or on screen with animatePanelY.
 */
package com.bratetix.commonapp.module.message.chat.emoji;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import github.ll.emotionboard.interfaces.EmoticonFilter;

public class EmoticonChatRL extends RelativeLayout implements View.OnClickListener {
    private View parentView;

    /**
     * Pager whose pages are EmoticonChatListFragment instances created by the inner Adapter.
     */
    private ViewPager2 cb_fragment;
    /**
     * Filled by showIvEmoji and later read by initBanner, so showIvEmoji must run first.
     */
    private ArrayList<PlistQqEmojiInfo> mEmojiList;
    private Activity mActivity;
    private ArrayList<EmoticonItem> mAllEmoticons;
    private ArrayList<EmoticonCateItem> mEmoticonCates;
    private CateAdapter mCateAdapter;
    private RecyclerView rvCate;
    private int spanCount = 4;
    private Adapter mCbAdapter;
    private ArrayList<EmoticonChatListFragment> mFragments;
    private ImageView iv_plus_emoticon;
    private ImageView iv_emoji;
    /**
     * Remembers the emoji button's selected state so changeIPv6Mode can restore it after replacing
     * the background.
     */
    private boolean isEmojiSelected;
    private boolean isIPv6Mode;

    public EmoticonChatRL(Context context) {
        super(context);
    }

    public EmoticonChatRL(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
        init();

    }

    public EmoticonChatRL(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    public EmoticonChatRL(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

    }

    private void init() {
        // The panel is inflated without attaching and then added, and stays invisible until the
        // first layout pass has measured it.
        parentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_emoticon_chat, this, false);
        addView(parentView);
        parentView.setVisibility(View.INVISIBLE);
        cb_fragment = parentView.findViewById(R.id.cb_fragment);
        rvCate = parentView.findViewById(R.id.rvCate);
        iv_plus_emoticon = parentView.findViewById(R.id.iv_plus_emoticon);
        iv_emoji = parentView.findViewById(R.id.iv_emoji);

        iv_plus_emoticon.setOnClickListener(this);
        iv_emoji.setOnClickListener(this);
    }

    /**
     * Order matters here: showIvEmoji loads mEmojiList for initBanner, and initCateList must build
     * mCateAdapter before initBanner calls selectedIvEmoji, which refreshes that adapter.
     */
    public void initView(Activity activity, ArrayList<EmoticonItem> emoticonItems, FragmentManager manager, final boolean isEmoticonShow) {
        this.mActivity = activity;
        this.mAllEmoticons = emoticonItems;
        // A null list becomes empty, so the pager then holds only the emoji page.
        if (emoticonItems == null) {
            mAllEmoticons = new ArrayList<>();
        }
        mEmoticonCates = getEmoticonCates(mAllEmoticons);
        showIvEmoji();
        initCateList();
        setListener();
        initBanner(manager);
        // Runs once after the first layout, when the panel's height is known; a hidden panel is
        // pushed down by its full height before being made visible.
        parentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!isEmoticonShow) {
                    parentView.setTranslationY(getViewHeight());
                }
                parentView.setVisibility(View.VISIBLE);
                parentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Chooses one of two background selectors for the emoji button and category tabs, marks this
     * layout selected to match, and rebinds the tabs so afterBindViewHolder applies the chosen
     * background.
     */
    public void changeIPv6Mode(boolean isIPv6Mode) {
        this.isIPv6Mode = isIPv6Mode;
        setSelected(isIPv6Mode);
        int bagResId = isIPv6Mode ? R.drawable.selector_emoticon_bottom_cate_ipv6_bg : R.drawable.selector_emoticon_bottom_cate_bg;
        if (iv_emoji != null) {
            iv_emoji.setBackground(getContext().getDrawable(bagResId));
            iv_emoji.setSelected(isEmojiSelected);
        }
        if (mCateAdapter != null) {
            mCateAdapter.notifyDataSetChanged();
        }
    }

    private void initBanner(FragmentManager fragmentManager) {
        if (mFragments == null) {
            mFragments = new ArrayList<>();
        }
        // mActivity must be a FragmentActivity, since the adapter is built from it by this cast.
        mCbAdapter = new Adapter((FragmentActivity) mActivity);
        cb_fragment.setAdapter(mCbAdapter);
        // The offscreen page limit is derived from the emoji count plus one, so mEmojiList must
        // already be loaded.
        cb_fragment.setOffscreenPageLimit(mEmojiList.size() + 1);
        cb_fragment.setCurrentItem(0);
        selectedIvEmoji();
    }

    private void setListener() {
        cb_fragment.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Page 0 selects the emoji button and clears all tabs; any other page maps to tab
                // position - 1, so page 3 selects tab 2.
                switch (position) {
                    case 0:
                        selectedIvEmoji();
                        break;
                    default:
                        unSelectedIvEmoji();
                        setCateSelected(position - 1);
                        break;
                }
            }
        });
    }

    private void initCateList() {
        this.mCateAdapter = new CateAdapter(getContext(), mEmoticonCates);
        rvCate.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvCate.setAdapter(mCateAdapter);
    }

    /**
     * Animates the panel's vertical offset, where 0 is its laid-out position and getViewHeight()
     * puts it fully below.
     */
    public void animatePanelY(float offy, long anitime) {
        parentView.animate().translationY(offy).setDuration(anitime);
    }

    /**
     * Returns 0 before the first layout pass, which is why initView waits for a global layout to
     * read it.
     */
    public int getViewHeight() {
        return parentView.getHeight();
    }

    private void showIvEmoji() {
        // The first emoji in the list becomes the button icon, so the list must not be empty or
        // get(0) throws.
        mEmojiList = new PlistQqEmojiInfo().getEmojiListCache(getContext());
        PlistQqEmojiInfo plistQqEmojiInfo = mEmojiList.get(0);
        String sourceImgName = "qq_emoji/" + plistQqEmojiInfo.emojiK + ".png";
        Drawable drawable = EmoticonFilter.getDrawableFromAssets(getContext(), sourceImgName);
        iv_emoji.setImageDrawable(drawable);
    }

    private class Adapter extends FragmentStateAdapter {
        public Adapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public EmoticonChatListFragment createFragment(int position) {
            // 第0个为emoji表情,其他为贴图表情
            if (position == 0) {
                EmoticonChatListFragment emoticonChatListFragment = new EmoticonChatListFragment();
                emoticonChatListFragment.setType(EmoticonItem.TYPE_EMOJI);
                return emoticonChatListFragment;
            } else {
                EmoticonChatListFragment emoticonChatListFragment = new EmoticonChatListFragment();
                emoticonChatListFragment.setType(EmoticonItem.TYPE_EMOTICON);
                // Sticker pages are offset by one for the emoji page, so page 1 shows group 0's
                // files.
                emoticonChatListFragment.setmEmoticonImgItems(getEmoticonImgItems(mAllEmoticons.get(position - 1)));
                return emoticonChatListFragment;
            }
        }

        @Override
        public int getItemCount() {
            // One page per sticker group plus the leading emoji page.
            return mAllEmoticons.size() + 1;
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }
    }

    /**
     * Expands a group into one item per file, each sharing the group's dir; dir "a/" with files
     * x.png and y.png gives items whose paths are a/x.png and a/y.png.
     */
    private ArrayList<EmoticonImgItem> getEmoticonImgItems(EmoticonItem item) {
        ArrayList<EmoticonImgItem> items = new ArrayList<>();
        for (String file : item.files) {
            EmoticonImgItem subItem = new EmoticonImgItem();
            subItem.dir = item.dir;
            subItem.file = file;
            items.add(subItem);
        }
        return items;
    }

    /**
     * Only the cover is copied from each group's icon, and tab index i lines up with group i.
     */
    private ArrayList<EmoticonCateItem> getEmoticonCates(ArrayList<EmoticonItem> emoticonItems) {
        ArrayList<EmoticonCateItem> items = new ArrayList<>();
        if (emoticonItems == null) {
            return new ArrayList<>();
        }
        for (EmoticonItem item : emoticonItems) {
            EmoticonCateItem cateItem = new EmoticonCateItem();
            cateItem.cover = item.icon;
            items.add(cateItem);
        }
        return items;
    }

    /**
     * Clears every tab, then marks the given one; -1 leaves none selected, and any other value
     * must be a valid index.
     */
    private void setCateSelected(int position) {
        for (EmoticonCateItem item : mEmoticonCates) {
            item.selected = false;
        }
        if (position > -1) {
            mEmoticonCates.get(position).selected = true;
        }
        mCateAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_emoji) {
            // Jumping to page 0 also fires onPageSelected, which selects the emoji button again.
            cb_fragment.setCurrentItem(0);
            selectedIvEmoji();
        }
    }

    private void selectedIvEmoji() {
        isEmojiSelected = true;
        iv_emoji.setSelected(true);
        setCateSelected(-1);
    }

    private void unSelectedIvEmoji() {
        isEmojiSelected = false;
        iv_emoji.setSelected(false);
    }

    private class CateAdapter extends BaseAdapter<CateHolder, EmoticonCateItem> {
        /**
         * Keeps its own reference to the category list so bind reads the same objects whose
         * selected flags setCateSelected changes.
         */
        private ArrayList<EmoticonCateItem> datas;

        public CateAdapter(Context context, ArrayList<EmoticonCateItem> data) {
            super(context, data);
            this.datas = data;
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_emoticon_cate_list, parent, false);
        }

        @Override
        protected CateHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
            return new CateHolder(itemView);
        }

        @Override
        protected void afterBindViewHolder(CateHolder holder, int position) {
            EmoticonCateItem item = datas.get(position);
            // The background is chosen on every bind, so notifyDataSetChanged after a mode change
            // is enough to swap it.
            if (isIPv6Mode) {
                holder.itemView.setBackground(getContext().getDrawable(R.drawable.selector_emoticon_bottom_cate_ipv6_bg));
            } else {
                holder.itemView.setBackground(getContext().getDrawable(R.drawable.selector_emoticon_bottom_cate_bg));
            }
            holder.itemView.setSelected(item.selected);
            ImageUtil.showUrl(getContext(), holder.iv_icon, item.cover);
            // The listener captures the position at bind time, which stays valid because the tab
            // list is not reordered here.
            holder.itemView.setOnClickListener(new CateClickListener(position));
        }

    }

    private class CateClickListener implements OnClickListener {
        private int position;

        public CateClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Tab n opens page n + 1; the page change then fires onPageSelected, which repeats the
            // same selection.
            unSelectedIvEmoji();
            setCateSelected(position);
            cb_fragment.setCurrentItem(position + 1);
        }
    }

    private class CateHolder extends RecyclerView.ViewHolder {
        public ImageView iv_icon;

        public CateHolder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
        }
    }
}
