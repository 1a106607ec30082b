/*
 * Holds the base database name that CityDBHelper combines with a directory and user id.
 */
package com.bratetix.commonapp.module.city.db;

public class CityDBConstant {
    public static final String DBNAME = "citydb";//省份数据库名称
}
