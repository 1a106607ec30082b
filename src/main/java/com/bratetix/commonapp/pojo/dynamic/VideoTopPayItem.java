/*
 * One pay option: gift price, id and name, plus an isSelected flag.
 */
package com.bratetix.commonapp.pojo.dynamic;

import java.io.Serializable;

public class VideoTopPayItem implements Serializable {
    public String giftprice;
    public String id;
    public String giftname;
    public boolean isSelected;
}
