package com.bratetix.commonapp.module.message.activity;

import java.io.Serializable;

/**
 * 请求清空会话; posting it is the whole request.
 */
public class ClearConversationReq implements Serializable {
}
