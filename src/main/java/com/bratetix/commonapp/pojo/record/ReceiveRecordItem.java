/*
 * Links a consumer User and a ReceiveDetail item with a created_at string.
 */
package com.bratetix.commonapp.pojo.record;

import com.bratetix.commonapp.pojo.user.User;
import java.io.Serializable;

public class ReceiveRecordItem implements Serializable {
    public User consumer;
    public String created_at;
    public ReceiveDetail item;
}
