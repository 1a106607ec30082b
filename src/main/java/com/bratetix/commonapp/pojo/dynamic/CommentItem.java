/*
 * One comment, with its user, the referred nickname, content, id and creation time.
 */
package com.bratetix.commonapp.pojo.dynamic;

import com.bratetix.commonapp.pojo.user.User;
import java.io.Serializable;

public class CommentItem implements Serializable {
    public User user;
    public String refer_nickname;
    public String content;
    public String id;
    public String created_at;

    public long getCreateTimeMS() {
        try {
            // Reads created_at as whole seconds, so "12" gives 12000 ms; a null or non-integer
            // value such as "1.5" throws, and the catch returns 0.
            return Long.valueOf(created_at) * 1000;
        } catch (Exception e) {
            return 0;
        }
    }
}
