/*
 * One XiaQu entry, holding a single place string.
 */
package com.bratetix.commonapp.pojo.city;

import java.io.Serializable;

public class XiaQuItem implements Serializable {
    public String place;
}
