/*
 * Builds status events and posts them on the default EventBus, so subscribers for this type learn
 * about start commands and destruction. Each post sends a new instance carrying a status code and
 * the caller's int.
 */
package com.bratetix.commonapp.module.room.controller;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

public class RoomServiceStatus implements Serializable {
    public static final int STATUS_START_COMMAND = 0;
    public static final int STATUS_START_DESTORY = 2;
    public int status;
    /**
     * Caller-supplied int that is copied unchanged into each event so subscribers can tell senders
     * apart.
     */
    public int hashCode;
    public boolean resumed;

    public static void postStartCommand(boolean resume, int hashcode) {
        RoomServiceStatus status = new RoomServiceStatus();
        status.resumed = resume;
        status.status = STATUS_START_COMMAND;
        status.hashCode = hashcode;
        EventBus.getDefault().post(status);
    }

    /**
     * Leaves resumed at its default false; only the status code and hashcode are set.
     */
    public static void postDestory(int hashcode) {
        RoomServiceStatus status = new RoomServiceStatus();
        status.status = STATUS_START_DESTORY;
        status.hashCode = hashcode;
        EventBus.getDefault().post(status);
    }

}
