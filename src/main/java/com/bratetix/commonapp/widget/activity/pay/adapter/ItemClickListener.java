/*
 * Callback that receives a pay item whenever the adapter binds it as selected.
 */
package com.bratetix.commonapp.widget.activity.pay.adapter;

import com.bratetix.commonapp.pojo.dynamic.VideoTopPayItem;

public class ItemClickListener {

    public void onItemSelected(VideoTopPayItem item) {

    }
}
