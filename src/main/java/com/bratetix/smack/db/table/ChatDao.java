/*
 * Declares the storage operations for ChatTable message rows. insert returns a long key, and
 * update and several delete operations change rows. The remaining methods look rows up by address,
 * group id, message id, picture id, hongbaoId, ticket id, row id or time. Some finders return one
 * ChatTable and others a List, so a caller chooses one row or many by picking the signature.
 */
package com.bratetix.smack.db.table;

import java.util.List;

public interface ChatDao {

    long insert(ChatTable chatTable);

    void update(ChatTable chatTable);

    List<ChatTable> findAll();

    /**
     * This overload returns a list and takes an id and a limit besides the address, while the
     * one-argument findChat below returns a single ChatTable.
     */
    List<ChatTable> findChat(String address, long id, int limit);

    ChatTable findChat(String address);

    List<ChatTable> findChatPic(String address);

    List<ChatTable> findNewGroupChat(String groupid, long currentTime);

    List<ChatTable> findNewGroupChatIPv6(String groupid, long currentTime);

    ChatTable findChatById(long id);

    List<ChatTable> findNewChat(String address, long currentTime);

    List<ChatTable> findNewChatSend(String address, long currentTime);


    /**
     * Unlike findNewChat and findNewChatSend, these group variants take currentTime as a String
     * rather than a long.
     */
    List<ChatTable> findNewChatWithGroupId(String groupid, String currentTime);

    List<ChatTable> findNewChatSendWithGroupId(String groupid, String currentTime);


    List<ChatTable> findChatWithGroupId(String groupid, long id, int size);


    ChatTable findGroupChatByMsgId(String groupid, String msgId);

    ChatTable findGroupLastChat(String groupid, long time);

    ChatTable findGroupSelfNewChat(String groupid, long time);

    ChatTable findLastChat(String address, long time);

    List<ChatTable> findNewIPv6Chat(String address, long currentTime);

    ChatTable findHBById(String hongbaoId);

    ChatTable findWatingHB(String hongbaoId);

    void deleteAllIPv6Msg();

    void deleteGroupAllMsg(String groupId);

    void deleteGroupHistoryMsg(String groupId, String msg_ids);

    void deleteGroupRecentMsg(String groupId, long skip, int limit);

    int clearUserChatByConversation(long id);

    ChatTable findChatByTicketId(String ticketId);

    String findLargestMsgIdByGroupId(String groupId);

    List<ChatTable> findChatPicGroup(String groupId);

    ChatTable findChatByPicid(long picId);

    /**
     * Two overloads: this one narrows the message id lookup with an address, and the next one
     * takes the message id alone.
     */
    ChatTable findChatByMsgId(String address,String msgId);

    ChatTable findChatByMsgId(String msgId);

}
