/*
 * Declares insert, delete, update, clear-all and read-all for FollowTable rows.
 */
package com.bratetix.smack.db.table;

import java.util.List;

public interface FollowDao {
    long insert(FollowTable follow);

    int delete(FollowTable follow);

    void update(FollowTable follow);

    int clear();

    List<FollowTable> findAll();
}
