package com.bratetix.commonapp.module.sign.newsign;

/**
 * Posted by SignHelper after signing in for the day.
 */
public class SignData {
    public boolean isSignToday;
}
