/*
 * Serializable holder of a pay mode code and a price, both kept as strings and not parsed.
 */
package com.bratetix.live.entity;

import java.io.Serializable;

public class BeginPayInfo implements Serializable {
    /** "1" pay room, "2" paid show. */
    public String mode;
    private String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
