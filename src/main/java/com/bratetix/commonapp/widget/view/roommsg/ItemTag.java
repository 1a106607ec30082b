/*
 * Describes one tag in a room message row: type selects the layout and binding, and data holds an
 * image URL or level while content holds text.
 */
package com.bratetix.commonapp.widget.view.roommsg;

import java.io.Serializable;

public class ItemTag implements Serializable {

    public enum Type {
        GUIZU, LEVEL, LANCHOR_LEVEL, UIMG, TIETIAO, TEXT
    }

    public Type type;
    public CharSequence content;
    public String data;
    public float height = 0;

    public ItemTag(Type type, String data) {
        this.type = type;
        this.data = data;
    }

    public ItemTag(Type type, CharSequence content) {
        this.type = type;
        this.content = content;
    }
}
