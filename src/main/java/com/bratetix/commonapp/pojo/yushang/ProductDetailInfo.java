/*
 * Product detail with name, title, sku, category, image and intro fields; prices, product_num and
 * act_endtime are strings too, so numbers need parsing, and intro_images lists extra image values
 * as strings.
 */
package com.bratetix.commonapp.pojo.yushang;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductDetailInfo implements Serializable {
    public String name;
    public String title;
    public String price;
    public String sku;
    public String catename;
    public String product_num;
    public String act_price;
    public String act_endtime;
    public String cateid;
    public String image;
    public String intro;
    public ArrayList<String> intro_images;
}
