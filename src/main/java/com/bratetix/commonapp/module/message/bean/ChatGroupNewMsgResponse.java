/*
 * Response model that extends ResponseResult with an int hashCode and a data wrapper holding a
 * list of IMChatMsg messages.
 */
package com.bratetix.commonapp.module.message.bean;

import com.bratetix.commonapp.pojo.ResponseResult;

import java.io.Serializable;
import java.util.ArrayList;

public class ChatGroupNewMsgResponse extends ResponseResult {

    public class NewMsgData implements Serializable {
        public ArrayList<IMChatMsg> msgs;


    }

    public int hashCode;
    public NewMsgData data;

}
