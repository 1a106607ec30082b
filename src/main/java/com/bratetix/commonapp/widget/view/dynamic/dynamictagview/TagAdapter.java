/*
 * Binds a list of TagItem objects to inflated item views, styling each one as selected or not from
 * its selected flag. A click makes the clicked item the only selected one across the adapter's
 * data, redraws the list, and then forwards the item and its position to an optional
 * TagItemClickListener. Selection lives only in the TagItem flags of the list passed in, so a view
 * holding the same list sees the same state.
 */
package com.bratetix.commonapp.widget.view.dynamic.dynamictagview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.pojo.tag.TagItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

public class TagAdapter extends BaseAdapter<TagHolder, TagItem> {

    /**
     * Null means a click only changes the selection and notifies no one.
     */
    private TagItemClickListener itemClickListener;

    private float textSizeNormal;
    private float textSizeLarge;

    public TagAdapter(Context context, ArrayList<TagItem> datas) {
        super(context, datas);
    }

    public void setItemClickListener(TagItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private int itemW;

    public void setSize(int itemw) {
        this.itemW = itemw;
    }


    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_dynamic_tag, parent, false);
    }

    @Override
    protected TagHolder createViewHolder(ViewGroup parent, View convertView, int viewType) {
        return new TagHolder(convertView);
    }


    @Override
    protected void afterBindViewHolder(TagHolder holder, int position) {
        textSizeNormal = getContext().getResources().getDimension(R.dimen.dynamic_top_tag_txt_no);
        textSizeLarge = getContext().getResources().getDimension(R.dimen.dynamic_top_tag_txt_on);

        // Each item sizes to its own content, overriding any width set by the inflated layout.
        holder.itemView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        TagItem item = getItem(position);
        holder.tv_name.setText(item.name);

        if (item.selected) {
            holder.tv_name.setTextColor(getContext().getResources().getColor(R.color.dynamic_tag_txtcoloron));
            holder.tv_name.setBackgroundResource(R.drawable.shape_dynamic_tag_bg_on);
            // The dot view is optional; the holder's lookup leaves it null when the layout has no
            // such id.
            if(holder.iv_blue_point != null) {
                holder.iv_blue_point.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tv_name.setTextColor(getContext().getResources().getColor(R.color.dynamic_tag_txtcolorno));
            holder.tv_name.setBackgroundResource(R.drawable.shape_dynamic_tag_bg_no);
            if(holder.iv_blue_point != null) {
                holder.iv_blue_point.setVisibility(View.INVISIBLE);
            }
        }

        // A new listener is made on each bind, capturing the item and position as they were at
        // bind time.
        holder.itemView.setOnClickListener(new ClickListener(item, position));
    }

    private class ClickListener implements View.OnClickListener {
        private TagItem mItem;
        private int mPosition;

        public ClickListener(TagItem item, int position) {
            this.mItem = item;
            this.mPosition = position;
        }

        @Override
        public void onClick(View v) {
            // Clicking the tag that is already selected skips the reset and the redraw, but the
            // listener is still notified below.
            if (!mItem.selected) {
                for (TagItem tagItem : getDatas()) {
                    tagItem.selected = false;
                }
                mItem.selected = true;
                notifyDataSetChanged();
            }
            // Both callbacks fire, the item-only one first, then the one with the position.
            if (itemClickListener != null) {
                itemClickListener.onClickItem(mItem);
                itemClickListener.onClickItemPosition(mItem, mPosition);
            }
        }
    }
}
