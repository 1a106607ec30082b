/*
 * RecyclerView adapter that draws each emoji entry as an image loaded from the app's assets and
 * reports taps through a replaceable listener. Each row's asset path is built from the entry's
 * emojiK key, and the tapped entry is handed to the EmojiItemListener set beforehand.
 */
package com.bratetix.commonapp.module.message.chat.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import github.ll.emotionboard.interfaces.EmoticonFilter;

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
    protected EmojiHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new EmojiHolder(itemView);
    }

    @Override
    protected void afterBindViewHolder(EmojiHolder holder, int position) {
        PlistQqEmojiInfo item = getItem(position);
        // The asset path is "qq_emoji/" plus the key plus ".png", so a key of k01 loads
        // qq_emoji/k01.png.
        String sourceImgName = "qq_emoji/" + item.emojiK + ".png";
        Drawable drawable = EmoticonFilter.getDrawableFromAssets(getContext(), sourceImgName);
        // Bounds are set to the drawable's own minimum size before it is handed to the ImageView.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.iv_emoji.setImageDrawable(drawable);
        int width = holder.itemView.getWidth();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setEmojiItemListener must be called before any row is tapped, because the field
                // is read here without a null check.
                emojiItemListener.onEmojiClick(item);
            }
        });

    }

    public class EmojiHolder extends RecyclerView.ViewHolder {
        public ImageView iv_emoji;

        public EmojiHolder(View itemView) {
            super(itemView);
            iv_emoji = itemView.findViewById(R.id.iv_emoji);
        }

    }

    /**
     * A class with an empty default method rather than an interface, so callers override
     * onEmojiClick only where they need it.
     */
    public static class EmojiItemListener {
        public void onEmojiClick(PlistQqEmojiInfo emoiji) {

        }
    }
}
