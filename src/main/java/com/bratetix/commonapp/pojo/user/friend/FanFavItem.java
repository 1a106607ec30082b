/*
 * Entry with id and source strings around one User.
 */
package com.bratetix.commonapp.pojo.user.friend;

import com.bratetix.commonapp.pojo.user.User;
import java.io.Serializable;

public class FanFavItem implements Serializable {
    public String id;
    public String source;
    public User user;

    /**
     * Plain getter that returns the field as is, null included.
     */
    public User getUser() {
        return user;
    }
}
