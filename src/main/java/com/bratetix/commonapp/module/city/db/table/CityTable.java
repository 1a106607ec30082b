package com.bratetix.commonapp.module.city.db.table;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A city of a province; province_id is the local id of its ProvinceTable row.
 */
@Entity(tableName = "table_city",
        foreignKeys = @ForeignKey(entity = ProvinceTable.class, parentColumns = "id", childColumns = "province_id", onDelete = ForeignKey.CASCADE),
        indices = @Index("province_id"))
public class CityTable implements Serializable {

    @PrimaryKey(autoGenerate = true)
    public long id;
    public long province_id;
    public String province_name;
    public String name;
    public String code;
    public String cityid;

}
