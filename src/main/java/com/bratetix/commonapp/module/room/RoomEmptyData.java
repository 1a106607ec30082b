/*
 * Plain holder of a roomnumber string, two Intents and an isEmpty flag that defaults to false.
 */
package com.bratetix.commonapp.module.room;

import android.content.Intent;

public class RoomEmptyData {
    public String roomnumber;
    public Intent userintent;
    public Intent roomintent;
    public boolean isEmpty;
}
