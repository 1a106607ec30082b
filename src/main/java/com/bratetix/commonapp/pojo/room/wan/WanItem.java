/*
 * Serializable holder of four strings: title, money, introduce and id.
 */
package com.bratetix.commonapp.pojo.room.wan;

import java.io.Serializable;

public class WanItem implements Serializable {
    public String title;
    public String money;
    public String introduce;
    public String id;
}
