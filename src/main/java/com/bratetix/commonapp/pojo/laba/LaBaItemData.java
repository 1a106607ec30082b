/*
 * Holds a roomnumber, a User, a content string and a time string, all kept as given.
 */
package com.bratetix.commonapp.pojo.laba;

import com.bratetix.commonapp.pojo.user.User;
import java.io.Serializable;

public class LaBaItemData implements Serializable {
    public String roomnumber;
    public User user;
    public String content;
    public String time;
}
