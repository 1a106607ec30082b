/*
 * Looks up and keeps the avatar, name, time and inner-layout views of one list cell so the adapter
 * can fill them without searching again. A field is null if its id is not in the inflated layout.
 * GuardAdapter null-checks tv_name, tv_time and itemLL, but not avatarView.
 */
package com.bratetix.commonapp.module.user.guard.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.setting.help.adapter.ViewHolder;
import com.bratetix.commonapp.widget.view.user.AvatarView;

public class GuardHolder extends ViewHolder {
    public AvatarView avatarView;
    public TextView tv_name;
    public TextView tv_time;
    public LinearLayout itemLL;

    public GuardHolder(View itemView) {
        super(itemView);
        avatarView = (AvatarView) itemView.findViewById(R.id.avatarView);
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        itemLL = (LinearLayout) itemView.findViewById(R.id.itemLL);
    }
}
