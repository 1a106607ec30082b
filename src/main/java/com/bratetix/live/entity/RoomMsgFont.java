/*
 * Text styling fields for a room message. getColor prefixes "#" when the colour has none and
 * stores the result, so "ff0000" becomes "#ff0000".
 */
package com.bratetix.live.entity;

import java.io.Serializable;

import lib.util.StringUtil;

public class RoomMsgFont implements Serializable {
    public String size;
    public String family;
    public String style;
    public String color;
    public String weight;

    public String getColor() {
        if (!StringUtil.isEmptyOrNull(color)) {
            if (!color.contains("#")) {
                color = "#" + color;
            }
        }
        return color;
    }
}
