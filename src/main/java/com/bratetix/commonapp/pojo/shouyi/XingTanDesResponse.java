/*
 * Response that adds one text field, info, to ResponseResult.
 */
package com.bratetix.commonapp.pojo.shouyi;

import com.bratetix.commonapp.pojo.ResponseResult;

public class XingTanDesResponse extends ResponseResult {
    public String info;
}
