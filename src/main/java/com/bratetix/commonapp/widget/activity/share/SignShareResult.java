package com.bratetix.commonapp.widget.activity.share;

public class SignShareResult {
    /** Posted only after a successful share. */
    public boolean result = true;
}
