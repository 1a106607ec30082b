/*
 * Pairs a member User with an int field named mode.
 */
package com.bratetix.commonapp.pojo.message;

import com.bratetix.commonapp.pojo.user.User;
import java.io.Serializable;

public class GroupMemberItem implements Serializable {
    public User member;
    public int mode;
}
