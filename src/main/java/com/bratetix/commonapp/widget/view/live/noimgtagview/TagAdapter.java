/*
 * Binds a horizontal row of text tags that may carry an image, and keeps one tag marked selected
 * when the user clicks. afterBindViewHolder gives each cell the width set through setSize, and
 * styles the image, name and underline from the item's selected flag. Each bound view gets its own
 * ClickListener. The click path clears the flag on every item in the adapter's list, sets it on
 * the clicked item, redraws the list and then passes the item to the optional
 * TagItemClickListener.
 */
package com.bratetix.commonapp.widget.view.live.noimgtagview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.tag.TagItem;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

public class TagAdapter extends BaseAdapter<TagHolder, TagItem> {
    /**
     * Pixel width applied to every item view; it stays 0 until setSize is called.
     */
    private int itemW;
    private TagItemClickListener itemClickListener;

    public TagAdapter(Context context, ArrayList<TagItem> list) {
        super(context, list);
    }

    public void setItemClickListener(TagItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setSize(int itemW) {
        this.itemW = itemW;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_hot_tag_noimg, parent, false);
    }

    @Override
    protected TagHolder createViewHolder(ViewGroup parent, View view, int viewType) {
        return new TagHolder(view);
    }

    @Override
    protected void afterBindViewHolder(TagHolder holder, int position) {
        // The width is set on every bind so recycled views also take the current itemW, not the
        // width they were inflated with.
        holder.itemView.getLayoutParams().width = itemW;
        TagItem item = getItem(position);
        holder.tv_name.setText(item.name);
        // The two branches differ only in the image source (img2 vs img for tag_type 0, the _on vs
        // _no drawables for 1 and 2), the TextView selected state and the underline visibility.
        // Any other tag_type leaves whatever image the recycled view already showed.
        if (item.selected) {
            // findViewById in TagHolder yields null when the inflated layout lacks a view, so the
            // image and underline are both guarded.
            if (holder.iv_hot_tag != null) {
                switch (item.tag_type) {
                    case 0:
                        ImageUtil.showUrl(getContext(),holder.iv_hot_tag, NetConfig.getImageUrl(item.img2));
                        break;
                    case 1:
                        holder.iv_hot_tag.setImageResource(R.drawable.hot_tag_live_on);
                        break;
                    case 2:
                        holder.iv_hot_tag.setImageResource(R.drawable.hot_tag_fire_on);
                        break;
                }
            }
            holder.tv_name.setSelected(true);
            if (holder.underline != null) {
                holder.underline.setVisibility(View.VISIBLE);
            }
        } else {
            if (holder.iv_hot_tag != null) {
            switch (item.tag_type) {
                case 0:
                    ImageUtil.showUrl(getContext(),holder.iv_hot_tag, NetConfig.getImageUrl(item.img));
                    break;
                case 1:
                    holder.iv_hot_tag.setImageResource(R.drawable.hot_tag_live_no);
                    break;
                case 2:
                    holder.iv_hot_tag.setImageResource(R.drawable.hot_tag_fire_no);
                    break;
            }
            }

            holder.tv_name.setSelected(false);
            if (holder.underline != null) {
                holder.underline.setVisibility(View.INVISIBLE);
            }
        }

        // A new listener on each bind ties the click to the item shown now, so a recycled view
        // never acts on the item it showed before.
        holder.itemView.setOnClickListener(new ClickListener(item));
    }

    private class ClickListener implements View.OnClickListener {
        private TagItem mItem;

        public ClickListener(TagItem item) {
            this.mItem = item;
        }

        @Override
        public void onClick(View v) {
            // Clicking the tag that is already selected skips the reset and redraw but still
            // notifies the listener.
            if (!mItem.selected) {
                for (TagItem temp : getDatas()) {
                    temp.selected = false;
                }
                mItem.selected = true;
                // A full refresh is used because the position of the previously selected item is
                // not tracked.
                notifyDataSetChanged();
            }
            if (itemClickListener != null) {
                itemClickListener.onClickItem(mItem);
            }
        }
    }

}
