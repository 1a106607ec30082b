/*
 * Serializable holder of a path given as a list of points, each point a list of Float values.
 */
package com.bratetix.live.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ImagePath implements Serializable {
    public ArrayList<ArrayList<Float>> roadpoints;
}
