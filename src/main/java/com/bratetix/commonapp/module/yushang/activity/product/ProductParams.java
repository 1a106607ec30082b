package com.bratetix.commonapp.module.yushang.activity.product;

import java.util.ArrayList;

/**
 * What the product form sends; cover and imgs are the uploaded file names.
 */
public class ProductParams {
    public String name;
    public String profile;
    public String price;
    public String unit;
    public String cate;
    public String act_price;
    public String act_endtime;
    public String num;
    public String detail;
    public String cover;
    public ArrayList<String> imgs;
}
