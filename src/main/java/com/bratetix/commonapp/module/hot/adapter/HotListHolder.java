/*
 * Holds direct references to the child views of a list item, looked up once by id when the holder
 * is built, so binding code does not search the view tree again. The same holder type can wrap
 * different item layouts. findViewById returns null for any id the given layout lacks, so each
 * field is either a found view or null. Callers such as SpecialHotItemView therefore check a field
 * before using it. The fields are public and mutable, and binding code reads them directly.
 */
package com.bratetix.commonapp.module.hot.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.room.extra.audio.type.VoiceTypeView;
import com.bratetix.commonapp.widget.layout.AttrConstraintLayout;
import com.bratetix.commonapp.widget.view.dynamic.ninepic.DynamicNinePicView;
import com.bratetix.commonapp.widget.view.live.CoverIconsView;
import com.bratetix.commonapp.widget.view.live.GenderView;
import com.bratetix.commonapp.widget.view.live.LiveTitleView;
import com.bratetix.commonapp.widget.view.live.LocationView;
import com.bratetix.commonapp.widget.view.live.StatusView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.GenderAgeView;
import com.bratetix.commonapp.widget.view.user.LevelView;
import com.bratetix.commonapp.widget.view.user.SummaryView;
import com.bratetix.commonapp.widget.view.user.detail.biaoqian.BiaoQianView;

public class HotListHolder extends RecyclerView.ViewHolder {
    /**
     * Most fields are named after their view ids, so a field can be traced to the layout by the
     * same name.
     */
    public ImageView iv_cover;
    public StatusView statusView;
    public LevelView levelView;
    public LevelView levelViewAnchor;
    public TextView tv_name;
    public TextView tv_usernumber;
    public AvatarView avatarView;
    public GenderAgeView genderAgeView;
    public LinearLayout numLL;
    public TextView tv_num;
    public RelativeLayout userRL;
    public LiveTitleView livetitleView;
    public BiaoQianView biaoqianView;
    public LocationView tv_location;
    public TextView tv_price;
    public TextView tv_haomapre;
    public TextView tv_commentnum;
    public ImageView iv_like;
    public TextView tv_distance;
    public GenderView iv_gender;
    public ImageView ivTag;
    public LinearLayout gameshowHeadLL;
    public TextView tv_gameshow_title;
    public RelativeLayout coverRL;
    public CoverIconsView coverIconsView;
    public TextView tv_content;
    public TextView tv_report;
    public TextView tv_delete;
    public TextView tv_time;
    public ImageView iv_likestatus;
    public TextView tv_likenum;
    public TextView tv_viewnum;
    public DynamicNinePicView ninepicView;
    public TextView tv_fannum;
    public SummaryView tv_sumary;


    public TextView mTvPoint;

    public VoiceTypeView voiceTypeView;

    public TextView tv_oto_status;

    /**
     * Four spacer views around the card, plus a background view; each is null when the layout does
     * not include it.
     */
    public View v_top_space;
    public View v_left_space;
    public View v_right_space;
    public View v_bottom_space;

    public View vBg;

    public AttrConstraintLayout attrCL;

    public ImageView mStatusView2;

    /**
     * The passed view becomes itemView through the superclass, and every lookup below searches
     * only within it. No field is checked here, so a missing view shows up later as null in the
     * binder rather than as an error at construction.
     */
    public HotListHolder(View itemView) {
        super(itemView);
        // The order of the lookups has no effect, since each call only reads the tree.
        coverIconsView = itemView.findViewById(R.id.coverIconsView);


        coverRL = itemView.findViewById(R.id.coverRL);
        iv_cover = itemView.findViewById(R.id.iv_cover);
        statusView = itemView.findViewById(R.id.statusView);
        avatarView = itemView.findViewById(R.id.avatarView);
        levelView = itemView.findViewById(R.id.levelView);
        levelViewAnchor = itemView.findViewById(R.id.levelViewAnchor);
        biaoqianView = itemView.findViewById(R.id.biaoqianView);
        voiceTypeView = itemView.findViewById(R.id.voiceTypeView);
        tv_name = itemView.findViewById(R.id.tv_name);
        tv_location = itemView.findViewById(R.id.tv_location);
        iv_gender = itemView.findViewById(R.id.iv_gender);
        numLL = itemView.findViewById(R.id.numLL);
        tv_num = itemView.findViewById(R.id.tv_num);
        userRL = itemView.findViewById(R.id.userRL);
        livetitleView = itemView.findViewById(R.id.livetitleView);
        tv_gameshow_title = itemView.findViewById(R.id.tv_gameshow_title);
        gameshowHeadLL = itemView.findViewById(R.id.gameshowHeadLL);
        tv_usernumber = itemView.findViewById(R.id.tv_usernumber);
        tv_haomapre = itemView.findViewById(R.id.tv_haomapre);
        tv_oto_status = itemView.findViewById(R.id.tv_oto_status);
        tv_sumary = itemView.findViewById(R.id.tv_sumary);
        tv_price = itemView.findViewById(R.id.tv_price);
        tv_fannum = itemView.findViewById(R.id.tv_fannum);
        genderAgeView = itemView.findViewById(R.id.genderAgeView);
        tv_distance = itemView.findViewById(R.id.tv_distance);
        tv_viewnum = itemView.findViewById(R.id.tv_viewnum);
        tv_likenum = itemView.findViewById(R.id.tv_likenum);
        tv_commentnum = itemView.findViewById(R.id.tv_commentnum);
        iv_like = itemView.findViewById(R.id.iv_like);
        iv_likestatus = itemView.findViewById(R.id.iv_likestatus);
        tv_content = itemView.findViewById(R.id.tv_content);
        tv_time = itemView.findViewById(R.id.tv_time);
        tv_report = itemView.findViewById(R.id.tv_report);
        tv_delete = itemView.findViewById(R.id.tv_delete);
        ninepicView = itemView.findViewById(R.id.ninepicView);

        attrCL = itemView.findViewById(R.id.attrCL);

        v_bottom_space = itemView.findViewById(R.id.v_bottom_space);
        v_right_space = itemView.findViewById(R.id.v_right_space);
        v_left_space = itemView.findViewById(R.id.v_left_space);
        v_top_space = itemView.findViewById(R.id.v_top_space);
        vBg = itemView.findViewById(R.id.vBg);
        // These two field names differ from their ids: mStatusView2 comes from statusView2 and
        // mTvPoint from tv_live_point, so search by the id when tracing them to the layout.
        mStatusView2 = itemView.findViewById(R.id.statusView2);
        mTvPoint = itemView.findViewById(R.id.tv_live_point);
    }

}
