package com.bratetix.commonapp.module.yushang.activity.product;

/**
 * Whether publishing the product went through.
 */
public class ProductFBData {
    public boolean success;
}
