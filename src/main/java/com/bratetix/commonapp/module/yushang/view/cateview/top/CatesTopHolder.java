/*
 * Holds a top category cell and looks up its name TextView once, when the holder is created.
 */
package com.bratetix.commonapp.module.yushang.view.cateview.top;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;

public class CatesTopHolder extends RecyclerView.ViewHolder {

    public TextView tv_name;

    public CatesTopHolder(View itemView) {
        super(itemView);
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
    }
}
