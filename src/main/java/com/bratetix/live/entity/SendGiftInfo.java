package com.bratetix.live.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class SendGiftInfo implements Serializable {
    /** A gift to send on the room socket; position is the receiver's seat in audio rooms, or null. */
    public String giftId;
    public int count;
    public int attach;
    public String toId;
    public String toName;
    public String fromId;
    public String fromname;
    public String giftWord;
    public String showid;
    public String roomnumber;
    public ArrayList<ArrayList<Float>> roadpath;
    public String position;
}
