package com.bratetix.commonapp.module.sign.newsign;

import com.bratetix.commonapp.pojo.sign.SignResponse;

/**
 * Posted by SignHelper with today's sign-in state and the whole answer.
 */
public class CheckSignData {
    public boolean isSignToday;
    public SignResponse signResponse;
}
