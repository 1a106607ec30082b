package com.bratetix.commonapp.module.yushang.view.cateview;

import com.bratetix.commonapp.pojo.yushang.YSCateItem;

/**
 * A cell of ProductCatesView; a null cate is the "more" cell.
 */
public class ProductCateItem {
    public YSCateItem cate;
}
