/*
 * Pairs video and voice data with the userid it belongs to; userid starts as an empty string.
 */
package com.bratetix.commonapp.module.user;

import com.bratetix.commonapp.pojo.user.videovoice.VideoVoiceData;

public class UserVideoVoiceData {
    public String userid = "";
    public VideoVoiceData data;
}
