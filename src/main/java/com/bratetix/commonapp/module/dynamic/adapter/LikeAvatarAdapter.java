/*
 * Shows a row of liker avatars from plain URL strings. Every position but the last gets view type
 * 1 and the it_like_avatar layout, while the last takes the base class's type and gets the second
 * layout whenever that type differs from 1.
 */
package com.bratetix.commonapp.module.dynamic.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.base.BaseRcyAdapter;
import com.bratetix.commonapp.base.BaseRcyViewHolder;
import com.bratetix.commonapp.widget.view.user.AvatarView;

public class LikeAvatarAdapter extends BaseRcyAdapter<String, LikeAvatarAdapter.ViewHolder> {

    @Override
    public int getItemViewType(int position) {
        // position + 1 equals getItemCount only at the last position.
        return getItemCount() != position + 1 ? 1 : super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = layoutToView(viewGroup, i == 1 ? R.layout.it_like_avatar : R.layout.it_like_avatar2);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends BaseRcyViewHolder<String> {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void dataToView(String itemData) {
            // Both layouts need an AvatarView as their root because itemView is cast directly, and
            // the string is passed unchanged as the avatar URL.
            AvatarView avatarView = (AvatarView) itemView;
            avatarView.setAvatarUrl(itemData);
        }
    }
}
