/*
 * Holds the forwarded entries. toString renders them as JSON under the key arr, or as {} when arr
 * is null.
 */
package com.bratetix.smack.socket;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

public class MultiForwardTxt implements Serializable {
    public ArrayList<MultiForwardItem> arr;

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
