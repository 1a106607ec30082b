/*
 * Plain Serializable area record tied to a city by city_id; it is not listed among CityDataBase's
 * entities.
 */
package com.bratetix.commonapp.module.city.db.table;

import java.io.Serializable;

public class AreaTable implements Serializable {

    public long id;
    public String name;
    public String code;
    public String areaid;
    public long city_id;
    public String city_name;
}
