/*
 * Serializable running values for up to three PK sides: values as strings, top-user lists for each
 * side, and two JSON arrays of top entries.
 */
package com.bratetix.live.entity;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;

public class PKValueInfo implements Serializable {
    public String from;
    public String to;

    public String three;
    public ArrayList<RoomTopUser> usersfrom;
    public ArrayList<RoomTopUser> usersto;

    public ArrayList<RoomTopUser> usersthree;

    public JSONArray top3Left;
    public JSONArray top3Right;
}
