/*
 * A marker event with no fields; only its type carries meaning.
 */
package com.bratetix.commonapp.pojo.room.pk;

import java.io.Serializable;

public class MultiPkFailEvent implements Serializable {

    public MultiPkFailEvent() {
    }
}
