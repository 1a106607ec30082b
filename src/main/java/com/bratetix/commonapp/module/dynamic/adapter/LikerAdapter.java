/*
 * Binds a list of users into liker cells built from a single layout, with each cell showing the
 * user's avatar plus level and VIP marks through LikeHolder.
 */
package com.bratetix.commonapp.module.dynamic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

public class LikerAdapter extends BaseAdapter<LikeHolder, User> {


    public LikerAdapter(Context context, ArrayList<User> datas) {
        super(context, datas);
    }


    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_dynamicdetail_likers, parent, false);
    }

    @Override
    protected LikeHolder createViewHolder(ViewGroup parent, View convertView, int viewType) {
        return new LikeHolder(convertView);
    }

    @Override
    protected void afterBindViewHolder(LikeHolder viewHolder, int position) {
        User item = getItem(position);
        // Null entries are skipped without binding anything.
        if (item == null) {
            return;
        }

        if (viewHolder.avatarView != null) {
            // The avatar URL comes from the user id plus the last avatar update time, the same way
            // DynamicVideoAdapter builds it.
            viewHolder.avatarView.setAvatarUrl(NetConfig.getAvatar(item.id, item.update_avatar_time));
            viewHolder.avatarView.setGuiZuLevel(item.guizhu);
            viewHolder.avatarView.setVip(item.vip_util, item.viplevel);
        }
    }
}
