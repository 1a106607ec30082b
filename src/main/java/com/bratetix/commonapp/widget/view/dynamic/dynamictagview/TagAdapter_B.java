package com.bratetix.commonapp.widget.view.dynamic.dynamictagview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.pojo.dynamic.ClickDynamicTopTag;
import com.bratetix.commonapp.pojo.tag.TagItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Variant adapter: the item width depends on the layout type, and every click is also broadcast.
 */
public class TagAdapter_B extends BaseAdapter<TagHolder, TagItem> {

    private TagItemClickListener itemClickListener;

    private int itemW;
    private boolean isTxtBold=false;
    private int layoutType = TagView_B.LAYOUT_TYPE_WEIGHT;


    public TagAdapter_B(Context context, ArrayList<TagItem> datas) {
        super(context, datas);
    }

    public void setItemClickListener(TagItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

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

    public void setTxtBold(boolean b) {
        isTxtBold=b;
    }

    public void setLayoutType(int type) {
        layoutType = type;
    }

    @Override
    protected void afterBindViewHolder(TagHolder holder, int position) {
        // Only the weight layout uses the fixed width from setSize. The left and right layouts
        // wrap their content.
        if(layoutType == TagView_B.LAYOUT_TYPE_WEIGHT) {
            holder.itemView.getLayoutParams().width = itemW;
        }else{
            holder.itemView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        TagItem item = getItem(position);
        holder.tv_name.setText(item.name);

        if (item.selected) {
            holder.tv_name.setTextColor(getContext().getResources().getColor(R.color.dynamic_tag_txtcoloron));
            holder.tv_name.setBackgroundResource(R.drawable.shape_dynamic_tag_bg_on);
        } else {
            holder.tv_name.setTextColor(getContext().getResources().getColor(R.color.dynamic_tag_txtcolorno));
            holder.tv_name.setBackgroundResource(R.drawable.shape_dynamic_tag_bg_no);
        }
        if (holder.v_unread != null) {
            // The red dot shows when either the notice flag or the guide flag is set.
            if (item.noticeHasNew || item.guideHasNew) {
                holder.v_unread.setVisibility(View.VISIBLE);
            } else {
                holder.v_unread.setVisibility(View.INVISIBLE);
            }
        }

        holder.itemView.setOnClickListener(new ClickListener(item));
    }


    private class ClickListener implements View.OnClickListener {
        private TagItem mItem;

        public ClickListener(TagItem item) {
            this.mItem = item;
        }

        @Override
        public void onClick(View v) {
            // Selection changes only for an unselected tag; the listener and the event run on
            // every click.
            if (!mItem.selected) {
                for (TagItem tagItem : getDatas()) {
                    tagItem.selected = false;
                }
                mItem.selected = true;
                notifyDataSetChanged();
            }
            if (itemClickListener != null) {
                itemClickListener.onClickItem(mItem);
            }
            // Posted on every click, even when the tag was already selected.
            EventBus.getDefault().post(new ClickDynamicTopTag());
        }
    }
}
