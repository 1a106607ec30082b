/*
 * Binds gift recipients to rows that show an avatar, a nickname and a role label. Selection shows
 * as an avatar highlight plus the label's background. Rows flagged by limit are collapsed to zero
 * height rather than removed, so adapter positions still match the data list.
 */
package com.bratetix.commonapp.widget.view.roomgift;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.widget.view.user.AvatarView;

import lib.util.DisplayUtil;

public class MkRoomGiftNormalUserAdapter extends BaseQuickAdapter<GiftReceUser, BaseViewHolder> {
    public MkRoomGiftNormalUserAdapter() {
        super(R.layout.mk_item_room_gift_normal_user);
    }

    /**
     * True only for role "9"; such rows get zero height in convert.
     */
    public boolean limit(GiftReceUser item) {
        if ("9".equals(item.role)) {
            return true;
        }
        return false;
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftReceUser item) {
        if (!limit(item)) {
            AppCompatImageView ivAvatarBg = helper.getView(R.id.ivAvatarBg);
            AvatarView avatarView = helper.getView(R.id.avatarView);
            avatarView.setAvatarUrl(NetConfig.getAvatar(item.userid, item.update_avatar_time));
            helper.setText(R.id.tvNickname, item.nickname);
            AppCompatTextView tvPosition = helper.getView(R.id.tvPosition);
            AppCompatTextView tvMcOrRo = helper.getView(R.id.tvMcOrRo);
            // Points at whichever label stays visible, so the selection background below lands on
            // that label.
            AppCompatTextView tvMcOrRo1 = tvPosition;
            if ("9".equals(item.role)) {
                tvMcOrRo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mk_ic_room_gift_normal_ro, 0, 0, 0);
                tvMcOrRo.setText("RO");
                tvPosition.setVisibility(View.GONE);
                tvMcOrRo.setVisibility(View.VISIBLE);
                tvMcOrRo1 = tvMcOrRo;
            } else if ("1".equals(item.role)) {
                tvMcOrRo.setText("MC");
                tvMcOrRo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mk_ic_room_gift_normal_mc, 0, 0, 0);
                tvPosition.setVisibility(View.GONE);
                tvMcOrRo.setVisibility(View.VISIBLE);
                tvMcOrRo1 = tvMcOrRo;
            } else {
                tvPosition.setText(item.role);
                tvMcOrRo.setVisibility(View.GONE);
                tvPosition.setVisibility(View.VISIBLE);
            }
            if (item.isSelected) {
                ivAvatarBg.setVisibility(View.VISIBLE);
                tvMcOrRo1.setBackgroundResource(R.drawable.mk_default_button_confirm);
            } else {
                ivAvatarBg.setVisibility(View.INVISIBLE);
                tvMcOrRo1.setBackgroundResource(R.drawable.mk_room_gift_interaction_position_bg0);
            }
            // Height is set on both branches because holders are recycled, and a row collapsed to
            // 0 may be reused for a normal user.
            helper.itemView.getLayoutParams().height = DisplayUtil.dp2px(getContext(), 40);
        } else {
            helper.itemView.getLayoutParams().height = 0;
        }
    }

}
