/*
 * Serializable holder of a type string and a list of auth strings.
 */
package com.bratetix.live.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class VoiceTypeInfo implements Serializable {
    public String type;
    public ArrayList<String> auths;
}
