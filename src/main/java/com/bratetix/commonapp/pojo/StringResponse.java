/*
 * A response result whose data payload is a single string.
 */
package com.bratetix.commonapp.pojo;

import com.bratetix.commonapp.pojo.ResponseResult;

public class StringResponse extends ResponseResult {
    public String data;
}
