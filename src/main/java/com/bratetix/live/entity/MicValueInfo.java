/*
 * Non-serializable holder for a list of value strings, null until assigned.
 */
package com.bratetix.live.entity;

import java.util.ArrayList;

public class MicValueInfo {
    public ArrayList<String> values;
}
