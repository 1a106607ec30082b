/*
 * Event carrying a list of sticker groups together with an integer hashCode field.
 */
package com.bratetix.commonapp.module.message.chat.emoji;

import java.io.Serializable;
import java.util.ArrayList;

public class EmoticonListEvent implements Serializable {
    public ArrayList<EmoticonItem> list;
    public int hashCode;
}
