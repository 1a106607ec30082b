/*
 * User entry with an extra date string that may instead carry a price.
 */
package com.bratetix.commonapp.pojo.user;

public class BrowseUser extends User {
    public String date;// 日期格式或者是 价格
}
