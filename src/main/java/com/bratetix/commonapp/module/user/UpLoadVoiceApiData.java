/*
 * Holds the single tempname string used by the voice upload call.
 */
package com.bratetix.commonapp.module.user;

public class UpLoadVoiceApiData {
    public String tempname;
}
