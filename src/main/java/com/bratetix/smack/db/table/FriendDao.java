/*
 * Declares insert, delete, update, clear-all and read-all for FriendTable rows.
 */
package com.bratetix.smack.db.table;

import java.util.List;

public interface FriendDao {
    long insert(FriendTable friend);

    int delete(FriendTable friend);

    void update(FriendTable friend);

    int clear();

    List<FriendTable> findAll();
}
