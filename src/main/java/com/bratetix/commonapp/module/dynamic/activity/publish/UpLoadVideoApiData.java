package com.bratetix.commonapp.module.dynamic.activity.publish;

public class UpLoadVideoApiData {
    public String tempname;
    public String tempnames;
    public String http_address;
}
