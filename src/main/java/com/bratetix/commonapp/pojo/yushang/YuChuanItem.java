/*
 * Entry with image, name, no, sku and id, all strings.
 */
package com.bratetix.commonapp.pojo.yushang;

import java.io.Serializable;

public class YuChuanItem implements Serializable {
    public String image;
    public String name;
    public String no;
    public String sku;
    public String id;
}
