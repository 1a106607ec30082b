/*
 * Response listing sign-in times as Long values, plus a message string.
 */
package com.bratetix.commonapp.pojo.sign;

import com.bratetix.commonapp.pojo.ResponseResult;
import java.util.ArrayList;

public class SignInListResponse extends ResponseResult {
    public ArrayList<Long> usersign_time;
    public String message;
}
