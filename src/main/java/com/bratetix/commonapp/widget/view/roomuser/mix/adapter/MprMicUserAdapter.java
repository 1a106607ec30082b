/*
 * Binds RoomUser entries into item_mpr_mic_user_list rows, showing the name and an avatar loaded
 * from a NetConfig URL built from userid and update_avatar_time. Tapping a row's tvLink posts an
 * MprMicUserLinkEvent for that user on the default EventBus, so subscribers handle the link
 * instead of this adapter.
 */
package com.bratetix.commonapp.widget.view.roomuser.mix.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.room.mpr.MprMicUserLinkEvent;
import com.bratetix.commonapp.pojo.user.roomuser.RoomUser;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.view.roomuser.onlineuser.UserClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MprMicUserAdapter extends BaseQuickAdapter<RoomUser, BaseViewHolder> {
    private UserClickListener listener;

    public MprMicUserAdapter(List<RoomUser> data) {
        super(R.layout.item_mpr_mic_user_list, data);
    }

    public void setListener(UserClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomUser item) {
        ImageView ivAvatar = (ImageView) helper.findView(R.id.ivAvatar);
        TextView tvName = (TextView) helper.findView(R.id.tvName);
        TextView tvLink = (TextView) helper.findView(R.id.tvLink);
        tvName.setText(item.nickname);
        ImageUtil.showUrl(getContext(), ivAvatar, NetConfig.getAvatar(item.userid, item.update_avatar_time));

        // Set again on every bind, so a recycled row posts the user it currently shows.
        tvLink.setOnClickListener(v -> {
            EventBus.getDefault().post(new MprMicUserLinkEvent(item));
        });
    }
}
