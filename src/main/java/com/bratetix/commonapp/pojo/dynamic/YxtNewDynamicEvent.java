/*
 * Two flags, one for notice and one for guide, each telling whether it has new items.
 */
package com.bratetix.commonapp.pojo.dynamic;

import java.io.Serializable;

public class YxtNewDynamicEvent implements Serializable {
    public boolean noticeHasNew;
    public boolean guideHasNew;
}
