/*
 * Declares insert, update and a single type-0 lookup for ChatRecord.
 */
package com.bratetix.smack.db.table;

public interface ChatRecordDao {

    long insert(ChatRecord chatRecord);

    void update(ChatRecord chatRecord);


    ChatRecord findRecord_LastMsg_Time();
}
