/*
 * Caches the views of a chat message row, looked up once by id when the holder is created. One
 * holder class serves several row layouts. findViewById returns null for any id a layout lacks, so
 * binding code must check these fields for null before using them.
 */
package com.bratetix.commonapp.module.message.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;

public class Holder extends RecyclerView.ViewHolder {
    public ImageView iv_avatar;
    public TextView tv_time;
    public View v_resend;
    public TextView tv_text;
    public ImageView iv_pic;
    public TextView tv_interval;
    public ImageView iv_voice;
    public ImageView iv_anim;
    public View bubbleLL;
    public TextView tv_intro;
    public ImageView iv_video;
    public ProgressBar pb_progress;
    public TextView tv_status;
    public TextView tv_into;
    public ImageView ivPlay;
    public TextView tvName;
    public TextView tv_btn;

    public ImageView ivCheck; // 全局多选
    public TextView tvTitle;// 全局转发标题


    // 自定义消息
    public TextView tv_extra_name;
    public TextView tv_validtime;
    public TextView tv_price;

    /**
     * The lookups run once per holder rather than once per bind, and RecyclerView then reuses the
     * holder with the views already in its fields.
     */
    public Holder(View v) {
        super(v);
        iv_avatar = v.findViewById(R.id.iv_avatar);
        tv_time = v.findViewById(R.id.tv_time);
        v_resend = v.findViewById(R.id.v_resend);
        tv_text = v.findViewById(R.id.tv_text);
        iv_pic = v.findViewById(R.id.iv_pic);
        tv_interval = v.findViewById(R.id.tv_interval);
        iv_voice = v.findViewById(R.id.iv_voice);
        iv_anim = v.findViewById(R.id.iv_anim);
        bubbleLL = v.findViewById(R.id.bubbleLL);
        tv_intro = v.findViewById(R.id.tv_intro);
        iv_video = v.findViewById(R.id.iv_video);
        pb_progress = v.findViewById(R.id.pb_progress);
        tv_status = v.findViewById(R.id.tv_status);
        tv_into = v.findViewById(R.id.tv_into);
        ivPlay = v.findViewById(R.id.ivPlay);
        tvName = v.findViewById(R.id.tvName);
        ivCheck = v.findViewById(R.id.ivCheck);
        tvTitle = v.findViewById(R.id.tvTitle);
    }
}
