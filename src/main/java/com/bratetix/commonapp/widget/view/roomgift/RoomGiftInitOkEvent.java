/*
 * Empty class; an instance carries no data beyond its type.
 */
package com.bratetix.commonapp.widget.view.roomgift;

public class RoomGiftInitOkEvent {
}
