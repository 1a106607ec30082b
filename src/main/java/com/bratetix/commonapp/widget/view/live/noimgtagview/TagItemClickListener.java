/*
 * Click callback with an empty default, so callers override only onClickItem.
 */
package com.bratetix.commonapp.widget.view.live.noimgtagview;

import com.bratetix.commonapp.pojo.tag.TagItem;

public class TagItemClickListener {
    public void onClickItem(TagItem item) {
    }
}
