package com.bratetix.commonapp.module.room.extra.audio.edit;

import java.io.Serializable;

public class RoomTxtEditData implements Serializable {
    /** edit_type: 0 room title, 1 room introduction. */
    public String edit_content;
    public int edit_type;
}
