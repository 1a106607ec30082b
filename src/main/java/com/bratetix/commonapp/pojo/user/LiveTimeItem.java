/*
 * Entry holding one total_time value as a string.
 */
package com.bratetix.commonapp.pojo.user;

import java.io.Serializable;

public class LiveTimeItem implements Serializable {
    public String total_time;
}
