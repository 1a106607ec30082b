/*
 * Declares Room access to table_city: insert-or-replace and update of one row, the cities with a
 * given province_id, and all cities.
 */
package com.bratetix.commonapp.module.city.db.table;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface CityDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(CityTable city);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(CityTable city);

    @Query("SELECT * FROM table_city WHERE province_id = :provinceId")
    List<CityTable> findAllCityByProvince(long provinceId);

    @Query("SELECT * FROM table_city")
    List<CityTable> findAllCity();


    /**
     * Returns the number of rows, with 0 for an empty table, rather than a true or false flag.
     */
    @Query("SELECT count(id) FROM table_city")
    int isExist();

}
