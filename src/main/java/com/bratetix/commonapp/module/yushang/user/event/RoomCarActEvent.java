package com.bratetix.commonapp.module.yushang.user.event;

/**
 * Posted after the room cart was changed.
 */
public class RoomCarActEvent {
}
