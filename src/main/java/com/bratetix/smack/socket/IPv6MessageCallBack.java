/*
 * Holds an action string and the ChatReceiveJson payload that comes with it.
 */
package com.bratetix.smack.socket;

import java.io.Serializable;

public class IPv6MessageCallBack implements Serializable {
    public String action;

    public ChatReceiveJson data;

}
