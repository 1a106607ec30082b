/*
 * Has no fields or methods, so an instance carries nothing beyond its type.
 */
package com.bratetix.network.event;

public class EventLogout {
}
