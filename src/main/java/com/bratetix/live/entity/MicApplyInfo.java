/*
 * Serializable holder of a user number, a username and the sending user's id.
 */
package com.bratetix.live.entity;

import java.io.Serializable;

public class MicApplyInfo implements Serializable {
    public String usernumber;
    public String username;
    public String from_userid;
}
