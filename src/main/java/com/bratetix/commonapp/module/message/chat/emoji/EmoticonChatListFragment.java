/*
 * Fragment used as one page of the emoticon panel, showing either the emoji grid or one sticker
 * group's images depending on mType. mType must be set through setType, and sticker images through
 * setmEmoticonImgItems, before the view is built, because initViews reads them once to pick the
 * list. The emoji grid uses 7 columns and posts EmojiClickEvent on taps. The sticker grid uses
 * spanCount columns and posts EmoticonClickEvent with the image's relative path. mType is kept
 * across recreation through the saved-state bundle.
 */
package com.bratetix.commonapp.module.message.chat.emoji;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseBindingFragment;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.databinding.FragmentEmoticonImgListBinding;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.layout.AttrConstraintLayout;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class EmoticonChatListFragment extends BaseBindingFragment<FragmentEmoticonImgListBinding> {
    private EmoticonAdapter mEmoticonAdapter;
    private ChatEmojiAdapter mEmojiAdapter;
    /**
     * Column count of the sticker grid, also passed to the item spacing calculation.
     */
    private int spanCount = 4;
    private ArrayList<EmoticonImgItem> mEmoticonImgItems;
    private ArrayList<PlistQqEmojiInfo> mEmojiList;
    private GridLayoutManager gridLayoutManager;
    /**
     * Defaults to the sticker page type unless setType or restored state replaces it.
     */
    private String mType = EmoticonItem.TYPE_EMOTICON;

    @Override
    protected FragmentEmoticonImgListBinding bindingView(LayoutInflater inflater, ViewGroup container) {
        return FragmentEmoticonImgListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated fragment gets its type back here, since setType is not called again on
        // recreation.
        if (savedInstanceState != null) {
            mType = savedInstanceState.getString("emoticon_page_type", mType);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("emoticon_page_type", mType);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The page type chosen by the pager decides which grid and adapter this page gets.
        if (mType.equals(EmoticonItem.TYPE_EMOJI)) {
            initEmojiList(binding.rvList);
        } else {
            initEmoticonList(binding.rvList);
        }
    }

    /**
     * Must run before initViews, which reads mType once.
     */
    public void setType(String type) {
        this.mType = type;
    }

    /**
     * Only used by the sticker branch and must be set before initViews runs.
     */
    public void setmEmoticonImgItems(ArrayList<EmoticonImgItem> mEmoticonImgItems) {
        this.mEmoticonImgItems = mEmoticonImgItems;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initEmoticonList(RecyclerView rv_emoticon) {
        // The item list is given to the adapter as set through setmEmoticonImgItems.
        mEmoticonAdapter = new EmoticonAdapter(getContext(), mEmoticonImgItems);
        rv_emoticon.setLayoutManager(new GridLayoutManager(getContext(), spanCount, RecyclerView.VERTICAL, false));
        rv_emoticon.setAdapter(mEmoticonAdapter);
    }

    private void initEmojiList(RecyclerView rv_emoji) {
        // The emoji list is loaded through getEmojiListCache on a new PlistQqEmojiInfo instance.
        mEmojiList = new PlistQqEmojiInfo().getEmojiListCache(getContext());
        mEmojiAdapter = new ChatEmojiAdapter(getActivity(), mEmojiList);
        mEmojiAdapter.setEmojiItemListener(new ChatEmojiAdapter.EmojiItemListener() {
            @Override
            public void onEmojiClick(PlistQqEmojiInfo emoiji) {
                super.onEmojiClick(emoiji);
                EmojiClickEvent emojiClickEvent = new EmojiClickEvent();
                emojiClickEvent.plistQqEmojiInfo = emoiji;
                // Taps are posted on the default EventBus, so any subscriber registered elsewhere
                // receives the tapped emoji.
                EventBus.getDefault().post(emojiClickEvent);
            }
        });
        // Emoji cells use a fixed 7-column grid, unlike the sticker grid's spanCount.
        gridLayoutManager = new GridLayoutManager(getContext(), 7);
        rv_emoji.setLayoutManager(gridLayoutManager);
        rv_emoji.setAdapter(mEmojiAdapter);
    }

    private class EmoticonAdapter extends BaseAdapter<EmoticonHolder, EmoticonImgItem> {

        public EmoticonAdapter(Context context, ArrayList<EmoticonImgItem> data) {
            super(context, data);
        }


        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            if (mType.equals(EmoticonItem.TYPE_EMOJI)) {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_emoticon_emoji_list, parent, false);
            }
            return LayoutInflater.from(getContext()).inflate(R.layout.item_emoticon_show_list, parent, false);
        }

        @Override
        protected EmoticonHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
            return new EmoticonHolder(itemView);
        }

        @Override
        protected void afterBindViewHolder(EmoticonHolder holder, int position) {
            // Spacing is applied only when the item root is an AttrConstraintLayout whose
            // attributes enable auto size.
            boolean isNeedSpace = holder.attrCL != null ? holder.attrCL.getAttrs().isAutoSize() : false;
            int innerSpace = -1;
            int outerSpace = -1;
            if (isNeedSpace) {
                if (holder.attrCL != null) {
                    innerSpace = holder.attrCL.getAttrs().getItemSpace();
                    outerSpace = holder.attrCL.getAttrs().getItemOutSpace();
                }
                // A non-positive inner space skips the call, so the four space views keep their
                // inflated size.
                if (innerSpace > 0) {
                    mesureItemSpace(outerSpace, innerSpace, holder.v_left_space, holder.v_top_space, holder.v_right_space, holder.v_bottom_space, position, spanCount, 0);
                }
            }
            EmoticonImgItem data = getItem(position);
            // The full image URL comes from NetConfig.getImageUrl applied to dir + file.
            ImageUtil.showUrl(getContext(), holder.iv_cover, NetConfig.getImageUrl(data.dir + data.file));
            // The click listener keeps the relative path dir + file, not the full URL.
            holder.itemView.setOnClickListener(new ClickListener(data.dir + data.file));
        }

        private class ClickListener implements View.OnClickListener {
            private String mUrl;

            public ClickListener(String url) {
                mUrl = url;
            }

            @Override
            public void onClick(View v) {
                // Subscribers receive the relative path and build any URL themselves.
                EmoticonClickEvent emoticonClickEvent = new EmoticonClickEvent();
                emoticonClickEvent.path = mUrl;
                EventBus.getDefault().post(emoticonClickEvent);
            }
        }
    }

    private class EmoticonHolder extends RecyclerView.ViewHolder {

        public View v_left_space;
        public View v_top_space;
        public View v_right_space;
        public View v_bottom_space;
        public AttrConstraintLayout attrCL;
        public ImageView iv_cover;

        public EmoticonHolder(View itemView) {
            super(itemView);
            attrCL = itemView.findViewById(R.id.attrCL);
            v_bottom_space = itemView.findViewById(R.id.v_bottom_space);
            v_right_space = itemView.findViewById(R.id.v_right_space);
            v_left_space = itemView.findViewById(R.id.v_left_space);
            v_top_space = itemView.findViewById(R.id.v_top_space);
            iv_cover = itemView.findViewById(R.id.iv_cover);
        }
    }
}
