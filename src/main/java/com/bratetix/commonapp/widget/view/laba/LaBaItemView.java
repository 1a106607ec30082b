/*
 * One message row for the banner's non-recycler mode: it inflates layout_laba_fly_item into
 * itself, and setData fills in the formatted nickname and content and loads the avatar.
 */
package com.bratetix.commonapp.widget.view.laba;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.laba.LaBaItemData;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.util.ImageUtil;

public class LaBaItemView extends RelativeLayout {


    private TextView tv_txt;
    private ImageView iv_avatar;

    public LaBaItemView(Context context) {
        super(context);
        init();
    }

    public LaBaItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LaBaItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LaBaItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_laba_fly_item, this, true);
        tv_txt = (TextView) view.findViewById(R.id.tv_txt);
        iv_avatar = view.findViewById(R.id.iv_avatar);
    }

    /**
     * data.user must be non-null; each call overwrites the text and avatar, so one view can be
     * bound again.
     */
    public void setData(LaBaItemData data) {
        User user = data.user;
        tv_txt.setText(String.format(getResources().getString(R.string.laba_txt_format), user.nickname, data.content));
        ImageUtil.showUrl(getContext(), iv_avatar, NetConfig.getAvatar(user.id, user.update_avatar_time));
    }
}
