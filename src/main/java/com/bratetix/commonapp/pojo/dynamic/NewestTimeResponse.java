/*
 * A response whose data holds the two time strings notice_time and guide_time; Data is static, so
 * it is built without an outer instance.
 */
package com.bratetix.commonapp.pojo.dynamic;

import com.bratetix.commonapp.pojo.ResponseResult;
import java.io.Serializable;

public class NewestTimeResponse extends ResponseResult {
    public Data data;

    public static class Data implements Serializable {
        public String notice_time;
        public String guide_time;
    }
}
