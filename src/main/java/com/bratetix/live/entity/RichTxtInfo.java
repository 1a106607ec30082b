/*
 * Serializable holder of one list of CostumFlyMsgExtra.Content items, null until assigned.
 */
package com.bratetix.live.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class RichTxtInfo implements Serializable {
    public ArrayList<CostumFlyMsgExtra.Content> content;
}
