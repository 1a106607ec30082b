package com.bratetix.smack.event;

import java.io.Serializable;

/**
 * 登录聊天服务器所需的数据, posted after login and kept in SaveCache.
 */
public class SocketConnectData implements Serializable {
    public String userid;
    public String token;
    public String nickname;
    public String chat_host;
    public String resource;
    public int port;
    public boolean isPushOn;
    public int smallicon;//通知小图标
    public int largeicon;//通知大图标
}
