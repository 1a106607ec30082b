/*
 * Serializable row for table_follow: a long id and three strings.
 */
package com.bratetix.smack.db.table;

import java.io.Serializable;

public class FollowTable implements Serializable {

    public long id;

    public String userid;
    public String usernumber;
    public String nickname;
}
