/*
 * Shows one recommended user as a tile with avatar, nickname and a follow label. A parent first
 * supplies the host activity with setActivity and then the user with setRecData; the click
 * handlers read both later. A tap on the follow label sends a follow or unfollow request through
 * UserHelper and flips the user's is_follow flag locally. A tap anywhere else on the tile hands
 * the user to UserListHelper.
 */
package com.bratetix.commonapp.module.hot.special.users;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfigImp;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.module.userlist.UserListHelper;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.activity.base.BaseActivity;

import lib.shapeview.xfer.XfermodeImageView;

public class RecUserItemView extends ConstraintLayout implements View.OnClickListener {
    private Activity mActivity;
    private XfermodeImageView iv_avatar;
    private User mData;
    private TextView tv_name;
    private TextView tv_follow;
    private UserHelper userHelper;

    public RecUserItemView(Context context) {
        super(context);
        init();
    }

    public RecUserItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecUserItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RecUserItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_recuser, this, true);
        tv_follow = rootView.findViewById(R.id.tv_follow);
        tv_name = rootView.findViewById(R.id.tv_name);
        iv_avatar = rootView.findViewById(R.id.iv_avatar);

        // The whole tile and the follow label share this one listener, and onClick tells them
        // apart by view id.
        this.setOnClickListener(this);
        tv_follow.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored until setRecData has been given a user, and again after it is given
        // null.
        if (mData == null) {
            return;
        }
        if (v.getId() == R.id.tv_follow) {
            onFollowClick();
            return;
        }
        UserListHelper.onUserItemClick(mActivity, mData);
    }

    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Passing null hides the avatar and name with INVISIBLE, so the tile keeps its space, and
     * returns early. A non-null user gets its avatar, nickname and follow text filled in.
     */
    public void setRecData(User item) {
        mData = item;

        if (item == null) {
            if (iv_avatar != null) {
                iv_avatar.setVisibility(INVISIBLE);
            }
            if (tv_name != null) {
                tv_name.setVisibility(INVISIBLE);
            }
            if (tv_name != null) {
                tv_name.setVisibility(INVISIBLE);
            }
            return;
        }
        if (iv_avatar != null) {
            // mActivity is the context for the image load, so setActivity has to run before
            // setRecData.
            ImageUtil.showUrl(mActivity, iv_avatar, NetConfigImp.getAvatar(item.getUserId(), item.update_avatar_time));
            iv_avatar.setVisibility(VISIBLE);
        }
        if (tv_name != null) {
            tv_name.setText(item.nickname);
            tv_name.setVisibility(VISIBLE);
        }
        // This call is reached only after the null return, because refreshFollow reads mData
        // without checking it.
        refreshFollow();
    }

    private void refreshFollow() {
        if (tv_follow != null) {
            if (mData.isFollow()) {
                tv_follow.setText(getResources().getString(R.string.followview_status_follow));
            } else {
                tv_follow.setText(getResources().getString(R.string.followview_status_unfollow));
            }
        }
    }

    /**
     * mActivity must already be set and must be a BaseActivity. It supplies the Application for
     * the lazily created UserHelper, and it is cast for the request.
     */
    private void onFollowClick() {
        String is_follow = mData.is_follow;
        String touid = mData.getUserId();
        if (userHelper == null) {
            userHelper = new UserHelper(mActivity.getApplication());
        }
        // Only the exact string "1" counts as followed, so any other value, including null, sends
        // a follow. The flag is flipped right after the request call without waiting on any result
        // here, so the label shows the new state at once.
        if ("1".equals(is_follow)) {

            userHelper.unfollowUser((BaseActivity) mActivity, touid);
            mData.is_follow = "0";
        } else {
            userHelper.followUser((BaseActivity) mActivity, touid);
            mData.is_follow = "1";
        }
        refreshFollow();
    }
}
