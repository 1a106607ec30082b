package com.bratetix.commonapp.module.personalfunc.lanv;

/**
 * A recorded video, posted by RecordVideoActivity: its file path and the hash code of the screen
 * that asked for it.
 */
public class UploadVideoData {
    public String path;
    public String from;
}
