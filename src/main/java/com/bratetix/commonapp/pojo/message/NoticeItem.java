/*
 * Holds a comment_content string, a DynamicItem post and a User; isFollow guards the user lookup
 * against a null user.
 */
package com.bratetix.commonapp.pojo.message;

import com.bratetix.commonapp.pojo.dynamic.DynamicItem;
import com.bratetix.commonapp.pojo.user.User;
import java.io.Serializable;

public class NoticeItem implements Serializable {
    public String comment_content;
    public DynamicItem post;
    public User user;

    public User getUser() {
        return user;
    }

    /**
     * Returns false when user is null; otherwise returns whatever user.isFollow reports.
     */
    public boolean isFollow() {
        return user != null && user.isFollow();
    }
}
