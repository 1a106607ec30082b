/*
 * Wraps a ChatMessage under data together with an action and serializes the pair to JSON.
 */
package com.bratetix.smack.socket;

import com.google.gson.Gson;

import java.io.Serializable;

public class IPv6Message implements Serializable {
    public String action;

    public ChatMessage data;

    public IPv6Message() {

    }

    public void setActionSend() {
        action = "sendIPv6Message";
    }

    @Override
    public String toString() {
        // Gson serializes data by reflection, so ChatMessage.toString, which fills in an empty
        // sender, is not called here.
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
