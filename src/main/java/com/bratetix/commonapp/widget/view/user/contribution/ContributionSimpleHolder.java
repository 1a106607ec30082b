/*
 * Holds the single AvatarView found by R.id.avatarView in each inflated contribution row, looked
 * up once so that binding can reach it directly.
 */
package com.bratetix.commonapp.widget.view.user.contribution;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.user.AvatarView;

public class ContributionSimpleHolder extends RecyclerView.ViewHolder {
    public AvatarView avatarView;

    public ContributionSimpleHolder(View itemView) {
        super(itemView);
        avatarView = (AvatarView) itemView.findViewById(R.id.avatarView);
    }
}
