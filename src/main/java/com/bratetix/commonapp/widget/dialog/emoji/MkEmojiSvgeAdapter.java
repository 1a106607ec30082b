/*
 * Binds emoji items to R.layout.mk_item_emoji_svga cells, loading each PNG from assets and setting
 * its name. Each cell's width is fixed to a sixth of the screen width.
 */
package com.bratetix.commonapp.widget.dialog.emoji;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.util.ImageUtil;

import java.util.List;

public class MkEmojiSvgeAdapter extends BaseQuickAdapter<EmojiSvgaItem, BaseViewHolder> {

    private int itemWidth;

    public MkEmojiSvgeAdapter(List<EmojiSvgaItem> data) {
        super(R.layout.mk_item_emoji_svga, data);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        // A sixth of the screen matches the six grid columns, for example 1080 / 6 = 180 px. It is
        // recomputed on each holder creation and applied in convert.
        itemWidth = getContext().getResources().getDisplayMetrics().widthPixels / 6;
    }

    @Override
    protected void convert(BaseViewHolder holder, EmojiSvgaItem item) {
        final View itemView = holder.itemView;
        // The recent row uses this adapter as well, so its cells get the same width as the grid's.
        itemView.getLayoutParams().width = itemWidth;
        AppCompatImageView imageView = holder.getView(R.id.ivEmoji);
        ImageUtil.showAssets(getContext(),imageView,item.pngassetspath);
        holder.setText(R.id.tvEmojiName,item.name);
    }

}
