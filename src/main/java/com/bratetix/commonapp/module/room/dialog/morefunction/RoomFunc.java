/*
 * Lists three room function kinds: game, room settings and emoji.
 */
package com.bratetix.commonapp.module.room.dialog.morefunction;

public class RoomFunc {
    public enum Func {
        GAME, ROOM_SET,EMOJI
    }
}
