/*
 * Extends ResponseResult with a nested Data holding token; getToken reads it without failing when
 * data is absent.
 */
package com.bratetix.commonapp.pojo.rpbauth;

import com.bratetix.commonapp.pojo.ResponseResult;
import java.io.Serializable;

public class RpbVerifyResponse extends ResponseResult {
    public Data data;

    /**
     * Returns null when data is null, else data.token, which may itself be null.
     */
    public String getToken() {
        return data == null ? null : data.token;
    }

    public static class Data implements Serializable {
        public String token;
    }
}
