/*
 * Binds RoomUser entries into it_mix_shouhu rows showing the avatar, the name and the guard days
 * text, and turns a row tap into a UserClickListener.onClickUser call with that user's id. Each
 * holder's item view forwards taps to the view click listener installed by onCreateViewHolder,
 * passing the holder's mItemData. That installed lambda reads the adapter's listener field at tap
 * time, so setListener can be called after rows exist, and a null listener makes taps do nothing.
 */
package com.bratetix.commonapp.widget.view.roomuser.mix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.base.BaseRcyAdapter;
import com.bratetix.commonapp.base.BaseRcyViewHolder;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.user.roomuser.RoomUser;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.view.roomuser.onlineuser.UserClickListener;

public class ShouHuAdapter extends BaseRcyAdapter<RoomUser, ShouHuAdapter.ViewHolder> {
    private UserClickListener listener;

    public void setListener(UserClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(layoutToView(parent, R.layout.it_mix_shouhu));
        holder.setViewClickListener((model, view) -> {
            if (listener != null) {
                listener.onClickUser(model.userid);
            }
        });
        return holder;
    }

    static class ViewHolder extends BaseRcyViewHolder<RoomUser> {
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
            // Registered once in the constructor, so the item passed is read from mItemData at tap
            // time rather than captured here.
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
            tvCount.setText(data.getGuardLeftDay());
        }
    }
}
