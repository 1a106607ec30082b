/*
 * Response model extending ResponseResult with a list of IMChatData records and an int hashCode.
 */
package com.bratetix.commonapp.module.message.bean;

import com.bratetix.commonapp.pojo.ResponseResult;

import java.util.ArrayList;

public class IMChatHistoryResponse extends ResponseResult {
    public ArrayList<IMChatData> data;
    public int hashCode;

}
