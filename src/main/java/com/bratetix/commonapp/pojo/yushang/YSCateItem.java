/*
 * Category entry with ico_url, catename, id and a selected boolean.
 */
package com.bratetix.commonapp.pojo.yushang;

import java.io.Serializable;

public class YSCateItem implements Serializable {
    public String ico_url;
    public String catename;
    public String id;
    public boolean selected;
}
