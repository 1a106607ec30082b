package com.bratetix.commonapp.module.message.chat.event;

import java.io.Serializable;

/**
 * 刷新消息读取状态 和 聊天窗消息 查看状态
 */
public class RefreshMsgReadEvent implements Serializable {
}
