package com.bratetix.commonapp.module.message.chat.event;

import java.io.Serializable;

/**
 * 服务端在接受了连接后尝试给客户端发送消息时通知
 */

public class Ipv6ServerConnectedEvent implements Serializable {
}
