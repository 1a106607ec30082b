/*
 * Serializable row for table_friend: a long id and three strings.
 */
package com.bratetix.smack.db.table;

import java.io.Serializable;

public class FriendTable implements Serializable {

    public long id;
    public String userid;
    public String usernumber;
    public String nickname;
}
