/*
 * One advert entry, with every field, rank included, kept as a string.
 */
package com.bratetix.commonapp.pojo.adv;

import java.io.Serializable;

public class AdvItem implements Serializable {
    public String rank;
    public String app_open;
    public String url;
    public String title;
    public String banner;
}
