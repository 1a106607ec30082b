package com.bratetix.commonapp.module.personalfunc.mydaoju.chengwei;

/**
 * Posted after the prop zuojiaid was put on (isCancel false) or taken off (isCancel true).
 */
public class ActiveChengWeiData {
    public String zuojiaid;
    public boolean isCancel;
}
