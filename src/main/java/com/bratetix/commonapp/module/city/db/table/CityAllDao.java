/*
 * Declares Room access to table_city_all: insert-or-replace of one row returning its row id,
 * update matched by primary key, and a read of every row.
 */
package com.bratetix.commonapp.module.city.db.table;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface CityAllDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(CityAllTable city);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(CityAllTable city);

    @Query("SELECT * FROM table_city_all")
    List<CityAllTable> findAllCity();
}
