/*
 * Serializable event that carries one SGGInfo in its public giftinfo field.
 */
package com.bratetix.commonapp.module.room.event;

import com.bratetix.live.entity.SGGInfo;

import java.io.Serializable;

public class OnGetGiftEvent implements Serializable {

    public SGGInfo giftinfo;
}
