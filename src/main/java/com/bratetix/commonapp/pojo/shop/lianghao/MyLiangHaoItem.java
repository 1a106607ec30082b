/*
 * Holds an id, a nested LianghaoItem, an expiration string, an int active and a haoma string.
 */
package com.bratetix.commonapp.pojo.shop.lianghao;

import java.io.Serializable;

public class MyLiangHaoItem implements Serializable {
    public String id;
    public LianghaoItem haoma_info;
    public String expiration;
    public int active;
    public String haoma;
}
