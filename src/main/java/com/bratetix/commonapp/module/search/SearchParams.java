package com.bratetix.commonapp.module.search;

import java.io.Serializable;

/**
 * Filters of the people search, kept by SearchParamCache and passed in intents. Empty strings
 * mean "any"; gender "-1" means all.
 */
public class SearchParams implements Serializable {
    public int search_mode;
    public boolean isFilterOn;
    public String gender = "-1";
    public String age;
    public String age_min;
    public String age_max;
    public String shengao_min;
    public String shengao_max;
    public String tizhong_min;
    public String tizhong_max;
    public String city;
    public String star;
    public String time;
    public String role;
    public String heis;
    public String helook;
    public String emotion;
    public boolean hasavatar;
    public boolean isonline;
}
