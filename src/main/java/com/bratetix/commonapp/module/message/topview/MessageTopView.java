package com.bratetix.commonapp.module.message.topview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.pojo.message.top.MessageTopItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Row of message tabs (conversation, friend, focus ...). Up to four share the width, more scroll.
 * A tap posts ItemSelectData; the conversation tab shows the unread count.
 */
public class MessageTopView extends RelativeLayout {
    private static final int MAXVISIBLESIZE = 4;
    private RecyclerView rv_btns;
    private ArrayList<MessageTopItem> mItems;
    private Adapter mAdapter;
    private Activity mActivity;
    private ItemSelectData itemSelectData;
    private int selfWidth = 0;
    private int itemWidth;
    private boolean isSetAdaptered = false;
    private int mUnread;

    public MessageTopView(Context context) {
        super(context);
        init();
    }

    public MessageTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        rv_btns = new RecyclerView(getContext());
        addView(rv_btns, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (selfWidth == 0) {
            selfWidth = getWidth();
        }
        if (!ListUtil.isEmptyOrNull(mItems)) {
            setAdapter();
        }
    }

    public void initData(Activity activity, ArrayList<MessageTopItem> items) {
        isSetAdaptered = false;
        mActivity = activity;
        mItems = items;
        setAdapter();
    }

    private void setAdapter() {
        if (selfWidth == 0 || isSetAdaptered || ListUtil.isEmptyOrNull(mItems)) {
            return;
        }
        isSetAdaptered = true;
        itemWidth = selfWidth / Math.min(mItems.size(), MAXVISIBLESIZE);
        mAdapter = new Adapter(mActivity, mItems);
        rv_btns.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        rv_btns.setAdapter(mAdapter);
    }

    public void selected(int index) {
        if (ListUtil.isEmptyOrNull(mItems)) {
            return;
        }
        for (int i = 0; i < mItems.size(); i++) {
            mItems.get(i).selected = i == index;
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            rv_btns.smoothScrollToPosition(Math.max(index - 1, 0));
        }
    }

    /**
     * True when a conversation tab is shown, so the unread count is worth querying.
     */
    public boolean needShowUnread() {
        if (!ListUtil.isEmptyOrNull(mItems)) {
            for (MessageTopItem item : mItems) {
                if (MessageTopItem.TYPE_CONVERSATION.equals(item.type)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setMsgUnRead(int unread) {
        mUnread = unread;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private class Adapter extends BaseAdapter<Holder, MessageTopItem> {

        public Adapter(Context context, ArrayList<MessageTopItem> list) {
            super(context, list);
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_contacts_top_func, parent, false);
        }

        @Override
        protected Holder createViewHolder(ViewGroup parent, View itemView, int viewType) {
            return new Holder(itemView);
        }

        @Override
        protected void afterBindViewHolder(Holder holder, final int position) {
            holder.itemView.getLayoutParams().width = itemWidth;
            final MessageTopItem item = getItem(position);
            String name = item.name;
            if (MessageTopItem.TYPE_CONVERSATION.equals(item.type) && mUnread > 0) {
                name = name + "(" + (mUnread > 99 ? "99+" : String.valueOf(mUnread)) + ")";
            }
            holder.tv_name.setText(name);
            holder.tv_name.setTextColor(getResources().getColor(item.selected ? R.color.contacts_top_txt_on : R.color.contacts_top_txt_no));
            if (holder.underline != null) {
                holder.underline.setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
            }
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemSelectData == null) {
                        itemSelectData = new ItemSelectData();
                    }
                    itemSelectData.position = position;
                    itemSelectData.item = item;
                    EventBus.getDefault().post(itemSelectData);
                    selected(position);
                }
            });
        }
    }

    private class Holder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public View underline;

        public Holder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            underline = itemView.findViewById(R.id.underline);
        }
    }
}
