package com.bratetix.commonapp.widget.view.live.tagview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;

/**
 * The tag item layouts differ by layoutUI, so iv_icon, underline and v_space may be null.
 */
public class TagHolder extends RecyclerView.ViewHolder {
    public ImageView iv_icon;
    public TextView tv_name;
    public View underline;
    public View v_space;

    public TagHolder(View itemView) {
        super(itemView);
        iv_icon = itemView.findViewById(R.id.iv_icon);
        tv_name = itemView.findViewById(R.id.tv_name);
        underline = itemView.findViewById(R.id.underline);
        v_space = itemView.findViewById(R.id.v_space);
    }
}
