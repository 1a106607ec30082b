/*
 * Holds a paytype with balance and extra strings, plus a selected flag.
 */
package com.bratetix.commonapp.pojo.shop;

import java.io.Serializable;

public class PayChannel implements Serializable {
    public boolean selected;
    public String paytype;
    public String balance;
    public String extra;
}
