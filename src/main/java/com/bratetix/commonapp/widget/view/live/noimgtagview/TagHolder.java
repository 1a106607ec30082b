/*
 * Holds the image, name and underline views, looked up once per inflated item layout; a view
 * missing from the layout stays null, and the adapters check for that.
 */
package com.bratetix.commonapp.widget.view.live.noimgtagview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;

public class TagHolder extends RecyclerView.ViewHolder {
    public ImageView iv_hot_tag;
    public TextView tv_name;
    public View underline;

    public TagHolder(View itemView) {
        super(itemView);
        iv_hot_tag = (ImageView) itemView.findViewById(R.id.iv_hot_tag);
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        underline = itemView.findViewById(R.id.underline);
    }


}
