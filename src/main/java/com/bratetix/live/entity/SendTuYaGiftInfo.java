/*
 * Holds the data for sending a drawn gift: room and show ids, sender and receiver, a text note, a
 * position string and a DrawData list.
 */
package com.bratetix.live.entity;

import com.bratetix.commonapp.pojo.room.DrawData;

import java.io.Serializable;
import java.util.List;

public class SendTuYaGiftInfo implements Serializable {
    public String roomnumber;
    public String showid;
    public String fromname;//发送人昵称
    public String fromId;//发送人id

    public String toName;//接收人昵称
    public String toId;//接收人id
    public String giftWord;//文字赠言
    public String position;
    public List<DrawData> drawData;
}
