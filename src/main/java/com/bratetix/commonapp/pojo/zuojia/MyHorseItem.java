/*
 * Owned HorseItem with an expiration string, an id and an int active value.
 */
package com.bratetix.commonapp.pojo.zuojia;

import java.io.Serializable;

public class MyHorseItem implements Serializable {
    public HorseItem horse;
    public String expiration;
    public String id;
    public int active;
}
