/*
 * Row of table_city_all; an id of 0 makes insert assign a new autoincrement id, and the class is
 * Serializable for Java serialization.
 */
package com.bratetix.commonapp.module.city.db.table;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "table_city_all")
public class CityAllTable implements Serializable {

    @PrimaryKey(autoGenerate = true)
    public long id;
    public String name;
    public String code;
    public String pinyin;
    public String cityid;

}
