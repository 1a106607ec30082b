package com.bratetix.commonapp.module.dynamic;

import com.bratetix.commonapp.pojo.dynamic.DynamicItem;

public class DynamicDetailData {
    public String dynamicid = "";
    /** Null when the detail query failed. */
    public DynamicItem dynamic;
}
