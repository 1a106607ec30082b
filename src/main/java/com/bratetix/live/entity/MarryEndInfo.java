/*
 * Serializable pair of users A and B, each with an id and a gender string.
 */
package com.bratetix.live.entity;

import java.io.Serializable;

public class MarryEndInfo implements Serializable {
    public String useridA;
    public String genderA;
    public String useridB;
    public String genderB;
}
