package com.bratetix.commonapp.net;

/**
 * app 网络请求UserDispImp的基类
 */
public abstract  class UserDispImp {

    /**
     * Every subclass here returns the nickname from getDisplayName and the haoma or room number from
     * getDisplayNumber.
     */
    public abstract String getDisplayName();

    public abstract String getDisplayNumber();

    public abstract String getAvatar();

    public abstract String getUserId();

    public abstract String getHaoma();

    public abstract boolean isFollow();

    public abstract void toFollow(boolean follow);
}
