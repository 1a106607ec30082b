/*
 * Carries an item position and a flag marking a visitor message.
 */
package com.bratetix.commonapp.module.message.chat;

import java.io.Serializable;

public class ScreenShotRegistEvent implements Serializable {

    public int itemPosition;
    public boolean isVisitorMsg;
}
