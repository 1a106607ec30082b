/*
 * Pairs a group id with a nickname; the constructor's first argument is stored in groupId.
 */
package com.bratetix.commonapp.module.message.chat.event;

import java.io.Serializable;

public class ChangeNickInGroupEvent implements Serializable {

    public String groupId;
    public String nickname;

    public ChangeNickInGroupEvent(String id, String nickname) {
        groupId = id;
        this.nickname = nickname;
    }
}
