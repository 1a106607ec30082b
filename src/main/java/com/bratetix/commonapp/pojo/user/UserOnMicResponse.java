/*
 * Response wrapping a nested Data object that holds one roomnumber string.
 */
package com.bratetix.commonapp.pojo.user;

import com.bratetix.commonapp.pojo.ResponseResult;
import java.io.Serializable;

public class UserOnMicResponse extends ResponseResult {
    public Data data;

    public static class Data implements Serializable {
        public String roomnumber;
    }
}
