/*
 * Extends ResponseResult with a nested Data holding status; getRpbStatusCode reads it without
 * failing when data is absent.
 */
package com.bratetix.commonapp.pojo.rpbauth;

import com.bratetix.commonapp.pojo.ResponseResult;
import java.io.Serializable;

public class RpbResultResponse extends ResponseResult {
    public Data data;

    /**
     * Returns null when data is null, else data.status, which may itself be null.
     */
    public String getRpbStatusCode() {
        return data == null ? null : data.status;
    }

    public static class Data implements Serializable {
        public String status;
    }
}
