package com.bratetix.smack.db.table;

/**
 * findRecord_LastMsg_Time reads the first row with type 0.
 */
public class ChatRecord {

    public long id;

    public long lastmsg_time;//最后聊天时间
    public int type;//标记位  0：最后聊天时间


}
