/*
 * Plain holder of an int hashCode and an AnchorResponse list; the fields default to zero and null.
 */
package com.bratetix.commonapp.module.oto.recommend;

import com.bratetix.commonapp.pojo.user.AnchorResponse;
import java.util.ArrayList;

public class RecommendAnchorEvent {
    public int hashCode;
    public ArrayList<AnchorResponse> data;
}
