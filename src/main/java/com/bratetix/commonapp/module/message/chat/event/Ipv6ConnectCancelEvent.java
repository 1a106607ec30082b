package com.bratetix.commonapp.module.message.chat.event;

import java.io.Serializable;

/**
 * 用户主动取消了ipv6 connect
 */
public class Ipv6ConnectCancelEvent implements Serializable {
}
