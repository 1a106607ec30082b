package com.bratetix.oss;

/**
 * Names of an upload to OSS: tempname is the object name under the upload dir, tempnamecover the
 * cover's (tempname plus ".jpg") when a cover was uploaded with it.
 */
public class UpLoadVideoOssData_lib {
    public String tempname;
    public String tempnamecover;
}
