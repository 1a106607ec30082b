/*
 * A read-only view of a dd-plist array whose elements are wrapped the same way PListParser wraps
 * values.
 */
package lib.flashsupport.parser;

import com.dd.plist.NSArray;

public class PListArray {
    private final NSArray array;

    PListArray(NSArray array) {
        this.array = array;
    }

    public int size() {
        return array.count();
    }

    public PListDict getPListDict(int index) {
        Object o = PListParser.wrap(array.objectAtIndex(index));
        // Null when the element is not a dictionary.
        return o instanceof PListDict ? (PListDict) o : null;
    }
}
