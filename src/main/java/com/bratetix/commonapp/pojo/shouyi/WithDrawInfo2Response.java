/*
 * Extends ResponseResult with three float fields, JF_TIXIAN, XNB_TI_MAX and XNB_TI_MIN, while
 * can_draw, can_not_draw, tax_rate, count and remain stay strings.
 */
package com.bratetix.commonapp.pojo.shouyi;

import com.bratetix.commonapp.pojo.ResponseResult;

public class WithDrawInfo2Response extends ResponseResult {
    public String can_draw;
    public String can_not_draw;
    public float JF_TIXIAN;
    public String tax_rate;
    public float XNB_TI_MAX;
    public float XNB_TI_MIN;
    public String count;
    public String remain;
}
