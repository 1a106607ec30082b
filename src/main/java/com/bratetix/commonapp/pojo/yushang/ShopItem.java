/*
 * Shop entry with userid, upload_cover and mall_name strings.
 */
package com.bratetix.commonapp.pojo.yushang;

import java.io.Serializable;

public class ShopItem implements Serializable {
    public String userid;
    public String upload_cover;
    public String mall_name;
}
