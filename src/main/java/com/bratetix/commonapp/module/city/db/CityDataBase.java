/*
 * Declares the Room database holding the province, city and all-city tables at schema version 1.
 * It exposes one DAO accessor per table, and the concrete subclass supplies their implementations.
 */
package com.bratetix.commonapp.module.city.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.bratetix.commonapp.module.city.db.table.CityAllDao;
import com.bratetix.commonapp.module.city.db.table.CityAllTable;
import com.bratetix.commonapp.module.city.db.table.CityDao;
import com.bratetix.commonapp.module.city.db.table.CityTable;
import com.bratetix.commonapp.module.city.db.table.ProvinceDao;
import com.bratetix.commonapp.module.city.db.table.ProvinceTable;

@Database(entities = {ProvinceTable.class, CityTable.class, CityAllTable.class}, version = 1)
public abstract class CityDataBase extends RoomDatabase {
    public abstract ProvinceDao getProvinceDao();

    public abstract CityDao getCityDao();

    public abstract CityAllDao getCityAllDao();
}
