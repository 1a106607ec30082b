package com.bratetix.commonapp.module.dynamic.activity.publish;

import java.util.ArrayList;

public class UpLoadVideoApiData {
    /** The server's names for a single upload and for a multi-file upload. */
    public String tempname;
    public ArrayList<String> tempnames;
    public String http_address;

    /**
     * The upload asks the server for a cover (action upload_cover); it lies beside the video with
     * a .jpg extension. Null when there is no video address.
     */
    public String getCoverHttpAddress() {
        if (http_address == null) {
            return null;
        }
        int dot = http_address.lastIndexOf('.');
        int slash = http_address.lastIndexOf('/');
        return (dot > slash ? http_address.substring(0, dot) : http_address) + ".jpg";
    }
}
