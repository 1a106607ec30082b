/*
 * Declares storage operations for Conversation rows. insert returns a long, delete an int and
 * update nothing, while each finder returns either one Conversation or a List.
 */
package com.bratetix.smack.db.table;

import java.util.List;

public interface ConversationDao {
    long insert(Conversation conversation);

    void update(Conversation conversation);

    int delete(Conversation conversation);

    List<Conversation> findAll();

    Conversation findConversation(String address);

    Conversation findConversationWithGroupid(String groupid);

    List<Conversation> findAllGroup();

    List<Conversation> findAllWithOutPaiDan();

    List<Conversation> findFriendAll();

    List<Conversation> findNoFriendAll();


    Conversation findPaiDan();

    Conversation findLastReceiveGroup();
}
