/*
 * Holds a single amount, kept as a string rather than a number.
 */
package com.bratetix.commonapp.widget.view.roomgift;

public class WanNengHuiPointData {
    public String amount;
}
