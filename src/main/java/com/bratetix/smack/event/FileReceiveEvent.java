/*
 * Carries a received file's remote id, local file path and URL as one serializable event.
 */
package com.bratetix.smack.event;

import java.io.Serializable;

public class FileReceiveEvent implements Serializable{
    public String remoteId;
    public String filepath;
    public String url;
}
