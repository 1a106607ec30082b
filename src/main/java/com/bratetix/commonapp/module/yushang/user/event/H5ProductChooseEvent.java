package com.bratetix.commonapp.module.yushang.user.event;

/**
 * Products chosen on the web page: their ids and the name shown.
 */
public class H5ProductChooseEvent {
    public String product_ids;
    public String name;
}
