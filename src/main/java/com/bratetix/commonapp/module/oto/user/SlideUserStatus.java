/*
 * Plain holder of an int hashCode, a userid string and one OtoSlideInfo.Data.
 */
package com.bratetix.commonapp.module.oto.user;

import com.bratetix.commonapp.pojo.oto.OtoSlideInfo;

public class SlideUserStatus {
    public int hashCode;
    public String userid;
    public OtoSlideInfo.Data data;
}
