/*
 * Binds room users into a row list built on BaseRcyAdapter, with a null entry marking a loading
 * footer. onCreateViewHolder makes an EmptyVh for the footer and a ViewHolder for each user row.
 * Each user row's click is wired to the outer UserClickListener and passes the user id.
 * onBindViewHolder lets the base class bind first; then, for the footer, it calls onLoadMore once,
 * until the caller resets isLoadMore through setIsLoadMore(false).
 */
package com.bratetix.commonapp.widget.view.roomshouhu.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.base.BaseRcyAdapter;
import com.bratetix.commonapp.base.BaseRcyViewHolder;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.pojo.user.roomuser.RoomUser;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.view.roomuser.onlineuser.UserClickListener;

import java.util.ArrayList;

public class UserListAdapter extends BaseRcyAdapter<RoomUser, BaseRcyViewHolder<RoomUser>> {
    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private static final int LAYOUT_TYPE_NORMAL = 1;
    private ListLoadMoreListener listLoadMoreListener;
    private boolean isLoadMore = false;

    public UserListAdapter(ArrayList<RoomUser> list) {
        super();
        // The given list becomes the adapter's data through setDataArr.
        setDataArr(list);
    }

    public void setIsLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }

    @Override
    public BaseRcyViewHolder<RoomUser> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == LAYOUT_TYPE_LOADMORE) {
            return new EmptyVh(layoutToView(parent, R.layout.item_common_list_loading_footer));
        }
        BaseRcyViewHolder<RoomUser> holder = new ViewHolder(layoutToView(parent, R.layout.it_mix_shouhu));
        // The lambda reads the listener field when a row is tapped, so a listener set later still
        // receives clicks.
        holder.setViewClickListener((mItemData, view) -> {
            if (listener != null) {
                listener.onClickUser(mItemData.userid);
            }
        });

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Null items select the footer layout, and every other item uses the user row.
        RoomUser item = getItem(position);
        if (item == null) {
            return LAYOUT_TYPE_LOADMORE;
        }
        return LAYOUT_TYPE_NORMAL;
    }


    @Override
    public void onBindViewHolder(@NonNull BaseRcyViewHolder<RoomUser> holder, int position) {
        super.onBindViewHolder(holder, position);
        // Only footer holders trigger paging, and the flag keeps repeated footer binds from asking
        // for the same page twice.
        if (holder instanceof EmptyVh) {
            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
        }
    }

    public static class EmptyVh extends BaseRcyViewHolder<RoomUser> {

        public EmptyVh(View itemView) {
            super(itemView);
        }

        @Override
        public void emptyToView() {
            super.emptyToView();
        }

        @Override
        public void dataToView(RoomUser itemData) {

        }
    }

    public static class ViewHolder extends BaseRcyViewHolder<RoomUser> {

        private ImageView ivAvatar;
        private TextView tvName;
        private TextView tvCount;

        private TextView tvDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvName = itemView.findViewById(R.id.tv_name);
            tvCount = itemView.findViewById(R.id.tv_count);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            // A click reports the holder's current mItemData, so a recycled holder reports the
            // user it was bound to last.
            itemView.setOnClickListener(v -> {
                if (mViewClickListener != null) {
                    mViewClickListener.onClick(mItemData, v);
                }
            });
        }

        @Override
        public void dataToView(RoomUser data) {
            tvName.setText(data.nickname);
            ImageUtil.showUrl(ivAvatar, NetConfig.getAvatar(data.userid, data.update_avatar_time));

            // The count text comes from the item's getGuardLeftDay rather than from anything
            // worked out in this holder.
            tvCount.setText(data.getGuardLeftDay());
        }
    }

    private UserClickListener listener;

    public void setListener(UserClickListener listener) {
        this.listener = listener;
    }
}
