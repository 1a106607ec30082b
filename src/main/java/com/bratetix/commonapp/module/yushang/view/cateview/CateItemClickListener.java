/*
 * Base callback for category taps; onClickItem does nothing unless overridden.
 */
package com.bratetix.commonapp.module.yushang.view.cateview;

import com.bratetix.commonapp.pojo.yushang.YSCateItem;

public class CateItemClickListener {

    public void onClickItem(YSCateItem item) {
    }
}
