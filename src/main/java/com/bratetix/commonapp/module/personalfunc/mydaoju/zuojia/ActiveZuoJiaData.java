package com.bratetix.commonapp.module.personalfunc.mydaoju.zuojia;

/**
 * Posted after the prop zuojiaid was put on (isCancel false) or taken off (isCancel true).
 */
public class ActiveZuoJiaData {
    public String zuojiaid;
    public boolean isCancel;
}
