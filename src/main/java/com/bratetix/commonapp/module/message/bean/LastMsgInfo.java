/*
 * Serializable wrapper around an inner Body object that holds one content string.
 */
package com.bratetix.commonapp.module.message.bean;

import java.io.Serializable;

public class LastMsgInfo implements Serializable {

    public class Body implements Serializable {
        public String content;
    }

    public Body body;
}
