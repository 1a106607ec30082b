package com.bratetix.commonapp.pojo.file;

import com.bratetix.commonapp.pojo.ResponseResult;

public class UpLoadMultiResponse extends ResponseResult {
    public String file;
}
