/*
 * One withdrawal record entry with an int status and string time and amount.
 */
package com.bratetix.commonapp.pojo.shouyi;

import java.io.Serializable;

public class WithDrawRecordItem implements Serializable {
    public int status;
    public String created_at;
    public String amount;
}
