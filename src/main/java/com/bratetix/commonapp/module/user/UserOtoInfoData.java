/*
 * Pairs an info response with its userid and a hashCode tag; userid starts as an empty string.
 */
package com.bratetix.commonapp.module.user;

import com.bratetix.commonapp.pojo.user.OtoInfoResponse;

public class UserOtoInfoData {
    public int hashCode;
    public String userid = "";
    public OtoInfoResponse info;
}
