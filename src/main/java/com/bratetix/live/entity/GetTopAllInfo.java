/*
 * Serializable wrapper around one raw JSON string, left unparsed for the caller to read.
 */
package com.bratetix.live.entity;

import java.io.Serializable;

public class GetTopAllInfo implements Serializable {
    private String json;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
