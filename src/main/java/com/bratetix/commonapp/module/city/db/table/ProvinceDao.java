/*
 * Room DAO for table_province: insert replaces any row with the same id and returns its row id,
 * and findAllProvince lists all rows.
 */
package com.bratetix.commonapp.module.city.db.table;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ProvinceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(ProvinceTable province);

    @Query("SELECT * FROM table_province")
    List<ProvinceTable> findAllProvince();

}
