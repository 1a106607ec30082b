/*
 * Caches the child views of one list cell so binding code can fill them without repeated lookups.
 * The same holder serves several item layouts, and findViewById returns null for any id the
 * inflated layout lacks, so any field may be null and callers such as DynamicVideoAdapter check
 * before use. The constructor resolves every id once. It then sets up the like-avatar strip and
 * the nine-picture view only when those views exist in the layout.
 */
package com.bratetix.commonapp.module.dynamic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.hot.bannerview.HotBannerView;
import com.bratetix.commonapp.widget.view.dynamic.ninepic.DynamicNinePicView;
import com.bratetix.commonapp.widget.view.live.GenderView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.FollowView;
import com.bratetix.commonapp.widget.view.user.LevelView;
import com.bratetix.commonapp.widget.view.user.LivingGifView;
import com.bratetix.commonapp.widget.view.user.UserRoleView;

public class DynamicListHolder extends RecyclerView.ViewHolder {
    public ImageView iv_cover;
    public TextView tv_viewnum;
    /**
     * DynamicVideoAdapter marks an item as VIP-locked whenever this view exists in the inflated
     * layout. It also shows or hides the view depending on whether the item is free.
     */
    public ImageView iv_vip_lock;

    public AvatarView avatarView;
    public LinearLayout ll_avatar_right;
    public TextView tv_likenum;
    public TextView tv_commentnum;

    public ImageView iv_like;
    public LinearLayout likeLL;
    public ImageView iv_likestatus;
    public TextView tv_content;
    public TextView tv_name;
    public GenderView iv_gender;
    public LevelView levelView;
    public LevelView levelViewAnchor;
    public TextView tv_time;
    public ImageView iv_report;
    public TextView tv_report;
    public ImageView iv_delete;
    public TextView tv_delete;

    public DynamicNinePicView ninepicView;

    public View coverRL;
    public TextView tv_video_play;
    public LinearLayout videoPlayLL;

    public LinearLayout commentLL;

    public LinearLayout ll_skill_order;
    public TextView tv_skill;
    public TextView tv_price;
    public UserRoleView iv_role;
    public ImageView iv_lock;
    public FollowView iv_status;

    public HotBannerView advbanner;

    public LinearLayout collectLL;
    public TextView tv_collectstatus;
    public ImageView iv_collect;
    public TextView tv_check_product;


    public LivingGifView livingGifView;

    public TextView tv_unlock;

    /**
     * Shown by DynamicVideoAdapter while an item is in audit and hidden otherwise.
     */
    public View auditView;

    public ImageView iv_more;

    public TextView tv_live_id;

    public RecyclerView mRcyLikeAvatar;

    public TextView mTvLikeCount;
    /**
     * Created only when the layout contains the like-avatar RecyclerView and null otherwise, so
     * anyone filling it must check for null first.
     */
    public LikeAvatarAdapter adapter;

    /**
     * All lookups run once here against the cell's root view; an id missing from the current
     * layout leaves its field null rather than failing.
     */
    public DynamicListHolder(View itemView) {
        super(itemView);
        iv_cover = itemView.findViewById(R.id.iv_cover);
        tv_viewnum = itemView.findViewById(R.id.tv_viewnum);
        iv_vip_lock = itemView.findViewById(R.id.iv_vip_lock);
        avatarView = itemView.findViewById(R.id.avatarView);
        ll_avatar_right = itemView.findViewById(R.id.ll_avatar_right);
        tv_likenum = itemView.findViewById(R.id.tv_likenum);
        tv_commentnum = itemView.findViewById(R.id.tv_commentnum);

        iv_like = itemView.findViewById(R.id.iv_like);
        likeLL = itemView.findViewById(R.id.likeLL);
        iv_likestatus = itemView.findViewById(R.id.iv_likestatus);
        tv_content = itemView.findViewById(R.id.tv_content);
        tv_name = itemView.findViewById(R.id.tv_name);
        iv_gender = itemView.findViewById(R.id.iv_gender);
        levelView = itemView.findViewById(R.id.levelView);

        levelViewAnchor = itemView.findViewById(R.id.levelViewAnchor);
        tv_time = itemView.findViewById(R.id.tv_time);
        tv_report = itemView.findViewById(R.id.tv_report);
        tv_delete = itemView.findViewById(R.id.tv_delete);
        iv_report = itemView.findViewById(R.id.iv_report);
        iv_delete = itemView.findViewById(R.id.iv_delete);

        ninepicView = itemView.findViewById(R.id.ninepicView);

        coverRL = itemView.findViewById(R.id.coverRL);

        commentLL = itemView.findViewById(R.id.commentLL);

        iv_lock = itemView.findViewById(R.id.iv_lock);
        iv_status = itemView.findViewById(R.id.iv_status);
        ll_skill_order = itemView.findViewById(R.id.ll_skill_order);
        tv_skill = itemView.findViewById(R.id.tv_skill);
        tv_price = itemView.findViewById(R.id.tv_price);
        iv_role = itemView.findViewById(R.id.iv_role);

        advbanner = itemView.findViewById(R.id.advbanner);

        iv_collect = itemView.findViewById(R.id.iv_collect);
        collectLL = itemView.findViewById(R.id.collectLL);
        tv_collectstatus = itemView.findViewById(R.id.tv_collectstatus);

        livingGifView = (LivingGifView) itemView.findViewById(R.id.livingGifView);

        tv_unlock = (TextView) itemView.findViewById(R.id.tv_unlock);
        auditView = itemView.findViewById(R.id.auditView);

        iv_more = itemView.findViewById(R.id.iv_more);
        tv_live_id = itemView.findViewById(R.id.tv_live_id);
        mRcyLikeAvatar = itemView.findViewById(R.id.rcy_avatar_like);
        mTvLikeCount = itemView.findViewById(R.id.tv_like_count);
        // The horizontal LinearLayoutManager lays the liked-by avatars out in a single row. A
        // RecyclerView shows nothing without a layout manager, so the manager and the adapter are
        // both attached here before any data arrives.
        if (mRcyLikeAvatar != null) {
            adapter = new LikeAvatarAdapter();
            mRcyLikeAvatar.setLayoutManager(new LinearLayoutManager(mRcyLikeAvatar.getContext(), LinearLayoutManager.HORIZONTAL, false));
            mRcyLikeAvatar.setAdapter(adapter);
        }

        // The nine-picture view is limited to one shown image through setMaxShowSize(1) whenever
        // the layout includes it.
        if (ninepicView != null) {
            ninepicView.setMaxShowSize(1);
        }
    }
}
