/*
 * Shows emoji images loaded from app assets and forwards each tap, with its PlistQqEmojiInfo, to
 * an EmojiItemListener. Each row builds its image path from the item's emojiK key.
 */
package com.bratetix.commonapp.module.message.chat.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.message.chat.emoji.PlistQqEmojiInfo;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import github.ll.emotionboard.interfaces.EmoticonFilter;

import java.util.ArrayList;

public class ChatEmojiAdapter extends BaseAdapter<ChatEmojiAdapter.EmojiHolder, PlistQqEmojiInfo> {
    private EmojiItemListener emojiItemListener;

    public ChatEmojiAdapter(Context context, ArrayList<PlistQqEmojiInfo> datas) {
        super(context, datas);
    }

    public void setEmojiItemListener(EmojiItemListener emojiItemListener) {
        this.emojiItemListener = emojiItemListener;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_emoji_list, parent, false);
    }

    @Override
    protected EmojiHolder createViewHolder(ViewGroup parent, View v, int viewType) {
        return new EmojiHolder(v);
    }

    @Override
    protected void afterBindViewHolder(EmojiHolder holder, int position) {
        PlistQqEmojiInfo item = getItem(position);
        // The key maps to an asset file, e.g. emojiK "smile" gives "qq_emoji/smile.png".
        String iconPath = "qq_emoji/" + item.emojiK + ".png";
        Drawable drawable = EmoticonFilter.getDrawableFromAssets(getContext(), iconPath);
        // Bounds are set to the drawable's minimum size, which equals its intrinsic width and
        // height when those are known.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.iv_emoji.setImageDrawable(drawable);

        holder.itemView.getWidth();

        // The click listener captures this position's item, so each tap reports the emoji shown in
        // that row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emojiItemListener.onEmojiClick(item);
            }
        });
    }

    public class EmojiHolder extends RecyclerView.ViewHolder {
        public ImageView iv_emoji;

        public EmojiHolder(View v) {
            super(v);
            iv_emoji = v.findViewById(R.id.iv_emoji);
        }
    }

    /**
     * Base class with an empty callback; callers override onEmojiClick.
     */
    public static class EmojiItemListener {
        public void onEmojiClick(PlistQqEmojiInfo emoiji) {
        }
    }
}
