/*
 * An empty class with no fields, so an instance carries meaning only through its type.
 */
package com.bratetix.commonapp.module.room.anchor.start;

public class EventToggleCamera {
}
