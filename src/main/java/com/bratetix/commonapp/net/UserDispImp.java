package com.bratetix.commonapp.net;

/**
 * app 网络请求UserDispImp的基类
 */
public abstract  class UserDispImp {

    /**
     * Every subclass here returns the nickname from getDisplay1 and the haoma or room number from
     * getDisplay2.
     */
    public abstract String getDisplay1();

    public abstract String getDisplay2();

    public abstract String getAvatar();

    public abstract String getUserId();

    public abstract String getHaoma();

    public abstract boolean isFollow();

    public abstract void toFollow(boolean follow);
}
