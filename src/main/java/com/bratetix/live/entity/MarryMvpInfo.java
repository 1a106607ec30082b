/*
 * Serializable holder of a list of strings in mvps, which is null until assigned.
 */
package com.bratetix.live.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class MarryMvpInfo implements Serializable {
    public ArrayList<String> mvps;
}
