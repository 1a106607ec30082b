/*
 * Linked external account entry with type, external_name and force strings.
 */
package com.bratetix.commonapp.pojo.user;

import java.io.Serializable;

public class Oauths implements Serializable {
    public String type;
    public String external_name;
    public String force;
}
