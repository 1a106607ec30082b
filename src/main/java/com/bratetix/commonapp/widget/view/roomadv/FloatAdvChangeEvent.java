/*
 * Wraps a list of RoomAdv items in a serializable event object, keeping the caller's list by
 * reference.
 */
package com.bratetix.commonapp.widget.view.roomadv;

import com.bratetix.commonapp.pojo.room.RoomAdv;

import java.io.Serializable;
import java.util.ArrayList;

public class FloatAdvChangeEvent implements Serializable {

    /**
     * Public and reassignable; may be null if the constructor received null.
     */
    public ArrayList<RoomAdv> advs;

    public FloatAdvChangeEvent(ArrayList<RoomAdv> advs) {
        this.advs = advs;
    }
}
