/*
 * Response model extending ResponseResult with a conversation list, a total unread count and an
 * int hashCode.
 */
package com.bratetix.commonapp.module.message.bean;

import com.bratetix.commonapp.pojo.ResponseResult;

import java.util.ArrayList;

public class IMConversationsResponse extends ResponseResult {
    public ArrayList<IMConversationData> data;
    public int total_unread; //总未读数
    public int hashCode;

}
