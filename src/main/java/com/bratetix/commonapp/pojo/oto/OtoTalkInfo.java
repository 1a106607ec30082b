/*
 * Extends ResponseResult with total_money and time, both kept as strings.
 */
package com.bratetix.commonapp.pojo.oto;

import com.bratetix.commonapp.pojo.ResponseResult;

public class OtoTalkInfo extends ResponseResult {
    public String total_money;
    public String time;
}
