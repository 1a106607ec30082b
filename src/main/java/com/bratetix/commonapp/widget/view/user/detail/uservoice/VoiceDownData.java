/*
 * Holds one file path string, null until a caller assigns it.
 */
package com.bratetix.commonapp.widget.view.user.detail.uservoice;

public class VoiceDownData {
    public String filepath;
}
