/*
 * Entry wrapping one User in its target field.
 */
package com.bratetix.commonapp.pojo.user.black;

import com.bratetix.commonapp.pojo.user.User;
import java.io.Serializable;

public class BlackListItem implements Serializable {
    public User target;
}
