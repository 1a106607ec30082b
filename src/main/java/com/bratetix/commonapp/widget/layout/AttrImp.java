/*
 * Gives callers the attribute values a layout read at construction.
 */
package com.bratetix.commonapp.widget.layout;

public interface AttrImp {

    AttrHelper getAttrs();
}
