/*
 * Binds a list of Integer values to rows, writing each value as decimal text into tvText; a null
 * entry shows as the text null.
 */
package com.bratetix.commonapp.widget.view.roomgift;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bratetix.commonapp.R;

public class QnRoomGiftNumAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public QnRoomGiftNumAdapter() {
        super(R.layout.qn_item_room_gift_num);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setText(R.id.tvText, String.valueOf(item));
    }

}
