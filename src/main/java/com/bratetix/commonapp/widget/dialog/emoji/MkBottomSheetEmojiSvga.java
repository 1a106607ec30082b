/*
 * Bottom sheet offering a horizontal row of recently picked emojis above a six-column grid of
 * every emoji from EmojiSvgaHelper.loadEmojis. A tap in either list moves that item to the front
 * of recentEmojis, notifies the MkOnEmojiListener and dismisses the sheet. dismiss writes
 * recentEmojis as JSON to SharedPreferences under EMOJI_CACHE_KEY, and initRecentCache reads it
 * back when the view is next built, showing the "recent" label only when the cache holds items.
 */
package com.bratetix.commonapp.widget.dialog.emoji;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.flavors.EmojiSvgaHelper;
import com.bratetix.commonbase.fragment.base.BaseBottomSheetFragment;
import com.bratetix.commonbase.util.Json;
import com.bratetix.commonbase.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class MkBottomSheetEmojiSvga extends BaseBottomSheetFragment {

    private static final String EMOJI_CACHE_KEY = "emojis";
    /**
     * putRecentEmoji trims only when more than this many are held before adding, so the list
     * settles at six entries.
     */
    private static final int EMOJI_CACHE_MAX = 5;
    public static final int EMOJI_GRID_SPAN_COUNT = 6;

    private MkOnEmojiListener mMkOnEmojiListener;
    private MkEmojiSvgeAdapter mMkEmojiSvgeRecentAdapter;
    private AppCompatTextView tvRecent;

    public void setListener(MkOnEmojiListener listener) {
        this.mMkOnEmojiListener = listener;
    }

    /**
     * The in-memory recent list that dismiss persists, newest first.
     */
    private final List<EmojiSvgaItem> recentEmojis = new ArrayList<>();
    /**
     * Shared by both adapters; position indexes into whichever adapter was tapped.
     */
    private final OnItemClickListener mOnItemClickListener = (adapter, view, position) -> {
        EmojiSvgaItem svgaItem = (EmojiSvgaItem) adapter.getItem(position);
        putRecentEmoji(svgaItem);
        if (mMkOnEmojiListener != null) {
            mMkOnEmojiListener.selected(svgaItem);
        }
        dismiss();
    };

    @Override
    protected void initView(View ui) {
        final ArrayList<EmojiSvgaItem> emojis = EmojiSvgaHelper.loadEmojis(getResources());
        tvRecent = ui.findViewById(R.id.tvRecent);
        RecyclerView rvEmojiRecent = ui.findViewById(R.id.recyclerRecent);
        rvEmojiRecent.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mMkEmojiSvgeRecentAdapter = new MkEmojiSvgeAdapter(recentEmojis);
        rvEmojiRecent.setAdapter(mMkEmojiSvgeRecentAdapter);

        // Must follow the creation of the recent adapter and tvRecent, because it fills one and
        // shows or hides the other.
        initRecentCache();

        RecyclerView rvEmoji = ui.findViewById(R.id.recyclerView);
        rvEmoji.setLayoutManager(new GridLayoutManager(getContext(), EMOJI_GRID_SPAN_COUNT));
        final MkEmojiSvgeAdapter mMkEmojiSvgeAdapter = new MkEmojiSvgeAdapter(emojis);
        rvEmoji.setAdapter(mMkEmojiSvgeAdapter);

        mMkEmojiSvgeRecentAdapter.setOnItemClickListener(mOnItemClickListener);
        mMkEmojiSvgeAdapter.setOnItemClickListener(mOnItemClickListener);
    }

    private void initRecentCache() {
        final Context context = getContext();
        if (context != null) {
            final String cache = SharedPreferencesUtil.getString(context, EMOJI_CACHE_KEY);
            // A missing or empty cache, or one that parses to no items, falls through and hides
            // the label.
            if (!TextUtils.isEmpty(cache)) {
                final List<EmojiSvgaItem> recents = Json.get().toList(cache, new TypeToken<List<EmojiSvgaItem>>() {
                }.getType());
                if (recents != null && !recents.isEmpty()) {
                    recentEmojis.addAll(recents);
                    // The adapter is handed the parsed list itself, while recentEmojis holds the
                    // same items in its own list.
                    mMkEmojiSvgeRecentAdapter.setNewInstance(recents);
                    tvRecent.setVisibility(View.VISIBLE);
                    return;
                }
            }
        }
        tvRecent.setVisibility(View.GONE);
    }

    /**
     * Items match by pngassetspath. A match is removed and reinserted at index 0; a new item drops
     * the oldest entry only when more than EMOJI_CACHE_MAX are held. For example, with 6 held, a
     * new item removes index 5 and is then added at the front, leaving 6.
     */
    private void putRecentEmoji(EmojiSvgaItem item) {
        int index = -1;
        final int size = recentEmojis.size();
        for (int i = 0; i < size; i++) {
            final EmojiSvgaItem emojiSvgaItem = recentEmojis.get(i);
            if (emojiSvgaItem.pngassetspath.equals(item.pngassetspath)) {
                index = i;
                break;
            }
        }

        if (index > -1) {
            recentEmojis.remove(index);
        } else {
            if (size > EMOJI_CACHE_MAX) {
                recentEmojis.remove(size - 1);
            }
        }
        recentEmojis.add(0, item);
    }

    @Override
    public void dismiss() {
        // Saves before the sheet closes, so a pick made just before dismiss is stored.
        addRecent(recentEmojis);
        super.dismiss();
    }

    private void addRecent(List<EmojiSvgaItem> emojis) {
        final Context context = getContext();
        // An empty list is not written, so an older cache stays in place.
        if (context != null && !emojis.isEmpty()) {
            SharedPreferencesUtil.put(context, EMOJI_CACHE_KEY, Json.get().toJson(emojis));
        }
    }

    @Override
    protected boolean isDraggable() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mk_bottom_sheet_emoji_svga;
    }
}
