package com.bratetix.commonapp.widget.view.dynamic.dynamictagview;

import com.bratetix.commonapp.pojo.tag.TagItem;

/**
 * Callback base with empty default bodies, so callers override only what they need.
 */
public class TagItemClickListener {

    public void onClickItem(TagItem item) {

    }
    public void onClickItemPosition(TagItem item,int position) {

    }
}
