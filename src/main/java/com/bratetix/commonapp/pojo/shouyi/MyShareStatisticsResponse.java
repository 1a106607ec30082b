/*
 * Extends ResponseResult with num, sum_money and money_name, all kept as strings.
 */
package com.bratetix.commonapp.pojo.shouyi;

import com.bratetix.commonapp.pojo.ResponseResult;

public class MyShareStatisticsResponse extends ResponseResult {
    public String num;
    public String sum_money;
    public String money_name;
}
