package com.bratetix.smack.event;

import java.io.Serializable;

/**
 * 退出登录: disconnect from the chat server. Carries no data.
 */
public class SocketDisConnectData implements Serializable {
}
