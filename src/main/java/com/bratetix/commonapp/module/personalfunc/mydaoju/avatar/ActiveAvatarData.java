package com.bratetix.commonapp.module.personalfunc.mydaoju.avatar;

/**
 * Posted after the prop zuojiaid was put on (isCancel false) or taken off (isCancel true).
 */
public class ActiveAvatarData {
    public String zuojiaid;
    public boolean isCancel;
}
