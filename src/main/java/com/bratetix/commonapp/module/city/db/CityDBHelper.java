/*
 * Keeps one process-wide helper that opens a Room CityDataBase per user id. It reuses the open
 * instance while the id stays the same, and closes it when another id is requested.
 */
package com.bratetix.commonapp.module.city.db;

import android.app.Application;

import androidx.room.Room;

import com.bratetix.commonbase.config.DIR;

public class CityDBHelper {

    private static CityDBHelper mHelper;
    private static Application mApp;
    private String mUserid;
    private CityDataBase mCityDB;

    public static CityDBHelper getInstance(Application app) {
        if (mHelper == null) {
            mHelper = new CityDBHelper();
        }
        if (mApp == null) {
            mApp = app;
        }
        return mHelper;
    }

    public CityDataBase getDataBase(String userid) {
        // userid must be non-null because equals is called on it. Switching from "a" to "b" closes
        // the "a" database before the "b" one is built.
        if (!userid.equals(mUserid)) {
            if (mCityDB != null) {
                mCityDB.close();
                mCityDB = null;
            }
        }

        if (mCityDB == null) {

            mCityDB = Room.databaseBuilder(mApp, CityDataBase.class, DIR.DB + CityDBConstant.DBNAME + userid).build();
        }
        mUserid = userid;
        return mCityDB;
    }
    public CityDataBase getDataBase() {
        // Uses an empty id, so the file name is DIR.DB plus "citydb" with no suffix.
        return getDataBase("");
    }

}
