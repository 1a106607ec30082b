/*
 * Wraps a single User in the field guard.
 */
package com.bratetix.commonapp.pojo.room;

import com.bratetix.commonapp.pojo.user.User;
import java.io.Serializable;

public class Admin implements Serializable {
    public User guard;
}
