/*
 * Room entity for table_province; with autoGenerate, an id of 0 gets a new SQLite row id on
 * insert.
 */
package com.bratetix.commonapp.module.city.db.table;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "table_province")
public class ProvinceTable implements Serializable {

    @PrimaryKey(autoGenerate = true)
    public long id;
    public String name;
    public String code;
    public String pinyin;
    public String provinceid;

}
